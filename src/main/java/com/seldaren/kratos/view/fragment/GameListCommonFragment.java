/*
 * Shows the full game list on a screen with a header. The fragment injects its presenter, asks it
 * to load local games, and receives the result through showGameList, which builds or refreshes the
 * RecyclerView adapter. Scrolling the list updates the header background, and the back icon
 * finishes the host activity. Destroying the view unbinds the views and detaches the presenter.
 */
package com.seldaren.kratos.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.GameBanner;
import com.seldaren.kratos.di.component.AppComponent;
import com.seldaren.kratos.di.module.GameListCommonFragmentModule;
import com.seldaren.kratos.presenter.GameDetailPresenter;
import com.seldaren.kratos.util.view.ListHeaderBackgroundUtil;
import com.seldaren.kratos.view.adapter.GameListAdapter;
import com.seldaren.kratos.view.contract.GameListCommonView;
import com.seldaren.kratos.view.customview.RecyclerViewHeader;

import java.util.List;

import javax.inject.Inject;

public class GameListCommonFragment extends BaseFragment implements GameListCommonView {
    @BindView(R.id.game_list_container)
    RelativeLayout gameListContainer;
    @BindView(R.id.v_placeholder)
    View vPlaceHolder;
    @BindView(R.id.game_recyclerview)
    RecyclerView gameRecyclerview;
    @BindView(R.id.header_bar_title_text)
    TextView tvTitle;
    @BindView(R.id.back_icon)
    ImageView imgBack;
    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.header_view)
    ViewGroup headerView;

    @Inject
    GameDetailPresenter gameListPresenter;

    private GameListAdapter adapter;

    private Unbinder unbinder;

    public static GameListCommonFragment newInstance() {
        GameListCommonFragment fragment = new GameListCommonFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game_list_common_fragment, container, false);

        view.setOnTouchListener(GameListCommonFragment::consumeTouch);
        // Binding must come before initViews and initListeners, because both use the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initListeners();

        return view;
    }

    // Swallows every touch so it does not reach the views underneath.
    static boolean consumeTouch(final View v, MotionEvent event) {
        return true;
    }

    private void initViews() {
        // Injection has to run first, because gameListPresenter stays null until inject completes
        // and loadLocalGames is called on it a few lines below.
        AppComponent.builder()
                .gameListCommonFragmentModule(new GameListCommonFragmentModule(this))
                .build()
                .inject(this);
        headerView.setVisibility(View.VISIBLE);

        tvTitle.setText(R.string.game_list);
        gameListPresenter.loadLocalGames();


        ((RecyclerViewHeader) vPlaceHolder).attachTo(gameRecyclerview, true);
    }

    private void initListeners() {
        imgBack.setOnClickListener(this::onBackClick);

        // Each scroll step recomputes the header background from the list's current scroll
        // position, so the header follows the scroll.
        gameRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                ListHeaderBackgroundUtil.updateHeaderBackground(recyclerView, headerBackgroundView);
            }
        });
    }

    @Override
    public void showGameList(List<Game> allGames, GameBanner gameBanner, Game firedGame, boolean needGetMoreGames) {
        // The first call creates the adapter and sets up the RecyclerView once. Later calls only
        // swap the data and redraw, so needGetMoreGames is read only on that first call.
        if (adapter != null) {
            adapter.setData(allGames, gameBanner, firedGame);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new GameListAdapter(getActivity(), allGames, gameBanner, firedGame, needGetMoreGames);
            gameRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            gameRecyclerview.setItemAnimator(new DefaultItemAnimator());
            gameRecyclerview.setAdapter(adapter);
        }
    }


    void onBackClick(View view) {
        finishActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran, hence the check.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Detaches the presenter when the views go away, pairing with the injection done in
        // initViews.
        gameListPresenter.detachView();
    }


    @Override
    public void finishActivity() {
        // getActivity() is null once the fragment is detached, so the back click then does
        // nothing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
