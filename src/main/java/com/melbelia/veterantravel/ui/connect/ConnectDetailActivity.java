/*
 * Shows one rental order's car handover record (order number, renter, time, inspector, address,
 * mileage, fuel, photos and remark) and lets the user confirm it. initView reads the intent extras
 * and sets up the photo grid. doOperation asks the presenter for the detail, and the presenter
 * answers through connectCarDetailSuccess or connectCarDetailFailure. The success callback fills
 * the views from either the pickup fields or the return fields, chosen by intentType and the order
 * status. Tapping the affirm button sends a confirmation status to the server: success closes the
 * screen, and result code 1002 opens ExcessPayActivity with the returned TransferExcess. Photo
 * taps open either the ImagePreview viewer or the ImageWatcher overlay in the layout, and the
 * overlay also takes back presses while it is open.
 */
package com.melbelia.veterantravel.ui.connect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.classic.adapter.BaseAdapterHelper;
import com.classic.adapter.CommonAdapter;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.ConnectDetail;
import com.melbelia.veterantravel.bean.TransferExcess;
import com.melbelia.veterantravel.mvp.presenter.ConnectDetailPresenter;
import com.melbelia.veterantravel.mvp.view.ConnectDetailView;
import com.melbelia.veterantravel.ui.pay.ExcessPayActivity;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.widget.NoScrollGridView;
import com.frame.android.bean.HttpResult;
import com.frame.android.widget.StatusLayout;
import com.frame.android.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as the view half of ConnectDetailPresenter: the presenter is created in initView and
 * reports results through the ConnectDetailView callbacks below, which update the
 * ButterKnife-bound views.
 */
public class ConnectDetailActivity extends BaseActivity<ConnectDetailPresenter, Object> implements ConnectDetailView<Object> {

    @BindView(R.id.aty_scroll_view)
    ScrollView atyScrollView;
    @BindView(R.id.aty_connent_info_affirm_state)
    TextView atyConnentInfoAffirmState;
    @BindView(R.id.aty_car_name)
    TextView atyCarName;
    @BindView(R.id.aty_order_number)
    TextView atyOrderNumber;
    @BindView(R.id.aty_rent_car_client)
    TextView atyRentCarClient;
    @BindView(R.id.aty_order_date)
    TextView atyOrderDate;
    @BindView(R.id.aty_connect_car_inspector)
    TextView atyConnectCarInspector;
    @BindView(R.id.aty_connect_car_network)
    TextView atyConnectCarNetwork;
    @BindView(R.id.aty_car_mileage)
    TextView atyCarMileage;
    @BindView(R.id.aty_car_mileage_image)
    ImageView atyCarMileageImage;
    @BindView(R.id.aty_car_oil_mass)
    TextView atyCarOilMass;
    @BindView(R.id.aty_car_oil_mass_image)
    ImageView atyCarOilMassImage;
    @BindView(R.id.aty_car_video)
    VideoView atyCarVideo;
    @BindView(R.id.aty_car_appearance_grid)
    NoScrollGridView atyCarAppearanceGrid;
    @BindView(R.id.aty_remark_info)
    TextView atyRemarkInfo;
    @BindView(R.id.aty_affirm)
    TextView atyAffirm;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    /**
     * Overwritten in initView by the "intente_type" extra, so the "deal_car" default only lasts
     * until then; the extra must be present, because a switch on a null String throws
     * NullPointerException.
     */
    private String intentType = "deal_car";//分类 deal_car 交车  connect_car 接车
    @BindView(R.id.aty_connect_detail_toolbar)
    Toolbar atyConnectDetailToolbar;
    /**
     * Raw-typed adapter behind the appearance grid; replaceAll swaps its contents once the server
     * response arrives.
     */
    private CommonAdapter adapter;
    private String orderId = "";
    /**
     * Starts as the empty list handed to the adapter; the return-car branch reassigns it to the
     * return photo list so the grid click handler indexes the same items the adapter shows.
     */
    private List<ConnectDetail.CarImageBean> list;
    /**
     * Photo URLs handed to ImageWatcher; it is reused and cleared on every tap, and must stay
     * index-aligned with mVisiblePictureList.
     */
    private List<String> pictureList;
    private String carModel = "";
    /**
     * Latest detail from the server; the ImageWatcher click handlers read their URLs from it when
     * tapped, not when they were registered.
     */
    private ConnectDetail connectDetail;
    @BindView(R.id.v_image_watcher)
    ImageWatcher vImageWatcher;
    //来源页面
    private String fromTo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_connect_detail;
    }

    @Override
    public void initView(View view) {
        // The presenter is created here, so doOperation and onViewClicked rely on initView having
        // run first.
        presenter = new ConnectDetailPresenter(this);
        addStatusLayout(R.id.status_layout);
        // Keeps the long form scrolled to its top when the screen opens.
        atyScrollView.smoothScrollTo(0, 0);
        intentType = getIntent().getStringExtra("intente_type");
        orderId = getIntent().getStringExtra("order_id");
        carModel = getIntent().getStringExtra("car_model");
        fromTo = getIntent().getStringExtra("key_from_to");
        // Only the two listed sources change visibility; any other value leaves both views as the
        // layout declares them. As with intentType, a missing extra makes the switch throw.
        switch (fromTo) {
            case "rent_car_order_detail":
                atyConnentInfoAffirmState.setVisibility(View.GONE);
                atyAffirm.setVisibility(View.VISIBLE);
                break;
            case "connect_car_list":
                atyConnentInfoAffirmState.setVisibility(View.VISIBLE);
                atyAffirm.setVisibility(View.GONE);
                break;
        }

        // The car model comes from the caller, so it shows at once instead of waiting for the
        // server reply.
        atyCarName.setText(carModel);
        list = new ArrayList<>();
        // Each grid cell loads its photo URL with Glide, falling back to the placeholder on error,
        // and hides the delete icon because this screen only displays photos.
        adapter = new CommonAdapter<ConnectDetail.CarImageBean>(ConnectDetailActivity.this, R.layout.item_image, list) {
            @Override
            public void onUpdate(BaseAdapterHelper helper, ConnectDetail.CarImageBean item, int position) {
                Glide.with(ConnectDetailActivity.this).load(item.getImage())
                        .error(R.drawable.yijian_photo_icon).into((ImageView) helper.getView(R.id.item_image));
                helper.setVisible(R.id.item_delete, false);
            }
        };
        atyCarAppearanceGrid.setAdapter(adapter);
        // Non-null placeholders, so later handlers never see null before the first response
        // arrives.
        connectDetail = new ConnectDetail();
        pictureList = new ArrayList<>();


    }

    @Override
    public void doOperation(Context context) {
        // The user id and session id are read from the stored login info on each call; the order
        // id is the one read from the intent in initView.
        presenter.connectCarDetail(SharedPreferencesUtils.getInstance(this).
                getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).
                getLoginInfo().getSessionid(), orderId);

    }

    @Override
    public void connectCarDetailSuccess(final ConnectDetail data, String msg) {
        // Kept in a field so later click handlers can reach the same response.
        connectDetail = data;
        atyOrderNumber.setText("订单号：" + data.getSn());
        atyRentCarClient.setText("租客：" + data.getUserName());
        // The screen type picks the field set. For "deal_car", status "2" shows the pickup fields
        // with ImagePreview taps, status "3" or "4" shows the return fields with ImageWatcher
        // taps, and other statuses such as "1" leave these fields as laid out. For "connect_car",
        // the pickup fields are always shown.
        switch (intentType) {
            case "deal_car"://交车详情
                if ("2".equals(data.getStatus())) {
                    //待交车
                    atyConnectDetailToolbar.setTitle("接车详情");
                    atyOrderDate.setText(data.getStartime());
                    atyConnectCarInspector.setText("接车检验员：" + data.getPickUpUserName());
                    atyConnectCarNetwork.setText("接车地址：" + data.getPick_up_place());
                    // Built by string concatenation: a mileage of 35 gives the label, two tabs,
                    // then "35km"; a null value would print as "null".
                    atyCarMileage.setText("出车里程：\t\t" + data.getStarcarmileage() + "km");
                    Glide.with(ConnectDetailActivity.this).load(data.getStarmileageimage()).error(R.drawable.yijian_photo_icon)
                            .into(atyCarMileageImage);
                    // Opens a single-image preview of the start mileage photo, starting at index
                    // 0, with downloading turned off.
                    atyCarMileageImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //图片预览
                            ImagePreview
                                    .getInstance()
                                    .setContext(ConnectDetailActivity.this)
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(0)
                                    .setImage(data.getStarmileageimage())
                                    .setShowDownButton(false)
                                    .start();
                        }
                    });
                    atyCarOilMass.setText("油量：\t\t" + data.getStaroilmass() + "L");
                    Glide.with(ConnectDetailActivity.this).load(data.getStaroilmassimage()).error(R.drawable.yijian_photo_icon)
                            .into(atyCarOilMassImage);
                    atyCarOilMassImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //图片预览
                            ImagePreview
                                    .getInstance()
                                    .setContext(ConnectDetailActivity.this)
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(0)
                                    .setImage(data.getStaroilmassimage())
                                    .setShowDownButton(false)
                                    .start();

                        }
                    });
                    // The grid and imgList are both built from the same pickup photo list in the
                    // same order, so a grid position maps directly to a URL: with three photos,
                    // tapping position 2 opens the third URL.
                    adapter.replaceAll(data.getPickUpCarImage());
                    // Declared final so the anonymous listener can capture it; it stays empty when
                    // the server sends no pickup photos.
                    final List<String> imgList = new ArrayList<>();
                    if (data.getPickUpCarImage() != null && data.getPickUpCarImage().size() > 0) {
                        for (int i = 0; i < data.getPickUpCarImage().size(); i++) {
                            imgList.add(data.getPickUpCarImage().get(i).getImage());
                        }

                    }
                    // Setting a new listener replaces any one set earlier, so only the handler of
                    // the branch that ran last is active.
                    atyCarAppearanceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // 图片预览
                            ImagePreview
                                    .getInstance()
                                    .setContext(ConnectDetailActivity.this)
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(position)
                                    .setImageList(imgList)
                                    .setShowDownButton(false)
                                    .start();
                        }
                    });
                    atyRemarkInfo.setText("备注：" + data.getRemark());
                } else if ("3".equals(data.getStatus()) || "4".equals(data.getStatus())) {
                    //已交车
                    atyConnectDetailToolbar.setTitle("交车详情");
                    // Return branch: it uses the end time, return location and end mileage and
                    // fuel, in place of the start values used for pickup.
                    atyOrderDate.setText(data.getEndtime());
                    atyConnectCarInspector.setText("交车检验员：" + data.getCrosstownDotName());
                    atyConnectCarNetwork.setText("交车地址：" + data.getReturn_location());
                    atyCarMileage.setText("交车里程：\t\t" + data.getEndcarmileage() + "km");
                    Glide.with(ConnectDetailActivity.this).load(data.getEndmileageimage()).error(R.drawable.yijian_photo_icon)
                            .into(atyCarMileageImage);
                    atyCarOilMass.setText("油量：\t\t" + data.getEndoilmass() + "L");
                    Glide.with(ConnectDetailActivity.this).load(data.getEndoilmassimage()).error(R.drawable.yijian_photo_icon)
                            .into(atyCarOilMassImage);
                    // The adapter shows the return photos, and the next lines point list at the
                    // same data so tap positions resolve to these photos.
                    adapter.replaceAll(data.getCrosstownCarImage());
                    atyRemarkInfo.setText("备注：" + data.getRemark());
                    list = data.getCrosstownCarImage();
                    // Shown by ImageWatcher when a picture cannot be displayed.
                    vImageWatcher.setErrorImageRes(R.mipmap.error_picture);
                    //设置加载回调
                    vImageWatcher.setLoader(new ImageWatcher.Loader() {
                        @Override
                        public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                            Glide.with(context).load(url)
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadStarted(Drawable placeholder) {
                                            lc.onLoadStarted(placeholder);
                                        }

                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            lc.onResourceReady(resource);
                                        }
                                    });

                        }
                    });
                    //GridView item的点击回调
                    atyCarAppearanceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Both lists are cleared and rebuilt with one entry each, so the
                            // overlay shows only the tapped photo. The cell's own thumbnail is
                            // passed as the starting view and also as the only member of the view
                            // group.
                            mVisiblePictureList.clear();
                            pictureList.clear();
                            mVisiblePictureList.add((ImageView) view.findViewById(R.id.item_image));
                            pictureList.add(list.get(position).getImage());
                            vImageWatcher.show((ImageView) view.findViewById(R.id.item_image), mVisiblePictureList,
                                    pictureList);
                        }
                    });
                    // The mileage and fuel photos are opened as a two-picture group. Views and
                    // URLs are added in the same order, mileage then fuel, so each view lines up
                    // with its URL, and the tapped view is passed as the starting image.
                    atyCarMileageImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mVisiblePictureList.clear();
                            pictureList.clear();
                            mVisiblePictureList.add(atyCarMileageImage);
                            mVisiblePictureList.add(atyCarOilMassImage);
                            // Reads the end images through the connectDetail field, which at this
                            // point holds the same object as data.
                            pictureList.add(connectDetail.getEndmileageimage());
                            pictureList.add(connectDetail.getEndoilmassimage());
                            vImageWatcher.show((ImageView) v, mVisiblePictureList, pictureList);
                        }
                    });
                    atyCarOilMassImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mVisiblePictureList.clear();
                            pictureList.clear();
                            mVisiblePictureList.add(atyCarMileageImage);
                            mVisiblePictureList.add(atyCarOilMassImage);
                            pictureList.add(connectDetail.getEndmileageimage());
                            pictureList.add(connectDetail.getEndoilmassimage());
                            vImageWatcher.show((ImageView) v, mVisiblePictureList, pictureList);
                        }
                    });
                }
                break;
            case "connect_car"://接车详情
                atyConnectDetailToolbar.setTitle("接车详情");
                // With no pickup photos the status layout switches to its empty state, but the
                // fields below are still filled.
                if (data.getPickUpCarImage() == null || data.getPickUpCarImage().size() == 0) {
                    statusLayout.isEmpty2();
                }
                atyOrderDate.setText(data.getStartime());
                atyConnectCarInspector.setText("接车检验员：" + data.getPickUpUserName());
                atyConnectCarNetwork.setText("接车地址：" + data.getPick_up_place());
                atyCarMileage.setText("出车里程：\t\t" + data.getStarcarmileage() + "km");
                Glide.with(ConnectDetailActivity.this).load(data.getStarmileageimage()).error(R.drawable.yijian_photo_icon)
                        .into(atyCarMileageImage);
                // Same single-image preview as the deal-car pickup case, bound to the start
                // mileage photo.
                atyCarMileageImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //图片预览
                        ImagePreview
                                .getInstance()
                                .setContext(ConnectDetailActivity.this)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(0)
                                .setImage(data.getStarmileageimage())
                                .setShowDownButton(false)
                                .start();
                    }
                });
                atyCarOilMass.setText("油量：\t\t" + data.getStaroilmass() + "L");
                Glide.with(ConnectDetailActivity.this).load(data.getStaroilmassimage()).error(R.drawable.yijian_photo_icon)
                        .into(atyCarOilMassImage);
                atyCarOilMassImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //图片预览
                        ImagePreview
                                .getInstance()
                                .setContext(ConnectDetailActivity.this)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(0)
                                .setImage(data.getStaroilmassimage())
                                .setShowDownButton(false)
                                .start();

                    }
                });
                adapter.replaceAll(data.getPickUpCarImage());
                // Built in the same order as the adapter contents, so the position passed to
                // ImagePreview matches the tapped cell.
                final List<String> imgList = new ArrayList<>();
                if (data.getPickUpCarImage() != null && data.getPickUpCarImage().size() > 0) {
                    for (int i = 0; i < data.getPickUpCarImage().size(); i++) {
                        imgList.add(data.getPickUpCarImage().get(i).getImage());
                    }

                }
                atyCarAppearanceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // 图片预览
                        ImagePreview
                                .getInstance()
                                .setContext(ConnectDetailActivity.this)
                                // 设置从第几张开始看（索引从0开始）
                                .setIndex(position)
                                .setImageList(imgList)
                                .setShowDownButton(false)
                                .start();
                    }
                });
                atyRemarkInfo.setText("备注：" + data.getRemark());
                break;
        }
        //1 未确认接车  2 已确认接车  3 未确认交车  4 已确认交车
        if ("1".equals(data.getStatus())) {
            atyConnentInfoAffirmState.setText("客户未确认接车信息");
            atyConnentInfoAffirmState.setTextColor(ContextCompat.getColor(ConnectDetailActivity.this, R.color.deep_red));
            atyConnentInfoAffirmState.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ConnectDetailActivity.this, R.drawable.jcxq_weiquer_icon), null, null, null);
            atyAffirm.setText("确认接车");
            atyAffirm.setClickable(true);
        } else if ("2".equals(data.getStatus())) {

            atyConnentInfoAffirmState.setText("客户已确认接车信息");
            atyConnentInfoAffirmState.setTextColor(ContextCompat.getColor(ConnectDetailActivity.this, R.color.dark_blue));
            atyConnentInfoAffirmState.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ConnectDetailActivity.this, R.drawable.jcxq_yiquer_icon), null, null, null);
            atyAffirm.setText("已确认接车");
            atyAffirm.setClickable(false);
        } else if ("3".equals(data.getStatus())) {
            atyConnentInfoAffirmState.setText("客户未确认交车信息");
            atyConnentInfoAffirmState.setTextColor(ContextCompat.getColor(ConnectDetailActivity.this, R.color.deep_red));
            atyConnentInfoAffirmState.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ConnectDetailActivity.this, R.drawable.jcxq_weiquer_icon), null, null, null);
            atyAffirm.setText("确认交车");
            atyAffirm.setClickable(true);
        } else if ("4".equals(data.getStatus())) {
            atyConnentInfoAffirmState.setText("客户已确认交车信息");
            atyConnentInfoAffirmState.setTextColor(ContextCompat.getColor(ConnectDetailActivity.this, R.color.dark_blue));
            atyConnentInfoAffirmState.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(ConnectDetailActivity.this, R.drawable.jcxq_yiquer_icon), null, null, null);
            atyAffirm.setText("已确认交车");
            atyAffirm.setClickable(false);
        }
    }

    @Override
    public void connectCarDetailFailure(String msg) {
        // A failed detail request only shows the empty state; the message is not displayed.
        statusLayout.isEmpty2();
    }

    /**
     * Thumbnail views passed to ImageWatcher, kept index-aligned with pictureList; each tap
     * handler clears and refills both lists.
     */
    private final List<ImageView> mVisiblePictureList = new ArrayList<>();


    @OnClick(R.id.aty_affirm)
    public void onViewClicked() {
        switch (intentType) {
            case "deal_car"://交车详情//4已交车
                presenter.affirmConnectCar(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                        SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), orderId, "4");
                break;
            case "connect_car"://接车详情
                presenter.affirmConnectCar(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                        SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), orderId, "2");
                break;
        }
    }

    @Override
    public void affirmConnectCarSuccess(TransferExcess data, String msg) {
        // After a successful confirmation the server message is shown and the screen closes, so
        // the caller reloads any state it needs.
        toast(msg);
        finish();
    }

    @Override
    public void affirmConnectCarFailure(String msg) {
        toast(msg);
        // The screen stays open with the server message shown, so the user can tap confirm again.
        statusLayout.isFinished();
    }

    @Override
    public void affirmConnectCarCodeFailure(HttpResult result) {
        // getCode() is compared with equals against an autoboxed Integer, so this matches only
        // when the code is an Integer equal to 1002; every other code is ignored without feedback.
        if (result.getCode().equals(1002)) {
            // mIntent comes from BaseActivity and is reused here: the excess-payment screen
            // receives the TransferExcess payload under the "transferExcess" key.
            mIntent.setClass(this, ExcessPayActivity.class);
            TransferExcess object = (TransferExcess) result.getObject();
            mIntent.putExtra("transferExcess", object);
            startActivity(mIntent);
        }
    }

    @Override
    public void onBackPressed() {
        // While the ImageWatcher overlay is open it takes the back press and closes itself; only
        // when it declines does the normal back handling close the activity.
        if (!vImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }
}
