package com.seldaren.kratos.data.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.request.AbandonMicRequest;
import com.seldaren.kratos.data.api.socket.request.BeginAddSeatRequest;
import com.seldaren.kratos.data.api.socket.request.BetResultRequest;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.CloseLiveRequest;
import com.seldaren.kratos.data.api.socket.request.DanmakuRequest;
import com.seldaren.kratos.data.api.socket.request.HoldMicRequest;
import com.seldaren.kratos.data.api.socket.request.LeaveSeatRequest;
import com.seldaren.kratos.data.api.socket.request.ListPermassistRequest;
import com.seldaren.kratos.data.api.socket.request.QuitRoomRequest;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.data.api.socket.request.StopLiveRequest;
import com.seldaren.kratos.data.api.socket.response.ExcerptResponse;
import com.seldaren.kratos.data.api.socket.response.GroupChatSentResponse;
import com.seldaren.kratos.data.api.socket.response.LiveChatResponse;
import com.seldaren.kratos.data.api.socket.response.LiveStoryAttitudeResponse;
import com.seldaren.kratos.data.api.socket.response.MessageResponse;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;
import com.seldaren.kratos.data.api.socket.response.ResponseResult;
import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;
import com.seldaren.kratos.data.api.socket.response.UnReadMessage;
import com.seldaren.kratos.data.api.socket.response.UserEnterRoomResponse;
import com.seldaren.kratos.data.api.socket.response.UserSealedNormalResponse;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.event.ExcerptEvent;
import com.seldaren.kratos.event.LiveChatEvent;
import com.seldaren.kratos.event.ServerForceOfflineEvent;
import com.seldaren.kratos.event.UserEnterRoomEvent;
import com.seldaren.kratos.util.ChannelUtil;
import com.seldaren.kratos.util.DataReporter;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.util.LogUtil2;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.PermissionChecker;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;
import java.util.concurrent.TimeUnit;

/**
 * Runs one connection attempt per run() call and dispatches parsed socket responses. Room state
 * (roomId, customIntervalMs, inRoom) is always cleared together by quitRoom, stopLive and
 * closeLive.
 */
public class SocketManager implements Runnable {


    private static final long HEARTBEAT_INTERVAL = 5000;
    private static final long PING_INTERVAL = 5000;

    private static final int CODE_RESERVED = 1001;
    private boolean connected = false;

    private String roomId;
    private static AppDialog loadingDialog;
    /**
     * Volatile because socket callbacks and callers run on different threads.
     */
    private volatile boolean closing = false;
    private volatile boolean forceOffline = false;

    private SocketState socketState = SocketState.CLOSE;




    /**
     * Static, so it is shared by every SocketManager instance.
     */
    public static boolean isAppActive = false;
    okhttp3.a.a webSocket;
    int reconnectAttempts = 0;
    /**
     * Bound to the looper of the thread that constructs this object.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    private boolean inRoom;
    private int retryCount;
    private long customIntervalMs;
    private com.google.gson.e gson = JsonUtil.getGson();


    public void listPermassist() {
        String content = gson.b(new ListPermassistRequest());
        LogUtil2.debug("listMusclemen content:" + content);
        sendString(okhttp3.z.create(okhttp3.a.a.a_4, content));
    }

    /**
     * Like the other seat and mic requests, userIds is passed on unchecked and no room state
     * changes.
     */
    public void leaveSeat(String userIds) {
        String request = gson.b(new LeaveSeatRequest(userIds));
        sendString(okhttp3.z.create(okhttp3.a.a.a_4, request));
    }

    public void holdMic(String userIds) {
        String request = gson.b(new HoldMicRequest(userIds));
        sendString(okhttp3.z.create(okhttp3.a.a.a_4, request));
    }

    public void betResult(String userIds) {
        String request = gson.b(new BetResultRequest(userIds));
        sendString(okhttp3.z.create(okhttp3.a.a.a_4, request));
    }

    public void abandonMic(String userIds) {
        String request = gson.b(new AbandonMicRequest(userIds));
        sendString(okhttp3.z.create(okhttp3.a.a.a_4, request));
    }

    public void beginAddSeat(String userIds) {
        String request = gson.b(new BeginAddSeatRequest(userIds));
        sendString(okhttp3.z.create(okhttp3.a.a.a_4, request));
    }

    /**
     * 退出房间
     */
    public void quitRoom(String roomId) {//退出房间
        LogUtil2.info("quitRoom content:" + gson.b(new QuitRoomRequest(roomId)));
        sendString(okhttp3.z.create(okhttp3.a.a.a_4, gson.b(new QuitRoomRequest(roomId))));
        DataReporter.report(roomId, -1, 8);
        // Reported with the roomId argument before the stored room is cleared.
        this.roomId = "";
        customIntervalMs = 0;
        inRoom = false;
    }

    /**
     * 停止直播
     */
    public void stopLive() {
        // Sends only while a room is stored. Because roomId is cleared here, a second call sends
        // nothing.
        if (!TextUtils.isEmpty(roomId)) {
            sendString(okhttp3.z.create(okhttp3.a.a.a_4, gson.b(new StopLiveRequest(roomId))));
            roomId = "";
            customIntervalMs = 0;
            inRoom = false;
        }
    }

    public void closeLive(String roomId) {
        // Guarded by the stored room, so after quitRoom or stopLive this sends nothing.
        if (!TextUtils.isEmpty(this.roomId)) {
            sendString(okhttp3.z.create(okhttp3.a.a.a_4, gson.b(new CloseLiveRequest(roomId))));
            this.roomId = "";
            customIntervalMs = 0;
            inRoom = false;
        }
    }

    /**
     * 发送弹幕
     */
    public void sendDanmaku(String roomId, String message) {
        // Null and empty messages are dropped without sending.
        if (!TextUtils.isEmpty(message)) {
            sendString(okhttp3.z.create(okhttp3.a.a.a_4, gson.b(new DanmakuRequest(roomId, message))));
        }
    }

    @Override
    public void run() {
        // CONNECTING is set before the request is built; CONNECTED is set only in onOpen and CLOSE
        // only in onClosed.
        setSocketState(SocketState.CONNECTING);

        okhttp3.w.a builder = new okhttp3.w.a();
        builder.b(2147483647, TimeUnit.MILLISECONDS);
        builder.a(30000, TimeUnit.MILLISECONDS);

        // The extension header asks for permessage-deflate with 11-bit windows (2^11 = 2048 bytes)
        // and no context takeover, so each message is compressed on its own.
        okhttp3.y.a requestBuilder = new okhttp3.y.a().a("wss://" + ApiConfig.host + "/websocket").b("token", AppPrefs.getUserToken())
                .b("Sec-WebSocket-Extensions", "permessage-deflate;server_max_window_bits=11;client_max_window_bits=11;client_no_context_takeover;server_no_context_takeover");


        // Device headers are added only when an app context exists. imei and imsi are left out
        // when empty; the rest are always sent in that case.
        if (KratosApplication.getAppContext() != null) {
            String imei = ScreenUtil.getImei(KratosApplication.getAppContext());
            if (!TextUtils.isEmpty(imei)) {
                requestBuilder.b("imei", imei);
            }

            String imsi = ScreenUtil.getImsi(KratosApplication.getAppContext());
            if (!TextUtils.isEmpty(imsi)) {
                requestBuilder.b("imsi", imsi);
            }

            requestBuilder.b("con", NetworkUtil.getNetworkType(KratosApplication.getAppContext()));
            requestBuilder.b("cv", ScreenUtil.getAppVersion(KratosApplication.getAppContext()));
            requestBuilder.b("os", "android");
            requestBuilder.b("ov", ScreenUtil.getOsVersion());
            requestBuilder.b("tc", ChannelUtil.getChannel(KratosApplication.getAppContext()));
            String deviceType = PermissionChecker.encode(ScreenUtil.getDeviceModel());
            requestBuilder.b("dt", deviceType);
        }

        okhttp3.y request = requestBuilder.d();
        okhttp3.w client = builder.c();
        try {
            okhttp3.a.b call = okhttp3.a.b.a(client, request);
            call.a(new okhttp3.f() {
                @Override
                public void onOpen(okhttp3.e webSocket, okhttp3.y response) {
                    LogUtil2.debug("Success to connect" + webSocket);
                    // The socket field is assigned only here and cleared only in reset(), so it is
                    // non-null only between a successful open and a close or failure.
                    SocketManager.this.webSocket = (okhttp3.a.a) webSocket;
                    setSocketState(SocketState.CONNECTED);
                }

                @Override
                public void onFailure(okhttp3.e webSocket, Throwable t, okhttp3.y response) {
                    LogUtil2.debug("Fail to connect" + webSocket);
                    reset();
                }

                @Override
                public void onMessage(okhttp3.e webSocket, String text) {
                }

                @Override
                public void onClosing(okhttp3.e webSocket, int code, String reason) {
                    LogUtil2.debug("Closing" + webSocket.toString());
                }

                @Override
                public void onClosed(okhttp3.e webSocket, int code, String reason) {
                    setSocketState(SocketState.CLOSE);
                    LogUtil2.debug("Channel Closed!!!");
                    reset();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        client.t().a().shutdown();
        LogUtil2.debug("shutdown");
        // Set once the call has been started, not in onOpen; reset() sets it back to false.
        isAppActive = true;
    }

    /**
     * A null result is ignored. The force-offline and sealed codes are checked before the type
     * switch, so such responses never reach it. Every other response first passes through
     * clearUser().
     */
    private void handleResponse(ResponseResult result, String json) {
        if (result != null) {
            SocketBaseResponse response = result.getResponse();
            //服务器踢人
            if (response.getCode() == ResponseCode.SERVER_FORCE_OFFLINE) {
                // Set before the event is posted, so code reacting to ServerForceOfflineEvent
                // already sees the flag; volatile because it is written from the socket callback
                // thread.
                forceOffline = true;
                org.greenrobot.eventbus.c.a().d(new ServerForceOfflineEvent(response));
            } else if (response.getCode() == ResponseCode.USER_SEALED) {
                handleUserSealed(json);
            }
            else {

                clearUser();
                switch (response.getType()) {
                    case PUB_MESSAGE:
                        LiveChatResponse liveChatResponse = ((LiveChatResponse) result.getResponse());
                        if (liveChatResponse != null) {
                            LogUtil2.verbose("LiveChatData socket=" + json);
                            org.greenrobot.eventbus.c.a().d(new LiveChatEvent(liveChatResponse));
                        } else {
                            dispatchSocketMessage(gson, json, response, false);
                        }
                        break;
                    case LIKE://点赞
                        break;
                    case EXCERPT:
                        ExcerptResponse excerptResponse = (ExcerptResponse) result.getResponse();
                        if (excerptResponse != null) {
                            LogUtil2.debug("messageJson:" + excerptResponse.toString());
                            org.greenrobot.eventbus.c.a().d(new ExcerptEvent(excerptResponse));
                        } else {
                            dispatchSocketMessage(gson, json, response, false);
                        }
                        break;

                    //用户进入直播间
                    case USER_ENTER_ROOM:
                        UserEnterRoomResponse userEnterRoomResponse = (UserEnterRoomResponse) result.getResponse();
                        if (userEnterRoomResponse != null) {
                            org.greenrobot.eventbus.c.a().d(new UserEnterRoomEvent(userEnterRoomResponse));
                        } else {
                            dispatchSocketMessage(gson, json, response, false);
                        }
                        break;
                    // Only a PING carrying ResponseCode.OK calls resetCheck(); a PING with any
                    // other code is ignored.
                    case PING:
                        if (response.getCode() == ResponseCode.OK) {
                            resetCheck();
                        }
                        break;
                    case GROUP_CHAT_SENT:
                        // This type and LIVE_STORY_ATTITUDE re-parse the raw json into their own
                        // class instead of casting result.getResponse().
                        GroupChatSentResponse groupChatSentResponse = gson.a(json, GroupChatSentResponse.class);
                        updateSentMessage(groupChatSentResponse);
                        break;
                    case GROUP_CHAT:
                        handleGroupChat(json);
                        break;
                    case CHAT:
                        processMessage(json);
                        break;
                    case CHAT_UNREAD:
                        handleUnReadJson(json);
                        break;
                    case LIVE_STORY:
                        processLiveStory(json);
                        break;
                    case LIVE_STORY_ATTITUDE:
                        LiveStoryAttitudeResponse liveStoryAttitudeResponse = gson.a(json, LiveStoryAttitudeResponse.class);
                        saveLiveStoryAttitude(liveStoryAttitudeResponse);
                        break;
                    default:
                        dispatchSocketMessage(gson, json, response, false);
                        break;
                }
            }
        }
    }

    private void handleUserSealed(String json) {
        UserSealedNormalResponse response = gson.a(json, UserSealedNormalResponse.class);
        notifyUserChanged(response.getUserId());
    }

    /**
     * Does something only for a hidden user: drops that user's sealed entry, reloads the hidden
     * ids, then releases the current activity.
     */
    private void clearUser() {

        if (KratosApplication.isHiddenUser()) {
            User user = KratosApplication.getUser();
            if (user != null) {
                AppPrefs.removeSealedUser(user.getUserId());
            }
            KratosApplication.reloadHiddenUserIds();

            // Posted to the main looper because it touches the current activity, while this path
            // runs on the socket thread.
            new Handler(Looper.getMainLooper()).post(SocketManager::stopService);
        }
    }

    static void stopService() {
        // No current activity means nothing to release.
        if (KratosApplication.getCurrentActivity() != null) {
            KratosApplication.getCurrentActivity().release();
        }
    }

    /**
     * Called from both onFailure and onClosed. It clears the socket reference and both flags
     * before resetCheck() and cancelHeartbeat().
     */
    final void reset() {
        webSocket = null;
        connected = false;
        isAppActive = false;
        resetCheck();
        cancelHeartbeat();
    }

    private void updateSentMessage(GroupChatSentResponse response) {
        io.realm.g realm = io.realm.g.w();
        realm.h();
        try {
            RealmMessage realmMessage = null;
            // An empty localId and the literal text "null" are treated the same: no lookup is made
            // and nothing is updated.
            if (!TextUtils.isEmpty(response.getLocalId()) && !"null".equals(response.getLocalId())) {
                realmMessage = (RealmMessage) realm.b(RealmMessage.class).a("localId", response.getLocalId()).i();
            }
            if (realmMessage != null) {
                realmMessage.setFromSystem(2);
                realmMessage.setSendState(SendState.SUCCEED.getCode());
                realmMessage.setCreateTime(response.getCreateTime());
                realm.b(realmMessage);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.q()) {
                if (realm.b()) {
                    realm.i();
                }
                realm.close();
            }
        }
    }

    /**
     * Groups are keyed by "id" == gid. A new row gets zero counters, an empty string and invalid
     * false. An existing row has six display fields refreshed and invalid reset to false;
     * createTime is set only on creation.
     */
    private void saveGroup(io.realm.g realm, MessageResponse response) {
        int gid = response.getGid();
        RealmGroup realmGroup = (RealmGroup) realm.b(RealmGroup.class).a("id", gid).i();
        if (realmGroup == null) {
            realmGroup = new RealmGroup(gid, response.getGroupName(), response.getGroupAvatar(), response.getGroupMemberCount(), 0, response.getCreateTime(), 0, "", response.getLevel(), response.getUseAvatar(), response.getUseName(), false);
        } else {
            realmGroup.setUseName(response.getUseName());
            realmGroup.setLevel(response.getLevel());
            realmGroup.setAvatar(response.getGroupAvatar());
            realmGroup.setUseAvatar(response.getUseAvatar());
            realmGroup.setCount(response.getGroupMemberCount());
            realmGroup.setName(response.getGroupName());
            realmGroup.setInvalid(false);
        }
        realm.b(realmGroup);
    }

    /**
     * Marks the group invalid instead of deleting it, so a later saveGroup for the same gid makes
     * it valid again.
     */
    private void invalidateGroup(io.realm.g realm, int gid) {
        RealmGroup group = (RealmGroup) realm.b(RealmGroup.class).a("id", gid).i();
        if (group != null) {
            group.setInvalid(true);
        }
        realm.b(group);
    }

    /**
     * Same create-or-update rule as saveGroup, fed from an unread message; the two must stay in
     * step.
     */
    private void saveGroupFromUnread(io.realm.g realm, UnReadMessage message) {
        int gid = message.getGid();
        RealmGroup realmGroup = (RealmGroup) realm.b(RealmGroup.class).a("id", gid).i();
        if (realmGroup == null) {
            realmGroup = new RealmGroup(gid, message.getGroupName(), message.getGroupAvatar(), message.getGroupMemberCount(), 0, message.getCreateTime(), 0, "", message.getLevel(), message.getUseAvatar(), message.getUseName(), false);
        } else {
            realmGroup.setUseName(message.getUseName());
            realmGroup.setLevel(message.getLevel());
            realmGroup.setAvatar(message.getGroupAvatar());
            realmGroup.setUseAvatar(message.getUseAvatar());
            realmGroup.setCount(message.getGroupMemberCount());
            realmGroup.setName(message.getGroupName());
            realmGroup.setInvalid(false);
        }
        realm.b(realmGroup);
    }

    /**
     * Group chat push. A group notice first updates the group row: it is invalidated when deleteId
     * is the current user, otherwise created or refreshed. Notices are then matched by chatId and
     * other messages by localId. An existing row means the push was already stored and nothing
     * more is written.
     */
    private void handleGroupChat(String json) {
        LogUtil2.debug("RealmGroup:" + json);
        MessageResponse response = gson.a(json, MessageResponse.class);
        io.realm.g realm = io.realm.g.w();
        realm.h();
        com.seldaren.kratos.data.api.response.Message message = null;
        try {
            if (response.getChatType() == ChatType.GROUP_NOTICE.getCode()) {//群系统消息
                if (response.getDeleteId() == KratosApplication.getUser().getUserId()) {
                    invalidateGroup(realm, response.getGid());
                } else {
                    saveGroup(realm, response);
                }
            }
            RealmMessage realmMessage = null;
            //判断是否有localId
            if (response.getChatType() == ChatType.GROUP_NOTICE.getCode()) {//群系统消息
                realmMessage = (RealmMessage) realm.b(RealmMessage.class).a("chatId", response.getChatId()).i();
            } else if (!TextUtils.isEmpty(response.getLocalId()) && !"null".equals(response.getLocalId())) {
                realmMessage = (RealmMessage) realm.b(RealmMessage.class).a("localId", response.getLocalId()).i();
            }
            if (realmMessage == null) {
                // A push with fromId 0 and no matching row is dropped; the return still passes
                // through finally, so the realm is closed.
                if (response.getFromId() == 0) {
                    return;
                }
                // The new row's key is createTime followed by fromId as a string, e.g. createTime
                // 123456 and fromId 42 give "12345642"; setId below must build the same value.
                realmMessage = (RealmMessage) realm.a(RealmMessage.class, (Object) (response.getCreateTime() + "" + response.getFromId()));
                new RealmMessage.Builder().setContent(response.getMessage())
                        .setCreateTime(response.getCreateTime())
                        .setSendState(SendState.SUCCEED)
                        .setId(response.getCreateTime() + "" + response.getFromId())
                        .setAudioSecond(response.getAudioSecond())
                        .setType(ChatType.valueOfFromCode(response.getChatType()))
                        .setImageWidth(response.getImageWidth())
                        .setImageHeight(response.getImageHeight())
                        .setUserDiamondNum(response.getUserDiamondNum())
                        .setPropBankNote(response.getPropBankNote())
                        .setPropScore(response.getPropScore())
                        .setFromSystem(response.getFromSystem())
                        .setLiveAvatarUrl(response.getLiveAvatarUrl())
                        .setNick(response.getTitle())
                        .setLinkUrl(response.getLinkUrl())
                        .setContent(response.getMessage())
                        .setFacePackageId(response.getFacePackageId())
                        .setStay(response.getStay())
                        .setImage(response.getImage())
                        .setGid(response.getGid())
                        .setGroupAvatar(response.getGroupAvatar())
                        .setUseAvatar(response.getUseAvatar())
                        .setGroupName(response.getGroupName())
                        .setGroupMemberCount(response.getGroupMemberCount())
                        .setAvatar(response.getAvatar())
                        .setChatId(response.getChatId())
                        .setFromNick(response.getNick())
                        .setUserFromId(response.getFromId())
                        .setLocalId(response.getLocalId())
                        .setAudiounRead(1).buildTo(realmMessage);
                realm.b(realmMessage);
                // message is set only for a newly inserted row, so the audio step after finally
                // runs once per new message and never for duplicates.
                message = com.seldaren.kratos.data.api.response.Message.realmValueOf(realmMessage);
                // The group session is updated only when a new message row was created.
                updateGroupSession(realm, response, realmMessage.getContent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.q()) {
                if (realm.b()) {
                    realm.i();
                }
                realm.close();
            }
        }
        // Audio handling runs after the realm is closed and uses message, not realmMessage.
        if (message != null) {
            if (message.getType() == ChatType.AUDIO.getCode()) {
                FileUtils.processAudioMessage(message);
            }
        }

    }

}
