/*
 * Shows a full-screen portrait preview from the back camera, takes a JPEG on request, and crops it
 * to the frame drawn by CameraTopRectView so the cropped image can go back to the caller. onCreate
 * and onResume open and configure the camera through initCamera, and surfaceCreated attaches the
 * preview once the surface exists; onPause, onDestroy and surfaceDestroyed release the camera. The
 * previewing flag decides what both text buttons do: while it is true, take captures and cancel
 * finishes; once a photo is shown, take returns a path in the "take_photo" extra with RESULT_OK
 * and cancel restarts the preview. Both buttons stay unclickable until a preview or a captured
 * image is ready.
 */
package com.project.huibinzang.ui.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cjt2325.cameralibrary.c.e_2;
import com.project.huibinzang.R;
import com.project.huibinzang.util.MyCamPara;
import com.project.huibinzang.widget.CameraTopRectView;

import java.io.IOException;
import java.util.List;

public class RectCameraActivity extends Activity implements SurfaceHolder.Callback, View.OnClickListener {
    private SurfaceView surfaceView = null;
    private SurfaceHolder surfaceHolder = null;
    private CameraTopRectView topRectView = null;
    /**
     * Null while no camera is held: before initCamera succeeds, when opening fails, and after
     * onPause, onDestroy or surfaceDestroyed has released it.
     */
    private Camera camera = null;
    /**
     * Fetched from the camera in initCamera, changed there and written back with setParameters;
     * findFocusMode reads the supported focus modes from it, so it must be set before that call.
     */
    private Camera.Parameters parameters;
    //判断预览状态
    private boolean previewing = false;
    private TextView takeText;
    private TextView cancelText;
    private RelativeLayout imgBox;
    private ImageView imageView;
    /**
     * Set by jpegCallback and read on the second press of take; it keeps the last capture until a
     * new capture replaces it.
     */
    private Bitmap croppedBitmap;// 截出来的图片

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉窗口标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_camera_activity);
        surfaceView = findViewById(R.id.sv_camera);
        surfaceView.setZOrderOnTop(false);
        surfaceHolder = surfaceView.getHolder();
        //为SurfaceView设置透明
        surfaceHolder.setFormat(PixelFormat.TRANSLUCENT);
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        topRectView = findViewById(R.id.top_view);
        takeText = findViewById(R.id.txt_take);
        cancelText = findViewById(R.id.txt_cancel);
        imgBox = findViewById(R.id.box_img);
        imageView = findViewById(R.id.img);
        takeText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        // Both buttons stay disabled until surfaceCreated has started the preview, so taps are
        // ignored before the camera is showing anything.
        takeText.setClickable(false);
        cancelText.setClickable(false);
        topRectView.draw(new Canvas());
        // Opening the camera here lets surfaceCreated attach the preview as soon as the surface is
        // ready.
        initCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause released the camera and set the field to null, so it has to be reopened and
        // reconfigured on return.
        if (camera == null) {
            initCamera();
            // If the surface outlived the pause, surfaceCreated will not be called again.
            if (surfaceHolder.getSurface().isValid()) {
                surfaceCreated(surfaceHolder);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (camera != null) {
            // The buttons are disabled along with the camera so they ignore taps until
            // surfaceCreated enables them again.
            previewing = false;
            takeText.setClickable(false);
            cancelText.setClickable(false);
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera only if onPause has not already done so.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    /**
     * surfaceChanged()
     *
     * @param holder SurfaceHolder
     * @param format int
     * @param width  int
     * @param height int
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * surfaceCreated
     *
     * @param holder SurfaceHolder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // A null camera means initCamera could not open one, and the buttons then stay
            // unclickable.
            if (camera == null) {
                return;
            }
            // While the captured image is shown, the preview stays stopped.
            if (imgBox.getVisibility() == View.VISIBLE) {
                takeText.setClickable(true);
                cancelText.setClickable(true);
                return;
            }
            // The preview is bound to this activity's holder and then started; previewing is set
            // only after startPreview returns, and an IOException leaves both buttons disabled.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            previewing = true;
            takeText.setClickable(true);
            cancelText.setClickable(true);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is stopped before the camera is released; after this onResume sees a null
        // camera and reopens it.
        if (camera != null) {
            //在surfaceview中关闭camera
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Passed to takePicture together with rawCallback; neither callback has a body.
     */
    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
        }
    };

    //拍摄的未压缩原数据的回调,可以为null
    Camera.PictureCallback rawCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

        }
    };

    //对jpg格式图像数据的回调,必须有的回调接口
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        // Turns the JPEG into the framed crop in four steps: decode, rotate 90 degrees to
        // portrait, scale to the overlay view's size, then cut out the overlay rectangle, so that
        // the rectangle's view coordinates index straight into the bitmap.
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // onClick disabled take before calling takePicture, and it is enabled again here; when
            // data is null nothing else changes and previewing stays true.
            takeText.setClickable(true);
            if (null != data) {
                Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
                System.out.println("========111111111111111");
                System.out.println("====bitmap.width:" + bmp.getWidth());
                System.out.println("====bitmap.height:" + bmp.getHeight());
                // The camera stops its preview after takePicture, so the flag is cleared and take
                // switches to its confirm label.
                previewing = false;
                takeText.setText("确定");
                Matrix matrix = new Matrix();
                //旋转bitmap
                matrix.setRotate(90, (float) bmp.getWidth() / 2, (float) bmp.getHeight() / 2);
                // Rotating by 90 swaps the sides: a 1920x1080 JPEG comes out as 1080x1920, which
                // matches the preview that setDisplayOrientation(90) turns to portrait.
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
                System.out.println("========2222222222222");
                System.out.println("====bitmap.width:" + bmp.getWidth());
                System.out.println("====bitmap.height:" + bmp.getHeight());

                // Scaling to the overlay view's width and height maps bitmap pixels one to one
                // onto view coordinates; for a 1080x1920 view the example above keeps its size,
                // while a 720x1280 view shrinks it to two thirds.
                bmp = Bitmap.createScaledBitmap(bmp, topRectView.getViewWidth(), topRectView.getViewHeight(), true);
                System.out.println("========3333333333333");
                System.out.println("====bitmap.width:" + bmp.getWidth());
                System.out.println("====bitmap.height:" + bmp.getHeight());
                System.out.println("====left:" + topRectView.getRectLeft());
                System.out.println("====right:" + topRectView.getRectRight());
                System.out.println("====top:" + topRectView.getRectTop());
                System.out.println("====bottom:" + topRectView.getRectBottom());
                System.out.println("====x:" + topRectView.getRectLeft());
                System.out.println("====y:" + topRectView.getRectTop());
                System.out.println("====width:" + (topRectView.getRectRight() - topRectView.getRectLeft()));
                System.out.println("====height:" + (topRectView.getRectBottom() - topRectView.getRectTop()));

                System.out.println("========44444444444444");
                System.out.println("====bitmap.width:" + bmp.getWidth());
                System.out.println("====bitmap.height:" + bmp.getHeight());

                //裁剪出取景框内的区域
                croppedBitmap = Bitmap.createBitmap(bmp, topRectView.getRectLeft(), topRectView.getRectTop(), topRectView.getRectRight() - topRectView.getRectLeft(), topRectView.getRectBottom() - topRectView.getRectTop());
                // With left 100, top 300, right 980 and bottom 900, the crop is 880x600. While the
                // box is visible, surfaceCreated keeps the preview stopped if the surface is
                // rebuilt.
                imgBox.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(croppedBitmap);
            }
        }
    };

    //执行初始化相机
    public void initCamera() {
        //打开相机
        if (camera == null) {
            // openCamera returns null when there is no back camera or opening throws, and that
            // case falls through to the toast below.
            camera = openCamera();
        }
        if (camera != null) {
            parameters = camera.getParameters();
            parameters.setPictureFormat(ImageFormat.JPEG);
            //自动聚焦模式
            if (findFocusMode() != null) {
                // findFocusMode is queried twice; a null result leaves the camera's default focus
                // mode in place.
                parameters.setFocusMode(findFocusMode());
            }

            //设置照片大小
            Point point = getScreenSize(this);
            // Screen height is passed before width to choose the preview size, and the picture
            // size is then picked using the preview width and height just chosen.
            Camera.Size previewSize = MyCamPara.getInstance().getPreviewSize(parameters.getSupportedPreviewSizes(), point.y, point.x);
            Camera.Size pictureSize = MyCamPara.getInstance().getPictureSize(parameters.getSupportedPictureSizes(), previewSize.width, previewSize.height);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);

            System.out.println("===previewSize.width:" + previewSize.width + "previewSize.height:" + previewSize.height);
            System.out.println("===pictureSize.width:" + pictureSize.width + "pictureSize.height:" + pictureSize.height);
            //默认竖屏，摄像头也竖屏
            camera.setDisplayOrientation(90);
            // The 90-degree display rotation and the parameters are applied before any preview
            // starts; surfaceCreated starts the preview later.
            camera.setParameters(parameters);
        } else {
            Toast.makeText(this, "相机错误！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View view) {
        if (null == view) {
            return;
        }
        switch (view.getId()) {
            case R.id.txt_cancel:
                // While previewing, cancel leaves the screen. With a captured image shown, it
                // discards the image and restarts the preview, reopening the camera first if
                // onPause released it.
                if (previewing) {
                    finish();
                } else {
                    if (camera == null) {
                        initCamera();
                    }
                    imgBox.setVisibility(View.GONE);
                    try {
                        camera.setPreviewDisplay(surfaceHolder); //通过surfaceview显示取景画面
                        camera.startPreview(); //开始预览
                        previewing = true;
                        takeText.setText("拍照");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.txt_take:
                // The first tap captures and disables take until jpegCallback runs. The second
                // tap, with a photo shown, passes "hbz" and croppedBitmap to e_2.a and returns the
                // string it gives as the "take_photo" extra with RESULT_OK.
                if (previewing) {
                    takeText.setClickable(false);
                    camera.takePicture(shutterCallback, rawCallback, jpegCallback);
                } else {
                    String path = e_2.a("hbz", croppedBitmap);
                    Intent intent = new Intent();
                    intent.putExtra("take_photo", path);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 自动获取焦点模式
     *
     * @return String
     */
    private String findFocusMode() {
        String focusMode = null;
        List<String> modes = parameters.getSupportedFocusModes();
        // Continuous picture focus is preferred, then auto focus; null is returned if neither is
        // supported.
        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        } else if (modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            focusMode = Camera.Parameters.FOCUS_MODE_AUTO;
        }
        return focusMode;
    }

    /**
     * @return Camera
     */
    public Camera openCamera() {
        Camera camera = null;
        try {
            // findBackCameraId is called twice, and -1 means there is no camera feature or no
            // back-facing camera. Any exception from Camera.open is logged and null is returned.
            if (findBackCameraId() < 0) {
                return null;
            }
            camera = Camera.open(findBackCameraId());
        } catch (Exception e) {
            Log.e("getCameraInstance", e.toString());
        }
        return camera;
    }

    /**
     * findBackCameraId
     *
     * @return int
     */
    private int findBackCameraId() {
        if (!hasCameraFeature(this)) {
            return -1;
        }
        int cameraId = -1;
        //Search for the back facing camera
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Each back-facing match overwrites cameraId, so with several back cameras the highest
        // index wins; with none the result stays -1.
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
            }
        }
        return cameraId;
    }

    /**
     * hasCameraFeature
     *
     * @param context Context
     * @return boolean
     */
    private boolean hasCameraFeature(Context context) {
        //check if the device has camera
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
            return false;
        }
        return true;
    }


    /**
     * 获取屏幕的宽高
     *
     * @param context Context
     * @return Point
     */
    public static Point getScreenSize(Context context) {
        {
            // x holds the width and y the height, taken from the current display metrics in
            // pixels.
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            final int screenWidth = dm.widthPixels;
            final int screenHeight = dm.heightPixels;
            System.out.println("====Screen---Width = " + screenWidth + " Height = " + screenHeight + " densityDpi = " + dm.densityDpi);
            return new Point(screenWidth, screenHeight);
        }
    }
}
