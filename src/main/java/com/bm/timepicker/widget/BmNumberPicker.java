package com.bm.timepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** The number picker of the daily-goal and birth-time layouts: a platform NumberPicker. */
public class BmNumberPicker extends NumberPicker {

    public BmNumberPicker(Context context) {
        super(context);
    }

    public BmNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BmNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
