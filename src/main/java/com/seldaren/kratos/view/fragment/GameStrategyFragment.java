/*
 * Shows a strategy image chosen by the host activity's game type, with a start button that
 * finishes that activity. The host must be a GameStrategyActivity, because both the image lookup
 * and the button cast getActivity() to it.
 */
package com.seldaren.kratos.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.view.activity.GameStrategyActivity;

public class GameStrategyFragment extends BaseFragment {

    @BindView(R.id.iv_game_strategy)
    ImageView gameStrategy;
    @BindView(R.id.iv_start_game)
    ImageView ivStartGame;

    private Unbinder unbinder;

    public static GameStrategyFragment newInstance() {
        return new GameStrategyFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.game_strategy_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        showStrategyImage();
        initListeners();
        return view;
    }

    private void initListeners() {
        ivStartGame.setOnClickListener(this::onStartGameClick);
    }

    /**
     * Starting the game here only closes the strategy screen; this fragment launches nothing else.
     */
    void onStartGameClick(View view) {
        ((GameStrategyActivity) getActivity()).finish();
    }

    /**
     * 根据游戏加载对应的游戏攻略图
     */
    private void showStrategyImage() {
        // A game type that matches none of the four codes leaves the image without a background.
        int gameType = ((GameStrategyActivity) getActivity()).getGameType();
        if (gameType == GameType.HUNDRED_BULL.getCode()) {
            gameStrategy.setBackgroundResource(R.drawable.game_strategy_hundred_bull);
        } else if (gameType == GameType.HUNDRED_BAIJIALE.getCode()) {
            gameStrategy.setBackgroundResource(R.drawable.game_strategy_baccarat);
        } else if (gameType == GameType.THREE_KINGDOMS.getCode()) {
            gameStrategy.setBackgroundResource(R.drawable.game_strategy_three_kingdoms);
        } else if (gameType == GameType.ODYSSEY.getCode()) {
            gameStrategy.setBackgroundResource(R.drawable.game_strategy_odyssey);
        }
    }
}
