package com.seldaren.kratos.util;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Random;

/**
 * Colour checks and picks.
 */
public class ColorUtil {

    private static final Random RANDOM = new Random();

    /**
     * True when Color.parseColor accepts the text, e.g. "#ff8800".
     */
    public static boolean isValidColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * An opaque colour of full saturation and a random hue.
     */
    public static int randomColor() {
        return Color.HSVToColor(new float[]{RANDOM.nextInt(360), 1f, 1f});
    }
}
