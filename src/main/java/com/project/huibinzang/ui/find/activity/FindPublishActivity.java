/*
 * Composes and publishes a post made of text with @-mentions plus images or a video. Images,
 * videos and mentions come back through onActivityResult under request codes 1 (gallery picker), 2
 * (camera screen) and 3 (person picker). mImagePaths is the same list instance the grid adapter
 * displays, so each change to it is followed by notifyDataSetChanged. With a video,
 * loadPublishDetail uploads it first, then showUploadProgress receives the uploaded path and calls
 * publishFind with the first frame as cover. Without a video, publishFind is called directly with
 * null, and showPublishState closes the page.
 */
package com.project.huibinzang.ui.find.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.find.FindPublishContract;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.presenter.find.VideoUploadPresenter;
import com.project.huibinzang.ui.common.activity.PersonSelectActivity;
import com.project.huibinzang.ui.common.activity.VCameraActivity;
import com.project.huibinzang.ui.common.adapter.MultiImageModifyAdapter;
import com.project.huibinzang.util.AndroidBug5497Workaround;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.project.huibinzang.widget.AtEditText;
import com.project.huibinzang.widget.RecordChooseDialog;
import com.project.huibinzang.widget.TopBar;
import com.project.huibinzang.widget.VideoSelectView;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yuyh.library.imgsel.ImgSelector;
import com.yuyh.library.imgsel.config.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布发现页面
 */

public class FindPublishActivity extends BaseActivity<FindPublishContract.Presenter> implements FindPublishContract.View {

    @BindView(R.id.title_bar)
    TopBar mTopBar;
    @BindView(R.id.et_topic_content)
    AtEditText mTopicContentEt;
    @BindView(R.id.rv_photo)
    RecyclerView mPhotoRv;
    @BindView(R.id.video_layout)
    VideoSelectView mVideoLayout;
    /**
     * Shared with mImageAdapter; it is cleared and refilled with the cover frame before a video
     * post is published.
     */
    private List<String> mImagePaths;
    private MultiImageModifyAdapter mImageAdapter;
    /**
     * Replaced by a new instance in showUploadProgress, so the settings and cancel listener from
     * initViews apply only to the upload stage.
     */
    private ProgressDialog mProgressDialog;
    private RecordChooseDialog mMediaPickerDialog;

    @Override
    protected void initPresenter() {
        presenter = new VideoUploadPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_publish;
    }

    @Override
    protected String getPageName() {
        return "发现-发布发现";
    }

    @Override
    protected void initViews() {
        AndroidBug5497Workaround.assistActivity(this);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(true);
        // Backing out of the upload dialog asks the presenter to stop the publish.
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                presenter.cancelPublish();
            }
        });

        mTopBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftClick() {
                FindPublishActivity.this.onBackPressed();
            }

            @Override
            public void onRightClick() {
                final String content = mTopicContentEt.getText().toString();
                final String userIds = mTopicContentEt.getUserIdString();
                final String showText = mTopicContentEt.getShowTextString();
                final String spanRange = mTopicContentEt.getSpanRangeString();
                // A post is rejected only when all three are empty: blank or whitespace-only text,
                // no images and no video path; text of a single space with one image still passes.
                if ((TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim()))
                        && mImagePaths.size() == 0 && TextUtils.isEmpty(mVideoLayout.getVideoUrl())) {
                    Toast.makeText(FindPublishActivity.this, "发帖内容不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A video takes priority: the dialog switches to a horizontal determinate bar fed
                // by showPublishResult, and the text is sent later from showUploadProgress.
                if (!TextUtils.isEmpty(mVideoLayout.getVideoUrl())) {
                    String videoUrl = mVideoLayout.getVideoUrl();
                    mProgressDialog.setMessage("视频上传中");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setIndeterminate(false);
                    mProgressDialog.show();
                    presenter.loadPublishDetail(videoUrl);
                } else {
                    // Without a video, the images are published directly and the video argument is
                    // null.
                    mProgressDialog.setMessage("发布中...");
                    mProgressDialog.show();
                    ((FindPublishContract.Presenter) presenter).publishFind(content, userIds, showText, spanRange, mImagePaths, null);
                }
            }
        });

        mMediaPickerDialog = new RecordChooseDialog(this);
        mMediaPickerDialog.setListener(new RecordChooseDialog.RecordChooseListener() {
            @Override
            public void onRecord() {
                //进入拍摄页面，先进行动态权限认证
                AndPermission.with(FindPublishActivity.this)
                        .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //进入小視頻拍攝頁面
                                Intent intent = new Intent(FindPublishActivity.this, VCameraActivity.class);
                                //判断当前进入拍摄还是拍照
                                intent.putExtra("camera_type", mImagePaths.size() > 0 ? 1 : 2);
                                // The camera_type extra depends on whether images are already
                                // chosen; the result comes back under request code 2.
                                startActivityForResult(intent, 2);
                            }
                        })
                        .onDenied(new PermissionDeniedAction(FindPublishActivity.this))
                        .start();
            }

            @Override
            public void onChoosePhoto() {
                openImageSelector();
            }
        });

        // Four-column grid; it and mVideoLayout are shown alternately, adding images hides the
        // video view and deleting the last image brings it back.
        mPhotoRv.setLayoutManager(new GridLayoutManager(activity, 4));
        mImagePaths = new ArrayList<>();
        mImageAdapter = new MultiImageModifyAdapter(activity, mImagePaths);
        mImageAdapter.setListener(new MultiImageModifyAdapter.OnImageActionListener() {
            @Override
            public void onAllImagesDeleted() {
                mVideoLayout.setVisibility(View.VISIBLE);
                mPhotoRv.setVisibility(View.GONE);
            }

            @Override
            public void onAddImage() {
                // Both the grid's add tile and the video view open this same picker dialog.
                mMediaPickerDialog.show();
            }
        });
        mPhotoRv.setAdapter(mImageAdapter);

        mVideoLayout.setCallBack(new VideoSelectView.OnAddClickListener() {
            @Override
            public void onAddClick() {
                mMediaPickerDialog.show();
            }
        });
    }

    @OnClick({R.id.iv_at})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_at:
                // Request code 3; a reply with result code 2084 inserts the mention.
                startActivityForResult(new Intent(this, PersonSelectActivity.class), 3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: a non-empty result_video path fills the video view, otherwise
        // result_images are appended to the grid.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            //选择图片、视频后
            String path = data.getStringExtra("result_video");
            if (path != null && !"".equals(path)) {
                mVideoLayout.setVideoUrl(path);
            } else {
                mVideoLayout.setVisibility(View.GONE);
                mPhotoRv.setVisibility(View.VISIBLE);
                ArrayList<String> result = data.getStringArrayListExtra("result_images");
                // Appends rather than replaces, so earlier picks stay; the picker's maxNum keeps
                // the total at nine, for example 6 held allows 3 more.
                mImagePaths.addAll(result);
                mImageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2) {
            // Camera results are told apart by result code: 1059 carries a recorded video path,
            // 1058 a photo path that is added to the grid.
            if (resultCode == 1059) {//视频录取完成后
                String path = data.getStringExtra("path");
                mVideoLayout.setVideoUrl(path);
            } else if (resultCode == 1058) {//拍摄照片后
                mVideoLayout.setVisibility(View.GONE);
                mPhotoRv.setVisibility(View.VISIBLE);
                String pictureUrl = data.getStringExtra("path");
                mImagePaths.add(pictureUrl);
                mImageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 3 && resultCode == 2084) {//@人选择后
            String userId = data.getStringExtra("result_userId");
            String username = data.getStringExtra("result_username");
            // The trailing space separates the mention from text typed next; the user id is stored
            // alongside it for getUserIdString.
            String content = "@" + username + " ";
            mTopicContentEt.insertAtUser(content, userId);
            CommonUtils.showSoftInputFromWindow(this, mTopicContentEt);
        }
    }

    @Override
    public void showPublishResult(String type, int progress) {
        // Updates the determinate dialog during the upload, with type becoming the message.
        mProgressDialog.setMessage(type);
        mProgressDialog.setProgress(progress);
    }

    @Override
    public void showPublishError(String msg) {
        mProgressDialog.dismiss();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showUploadProgress(String videoPaths) {
        final String content = mTopicContentEt.getText().toString();
        final String userIds = mTopicContentEt.getUserIdString();
        final String showText = mTopicContentEt.getShowTextString();
        final String spanRange = mTopicContentEt.getSpanRangeString();
        //将封面添加到图片地址列表
        mImagePaths.clear();
        mImagePaths.add(mVideoLayout.getFirstFrame());
        mProgressDialog.dismiss();
        // A fresh non-cancelable dialog covers the final publish step, so the upload dialog's
        // cancel listener no longer applies.
        mProgressDialog = new ProgressDialog(FindPublishActivity.this);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setMessage("发布中...");
        mProgressDialog.show();
        presenter.publishFind(content, userIds, showText, spanRange, mImagePaths, videoPaths);
    }

    @Override
    public void showPublishState(boolean isSuccess) {
        // After finishing, posts an updateFind MessageEvent so that subscribers can refresh their
        // lists.
        Toast.makeText(this, "发帖成功", Toast.LENGTH_SHORT).show();
        finish();
        EventBus.getDefault().post(new MessageEvent("updateFind"));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Dismisses whichever progress dialog is current at the time.
        mProgressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes Back, for example by leaving full screen, no confirmation
        // is shown.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // Otherwise Back, including the title bar's left button, asks before discarding the edits;
        // only the positive button finishes the page.
        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setMessage("是否放弃本次编辑内容")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FindPublishActivity.this.finish();
                        dialog.dismiss();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    protected void onPause() {
        // Stops and releases any playing video when the page leaves the foreground.
        super.onPause();
        //释放所有
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * 打开图片选择器
     */
    private void openImageSelector() {
        // Video is offered only while no images are held, and the limit is what remains of nine:
        // with 4 images, up to 5 more can be picked and no video.
        ImgSelConfig config = new ImgSelConfig.Builder()
                .includeVideo(mImagePaths.size() == 0) // 是否包含视频
                .needClipVideo(true)//选择完视频后是否跳转去裁剪
                .multiSelect(true) // 多选
                .rememberSelected(false) // 记住上次选中记录
                .titleBgColor(0xFF5B5C66) // 自定义标题栏背景颜色
                .needCamera(false) // 是否需要拍照
                .maxNum(9 - mImagePaths.size())//最大取9张
                .statusBarColor(Color.parseColor("#5B5C66")) // 自定义状态栏颜色
                .build();
        // Request code 1 is handled in onActivityResult.
        ImgSelector.getInstance().start(activity, config, 1);
    }
}
