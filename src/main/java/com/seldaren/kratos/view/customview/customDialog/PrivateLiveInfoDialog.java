/*
 * Prompt for a private live room, built on TranslucentCenterDialog. It shows an icon, a title and
 * a description from a PrivateLiveInfoResponse, with join and cancel buttons. The builder creates
 * it, applies cancelability and a cancel listener, then binds the info; buildAndShow also shows
 * it. Join asks LiveIntentFactory for an intent from the stored info, starts that activity and
 * dismisses; cancel only dismisses.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.PrivateLiveInfoResponse;
import com.seldaren.kratos.view.activity.intent.LiveIntentFactory;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class PrivateLiveInfoDialog extends TranslucentCenterDialog {
    @BindView(R.id.user_name)
    NormalTypeFaceTextView userName;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.tag)
    View tag;
    @BindView(R.id.join)
    NormalTypeFaceTextView join;
    @BindView(R.id.cancel)
    NormalTypeFaceTextView cancel;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.des)
    NormalTypeFaceTextView des;

    /**
     * Set by bindLiveInfo and read by onJoinClick, so info must be bound before join is tapped.
     */
    private PrivateLiveInfoResponse liveInfo;

    public PrivateLiveInfoDialog(Context context) {
        super(context);
        setContentView(R.layout.private_live_info_dialog);
        ButterKnife.bind(this);
        bindClicks();
    }

    public void bindLiveInfo(PrivateLiveInfoResponse liveInfo) {
        this.liveInfo = liveInfo;
        // liveInfo and its getPrivateLivePrompt must be non-null, since both are dereferenced. The
        // icon is requested with the avatar dimension for both width and height.
        avatar.setImageURI(DataClient.buildImageUri(liveInfo.getPrivateLivePrompt().getIconUrl(), getContext().getResources().getDimensionPixelSize(R.dimen.private_live_info_avatar_size),
                getContext().getResources().getDimensionPixelSize(R.dimen.private_live_info_avatar_size), -1));
        userName.setText(liveInfo.getPrivateLivePrompt().getTitle());
        des.setText(liveInfo.getPrivateLivePrompt().getDesc());
    }

    private void bindClicks() {
        join.setOnClickListener(this::onJoinClick);
        cancel.setOnClickListener(this::onCancelClick);
    }

    /*package*/ final void onJoinClick(View view) {
        // The activity is started with the dialog's context first, and the dialog is dismissed
        // afterwards.
        Intent intent = LiveIntentFactory.privateLiveIntent(getContext(), liveInfo);
        getContext().startActivity(intent);
        dismiss();
    }


    void onCancelClick(View view) {
        dismiss();
    }

    public static class PrivateLiveInfoDialogBuilder {
        /**
         * Defaults to true. One flag sets both cancelable and cancel-on-touch-outside, so false
         * blocks both ways of cancelling.
         */
        private boolean                   cancelable = true;
        private DialogInterface.OnCancelListener
                                          cancelListener;
        private Context                   context;
        private PrivateLiveInfoResponse   liveInfo;

        public PrivateLiveInfoDialogBuilder(Context context) {
            this.context = context;
        }

        public PrivateLiveInfoDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PrivateLiveInfoDialogBuilder setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public PrivateLiveInfoDialogBuilder setLiveInfo(PrivateLiveInfoResponse liveInfo) {
            this.liveInfo = liveInfo;
            return this;
        }

        /**
         * Does not show the dialog. setLiveInfo must be called first, because bindLiveInfo
         * dereferences the info.
         */
        public PrivateLiveInfoDialog build() {
            PrivateLiveInfoDialog dialog = new PrivateLiveInfoDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnCancelListener(cancelListener);

            dialog.bindLiveInfo(liveInfo);

            return dialog;
        }

        public PrivateLiveInfoDialog buildAndShow() {
            PrivateLiveInfoDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
