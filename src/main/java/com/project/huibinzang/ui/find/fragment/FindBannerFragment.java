/*
 * Shows one banner image in a fragment. newInstance packs a FindBusinessBannerBean into the
 * arguments under "KEY", and onCreateView reads it back, inflates the layout and loads the bean's
 * image with Glide. A shared-preference flag named "Cooperation" decides whether the image gets
 * rounded corners.
 */
package com.project.huibinzang.ui.find.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.find.FindBusinessBannerBean;
import com.project.huibinzang.util.DpOrPxUtil;
import com.project.huibinzang.util.SharedPreUtils;

public class FindBannerFragment extends Fragment {

    RequestOptions requestOptions;
    com.youth.banner.transform.CornerTransform cornerTransform;

    public static FindBannerFragment newInstance(FindBusinessBannerBean bean) {
        FindBannerFragment findBannerFragment = new FindBannerFragment();
        Bundle bundle = new Bundle();
        // The bean travels as a Serializable inside the arguments bundle, so it is restored with
        // the fragment if the system recreates it.
        bundle.putSerializable("KEY", bean);
        findBannerFragment.setArguments(bundle);
        return findBannerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classroom_recommend, container, false);

        ImageView bg = (ImageView) view.findViewById(R.id.iv_banner);
        // Requires creation through newInstance, because the bean is read here without a null
        // check and used right away for the image load.
        FindBusinessBannerBean bannerBean = (FindBusinessBannerBean) getArguments().get("KEY");
        //如果是点击企业合作进入
        if (SharedPreUtils.getInstance().getValue("Cooperation", false)) {
            //设置图片圆角角度
            cornerTransform = new com.youth.banner.transform.CornerTransform(DpOrPxUtil.dip2px(getContext(), 10.0F), com.youth.banner.transform.CornerTransform.CornerType.ALL);
            requestOptions = new RequestOptions()
                    .transform(cornerTransform);
            Glide.with(getContext()).load(bannerBean.getImg()).apply(requestOptions).into(bg);
        } else {
            Glide.with(getContext()).load(bannerBean.getImg()).into(bg);
        }


        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return view;
    }
}
