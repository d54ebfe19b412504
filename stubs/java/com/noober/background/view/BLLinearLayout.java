// Stands in for com.noober.background.view.BLLinearLayout (the BackgroundLibrary by JavaNoober), which the
// Maven registry does not serve: a plain LinearLayout with the constructors that layouts and code use.
// The library's bl_* drawing attributes are not read.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
