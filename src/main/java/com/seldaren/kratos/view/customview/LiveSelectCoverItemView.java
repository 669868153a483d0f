/*
 * Shows one cover thumbnail in a two-column picker and marks it when it is the chosen cover.
 * bindCover stores this item's own URI and the list-wide selection. Tapping the thumbnail posts a
 * LiveSelectCoverEvent with this item's URI on the default EventBus. Each item that is attached to
 * a window receives that event on the main thread, and only the item whose URI matches shows its
 * selection view. Items are registered only between attach and detach, so a detached item picks up
 * the current selection through bindCover when it is bound again.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.event.LiveSelectCoverEvent;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class LiveSelectCoverItemView extends RelativeLayout {

    @BindView(R.id.live_cover)
    SimpleDraweeView liveCover;

    @BindView(R.id.select_view)
    RelativeLayout selectView;

    /**
     * Square side in pixels for a two-column grid: the screen width minus three margins, halved.
     * For example, a 1080 px screen with 30 px margins gives (1080 - 90) / 2 = 495.
     */
    private int itemSize;
    private String coverUri;
    /**
     * URI of the cover chosen across the whole list. When it is null or empty, no item shows the
     * selection view.
     */
    private String selectedCoverUri;

    public LiveSelectCoverItemView(Context context) {
        super(context);
        initView();
    }

    public LiveSelectCoverItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LiveSelectCoverItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow, so items that are off screen or
        // recycled stop receiving selection events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.live_select_cover_item, this, true);
        ButterKnife.bind(this);

        itemSize = (ScreenUtil.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.live_select_cover_item_m) * 3) / 2;
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(itemSize, itemSize);
        // Each item gets a left and a top margin. bindCover adds a right margin on request, which
        // supplies the third margin counted in itemSize.
        layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.live_select_cover_item_m);
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.live_select_cover_item_m);

        setLayoutParams(layoutParams);

        liveCover.setOnClickListener(this::onLiveCoverClick);
    }

    final void onLiveCoverClick(View view) {
        // The posting item is registered too, so it receives its own event and shows its mark
        // through onSelectCover.
        EventBus.getDefault().post(new LiveSelectCoverEvent(coverUri));
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCover(LiveSelectCoverEvent liveSelectCoverEvent) {
        selectedCoverUri = liveSelectCoverEvent.getSelectCoverUri();
        updateSelectionView();
    }

    /**
     * uri is the current list-wide selection. Passing it in lets a recycled item show the right
     * mark at once, without waiting for another event.
     */
    public void bindCover(String coverUrl, String uri, boolean isPaddingLeft) {
        coverUri = coverUrl;
        selectedCoverUri = uri;
        // This cast relies on the RecyclerView.LayoutParams set in initView still being the view's
        // params.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) getLayoutParams();
        if (isPaddingLeft) {
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.live_select_cover_item_m);
        } else {
            layoutParams.rightMargin = 0;
        }
        FrescoImageLoader.loadSquareImage(getContext(), coverUrl, liveCover, itemSize);
        updateSelectionView();
    }

    private void updateSelectionView() {
        if (isSelectedCover()) {
            selectView.setVisibility(View.VISIBLE);
        } else {
            selectView.setVisibility(View.GONE);
        }
    }

    private boolean isSelectedCover() {
        // Selected only when the selection is non-empty and equals this item's URI. coverUri has
        // to be set by bindCover before this is called.
        return !TextUtils.isEmpty(selectedCoverUri) && coverUri.equals(selectedCoverUri);
    }
}
