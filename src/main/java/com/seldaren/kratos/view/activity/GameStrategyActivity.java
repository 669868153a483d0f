/*
 * Shows a game strategy screen. onCreate binds the header views and reads a game code from the
 * launching intent. It titles the header to match that code, wires the back icon to close the
 * screen, and adds GameStrategyFragment into the container on first creation only. The code is
 * kept in gameType and exposed through getGameType.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.fragment.GameStrategyFragment;

/**
 * 游戏攻略展示页面
 */
public class GameStrategyActivity extends BaseActivity{
    /**
     * Game code read from the "GameId" intent extra; it is 0 when that extra is absent.
     */
    private int gameType;

    @BindView(R.id.back_icon)
    ImageView backIcon;
    @BindView(R.id.header_bar_title_text)
    NormalTypeFaceTextView headerBarTitleText;
    @BindView(R.id.header_bar_more_operation)
    NormalTypeFaceTextView headerBarMoreOperation;

    /**
     * Instantiates a new intent for this Activity
     * @param context
     * @return intent
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context,GameStrategyActivity.class);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_container_activity);
        // Binding must come before applyTheme and checkClipboardForLiveKey, because both
        // dereference the bound header views.
        ButterKnife.bind(this);
        setStatusBarType(StatusBarType.MAIN);

        // Must be read before checkClipboardForLiveKey, which picks the header title from it.
        gameType = getIntent().getIntExtra("GameId", 0);
        checkClipboardForLiveKey();
        applyTheme();
        // On recreation the fragment manager restores the fragment that is already there, so
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(R.id.container, GameStrategyFragment.newInstance()).commit();
        }
    }
    /** 设置返回按钮点击监听 **/
    private void applyTheme() {
        backIcon.setOnClickListener(this::onBackClick);
    }
    /** 返回 **/
    void onBackClick(View view) {
        finish();
    }
    /** 按游戏类型设置标题 **/
    private void checkClipboardForLiveKey() {
        // The more-operation view is hidden for every game code.
        headerBarMoreOperation.setVisibility(View.GONE);
        // Only the four listed GameType codes set a title; any other value leaves the layout's own
        // text in place.
        if (gameType == GameType.HUNDRED_BULL.getCode()){
            headerBarTitleText.setText("欢乐牛仔游戏攻略");
        }else if (gameType == GameType.HUNDRED_BAIJIALE.getCode()){
            headerBarTitleText.setText("龙凤对决游戏攻略");
        }else if (gameType == GameType.THREE_KINGDOMS.getCode()){
            headerBarTitleText.setText("乱斗三国游戏攻略");
        }else if (gameType == GameType.ODYSSEY.getCode()){
            headerBarTitleText.setText("大话西游游戏攻略");
        }
    }

    public int getGameType() {
        return gameType;
    }
}
