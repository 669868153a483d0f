/*
 * Builds one list row for a PermassistInfo. The constructor inflates the layout and binds views;
 * setData fills in avatar, nickname and user id and attaches a row listener and a delete listener,
 * both built with the same info. onItemClick opens the user's profile by id. onItemAction shows a
 * confirm dialog whose positive listener is built from that info. The static onDialogClick
 * dismisses the dialog and asks DataClient.cancelFinalAssist to drop that user id.
 */
package com.seldaren.kratos.view.customview;

import android.content.DialogInterface;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.PermassistPresenter.PermassistInfo;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * A permanent room manager (musclemen) of the user's room: avatar and nickname. Tapping the row
 * opens the manager's profile; the remove button asks first, then takes the manager's rights away.
 */
public class MusclemenItemView extends RelativeLayout {
    @BindView(R.id.avatars_image_view) SimpleDraweeView itemIcon;
    @BindView(R.id.name) NormalTypeFaceTextView itemTitleHeader;
    @BindView(R.id.last_message) NormalTypeFaceTextView itemDetail;
    @BindView(R.id.black_delete) NormalTypeFaceTextView tvDelete;
    @BindView(R.id.content_top_spit_line) View spitLine;
    @BindView(R.id.item_container) RelativeLayout itemContainer;

    public MusclemenItemView(Context context) {
        this(context, null);
    }

    public MusclemenItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusclemenItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.musclemen_item_view, this, true);
        // The @BindView fields stay null until bind runs, so it must follow inflate.
        ButterKnife.bind(this);
    }

    public void setData(PermassistInfo info) {
        // On a recycled row every field and both listeners are replaced, so nothing from the
        // previous info remains.
        itemIcon.setImageURI(info.getAvatar());
        itemTitleHeader.setText(info.getNickName());
        itemDetail.setText(String.valueOf(info.getUserId()));
        // The divider is shown for every row; nothing here hides it.
        spitLine.setVisibility(VISIBLE);
        // Each listener captures this info, so the row acts on the info of its latest setData
        // call.
        itemContainer.setOnClickListener(MusclemenItemClickListener.create(this, info));
        tvDelete.setOnClickListener(MusclemenItemActionClickListener.create(this, info));
    }

    void onItemClick(PermassistInfo info, View view) {
        // Only the user id is used; the clicked view is ignored.
        Navigator.openUserProfileById(getContext(), info.getUserId());
    }

    /** The remove button: confirms first. */
    void onItemAction(PermassistInfo info, View view) {
        // The message is just the nickname; only the positive button leads to removal, and
        // cancelling does nothing here.
        new AppDialog.AlertDialogBuilder(getContext())
                .setMessage(info.getNickName())
                .setPositiveButton(R.string.confirm, MusclemenItemDialogClickListener.create(info))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    static void onDialogClick(PermassistInfo info, DialogInterface dialog, int which) {
        // Being static, it works only from the captured info; the dialog is dismissed before the
        // request, and which is not read.
        dialog.dismiss();
        DataClient.cancelFinalAssist(info.getUserId());
    }
}
