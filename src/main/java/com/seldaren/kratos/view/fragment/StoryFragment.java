/*
 * Inflates the story layout, wires taps and card moves to a StoryPresenter, then attaches the
 * presenter and asks it to load from the fragment's arguments, all inside onCreateView. After that
 * the presenter drives the screen by calling the StoryView methods here, which only toggle
 * visibility, set text and swap adapters. The presenter field is assigned after the listeners are
 * registered, which works because they read it only when they fire. onDestroyView detaches the
 * presenter, ending the pairing begun in onCreateView.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Story;
import com.seldaren.kratos.data.api.response.StoryModle;
import com.seldaren.kratos.data.api.response.realm.RealmAttitudeIcon;
import com.seldaren.kratos.presenter.StoryPresenter;
import com.seldaren.kratos.view.adapter.AttitudeIconAdapter;
import com.seldaren.kratos.view.contract.StoryView;
import com.seldaren.kratos.view.customview.StoryCardView;

import io.realm.RealmResults;

/**
 * The story screen of StoryActivity: one story card at a time with its author and time, the
 * attitude icons to praise it with, and delete (one's own) or report (another's). A card swiped
 * away brings the next story. StoryPresenter drives it through StoryView; the arguments are the
 * activity's "story_type" and "story_id".
 */
public class StoryFragment extends BaseFragment implements StoryView {

    private StoryCardView storyCardView;
    private View barsLayout;
    private TextView nickView;
    private TextView timeView;
    private SimpleDraweeView attitudeView;
    private RecyclerView attitudeRecyclerView;
    private View deleteView;
    private View reportView;
    private View loadingView;
    private View emptyView;

    private StoryPresenter presenter;

    /**
     * The Bundle is stored as the fragment's arguments, which onCreateView later hands whole to
     * loadStory.
     */
    public static StoryFragment newInstance(Bundle data) {
        StoryFragment fragment = new StoryFragment();
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.story_fragment, container, false);
        storyCardView = (StoryCardView) view.findViewById(R.id.story_card_view);
        barsLayout = view.findViewById(R.id.layout_bars);
        nickView = (TextView) view.findViewById(R.id.textview_nick);
        timeView = (TextView) view.findViewById(R.id.textview_time);
        attitudeView = (SimpleDraweeView) view.findViewById(R.id.imageview_attitude);
        attitudeRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_attitude);
        deleteView = view.findViewById(R.id.textview_delete);
        reportView = view.findViewById(R.id.textview_report);
        loadingView = view.findViewById(R.id.layout_loading);
        emptyView = view.findViewById(R.id.layout_empty);
        // A horizontal linear layout lays the attitude icons out as one scrolling row.
        attitudeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        storyCardView.setOnMoveListener(new StoryCardView.OnMoveListener() {
            @Override
            public void onMoveEnd() {
                presenter.loadNextStory();
            }

            @Override
            public void onMove(float progress) {
                // Alpha falls as the card moves; at progress 0.25 the bars show at 0.75, and at 1
                // they are fully transparent.
                barsLayout.setAlpha(1 - progress);
            }
        });
        deleteView.setOnClickListener(v -> presenter.removeStory());
        reportView.setOnClickListener(v -> presenter.reportStory());
        view.findViewById(R.id.textview_share).setOnClickListener(v -> presenter.refreshView());
        view.findViewById(R.id.back_icon).setOnClickListener(v -> getActivity().finish());
        presenter = new StoryPresenter();
        presenter.attachView(this);
        // attachView comes before loadStory so that callbacks made while loading have this view to
        // reach.
        presenter.loadStory(getArguments());
        // isMine is read once, just after loadStory, and delete and report get opposite
        // visibility, so exactly one of the two shows.
        deleteView.setVisibility(presenter.isMine() ? View.VISIBLE : View.GONE);
        reportView.setVisibility(presenter.isMine() ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void showTime(long time) {
        // DateUtils takes the time in milliseconds and renders it relative to now, such as "5
        // minutes ago".
        timeView.setText(DateUtils.getRelativeTimeSpanString(time));
    }

    /**
     * A null story, or an answer without one, means there is none (left) to show.
     */
    @Override
    public void showStory(StoryModle storyModle) {
        if (storyModle == null || storyModle.getStory() == null) {
            showEmpty();
            return;
        }
        Story story = storyModle.getStory();
        hideEmpty();
        storyCardView.setVisibility(View.VISIBLE);
        storyCardView.setStory(story);
        nickView.setText(story.getUserNickName());
        // The time starts as the story's duration text; a later showTime call replaces it with a
        // relative span.
        timeView.setText(story.getDuration());
        // Each new story hides the previous attitude icon; showAttitude turns it back on for this
        // one.
        attitudeView.setVisibility(View.GONE);
        // The presenter hears of the story only after the card and texts are filled.
        presenter.onStoryShown();
    }

    /** The story an attitude was given to, shown alone. */
    @Override
    public void updateStory(StoryModle storyModle) {
        showStory(storyModle);
    }

    /** A long press on the card clears the screen down to the picture until the finger lifts. */
    @Override
    public void setLoading(boolean loading) {
        // INVISIBLE keeps the bars' space in the layout, so nothing shifts when they come back.
        barsLayout.setVisibility(loading ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showAttitudes(RealmResults<RealmAttitudeIcon> icons) {
        // A new adapter is built on every call over the results passed in.
        attitudeRecyclerView.setAdapter(new AttitudeIconAdapter(getActivity(), icons));
    }

    /** The attitude the user gave the story. */
    @Override
    public void showAttitude(RealmAttitudeIcon icon) {
        attitudeView.setVisibility(View.VISIBLE);
        attitudeView.setImageURI(Uri.parse(icon.getUrl()));
    }

    @Override
    public void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // The card goes away with the empty state; hideEmpty brings back only the empty layout,
        // and showStory makes the card visible again.
        storyCardView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmpty() {
        emptyView.setVisibility(View.GONE);
    }

    /** The picture is on its way: shown until it has downloaded. */
    @Override
    public void showError() {
        // showError, hideError and hideLoading all act on the same loading layout.
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideError() {
        loadingView.setVisibility(View.GONE);
    }

    /** The first showing, after the guide: the card is brought back. */
    @Override
    public void refreshStory() {
        storyCardView.showItem();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }
}
