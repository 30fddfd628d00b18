/*
 * Lets the user pick up to nine product images and publish them. initViews sets up the top bar,
 * the progress dialog and a four-column grid backed by imagePaths. The adapter's add action opens
 * the image picker, and the picked paths come back through onActivityResult, where they are
 * appended to imagePaths. The right top-bar action sends the list to the presenter, and its answer
 * in showTagSaveResult closes the page and posts 'updateBaseInfo' so pages listening for it
 * reload.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.project.huibinzang.R;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract.mine.MineTagContract;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.presenter.mine.ImageUploadPresenter;
import com.project.huibinzang.ui.common.adapter.MultiImageModifyAdapter;
import com.project.huibinzang.widget.TopBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 产品编辑
 */
public class ProductPublishActivity extends BaseActivity<MineTagContract.Presenter> implements MineTagContract.View {
    @BindView(R.id.rv_photo)
    RecyclerView mPhotoRv;
    @BindView(R.id.title_bar)
    TopBar mTopBar;

    private ProgressDialog progressDialog;

    private MultiImageModifyAdapter imageAdapter;
    /**
     * The same list is handed to the adapter and is appended to in onActivityResult before
     * notifyDataSetChanged is called.
     */
    private List<String> imagePaths;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_publish;
    }

    @Override
    protected void initPresenter() {
        presenter = new ImageUploadPresenter();
    }

    @Override
    protected void initViews() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("发布中...");

        mTopBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftClick() {
                ProductPublishActivity.this.onBackPressed();
            }

            @Override
            public void onRightClick() {
                // An empty list is refused with a toast before any dialog is shown or request is
                // sent.
                if (imagePaths.size() == 0) {
                    Toast.makeText(ProductPublishActivity.this, "请选择产品图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                progressDialog.show();
                // The dialog stays open until hideLoading runs.
                presenter.saveMineTags(imagePaths);
            }
        });

        //多图编辑初始化
        mPhotoRv.setLayoutManager(new GridLayoutManager(activity, 4));

        // The list is created before the adapter that receives it. The top bar listener reads it
        // only on a later click, after initViews has finished.
        imagePaths = new ArrayList<>();
        imageAdapter = new MultiImageModifyAdapter(activity, imagePaths);
        imageAdapter.setListener(new MultiImageModifyAdapter.OnImageActionListener() {
            @Override
            public void onAddImage() {
                openImagePicker();
            }

            @Override
            public void onAllImagesDeleted() {

            }
        });
        mPhotoRv.setAdapter(imageAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the literal request code 1 used by openImagePicker are taken, and only
        // with RESULT_OK and non-null data, so a cancelled pick changes nothing. The
        // 'result_images' paths are added to earlier picks; they do not replace them.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result_images");
            imagePaths.addAll(pathList);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showTagSaveResult(boolean success) {
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        finish();
        EventBus.getDefault().post(new MessageEvent("updateBaseInfo"));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setCancelable(true).setTitle("是否放弃本次编辑内容")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    @Override
    protected String getPageName() {
        return "我-个人中心-编辑产品";
    }

    /**
     * 选择图片
     */
    private void openImagePicker() {
        com.yuyh.library.imgsel.d.b_2 imgSelConfig = new com.yuyh.library.imgsel.d.b_2.a_2()
                // 是否多选
                .multiSelect(true)
                // TitleBar背景色
                .titleBgColor(0xFF5B5C66)
                //第一个图片是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(9 - imagePaths.size())
                // 是否记住上次选中记录
                .rememberSelected(false)
                // 使用沉浸式状态栏
                .statusBarColor(Color.parseColor("#5B5C66"))
                .build();
        // The literal 1 here is the value onActivityResult compares requestCode with.
        com.yuyh.library.imgsel.a_2.a().a(activity, imgSelConfig, 1);
    }

}
