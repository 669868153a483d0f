/*
 * Bottom sheet of settings for a live game room, with rows for sound effect, closing the live,
 * folding the game, history and strategy. The constructor sets the content view and binds the
 * fields with Butter Knife before any other step. It then sizes the window, reads stored settings
 * to draw the rows, wires the clicks and hides rows by game type; each of those steps reads bound
 * views. The close-live, fold, history and strategy rows react only once a SettingClickListener is
 * set; they forward the click and dismiss. The sound row always toggles and saves the value to
 * AppSettings, notifies the listener if there is one, and dismisses.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.LiveState;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.game.ScreenState;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class LiveSettingDialog extends Dialog {

    /**
     * Each callback is invoked by the matching row's click handler, before the dialog dismisses.
     */
    public interface SettingClickListener {

        void onSoundEffectClick();

        void onCloseLiveClick();

        void onFoldGameClick();

        void onHistoryClick();

        void onStrategyClick();
    }

    @BindView(R.id.ll_close_game_music)
    LinearLayout llCloseGameMusic;
    @BindView(R.id.iv_game_sound_effect)
    ImageView ivGameSoundEffect;

    @BindView(R.id.tv_game_sound_effect)
    TextView tvGameSoundEffect;

    @BindView(R.id.layout_close_live)
    LinearLayout closeLiveLayout;

    @BindView(R.id.icon_close_live)
    ImageView closeLiveIcon;

    @BindView(R.id.desc_close_live)
    NormalTypeFaceTextView closeLiveDesc;

    @BindView(R.id.layout_fold_game)
    LinearLayout foldGameLayout;
    @BindView(R.id.icon_fold_game)
    ImageView foldGameIcon;
    @BindView(R.id.desc_fold_game)
    NormalTypeFaceTextView foldGameDesc;

    private ScreenState  screenState;
    /**
     * Always refers to this dialog, so dialog.dismiss() has the same effect as calling dismiss()
     * directly.
     */
    private LiveSettingDialog                      dialog;
    private Context context;
    /** 历史纪录 */
    @BindView(R.id.layout_live_history)
    LinearLayout                                   mHistoryRecrodLayout;
    /**游戏攻略*/
    @BindView(R.id.layout_game_strategy)
    LinearLayout                                   gameStrategy;
    /**游戏攻略RelativeLayout*/
    @BindView(R.id.rl_game_strategy)
    RelativeLayout                                 rlGameStrategy;

    private AppSettings                            settingsStore;

    private SettingClickListener settingListener;

    /**
     * Read from getLiveSwitch. It decides the close-live row only when liveState is OWNER_LIVING:
     * 0 shows the close-live icon and text, and any other value shows the open-live pair.
     */
    private int closeLiveState;

    /**
     * Compared only against 0. toggleSoundEffect turns 0 into 1 and any other value into 0.
     */
    private int soundEffectState;

    /**
     * Set by the constructor and flipped by onFoldGameClick. true shows the folded icon with the
     * open-game text.
     */
    private boolean foldGame;

    /**
     * Drives the close-live row whenever liveState is not OWNER_LIVING. true shows the close-live
     * icon and text.
     */
    private boolean liveClosed;

    private LiveState liveState;

    public LiveSettingDialog(Context context, ScreenState  screenState, boolean foldGame, boolean liveClosed,
                             LiveState liveSetting,int gameType) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        setContentView(R.layout.live_setting_dialog);
        this.context=context;
        this.screenState=screenState;
        this.dialog = this;
        this.foldGame = foldGame;
        this.liveClosed = liveClosed;
        this.liveState = liveSetting;
        // Must follow setContentView and come before initWindow and loadSettings, which read the
        // @BindView fields. context is set at the line above because loadSettings uses it.
        ButterKnife.bind(this);
        initWindow();
        loadSettings();
        setupClickListeners();
        applyGameType(gameType);
    }

    private void setupClickListeners() {
        llCloseGameMusic.setOnClickListener(this::onSoundEffectClick);
        closeLiveLayout.setOnClickListener(this::onCloseLiveClick);
        foldGameLayout.setOnClickListener(this::onFoldGameClick);
        mHistoryRecrodLayout.setOnClickListener(this::onHistoryClick);
        gameStrategy.setOnClickListener(this::onStrategyClick);
    }

    /*package*/ final void onSoundEffectClick(View v) {
        toggleSoundEffect();
        if (settingListener != null) {
            settingListener.onSoundEffectClick();
        }
        dialog.dismiss();
    }

    /*package*/ final void onCloseLiveClick(View v) {
        if (settingListener != null) {
            settingListener.onCloseLiveClick();
            // The flag flips after the listener runs. The close-live row is not redrawn here, and
            // the dialog dismisses straight after.
            liveClosed = !liveClosed;
            dialog.dismiss();
        }
    }

    /*package*/ final void onFoldGameClick(View v) {
        if (settingListener != null) {

            settingListener.onFoldGameClick();
            // The flag flips after the listener call, and updateFoldGameView redraws the row
            // before the dismiss.
            foldGame = !foldGame;
            updateFoldGameView();
            dialog.dismiss();
        }
    }

    /**
     * 历史纪录点击
     */
    /*package*/ final void onHistoryClick(View v) {
        if (settingListener != null) {
            settingListener.onHistoryClick();
            dialog.dismiss();
        }
    }

    /**
     * 游戏攻略点击
     */
    void onStrategyClick(View v) {
        if (settingListener != null) {
            settingListener.onStrategyClick();
            dialog.dismiss();
        }
    }


    /**
     * Removing the decor padding lets the sheet fill the full width. The params place it at the
     * bottom, full width and as tall as its content, and onWindowAttributesChanged applies them.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(layoutParams);
    }

    /**
     * Reads closeLiveState from getLiveSwitch and the sound state from stored settings, then redraws
     * the sound, fold and close-live rows. It is public, so callers can refresh the rows again
     * later.
     */
    public void loadSettings() {
        // settingsStore is first assigned here. toggleSoundEffect calls it, so loadSettings must
        // have run before any sound click; the constructor guarantees this.
        settingsStore = AppSettings.getInstance(context);

        closeLiveState = settingsStore.getLiveSwitch();

        soundEffectState = settingsStore.getGameSoundEffect();
        updateSoundEffectView();
        updateFoldGameView();
        updateCloseLiveView();
    }

    /**
     * Picks the icon and text from one of two sources. If liveState is OWNER_LIVING,
     * closeLiveState 0 gives close-live and anything else gives open-live. Otherwise liveClosed
     * true gives close-live and false gives open-live.
     */
    private void updateCloseLiveView() {
        if (liveState == LiveState.OWNER_LIVING) {
            if (closeLiveState == 0) {
                closeLiveIcon.setImageResource(R.drawable.icon_setting_close_live);
                closeLiveDesc.setText(R.string.live_setting_close_live);
            } else {
                closeLiveIcon.setImageResource(R.drawable.icon_setting_open_live);
                closeLiveDesc.setText(R.string.live_setting_open_live);
            }
        } else {
            if (liveClosed) {
                closeLiveIcon.setImageResource(R.drawable.icon_setting_close_live);
                closeLiveDesc.setText(R.string.live_setting_close_live);
            } else {
                closeLiveIcon.setImageResource(R.drawable.icon_setting_open_live);
                closeLiveDesc.setText(R.string.live_setting_open_live);
            }
        }
    }

    /**
     * true shows the folded icon with the open-game string. false shows the fold icon with the
     * fold-game string.
     */
    private void updateFoldGameView() {
        if (foldGame) {
            foldGameIcon.setImageResource(R.drawable.live_hundred_folded_game_icon);
            foldGameDesc.setText(R.string.live_setting_open_game);
        } else {
            foldGameIcon.setImageResource(R.drawable.live_hundred_fold_game_icon);
            foldGameDesc.setText(R.string.live_setting_fold_game);
        }
    }

    /**
     * 0 shows the close-music icon with the closed text. Any other value shows the closed-music
     * icon with the close text.
     */
    public void updateSoundEffectView() {
        if (soundEffectState == 0) {
            ivGameSoundEffect.setImageResource(R.drawable.live_hundred_close_music_icon);
            tvGameSoundEffect.setText(context.getResources().getString(R.string.closed_game_sound_effect_text));
        } else {
            ivGameSoundEffect.setImageResource(R.drawable.live_hundred_closed_music_icon);
            tvGameSoundEffect.setText(context.getResources().getString(R.string.close_game_sound_effect_text));
        }
    }

    /**
     * LUCK_FRUIT hides history and the strategy container, HUNDRED_BULL shows history, and
     * TEN_FLIGHT hides only the strategy container. Any other code leaves the layout's own
     * visibility. rlGameStrategy is hidden rather than the gameStrategy row inside it.
     */
    public void applyGameType(int gameType){
        if(gameType == GameType.LUCK_FRUIT.getCode()){
            mHistoryRecrodLayout.setVisibility(View.GONE);
            rlGameStrategy.setVisibility(View.GONE);
        }else if(gameType == GameType.HUNDRED_BULL.getCode()){
            mHistoryRecrodLayout.setVisibility(View.VISIBLE);
        }else if(gameType == GameType.TEN_FLIGHT.getCode()){
            rlGameStrategy.setVisibility(View.GONE);
        }
    }

    /**
     * The store is written before the field changes, then the row is redrawn. For example, a
     * stored 0 becomes 1, while a stored 1 or 2 becomes 0.
     */
    private void toggleSoundEffect() {
        if (soundEffectState == 0) {
            settingsStore.setGameSoundEffect(1);
            soundEffectState = 1;
        } else {
            settingsStore.setGameSoundEffect(0);
            soundEffectState = 0;
        }
        updateSoundEffectView();
    }

    /**
     * Until a listener is set, only the sound row reacts to taps.
     */
    public void setSettingListener(SettingClickListener listener) {
        this.settingListener = listener;
    }
}
