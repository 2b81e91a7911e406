package com.frame.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.frame.android.R;

/**
 * An EditText with a fixed label in front of what is typed, e.g. app:fixedText="联系人：". The
 * label is drawn in the text's own font and colour, is not part of getText() and cannot be
 * edited; the typed text starts right after it.
 */
public class FixedEditText extends EditText {

    private final TextPaint fixedPaint = new TextPaint();
    private String fixedText;

    public FixedEditText(Context context) {
        this(context, null);
    }

    public FixedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public FixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FixedText);
        fixedText = a.getString(R.styleable.FixedText_fixedText);
        a.recycle();
        requestLayout();
    }

    @Override
    public int getCompoundPaddingLeft() {
        int padding = super.getCompoundPaddingLeft();
        // Also called from the super constructor, before fixedText is read.
        if (fixedText == null || fixedText.length() == 0) {
            return padding;
        }
        return padding + (int) Math.ceil(getPaint().measureText(fixedText));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (fixedText != null && fixedText.length() > 0) {
            fixedPaint.set(getPaint());
            fixedPaint.setColor(getCurrentTextColor());
            // scrollX keeps the label still while a long text scrolls sideways under it.
            canvas.drawText(fixedText, getScrollX() + super.getCompoundPaddingLeft(), getBaseline(), fixedPaint);
        }
    }
}
