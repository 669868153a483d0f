/*
 * Binds the screenshot and share-target views of a LiveShareFragment.ScreenShotsView, a type
 * nested in the share fragment, and later clears them. Lookups run against source through the
 * Finder, so source must hold every listed id; unbind nulls the same twelve fields and then its
 * own target.
 */
package com.seldaren.kratos.view.fragment;

import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class ScreenShotsViewBinding<T extends LiveShareFragment.ScreenShotsView> implements Unbinder {
    protected T target;

    public ScreenShotsViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // The two layouts are requested only as ViewGroup, so any container class under these ids
        // passes the type check.
        target.screenLayout = finder.findRequiredViewAsType(source, R.id.screen_layout, "field 'screenLayout'", ViewGroup.class);
        target.screenShotView = finder.findRequiredViewAsType(source, R.id.screen_shot_view, "field 'screenShotView'", SimpleDraweeView.class);
        target.shareLayout = finder.findRequiredViewAsType(source, R.id.layout_share, "field 'shareLayout'", ViewGroup.class);
        // The share and save targets are bound as bare Views with no cast, so any widget under
        // these ids is accepted.
        target.chatView = finder.findRequiredView(source, R.id.alert_share_chat, "field 'chatView'");
        target.weChatView = finder.findRequiredView(source, R.id.alert_share_wechat, "field 'weChatView'");
        target.momentsView = finder.findRequiredView(source, R.id.alert_share_moments, "field 'momentsView'");
        target.qqView = finder.findRequiredView(source, R.id.alert_share_qq, "field 'qqView'");
        target.qzoneView = finder.findRequiredView(source, R.id.alert_share_qzone, "field 'qzoneView'");
        target.weiboView = finder.findRequiredView(source, R.id.alert_share_weibo, "field 'weiboView'");
        target.messageView = finder.findRequiredView(source, R.id.alert_share_message, "field 'messageView'");
        target.saveView = finder.findRequiredView(source, R.id.alert_save_image, "field 'saveView'");
        target.shareStory = finder.findRequiredView(source, R.id.layout_share_live_story, "field 'shareStory'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a repeated unbind, since the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.screenLayout = null;
        target.screenShotView = null;
        target.shareLayout = null;
        target.chatView = null;
        target.weChatView = null;
        target.momentsView = null;
        target.qqView = null;
        target.qzoneView = null;
        target.weiboView = null;
        target.messageView = null;
        target.saveView = null;
        target.shareStory = null;

        // Dropping the target last means the binding no longer references the view holder after
        // unbind.
        this.target = null;
    }
}
