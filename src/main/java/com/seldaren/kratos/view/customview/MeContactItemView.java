/*
 * Inflates its layout into itself and lets ButterKnife fill the two bound text views; setUser
 * writes the nickname into one and the user id, as text, into the other.
 */
package com.seldaren.kratos.view.customview;

import com.seldaren.kratos.data.api.response.User;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * A user the current user invited: their nickname, and their account number in the second
 * column.
 */
public class MeContactItemView extends RelativeLayout {
    @BindView(R.id.tv_invite_account) TextView mInviteAccount;
    @BindView(R.id.timestamp) TextView mRegiterTime;

    public MeContactItemView(Context context) {
        this(context, null);
    }

    public MeContactItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeContactItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root must come before bind, because bind looks the ids up in
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.me_contact_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void setUser(User user) {
        mInviteAccount.setText(user.getNickName());
        // The id is turned into text with String.valueOf before setText; a null user throws
        // NullPointerException at the first line.
        mRegiterTime.setText(String.valueOf(user.getUserId()));
    }
}
