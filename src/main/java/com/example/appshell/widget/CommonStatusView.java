/*
 * A text view that serves as the empty-state message: setEmpty shows it and clearState removes it
 * from layout with GONE.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CommonStatusView extends AppCompatTextView {

    public CommonStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmpty() {
        setVisibility(VISIBLE);
    }

    public void clearState() {
        setVisibility(GONE);
    }
}
