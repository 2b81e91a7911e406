package com.frame.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.frame.android.R;

/**
 * A TextView with a fixed label in front of its text, e.g. app:fixedText="开始时间：". The
 * label is drawn in the text's own font and colour and is not part of getText(); setText
 * changes only what follows it.
 */
public class FixedTextView extends TextView {

    private final TextPaint fixedPaint = new TextPaint();
    private String fixedText;

    public FixedTextView(Context context) {
        this(context, null);
    }

    public FixedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FixedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
