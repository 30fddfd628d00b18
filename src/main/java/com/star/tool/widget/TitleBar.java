/*
 * Compound title bar: inflates a layout holding a title and two text-based buttons, then applies
 * sizes, colours and optional compound drawables read from XML attributes. After the attributes
 * are applied, initView turns on the default back button, which puts the back icon on the left
 * button and makes a click call onBackPressed on the hosting activity. It then sets a white
 * background from resources. Public setters change each part afterward; the size setters take sp,
 * while attribute sizes are already in pixels.
 */
package com.star.tool.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.star.tool.R;

public class TitleBar extends RelativeLayout {
    private Context context;
    private TextView titleView;
    private TextView leftButton;
    private TextView rightButton;
    // 默认值
    private int defaultTitleSize=18;
    private int defaultTextSize=16;

    private int defaultImgWidth=12;
    private int defaultImgHeight=24;
    /**
     * Resolved during field initialisation, which runs after the RelativeLayout constructor, so
     * resources are available.
     */
    private int defaultTextColor=getResources().getColor(R.color.titleColor);

    // 是否显示返回按钮，默认显示
    private boolean defaultBack=true;
    // 默认返回图标
    private int defaultBackIcon=R.drawable.icon_back;
    // 默认背景色
    private int backgroundColor=R.color.colorWhite;

    /**
     * Only this two-argument constructor is declared, so building the bar from code needs an
     * AttributeSet.
     */
    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(final Context context, AttributeSet attrs) {
        this.context = context;
        // Inflates into this layout itself, so layout_title_bar must contain the three views with
        // these ids.
        LayoutInflater.from(context).inflate(R.layout.layout_title_bar,this);
        titleView=findViewById(R.id.titleView);
        leftButton=findViewById(R.id.leftButton);
        rightButton=findViewById(R.id.rightButton);
        // Attribute dimensions come back in pixels; the defaults are dp values converted with
        // dpToPx.
        TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // title
        String titleText=array.getString(R.styleable.TitleBar_titleText);
        float titleSize = array.getDimension(R.styleable.TitleBar_titleSize,dpToPx(context,defaultTitleSize));
        int titleColor = array.getColor(R.styleable.TitleBar_titleColor,defaultTextColor);
        // leftButton
        String leftText = array.getString(R.styleable.TitleBar_leftText);
        float leftTextSize = array.getDimension(R.styleable.TitleBar_leftTextSize,dpToPx(context,defaultTextSize));
        int leftTextColor = array.getColor(R.styleable.TitleBar_leftTextColor,defaultTextColor);
        int leftImg = array.getResourceId(R.styleable.TitleBar_leftImg, 0);
        float leftImgWidth = array.getDimension(R.styleable.TitleBar_leftImgWidth, dpToPx(context, defaultImgWidth));
        float leftImgHeight = array.getDimension(R.styleable.TitleBar_leftImgHeight, dpToPx(context, defaultImgHeight));
        // rightButton
        String rightText = array.getString(R.styleable.TitleBar_rightText);
        float rightTextSize = array.getDimension(R.styleable.TitleBar_rightTextSize,dpToPx(context,defaultTextSize));
        int rightTextColor = array.getColor(R.styleable.TitleBar_rightTextColor,defaultTextColor);
        int rightImg = array.getResourceId(R.styleable.TitleBar_rightImg, 0);
        float rightImgWidth = array.getDimension(R.styleable.TitleBar_rightImgWidth, dpToPx(context, defaultImgWidth));
        float rightImgHeight = array.getDimension(R.styleable.TitleBar_rightImgHeight, dpToPx(context, defaultImgHeight));
        array.recycle();
        //设置属性
        titleView.setText(titleText);
        // Sizes are already pixels, so PX units avoid scaling them a second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize);
        titleView.setTextColor(titleColor);
        leftButton.setText(leftText);
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,leftTextSize);
        leftButton.setTextColor(leftTextColor);
        // Bounds must be set because setCompoundDrawables uses the drawable's current bounds; the
        // float sizes are truncated to ints.
        if(leftImg!=0) {
            Drawable drawable = getResources().getDrawable(leftImg);
            drawable.setBounds(0, 0, (int) leftImgWidth, (int) leftImgHeight);
            leftButton.setCompoundDrawables(drawable, null, null, null);
        }
        rightButton.setText(rightText);
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightTextSize);
        rightButton.setTextColor(rightTextColor);
        if(rightImg!=0) {
            Drawable drawable = getResources().getDrawable(rightImg);
            drawable.setBounds(0, 0, (int) rightImgWidth, (int) rightImgHeight);
            // The image goes in the left slot of the right button as well.
            rightButton.setCompoundDrawables(drawable, null, null, null);
        }
        // 显示默认返回
        setDefaultBack(defaultBack);
        // 设置背景颜色
        setBgColor(getResources().getColor(backgroundColor));
    }
    // dp 转 px
    private int dpToPx(Context context,float dp){
        // Adding 0.5 rounds to nearest before truncation: at density 1.75, 12 dp is 21.0 giving
        // 21, and 18 dp is 31.5 + 0.5 giving 32.
        float scaleDensity = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scaleDensity + 0.5f);
    }
    /**
     * Unwraps ContextWrapper layers because a view's context may wrap the activity. If none is an
     * Activity, falls back to the root view's context, and the cast throws ClassCastException when
     * that is not an Activity either.
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        Activity activity = (Activity) view.getRootView().getContext();
        return activity;
    }
    ///////////// title start /////////////
    public void setTitle(String title){
        titleView.setText(title);
    }
    /**
     * Takes sp, unlike the pixel sizes applied from attributes in initView.
     */
    public void setTitleSize(float size){
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }
    public void setTitleColor(int color){
        titleView.setTextColor(color);
    }
    ///////////// title end /////////////

    //////////// left button start /////////////
    public void setLeftText(String leftText){
        leftButton.setText(leftText);
    }
    public void setLeftTextSize(float size){
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }
    public void setLeftTextColor(int color){
        leftButton.setTextColor(color);
    }
    /**
     * Uses the default 12x24 dp bounds, not the leftImg width and height attributes; 0 removes the
     * drawable, and the click listener is left as it is.
     */
    public void setLeftImg(int leftImg){
        if(leftImg!=0){
            Drawable drawable=getResources().getDrawable(leftImg);
            drawable.setBounds(0,0,dpToPx(context,defaultImgWidth),dpToPx(context,defaultImgHeight));
            leftButton.setCompoundDrawables(drawable,null,null,null);
        }else{
            leftButton.setCompoundDrawables(null,null,null,null);
        }
    }
    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setLeftVisibility(int right){
        leftButton.setVisibility(right);
    }
    public void setLeftClickListener(OnClickListener listener){
        leftButton.setOnClickListener(listener);
    }
    //////////// left button end /////////////

    /**
     * 左按钮,默认为返回按钮
     */
    public void setDefaultBack(boolean isDefaultBack){
        // Enabling replaces the left drawable and listener; disabling clears both, including any
        // set earlier through setLeftImg or setLeftClickListener.
        defaultBack=isDefaultBack;
        if(defaultBack){
            Drawable drawable = getResources().getDrawable(defaultBackIcon);
            drawable.setBounds(0, 0, dpToPx(context, defaultImgWidth), dpToPx(context, defaultImgHeight));
            leftButton.setCompoundDrawables(drawable, null, null, null);
            // Finds the activity from the clicked view at click time, not when the listener is
            // created.
            setLeftClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //关闭当前页
                    getActivity(v).onBackPressed();
                }
            });
        }else{
            leftButton.setCompoundDrawables(null,null,null,null);
            // 清除点击监听
            setLeftClickListener(null);
        }
    }
    //////////// right button start /////////////
    public void setRightText(String rightText){
        rightButton.setText(rightText);
    }
    public void setRightTextSize(float size){
        rightButton.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }
    public void setRightTextColor(int color){
        rightButton.setTextColor(color);
    }
    /**
     * Same bounds and 0 handling as setLeftImg; the image is placed to the left of the right
     * button's text.
     */
    public void setRightImg(int rightImg){
        if(rightImg!=0){
            Drawable drawable=getResources().getDrawable(rightImg);
            drawable.setBounds(0,0,dpToPx(context,defaultImgWidth),dpToPx(context,defaultImgHeight));
            rightButton.setCompoundDrawables(drawable,null,null,null);
        }else{
            rightButton.setCompoundDrawables(null,null,null,null);
        }
    }
    public void setRightVisibility(int right){
        rightButton.setVisibility(right);
    }
    public void setRightClickListener(OnClickListener listener){
        rightButton.setOnClickListener(listener);
    }
    //////////// right button end /////////////

    public void setBgColor(int bgColor){
        setBackgroundColor(bgColor);
    }
}
