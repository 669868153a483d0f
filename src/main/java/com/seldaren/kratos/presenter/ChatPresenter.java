/*
 * Runs the chat screen for either a one-to-one conversation or a group, over a ChatView. init
 * works out how the screen was opened and binds live Realm queries for the messages, plus the
 * kick-gift rows or the group row. It registers change listeners that redraw the list, scroll, or
 * show a count of unseen messages. Sending goes through ChatMessageSender, using the group variant
 * whenever group is set and refusing groups marked invalid. EventBus handlers react to network,
 * payment, gift and photo events. The realm opened in init is used on the main thread, and
 * detachView must run afterwards to remove the listeners, close that realm, unregister and reset
 * the static user id.
 */
package com.seldaren.kratos.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.animation.ProcessEmojiUtils;
import com.seldaren.kratos.animation.ShowGiftsQuery;
import com.seldaren.kratos.chat.ChatMessageSender;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.chat.emoji.type.Emojicon;
import com.seldaren.kratos.chat.manager.ChatAudioRecordMp3Manager;
import com.seldaren.kratos.chat.manager.ChatAudioService;
import com.seldaren.kratos.chat.manager.PhotoSelectManager;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.EmojiPacketResponse;
import com.seldaren.kratos.data.api.response.EmojiType;
import com.seldaren.kratos.data.api.response.FollowResponse;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.GroupUnReadMessage;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.UserAccount;
import com.seldaren.kratos.data.api.response.UserDetailInfo;
import com.seldaren.kratos.data.api.response.realm.RealmEmojiPacket;
import com.seldaren.kratos.data.api.response.realm.RealmGift;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmProp;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.data.api.socket.response.UnReadMessage;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.data.lcoal.PhotoDirectory;
import com.seldaren.kratos.event.CessionGroupExitEvent;
import com.seldaren.kratos.event.ChatSelectGiftEvent;
import com.seldaren.kratos.event.ChatSendDefaultEmojiEvent;
import com.seldaren.kratos.event.ChatSendGiftFailEvent;
import com.seldaren.kratos.event.ChatStatusEvent;
import com.seldaren.kratos.event.DownEmojiPacketFinish;
import com.seldaren.kratos.event.ExitGroupEvent;
import com.seldaren.kratos.event.FinishGroupEvent;
import com.seldaren.kratos.event.KickGiftInvalidEvent;
import com.seldaren.kratos.event.NetworkChangedEvent;
import com.seldaren.kratos.event.RechargeEvent;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.event.SelectPhotoEvent;
import com.seldaren.kratos.event.SendKickPresentEvent;
import com.seldaren.kratos.event.SocketConnectionEvent;
import com.seldaren.kratos.event.SuccessPayEvent;
import com.seldaren.kratos.event.WechatPayEvent;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.presenter.impl.BasePresenter;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.LocalPhotoLoader;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.util.TimeFormatter;
import com.seldaren.kratos.util.UserManager;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.adapter.MessageAdapter;
import com.seldaren.kratos.view.contract.ChatView;
import com.seldaren.kratos.view.customview.customDialog.RechargeCenterDialog;
import com.seldaren.kratos.view.customview.customDialog.ShoatAlertDialog;
import com.seldaren.kratos.view.fragment.EmojiListFragment;
import com.seldaren.kratos.view.fragment.V4BaseFragment;
import com.seldaren.kratos.view.toast.ToastHelper;

import io.realm.Sort;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatPresenter extends BasePresenter<ChatView> {

    /**
     * Static, so it is shared by every instance. Within this class it is only ever reset to empty,
     * in init and in markSessionRead.
     */
    public static String pendingText = "";
    private static final int PAGE_SIZE = 20;
    /**
     * Bundle key under which saveChatType stores the code of chatType; init reads it back when a
     * saved state is present.
     */
    private static final String EXTRA_CHAT_TYPE = "chat_type";
    private static final ChatType DEFAULT_CHAT_TYPE = ChatType.TEXT;
    /**
     * Opened in init and used for the live queries and the main-thread transactions; closed in
     * detachView. Work on background threads opens its own default instance instead.
     */
    private io.realm.Realm realm;
    private User currentUser;
    private LiveTheme liveTheme;
    private User chatUser;
    /**
     * Set when the server answers with USER_STATE_INVALID; from then on send() only shows a toast.
     */
    private boolean userInvalid;
    /**
     * Id of the other user in a one-to-one chat. It stays 0 on the group paths, so the unread
     * request, the socket-reconnect request and leaveChat are all skipped for groups.
     */
    private int chatUserId;
    /**
     * Despite its name, it holds every photo of the first local photo directory, filled by the
     * directory loader callbacks. It is passed to the photo panel together with photoManager,
     * which tracks what the user actually picked.
     */
    private final List<LocalPhotoData> selectedPhotos = new ArrayList<>();
    private RealmSessionDetail sessionDetail;
    private PhotoSelectManager photoManager;
    private ChatAudioRecordMp3Manager audioRecordManager;
    private List<PhotoDirectory> photoDirectories;
    /**
     * Chosen in init from the "calling_chat_detail_type" extra; it decides which binding path runs
     * and what openDetailFromBundle reopens.
     */
    private ChatDetailActivity.CallingChatDetailType callingType;
    /**
     * Built by collectGift from the stored props. When the gift panel opens with nothing chosen,
     * its first entry becomes selectedGift.
     */
    private final List<GiftNow> gifts = new ArrayList<>();

    /**
     * Holds the other user's id in a one-to-one chat and the group id in a group chat. The photo
     * and emoji events are matched against it, so they only act on the open conversation.
     */
    private int chatId;
    /**
     * Number of messages the user is taken to have seen. updateNewMessageCount shows newCount
     * minus this value as the badge, and it only moves up, on auto-scroll or through
     * setMessageCount.
     */
    private int messageCount;
    /**
     * recording, recordStartY and recordCancelThreshold together drive the hold-to-record gesture.
     * The start Y and threshold are set in startRecording, and the recorder callbacks toggle
     * recording.
     */
    private boolean recording;
    private int recordStartY;
    private GiftNow selectedGift;
    private List<Fragment> emojiFragments;
    private Group group;
    /**
     * Used whenever relation data cannot be found: a chat with no session row and no cached user
     * detail keeps FOLLOWED.
     */
    private RelationType relationType = RelationType.FOLLOWED;
    /**
     * Decides which input panel is showing and what send() does. It starts as TEXT, may be
     * restored from the saved bundle, and is NONE after resetChatType.
     */
    private ChatType chatType = DEFAULT_CHAT_TYPE;
    /**
     * True only when init gets the "liveFragment" tag. In that mode the emoji and photo events do
     * nothing, the storage scan is skipped, and the follow state is loaded.
     */
    private boolean liveMode = false;
    private boolean photosLoaded = false;
    private boolean emojiLoading = false;
    /**
     * Static id of the one-to-one chat currently bound. It is set by the user-chat paths and reset
     * to 0 in detachView.
     */
    public static int currentChatUserId = 0;

    private io.realm.RealmResults<RealmGroup> groupResults;
    /**
     * Comes from the session detail or the intent. A value of 1 hides the settings button and
     * stops loadUserDetailIfFriend; the value is passed along to every user-side ChatMessageSender
     * call.
     */
    private int fromSystem = 0;
    /**
     * Two thirds of the record button size in pixels. Dragging the finger up by more than this
     * turns a release into a cancel.
     */
    private int recordCancelThreshold;
    private io.realm.RealmResults<RealmMessage> messages;
    private io.realm.RealmResults<RealmKickMessage> kickMessages;
    private UserDetailInfo userDetailInfo;
    private ShoatAlertDialog coinShoatDialog;
    private RechargeCenterDialog rechargeDialog;
    /**
     * Stays true for 2500 ms after the messages are bound, so every change in that window scrolls
     * to the bottom. After that, only messages sent by the current user scroll.
     */
    private boolean autoScroll = true;

    private io.realm.RealmResults<RealmSessionDetail> sessionDetails;
    /**
     * The listener references are kept so that detachView can remove exactly the instances that
     * were added.
     */
    private io.realm.RealmChangeListener messageChangeListener;
    private io.realm.RealmChangeListener kickMessageChangeListener;
    private io.realm.RealmChangeListener groupChangeListener;

    /**
     * Order matters: EventBus registration and the audio reset happen before the view check, so
     * they run even when init returns early. The calling type is read from the intent, or from the
     * bundle when the intent is null. The chosen path then binds the conversation, after which
     * props, the live-mode state, the first panel, the local photos, the emoji packets and the
     * user account are loaded.
     */
    public void init(Intent intent, Bundle instanceState, String tag) {
        // Restores the panel type saved by saveChatType. An absent key falls back to the TEXT
        // code.
        if (instanceState != null) {
            chatType = ChatType.valueOfFromCode(instanceState.getInt(EXTRA_CHAT_TYPE, ChatType.TEXT.getCode()));
        }

        EventBus.getDefault().register(this);
        ChatAudioService.getInstance().reset();

        if (getView() == null) return;

        this.realm = io.realm.Realm.getDefaultInstance();

        // Enum valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException when the extra is missing, so both sources must carry a valid
        // CallingChatDetailType name.
        if (null == intent) {
            callingType = ChatDetailActivity.CallingChatDetailType.valueOf(instanceState.getString("calling_chat_detail_type"));
        } else {
            callingType = ChatDetailActivity.CallingChatDetailType.valueOf(intent.getStringExtra("calling_chat_detail_type"));
        }

        currentUser = KratosApplication.getCurrentUser();
        pendingText = "";

        // CHAT binds from a SessionDetail and lets initSessionChat pass fromSystem to
        // showMessageAt. Every other path passes -1. USER uses a serialized User, USER_ID a
        // numeric id, GROUP a serialized Group, and GID looks the group row up in Realm by id.
        switch (callingType) {
            case CHAT:
                initSessionChat(intent, instanceState);
                break;
            case USER:
                initUserFromIntent(intent, instanceState);
                getView().showMessageAt(-1);
                break;
            case USER_ID:
                initUserChat(intent, instanceState);
                getView().showMessageAt(-1);
                break;
            case GROUP:
                // GROUP reads only from the intent, so this path needs a non-null intent, unlike
                // GID, which falls back to the saved "gid".
                group = (Group) intent.getSerializableExtra("calling_chat_group");
                bindGroup();
                getView().showMessageAt(-1);
                break;
            case GID:
                int gid = 0;
                if (intent == null) {
                    gid = instanceState.getInt("gid", 0);
                } else {
                    gid = intent.getIntExtra("calling_chat_gid", 0);
                }

                // Converts the stored RealmGroup into a plain Group, so later reads of group go
                // through this copy and are refreshed by onGroupChanged.
                group = Group.realmValueOf(
                        realm.where(RealmGroup.class).equalTo("id", gid).findFirst());
                bindGroup();
                getView().showMessageAt(-1);
                break;
        }

        // Gifts exist only in one-to-one chats: a group hides the gift icon, and props are fetched
        // only when there is no group.
        if (null != group) {
            getView().hideGiftIcon();
        } else {
            loadProps();
        }
        // The isEmpty check guards a null tag, so the screen is in live mode only when the tag
        // equals "liveFragment" exactly.
        liveMode = !TextUtils.isEmpty(tag) && tag.equals("liveFragment");
        getView().setCommentEditable(liveMode);

        if (null != group) {
            getView().setSettingVisibility(View.VISIBLE);
        }

        // In live mode only the follow state is fetched. Otherwise the text panel is opened as a
        // move from NONE, which hides nothing and shows the input bar after 100 ms.
        if (liveMode) {
            loadUserDetailIfFriend();
        } else {
            switchChatView(true, ChatType.TEXT, ChatType.NONE, true);
        }

        // The photo directory scan casts the view to V4BaseFragment and is skipped in live mode.
        if (!liveMode) {
            checkStoragePermission();
        }

        // Both loads run on every path. The emoji packets are read on a worker thread, and the
        // account request also sends any pending live theme once it answers.
        loadEmojiAsync();
        loadUserInfo();
    }

    /**
     * Binds a group chat. It sets chatId to the group id, clears the group's notification, and
     * watches the group row. It then picks up the group's session row, sets the title, binds the
     * group's messages with a listener, shows them scrolled to the end, asks the server for unread
     * group messages, and ends auto-scroll after 2500 ms.
     */
    private void bindGroup() {
        chatId = group.getId();

        // 清除通知栏
        NotificationManager notificationManager = (NotificationManager) KratosApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id used for a group is its group id; loadChatMessages cancels by user
        // id in the same way.
        notificationManager.cancel(group.getId());

        // Realm查询
        groupResults = realm.where(RealmGroup.class)
                .beginGroup()
                .equalTo("id", group.getId())
                .endGroup().findAll();
        groupChangeListener = this::onGroupChanged;
        groupResults.addChangeListener(groupChangeListener);

        //会话
        sessionDetail = realm.where(RealmSessionDetail.class).equalTo("gid", group.getId()).findFirst();

        if (!TextUtils.isEmpty(group.getName())) {
            refreshGroupTitle();
        }

        // Sorted by createTime ascending, so the newest message is at the last index.
        // getLastMessageTime and the scroll index both depend on this.
        messages = realm.where(RealmMessage.class)
                .beginGroup()
                .equalTo("gid", group.getId())
                .endGroup().findAllSorted("createTime");

        // Starting point for the unseen-message badge: everything present at bind time counts as
        // seen.
        messageCount = messages.size();

        messageChangeListener = this::onGroupMessagesChanged;
        messages.addChangeListener(messageChangeListener);
        if (getView() != null) {
            getView().showMessages(messages, chatUser, MessageAdapter.UserChatType.GROUP);
            // Scrolls to the last index, or to 0 when the list is empty. For example, 5 messages
            // scroll to index 4.
            getView().scrollToBottom(messages.size() >= 1 ? messages.size() - 1 : 0);
        }
        fetchGroupDetail();

        // 延时后停止自动滚动到底部
        new Handler(Looper.getMainLooper()).postDelayed(this::stopAutoScrollGroup, 2500L);
    }

    /**
     * Runs when the group row changes. It replaces group with a fresh copy of the first result, so
     * the name, member count and invalid flag used by the send paths stay current, and it redraws
     * the title when the name is not empty.
     */
    void onGroupChanged(Object element) {
        if (groupResults != null && groupResults.size() > 0) {
            LogUtil.debug(groupResults.get(0).toString());
            group = Group.realmValueOf(groupResults.get(0));

            if (getView() != null) {
                if (!TextUtils.isEmpty(group.getName())) {
                    refreshGroupTitle();
                }
            }
        }
    }

    /**
     * Rebinds the list, then chooses between scrolling and the badge. It scrolls only with more
     * than one message and when the newest one is from the current user or auto-scroll is still
     * on. Example: messageCount 10, and three messages from others arrive after 2500 ms, so
     * newCount is 13 and the badge shows 3.
     */
    private void onGroupMessagesChanged(Object element) {
        if (getView() != null) {
            LogUtil.debug("commentList change");
            getView().showMessages(messages, chatUser, MessageAdapter.UserChatType.GROUP);
            final int newCount = messages.size();
            if (newCount > 1 && (messages.get(newCount - 1).getUserFromId()
                    == currentUser.getUserId() || autoScroll)) {
                getView().scrollToBottom(messages.size() >= 1 ? messages.size() - 1 : 0);
                // Scrolling to the end counts every message as seen, so the badge baseline moves
                // up to the new size.
                messageCount = newCount;
            } else {
                updateNewMessageCount(newCount);
            }
        }
    }

    /**
     * Posted from bindGroup with a 2500 ms delay.
     */
    final void stopAutoScrollGroup() {
        autoScroll = false;
    }


    /**
     * Reads the view's context with no null check, so it must be called while a view is attached.
     * It is called from bindGroup and on every NetworkChangedEvent, and only while the device is
     * connected.
     */
    private void fetchGroupDetail() {
        if (NetworkUtil.isConnected(getView().getContext())) {
            // emojiLoading is set before the group unread request and cleared in
            // onGroupUnreadLoaded or onGroupUnreadFailed. While a request is pending, another call
            // here does nothing.
            if (!emojiLoading) {
                emojiLoading = true;
                DataClient.fetchGroupUnreadMessages(group.getId(),
                        this::onGroupUnreadLoaded,
                        this::onGroupUnreadFailed);
            }
        }
    }

    /**
     * Walks every entry of the response and skips those whose chat list is null or empty. Each
     * remaining list is handed to saveUnreadMessages, which writes it on a worker thread. The
     * guard flag is cleared once the saves have been dispatched, not once they finish.
     */
    void onGroupUnreadLoaded(Map<String, GroupUnReadMessage> response) {
        // 存储群
        for (String key : response.keySet()) {
            GroupUnReadMessage groupUnReadMessage = response.get(key);
            if (groupUnReadMessage.getChats() == null || groupUnReadMessage.getChats().isEmpty())
                continue;
            final List<UnReadMessage> chats = groupUnReadMessage.getChats();
            saveUnreadMessages(chats);
        }

        emojiLoading = false;
    }

    /**
     * A failure only clears the guard flag, so the next network change can start a new request.
     */
    void onGroupUnreadFailed(DataClient.Code code, String errorMsg, Map<String, GroupUnReadMessage> response) {
        emojiLoading = false;
    }

    /**
     * Creates or updates the RealmGroup row for a group-notice message, inside the caller's open
     * transaction. A new row takes its avatar from getAvatarUri, while an existing row is updated
     * from getGroupAvatar. Both paths set invalid to false before the upsert.
     */
    private void saveUnreadGroup(io.realm.Realm realm, UnReadMessage message) {
        int gid = message.getGid();
        RealmGroup groupReadManager =
                realm.where(RealmGroup.class).equalTo("id", gid).findFirst();
        if (groupReadManager == null) {
            groupReadManager = new RealmGroup(gid, message.getGroupName(), message.getAvatarUri(), message.getGroupMemberCount(),
                    0, message.getCreateTime(), 0, "", message.getLevel(), message.getUseAvatar(), message.getUseName(), false);
        } else {
            groupReadManager.setUseName(message.getUseName());
            groupReadManager.setLevel(message.getLevel());
            groupReadManager.setAvatar(message.getGroupAvatar());
            groupReadManager.setUseAvatar(message.getUseAvatar());
            groupReadManager.setCount(message.getGroupMemberCount());
            groupReadManager.setName(message.getGroupName());
            groupReadManager.setInvalid(false);
        }
        realm.copyToRealmOrUpdate(groupReadManager);
    }

    /**
     * Hands the list to ThreadUtils so the Realm writes run off the calling thread.
     */
    void saveUnreadMessages(final List<UnReadMessage> chats) {
        //异步存储
        ThreadUtils.execute(() -> saveUnreadMessagesInTransaction(chats));
    }

    /**
     * Opens its own Realm, since this runs on a worker thread, and writes all messages in one
     * transaction. The finally block commits and closes even when a message throws, so rows
     * written before the failure are kept and the exception then propagates.
     */
    final void saveUnreadMessagesInTransaction(List<UnReadMessage> chats) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            com.annimon.stream.Stream.of(chats).forEach((UnReadMessage message) -> saveUnreadMessage(realm, chats, message));
        } finally {
            if (null != realm && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
    }

    /**
     * Stores one unread message. Group notices first upsert their group and are matched to an
     * existing row by chatId; other messages are matched by localId. A cached RealmUser is created
     * for chatUserId when missing. The message is copied in only when no row matched, so an
     * existing row is left as it is. Finally the server is told the group is read up to the last
     * chat in the list.
     */
    void saveUnreadMessage(final io.realm.Realm realm, final List<UnReadMessage> chats, UnReadMessage message) {
        Message msg = message.getMessage();
        if (message.getChatType() == ChatType.GROUP_NOTICE.getCode()) {
            saveUnreadGroup(realm, message);
        }

        RealmMessage realmMessage;

        // 原有的消息判断
        if (message.getChatType() == ChatType.GROUP_NOTICE.getCode()) {
            realmMessage = realm.where(RealmMessage.class).equalTo(
                    "chatId", message.getChatId()).findFirst();
        } else {
            // An empty localId, or the literal text "null", is treated as having no local copy, so
            // the server message is always written.
            if (TextUtils.isEmpty(msg.getLocalId()) || "null".equals(msg.getLocalId())) {
                realmMessage = null;
            } else {
                realmMessage = realm.where(RealmMessage.class).equalTo(
                        "localId", msg.getLocalId()).findFirst();
            }
        }

        // Looked up by chatUserId, which is 0 on group paths; a missing row is built from the
        // message's avatar and sender nickname.
        RealmUser realmUser = realm.where(RealmUser.class)
                .equalTo("userId", chatUserId).findFirst();
        if (realmUser == null) {
            realmUser = new RealmUser.Builder()
                    .setUserId(chatUserId)
                    .setAvatar(message.getAvatarUri())
                    .setNickName(message.getFromUserNickName())
                    .build();
            realm.copyToRealmOrUpdate(realmUser);
        }

        if (realmMessage == null) {
            realmMessage = realm.copyToRealmOrUpdate(msg.getRealmData());
        }

        // The read mark uses the chatId of the last entry of the whole list, not of this message.
        // For example, chats with chatIds 101, 102 and 105 send 105 once for each of the three
        // messages.
        int chatId = 0;
        if (chats.size() > 0) {
            chatId = chats.get(chats.size() - 1).getChatId();
        }
        if (chatId > 0) {
            // Exceptions from the read mark are printed and swallowed, so the remaining messages
            // in the transaction are still saved.
            try {
                DataClient.markGroupMessagesRead(group.getId(), chatId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs refreshEmojiPackets on a worker thread because it queries Realm and checks files on
     * disk.
     */
    private void loadEmojiAsync() {
        ThreadUtils.execute(this::refreshEmojiPackets);
    }

    /**
     * Shows the stored packets right away when there are enough, then refreshes from the server:
     * fetchEmojiPackets, then fetchPaidEmojiPackets, then a worker-thread save. Failures of either
     * request are ignored because their error callbacks are null.
     */
    final void refreshEmojiPackets() {
        final List<EmojiPacketResponse> localEmojiPackets = loadEmojiPacketsFromDb();

        // When a view is attached, the list already contains the inserted default packet, so more
        // than 2 entries means at least two stored packets. Smaller lists wait for the server data
        // instead.
        if (localEmojiPackets != null && localEmojiPackets.size() > 2) {
            // Posted to the main looper because this runs on a worker thread and the view must be
            // touched on the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> showPackets(localEmojiPackets));
        }
        DataClient.fetchEmojiPackets(
                packets -> syncEmojiPayStatus(packets, localEmojiPackets),
                null);
    }

    void showPackets(List<EmojiPacketResponse> packets) {
        if (getView() != null) {
            getView().showEmojiPackets(packets);
        }
    }

    /**
     * Does nothing when UserManager has no user. Otherwise it asks for the packets paid for by
     * that user name and passes both lists on to be saved.
     */
    void syncEmojiPayStatus(List<EmojiPacketResponse> packets, final List<EmojiPacketResponse> localEmojiPackets) {
        User user = UserManager.getInstance().getUser();
        if (user != null) {
            DataClient.fetchPaidEmojiPackets(user.getUserName(),
                    paidPackets -> saveEmojiPackets(packets, user, paidPackets, localEmojiPackets),
                    null);
        }
    }

    void saveEmojiPackets(final List<EmojiPacketResponse> packets,
                                  final User user,
                                  final List<EmojiPacketResponse> paidPackets,
                                  final List<EmojiPacketResponse> localEmojiPackets) {
        ThreadUtils.execute(() -> saveEmojiPacketsToRealm(paidPackets, packets, user, localEmojiPackets));
    }

    /**
     * Runs on a worker thread with its own Realm and does nothing when the paid list is null. It
     * deletes every stored packet, then writes the current server list with the paid ones marked,
     * so packets no longer on the server disappear locally. The list is redisplayed from the
     * database only when the stored list was not already shown by refreshEmojiPackets, using the
     * same more-than-2 rule.
     */
    void saveEmojiPacketsToRealm(final List<EmojiPacketResponse> paidPackets,
                                         final List<EmojiPacketResponse> packets,
                                         final User user,
                                         final List<EmojiPacketResponse> localEmojiPackets) {
        if (paidPackets != null) {
            io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
            realm.beginTransaction();
            realm.delete(RealmEmojiPacket.class);
            List<RealmEmojiPacket> realmPackets = com.annimon.stream.Stream.of(packets)
                    .map((EmojiPacketResponse packet) -> markPaidPacket(paidPackets, user, packet))
                    .collect(com.annimon.stream.Collectors.toList());
            realm.copyToRealmOrUpdate(realmPackets);
            realm.commitTransaction();
            realm.close();

            if (localEmojiPackets == null || localEmojiPackets.size() <= 2) {
                final List<EmojiPacketResponse> emojiPackets = loadEmojiPacketsFromDb();
                if (emojiPackets != null && emojiPackets.size() > 2) {
                    new Handler(Looper.getMainLooper()).post(() -> showPacketList(emojiPackets));
                }
            }
        }
    }

    /**
     * Marks a packet as paid when its id appears in the paid list: it gets the user name as userId
     * and payStatus 1. Other packets keep what the server sent, and the paid ones sort first
     * because loadEmojiPacketsFromDb orders by payStatus descending.
     */
    static RealmEmojiPacket markPaidPacket(List<EmojiPacketResponse> paidPackets, User user, EmojiPacketResponse packet) {
        RealmEmojiPacket realmPacket = packet.getRealmData();
        for (EmojiPacketResponse paidPacket : paidPackets) {
            if (packet.getId() == paidPacket.getId()) {
                if (realmPacket != null) {
                    realmPacket.setUserId(user.getUserName());
                    realmPacket.setPayStatus(1);
                }
            }
        }
        return realmPacket;
    }

    void showPacketList(final List<EmojiPacketResponse> packets) {
        if (getView() != null) {
            getView().showEmojiPackets(packets);
        }
    }

    /**
     * Reads the stored packets ordered by payStatus, then updateTime, both descending, and closes
     * the instance once the list is built. When a view is attached, it inserts a built-in default
     * packet with id 0 and type DEFAULT at index 0 and posts the fragment build to the main
     * thread. The returned list includes that default entry in that case.
     */
    private List<EmojiPacketResponse> loadEmojiPacketsFromDb() {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        List<EmojiPacketResponse> realmEmojiPackets = com.annimon.stream.Stream.of(realm.where(RealmEmojiPacket.class)
                .findAllSorted("payStatus", Sort.DESCENDING, "updateTime", Sort.DESCENDING))
                .map((RealmEmojiPacket packet) -> toEmojiResponse(packet))
                .collect(com.annimon.stream.Collectors.toList());
        realm.close();
        if (getView() != null) {
            if (realmEmojiPackets != null) {
                EmojiPacketResponse packet = new EmojiPacketResponse();
                packet.id = 0;
                packet.name = "默认";
                packet.type = EmojiType.DEFAULT.getCode();
                packet.code = Emojicon.fromCodePoint(0x1F618).getEmoji();
                realmEmojiPackets.add(0, packet);
                final List<EmojiPacketResponse> packets = realmEmojiPackets;
                new Handler(Looper.getMainLooper()).post(() -> showEmojiFragments(packets));
            }
        }
        return realmEmojiPackets;
    }

    /**
     * Copies grade onto the response. The exists flag is set by checking for a file in the emoji
     * directory whose name comes from hashing the packet name through BitmapCache.
     */
    static EmojiPacketResponse toEmojiResponse(RealmEmojiPacket realmEmojiPacket) {
        EmojiPacketResponse emoji = realmEmojiPacket.getEmojiList();
        int grade = realmEmojiPacket.getGrade();
        emoji.setGrade(grade);
        String fileName = ScreenUtil.toFileName(BitmapCache.getInstance().hashKey(realmEmojiPacket.getName()));
        String localPath = FileUtils.EMOJI_DIR + File.separator;
        emoji.setExists(ProcessEmojiUtils.getInstance().isExists(localPath, fileName));
        return emoji;
    }

    /**
     * Refills the same list instance that getEmojiFragments hands to the view, so the view keeps
     * its reference. Each packet becomes one fragment in order. Downloadable packets also get the
     * packet itself and their position i, while all other types are built from the type and chatId
     * alone.
     */
    private void showEmojiFragments(List<EmojiPacketResponse> packets) {
        if (getView() == null) return;

        if (emojiFragments == null) {
            emojiFragments = new ArrayList<>();
        } else {
            emojiFragments.clear();
        }
        for (int i = 0; i < packets.size(); i++) {
            EmojiPacketResponse packet = packets.get(i);
            if (packet.type == EmojiType.DOWN_LOAD.getCode()) {
                emojiFragments.add(EmojiListFragment.newInstance(EmojiType.codeNumOf(packet.type), packet, i, chatId));
            } else {
                emojiFragments.add(EmojiListFragment.newInstance(EmojiType.codeNumOf(packet.type), chatId));
            }
        }
        getView().refreshEmojiPanel();
    }

    /**
     * 聊天detail打开详情时恢复用户对象
     */
    public void openDetailFromBundle(Bundle instanceState) {
        callingType = ChatDetailActivity.CallingChatDetailType.valueOf(instanceState.getString("calling_chat_detail_type"));
        switch (callingType) {
            case CHAT:
                SessionDetail sessionDetail = (SessionDetail) instanceState.getSerializable("extra_key_session_detail");
                chatUser = (User) instanceState.getSerializable("extra_key_user");
                ((BaseActivity) getView().getContext()).getFightManager().openChatDetailBySession(
                        getView().getContext(), sessionDetail);
                break;
            case USER:
                chatUser = (User) instanceState.getSerializable("extra_key_user");
                ((BaseActivity) getView().getContext()).getFightManager().openChatDetail(getView().getContext(), chatUser);
                break;
            case GID:
                int gid = instanceState.getInt("gid");
                if (gid > 0) {
                    ((BaseActivity) getView().getContext()).getFightManager().openChatGroupDetailById(
                            getView().getContext(), gid);
                }
                break;
        }
    }

    /**
     * Starts from the detail cached in AppPrefs, so balances are available before the request
     * finishes. It then fetches with id -1, the same id refreshUserDetail uses.
     */
    private void loadUserInfo() {
        userDetailInfo = AppPrefs.getUserDetailInfo();

        DataClient.fetchUserDetailInfo(-1, this::onUserInfoLoaded,
                this::onUserInfoError);
    }

    /**
     * Only USER_STATE_INVALID marks the user invalid; any other error keeps the cached detail.
     */
    final void onUserInfoError(DataClient.Code code, String errorMsg, UserDetailInfo response) {
        if (code == DataClient.Code.USER_STATE_INVALID) {
            userInvalid = true;
        }
    }

    /**
     * Saves the response to AppPrefs off the main thread and refreshes the shown balance. A
     * pending live theme is sent only after userDetailInfo holds the loaded account, so its price
     * comes off the fresh balance.
     */
    void onUserInfoLoaded(UserDetailInfo response) {
        userDetailInfo = response;
        ThreadUtils.execute(() -> saveUserInfo(response));
        refreshGameCoins();
        sendPendingLiveTheme();
    }

    static void saveUserInfo(final UserDetailInfo userDetailInfo) {
        AppPrefs.setUserDetailInfo(userDetailInfo);
    }

    /**
     * Updates the balance only while the gift panel is active, passing the game-coin count to
     * setDiamondCount. It reads userDetailInfo without a null check.
     */
    private void refreshGameCoins() {
        if (getView() != null) {
            if (chatType == ChatType.GIFT) {
                getView().setDiamondCount(userDetailInfo.getUserAccount().getGameCoinCurrNum());
            }
        }
    }

    /**
     * Binds a one-to-one chat from a SessionDetail. The other user's id becomes chatUserId, chatId
     * and the static currentChatUserId. The Realm session row is then reloaded to get the
     * relation, and the unread total for unfollowed users is recomputed when needed.
     */
    private void initSessionChat(Intent intent, Bundle instanceState) {
        SessionDetail sessionDetail;
        if (null == intent) {
            sessionDetail = (SessionDetail) instanceState.getSerializable("extra_key_session_detail");
        } else {
            sessionDetail = (SessionDetail) intent.getSerializableExtra("extra_key_session_detail");
        }

        // This presenter is already registered, but its FinishGroupEvent handler closes only when
        // group is set, which it is not here. So only other subscribed chat screens that are bound
        // to a group close.
        EventBus.getDefault().post(new FinishGroupEvent());

        fromSystem = sessionDetail.getFromSystem();

        // A fromSystem of 1 hides the settings entry; any other value shows it.
        if (fromSystem == 1) {
            getView().setSettingVisibility(View.GONE);
        } else {
            getView().setSettingVisibility(View.VISIBLE);
        }

        getView().showMessageAt(fromSystem);

        chatUser = sessionDetail.getUser();
        chatUserId = chatUser.getUserId();
        currentChatUserId = chatUserId;
        chatId = chatUserId;
        // The field is replaced by the stored row for this user, and the friendState read on the
        // next step expects that row to exist.
        this.sessionDetail = realm.where(RealmSessionDetail.class)
                .equalTo("otherUserId", chatUser.getUserId()).findFirst();

        relationType = RelationType.codeNumOf(this.sessionDetail.getFriendState());

        // For an unfollowed user, the unread counts of every UNFOLLOW session are summed and
        // written into the session row keyed by otherUserId -Integer.MAX_VALUE. For example,
        // counts 2, 0 and 5 store 7. The write needs a transaction on the main-thread realm.
        if (relationType == RelationType.UNFOLLOW) {
            RealmSessionDetail unSessionDetail = realm.where(RealmSessionDetail.class)
                    .equalTo("otherUserId", -Integer.MAX_VALUE).findFirst();
            if (unSessionDetail != null) {
                int unReadCount = 0;
                sessionDetails = realm.where(RealmSessionDetail.class)
                        .equalTo("friendState", RelationType.UNFOLLOW.getCode()).findAll();
                for (int i = 0; i < sessionDetails.size(); i++) {
                    unReadCount += sessionDetails.get(i).getUnreadCount();
                }
                realm.beginTransaction();
                unSessionDetail.setUnreadCount(unReadCount);
                realm.commitTransaction();
            }
        }

        loadChatMessages();
    }

    /**
     * Binds a one-to-one chat from a user id, -1 when the extra is missing. If a session row
     * exists, the user and relation come from it. If only a cached RealmUser exists, messages load
     * at once, and the relation is fetched when no cached detail has it. With neither, the user is
     * fetched first and messages load in the success callback.
     */
    private void initUserChat(Intent intent, Bundle instanceState) {

        if (null == intent) {
            chatUserId = instanceState.getInt("extra_key_user_id", -1);
            fromSystem = instanceState.getInt("extra_key_fs", 0);
        } else {
            chatUserId = intent.getIntExtra("extra_key_user_id", -1);
            fromSystem = intent.getIntExtra("extra_key_fs", 0);
        }

        EventBus.getDefault().post(new FinishGroupEvent());

        currentChatUserId = chatUserId;
        chatId = chatUserId;

        if (fromSystem == 1) {
            getView().setSettingVisibility(View.GONE);
        } else {
            getView().setSettingVisibility(View.VISIBLE);
        }

        sessionDetail = realm.where(RealmSessionDetail.class)
                .equalTo("otherUserId", chatUserId).findFirst();

        if (sessionDetail == null) {
            RealmUser realmUser = realm.where(RealmUser.class)
                    .equalTo("userId", chatUserId).findFirst();

            if (realmUser != null) {
                chatUser = User.realmValueOf(realmUser);

                //本地关系检测
                RealmUserDetailInfo userDetailInfo = realm.where(RealmUserDetailInfo.class)
                        .equalTo("id", chatUser.getUserId()).findFirst();
                if (userDetailInfo != null) {
                    relationType = RelationType.codeNumOf(userDetailInfo.getRelation());
                } else {
                    // On this path the messages are bound right after the request starts; the
                    // callback only updates chatUser and the relation.
                    DataClient.fetchUserDetailInfo(chatUserId,
                            this::saveAndShowUser,
                            this::onUserLoadFailed);
                }
                loadChatMessages();
            } else { //请求线上数据
                DataClient.fetchUserDetailInfo(chatUserId,
                        this::saveAndRefreshUser,
                        this::onUserRefreshFailed);
            }
        } else {
            chatUser = User.realmValueOf(sessionDetail.getUser());
            relationType = RelationType.codeNumOf(sessionDetail.getFriendState());
            loadChatMessages();
        }

    }

    /**
     * Saves the fetched detail with a fresh Realm instance, then updates chatUser and relationType
     * while a view is attached. Unlike saveAndRefreshUser, it does not bind messages, because that
     * already happened on this path.
     */
    void saveAndShowUser(UserDetailInfo userDetailInfo) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(userDetailInfo.getRealmData());
        realm.commitTransaction();
        realm.close();

        if (getView() != null) {
            this.chatUser = userDetailInfo.getUserBasicInfo();
            relationType = RelationType.codeNumOf(userDetailInfo.getRelation());

        }
    }

    /**
     * Only USER_STATE_INVALID has an effect: it sets userInvalid and shows a toast. Null codes and
     * other errors are ignored.
     */
    final void onUserLoadFailed(DataClient.Code code, String errorMsg, UserDetailInfo response) {
        if (code != null) {
            if (code == DataClient.Code.USER_STATE_INVALID) {
                userInvalid = true;
                ToastHelper.showShortRes(R.string.user_state_invalid);
            }
        }
    }

    /**
     * Used when nothing about the user was cached, so after saving and setting chatUser it runs
     * loadChatMessages, which was deferred until this point.
     */
    void saveAndRefreshUser(UserDetailInfo userDetailInfo) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(userDetailInfo.getRealmData());
        realm.commitTransaction();
        realm.close();

        if (getView() != null) {
            this.chatUser = userDetailInfo.getUserBasicInfo();
            relationType = RelationType.codeNumOf(userDetailInfo.getRelation());
            loadChatMessages();
        }
    }

    final void onUserRefreshFailed(DataClient.Code code, String errorMsg, UserDetailInfo response) {
        if (code != null) {
            if (code == DataClient.Code.USER_STATE_INVALID) {
                userInvalid = true;
                ToastHelper.showShortRes(R.string.user_state_invalid);
            }
        }
    }

    /**
     * Binds a one-to-one chat from a serialized User. A live theme is read only from the intent,
     * so a screen restored from a bundle never resends it. The relation comes from the session
     * row, otherwise from the cached user detail, otherwise it stays at the default. Nothing is
     * bound when the user is null.
     */
    private void initUserFromIntent(Intent intent, Bundle instanceState) {
        if (null == intent) {
            chatUser = (User) instanceState.getSerializable("extra_key_user");
        } else {
            chatUser = (User) intent.getSerializableExtra("extra_key_user");
            liveTheme = (LiveTheme) intent.getSerializableExtra("extra_live_theme");
        }

        EventBus.getDefault().post(new FinishGroupEvent());

        getView().setSettingVisibility(View.VISIBLE);

        if (chatUser != null) {
            chatUserId = chatUser.getUserId();
            currentChatUserId = chatUserId;
            chatId = chatUserId;

            //是否是好友
            sessionDetail = realm.where(RealmSessionDetail.class)
                    .equalTo("otherUserId", chatUser.getUserId()).findFirst();

            if (sessionDetail != null) {
                relationType = RelationType.codeNumOf(sessionDetail.getFriendState());

            } else {
                RealmUserDetailInfo userDetailInfo = realm.where(RealmUserDetailInfo.class)
                        .equalTo("id", chatUser.getUserId()).findFirst();
                if (userDetailInfo != null) {
                    relationType = RelationType.codeNumOf(userDetailInfo.getRelation());
                }
            }

            loadChatMessages();
        }
    }

    /**
     * Needs chatUser to be set, since its id is used to cancel the notification. It sets the
     * title, binds all non-group messages sent to or from the other user, and watches the pair's
     * kick-gift rows. It then shows the list at the end, asks the server for unread messages,
     * schedules the end of auto-scroll, and shows the first kick row if there is one.
     */
    private void loadChatMessages() {
        if (getView() != null && chatUser != null) {
            getView().setTitle(chatUser.getNickName());
        }

        // 清除通知栏
        NotificationManager notificationManager = (NotificationManager) KratosApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(chatUser.getUserId());

        if (null != sessionDetail) {
            // Both branches build the same query: rows with gid 0 where the other user is either
            // the sender or the recipient, sorted by createTime ascending.
            messages = realm.where(RealmMessage.class)
                    .beginGroup()
                    .equalTo("userFromId", chatUser.getUserId()).equalTo("gid", 0)
                    .or()
                    .equalTo("userToId", chatUser.getUserId()).equalTo("gid", 0)
                    .endGroup().findAllSorted("createTime");

        } else {
            messages = realm.where(RealmMessage.class)
                    .beginGroup()
                    .equalTo("userFromId", chatUser.getUserId()).equalTo("gid", 0)
                    .or()
                    .equalTo("userToId", chatUser.getUserId()).equalTo("gid", 0)
                    .endGroup().findAllSorted("createTime");
        }

        messageCount = messages.size();

        messageChangeListener = this::onChatMessagesChanged;
        messages.addChangeListener(messageChangeListener);

        // Kick rows are keyed by "sender_receiver" in either order. For example, current user 12
        // and other user 34 match "12_34" or "34_12".
        String id = currentUser.getUserId() + "_" + chatUser.getUserId();
        String reverseId = chatUser.getUserId() + "_" + currentUser.getUserId();
        kickMessages = realm.where(RealmKickMessage.class)
                .equalTo("id", id)
                .or()
                .equalTo("id", reverseId)
                .findAll();

        kickMessageChangeListener = this::onKickMessagesChanged;
        kickMessages.addChangeListener(kickMessageChangeListener);

        if (getView() != null) {
            getView().showMessages(messages, chatUser, MessageAdapter.UserChatType.NORMAL);
            getView().scrollToBottom(messages.size() >= 1 ? messages.size() - 1 : 0);
        }

        // The server only gets the unread request when there is a nonzero user id.
        if (chatUserId != 0) {
            DataClient.requestUnreadMessages(chatUserId);
        }

        new Handler(Looper.getMainLooper()).postDelayed(this::stopAutoScrollChat, 2500L);

        // Only the first kick row reaches the view; onKickMessagesChanged keeps it current.
        if (!kickMessages.isEmpty()) {
            getView().addKickMessage(kickMessages.first());
        }

    }

    /**
     * Same rule as the group listener, but it rebinds with the NORMAL chat type. It scrolls when
     * there is more than one message and the newest is the current user's or auto-scroll is on;
     * otherwise it raises the unseen count.
     */
    void onChatMessagesChanged(Object element) {
        if (getView() != null) {
            LogUtil.debug("commentList change");
            getView().showMessages(messages, chatUser, MessageAdapter.UserChatType.NORMAL);
            final int newCount = messages.size();
            if (newCount > 1 && (messages.get(newCount - 1).getUserFromId()
                    == currentUser.getUserId() || autoScroll)) {
                getView().scrollToBottom(messages.size() >= 1 ? messages.size() - 1 : 0);
                messageCount = newCount;
            } else {
                updateNewMessageCount(newCount);
            }
        }
    }

    /**
     * Sends the first kick row, or null once the rows are deleted, so the view can remove its kick
     * display.
     */
    void onKickMessagesChanged(Object element) {
        if (!kickMessages.isEmpty()) {
            getView().addKickMessage(kickMessages.first());
        } else {
            getView().addKickMessage(null);
        }
    }

    final void stopAutoScrollChat() {
        autoScroll = false;
    }

    /**
     * Shows only positive differences and leaves messageCount unchanged, so the badge keeps
     * growing from the last seen size. For example, seen 10, now 12 shows 2; later 15 shows 5.
     */
    private void updateNewMessageCount(int newCount) {
        final int offet = newCount - messageCount;
        if (offet > 0) {
            getView().showNewMessageCount(offet);
        }
    }

    /**
     * The invalid-user check comes first. TEXT, EMOJI and AUDIO all send the typed text. PHOTO
     * sends the selected photos and falls back to text only when none are selected. GIFT sends the
     * selected gift or falls back to text. NONE and other types send nothing.
     */
    public void send() {
        if (userInvalid) {
            ToastHelper.showShortRes(R.string.user_state_invalid);
            return;
        }

        switch (chatType) {
            case TEXT:
                sendTextFromView();
                break;
            case EMOJI:
                sendTextFromView();
                break;
            case AUDIO:
                sendTextFromView();
                break;
            case PHOTO:
                if (!sendPhotoIfAny()) {
                    sendTextFromView();
                }
                break;
            case GIFT:
                if (!trySendGift()) {
                    sendTextFromView();
                }
                break;
        }
    }

    /**
     * Takes the text from the view and sends it as TEXT whatever panel is active; empty input
     * sends nothing.
     */
    private void sendTextFromView() {
        if (getView() != null) {
            String text = getView().takeInputText();
            if (!TextUtils.isEmpty(text)) {
                sendTextMessage(text, ChatType.TEXT);
            }
        }
    }

    public void sendText(String text) {
        if (getView() != null && !TextUtils.isEmpty(text)) {
            sendTextMessage(text, ChatType.TEXT);
        }
    }

    /**
     * Sends a downloadable emoji as a CUSTOM_EMOJI message, and does nothing in live mode. A
     * one-to-one chat uses the user sender; an invalid group only gets a toast.
     */
    private void sendEmoji(EmojiEntity emojiEntity) {
        if (!liveMode) {
            if (getView() == null || emojiEntity == null) {
                return;
            }

            if (group == null) {
                ChatMessageSender.sendUserEmoji(chatUser, currentUser, relationType,
                        ChatType.CUSTOM_EMOJI, emojiEntity, fromSystem, getLastMessageTime());
            } else if (group.isInvalid()) {
                ToastHelper.showShortRes(R.string.remove_group_by_owner);
            } else {
                ChatMessageSender.sendGroupEmoji(currentUser,
                        ChatType.CUSTOM_EMOJI, emojiEntity, getLastMessageTime(), group);
            }
        }
    }

    /**
     * Returns true as soon as a gift is selected, even if sendGift then shows the shortage dialog,
     * so send() does not also send the text.
     */
    private boolean trySendGift() {
        boolean sent = false;
        if (selectedGift != null) {
            sendGift(selectedGift, ChatType.GIFT); //发送礼物
            sent = true;
        }
        return sent;
    }

    /**
     * Sends the live theme carried by the intent once, then clears it so later account loads do
     * not resend it.
     */
    private void sendPendingLiveTheme() {
        if (liveTheme != null) {
            sendLiveThemeIfAny(liveTheme);
            liveTheme = null;
        }
    }

    /**
     * Sends only when the cached game-coin balance covers the price; equal is enough, and a
     * missing detail shows the shortage dialog. The price is taken off the local balance at once,
     * saved off the main thread and redrawn. Example: 100 coins and a 30-coin gift leave 70.
     */
    private void sendGift(GiftNow selectedGift, ChatType chatType) {
        if (userDetailInfo != null && userDetailInfo.getUserAccount().getGameCoinCurrNum() >= selectedGift.getGameCoin()) {
            ChatMessageSender.sendGiftMessage(selectedGift, chatType, chatUser, currentUser, relationType, fromSystem, getLastMessageTime());

            if (userDetailInfo != null) {
                userDetailInfo.getUserAccount().setGameCoinCurrNum(
                        userDetailInfo.getUserAccount().getGameCoinCurrNum() - selectedGift.getGameCoin());
                ThreadUtils.execute(this::persistUserAccount);
                refreshGameCoins();
            }
        } else {
            showCoinShoatDialog();
        }
    }

    final void persistUserAccount() {
        AppPrefs.setUserDetailInfo(userDetailInfo);
    }

    /**
     * Returns whether a theme was sent; null sends nothing.
     */
    private boolean sendLiveThemeIfAny(LiveTheme liveTheme) {
        boolean sent = false;

        if (liveTheme != null) {
            sendLiveTheme(liveTheme, ChatType.LIVE_THEME);
            sent = true;
        }

        return sent;
    }

    /**
     * Sends the theme with no balance check, then takes its price off the cached balance that
     * matches its purchase type. COIN lowers game coins and posts SuccessPayEvent, which this
     * presenter also receives and answers by rereading AppPrefs. DIAMOND lowers diamonds and
     * refreshes the shown balance. Other purchase types send nothing.
     */
    private void sendLiveTheme(LiveTheme liveTheme, ChatType chatType) {
        switch (liveTheme.getPurchaseType()) {
            case COIN:
                ChatMessageSender.sendLiveThemeMessage(liveTheme, chatUser, currentUser, relationType, getLastMessageTime());
                if (userDetailInfo != null) {
                    userDetailInfo.getUserAccount().setGameCoinCurrNum(
                            userDetailInfo.getUserAccount().getGameCoinCurrNum() - liveTheme.getPrice());
                    ThreadUtils.execute(this::persistUserAccountAfterSend);
                    EventBus.getDefault().post(new SuccessPayEvent());
                }
                break;
            case DIAMOND:
                ChatMessageSender.sendLiveThemeMessage(liveTheme, chatUser, currentUser, relationType, getLastMessageTime());
                if (userDetailInfo != null) {
                    userDetailInfo.getUserAccount().setDiamondCurrNum(
                            userDetailInfo.getUserAccount().getDiamondCurrNum() - liveTheme.getPrice());
                    ThreadUtils.execute(this::persistUserAccountAfterSelect);
                    refreshGameCoins();
                }
                break;
        }

    }

    final void persistUserAccountAfterSend() {
        AppPrefs.setUserDetailInfo(userDetailInfo);
    }

    final void persistUserAccountAfterSelect() {
        AppPrefs.setUserDetailInfo(userDetailInfo);
    }

    /**
     * Sends only while connected, and only when the account detail is loaded; otherwise it shows
     * the shortage dialog. It sends a notice with the kick row's props and local id, then takes
     * the props' diamond cost off the cached diamonds and saves it off the main thread.
     */
    private void sendKickPresent(RealmKickMessage realmKickMessage, ChatType type) {
        if (NetworkUtil.isConnected(getView().getContext())) {
            if (userDetailInfo != null) {
                ChatMessageSender.sendNotice(realmKickMessage.getProps(), realmKickMessage.getLocalId(), type, chatUser);
                if (userDetailInfo != null) {
                    userDetailInfo.getUserAccount().setDiamondCurrNum(
                            userDetailInfo.getUserAccount().getDiamondCurrNum() - realmKickMessage.getPropsDiamondNum());
                    ThreadUtils.execute(this::persistUserAccountAfterKick);
                    refreshGameCoins();
                }
            } else {
                showCoinShoatDialog();
            }
        }
    }

    final void persistUserAccountAfterKick() {
        AppPrefs.setUserDetailInfo(userDetailInfo);
    }

    /**
     * Fetches the current user's detail again; failures are ignored by the empty static callback.
     */
    public void refreshUserDetail() {
        DataClient.fetchUserDetailInfo(-1, this::updateDiamondAndSave,
                ChatPresenter::onUserDetailReceived);
    }

    static void onUserDetailReceived(DataClient.Code code, String errorMsg, UserDetailInfo response) {
    }

    /**
     * Saves the fetched detail. While a view is attached, it copies the new diamond balance into
     * the first kick row in a transaction on the main realm, and the kick listener then passes the
     * updated row to the view.
     */
    void updateDiamondAndSave(UserDetailInfo response) {
        AppPrefs.setUserDetailInfo(response);

        if (getView() != null) {
            if (kickMessages != null) {
                if (!kickMessages.isEmpty()) {
                    realm.beginTransaction();
                    RealmKickMessage km = kickMessages.first();
                    km.setUserDiamondNum(response.getUserAccount().getDiamondCurrNum());
                    realm.commitTransaction();
                }
            }
        }
    }


    /**
     * A one-to-one chat sends through the user sender with relation and fromSystem. An invalid
     * group shows a toast and sends nothing.
     */
    private void sendTextMessage(String text, ChatType chatType) {
        //发送消息
        if (group == null) {
            ChatMessageSender.sendUserText(text,
                    chatUser, currentUser, relationType, chatType, fromSystem, getLastMessageTime());
        } else {
            if (group.isInvalid()) {
                ToastHelper.showShortRes(R.string.remove_group_by_owner);
            } else {
                ChatMessageSender.sendGroupText(text,
                        currentUser, chatType, getLastMessageTime(), group);
            }

        }
    }

    /**
     * 分享发送
     */
    public void sendShareLink(String title, String avatarUrl, String linkUrl, String description) {

        // The description becomes the message text of the share; the title, avatar and link travel
        // with it.
        if (group == null) {
            ChatMessageSender.sendUserLiveRoomShare(description,
                    chatUser, currentUser, relationType, fromSystem, title, avatarUrl, linkUrl, getLastMessageTime());
        } else {
            if (group.isInvalid()) {
                ToastHelper.showShortRes(R.string.remove_group_by_owner);
            } else {
                ChatMessageSender.sendGroupLiveRoomShare(group, description, currentUser, title, avatarUrl, linkUrl, getLastMessageTime());
            }
        }
    }

    /**
     * Needs photoManager to exist, which switching to PHOTO or a shared image ensures. Returns
     * true whenever photos are selected, even when an invalid group only shows a toast, so send()
     * does not also send the text.
     */
    private boolean sendPhotoIfAny() {
        if (photoManager.getSelectedCount() > 0) {
            if (group == null) {
                ChatMessageSender.sendUserPhotos(photoManager.getSelectedPhotos(),
                        chatUser, currentUser, relationType, fromSystem, getLastMessageTime());
            } else {
                if (group.isInvalid()) {
                    ToastHelper.showShortRes(R.string.remove_group_by_owner);
                } else {
                    ChatMessageSender.sendGroupPhotos(photoManager.getSelectedPhotos(),
                            currentUser, getLastMessageTime(), group);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Called from the recorder's finish callback with the file path and length in seconds.
     */
    private void sendAudio(String audioPath, int duration) {

        if (group == null) {
            ChatMessageSender.sendUserAudio(audioPath, duration,
                    chatUser, currentUser, relationType, fromSystem, getLastMessageTime());
        } else {
            if (group.isInvalid()) {
                ToastHelper.showShortRes(R.string.remove_group_by_owner);
            } else {
                ChatMessageSender.sendGroupAudio(audioPath, duration,
                        currentUser, getLastMessageTime(), group);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkChangedEvent event) {
        // Each connectivity change asks for the group's unread messages again; the guard in
        // fetchGroupDetail keeps requests from overlapping.
        if (group != null) {
            fetchGroupDetail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SocketConnectionEvent event) {
        //重连后重新请求未读消息
        if (chatUserId != 0) {
            DataClient.requestUnreadMessages(chatUserId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiDownFinish(DownEmojiPacketFinish event) {
        if (getView() != null) {
            getView().selectEmojiPacket(event.index);
        }
    }


    /**
     * Clears pendingText and stops playback. In one transaction it then marks the session read,
     * except when its type is AUDIO, and sets its unread count to 0. For a one-to-one session (gid
     * 0 or less) the row with the same localId and otherUserId -Integer.MAX_VALUE is also marked
     * read, with the same AUDIO exception. Realm misuse such as a closed instance raises
     * IllegalStateException, which is printed.
     */
    public void markSessionRead() {

        try {
            pendingText = "";

            stopAudio();

            realm.beginTransaction();

            // 标记已读
            if (sessionDetail != null) {
                if (sessionDetail.getType() != ChatType.AUDIO.getCode()) {
                    sessionDetail.setReaded(true);
                }
                sessionDetail.setUnreadCount(0);
            }

            if (sessionDetail != null) {
                if (sessionDetail.getGid() <= 0) {
                    RealmSessionDetail unSessionDetail = realm.where(RealmSessionDetail.class)
                            .equalTo("localId", sessionDetail.getLocalId())
                            .equalTo("otherUserId", -Integer.MAX_VALUE)
                            .findFirst();

                    if (unSessionDetail != null) {
                        if (unSessionDetail.getType() != ChatType.AUDIO.getCode()) {
                            unSessionDetail.setReaded(true);
                        }
                    }
                }
            }
            realm.commitTransaction();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }


    public void stopAudio() {
        ChatAudioService.getInstance().stopPlay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectPhotoEvent event) {
        // Ignored in live mode and for other conversations. It sends the photos held by the
        // event's own selection manager, not photoManager.
        if (!liveMode) {
            if (event.getId() == chatId) {
                if (group == null) {
                    ChatMessageSender.sendUserPhotos(event.getChatSelectPhotoManager().getSelectedPhotos(),
                            chatUser, currentUser, relationType, fromSystem, getLastMessageTime());
                } else if (group.isInvalid()) {
                    ToastHelper.showShortRes(R.string.remove_group_by_owner);
                } else {
                    ChatMessageSender.sendGroupPhotos(event.getChatSelectPhotoManager().getSelectedPhotos(),
                            currentUser, getLastMessageTime(), group);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatSendGiftFailEvent event) {
        if (getView() != null) {
            // Maps the failure code from the server to a toast, or to the shortage dialog for
            // ENTER_GAME_COIN_SHOAT; any other code does nothing.
            switch (event.getMessageResponse().getCode()) {
                case USER_ACCOUNT_ERROR:
                    ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.user_account_error), Toast.LENGTH_SHORT);
                    break;
                case USER_ACCOUNT_WRITE_ERROR:
                    ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.user_account_write_error), Toast.LENGTH_SHORT);
                    break;
                case ENTER_GAME_COIN_SHOAT:
                    showCoinShoatDialog();
                    break;
                case PROP_ERROR:
                    ToastHelper.showText(getView().getContext(), getView().getContext().getString(R.string.prop_error), Toast.LENGTH_SHORT);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 禮物失效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(KickGiftInvalidEvent event) {
        // Outside live mode, one transaction records the expired gift as a KICK_GIFT message in
        // SendState INVALID, using the kick row's picture, text and title, and deletes the pair's
        // kick rows. The id joins the current millis with the kick row's createTime, for example
        // 5000 and 42 give "500042". The deletion makes the kick listener pass null to the view.
        if (!liveMode) {
            RealmKickMessage realmKickMessage = event.getRealmKickMessage();
            realm.beginTransaction();
            RealmMessage realmMessage = new RealmMessage.Builder()
                    .setUserFromId(currentUser.getUserId())
                    .setCreateTime(System.currentTimeMillis())
                    .setId("" + System.currentTimeMillis() + realmKickMessage.getCreateTime())
                    .setType(ChatType.KICK_GIFT)
                    .setSendState(SendState.INVALID)
                    .setUserToId(chatUser.getUserId())
                    .setGiftBigPhotoName(realmKickMessage.getGiftBigPhotoName())
                    .setText(realmKickMessage.getText())
                    .setTitle(realmKickMessage.getTitle())
                    .build();
            realm.copyToRealmOrUpdate(realmMessage);

            if (kickMessages != null) {
                if (!kickMessages.isEmpty()) {
                    kickMessages.deleteAllFromRealm();
                }
            }
            realm.commitTransaction();
        }
    }

    /**
     * 充值
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RechargeEvent event) {
        // A recharge state of 1 opens the dialog. Any other state shows the configured tip, or the
        // built-in text when none is set, and resetInput runs either way.
        if (AppSettings.getInstance(getView().getContext()).getRechargeFlag() == 1) { //1开启 0关闭
            showRechargeDialog();
        } else {
            String content = AppSettings.getInstance(getView().getContext()).getRechargeFailDesc();
            ToastHelper.showLong(TextUtils.isEmpty(content) ? "平台暂时关闭了充值功能，请关注小喇叭玩家间交易信息" : content);
        }

        getView().resetInput();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessPayEvent event) {
        // Rereads the detail saved in AppPrefs so the shown balance follows the payment.
        userDetailInfo = AppPrefs.getUserDetailInfo();
        refreshGameCoins();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SendKickPresentEvent event) {
        sendKickPresent(event.getRealmKickMessage(), ChatType.KICK_GIFT);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ExitGroupEvent event) {
        // Closes only when the event names the bound group, and shows the event's content with
        // showLongRes.
        if (group != null) {
            if (group.getId() == event.getGid()) {
                getView().closeChat();
                ToastHelper.showLongRes(event.getContent());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WechatPayEvent event) {
        // For buy type 0, codes 0 and 100 refresh the account; for buy type 1, only code 9000
        // does. Every other combination is ignored.
        if (event.getBuyType() == 0) {
            switch (event.getErrorCode()) {
                case 0:
                    refreshUserAccount();
                    break;
                case 100:
                    refreshUserAccount();
                    break;
                default:
                    break;
            }
        } else if (event.getBuyType() == 1) {
            switch (event.getErrorCode()) {
                case 9000:
                    refreshUserAccount();
                    break;
                default:
                    break;
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CessionGroupExitEvent event) {
        // Closes the chat only when the event's gid is the bound group's id.
        if (getView() != null && group != null) {
            if (event.getGid() == group.getId()) {
                getView().closeChat();
            }
        }
    }

    public void refreshUserAccount() {
        // Fetches only the account part of the user detail; errors are ignored.
        DataClient.fetchUserAccount(this::updateUserAccount,
                ChatPresenter::onUserAccountIgnored);
    }

    static void onUserAccountIgnored(DataClient.Code code, String errorMsg, UserAccount response) {
    }

    /**
     * Rereads the cached detail, swaps in the new account and writes it back. When nothing is
     * cached, userDetailInfo stays null and null is passed to setUserDetailInfo.
     */
    void updateUserAccount(UserAccount response) {
        userDetailInfo = AppPrefs.getUserDetailInfo();
        if (userDetailInfo != null) {
            userDetailInfo.setUserAccount(response);
        }
        AppPrefs.setUserDetailInfo(userDetailInfo);
        if (getView() != null) {
            refreshGameCoins();
        }
    }

    // 发送默认表情
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onSendDefaultEmoji(ChatSendDefaultEmojiEvent event) {
        if (getView() != null) {
            if (chatId == event.getId()) {
                EmojiEntity emojiEntity = event.getEmoji();
                LogUtil.info("emojiEntity=" + emojiEntity.toString());
                if (emojiEntity.getType() == EmojiType.DOWN_LOAD.getCode()) {
                    sendEmoji(emojiEntity);
                } else {
                    getView().insertText(emojiEntity.getEmoij());
                }
            }
        }
    }


    /**
     * Stops the photo loader and leaves the one-to-one chat. For a group, it marks the group read
     * up to the newest stored message that has a nonzero chatId, which needs realm still open. It
     * then removes each listener, closes realm, stops audio, unregisters from EventBus and resets
     * the static user id.
     */
    @Override
    public void detachView() {
        LocalPhotoLoader.setStopped(true);
        if (chatUserId != 0) {
            DataClient.leaveChat(chatUserId);
        }

        if (group != null) {
            io.realm.RealmResults<RealmMessage> group_messages = realm.where(RealmMessage.class)
                    .beginGroup()
                    .equalTo("gid", group.getId())
                    .notEqualTo("chatId", 0)
                    .endGroup()
                    .findAllSorted("createTime");

            if (group_messages != null && group_messages.size() > 0) {
                // The list is sorted ascending, so the last element carries the newest chatId; for
                // example, chatIds 7, 9 and 12 send 12.
                int chatId = group_messages.get(group_messages.size() - 1).getChatId();
                DataClient.markGroupMessagesRead(group.getId(), chatId);
            }
        }

        super.detachView();

        if (messages != null) {
            if (messageChangeListener != null) {
                messages.removeChangeListener(messageChangeListener);
            }
        }
        if (kickMessages != null) {
            if (kickMessageChangeListener != null) {
                kickMessages.removeChangeListener(kickMessageChangeListener);
            }
        }
        if (groupChangeListener != null) {
            if (groupResults != null) {
                groupResults.removeChangeListener(groupChangeListener);
            }
        }

        if (realm != null && !realm.isClosed()) {
            realm.close();
        }

        ChatAudioService.getInstance().stopPlay();
        EventBus.getDefault().unregister(this);
        currentChatUserId = 0;
        ChatAudioService.getInstance().reset();
    }

    public int getChatUserId() {
        // Returns -1 when no user is bound, as in group chats.
        return chatUser != null ? chatUser.getUserId() : -1;
    }

    public int getGroupId() {
        // Returns 0 outside a group chat.
        return group == null ? 0 : group.getId();
    }

    public int getMemberCount() {
        return group == null ? 0 : group.getCount();
    }

    public void resetChatType() {
        // Sets NONE without hiding any panel, so the next switch treats the move as coming from
        // NONE, which has nothing to hide.
        chatType = ChatType.NONE;
    }

    public void switchToText() {
        if (chatType != ChatType.TEXT) {
            switchChatType(ChatType.TEXT);
        }
    }

    public void switchChatType(ChatType newType) {
        // The old type is passed so its panel is hidden, and chatType is updated only after the
        // view switch.
        if (chatType != newType) {
            switchChatView(false, newType, chatType, true);
            chatType = newType;

        }
    }

    public void switchChatTypeWithScroll(ChatType newType, boolean scroll) {
        // Like switchChatType, but the scroll flag is passed through; it only matters when
        // switching to TEXT.
        if (chatType != newType) {
            switchChatView(false, newType, chatType, scroll);
            chatType = newType;

        }
    }

    public void saveChatType(Bundle outState) {
        // Saves the code that init restores under the same key.
        outState.putInt(EXTRA_CHAT_TYPE, chatType.getCode());
    }


    /**
     * Despite its name, it hides the panel belonging to the given type, and the switch code calls
     * it with the old type. For PHOTO it may also clear the photo selection. NONE and unknown
     * types hide nothing.
     */
    public void showChatTypeView(ChatType type) {
        if (getView() != null) {
            switch (type) {
                case TEXT:
                    getView().hideKeyboard();
                    break;
                case EMOJI:
                    getView().hideEmojiPanel();
                    break;
                case AUDIO:
                    getView().hideMicPanel();
                    break;
                case PHOTO:
                    if (audioRecordManager != null) {
                        photoManager.clearSelection();
                    }
                    getView().hidePhotoPanel();
                    break;
                case GIFT:
                    getView().hideGiftPanel();
                    break;
                default:
                    break;
            }
        }
    }

    public void sendInputStatus(boolean inputting) {
        // Typing status is sent only in one-to-one chats. When no user object is bound, chatUserId
        // is used as the target.
        if (group == null) {
            DataClient.sendInputStatus(inputting,
                    chatUser == null ? chatUserId : chatUser.getUserId(), currentUser.getUserId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatStatusEvent chatStatusEvent) {
        if (group == null && chatUser != null) {
            // Status 0 restores the other user's nickname as the title; any other status shows the
            // typing text.
            String content = chatStatusEvent.status == 0 ? chatUser.getNickName() :
                    KratosApplication.getAppContext().getResources().getString(R.string.input_now);

            if (getView() != null) {
                getView().setTitle(content);
            }
        }
    }

    /**
     * The first parameter is a boolean named fromSystem that is only passed through to the view's
     * show methods; it is separate from the int field fromSystem. Moving away from TEXT first
     * hides the keyboard, then shows the new panel 300 ms later. From any other type, the old
     * panel is hidden and the new one is shown at once.
     */
    private void switchChatView(boolean fromSystem, ChatType newType, ChatType oldType, boolean showEnd) {
        // showEnd only matters for TEXT. Each case first hides the old panel, except EMOJI from
        // TEXT, which only hides the keyboard. Moves from TEXT wait 300 ms before showing the new
        // panel; the others show it at once.
        switch (newType) {
            case TEXT:
                if (oldType == ChatType.EMOJI) {
                    getView().hideEmojiPanel();
                } else {
                    showChatTypeView(oldType);
                }
                // new Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one, such as the main thread.
                new Handler().postDelayed(() -> setInputBarVisible(showEnd),
                        100L);
                break;
            case EMOJI:
                if (oldType == ChatType.TEXT) {
                    getView().hideKeyboard();
                    new Handler(Looper.getMainLooper()).postDelayed(() -> updateEmojiPanel(fromSystem),
                            300L);
                } else {
                    showChatTypeView(oldType);
                    getView().showEmojiPanel(fromSystem, getEmojiFragments());
                }
                break;
            case AUDIO:
                showChatTypeView(oldType);
                if (oldType == ChatType.TEXT) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> setAudioVisible(fromSystem),
                            300L);
                } else {
                    getView().showMicPanel(fromSystem);
                }
                break;
            case PHOTO:
                showChatTypeView(oldType);
                // The photo manager is created on first use and its selection is cleared on every
                // switch to PHOTO, so earlier picks do not carry over.
                if (null == photoManager) {
                    photoManager = new PhotoSelectManager();
                }
                photoManager.clearSelection();

                if (oldType == ChatType.TEXT) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> updatePhotoPanel(fromSystem),
                            300L);
                } else {
                    getView().showPhotoPanel(fromSystem, selectedPhotos, photoManager);
                }

                // The select-count listener enables sending only while at least one photo is
                // picked.
                photoManager.setOnSelectCountChangeListener(this::showNewMessageBadge);
                break;
            case GIFT:
                showChatTypeView(oldType);
                // Keeps a previous choice; otherwise it takes the first gift, or null when the
                // list is empty. For example, gifts [A, B] with nothing selected picks A.
                selectedGift = selectedGift == null ? (gifts.size() > 0 ? gifts.get(0) : null) : selectedGift;

                if (oldType == ChatType.TEXT) {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> updateGiftPanel(fromSystem),
                            300L);
                } else {
                    // With no account detail loaded, the panel shows a balance of 0.
                    getView().showGiftPanel(fromSystem, gifts, userDetailInfo != null ?
                            userDetailInfo.getUserAccount().getGameCoinCurrNum() : 0L, selectedGift);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delayed callbacks check the view again because it may have gone during the 100 or 300 ms
     * wait.
     */
    void setInputBarVisible(boolean visible) {
        if (getView() != null) {
            getView().showKeyboardPanel(visible);
        }
    }

    private void setAudioVisible(boolean visible) {
        if (getView() != null) {
            getView().showMicPanel(visible);
        }
    }

    void updateEmojiPanel(boolean visible) {
        if (getView() != null) {
            getView().showEmojiPanel(visible, getEmojiFragments());
        }
    }

    void updatePhotoPanel(boolean visible) {

        if (getView() != null) {
            getView().showPhotoPanel(visible, selectedPhotos, photoManager);
        }
    }

    /**
     * Despite its name, it receives the selected-photo count and enables the send button when the
     * count is above 0.
     */
    private void showNewMessageBadge(int newMessageCount) {
        getView().setSendEnabled(newMessageCount > 0);
    }

    void updateGiftPanel(boolean visible) {
        if (getView() != null) {
            getView().showGiftPanel(visible, gifts, userDetailInfo != null ?
                    userDetailInfo.getUserAccount().getGameCoinCurrNum() : 0L, selectedGift);
        }
    }


    /**
     * Casts the view to V4BaseFragment to get its activity. One-to-one chats load the directories
     * while groups reload them, and both callbacks treat the result the same way.
     */
    private void checkStoragePermission() {
        if (group == null) {
            LocalPhotoLoader.loadDirectories(((V4BaseFragment) getView()).getActivity(),
                    this::onPhotoDirectoriesLoaded);
        } else {
            LocalPhotoLoader.reloadDirectories(((V4BaseFragment) getView()).getActivity(),
                    this::onPhotoDirectoriesRefreshed);
        }

    }

    /**
     * Expects a non-empty list, since the first directory is read before any size check. Its
     * photos replace selectedPhotos, and the panel refreshes only while PHOTO is active.
     */
    void onPhotoDirectoriesLoaded(List<PhotoDirectory> photoDirs) {
        if (getView() != null) {
            photosLoaded = true;
            selectedPhotos.clear();
            selectedPhotos.addAll(photoDirs.get(0).getLocalPhotoDataList());
            photoDirectories = photoDirs;
            if (photoDirs.size() > 0 && chatType == ChatType.PHOTO) {
                getView().refreshPhotos();
            }

        }
    }

    void onPhotoDirectoriesRefreshed(List<PhotoDirectory> photoDirs) {
        if (getView() != null) {
            photosLoaded = true;
            selectedPhotos.clear();
            selectedPhotos.addAll(photoDirs.get(0).getLocalPhotoDataList());
            photoDirectories = photoDirs;
            if (photoDirs.size() > 0 && chatType == ChatType.PHOTO) {
                getView().refreshPhotos();
            }
        }
    }


    public boolean isPhotosLoaded() {
        return photosLoaded;
    }

    /**
     * When online, the props are fetched and saved to Realm; offline, or when the fetch fails, the
     * stored copy is read.
     */
    private void loadProps() {
        // 判断网络
        if (NetworkUtil.isConnected(KratosApplication.getAppContext())) {
            DataClient.fetchProps(0,
                    this::saveProps,
                    this::onPropsLoadFailed);
        } else {
            loadPropsFromDb();
        }

    }

    /**
     * Replaces all stored props in one transaction using its own Realm instance. Reloading is
     * posted to the main looper so that loadPropsFromDb runs on the thread that owns the
     * presenter's realm.
     */
    private void saveProps(final List<Prop> props) {
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmProp.class);
        com.annimon.stream.Stream.of(props).forEach((Prop prop) -> saveProp(realm, prop));

        realm.commitTransaction();
        realm.close();

        new Handler(Looper.getMainLooper()).post(this::reloadProps);

    }

    static void saveProp(io.realm.Realm realm, Prop prop) {
        RealmProp realmProp = realm.copyToRealmOrUpdate(prop.getRealmData());
    }

    final void reloadProps() {
        if (getView() != null) {
            loadPropsFromDb();
        }
    }

    void onPropsLoadFailed(DataClient.Code code, String errorMsg, List<Prop> response) {
        if (getView() != null) {
            loadPropsFromDb();
        }
    }

    /**
     * Reads only while the presenter's realm is open. Each eligible gift of every stored prop is
     * appended to gifts, and then the gift panel is refreshed.
     */
    private void loadPropsFromDb() {
        if (realm != null && !realm.isClosed()) {
            // 礼物
            com.annimon.stream.Stream.of(realm.where(RealmProp.class).findAll())
                    .forEach((RealmProp realmProp) -> showProps(realmProp));

            refreshGiftList();
        }
    }

    void showProps(final RealmProp realmProp) {

        com.annimon.stream.Stream.of(realmProp.getProps())
                .forEach((RealmGift realmGift) -> collectGift(realmGift));
    }

    void collectGift(RealmGift realmGift) {
        // Leaves out the two boxes named here and any gift whose special type is KING_GIFT;
        // everything else is offered in the chat.
        if (!realmGift.getName().equals("红宝箱")
                && !realmGift.getName().equals("金宝箱")
                && realmGift.getSpecialType() != ShowGiftsQuery.GiftAnimType.KING_GIFT.getValue()) {
            gifts.add(realmGift.getGift());
        }
    }

    /**
     * Updates the shown list only while the gift panel is active.
     */
    private void refreshGiftList() {
        if (getView() != null) {
            if (chatType == ChatType.GIFT) {
                getView().updateGifts(gifts, selectedGift);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ChatSelectGiftEvent event) {
        // Remembers the gift picked in the panel so that send() and reopening the panel use it.
        selectedGift = event.getRealmGift();
        getView().onGiftChanged(selectedGift);
    }


    /**
     * Screen Y grows downward, so a start Y minus the current Y above the threshold means the
     * finger moved up past it. Example: a 120 px button gives a threshold of 80; from 900 to 800
     * is 100, so the cancel hint shows.
     */
    public void onRecordProgress(int y) {
        if (recording) {
            if (recordStartY - y > recordCancelThreshold) {
                getView().setRecordStatus(getView().getContext().getString(R.string.cancel_record_audio));
            } else {
                getView().setRecordStatus(getView().getContext().getString(R.string.recording_des));
            }
        }
    }

    /**
     * Sets the cancel threshold to two thirds of the record button size and remembers where the
     * touch started. It creates the recorder once and starts recording with callbacks that update
     * the status text and the timer. A finished recording is sent as audio, and a start failure
     * reported by the recorder shows a toast.
     */
    public void startRecording(int y) {
        final int oneThirdSize = getView().getContext().getResources()
                .getDimensionPixelSize(R.dimen.audio_record_button_size) / 3;

        recordCancelThreshold = oneThirdSize * 2;
        recordStartY = y;

        if (null == audioRecordManager) {
            audioRecordManager = new ChatAudioRecordMp3Manager();
        }

        ChatAudioRecordMp3Manager.RecordStateType state = audioRecordManager.startRecord(new ChatAudioRecordMp3Manager.RecordCallback() {
            @Override
            public void onRecordStart() {
                getView().setRecordStatus(getView().getContext().getString(R.string.recording_des));
                // recording is set on start and on every progress tick, and cleared by finish,
                // cancel and too-short, so move events act only while a recording runs.
                recording = true;
            }

            @Override
            public void onRecordFinish(String audioPath, int seconds) {
                if (getView() != null) {
                    getView().setRecordStatus(getView().getContext().getString(R.string.hold_record));
                    getView().setRecordTime(false, TimeFormatter.formatDuration(0));
                }
                sendAudio(audioPath, seconds);
                recording = false;
            }

            @Override
            public void onRecordCancel() {
                getView().setRecordStatus(getView().getContext().getString(R.string.hold_record));
                getView().setRecordTime(false, TimeFormatter.formatDuration(0));
                recording = false;
            }

            @Override
            public void onRecordTooShort(int min) {
                ToastHelper.showText(getView().getContext(),
                        String.format(
                                getView().getContext().getString(R.string.audio_min_record_duration_s),
                                min),
                        Toast.LENGTH_SHORT);
                getView().setRecordStatus(getView().getContext().getString(R.string.hold_record));
                getView().setRecordTime(false, TimeFormatter.formatDuration(0));
                recording = false;
            }

            @Override
            public void onRecordProgress(int seconds) {
                if (getView() != null) {
                    getView().setRecordTime(true, TimeFormatter.formatDuration(seconds));
                }
                recording = true;
            }
        });
        // The returned state chooses the toast: MIN_RECORD_INTERVAL shows the record-fail text,
        // EXCEPTION shows the minimum-interval text with the recorder's interval, and any other
        // state shows nothing.
        switch (state) {
            case MIN_RECORD_INTERVAL:
                ToastHelper.showText(getView().getContext(),
                        getView().getContext().getString(R.string.audio_record_fail),
                        Toast.LENGTH_SHORT);
                break;
            case EXCEPTION:
                ToastHelper.showText(getView().getContext(), String.format(
                        getView().getContext().getString(R.string.audio_min_record_interval),
                        audioRecordManager.getMinInterval()),
                        Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }

    /**
     * Throws the recording away through cancelRecord, so onRecordCancel runs instead of sending.
     */
    public void stopRecording() {
        if (audioRecordManager != null) {
            audioRecordManager.cancelRecord();
        }
    }

    /**
     * While recording, a finger more than the threshold above the start cancels the recording.
     * Otherwise stopRecord ends it, and the finish callback sends the audio.
     */
    public void onRecordMove(int y) {
        if (recording) {
            if (recordStartY - y > recordCancelThreshold) {
                stopRecording();
            } else {
                if (audioRecordManager != null) {
                    audioRecordManager.stopRecord();
                }
            }
        }
    }

    /**
     * Creates the list lazily and returns the same instance that showEmojiFragments later fills.
     */
    public List<Fragment> getEmojiFragments() {
        if (emojiFragments == null) {
            emojiFragments = new ArrayList<>();
        }
        return emojiFragments;
    }

    /**
     * Dismisses any shortage dialog still showing before building a new one, so two never pile up.
     */
    public void showCoinShoatDialog() {
        dismissDialog(coinShoatDialog);
        coinShoatDialog = new ShoatAlertDialog.ShoatAlertDialogBuilder(getView().getContext()).setCancelable(true).setIcon(R.drawable.iv_bull_coin).setType(ShoatAlertDialog.Type.ALERT).setTag(ShoatAlertDialog.Tag.COIN_SHOAT).setTitle(getView().getContext()
                .getString(R.string.coin_shoat)).setMessage(getView().getContext().getString(R.string.coin_shoat_des)).build();
    }

    /**
     * Casts the context to Activity and passes the cached diamond balance, or 0 when no detail is
     * loaded.
     */
    public void showRechargeDialog() {
        dismissDialog(rechargeDialog);
        rechargeDialog = new RechargeCenterDialog.RechargeCenterDialogBuilder((Activity)
                getView().getContext()).setDiamondNum(userDetailInfo != null ?
                userDetailInfo.getUserAccount().getDiamondCurrNum() : 0L).build();
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * A one-to-one chat opens the user settings, an invalid group only gets a toast, and a valid
     * group opens the group settings and records the visit.
     */
    public void openUserOrGroup() {
        if (null == group) {
            ((BaseActivity) getView().getContext()).getFightManager().openChatUserSet(getView().getContext(), chatUser);
        } else if (group.isInvalid()) {
            ToastHelper.showShortRes(R.string.remove_group_by_owner);
        } else {
            Navigator.openChatGroupSet(getView().getContext(), group);
            EventUtils.getInstance().trackOpenGroup(getView().getContext());
        }
    }

    /**
     * Runs only in live mode and when fromSystem is not 1; a failed request is ignored.
     */
    public void loadUserDetailIfFriend() {
        if (liveMode && fromSystem != 1) {
            DataClient.fetchUserDetailInfo(chatUserId,
                    this::updateFollowState,
                    ChatPresenter::onUserDetailIgnored);
        }
    }

    private void updateFollowState(UserDetailInfo result) {
        if (getView() != null) {
            // FOLLOWED and STARFRIEND both count as followed, so the follow button shows in its
            // followed state for either.
            if (result.getRelation() == RelationType.FOLLOWED.getCode() || result.getRelation() == RelationType.STARFRIEND.getCode()) {
                getView().showFocusButton(true);
            } else {
                getView().showFocusButton(false);
            }
        }
    }

    static void onUserDetailIgnored(DataClient.Code code, String errorMsg, UserDetailInfo response) {
    }

    public void followUser() {
        DataClient.changeRelation(chatUserId, RelationType.FOLLOWED.getCode(), chatUser,
                this::onFollowSuccess,
                ChatPresenter::onFollowIgnored);
    }

    static void onFollowIgnored(DataClient.Code code, String errorMsg, FollowResponse response) {
    }

    /**
     * The relation change is published even when no view is attached, so other screens learn of
     * the follow either way.
     */
    void onFollowSuccess(FollowResponse response) {
        if (getView() != null) {
            getView().showFocusButton(true);
            EventUtils.getInstance().trackFollow(getView().getContext());
            ToastHelper.showShortRes(R.string.follow_success);
        }

        SessionManager.publishRelationChange(new RelationTypeChangeEvent(chatUserId, RelationType.FOLLOWED));
    }

    public List<PhotoDirectory> getPhotoDirectories() {
        return photoDirectories;
    }


    /**
     * Messages are sorted ascending, so the last one is the newest. With none loaded, the current
     * time is used.
     */
    private long getLastMessageTime() {
        // 最后一条消息的时间
        long lastMessageTime = System.currentTimeMillis();
        if (messages != null && messages.size() > 0) {
            lastMessageTime = messages.get(messages.size() - 1).getCreateTime();
        }
        return lastMessageTime;
    }

    /**
     * The group name gets a display width where characters counted as wide take 2. Names wider
     * than 20 are cut to about 20 and given "...", then the member count is appended in
     * parentheses. For example, "abc" with 8 members becomes "abc(8)".
     */
    private void refreshGroupTitle() {
        int width = displayWidth(group.getName());
        String groupName = group.getName();
        if (width > 20) {
            groupName = truncateName(groupName) + "...";
        }
        groupName = groupName + "(" + group.getCount() + ")";
        getView().setTitle(groupName);
    }

    /**
     * Adds characters one at a time and stops once the width reaches 20, so a wide character can
     * push it to 21. For example, ten 3-byte characters stop at exactly 20.
     */
    private static String truncateName(String input) {
        String result = "";
        int width = 0;
        int length = input.length();
        for (int i = 0; i < length; i++) {
            String s = input.substring(i, i + 1);
            try {
                if (s.getBytes("utf-8").length == 3) {
                    width += 2;
                    result = result + s;
                } else {
                    width += 1;
                    result = result + s;
                }

                if (width >= 20) {
                    break;
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    /**
     * 获取字符串中文和字符（数字和字母）的宽度,一个中文算两个字符的宽度
     */
    private static int displayWidth(String s) {
        int valueLength = 0;
        int length = s.length();
        for (int i = 0; i < length; i++) {
            String temp = s.substring(i, i + 1);
            try {
                valueLength += (temp.getBytes("utf-8").length == 3) ? 2 : 1;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return valueLength;
    }

    public int getCurrentGroupId() {
        // Returns chatId, which is the other user's id in a one-to-one chat and the group id only
        // in a group chat.
        return chatId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishGroupEvent event) {
        // Any chat bound to a group closes on this event; the one-to-one init paths post it.
        if (group != null) {
            getView().closeChat();
        }
    }

    /**
     * Despite its name, it reads share data from the bundle and sends it. Without an image path it
     * sends a link share. With one, it adds the image as a photo sized to half the screen and
     * sends the selected photos. Any message text is sent after either.
     */
    public void saveInstanceState(Bundle bundle) {
        String image_path, title, description, link_url,
                avatar_url, message;
        avatar_url = bundle.getString("avatar_url");
        link_url = bundle.getString("link_url");
        title = bundle.getString("title");
        description = bundle.getString("description");
        message = bundle.getString("message");
        image_path = bundle.getString("image_path");

        if (TextUtils.isEmpty(image_path)) {
            sendShareLink(title, avatar_url, link_url, description);
            if (!TextUtils.isEmpty(message)) {
                sendText(message);
            }
        } else {
            if (null == photoManager) {
                photoManager = new PhotoSelectManager();
            }
            LocalPhotoData localPhotoData = new LocalPhotoData(FileUtils.getFileName(image_path), image_path, "", "", ScreenUtil.getScreenWidth() / 2, ScreenUtil.getScreenHeight() / 2);
            photoManager.addPhoto(localPhotoData);
            sendPhotoIfAny();
            if (!TextUtils.isEmpty(message)) {
                sendText(message);
            }
        }
    }

    /**
     * 更新消息数量
     */
    public void setMessageCount(int size) {
        // Only raises the baseline, so a smaller size never brings back a badge that was already
        // cleared.
        if (messageCount < size) {
            messageCount = size;
        }
    }

}
