/*
 * readChunks splits the stream into chunks. readFrames sorts them into the header, the chunks
 * every frame shares and each frame's data, and compose draws each frame onto a full-size canvas
 * bitmap and keeps a snapshot. toAnimation wraps the snapshots in a looping AnimationDrawable.
 * prepare fills a static cache keyed by absolute path, and decode reads that cache before the
 * file, so decoding is skipped only for files prepared beforehand.
 */
package com.seldaren.kratos.apng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * Decodes animated PNG files (APNG) into frame animations. Each frame's fcTL region is rebuilt as
 * a PNG of its own from the file's IHDR and shared chunks, decoded, and composed onto the canvas
 * with the frame's blend and dispose rules. A plain PNG gives a one-frame animation. prepare
 * decodes a file ahead of time; decode then serves the frames from memory.
 */
public class ApngDecoder {

    /**
     * The eight-byte PNG signature, checked on read and written at the head of every rebuilt frame
     * PNG.
     */
    private static final byte[] SIGNATURE = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
    private static final int DEFAULT_DELAY = 100;

    /**
     * LruCache's default size counts entries, so at most eight decoded files are kept.
     */
    private static final LruCache<String, Frames> cache = new LruCache<>(8);

    private static final class Frames {
        final List<Bitmap> bitmaps = new ArrayList<>();
        final List<Integer> delays = new ArrayList<>();
    }

    private static final class Chunk {
        final String type;
        final byte[] data;

        Chunk(String type, byte[] data) {
            this.type = type;
            this.data = data;
        }
    }

    public static void prepare(Context context, File file) throws IOException {
        String key = file.getAbsolutePath();
        if (cache.get(key) == null) {
            try (InputStream in = new FileInputStream(file)) {
                cache.put(key, readFrames(in));
            }
        }
    }

    public static void prepareApng(Context context, File file) throws IOException {
        prepare(context, file);
    }

    public static AnimationDrawable decode(File file) throws IOException {
        // Cached frames are used as they are, so every animation from the same path shares the
        // same Bitmap objects. A miss decodes the file without adding it to the cache.
        Frames frames = cache.get(file.getAbsolutePath());
        if (frames == null) {
            try (InputStream in = new FileInputStream(file)) {
                frames = readFrames(in);
            }
        }
        return toAnimation(frames);
    }

    public static AnimationDrawable decodeApng(File file) throws IOException {
        return decode(file);
    }

    public static AnimationDrawable createAnimation(File file) throws IOException {
        return decode(file);
    }

    public static AnimationDrawable decodeApngStream(Context context, InputStream in) throws IOException {
        try {
            return toAnimation(readFrames(in));
        } finally {
            in.close();
        }
    }

    private static AnimationDrawable toAnimation(Frames frames) {
        // When no frame was composed, for example in an animated file whose fcTL chunks never got
        // image data, the result is null rather than an empty animation.
        if (frames.bitmaps.isEmpty()) {
            return null;
        }
        AnimationDrawable animation = new AnimationDrawable();
        for (int i = 0; i < frames.bitmaps.size(); i++) {
            animation.addFrame(new BitmapDrawable(frames.bitmaps.get(i)), frames.delays.get(i));
        }
        animation.setOneShot(false);
        return animation;
    }

    private static List<Chunk> readChunks(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        byte[] signature = new byte[8];
        in.readFully(signature);
        for (int i = 0; i < 8; i++) {
            if (signature[i] != SIGNATURE[i]) {
                throw new IOException("not a PNG file");
            }
        }
        List<Chunk> chunks = new ArrayList<>();
        while (true) {
            int length;
            try {
                // Reaching the end of the stream where a length is due ends the list, so a file
                // cut off after a whole chunk still yields its chunks.
                length = in.readInt();
            } catch (EOFException e) {
                break;
            }
            byte[] type = new byte[4];
            in.readFully(type);
            byte[] data = new byte[length];
            in.readFully(data);
            // The CRC is read but not checked; writeChunk computes a fresh one for each rebuilt
            // chunk.
            in.readInt();
            String name = new String(type, "ISO-8859-1");
            chunks.add(new Chunk(name, data));
            if ("IEND".equals(name)) {
                break;
            }
        }
        return chunks;
    }

    private static int readInt(byte[] data, int offset) {
        // Big-endian. Masking with 0xff stops bytes of 0x80 and above from sign-extending into the
        // upper bits.
        return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }

    private static int readShort(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 8) | (data[offset + 1] & 0xff);
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes("ISO-8859-1");
        writeInt(out, data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        // ByteArrayOutputStream.write keeps only the low eight bits, so these four calls write the
        // int big-endian; a length of 13 becomes 0, 0, 0, 13.
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private static Frames readFrames(InputStream in) throws IOException {
        List<Chunk> chunks = readChunks(in);
        Chunk header = null;
        List<Chunk> shared = new ArrayList<>();
        boolean animated = false;
        // Only chunks before the first IDAT or fcTL count as shared, apart from IHDR and acTL.
        // Chunks after that point are never copied into the rebuilt frames.
        for (Chunk chunk : chunks) {
            if ("IHDR".equals(chunk.type)) {
                header = chunk;
            } else if ("acTL".equals(chunk.type)) {
                animated = true;
            } else if ("IDAT".equals(chunk.type) || "fcTL".equals(chunk.type)) {
                break;
            } else {
                shared.add(chunk);
            }
        }
        if (header == null) {
            throw new IOException("PNG without IHDR");
        }
        int width = readInt(header.data, 0);
        int height = readInt(header.data, 4);
        Frames frames = new Frames();
        // Without acTL, every IDAT belongs to one image. It is decoded at the file's own size and
        // given the default 100 ms.
        if (!animated) {
            List<byte[]> data = new ArrayList<>();
            for (Chunk chunk : chunks) {
                if ("IDAT".equals(chunk.type)) {
                    data.add(chunk.data);
                }
            }
            frames.bitmaps.add(decodeFrame(header, shared, width, height, data));
            frames.delays.add(DEFAULT_DELAY);
            return frames;
        }

        // The full-size canvas carries composed pixels from one frame to the next, which blending
        // and disposal depend on.
        Bitmap canvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(canvasBitmap);
        Paint clear = new Paint();
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        byte[] control = null;
        List<byte[]> data = new ArrayList<>();
        for (Chunk chunk : chunks) {
            // A frame is composed only when the next fcTL or IEND arrives, because only then have
            // all its data chunks been collected.
            boolean ends = "fcTL".equals(chunk.type) || "IEND".equals(chunk.type);
            if (ends && control != null && !data.isEmpty()) {
                compose(frames, canvas, canvasBitmap, clear, header, shared, control, data);
                data.clear();
            }
            if ("fcTL".equals(chunk.type)) {
                control = chunk.data;
            } else if ("IDAT".equals(chunk.type) && control != null) {
                data.add(chunk.data);
            } else if ("fdAT".equals(chunk.type)) {
                // fdAT begins with a four-byte sequence number; the rest is ordinary IDAT data.
                byte[] frameData = new byte[chunk.data.length - 4];
                System.arraycopy(chunk.data, 4, frameData, 0, frameData.length);
                data.add(frameData);
            }
        }
        return frames;
    }

    /**
     * Draws one frame onto the canvas by its fcTL rules and keeps a copy of the result.
     */
    private static void compose(Frames frames, Canvas canvas, Bitmap canvasBitmap, Paint clear, Chunk header,
                                List<Chunk> shared, byte[] control, List<byte[]> data) throws IOException {
        // fcTL layout: a sequence number at offset 0, then width, height, x and y as four-byte
        // ints, the delay numerator and denominator as two-byte ints at 20 and 22, and the dispose
        // and blend bytes at 24 and 25.
        int frameWidth = readInt(control, 4);
        int frameHeight = readInt(control, 8);
        int x = readInt(control, 12);
        int y = readInt(control, 16);
        int delayNum = readShort(control, 20);
        int delayDen = readShort(control, 22);
        int dispose = control[24];
        int blend = control[25];
        Bitmap frame = decodeFrame(header, shared, frameWidth, frameHeight, data);
        // Dispose 2 returns the canvas to its state before this frame, so a copy is taken before
        // drawing.
        Bitmap previous = dispose == 2 ? canvasBitmap.copy(Bitmap.Config.ARGB_8888, false) : null;
        // Blend 0 replaces the region. Clearing it first stops older pixels from showing through
        // the frame's transparent pixels; blend 1 draws over them instead.
        if (blend == 0) {
            canvas.drawRect(x, y, x + frameWidth, y + frameHeight, clear);
        }
        if (frame != null) {
            canvas.drawBitmap(frame, x, y, null);
            frame.recycle();
        }
        // The snapshot is taken before disposal, so this frame shows as drawn, and disposal only
        // affects what the next frame is drawn onto.
        frames.bitmaps.add(canvasBitmap.copy(Bitmap.Config.ARGB_8888, false));
        // The delay is num/den seconds in milliseconds, with a denominator of 0 read as 100: 1/10
        // gives 100 ms and 5/0 gives 50 ms. A result of 0 becomes 100 ms.
        int delay = delayNum * 1000 / (delayDen == 0 ? 100 : delayDen);
        frames.delays.add(delay > 0 ? delay : DEFAULT_DELAY);
        // Dispose 1 clears the frame's region to transparent before the next frame is drawn.
        if (dispose == 1) {
            canvas.drawRect(x, y, x + frameWidth, y + frameHeight, clear);
        } else if (previous != null) {
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(previous, 0, 0, null);
            previous.recycle();
        }
    }

    private static Bitmap decodeFrame(Chunk header, List<Chunk> shared, int width, int height, List<byte[]> data)
            throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(SIGNATURE);
        // The header is cloned so the cached IHDR stays intact. Only width and height are replaced
        // with the frame's; bit depth, colour type and the other fields carry over.
        byte[] ihdr = header.data.clone();
        ihdr[0] = (byte) (width >>> 24);
        ihdr[1] = (byte) (width >>> 16);
        ihdr[2] = (byte) (width >>> 8);
        ihdr[3] = (byte) width;
        ihdr[4] = (byte) (height >>> 24);
        ihdr[5] = (byte) (height >>> 16);
        ihdr[6] = (byte) (height >>> 8);
        ihdr[7] = (byte) height;
        writeChunk(out, "IHDR", ihdr);
        for (Chunk chunk : shared) {
            writeChunk(out, chunk.type, chunk.data);
        }
        for (byte[] part : data) {
            writeChunk(out, "IDAT", part);
        }
        writeChunk(out, "IEND", new byte[0]);
        byte[] png = out.toByteArray();
        return BitmapFactory.decodeByteArray(png, 0, png.length);
    }
}
