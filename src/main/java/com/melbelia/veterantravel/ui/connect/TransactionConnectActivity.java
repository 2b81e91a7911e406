/*
 * Records a car check for an order, either at pickup or at hand-over as chosen by an intent extra,
 * and submits it through the presenter. An upload token is fetched first; each photo taken or
 * picked comes back in onActivityResult and is uploaded under a random name, and the URL prefix
 * plus that name goes into mileageImage, oilMassImage or imageList according to the request code.
 * A video is recorded to a fixed file and played in place. Confirming checks that mileage, oil
 * level and every photo slot are filled, joins the appearance URLs with commas and calls the
 * matching presenter method.
 */
package com.melbelia.veterantravel.ui.connect;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.ConnectCar;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.mvp.presenter.TransactionConnectPresenter;
import com.melbelia.veterantravel.mvp.view.TransactionConnectView;
import com.melbelia.veterantravel.utils.PictureUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.frame.android.widget.ActionSheetDialog;
import com.frame.android.widget.Toolbar;
import com.frame.android.widget.dateSelect.DatePickerDialog;
import com.frame.android.widget.dateSelect.bean.DateType;
import com.frame.android.widget.dateSelect.listener.OnSureListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 接车或者交车确认界面
 */
public class TransactionConnectActivity extends BaseActivity<TransactionConnectPresenter,Object> implements TransactionConnectView<Object> {
    @BindView(R.id.aty_connect_toolbar)
    Toolbar atyConnectToolbar;
    @BindView(R.id.aty_turnout_car_date)
    DrawTextView atyTurnoutCarDate;
    @BindView(R.id.aty_input_mileage)
    DrawEditView atyInputMileage;
    @BindView(R.id.aty_mileage_image)
    ImageView atyMileageImage;
    @BindView(R.id.aty_input_oil_mass)
    DrawEditView atyInputOilMass;
    @BindView(R.id.aty_oil_mass_image)
    ImageView atyOilMassImage;
    @BindView(R.id.aty_input_remark_info)
    EditText atyInputRemarkInfo;
    @BindView(R.id.aty_appearance_video)
    VideoView atyAppearanceVideo;
    @BindView(R.id.aty_appearance_image_recycler)
    RecyclerView atyAppearanceImageRecycler;
    @BindView(R.id.aty_order_number)
    DrawTextView atyOrderNumber;
    /**
     * Shows imageList in the appearance grid; because it holds that same list, adapter.remove
     * shrinks imageList and an add to imageList shows after notifyDataSetChanged.
     */
    private BaseQuickAdapter adapter;
    //七牛云存储上传用的token
    private String keyToken = "";
    //获取token返回的路径前缀，与图片名拼成图片地址
    private String keyUrl = "";
    /**
     * Uploaded appearance photo URLs in upload order; confirm needs at least one.
     */
    private List<String> imageList;
    /**
     * Index 0 opens the camera and index 1 the album in selectPhoto, so this order must match
     * those cases.
     */
    private String[] titles = {"拍照","从手机相册选择照片"};
    //临时存储的本地图片文件
    private String tempImage;
    /**
     * Single fixed file for the recorded video; each new recording deletes and replaces it.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "appearance.3gp";
    private List<LocalMedia> list;
    private Dialog dialog;
    /**
     * Either "connect_car" or "deal_car"; it picks the screen labels in initView and which
     * presenter call the confirm button makes.
     */
    private String intentType = "";
    private ConnectCar connectCar;
    /**
     * The check time as "yyyy-MM-dd HH:mm"; ":00" is appended on submit to add seconds.
     */
    private String time = "";
    /**
     * Stays empty until a mileage photo upload succeeds, and confirm refuses to submit while it is
     * empty.
     */
    private String mileageImage = "";
    /**
     * Stays empty until an oil gauge photo upload succeeds, and confirm refuses to submit while it
     * is empty.
     */
    private String oilMassImage = "";
    @Override
    public int bindLayout() {
        return R.layout.activity_transaction_connect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // doOperation and the confirm button both call through this presenter.
        presenter = new TransactionConnectPresenter(this);
        //界面类型，是接车还是交车，
        intentType = getIntent().getStringExtra("intente_type");
        //接车订单
        connectCar = (ConnectCar) getIntent().getSerializableExtra("connect_car_info");
        // Any other value leaves the toolbar title and row labels as the layout defines them.
        switch (intentType){
            case "connect_car":
                atyConnectToolbar.setTitle("接车检验");
                atyTurnoutCarDate.setLeftText("出车时间");
                atyInputMileage.setLeftText("出车里程");
                break;
            case "deal_car":
                atyConnectToolbar.setTitle("交车检验");
                atyTurnoutCarDate.setLeftText("交车时间");
                atyInputMileage.setLeftText("交车里程");
                break;
        }
        // The order number comes from the serialized order passed in the intent.
        atyOrderNumber.setRightText(connectCar.getOrderSn());

        // A two-column grid with vertical scrolling turned off, so the list itself never scrolls.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        imageList = new ArrayList<>();
        adapter = new BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_image,imageList){

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                Glide.with(TransactionConnectActivity.this).load(item).into((ImageView) helper.getView(R.id.item_image));
                // Only the delete icon is registered for child clicks, so only it reaches the
                // listener set in initListener.
                helper.addOnClickListener(R.id.item_delete);
            }
        };
        atyAppearanceImageRecycler.setLayoutManager(layoutManager);
        atyAppearanceImageRecycler.setAdapter(adapter);
        // Starts at the current minute; the date dialog can only move it to a later time.
        time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        atyTurnoutCarDate.setRightText(time);
    }

    @Override
    public void initListener() {
        super.initListener();
        atyAppearanceImageRecycler.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removing by position drops the URL from imageList as well, so confirm no longer
                // submits it.
                adapter.remove(position);
            }
        });
    }

    @Override
    public void doOperation(Context context) {
        // The token and URL prefix arrive later in getQiNiuTokenSuccess; until then keyToken and
        // keyUrl stay empty strings.
        presenter.getQiNiuToken();
    }

    @Override
    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String key) {
        // keyUrl is joined with each uploaded file name to form the URL stored for a photo.
        keyToken = qiNiuToken.getToken();
        keyUrl = qiNiuToken.getUrlPrefix();
    }

    @OnClick({R.id.aty_turnout_car_date, R.id.aty_select_mileage_image, R.id.aty_select_oil_mass_image,
            R.id.aty_play_appearance_film, R.id.aty_select_appearance_image, R.id.aty_affirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_turnout_car_date:
                new DatePickerDialog.Builder(this)
                        .setTitle("选择时间")
                        .setYearLimit(10)
                        .setType(DateType.TYPE_YMDHM)
                        .setCancelListener(null)
                        .setSureListener(new OnSureListener() {
                            @Override
                            public void onSure(Date date) {
                                Date date1 = new Date();
                                // Any time before now is refused and the previous time is kept;
                                // for example, picking 09:00 at 10:05 shows the toast and leaves
                                // time as it was.
                                if (date.getTime() < date1.getTime()) {
                                    toast("所选时间不能小于当前时间");
                                } else {
                                    // Only an accepted date replaces time and the shown value.
                                    time = ToolUtils.millionToDateHM(date.getTime());
                                    atyTurnoutCarDate.setRightText(time);
                                }
                            }
                        }).show();
                break;
            case R.id.aty_select_mileage_image:
                // 1016, 1017 and 1018 pass through the picker to onActivityResult and uploadImage,
                // where they choose the slot for the uploaded URL: mileage, oil gauge or
                // appearance.
                selectPhoto(1016);
                break;
            case R.id.aty_select_oil_mass_image:
                selectPhoto(1017);
                break;
            case R.id.aty_play_appearance_film:
                //开启一个系统录像模块用于录制短视频
                Intent intent = new Intent();
                intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                // Deleting any earlier recording means the exists() check on return passes only if
                // the camera app wrote a new file.
                File file = new File(FILE_PATH);
                if (file.exists()) {
                    file.delete();
                }
                Uri uri = Uri.fromFile(file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Code 1019 marks the video result in onActivityResult.
                startActivityForResult(intent, 1019);
                break;
            case R.id.aty_select_appearance_image:
                selectPhoto(1018);
                break;
            case R.id.aty_affirm:
                // The checks run in screen order and stop at the first missing item, each with its
                // own toast.
                if(TextUtils.isEmpty(atyInputMileage.getRightText())){
                    toast("请输入里程");
                    return;
                }
                if("".equals(mileageImage)){
                    toast("请上传里程图片");
                    return;
                }
                if(TextUtils.isEmpty(atyInputOilMass.getRightText())){
                    toast("请输入油量");
                    return;
                }
                if("".equals(oilMassImage)){
                    toast("请上传油表图片");
                    return;
                }
                if(imageList == null || imageList.size() == 0){
                    toast("请上传车辆外观图片");
                    return;
                }
                // Each URL is followed by a comma and the last comma is cut off at submit; for
                // example, ["a","b"] gives "a,b," and then "a,b". The size check above means the
                // string is never empty there.
                String image = "";
                for (int i = 0; i < imageList.size(); i++) {
                    image = image + imageList.get(i) + ",";
                }
                // Both calls pass the same arguments, including the fixed "3", and differ only in
                // which presenter method they call.
                switch (intentType){
                    case "connect_car"://接车
                        // User id and session id are read from the saved login info on each
                        // submit.
                        presenter.connectCarDeal(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                                connectCar.getOrderSn(),connectCar.getCarId(),connectCar.getOrderid(),"3",
                                time + ":00",atyInputMileage.getRightText(),mileageImage,atyInputOilMass.getRightText(),
                                oilMassImage,image.substring(0,image.length()-1),atyInputRemarkInfo.getText().toString());
                        break;
                    case "deal_car"://交车
                        presenter.dealCar(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(),
                                SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                                connectCar.getOrderSn(),connectCar.getCarId(),connectCar.getOrderid(),"3",
                                time + ":00",atyInputMileage.getRightText(),mileageImage,atyInputOilMass.getRightText(),
                                oilMassImage,image.substring(0,image.length()-1),atyInputRemarkInfo.getText().toString());
                }
                break;
        }
    }

    @Override
    public void connectCarSuccess(String s, String msg) {
        toast(msg);
        // The screen closes only after the server reports success; on failure it stays open with
        // the form kept.
        finish();
    }

    /**
     * 请求失败
     * @param message
     */
    @Override
    public void failure(String message) {
        toast(message);
    }


    /**
     * 从相册选择图片或者是拍照进行选择
     *
     * @param requestCode
     */
    private void selectPhoto(final int requestCode) {
        // requestCode is captured by the sheet listener and carried through the permission check
        // to the picker, so the result is routed back to the right slot.
        new ActionSheetDialog.Builder(this)
                .setCancelable(false)
                .addSheetItem(titles)
                .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {

                    @Override
                    public void onItemClick(int which, String item) {
                        switch (which) {
                            case 0://拍照
                                // 1022 and 1023 are type codes that only requestPermissionsMain
                                // reads, to tell camera from album; they are separate from
                                // requestCode.
                                requestPermissionsMain(1022, requestCode);
                                break;
                            case 1://从手机相册选择照片
                                requestPermissionsMain(1023,requestCode);
                                break;
                        }
                    }
                }).show();
    }

    /**
     * 获取相机或者是文件读写权限
     */
    @AfterPermissionGranted(1021)
    private void requestPermissionsMain(int type, int requestCode) {
        // Either choice needs all three permissions, so choosing the album still asks for the
        // camera too.
        String[] params = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, params)) {
            switch (type) {
                case 1022:
                    PictureUtils.openCamera(this, requestCode);
                    break;
                case 1023:
                    PictureUtils.openAluamOne(this, requestCode);
                    break;
            }
        } else {
            // Without all three permissions, it asks for them under code 1021 and opens no picker
            // on this call.
            EasyPermissions.requestPermissions(this, "使用此功能缺少必要的权限", 1021, params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so every slot keeps its earlier value.
        if (resultCode == RESULT_OK) {
            // 1019 is the video; every other code is taken as a photo result from the picker.
            if(requestCode == 1019){
                // The video is read back from FILE_PATH, not from the returned intent, which may
                // be null.
                if(new File(FILE_PATH).exists()){
                    // The video view stays hidden until a recording exists, then shows it and
                    // plays it at once.
                    atyAppearanceVideo.setVisibility(View.VISIBLE);
                    atyAppearanceVideo.setVideoURI(Uri.parse(FILE_PATH));
                    atyAppearanceVideo.requestFocus();
                    atyAppearanceVideo.start();
                }
            }else {
                //将选择或拍摄的照片上传到七牛云服务器中进行保存
                uploadImage(requestCode,data);
            }
        }
    }

    /**
     * 进行上传文件
     * @param requestCode
     * @param data
     */
    private void uploadImage(final int requestCode, Intent data) {
        list = PictureSelector.obtainMultipleResult(data);
        // Only the first returned item is used, and it is uploaded from its cropped path.
        tempImage = list.get(0).getCutPath();
        // A random UUID name gives each upload its own key, so taking a new mileage photo uploads
        // a new file instead of overwriting the old one.
        final String imageName = UUID.randomUUID().toString();
        // The loading dialog stays up until the upload handler runs, which dismisses it on success
        // and on failure.
        dialog = ToolUtils.createLoadingDialog(this,"");
        dialog.show();
        uploadManager.put(tempImage, imageName, keyToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                dialog.dismiss();
                if (info.isOK()) {
                    switch (requestCode){
                        case 1016://里程图片
                            // The URL is keyUrl followed directly by the name, with no separator
                            // added; for example, prefix "P/" and name "N" give "P/N".
                            mileageImage = keyUrl + imageName;
                            atyMileageImage.setVisibility(View.VISIBLE);
                            Glide.with(TransactionConnectActivity.this)
                                    .load(mileageImage)
                                    .error(R.drawable.sfclb_morentoux_icon)
                                    .into(atyMileageImage);
                            break;
                        case 1017://油量图片
                            oilMassImage = keyUrl + imageName;
                            atyOilMassImage.setVisibility(View.VISIBLE);
                            Glide.with(TransactionConnectActivity.this)
                                    .load(oilMassImage)
                                    .error(R.drawable.sfclb_morentoux_icon)
                                    .into(atyOilMassImage);
                            break;
                        case 1018://外观图片上传
                            // Appearance photos build up in the list, while each mileage or oil
                            // gauge upload replaces that slot's single URL.
                            imageList.add(keyUrl + imageName);
                            adapter.notifyDataSetChanged();
                            atyAppearanceImageRecycler.setVisibility(View.VISIBLE);
                            break;
                    }
                    // The picker's cache is cleared only after a successful upload.
                    PictureUtils.clearCache(TransactionConnectActivity.this);
                } else {
                    // On failure the slot keeps its earlier value, so confirm still reports it as
                    // missing if it was never set.
                    toast("网络异常，请稍后重试");
                }
            }
        }, null);
    }
}
