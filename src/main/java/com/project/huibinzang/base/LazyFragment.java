/*
 * Fragment base that inflates a subclass layout, binds it with ButterKnife and holds back data
 * loading until the view exists and the fragment is visible to the user. Visibility arrives
 * through setUserVisibleHint and onHiddenChanged, and each change drives onVisible, onInvisible,
 * lazyLoad and page start/end reporting to MobclickAgent. A spare default view is inflated for
 * empty states and filled by showEmptyState.
 */
package com.project.huibinzang.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.project.huibinzang.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 懒加载fragment
 */
public abstract class LazyFragment extends Fragment {
    private Unbinder unbinder;

    protected Activity activity;
    protected Context context;
    protected View rootView;
    private View defaultView;
    /**
     * 首次加载需要懒加载
     */
    protected boolean needLazyLoad;
    /**
     * The last visibility hint, stored even when it arrives before the view exists.
     */
    private boolean visibleToUser;
    private boolean viewCreated;
    /**
     * Starts false and becomes true only through onHiddenChanged. A fragment that is never shown
     * or hidden that way gets no onPageStart/onPageEnd from onResume and onPause.
     */
    private boolean resumedVisible = false;


    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void onAttach(Context context) {
        // Assumes the host context is an Activity; any other context throws ClassCastException.
        this.activity = (Activity) context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, rootView);
        // Uses the context saved in onAttach, which runs before onCreateView.
        defaultView = View.inflate(context, R.layout.common_default_view, null);
        initViews();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        // A fragment made visible before its view existed loads here. Here lazyLoad always runs,
        // then onVisible, whatever needLazyLoad holds.
        if (visibleToUser) {
            //加载数据
            lazyLoad();
            needLazyLoad = false;
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.visibleToUser = isVisibleToUser;
        if (!viewCreated) {
            // Before onViewCreated only the hint is kept; onViewCreated acts on it later.
            return;
        }
        if (visibleToUser) {
            onVisible();
            // On this path onVisible comes first, and lazyLoad runs only if a subclass set
            // needLazyLoad. Clearing the flag afterwards makes it a one-time load.
            if (needLazyLoad) {
                lazyLoad();
                needLazyLoad = false;
            }
        } else {
            onInvisible();
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onPageEnd();
            resumedVisible = false;
        } else {
            onPageStart();
            resumedVisible = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (resumedVisible) {
            onPageStart();
        }
        // Whatever resumedVisible holds, each resume and pause passes getPageName() to
        // MobclickAgent. The default page name is "其他".
        MobclickAgent.a(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (resumedVisible) {
            onPageEnd();
        }
        MobclickAgent.b(getPageName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateView.
        unbinder.unbind();
    }

    protected void lazyLoad() {

    }

    protected void onVisible() {

    }

    protected void onInvisible() {

    }

    protected void onPageStart() {
        MobclickAgent.a(getClass().getSimpleName());
    }

    protected void onPageEnd() {
        MobclickAgent.b(getClass().getSimpleName());
    }

    protected String getPageName() {
        return "其他";
    }

    protected View getDefaultView() {
        return defaultView;
    }

    /**
     * 显示空状态
     *
     * @param imgIcon   空状态图标,默认传0则不显示
     * @param hasButton 是否有按钮
     * @param strs      文字
     */
    protected void showEmptyState(int imgIcon, boolean hasButton, String... strs) {
        // With hasButton, strs needs at least two entries: strs[0] labels the button and strs[1]
        // is the text, as in (0, true, "Retry", "No data"). Fewer entries throw
        // ArrayIndexOutOfBoundsException. Without a button only strs[0] is used. An icon of 0
        // leaves the current image in place.
        ImageView imgIcon2 = defaultView.findViewById(R.id.img_icon);
        TextView tvButton = defaultView.findViewById(R.id.tv_button);
        TextView tvText = defaultView.findViewById(R.id.tv_text);
        if (imgIcon != 0) {
            imgIcon2.setImageResource(imgIcon);
        }
        if (hasButton) {
            tvButton.setVisibility(View.VISIBLE);
            tvButton.setText(strs[0]);
            tvText.setText(strs[1]);
        } else {
            tvButton.setVisibility(View.GONE);
            tvText.setText(strs[0]);
        }
    }

    /**
     * 设置按钮监听
     *
     * @param listener click listener
     */
    protected void setButtonClickListener(View.OnClickListener listener) {
        ((TextView) defaultView.findViewById(R.id.tv_button)).setOnClickListener(listener);
    }
}
