/*
 * Theme-load task created by SeatViewBinder.bindSeatViews. It holds the seat fill view, avatar
 * view, context and user until the seat fill bitmap has loaded. It then passes them, with the
 * bitmap and the load callback, back to applySeatAvatar on the same binder. The captured values
 * are fixed at creation, so later changes to the seat's user are not seen.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.seldaren.kratos.data.api.socket.response.SeatUser;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.util.BitmapUtils;

final class SeatFillCallback implements LiveThemeService.LiveThemeTask {
    private final SeatViewBinder helper;
    private final View view;
    private final SeatAvatarImageView avatarView;
    private final Context context;
    private final SeatUser user;
    private SeatFillCallback(SeatViewBinder helper, View view, SeatAvatarImageView avatarView, Context context, SeatUser user) {
        this.helper = helper;
        this.view = view;
        this.avatarView = avatarView;
        this.context = context;
        this.user = user;
    }

    public static LiveThemeService.LiveThemeTask create(SeatViewBinder helper, View view, SeatAvatarImageView avatarView, Context context, SeatUser user) {
        return new SeatFillCallback(helper, view, avatarView, context, user);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, BitmapUtils.ImageLoadCallback callback) {
        // The bitmap may be null, and applySeatAvatar handles that case with a default background.
        helper.applySeatAvatar(view, avatarView, context, user, bitmap, callback);
    }
}
