/*
 * Shows and edits the logged-in user's profile: avatar, nickname, real name, driving years, ID and
 * licence details, and an emergency contact. In onStart it asks the presenter for the user's
 * details. Each success callback passes the returned UserInfo to showNetData, which copies the
 * values into fields, writes some of them back to the stored login and fills the rows. Tapping a
 * text row opens an input dialog whose confirm handler changes one cached field and sends the
 * whole group through the presenter, so the cached fields must already hold the loaded values.
 * Changing the avatar runs from action sheet to permission check, picker, onActivityResult, an
 * upload with the token fetched in doOperation, and then a profile update.
 */
package com.melbelia.veterantravel.ui.user;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Login;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.bean.UserInfo;
import com.melbelia.veterantravel.bean.UserMessage;
import com.melbelia.veterantravel.mvp.presenter.PersonalInfoPresenter;
import com.melbelia.veterantravel.mvp.view.PersonalInfoView;
import com.melbelia.veterantravel.utils.PictureUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.melbelia.veterantravel.widget.DrawTextView;
import com.melbelia.veterantravel.widget.EditTextDialog;
import com.frame.android.widget.ActionSheetDialog;
import com.frame.android.widget.CircleImageView;
import com.frame.android.widget.StatusLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view for PersonalInfoPresenter: results come back through the PersonalInfoView
 * callbacks below, and the editable screen state lives in the String fields, not in the widgets.
 */
public class PersonalInfoActivity extends BaseActivity<PersonalInfoPresenter, Object> implements PersonalInfoView<Object> {
    /**
     * Circular avatar, loaded by Glide from the profile's avatar URL and again right after a
     * successful upload.
     */
    @BindView(R.id.aty_user_image)
    CircleImageView atyUserImage;
    @BindView(R.id.aty_input_nickname)
    DrawTextView atyInputNickname;
    @BindView(R.id.aty_input_real_name)
    DrawTextView atyInputRealName;
    @BindView(R.id.aty_input_driving_years)
    DrawTextView atyInputDrivingYears;
    /**
     * The ID number row and the text below it both open RealNameActivity when tapped, unless the
     * stored audit status blocks it.
     */
    @BindView(R.id.aty_card_number)
    DrawTextView atyCardNumber;
    @BindView(R.id.aty_card_image)
    TextView atyCardImageAuthenticationGo;
    @BindView(R.id.aty_driving_licence_number)
    DrawTextView atyDrivingLicenceNumber;
    @BindView(R.id.aty_driving_licence_image)
    TextView atyDrivingLicenceImageAuthenticationGo;
    @BindView(R.id.aty_input_contact_name)
    DrawTextView atyInputContactName;
    @BindView(R.id.aty_input_contact_phone)
    DrawTextView atyInputContactPhone;
    @BindView(R.id.aty_input_relationship)
    DrawTextView atyInputRelationship;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    /**
     * Front and back ID photos, loaded from indexes 0 and 1 of the card photo list.
     */
    @BindView(R.id.aty_card_image_front)
    ImageView atyCardImageFront;
    @BindView(R.id.aty_card_image_back)
    ImageView atyCardImageBack;
    @BindView(R.id.aty_driving_licence_image_front)
    ImageView atyDrivingLicenceFront;
    @BindView(R.id.aty_driving_licence_image_back)
    ImageView atyDrivingLicenceBack;
    /**
     * Containers for the ID photos, shown only when the card photo list is non-empty.
     */
    @BindView(R.id.ll_card_info_front)
    LinearLayout llCardInfoFront;
    @BindView(R.id.ll_card_info_back)
    LinearLayout llCardInfoBack;
    @BindView(R.id.ll_driving_licence_info_front)
    LinearLayout llDrivingLicenceInfoFront;
    @BindView(R.id.ll_driving_licence_info_second)
    LinearLayout llDrivingLicenceInfoSecond;
    /**
     * Extra containers toggled together with the ID photo rows (ll_show_1) and the licence photo
     * rows (ll_show_2).
     */
    @BindView(R.id.ll_show_1)
    LinearLayout ll_show_1;
    @BindView(R.id.ll_show_2)
    LinearLayout ll_show_2;
    /**
     * Action sheet entries ("take photo", "choose from phone album"). Positions 0 and 1 map to
     * choice codes 1022 and 1023 in onViewClicked, so reordering these entries swaps the two
     * actions.
     */
    private String[] titles = {"拍照", "从手机相册选择照片"};
    /**
     * Upload token and URL prefix, set only in getQiNiuTokenSuccess. An avatar picked before that
     * callback is uploaded with whatever these fields still hold.
     */
    private String keyToken = "";
    private String keyUrl = "";
    /**
     * Working copies of the fields that updateUserInfo sends together. showNetData loads them from
     * the server reply, so editing one field resends the others unchanged. Example: after loading
     * nickname "A" and real name "B", confirming driving years "5" sends (avatar, "A", "B", "5",
     * userId, sessionid).
     */
    private String avatar = "";
    private String nickname = "";
    private String realName = "";
    private String drivingYears = "";
    /**
     * Working copies of the emergency contact, sent together by updateContactInfo. They take
     * server values only when UserInfo has a non-null relatives object.
     */
    private String contactName = "";
    private String contactPhone = "";
    private String relationship = "";
    /**
     * Picker results from the last successful onActivityResult; only the first item is read.
     */
    private List<LocalMedia> list;
    /**
     * Local path of the image being uploaded as the new avatar.
     */
    private String tempImage;
    /**
     * Loading dialog shown while the avatar uploads, dismissed in the upload's completion handler.
     */
    private Dialog dialog;
    /**
     * Latest profile from the presenter, passed as the user_info extra to RealNameActivity. It
     * starts as an empty UserInfo so the extra is non-null even before the first load.
     */
    private UserInfo userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(View view) {
        // doOperation and onStart both call presenter, so it is created here.
        presenter = new PersonalInfoPresenter(this);
        addStatusLayout(R.id.status_layout);

        userInfo = new UserInfo();
    }

    @Override
    public void doOperation(Context mContext) {
        // Fetches the upload token and URL prefix; the result arrives in getQiNiuTokenSuccess.
        presenter.getQiNiuToken();
    }

    @Override
    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String message) {
        // The token feeds uploadManager.put, and the prefix is joined to the random object name to
        // form the new avatar URL.
        keyToken = qiNiuToken.getToken();
        keyUrl = qiNiuToken.getUrlPrefix();
    }

    @Override
    protected void onStart() {
        // Android calls onStart each time the screen becomes visible, so the profile is fetched
        // again on every return, including after coming back from RealNameActivity. User ID and
        // session ID come from the login stored through SharedPreferencesUtils.
        super.onStart();

        //获取用户个人详情
        presenter.getUserInfo(SharedPreferencesUtils.getInstance(this).getLoginInfo().getUserId(), SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid());

    }

    @Override
    public void getUserInfoSuccess(UserInfo userInfo, String message) {
        // Kept so it can be passed to RealNameActivity; showNetData does the caching and updates
        // the views.
        this.userInfo = userInfo;
        showNetData(userInfo);
    }

    /**
     * One handler for every tappable row. The dialogs it opens are non-cancelable, so they close
     * only through their buttons.
     */
    @OnClick({R.id.aty_select_image, R.id.aty_change_password, R.id.aty_my_account,
            R.id.aty_input_nickname, R.id.aty_input_real_name, R.id.aty_input_driving_years,
            R.id.aty_card_number, R.id.aty_card_image,
            R.id.aty_driving_licence_image,
            R.id.aty_driving_licence_number,
            R.id.aty_input_contact_name,
            R.id.aty_input_contact_phone,
            R.id.aty_input_relationship})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_select_image:
                // Picking a sheet item only starts the permission check; the camera or album is
                // launched from requestPermissionsMain.
                new ActionSheetDialog
                        .Builder(this)
                        .setCancelable(false)
                        .addSheetItem(titles)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String item) {
                                // Position 0 maps to the camera (1022) and 1 to the album (1023);
                                // any other position does nothing.
                                switch (position) {
                                    case 0:
                                        requestPermissionsMain(1022);
                                        break;
                                    case 1:
                                        requestPermissionsMain(1023);
                                        break;
                                }
                            }
                        }).show();
                break;

            case R.id.aty_change_password:
                // mIntent is reused by several cases. setClass replaces only the target, so extras
                // added earlier, such as user_info, stay on the Intent.
                mIntent.setClass(this, ChangePasswordActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_my_account:
                mIntent.setClass(this, MyAccountActivity.class);
                startActivity(mIntent);
                break;
            case R.id.aty_input_driving_years:
                new EditTextDialog.Builder(this)
                        .setTitle("驾龄")
                        .setCancelable(false)
                        .setEditHint("请输入驾龄")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new EditTextDialog.Builder.OnBtnClickListener() {
                            @Override
                            public void onBtnClickListener(String inputText) {
                                // Sets only the driving years and resends avatar, nickname and
                                // real name from the cached fields. The labels change later in
                                // updateUserInfoSuccess, not here.
                                drivingYears = inputText;
                                presenter.updateUserInfo(
                                        avatar,
                                        nickname,
                                        realName,
                                        drivingYears,
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getUserId(),
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getSessionid());
                            }
                        })
                        .show();
                break;
            case R.id.aty_input_nickname:
                new EditTextDialog.Builder(this)
                        .setTitle("修改昵称")
                        .setCancelable(false)
                        .setEditHint("请输入昵称")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new EditTextDialog.Builder.OnBtnClickListener() {
                            @Override
                            public void onBtnClickListener(String inputText) {
                                // Same pattern for the nickname: typing "Tom" sends (avatar,
                                // "Tom", realName, drivingYears, userId, sessionid).
                                nickname = inputText;
                                presenter.updateUserInfo(
                                        avatar,
                                        nickname,
                                        realName,
                                        drivingYears,
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getUserId(),
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getSessionid());
                            }
                        })
                        .show();
                break;
            case R.id.aty_input_real_name:
                new EditTextDialog.Builder(this)
                        .setTitle("真实姓名")
                        .setCancelable(false)
                        .setEditHint("请输入真实姓名")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new EditTextDialog.Builder.OnBtnClickListener() {
                            @Override
                            public void onBtnClickListener(String inputText) {
                                // Same pattern for the real name; the text is sent exactly as
                                // typed, with no empty-input check in this handler.
                                realName = inputText;
                                presenter.updateUserInfo(
                                        avatar,
                                        nickname,
                                        realName,
                                        drivingYears,
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getUserId(),
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getSessionid());
                            }
                        })
                        .show();
                break;

            case R.id.aty_input_contact_name:
                new EditTextDialog.Builder(this)
                        .setTitle("联系人姓名")
                        .setCancelable(false)
                        .setEditHint("请输入联系人姓名")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new EditTextDialog.Builder.OnBtnClickListener() {
                            @Override
                            public void onBtnClickListener(String inputText) {
                                // Contact edits go through updateContactInfo with all three cached
                                // contact values. updateContactInfoSuccess then copies the
                                // non-empty ones into the rows.
                                contactName = inputText;
                                presenter.updateContactInfo(
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getUserId(),
                                        contactName,
                                        contactPhone,
                                        relationship,
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getSessionid());
                            }
                        })
                        .show();
                break;
            case R.id.aty_input_contact_phone:
                new EditTextDialog.Builder(this)
                        .setTitle("联系人手机号")
                        .setCancelable(false)
                        .setEditHint("请输入联系手机号")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new EditTextDialog.Builder.OnBtnClickListener() {
                            @Override
                            public void onBtnClickListener(String inputText) {
                                // The phone number is sent as typed; this handler checks no
                                // format.
                                contactPhone = inputText;
                                presenter.updateContactInfo(
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getUserId(),
                                        contactName,
                                        contactPhone,
                                        relationship,
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getSessionid());
                            }
                        })
                        .show();
                break;
            case R.id.aty_input_relationship:
                new EditTextDialog.Builder(this)
                        .setTitle("联系人与本人关系")
                        .setCancelable(false)
                        .setEditHint("请输入联系与本人关系")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new EditTextDialog.Builder.OnBtnClickListener() {
                            @Override
                            public void onBtnClickListener(String inputText) {
                                // Relationship is the third contact value; the other two are
                                // resent from their cached fields.
                                relationship = inputText;
                                presenter.updateContactInfo(
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getUserId(),
                                        contactName,
                                        contactPhone,
                                        relationship,
                                        SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getSessionid());
                            }
                        })
                        .show();
                break;
            // The ID number row and the ID photo text share one path to RealNameActivity. If the
            // stored audit status is "2", a toast says the information is already verified and
            // nothing opens.
            case R.id.aty_card_number:
            case R.id.aty_card_image:
                //身份证信息
                if ("2".equals(SharedPreferencesUtils.getInstance(this).getLoginInfo().getAuditStatus())) {
                    toast("您的信息已认证");
                    return;
                }
                // The audit status checked above comes from the stored login, which showNetData
                // refreshes after each load.
                mIntent.setClass(this, RealNameActivity.class);
                // UserInfo travels as an Intent extra, so its class must be Serializable or
                // Parcelable.
                mIntent.putExtra("user_info", userInfo);
                startActivity(mIntent);
                break;

            // The licence rows follow the same check and open the same RealNameActivity as the ID
            // rows.
            case R.id.aty_driving_licence_image:
            case R.id.aty_driving_licence_number://驾驶证
                if ("2".equals(SharedPreferencesUtils.getInstance(this).getLoginInfo().getAuditStatus())) {
                    toast("您的信息已认证");
                    return;
                }
                mIntent.setClass(this, RealNameActivity.class);
                mIntent.putExtra("user_info", userInfo);
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Tied to request code 1021, the code that EasyPermissions.requestPermissions uses below.
     */
    @AfterPermissionGranted(1021)
    private void requestPermissionsMain(int choiceCode) {
        /** 需要申请的权限数组 */
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        // All three permissions must be granted. If any is missing, the whole set is requested and
        // nothing opens in this call.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            // Already have permission, do the thing
            switch (choiceCode) {
                case 1022://拍照
                    // The camera and album both use request code 0x00BC, which onActivityResult
                    // checks. Changing one of these codes without the others would leave the
                    // picker result unhandled.
                    PictureUtils.openCamera(this, 0x00BC);
                    break;
                case 1023://从相册选择照片
                    PictureUtils.openAluamOne(this, 0x00BC);
                    break;
            }
        } else {
            // Asks for the permissions with a rationale saying that required permissions are
            // missing.
            EasyPermissions.requestPermissions(this, "使用此功能缺少必要的权限", 1021, permissions);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the picker request code are handled; cancelled picks and
        // other codes return right after super.
        if (resultCode == RESULT_OK && requestCode == 0x00BC) {
            // Only the first selected item is read, and its crop output path (getCutPath) becomes
            // the upload source.
            list = PictureSelector.obtainMultipleResult(data);
            tempImage = list.get(0).getCutPath();
            Log.e("devlog", "tempImage==" + tempImage);
            // A random UUID is the upload key, so each new avatar gets a fresh name and URL; the
            // same name is later joined to keyUrl.
            final String imageName = UUID.randomUUID().toString();
            // The dialog is stored in a field so the completion handler can dismiss it.
            dialog = ToolUtils.createLoadingDialog(this, "");
            dialog.show();
            // Uploads the local file under imageName with the current keyToken and passes null for
            // the options argument.
            uploadManager.put(tempImage, imageName, keyToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // Dismissed before the result check so the dialog closes on both success and
                    // failure.
                    dialog.dismiss();
                    // On success, the avatar URL is keyUrl plus imageName, e.g. prefix "p/" and
                    // name "u1" give "p/u1". That URL is then sent along with the other cached
                    // profile fields.
                    if (info.isOK()) {
                        //图片上传成功
                        avatar = keyUrl + imageName;
                        presenter.updateUserInfo(
                                avatar,
                                nickname,
                                realName,
                                drivingYears,
                                SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getUserId(),
                                SharedPreferencesUtils.getInstance(PersonalInfoActivity.this).getLoginInfo().getSessionid());
                        // Shows the new avatar at once from its URL instead of waiting for
                        // updateUserInfoSuccess.
                        Glide.with(PersonalInfoActivity.this).load(avatar).error(R.drawable.sfclb_morentoux_icon).into(atyUserImage);
                        // The picker cache is cleared only after a successful upload; on failure
                        // it is left as it is.
                        PictureUtils.clearCache(PersonalInfoActivity.this);
                    } else {
                        // Upload failure shows a toast saying the network failed and to try again
                        // later; avatar keeps its old value.
                        toast("网络异常，请稍后重试");
                    }
                }
            }, null);
        }
    }

    @Override
    public void updateUserInfoSuccess(UserInfo userInfo, String message) {
        // The server reply replaces the cached profile, so the labels and working fields follow
        // what the server returned.
        this.userInfo = userInfo;
        showNetData(userInfo);
    }

    @Override
    public void updateContactInfoSuccess(String result, String message) {
        // Only non-empty values replace a row's text. An empty value keeps whatever label the row
        // already had, such as a prompt set in showNetData.
        if (!"".equals(contactName)) {
            atyInputContactName.setRightText(contactName);
        }
        if (!"".equals(contactPhone)) {
            atyInputContactPhone.setRightText(contactPhone);
        }
        if (!"".equals(relationship)) {
            atyInputRelationship.setRightText(relationship);
        }
    }

    @Override
    public void getUserInfoFailure(String message) {
        toast(message);
        if (statusLayout != null) {
            statusLayout.isFinished();
        }
    }

    @Override
    public void getUserMessageInfoSuccess(UserMessage userMessageInfo, String message) {

    }

    /**
     * Applies a UserInfo to storage and screen in three steps: it writes avatar, nickname and
     * audit status into the stored Login, refreshes the working fields used by the edit dialogs,
     * then fills every row.
     */
    private void showNetData(final UserInfo userInfo) {
        // Read-modify-write of the saved login: the other login fields stay as stored, and only
        // these three change before saveLoginInfo.
        Login login = SharedPreferencesUtils.getInstance(this).getLoginInfo();
        login.setAvatar(userInfo.getAvatar());
        login.setNickname(userInfo.getNickname());
        login.setAuditStatus(userInfo.getAuditStatus());
        SharedPreferencesUtils.getInstance(this).saveLoginInfo(true, login);

        // The dialogs and the upload handler resend these copies, so without this step they would
        // send stale or initial empty values.
        avatar = userInfo.getAvatar();
        nickname = userInfo.getNickname();
        realName = userInfo.getName();
        drivingYears = userInfo.getDriving();
        // When relatives is null, the contact fields keep their previous values, which start as
        // empty strings.
        if (userInfo.getRelatives() != null) {
            contactName = userInfo.getRelatives().getName();
            contactPhone = userInfo.getRelatives().getTel();
            relationship = userInfo.getRelatives().getRelationship();
        }
        // Glide shows the default avatar drawable if the load fails.
        Glide.with(this).load(userInfo.getAvatar()).error(R.drawable.sfclb_morentoux_icon).into(atyUserImage);
        // Each text row shows its value, or a prompt when the value equals the empty string. For
        // the ID and licence numbers the prompt is "go verify" (去认证).
        if (!"".equals(userInfo.getNickname())) {
            atyInputNickname.setRightText(userInfo.getNickname());
        } else {
            atyInputNickname.setRightText("请输入昵称");
        }
        if (!"".equals(userInfo.getName())) {
            atyInputRealName.setRightText(userInfo.getName());
        } else {
            atyInputRealName.setRightText("请输入真实姓名");
        }
        if (!"".equals(userInfo.getDriving())) {
            atyInputDrivingYears.setRightText(userInfo.getDriving());
        } else {
            atyInputDrivingYears.setRightText("请输入驾龄");
        }
        if (!"".equals(userInfo.getIdCard())) {
            atyCardNumber.setRightText(userInfo.getIdCard());
        } else {
            atyCardNumber.setRightText("去认证");
        }
        // A null or empty photo list shows the go-verify text and hides the photo rows. Otherwise
        // the reverse happens, with index 0 as front and index 1 as back, so a non-empty list must
        // hold at least two entries.
        if (userInfo.getCardPhotoList() == null || userInfo.getCardPhotoList().size() == 0) {
            atyCardImageAuthenticationGo.setVisibility(View.VISIBLE);
            llCardInfoFront.setVisibility(View.GONE);
            llCardInfoBack.setVisibility(View.GONE);
            ll_show_1.setVisibility(View.GONE);
        } else {
            atyCardImageAuthenticationGo.setVisibility(View.GONE);
            llCardInfoFront.setVisibility(View.VISIBLE);
            llCardInfoBack.setVisibility(View.VISIBLE);
            ll_show_1.setVisibility(View.VISIBLE);
            Glide.with(this).load(userInfo.getCardPhotoList().get(0).getImage()).into(atyCardImageFront);
            Glide.with(this).load(userInfo.getCardPhotoList().get(1).getImage()).into(atyCardImageBack);
        }

        if (!"".equals(userInfo.getDriverLicense())) {
            atyDrivingLicenceNumber.setRightText(userInfo.getDriverLicense());
        } else {
            atyDrivingLicenceNumber.setRightText("去认证");
        }
        // Same rule for the licence photos, with ll_show_2 in place of ll_show_1.
        if (userInfo.getLicensePhotoList() == null || userInfo.getLicensePhotoList().size() == 0) {
            atyDrivingLicenceImageAuthenticationGo.setVisibility(View.VISIBLE);
            llDrivingLicenceInfoFront.setVisibility(View.GONE);
            llDrivingLicenceInfoSecond.setVisibility(View.GONE);
            ll_show_2.setVisibility(View.GONE);
        } else {
            atyDrivingLicenceImageAuthenticationGo.setVisibility(View.GONE);
            llDrivingLicenceInfoFront.setVisibility(View.VISIBLE);
            llDrivingLicenceInfoSecond.setVisibility(View.VISIBLE);
            ll_show_2.setVisibility(View.VISIBLE);
            Glide.with(this).load(userInfo.getLicensePhotoList().get(0).getImage()).into(atyDrivingLicenceFront);
            Glide.with(this).load(userInfo.getLicensePhotoList().get(1).getImage()).into(atyDrivingLicenceBack);
        }
        // Contact rows show prompts when relatives is null; otherwise they show the returned
        // values, even empty ones.
        if (userInfo.getRelatives() == null) {
            atyInputContactName.setRightText("请输入姓名");
            atyInputContactPhone.setRightText("请输入手机号");
            atyInputRelationship.setRightText("请填写与本人关系");
        } else {
            atyInputContactName.setRightText(userInfo.getRelatives().getName());
            atyInputContactPhone.setRightText(userInfo.getRelatives().getTel());
            atyInputRelationship.setRightText(userInfo.getRelatives().getRelationship());
        }
    }


    @Override
    public int bindLayout() {
        // The view IDs used by the @BindView fields and the @OnClick handler refer to this layout.
        return R.layout.activity_personal_info;
    }
}
