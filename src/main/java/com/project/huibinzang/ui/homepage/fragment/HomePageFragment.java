/*
 * Hosts the home screen: a tab bar over a ViewPager of child fragments, plus a popup offering
 * scan, live, needs and investment actions, and search and message buttons. initViews registers
 * for EventBus events, builds the parallel title and fragment lists (adding LiveFragment only when
 * the liveVideoOpen preference is 1), attaches the pager, wires the popup callbacks and fetches
 * the publish URL. The scan action continues in onActivityResult, the live action routes on the
 * auth state the server returns, needs opens a web page and investment jumps to the
 * CooperationFragment tab. MessageEvents on the bus switch tabs or close the popups until
 * onDestroyView unregisters.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.zxing.activity.CaptureActivity;
import com.project.huibinzang.R;
import com.project.huibinzang.base.LazyFragment;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.company.PublishRequireBean;
import com.project.huibinzang.model.bean.homepage.LiveRoomType;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.CompanyService;
import com.project.huibinzang.model.api.LiveService;
import com.project.huibinzang.ui.common.activity.MessageActivity;
import com.project.huibinzang.ui.common.activity.ScanGuideActivity;
import com.project.huibinzang.ui.homepage.activity.GetAuthenticationActivity;
import com.project.huibinzang.ui.homepage.activity.LiveInfoActivity;
import com.project.huibinzang.ui.homepage.activity.SearchHomePageActivity;
import com.project.huibinzang.util.ActivityHelper;
import com.project.huibinzang.util.PermissionDeniedAction;
import com.project.huibinzang.util.SharedPreUtils;
import com.project.huibinzang.widget.FunctionChoosePopup;
import com.project.huibinzang.widget.PasswordDialog;
import com.project.huibinzang.widget.PermissionPopup;
import com.project.huibinzang.widget.TopBar;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */

public class HomePageFragment extends LazyFragment {


    @BindView(R.id.img_24)
    ImageView img24;
    @BindView(R.id.rl_search_bar)
    RelativeLayout rlSearchBar;
    @BindView(R.id.report_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    XTabLayout mTabLayout;
    @BindView(R.id.box_tab_layout)
    LinearLayout boxTabLayout;
    @BindView(R.id.img_news)
    ImageView imgNews;
    @BindView(R.id.search_bar_layout)
    LinearLayout searchBarLayout;
    @BindView(R.id.title_bar)
    TopBar titleBar;
    @BindView(R.id.split_line)
    View splitLine;

    /**
     * Parallel lists: TabAdapter reads titles and fragments by the same index, so entries must be
     * added together and in the same order.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private HomePageFragment.TabAdapter pagerAdapter;
    /**
     * Starts at -1 so that currentIndex + 1 in initViews selects tab 0.
     */
    private int currentIndex = -1;
    private PasswordDialog authDialog;   //账户认证需要跳转提示弹出框
    private ProgressDialog loadingDialog;

    /**
     * Created in initViews after the EventBus registration, and used by the click handler and the
     * event handler.
     */
    public FunctionChoosePopup scanPopup = null;
    public PermissionPopup livePopup = null;
    /**
     * Written only in loadPublishUrl's onSuccess; while it is empty, onNeeds returns without doing
     * anything.
     */
    private String publishUrl = "";

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber is
        // registered twice without unregistering in between.
        EventBus.getDefault().register(this);

        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage("操作中...");

        authDialog = new PasswordDialog(activity, 2);

        titleBar.hideTitleContent();

        // Cleared so a repeated initViews on the same instance rebuilds the tabs instead of
        // appending duplicates.
        titles.clear();
        fragments.clear();

        titles.add("推荐");
        RecommendFragment recommendFragment = new RecommendFragment();
        fragments.add(recommendFragment);

        //liveVideoOpen 为 1 时显示直播
        if (SharedPreUtils.getInstance().getValue("liveVideoOpen", 0) == 1) {
            titles.add("直播");
            LiveFragment liveFragment = new LiveFragment();
            fragments.add(liveFragment);
        }

        // Tab indices shift with the live switch: with it, RecommendFragment 0, LiveFragment 1,
        // BigShotFragment 2, CooperationFragment 3, DemandFragment 4; without it, BigShotFragment
        // 1, CooperationFragment 2, DemandFragment 3.
        titles.add("大咖");
        BigShotFragment bigShotFragment = new BigShotFragment();
        fragments.add(bigShotFragment);

        titles.add("合作");
        CooperationFragment cooperationFragment = new CooperationFragment();
        fragments.add(cooperationFragment);

        titles.add("需求");
        DemandFragment demandFragment = new DemandFragment();
        fragments.add(demandFragment);

        mViewPager.setCurrentItem(currentIndex + 1);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle.
        pagerAdapter = new HomePageFragment.TabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setTabMode(0);
        // The display count equals the tab count, 4 or 5 depending on the live switch.
        mTabLayout.setxTabDisplayNum(titles.size());
        mTabLayout.setupWithViewPager(mViewPager);

        scanPopup = new FunctionChoosePopup(getActivity());
        livePopup = new PermissionPopup(getActivity(), loadingDialog);
        setupScanListener();

        loadPublishUrl();
    }

    private void setupScanListener() {
        scanPopup.setListener(new FunctionChoosePopup.FunctionListener() {
            @Override
            public void onScan() {
                // Needs CAMERA. While the scanGuide preference is true, its default, the guide
                // screen opens first under request 25841; otherwise the capture screen opens
                // directly under 5416. Both results come back through onActivityResult.
                AndPermission.with(activity)
                        .permission(Manifest.permission.CAMERA)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (SharedPreUtils.getInstance().getValue("scanGuide", true)) {
                                    Intent intent = new Intent(activity, ScanGuideActivity.class);
                                    startActivityForResult(intent, 25841);
                                } else {
                                    Intent intent = new Intent(activity, CaptureActivity.class);
                                    intent.putExtra("perfix_url", "https://api.app.example:8443/");
                                    startActivityForResult(intent, 5416);
                                }
                            }
                        })
                        .onDenied(new PermissionDeniedAction(activity))
                        .start();
            }

            @Override
            public void onLive() {
                // The loading dialog is shown here and dismissed inside loadLiveAuth on both
                // success and error.
                loadingDialog.show();
                loadLiveAuth(loadingDialog);
            }

            @Override
            public void onNeeds() {
                if (publishUrl.equals("")) {return;}
                ActivityHelper.startWebViewActivity(getActivity(),publishUrl,"发布需求");
            }

            @Override
            public void onInvestment() {
                // Selects the CooperationFragment tab, whose index is 3 with the live tab present
                // and 2 without it.
                if (SharedPreUtils.getInstance().getValue("liveVideoOpen",0)==1) {
                    mViewPager.setCurrentItem(3);
                } else {
                    mViewPager.setCurrentItem(2);
                }
            }
        });
    }

    private void loadPublishUrl() {
        // publishUrl is only written in onSuccess, so a failed request leaves it empty and the
        // needs action stays inert.
        RetrofitClient.createService(CompanyService.class)
                .getPublishUrl()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(activity) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp<PublishRequireBean> resp = (ObjectResp<PublishRequireBean>) baseBean;
                        handleResult(resp);
                    }

                    public void handleResult(ObjectResp<PublishRequireBean> resp) {
                        publishUrl = resp.getRespData().getPublishUrl();
                    }
                });
    }

    /**
     * Asks the server to create a live room and routes on the returned auth state: 0 shows a wait
     * toast, 1 opens LiveInfoActivity once camera and audio are granted, 2 shows a dialog leading
     * to authentication, 3 goes straight to authentication, and any other value only dismisses the
     * progress dialog.
     */
    private void loadLiveAuth(ProgressDialog progressDialog) {
        //请求网络
        RetrofitClient.createService(LiveService.class)
                .createLiveRoom()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(activity) {
                    @Override
                    public void onSuccess(RespBaseBean baseBean) {
                        ObjectResp<LiveRoomType> resp = (ObjectResp<LiveRoomType>) baseBean;
                        handleResult(resp);
                    }

                    public void handleResult(ObjectResp<LiveRoomType> resp) {
                        // Dismissed before branching, so every outcome, including an unmatched
                        // state, ends the loading state.
                        progressDialog.dismiss();
                        Log.i("HomePageFragment", "onSuccess: ");
                        LiveRoomType liveRoomType = resp.getRespData();
                        if (liveRoomType.getAuthState() == 0) {
                            //认证审核中，请耐心等待
                            Toast.makeText(activity, "认证审核中，请耐心等待", Toast.LENGTH_SHORT).show();

                        } else if (liveRoomType.getAuthState() == 1) {
                            //跳转直播页面
                            if (livePopup.isShowing()){
                                // If the permission popup is already up, this result only closes
                                // it and does not navigate.
                                livePopup.dismiss();
                            } else {
                                int cameraPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                                int audioPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
                                // 0 is PackageManager.PERMISSION_GRANTED; both camera and audio
                                // must be granted to go straight to LiveInfoActivity with the
                                // room's liveId.
                                if (cameraPermission == 0 && audioPermission == 0) {
                                    Intent intent = new Intent(activity, LiveInfoActivity.class);
                                    intent.putExtra("liveId", liveRoomType.getLiveId());
                                    startActivity(intent);
                                } else {
                                    // Otherwise the permission popup is shown, and its callback
                                    // dismisses the dialog it receives and then opens the same
                                    // screen.
                                    livePopup.showAtLocation(img24, Gravity.TOP, 0, 0);
                                    livePopup.setListener(new PermissionPopup.GrantCallback() {
                                        @Override
                                        public void onGranted(ProgressDialog d) {
                                            d.dismiss();
                                            Intent intent = new Intent(activity, LiveInfoActivity.class);
                                            intent.putExtra("liveId", liveRoomType.getLiveId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } else if (liveRoomType.getAuthState() == 2) {
                            authDialog.show();
                            // The listener is set after show(); on confirm it ignores the entered
                            // text, closes the dialog and opens the authentication screen.
                            authDialog.setListener(new PasswordDialog.PasswordListener() {
                                @Override
                                public void onPasswordConfirmed(EditText pwd) {
                                    authDialog.dismiss();
                                    startActivity(new Intent(activity, GetAuthenticationActivity.class));
                                }
                            });
                        } else if (liveRoomType.getAuthState() == 3) {
                            //账户未认证
                            startActivity(new Intent(activity, GetAuthenticationActivity.class));

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog also has to be dismissed here, since on the success path only
                        // handleResult closes it.
                        super.onError(e);
                        progressDialog.dismiss();
                        Log.i("HomePageFragment", "onError: ");
                    }

                });
    }

    @OnClick({R.id.img_24, R.id.rl_search_bar, R.id.img_news})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Toggles the popup, showing it anchored at the top relative to img24.
            case R.id.img_24:
                //扫描
                if (scanPopup.isShowing()){
                    scanPopup.dismiss();
                } else {
                    scanPopup.showAtLocation(img24, Gravity.TOP,0,0);
                }
                break;
            case R.id.rl_search_bar:
                //搜索
                SharedPreUtils.getInstance().saveValue("currentItem",mViewPager.getCurrentItem());
                Intent intent2 = new Intent(activity, SearchHomePageActivity.class);
                startActivity(intent2);
                break;
            case R.id.img_news:
                //消息
                Intent intent3 = new Intent(activity, MessageActivity.class);
                startActivity(intent3);

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needs both the capture request code and a non-null result intent; a scan that returns no
        // data does nothing.
        if (requestCode == 5416 && data!=null) {
            //扫二维码
            String qrCode = data.getStringExtra("qrcode_result");
            if (qrCode == null) {return;}
            // The id is the text after the first qrCodeId=; e.g. "x?qrCodeId=ab12" splits into
            // "x?" and "ab12", and ab12 is sent. A code without that marker yields one element and
            // is ignored.
            String[] split = qrCode.split("qrCodeId=");
            if (split.length < 2) {return;}
            String qrCodeId = split[1];
            RetrofitClient.createService(CommonApi.class)
                    .confirmQrLogin(qrCodeId,2)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ProgressObserver<RespBaseBean>(activity) {
                        @Override
                        public void onSuccess(RespBaseBean baseBean) {
                            Toast.makeText(activity,"登录成功",Toast.LENGTH_SHORT).show();
                        }
                    });
        } else if (requestCode == 25841 && data != null){
            // Saves the guide preference as the inverse of the never-show flag, so a true
            // is_never_show makes later scans skip the guide, then always continues to the capture
            // screen under 5416.
            boolean isNeverShow = data.getBooleanExtra("is_never_show",false);
            SharedPreUtils.getInstance().saveValue("scanGuide",!isNeverShow);
            Intent intent = new Intent(activity, CaptureActivity.class);
            intent.putExtra("perfix_url","https://api.app.example:8443/");
            startActivityForResult(intent,5416);


        }
    }

    /**
     * Hands out the fragments already built in initViews; FragmentPagerAdapter calls getItem only
     * when no fragment exists yet for a position, so later changes to the list do not replace tabs
     * already created.
     */
    class TabAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    protected String getPageName() {
        return "首页";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the subscription made in initViews.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent event) {
        // Type 0 selects index 1, which is LiveFragment when the live tab exists and
        // BigShotFragment otherwise; type 1 closes whichever popups are showing; other types are
        // ignored.
        switch (event.getType()) {
            case 0: {
                if (mViewPager!=null) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            }
            case 1: {
                if (scanPopup.isShowing() && scanPopup !=null) {
                    scanPopup.dismiss();
                }
                if (livePopup.isShowing() && livePopup !=null) {
                    livePopup.dismiss();
                }
            }
        }
    }

}
