/*
 * Handover screen for a rental car, with view fields for the car image, order data, network and
 * inspector, mileage, oil level, appearance video and four photos, and a remark.
 * ConnectRentCarActivity_ViewBinding fills these fields; bindLayout() returns the layout that
 * holds them.
 */
package com.melbelia.veterantravel.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;

public class ConnectRentCarActivity extends BaseActivity {

  /**
   * Package-private so that the binding class in this package can assign the views directly.
   */
  ImageView atyCarImage;
  TextView atyCarTypeName;
  TextView atyOrderDate;
  TextView atyOrderNumber;
  TextView atyConnectCarNetwork;
  TextView atyConnectCarInspector;
  TextView atyCarMileage;
  TextView atyCarOilMass;
  ImageView atyCarOilMassImage;
  TextView atyCarAppearances;
  VideoView atyCarAppearancesVideo;
  ImageView atyCarAppearancesImage1;
  ImageView atyCarAppearancesImage2;
  ImageView atyCarAppearancesImage3;
  ImageView atyCarAppearancesImage4;
  TextView atyCarRemark;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  public int bindLayout() {
    return R.layout.activity_connect_rent_car;
  }

  public void initView(View view) {

  }

  public void doOperation(Context context) {

  }


  public void onViewClicked() {
  }
}
