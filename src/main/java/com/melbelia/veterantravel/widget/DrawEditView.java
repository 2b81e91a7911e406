/*
 * A form row with a label on the left, an editable field filling the rest to the right, and a thin
 * line along the bottom. XML attributes are read into fields first, and init then builds the three
 * children from them. Input is read back from the field itself, trimmed. The hint set at
 * construction is kept apart from the text that setRightText writes.
 */
package com.melbelia.veterantravel.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.veterantravel.R;

public class DrawEditView extends RelativeLayout {
    private String leftText = "";
    /**
     * Shown as the field's hint, not as its text, when the view is built.
     */
    private String rightText = "";
    /**
     * Passed straight to EditText.setInputType, so it holds an InputType value. The default 1 is
     * the plain text class.
     */
    private int rightInputType = 1;
    /**
     * Zero means no length limit. Any other value installs a LengthFilter of that many characters.
     */
    private int rightMaxLength = 0;
    private int rightDrawable = R.drawable.zjzc_xuanze_icon;
    private int leftTextColor = R.color.text_color2;
    private int rightTextColor = R.color.text_color1;
    private int backgroundColor = R.color.white;
    private int bottomColor = R.color.comm_cutline;

    private TextView tvLeft;
    private EditText tvRight;
    private ImageView ivBottom;

    /**
     * This constructor passes null attributes, so the default values apply and the children are
     * still built.
     */
    public DrawEditView(Context context) {
        this(context, null);
    }

    public DrawEditView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttr(context, attrs);
        init();
    }

    private void getAttr(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DrawEditView);
        // Indices are positions in the DrawEditView styleable, and only indices that carry a value
        // are visited.
        for (int i = 0; i < array.getIndexCount(); i++) {
            int attr = array.getIndex(i);
            if (attr == 2) {
                leftText = array.getString(attr);
            } else if (attr == 3) {
                leftTextColor = array.getResourceId(attr, R.color.text_color2);
            } else if (attr == 4) {
                rightText = array.getString(attr);
            } else if (attr == 8) {
                rightTextColor = array.getResourceId(attr, R.color.text_color1);
            } else if (attr == 5) {
                rightDrawable = array.getResourceId(attr, android.R.color.transparent);
            } else if (attr == 0) {
                backgroundColor = array.getResourceId(attr, R.color.white);
            } else if (attr == 1) {
                bottomColor = array.getResourceId(attr, R.color.white);
            } else if (attr == 6) {
                rightInputType = array.getInteger(attr, 1);
            }else if (attr == 7) {
                rightMaxLength = array.getInteger(attr, 1);
            }

        }
        array.recycle();
    }

    private void init() {
        setPadding(30, 0, 30, 0);
        // Applied as a background resource, so any color or drawable resource works here. The text
        // colors, by contrast, go through ContextCompat.getColor.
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
        // ID 1 anchors the field's RIGHT_OF rule.
        tvLeft.setId(1);
        tvLeft.setTextColor(ContextCompat.getColor(getContext(), leftTextColor));
        addView(tvLeft);

        // The field is MATCH_PARENT but is also RIGHT_OF the label and aligned right, so it spans
        // from the label to the right edge.
        viewGroup = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) viewGroup).addRule(CENTER_VERTICAL);
        ((LayoutParams) viewGroup).addRule(ALIGN_PARENT_RIGHT);
        ((LayoutParams) viewGroup).addRule(RelativeLayout.RIGHT_OF, tvLeft.getId());
        tvRight = new EditText(getContext());
        tvRight.setLayoutParams(viewGroup);
        // rightText becomes the hint, so the field starts empty and getRightText returns "" until
        // the user types or setRightText is called.
        tvRight.setHint(rightText);
        tvRight.setTextSize(16.0f);
        tvRight.setTextColor(ContextCompat.getColor(getContext(), rightTextColor));
        tvRight.setGravity(Gravity.RIGHT);
        // setLines(1) sets both the minimum and the maximum to one line, and setMaxLines(2) then
        // raises the maximum. The field shows one or two lines.
        tvRight.setLines(1);
        tvRight.setMaxLines(2);
        // The text is still empty here, so this puts the cursor at position 0.
        tvRight.setSelection(tvRight.getText().toString().length());
        tvRight.setPadding(30, 0, 0, 0);
        tvRight.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        // The drawable is drawn at its intrinsic size to the right of the input, 10 px from the
        // text.
        tvRight.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), rightDrawable), null);
        tvRight.setCompoundDrawablePadding(10);
        tvRight.setInputType(rightInputType);
        if (rightMaxLength != 0){
            // For example, a rightMaxLength of 11 stops input after 11 characters. setFilters
            // replaces any filters already on the field.
            InputFilter[] filters = {new InputFilter.LengthFilter(rightMaxLength)};
            tvRight.setFilters(filters);
        }
        addView(tvRight);
    }

    private void initBottom() {
        ViewGroup.LayoutParams viewGroup = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ((LayoutParams) viewGroup).addRule(ALIGN_PARENT_BOTTOM);
        ivBottom = new ImageView(getContext());
        ivBottom.setLayoutParams(viewGroup);
        // The line is an empty ImageView whose height comes only from this 1 px top padding, so it
        // draws a 1 px strip in bottomColor.
        ivBottom.setPadding(0, 1, 0, 0);
        ivBottom.setBackgroundColor(ContextCompat.getColor(getContext(), bottomColor));
        addView(ivBottom);
    }

    public String getLeftText() {
        // Reads the label's live text, trimmed, rather than the leftText field.
        return tvLeft.getText().toString().trim();
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
        tvLeft.setText(leftText);
    }

    public String getRightText() {
        // Returns the field's current text, trimmed. The hint is never returned, and leading or
        // trailing spaces are dropped.
        return tvRight.getText().toString().trim();
    }

    public void setRightText(String rightText) {
        // Sets the field's actual text, not its hint, and the cursor is not moved to the end.
        this.rightText = rightText;
        tvRight.setText(rightText);
    }
}
