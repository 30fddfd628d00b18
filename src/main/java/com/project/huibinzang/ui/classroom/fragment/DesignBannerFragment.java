/*
 * Shows one design banner image and opens its content in ReplyWebViewActivity when tapped. The
 * banner bean goes into the fragment's arguments in newInstance, and onCreateView reads it back to
 * load the image and build the tap intent.
 */
package com.project.huibinzang.ui.classroom.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.classroom.ClassRoomCategoryDesignBean;
import com.project.huibinzang.ui.common.activity.ReplyWebViewActivity;

public class DesignBannerFragment extends Fragment {

    /**
     * Storing the bean in arguments rather than a field lets it survive the fragment being
     * recreated, which is why the bean must be Serializable.
     */
    public static DesignBannerFragment newInstance(ClassRoomCategoryDesignBean.DesignBannerListBean designBanners) {
        DesignBannerFragment designBannerFragment = new DesignBannerFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY", designBanners);
        designBannerFragment.setArguments(bundle);

        return designBannerFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_classroom_recommend, container, false);
        ImageView bannerImage = (ImageView) view.findViewById(R.id.iv_banner);

        // The fragment must have been created through newInstance, or there are no arguments to
        // read.
        final ClassRoomCategoryDesignBean.DesignBannerListBean bannerBean =
                (ClassRoomCategoryDesignBean.DesignBannerListBean) getArguments().get("KEY");

        // Glide loads the image from the bean's address into the banner view, tied to this
        // fragment's context.
        Glide.with(getContext()).load(bannerBean.getImageAddr()).into(bannerImage);

        // The listener is on the whole inflated view, so a tap anywhere on the banner opens it,
        // with the same data type extra, 2, that the trend list sends.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReplyWebViewActivity.class);
                intent.putExtra("key_content_id", bannerBean.getContentId());
                intent.putExtra("key_data_type", 2);
                startActivity(intent);
            }
        });

        return view;
    }
}
