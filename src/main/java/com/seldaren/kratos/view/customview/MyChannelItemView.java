/*
 * Renders one row of a channel list whose GroupType decides which views show. ITEM rows show the
 * name and the drag handle, PINNED rows show textviewNearby, and HINT rows show the hint text.
 * bindItem stores the caller's startDrag Runnable as the handle's tag and attaches the touch
 * listener from MyChannelItemTouchDelegate.getInstance(). onItemTouch runs that tag on a press, so
 * the row never needs a reference to the list that does the moving.
 */
package com.seldaren.kratos.view.customview;

import android.view.MotionEvent;
import com.seldaren.kratos.presenter.ExploreChannelPresenter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.seldaren.kratos.R;

/**
 * A row of the user's own explore channels: a channel with its drag handle (pressing the handle
 * starts moving the row), a group header, or the hint above the list.
 */
public class MyChannelItemView extends RelativeLayout {
    @BindView(R.id.textview_nearby) NormalTypeFaceTextView textviewNearby;
    @BindView(R.id.textview_nearby_hint) NormalTypeFaceTextView textviewNearbyHint;
    @BindView(R.id.name) NormalTypeFaceTextView nameView;
    @BindView(R.id.arrow_icon) ImageView arrowIcon;
    @BindView(R.id.spit_line) View spitLine;

    public MyChannelItemView(Context context) {
        this(context, null);
    }

    public MyChannelItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyChannelItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.my_channel_item_view, this, true);
        ButterKnife.bind(this);
    }

    public void bindItem(ExploreChannelPresenter.Item item, boolean showDivider, Runnable startDrag) {
        ExploreChannelPresenter.Item.GroupType type = item.getGroupType();
        // Example: a PINNED item hides the name and arrow, shows textviewNearby and hides the
        // hint.
        nameView.setVisibility(type == ExploreChannelPresenter.Item.GroupType.ITEM ? VISIBLE : GONE);
        arrowIcon.setVisibility(type == ExploreChannelPresenter.Item.GroupType.ITEM ? VISIBLE : GONE);
        textviewNearby.setVisibility(type == ExploreChannelPresenter.Item.GroupType.PINNED ? VISIBLE : GONE);
        textviewNearbyHint.setVisibility(type == ExploreChannelPresenter.Item.GroupType.HINT ? VISIBLE : GONE);
        // All three text views get the same name, so a recycled row switching type needs no extra
        // text update.
        nameView.setText(item.getName());
        textviewNearby.setText(item.getName());
        textviewNearbyHint.setText(item.getName());
        spitLine.setVisibility(showDivider ? VISIBLE : GONE);
        // The tag is overwritten on every bind, so a recycled row starts the drag for its latest
        // item; a null startDrag leaves a null tag, which fails the instanceof check in
        // onItemTouch.
        arrowIcon.setTag(startDrag);
        arrowIcon.setOnTouchListener(MyChannelItemTouchDelegate.getInstance());
    }

    /** A press on the drag handle starts moving its row; the handle's tag starts the drag. */
    static boolean onItemTouch(View view, MotionEvent event) {
        // Returning true consumes the down event, so the handle also receives the rest of that
        // gesture.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && view.getTag() instanceof Runnable) {
            ((Runnable) view.getTag()).run();
            return true;
        }
        // Other actions, or a handle without a Runnable tag, fall through to the view's normal
        // touch handling.
        return false;
    }
}
