/*
 * Builds the settings screen as an ordered list of Item rows from the current user and local
 * preferences, hands it to the attached view, then asks DataClient for five push settings. Each
 * push handler reads the first returned setting (value 1 means on), updates AppPrefs only when it
 * differs from the stored flag, and redraws the matching row. attachView must run before
 * loadSettings, because building rows calls getView().getContext() unguarded, and detachView
 * undoes the EventBus registration. User-data and constellation events rebuild the whole list, and
 * a hidden tap counter shows debug info. Item and its Builder describe one row, and GroupType
 * picks how it is drawn.
 */
package com.seldaren.kratos.presenter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.Gender;
import com.seldaren.kratos.data.api.response.PushSetting;
import com.seldaren.kratos.data.api.response.PushSettingKey;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ChangeUserDataEvent;
import com.seldaren.kratos.event.SelectConstellationEvent;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.contract.SettingListView;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingFragmentPresenter extends BasePresenter<SettingListView> {

  /**
   * Current rows in display order; buildItems replaces the whole list on each rebuild, and the
   * push handlers find their rows in it by content type, not by position.
   */
  private List<Item> items;
  /**
   * State for onDebugTapped: the length of the current quick-tap run and when the last tap
   * happened, in epoch milliseconds.
   */
  private int tapCount = 0;
  private long lastTapTime = 0;

  /**
   * Rows are shown first from local data, so the screen fills at once; push responses can only
   * flip switch rows afterwards.
   */
  public void loadSettings() {
    buildItems(KratosApplication.getCurrentUser());
    subscribePushSettings();
  }

  @Override public void attachView(SettingListView view) {
    super.attachView(view);
    EventBus.getDefault().register(this);
  }

  /**
   * Row order here is the order on screen: account id, a pinned header, profile rows, a
   * notifications header with three switches, then spacers, phone, misc actions and logout. Switch
   * rows take their initial state from AppPrefs; the hide-detail switch shows the inverse of the
   * stored show-detail flag.
   */
  private void buildItems(User me) {
    items = new ArrayList<>();

    // 空中 id
    items.add(
        new Item.Builder().setName(getView().getContext().getString(R.string.air_id)).setNote(me.getUserName())
            .setContentType(Item.ContentType.AIR_ID).setGroupType(Item.GroupType.ARROW)
            .build());
    // 个人信息
    items.add(new Item.Builder().setName("个人信息").setContentType(Item.ContentType.NORMAL_SETTING)
        .setGroupType(Item.GroupType.PINNED).setHeight(100).build());
    // 昵称
    items.add(
        new Item.Builder().setName(getView().getContext().getString(R.string.user_name)).setNote(me.getNickName())
            .setContentType(Item.ContentType.NICK_NAME).setGroupType(Item.GroupType.ARROW)
            .build());
    // 性别
    items.add(
        new Item.Builder().setName(getView().getContext().getString(R.string.gender))
            .setNote((me.getGender() == Gender.FEMALE.code) ? KratosApplication.getGenderTextFemale() : KratosApplication.getGenderTextMale())
            .setContentType(Item.ContentType.GENDER).setGroupType(Item.GroupType.ARROW)
            .build());
    // 所在城市
    items.add(
        new Item.Builder().setName(getView().getContext().getString(R.string.address)).setNote(me.getAddress())
            .setContentType(Item.ContentType.CITY).setGroupType(Item.GroupType.ARROW)
            .build());
    // 星座
    items.add(
        new Item.Builder().setName(getView().getContext().getString(R.string.constellation)).setNote(me.getStarSign())
            .setContentType(Item.ContentType.CONSTELLATION).setGroupType(Item.GroupType.ARROW)
            .build());
    // 签名
    items.add(
        new Item.Builder().setName(getView().getContext().getString(R.string.des)).setNote(me.getDescription())
            .setContentType(Item.ContentType.DESCRIPTION).setGroupType(Item.GroupType.ARROW)
            .build());
    // 通知设置
    items.add(new Item.Builder().setName("通知").setContentType(Item.ContentType.OTHER_SETTING)
        .setGroupType(Item.GroupType.PINNED).setHeight(100).build());
    // 只接收有关注人开播提醒
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.only_rec_follow_push))
        .setContentType(Item.ContentType.ONLY_REC_FOLLOW_PUSH)
        .setGroupType(Item.GroupType.SWITCH)
        .setSelected(AppPrefs.isOnlyRecFollowPush())
        .build());
    // 关闭 APP 声音
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.close_app_sound))
        .setContentType(Item.ContentType.CLOSE_APP_SOUND)
        .setGroupType(Item.GroupType.SWITCH)
        .setSelected(AppPrefs.isClosedAppSound())
        .build());
    // 私信不显示详情
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.hide_message_detail))
        .setContentType(Item.ContentType.HIDE_MESSAGE_DETAIL)
        .setGroupType(Item.GroupType.SWITCH)
        .setSelected(!AppPrefs.isShowPushChatDetail())
        .build());

    // 间距
    items.add(new Item.Builder().setContentType(Item.ContentType.NORMAL_SETTING)
        .setGroupType(Item.GroupType.PINNED)
        .setHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, Resources.getSystem()
            .getDisplayMetrics()))
        .build());

    // 手机绑定
    items.add(
        new Item.Builder()
            .setName(getView().getContext().getString(R.string.bind_phone_number))
            .setNote(me.getPhoneNum())
            .setContentType(Item.ContentType.BIND_PHONE_NUMBER)
            .setGroupType(Item.GroupType.ARROW)
            .build());

    // 间距
    items.add(new Item.Builder().setContentType(Item.ContentType.NORMAL_SETTING)
        .setGroupType(Item.GroupType.PINNED)
        .setHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, Resources.getSystem()
            .getDisplayMetrics()))
        .build());

    // 推荐给好友
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.share_to_friend))
        .setContentType(Item.ContentType.SHARE_TO_FRIEND)
        .setGroupType(Item.GroupType.ARROW)
        .build());
    // 反馈
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.feed_back))
        .setContentType(Item.ContentType.FEED_BACK)
        .setGroupType(Item.GroupType.ARROW)
        .build());
    // 关于
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.about))
        .setContentType(Item.ContentType.ABOUT)
        .setGroupType(Item.GroupType.ARROW)
        .build());
    // 隐私
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.privacy))
        .setContentType(Item.ContentType.PRIVACY_PERMISSION_NEGOTIATE)
        .setGroupType(Item.GroupType.ARROW)
        .build());
    // 清除缓存
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.clean_cache))
        .setContentType(Item.ContentType.CLEAN_CACHE)
        .setGroupType(Item.GroupType.ARROW)
        .build());
    // 检查更新
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.update_version))
        .setContentType(Item.ContentType.UPGRADE)
        .setGroupType(Item.GroupType.ARROW)
        .build());

    // 美男管理
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.musclemen_manage))
        .setContentType(Item.ContentType.MUSCLEMEN_MANAGE)
        .setGroupType(Item.GroupType.ARROW)
        .build());

    // 黑名单管理
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.black_manage))
        .setContentType(Item.ContentType.BLACK_MANAGE)
        .setGroupType(Item.GroupType.ARROW)
        .build());

    // 间距
    items.add(new Item.Builder().setContentType(Item.ContentType.NORMAL_SETTING)
        .setGroupType(Item.GroupType.PINNED)
        .setHeight(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 19, Resources.getSystem()
            .getDisplayMetrics()))
        .build());

    // 退出登录按钮
    items.add(new Item.Builder().setName(getView().getContext().getString(R.string.logout))
        .setContentType(Item.ContentType.EXIT_LOG_IN)
        .setGroupType(Item.GroupType.LOGOUT)
        .build());

    // The view receives the same list object the push handlers later change in place.
    getView().showItems(items);
  }

  /**
   * Five independent requests, each with its own handler; a handler that gets a null or empty list
   * does nothing.
   */
  private void subscribePushSettings() {
    DataClient.loadPushSetting(PushSettingKey.CHAT_PUSH, this::onChatPushLoaded, null);

    DataClient.loadPushSetting(PushSettingKey.LIVE_PUSH, this::onFollowPushLoaded, null);

    DataClient.loadPushSetting(PushSettingKey.SOUND, this::onAppSoundLoaded, null);

    DataClient.loadPushSetting(PushSettingKey.HIDE_CHAT_DETAIL, this::onHideDetailLoaded, null);

    DataClient.loadPushSetting(PushSettingKey.GROUP_MESSAGE_NOTIFY, this::onGroupNotifyLoaded, null);

  }

  /**
   * Only the first PushSetting counts; a value of 1 is on and any other value is off.
   */
  final void onChatPushLoaded(List<PushSetting> items_) {
    if (items_ == null || items_.isEmpty()) {
      return;
    }
    boolean isOpen = items_.get(0).getSettingValue() == 1;
    // Nothing is written or redrawn when the server value already matches the stored flag.
    if (isOpen != AppPrefs.isUnRecUnfollowChatPush()) {
      AppPrefs.setUnRecUnfollowChatPush(isOpen);
      if (getView() != null) {
        Item item = Stream.of(items)
            .filter(setting -> setting.getContentType() == Item.ContentType.UN_REC_UN_FOLLOW_CHAT_PUS)
            .findFirst().orElseGet(() -> null);
        // the list built above may not hold this item
        if (item != null) {
          item.setSelected(isOpen);
          // Item does not override equals, so indexOf finds this exact object, which is the row
          // just changed.
          int index = items.indexOf(item);
          // Passes the index so the view can refresh just that row.
          getView().showItemsAt(items, index);
        }
      }
    }
  }

  final void onFollowPushLoaded(List<PushSetting> items_) {
    if (items_ == null || items_.isEmpty()) {
      return;
    }
    // Example: value 1 gives true; if isOnlyRecFollowPush() is false, the pref becomes true and
    // the ONLY_REC_FOLLOW_PUSH switch is drawn on.
    boolean isOpen = items_.get(0).getSettingValue() == 1;
    if (isOpen != AppPrefs.isOnlyRecFollowPush()) {
      AppPrefs.setOnlyRecFollowPush(isOpen);
      if (getView() != null) {
        Item item = Stream.of(items)
            .filter(setting -> setting.getContentType() == Item.ContentType.ONLY_REC_FOLLOW_PUSH)
            .findFirst().orElseGet(() -> null);
        item.setSelected(isOpen);
        int index = items.indexOf(item);
        getView().showItemsAt(items, index);
      }
    }
  }

  final void onAppSoundLoaded(List<PushSetting> items_) {
    if (items_ == null || items_.isEmpty()) {
      return;
    }
    boolean isOpen = items_.get(0).getSettingValue() == 1;
    // The server value is stored as the closed-sound flag, so on here means the app sound is off.
    if (isOpen != AppPrefs.isClosedAppSound()) {
      AppPrefs.setClosedAppSound(isOpen);
      if (getView() != null) {
        Item item = Stream.of(items)
            .filter(setting -> setting.getContentType() == Item.ContentType.CLOSE_APP_SOUND)
            .findFirst().orElseGet(() -> null);
        item.setSelected(isOpen);
        int index = items.indexOf(item);
        getView().showItemsAt(items, index);
      }
    }
  }

  final void onHideDetailLoaded(List<PushSetting> items_) {
    if (items_ == null || items_.isEmpty()) {
      return;
    }
    // Here on means hide details, while the pref stores the opposite (show details). Example:
    // value 1 with show-detail true gives !true = false, which differs from true, so show-detail
    // becomes false and the row is selected.
    boolean isOpen = items_.get(0).getSettingValue() == 1;
    if (isOpen != !AppPrefs.isShowPushChatDetail()) {
      // Inverted on write to keep the show-detail meaning of the stored flag.
      AppPrefs.setShowPushChatDetail(!isOpen);
      if (getView() != null) {
        Item item = Stream.of(items)
            .filter(setting -> setting.getContentType() == Item.ContentType.HIDE_MESSAGE_DETAIL)
            .findFirst().orElseGet(() -> null);
        item.setSelected(isOpen);
        int index = items.indexOf(item);
        getView().showItemsAt(items, index);
      }
    }
  }

  void onGroupNotifyLoaded(List<PushSetting> items_) {
    if (items_ == null || items_.isEmpty()) {
      return;
    }
    boolean isOpen = items_.get(0).getSettingValue() == 1;
    // Group-notify on is stored as the hide-group-message flag.
    if (isOpen != AppPrefs.isHideGroupMessageNotify()) {
      AppPrefs.setHideGroupMessageNotify(isOpen);
      if (getView() != null) {
        Item item = Stream.of(items)
            .filter(setting -> setting.getContentType() == Item.ContentType.GROUP_MESSAGE_NOTIFY)
            .findFirst().orElseGet(() -> null);
        // the list built above may not hold this item
        if (item != null) {
          item.setSelected(isOpen);
          int index = items.indexOf(item);
          getView().showItemsAt(items, index);
        }
      }
    }
  }

  /**
   * Predicates that match a row by its content type.
   */
  static boolean isUnRecUnFollowChatPush(Item item) {
    return item.getContentType() == Item.ContentType.UN_REC_UN_FOLLOW_CHAT_PUS;
  }

  static boolean isOnlyRecFollowPush(Item item) {
    return item.getContentType() == Item.ContentType.ONLY_REC_FOLLOW_PUSH;
  }

  static boolean isCloseAppSound(Item item) {
    return item.getContentType() == Item.ContentType.CLOSE_APP_SOUND;
  }

  static boolean isHideMessageDetail(Item item) {
    return item.getContentType() == Item.ContentType.HIDE_MESSAGE_DETAIL;
  }

  static boolean isGroupMessageNotify(Item item) {
    return item.getContentType() == Item.ContentType.GROUP_MESSAGE_NOTIFY;
  }

  // What each lookup above gives when its row is not in the list.
  static Item nullChatItem() {
    return null;
  }

  static Item nullFollowItem() {
    return null;
  }

  static Item nullAppSoundItem() {
    return null;
  }

  static Item nullHideDetailItem() {
    return null;
  }

  static Item nullGroupNotifyItem() {
    return null;
  }

  /**
   * Rebuilds from the user carried by the event, replacing every row including the switch states,
   * which are re-read from AppPrefs.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(ChangeUserDataEvent event) {
    buildItems(event.getUser());
  }

  /**
   * Rebuilds from the current application user rather than from anything in the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(SelectConstellationEvent event) {
    buildItems(KratosApplication.getCurrentUser());
  }

  // Eight taps, each within 1.5 s of the last, show debug info in a toast.
  public void onDebugTapped() {
    // Example: the first tap is far from lastTapTime 0, so tapCount becomes 1; seven more taps,
    // each under 1500 ms apart, raise it to 8 and show the toast.
    long now = System.currentTimeMillis();
    if (now - lastTapTime < 1500) {
      tapCount++;
      if (tapCount >= 8) {
        ToastHelper.showText(getView().getContext(), AppPrefs.getDebugInfo()
            + ":"
            + ScreenUtil.getDeviceInfo(getView().getContext()), Toast.LENGTH_SHORT);
        // Resetting to 0 means another eight quick taps are needed for the next toast; a pause of
        // 1500 ms or more starts the count over at 1.
        tapCount = 0;
      }
    } else {
      tapCount = 1;
    }
    lastTapTime = now;
  }

  /**
   * Unregistering keeps EventBus from calling rebuilds that would need getView() after detach.
   */
  @Override public void detachView() {
    super.detachView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * One row of the list; Serializable so it can be stored or passed in a Bundle. Only isSelected,
   * height and hasLine can change after build.
   */
  public static class Item implements Serializable {
    /**
     * Fixed so serialized rows stay readable as long as the fields keep their shape.
     */
    private static final long serialVersionUID = 2643222432584023894L;

    private final GroupType groupType;
    private final String name;
    private final String note;
    /**
     * A color resource id for the note; 0 when never set.
     */
    private final int noteColorResId;
    private final ContentType contentType;
    private boolean isSelected;
    /**
     * Row height as given to the Builder, for example 100 for headers or the pixel value of 19 dp
     * for spacers.
     */
    private float height;
    private boolean hasLine;

    private Item(GroupType groupType, String name, String note, int noteColorResId,
        ContentType contentType, boolean isSelected, float height, boolean hasLine) {
      this.groupType = groupType;
      this.name = name;
      this.note = note;
      this.noteColorResId = noteColorResId;
      this.contentType = contentType;
      this.isSelected = isSelected;
      this.height = height;
      this.hasLine = hasLine;
    }

    public GroupType getGroupType() {
      return groupType;
    }

    public float getHeight() {
      return height;
    }

    /**
     * Takes an int and widens it to the float field.
     */
    public void setHeight(int height) {
      this.height = height;
    }

    public String getName() {
      return name;
    }

    public String getNote() {
      return note;
    }

    public ContentType getContentType() {
      return contentType;
    }

    public int getNoteColorResId() {
      return noteColorResId;
    }

    public boolean isSelected() {
      return isSelected;
    }

    public void setSelected(boolean isSelected) {
      this.isSelected = isSelected;
    }

    /**
     * Any setter not called leaves its default: null name, note and types, 0 height and color id,
     * false flags. Spacer rows rely on this and carry no name.
     */
    public static class Builder {
      private GroupType groupType;
      private String name;
      private String note;
      private int noteColorResId;
      private ContentType contentType;
      private boolean selected;
      private float height;
      private boolean hasLine;

      public Builder setGroupType(GroupType groupType) {
        this.groupType = groupType;
        return Builder.this;
      }

      public Builder setName(String name) {
        this.name = name;
        return Builder.this;
      }

      public Builder setNote(String note) {
        this.note = note;
        return Builder.this;
      }

      public Builder setSelected(boolean selected) {
        this.selected = selected;
        return Builder.this;
      }

      public Builder setContentType(ContentType contentType) {
        this.contentType = contentType;
        return Builder.this;
      }

      public Builder setNoteColorResId(int noteColorResId) {
        this.noteColorResId = noteColorResId;
        return Builder.this;
      }

      public Builder setHeight(float height) {
        this.height = height;
        return Builder.this;
      }

      public Builder setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
        return Builder.this;
      }

      /**
       * Each call makes a new Item, so one Builder could produce several rows with the same
       * values.
       */
      public Item build() {
        return new Item(groupType, name, note, noteColorResId, contentType, selected, height,
            hasLine);
      }
    }

    /**
     * Tells rows apart; the push handlers and the static predicates find rows by these values.
     */
    public enum ContentType {
      NORMAL_SETTING,
      AIR_ID,
      NICK_NAME,
      GENDER,
      CITY,
      DESCRIPTION,
      PASSWORD,
      SOUND_SETTING,
      CLOSE_APP_SOUND,
      UN_REC_UN_FOLLOW_CHAT_PUS,
      ONLY_REC_FOLLOW_PUSH,
      SYSTEM_MESSAGE_SOUND,
      OTHER_SETTING,
      SHARE_TO_FRIEND,
      HIDE_MESSAGE_DETAIL,
      FEED_BACK,
      ABOUT,
      PRIVACY_PERMISSION_NEGOTIATE,
      CLEAN_CACHE,
      UPGRADE,
      SECURITY_SETTING,
      BLACK_MANAGE,
      LIVE_SETTING,
      LIVE_VIEWER_PAUSE_SOUND_PLAY,
      MUSCLEMEN_MANAGE,
      ACCOUNT_INFO,
      EXIT_LOG_IN,
      VERSION_CODE,
      BIND_PHONE_NUMBER,
      CONSTELLATION,
      GROUP_MESSAGE_NOTIFY,
      FUNCTION_SETTING,
      LIVE_STORY_SETTING,
      GIFT_CASH,
    }

    /**
     * Row layout kind with an explicit int code for each; the codes run 0 to 4 in declaration
     * order.
     */
    public enum GroupType {
      PINNED(0),
      ARROW(1),
      SWITCH(2),
      TEXT_CENTERED_PINNED(3),
      LOGOUT(4);

      public final int code;

      GroupType(int code) {
        this.code = code;
      }
    }
  }
}
