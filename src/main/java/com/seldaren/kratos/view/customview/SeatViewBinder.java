/*
 * Styles one seat from the live theme. Three icons load with fallback resources, and the fill
 * background loads asynchronously through SeatFillCallback, which calls applySeatAvatar. A loaded
 * fill bitmap is kept so later setAvatar calls draw the avatar over it; until one arrives,
 * setAvatar shows the plain avatar.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.util.BitmapUtils;

public class SeatViewBinder {


    /**
     * Last non-null fill bitmap, written only by applySeatAvatar and read by setAvatar.
     */
    private Bitmap avatarBitmap;

    public void bindSeatViews(Context context, SeatUser user, SimpleDraweeView seatIcon, SimpleDraweeView seatBack, SimpleDraweeView seatBoder, View seatFill, SeatAvatarImageView seatAvatarImageView) {

        setThemeIcon(seatIcon, LiveThemeService.IconType.SEAT_ICON, R.drawable.chair_icon);
        setThemeIcon(seatBack, LiveThemeService.IconType.SEAT_BACKGROUND, R.drawable.chair_back);
        setThemeIcon(seatBoder, LiveThemeService.IconType.SEAT_BORDER, R.color.translucent);
        // The context and user captured here are the ones applySeatAvatar receives once loading
        // finishes.
        LiveThemeService.getInstance().loadBitmap(seatFill, LiveThemeService.IconType.SEAT_FILL, SeatFillCallback.create(this, seatFill, seatAvatarImageView, context, user));

    }


    final void applySeatAvatar(View seatFill, SeatAvatarImageView seatAvatarImageView, Context context, SeatUser user, Bitmap bitmap, BitmapUtils.ImageLoadCallback imageLoadCallback) {
        // A null seat fill view skips everything, including the avatar layout change.
        if (seatFill != null) {
            // The cast needs the avatar view to sit in a RelativeLayout, otherwise
            // ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) seatAvatarImageView.getLayoutParams();
            // No themed fill: white chair background and a fixed seat_avatar_size avatar;
            // avatarBitmap keeps any earlier bitmap.
            if (bitmap == null) {
                seatFill.setBackgroundResource(R.drawable.chair_back_white);
                params.width = context.getResources().getDimensionPixelSize(R.dimen.seat_avatar_size);
                params.height = context.getResources().getDimensionPixelSize(R.dimen.seat_avatar_size);
            } else {
                // Themed fill: the avatar fills its parent and is drawn over the same bitmap used
                // for the background.
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                avatarBitmap = bitmap;
                // With no user, the background is still set but the avatar image is left
                // unchanged.
                if (user != null)
                    seatAvatarImageView.setAvatarWithBackground(user.getAvatarUri(), bitmap);
                seatFill.setBackgroundDrawable(new BitmapDrawable(bitmap));
            }
            seatAvatarImageView.setLayoutParams(params);

        }
    }


    /**
     * user must be non-null; the result depends on whether a fill bitmap has already loaded.
     */
    public void setAvatar(SeatUser user, SeatAvatarImageView seatAvatarImageView) {
        if (avatarBitmap != null) {
            seatAvatarImageView.setAvatarWithBackground(user.getAvatarUri(), avatarBitmap);
        } else {
            seatAvatarImageView.setAvatarImageUri(user.getAvatarUri());
        }
    }


    /**
     * Returns loadIcon's result, which bindSeatViews ignores.
     */
    private boolean setThemeIcon(SimpleDraweeView simpleDraweeView, LiveThemeService.IconType iconType, int defaultDrawable) {
        return LiveThemeService.getInstance().loadIcon(simpleDraweeView, iconType, defaultDrawable);
    }
}
