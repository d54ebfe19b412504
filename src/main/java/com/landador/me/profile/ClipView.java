/*
 * Draws a dimmed overlay over the whole area below the top bar, with a clear, white-bordered crop
 * box and an optional line of tip text under it. onDraw works out the box again on every draw from
 * the view's size, the top-bar height and the ratio. It stores the result in the margin and size
 * fields, then calls the single registered listener, so the getters hold meaningful values only
 * after a draw has run. Each setter changes one input and calls invalidate to schedule that work.
 */
package com.landador.me.profile;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

/**
 * Draws the crop mask: the screen darkened around a clear clip box, with an optional tip below the
 * box. The box is centred in the area under the top bar.
 */
public class ClipView extends View {

    /**
     * Called at the end of every onDraw, so it fires on each redraw and not only the first one.
     */
    public interface OnDrawListenerComplete {
        void onDrawCompelete();
    }

    private final Paint maskPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String clipTipText;
    /**
     * Height of the clip box per unit of its width (the clip screen's "height_per").
     */
    private double clipRatio = 1;
    private int customTopBarHeight;
    private int clipLeftMargin;
    private int clipTopMargin;
    private int clipWidth;
    private int clipHeight;
    private OnDrawListenerComplete onDrawListenerComplete;

    public ClipView(Context context) {
        super(context);
        // The 0x99 alpha over black darkens what lies under the mask without hiding it.
        maskPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Multiplying by density makes the border 2dp thick on any screen.
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        tipPaint.setColor(Color.WHITE);
        tipPaint.setTextAlign(Paint.Align.CENTER);
        // scaledDensity makes the tip text follow the user's font-size setting as well as screen
        // density.
        tipPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Only the area below the top bar is masked, and the top-bar strip itself is never drawn
        // over.
        int areaHeight = height - customTopBarHeight;
        clipLeftMargin = width / 10;
        clipWidth = width - 2 * clipLeftMargin;
        // Example: width 1080 and ratio 1 give margin 108, box width 864 and box height 864;
        // integer division drops any remainder.
        clipHeight = (int) (clipWidth * clipRatio);
        // A box taller than the area shrinks to fit it, keeping the ratio.
        if (clipHeight > areaHeight) {
            clipHeight = areaHeight;
            // Example: width 1080, area 1720 and ratio 2 first give height 1728, which is too
            // tall, so height becomes 1720, width 860 and margin 110.
            clipWidth = (int) (clipHeight / clipRatio);
            clipLeftMargin = (width - clipWidth) / 2;
        }
        // Centres the box in the area under the bar: with area 1720 and box height 864 the top is
        // the bar height plus 428.
        clipTopMargin = customTopBarHeight + (areaHeight - clipHeight) / 2;
        int right = clipLeftMargin + clipWidth;
        int bottom = clipTopMargin + clipHeight;

        // These four bands (above, left of, right of and below the box) cover everything under the
        // bar except the box, which stays clear.
        canvas.drawRect(0, customTopBarHeight, width, clipTopMargin, maskPaint);
        canvas.drawRect(0, clipTopMargin, clipLeftMargin, bottom, maskPaint);
        canvas.drawRect(right, clipTopMargin, width, bottom, maskPaint);
        canvas.drawRect(0, bottom, width, height, maskPaint);
        canvas.drawRect(clipLeftMargin, clipTopMargin, right, bottom, borderPaint);
        if (!TextUtils.isEmpty(clipTipText)) {
            // The baseline sits two text heights below the box, and the CENTER alignment set in
            // the constructor centres the text on the middle x.
            canvas.drawText(clipTipText, width / 2f, bottom + tipPaint.getTextSize() * 2, tipPaint);
        }
        if (onDrawListenerComplete != null) {
            onDrawListenerComplete.onDrawCompelete();
        }
    }

    public void setClipTipText(String clipTipText) {
        this.clipTipText = clipTipText;
        invalidate();
    }

    public void setClipRatio(double clipRatio) {
        // Zero or negative ratios fall back to 1, which keeps the box height positive and the
        // shrink-to-fit division in onDraw valid.
        this.clipRatio = clipRatio > 0 ? clipRatio : 1;
        invalidate();
    }

    public int getCustomTopBarHeight() {
        return customTopBarHeight;
    }

    public void setCustomTopBarHeight(int customTopBarHeight) {
        this.customTopBarHeight = customTopBarHeight;
        invalidate();
    }

    /**
     * Like the other clip getters, returns the value from the latest onDraw and 0 before the first
     * draw.
     */
    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public int getClipLeftMargin() {
        return clipLeftMargin;
    }

    public int getClipTopMargin() {
        return clipTopMargin;
    }

    /**
     * Replaces any earlier listener, because only one is held.
     */
    public void addOnDrawCompleteListener(OnDrawListenerComplete listener) {
        this.onDrawListenerComplete = listener;
    }

    public void removeOnDrawCompleteListener() {
        this.onDrawListenerComplete = null;
    }
}
