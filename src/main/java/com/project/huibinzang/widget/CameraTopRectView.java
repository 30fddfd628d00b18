/*
 * Draws a scan-frame overlay for aligning a card or picture in front of the camera. Four red
 * corner brackets mark the frame, and a white hint line sits just above it. The constructor works
 * out every coordinate once, in screen pixels, and keeps them in fields. onDraw and the getters
 * only read those fields, so the frame does not follow later changes to the view's size.
 */
package com.project.huibinzang.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * 顶部，带有提示信息的自定义View
 */
public class CameraTopRectView extends View {
	private int screenWidth;
	private int screenHeight;
	private int viewWidth;
	private int viewHeight;
	private int rectWidth;
	private int rectHeight;
	private int cornerLength;
	private int rectTop,rectLeft,rectBottom,rectRight;
	
	private Rect rect;

	private Paint linePaint;
	private Paint textPaint;

	private int textBaseline;

	public CameraTopRectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// The context must be an Activity, because it is cast to one here; any other Context
		// throws ClassCastException during inflation.
		screenWidth = getScreenWidth((Activity) context);
		screenHeight = getScreenHeight((Activity) context);
		// dp2px of 0 rounds to 0, so viewHeight equals screenHeight.
		viewHeight = screenHeight - CameraTopRectView.dp2px((Activity) context,0);
		viewWidth = screenWidth;

        // This leaves 20 dp on each side. At 1080 px wide and density 3, rectWidth = 1080 - 120 =
        // 960.
        rectWidth = viewWidth - dp2px(context, 40);
        /*
                长
        85.6---54
           rectWidth--rectWidth * 54/85.6
         */
        rectHeight = (int) (rectWidth * 54 / 85.6);
        // The frame is centred. For 960x605 on a 1080x1920 screen, top = 657 and left = 60.
        rectTop = (viewHeight - rectHeight) / 2;
		rectLeft = (viewWidth - rectWidth) / 2;
        rectBottom = rectTop + rectHeight;
        rectRight = rectLeft + rectWidth;

        // Each corner bracket arm is an eighth of the screen width, for example 1080 / 8 = 135 px.
        cornerLength = screenWidth / 8;

		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.rgb(221, 66, 47));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(5);

		linePaint.setAlpha(255);
		
		textPaint = new Paint();
		textPaint.setAntiAlias(true);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setStrokeWidth(3);
		textPaint.setTextSize(dp2px((Activity)context,16));

        // The hint band is 70 px tall and ends 10 px above the frame's top edge.
        rect = new Rect(rectLeft, rectTop - 80, rectRight, rectTop - 10);

        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // fontMetrics.top is negative. This puts the text's top-to-bottom extent in the middle of
        // the band and turns that into a baseline y for drawText.
        textBaseline = rect.top + (rect.bottom - rect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;

		// With CENTER alignment, the x given to drawText is the horizontal middle of the text, so
		// rect.centerX() centres it.
		textPaint.setTextAlign(Paint.Align.CENTER);

	}

    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 提示文字
        textPaint.setColor(0x00000000);
        canvas.drawRect(rect,textPaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText("将认证图片置于此区域，并对齐扫描框边缘", rect.centerX(), textBaseline, textPaint);
        // 绘制边框 四个角：上边
        canvas.drawLine(rectLeft, rectTop, rectLeft + cornerLength, rectTop, linePaint);
        canvas.drawLine(rectRight - cornerLength, rectTop, rectRight, rectTop, linePaint);

        canvas.drawLine(rectLeft, rectTop, rectLeft, rectTop + cornerLength, linePaint);
        canvas.drawLine(rectRight, rectTop, rectRight, rectTop + cornerLength, linePaint);
        // 四个角：下边
        canvas.drawLine(rectLeft, rectBottom, rectLeft + cornerLength, rectBottom, linePaint);
        canvas.drawLine(rectRight - cornerLength, rectBottom, rectRight, rectBottom, linePaint);

        canvas.drawLine(rectLeft, rectBottom - cornerLength, rectLeft, rectBottom, linePaint);
        canvas.drawLine(rectRight, rectBottom - cornerLength, rectRight, rectBottom, linePaint);
    }

    public int getRectLeft() {
        return rectLeft;
    }

    public int getRectTop() {
        return rectTop;
    }

    public int getRectRight() {
        return rectRight;
    }

    public int getRectBottom() {
        return rectBottom;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getRectWidth() {
        return rectWidth;
    }

    public int getRectHeght() {
        return rectHeight;
    }

    /**
	 * dp转px
	 * 
	 * @param context
	 * @param dipValue
	 * @return
	 */
	public static int dp2px(Context context,float dipValue) {
		// The 0.5 makes the int cast round to nearest for positive input. For example, 16 dp at
		// density 2.75 gives 44.0 + 0.5, which becomes 44.
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 获取屏幕宽度
	 * 
	 * @param activity
	 * @return
	 */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * 获取屏幕高度
	 * 
	 * @param activity
	 * @return
	 */
	public static int getScreenHeight(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.heightPixels;
	}


}
