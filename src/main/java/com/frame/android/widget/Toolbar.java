/*
 * Builds a title bar in code: styled attributes are read into fields first, then init creates a
 * centred title, a left image and left text, a transparent touch area on the left, and a right
 * text view with an optional leading drawable. Colours and images are kept as resource IDs and
 * turned into real values through ContextCompat each time a view is styled. A click on the left
 * area finishes the host Activity while isBack is true and otherwise goes to the left listener. A
 * click on the right text finishes the Activity while isHome is true and otherwise goes to the
 * right listener.
 */
package com.frame.android.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.frame.android.R;
import com.frame.android.utils.InputMethodUtils;

/**
 * 标题栏
 */
public class Toolbar extends RelativeLayout {

    /**
     * These defaults stay in effect for any attribute the layout does not set, since getAttr only
     * overwrites a field when its attribute has a value.
     */
    private String title = "";       // 默认标题
    private String leftText = "" ;   // 默认左侧文字
    private String rightText = "";   // 默认右侧文字
    private int leftDrawable = R.drawable.back_icon;   // 左侧默认返回图片
    private int rightDrawable = android.R.color.transparent;   // 右侧默认没有图片
    /**
     * The colour fields hold color resource IDs, not colour values; they are resolved with
     * ContextCompat.getColor when applied, so the colour setters must be given resource IDs as
     * well.
     */
    private int titleColor = R.color.white;   // 标题的颜色
    private int leftTextColor = R.color.text_color;  // 左侧文字的颜色
    private int rightTextColor = R.color.white;  // 右侧文字的颜色
    private int backgroundColor = android.R.color.transparent;  // 颜色默认透明

    /**
     * Read at click time rather than at construction, so calling setBack or setHome later changes
     * what the next click does.
     */
    private boolean isBack = true;   // 默认是关闭页面
    private boolean isHome = false;  // 默认不是主页

    private TextView tvLeft ;    // 左侧文字
    private TextView tvTitle;   // 标题
    private TextView tvRight;  // 右侧图片或者文字
    private ImageView ivLeft ;
    /**
     * Empty, text-less view used only as the left touch target; it is added after ivLeft and
     * tvLeft, so it lies above them and receives their touches.
     */
    private TextView BackLeft ;

    /**
     * A null listener makes the matching side do nothing on click when it is not in back or home
     * mode.
     */
    private View.OnClickListener leftListener = null;
    private View.OnClickListener rightListener = null;


    public Toolbar(Context context) {
        this(context, null);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getAttr must run before init, because init builds every child view from the fields that
     * getAttr fills.
     */
    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        getAttr(context, attrs);

        init();
    }

    /**
     * 获取属性
     * @param context
     * @param attrs
     */
    private void getAttr(Context context, AttributeSet attrs){
        // Only attributes that carry a value are visited by the index loop, so unset attributes
        // keep their field defaults.
        TypedArray array = context.obtainStyledAttributes(attrs , R.styleable.Toolbar);
        int count = array.getIndexCount();
        for(int i = 0 ; i < count ; i ++){
            int attr = array.getIndex(i);
            if(attr == R.styleable.Toolbar_title){
                title = array.getString(attr) ;
            }
            else if(attr == R.styleable.Toolbar_isBack){
                // The false default only applies if the value cannot be read; a present attribute
                // sets the flag directly.
                isBack = array.getBoolean(attr , false) ;
            }else if(attr == R.styleable.Toolbar_isHome){
                isHome = array.getBoolean(attr , false) ;
            }
            else if(attr == R.styleable.Toolbar_leftText){
                leftText = array.getString(attr) ;
            }else if(attr == R.styleable.Toolbar_leftImage){
                leftDrawable = array.getResourceId(attr , R.drawable.back_icon) ;
            }else if(attr == R.styleable.Toolbar_rightText){
                rightText = array.getString(attr) ;
            }else if(attr == R.styleable.Toolbar_rightImage){
                rightDrawable = array.getResourceId(attr , android.R.color.transparent) ;
            }else if(attr == R.styleable.Toolbar_titleColor){
                titleColor = array.getResourceId(attr , R.color.white);
            }else if(attr == R.styleable.Toolbar_leftTextColor){
                leftTextColor = array.getResourceId(attr , R.color.gray) ;
            }else if(attr == R.styleable.Toolbar_rightTextColor){
                rightTextColor = array.getResourceId(attr , R.color.gray);
            }else if(attr == R.styleable.Toolbar_backgroundColor){
                backgroundColor = array.getResourceId(attr , android.R.color.transparent);
            }
        }

        // The TypedArray is returned to the pool here and must not be touched after this call.
        array.recycle();
    }

    /**
     * 初始化
     */
    private void init(){
        // The 24 is in raw pixels, so the side inset does not scale with screen density.
        setPadding(24 , 0 , 24 , 0);
        setBackgroundResource(backgroundColor);

        // Children are added in this order, title, left views, then right view, and that order
        // decides which view draws and takes touches on top where they overlap.
        initTitle();
        initLeft();
        initRight();

        // Must come after the init calls above, since it sets listeners on BackLeft and tvRight,
        // which are null until then.
        initListener();
    }

    private void initListener() {

        BackLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isBack){
                    // The keyboard is hidden before finishing; both casts require the context to
                    // be an Activity, otherwise they throw ClassCastException.
                    InputMethodUtils.hide((Activity)getContext());
                    ((Activity)getContext()).finish();
                }else{
                    if(leftListener != null){
                        leftListener.onClick(v);
                    }
                }
            }
        });

        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In home mode the right control closes the page instead of calling rightListener.
                if(isHome){
                    ((Activity)getContext()).finish();
                }else{
                    if(rightListener != null){
                        rightListener.onClick(v);
                    }
                }
            }
        });
    }

    private void initRight() {
        // Right view is pinned to the parent's right edge and centred vertically.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT) ;
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        tvRight = new TextView(getContext()) ;
        tvRight.setLayoutParams(params);
        tvRight.setText(rightText);
        tvRight.setTextSize(16);
        tvRight.setTextColor(ContextCompat.getColor(getContext() , rightTextColor));
        tvRight.setGravity(Gravity.CENTER);
        // The drawable is placed to the left of the right text; with the default transparent
        // colour resource it shows nothing.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext() ,rightDrawable)  , null , null , null);
        addView(tvRight);
    }


    private void initLeft() {
        // ivLeft and tvLeft share these params, so both sit at the left edge centred vertically
        // and overlap, with the text drawn over the image.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT) ;
        params.addRule(RelativeLayout.CENTER_VERTICAL);

        ivLeft = new ImageView(getContext());
        ivLeft.setLayoutParams(params);
        ivLeft.setImageResource(R.mipmap.ic_launcher);
        // leftDrawable is the image that ends up shown, back_icon unless the leftImage attribute
        // changes it.
        ivLeft.setImageResource(leftDrawable);
        addView(ivLeft);


        tvLeft = new TextView(getContext()) ;
        tvLeft.setLayoutParams(params);
        tvLeft.setText(leftText);
        tvLeft.setTextColor(ContextCompat.getColor(getContext() , leftTextColor));
        addView(tvLeft);

        // 100 pixels wide and full height; with no alignment rules it sits at the left edge,
        // covering the left image and text.
        LayoutParams p = new LayoutParams(100 , LayoutParams.MATCH_PARENT);
        BackLeft = new TextView(getContext()) ;
        BackLeft.setLayoutParams(p);
        addView(BackLeft) ;
    }


    /**
     * 标题
     */
    private void initTitle(){
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT) ;
        params.addRule(CENTER_IN_PARENT);

        tvTitle = new TextView(getContext()) ;
        tvTitle.setLayoutParams(params);
        tvTitle.setText(title);
        tvTitle.setTextSize(18);
        tvTitle.setTextColor(ContextCompat.getColor(getContext() , titleColor));
        addView(tvTitle);

    }

    public String getTitle(){
        return title;
    }

    /**
     * Only the image is hidden; the BackLeft touch area stays in place and still reacts to clicks.
     */
    public void setLeftImGone(){
         ivLeft.setVisibility(GONE);
    }
    /**
     * Updates both the stored field and the shown TextView, so getTitle stays in step with the
     * screen.
     */
    public void setTitle(String title){
        this.title = title ;
        tvTitle.setText(title);
    }


    public String getLeftText() {
        return leftText;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        tvLeft.setText(leftText);
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        tvRight.setText(rightText);
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * Expects a color resource ID, since it is passed to ContextCompat.getColor.
     */
    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        tvTitle.setTextColor(ContextCompat.getColor(getContext() , titleColor));
    }

    public int getLeftTextColor() {
        return leftTextColor;
    }

    public void setLeftTextColor(int leftTextColor) {
        this.leftTextColor = leftTextColor;
        tvLeft.setTextColor(ContextCompat.getColor(getContext() , leftTextColor));
    }

    public int getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        tvRight.setTextColor(ContextCompat.getColor(getContext() , rightTextColor));
    }

    /**
     * Called only while isBack is false.
     */
    public void setLeftListener(OnClickListener leftListener) {
        this.leftListener = leftListener;
    }

    /**
     * Called only while isHome is false.
     */
    public void setRightListener(OnClickListener rightListener) {
        this.rightListener = rightListener;
    }

    public boolean isBack() {
        return isBack;
    }

    public void setBack(boolean back) {
        isBack = back;
    }

    public boolean isHome() {
        return isHome;
    }

    public void setHome(boolean home) {
        isHome = home;
    }
}
