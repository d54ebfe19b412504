/*
 * Lets the user pan and pinch-zoom a picture in an ImageView behind a crop frame, then captures
 * the area under that frame as a Bitmap. init stores the view, path and ratio and waits for the
 * first layout; initClipView then loads the picture, overlays a ClipView and, once that view has
 * drawn, scales the picture and centres it on the frame. onTouch edits the shared matrix from
 * gestures. getBitmap crops a snapshot of the whole window at the frame's position, so it returns
 * what is on screen, not the source pixels.
 */
package com.landador.me.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.miratec.landador.util.BitmapUtil;

import java.io.ByteArrayOutputStream;

/**
 * 剪切图片类
 * <p>
 * 在原始图片基础上可以进行移动和缩放图片，还可以在执行getBitmap函数后得到当前相对于剪切框的图片
 */

public class ClipPicture implements View.OnTouchListener {

    //无事件
    private static final int NONE = 0;
    //拖动
    private static final int DRAG = 1;
    //缩放
    private static final int ZOOM = 2;
    //缩小时允许的最小缩放比
    private final double scaleRadio = 0.25;

    //要操作的ImageView
    private ImageView srcPic;
    //操作时的矩阵
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a gesture starts; each move rebuilds matrix from it plus the
     * total change since that start, so per-event steps do not pile up.
     */
    private Matrix savedMatrix = new Matrix();
    //操作当前事件模式
    private int mode = NONE;
    //第一个触控点
    private PointF start = new PointF();
    //原始图片
    private Bitmap bitmap;
    //第二个触控点
    private PointF mid = new PointF();
    //开始前的两触控点间距离
    private float oldDist = 1f;
    //界面activity
    private Activity activity;
    //要处理的图片路径
    private String picPath;
    /**
     * Read only when initClipView builds the frame, so setClipTip must be called before the first
     * layout after init.
     */
    private String clipTip;
    //设置默认拉伸情况
    private boolean forceScale = true;
    private double clipRadio = 1;
    /**
     * Stays null until the first layout after init, and also when the path is empty; getBitmap
     * needs it, so it may only be called after the frame exists.
     */
    private ClipView clipview;

    /**
     * 使用默认的剪切比例
     */
    public void init(Activity context, ImageView op, String path) {
        // Passes the field's current value, which is 1 unless an earlier init changed it.
        init(context, op, path, clipRadio);
    }

    public void init(Activity context, ImageView op, String path, double clipRadio) {
        init(context, op, path, clipRadio, true);
    }

    //假如拉伸图片不改变比例，设置forceScale为false
    public void init(Activity context, ImageView op, String path, double clipRadio, boolean forceScale) {
        this.srcPic = op;
        this.picPath = path;
        this.activity = context;
        this.clipRadio = clipRadio;
        this.forceScale = forceScale;
        // The fields must be set first, because the layout listener reads picPath and the touch
        // handling works on srcPic.
        init();
    }

    private void init() {
        srcPic.setOnTouchListener(this);
        ViewTreeObserver vto = srcPic.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the overlay is added only once even though
                // addContentView triggers further layouts.
                srcPic.getViewTreeObserver().removeGlobalOnLayoutListener(
                        this);
                // The ImageView's top offset is passed to ClipView as the top-bar height.
                initClipView(srcPic.getTop(), picPath);
            }
        });
    }

    /**
     * 滑动处理
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //按触控动作类型设置mode，移动时根据mode进行拖动或缩放
        ImageView view = (ImageView) v;
        // Masking strips the pointer-index bits, so second-finger events match ACTION_POINTER_DOWN
        // and ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                //主点按下
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //副点按下
                oldDist = spacing(event);
                // A spread of 10 px or less is ignored and mode stays DRAG; this keeps oldDist,
                // the divisor of the zoom ratio, away from zero.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends the gesture, and the remaining finger does nothing until
                // a new ACTION_DOWN.
                mode = NONE;
                savedMatrix.set(matrix);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // For example, a press at (100,200) moved to (130,180) shifts the saved state
                    // by (30,-20).
                    matrix.postTranslate(event.getX() - start.x, event.getY()
                            - start.y);
                    view.setImageMatrix(matrix);
                } else if (mode == ZOOM) {
                    //放大 缩小
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        // For example, fingers that started 100 px apart and are now 150 px apart
                        // give a scale of 1.5 about mid.
                        float scale = newDist / oldDist;
                        float[] values = new float[9];
                        savedMatrix.getValues(values);
                        // Enlarging is always allowed, but shrinking only while the saved X scale
                        // times the ratio stays above 0.25: a saved scale of 0.5 with a ratio of
                        // 0.4 gives 0.2, so the move is skipped and the last accepted matrix
                        // stays.
                        if ((scale > 1) || ((values[Matrix.MSCALE_X] * scale) > scaleRadio)) {
                            matrix.set(savedMatrix);
                            matrix.postScale(scale, scale, mid.x, mid.y);
                            view.setImageMatrix(matrix);
                        }
                    }
                }
                break;
        }
        // All events are consumed so that the view keeps receiving the moves and ups of the
        // gesture.
        return true;
    }

    private void initClipView(final int customTopBarHeight, String path) {
        if (TextUtils.isEmpty(path))
            return;
        //取宽度为720的标准图来处理
        bitmap = BitmapUtil.getStandardBitmap(path, 720);
        // 动态添加一个画该界面所需的 view
        clipview = new ClipView(activity);
        clipview.setClipTipText(clipTip);
        clipview.setClipRatio(clipRadio);
        clipview.setCustomTopBarHeight(customTopBarHeight);
        clipview.addOnDrawCompleteListener(new ClipView.OnDrawListenerComplete() {
            public void onDrawCompelete() {
                clipview.removeOnDrawCompleteListener();
                // The frame size is known only after ClipView has drawn, and the listener is
                // removed first so this setup runs once.
                int clipHeight = clipview.getClipHeight();
                int clipWidth = clipview.getClipWidth();
                if (bitmap == null) {
                    // A failed load falls back to a blank 100×100 bitmap so the sizing below never
                    // works with missing dimensions.
                    bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
                }
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                // By default the picture is fitted to the frame width: a 600 px frame with a
                // 720×1280 picture gives 0.833. A landscape picture with forceScale is fitted to
                // the height instead: a 600 px frame with a 720×480 picture gives 1.25, 900 px
                // wide and overhanging the sides.
                float bitmapScale = 1.0f * clipWidth / bitmapWidth;
                if (bitmapWidth > bitmapHeight && forceScale) {
                    bitmapScale = 1.0f * clipHeight / bitmapHeight;
                }
                // Subtracting half the scaled size from the frame centre puts the picture's centre
                // on it: frame left 60, width 600 and scaled width 600 give an x offset of 60 +
                // 300 - 300 = 60.
                float scaleTranX = bitmapWidth * bitmapScale / 2;
                float scaleTranY = bitmapHeight * bitmapScale / 2 + clipview.getCustomTopBarHeight();
                // setImageMatrix only takes effect with the MATRIX scale type.
                srcPic.setScaleType(ImageView.ScaleType.MATRIX);
                //缩放原图
                matrix.postScale(bitmapScale, bitmapScale);
                //将原图移到剪切框中心
                matrix.postTranslate(clipview.getClipLeftMargin() + clipWidth / 2 - scaleTranX, clipview.getClipTopMargin() + clipHeight / 2 - scaleTranY);
                srcPic.setImageMatrix(matrix);
                srcPic.setImageBitmap(bitmap);
            }
        });
        //添加View
        activity.addContentView(clipview, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // 触碰两点间距离
    private float spacing(MotionEvent event) {
        // Only pointers 0 and 1 are used, so a third finger has no effect on the distance.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    // 取手势中心点
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * 获得剪切后的图片
     *
     * @return Bitmap
     */
    public Bitmap getBitmap() {
        //对窗口的DecorView截图
        View view = activity.getWindow().getDecorView();
        // The snapshot covers the whole window, so it holds the overlay as drawn over the frame as
        // well as the picture.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Rect frame = new Rect();
        activity.getWindow().getDecorView()
                .getWindowVisibleDisplayFrame(frame);
        // frame.top is added to the vertical offset because the decor-view snapshot starts above
        // the visible display frame.
        int statusBarHeight = frame.top;
        //获得剪切框的宽高
        int width = clipview.getClipWidth() <= 0 ? 1 : clipview.getClipWidth();
        int height = clipview.getClipHeight() <= 0 ? 1 : clipview.getClipHeight();
        //从截图中截取剪切框区域
        Bitmap temp = Bitmap.createBitmap(view.getDrawingCache(), clipview.getClipLeftMargin(), clipview.getClipTopMargin() + statusBarHeight, width, height);
        // The cache is released once the crop has been taken.
        view.destroyDrawingCache();
        return temp;
    }

    /**
     * 得到bitmap的字节流
     *
     * @return byte[]
     */
    public byte[] getBytes() {
        Bitmap bitmap = getBitmap();
        //Bitmap 转字节
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // Encodes as JPEG at quality 75, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, os);
        byte[] bytes = os.toByteArray();
        return bytes;
    }

    public void setClipTip(String clipTip) {
        this.clipTip = clipTip;
    }

    /**
     * 手动释放内存的方法
     */
    public void destroy() {
        // The null check lets destroy run more than once, and the ImageView is cleared before
        // recycle so it does not draw a recycled bitmap.
        if (bitmap != null) {
            srcPic.setImageBitmap(null);
            bitmap.recycle();
            bitmap = null;
        }
    }
}
