/*
 * Holds two process-wide typefaces, a regular and a bold sans-serif. The many getters each map to
 * one of the two, and either base getter builds both when init has not run yet.
 */
package com.seldaren.kratos.util;

import android.graphics.Typeface;

/**
 * The typefaces of the app's texts, made once by init when the application starts: plain text
 * in the regular face, numbers and amounts in the bold one.
 */
public class TypefaceUtil {

    private static Typeface textTypeface;
    private static Typeface numberTypeface;

    public static void init() {
        // Calling init again replaces both faces with newly created ones.
        textTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL);
        numberTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
    }

    public static Typeface getTextTypeface() {
        // Lazy fallback, so use before init still gets a face.
        if (textTypeface == null) {
            init();
        }
        return textTypeface;
    }

    public static Typeface getNumberTypeface() {
        if (numberTypeface == null) {
            init();
        }
        return numberTypeface;
    }

    public static Typeface getNormalTypeface() {
        return getTextTypeface();
    }

    public static Typeface getAppNameTypeface() {
        // The app-name, general, number, balance, income, progress and paint getters all return
        // the bold face.
        return getNumberTypeface();
    }

    public static Typeface getTypeface() {
        return getNumberTypeface();
    }

    public static Typeface getNumTypeface() {
        return getNumberTypeface();
    }

    public static Typeface getBalanceTypeface() {
        return getNumberTypeface();
    }

    public static Typeface getIncomeTypeface() {
        return getNumberTypeface();
    }

    public static Typeface getProgressTypeface() {
        return getNumberTypeface();
    }

    public static Typeface getPaintTypeface() {
        return getNumberTypeface();
    }
}
