/*
 * Shows one game's detail page: a square cover image, the name, the description and a list of that
 * game's live feeds, under a header that changes look as the page scrolls. The game comes from the
 * arguments either as a serialized Game or as an id. An id is looked up in the local Realm first;
 * if it is missing there, the game list is fetched from the server, saved to Realm and looked up
 * again. The Realm instance opened in initData stays open until onDestroyView closes it. Feeds
 * come from a FeedListManager created for the game id, and its listener fills the live list when
 * feeds arrive.
 */
package com.seldaren.kratos.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.FeedType;
import com.seldaren.kratos.data.api.request.ShowGameType;
import com.seldaren.kratos.data.api.response.Feed;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.GameData;
import com.seldaren.kratos.data.api.response.realm.RealmGame;
import com.seldaren.kratos.live.FeedListManager;
import com.seldaren.kratos.live.LiveFeedLoaderFactory;
import com.seldaren.kratos.util.ColorUtil;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.adapter.LiveFeedAdapter;
import com.seldaren.kratos.view.contract.GameRulesView;
import com.seldaren.kratos.view.customview.CenterCropTopScaleType;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.ObservableScrollView;

import io.realm.Realm;

import java.util.List;

public class GameRulesFragment extends BaseFragment implements View.OnClickListener, GameRulesView {

    @BindView(R.id.back_icon)
    ImageView btnBack;
    @BindView(R.id.header_background_view)
    View headerBackgroundView;
    @BindView(R.id.header_bar_title_text)
    TextView tvHeaderTitle;
    @BindView(R.id.game_cover)
    SimpleDraweeView gameCover;
    @BindView(R.id.game_des_title)
    KratosTextView gameDesTitle;
    @BindView(R.id.game_des)
    KratosTextView gameDes;
    @BindView(R.id.game_live_list_title)
    KratosTextView gameLiveListTitle;
    @BindView(R.id.game_live_list_recyclerView)
    RecyclerView gameLiveListRecyclerView;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.scroll_view)
    ObservableScrollView scrollView;

    /**
     * Null until initData or a load fills it; showGameDetail requires it to be set.
     */
    private Game game;
    private Realm realm;
    private Unbinder unbinder;
    private LiveFeedAdapter adapter;
    private int gameId;
    /**
     * Pixel height read in initData. It is the scroll distance over which the header fades in.
     */
    private float tabBarHeight;
    /**
     * Created in initViews for this game id; its feeds listener drives showLiveList.
     */
    private FeedListManager liveListController;

    public static GameRulesFragment newInstance(Bundle bundle) {
        GameRulesFragment fragment = new GameRulesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game_rules_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initData runs first because initViews needs gameId for the feed loader. initData may
        // also already call showGameDetail, which uses the views bound just above.
        initData();
        initListeners();
        initViews();
        return view;
    }

    private void initViews() {
        // The live list stays hidden until showLiveGames receives a non-empty feed list.
        gameLiveListTitle.setVisibility(View.GONE);
        gameLiveListRecyclerView.setVisibility(View.GONE);
        headerBackgroundView.setBackgroundResource(R.color.translucent);

        ViewGroup.LayoutParams lp = gameCover.getLayoutParams();
        // The cover is made square at screen width, which matches the size passed to the image
        // loader in showGameDetail.
        lp.height = ScreenUtil.getScreenWidth();
        gameCover.setLayoutParams(lp);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(new CenterCropTopScaleType())
                .setPlaceholderImageScaleType(com.facebook.drawee.drawable.ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        gameCover.setHierarchy(hierarchy);
        liveListController = LiveFeedLoaderFactory.getInstance().create(FeedType.GAME, gameId);
        liveListController.addFeedsListener(this::showLiveList);
        liveListController.refresh();
    }

    void showLiveList(List<Feed> feeds) {
        // Feeds can arrive after the fragment is detached or its views are unbound. Such
        // deliveries are dropped, and so are empty lists.
        if (feeds != null && !feeds.isEmpty() && getActivity() != null && gameLiveListRecyclerView != null) {
            showLiveGames(feeds, gameId);
        }
    }

    private void initListeners() {
        btnBack.setOnClickListener(this);
        scrollView.setOnScrollChangeListener((ObservableScrollView.OnScrollChangeListener) this::onScrollChanged);
    }

    final void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        final float minAlpha = 0.45f;
        float scrollAlpha = minAlpha;
        // Alpha grows linearly from 0.45 as the page scrolls and is clamped to the range 0.45 to
        // 1. For example, with a 100 px tabBarHeight, scrollY 30 gives 0.75, while scrollY 80
        // gives 1.25, which is clamped to 1.0.
        float alpha = (((float) scrollY) / tabBarHeight) + minAlpha;
        if (alpha > 1.0f) {
            scrollAlpha = 1.0f;
        } else if (!(alpha < minAlpha)) {
            scrollAlpha = alpha;
        }

        // Any downward scroll gives a light header with a black icon and title. Back at the top,
        // the header turns translucent with white text, and the status bar takes the game's color
        // when that color is valid.
        if (scrollY > 0) {
            btnBack.setColorFilter(getResources().getColor(R.color.black));
            headerBackgroundView.setBackgroundResource(R.color.opacity_9_white);
            headerBackgroundView.setAlpha(scrollAlpha);
            tvHeaderTitle.setTextColor(Color.BLACK);
            ((BaseActivity) getActivity()).setStatusBar(BaseActivity.StatusBarType.GAME_RULE
                    , getResources().getColor(R.color.white), 1.0f);
        } else {
            btnBack.setColorFilter(getResources().getColor(R.color.white));
            headerBackgroundView.setBackgroundResource(R.color.translucent);
            tvHeaderTitle.setTextColor(Color.WHITE);

            if (game != null && ColorUtil.isValidColor(game.getBackgroundColor())) {
                content.setBackgroundColor(Color.parseColor(game.getBackgroundColor()));
                ((BaseActivity) getActivity()).setStatusBar(BaseActivity.StatusBarType.GAME_RULE
                        , Color.parseColor(game.getBackgroundColor()), 1.0f);
            } else {
                ((BaseActivity) getActivity()).setStatusBarType(BaseActivity.StatusBarType.GAME_RULE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_icon:
                close();
                break;
        }
    }

    private void initData() {
        tabBarHeight = getResources().getDimension(R.dimen.bottom_tab_bar_height);
        realm = Realm.getDefaultInstance();
        Bundle bundle = getArguments();
        // A serialized Game takes priority over an id. With a Game the detail shows at once;
        // otherwise the id starts a lookup.
        if (bundle.getSerializable("extra_key_game_info") != null) {
            game = (Game) bundle.getSerializable("extra_key_game_info");
            gameId = game.getId();
            showGameDetail();
        } else {
            gameId = bundle.getInt("extra_key_game_id");
            loadGame();
        }
    }

    private void loadGame() {
        // Takes the first stored game with this id; null means it has never been saved locally.
        RealmGame realmGame = (RealmGame) realm.where(RealmGame.class)
                .equalTo("id", gameId)
                .findFirst();
        if (realmGame != null) {
            game = Game.realmValueOf(realmGame);
            showGameDetail();
        } else {
            // The request is for the whole game-description page. The wanted game is picked out by
            // id in onGameDataLoaded.
            DataClient.getGameDesPage(ShowGameType.GAME_DES_PAGE
                    , this::onGameDataLoaded
                    , GameRulesFragment::onGameRequestFailed);
        }
    }

    void onGameDataLoaded(GameData gameData) {
        if (gameData != null && gameData.getGames() != null) {
            // A separate Realm instance is opened for the write and closed right after it. Every
            // returned game is saved inside one transaction.
            Realm realm = Realm.getDefaultInstance();
            realm.beginTransaction();
            com.annimon.stream.Stream.of(gameData.getGames())
                    .forEach(item -> saveGameToRealm(realm, item));
            realm.commitTransaction();
            realm.close();
            // tvHeaderTitle is null once the views are unbound, so this skips the UI update when
            // the fragment's view is already gone.
            if (tvHeaderTitle != null) {
                // The lookup uses the fragment's own Realm, which sees the committed write. If the
                // server list lacks this id, nothing is shown.
                RealmGame realmGame = (RealmGame) this.realm.where(RealmGame.class)
                        .equalTo("id", gameId)
                        .findFirst();
                if (realmGame != null) {
                    game = Game.realmValueOf(realmGame);
                    showGameDetail();
                }
            }
        }
    }

    static void saveGameToRealm(Realm realm, Game gameData) {
        // copyToRealmOrUpdate inserts the game or replaces the stored one by primary key. It must
        // run inside the caller's open transaction.
        RealmGame realmGame = (RealmGame) realm.copyToRealmOrUpdate(gameData.getRealmData());
    }

    // A failed request is ignored.
    static void onGameRequestFailed(DataClient.Code rebBcode, String content, GameData gameData) {
    }


    private void showGameDetail() {

        assert game != null;

        if (TextUtils.isEmpty(game.getDetailCover())) {
            // The detail cover is preferred, and the game cover is the fallback when it is empty.
            // Both are requested square at screen width.
            FrescoImageLoader.loadHalfSizedImage(getContext(), game.getGameCover(), gameCover, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth());
        } else {
            FrescoImageLoader.loadHalfSizedImage(getContext(), game.getDetailCover(), gameCover, ScreenUtil.getScreenWidth(), ScreenUtil.getScreenWidth());
        }

        tvHeaderTitle.setText(game.getName());

        if (ColorUtil.isValidColor(game.getBackgroundColor())) {
            content.setBackgroundColor(Color.parseColor(game.getBackgroundColor()));
            ((BaseActivity) getActivity()).setStatusBar(BaseActivity.StatusBarType.GAME_RULE
                    , Color.parseColor(game.getBackgroundColor()), 1.0f);
        } else {
            ((BaseActivity) getActivity()).setStatusBarType(BaseActivity.StatusBarType.GAME_RULE);
        }

        // The description title is the game name followed by the game_des string.
        gameDesTitle.setText(game.getName() + getResources().getString(R.string.game_des));
        gameDes.setText(game.getDescription());
    }

    /**
     * The first non-empty delivery builds the adapter and a vertical list; later ones only swap
     * the feeds and redraw. A null or empty list hides both the title and the list.
     */
    public void showLiveGames(List<Feed> allLiveGames, int currentGameId) {
        if (allLiveGames != null && !allLiveGames.isEmpty()) {
            gameLiveListTitle.setVisibility(View.VISIBLE);
            gameLiveListRecyclerView.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.setFeeds(allLiveGames);
                adapter.notifyDataSetChanged();
            } else {
                adapter = new LiveFeedAdapter(getActivity(), allLiveGames, currentGameId);
                gameLiveListRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                gameLiveListRecyclerView.setItemAnimator(new DefaultItemAnimator());
                gameLiveListRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                gameLiveListRecyclerView.setAdapter(adapter);
            }
        } else {
            gameLiveListTitle.setVisibility(View.GONE);
            gameLiveListRecyclerView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Closes the Realm opened in initData; each getDefaultInstance needs a matching close.
        realm.close();
    }

    @Override
    public Context getContext() {
        // The context is the host activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
