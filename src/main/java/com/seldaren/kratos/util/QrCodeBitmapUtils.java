/*
 * Renders text as a black-on-white QR code bitmap and shrinks bitmaps. Both encoders work the same
 * way: ZXing's QRCodeWriter builds a bit matrix with a UTF-8 hint, and each cell is copied into an
 * ARGB_8888 bitmap. compressSampled JPEG-encodes a bitmap, downsamples it by decoding with
 * inSampleSize, then passes it to compressToLimit, which lowers JPEG quality until the data is 200
 * KB or less.
 */
package com.seldaren.kratos.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Hashtable;

public class QrCodeBitmapUtils {

    private static int defaultWidth = 300;
    private static int defaultHeight = 300;

    public static Bitmap encodeQrCode(String text) {
        Bitmap bitmap = null;
        try {
            // Null or empty text gives a null bitmap instead of an exception.
            if (null == text || "".equals(text) || text.length() < 1) {
                return bitmap;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer.encode(text,
                    BarcodeFormat.QR_CODE, defaultWidth, defaultHeight, hst);
            int[] pixels = new int[defaultWidth * defaultHeight];
            for (int y = 0; y < defaultHeight; y++) {
                for (int x = 0; x < defaultWidth; x++) {
                    if (matrix.get(x, y)) {
                        // The index is row-major: with width 300, cell (x=5, y=2) lands at 2*300+5
                        // = 605. Set cells become opaque black and clear cells opaque white.
                        pixels[y * defaultWidth + x] = 0xff000000;
                    } else {
                        pixels[y * defaultWidth + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(
                    defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(
                    pixels, 0, defaultWidth, 0, 0, defaultWidth, defaultHeight);
        } catch (WriterException e) {
            // An encoding failure, such as text too long for a QR code, is printed and null is
            // returned.
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap encodeQrCodeSized(String text, int w, int h) {
        Bitmap bitmap = null;
        try {
            if (null == text || "".equals(text) || text.length() < 1) {
                return bitmap;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            BitMatrix matrix = writer
                    .encode(text, BarcodeFormat.QR_CODE, w, h, hst);
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static Bitmap compressSampled(Bitmap bitmap, int mWidth, int mHeight) {
        int scale = 1;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
//        ByteArrayOutputStream对象的用法，该类实现了一个输出流，
//        其中的数据被写入到一个byte数组中，缓冲区会随着数据的
//        不断写入而自动增长。可使用toByteArray()和toString()获取数据
//        将bitmap压缩到baos中(第二个参数format指定为JPEG,100表示不压缩)
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
//        如果压缩后大小大于1m,继续压缩到50%
        if (baos.toByteArray().length / 1024 > 1024) {
            // The buffer is emptied so the quality-50 data replaces the first encoding instead of
            // following it. The size test counts whole KB: 1,049,600 bytes (1025 KB) triggers
            // this, but 1,048,576 bytes (1024 KB) does not.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);//这里压缩50%，把压缩的数据存放到baos中
        }
//      构造输入流对象(输入流中有baos的引用)
        ByteArrayInputStream is = new ByteArrayInputStream(
                baos.toByteArray());
//      BitmapFactory.Options对象主要有一下三个作用：
//      1.通过它对象的inSampleSize参数进行压缩；
//      2.通过BitmapFactory.decodeResource对应的伸缩方法来进行压缩；
//      3.在使用BitmapFactory.decodeResource、BitmapFactory.decodeFile等方法进行生产Bitmap时，配合一个BitmapFactory.Options参数，进行边界获取；
        BitmapFactory.Options opt = new BitmapFactory.Options();
//        true：在以后的实际解码中检索像素，编码，免的原始图片在内存中占用多余的空间
        opt.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns
        // null, which is why the stream is rebuilt before the real decode.
        bitmap = BitmapFactory.decodeStream(is, null, opt);
//        后面根据opt.outWidth, opt.outHeight设置压缩倍数
        opt.inJustDecodeBounds = false;

        int w = opt.outWidth;
        int h = opt.outHeight;

        // Only the longer side is tested against its own limit. A 1920x1080 image with mWidth 800
        // gets scale 1920/800 = 2.4, truncated to 2. A square image matches neither branch and
        // keeps scale 1.
        if (w > h && w > mWidth) {
            scale = (int) (opt.outWidth / (float) mWidth);
        } else if (w < h && h > mHeight) {
            scale = (int) (opt.outHeight / (float) mHeight);
        }

        if (scale <= 0) {
            scale = 1;
        }
        opt.inSampleSize = scale;
        is = new ByteArrayInputStream(baos.toByteArray());
        // The second decode reads the same bytes, now producing pixels, reduced by about the
        // sample factor on each side.
        bitmap = BitmapFactory.decodeStream(is,
                null, opt);

        // 再次进行质量压缩
        bitmap = compressToLimit(bitmap);
        return bitmap;
    }

    public static Bitmap compressToLimit(Bitmap bmp) {
        int quality = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Each pass re-encodes the original bmp at the current quality, which drops by 10 after
        // the pass, until the JPEG is 200 KB or less in whole KB. The final bytes are then decoded
        // into a new bitmap.
        while (baos.toByteArray().length / 1024 > 200) {
            baos.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            quality -= 10;
        }

        ByteArrayInputStream bais = new ByteArrayInputStream(
                baos.toByteArray());
        bmp = BitmapFactory.decodeStream(bais, null, null);
        return bmp;
    }

}
