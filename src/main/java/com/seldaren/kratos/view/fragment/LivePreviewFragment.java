/*
 * Shows one feed's cover, owner avatar and name, audience count and blue diamond count, whether
 * the feed arrives before or after the views exist. showFeed stores the feed and draws it at once
 * if the views are bound; onCreateView binds the views, injects the presenter and draws any feed
 * stored earlier. While its view lives, the fragment keeps a back-press listener registered with
 * the hosting BaseActivity and removes it again in onDestroyView.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.component.LivePreviewFragmentComponent;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.di.module.LivePreviewFragmentModule;
import com.seldaren.kratos.presenter.LivePreviewPresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.LivePreviewView;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.StrokedNumTextView;

import javax.inject.Inject;

/**
 * A page beside the live room in the viewer's swipe pager: the cover, anchor and audience of the
 * previous or next room, shown while the viewer swipes to it.
 */
public class LivePreviewFragment extends BaseFragment implements LivePreviewView {
    /**
     * Set by the ButterKnife binding in onCreateView and null before it runs.
     */
    SimpleDraweeView loadingView;
    SimpleDraweeView playerUserAvatarView;
    RelativeLayout playerUserAvatarLayout;
    KratosTextView playerName;
    StrokedNumTextView currentUserCount;
    NormalTypeFaceTextView userCountSuffix;
    RelativeLayout playerInfo;
    StrokedNumTextView liveDimdBlance;
    LinearLayout liveDimdBlanceLayout;
    RelativeLayout contentLayout;
    @Inject
    LivePreviewPresenter presenter;

    private Unbinder unbinder;
    private BackPressListener backPressListener;
    /**
     * The last feed given to showFeed, kept so that a feed arriving before the view exists is
     * drawn in onCreateView.
     */
    private Feed feed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_preview_fragment, container, false);
        // Binding must come before bindFeed below, which writes to these views.
        unbinder = ButterKnife.bind(this, view);
        LivePreviewFragmentComponent.builder().livePreviewFragmentModule(new LivePreviewFragmentModule(this)).build().inject(this);
        view.setOnTouchListener(LivePreviewTouchListener.getInstance());
        // Kept in a field so that onDestroyView removes the same object; the host must be a
        // BaseActivity, or the cast on the next line throws ClassCastException.
        backPressListener = LivePreviewFlagProvider.create(this);
        ((BaseActivity) getActivity()).addBackPressListener(backPressListener);
        // With no feed yet, the views keep their layout defaults until showFeed is called.
        if (feed != null) {
            bindFeed();
        }
        return view;
    }

    // The page only shows a picture, so touches stop here and do not reach the room below.
    static boolean handleTouch(View view, MotionEvent event) {
        return true;
    }

    /**
     * A preview never takes the back key; the live room behind it decides.
     */
    boolean handleBackPress() {
        return false;
    }

    /**
     * Shows the neighbour room that a swipe would open.
     */
    public void showFeed(Feed feed) {
        this.feed = feed;
        // loadingView serves as the sign that the views are bound; before onCreateView it is null,
        // and the feed waits in the field instead.
        if (loadingView != null) {
            bindFeed();
        }
    }

    /**
     * At either end of the list there is no neighbour, so the page shows the current room.
     */
    public void showCurrentFeed(Feed feed) {
        showFeed(feed);
    }

    private void bindFeed() {
        // Covers a call from onCreateView when no feed has been given yet.
        if (feed == null) {
            return;
        }
        // The cover is requested at the full screen size, for example 1080 by 1920 on a screen of
        // that size.
        loadingView.setImageURI(DataClient.buildImageUrl(feed.getCoverImageUrl(), ScreenUtil.getScreenWidth(),
                ScreenUtil.getScreenHeight(), -1));
        User owner = feed.getUserBasicInfo();
        // With no owner, the avatar and name keep whatever they showed before, such as a previous
        // feed's values.
        if (owner != null) {
            // The same value goes in as both width and height, so the avatar is requested square.
            int avatarSize = ScreenUtil.dp2px(36);
            playerUserAvatarView.setImageURI(DataClient.buildImageUrl(owner.getAvatar(), avatarSize, avatarSize, -1));
            playerName.setText(owner.getNickName());
        }
        currentUserCount.setText(String.valueOf(feed.getUserCount()));
        liveDimdBlance.setText(String.valueOf(feed.getOwnerBlueDiamondNum()));
    }

    @Override
    public Context getContext() {
        // The view contract gets the hosting activity, which is null once the fragment is
        // detached.
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // When already detached there is no activity to cast, so the removal is skipped.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).removeBackPressListener(backPressListener);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        // The presenter is detached last, after the views are unbound.
        presenter.detachView();
    }
}
