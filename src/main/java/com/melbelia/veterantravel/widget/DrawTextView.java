/*
 * A read-only row with a label on the left, a right-aligned value with a trailing icon, and a thin
 * bottom line. XML attributes are read into fields, then init builds the children from them. The
 * getters return the stored strings, which change only through the setters, and each setter
 * updates both the field and its view.
 */
package com.melbelia.veterantravel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.veterantravel.R;

public class DrawTextView extends RelativeLayout {
    private String leftText = "";
    private String rightText = "";
    private int rightDrawable = R.drawable.zjzc_xuanze_icon;
    private int leftTextColor = R.color.text_color2;
    private int rightTextColor = R.color.text_color1;
    private int backgroundColor = R.color.white;
    private int bottomColor = R.color.comm_cutline;

    private TextView tvLeft;
    private TextView tvRight;
    private ImageView ivBottom;

    /**
     * Only this constructor skips getAttr, so the children are built with the default values.
     */
    public DrawTextView(Context context) {
        super(context);
        init();
    }

    public DrawTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttr(context, attrs);
        init();
    }

    private void getAttr(Context context, AttributeSet attrs) {
        // Indices here follow the DrawTextView styleable, which orders its entries differently
        // from DrawEditView's. Index 4 is the drawable and 5 is the right text, so the branches of
        // the two views do not line up.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawTextView);
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            if (attr == 2) {
                leftText = array.getString(attr);
            } else if (attr == 3) {
                leftTextColor = array.getResourceId(attr, R.color.text_color2);
            } else if (attr == 5) {
                rightText = array.getString(attr);
            } else if (attr == 6) {
                rightTextColor = array.getResourceId(attr, R.color.text_color1);
            } else if (attr == 4) {
                rightDrawable = array.getResourceId(attr, android.R.color.transparent);
            } else if (attr == 0) {
                backgroundColor = array.getResourceId(attr, R.color.white);
            } else if (attr == 1) {
                bottomColor = array.getResourceId(attr, R.color.white);
            }
        }
        array.recycle();
    }

    private void init() {
        setPadding(30, 0, 30, 0);
        // Applied as a background resource, so any color or drawable resource is accepted.
        setBackgroundResource(backgroundColor);
        initLayout();
        initBottom();
    }

    //初始化控件
    private void initLayout() {
        ViewGroup.LayoutParams viewGroup = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) viewGroup).addRule(CENTER_VERTICAL);
        tvLeft = new TextView(getContext());
        tvLeft.setLayoutParams(viewGroup);
        tvLeft.setText(leftText);
        tvLeft.setTextSize(16.0f);
        // ID 1 anchors tvRight's RIGHT_OF rule.
        tvLeft.setId(1);
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), leftTextColor));
        addView(tvLeft);

        // tvRight wraps its content and hugs the right edge. RIGHT_OF keeps long text from running
        // over the label.
        viewGroup = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) viewGroup).addRule(CENTER_VERTICAL);
        ((LayoutParams) viewGroup).addRule(ALIGN_PARENT_RIGHT);
        ((LayoutParams) viewGroup).addRule(RelativeLayout.RIGHT_OF, tvLeft.getId());
        tvRight = new TextView(getContext());
        tvRight.setLayoutParams(viewGroup);
        tvRight.setText(rightText);
        tvRight.setTextSize(16.0f);
        // setLines(1) then setMaxLines(2) leaves a minimum of one line and a maximum of two.
        tvRight.setLines(1);
        tvRight.setMaxLines(2);
        tvRight.setTextColor(ContextCompat.getColor(getContext(), rightTextColor));
        tvRight.setGravity(Gravity.RIGHT);
        // The icon is drawn at its intrinsic size to the right of the text, 10 px away.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), rightDrawable), null);
        tvRight.setCompoundDrawablePadding(10);
        addView(tvRight);
    }

    private void initBottom() {
        ViewGroup.LayoutParams viewGroup = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) viewGroup).addRule(ALIGN_PARENT_BOTTOM);
        ivBottom = new ImageView(getContext());
        ivBottom.setLayoutParams(viewGroup);
        // The bottom line's height comes only from this 1 px top padding.
        ivBottom.setPadding(0, 1, 0, 0);
        ivBottom.setBackgroundColor(ContextCompat.getColor(getContext(), bottomColor));
        addView(ivBottom);
    }

    public String getLeftText() {
        // Returns the stored field rather than reading tvLeft. tvLeft is private and is written
        // only by init and setLeftText, so the two match.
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
        // Updates the field and the view together, which keeps getRightText consistent with what
        // is shown.
        tvRight.setText(rightText);
    }
}
