/*
 * Builds a user search-result row entirely in code and toggles its check mark on tap. The caller
 * passes a set of selected ids, and this row edits that set in place, so the selections survive
 * scrolling and the set's owner can see them. In compact mode a tap also reaches the server:
 * unpicking calls DataClient.cancelFinalAssist and picking sends addPermAssist through
 * SocketManager; otherwise only the set changes.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.SocketManager;
import com.seldaren.kratos.data.api.response.BaseResponse;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.util.ScreenUtil;

import java.util.Set;

/**
 * A user found when searching for room managers (musclemen): avatar, nickname and a check mark.
 * Tapping the row picks or unpicks the user; in the compact (multi-select) list of the musclemen
 * page the user is made a permanent assistant, or stops being one, at once; otherwise it only
 * marks the choice.
 */
public class SearchMusclemenItemView extends RelativeLayout {
    /**
     * Fixed for each row at construction; decides whether taps are sent to the server.
     */
    private final boolean compact;
    private final SimpleDraweeView avatarView;
    private final TextView nameView;
    private final TextView checkView;
    private final View divider;
    /**
     * Owned by the caller and shared by every row bound to it; onItemClick adds and removes ids
     * here.
     */
    private Set<String> selectedIds;

    public SearchMusclemenItemView(Context context, boolean compact) {
        super(context);
        this.compact = compact;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtil.dpToPx(12);
        row.setPadding(pad, pad, pad, pad);
        avatarView = new SimpleDraweeView(context);
        // Circle rounding is set on the hierarchy once, so every avatar bound later is cropped
        // round.
        avatarView.getHierarchy().setRoundingParams(RoundingParams.asCircle());
        int size = ScreenUtil.dpToPx(40);
        row.addView(avatarView, new LinearLayout.LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextColor(Color.BLACK);
        nameView.setPadding(pad, 0, pad, 0);
        // Width 0 with weight 1 lets the name take whatever space the avatar and check mark leave.
        row.addView(nameView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        checkView = new TextView(context);
        checkView.setTextColor(0xFFFF5A5F);
        row.addView(checkView);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        divider = new View(context);
        divider.setBackgroundColor(Color.LTGRAY);
        // A divider 1 px high, pinned to the bottom edge of the row.
        LayoutParams dividerParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(divider, dividerParams);
        // RecyclerView.LayoutParams, because the row is meant to be added to a RecyclerView at
        // full width and wrap-content height.
        setLayoutParams(new android.support.v7.widget.RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
    }

    /**
     * The set is kept so onItemClick can edit it. The listener captures the current selected flag,
     * so every tap has to rebind to refresh it.
     */
    public void bind(Set<String> selectedIds, boolean selected, boolean showDivider, RealmUser user) {
        this.selectedIds = selectedIds;
        avatarView.setImageURI(user.getAvatar());
        nameView.setText(user.getNickName());
        checkView.setText(selected ? "\u2713" : "");
        divider.setVisibility(showDivider ? VISIBLE : GONE);
        setOnClickListener(SearchMusclemenItemClickListener.create(this, selected, user));
    }

    void onItemClick(boolean selected, RealmUser user, View view) {
        // Ids are stored as strings, so user 42 becomes "42".
        String id = String.valueOf(user.getUserId());
        if (selected) {
            selectedIds.remove(id);
        } else {
            selectedIds.add(id);
        }
        // The server calls come after the local set has changed, and their outcome never rolls the
        // set back.
        if (compact) {
            if (selected) {
                DataClient.cancelFinalAssist(user.getUserId());
            } else {
                SocketManager.getInstance().addPermAssist(user.getUserId());
            }
        }
        // Rebinding with the flipped state and the current divider visibility also installs a
        // listener holding the new flag, so a second tap undoes the first.
        bind(selectedIds, !selected, divider.getVisibility() == VISIBLE, user);
    }

    /** The server confirmed the change; the row already shows it. */
    static void onRequestSuccess(boolean selected, BaseResponse response) {
    }

    static void onRequestError(DataClient.Code code, String message, BaseResponse response) {
    }
}
