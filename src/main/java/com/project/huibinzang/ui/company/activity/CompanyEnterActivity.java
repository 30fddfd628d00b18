/*
 * Form for sending or editing a company entry application: name, types, region, phone, email,
 * description, main business tags, logo and licence images. initViews takes the name from the
 * "key" extra, builds the type and region pickers and adds one tag per cached business pair. If no
 * name was passed, it asks the presenter for the saved entry, which comes back through
 * showEnterInfo and pre-fills the form. Choices are kept in fields such as type codes, region ids
 * and image paths. Submit checks them in a fixed order and packs them into a CompanyEnterReq for
 * the presenter, which answers through onEnterSuccess, showError and the loading callbacks. The
 * image buttons open a single-choice picker whose result comes back through onActivityResult with
 * request code 0 for the logo or 1 for the licence.
 */
package com.project.huibinzang.ui.company.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.a.c_2;
import cn.qqtheme.framework.a.i;

import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.project.huibinzang.R;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.company.CompanyEnterContract;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.company.CompanyEnterInfo;
import com.project.huibinzang.model.bean.company.CompanyEnterReq;
import com.project.huibinzang.presenter.company.CompanyEnterPresenter;
import com.project.huibinzang.util.InputCheck;
import com.project.huibinzang.widget.MultiChoicePicker;
import com.project.huibinzang.widget.RegionPicker;
import com.project.huibinzang.widget.SelectView;
import com.yuyh.library.imgsel.ui.ISCameraActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 企业入驻信息填写页面
 */
public class CompanyEnterActivity extends BaseActivity<CompanyEnterContract.CompanyEnterPresenter> implements
        CompanyEnterContract.CompanyEnterView {

    @BindView(R.id.iv_company_logo)
    ImageView mCompanyLogoIv;
    @BindView(R.id.iv_company_license)
    ImageView mCompanyLicenseIv;
    @BindView(R.id.et_company_name)
    EditText mCompanyNameEt;
    @BindView(R.id.sv_company_type)
    SelectView mCompanyTypeSv;
    @BindView(R.id.et_company_mobile)
    EditText mCompanyMobileEt;
    @BindView(R.id.sv_company_region)
    SelectView mCompanyRegionSv;
    @BindView(R.id.et_company_email)
    EditText mCompanyEmailEt;
    @BindView(R.id.tag_company_strengths)
    TagLayout mTagLayout;
    @BindView(R.id.et_company_desc)
    EditText mCompanyDescEt;
    @BindView(R.id.iv_take_logo)
    ImageView mTakeLogoIv;
    @BindView(R.id.iv_take_license)
    ImageView mTakeLicenseIv;
    @BindView(R.id.rl_logo)
    RelativeLayout mLogoLayout;
    @BindView(R.id.rl_license)
    RelativeLayout mLicenseLayout;

    private ProgressDialog mProgressDialog;

    /**
     * Set only from the intent; null means the page opened without a name, which triggers loading
     * the saved entry info.
     */
    private String mCompanyName;
    /**
     * Stays null unless showEnterInfo sets it; sent as the request id.
     */
    private String mCompanyId;
    /**
     * Comma-joined type codes; null or empty means no type is chosen, and submit rejects that.
     */
    private String mCompanyType;
    /**
     * The three region ids stay 0 until a region is picked or loaded; submit only checks mCityId
     * for 0.
     */
    private int mRegionId;
    private int mCityId;
    private int mAreaId;
    /**
     * An image path is a picked local file, or a URL from the saved info that the download thread
     * replaces with the cached file's path; null after the image is deleted.
     */
    private String mLogoPath;
    private String mLicensePath;

    private MultiChoicePicker mTypePicker;
    private RegionPicker mRegionPicker;
    private List<CodeValuePair> mMajorBusinessPairs;
    /**
     * Kept in a field so onDestroy can recycle the last decoded logo.
     */
    Bitmap mLogoBitmap = null;

    @Override
    protected void initPresenter() {
        presenter = new CompanyEnterPresenter();
    }

    @Override
    protected void initViews() {

        // Null when the intent has no "key" extra, which decides further down whether the saved
        // info is loaded.
        mCompanyName = getIntent().getStringExtra("key");
        mCompanyNameEt.setText(mCompanyName);

        // Shown and dismissed by showLoading and hideLoading; touching outside does not close it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("处理中...");
        mProgressDialog.setCanceledOnTouchOutside(false);

        //初始化类型选择
        List<CodeValuePair> typePairs = ((App) getApplication()).getDataCache().getCompanyTypes();
        // Joins the chosen pairs' values for display and their codes for the request, in the same
        // order; picking ("01","Retail") and ("02","Trade") gives the text "Retail,Trade" and the
        // type "01,02".
        mTypePicker = new MultiChoicePicker(this, typePairs, new MultiChoicePicker.SelectionListener() {
            @Override
            public void onSelected(int index, List<CodeValuePair> pairList) {
                // Clearing every choice resets both the text and mCompanyType, so submit will ask
                // for a type again.
                if (pairList.size() == 0) {
                    mCompanyTypeSv.setResultText("");
                    mCompanyType = null;
                } else {
                    StringBuffer sbName = new StringBuffer();
                    StringBuffer sbType = new StringBuffer();
                    for (int i = 0; i < pairList.size(); i++) {
                        if (i != 0) {
                            sbName.append(",");
                            sbType.append(",");
                        }
                        sbName.append(pairList.get(i).getValue());
                        sbType.append(pairList.get(i).getCode());
                    }
                    mCompanyTypeSv.setResultText(sbName.toString());
                    mCompanyType = sbType.toString();
                }
            }
        });

        //初始化地区选择
        mRegionPicker = new RegionPicker(this, 0);
        mRegionPicker.setSelectionListener(new RegionPicker.SelectionListener() {
            @Override
            public void onInitFailed() {
                Toast.makeText(CompanyEnterActivity.this, "数据初始化失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRegionSelected(i province, cn.qqtheme.framework.a.b_2 city, c_2 area) {
                // The region text joins province, city and area with spaces; each id is parsed
                // from its area id string into an int.
                mCompanyRegionSv.setResultText(province.getName() + " " + city.getName() + " " + area.getAreaName());
                mRegionId = Integer.parseInt(province.getAreaId());
                mCityId = Integer.parseInt(city.getAreaId());
                mAreaId = Integer.parseInt(area.getAreaId());
            }
        });

        //初始化经营范围
        mMajorBusinessPairs = ((App) getApplication()).getDataCache().getMajorBusinesses();
        // Each tag shows a pair's value. Submit maps checked texts back to codes by matching the
        // value, and the first pair with that value wins.
        for (CodeValuePair pair : mMajorBusinessPairs) {
            mTagLayout.addTag(pair.getValue());
        }

        //其他初始化
        mLogoLayout.setVisibility(View.GONE);
        mLicenseLayout.setVisibility(View.GONE);
        mTakeLogoIv.setVisibility(View.VISIBLE);
        mTakeLicenseIv.setVisibility(View.VISIBLE);
        //企业信息未选中时，需要在页面显示已填写的企业信息
        if (mCompanyName == null) {
            // Runs only when no name was passed; the reply arrives in showEnterInfo.
            presenter.loadEnterInfo();
        }
    }

    @OnClick({R.id.iv_take_logo, R.id.iv_take_license, R.id.sv_company_type, R.id.sv_company_region, R.id.btn_submit, R.id.iv_delete_logo, R.id.iv_delete_license})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_take_logo:
                // The type is used as the request code, 0 for the logo and 1 for the licence,
                // which onActivityResult matches.
                startImageSelect(0);
                break;
            case R.id.iv_take_license:
                startImageSelect(1);
                break;
            case R.id.sv_company_type:
                mTypePicker.show();
                break;
            case R.id.sv_company_region:
                mRegionPicker.show();
                break;
            // Checks run in this order and the first failure shows a toast and returns; neither
            // image is checked, so both may be sent as null.
            case R.id.btn_submit:
                if (mCompanyType == null || "".equals(mCompanyType)) {
                    Toast.makeText(this, "请选择企业类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A city id of 0 means no region was chosen or loaded.
                if (mCityId == 0) {
                    Toast.makeText(this, "请选择公司所在区域", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mCompanyMobileEt.getText() == null || "".equals(mCompanyMobileEt.getText().toString())) {
                    Toast.makeText(this, "请填写联系电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mCompanyNameEt.getText() == null || "".equals(mCompanyNameEt.getText().toString())) {
                    Toast.makeText(this, "请填写企业名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mCompanyEmailEt.getText() == null || "".equals(mCompanyEmailEt.getText().toString())) {
                    Toast.makeText(this, "请填写企业邮箱", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The format check runs only after the email is known to be non-empty.
                if (!InputCheck.isEmail(mCompanyEmailEt.getText().toString())) {
                    Toast.makeText(this, "企业邮箱格式不符，请输入正确企业邮箱", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mCompanyDescEt.getText() == null || "".equals(mCompanyDescEt.getText().toString())) {
                    Toast.makeText(this, "请填写企业描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mTagLayout.getCheckedTags() == null || mTagLayout.getCheckedTags().size() == 0) {
                    Toast.makeText(this, "请选择主营产品", Toast.LENGTH_SHORT).show();
                    return;
                }
                //数据校验完毕，提交数据
                CompanyEnterReq req = new CompanyEnterReq();
                // The id is null for a new application and holds the saved entry's id when
                // showEnterInfo ran.
                req.setId(mCompanyId);
                req.setCompanyRegion(mRegionId);
                req.setArea(mAreaId);
                req.setCity(mCityId);
                req.setCompanyName(mCompanyNameEt.getText().toString());
                req.setCompanyIntroduce(mCompanyDescEt.getText().toString());
                req.setCompanyMobile(mCompanyMobileEt.getText().toString());
                req.setCompanyMail(mCompanyEmailEt.getText().toString());
                req.setCompanyDomain(mCompanyType);
                // Each image field carries null, a local file path, or the cached download path.
                req.setImageFileAuth(mLicensePath);
                req.setImageFileLogo(mLogoPath);
                // Maps checked tag texts to codes; a text with no matching pair is skipped, so
                // codeList can be shorter than the checked tags.
                List<String> codeList = new ArrayList<>();
                for (String typeStr : mTagLayout.getCheckedTags()) {
                    for (CodeValuePair pair : mMajorBusinessPairs) {
                        if (typeStr.equals(pair.getValue())) {
                            codeList.add(pair.getCode());
                            break;
                        }
                    }
                }
                // Joins the codes with commas, with no comma before the first; codes "01" and "05"
                // give "01,05".
                StringBuffer sbMajorBusiness = new StringBuffer();
                for (int i = 0; i < codeList.size(); i++) {
                    if (i != 0) {
                        sbMajorBusiness.append(",");
                    }
                    sbMajorBusiness.append(codeList.get(i));
                }
                req.setMajorBusiness(sbMajorBusiness.toString());
                // The names come straight from the checked tags, in their order, so they are not
                // filtered the way codeList is.
                StringBuffer sbMajorBusinessName = new StringBuffer();
                for (int i = 0; i < mTagLayout.getCheckedTags().size(); i++) {
                    if (i != 0) {
                        sbMajorBusinessName.append(",");
                    }
                    sbMajorBusinessName.append(mTagLayout.getCheckedTags().get(i));
                }
                req.setMajorBusinessName(sbMajorBusinessName.toString());
                // The presenter answers through onEnterSuccess or showError, with showLoading and
                // hideLoading around the call.
                presenter.submitEnter(req);
                break;
            case R.id.iv_delete_logo:
                // Clearing the path keeps the logo out of the request; the shown image and
                // mLogoBitmap are left as they are.
                mLogoPath = null;
                mTakeLogoIv.setVisibility(View.VISIBLE);
                mLogoLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_delete_license:
                mLicensePath = null;
                mTakeLicenseIv.setVisibility(View.VISIBLE);
                mLicenseLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 拍照
     *
     * @param type 0 logo  1 营业执照
     */
    private void startImageSelect(int type) {
        //从相册选择
        com.yuyh.library.imgsel.d.b_2 imgSelConfig = new com.yuyh.library.imgsel.d.b_2.a_2()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(false)
                .needCamera(true)
                .titleBgColor(0xff5B5C66)
                .statusBarColor(Color.parseColor("#5B5C66"))
                .build();
        // The type goes in as the request code, so the picker's result reaches onActivityResult
        // under the same code.
        com.yuyh.library.imgsel.a_2.a().a(CompanyEnterActivity.this, imgSelConfig, type);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_enter;
    }

    @Override
    protected String getPageName() {
        return "入驻申请";
    }

    @Override
    public void onEnterSuccess() {
        // Opens the result screen and finishes, so Back does not return to the filled form.
        Intent intent = new Intent(this, CompanyEnterResultActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(String msg) {
        // Cancel keeps the user on the form; confirm opens the bind screen and closes this one.
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(CompanyEnterActivity.this, CompanyBindActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }).show();
    }

    @Override
    public void showEnterInfo(CompanyEnterInfo data) {
        // Saving the id makes the next submit send this entry's id with the request.
        mCompanyId = data.getId();

        mCompanyNameEt.setText(data.getCompanyName());
        // The name field stays editable after pre-filling.
        mCompanyNameEt.setEnabled(true);
        mCompanyMobileEt.setText(data.getCompanyMobile());
        mCompanyEmailEt.setText(data.getCompanyMail());
        mCompanyDescEt.setText(data.getCompanyIntroduce());
        // These paths are the server's values at first; the threads below replace them once the
        // download succeeds.
        mLogoPath = data.getCompanyLogo();
        mLicensePath = data.getCompanyBusinessLicence();

        //企业类型
        mCompanyType = data.getCompanyType();
        mCompanyTypeSv.setResultText(data.getCompanyTypeName());
        // The picker is preset from the type names so reopening it shows the saved choice.
        mTypePicker.setSelectedValues(data.getCompanyTypeName());
        //地区
        if (!TextUtils.isEmpty(data.getCompanyRegion())) {
            mRegionId = Integer.parseInt(data.getCompanyRegion());
        }
        if (!TextUtils.isEmpty(data.getCity())) {
            mCityId = Integer.parseInt(data.getCity());
        }
        if (!TextUtils.isEmpty(data.getArea())) {
            mAreaId = Integer.parseInt(data.getArea());
        }
        // When the city name is empty, the region name fills its place: region "R", no city and
        // area "A" show as "R R A".
        StringBuffer sbRegion = new StringBuffer();
        sbRegion.append(data.getCompanyRegionName());
        sbRegion.append(" ");
        if (data.getCityName() == null || "".equals(data.getCityName())) {
            sbRegion.append(data.getCompanyRegionName());
        } else {
            sbRegion.append(data.getCityName());
        }
        sbRegion.append(" ").append(data.getAreaName());
        mCompanyRegionSv.setResultText(sbRegion.toString());
        //主营业务
        for (String bizName : data.getMajorBusinessName()) {
            for (TagView tv : mTagLayout.getTagViews()) {
                if (tv.getText().equals(bizName)) {
                    tv.setChecked(true);
                    break;
                }
            }
        }
        //图片加载
        if (mLogoPath != null && !"".equals(mLogoPath)) {
            mTakeLogoIv.setVisibility(View.GONE);
            mLogoLayout.setVisibility(View.VISIBLE);
            new Thread() {
                @Override
                public void run() {
                    try {
                        mLogoPath = ((File) com.bumptech.glide.Glide.with(CompanyEnterActivity.this).load(mLogoPath).downloadOnly(100, 100).get()).getAbsolutePath();
                        // Loading into the ImageView is posted to the UI thread because the
                        // surrounding code runs on the worker thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                com.bumptech.glide.Glide.with(CompanyEnterActivity.this).load(mLogoPath).into(mCompanyLogoIv);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
        // Same flow for the licence: show the frame, download on a worker thread, swap in the
        // local path and display it on the UI thread.
        if (mLicensePath != null && !"".equals(mLicensePath)) {
            mTakeLicenseIv.setVisibility(View.GONE);
            mLicenseLayout.setVisibility(View.VISIBLE);
            new Thread() {
                @Override
                public void run() {
                    try {
                        mLicensePath = ((File) com.bumptech.glide.Glide.with(CompanyEnterActivity.this).load(mLicensePath).downloadOnly(100, 100).get()).getAbsolutePath();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                com.bumptech.glide.Glide.with(CompanyEnterActivity.this).load(mLicensePath).into(mCompanyLicenseIv);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

    @Override
    public void showLoading() {
        // Keeps the base behaviour and also shows this page's progress dialog.
        super.showLoading();
        mProgressDialog.show();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mProgressDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its choice in "result_images"; with multi-select off there is
        // normally one path, and the loop keeps the last.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("result_images");
            for (String path : images) {
                mLogoPath = path;
                File originalAvatar = new File(mLogoPath);
                mTakeLogoIv.setVisibility(View.GONE);
                mLogoLayout.setVisibility(View.VISIBLE);
                // The decoded file goes through ISCameraActivity.a before display; the result is
                // kept in mLogoBitmap so onDestroy can recycle it.
                mLogoBitmap = ISCameraActivity.a(BitmapFactory
                        .decodeFile(originalAvatar.getPath()), ISCameraActivity.a(path));
                com.bumptech.glide.Glide.with(activity)
                        .load(mLogoBitmap)
                        .into(mCompanyLogoIv);
            }

        }
        // The licence is shown straight from its path, so no bitmap is kept for it.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("result_images");
            // 显示选中的图片
            for (String path : images) {
                mLicensePath = path;
                mTakeLicenseIv.setVisibility(View.GONE);
                mLicenseLayout.setVisibility(View.VISIBLE);
                com.bumptech.glide.Glide.with(activity)
                        .load(path)
                        .into(mCompanyLicenseIv);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Recycles the last decoded logo before the base onDestroy runs and clears the field so it
        // is not recycled twice.
        if (mLogoBitmap != null) {
            mLogoBitmap.recycle();
            mLogoBitmap = null;
        }
        super.onDestroy();
    }
}
