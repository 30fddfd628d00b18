/*
 * Shows a profile form prefilled from the application's stored user info and lets the user pick an
 * avatar image, a domain and a province. Everything is then sent to ProfileEditPresenter in one
 * submitProfile call. initViews asks the presenter for provinces and options, and the
 * showProvinces and showOptions callbacks build the two pickers; picker selections write
 * domainCode and cityCode. The isFromLogin intent extra selects the mode: with it, the field
 * checks are skipped, the top bar offers a jump to MainActivity, and success opens MainActivity;
 * without it, every field is checked and success finishes the activity.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.presenter.ProfileEditPresenter;
import com.project.huibinzang.app.App;
import com.project.huibinzang.base.BaseActivity;
import com.project.huibinzang.base.contract2.ProfileEditContract;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.KeyValuePair;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.common.UserInfoBean;
import com.project.huibinzang.model.bean.mine.MineProvinceBean;
import com.project.huibinzang.util.CommonUtils;
import com.project.huibinzang.util.ImageLoader;
import com.project.huibinzang.widget.SelectView;
import com.project.huibinzang.widget.TopBar;
import com.project.huibinzang.widget.OptionPicker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegisterStepTwoActivity extends BaseActivity<ProfileEditContract.ProfileEditPresenter> implements ProfileEditContract.ProfileEditView {

    @BindView(R.id.iv_user)
    CircleImageView mIvUser;
    @BindView(R.id.rg_gender)
    RadioGroup mRgGender;
    @BindView(R.id.et_username)
    EditText mEtUserName;
    @BindView(R.id.et_company)
    EditText mEtCompany;
    @BindView(R.id.et_job)
    EditText mEtJob;
    @BindView(R.id.rb_register_male)
    RadioButton mRbMale;
    @BindView(R.id.rb_register_female)
    RadioButton mRbFemale;
    @BindView(R.id.sv_domain)
    SelectView mDomainSv;
    @BindView(R.id.et_introduce)
    EditText mIntroduceEt;
    @BindView(R.id.sv_city)
    SelectView mCitySv;

    @BindView(R.id.title_bar)
    TopBar mTitleBar;

    /**
     * Both pickers stay null until the presenter delivers showOptions or showProvinces; a click on
     * sv_domain or sv_city before that does nothing.
     */
    private OptionPicker<CodeValuePair> domainPicker;
    private OptionPicker<KeyValuePair> cityPicker;

    private Bitmap avatarBitmap = null;
    private String headImageUrl;
    private File avatarFile;
    /**
     * Gender code passed to the presenter: "1" when the male radio is chosen and "2" for female;
     * also "1" when stored user info has no gender.
     */
    private String gender = "1";
    private UserInfoBean userInfo;
    private String accountId;
    private String companyName;
    private String positionName;
    /**
     * domainCode and cityCode hold codes, not display names. They start from user info, are
     * replaced when a picker item is chosen, and the submit checks test these codes rather than
     * the text shown in the select views.
     */
    private String domainCode;
    private String cityCode;
    private String introduce;
    private String userName;
    private ProgressDialog progressDialog;
    /**
     * Read from the isFromLogin intent extra; false when the extra is absent.
     */
    private boolean fromLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_two;
    }

    @Override
    protected String getPageName() {
        return "我-个人中心-完善资料";
    }

    @Override
    protected void initPresenter() {
        presenter = new ProfileEditPresenter();
    }

    @Override
    protected void initViews() {
        CommonUtils.showSoftInputFromWindow(this, mEtUserName);
        fromLogin = getIntent().getBooleanExtra("isFromLogin",false);
        if(fromLogin){
            mTitleBar.setLeftButtonVisibility(false);
            mTitleBar.setRightButtonVisibility(true);
            mTitleBar.setOnLeftAndRightClickListener(new TopBar.OnLeftAndRightClickListener() {
                @Override
                public void onLeftClick() {
                    RegisterStepTwoActivity.this.finish();
                }

                @Override
                public void onRightClick() {
                    Intent intent = new Intent(RegisterStepTwoActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the task before
                    // MainActivity starts, so back cannot return to this form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    RegisterStepTwoActivity.this.startActivity(intent);
                }
            });
        }else{
            mTitleBar.setRightButtonVisibility(false);
        }
        // Both presenter requests go out before the user info check, so the pickers are built even
        // when no user info is held.
        presenter.loadProvinces();
        presenter.loadOptions();
        //数据显示
        progressDialog = new ProgressDialog(this);
        // Shown in onClick after submission and closed in hideLoading; touching outside cannot
        // dismiss it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("处理中...");
        userInfo = ((App) getApplication()).getUserInfo();
        // With no user info the method stops here. The fields stay empty, accountId and both codes
        // stay null, and gender keeps "1" from its initializer. No radio is checked here and no
        // gender listener is installed.
        if (userInfo == null) {
            return;
        }
        accountId = String.valueOf(userInfo.getAccountId());
        headImageUrl = userInfo.getHeadImage();
        gender = userInfo.getGender();
        if(gender == null){
            gender = "1";
        }
        userName = userInfo.getUserName();
        companyName = userInfo.getCompanyName();
        positionName = userInfo.getPositionName();
        domainCode = userInfo.getDomain();
        cityCode = userInfo.getCity();
        introduce = userInfo.getIntroduce();
        ImageLoader.getInstance().showWithHeadDefault(this, headImageUrl, mIvUser);
        mEtUserName.setText(userName);
        // Places the cursor after the prefilled name so typing appends to it.
        mEtUserName.setSelection(mEtUserName.getText().length());
        mEtCompany.setText(companyName);
        mEtJob.setText(positionName);
        mDomainSv.setResultText(userInfo.getDomainName());
        mCitySv.setResultText(userInfo.getCityName());
        mIntroduceEt.setText(introduce);
        // Any value other than "1" checks the female radio. For example, a stored "0" checks
        // female while gender itself stays "0" until a radio changes.
        if ("1".equals(gender)) {
            mRbMale.setChecked(true);
        } else {
            mRbFemale.setChecked(true);
        }
        // Installed after the initial check is set, so the prefill does not rewrite gender; from
        // here on each radio change sets "1" or "2".
        mRgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mRbMale.getId()) {
                    gender = "1";
                } else if (checkedId == mRbFemale.getId()) {
                    gender = "2";
                }
            }
        });
    }

    @OnClick({R.id.iv_user, R.id.sv_domain, R.id.sv_city, R.id.btn_register})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user://选择头像信息
                // Request code 0 is the value onActivityResult matches to accept the picked image.
                openImageSelector(0);
                break;
            case R.id.sv_domain:
                if (domainPicker != null) {
                    domainPicker.show();
                }
                break;
            case R.id.sv_city:
                if (cityPicker != null) {
                    cityPicker.show();
                }
                break;
            case R.id.btn_register:
                // Text is read from the fields at submit time, while domainCode and cityCode come
                // from the picker callbacks instead.
                userName = mEtUserName.getText().toString();
                companyName = mEtCompany.getText().toString();
                positionName = mEtJob.getText().toString();
                introduce = mIntroduceEt.getText().toString();

                // Checks run in a fixed order, and the first failure shows its toast and returns
                // without submitting: avatar, user name, company, position, domain, city,
                // introduction. For example, with an avatar chosen and an empty name, only the
                // name toast appears. Login mode skips all of them.
                if(!fromLogin){
                    // The avatar check passes with either an existing headImageUrl or a newly
                    // picked avatarFile.
                    if (TextUtils.isEmpty(headImageUrl) && avatarFile == null) {
                        Toast.makeText(context, "请选择头像", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(userName)) {
                        Toast.makeText(context, "请输入用户名", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(companyName)) {
                        Toast.makeText(context, "请输入任职公司", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(positionName)) {
                        Toast.makeText(context, "请输入当前职位", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(domainCode)) {
                        Toast.makeText(context, "请选择所在领域", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(cityCode)) {
                        Toast.makeText(context, "请选择所在省市", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (TextUtils.isEmpty(introduce)) {
                        Toast.makeText(context, "请输入自我介绍", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // avatarFile is null unless an image was picked on this screen.
                presenter.submitProfile(accountId, userName, gender, companyName, positionName, domainCode, cityCode, introduce, avatarFile);

                progressDialog.show();
                break;
        }
    }

    private void openImageSelector(int requestCode) {
        com.yuyh.library.imgsel.d.b_2 options = new com.yuyh.library.imgsel.d.b_2.a_2()
                .multiSelect(false)
                .rememberSelected(false)
                .needCamera(true)
                .needCrop(true)
                .titleBgColor(0xff5B5C66)
                .statusBarColor(Color.parseColor("#5B5C66"))
                .build();
        com.yuyh.library.imgsel.a_2.a().a(this, options, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 0 with RESULT_OK and data are handled, so a cancelled
        // selection keeps the previous avatar.
        if (requestCode == 0 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> pathList = data.getStringArrayListExtra("result_images");
            // 然后可以加载到img控件里显示和上传.
            String path = pathList.get(0);
            System.out.println("===path:" + path);
            ImageLoader.getInstance().showWithHeadDefault(context, path, mIvUser);
            avatarFile = new File(path);
        }
    }

    @Override
    public void showOptions(List<CodeValuePair> options) {
        // Each callback builds a new picker with start index 0, replacing the previous picker and
        // its listener.
        domainPicker = new OptionPicker<>(this, options, 0);
        domainPicker.setOnItemSelectListener(new OptionPicker.OnItemSelectListener<CodeValuePair>() {
            @Override
            public void onItemSelect(int position, CodeValuePair result) {
                // The select view shows the value text, while domainCode keeps the code converted
                // to a string.
                mDomainSv.setResultText(result.getValue());
                domainCode = String.valueOf(result.getCode());
            }
        });
    }

    @Override
    public void showProvinces(List<MineProvinceBean> provinces) {
        // Provinces are turned into KeyValuePair entries of area id and name, so the same
        // OptionPicker type serves both lists.
        List<KeyValuePair> list = new ArrayList<>();
        for (MineProvinceBean province : provinces) {
            list.add(new KeyValuePair(province.getAreaId(), province.getAreaName()));
        }
        cityPicker = new OptionPicker<>(this, list, 0);
        cityPicker.setOnItemSelectListener(new OptionPicker.OnItemSelectListener<KeyValuePair>() {
            @Override
            public void onItemSelect(int position, KeyValuePair result) {
                mCitySv.setResultText(result.getName());
                cityCode = String.valueOf(result.getId());
            }
        });
    }

    @Override
    public void onProfileSubmitted() {
        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
        // Posts an "updateBaseInfo" MessageEvent on the default EventBus so subscribers can
        // refresh before this screen is left.
        EventBus.getDefault().post(new MessageEvent("updateBaseInfo"));
        // Login mode enters MainActivity with the task cleared; otherwise the activity finishes
        // and the previous screen returns.
        if (fromLogin) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // Closes the dialog opened on submission, in addition to the base class behaviour.
        progressDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        if (avatarBitmap != null) {
            avatarBitmap.recycle();
            avatarBitmap = null;
        }
        super.onDestroy();
    }
}
