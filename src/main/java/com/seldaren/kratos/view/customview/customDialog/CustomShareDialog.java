/*
 * Builds the share sheet in code and turns each tap into a share. build lays out the message, a
 * four-column grid of target buttons and a cancel row, gives every target a listener made from the
 * builder and the dialog, and shows the dialog. The builder's click methods lead into share, which
 * branches on type. Banner and partner shares act at once and close the sheet. Live and app shares
 * first ask DataClient, and the response handler closes the sheet. A private live share is held
 * back for the caption dialog; the tapped target waits in pendingTarget until onCaptionComplete
 * sends it on.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.ShareInfo;
import com.seldaren.kratos.data.api.response.BannerShareData;
import com.seldaren.kratos.data.api.response.PartnerResposne;
import com.seldaren.kratos.data.api.response.ShareAppResponse;
import com.seldaren.kratos.data.api.request.ShareLiveFlag;
import com.seldaren.kratos.data.api.response.ShareLiveResponse;
import com.seldaren.kratos.event.LivePluginShareEvent;
import com.seldaren.kratos.event.ShareBannerEvent;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ShareUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The share sheet at the bottom of the screen: a message, the share targets (chat friends,
 * WeChat, Moments, QQ, QZone, Weibo, SMS) and cancel. What is shared depends on the type: a live
 * room (the server gives its share text and link), the app, a banner, or the partner program.
 */
public class CustomShareDialog extends Dialog {

    /** What the sheet shares. */
    public enum Type {
        SHARE_LIVE,
        SHARE_APP,
        SHARE_BANNER,
        SHARE_PARTNER
    }

    /**
     * Only the default theme is passed here; CustomShareDialogBuilder.build sets the content and
     * the window layout.
     */
    public CustomShareDialog(Context context) {
        super(context);
    }

    void onCloseClick(View v) {
        dismiss();
    }

    /** Builds the sheet and handles its buttons. */
    public static class CustomShareDialogBuilder {
        private final Context context;
        private int messageResId = R.string.share_to_friend;
        /**
         * SHARE_APP falls to the default branch of share, which fetches the app's share data from
         * the server.
         */
        private Type type = Type.SHARE_APP;
        /**
         * Read only in the SHARE_LIVE branch; null unless setShareId was called.
         */
        private String roomId;
        private boolean privateLive;
        private boolean showChat = true;
        private BannerShareData banner;
        private PartnerResposne partner;
        /**
         * Holds the target tapped while the caption dialog is up; the WECHAT default is used only
         * if onCaptionComplete runs before any share tap.
         */
        private ShareUtils.ShareTarget pendingTarget = ShareUtils.ShareTarget.WECHAT;
        /**
         * Set once and never reset, so once the caption has been seen, every later live share from
         * this builder goes straight to the server.
         */
        private boolean captionShown;

        public CustomShareDialogBuilder(Context context) {
            this.context = context;
        }

        public CustomShareDialogBuilder setMessageResId(int messageResId) {
            this.messageResId = messageResId;
            return this;
        }

        /**
         * Every setter that takes a Type overwrites it, so the last call wins: setBanner(b,
         * SHARE_BANNER) followed by setShareType(SHARE_APP) shares the app and ignores the banner.
         */
        public CustomShareDialogBuilder setShareType(Type type) {
            this.type = type;
            return this;
        }

        public CustomShareDialogBuilder setShareId(String roomId, Type type) {
            this.roomId = roomId;
            this.type = type;
            return this;
        }

        public CustomShareDialogBuilder setPrivateLive(boolean privateLive) {
            this.privateLive = privateLive;
            return this;
        }

        public CustomShareDialogBuilder setShowChat(boolean showChat) {
            this.showChat = showChat;
            return this;
        }

        public CustomShareDialogBuilder setBanner(BannerShareData banner, Type type) {
            this.banner = banner;
            this.type = type;
            return this;
        }

        public CustomShareDialogBuilder setPartner(PartnerResposne partner, Type type) {
            this.partner = partner;
            this.type = type;
            return this;
        }

        /** Builds and shows the sheet. */
        public CustomShareDialog build() {
            CustomShareDialog dialog = new CustomShareDialog(context);
            // Must come before setContentView below; Android rejects window features requested
            // after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            int pad = ScreenUtil.dpToPx(12);
            root.setPadding(pad, pad, pad, pad);

            TextView message = new TextView(context);
            message.setText(messageResId);
            message.setTextColor(Color.DKGRAY);
            message.setGravity(Gravity.CENTER);
            root.addView(message);

            GridLayout targets = new GridLayout(context);
            // With chat shown, the seven targets fill a row of four and a row of three; without
            // chat, a row of four and a row of two.
            targets.setColumnCount(4);
            if (showChat) {
                targets.addView(target(context, "聊天", ShareDialogShareClick.create(this, dialog)));
            }
            targets.addView(target(context, "微信", ShareItemClickListener.create(this, dialog)));
            targets.addView(target(context, "朋友圈", ShareMomentsClickListener.create(this, dialog)));
            targets.addView(target(context, "QQ", ShareQqClickListener.create(this, dialog)));
            targets.addView(target(context, "QQ空间", ShareQzoneClickListener.create(this, dialog)));
            targets.addView(target(context, "微博", ShareDialogWeiboClick.create(this, dialog)));
            targets.addView(target(context, "短信", ShareDialogSmsClick.create(this, dialog)));
            root.addView(targets, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView cancel = new TextView(context);
            cancel.setText(R.string.cancel);
            cancel.setGravity(Gravity.CENTER);
            cancel.setPadding(pad, pad, pad, pad);
            cancel.setTextColor(Color.BLACK);
            cancel.setOnClickListener(ShareDialogCancelClick.create(dialog));
            root.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            dialog.setContentView(root);
            // A tap outside the sheet closes it, as cancel does.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // getWindow can return null; the styling is then skipped and the sheet keeps the
            // default window settings.
            if (window != null) {
                // The window background is made transparent and the window is stretched across the
                // bottom edge, so only the white root panel shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // Shown before returning, so the caller receives a visible dialog.
            dialog.show();
            return dialog;
        }

        /**
         * Builds one target button: centered 13 sp text with 14 dp padding on every side, wired to
         * the given listener.
         */
        private static TextView target(Context context, String label, View.OnClickListener listener) {
            TextView view = new TextView(context);
            view.setText(label);
            view.setTextColor(Color.BLACK);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            view.setGravity(Gravity.CENTER);
            int pad = ScreenUtil.dpToPx(14);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(listener);
            return view;
        }

        /** Chat friends: the room opens its list of friends to share with. */
        void onShareClick(CustomShareDialog dialog, View v) {
            // Does not pass through share, so type and the other builder fields play no part for
            // this target.
            EventBus.getDefault().post(new LivePluginShareEvent());
            dialog.dismiss();
        }

        void onWechatClick(CustomShareDialog dialog, View v) {
            share(dialog, ShareUtils.ShareTarget.WECHAT);
        }

        void onMomentsClick(CustomShareDialog dialog, View v) {
            share(dialog, ShareUtils.ShareTarget.MOMENTS);
        }

        void onQqClick(CustomShareDialog dialog, View v) {
            share(dialog, ShareUtils.ShareTarget.QQ);
        }

        void onQzoneClick(CustomShareDialog dialog, View v) {
            share(dialog, ShareUtils.ShareTarget.QZONE);
        }

        void onWeiboClick(CustomShareDialog dialog, View v) {
            share(dialog, ShareUtils.ShareTarget.WEIBO);
        }

        void onSmsClick(CustomShareDialog dialog, View v) {
            share(dialog, ShareUtils.ShareTarget.SMS);
        }

        /** The user saw the private live's caption: the share goes on to the chosen target. */
        void onCaptionComplete(CustomShareDialog dialog) {
            // Set before share is called again, so the caption check lets the share through
            // instead of opening the caption dialog again.
            captionShown = true;
            share(dialog, pendingTarget);
        }

        private void share(CustomShareDialog dialog, ShareUtils.ShareTarget target) {
            // A null type throws here, as any switch on a null enum does.
            switch (type) {
                case SHARE_LIVE:
                    // First live share of a private room: the target is kept, the caption dialog
                    // is shown, and the sheet stays open until onCaptionComplete.
                    if (privateLive && !captionShown) {
                        pendingTarget = target;
                        new SharePrivateLiveCaptionDialog(context, ShareCaptionCallback.create(this, dialog)).show();
                        return;
                    }
                    // The flag follows privateLive. The sheet is not dismissed here;
                    // onShareLiveResponse does that when the reply comes.
                    DataClient.shareLive(roomId, privateLive ? ShareLiveFlag.PRIVATE_LIVE : ShareLiveFlag.NORMAL, target,
                            ShareLiveCallback.create(this, dialog, target), ShareLiveErrorCallback.getInstance());
                    return;
                case SHARE_BANNER:
                    // With no banner nothing is posted, but the sheet still closes below.
                    if (banner != null) {
                        EventBus.getDefault().post(new ShareBannerEvent(banner, target));
                    }
                    break;
                case SHARE_PARTNER:
                    if (partner != null) {
                        ShareUtils.getInstance().shareTo(target, new ShareInfo(partner.getShareTitle(),
                                partner.getShareComment(), partner.getShareUrl(), partner.getShareIcon(), false));
                    }
                    break;
                default:
                    // Returns without dismissing; onShareAppResponse closes the sheet once the
                    // server's share data arrives.
                    DataClient.getShareSoft(ShareAppCallback.create(dialog, target), ShareAppResultCallback.getInstance());
                    return;
            }
            // Reached only by the banner and partner branches; the live and app branches return
            // earlier.
            dialog.dismiss();
        }

        void onShareLiveResponse(CustomShareDialog dialog, ShareUtils.ShareTarget target, ShareLiveResponse response) {
            // A null response shares nothing but still closes the sheet.
            if (response != null) {
                ShareUtils.getInstance().shareTo(target, new ShareInfo(response.getContent(), response.getDescription(),
                        response.getLinkUrl(), response.getAvatar(), false));
            }
            dialog.dismiss();
        }

        /** Shares the app with the text, link and picture the server gives. */
        static void onShareAppResponse(CustomShareDialog dialog, ShareUtils.ShareTarget target, ShareAppResponse response) {
            // Unlike onShareLiveResponse, this reads the response with no null check, so it
            // expects a non-null one.
            ShareUtils.getInstance().shareTo(target, new ShareInfo(response.getContent(), response.getDescription(),
                    response.getLinkUrl(), response.getAvatar(), false));
            dialog.dismiss();
        }

        static void onCancelClick(CustomShareDialog dialog, View v) {
            dialog.dismiss();
        }

        /** A failed share request leaves the sheet open, so another target can be tried. */
        static void ignoreShareAppFailure(DataClient.Code code, String message, ShareAppResponse response) {
        }

        /**
         * Like ignoreShareAppFailure, this and the two below do nothing, so a live-share error,
         * failure or plain response through them leaves the sheet as it is.
         */
        static void ignoreShareLiveError(DataClient.Code code, String message, ShareLiveResponse response) {
        }

        static void ignoreShareLiveFailure(DataClient.Code code, String message, ShareLiveResponse response) {
        }

        static void ignoreShareLiveResponse(ShareLiveResponse response) {
        }
    }
}
