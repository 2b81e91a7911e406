/*
 * Shows the logged-in user's avatar, nickname and account from the stored login info, and renders
 * a registration link carrying that user's id as a QR code image. All of this happens in initView,
 * and the view fields it writes to are filled by QRCodeActivity_ViewBinding.
 */
package com.melbelia.veterantravel.ui.user;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.utils.EncodingHandler;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.frame.android.widget.CircleImageView;
import com.google.zxing.WriterException;

public class QRCodeActivity extends BaseActivity {


    @BindView(R.id.aty_user_image)
    CircleImageView atyUserImage;
    @BindView(R.id.aty_user_name)
    TextView atyUserName;
    @BindView(R.id.aty_code_image)
    ImageView atyCodeImage;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_phone)
    TextView userPhone;
    /**
     * Login info read from shared preferences in initView and kept for the activity's lifetime.
     */
    private Login login;

    @Override
    public int bindLayout() {
        return R.layout.activity_qrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doOperation(Context ctx) {


    }

    @Override
    public void initView(View view) {
        login = SharedPreferencesUtils.getInstance(this).getLoginInfo();
        // Glide loads the avatar asynchronously and shows the default drawable if loading fails.
        Glide.with(this).load(login.getAvatar()).error(R.drawable.sfclb_morentoux_icon).into(atyUserImage);
        // The nickname fills both name views, and the account fills the phone view.
        atyUserName.setText(login.getNickname());
        userName.setText(login.getNickname());
        userPhone.setText(login.getAccount());

        // Invitation link carrying the current user's id, rendered as a QR code
        String url = "http://travel-app.example/wap/user/register.jhtml?sharing=" + SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId() + "&userType=3";
        // EncodingHandler.createQRCode is given the link and 500; if encoding throws
        // WriterException, the trace is printed and atyCodeImage keeps its previous content.
        try {
            Bitmap bitmap = EncodingHandler.createQRCode(url, 500);
            atyCodeImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }
}
