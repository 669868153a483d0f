/*
 * Lets the user pick a minimum comment level with a plus and minus control and, on confirm, posts
 * it as a ChangeLiveCommentLevelRestrictionEvent on the default EventBus. The Builder owns the
 * level: it clamps the starting value, receives each change from the AddAndSubView through a
 * listener, and posts the latest value when confirm is tapped. Cancel only dismisses, so nothing
 * is posted and the setting stays unchanged.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.event.ChangeLiveCommentLevelRestrictionEvent;
import com.seldaren.kratos.view.customview.AddAndSubView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

/**
 * 设置评论消息的过滤等级,可设定0~3
 */
public class LiveCommentLevelRestrictionSettingDialog extends TranslucentCenterDialog {

    @BindView(R.id.level_min_comment_level_title)
    TextView levelMinCommentLevelTitle;
    @BindView(R.id.level_min_comment_level_des)
    TextView levelMinCommentLevelDes;
    @BindView(R.id.min_level_text)
    TextView minLevelText;
    @BindView(R.id.min_num)
    AddAndSubView minNum;
    @BindView(R.id.min_level_type)
    LinearLayout minLevelType;
    @BindView(R.id.select_level_layout)
    LinearLayout selectLevelLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.confirm)
    NormalTypeFaceTextView confirm;
    @BindView(R.id.cancel)
    NormalTypeFaceTextView cancel;

    public LiveCommentLevelRestrictionSettingDialog(Context context) {
        super(context);
        setContentView(R.layout.live_comment_level_restriction_setting_dialog_layout);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initViews() {
    }

    public static class Builder {

        Context context;
        boolean cancelable = true;
        DialogInterface.OnCancelListener cancelListener;
        private int level;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Clamps into range, e.g. -2 becomes 0, 5 becomes 3, and 2 stays 2.
         */
        public Builder setMinLevel(int minLevel) {
            this.level = minLevel;
            if (level < 0) {
                level = 0;
            } else if (level > 3) {
                level = 3;
            }
            return this;
        }

        public LiveCommentLevelRestrictionSettingDialog build() {
            LiveCommentLevelRestrictionSettingDialog dialog = new LiveCommentLevelRestrictionSettingDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnCancelListener(cancelListener);
            // The change listener is made from this builder, so later changes update this
            // builder's level, which the confirm handler then reads.
            dialog.minNum.setOnNumChangeListener(LevelRestrictionChangeListener.create(this));

            // Pushes the clamped starting level into the control.
            dialog.minNum.setCurrentNum(level);

            dialog.confirm.setOnClickListener(ConfirmClickListener.create(this, dialog));

            //取消设定设置不变
            dialog.cancel.setOnClickListener(CommentLevelRestrictionClickListener.of(dialog));

            return dialog;
        }

        /**
         * Stores whatever value the control reports; no clamping happens here.
         */
        final void onLevelChanged(View v, int data) {
            this.level = data;
        }

        final void onConfirmClick(LiveCommentLevelRestrictionSettingDialog dialog, View v) {
            // Posts the latest level stored in the builder, then closes the dialog.
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeLiveCommentLevelRestrictionEvent(level));
            dialog.dismiss();
        }

        /**
         * Static because it needs only the dialog, not the builder's level.
         */
        static void onCancelClick(LiveCommentLevelRestrictionSettingDialog dialog, View v) {
            dialog.dismiss();
        }
    }

}
