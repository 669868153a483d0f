/*
 * Bottom-sheet dialog of live-stream tools. Each tool row flips its icon where it has one,
 * dismisses the dialog and posts a matching EventBus event for the stream screen to act on. The
 * constructor must run setContentView and ButterKnife.bind before initWindow and initData, because
 * both of those touch bound views. Game tiles come from RealmLiveInGame rows: initData shows the
 * cached rows at once, then a network fetch replaces those rows, and the held change listener
 * redraws the grid. The game-voice row flips a 0/1 setting in AppSettings, and the comment-level
 * row's visibility is set once a user-detail fetch has compared the user's grade with a threshold.
 * Owners call release to detach the listener and close Realm.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.ShowGameType;
import com.seldaren.kratos.data.api.response.Game;
import com.seldaren.kratos.data.api.response.GameData;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmLiveInGame;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.event.LiveCommentLevelRestrictionEvent;
import com.seldaren.kratos.event.LivePluginMicMixEvent;
import com.seldaren.kratos.event.LivePluginMirrorEvent;
import com.seldaren.kratos.event.LivePluginRedpocketEvent;
import com.seldaren.kratos.event.LivePluginShareEvent;
import com.seldaren.kratos.event.LivePluginSoundEffectEvent;
import com.seldaren.kratos.event.LivePluginSwitchCameraEvent;
import com.seldaren.kratos.game.ScreenState;
import com.seldaren.kratos.live.UserLiveCharacterType;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.adapter.LiveGameAdapter;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

import org.greenrobot.eventbus.EventBus;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/*
直播功能弹出层
 */

public class LivePluginsDialog extends Dialog {
    /**
     * Passed to the game adapter each time it is created.
     */
    private final String liveId;
    private final UserLiveCharacterType characterType;

    @BindView(R.id.layout_base_tools) LinearLayout layoutBaseTools;
    @BindView(R.id.layout_share) LinearLayout layoutShare;
    @BindView(R.id.layout_send_redPocket) LinearLayout layoutSendRedPocket;
    @BindView(R.id.layout_switch_camera) LinearLayout layoutSwitchCamera;
    @BindView(R.id.imageview_switch_camera) ImageView imageviewSwitchCamera;
    @BindView(R.id.layout_sound_effect) LinearLayout layoutSoundEffect;
    @BindView(R.id.imageview_sound_effect) ImageView imageviewSoundEffect;
    @BindView(R.id.layout_game_voice) LinearLayout layoutGameVoice;
    @BindView(R.id.icon_game_voice) ImageView iconGameVoice;
    @BindView(R.id.desc_game_voice) NormalTypeFaceTextView descGameVoice;
    @BindView(R.id.layout_mic)  LinearLayout layoutMic;
    @BindView(R.id.imageview_mic) ImageView imageviewMic;
    @BindView(R.id.gd_games) GridView gamesGridview;
    @BindView(R.id.imageview_share) ImageView imageviewShare;
    @BindView(R.id.imageview_send_redPocket) ImageView imageviewSendRedPocket;
    @BindView(R.id.imageview_switch_mirror) ImageView imageviewSwitchMirror;
    @BindView(R.id.layout_switch_mirror) LinearLayout layoutSwitchMirror;
    @BindView(R.id.live_comment_level_restriction) ImageView liveCommentLevelRestriction;
    @BindView(R.id.layout_live_comment_level_restriction)
    LinearLayout layoutLiveCommentLevelRestriction;

    @BindView(R.id.view_flag) View viewFlag;
    private Realm realm;
    private List<Game> games = new ArrayList<>();
    private LiveGameAdapter adapter;
    /**
     * Handed to the adapter on every rebuild in showGames; setGameIndex replaces it.
     */
    private int gameIndex;
    /**
     * Read only in initWindow, where it sets the initial camera icon.
     */
    private boolean cameraEnabled;
    private ScreenState screenState;
    private boolean gameVoiceVisible;
    private AppSettings soundSetting;
    /**
     * Local copy of the game sound setting: 0 means off, and the toggle and the refresh treat any
     * other value as on.
     */
    private int soundState;
    /**
     * The results and their listener are kept so release can detach exactly this listener from
     * exactly these results.
     */
    private RealmResults<RealmLiveInGame> realmResults;
    private RealmChangeListener realmListener;

    public LivePluginsDialog(Context context,
                             String liveId,
                             UserLiveCharacterType characterType,
                             int gameIndex,
                             boolean cameraEnabled,
                             ScreenState screenState,
                             boolean gameVoiceVisible) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        // Load views
        setContentView(R.layout.live_plugins_dialog);
        // bind views
        ButterKnife.bind(this);
        this.liveId = liveId;
        this.characterType = characterType;
        this.gameIndex = gameIndex;
        this.cameraEnabled = cameraEnabled;
        this.screenState = screenState;
        this.gameVoiceVisible = gameVoiceVisible;
        // soundState must be read before initWindow, because initWindow calls
        // refreshGameVoiceView, which reads it.
        soundSetting = AppSettings.getInstance(context);
        soundState = soundSetting.getGameSoundEffect();

        initWindow();
        initData();
        bindClickListeners();
    }

    /**
     * Wires every tool row; runs last in the constructor, after all views have been bound and set
     * up.
     */
    private void bindClickListeners() {
        layoutShare.setOnClickListener(this::onShareClicked);
        layoutSendRedPocket.setOnClickListener(this::onRedPocketClicked);
        layoutSwitchCamera.setOnClickListener(this::onSwitchCameraClicked);
        layoutSoundEffect.setOnClickListener(this::onSoundEffectClicked);
        layoutMic.setOnClickListener(this::onMicClicked);
        layoutSwitchMirror.setOnClickListener(this::onMirrorClicked);
        viewFlag.setOnClickListener(this::onFlagClicked);
        layoutLiveCommentLevelRestriction.setOnClickListener(this::onLevelRestrictionClicked);
        layoutGameVoice.setOnClickListener(this::onGameVoiceClicked);
    }

    final void onShareClicked(View view) {
        dismiss();
        // Post share plugin click event
        EventBus.getDefault().post(new LivePluginShareEvent());
    }

    final void onRedPocketClicked(View view) {
        dismiss();
        // Post redpocket plugin click event
        EventBus.getDefault().post(new LivePluginRedpocketEvent());
    }

    /**
     * Selected means the camera is off, matching initWindow. For example, a selected icon flips to
     * unselected and shows the plain camera drawable. The stream screen learns of the change only
     * from the posted event.
     */
    final void onSwitchCameraClicked(View view) {
        imageviewSwitchCamera.setSelected(!imageviewSwitchCamera.isSelected());
        imageviewSwitchCamera.setImageResource(imageviewSwitchCamera.isSelected()
                ? R.drawable.icon_live_plugin_camera_select
                : R.drawable.icon_live_plugin_camera);
        dismiss();
        // Post camera switcher plugin click event
        EventBus.getDefault().post(new LivePluginSwitchCameraEvent());
    }

    final void onSoundEffectClicked(View view) {
        imageviewSoundEffect.setSelected(!imageviewSoundEffect.isSelected());
        imageviewSoundEffect.setImageResource(imageviewSoundEffect.isSelected()
                ? R.drawable.icon_live_plugin_sound_effect_select
                : R.drawable.icon_live_plugin_sound_effect);
        // Post sound effect plugin click event
        dismiss();
        EventBus.getDefault().post(new LivePluginSoundEffectEvent());
    }

    /**
     * Same pattern as the camera row: flip the selection, pick the icon, dismiss, then post the
     * mic-mix event.
     */
    final void onMicClicked(View view) {
        imageviewMic.setSelected(!imageviewMic.isSelected());
        imageviewMic.setImageResource(imageviewMic.isSelected()
                ? R.drawable.icon_live_plugin_mic_select
                : R.drawable.icon_live_plugin_mic);
        dismiss();
        // Post microphone mix plugin click event
        EventBus.getDefault().post(new LivePluginMicMixEvent());
    }

    /**
     * Flips the mirror icon state, then closes the dialog and posts the mirror event; the dialog
     * does not track the mirror state itself.
     */
    final void onMirrorClicked(View v) {
        imageviewSwitchMirror.setSelected(!imageviewSwitchMirror.isSelected());
        imageviewSwitchMirror.setImageResource(imageviewSwitchMirror.isSelected()
                ? R.drawable.icon_live_plugin_mirror_select
                : R.drawable.icon_live_plugin_mirror);
        dismiss();
        // Post mirror plugin click event
        EventBus.getDefault().post(new LivePluginMirrorEvent());
    }

    /**
     * The spacer view sized to a third of the screen in initWindow; tapping it only closes the
     * dialog.
     */
    final void onFlagClicked(View view) {
        dismiss();
    }

    void onLevelRestrictionClicked(View view) {
        dismiss();
        EventBus.getDefault().post(new LiveCommentLevelRestrictionEvent());
    }

    /**
     * The setting is written and the row redrawn before the dismiss, so the change persists even
     * though the row is no longer visible.
     */
    void onGameVoiceClicked(View v) {
        toggleGameVoice();
        dismiss();
    }

    /**
     * For example, soundState 0 writes 1 to AppSettings and the refresh shows the close-sound
     * icon. Any non-zero value, 2 included, writes 0.
     */
    private void toggleGameVoice() {
        if (soundState == 0) { // 打开游戏声音
            soundSetting.setGameSoundEffect(1);
            soundState = 1;
        } else {
            soundSetting.setGameSoundEffect(0);
            soundState = 0;
        }
        refreshGameVoiceView();
    }

    /**
     * Pins the window to the bottom at full width and wrap-content height, then sets the initial
     * state of the bound views.
     */
    private void initWindow() {
        Window window = getWindow();
        // Set animation
        window.setWindowAnimations(R.style.present_dialog_animation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The edited attributes only take effect once they are passed back through
        // onWindowAttributesChanged.
        onWindowAttributesChanged(lp);

        // cameraEnabled true leaves the icon unselected and plain; false selects it and shows the
        // _select drawable.
        imageviewSwitchCamera.setSelected(!cameraEnabled);
        imageviewSwitchCamera.setImageResource(imageviewSwitchCamera.isSelected()
                ? R.drawable.icon_live_plugin_camera_select
                : R.drawable.icon_live_plugin_camera);
        gamesGridview.setOverScrollMode(View.OVER_SCROLL_NEVER);

        LinearLayout.LayoutParams linearLPs = (LinearLayout.LayoutParams)viewFlag.getLayoutParams();
        // For example, a 1920 px high screen gives the spacer 640 px.
        linearLPs.height = ScreenUtil.getScreenHeight()/3;
        viewFlag.setLayoutParams(linearLPs);

        // The fetch is asynchronous, so the level-restriction row keeps its layout visibility
        // until the callbacks run.
        loadUserInfo();

        // When hidden, the row is gone and cannot be tapped, so soundState never changes.
        if (gameVoiceVisible) {
            refreshGameVoiceView();
        } else {
            layoutGameVoice.setVisibility(View.GONE);
        }
    }

    /**
     * State 0 shows the closed-music icon and the "closed" string; any other value shows the
     * close-music icon and the "close" string.
     */
    private void refreshGameVoiceView() {
        if (soundState == 0){ // 现在处于关闭状态
            iconGameVoice.setImageResource(R.drawable.live_hundred_closed_music_icon);
            descGameVoice.setText(getContext().getResources().getString(R.string.closed_game_sound_effect_text));
        } else {
            iconGameVoice.setImageResource(R.drawable.live_hundred_close_music_icon);
            descGameVoice.setText(getContext().getResources().getString(R.string.close_game_sound_effect_text));
        }
    }

    private void loadUserInfo() {
        DataClient.getUserDetail(-1, this::updateUserInfo, null);
    }

    /**
     * A null response does nothing. Otherwise the user is cached and announced, then the
     * comment-level threshold is fetched. Both the success and failure paths of that fetch end in
     * refreshLevelRestriction with this same user.
     */
    void updateUserInfo(UserDetailInfo userDetailInfo) {
        if (userDetailInfo != null) {
            UserManager.getInstance().saveUserInfo(userDetailInfo);
            EventBus.getDefault().post(new ChangeUserDataEvent(userDetailInfo.getUserBasicInfo()));
            DataClient.getSetPubmsgGrade(
                    level -> updateUserLevel(userDetailInfo, level),
                    (code, message, level) -> onUserInfoFailed(userDetailInfo, code, message, level)
            );
        }
    }

    /**
     * A non-null threshold is stored in AppPrefs before use; a null threshold falls back to the
     * stored value.
     */
    void updateUserLevel(UserDetailInfo userDetailInfo, Integer canSetLiveCommentLevel) {
        if (canSetLiveCommentLevel != null) {
            AppPrefs.setCanSetLiveCommentLevel(canSetLiveCommentLevel);
            refreshLevelRestriction(userDetailInfo, canSetLiveCommentLevel);
        } else {
            refreshLevelRestriction(userDetailInfo, AppPrefs.getCanSetLiveCommentLevel());
        }
    }

    /**
     * Ignores the error code, the message and the passed level, and uses the last stored
     * threshold.
     */
    final void onUserInfoFailed(UserDetailInfo userDetailInfo, DataClient.Code code, String message, Integer canSetLiveCommentLevel) {
         refreshLevelRestriction(userDetailInfo, AppPrefs.getCanSetLiveCommentLevel());
    }

    /**
     * The row shows when the user's grade reaches the threshold. For example, grade 5 with
     * threshold 3 is visible, and with threshold 10 it is gone. Without basic info, the visibility
     * is left unchanged.
     */
    private void refreshLevelRestriction(UserDetailInfo userDetailInfo, int level){
        if (layoutLiveCommentLevelRestriction != null && userDetailInfo.getUserBasicInfo() != null) {

            if (userDetailInfo.getUserBasicInfo().getGrade() >= level) {
                layoutLiveCommentLevelRestriction.setVisibility(View.VISIBLE);
            } else {
                layoutLiveCommentLevelRestriction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs from the constructor after initWindow, so the adapter exists before any caller can
     * reach setGameIndex.
     */
    public void initData() {
        realm = Realm.getDefaultInstance();
        realmResults = realm.where(RealmLiveInGame.class).findAll();
        // The listener is stored in the field in the same step so that release can remove this
        // instance.
        realmResults.addChangeListener(realmListener = this::onRealmChanged);

        // First fill, from whatever rows Realm already holds, possibly none; this call creates the
        // adapter.
        showGames(realmResults, liveId);
        // A successful fetch rewrites the Realm rows, which fires onRealmChanged and refills the
        // grid.
        loadGameList(); // 网络加载游戏列表
    }

    /**
     * Any change to the RealmLiveInGame rows rebuilds the whole list from the live results.
     */
    void onRealmChanged(Object event) {
        showGames(realmResults, liveId);
    }

    /**
     * Updates the highlighted game, redraws the grid and shows the dialog again. It relies on the
     * adapter that showGames created during construction.
     */
    public void setGameIndex(int gameIndex) {
        this.gameIndex = gameIndex;
        adapter.setData(games, gameIndex);
        adapter.notifyDataSetChanged();
        show();
    }

    /**
     * Clears and refills the shared games list, converting each Realm row with
     * Game.liveInRealmValueOf. The first call builds the adapter around this list; later calls
     * hand the list back through setData.
     */
    private void showGames(RealmResults<RealmLiveInGame> results, String liveId) {
        games.clear();
        com.annimon.stream.Stream.of(results).forEach(this::addGame);
        if (adapter != null) {
            adapter.setData(games, gameIndex);
            adapter.notifyDataSetChanged();
        } else {
            adapter = new LiveGameAdapter(getContext(), games, characterType, gameIndex, liveId);
            gamesGridview.setAdapter(adapter);
        }
    }

    void addGame(RealmLiveInGame liveinGame){
        games.add(Game.liveInRealmValueOf(liveinGame));

    }

    public void loadGameList() {
        // Both callbacks are static method references, so the pending request holds no reference
        // to this dialog.
        DataClient.getGameData(ShowGameType.LIVE_GAME_LIST, LivePluginsDialog::saveGamesToRealm, LivePluginsDialog::onGameListLoaded);
    }

    /**
     * Uses its own Realm instance, not the dialog's field. A null response or null game list
     * leaves the cached rows untouched.
     */
    static void saveGamesToRealm(GameData gameData) {
        if (gameData == null || gameData.getGames() == null) return;
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Deleting and inserting inside one transaction gives listeners a single change carrying
        // the full new set. Games absent from the response disappear.
        realm.where(RealmLiveInGame.class).findAll().deleteAllFromRealm();
        com.annimon.stream.Stream.of(gameData.getGames()).forEach(game -> copyGameToRealm(realm, game));
        realm.commitTransaction();
        realm.close();
    }

    static void copyGameToRealm(Realm realm, Game game){
        // copyToRealmOrUpdate inserts a new row or overwrites the one with the same primary key.
        final RealmLiveInGame gameInRealm = realm.copyToRealmOrUpdate(game.getLiveInRealmData());
    }

    /**
     * Failure callback with an empty body, so a failed fetch keeps the cached rows and the current
     * grid.
     */
    static void onGameListLoaded(DataClient.Code code, String message, GameData gameData) {

    }

    /**
     * Each step is guarded. A second call skips the close because isClosed is checked first.
     */
    public void release() {
        if ( (realmResults != null) && (realmListener != null)) {
            realmResults.removeChangeListener(realmListener);
        }
        if ( (realm != null) && (!realm.isClosed()) ){
            realm.close();
        }
    }
}
