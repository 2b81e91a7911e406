/*
 * Collects text feedback with an optional image and sends it through FeedbackPresenter.
 * doOperation asks the presenter for an upload token, and getQiNiuTokenSuccess stores the token
 * and URL prefix. Choosing an image runs through an action sheet, a permission check and the
 * picture selector. onActivityResult then uploads the file with uploadManager and keeps its public
 * address in avatar. Submitting passes the session id, the trimmed text and avatar to the
 * presenter, and feedbackSuccess closes the screen.
 */
package com.melbelia.veterantravel.ui.more;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melbelia.veterantravel.R;
import com.melbelia.veterantravel.base.BaseActivity;
import com.melbelia.veterantravel.bean.Feedback;
import com.melbelia.veterantravel.bean.QiNiuToken;
import com.melbelia.veterantravel.mvp.presenter.FeedbackPresenter;
import com.melbelia.veterantravel.mvp.view.FeedbackView;
import com.melbelia.veterantravel.utils.PictureUtils;
import com.melbelia.veterantravel.utils.SharedPreferencesUtils;
import com.melbelia.veterantravel.utils.ToolUtils;
import com.frame.android.widget.ActionSheetDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter, Object> implements FeedbackView<Object> {
    EditText atyInputFeedback;
    ImageView atySelectImage;

    private List<LocalMedia> list;

    /**
     * Both are set by getQiNiuTokenSuccess. keyToken authorizes the upload, and keyUrl is put in
     * front of the uploaded key to build avatar.
     */
    private String keyToken = "";
    private String keyUrl = "";

    /**
     * Item order is significant: onItemClick maps position 0 to the camera and position 1 to the
     * album.
     */
    private String[] titles = {"拍照", "从手机相册选择照片"};

    private String tempImage;
    private Dialog dialog;
    /**
     * Address of the uploaded image, or empty when no upload has succeeded; it is sent with the
     * feedback unchanged.
     */
    private String avatar = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView(View view) {
        presenter = new FeedbackPresenter(this);
        list = new ArrayList<>();
    }

    @Override
    public void doOperation(Context context) {
        presenter.getQiNiuToken();
    }

    @Override
    public void getQiNiuTokenSuccess(QiNiuToken qiNiuToken, String msg) {
        keyToken = qiNiuToken.getToken();
        keyUrl = qiNiuToken.getUrlPrefix();
    }

    /**
     * FeedbackActivity_ViewBinding attaches this handler to both aty_select_image and aty_submit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aty_select_image:

                new ActionSheetDialog.Builder(this).setCancelable(false).addSheetItem(titles)
                        .setOnItemClickListener(new ActionSheetDialog.Builder.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, String title) {
                                switch (position) {
                                    case 0:
                                        // The code passed here (1022 camera, 1023 album) tells
                                        // requestPermissionsMain which picker to open.
                                        requestPermissionsMain(1022);
                                        break;
                                    case 1:
                                        requestPermissionsMain(1023);
                                        break;
                                }
                            }
                        })
                        .show();
                break;
            case R.id.aty_submit:
                // The text is trimmed first, so input of only spaces counts as empty, shows the
                // prompt and sends nothing.
                if ("".equals(atyInputFeedback.getText().toString().trim())) {
                    toast("请输入您的反馈和建议");
                    return;
                }
                // Reads the session id straight from the stored login info, so this path expects a
                // saved login.
                presenter.feedback(SharedPreferencesUtils.getInstance(this).getLoginInfo().getSessionid(), atyInputFeedback.getText().toString().trim(), avatar);
                break;
        }
    }

    /**
     * Opens a picker only when the storage and camera permissions are all held. When any of them
     * is missing, this call only requests them with code 1021 and opens nothing.
     */
    @AfterPermissionGranted(1021)
    private void requestPermissionsMain(int code) {
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            switch (code) {
                case 1022://拍照
                    // Both pickers use request code 188, which onActivityResult matches in order
                    // to start the upload.
                    PictureUtils.openCamera(FeedbackActivity.this, 188);
                    break;
                case 1023://相册
                    PictureUtils.openAluamOne(FeedbackActivity.this, 188);
                    break;

                default:
                    break;
            }

        } else {
            EasyPermissions.requestPermissions(this, "使用此功能缺少必要的权限", 1021, perms);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick falls through without touching avatar or starting an upload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    list = PictureSelector.obtainMultipleResult(data);
                    // Only the first selected item is used, and its crop path is the file that
                    // gets uploaded.
                    tempImage = list.get(0).getCutPath();
                    // A random UUID as the storage key gives each upload its own name, so avatar
                    // becomes keyUrl followed by that UUID.
                    final String imageName = UUID.randomUUID().toString();
                    dialog = ToolUtils.createLoadingDialog(this, "");
                    dialog.show();
                    // The handler dismisses the loading dialog in both outcomes. On success it
                    // sets avatar, shows the image (falling back to a default drawable on load
                    // error) and clears the picker cache. On failure avatar keeps its previous
                    // value.
                    uploadManager.put(tempImage, imageName, keyToken, new UpCompletionHandler() {
                        @Override
                        public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                            dialog.dismiss();
                            if (responseInfo.isOK()) {
                                avatar = keyUrl + imageName;

                                Glide.with(FeedbackActivity.this).load(avatar).error(R.drawable.sfclb_morentoux_icon).into(atySelectImage);
                                PictureUtils.clearCache(FeedbackActivity.this);
                            } else {
                                toast("网络异常，请稍后重试");
                            }

                        }
                    }, null);
                    break;
            }
        }
    }

    @Override
    public void feedbackSuccess(Feedback feedback, String msg) {
        // Shows the server's message and closes the screen; on failure the screen stays open with
        // the text kept.
        toast(msg);
        finish();
    }

    @Override
    public void failure(String msg) {
        toast(msg);
    }
}
