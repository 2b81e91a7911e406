/*
 * A title bar that builds its own children in code: a centered title, a left icon with text beside
 * it, and up to three right icons. The three-argument constructor first reads XML attributes into
 * fields. initView then creates each child from those fields, so the fields must be filled before
 * the children exist. Each child's click goes to an internal listener. That listener either
 * performs a built-in activity action, chosen by the isBack and isHome flags, or forwards to a
 * listener the caller set. The setters used after construction update both the field and the
 * matching child view.
 */
package com.melbelia.veterantravel.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.veterantravel.R;

//自定义顶部布局
public class CustomTopBar extends RelativeLayout {
    private String title = "";//标题名字
    private String leftText = "";//左边的文字
    private int leftImage = R.drawable.back_icon;//左边的图片
    /**
     * Field initializers run after the RelativeLayout constructor returns, so getContext() is
     * already set here. A transparent drawable is the default when the XML gives no image, and
     * getAttr may replace it.
     */
    private Drawable rightImage1 = ContextCompat.getDrawable(getContext(), android.R.color.transparent);//右边的图片1
    private Drawable rightImage2 = ContextCompat.getDrawable(getContext(), android.R.color.transparent);//右边的图片2
    private Drawable rightImage3 = ContextCompat.getDrawable(getContext(), android.R.color.transparent);//右边的图片3
    /**
     * Defaults to true, so a left-icon tap goes back and leftClick1 is reached only when the XML
     * sets this flag to false. No setter changes it later.
     */
    private boolean isBack = true;//是否设置点击返回
    /**
     * When true, all three right icons finish the activity, and their forwarded listeners are
     * never called.
     */
    private boolean isHome = false;//是否设置点击主页
    /**
     * Holds a color resource ID, not a color value. It is resolved with ContextCompat.getColor
     * when applied.
     */
    private int titleColor = R.color.white;//标题颜色
    private int backgroundColor = android.R.color.transparent;//背景颜色
    /**
     * No attribute index fills this field, so the left text always uses this default color
     * resource.
     */
    private int leftTextColor = R.color.c333333;//左文字颜色
    private TextView tvTitle;
    private TextView tvLeft;
    private ImageView ivLeft;
    private ImageView ivRight;
    private ImageView ivRight2;
    private ImageView ivRight3;

    /**
     * Caller-supplied listeners. The internal listeners below forward to them and skip the call
     * when they are null, so an unset slot does nothing on tap.
     */
    OnClickListener leftClick1;
    OnClickListener leftClick2;
    OnClickListener rightClick1;
    OnClickListener rightClick2;
    OnClickListener rightClick3;

    public void setLeftClick(OnClickListener onClickListener) {
        this.leftClick1 = onClickListener;
    }

    public void setLeft2Click(OnClickListener onClickListener) {
        this.leftClick2 = onClickListener;
    }

    public void setRightClick1(OnClickListener onClickListener) {
        this.rightClick1 = onClickListener;
    }

    public void setRightClick2(OnClickListener onClickListener) {
        this.rightClick2 = onClickListener;
    }

    /**
     * Attached to the left icon. The cast needs the bar to be inflated with an Activity context;
     * otherwise it throws ClassCastException when tapped while isBack is true.
     */
    OnClickListener leftClickListener1 = new OnClickListener() {

        @Override
        public void onClick(View view) {
            if (isBack)
                ((Activity) getContext()).onBackPressed();
            else if (leftClick1 != null)
                leftClick1.onClick(view);
        }
    };

    /**
     * Attached to the left text. It only forwards and has no built-in action.
     */
    OnClickListener leftClickListener2 = new OnClickListener() {

        @Override
        public void onClick(View view) {
            if (leftClick2 != null)
                leftClick2.onClick(view);
        }
    };

    /**
     * Attached to the first right icon. isHome is checked before the caller's listener is
     * considered.
     */
    OnClickListener rightClickListener1 = new OnClickListener() {

        @Override
        public void onClick(View view) {
            if (isHome)
                ((Activity) getContext()).finish();
            else if (rightClick1 != null)
                rightClick1.onClick(view);
        }
    };

    /**
     * Same rule as rightClickListener1, applied to the second right icon.
     */
    OnClickListener rightClickListener2 = new OnClickListener() {

        @Override
        public void onClick(View view) {
            if (isHome)
                ((Activity) getContext()).finish();
            else if (rightClick2 != null)
                rightClick2.onClick(view);
        }
    };

    /**
     * Same rule again, applied to the third right icon.
     */
    OnClickListener rightClickListener3 = new OnClickListener() {

        @Override
        public void onClick(View view) {
            if (isHome)
                ((Activity) getContext()).finish();
            else if (rightClick3 != null)
                rightClick3.onClick(view);
        }
    };

    public OnClickListener getRightClick3() {
        return rightClick3;
    }

    public void setRightClick3(OnClickListener rightClick) {
        this.rightClick3 = rightClick;
    }

    public CustomTopBar(Context context) {
        this(context, null);
    }

    public CustomTopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * getAttr must run before initView, because initView reads the title, images, flags and colors
     * to build the children. In the other order the children would show only the defaults.
     */
    public CustomTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttr(context, attrs);
        initView();
    }

    //获取xml里面定义的属性
    private void getAttr(Context context, AttributeSet attrs) {
        // Only indices that carry a value are visited, so any attribute left out keeps its field
        // default.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTopBar);
        // Each index is a position in the CustomTopBar styleable array, and the branches match
        // those positions directly. Reordering that styleable would shift which field each value
        // lands in.
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            if (attr == 8) {
                title = array.getString(attr);
            } else if (attr == 1) {
                isBack = array.getBoolean(attr, false);
            } else if (attr == 2) {
                isHome = array.getBoolean(attr, false);
            } else if (attr == 3) {
                // The left image is kept as a resource ID and applied with setImageResource, while
                // the right images are read as Drawables.
                leftImage = array.getResourceId(attr, R.drawable.back_icon);

            } else if (attr == 4) {
                leftText = array.getString(attr);
            } else if (attr == 5) {
                rightImage1 = array.getDrawable(attr);//得到对应的图片（当然也可以使用ID值得到：先array.getResourceId()得到ID，然后使用ContextCompat得到Drawable）
            } else if (attr == 6) {
                rightImage2 = array.getDrawable(attr);
            } else if (attr == 7) {
                rightImage3 = array.getDrawable(attr);
            } else if (attr == 9) {
                //保存的是颜色资源ID，使用时再通过ContextCompat取颜色
                titleColor = array.getResourceId(attr, R.color.white);
            } else if (attr == 0) {
                backgroundColor = array.getResourceId(attr, android.R.color.transparent);
            }
        }
        // Every read from the TypedArray happens before this recycle, and none may follow it.
        array.recycle();
    }

    private void initView() {
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
        // setPadding takes pixels, so the whole bar gets 24 px on the left and right and none on
        // the top and bottom.
        setPadding(24, 0, 24, 0);
        initTitle();
        initLeft();
        initRight();
    }

    //初始化标题控件
    private void initTitle() {
        ViewGroup.LayoutParams vParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) vParams).addRule(CENTER_IN_PARENT);
        tvTitle = new TextView(getContext());
        tvTitle.setText(title);
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
        tvTitle.setLayoutParams(vParams);
        // setTextSize with a bare float uses scaled pixels, so the title is 18 sp.
        tvTitle.setTextSize(18.0f);
        addView(tvTitle);
    }

    //初始化左边控件
    private void initLeft() {
        //图标左边
        ViewGroup.LayoutParams vParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) vParams).addRule(CENTER_VERTICAL);
        ivLeft = new ImageView(getContext());
        ivLeft.setImageResource(leftImage);
        ivLeft.setLayoutParams(vParams);
        // ID 1 lets tvLeft be placed RIGHT_OF this icon. It must be set before the text's rule
        // reads ivLeft.getId().
        ivLeft.setId(1);
        addView(ivLeft);
        ivLeft.setOnClickListener(leftClickListener1);

        //文字右边
        vParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) vParams).addRule(CENTER_VERTICAL);
        ((LayoutParams) vParams).addRule(RelativeLayout.RIGHT_OF, ivLeft.getId());
        tvLeft = new TextView(getContext());
        tvLeft.setLayoutParams(vParams);
        tvLeft.setText(leftText);
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), leftTextColor));
        // 20 px of left padding separates the text from the icon.
        tvLeft.setPadding(20, 0, 0, 0);
        addView(tvLeft);
        tvLeft.setOnClickListener(leftClickListener2);
    }

    //初始化右边控件
    private void initRight() {
        ViewGroup.LayoutParams vParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) vParams).addRule(CENTER_VERTICAL);
        ((LayoutParams) vParams).addRule(ALIGN_PARENT_RIGHT);
        ivRight = new ImageView(getContext());
        ivRight.setImageDrawable(rightImage1);
        ivRight.setLayoutParams(vParams);
        // ID 2 is what ivRight2's LEFT_OF rule refers to. It differs from ivLeft's ID 1, so the
        // two rules resolve to different anchors.
        ivRight.setId(2);
        addView(ivRight);
        ivRight.setOnClickListener(rightClickListener1);

        //右边第二个图标
        vParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) vParams).addRule(CENTER_VERTICAL);
        ((LayoutParams) vParams).addRule(RelativeLayout.LEFT_OF, ivRight.getId());
        ivRight2 = new ImageView(getContext());
        ivRight2.setImageDrawable(rightImage2);
        ivRight2.setLayoutParams(vParams);
        // The 36 px right padding leaves a gap between this icon and ivRight.
        ivRight2.setPadding(0, 0, 36, 0);
        addView(ivRight2);
        ivRight2.setOnClickListener(rightClickListener2);

        //右边第三个图标
        vParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) vParams).addRule(CENTER_VERTICAL);
        ((LayoutParams) vParams).addRule(ALIGN_PARENT_RIGHT);
        ((LayoutParams) vParams).setMargins(0, 0, 155, 0);
        // The third icon is not chained LEFT_OF ivRight2. It is aligned to the parent's right edge
        // with a fixed 155 px right margin, so its position depends on that number and not on the
        // other icons' widths.
        ivRight3 = new ImageView(getContext());
        ivRight3.setImageDrawable(rightImage3);
        ivRight3.setLayoutParams(vParams);
        addView(ivRight3);
        ivRight3.setOnClickListener(rightClickListener3);
    }

    //获取标题
    public String getTitle() {
        return title;
    }

    //设置标题
    public void setTitle(String title) {
        // tvTitle is created in the constructor, so this works any time after construction.
        this.title = title;
        tvTitle.setText(title);
    }

    //获取标题颜色
    public int getTitleColor() {
        return titleColor;
    }

    //设置标题颜色
    public void setTitleColor(int titleColor) {
        // Expects a color resource ID such as R.color.white, not an ARGB value, and resolves it
        // again here.
        this.titleColor = titleColor;
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), titleColor));
    }

    public int getLeftImage() {
        return leftImage;
    }

    //设置左边图标
    public void setLeftImage(int leftImage) {
        // Takes a drawable resource ID and swaps the icon at once. The back and click behavior is
        // unchanged.
        this.leftImage = leftImage;
        ivLeft.setImageResource(leftImage);
    }

    //获取左边文字
    public String getLeftText() {
        return leftText;
    }

    //设置左边文字
    public void setLeftText(String leftText) {
        this.leftText = leftText;
        tvLeft.setText(this.leftText);
    }
}
