/*
 * Shows one news item as a banner page with its title, source, time and image, and opens the
 * item's detail page when tapped. Callers build it through newInstance, which stores the news bean
 * in the fragment's arguments. onCreateView reads the bean back from those arguments to fill the
 * views and to build the click target.
 */
package com.project.huibinzang.ui.celebrity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.project.huibinzang.R;
import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;
import com.project.huibinzang.util.ActivityHelper;

public class CelebrityNewsBannerFragment extends Fragment {
    /**
     * Puts the bean in the arguments bundle rather than in a field, so the system can rebuild the
     * fragment with the same bean after it recreates it.
     */
    public static CelebrityNewsBannerFragment newInstance(CelebrityNewsBean bean) {
        CelebrityNewsBannerFragment fragment = new CelebrityNewsBannerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banner_news, container, false);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        TextView source = (TextView) view.findViewById(R.id.tv_source);
        TextView date = (TextView) view.findViewById(R.id.tv_date);
        ImageView image = (ImageView) view.findViewById(R.id.iv_image);

        // The key must match the one written in newInstance; a fragment created without
        // newInstance has no arguments, so this line fails before any view is filled.
        final CelebrityNewsBean newsBean = (CelebrityNewsBean) getArguments().get("KEY");
        title.setText(newsBean.getFrontPageTitle());
        source.setText(newsBean.getSource());
        date.setText(newsBean.getCreateTime());
        // Glide ties the image request to this fragment's context and loads the picture into the
        // ImageView asynchronously.
        Glide.with(getContext()).load(newsBean.getImageAddr()).into(image);

        // The whole banner view is the click target, not only the title or the image.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and detail URL come from the bean captured when the view was built, so a
                // tap always opens the item this page was created for.
                String id = newsBean.getFrontPageId();
                ActivityHelper.startWebViewActivity(getActivity(), newsBean.getDetailedURL(), id, "行业要闻", 6);
            }
        });

        return view;
    }
}
