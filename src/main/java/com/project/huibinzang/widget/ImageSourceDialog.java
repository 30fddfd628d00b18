package com.project.huibinzang.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.project.huibinzang.R;
import com.star.tool.widget.popup.base.BasePopup;

/**
 * Popup at the bottom of the screen asking where a picture comes from: the camera or the album.
 * The choice goes to the listener and closes the popup, as cancel does.
 */
public class ImageSourceDialog extends BasePopup implements View.OnClickListener {

    public interface ImageSourceListener {
        void onTakePhoto();

        void onPickPhoto();
    }

    private ImageSourceListener listener;

    public ImageSourceDialog(Context context) {
        super(context);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_image_source);
        view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        return view;
    }

    public void setImageSourceListener(ImageSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener == null) {
            return;
        }
        if (v.getId() == R.id.tv_take_photo) {
            listener.onTakePhoto();
        } else if (v.getId() == R.id.tv_album) {
            listener.onPickPhoto();
        }
    }
}
