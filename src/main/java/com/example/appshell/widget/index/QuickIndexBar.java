/*
 * Vertical index strip: setIndexs supplies the labels, and each gets an equal slice of the view's
 * height.
 */
package com.example.appshell.widget.index;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Draws the indexes top to bottom; the listener gets the index under the finger when it changes. */
public class QuickIndexBar extends View {
    public int color = Color.BLACK;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] indexs = {};
    private int touched = -1;
    private OnIndexChangedListener listener;

    public interface OnIndexChangedListener {
        void onIndexChanged(String text);
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is 12 scaled pixels converted to pixels, so it follows the user's font
        // scale.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setIndexs(String[] indexs) {
        this.indexs = indexs;
        invalidate();
    }

    public void setIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getHeight() / indexs.length;
        paint.setColor(color);
        for (int i = 0; i < indexs.length; i++) {
            // The baseline sits half the text size below the cell's centre: cells of 40 px and 30
            // px text put the first baseline at 35.
            canvas.drawText(indexs[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With 26 indexes on 520 px, y 250 gives 12. The cast truncates toward zero, so touches
        // just above the top still map to 0.
        int index = (int) (event.getY() * indexs.length / getHeight());
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Resetting on release lets the next touch on the same index report again.
            touched = -1;
        } else if (index != touched && index >= 0 && index < indexs.length) {
            touched = index;
            if (listener != null) listener.onIndexChanged(indexs[index]);
        }
        // Consuming every event keeps the rest of the gesture's move events coming to this view.
        return true;
    }
}
