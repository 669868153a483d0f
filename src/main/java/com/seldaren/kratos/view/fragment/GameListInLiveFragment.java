/*
 * Shows a card list of live games as an overlay inside a live room, and the overlay closes itself.
 * newInstance packs the user type, game id and room id into the arguments. onCreateView binds the
 * views, injects the presenter, reads those arguments and starts the presenter for the room;
 * results then arrive through showLiveGames. A back press, or a tap released on the container,
 * removes the fragment with a slide-out animation and posts GameFragmentEvent(false). The
 * back-press listener is added to the host activity when the view is created and removed when it
 * is destroyed.
 */
package com.seldaren.kratos.view.fragment;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.callback.BackPressListener;
import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;
import com.seldaren.kratos.di.component.LiveComponent;
import com.seldaren.kratos.di.module.GameListInLiveFragmentModule;
import com.seldaren.kratos.event.GameFragmentEvent;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.presenter.LiveGameListPresenter;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.GameCardListAdapter;
import com.seldaren.kratos.view.contract.GameListInLiveView;
import com.seldaren.kratos.view.customview.decoration.SpaceItemDecoration;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GameListInLiveFragment extends BaseFragment implements GameListInLiveView {

    /**
     * These argument keys are shared by newInstance and loadArguments, so both sides must use the
     * same strings.
     */
    private static final String KEY_ROOM_ID = "room_id";
    private static final String KEY_LIVE_GAME_ID = "live_game_id";
    private static final String KEY_LIVE_USER_TYPE = "live_user_type";

    @BindView(R.id.game_recyclerview)
    RecyclerView gameRecyclerview;
    @BindView(R.id.game_list_container)
    RelativeLayout gameListContainer;

    @Inject
    LiveGameListPresenter gameListPresenter;


    private GameCardListAdapter adapter;

    private UserLiveCharacterType liveUserType;

    private Unbinder unbinder;

    BackPressListener activityListener = this::handleBackPress;
    /**
     * Stays -1 until loadArguments reads the real value from the arguments.
     */
    private int gameId = -1;

    final boolean handleBackPress() {
        closeFragment();
        return true;
    }


    public static GameListInLiveFragment newInstance(UserLiveCharacterType type, int gameId, String roomId) {
        GameListInLiveFragment fragment = new GameListInLiveFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LIVE_GAME_ID, gameId);
        args.putString(KEY_ROOM_ID, roomId);
        // The enum is stored by its constant name and rebuilt with valueOf in loadArguments.
        args.putString(KEY_LIVE_USER_TYPE, type.name());
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game_list_in_live_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);

        loadArguments();
        registerListeners();

        return view;
    }

    private void loadArguments() {
        // Injection must come first, because gameListPresenter is started a few lines below.
        LiveComponent.builder()
                .gameListInLiveFragmentModule(new GameListInLiveFragmentModule(this))
                .build()
                .inject(this);

        Bundle arguments = getArguments();

        // valueOf throws if the stored name is missing or matches no constant, so this code
        // expects arguments made by newInstance.
        liveUserType = UserLiveCharacterType.valueOf(arguments.getString(KEY_LIVE_USER_TYPE));
        gameId = arguments.getInt(KEY_LIVE_GAME_ID);
        String roomId = arguments.getString(KEY_ROOM_ID);

        gameListPresenter.start(roomId);

        // The container takes focus only when none of its descendants wants it.
        gameListContainer.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    /**
     * The host must be a BaseActivity. The listener added here is removed again in onDestroyView.
     */
    private void registerListeners() {
        ((BaseActivity) getActivity()).addBackPressListener(activityListener);
        gameListContainer.setOnTouchListener(this::onContainerTouch);
    }

    /**
     * Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture coming
     * to this listener. That is how the ACTION_UP that closes the fragment gets delivered, and
     * touches never pass through to views below.
     */
    boolean onContainerTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            closeFragment();
        }
        return true;
    }

    @Override
    public void showLiveGames(io.realm.RealmResults<RealmLiveInGame> allLiveGames, String currentGameWsUrl) {
        // On the first delivery the adapter and the list setup are built once: layout manager,
        // animator, spacing decoration of big_margin_size and no overscroll glow. Later deliveries
        // only replace the results and redraw.
        if (adapter != null) {
            adapter.setGames(allLiveGames);
            adapter.notifyDataSetChanged();
        } else {
            int margin = getResources().getDimensionPixelOffset(R.dimen.big_margin_size);

            adapter = new GameCardListAdapter(getActivity(), allLiveGames, liveUserType, gameId, currentGameWsUrl);
            gameRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            gameRecyclerview.setItemAnimator(new DefaultItemAnimator());
            gameRecyclerview.addItemDecoration(new SpaceItemDecoration(margin));
            gameRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            gameRecyclerview.setAdapter(adapter);
        }

        if (allLiveGames != null && !allLiveGames.isEmpty() && gameRecyclerview != null) {
            // The width change is posted to run later on the view's message queue instead of being
            // applied inline.
            gameRecyclerview.post(this::updateItemWidth);
            gameRecyclerview.setVisibility(View.VISIBLE);
        } else {
            gameRecyclerview.setVisibility(View.GONE);
        }
    }

    final void updateItemWidth() {
        if (gameRecyclerview != null) {
            ViewGroup.LayoutParams layoutParams = gameRecyclerview.getLayoutParams();
            // The width is one card plus the decoration margin on both sides. For example, a 300
            // px card with a 16 px margin gives 332 px.
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.game_item_in_live_width)
                    + getResources().getDimensionPixelOffset(R.dimen.big_margin_size) * 2;
            gameRecyclerview.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown runs before super.onDestroyView in this order: unbind the views, drop the
        // back-press listener, detach the presenter.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (activityListener != null) {
            ((BaseActivity) getActivity()).removeBackPressListener(activityListener);
        }
        gameListPresenter.detachView();
        super.onDestroyView();
    }


    @Override
    public void closeFragment() {
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            // An enter animation of 0 means none; only the exit slides out to the right.
            transaction.setCustomAnimations(0, R.anim.slide_out_to_right);
            transaction.remove(this);
            // Allowing state loss lets the removal commit even after the activity has saved its
            // state, where a plain commit would throw.
            transaction.commitAllowingStateLoss();

            // The event tells subscribers the game list has closed. It is posted only when a
            // fragment manager exists.
            EventBus.getDefault().post(new GameFragmentEvent(false));
        }
    }
}
