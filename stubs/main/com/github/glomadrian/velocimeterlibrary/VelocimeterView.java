// Stand-in for the velocimeter gauge library, which no registry serves: a view inflated from XML
// that draws the value it was given as a dial arc with the number in its middle.
package com.github.glomadrian.velocimeterlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * setValue ignores its animate flag and redraws at once; the arc sweeps the value, clamped to
 * 0..300, as a share of 270 degrees, so 150 gives 135.
 */
public class VelocimeterView extends View {
    private static final float MAX_VALUE = 300f;
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float value;

    public VelocimeterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setStrokeWidth(24f);
        dialPaint.setColor(Color.DKGRAY);
        valuePaint.setStyle(Paint.Style.STROKE);
        valuePaint.setStrokeWidth(24f);
        valuePaint.setColor(Color.CYAN);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(64f);
    }

    public void setValue(float value, boolean animate) {
        this.value = value;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight()) - 32f;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        RectF oval = new RectF(left, top, left + size, top + size);
        canvas.drawArc(oval, 135f, 270f, false, dialPaint);
        float sweep = 270f * Math.max(0f, Math.min(value, MAX_VALUE)) / MAX_VALUE;
        canvas.drawArc(oval, 135f, sweep, false, valuePaint);
        canvas.drawText(String.valueOf(Math.round(value)), getWidth() / 2f, getHeight() / 2f + 24f, textPaint);
    }
}
