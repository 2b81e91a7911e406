/*
 * Shows and submits a user's identity verification: the screen is filled from a UserInfo passed in
 * the launching intent, each of four photo slots can be replaced by taking or picking a picture,
 * and submit sends the form through RealNamePresenter. An upload token and URL prefix are
 * requested in doOperation and stored by getQiNiuTokenSuccess. onActivityResult uploads with
 * whatever values those fields hold at that moment, and they start as empty strings. A photo
 * request carries a slot code (1009 to 1012) from onViewClicked through selectPhoto,
 * requestPermissionsMain and the picker back to onActivityResult, which writes the uploaded URL
 * into the matching field and image view.
 */
package com.melbelia.veterantravel.ui.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.mvp.presenter.RealNamePresenter;
import com.melbelia.veterantravel.mvp.view.RealNameView;
import com.melbelia.veterantravel.utils.PictureUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.DrawEditView;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.frame.android.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 实名认证
 */
public class RealNameActivity extends BaseActivity<RealNamePresenter, Object> implements RealNameView<Object>, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.aty_input_name)
    DrawEditView atyInputName;
    @BindView(R.id.aty_input_card_number)
    DrawEditView atyInputCardNumber;
    @BindView(R.id.aty_input_driving_licence_number)
    DrawEditView atyInputDrivingLicenceNumber;
    @BindView(R.id.aty_input_driving_years)
    DrawEditView atyInputDrivingYears;
    @BindView(R.id.aty_zhima_credit)
    DrawTextView atyZhimaCredit;
    @BindView(R.id.aty_card_image_front)
    ImageView atyCardImageFront;
    @BindView(R.id.aty_card_image_back)
    ImageView atyCardImageBack;
    @BindView(R.id.aty_driving_licence_front)
    ImageView atyDrivingLicenceFront;
    @BindView(R.id.aty_driving_licence_back)
    ImageView atyDrivingLicenceBack;
    @BindView(R.id.aty_submit)
    TextView atySubmit;

    /**
     * Upload token and URL prefix from the last token response; both start empty and are read in
     * onActivityResult when a picked photo is uploaded.
     */
    private String keyToken = "";
    private String keyUrl = "";
    /**
     * Action sheet entries: index 0 (take photo) becomes code 1022 and index 1 (pick from album)
     * becomes code 1023 in selectPhoto.
     */
    private String[] titles = {"拍照", "从手机相册选择照片"};
    /**
     * Result of the last picker call; only the cropped path of its first item is uploaded.
     */
    private List<LocalMedia> list;
    private String tempImage;
    private Dialog dialog;
    /**
     * Remote URLs of the four certificate photos; an empty string means the slot has no photo,
     * which submit rejects. They are filled from userInfo in initView and replaced after each
     * successful upload.
     */
    private String cardImageFront = "";
    private String cardImageBack = "";
    private String drivingLicenceFront = "";
    private String drivingLicenceBack = "";
    /**
     * Read from the "user_info" intent extra in initView and used there without a null check, so
     * the launching screen must supply it.
     */
    private UserInfo userInfo;


    @Override
    public int bindLayout() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        presenter = new RealNamePresenter(this);
        // The audit status decides the submit button: 0 and 3 make it clickable with white text on
        // the orange shape, 1 makes it unclickable with grey text, and 2 hides it. Any other value
        // leaves the button as the layout defines it.
        userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        //0-未认证（重新认证） 1-审核中 2-已认证 3-审核失败（重新认证）

        if ("0".equals(userInfo.getAuditStatus())) {
            atySubmit.setText("提交");
            atySubmit.setClickable(true);
            atySubmit.setTextColor(ContextCompat.getColor(this, R.color.white));
            atySubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_f7734c_soid_10));
        } else if ("1".equals(userInfo.getAuditStatus())) {
            atySubmit.setText("审核中");
            atySubmit.setClickable(false);
            atySubmit.setTextColor(ContextCompat.getColor(this, R.color.c666666));
            atySubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_fafafa_soild_10));
        } else if ("2".equals(userInfo.getAuditStatus())) {
            atySubmit.setVisibility(View.GONE);
            atySubmit.setClickable(false);
        } else if ("3".equals(userInfo.getAuditStatus())) {
            atySubmit.setVisibility(View.VISIBLE);
            atySubmit.setText("重新认证");
            atySubmit.setClickable(true);
            atySubmit.setTextColor(ContextCompat.getColor(this, R.color.white));
            atySubmit.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_f7734c_soid_10));
        }

        // The inputs show the stored values, so a resubmission starts from what was sent before.
        atyInputName.setRightText(userInfo.getName());
        atyInputCardNumber.setRightText(userInfo.getIdCard());
        atyInputDrivingLicenceNumber.setRightText(userInfo.getDriverLicense());
        atyInputDrivingYears.setRightText(userInfo.getDriving());//驾龄
        atyZhimaCredit.setRightText(userInfo.getUserCredit());
        // A non-empty list is read at index 0 as the front and index 1 as the back; Glide shows
        // the fallback drawable if a URL fails to load.
        if (userInfo.getCardPhotoList().size() > 0) {//身份证照片
            cardImageFront = userInfo.getCardPhotoList().get(0).getImage();
            Glide.with(this).load(cardImageFront).error(R.drawable.yijian_photo_icon).into(atyCardImageFront);

            cardImageBack = userInfo.getCardPhotoList().get(1).getImage();
            Glide.with(this).load(cardImageBack).error(R.drawable.yijian_photo_icon).into(atyCardImageBack);
        }

        // Licence photos follow the same front/back order as the ID photos.
        if (userInfo.getLicensePhotoList().size() > 0) {//驾驶证照片
            drivingLicenceFront = userInfo.getLicensePhotoList().get(0).getImage();
            Glide.with(this).load(drivingLicenceFront).error(R.drawable.yijian_photo_icon).into(atyDrivingLicenceFront);

            drivingLicenceBack = userInfo.getLicensePhotoList().get(1).getImage();
            Glide.with(this).load(drivingLicenceBack).error(R.drawable.yijian_photo_icon).into(atyDrivingLicenceBack);
        }
    }

    @Override
    public void doOperation(Context context) {
        // Fetches the upload credentials once when the screen starts; the values arrive in
        // getQiNiuTokenSuccess.
        presenter.getQiNiuToken();
    }

    @Override
    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String message) {
        keyToken = qiNiuToken.getToken();
        keyUrl = qiNiuToken.getUrlPrefix();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    @OnClick({R.id.aty_card_image_front, R.id.aty_card_image_back, R.id.aty_driving_licence_front, R.id.aty_driving_licence_back, R.id.aty_submit})
    public void onViewClicked(View view) {
        // Each photo view passes its own slot code, which travels unchanged to onActivityResult:
        // 1009 is the ID front, 1010 the ID back, 1011 the licence front and 1012 the licence
        // back.
        switch (view.getId()) {
            case R.id.aty_card_image_front:
                selectPhoto(1009);
                break;
            case R.id.aty_card_image_back:
                selectPhoto(1010);
                break;
            case R.id.aty_driving_licence_front:
                selectPhoto(1011);
                break;
            case R.id.aty_driving_licence_back:
                selectPhoto(1012);
                break;
            case R.id.aty_submit:
                // Checks run in order and stop at the first failure with one toast. For example, a
                // filled name with ID "12345" gives length 5 < 10, so the "correct ID number"
                // toast appears and nothing is sent.
                if (TextUtils.isEmpty(atyInputName.getRightText())) {
                    toast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(atyInputCardNumber.getRightText())) {
                    toast("请输入身份证号");
                    return;
                }
                if (atyInputCardNumber.getRightText().length() < 10) {
                    toast("请输入正确的身份证号码");
                    return;
                }

                if (TextUtils.isEmpty(atyInputDrivingLicenceNumber.getRightText())) {
                    toast("请输入档案编号");
                    return;
                }
                if (TextUtils.isEmpty(atyInputDrivingYears.getRightText())) {
                    toast("请输入驾龄");
                    return;
                }

                // All four photo URLs must be present, whether they were loaded from userInfo or
                // uploaded in this session.
                if ("".equals(cardImageFront) || "".equals(cardImageBack)
                        || "".equals(drivingLicenceFront) || "".equals(drivingLicenceBack)) {
                    toast("请上传证件照片");
                    return;
                }
                // Photos are sent as comma-joined pairs with the front first: front URL "a" and
                // back URL "b" become "a,b".
                String cardImage = cardImageFront + "," + cardImageBack;
                String licenceImage = drivingLicenceFront + "," + drivingLicenceBack;
                // User id and session id come from the stored login info; the reply arrives in
                // realNameSuccess or failure.
                presenter.realName(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(),
                        atyInputName.getRightText(), atyInputCardNumber.getRightText(), atyInputDrivingLicenceNumber.getRightText(), atyInputDrivingYears.getRightText(), cardImage, licenceImage);
                break;
        }
    }


    private void selectPhoto(int requestCode) {
        // The listener captures the slot code and passes it on together with 1022 for the camera
        // or 1023 for the album.
        new ActionSheetDialog.Builder(this).setCancelable(false)
                .addSheetItem(titles)
                .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, String title) {
                        switch (position) {
                            case 0:
                                requestPermissionsMain(1022, requestCode);
                                break;
                            case 1:
                                requestPermissionsMain(1023, requestCode);
                                break;
                        }
                    }
                }).show();
    }

    @AfterPermissionGranted(1021)//多个权限申请
    private void requestPermissionsMain(int resultCode, int requestCode) {
        // Storage read/write and camera access are all required for both choices, so picking from
        // the album also asks for camera access.
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        // With all three permissions granted, this opens the camera or the single-image album for
        // the slot code. Otherwise it asks for them under request code 1021 and opens nothing in
        // this call.
        if (EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            switch (resultCode) {
                case 1022:
                    PictureUtils.openCamera(this, requestCode);
                    break;
                case 1023:
                    PictureUtils.openAluamOne(this, requestCode);
                    break;
            }
        } else {
            EasyPermissions.requestPermissions(this, "使用此功能缺少必要的权限", 1021, PERMISSIONS);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is treated as a picker result; requestCode picks the slot only
        // after the upload succeeds.
        if (resultCode == Activity.RESULT_OK) {
            list = PictureSelector.obtainMultipleResult(data);
            // The cropped path of the first selected item is uploaded, and a random UUID is used
            // as its object key, so each upload gets a fresh key.
            tempImage = list.get(0).getCutPath();
            final String imageName = UUID.randomUUID().toString();
            // A loading dialog stays up until the upload callback dismisses it, on success or
            // failure.
            dialog = ToolUtils.createLoadingDialog(this, "");
            dialog.show();
            uploadManager.put(tempImage, imageName, keyToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    dialog.dismiss();
                    if (info.isOK()) {
                        switch (requestCode) {
                            case 1009:
                                // The stored URL is the prefix plus the key: prefix "P/" and key
                                // "k" give "P/k", which is what submit later sends.
                                cardImageFront = keyUrl + imageName;
                                Glide.with(RealNameActivity.this).load(cardImageFront).error(R.drawable.yijian_photo_icon).into(atyCardImageFront);
                                break;
                            case 1010:
                                cardImageBack = keyUrl + imageName;
                                Glide.with(RealNameActivity.this).load(cardImageBack).error(R.drawable.yijian_photo_icon).into(atyCardImageBack);
                                break;
                            case 1011:
                                drivingLicenceFront = keyUrl + imageName;
                                Glide.with(RealNameActivity.this).load(drivingLicenceFront).error(R.drawable.yijian_photo_icon).into(atyDrivingLicenceFront);
                                break;
                            case 1012:
                                drivingLicenceBack = keyUrl + imageName;
                                Glide.with(RealNameActivity.this).load(drivingLicenceBack).error(R.drawable.yijian_photo_icon).into(atyDrivingLicenceBack);
                                break;
                        }
                        // The picker cache is cleared only after a successful upload. On failure
                        // the slot keeps its previous URL and a network toast is shown.
                        PictureUtils.clearCache(RealNameActivity.this);
                    } else {
                        toast("网络异常，请稍后重试");
                    }
                }
            }, null);
        }
    }

    @Override
    public void realNameSuccess(String data, String message) {
        // Shows the server message and closes the screen.
        toast(message);
        finish();
    }

    @Override
    public void failure(String message) {
        toast(message);
    }

    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;
    }

}
