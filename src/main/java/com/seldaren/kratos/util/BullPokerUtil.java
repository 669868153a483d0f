package com.seldaren.kratos.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.ImageView;

/**
 * Shows the type of a bull hand as a badge: 0 is no bull, 1 to 9 bull one to nine, 10 bull-bull
 * and anything higher a special hand. Bull-bull and better get a gold badge, other bulls a red
 * one, no bull a grey one. -2 means no type and leaves the views as they are.
 */
public class BullPokerUtil {

    private static final String[] DIGITS = {"\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u4e03", "\u516b", "\u4e5d"};
    private static final String BULL = "\u725b";

    static String typeName(int type) {
        if (type <= 0) {
            return "\u65e0" + BULL;
        }
        if (type < 10) {
            return BULL + DIGITS[type - 1];
        }
        if (type == 10) {
            return BULL + BULL;
        }
        return "\u7279\u6b8a" + BULL;
    }

    private static int badgeColor(int type) {
        if (type <= 0) {
            return Color.GRAY;
        }
        return type >= 10 ? Color.rgb(0xe8, 0xa8, 0x00) : Color.rgb(0xd8, 0x2c, 0x2c);
    }

    public static void showCardType(int cardType, ImageView bgView, ImageView typeView) {
        showCardType(cardType, bgView, typeView, true);
    }

    /**
     * With animate the badge pops in.
     */
    public static void showCardType(int cardType, ImageView bgView, ImageView typeView, boolean animate) {
        if (cardType == -2) {
            return;
        }
        int height = ScreenUtil.dpToPx(22);
        int width = ScreenUtil.dpToPx(56);
        Bitmap bg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(badgeColor(cardType));
        new Canvas(bg).drawRoundRect(new RectF(0, 0, width, height), height / 2f, height / 2f, paint);
        bgView.setImageBitmap(bg);

        Bitmap text = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        ScreenUtil.drawStrokeText(typeName(cardType), new Canvas(text), TypefaceUtil.getNumberTypeface(),
                width / 2f, height * 0.72f, height * 0.7f, Color.WHITE, Color.BLACK, 1f);
        typeView.setImageBitmap(text);
        if (animate) {
            typeView.setScaleX(0f);
            typeView.setScaleY(0f);
            typeView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }

    public static void showBullType(int bullType, ImageView bgView, ImageView typeView, boolean animate) {
        showCardType(bullType, bgView, typeView, animate);
    }
}
