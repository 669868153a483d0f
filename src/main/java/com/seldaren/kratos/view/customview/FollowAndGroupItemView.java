/*
 * Stores the page to open as the view's tag in setTitle. The shared click listener reads it back
 * in onItemClick and starts FollowAndFansActivity with that page.
 */
package com.seldaren.kratos.view.customview;

import android.content.Intent;
import com.seldaren.kratos.view.activity.FollowAndFansActivity;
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
 * The entry row above a friends list that leads to the full follow list: its title, and a tap
 * opens the follow and fans page at the page kept in the row's tag (0, the follows, by default).
 */
public class FollowAndGroupItemView extends RelativeLayout {
    @BindView(R.id.title) TextView titleView;

    public FollowAndGroupItemView(Context context) {
        this(context, null);
    }

    public FollowAndGroupItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FollowAndGroupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.follow_and_group_item_view, this, true);
        ButterKnife.bind(this);
        // One shared listener serves every row; the page each row opens comes from its tag, not
        // from the listener.
        setOnClickListener(FollowAndGroupItemClickListener.getInstance());
    }

    public void setTitle(CharSequence title, int pageCode) {
        titleView.setText(title);
        // The int is boxed to an Integer, which is the type onItemClick checks for.
        setTag(pageCode);
    }

    static void onItemClick(View view) {
        Intent intent = FollowAndFansActivity.createIntent(view.getContext());
        // A tag that is missing or not an Integer opens page 0; after setTitle(title, 2) the
        // intent carries requestPageCode 2.
        intent.putExtra("requestPageCode", view.getTag() instanceof Integer ? (Integer) view.getTag() : 0);
        view.getContext().startActivity(intent);
    }
}
