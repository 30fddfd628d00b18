/*
 * Collects a real name, an ID number and two card photos, then uploads them in one multipart
 * request. A click on a photo slot sets currentImageType to 1 or 2 and opens the image source
 * dialog. The picker or camera result comes back through onActivityResult, which stores the path,
 * shows the decoded bitmap and hides that slot's placeholder layout. Each text change and each
 * photo result calls updateNextButtonState, which enables the next-step button only when both
 * photo previews are visible and both fields are non-empty. Submitting shows a progress dialog
 * and, on success, opens SubmitRealNameCertificationActivity and finishes this screen.
 */
package com.project.huibinzang.ui.homepage.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.base.SimpleActivity;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.bean.homepage.SearchLive;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.LiveService;
import com.project.huibinzang.util.ImageUtils;
import com.project.huibinzang.widget.ImageSourceDialog;
import com.project.huibinzang.widget.TopBar;
import com.youth.banner.img.CustomRoundAngleImageView;

import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RealNameAuthenticationActivity extends SimpleActivity {

    @BindView(R.id.title_bar)
    TopBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout mLtop;
    @BindView(R.id.ll_bottom)
    LinearLayout mLbottom;
    @BindView(R.id.iv_handCardPic)
    CustomRoundAngleImageView ivHandCardPic;
    @BindView(R.id.ll_handCardPic)
    LinearLayout llHandCardPic;
    @BindView(R.id.iv_cardBackPic)
    CustomRoundAngleImageView ivCardBackPic;
    @BindView(R.id.ll_cardBackPic)
    LinearLayout llCardBackPic;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;
    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.tv_immediate_authentication)
    TextView tvImmediateAuthentication;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    /**
     * Path of the hand-held card photo. It is null until an image result arrives while slot 1 is
     * current, and submitAuthentication reads it to build the handCardPic part.
     */
    private String handCardPicPath;
    /**
     * Path of the card back photo. It is set only by an image result while slot 2 is current, and
     * it becomes the cardBackPic part on submit.
     */
    private String cardBackPicPath;
    private File currentImageFile;
    private ImageSourceDialog imageSourcePopup;//选择图片的来源
    /**
     * Nothing in this file adds to the list, so it stays empty and the picker's maxNum works out
     * to 9 - 0 = 9.
     */
    private List<String> selectedImagePaths;//选中的图片地址
    private ProgressDialog progressDialog;
    /**
     * Built in initViews, either from the SearchLive extra or from the application's logged-in
     * user.
     */
    private UserInfo userInfo = null;
    /**
     * Text fields of the submit request, rebuilt on each submit. The photos are sent separately as
     * multipart parts.
     */
    private Map<String, Object> requestParams;
    /**
     * Selects the photo slot the next image result fills: 1 for the hand-held photo, 2 for the
     * card back. While it is still 0, a result updates no slot but the button state is still
     * re-checked.
     */
    private int currentImageType = 0;
    /**
     * Bitmap decoded from the latest image result. Only the latest is referenced here, and
     * onDestroy recycles it.
     */
    private Bitmap currentBitmap = null;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_authentication;
    }

    @Override
    protected String getPageName() {
        return "直播-实名认证";
    }

    @Override
    protected void initViews() {
        // Only the bottom part of the layout is shown on this screen.
        mLtop.setVisibility(View.GONE);
        mLbottom.setVisibility(View.VISIBLE);
        titleBar.setTitle("实名认证");
        // Touching outside does not dismiss the dialog, so it stays up until the request's
        // observer or handleResult closes it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("提交中...");
        ivHandCardPic.setType(1);
        ivHandCardPic.setRoundRadius(6);
        ivCardBackPic.setType(1);
        ivCardBackPic.setRoundRadius(6);
        selectedImagePaths = new ArrayList<>();
        imageSourcePopup = new ImageSourceDialog(activity);
        // With extras present, the caller is expected to have put a SearchLive.RespDataBean under
        // "SearchLive"; its live id, user name and optional cover image form the UserInfo. Without
        // extras, the logged-in user from App supplies the account id, user name and head image
        // instead.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            SearchLive.RespDataBean userInfoBean = (SearchLive.RespDataBean) getIntent().getSerializableExtra("SearchLive");
            Uri uri = null;
            if (userInfoBean.getCoverImg() != null) {
                uri = Uri.parse(userInfoBean.getCoverImg());
            }
            userInfo = new UserInfo(String.valueOf(userInfoBean.getLiveId()), userInfoBean.getUserName(), uri);
        } else {
            UserInfoBean userInfoBean = ((App) getApplication()).getUserInfo();
            Uri uri = null;
            if (userInfoBean.getHeadImage() != null)
                uri = Uri.parse(userInfoBean.getHeadImage());
            userInfo = new UserInfo(String.valueOf(userInfoBean.getAccountId()), userInfoBean.getUserName(), uri);
        }
        // 设置左按钮显示
        titleBar.setLeftButtonVisibility(true);

        // Runs after imageSourcePopup is created, since setupListeners registers a listener on it.
        setupListeners();
        // Leaving either field hides the soft keyboard.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(etName);
                }
            }
        });
        etIdCard.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    hideKeyboard(etIdCard);
                }
            }
        });

    }

    /**
     * Both text watchers pass the current text of both fields, so a change to either field
     * re-checks the whole form.
     */
    private void setupListeners() {
        titleBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {


            }


        });

        // Taking a photo starts the camera flow with request code 2, and picking from the gallery
        // uses request code 1; onActivityResult tells the two apart by these codes.
        imageSourcePopup.setImageSourceListener(new ImageSourceDialog.ImageSourceListener() {
            @Override
            public void onTakePhoto() {
                //拍照
                com.yuyh.library.imgsel.d.a_2 pickConfig = new com.yuyh.library.imgsel.d.a_2.a_3()
                        .build();
                com.yuyh.library.imgsel.a_2.a().a(activity, pickConfig, 2);
            }

            @Override
            public void onPickPhoto() {
                //选择图片
                showImagePicker(1);
            }
        });

        etName.addTextChangedListener(new TextWatcher() {
                                          @Override
                                          public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                          }

                                          @Override
                                          public void onTextChanged(CharSequence s, int start, int before, int count) {
                                              // s is the new name text; the ID field is read
                                              // directly because it did not change.
                                              updateNextButtonState(s.toString(), etIdCard.getText().toString());
                                          }

                                          @Override
                                          public void afterTextChanged(Editable s) {

                                          }
                                      }

        );

        etIdCard.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                // Mirror of the name watcher: s is the new ID text
                                                // and the name is read from its field.
                                                updateNextButtonState(etName.getText().toString(), s.toString());
                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {

                                            }
                                        }

        );
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // 启动图片选择器
    private void showImagePicker(int requestCode) {
        // Video is never offered and only a single image can be picked, because each pick fills
        // exactly one photo slot.
        com.yuyh.library.imgsel.d.b_2 config = new com.yuyh.library.imgsel.d.b_2.a_2()
                .includeVideo(false)
                .needClipVideo(true)
                .multiSelect(false)
                .rememberSelected(false)
                .needCamera(false)
                .titleBgColor(0xFF5B5C66)
                .maxNum(9 - selectedImagePaths.size())
                .statusBarColor(Color.parseColor("#5B5C66"))
                .build();
        // The request code passed in comes back to onActivityResult; the only caller passes 1.
        com.yuyh.library.imgsel.a_2.a().a(activity, config, requestCode);
    }

    /**
     * 提交
     */
    private void submitAuthentication() {
        // Only an empty string stops the submit here; a name made only of spaces passes.
        if (etName.getText().toString() == null || etName.getText().toString().equals("")) {
            Toast.makeText(activity, "提交姓名不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (etIdCard.getText().toString() == null || etIdCard.getText().toString().equals("")) {
            Toast.makeText(activity, "提交身份证号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog is shown before the request is built and is dismissed in handleResult, or by
        // the observer when the request fails or ends.
        progressDialog.show();
        // Sent as the request's text fields under the keys realName and identificationNum.
        requestParams = new HashMap<>();
        requestParams.put("realName", etName.getText().toString());
        requestParams.put("identificationNum", etIdCard.getText().toString());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Each photo path is turned into a file Uri and back into a File through
        // ImageUtils.uri2file before it becomes a form part. The next-step button is enabled only
        // while both previews are visible, and onActivityResult makes a preview visible together
        // with storing its path.
        File file = new File(handCardPicPath);
        Uri uri = Uri.fromFile(file);
        file = ImageUtils.uri2file(activity, uri);
        // Both parts use the multipart/form-data media type and keep the file's own name as the
        // upload file name.
        RequestBody firstBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("handCardPic", file.getName(), firstBody);

        File file_1 = new File(cardBackPicPath);
        Uri uri_1 = Uri.fromFile(file_1);
        file_1 = ImageUtils.uri2file(activity, uri_1);
        RequestBody firstBody_1 = RequestBody.create(MediaType.parse("multipart/form-data"), file_1);
        builder.addFormDataPart("cardBackPic", file_1.getName(), firstBody_1);

        // The request runs on the IO scheduler, and the callbacks run on the main thread, where
        // the dialog, toast and navigation calls are made.
        RetrofitClient.createService(LiveService.class)
                .submitAdvanceAuth(requestParams, builder.build().parts())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(this, progressDialog) {
            @Override
            public void onSuccess(RespBaseBean object) {
                // The response is cast to ObjectResp; handleResult does not read its contents and
                // only navigates.
                ObjectResp<RespBaseBean> data = (ObjectResp<RespBaseBean>) object;
                handleResult(data);
            }

            // On success, closes the dialog, opens the submitted-status screen and finishes, so
            // Back does not return to this form.
            public void handleResult(ObjectResp<RespBaseBean> data) {
                RealNameAuthenticationActivity.this.progressDialog.dismiss();
                RealNameAuthenticationActivity.this.startActivity(new Intent(RealNameAuthenticationActivity.this.activity, SubmitRealNameCertificationActivity.class));
                RealNameAuthenticationActivity.this.finish();
            }

            @Override
            public void onError(Throwable e) {
                // Runs ProgressObserver's own error handling first, then shows a failure toast.
                super.onError(e);
                Log.i("GetAuthenticationActivi", "onError: ");
                Toast.makeText(RealNameAuthenticationActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Three result sources fill the current slot the same way. Request code 1 with RESULT_OK
        // reads the first entry of "result_images". Request code 2 reads "result" whatever the
        // result code is. Request code 0 with result code 1058 reads "path".
        if (requestCode == 1 && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> result = intent.getStringArrayListExtra("result_images");
            // The gallery picker is set to single selection, so only index 0 is used.
            final String thisPath = result.get(0);
            currentImageFile = new File(thisPath);
            // The decoded bitmap, not the path, is handed to Glide for the preview.
            currentBitmap = BitmapFactory.decodeFile(currentImageFile.getPath());
            if (currentImageType == 1) {
                handCardPicPath = thisPath;
                // Showing the preview and hiding the placeholder is what updateNextButtonState
                // later treats as a chosen photo.
                llHandCardPic.setVisibility(View.GONE);
                ivHandCardPic.setVisibility(View.VISIBLE);
                Glide.with(activity).load(currentBitmap).into(ivHandCardPic);
            } else if (currentImageType == 2) {
                cardBackPicPath = thisPath;
                ivCardBackPic.setVisibility(View.VISIBLE);
                llCardBackPic.setVisibility(View.GONE);
                Glide.with(activity).load(currentBitmap).into(ivCardBackPic);
            }
            // Re-checks the form, since this photo may complete it.
            updateNextButtonState(etName.getText().toString(), etIdCard.getText().toString());
        } else if (requestCode == 2) {
            //拍照
            if (intent != null) {
                // A null intent for request code 2 skips the whole update, leaving the slot and
                // button unchanged.
                String path = intent.getStringExtra("result");
                currentImageFile = new File(path);
                currentBitmap = BitmapFactory.decodeFile(currentImageFile.getPath());
                if (currentImageType == 1) {
                    handCardPicPath = path;
                    ivHandCardPic.setVisibility(View.VISIBLE);
                    llHandCardPic.setVisibility(View.GONE);
                    Glide.with(activity).load(currentBitmap).into(ivHandCardPic);
                } else if (currentImageType == 2) {
                    cardBackPicPath = path;
                    ivCardBackPic.setVisibility(View.VISIBLE);
                    llCardBackPic.setVisibility(View.GONE);
                    Glide.with(activity).load(currentBitmap).into(ivCardBackPic);
                }
                updateNextButtonState(etName.getText().toString(), etIdCard.getText().toString());
            }

        } else {// 结果码1058时通过"path"带回图片路径
            if (requestCode == 0 && resultCode == 1058) {
                // Same slot update as the other branches, with the path carried under the "path"
                // key.
                final String thisPath = intent.getStringExtra("path");
                currentImageFile = new File(thisPath);
                currentBitmap = BitmapFactory.decodeFile(currentImageFile.getPath());
                if (currentImageType == 1) {
                    handCardPicPath = thisPath;
                    ivHandCardPic.setVisibility(View.VISIBLE);
                    llHandCardPic.setVisibility(View.GONE);
                    Glide.with(activity).load(currentBitmap).into(ivHandCardPic);
                } else if (currentImageType == 2) {
                    cardBackPicPath = thisPath;
                    ivCardBackPic.setVisibility(View.VISIBLE);
                    llCardBackPic.setVisibility(View.GONE);
                    Glide.with(activity).load(currentBitmap).into(ivCardBackPic);
                }

                updateNextButtonState(etName.getText().toString(), etIdCard.getText().toString());
            }
        }
    }

    private void updateNextButtonState(String name, String idCard) {
        // Example: name "A", ID "1", only the hand-held preview visible makes the outer test fail,
        // so the button is disabled with shape_out. With both previews visible and both strings
        // non-empty, it is enabled with shape_red_soure.
        if (name != null && idCard != null && ivCardBackPic.getVisibility() == View.VISIBLE && ivHandCardPic.getVisibility() == View.VISIBLE) {
            if (name.equals("") || idCard.equals("")) {
                tvNextStep.setBackgroundResource(R.drawable.shape_out);
                tvNextStep.setEnabled(false);
            } else {
                tvNextStep.setEnabled(true);
                tvNextStep.setBackgroundResource(R.drawable.shape_red_soure);
            }
        } else {
            tvNextStep.setBackgroundResource(R.drawable.shape_out);
            tvNextStep.setEnabled(false);
        }
    }

    @OnClick({R.id.tv_next_step, R.id.iv_handCardPic, R.id.iv_cardBackPic, R.id.ll_handCardPic, R.id.ll_cardBackPic})
    public void onViewClicked(View view) {
        // A slot's preview image and its placeholder layout both open the same source dialog. The
        // slot number is set first so the later result lands in that slot.
        switch (view.getId()) {
            case R.id.tv_next_step:
                submitAuthentication();
                break;
            case R.id.iv_handCardPic:
                currentImageType = 1;
                // Uses the ID field's window token; both fields are in the same window, so this
                // closes the keyboard from either one.
                hideKeyboard(etIdCard);
                imageSourcePopup.showPopup();
                break;
            //反面照
            case R.id.iv_cardBackPic:
                currentImageType = 2;
                hideKeyboard(etIdCard);
                imageSourcePopup.showPopup();
                break;
            case R.id.ll_handCardPic:
                currentImageType = 1;
                hideKeyboard(etIdCard);
                imageSourcePopup.showPopup();
                break;
            //反面照
            case R.id.ll_cardBackPic:
                currentImageType = 2;
                hideKeyboard(etIdCard);
                imageSourcePopup.showPopup();
                break;
        }
    }

    /**
     * Flag 0 hides the keyboard with no extra conditions.
     */
    public void hideKeyboard(EditText mEditView) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditView.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        // Recycles the last decoded bitmap before teardown; it was also handed to Glide for
        // display.
        if (currentBitmap != null) {
            currentBitmap.recycle();
            currentBitmap = null;
        }
        super.onDestroy();
    }
}
