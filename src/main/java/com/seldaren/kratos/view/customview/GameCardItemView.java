/*
 * Shows one game tile with a name and an icon, and turns a tap into starting a game, stopping a
 * game or an info dialog, depending on the viewer's role and on which game is already running.
 * There are two parallel paths: bindLiveGame takes a RealmLiveInGame and bindGame takes a Game.
 * Each path sets the name and icon, then installs a click listener that captures the role and the
 * running game id as they are at bind time. For a PLAYER with no game running, the tap posts
 * events on the default EventBus and then either opens a DiceBetSettingCenterDialog or posts a
 * game-specific start event. Tapping a different game while one is running only shows a toast. Any
 * other role, null included, builds a CustomAlertDialog whose negative button opens the game rules
 * through the host BaseActivity.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;
import com.seldaren.kratos.event.DismissGameEvent;
import com.seldaren.kratos.event.LivePluginGameEvent;
import com.seldaren.kratos.event.PlayerStartGameBaccaratEvent;
import com.seldaren.kratos.event.PlayerStartGameHundredEvent;
import com.seldaren.kratos.event.PlayerStartGameLuckFruitEvent;
import com.seldaren.kratos.event.PlayerStartGameOdysseyEvent;
import com.seldaren.kratos.event.PlayerStartGameTenFlightEvent;
import com.seldaren.kratos.event.PlayerStartGameThreeKingdomsEvent;
import com.seldaren.kratos.event.PlayerStopGameEvent;
import com.seldaren.kratos.game.GameType;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.customview.customDialog.CustomAlertDialog;
import com.seldaren.kratos.view.customview.customDialog.DiceBetSettingCenterDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * The content is inflated into this view itself, so the four bound fields exist only after
 * initViews has run, which every constructor does.
 */
public class GameCardItemView extends LinearLayout {

    @BindView(R.id.card_view)
    LinearLayout cardView;
    @BindView(R.id.game_icon)
    SimpleDraweeView imgGameIcon;
    @BindView(R.id.game_name)
    NormalTypeFaceTextView tvGameName;
    @BindView(R.id.textview_use_state)
    TextView textviewUseState;

    public GameCardItemView(Context context) {
        super(context);
        initViews();
    }

    public GameCardItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public GameCardItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * LinearLayout. ButterKnife.bind has to come after the inflate, or it would not find the views
     * it binds.
     */
    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.game_item_card_content, this, true);
        ButterKnife.bind(this);
    }

    public void bindLiveGame(final String liveId, final RealmLiveInGame game, final UserLiveCharacterType role, final int playingGameId) {
        // When this tile is the running game, the name label shows a fixed string instead of the
        // game name. For example, game id 7 with playingGameId 7 takes this branch.
        if (game.getId() == playingGameId) {
            tvGameName.setText("\u70b9\u51fb\u505c\u6b62\u5927\u5bb6\u6e38\u620f");
        } else {
            tvGameName.setText(game.getName());
        }
        // Width and height both come from game_item_in_icon_size, so the requested icon is square.
        imgGameIcon.setImageURI(DataClient.buildIconUrl(game.getGameCover(),
                getResources().getDimensionPixelSize(R.dimen.game_item_in_icon_size),
                getResources().getDimensionPixelSize(R.dimen.game_item_in_icon_size),
                -1));
        // The lambda captures role and playingGameId from this call, so after the running game
        // changes, the tile must be bound again before its taps see the new id.
        cardView.setOnClickListener(v -> onLiveGameClick(game, role, playingGameId, v));
    }

    /**
     * For a PLAYER there are three cases. The running game's own id posts PlayerStopGameEvent. No
     * running game opens a bet dialog. Any other running game gives a toast. For example,
     * playingGameId 5 with game id 7 shows change_game_tips, and playingGameId 0 with game id 7
     * opens the dialog.
     */
    void onLiveGameClick(final RealmLiveInGame game, final UserLiveCharacterType role, final int playingGameId, View v) {
        // A blocked game ignores the tap completely, before the role is even looked at.
        if (ScreenUtil.isGameBlocked(getContext(), game.getId())) {
            return;
        }
        if (role != null && role == UserLiveCharacterType.PLAYER) {
            if (game.getId() == playingGameId) {
                EventBus.getDefault().post(new PlayerStopGameEvent(game));
            } else if (playingGameId == -1 || playingGameId == 0) {
                // -1 or 0: no game is running yet
                EventBus.getDefault().post(new DismissGameEvent());
                // Only the listed types open a dialog. Any other type opens nothing, although
                // DismissGameEvent has already been posted.
                switch (GameType.valueOfFromCode(game.getId())) {
                    case DICE:
                    case BLACK_JACK:
                    case RUSSIAN_ROULETTE:
                        new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game)).create().show();
                        break;
                    case FLAPPY_BIRD:
                        // FLAPPY_BIRD presets the bet amount to 1000 before the dialog is created.
                        new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game)).setBetAmount(1000).create().show();
                        break;
                    case TEXAS_HOLDEM:
                        // Texas Hold'em builds its dialog with createTexasHoldem instead of
                        // create.
                        new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game)).createTexasHoldem().show();
                        break;
                    case BAIJIALE:
                    case HAPPY_BULL:
                        new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game)).create().show();
                        break;
                }
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.change_game_tips), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Viewers who are not a PLAYER get a dialog titled with the game name and showing its
            // description. The positive button only shows a toast, and the negative button opens
            // the rules.
            new CustomAlertDialog.AlertDialogBuilder(getContext())
                    .setTitle(game.getName())
                    .setMessage(game.getDescription())
                    .setIconRes(R.drawable.alert_play)
                    .setPositiveButton(R.string.to_play_game, (dialog, which) -> onLivePlayConfirmed(dialog, which))
                    .setNegativeButton(R.string.to_look_game_rules, (dialog, which) -> startLiveGame(game, dialog, which))
                    .build();
        }
    }

    /**
     * Positive-button handler: it shows page_start_game_tips and does nothing more.
     */
    final void onLivePlayConfirmed(DialogInterface dialog, int which){
        Toast.makeText(getContext(), getResources().getString(R.string.page_start_game_tips), Toast.LENGTH_SHORT).show();
    }

    /**
     * Converts the live game into a Game for openGameRules. The cast requires the view's context
     * to be a BaseActivity; otherwise it throws ClassCastException.
     */
    void startLiveGame(RealmLiveInGame game,DialogInterface dialog, int which){
        ((BaseActivity) getContext()).getFightManager().openGameRules(getContext(),Game.liveInRealmValueOf(game));
    }

    /**
     * Unlike bindLiveGame, this always shows the real game name and marks the running game with
     * the textview_use_state label instead.
     */
    public void bindGame(final String liveId, final Game game, final UserLiveCharacterType role, final int playingGameId) {
        tvGameName.setText(game.getName());
        // Setting GONE in the other branch stops a VISIBLE left from an earlier bind from staying
        // on when the same view is bound to another game.
        if (game.getId() == playingGameId) {
            textviewUseState.setVisibility(VISIBLE);
        } else {
            textviewUseState.setVisibility(GONE);
        }
        imgGameIcon.setImageURI(DataClient.buildIconUrl(game.getGameCover(),
                getResources().getDimensionPixelSize(R.dimen.game_item_in_icon_size),
                getResources().getDimensionPixelSize(R.dimen.game_item_in_icon_size),
                -1));
        cardView.setOnClickListener(v -> onGameClick(game, role, playingGameId, v));
    }

    /**
     * Unlike onLiveGameClick, tapping the game that is already running does nothing here. Besides
     * the bet dialogs, this path also starts six more types by posting a start event that carries
     * the Game.
     */
    void onGameClick(final Game game, final UserLiveCharacterType role, final int playingGameId, View v) {
        if (ScreenUtil.isGameBlocked(getContext(), game.getId())) {
            return;
        }
        if (role != null && role == UserLiveCharacterType.PLAYER) {
            if (game.getId() != playingGameId) {
                if (playingGameId == -1 || playingGameId == 0) {
                    // LivePluginGameEvent is posted first, then DismissGameEvent, and both go out
                    // before any dialog or start event from the switch below.
                    EventBus.getDefault().post(new LivePluginGameEvent());
                    EventBus.getDefault().post(new DismissGameEvent());
                    switch (GameType.valueOfFromCode(game.getId())) {
                        case DICE:
                        case BLACK_JACK:
                        case RUSSIAN_ROULETTE:
                            // The dialog builder takes the live-in-realm form, so the Game's
                            // getLiveInRealmData is converted back through
                            // Game.liveInRealmValueOf.
                            new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game.getLiveInRealmData())).create().show();
                            break;
                        case FLAPPY_BIRD:
                            new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game.getLiveInRealmData())).setBetAmount(1000).create().show();
                            break;
                        case TEXAS_HOLDEM:
                            new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game.getLiveInRealmData())).createTexasHoldem().show();
                            break;
                        case BAIJIALE:
                        case HAPPY_BULL:
                            new DiceBetSettingCenterDialog.Builder(getContext(), Game.liveInRealmValueOf(game.getLiveInRealmData())).create().show();
                            break;
                        // From this case on, no dialog opens. Instead, a type-specific event
                        // carrying the Game is posted for a subscriber to act on.
                        case HUNDRED_BULL:
                            EventBus.getDefault().post(new PlayerStartGameHundredEvent(game));
                            break;
                        case LUCK_FRUIT:
                            EventBus.getDefault().post(new PlayerStartGameLuckFruitEvent(game));
                            break;
                        case HUNDRED_BAIJIALE:
                            EventBus.getDefault().post(new PlayerStartGameBaccaratEvent(game));
                            break;
                        case TEN_FLIGHT:
                            EventBus.getDefault().post(new PlayerStartGameTenFlightEvent(game));
                            break;
                        case THREE_KINGDOMS:
                            EventBus.getDefault().post(new PlayerStartGameThreeKingdomsEvent(game));
                            break;
                        case ODYSSEY:
                            EventBus.getDefault().post(new PlayerStartGameOdysseyEvent(game));
                            break;
                    }
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.change_game_tips), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Non-PLAYER roles get the same info dialog as the live path, but the rules are opened
            // for this Game directly.
            new CustomAlertDialog.AlertDialogBuilder(getContext())
                    .setTitle(game.getName())
                    .setMessage(game.getDescription())
                    .setIconRes(R.drawable.alert_play)
                    .setPositiveButton(R.string.to_play_game, (dialog, which) -> onPlayGameConfirmed(dialog, which))
                    .setNegativeButton(R.string.to_look_game_rules, (dialog, which) -> startGame(game, dialog, which))
                    .build();
        }
    }

    final void onPlayGameConfirmed(DialogInterface dialog, int which){
        Toast.makeText(getContext(), getResources().getString(R.string.page_start_game_tips), Toast.LENGTH_SHORT).show();
    }

    /**
     * This has the same BaseActivity requirement as startLiveGame, and the Game is passed on
     * without conversion.
     */
    void startGame(Game game,DialogInterface dialog, int which) {
        ((BaseActivity) getContext()).getFightManager().openGameRules(getContext(),game);
    }
}
