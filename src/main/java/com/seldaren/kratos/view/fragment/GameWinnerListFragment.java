/*
 * Shows a scrolling list of game winners for one winner type, whose code travels to the presenter
 * inside the fragment arguments. onCreateView binds the views, injects the presenter, passes it
 * those arguments, and then adds a scroll listener that asks the presenter for more winners once
 * the list is scrolled to its very end. The presenter answers through showWinners, which builds
 * the adapter on the first call and updates it after that. showEmpty closes the host activity
 * instead. The presenter is destroyed when the view goes away or when showEmpty runs.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.GameWinner;
import com.seldaren.kratos.component.GameWinnerListComponent;
import com.seldaren.kratos.di.module.GameWinnerListFragmentModule;
import com.seldaren.kratos.presenter.GameWinnerListPresenter;
import com.seldaren.kratos.view.activity.WinnerListActivity;
import com.seldaren.kratos.view.adapter.GameWinnerItemAdapter;
import com.seldaren.kratos.view.contract.WinnerListView;

import java.util.List;

import javax.inject.Inject;

public class GameWinnerListFragment extends BaseFragment implements WinnerListView {

    /**
     * newInstance stores the winner type code under this key, and the whole arguments Bundle is
     * later handed to presenter.init.
     */
    public static final String winnerTypeKey = "extra_key_winner_type";

    public static GameWinnerListFragment newInstance(WinnerListActivity.WinnerType type) {
        GameWinnerListFragment fragment = new GameWinnerListFragment();

        Bundle args = new Bundle();
        // The int returned by getCode is stored rather than the enum itself, so the Bundle holds
        // only a primitive.
        args.putInt(winnerTypeKey, type.getCode());

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * This is null until initPresenter runs inside onCreateView, so every later presenter call
     * depends on the view having been created first.
     */
    @Inject
    GameWinnerListPresenter presenter;

    @BindView(R.id.game_winner_list_recycler_view)
    RecyclerView gameWinnerListRecyclerView;

    private GameWinnerItemAdapter adapter;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game_winner_list_fragment, container, false);
        // The Unbinder is kept so that onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);

        // This must come after bind, because the presenter may call showWinners, and showWinners
        // uses the bound RecyclerView.
        initPresenter();

        setScrollListener();

        return view;
    }

    private void initPresenter() {
        // The module receives this fragment as the WinnerListView, which is the object the
        // presenter reports back to.
        GameWinnerListComponent.builder().
                gameWinnerListFragmentModule(new GameWinnerListFragmentModule(this)).
                build().
                inject(this);

        presenter.init(getArguments());
    }

    private void setScrollListener() {
        gameWinnerListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                // Load more once the last item is fully shown at the bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        // In a list with no laid-out children the index below is -1, a null child
                        // comes back and dereferencing it throws. The catch then logs the
                        // exception and no load is made.
                        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
                        View lastChild = layoutManager.getChildAt(layoutManager.getChildCount() - 1);
                        // Both checks must hold. For example, with 20 items the last attached
                        // child must be at adapter position 19, and its bottom edge must equal the
                        // RecyclerView's bottom.
                        if (layoutManager.getPosition(lastChild) == layoutManager.getItemCount() - 1 && rv.getChildAt(rv.getChildCount() - 1).getBottom() == rv.getBottom()) {
                            presenter.loadWinners(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void showWinners(WinnerListActivity.WinnerType type, List<GameWinner> list, boolean refresh) {
        // The first call builds the adapter and sets up the list once. Later calls hand the list
        // and refresh flag to updateData and redraw every row.
        if (adapter == null) {
            adapter = new GameWinnerItemAdapter(getContext(), list, refresh, type);
            gameWinnerListRecyclerView.setItemAnimator(new DefaultItemAnimator());
            gameWinnerListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            gameWinnerListRecyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            gameWinnerListRecyclerView.setAdapter(adapter);
        } else {
            adapter.updateData(list, refresh);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // showEmpty also calls destroy, so a fragment that has shown empty reaches destroy a
        // second time here.
        presenter.destroy();
    }

    @Override
    public Context getContext() {
        // This returns null once the fragment is detached, and showWinners passes this value
        // straight into the adapter.
        return getActivity();
    }

    @Override
    public void showEmpty() {
        // The null check covers a callback that arrives after the fragment has lost its activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
        presenter.destroy();
    }
}
