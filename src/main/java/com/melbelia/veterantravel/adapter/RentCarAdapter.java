/*
 * Renders a mixed list of rental cars. Type 0 is a car at a branch or handover address, with
 * distance, photo and prices. Type 1 is a car with start and end addresses and times. Each item's
 * own type picks the layout registered in the constructor, and convert fills that layout by its
 * view type. Clicks on the type 0 row group and its rent button are registered as child clicks and
 * left to the adapter's click listener.
 */
package com.melbelia.veterantravel.adapter;

import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.bean.RentCar;
import com.melbelia.veterantravel.ui.home.HomeFragment;

import java.util.List;

public class RentCarAdapter extends BaseMultiItemQuickAdapter<RentCar, BaseViewHolder> {
    public RentCarAdapter(List<RentCar> data) {
        super(data);
        // Types 0 and 1 are the only ones given layouts, so items must report one of these.
        addItemType(0, R.layout.item_rent_cart);
        addItemType(1,R.layout.item_remote_car);
    }

    @Override
    protected void convert(BaseViewHolder helper, RentCar item) {
        switch (helper.getItemViewType()){
            case 0:
               // An empty id or -1 is treated as no branch, so the handover address is shown
               // instead of the access point.
               if ("".equals(item.getWangdainId())||"-1".equals(item.getWangdainId())){
                   helper.setText(R.id.item_network_name,item.getHandoverCaraddress());
               }else {
                   helper.setText(R.id.item_network_name,item.getAccessPoint());
               }

                LatLng latLng1= new LatLng( HomeFragment.latitude,HomeFragment.longitude);
                LatLng latLng2 = new LatLng(item.getLatitude(),item.getLongitude());
                if (item.getLatitude()!=0){
                    item.getLongitude();
                }
                helper.addOnClickListener(R.id.rent_item_gp);
                // With no photos, the launcher icon is shown. Otherwise the first photo loads,
                // with the icon as a placeholder meanwhile.
                if (item.getCarPhoto()==null||item.getCarPhoto().size()==0){
                    Glide.with(mContext).load(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.item_car_image));
                }else {
                    Glide.with(mContext).load(item.getCarPhoto().get(0).getImage())
                            .asBitmap()
                            .placeholder(R.mipmap.ic_launcher)
                            .into((ImageView) helper.getView(R.id.item_car_image));
                }
                // The distance comes from the item itself and is not worked out from the
                // coordinates above.
                helper.setText(R.id.distance,"距您"+item.getDistance()+"km");
                // Tabs pad each side of the slash separators between model, gearbox and seat
                // count.
                helper.setText(R.id.item_car_info,item.getCarModel()+"\t\t/\t\t"+item.getGearType()+"\t\t/\t\t乘坐"+item.getSeating()+"人");
                helper.setText(R.id.item_car_rent_price,"日租"+item.getDayPrice()+"元\t\t月租"+item.getMonthPrice()+"元");
                helper.addOnClickListener(R.id.item_rent_car_now);
                break;
            case 1:
                Glide.with(mContext).load(item.getCarImage()).asBitmap().placeholder(R.mipmap.ic_launcher).into((ImageView) helper.getView(R.id.item_remote_car_image));
                helper.setText(R.id.item_remote_car_name,item.getAttachedModel());
                helper.setText(R.id.item_remote_car_info,item.getCarModel()+"\t\t/\t\t"+item.getGearType()+"\t\t/\t\t乘坐"+item.getSeating()+"人");
                helper.setText(R.id.item_remote_car_start_route,item.getStarAddr());
                helper.setText(R.id.item_remote_car_end_route,item.getEndAddr());
                // Start and end times are joined by a dash padded with tabs.
                helper.setText(R.id.item_remote_car_date,item.getStarTime()+"\t--\t"+item.getEndTime());
                break;
        }
    }
}
