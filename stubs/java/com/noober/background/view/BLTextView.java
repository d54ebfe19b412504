// Stands in for com.noober.background.view.BLTextView (the BackgroundLibrary by JavaNoober), which the
// Maven registry does not serve: a plain TextView with the constructors that layouts and code use.
// The library's bl_* drawing attributes are not read.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
