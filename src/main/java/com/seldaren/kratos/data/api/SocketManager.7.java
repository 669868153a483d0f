package com.seldaren.kratos.data.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.Groups;
import com.seldaren.kratos.data.api.response.LaststUnReadMessage;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.SocketStateListener;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.data.api.socket.response.MessageResponse;
import com.seldaren.kratos.data.api.socket.response.UnReadMessage;
import com.seldaren.kratos.data.api.socket.response.UnReadMessageData;
import com.seldaren.kratos.event.ChatSendGiftFailEvent;
import com.seldaren.kratos.event.RecSendGiftResponseEvent;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.util.LogUtil2;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketManager implements Runnable {
    private static final long HEARTBEAT_INTERVAL = 5000;
    private static final int CODE_RESERVED = 1001;
    private static final int MESSAGE_TYPE_END = 1003;
    private static boolean initialized = false;
    int reconnectAttempts = 0;

    private final List<SocketStateListener> listeners = new ArrayList<>();
    private volatile boolean closing = false;
    private volatile boolean forceOffline = false;
    private SocketState socketState = SocketState.CLOSE;
    Handler handler = new Handler(Looper.myLooper());
    private Gson gson = JsonUtil.getGson();
    private boolean inRoom;
    private String roomId;
    private long customIntervalMs;
    private int retryCount;

    /**
     * Updates the send state of a gift message from the server response.
     */
    private void updateSendState(MessageResponse messageResponse, RealmMessage message) {
        switch (messageResponse.getCode()) {
            case NO_PERMISSION:
                message.setSendState(SendState.NO_PERMISSION.getCode());
                message.setUserDiamondNum(messageResponse.getUserDiamondNum());
                message.setPropBankNote(messageResponse.getPropBankNote());
                message.setPropScore(messageResponse.getPropScore());
                message.setGiftBigPhotoName(messageResponse.getGiftBigPhotoName());
                message.setStay(messageResponse.getStay());
                EventBus.getDefault().post(new RecSendGiftResponseEvent(
                        com.seldaren.kratos.data.api.response.Message.realmValueOf(message)));
                break;

            case ENTER_GAME_COIN_SHOAT:
                message.setSendState(SendState.FAIL.getCode());
                EventBus.getDefault().post(new ChatSendGiftFailEvent(messageResponse));
                break;

            case USER_ACCOUNT_ERROR:
                message.setSendState(SendState.FAIL.getCode());
                EventBus.getDefault().post(new ChatSendGiftFailEvent(messageResponse));
                break;
            case USER_ACCOUNT_WRITE_ERROR:
                message.setSendState(SendState.FAIL.getCode());
                EventBus.getDefault().post(new ChatSendGiftFailEvent(messageResponse));
                break;

            case PROP_ERROR:
                message.setSendState(SendState.FAIL.getCode());
                EventBus.getDefault().post(new ChatSendGiftFailEvent(messageResponse));
                break;
            default:

                message.setSendState(SendState.SUCCEED.getCode());
                message.setUserDiamondNum(messageResponse.getUserDiamondNum());
                message.setPropBankNote(messageResponse.getPropBankNote());
                message.setPropScore(messageResponse.getPropScore());
                message.setGiftBigPhotoName(messageResponse.getGiftBigPhotoName());
                message.setStay(messageResponse.getStay());
                EventBus.getDefault().post(new RecSendGiftResponseEvent(
                        com.seldaren.kratos.data.api.response.Message.realmValueOf(message)));
                break;
        }
    }

    /**
     * Update local message
     */
    private void saveMessage(final Realm realm, UnReadMessage messageResponse) {

        final int fromUserId = messageResponse.getFromUserId();

        User realm1 = KratosApplication.getUser();

        if (messageResponse.getChatType() == ChatType.KICK_GIFT.getCode()) {

            String receiveId = messageResponse.getUserId() + "_" + messageResponse.getFromUserId();
            String sendId = messageResponse.getFromUserId() + "_" + messageResponse.getUserId();

            RealmKickMessage oldKickMessage = realm.where(RealmKickMessage.class).equalTo("id", receiveId).or().equalTo("id", sendId).findFirst();

            if (oldKickMessage == null) {
                RealmKickMessage kickMessage = realm.createObject(RealmKickMessage.class, receiveId);
                new RealmKickMessage.Builder()
                        .setCreateTime(messageResponse.getSysTemCreateTime())
                        .setHour(messageResponse.getHour())
                        .setGiftBigPhotoName(messageResponse.getGiftBigPhotoName())
                        .setGrade(messageResponse.getGrade())
                        .setId(receiveId)
                        .setPropsDiamondNum(messageResponse.getPropsDiamondNum())
                        .setSendState(SendState.SUCCEED)
                        .setText(messageResponse.getText())
                        .setTitle(messageResponse.getTitle())
                        .setUserDiamondNum(messageResponse.getUserDiamondNum())
                        .setUserToId(messageResponse.getUserId())
                        .setUserFromId(messageResponse.getFromUserId())
                        .setProps(messageResponse.getProps())
                        .setPropsName(messageResponse.getPropsName())
                        .setVip(messageResponse.getVip())
                        .buildTo(kickMessage);

                realm.b(kickMessage);
            } else {
                oldKickMessage.setSendState(SendState.SUCCEED.getCode());
                oldKickMessage.setHour(messageResponse.getHour());
                oldKickMessage.setVip(messageResponse.getVip());
                oldKickMessage.setCreateTime(messageResponse.getCreateTime());
            }

            RealmMessage realmMessage = messageResponse.getMessage().getRealmData();

            RealmUser chatUser = realm.where(RealmUser.class).equalTo("userId", fromUserId).findFirst();
            if (chatUser == null) {
                chatUser = new RealmUser.Builder().setUserId(fromUserId).setAvatar(messageResponse.getAvatarUri()).setNickName(messageResponse.getFromUserNickName()).build();
                realm.b(chatUser);
            }

            RealmSessionDetail sessionDetail = realm.where(RealmSessionDetail.class)
                    .beginGroup()
                    .equalTo("userFromId", fromUserId)
                    .notEqualTo("otherUserId", -Integer.MAX_VALUE)
                    .or()
                    .equalTo("userToId", fromUserId)
                    .notEqualTo("otherUserId", -Integer.MAX_VALUE)
                    .endGroup()
                    .findFirst();

            if (sessionDetail == null) {
                RealmSessionDetail realmSessionDetail = new RealmSessionDetail.Builder()
                        .setLocalId(messageResponse.getId())
                        .setOtherUserId(fromUserId)
                        .setId(messageResponse.getId())
                        .setUserFromId(fromUserId)
                        .setUserToId(realm1.getUserId())
                        .setType(messageResponse.getChatType())
                        .setCreateTime(System.currentTimeMillis())
                        .setContent(KratosApplication.getInstance()
                                .getString(R.string.send_gift_open_chat, realmMessage.getPropsName()))
                        .setUser(chatUser)
                        .setUnreadCount(1)
                        .setRemind(1)
                        .setReaded(false)
                        .setFriendState(messageResponse.getFriendState())
                        .build();
                realm.b(realmSessionDetail);
            } else {
                sessionDetail.setContent(messageResponse.getContent());
                sessionDetail.setUserFromId(fromUserId);
                sessionDetail.setUserToId(realm1.getUserId());
                sessionDetail.setCreateTime(System.currentTimeMillis());
                sessionDetail.setFriendState(messageResponse.getFriendState());
                sessionDetail.setType(messageResponse.getChatType());
                sessionDetail.setRemind(1);
                sessionDetail.setReaded(false);
                sessionDetail.setUnreadCount(sessionDetail.getUnreadCount() + 1);
                realm.b(sessionDetail);
            }

            SessionManager.checkSessionRelation(RelationType.codeNumOf(realmMessage.getFriendState()), realm,
                    User.realmValueOf(chatUser), realmMessage, chatUser.getUserId(), false);

            return;
        }

        RealmMessage realmMessage;
        if (!TextUtils.isEmpty(messageResponse.getLocalId())) {
            realmMessage = realm.where(RealmMessage.class).equalTo("localId", messageResponse.getLocalId()).findFirst();
        } else {
            realmMessage = null;
        }

        RealmUser chatUser = realm.where(RealmUser.class).equalTo("userId", fromUserId).findFirst();
        if (chatUser == null) {
            chatUser = new RealmUser.Builder().setUserId(fromUserId).setAvatar(messageResponse.getAvatarUri()).setNickName(messageResponse.getFromUserNickName()).build();
            realm.b(chatUser);
        }
        if (realmMessage == null) {
            realmMessage = messageResponse.getMessage().getRealmData();
            realmMessage.setAudiounRead(1);
            realmMessage = realm.b(realmMessage);

            RealmSessionDetail sessionDetail = realm.where(RealmSessionDetail.class)
                    .beginGroup()
                    .equalTo("userFromId", fromUserId)
                    .notEqualTo("otherUserId", -Integer.MAX_VALUE)
                    .or()
                    .equalTo("userToId", fromUserId)
                    .notEqualTo("otherUserId", -Integer.MAX_VALUE)
                    .endGroup()
                    .findFirst();

            if (sessionDetail == null) {
                RealmSessionDetail realmSessionDetail = new RealmSessionDetail.Builder()
                        .setLocalId(messageResponse.getLocalId())
                        .setOtherUserId(fromUserId)
                        .setId(messageResponse.getId())
                        .setUserFromId(fromUserId)
                        .setUserToId(realm1.getUserId())
                        .setType(messageResponse.getChatType())
                        .setCreateTime(realmMessage.getCreateTime())
                        .setContent(messageResponse.getContent())
                        .setUser(chatUser)
                        .setUnreadCount(1)
                        .setFromSystem(messageResponse.getFromSystem())
                        .setFriendState(messageResponse.getFriendState())
                        .setRemind(1)
                        .setReaded(false)
                        .build();

                realm.b(realmSessionDetail);
            } else {
                sessionDetail.setContent(messageResponse.getContent());
                sessionDetail.setUserFromId(fromUserId);
                sessionDetail.setLocalId(messageResponse.getLocalId());
                sessionDetail.setUserToId(realm1.getUserId());
                sessionDetail.setCreateTime(messageResponse.getCreateTime());
                sessionDetail.setFriendState(messageResponse.getFriendState());
                sessionDetail.setType(messageResponse.getChatType());
                sessionDetail.setRemind(1);
                sessionDetail.setReaded(false);
                sessionDetail.setUnreadCount(sessionDetail.getUnreadCount() + 1);
                realm.b(sessionDetail);
            }

            String kickMessageId = realmMessage.getUserFromId() + "_" + realmMessage.getUserToId();
            String kickMessageId2 = realmMessage.getUserToId() + "_" + realmMessage.getUserFromId();
            RealmKickMessage realmKickMessage = realm.where(RealmKickMessage.class)
                    .equalTo("id", kickMessageId)
                    .or()
                    .equalTo("id", kickMessageId2)
                    .findFirst();
            if (realmKickMessage != null) {
                moveKickMessageToChat(realm, realmKickMessage);
            }
        } else {
            realmMessage.setSendState(SendState.SUCCEED.getCode());
            realmMessage.setUserDiamondNum(messageResponse.getUserDiamondNum());
            realmMessage.setPropBankNote(messageResponse.getPropBankNote());
            realmMessage.setPropScore(messageResponse.getPropScore());
            realmMessage.setGiftBigPhotoName(messageResponse.getGiftBigPhotoName());
            realmMessage.setStay(messageResponse.getStay());
            realmMessage.setFromSystem(messageResponse.getFromSystem());
            realmMessage.setCreateTime(messageResponse.getCreateTime());
            realmMessage.setAudiounRead(1);
        }
        SessionManager.checkSessionRelation(RelationType.codeNumOf(realmMessage.getFriendState()), realm,
                User.realmValueOf(chatUser), realmMessage, chatUser.getUserId(), false);
    }

    private void saveUnReadMessage(Realm realm, List list, UnReadMessage unReadMessage) {
        if (unReadMessage.getChatType() == ChatType.LIVE_ALERT.getCode()) {
            saveLiveAlert(realm, unReadMessage, false);
        } else if (unReadMessage.getChatType() == ChatType.LIVE_STORY_ATTITUDE.getCode()) {
            saveStoryMessage(realm, unReadMessage, false);
        } else {
            saveMessage(realm, unReadMessage);
            if (unReadMessage.getChatType() == ChatType.AUDIO.getCode()) {
                list.add(unReadMessage.getMessage());
            }
            // a live theme message asks for the theme tab to be refreshed
            if (unReadMessage.getChatType() == ChatType.LIVE_THEME.getCode()) {
                initialized = true;
            }
        }
    }

    final void scheduleHeartbeat() {
        long delay = inRoom && customIntervalMs != 0 ? customIntervalMs : 20000L;
        Message message = new Message();
        message.what = 1000;
        handler.sendMessageDelayed(message, delay);
    }

    final void scheduleTimeoutCheck() {
        Message message = new Message();
        message.what = 1002;
        handler.sendMessageDelayed(message, 5000L);
    }

    final boolean isIdle() {
        return !closing && !forceOffline;
    }

    private void cancelHeartbeat() {
        handler.removeMessages(1000);
    }

    final void cancelTimeoutCheck() {
        handler.removeMessages(1002);
    }

    final void scheduleCheck() {
        Message message = new Message();
        message.what = CODE_RESERVED;
        handler.sendMessageDelayed(message, HEARTBEAT_INTERVAL);
    }

    private void resetCheck() {
        handler.removeMessages(CODE_RESERVED);
        reconnectAttempts = 0;
    }

    public SocketState getSocketState() {
        return socketState;
    }

    private void setSocketState(SocketState paramSocketState) {
        LogUtil2.debug("setSocketState socketState:" + paramSocketState.name());
        this.socketState = paramSocketState;
        com.a.a.i.a(listeners).b(listener -> notifyListener(paramSocketState, listener));
    }

    private static void notifyListener(SocketState state, SocketStateListener paramSocketStateListener) {
        paramSocketStateListener.onStateChanged(state);
    }

    public void addListener(SocketStateListener state) {
        listeners.add(state);
    }

    public void removeListener(SocketStateListener state) {
        if (listeners.contains(state)) {
            listeners.remove(state);
        }
    }

    public void fetchLastUnReadMessages() {
        DataClient.fetchLastUnReadMessages(map -> onLastUnReadLoaded(map),
                (code, message, map) -> onLastUnReadFailed(code, message, map));
    }

    private void onLastUnReadLoaded(Map map) {
        saveLastUnReadMessages(map);
    }

    // Failures are ignored.
    private static void onLastUnReadFailed(DataClient.Code code, String message, Map map) {}

    private void saveLastUnReadMessages(Map<String, LaststUnReadMessage> map) {
        ThreadUtils.runInBackground(() -> writeLastUnReadMessages(map));
    }

    private void writeLastUnReadMessages(Map map) {
        List<com.seldaren.kratos.data.api.response.Message> audioMessages = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        User user = KratosApplication.getUser();
        try {
            for (String key : (Set<String>) map.keySet()) {
                LaststUnReadMessage lastUnReadMessage = (LaststUnReadMessage) map.get(key);
                UnReadMessage unReadMessage = (UnReadMessage) lastUnReadMessage.getUnReadMessageList().get(0);
                if (unReadMessage.getGid() > 0) {
                    if (unReadMessage.getChatType() == ChatType.GROUP_NOTICE.getCode()) {
                        if (unReadMessage.getDeleteId() == KratosApplication.getUser().getUserId()) {
                            deleteGroup(realm, unReadMessage.getGid());
                        } else {
                            saveGroupNotice(realm, unReadMessage);
                        }
                    }
                    RealmMessage realmData = unReadMessage.getMessage().getRealmData();
                    realmData.setAudiounRead(1);
                    realm.b(realmData);
                    if (realmData.getType() == ChatType.AUDIO.getCode()) {
                        audioMessages.add(com.seldaren.kratos.data.api.response.Message.realmValueOf(realmData));
                    }
                    RealmSessionDetail detail = realm.where(RealmSessionDetail.class)
                            .equalTo("gid", unReadMessage.getGid()).findFirst();
                    RealmGroup group = realm.where(RealmGroup.class).equalTo("id", unReadMessage.getGid())
                            .findFirst();
                    int remind;
                    if (group != null) {
                        remind = group.getRemind();
                    } else {
                        remind = 1;
                    }
                    if (detail == null) {
                        realm.b(new RealmSessionDetail.Builder().setOtherUserId(unReadMessage.getGid())
                                .setLocalId(unReadMessage.getLocalId())
                                .setId("" + System.currentTimeMillis() + user.getUserId())
                                .setType(unReadMessage.getChatType()).setCreateTime(unReadMessage.getCreateTime())
                                .setContent(unReadMessage.getContent()).setFromSystem(unReadMessage.getFromSystem())
                                .setUnreadCount(lastUnReadMessage.getNum()).setGid(unReadMessage.getGid())
                                .setGroupChatId(unReadMessage.getChatId()).setGroupAvatar(unReadMessage.getGroupAvatar())
                                .setUseAvatar(unReadMessage.getUseAvatar()).setGroupName(unReadMessage.getGroupName())
                                .setGroupFromNick(unReadMessage.getFromUserNickName())
                                .setGroupMemberCount(unReadMessage.getGroupMemberCount()).setRemind(remind)
                                .setReaded(false)
                                .build());
                        continue;
                    }
                    detail.setLocalId(unReadMessage.getLocalId());
                    detail.setContent(unReadMessage.getContent());
                    detail.setType(unReadMessage.getChatType());
                    detail.setCreateTime(unReadMessage.getCreateTime());
                    detail.setUnreadCount(lastUnReadMessage.getNum());
                    detail.setGroupName(unReadMessage.getGroupName());
                    detail.setUseAvatar(unReadMessage.getUseAvatar());
                    detail.setGroupFromNick(unReadMessage.getFromUserNickName());
                    detail.setGroupAvatar(unReadMessage.getGroupAvatar());
                    detail.setGroupMemberCount(unReadMessage.getGroupMemberCount());
                    detail.setFromSystem(unReadMessage.getFromSystem());
                    detail.setGroupChatId(unReadMessage.getChatId());
                    detail.setRemind(remind);
                    detail.setReaded(false);
                    realm.b(detail);
                    continue;
                }
                if (unReadMessage.getChatType() == ChatType.LIVE_ALERT.getCode()) {
                    saveLiveAlert(realm, unReadMessage, true);
                    continue;
                }
                if (unReadMessage.getChatType() == ChatType.LIVE_STORY_ATTITUDE.getCode()) {
                    saveStoryMessage(realm, unReadMessage, true);
                    continue;
                }
                saveMessage(realm, unReadMessage);
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                realm.close();
            }
        }
        if (!audioMessages.isEmpty()) {
            FileUtils.handleAudioMessages(audioMessages);
        }
    }

    private void handleUnReadJson(String data) {
        initialized = false;
        try {

            Map<Integer,UnReadMessageData> map = new HashMap<>();
            JSONObject firstJSONObject = new JSONObject(data);
            for (Iterator<String> iterator = firstJSONObject.keys(); iterator.hasNext();) {
                String rank = iterator.next();
                if ( rank.equals("t"))
                    continue;
                if ( rank.equals("code")) {
                    continue;
                }
                Object currentJSONObject = firstJSONObject.get(rank);
                UnReadMessageData messageData = gson.fromJson(currentJSONObject.toString(), UnReadMessageData.class);
                map.put(Integer.valueOf(rank), messageData);
            }

            List<com.seldaren.kratos.data.api.response.Message> usableMessages = new ArrayList<>();

            if (map != null) {
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();

                try {
                    com.a.a.i.a(map).b(entry -> saveUnReadChats(realm, usableMessages, entry));
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (realm != null && !realm.isClosed()) {
                        if (realm.isInTransaction())
                            realm.commitTransaction();
                        realm.close();
                    }
                    if (!usableMessages.isEmpty()) {
                        FileUtils.handleAudioMessages(usableMessages);
                    }
                }
            }
        } catch (JSONException e) {
        e.printStackTrace();
        }
        if (initialized) {
            LiveThemeService.getInstance().refresh(true, LiveThemeFragment.ThemeTabType.CENTER);
        }
    }

    private void saveUnReadChats(Realm realm, List usableMessages, Map.Entry<Integer, UnReadMessageData> entry) {
        com.a.a.i.a(entry.getValue().getChats())
                .b(message -> saveUnReadMessage(realm, usableMessages, message));
    }

    public void fetchUnReadRetry() {
        DataClient.fetchUnReadWithRetry(new ApiCallback<FinishedData>() {
            @Override
            public void onSuccess(FinishedData finishedData) {
            }

            @Override
            public void onFailure(DataClient.Code code, String message, FinishedData data) {
            }
        });
    }

    public void fetchGroups() {
        DataClient.fetchGroupList(new ApiCallback<Groups>() {
            @Override
            public void onSuccess(Groups groups) {
                saveGroups(groups.getGroups());
            }

            @Override
            public void onFailure(DataClient.Code code, String message, Groups data) {
                fetchUnReadRetry();
            }
        });
    }

    private void saveGroups(final List<Group> groups) {
        ThreadUtils.runInBackground(() -> saveGroupList(groups));
    }

    private void saveGroupList(List<Group> groups) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        try {
            if (groups != null && !groups.isEmpty()) {
                com.a.a.i.a(groups).b(group -> saveGroup(realm, group));
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.commitTransaction();
                realm.close();
            }
        }

        fetchUnReadRetry();
    }

    private static void saveGroup(Realm realm, Group group) {
        realm.b(group.getRealmData());
    }

    private static class Holder {
        private static final SocketManager INSTANCE = new SocketManager();
    }

}
