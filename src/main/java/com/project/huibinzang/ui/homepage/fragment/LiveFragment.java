/*
 * Shows a row of live-broadcast category tabs over a ViewPager of SonLiveBroadcastFragment pages,
 * and handles the button that opens the user's own live room. initViews calls loadLiveTypes, which
 * registers with EventBus, creates the dialogs and requests the category codes. On success,
 * setupTabs builds one page per code plus an unfiltered first page, adds a matching radio button
 * for each, and ties page changes back to the radio group and the scroll position. currentPosition
 * and tabToggled are shared by the page listener and the tab click handler. onViewClicked requests
 * the room and branches on its auth state, and an EventBus message of type 2 closes the permission
 * popup.
 */
package com.project.huibinzang.ui.homepage.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.huibinzang.R;
import com.project.huibinzang.base.LazyFragment;
import com.project.huibinzang.base.ProgressObserver;
import com.project.huibinzang.model.bean.CodeValuePair;
import com.project.huibinzang.model.bean.RespBaseBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.MessageEvent;
import com.project.huibinzang.model.bean.common.ObjectResp;
import com.project.huibinzang.model.bean.homepage.LiveRoomType;
import com.project.huibinzang.model.network.RetrofitClient;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.api.LiveService;
import com.project.huibinzang.ui.homepage.activity.GetAuthenticationActivity;
import com.project.huibinzang.ui.homepage.activity.LiveInfoActivity;
import com.project.huibinzang.widget.PasswordDialog;
import com.project.huibinzang.widget.PermissionPopup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class LiveFragment extends LazyFragment {

    @BindView(R.id.hScrollView)
    HorizontalScrollView hScrollView;
    @BindView(R.id.ib_live)
    ImageButton mIbLive;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Index of the shown page, starting at 0. Page selection and tab clicks update it, and it is
     * read when the tabs are built to choose the starting page and checked button.
     */
    private int currentPosition;
    private List<Fragment> tabFragments = new ArrayList<>();
    /**
     * Parallel to tabFragments: index 0 holds "全部", and index i+1 holds the value of code i.
     */
    private String[] tabTitles;
    /**
     * Becomes true after any tab tap. Once it is true, tapping the tab of the page already shown
     * returns to page 0 and resets it; swipes never change it.
     */
    private boolean tabToggled = false;
    /**
     * Shared with permissionPopup, which hands it back in onGranted so it can be dismissed there.
     */
    private ProgressDialog progressDialog;
    /**
     * Shown when the room's auth state is 2.
     */
    private PasswordDialog authDialog;
    private PermissionPopup permissionPopup;

    @Override
    protected void initViews() {
        loadLiveTypes();
    }

    @Override
    protected String getPageName() {
        return "首页-直播";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more_live;
    }

    private void loadLiveTypes() {
        //注册EventBus
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The dialogs are created before the request because onViewClicked and getMessageEvent use
        // them whether or not the categories load.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage("操作中...");
        authDialog = new PasswordDialog(activity, 2);
        permissionPopup = new PermissionPopup(getActivity(), progressDialog);


        // Requests master-data codes with argument 21 on an IO thread and handles the reply on the
        // main thread, since the result changes views.
        RetrofitClient.createService(CommonApi.class).getMasterDataCodes(21)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(getActivity()) {
                    @Override
                    public void onSuccess(RespBaseBean t) {
                        // The cast assumes this call answers with an ArrayCountResp; any other
                        // response type throws ClassCastException here.
                        handleResult((ArrayCountResp<CodeValuePair>) t);
                    }

                    public void handleResult(ArrayCountResp<CodeValuePair> broadcastTypeList) {
                        // An empty list hides the whole tab strip and sets no adapter, so the
                        // ViewPager shows nothing.
                        if (!broadcastTypeList.getRespData().getResultData().isEmpty())
                            setupTabs(broadcastTypeList.getRespData().getResultData());
                        else
                            hScrollView.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 设置tab
     */
    private void setupTabs(List<CodeValuePair> codes) {
        // Cleared first so that building the tabs again does not append to the old pages.
        tabFragments.clear();
        // One more slot than there are codes, for the unfiltered page. For example, codes [A, B]
        // give titles ["全部", A.value, B.value] and three fragments at the same indices.
        tabTitles = new String[codes.size() + 1];
        tabTitles[0] = "全部";
        //默认不筛选的全部fragment
        SonLiveBroadcastFragment firstFragment = new SonLiveBroadcastFragment();
        Bundle bundle = new Bundle();
        // A null code is how the first page is told not to filter.
        bundle.putString("SonLiveBroadcast", null);
        firstFragment.setArguments(bundle);
        tabFragments.add(firstFragment);
        for (int i = 0; i < codes.size(); i++) {
            tabTitles[i + 1] = codes.get(i).getValue();

            SonLiveBroadcastFragment fragment = new SonLiveBroadcastFragment();
            Bundle extra = new Bundle();
            extra.putString("SonLiveBroadcast", codes.get(i).getCode());

            fragment.setArguments(extra);
            tabFragments.add(fragment);
        }
        // Uses the child fragment manager so the pages belong to this fragment. getItem hands back
        // the instances built above instead of creating new ones.
        android.support.v4.app.FragmentPagerAdapter adapter = new android.support.v4.app.FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return tabFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles[position];
            }

            @Override
            public Fragment getItem(int position) {
                return tabFragments.get(position);
            }
        };

        // Buttons are added before the adapter is set, so by the time any page is selected, a
        // button exists for it.
        addTabButtons();//tab按钮

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(currentPosition);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Log.i("LiveFragment", "onPageSelected: " + position);

                // This works because each button's id was set to its page index. For example,
                // selecting page 2 checks the button with id 2.
                radioGroup.check(position);//视图定位到viewPager的Tab位置处

                scrollTabIntoView(position);

                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    private void addTabButtons() {
        // One button per page, in page order, so button i stands for page i.
        for (int i = 0; i < tabFragments.size(); i++) {
            Fragment fragment = tabFragments.get(i);
            // Inflated with no parent, so the layout params are set explicitly below.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(activity).inflate(R.layout.item_rb_for_orders, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 10, 0);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setGravity(Gravity.CENTER);
            // The id doubles as the page index and is read back by check(position) and by the
            // click handler.
            radioButton.setId(i);//设置控件ID
            radioButton.setTag(fragment);
            // Page 0 gets a hidden button, so it is reached only by swiping or by tapping the
            // current tab again.
            if (tabTitles[i].equals("全部")) {
                radioButton.setText("");
                radioButton.setVisibility(View.GONE);
            } else
                radioButton.setText("\t" + tabTitles[i] + "\t");
            radioButton.setBackgroundResource(R.drawable.radiobutton_bg_selector);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button's id is its page index.
                    int clickIndex = view.getId();
                    int currentViewPagerIndex = mViewPager.getCurrentItem();
                    // For example, on page 3 after an earlier tap, tapping button 3 goes to page 0
                    // and clears the flag. Tapping button 1 instead goes to page 1 and keeps the
                    // flag set.
                    if (tabToggled) {
                        if (clickIndex == currentViewPagerIndex) {
                            mViewPager.setCurrentItem(0, true);
                            currentPosition = 0;
                            tabToggled = false;
                        } else {
                            mViewPager.setCurrentItem(clickIndex, true);
                            currentPosition = clickIndex;
                            tabToggled = true;
                        }
                    } else {
                        mViewPager.setCurrentItem(clickIndex, true);
                        currentPosition = clickIndex;
                        tabToggled = true;
                    }
                }
            });

            // Checks the button for the page that setCurrentItem(currentPosition) will show.
            if (i == currentPosition) {
                radioButton.setChecked(true);
            }

            radioGroup.addView(radioButton);
        }
    }

    /**
     * 滚动到指定tab，左侧留出一个按钮的平均宽度
     */
    private void scrollTabIntoView(final int position) {
        // Average button width is the group width divided by the button count. For example, 600 px
        // over 5 buttons gives 120. A button whose left edge is at 360 is then scrolled to 240,
        // leaving one button's width visible on its left.
        final int itemWidth = radioGroup.getWidth() / radioGroup.getChildCount();
        // The scroll is posted with a short delay on the main thread rather than run at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hScrollView.smoothScrollTo(((RadioButton) radioGroup.getChildAt(position)).getLeft() - itemWidth, 0);
            }
        }, 5);
    }

    @OnClick({R.id.ib_live})
    public void onViewClicked() {
        // The reply's auth state decides the flow. State 0 shows a review-pending toast, 1 checks
        // permissions and opens the room, 2 shows the password dialog, 3 opens the authentication
        // screen, and any other value does nothing.
        RetrofitClient.createService(LiveService.class).createLiveRoom()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver(activity) {
                    @Override
                    public void onSuccess(RespBaseBean t) {
                        handleResult((ObjectResp<LiveRoomType>) t);
                    }

                    public void handleResult(ObjectResp<LiveRoomType> roomType) {
                        final LiveRoomType liveRoomType = roomType.getRespData();
                        if (liveRoomType.getAuthState() == 0) {
                            Toast.makeText(activity, "认证审核中，请耐心等待", Toast.LENGTH_SHORT).show();
                        } else if (liveRoomType.getAuthState() == 1) {
                            // If the permission popup is already open, this tap only closes it.
                            if (permissionPopup.isShowing())
                                permissionPopup.dismiss();
                            else {
                                int cameraPerm = android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA);
                                int recodePerm = android.support.v4.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
                                // Both camera and audio permission are needed before the live
                                // screen opens directly; otherwise the popup asks and opens it in
                                // onGranted.
                                if (cameraPerm == PackageManager.PERMISSION_GRANTED && recodePerm == PackageManager.PERMISSION_GRANTED) {
                                    Intent intent = new Intent(getActivity(), LiveInfoActivity.class);
                                    // The live screen receives the room id under the key "liveId".
                                    intent.putExtra("liveId", liveRoomType.getLiveId());
                                    startActivity(intent);
                                } else {
                                    permissionPopup.showAtLocation(mIbLive, Gravity.TOP, 0, 0);
                                    permissionPopup.setListener(new PermissionPopup.GrantCallback() {
                                        @Override
                                        public void onGranted(ProgressDialog progressDialog) {
                                            progressDialog.dismiss();
                                            Intent intent = new Intent(getActivity(), LiveInfoActivity.class);
                                            intent.putExtra("liveId", liveRoomType.getLiveId());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } else if (liveRoomType.getAuthState() == 2) {
                            authDialog.show();
                            // Confirming the dialog only closes it and moves on to the
                            // authentication screen; the EditText passed in is not read.
                            authDialog.setListener(new PasswordDialog.PasswordListener() {
                                @Override
                                public void onPasswordConfirmed(EditText settingPassword) {
                                    authDialog.dismiss();
                                    startActivity(new Intent(activity, GetAuthenticationActivity.class));
                                }
                            });
                        } else if (liveRoomType.getAuthState() == 3) {
                            startActivity(new Intent(activity, GetAuthenticationActivity.class));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Leaves error handling to ProgressObserver and only adds a log line.
                        super.onError(e);
                        Log.i("LiveFragment", "onError: ");

                    }

                });
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessageEvent(MessageEvent event) {
        // Type 2 is the only event handled; all other types are ignored.
        switch (event.getType()) {
            case 2:
                if (permissionPopup.isShowing()) {
                    permissionPopup.dismiss();
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matched by the registration in loadLiveTypes, which runs each time the view is made.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
}
