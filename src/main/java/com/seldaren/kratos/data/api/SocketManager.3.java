package com.seldaren.kratos.data.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.socket.MessageType;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.request.AddRaiseRequest;
import com.seldaren.kratos.data.api.socket.request.AtpubMsgRequest;
import com.seldaren.kratos.data.api.socket.request.BankerRequest;
import com.seldaren.kratos.data.api.socket.request.BlackJackBetRequest;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.DiceBetRequest;
import com.seldaren.kratos.data.api.socket.request.DiceBettingRequest;
import com.seldaren.kratos.data.api.socket.request.DiceUnBettingRequest;
import com.seldaren.kratos.data.api.socket.request.GetFriendsRequest;
import com.seldaren.kratos.data.api.socket.request.HundredBullBankerDownRequest;
import com.seldaren.kratos.data.api.socket.request.HundredBullBankerUpRequest;
import com.seldaren.kratos.data.api.socket.request.HundredBullStartDealPokerRequest;
import com.seldaren.kratos.data.api.socket.request.LikeRequest;
import com.seldaren.kratos.data.api.socket.request.LiveChatRequest;
import com.seldaren.kratos.data.api.socket.request.LiveCommentLevelSettingRequest;
import com.seldaren.kratos.data.api.socket.request.LiveViewerListRequest;
import com.seldaren.kratos.data.api.socket.request.MessageRequest;
import com.seldaren.kratos.data.api.socket.request.NewLikeRequest;
import com.seldaren.kratos.data.api.socket.request.PalpitateByteRequest;
import com.seldaren.kratos.data.api.socket.request.PalpitateRequest;
import com.seldaren.kratos.data.api.socket.request.PushAtPubMessageRequest;
import com.seldaren.kratos.data.api.socket.request.SeatRequest;
import com.seldaren.kratos.data.api.socket.request.SwitchRequest;
import com.seldaren.kratos.data.api.socket.response.LiveAlertResponse;
import com.seldaren.kratos.data.api.socket.response.LiveStoryAttitudeResponse;
import com.seldaren.kratos.data.api.socket.response.ServerAlertResponse;
import com.seldaren.kratos.data.api.socket.response.UnReadMessage;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.util.LogUtil2;
import com.seldaren.kratos.view.activity.BaseActivity;
import com.seldaren.kratos.view.contract.CapacityView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;

import io.realm.Realm;

import okhttp3.RequestBody;
import okhttp3.ws.WebSocket;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps one WebSocket, sends every request as a JSON text frame, and saves incoming alert, unread
 * and story messages to Realm. It must be constructed on a thread that has a Looper, because the
 * resend handler binds to Looper.myLooper().
 */
public class SocketManager implements Runnable {
    //长连接调用回调的
    public CapacityView listener;
    public static boolean isAppActive = false;
    private static boolean initialized = false;
    private int retryCount;
    private long lastHeartbeatTime;
    private static final long HEARTBEAT_INTERVAL = 5000L;
    WebSocket webSocket;
    private static final int CODE_RESERVED = 1001;
    private volatile boolean closing = false;
    private volatile boolean forceOffline = false;
    private SocketState socketState = SocketState.CLOSE;
    private static final int MESSAGE_TYPE_END = 1003;
    private boolean inRoom;
    private String roomId;
    private static AppDialog loadingDialog;


    /**
     * Owns its own Realm and transaction. The finally block commits whatever was written before an
     * exception, then closes the Realm.
     */
    private static void saveAlertMessage(LiveAlertResponse response) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            // A message whose localId is already stored is ignored, so its session is not touched
            // either. The return still passes through finally, which commits the empty
            // transaction.
            if (realm.where(RealmMessage.class).equalTo("localId", response.getLocalId()).findFirst() != null) {
                return;
            }
            realm.b(new RealmMessage.Builder()
                .setId(response.getLocalId())
                .setUserFromId(response.getFromId())
                .setCreateTime(response.getTime())
                .setType(ChatType.valueOfFromCode(response.getChatType()))
                .setImageWidth(response.getImageWidth())
                .setImageHeight(response.getImageHeight())
                .setFromSystem(response.getFs())
                .setFromNick(response.getNickName())
                .setImage(response.getPic())
                .setDesc(response.getDescription())
                .setKeyDesc(response.getKeyDescription())
                .setTitle(response.getTitle())
                .setAvatar(response.getAvatar())
                .setLocalId(response.getLocalId())
                .setFriendState(RelationType.FOLLOWED.getCode())
                .build());
            saveAlertSession(realm, response);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction())
                    realm.commitTransaction();
                realm.close();
            }
        }
    }
    /**
     * Uses the caller's Realm, and begins, commits and closes nothing, so the caller owns the
     * transaction. Unlike the other message writers, it does not touch any session row.
     */
    private static void saveStoryAttitudeMessage(Realm realm, LiveStoryAttitudeResponse response) {
        if (realm.where(RealmMessage.class).equalTo("localId", response.getLocalId()).findFirst() == null) {
            realm.b(new RealmMessage.Builder()
                .setId(response.getLocalId())
                .setUserFromId(response.getFromId())
                .setCreateTime(response.getCreateTime())
                .setType(ChatType.valueOfFromCode(response.getChatType()))
                .setFromSystem(response.getFromSystem())
                .setFromNick(response.getFromNick())
                .setTitle(response.getTitle())
                .setAvatar(response.getAvatar())
                .setLocalId(response.getLocalId())
                .setFriendState(RelationType.FOLLOWED.getCode())
                .setPic(response.getPic())
                .setStoryId(response.getStoryId())
                .setAttitude(response.getAttitude())
                .setContentMessage(response.getContent())
                .build());
        }
    }
    /**
     * Alerts are shown on the main thread. If no activity is current by the time the post runs,
     * nothing is shown.
     */
    private static void postServerAlert(ServerAlertResponse response) {
        new Handler(Looper.getMainLooper()).post(() -> showServerAlert(response));
    }
    private static void showServerAlert(ServerAlertResponse response) {
        BaseActivity activity = KratosApplication.getCurrentActivity();
        if (activity != null)
            activity.showServerAlert(response);
    }
    /**
     * The prefs are written before the reload so that the reload includes this id. The dialog
     * appears only when the id is the logged-in user's.
     */
    private static void notifyUserChanged(int userId) {
        AppPrefs.addSealedUser(userId);
        KratosApplication.reloadHiddenUserIds();
        new Handler(Looper.getMainLooper()).post(() -> refreshCurrentActivity(userId));
    }
    private static void refreshCurrentActivity(int userId) {
        if (KratosApplication.getCurrentActivity() != null) {
            User user = KratosApplication.getUser();
            if (user != null && userId == user.getUserId()) {
                KratosApplication.getCurrentActivity().showUserSealedDialog();
            }
        }
    }
    /**
     * A duplicate localId returns early, so it adds neither a message nor a session change.
     */
    private static void saveUnReadMessage(Realm realm, UnReadMessage message, boolean updateSession) {
        if (realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst() != null) {
            return;
        }
        realm.b(new RealmMessage.Builder()
            .setId(message.getLocalId())
            .setUserFromId(message.getFromUserId())
            .setCreateTime(message.getCreateTime())
            .setType(ChatType.valueOfFromCode(message.getChatType()))
            .setImageWidth(message.getImageWidth())
            .setImageHeight(message.getImageHeight())
            .setFromSystem(message.getFromSystem())
            .setFromNick(message.getFromUserNickName())
            .setImage(message.getPic())
            .setDesc(message.getDescription())
            .setKeyDesc(message.getKeyDescription())
            .setTitle(message.getTitle())
            .setAvatar(message.getAvatarUri())
            .setLocalId(message.getLocalId())
            .setFriendState(RelationType.FOLLOWED.getCode())
            .build());
        saveMessageSession(realm, message, updateSession);
    }
    /**
     * Story messages go to the story session (otherUserId -2147483644 + 1), not the alert/unread
     * one.
     */
    private static void saveStoryMessage(Realm realm, UnReadMessage message, boolean updateSession) {
        if (realm.where(RealmMessage.class).equalTo("localId", message.getLocalId()).findFirst() != null) {
            return;
        }
        realm.b(new RealmMessage.Builder()
            .setId(message.getLocalId())
            .setUserFromId(message.getFromUserId())
            .setCreateTime(message.getCreateTime())
            .setType(ChatType.valueOfFromCode(message.getChatType()))
            .setFromSystem(message.getFromSystem())
            .setFromNick(message.getFromUserNickName())
            .setTitle(message.getTitle())
            .setAvatar(message.getAvatarUri())
            .setLocalId(message.getLocalId())
            .setPic(message.getPic())
            .setFriendState(RelationType.FOLLOWED.getCode())
            .setContentMessage(message.getContentMessage())
            .setAttitude(message.getAttitude())
            .setStoryId(message.getStoryId())
            .build());
        saveSessionDetail(realm, message, updateSession);
    }
    // alert and unread messages share one session with this reserved otherUserId
    private static void saveAlertSession(Realm realm, LiveAlertResponse response) {
        // user.getUserId() is read only when no session exists yet, so a logged-in user is
        // required on that path.
        User user = KratosApplication.getUser();
        // -Integer.MAX_VALUE + 3 = -2147483644. saveMessageSession looks up the same value, so
        // both writers must keep using the identical constant.
        RealmSessionDetail session = realm.where(RealmSessionDetail.class).equalTo("otherUserId", (-Integer.MAX_VALUE + 3)).findFirst();
        // The user row is upserted first so the session refers to the current nickname and avatar.
        RealmUser realmUser = upsertAlertUser(realm, response);
        if (session == null) {
            session = new RealmSessionDetail.Builder()
                .setLocalId(response.getLocalId())
                .setOtherUserId((-Integer.MAX_VALUE + 3))
                .setId(response.getLocalId())
                .setUserFromId(response.getFromId())
                .setUserToId(user.getUserId())
                .setType(response.getChatType())
                .setCreateTime(response.getTime())
                .setContent(response.getDescription())
                .setUser(realmUser)
                .setUnreadCount(response.getUnread())
                .setFromSystem(response.getFs())
                .setFriendState(RelationType.FOLLOWED.getCode())
                .setRemind(1)
                .build();
        } else {
            // An existing session keeps the localId and id of its first message. Only the latest
            // content, sender, type, time and remind flag are replaced.
            session.setContent(response.getDescription());
            session.setUserFromId(response.getFromId());
            session.setType(response.getChatType());
            session.setCreateTime(response.getTime());
            // The unread count is taken from the server as-is, replacing the stored count rather
            // than adding to it.
            session.setUnreadCount(response.getUnread());
            session.setFromSystem(response.getFs());
            session.setRemind(1);
        }
        realm.b(session);
    }
    // story messages share one session with this reserved otherUserId
    private static void saveSessionDetail(Realm realm, UnReadMessage data, boolean updateSession) {
        // -Integer.MAX_VALUE + 4 = -2147483643, one above the alert/unread session.
        RealmSessionDetail session = realm.where(RealmSessionDetail.class).equalTo("otherUserId", (-Integer.MAX_VALUE + 4)).findFirst();
        RealmUser realmUser = findOrCreateUser(realm, data.getFromUserId(), data.getAvatarUri(), data.getFromUserNickName());
        if (session == null) {
            session = new RealmSessionDetail.Builder()
                .setLocalId(data.getLocalId())
                .setOtherUserId((-Integer.MAX_VALUE + 4))
                .setId(System.currentTimeMillis() + "" + data.getFromUserId())
                .setUserFromId(data.getFromUserId())
                .setType(data.getChatType())
                .setCreateTime(data.getCreateTime())
                .setContent(data.getContentMessage())
                .setUser(realmUser)
                .setUnreadCount(0)
                .setFromSystem(data.getFromSystem())
                .setRemind(1)
                .setFriendState(RelationType.FOLLOWED.getCode())
                .build();
        } else if (updateSession) {
            session.setContent(data.getContentMessage());
            session.setCreateTime(data.getCreateTime());
            session.setUnreadCount(0);
            session.setUser(realmUser);
        }
        realm.b(session);
    }
    private static void saveMessageSession(Realm realm, UnReadMessage message, boolean updateSession) {
        User user = KratosApplication.getUser();
        RealmSessionDetail session = realm.where(RealmSessionDetail.class).equalTo("otherUserId", (-Integer.MAX_VALUE + 3)).findFirst();
        RealmUser realmUser = upsertMessageUser(realm, message);
        if (session == null) {
            session = new RealmSessionDetail.Builder()
                .setLocalId(message.getLocalId())
                .setOtherUserId((-Integer.MAX_VALUE + 3))
                .setId(message.getLocalId())
                .setUserFromId(message.getFromUserId())
                .setUserToId(user.getUserId())
                .setType(message.getChatType())
                .setCreateTime(message.getCreateTime())
                .setContent(message.getDescription())
                .setUser(realmUser)
                .setUnreadCount(message.getUnread())
                .setFromSystem(message.getFromSystem())
                .setFriendState(RelationType.FOLLOWED.getCode())
                .setRemind(1)
                .build();
        } else if (updateSession) {
            session.setContent(message.getDescription());
            session.setUserFromId(message.getFromUserId());
            session.setType(message.getChatType());
            session.setCreateTime(message.getCreateTime());
            session.setUnreadCount(message.getUnread());
            session.setFromSystem(message.getFromSystem());
            session.setRemind(1);
        }
        realm.b(session);
    }
    /**
     * An existing user row is returned unchanged. Unlike the upsert helpers, this does not refresh
     * the nickname or avatar.
     */
    private static RealmUser findOrCreateUser(Realm realm, int userId, String avatar, String nickName) {
        RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", userId).findFirst();
        if (realmUser == null) {
            realmUser = new RealmUser.Builder()
                .setUserId(userId)
                .setAvatar(avatar)
                .setNickName(nickName)
                .build();
            realm.b(realmUser);
        }
        return realmUser;
    }
    /**
     * An existing row has its nickname and avatar overwritten with the response's values, even if
     * those are null.
     */
    private static RealmUser upsertAlertUser(Realm realm, LiveAlertResponse response) {
        RealmUser realmUser = realm.where(RealmUser.class).equalTo("userId", response.getFromId()).findFirst();
        if (realmUser == null) {
            realmUser = new RealmUser.Builder()
                .setUserId(response.getFromId())
                .setAvatar(response.getAvatar())
                .setNickName(response.getNickName())
                .build();
        } else {
            realmUser.setNickName(response.getNickName());
            realmUser.setAvatar(response.getAvatar());
        }
        realm.b(realmUser);
        return realmUser;
    }
    private static RealmUser upsertMessageUser(Realm realm, UnReadMessage message) {
        RealmUser user;
        user = realm.where(RealmUser.class).equalTo("userId", message.getFromUserId()).findFirst();
        if (user == null) {
            user = new RealmUser.Builder()
                .setUserId(message.getFromUserId())
                .setAvatar(message.getAvatarUri())
                .setNickName(message.getFromUserNickName())
                .build();
        } else {
            user.setNickName(message.getFromUserNickName());
            user.setAvatar(message.getAvatarUri());
        }
        realm.b(user);
        return user;
    }
    /**
     * Heartbeat. retryCount holds the byte count at the last beat and lastHeartbeatTime holds its
     * time, and this method is synchronized so the two stay paired. With no listener, both are
     * left untouched and a plain request is sent.
     */
    final synchronized void sendPalpitate() throws IOException {
        PalpitateRequest request;
        if (listener != null) {
            int mByte = listener.getCapacity();
            long mTime = System.currentTimeMillis();
            // On the very first beat (both still 0), or when retryCount is -1, there is no earlier
            // sample to compare against, so no bandwidth is reported.
            if ((lastHeartbeatTime == 0 && retryCount == 0) || retryCount == -1) {
                // The first argument is 1 only when roomId is non-empty. The last is the inRoom
                // flag.
                request = new PalpitateRequest(TextUtils.isEmpty(roomId) ? 0 : 1, inRoom ? 1 : 0);
            } else if (mTime - lastHeartbeatTime > 0) {
                // bytes per second since the last heartbeat, reported in bits
                int bandwidth = (int) ((mByte - retryCount) / ((mTime - lastHeartbeatTime) / 1000.0f)) * 8;
                // The result goes negative if the byte counter went backwards, or if multiplying
                // by 8 overflows int (above about 268 million bytes per second). Both cases are
                // reported as 0.
                if (bandwidth < 0)
                    bandwidth = 0;
                LogUtil2.debug("发送带宽dx=" + bandwidth + " mByte=" + mByte + " mLastByte=" + retryCount + " mTime=" + mTime + " mLastTime=" + lastHeartbeatTime);
                request = new PalpitateByteRequest(TextUtils.isEmpty(roomId) ? 0 : 1, bandwidth, inRoom ? 1 : 0);
            } else {
                // An elapsed time of zero or less (two beats in the same millisecond, or the clock
                // moved back) sends a plain request rather than dividing by zero.
                request = new PalpitateRequest(TextUtils.isEmpty(roomId) ? 0 : 1, inRoom ? 1 : 0);
            }
            // The sample is stored on every beat that has a listener, so the next rate covers only
            // the interval since this beat.
            retryCount = mByte;
            lastHeartbeatTime = mTime;
        } else {
            request = new PalpitateRequest(TextUtils.isEmpty(roomId) ? 0 : 1, inRoom ? 1 : 0);
        }
        LogUtil2.debug("PalpitateRequest content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    private Gson gson = JsonUtil.getGson();
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // resend a body that failed to go out
            if (msg.what == MESSAGE_TYPE_END) {
                // There is no retry limit. A body that keeps failing is queued again every 200 ms
                // for as long as sending fails.
                sendBody((RequestBody) msg.obj);
            }
        }
    };
    /**
     * Clears the flags that stop() and forced logout set, before starting the connection.
     */
    public synchronized void connect() {
        closing = false;
        forceOffline = false;
        startConnection();
    }
    /**
     * Each call gets its own single-thread executor, so two consecutive sends have no guaranteed
     * order on the wire. When webSocket is null, the body is dropped with only a log line and is
     * not retried.
     */
    private void sendBody(RequestBody requestBody) {
        ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
        LogUtil2.info("requestBody =" + requestBody.toString());
        if (webSocket != null) {
            try {
                singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // webSocket is read again when the task runs. If a close nulled it in
                            // the meantime, the exception path below schedules a resend.
                            webSocket.sendMessage(requestBody);
                        } catch (AssertionError | Exception e) {
                            e.printStackTrace();
                            // The retry goes through the handler's Looper thread, which calls
                            // sendBody again and hands the body to a fresh executor.
                            Message message = new Message();
                            message.obj = requestBody;
                            message.what = MESSAGE_TYPE_END;
                            handler.sendMessageDelayed(message, 200);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtil2.debug("webSocket == null");
        }
    }
    private boolean connected = false;
    /**
     * connected is set before the thread starts, so a repeated call does nothing. It is cleared
     * only when Thread.start throws, so once a thread has been started, later connect() calls
     * start no new one.
     */
    final void startConnection() {
        if (connected)
            return;
        connected = true;
        startThread();
    }
    private void startThread() {
        synchronized (this) {
            try {
                new Thread(this).start();
            } catch (Exception e) {
                connected = false;
            }
            return;
        }
    }
    /**
     * Differs from closeConnection only in setting closing first, so the close is treated as
     * deliberate.
     */
    public void stop() {
        this.closing = true;
        closeWebSocket();
        this.resetCheck();
        this.cancelHeartbeat();
        this.cancelTimeoutCheck();
    }
    public void closeConnection() {
        closeWebSocket();
        this.resetCheck();
        this.cancelHeartbeat();
        this.cancelTimeoutCheck();
    }
    /**
     * 主动断开连接
     */
    private void closeWebSocket() {
        if (webSocket != null)
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Checked again because another close thread may already have nulled the
                        // field.
                        if (webSocket != null) {
                            webSocket.close(0, "close");
                            webSocket = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
    }
    public void sendChat(String text) {
        LiveChatRequest request = new LiveChatRequest(text, roomId);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendSwitchRequest(boolean mute, String userId, int isManager) {
        SwitchRequest request = new SwitchRequest(mute ? 1 : 0, userId, isManager);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendBankerBull(String userId, int mul) {
        BankerRequest request = new BankerRequest(userId, mul);
        LogUtil2.debug("bankerBull content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendAddRaise(String userId, int mul) {
        AddRaiseRequest request = new AddRaiseRequest(userId, mul);
        LogUtil2.debug("addRaise content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendPushAtPub(int page, int isBand) {
        PushAtPubMessageRequest message = new PushAtPubMessageRequest(page, isBand);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(message)));
    }
    public void sendBankerUp(int mul) {
        HundredBullBankerUpRequest request = new HundredBullBankerUpRequest(mul);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendBankerDown(int mul) {
        HundredBullBankerDownRequest request = new HundredBullBankerDownRequest(mul);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendStartDealPoker(int mul, int mul2) {
        HundredBullStartDealPokerRequest request = new HundredBullStartDealPokerRequest(mul, mul2);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendAtPubMessage(String text, int page, Integer[] mulArr) {
        AtpubMsgRequest request = new AtpubMsgRequest(text, page, mulArr);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendGetFriends(int page, int count, String accid) {
        GetFriendsRequest request = new GetFriendsRequest(page, count, accid);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendMessage(MessageRequest request) {
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendSeat(MessageType message) {
        SeatRequest seatRequest = new SeatRequest(message.getContent(), roomId);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(seatRequest)));
    }
    /**
     * When is is false, null is passed instead of 0. The request is built twice: once for the log,
     * once for the send.
     */
    public void sendLike(int page, boolean is) {
        LogUtil2.debug("like content:" + gson.toJson(new LikeRequest(roomId, page, is ? 1 : null)));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new LikeRequest(roomId, page, is ? 1 : null))));
    }
    public void sendLikeCount(int page) {
        LogUtil2.debug("pushLikeNum content:" + gson.toJson(new NewLikeRequest(roomId, page)));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(new NewLikeRequest(roomId, page))));
    }
    public void sendDiceBetting(String mul) {
        DiceBettingRequest request = new DiceBettingRequest(mul);
        LogUtil2.debug("betting content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendDiceUnBetting(String mul) {
        DiceUnBettingRequest request = new DiceUnBettingRequest(mul);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendCommentLevelSetting(int mul, String type) {
        LiveCommentLevelSettingRequest request = new LiveCommentLevelSettingRequest(mul, type);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendViewerListRequest(String fromId, int status, int pubId) {
        LiveViewerListRequest request = new LiveViewerListRequest(fromId, status, pubId);
        // This logs the request's toString, not the JSON that is actually sent.
        LogUtil2.debug("getViewerList content:" + request);
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendDiceBet(DiceBetRequest mul) {
        DiceBetRequest request = mul;
        LogUtil2.debug("bet content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
    public void sendBlackJackBet(BlackJackBetRequest mul) {
        BlackJackBetRequest request = mul;
        LogUtil2.debug("betBlackJack content:" + gson.toJson(request));
        sendBody(RequestBody.create(WebSocket.TEXT, gson.toJson(request)));
    }
}
