package com.seldaren.kratos.data.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.stream.JsonToken;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.SocketStateListener;
import com.seldaren.kratos.data.api.socket.parser.SocketResponseParser;
import com.seldaren.kratos.data.api.socket.response.LiveStoryAttitudeResponse;
import com.seldaren.kratos.data.api.socket.response.ResponseResult;
import com.seldaren.kratos.data.api.socket.response.SocketBaseResponse;
import com.seldaren.kratos.util.JsonUtil;
import com.seldaren.kratos.util.LogUtil2;
import com.seldaren.kratos.view.contract.CapacityView;
import com.seldaren.kratos.view.customview.customDialog.AppDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

/**
 * socket管理器
 */
public class SocketManager implements Runnable {

    private static final long HEARTBEAT_TIMEOUT = 20000L;

    private static final long CONNECT_DELAY = 5000L;

    private static final long RECONNECT_DELAY = 5000L;

    private static final long SEND_DELAY = 200L;

    private static final int CODE_NOTIFY = 1000;

    private static final int CODE_RESERVED = 1001;
    private static final int CODE_ACK = 1002;

    private static final int MESSAGE_TYPE_END = 1003;
    private static final int MSG_CLOSE = 1004;
    private static AppDialog loadingDialog;
    public static boolean isAppActive = false;
    private static boolean started = false;
    public CapacityView capacityView;
    private final List<SocketStateListener> listeners = new ArrayList<>();
    private boolean connected = false;
    /**
     * Volatile so other threads see changes without locking.
     */
    private volatile boolean closing = false;

    private volatile boolean forceOffline = false;

    private String roomId;

    private boolean inRoom;

    private int socketKey;

    private long lastSendTime;

    private long lastReceiveTime;

    private SocketState socketState = SocketState.CLOSE;

    int reconnectAttempts = 0;
    /**
     * The handler is tied to the looper of the thread that builds this manager.
     */
    Handler handler = new Handler(Looper.myLooper()) {
    };
    
    // Json序列化
    com.google.gson.s<ResponseResult> messageAdapter = new com.google.gson.s() {

        @Override
        public void a(com.google.gson.stream.c out, Object value) throws IOException {

            // Raw overrides only cast and forward to the typed overloads below.
            a(out, (ResponseResult) value);
        }

        @Override
        public Object b(com.google.gson.stream.a in) throws IOException {

            return a(in);
        }

        public void a(com.google.gson.stream.c out, ResponseResult value) throws IOException {

            LogUtil2.log("write");
            String data = gson.b(value.Json());
            out.b(data);

        }

        // Every key of the top-level object is copied into data, so unknown fields still reach the
        // parser or the raw fallback.
        public ResponseResult a(com.google.gson.stream.a in) throws IOException {

            String type = null;
            ResponseResult result = null;
            SocketBaseResponse baseResponse = new SocketBaseResponse();
            com.google.gson.m data = new com.google.gson.m();

            while (in.e()) {
                JsonToken token = in.f();
                switch (token) {

                    case BEGIN_OBJECT:
                        in.c();

                        while (in.e()) {
                            String key = in.g();
                            com.google.gson.k value = com.google.gson.internal.a.n.X.b(in);
                            data.a(key, value);
                            // The "t" field picks the parser. Without it the result carries only
                            // the base response and the re-serialized raw JSON.
                            if (key.equals("t")) {
                                type = value.d();
                                baseResponse.setType(type);
                            } else if (key.equals("code")) {
                                baseResponse.setCode(value.j());
                            }
                        }
                        in.d();
                        break;

                    case END_DOCUMENT:
                        in.close();

                        LogUtil2.log("response:" + data.toString());

                        if (!TextUtils.isEmpty(type)) {

                            SocketBaseResponse re = SocketResponseParser.getInstance().parse(type, baseResponse,
                                    data, gson);

                            // A typed response from the parser is returned with an empty raw
                            // string. When the parser returns null, the base response and the raw
                            // JSON are used instead.
                            if (re != null) {


                                    result = new ResponseResult(re,"");


                            } else {
                                result = new ResponseResult(baseResponse,
                                        gson.a(data));
                            }
                        } else {
                            result = new ResponseResult(baseResponse,
                                    gson.a(data));
                        }

                        return result;


                    // A stray name outside the object is read and dropped so the loop can move on.
                    case NAME:
                        in.g();
                        break;

                    // Closing tokens are consumed here so they cannot stall the loop.
                    case END_OBJECT:
                        in.d();
                        break;
                    case END_ARRAY:
                        in.b();
                        break;
                    default:
                        break;

                }
            }
            // This repeats the END_DOCUMENT branch for input that ends without that token. Both
            // blocks must build the same result.
            LogUtil2.log("response:" + data.toString());
            in.close();
            if (!TextUtils.isEmpty(type)) {

                SocketBaseResponse re = SocketResponseParser.getInstance().parse(type, baseResponse, data,
                        gson);

                if (re != null) {

                    result = new ResponseResult(re,"");

                } else {
                    result = new ResponseResult(baseResponse, gson.a(data));
                }
            } else {
                result = new ResponseResult(baseResponse, gson.a(data));
            }


            return result;

        }
    };
    okhttp3.a.a webSocket;

    private com.google.gson.e gson = JsonUtil.getGson();

    /**
     * Private so the only instance comes from getInstance.
     */
    private SocketManager() {

    }

    public static synchronized SocketManager getInstance() {

        return SingletonHolder.INSTANCE;
    }

    public static void saveLiveStoryAttitude(LiveStoryAttitudeResponse liveStoryAttitudeResponse) {
        Realm realm = Realm.w();
        realm.h();
        saveStoryAttitudeMessage(realm, liveStoryAttitudeResponse);
        RealmUser user = findOrCreateUser(realm, liveStoryAttitudeResponse.getFromId(), liveStoryAttitudeResponse.getAvatar(), liveStoryAttitudeResponse.getFromNick());
        // Both this lookup and the builder below use -2147483643 as otherUserId, so one session is
        // reused for every attitude message; the two literals must stay equal or each save adds a
        // new session.
        RealmSessionDetail sessionUserChat = (RealmSessionDetail) realm.b(RealmSessionDetail.class).a("otherUserId", Integer.valueOf(-2147483643)).i();
        if (sessionUserChat == null) {
            // A new session starts with one unread message and remind set to 1. Its id joins the
            // current millis and fromId as text, e.g. millis 1000 and fromId 42 give "100042".
            sessionUserChat = new RealmSessionDetail.Builder()
                    .setLocalId(liveStoryAttitudeResponse.getLocalId()).setOtherUserId(-2147483643)
                    .setId(System.currentTimeMillis() + "" + liveStoryAttitudeResponse.getFromId())
                    .setUserFromId(liveStoryAttitudeResponse.getFromId()).setType(liveStoryAttitudeResponse.getChatType())
                    .setCreateTime(liveStoryAttitudeResponse.getCreateTime()).setContent(liveStoryAttitudeResponse.getContent())
                    .setUser(user).setUnreadCount(1).setFromSystem(liveStoryAttitudeResponse.getFromSystem()).setRemind(1).setFriendState(RelationType.FOLLOWED.getCode()).build();
        } else {
            // An existing session gets only content, time and user refreshed. The unread count is
            // set back to 1 rather than increased.
            sessionUserChat.setContent(liveStoryAttitudeResponse.getContent());
            sessionUserChat.setCreateTime(liveStoryAttitudeResponse.getCreateTime());
            sessionUserChat.setUnreadCount(1);
            sessionUserChat.setUser(user);
        }
        realm.b(sessionUserChat);
        realm.i();
        realm.close();
    }

}
