/*
 * Collects the settings for a live broadcast (cover image, channel, title, optional password and
 * phone list, and whether to record), submits them through the presenter, and then opens the live
 * screen. initViews reads the live id, wires the image-source dialog and the title watcher, shows
 * a progress dialog and makes the first presenter call. The presenter answers through the three
 * ShareCodeContract.View callbacks, and each of them dismisses that dialog. onActivityResult
 * stores the picked cover in imagePath and coverBitmap, which the start click later sends along
 * with the form fields. The start button is enabled only while both the title and the channel text
 * are non-empty, and the title watcher and the picker listener both keep to that rule.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.mvp.contract.ShareCodeContract;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.common.ShareInfoBean;
import com.project.huibinzang.presenter2.LiveInfoPresenter;
import com.project.huibinzang.util.ShareUtils;
import com.project.huibinzang.widget.ImageSourceDialog;
import com.project.huibinzang.widget.OptionPicker;
import com.project.huibinzang.widget.SelectLiveView;
import com.project.huibinzang.widget.TopBar;
import com.youth.banner.img.CustomRoundAngleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直播信息
 */
public class LiveInfoActivity extends BaseActivity<ShareCodeContract.Presenter> implements ShareCodeContract.View {

    @BindView(R.id.title_bar)
    TopBar titleBar;
    @BindView(R.id.iv_fm)
    CustomRoundAngleImageView ivFm;
    @BindView(R.id.tv_fm)
    TextView tvFm;
    @BindView(R.id.ll_handCardPic)
    LinearLayout llHandCardPic;
    @BindView(R.id.sv_live_broadcast_channel)
    SelectLiveView selectView;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.switch_push)
    SwitchCompat switchPush;
    @BindView(R.id.tv_wx_friends)
    TextView tvWxFriends;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_qq)
    TextView tvQq;
    @BindView(R.id.tv_qq_space)
    TextView tvQqSpace;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.ll_start_lp)
    LinearLayout llStartLp;
    @BindView(R.id.tvphone)
    TextView tvPhone;

    /**
     * Read from the launching Intent and reused for every share request, the publish parameters
     * and the live screen's Intent.
     */
    private String liveId;
    /**
     * Stays null until showShareOptions builds it, so tapping the channel row before then does
     * nothing.
     */
    private OptionPicker<CodeValuePair> channelPicker;
    /**
     * Stays null until a cover is picked in onActivityResult, and is passed as is to
     * createShareLink.
     */
    private String imagePath = null;
    /**
     * Decoded at full size from imagePath and recycled in onDestroy.
     */
    private Bitmap coverBitmap = null;
    /**
     * The picked option's code turned into a string, and sent as the "channel" parameter.
     */
    private String channelId;
    private ImageSourceDialog imageDialog;
    /**
     * Built anew on each start click, so no earlier submit leaves values behind.
     */
    private Map<String, Object> publishParams;
    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_info;
    }

    @Override
    protected String getPageName() {
        return "直播信息";
    }

    @Override
    protected void initPresenter() {
        presenter = new LiveInfoPresenter();
    }

    @Override
    protected void initViews() {
        liveId = getIntent().getStringExtra("liveId");

        // Shared by every request on this screen: it is shown before each presenter call and
        // dismissed in the view callbacks.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("请求中...");

        ivFm.setType(1);
        ivFm.setRoundRadius(6);
        imageDialog = new ImageSourceDialog(activity);

        SpannableStringBuilder builder = new SpannableStringBuilder("手机号码");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.color_FFFFFF));
        String mm = "手机号码";
        // "手机号码".indexOf("码") is 3, so the span covers index 3 to 4 and colours only the last
        // character.
        int num = mm.indexOf("码");
        builder.setSpan(redSpan, num, num + 1,     //这里是设置颜色的值为m到n的索引。
        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPhone.setText(builder);

        imageDialog.setImageSourceListener(new ImageSourceDialog.ImageSourceListener() {

            @Override
            public void onTakePhoto() {
                //选择拍照
                com.yuyh.library.imgsel.d.a_2 config = new com.yuyh.library.imgsel.d.a_2.a_3()
                        .build();
                // Request code 3 is the value onActivityResult matches for this source, reading
                // the "result" extra.
                com.yuyh.library.imgsel.a_2.a().a(activity, config, 3);
            }

            @Override
            public void onPickPhoto() {
                com.yuyh.library.imgsel.d.b_2 config2 = new com.yuyh.library.imgsel.d.b_2.a_2()
                        .needClipVideo(false) // 是否需要剪切视频
                        .multiSelect(false) // 是否多选
                        .rememberSelected(false) // "多选"方式下是否记住上次的选中记录
                        .needCamera(false) // 是否需要在界面中显示相机入口
                        .titleBgColor(-10789786)
                        .maxNum(1) // 多选时的最大数量
                        .statusBarColor(Color.parseColor("#5B5C66"))
                        .build();
                // Request code 1 is the value onActivityResult matches, reading the first entry of
                // "result_images".
                com.yuyh.library.imgsel.a_2.a().a(activity, config2, 1);
            }
        });

        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled only when both the title and the channel result text are
                // non-empty, and the picker listener in showShareOptions checks the same rule from
                // the other side.
                if (!s.toString().equals("")) {
                    if (!selectView.getResultView().getText().toString().equals("")) {
                        tvStart.setBackgroundResource(R.drawable.shape_red_soure);
                        tvStart.setEnabled(true);
                    } else {
                        tvStart.setBackgroundResource(R.drawable.shape_out);
                        tvStart.setEnabled(false);
                    }
                } else {
                    tvStart.setBackgroundResource(R.drawable.shape_out);
                    tvStart.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The dialog stays up until one of the View callbacks dismisses it.
        progressDialog.show();
        presenter.cancelShareCode();
    }

    @Override
    public void showShareCode(int type, ShareInfoBean shareInfo) {
        progressDialog.dismiss();
        // The type given here is passed straight to ShareUtils.share along with the URL, title,
        // message and image from the response.
        ShareUtils shareUtils = ShareUtils.getInstance(this);

        shareUtils.share(
                type,
                shareInfo.getShareURL(),
                shareInfo.getShareTitle(),
                shareInfo.getShareMessge(),
                shareInfo.getShareImage());

    }

    @Override
    public void showShareOptions(List<CodeValuePair> options) {

        progressDialog.dismiss();
        //初始化选择器
        channelPicker = new OptionPicker<>(activity, options, 0);
        channelPicker.setOnItemSelectListener(new OptionPicker.OnItemSelectListener<CodeValuePair>() {
            @Override
            public void onItemSelect(int position, CodeValuePair bean) {
                selectView.setResultText(bean.getValue());
                // channelId is kept apart from the text shown, because the publish parameters send
                // the code and not the label.
                channelId = String.valueOf(bean.getCode());

                // An empty label disables the button even when a title is present, and a non-empty
                // label enables it only when the title is non-empty too.
                if (bean.getValue().equals("")) {
                    tvStart.setBackgroundResource(R.drawable.shape_out);
                    tvStart.setEnabled(false);
                } else {
                    if (etTitle.getText().toString().equals("")) {
                        tvStart.setBackgroundResource(R.drawable.shape_out);
                        tvStart.setEnabled(false);
                    } else {
                        if (!bean.getValue().equals("") && !etTitle.getText().toString().equals("")) {
                            tvStart.setBackgroundResource(R.drawable.shape_red_soure);
                            tvStart.setEnabled(true);
                        }

                    }
                }
            }
        });
    }

    @Override
    public void showShareLoading() {
        //延迟一秒后进入直播页面
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The dialog is dismissed only after the 1000 ms delay, so it stays on screen
                // until the live screen opens.
                progressDialog.dismiss();
                Intent intent = new Intent(LiveInfoActivity.this, HbzLiveActivity.class);
                intent.putExtra("isPublish", true);
                // The key here is spelled "LiveId", and the flag "isPublish" is true.
                intent.putExtra("LiveId", liveId);
                startActivity(intent);
                // Finishing removes this form from the back stack, so Back on the live screen does
                // not return to it.
                finish();
            }
        }, 1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is accepted only with RESULT_OK and a non-null Intent, and only the first path
        // of the list is used.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            //选中的照片地址
            List<String> images = data.getStringArrayListExtra("result_images");
            imagePath = images.get(0);
            File file = new File(imagePath);
            coverBitmap = BitmapFactory.decodeFile(file.getPath());
            llHandCardPic.setVisibility(View.GONE);
            ivFm.setVisibility(View.VISIBLE);
            Glide.with(activity).load(coverBitmap).into(ivFm);
            System.out.println("===path:" + imagePath);
        } else if (requestCode == 2) {
            // Request 2 accepts only the result code 1058 and reads the "path" extra.
            if (resultCode == 1058) {
                imagePath = data.getStringExtra("path");
                File file = new File(imagePath);
                coverBitmap = BitmapFactory.decodeFile(file.getPath());
                llHandCardPic.setVisibility(View.GONE);
                ivFm.setVisibility(View.VISIBLE);
                Glide.with(activity).load(coverBitmap).into(ivFm);
            }
        } else if (requestCode == 3 && data != null) {
            String path = data.getStringExtra("result");
            Log.i("LiveInfoActivity", "onActivityResult: " + path);

            imagePath = path;
            File file = new File(imagePath);
            // All three branches end the same way: they decode the file, hide the placeholder
            // layout, show ivFm and load the bitmap into it with Glide.
            coverBitmap = BitmapFactory.decodeFile(file.getPath());
            llHandCardPic.setVisibility(View.GONE);
            ivFm.setVisibility(View.VISIBLE);
            Glide.with(activity).load(coverBitmap).into(ivFm);
        }
    }

    /**
     * 销毁时候释放掉bitmap
     */
    @Override
    protected void onDestroy() {
        // Glide was given this same Bitmap object, and the field is cleared after recycling so
        // later code sees null rather than a recycled bitmap.
        if (coverBitmap != null) {
            coverBitmap.recycle();
            coverBitmap = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.ll_handCardPic, R.id.iv_fm, R.id.ll_start_lp,
            R.id.tv_wx_friends, R.id.tv_wx, R.id.tv_qq, R.id.tv_qq_space,
            R.id.tv_start, R.id.sv_live_broadcast_channel})
    public void onViewClicked(View view) {

        // Fetched on every click but used only by the two cover-image cases to hide the keyboard
        // before the dialog opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        switch (view.getId()) {
            case R.id.sv_live_broadcast_channel:
                //显示选择器
                if (channelPicker != null) {
                    channelPicker.show();
                }
                break;
            case R.id.tv_wx_friends: //微信好友分享
                progressDialog.show();

                // The first argument picks the share target: 0 friends, 1 WeChat, 2 QQ and 3 QQ
                // space, matching the comments on each case.
                presenter.loadShareCode(0, liveId,
                        ((App) getApplication()).getUserInfo().getAccountId());
                break;
            case R.id.tv_wx: //微信分享
                progressDialog.show();

                presenter.loadShareCode(1, liveId,
                        ((App) getApplication()).getUserInfo().getAccountId());
                break;
            case R.id.tv_qq: //QQ分享
                progressDialog.show();

                presenter.loadShareCode(2, liveId,
                        ((App) getApplication()).getUserInfo().getAccountId());
                break;
            case R.id.tv_qq_space: //QQ空间分享
                progressDialog.show();

                presenter.loadShareCode(3, liveId,
                        ((App) getApplication()).getUserInfo().getAccountId());
                break;
            case R.id.tv_start:
                //开始推流
                String codeType = "";
                // These checks repeat the rule the button's enabled state already follows, and
                // return before the dialog is shown, so a failed check leaves no spinner on
                // screen.
                if (selectView.getResultView().getText().toString().equals("")) {
                    Toast.makeText(activity, "频道不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (etTitle.getText().toString().equals("")) {
                    Toast.makeText(activity, "直播标题不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty password is allowed, and a non-empty one shorter than 6 characters is
                // rejected; for example "12345" (length 5) shows the toast, while "123456" and
                // longer strings pass.
                if (!etPwd.getText().toString().equals("")) {
                    if (etPwd.getText().toString().length() > 0 &&
                            etPwd.getText().toString().length() < 6) {
                        Toast.makeText(activity, "请输入6位数密码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!etPhone.getText().toString().equals("")) {
                    // Phone entries separated by "#" are sent separated by commas, so "138#139"
                    // becomes "138,139", and an empty field sends "".
                    codeType = etPhone.getText().toString().replace("#", ",");
                }

                progressDialog.show();

                //上传map参数
                publishParams = new HashMap<>();
                publishParams.put("liveId", liveId);    //直播ID
                publishParams.put("channel", channelId); //频道
                publishParams.put("title", etTitle.getText().toString()); //标题
                publishParams.put("password", etPwd.getText().toString());    //密码
                publishParams.put("publishPasswordPhones", codeType);    //手机号密码
                // Stored as a Boolean, unlike the other values, which are strings.
                publishParams.put("needRecord", switchPush.isChecked());    //是否录制

                //提交图片和信息
                presenter.createShareLink(publishParams, imagePath);

                break;
            case R.id.ll_start_lp:
                // Tapping the whole row flips the switch, so the user need not hit the small
                // switch itself.
                switchPush.toggle();
                break;
            case R.id.ll_handCardPic:
                imm.hideSoftInputFromWindow(etTitle.getWindowToken(), 0); //隐藏键盘
                imageDialog.show();
                break;
            case R.id.iv_fm:
                imm.hideSoftInputFromWindow(etTitle.getWindowToken(), 0); //隐藏键盘
                imageDialog.show();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() is called after super.onBackPressed(), which for an activity already finishes
        // it by default.
        finish();
    }

}
