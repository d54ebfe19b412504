package com.miratec.landador.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reading, scaling and saving of picture files (avatar clipping and upload).
 */
public class BitmapUtil {

    /**
     * Width and height of the picture at path, read from its header only; {0, 0} when it cannot
     * be read.
     */
    public static int[] getBitmapSize(String path) {
        int[] size = new int[]{0, 0};
        if (TextUtils.isEmpty(path)) return size;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        size[0] = Math.max(options.outWidth, 0);
        size[1] = Math.max(options.outHeight, 0);
        return size;
    }

    /**
     * The picture at path scaled to the given width, keeping its aspect ratio; null when it cannot
     * be decoded. It is first decoded at the largest power-of-two reduction that stays at least
     * that wide, so large photos are never loaded whole.
     */
    public static Bitmap getStandardBitmap(String path, int width) {
        int[] size = getBitmapSize(path);
        if (size[0] <= 0 || size[1] <= 0 || width <= 0) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        while (size[0] / (sampleSize * 2) >= width) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null || bitmap.getWidth() == width) return bitmap;
        int height = Math.max(1, Math.round(1f * bitmap.getHeight() * width / bitmap.getWidth()));
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        if (scaled != bitmap) bitmap.recycle();
        return scaled;
    }

    /**
     * Writes the bitmap to path (PNG for a .png name, otherwise JPEG), creating the folder; returns
     * whether it was written.
     */
    public static boolean savePic(Bitmap bitmap, String path) {
        if (bitmap == null || TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) parent.mkdirs();
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            boolean ok = bitmap.compress(format, 100, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
