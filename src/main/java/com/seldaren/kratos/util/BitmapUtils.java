/*
 * Decodes images in two passes, reading the bounds first and then a subsampled decode scaled to an
 * exact size, for messages, thumbnails and resources. It also transforms bitmaps: rotation from
 * EXIF, tint, blur with an overlay, and round or ringed avatars. Results are returned in small
 * holders: ImageLoadCallback for sizes, ActionCallback for a decoded message and ThumbnailResult
 * for a keyed thumbnail. Saving writes through FileUtils and queues a gallery copy on ThreadUtils.
 * processPath copies a file into the public pictures folder and has it scanned.
 */
package com.seldaren.kratos.util;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Environment;
import android.provider.MediaStore;

import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.util.blur.StackBlur;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Bitmap work: decoding photos at the size they are sent or shown at, thumbnails, blur, tint,
 * round avatars, saving to the gallery, and picking a picture from it.
 */
public class BitmapUtils {

    /** Request code of a gallery pick; the fragment hands its result to ActivityResultUtils. */
    public static final int REQUEST_PICK_IMAGE = 1;

    /** The longer side of a photo that is sent is at most this many pixels. */
    private static final int MAX_SEND_SIZE = 1280;

    /**
     * The radius passed to StackBlur for every blur in this class.
     */
    private static final int BLUR_RADIUS = 20;

    /**
     * The size of an image: the size it is drawn at, or for a theme image the design size, with
     * the scale of the design (1, 2 or 3) and whether its height stays fixed.
     */
    public static class ImageLoadCallback {
        private final int width;
        private final int height;
        private final int scale;
        private final boolean fixedHeight;

        public ImageLoadCallback(int width, int height) {
            // Uses scale 1 and a height that is not fixed.
            this(width, height, 1, false);
        }

        public ImageLoadCallback(int width, int height, int scale, boolean fixedHeight) {
            this.width = width;
            this.height = height;
            this.scale = scale;
            this.fixedHeight = fixedHeight;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        /**
         * Returns the same value as getWidth; no separate target size is stored.
         */
        public int getTargetWidth() {
            return width;
        }

        public int getTargetHeight() {
            return height;
        }

        public int getScale() {
            return scale;
        }

        public boolean hasFixedHeight() {
            return fixedHeight;
        }
    }

    /**
     * A photo message with its picture decoded at the size it is sent at.
     */
    public static class ActionCallback {
        private final Message message;
        private final Bitmap bitmap;

        public ActionCallback(Message message, Bitmap bitmap) {
            this.message = message;
            this.bitmap = bitmap;
        }

        public Message getMessage() {
            return message;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /**
     * A thumbnail made for the photo with the given key.
     */
    public static class ThumbnailResult {
        private final String key;
        private final Bitmap bitmap;

        public ThumbnailResult(String key, Bitmap bitmap) {
            this.key = key;
            this.bitmap = bitmap;
        }

        public String getKey() {
            return key;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    /**
     * A bounds-only decode allocates no pixels. If the file cannot be decoded, BitmapFactory
     * reports -1 for both sizes.
     */
    public static ImageLoadCallback getImageInfo(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new ImageLoadCallback(options.outWidth, options.outHeight);
    }

    /**
     * Null when the photo can be sent as it is; else the size that fits its longer side into the
     * largest size sent, keeping the ratio.
     */
    public static ImageLoadCallback getResizeSize(int width, int height) {
        int longer = Math.max(width, height);
        if (longer <= MAX_SEND_SIZE) {
            return null;
        }
        // Example: 4000x3000 has a longer side of 4000, so the ratio is 0.32, giving 1280x960. A
        // photo of 1280x720 returns null, because equal to the maximum counts as fitting.
        float ratio = (float) MAX_SEND_SIZE / longer;
        return new ImageLoadCallback(Math.round(width * ratio), Math.round(height * ratio));
    }

    public static ActionCallback decodeBitmap(Message message, int width, int height) {
        // decodeFileScaled already yields exactly width x height, so resizeBitmap returns this
        // same bitmap unchanged.
        Bitmap decoded = decodeFileScaled(message.getLocalImagePath(), width, height);
        if (decoded == null) {
            // A null decode from a missing or unreadable file becomes an exception naming the
            // path, so callers never receive a null bitmap.
            throw new IllegalStateException("cannot decode " + message.getLocalImagePath());
        }
        return new ActionCallback(message, resizeBitmap(decoded, width, height));
    }

    /**
     * The picture at the path, decoded at about the given size.
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        // Unlike the Message overload, this returns null when the file cannot be decoded.
        return decodeFileScaled(path, width, height);
    }

    public static ThumbnailResult createThumbnail(String path, String key, int width, int height) {
        Bitmap decoded = decodeFileScaled(path, width, height);
        if (decoded == null) {
            throw new IllegalStateException("cannot decode " + path);
        }
        // The key passes through unchanged so the caller can match the thumbnail to its photo.
        return new ThumbnailResult(key, decoded);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // When the size already matches, the same instance is returned, so the caller must not
        // recycle the input if it keeps the result.
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap crop(Bitmap bitmap, float x, float y, float width, float height) {
        // Fractions are truncated toward zero. The region must lie inside the bitmap, or
        // createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(bitmap, (int) x, (int) y, (int) width, (int) height);
    }

    /**
     * The rotation a camera photo's EXIF data asks for, in degrees.
     */
    public static int getPictureDegree(String path) {
        try {
            // A file without an orientation tag falls back to ORIENTATION_NORMAL and gives 0, and
            // the mirrored orientations also end in 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file is treated as needing no rotation.
            return 0;
        }
    }

    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        if (degree == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Makes a new bitmap and does not recycle the input. For 90 and 270 degrees the width and
        // height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned, not a copy, so drawing on it changes the
        // drawable too.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1 and are drawn at 1x1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The same shape, filled with one colour.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap tinted = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps the source's alpha and replaces its colour, so transparent pixels stay
        // transparent and every other pixel takes the given colour.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(bitmap, 0, 0, paint);
        return tinted;
    }

    public static Bitmap blur(Context context, Bitmap bitmap) {
        return StackBlur.blur(bitmap, BLUR_RADIUS);
    }

    /**
     * The blurred bitmap with the overlay drawn over it.
     */
    public static Bitmap blurWithOverlay(Context context, Bitmap bitmap, Bitmap overlay) {
        return mergeBitmaps(blur(context, bitmap), context, overlay);
    }

    /**
     * Draws the overlay over the source, stretched to the source's size; no overlay leaves the
     * source as it is.
     */
    public static Bitmap mergeBitmaps(Bitmap source, Context context, Bitmap overlay) {
        // Canvas needs a mutable bitmap, so an immutable source is copied as ARGB_8888 first. A
        // mutable source is drawn on and returned itself.
        Bitmap merged = source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        if (overlay != null && !overlay.isRecycled()) {
            // A null source rect draws the whole overlay, stretched over all of merged.
            new Canvas(merged).drawBitmap(overlay, null, new Rect(0, 0, merged.getWidth(), merged.getHeight()), null);
        }
        return merged;
    }

    /**
     * A round copy of the picture, cut from its centre.
     */
    public static Bitmap toAvatarBitmap(Bitmap bitmap) {
        // Example: a 300x200 picture gives size 200, and the shader is shifted 50 px left so the
        // centre 200x200 square is used.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        // A circle of radius size / 2 fills the square output; pixels outside it stay transparent.
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }

    /**
     * The round avatar inside a gold ring.
     */
    public static Bitmap toVipAvatarBitmap(Bitmap bitmap) {
        Bitmap output = toAvatarBitmap(bitmap);
        float size = output.getWidth();
        // The ring is size / 20 wide but never under 2 px, so a 200 px avatar gets a 10 px ring.
        float ring = Math.max(2f, size / 20f);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ring);
        paint.setColor(Color.rgb(0xff, 0xc8, 0x2d));
        // The radius is reduced by half the stroke so the whole ring stays inside the bitmap.
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f - ring / 2f, paint);
        return output;
    }

    /**
     * Writes a JPEG into the save folder; returns its path.
     */
    public static String save(Bitmap bitmap, String directory, String fileName, int quality) {
        return FileUtils.saveBitmap(bitmap, directory, fileName, quality);
    }

    /**
     * Saves the picture into the save folder under the current time, and adds it to the gallery.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // The file is named after the current milliseconds with quality 100. A null path skips the
        // gallery step.
        String path = FileUtils.saveBitmap(bitmap, FileUtils.SAVE_DIR, System.currentTimeMillis() + ".jpg", 100);
        if (path != null) {
            saveImageToGallery(path);
        }
        return path;
    }

    /**
     * Adds a saved picture to the gallery, on a worker thread.
     */
    public static void saveImageToGallery(String path) {
        // Returns at once; the copy happens later on a worker thread.
        ThreadUtils.execute(SaveToGalleryRunnable.create(path));
    }

    /**
     * Copies the picture into the public pictures folder and has the media store scan it.
     */
    static void processPath(String path) {
        File source = path == null ? null : new File(path);
        // A null path, a missing file or a directory does nothing.
        if (source == null || !source.isFile()) {
            return;
        }
        // The copy keeps the source's file name.
        File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), source.getName());
        try {
            // The media scan runs only when saveStreamToFile reports success.
            if (FileUtils.saveStreamToFile(new FileInputStream(source), target.getPath())) {
                FileUtilsHelper.scanFile(target.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFile(File file) {
        FileUtils.deleteFile(file);
    }

    /**
     * Opens the gallery; the picked image comes back to the fragment under REQUEST_PICK_IMAGE.
     */
    public static void pickImage(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    public static void pickPhoto(Fragment fragment) {
        pickImage(fragment);
    }

    public static void selectImage(Fragment fragment) {
        pickImage(fragment);
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the target. For
     * example, 4000x3000 aiming at 1000x750 halves to 2000x1500, which gives 2, because 2000 / 2
     * is not greater than 1000.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int width, int height) {
        final int outHeight = options.outHeight;
        final int outWidth = options.outWidth;
        int sampleSize = 1;

        // An image that already fits on both sides keeps a sample size of 1.
        if (outHeight > height || outWidth > width) {

            final int halfHeight = outHeight / 2;
            final int halfWidth = outWidth / 2;

            // The loop continues only while both halved sides would still exceed the target.
            while ((halfHeight / sampleSize) > height
                    && (halfWidth / sampleSize) > width) {
                sampleSize *= 2;
            }
        }

        return sampleSize;
    }

    public static Bitmap scaleBitmap(Bitmap bmp, int width, int height, int s) {
        // With filter set to false the scaling uses nearest-neighbour sampling.
        Bitmap dst = Bitmap.createScaledBitmap(bmp, width, height, false);
        // createScaledBitmap can return the source itself when the size already matches. The
        // source is recycled only when a new bitmap was produced, and callers must not use bmp
        // afterwards.
        if (bmp != dst) {
            bmp.recycle();
        }
        return dst;
    }

    public static Bitmap decodeResourceScaled(Resources res, int resId, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        // This uses calculateInSampleSize, while decodeFileScaled uses calculateScale, and the two
        // can differ. For 4000x3000 aiming at 1000x750 this gives 2, but calculateScale gives 4.
        options.inSampleSize = calculateInSampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return scaleBitmap(BitmapFactory.decodeResource(res, resId, options), width, height, options.inSampleSize);
    }

    /**
     * Largest power of two not above the smaller size ratio. For example, 4000x3000 aiming at
     * 1000x1000 gives ratios 4 and 3, so the scale is 2.
     */
    public static int calculateScale(int outWidth, int outHeight, int width, int height) {
        double widthFactor = (double) outWidth / width;
        double heightFactor = (double) outHeight / height;
        double factor = Math.min(widthFactor, heightFactor);
        float scale = 1f;
        // Factors below 2, including a target larger than the image, leave the scale at 1.
        while (scale * 2 <= factor) {
            scale *= 2;
        }
        return (int) scale;
    }

    /**
     * Returns exactly width x height, or null. scaleBitmap recycles the intermediate subsampled
     * bitmap whenever it makes a new one.
     */
    public static Bitmap decodeFileScaled(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: 4000x3000 aiming at 1280x960 gives both ratios as 3.125, so the scale is 2. The
        // image is decoded at 2000x1500, then scaled down to 1280x960.
        options.inSampleSize = calculateScale(options.outWidth, options.outHeight, width, height);
        options.inJustDecodeBounds = false;
        // The subsampled bitmap is then stretched to exactly width x height, so the aspect ratio
        // is not kept.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // The file could not be decoded; null is returned so the decodeBitmap and createThumbnail
        // callers can raise their own error.
        if (bitmap == null) {
            return null;
        }
        return scaleBitmap(bitmap, width, height, options.inSampleSize);
    }
}
