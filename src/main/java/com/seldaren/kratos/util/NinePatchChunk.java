package com.seldaren.kratos.util;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * {@link com.seldaren.kratos.util.NinePatchChunk NinePatchChunk} parsed from the raw bytes of a
 * nine-patch chunk.
 */
public class NinePatchChunk {
    public static final int NO_COLOR = 1;
    public static final int TRANSPARENT_COLOR = 0;

    public final Rect padding = new Rect();
    // Positions of divisions along the width of the drawable
    public int[] xDivs;
    // Positions of divisions along the height of teh drawable
    public int[] yDivs;
    // Colors in the simplifed drawable
    public int[] colors;

    private static void readInts(int[] divisions, ByteBuffer byteBuffer) {
        int length = divisions.length;
        for (int i = 0; i < length; i++) {
            divisions[i] = byteBuffer.getInt();
        }
    }

    private static void checkDivCount(int length) {
        // The count must be nonzero and even, since divisions come in start/end pairs. The bit
        // test rejects odd counts such as 3.
        if (length == 0 || (length & 0x01) != 0) {
            throw new RuntimeException("invalid nine-patch: " + length);
        }
    }

    /**
     * Parses a 9 patch chunk from raw bytes.
     */
    public static NinePatchChunk parse(byte[] chunk) {
        // Multi-byte fields are read in the device's native byte order.
        ByteBuffer byteBuffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());

        // A zero first byte makes parse return null, so callers must handle null.
        int wasDeserialized = byteBuffer.get();
        if (wasDeserialized == 0) return null;

        NinePatchChunk ninePatchChunk = new NinePatchChunk();
        // Each count is one signed byte. A byte of 0x80 or more reads as negative and the array
        // allocation throws.
        ninePatchChunk.xDivs = new int[byteBuffer.get()];
        ninePatchChunk.yDivs = new int[byteBuffer.get()];
        ninePatchChunk.colors = new int[byteBuffer.get()];

        checkDivCount(ninePatchChunk.xDivs.length);
        checkDivCount(ninePatchChunk.yDivs.length);

        // skip 8 bytes
        byteBuffer.getInt();
        byteBuffer.getInt();

        ninePatchChunk.padding.left = byteBuffer.getInt();
        ninePatchChunk.padding.right = byteBuffer.getInt();
        ninePatchChunk.padding.top = byteBuffer.getInt();
        ninePatchChunk.padding.bottom = byteBuffer.getInt();

        // skip 4 bytes
        byteBuffer.getInt();

        readInts(ninePatchChunk.xDivs, byteBuffer);
        readInts(ninePatchChunk.yDivs, byteBuffer);
        readInts(ninePatchChunk.colors, byteBuffer);

        return ninePatchChunk;
    }
}
