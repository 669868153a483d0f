/*
 * A plain mutable pair of a Drawable and an int duration, with public fields and no validation.
 */
package com.seldaren.kratos.model;

import android.graphics.drawable.Drawable;

public class EmojiFrame {
    public Drawable drawable;
    public int duration;
}
