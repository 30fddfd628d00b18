/*
 * Lets the user photograph or pick a certificate image and submit it for account verification.
 * initViews shows the stored avatar and, when the saved auth state is 3, the previous certificate.
 * It also wires a chooser dialog to two sources: the custom camera (request 1, opened only after
 * camera and storage permissions are granted) or an image selector (request 0). onActivityResult
 * stores the chosen path in photoFile and relabels the submit button. A submit click then hands
 * the account id and file to the presenter, while a progress dialog blocks input until the
 * presenter answers through showAvatarResult or hideLoading.
 */
package com.project.huibinzang.ui.mine.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.mine.MineAvatarContract;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.presenter.mine.AuthUploadPresenter;
import com.project.huibinzang.ui.common.activity.RectCameraActivity;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.project.huibinzang.widget.RecordChooseDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 认证上传
 */

public class MineAuthActivity extends BaseActivity<MineAvatarContract.Presenter> implements MineAvatarContract.View {

    @BindView(R.id.iv_avatar)
    CircleImageView mAvatarIv;
    @BindView(R.id.img_photo)
    ImageView mImgPhoto;
    @BindView(R.id.tv_auth_state)
    TextView mAuthStateTv;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    /**
     * Built once in initViews and shown from both the photo view and the submit button.
     */
    private RecordChooseDialog photoPickerDialog;
    /**
     * Null until a result arrives in onActivityResult; submit refuses to upload while it is still
     * null.
     */
    private File photoFile;
    /**
     * Shown right after the upload starts and dismissed only in hideLoading; touches outside it do
     * not cancel it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_auth;
    }

    @Override
    protected void initPresenter() {
        presenter = new AuthUploadPresenter();
    }

    @Override
    protected void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("处理中...");
        // User info cached on the App object; its head image, auth state and certificate image
        // decide what the screen first shows.
        UserInfoBean bean = ((App) getApplication()).getUserInfo();
        ImageLoader.getInstance().showWithHeadDefault(this, bean.getHeadImage(), mAvatarIv);
        // State 3 is the case this screen labels as failed. The old certificate is shown and the
        // button reads 更换照片, so a click reopens the chooser instead of uploading.
        if (bean.getIsAuth() == 3) {
            mAuthStateTv.setText("认证失败");
            ImageLoader.getInstance().showWithContentDefault(this, bean.getCertificateImage(), mImgPhoto);
            mSubmitBtn.setText("更换照片");
        }
        photoPickerDialog = new RecordChooseDialog(this);
        photoPickerDialog.setListener(new RecordChooseDialog.RecordChooseListener() {
            @Override
            public void onRecord() {
                // Camera and storage permissions are requested first; on denial
                // PermissionDeniedAction runs and the camera is not opened.
                com.yanzhenjie.permission.AndPermission.with(MineAuthActivity.this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new com.yanzhenjie.permission.Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                Intent intent = new Intent(MineAuthActivity.this, RectCameraActivity.class); // 自定义相机
                                // Request code 1 is matched in onActivityResult, which reads the
                                // photo path from the take_photo extra.
                                startActivityForResult(intent, 1);
                            }
                        })
                        .onDenied(new PermissionDeniedAction(MineAuthActivity.this))
                        .start();
            }

            @Override
            public void onChoosePhoto() {
                // Request code 0 routes the selector's answer to the result_images case in
                // onActivityResult.
                openImageSelector(0);
            }
        });
    }

    @OnClick({R.id.img_photo, R.id.btn_submit})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_photo:
                photoPickerDialog.show();
                break;
            case R.id.btn_submit:
                // The button label doubles as state. In the failed state a click opens the
                // chooser, a picked photo relabels the button 提交, and the next click reaches the
                // upload below.
                if(((Button) view).getText().toString().contains("更换照片")) {
                    photoPickerDialog.show();
                    return;
                }
                if (photoFile == null) {
                    Toast.makeText(activity, "请先选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The account id goes out as a string with the file; the progress dialog stays up
                // until hideLoading is called.
                int accountId = ((App) getApplication()).getUserInfo().getAccountId();
                presenter.uploadAvatar(String.valueOf(accountId), photoFile);
                progressDialog.show();
                break;
        }
    }

    @Override
    protected String getPageName() {
        return "我的-认证";
    }

    @Override
    public void showAvatarResult() {
        // On success the screen closes and an updateBaseInfo event is posted on the default
        // EventBus so subscribers can reload the user's basic info.
        Toast.makeText(activity, "提交成功,示例平台会在2~3个工作日内给你答复", Toast.LENGTH_SHORT).show();
        this.finish();

        // 通知更新基本信息
        EventBus.getDefault().post(new MessageEvent("updateBaseInfo"));
    }

    /**
     * 打开图片选择器
     */
    private void openImageSelector(int requestCode) {
        // Single selection with no camera entry and no remembered picks, so the returned list is
        // expected to hold the one chosen path.
        com.yuyh.library.imgsel.d.b_2 config = new com.yuyh.library.imgsel.d.b_2.a_2()
                .multiSelect(false)
                .rememberSelected(false)
                .needCamera(false)
                .titleBgColor(0xFF5B5C66)                     //TitleBar背景色
                .statusBarColor(Color.parseColor("#5B5C66"))  //状态栏颜色
                .build();
        com.yuyh.library.imgsel.a_2.a().a(this, config, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or a missing Intent leaves photoFile and the button label unchanged.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 0:
                    List<String> pathList = data.getStringArrayListExtra("result_images");
                    // Only the first path is used, matching the single-select config built in
                    // openImageSelector.
                    String path = pathList.get(0);
                    System.out.println("===path:" + path);
                    ImageLoader.getInstance().showWithContentDefault(activity, path, mImgPhoto);
                    photoFile = new File(path);
                    // Relabelling to 提交 makes the next submit click upload instead of reopening
                    // the chooser.
                    mSubmitBtn.setText("提交");
                    break;
                case 1:
                    String path1 = data.getStringExtra("take_photo");
                    ImageLoader.getInstance().showWithContentDefault(activity, path1, mImgPhoto);
                    photoFile = new File(path1);
                    mSubmitBtn.setText("提交");
                    break;
            }
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Also closes the progress dialog opened on submit, whether the upload succeeded or not.
        progressDialog.dismiss();
    }
}
