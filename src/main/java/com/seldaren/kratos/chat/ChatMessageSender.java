/*
 * Sends chat messages of several kinds to one user or a group. Each entry point writes or updates
 * a Realm message record and its session row. Then, only if the network is up and the socket is
 * open, it pushes a MessageRequest through DataClient. Most steps run on ThreadUtils' pool or the
 * RxJava io scheduler, and each opens and closes its own default Realm instance. Photos and audio
 * go resize (photos only), upload token, file upload, storing the returned string as content, then
 * the socket send, with the stored send state updated along the way. A static millisecond counter
 * shared by both photo builders keeps batch ids distinct.
 */
package com.seldaren.kratos.chat;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.UploadCallback;
import com.seldaren.kratos.data.api.UploadError;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.data.api.request.realm.RealmLocalPhotoData;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.Group;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.Message;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.socket.SocketState;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.MessageRequest;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.NetworkUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.util.cache.AppSettings;
import com.seldaren.kratos.view.toast.ToastHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;
import rx.Observable;

/**
 * All members are static. The only state the class keeps is lastPhotoMillis; everything else comes
 * in as arguments or is read from and written to the default Realm.
 */
public class ChatMessageSender {

    /**
     * Resend entry for an already stored Message, routed by its stored type code. TEXT, EMOJI,
     * CUSTOM_EMOJI, GIFT and SHARE_LIVE_ROOM all take the plain socket path with their content
     * unchanged. PHOTO and AUDIO take their upload-aware paths. Any other type, LIVE_THEME for
     * example, matches no case, so the call does nothing.
     */
    public static void sendMessage(Message message) {
        // valueOfFromCode maps the integer type stored on the message back to a ChatType, and the
        // switch then chooses the path.
        ChatType chatType = ChatType.valueOfFromCode(message.getType());

        switch (chatType) {
            case TEXT:
                sendTypedMessage(message, ChatType.TEXT);
                break;
            case PHOTO:
                sendPhotoMessage(message);
                break;
            case AUDIO:
                sendAudioMessage(message);
                break;
            case EMOJI:
                sendTypedMessage(message, ChatType.EMOJI);
                break;
            case CUSTOM_EMOJI:
                sendTypedMessage(message, ChatType.CUSTOM_EMOJI);
                break;
            case GIFT:
                sendTypedMessage(message, ChatType.GIFT);
                break;
            case SHARE_LIVE_ROOM:
                sendTypedMessage(message, ChatType.SHARE_LIVE_ROOM);
                break;
        }
    }

    /**
     * Only queues sendMessageRequest on the pool and returns at once. The Realm writes and the
     * socket send therefore never run on the caller's thread, and the caller gets no result or
     * error back.
     */
    public static void sendTypedMessage(Message message, ChatType chatType) {
        ThreadUtils.execute(() -> sendMessageRequest(message, chatType));
    }

    /**
     * Any exception is printed and swallowed, so a failure leaves whatever send state was last
     * written. gid 0 means a private chat, and the state is looked up by id; otherwise it is
     * looked up by gid. When offline, the state is set to FAIL and only the toast is
     * shown; nothing is sent.
     */
    private static void sendMessageRequest(Message message, ChatType chatType) {
        try {
            boolean connected = isConnected();

            if (message.getGid() == 0) {
                if (connected) {
                    //send through socket
                    updateSendStateById(message, SendState.SENDING);

                    // The private request carries userToId and no gid. The group request below
                    // carries gid and no userToId. Both reuse the stored localId rather than
                    // making a new one, so a resend keeps the record's local identity.
                    MessageRequest request = new MessageRequest.Builder()
                            .setContent(message.getContent())
                            .setUserToId(message.getUserToId())
                            .setSendState(SendState.SENDING)
                            .setType(chatType)
                            .setLocalId(message.getLocalId())
                            .build();
                    // Nothing after SENDING is written by this class for this path; the call
                    // returns as soon as the request is handed to DataClient.
                    DataClient.sendMessage(request);

                } else {
                    //discard
                    updateSendStateById(message, SendState.FAIL);
                    showNetworkError();
                }

            } else {
                if (connected) {
                    //send through socket
                    updateSendStateByGid(message, SendState.SENDING);
                    // Group resend: the state write above matches on gid and id, and the request
                    // names the group instead of a user.
                    MessageRequest request = new MessageRequest.Builder()
                            .setContent(message.getContent())
                            .setSendState(SendState.SENDING)
                            .setType(chatType)
                            .setLocalId(message.getLocalId())
                            .setGid(message.getGid())
                            .build();

                    DataClient.sendMessage(request);
                } else {
                    updateSendStateByGid(message, SendState.FAIL);
                    showNetworkError();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both checks must pass: the device reports a network, and the DataClient socket is OPEN. A
     * working network with a socket in any other state counts as offline, so callers mark FAIL or
     * UPLOAD_FAIL and show the toast. Nothing is queued for later.
     */
    private static boolean isConnected() {
        return NetworkUtil.isNetworkAvailable(KratosApplication.getAppContext()) && DataClient.getSocketState() == SocketState.OPEN;
    }

    /**
     * Opens its own Realm on the calling thread, so callers run it off the main thread: the pool,
     * an io thread or the upload steps. copyToRealmOrUpdate inserts the row or overwrites the one
     * with the same primary key, and the instance is closed before returning.
     */
    private static void updateSendStateById(Message message, SendState sendState) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                "id", message.getId())
                .findFirst();

        // A message held only in memory has no stored row. Falling back to its own Realm form
        // means the call creates the row with the new state instead of failing on a null
        // setSendState.
        if (realmMessage == null) {
            realmMessage = message.getRealmData();
        }
        realmMessage.setSendState(sendState.getCode());
        mRealm.copyToRealmOrUpdate(realmMessage);
        mRealm.commitTransaction();
        mRealm.close();
    }

    /**
     * Same as updateSendStateById, but the record is matched on the message's gid and id fields.
     */
    private static void updateSendStateByGid(Message message, SendState sendState) {
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();
        // Both gid and id must match. A row with the same id under another gid is not touched, and
        // with no match a new row is written from the message.
        RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                "gid", message.getGid())
                .equalTo("id", message.getId())
                .findFirst();

        if (realmMessage == null) {
            realmMessage = message.getRealmData();
        }
        realmMessage.setSendState(sendState.getCode());
        mRealm.copyToRealmOrUpdate(realmMessage);
        mRealm.commitTransaction();
        mRealm.close();
    }
    //联系人聊天文字发送
    public static void sendUserText(String text, User me, User you, RelationType otherUserType, ChatType chatType, int fromSystem, long time) {
        ThreadUtils.execute(() -> sendUserTextRequest(text, me, chatType, you, time, fromSystem, otherUserType));
    }

    /**
     * One transaction covers the message row, the session row, the session sync and the relation
     * check, and it commits before the socket call. The request's state is fixed once from the
     * connectivity check at the start: SENDING when connected, FAIL when not.
     */
    private static void sendUserTextRequest(String text, User me, ChatType chatType, User you, long time, int fromSystem, RelationType otherUserType) {
        try {
            boolean connected = isConnected();


            Realm mRealm = Realm.getDefaultInstance();

            // localId is the clock in milliseconds followed by my user id as decimal text. For
            // example, clock 1000 and user 42 give "100042".
            MessageRequest request = new MessageRequest.Builder()
                    .setContent(text)
                    .setUserToId(me.getUserId())
                    .setSendState(connected ? SendState.SENDING : SendState.FAIL)
                    .setType(chatType)
                    .setLocalId("" + System.currentTimeMillis() + me.getUserId())
                    .build();

            RealmMessage realmMessage = request.getRealmMessage(
                    you.getUserId(),
                    time);


            mRealm.beginTransaction();
            // The stored id joins the current clock and the record's create time as text. For
            // example, clock 2000 and create time 1999 give "20001999", which differs from the
            // localId built above.
            realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
            realmMessage.setFromSystem(fromSystem);
            realmMessage.setUserFromId(you.getUserId());

            // The stored code is 0 when the private-message setting is on and 60 otherwise. Every
            // path in this class that sets a code uses this same rule.
            if (AppSettings.getInstance(KratosApplication.getAppContext()).isPrivateMessage()) {
                realmMessage.setCode(0);
            } else {
                realmMessage.setCode(60);
            }
            // The session lookup must run inside the open transaction, because an existing session
            // is a managed object and is edited in place. Its friend state is copied onto the
            // message before the message is stored.
            RealmSessionDetail chatSession = findOrCreateUserSession(mRealm, realmMessage, otherUserType, me, you, fromSystem, true);
            realmMessage.setFriendState(chatSession.getFriendState());
            // The relation check receives the managed copy that copyToRealmOrUpdate returns, not
            // the unmanaged object built from the request.
            RealmMessage finalRealmMessage = mRealm.copyToRealmOrUpdate(realmMessage);
            mRealm.copyToRealmOrUpdate(chatSession);
            // syncSessionDetail and checkSessionRelation get the open instance while the
            // transaction is still running, so anything they write commits together with the
            // message.
            SessionManager.syncSessionDetail(mRealm);
            SessionManager.checkSessionRelation(otherUserType, mRealm, me, finalRealmMessage, me.getUserId(), true);

            mRealm.commitTransaction();
            mRealm.close();

            // When offline the request is dropped: nothing is queued, and only the toast is shown.
            if (connected) {
                //send request
                DataClient.sendMessage(request);
            } else {
                //discard
                showNetworkError();
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed; the pool task ends and the caller is never
            // told.
            e.printStackTrace();
        }
    }


    //群发送文字聊天
    public static void sendGroupText(String text, User me, ChatType chatType, long time, Group group) {
        ThreadUtils.execute(() -> sendGroupTextRequest(text, chatType, me, group, time));
    }

    /**
     * Writes only the message row and the group session row. No friend state, code, session sync
     * or relation check is applied, unlike the one-to-one path.
     */
    static void sendGroupTextRequest(String text, ChatType chatType, User me, Group group, long time) {
        try {
            boolean connected = isConnected();

            Realm mRealm = Realm.getDefaultInstance();


            MessageRequest request = new MessageRequest.Builder()
                    .setContent(text)
                    .setSendState(connected ? SendState.SENDING : SendState.FAIL)
                    .setType(chatType)
                    .setLocalId("" + System.currentTimeMillis() + me.getUserId())
                    .setGid(group.getId())
                    .build();
            // Here getRealmMessage receives my own id, where the one-to-one text path passes the
            // other user's id.
            RealmMessage realmMessage = request.getRealmMessage(me.getUserId(), time);
            mRealm.beginTransaction();
            realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
            // fromSystem 2 is the value used by every group record and every newly built group
            // session in this class.
            realmMessage.setFromSystem(2);
            realmMessage.setUserFromId(me.getUserId());
            realmMessage.setGid(group.getId());

            RealmSessionDetail chatSession = findOrCreateGroupSession(mRealm, realmMessage, me, group);
            mRealm.copyToRealmOrUpdate(realmMessage);
            mRealm.copyToRealmOrUpdate(chatSession);

            mRealm.commitTransaction();
            mRealm.close();

            //send request
            if (connected) {
                DataClient.sendMessage(request);
            } else {
                //discard
                showNetworkError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //send Emoji
    public static void sendUserEmoji(User me, User you, RelationType otherUserType, ChatType chatType, EmojiEntity entity, int fromSystem, long time) {
        ThreadUtils.execute(() -> sendUserEmojiRequest(entity, me, chatType, you, time, fromSystem, otherUserType));
    }

    /**
     * Follows the same steps as sendUserTextRequest, plus the face package id and a fixed 120 by
     * 120 size on the request. Here the code is set after the session lookup; both still come
     * before the copy, so the stored row holds both.
     */
    static void sendUserEmojiRequest(EmojiEntity entity, User me, ChatType chatType, User you, long time, int fromSystem, RelationType otherUserType) {
        try {
            boolean connected = isConnected();

            Realm mRealm = Realm.getDefaultInstance();

            MessageRequest request = new MessageRequest.Builder()
                    .setContent(entity.getName())
                    .setUserToId(me.getUserId())
                    .setSendState(connected ? SendState.SENDING : SendState.FAIL)
                    .setType(chatType)
                    .setLocalId("" + System.currentTimeMillis() + me.getUserId())
                    .setFacePackageId(entity.getFacePackageId())
                    .setImageHeight(120)
                    .setImageWidth(120)
                    .build();

            RealmMessage realmMessage = request.getRealmMessage(
                    you.getUserId(),
                    time);
            mRealm.beginTransaction();
            realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
            realmMessage.setFromSystem(fromSystem);
            realmMessage.setUserFromId(you.getUserId());
            // The entity's getBigApng value becomes the record's local image path, so the stored
            // message points at a local image without any upload.
            realmMessage.setLocalImagePath(entity.getBigApng());

            RealmSessionDetail chatSession = findOrCreateUserSession(mRealm, realmMessage, otherUserType, me, you, fromSystem, true);
            realmMessage.setFriendState(chatSession.getFriendState());

            if (AppSettings.getInstance(KratosApplication.getAppContext()).isPrivateMessage()) {
                realmMessage.setCode(0);
            } else {
                realmMessage.setCode(60);
            }
            RealmMessage finalRealmMessage = mRealm.copyToRealmOrUpdate(realmMessage);
            mRealm.copyToRealmOrUpdate(chatSession);
            SessionManager.syncSessionDetail(mRealm);
            SessionManager.checkSessionRelation(otherUserType, mRealm, me, finalRealmMessage, me.getUserId(), true);

            mRealm.commitTransaction();
            mRealm.close();

            //send request
            if (connected) {
                DataClient.sendMessage(request);
            } else {
                //discard
                showNetworkError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //group send emoji
    public static void sendGroupEmoji(User me, ChatType chatType, EmojiEntity entity, long time, Group group) {
        ThreadUtils.execute(() -> sendGroupEmojiRequest(entity, chatType, me, group, time));
    }
    /**
     * Group emoji copies the session before the message. Inside one transaction this order does
     * not change what commits. Unlike sendGroupTextRequest, it also copies the session's friend
     * state onto the message.
     */
    static void sendGroupEmojiRequest(EmojiEntity entity, ChatType chatType, User me, Group group, long time) {
        try {
            boolean connected = isConnected();

            Realm mRealm = Realm.getDefaultInstance();


            MessageRequest request = new MessageRequest.Builder()
                    .setContent(entity.getName())
                    .setSendState(connected ? SendState.SENDING : SendState.FAIL)
                    .setType(chatType)
                    .setLocalId("" + System.currentTimeMillis() + me.getUserId())
                    .setFacePackageId(entity.getFacePackageId())
                    .setImageHeight(120)
                    .setImageWidth(120)
                    .setGid(group.getId())
                    .build();
            RealmMessage realmMessage = request.getRealmMessage(me.getUserId(), time);
            mRealm.beginTransaction();
            realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
            realmMessage.setFromSystem(2);
            realmMessage.setUserFromId(me.getUserId());
            realmMessage.setLocalImagePath(entity.getBigApng());
            realmMessage.setGid(group.getId());

            RealmSessionDetail chatSession = findOrCreateGroupSession(mRealm, realmMessage, me, group);
            realmMessage.setFriendState(chatSession.getFriendState());
            mRealm.copyToRealmOrUpdate(chatSession);
            mRealm.copyToRealmOrUpdate(realmMessage);


            mRealm.commitTransaction();
            mRealm.close();

            //send request
            if (connected) {
                DataClient.sendMessage(request);
            } else {
                //discard
                showNetworkError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //sendGroupRoomShare
    public static void sendGroupLiveRoomShare(Group group, String roomId, User me, String avatar, String name, String liveTitle, long time) {
        // A null or empty live title drops the share entirely: no record, no request and no toast.
        if (!TextUtils.isEmpty(liveTitle)) {
            ThreadUtils.execute(() -> sendGroupLiveRoomShareRequest(roomId, liveTitle, group, avatar, name, me, time));
        }

    }
    /**
     * The request content is the room id. The title, avatar and name travel as separate request
     * fields, and the group session is found or created by the group's id.
     */
    private static void sendGroupLiveRoomShareRequest(String roomId, String liveTitle, Group group, String avatar, String name, User me, long time) {
        try {
            boolean connected = isConnected();

            Realm mRealm = Realm.getDefaultInstance();

            MessageRequest request = new MessageRequest.Builder()
                    .setContent(roomId)
                    .setSendState(connected ? SendState.SENDING : SendState.FAIL)
                    .setType(ChatType.SHARE_LIVE_ROOM)
                    .setLiveTitle(liveTitle)
                    .setGid(group.getId())
                    .setAvatar(avatar)
                    .setName(name)
                    .setLocalId("" + System.currentTimeMillis() + me.getUserId())
                    .build();
            RealmMessage realmMessage = request.getRealmMessage(me.getUserId(),time);
            mRealm.beginTransaction();
            realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
            realmMessage.setFromSystem(2);
            realmMessage.setUserFromId(me.getUserId());

            RealmSessionDetail chatSession = findOrCreateGroupSession(mRealm, realmMessage, me, group);
            realmMessage.setFriendState(chatSession.getFriendState());
            mRealm.copyToRealmOrUpdate(chatSession);
            mRealm.copyToRealmOrUpdate(realmMessage);


            mRealm.commitTransaction();
            mRealm.close();

            //send request
            if (connected) {
                DataClient.sendMessage(request);
            } else {
                //discard
                showNetworkError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //sendUserRoomShare
    public static void sendUserLiveRoomShare(String roomId, User aUser, User me, RelationType otherUserType, int fromSystem, String avatar, String name, String liveTitle, long time) {
        // Same gate as the group share: TextUtils.isEmpty treats null and "" alike, and either
        // means nothing is queued.
        if (!TextUtils.isEmpty(liveTitle)) {
            ThreadUtils.execute(() -> sendUserLiveRoomShareRequest(roomId, aUser, liveTitle, avatar, name, me, time, fromSystem, otherUserType));
        }
    }

    /**
     * Here aUser is the counterpart. The request goes to aUser, the localId ends in aUser's id,
     * the session is keyed on aUser's id and the relation check gets aUser. The record's sender
     * and getRealmMessage's first argument use me.
     */
    static void sendUserLiveRoomShareRequest(String roomId, User aUser, String liveTitle, String avatar, String name, User me, long time, int fromSystem, RelationType otherUserType) {
        try {
            boolean connected = isConnected();

            Realm mRealm = Realm.getDefaultInstance();

            MessageRequest request = new MessageRequest.Builder()
                    .setContent(roomId)
                    .setUserToId(aUser.getUserId())
                    .setSendState(connected ? SendState.SENDING : SendState.FAIL)
                    .setType(ChatType.SHARE_LIVE_ROOM)
                    .setLiveTitle(liveTitle)
                    .setAvatar(avatar)
                    .setName(name)
                    .setLocalId("" + System.currentTimeMillis() + aUser.getUserId())
                    .build();

            RealmMessage realmMessage = request.getRealmMessage(me.getUserId(),time);
            mRealm.beginTransaction();
            realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());
            realmMessage.setFromSystem(fromSystem);
            realmMessage.setUserFromId(me.getUserId());

            RealmSessionDetail chatSession = findOrCreateUserSession(mRealm, realmMessage, otherUserType, aUser, me, fromSystem, true);
            realmMessage.setFriendState(chatSession.getFriendState());
            RealmMessage finalRealmMessage = mRealm.copyToRealmOrUpdate(realmMessage);
            mRealm.copyToRealmOrUpdate(chatSession);
            SessionManager.syncSessionDetail(mRealm);
            SessionManager.checkSessionRelation(otherUserType, mRealm, aUser, finalRealmMessage, aUser.getUserId(), true);

            mRealm.commitTransaction();
            mRealm.close();

            //send request
            if (connected) {
                DataClient.sendMessage(request);
            } else {
                //discard
                showNetworkError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Finds the one-to-one session with the other user, or builds a new one
    private static RealmSessionDetail findOrCreateUserSession(Realm mRealm, RealmMessage realmMessage, RelationType otherUserType, User other, User me, int fromSystem, boolean isReply) {
        // The session is matched only on otherUserId equal to other's id, and the first match is
        // used. A found session is managed and is changed in place under the caller's transaction.
        // A new one is unmanaged and the caller must copy it.
        RealmSessionDetail detail = mRealm.where(RealmSessionDetail.class).equalTo(
                "otherUserId", other.getUserId())
                .findFirst();

        if (detail == null) {

            // The two builder branches set the same fields. Every caller in this class passes
            // isReply as true, so both branches store reply as true.
            if (otherUserType == RelationType.FOLLOWED || otherUserType == RelationType.STARFRIEND) {
                detail = new RealmSessionDetail.Builder().setLocalId(realmMessage.getLocalId())
                        .setOtherUserId(other.getUserId())
                        .setId("" + System.currentTimeMillis() + other.getUserId())
                        .setUserFromId(me.getUserId())
                        .setUserToId(other.getUserId())
                        .setType(realmMessage.getType())
                        .setCreateTime(System.currentTimeMillis())
                        .setContent(realmMessage.getContent())
                        .setFromSystem(fromSystem)
                        .setUser(other.getRealmData())
                        .setUnreadCount(0)
                        .setReaded(true)
                        .setFriendState(otherUserType.getCode())
                        .setReply(isReply)
                        .build();
            } else {
                detail = new RealmSessionDetail.Builder().setLocalId(realmMessage.getLocalId())
                        .setOtherUserId(other.getUserId())
                        .setId("" + System.currentTimeMillis() + other.getUserId())
                        .setUserFromId(me.getUserId())
                        .setUserToId(other.getUserId())
                        .setType(realmMessage.getType())
                        .setCreateTime(System.currentTimeMillis())
                        .setContent(realmMessage.getContent())
                        .setFromSystem(fromSystem)
                        .setReaded(true)
                        .setReply(!isReply ? detail.getReply() : isReply)
                        .setUser(other.getRealmData())
                        .setUnreadCount(0)
                        .setFriendState(otherUserType.getCode())
                        .build();
            }
        } else {
            // Each update resets unread to zero and marks the session read, since the newest entry
            // is my own outgoing message. Content and type are taken from that message.
            detail.setContent(realmMessage.getContent());
            detail.setUserFromId(me.getUserId());
            detail.setUserToId(other.getUserId());
            detail.setFriendState(otherUserType.getCode());
            // The session id is regenerated on every update from the clock and other's id. For
            // example, clock 3000 and user 7 give "30007".
            detail.setId("" + System.currentTimeMillis() + other.getUserId());
            detail.setCreateTime(System.currentTimeMillis());
            detail.setUnreadCount(0);
            detail.setReaded(true);
            detail.setType(realmMessage.getType());
            // With isReply false the current reply flag is kept; with isReply true it becomes
            // true. The flag can be raised here but never cleared.
            detail.setReply(!isReply ? detail.getReply() : isReply);
            detail.setFromSystem(fromSystem);
        }

        return detail;
    }
    //群聊会话
    private static RealmSessionDetail findOrCreateGroupSession(Realm mRealm, RealmMessage realmMessage, User me, Group group) {
        // Matched on gid. A new session stores the group id both as gid and as otherUserId and has
        // fromSystem 2. An update changes only the display fields, content, type, time and read
        // state, and keeps the first id and sender.
        RealmSessionDetail chatSession = mRealm.where(RealmSessionDetail.class).equalTo(
                "gid", group.getId())
                .findFirst();

        if (chatSession == null) {
            chatSession = new RealmSessionDetail.Builder().setOtherUserId(group.getId())
                    .setId("" + System.currentTimeMillis() + me.getUserId())
                    .setUserFromId(me.getUserId())
                    .setType(realmMessage.getType())
                    .setCreateTime(System.currentTimeMillis())
                    .setContent(realmMessage.getContent())
                    .setFromSystem(2)
                    .setUnreadCount(0)
                    .setGid(group.getId())
                    .setGroupFromNick(me.getNickName())
                    .setGroupAvatar(group.getAvatar())
                    .setUseAvatar(group.getUseAvatar())
                    .setGroupName(group.getName())
                    .setReaded(true)
                    .setGroupFromNick(me.getNickName())
                    .build();
        } else {
            chatSession.setGroupFromNick(me.getNickName());
            chatSession.setContent(realmMessage.getContent());
            chatSession.setCreateTime(System.currentTimeMillis());
            chatSession.setUnreadCount(0);
            chatSession.setGroupAvatar(group.getAvatar());
            chatSession.setUseAvatar(group.getUseAvatar());
            chatSession.setReaded(true);
            chatSession.setGroupName(group.getName());
            chatSession.setType(realmMessage.getType());
        }
        return chatSession;
    }

    /**
     * Resume point for a stored photo, chosen by how far it got. Non-empty content means the
     * upload already succeeded, so only the chat message is sent. An existing resize file means
     * only the upload remains. Any other case, including a recorded resize path whose file is
     * gone, resizes from the original again.
     */
    public static void sendPhotoMessage(Message message) {
        try {
            if (message.getGid() == 0) {//用户私聊
                if (!TextUtils.isEmpty(message.getContent())) {
                    ThreadUtils.execute(() -> sendUserPhotoMessage(message));
                } else if (!TextUtils.isEmpty(message.getLocalResizeImagePath())) {
                    // The recorded resize path is trusted only if the file is still on disk; if it
                    // is gone, the photo is resized again.
                    File file = new File(message.getLocalResizeImagePath());
                    if (file.exists()) {
                        ThreadUtils.execute(() -> uploadUserPhotoMessage(message));
                    } else {
                        ThreadUtils.execute(() -> resizeUserPhotoMessage(message));
                    }
                } else {
                    ThreadUtils.execute(() -> resizeUserPhotoMessage(message));
                }
            } else {
                if (!TextUtils.isEmpty(message.getContent())) {
                    ThreadUtils.execute(() -> sendGroupPhotoMessage(message));
                } else if (!TextUtils.isEmpty(message.getLocalResizeImagePath())) {
                    File file = new File(message.getLocalResizeImagePath());
                    if (file.exists()) {
                        ThreadUtils.execute(() -> uploadGroupPhotoMessage(message));
                    } else {
                        ThreadUtils.execute(() -> resizeGroupPhotoMessage(message));
                    }
                } else {
                    ThreadUtils.execute(() -> resizeGroupPhotoMessage(message));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Photo already uploaded: only the chat message is sent again
    static void sendUserPhotoMessage(Message message) {
        // The stored state is written first, so the record reads SENDING before the socket request
        // is built.
        updateSendStateById(message, SendState.SENDING);
        sendUserPhotoRequest(message.getContent(), message.getUserToId(), message);
    }

    // Resized file exists: upload it
    static void uploadUserPhotoMessage(Message message) {
        // UPLOADING is written by id before the token request, so any failure from here on moves
        // it to UPLOAD_FAIL through the id-based notifier.
        updateSendStateById(message, SendState.UPLOADING);
        uploadUserPhoto(message, message.getUserToId());
    }

    // No resized file yet: resize first
    static void resizeUserPhotoMessage(Message message) {
        updateSendStateById(message, SendState.RESIZING);
        prepareUserPhoto(message, message.getUserToId());
    }

    /**
     * Group counterparts of the three user steps. The state is written by gid and id, but the
     * upload that follows finds the record by localId and marks failures by localId.
     */
    static void sendGroupPhotoMessage(Message message) {
        updateSendStateByGid(message, SendState.SENDING);
        sendGroupPhotoRequestById(message.getContent(), message.getGid(), message);
    }

    static void uploadGroupPhotoMessage(Message message) {
        updateSendStateByGid(message, SendState.UPLOADING);
        uploadGroupPhotoById(message, message.getGid());
    }

    static void resizeGroupPhotoMessage(Message message) {
        updateSendStateByGid(message, SendState.RESIZING);
        resizeGroupPhotoById(message, message.getGid());
    }

    public static void sendUserPhotos(List<LocalPhotoData> imageList, final User me, final User other, final RelationType relationType, final int fromSystem, final long time) {
        // The work given to ThreadUtils.wrap runs through an Observable subscribed and observed on
        // the io scheduler. The built list goes to submitUserPhotoList, and an error goes to
        // logError.
        Observable.from(ThreadUtils.wrap(() -> buildUserPhotoMessages(imageList, me, other, time, fromSystem, relationType)))
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(messageList -> submitUserPhotoList(me, messageList),
                        ChatMessageSender::logError);
    }

    /**
     * A message enters the list only after its rows are copied, so the list matches what was
     * written. If one photo throws, the rest are skipped. The finally block still commits the
     * photos already added, and that partial list is returned and sent.
     */
    private static List buildUserPhotoMessages(List imageList, final User me, final User other, final long time, final int fromSystem, final RelationType otherUserType) throws Exception {
        final List messageList = new ArrayList();
        Realm mRealm = Realm.getDefaultInstance();

        try {
            mRealm.beginTransaction();
            //ImageList的类型是List<LocalPhotoData>
            com.annimon.stream.Stream.of(imageList).forEach(localPhotoData -> addUserPhotoMessage(me, other, time, fromSystem, mRealm, otherUserType, messageList, (LocalPhotoData) localPhotoData));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRealm != null && !mRealm.isClosed()) {
                if (mRealm.isInTransaction()) {
                    mRealm.commitTransaction();
                }
                mRealm.close();
            }
        }

        return messageList;
    }

    /**
     * localId and id are both a millisecond stamp followed by my user id; the stamp always moves
     * past the last one handed out, so each photo gets its own values. New photo messages start
     * as RESIZING.
     */
    static void addUserPhotoMessage(User me, User other, long time, int fromSystem, Realm mRealm, RelationType otherUserType, List messageList, LocalPhotoData localPhotoData) {
        // Every photo in a batch gets create time time + 1, so photos of one batch share a create
        // time and differ only by their stamped ids.
        long stamp = nextPhotoMillis();
        RealmMessage realmMessage = new RealmMessage.Builder().setUserToId(me.getUserId())
                .setUserFromId(other.getUserId())
                .setCreateTime(time + 1)
                .setType(ChatType.PHOTO)
                .setLocalId("" + stamp + me.getUserId())
                .setId("" + stamp + me.getUserId())
                .setLocalImagePath(localPhotoData.getLocalFilePath())
                .setImageWidth(localPhotoData.getWidth())
                .setImageHeight(localPhotoData.getHeight())
                .setLocalFileKey(localPhotoData.getLocalFileKey())
                .setLocalThumbImagePath(localPhotoData.getThumbFilePath())
                .setFromSystem(fromSystem)
                .setSendState(SendState.RESIZING)
                .build();

        RealmSessionDetail chatSession = findOrCreateUserSession(mRealm, realmMessage, otherUserType, me, other, fromSystem, true);
        // The friend state comes straight from the relation type here, not from the session as in
        // the text path.
        realmMessage.setFriendState(otherUserType.getCode());
        RealmMessage finalRealmMessage = mRealm.copyToRealmOrUpdate(realmMessage);
        mRealm.copyToRealmOrUpdate(chatSession);
        SessionManager.syncSessionDetail(mRealm);
        SessionManager.checkSessionRelation(otherUserType, mRealm, me, finalRealmMessage, me.getUserId(), true);
        // The Message is built from the unmanaged builder object, which stays readable after the
        // Realm instance is closed in the caller's finally block.
        messageList.add(Message.realmValueOf(realmMessage));
    }

    /**
     * Last stamp handed out by nextPhotoMillis. Both the user and the group photo builders share
     * it, and it is read and written only inside that synchronized method.
     */
    private static long lastPhotoMillis;

    /**
     * Returns the clock, or one past the last stamp if the clock has not moved beyond it. For
     * example, last 5000 at clock 5000 gives 5001, a second call at 5000 gives 5002, and a call at
     * 5010 gives 5010. The class lock keeps two batches on different threads from taking the same
     * stamp.
     */
    private static synchronized long nextPhotoMillis() {
        long now = System.currentTimeMillis();
        lastPhotoMillis = now > lastPhotoMillis ? now : lastPhotoMillis + 1;
        return lastPhotoMillis;
    }

    private static void submitUserPhotoList(User me, List messageList) {
        // Hands the finished batch on. Each message already has a stored RESIZING row, so the
        // resize step can find it by id.
        postUserMessages(messageList, me);
    }


    static void logError(Throwable e) {
        e.printStackTrace();
    }


    public static void sendGroupPhotos(List<LocalPhotoData> imageList, final User me, final long time, final Group group) {
        // Group batch on the same io pipeline as sendUserPhotos. The built list goes to
        // submitGroupPhotoList, and an error goes to logSendError.
        Observable.from(ThreadUtils.wrap(() -> buildGroupPhotoMessages(imageList, me, time, group))).observeOn(rx.schedulers.Schedulers.io()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(messageList -> submitGroupPhotoList(group, messageList),
                        ChatMessageSender::logSendError);
    }

    /**
     * Same partial-commit rule as the user builder: a throw skips the remaining photos, but the
     * photos already added are committed and returned.
     */
    static List buildGroupPhotoMessages(List imageList, User me, long time, Group group) throws Exception {
        final List messageList = new ArrayList();
        Realm mRealm = Realm.getDefaultInstance();

        try {
            mRealm.beginTransaction();

            com.annimon.stream.Stream.of(imageList).forEach(localPhotoData -> addGroupPhotoMessage(me, time, group, mRealm, messageList, (LocalPhotoData) localPhotoData));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRealm != null && !mRealm.isClosed()) {
                if (mRealm.isInTransaction()) {
                    mRealm.commitTransaction();
                }
                mRealm.close();
            }
        }

        return messageList;
    }

    /**
     * Unlike the user builder, this runs no session sync or relation check and sets no friend
     * state. The record carries the gid, and the session is copied in the same transaction.
     */
    private static void addGroupPhotoMessage(User me, long time, Group group, Realm mRealm, List messageList, LocalPhotoData localPhotoData) {
        long stamp = nextPhotoMillis();
        RealmMessage realmMessage = new RealmMessage.Builder().setUserFromId(me.getUserId())
                .setCreateTime(time + 1)
                .setType(ChatType.PHOTO)
                .setLocalId("" + stamp + me.getUserId())
                .setId("" + stamp + me.getUserId())
                .setLocalImagePath(localPhotoData.getLocalFilePath())
                .setImageWidth(localPhotoData.getWidth())
                .setImageHeight(localPhotoData.getHeight())
                .setLocalFileKey(localPhotoData.getLocalFileKey())
                .setLocalThumbImagePath(localPhotoData.getThumbFilePath())
                .setFromSystem(2)
                .setGid(group.getId())
                .setSendState(SendState.RESIZING)
                .build();

        mRealm.copyToRealmOrUpdate(realmMessage);
        mRealm.copyToRealmOrUpdate(findOrCreateGroupSession(mRealm, realmMessage, me, group));

        messageList.add(Message.realmValueOf(realmMessage));
    }

    private static void submitGroupPhotoList(Group group, List messageList) {
        postGroupMessages(messageList, group);
    }

    private static void logSendError(Throwable e) {
        e.printStackTrace();
    }

    private static void postUserMessages(List<Message> messageList, User me) {
        // Moves the batch to the pool. Each photo's resize is then started in list order, but the
        // resize and upload run on their own io pipelines, so they may finish in any order.
        ThreadUtils.execute(() -> dispatchUserMessages(messageList, me));
    }


    private static void dispatchUserMessages(List messageList, User me) {
        com.annimon.stream.Stream.of(messageList).forEach(message -> resizeUserPhoto(me, (Message) message));
    }

    private static void resizeUserPhoto(User me, final Message message) {
        // My own user id is passed through as toId, the id the final request is addressed to.
        prepareUserPhoto(message, me.getUserId());
    }

    //发送群组图片
    private static void postGroupMessages(List<Message> messageList, Group group) {
        // Moves the group batch to the pool; each photo's resize starts in list order and then
        // runs on its own pipeline.
        ThreadUtils.execute(() -> dispatchGroupMessages(messageList, group));
    }

    private static void dispatchGroupMessages(List messageList, Group group) {
        com.annimon.stream.Stream.of(messageList).forEach(message -> resizeGroupPhoto(group, (Message) message));
    }

    private static void resizeGroupPhoto(Group group, final Message message) {
        resizeAndSendGroupPhoto(message, group);
    }

    private static void resizeAndSendGroupPhoto(final Message message, final Group group) {
        // A null result from getResizeSize means the photo is uploaded as is. The original path
        // becomes the resize path, and the upload starts with no UPLOADING write. Otherwise the
        // bitmap is decoded at the target size and passed to saveGroupPhoto. A failure in either
        // stage marks UPLOAD_FAIL by localId.
        BitmapUtils.ImageLoadCallback imageLoadCallbackBundle = BitmapUtils.getResizeSize(message.getImageWidth(), message.getImageHeight());
        if (imageLoadCallbackBundle == null) {
            message.setLocalResizeImagePath(message.getLocalImagePath());
            uploadGroupPhoto(message, group);
        } else {
            Observable.from(ThreadUtils.wrap(() -> createGroupThumbnail(message, imageLoadCallbackBundle)))
                    .observeOn(rx.schedulers.Schedulers.io())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(bundle -> saveGroupPhoto(message, group, bundle),
                            e -> {
                                e.printStackTrace();
                                notifyUploadFailed(message);
                            });
        }
    }

    private static BitmapUtils.ActionCallback createGroupThumbnail(Message message, BitmapUtils.ImageLoadCallback e) throws Exception {
        return BitmapUtils.decodeBitmap(message, e.getTargetWidth(), e.getTargetHeight());
    }

    static void saveGroupPhoto(final Message message, final Group group, BitmapUtils.ActionCallback s) {
        // Second stage: FileUtils.saveBitmap gets the decoded bitmap, the original path and the
        // argument 70. The Message it returns is the one whose resize path is stored and uploaded.
        Observable.from(ThreadUtils.wrap(() -> loadGroupBitmap(s, message)))
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(resizedMessage -> onGroupThumbnailReady(s, group, resizedMessage),
                        e -> {
                            e.printStackTrace();
                            notifyUploadFailed(message);
                        });

    }

    private static Message loadGroupBitmap(BitmapUtils.ActionCallback s, Message message) throws Exception {
        return FileUtils.saveBitmap(s, message.getLocalImagePath(), 70);
    }

    private static void onGroupThumbnailReady(BitmapUtils.ActionCallback s, final Group group, final Message message) {
        // The decoded bitmap is recycled once the file is written, freeing its pixel memory before
        // the upload. The null and isRecycled checks keep the call from running on nothing or
        // twice.
        if (s.getBitmap() != null && !s.getBitmap().isRecycled()) {
            s.getBitmap().recycle();
        }
        // The UPLOADING state and resize path are written by localId before the token request, so
        // a later resend can reuse the saved file.
        markUploadingAndNotify(message);
        uploadGroupPhoto(message, group);
    }

    private static void resizeGroupPhotoById(final Message message, final int gid) {
        // Same resize pipeline as resizeAndSendGroupPhoto, but it needs only the group id. Resends
        // from sendPhotoMessage use it, since they have no Group object.
        BitmapUtils.ImageLoadCallback imageLoadCallbackBundle = BitmapUtils.getResizeSize(message.getImageWidth(), message.getImageHeight());
        if (imageLoadCallbackBundle == null) {
            message.setLocalResizeImagePath(message.getLocalImagePath());
            uploadGroupPhotoById(message, gid);
        } else {
            Observable.from(ThreadUtils.wrap(() -> decodeGroupPhotoById(message, imageLoadCallbackBundle)))
                    .observeOn(rx.schedulers.Schedulers.io())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(bundle -> saveGroupPhotoById(message, gid, bundle),
                            e -> {
                                e.printStackTrace();
                                notifyUploadFailed(message);
                            });
        }
    }

    private static BitmapUtils.ActionCallback decodeGroupPhotoById(Message message, BitmapUtils.ImageLoadCallback e) throws Exception {
        return BitmapUtils.decodeBitmap(message, e.getTargetWidth(), e.getTargetHeight());
    }

    private static void saveGroupPhotoById(Message message, int gid, BitmapUtils.ActionCallback actionCallbackBundle) {
        Observable.from(ThreadUtils.wrap(() -> loadGroupBitmapById(actionCallbackBundle, message)))
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(resizedMessage -> onGroupThumbnailReadyById(actionCallbackBundle, gid, resizedMessage),
                        e -> {
                            e.printStackTrace();
                            notifyUploadFailed(message);
                        });
    }

    private static Message loadGroupBitmapById(BitmapUtils.ActionCallback s, Message message) throws Exception {
        return FileUtils.saveBitmap(s, message.getLocalImagePath(), 70);
    }

    private static void onGroupThumbnailReadyById(BitmapUtils.ActionCallback s, int gid, Message message) {
        if (s.getBitmap() != null && !s.getBitmap().isRecycled()) {
            s.getBitmap().recycle();
        }
        markUploadingAndNotify(message);
        uploadGroupPhotoById(message, gid);
    }

    private static void prepareUserPhoto(final Message message, final int toId) {
        // User pipeline. Unlike the group one, the no-resize branch also writes UPLOADING before
        // it uploads. Failures in decode, save, token or upload mark the record by id, not by
        // localId.
        BitmapUtils.ImageLoadCallback imageLoadCallbackBundle = BitmapUtils.getResizeSize(message.getImageWidth(), message.getImageHeight());
        if (imageLoadCallbackBundle == null) {
            message.setLocalResizeImagePath(message.getLocalImagePath());
            markUploading(message);
            uploadUserPhoto(message, toId);
        } else {
            Observable.from(ThreadUtils.wrap(() -> createPhotoThumbnailForUpload(message, imageLoadCallbackBundle)))
                    .observeOn(rx.schedulers.Schedulers.io())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(bundle -> startUserBitmapUpload(message, toId, bundle),
                            e -> {
                                e.printStackTrace();
                                notifyUploadFailedSilently(message);
                            });
        }
    }

    static BitmapUtils.ActionCallback createPhotoThumbnailForUpload(Message message, BitmapUtils.ImageLoadCallback e) throws Exception {
        return BitmapUtils.decodeBitmap(message, e.getTargetWidth(), e.getTargetHeight());
    }

    static void startUserBitmapUpload(Message message, int toId, BitmapUtils.ActionCallback actionCallbackBundle) {
        Observable.from(ThreadUtils.wrap(() -> loadBitmapForUpload(actionCallbackBundle, message)))
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(resizedMessage -> onUserThumbnailSent(actionCallbackBundle, toId, resizedMessage),
                        e -> {
                            e.printStackTrace();
                            notifyUploadFailedSilently(message);
                        });
    }

    private static Message loadBitmapForUpload(BitmapUtils.ActionCallback s, Message message) throws Exception {
        return FileUtils.saveBitmap(s, message.getLocalImagePath(), 70);
    }

    private static void onUserThumbnailSent(BitmapUtils.ActionCallback s, int toId, final Message message) {
        // Releases the decoded bitmap, writes UPLOADING with the new resize path by id, then
        // starts the token request.
        if (s.getBitmap() != null && !s.getBitmap().isRecycled()) {
            s.getBitmap().recycle();
        }
        markUploading(message);
        uploadUserPhoto(message, toId);
    }

    private static void uploadGroupPhoto(final Message message, final Group group) {
        // Token first, then the file upload. A token error or being offline marks UPLOAD_FAIL by
        // localId. Only the offline case also shows the toast.
        if (isConnected()) {
            DataClient.requestUploadToken(token -> uploadGroupPhotoByPath(message, group, token),
                    (code, error, key) -> notifyUploadFailed(message));
        } else {
            notifyUploadFailed(message);
            showNetworkError();
        }
    }

    static void uploadGroupPhotoByPath(final Message message, final Group group, String token) {
        // Uploads the resized file. On success the returned string becomes the message content
        // and, where a RealmLocalPhotoData row shares the localFileKey, that row's netFileKey. A
        // later resend then sees non-empty content and goes straight to the send step.
        DataClient.uploadFile(message.getLocalResizeImagePath(), token, new UploadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The Realm write runs on the pool rather than on the callback's thread. The chat
                // message is sent only after the commit, so the record already holds the key when
                // the request goes out.
                ThreadUtils.execute(() -> {
                    Realm mRealm = Realm.getDefaultInstance();
                    mRealm.beginTransaction();
                    RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                            "localId", message.getLocalId())
                            .findFirst();
                    realmMessage.setContent(data);
                    realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                    RealmLocalPhotoData photoData = mRealm.where(RealmLocalPhotoData.class).equalTo(
                            "localFileKey", message.getLocalFileKey())
                            .findFirst();
                    if (photoData != null) {
                        photoData.setNetFileKey(data);
                    }
                    mRealm.commitTransaction();
                    mRealm.close();
                    sendGroupPhotoRequest(data, group, message);
                });
            }

            @Override
            public void onFailure(UploadError error) {
                notifyUploadFailed(message);
            }
        });

    }

    /**
     * Resend form of uploadGroupPhoto that carries only a gid. A token error or being offline
     * marks UPLOAD_FAIL by localId.
     */
    private static void uploadGroupPhotoById(final Message message, final int gid) {
        if (isConnected()) {
            DataClient.requestUploadToken(token -> uploadGroupPhotoFileById(message, gid, token),
                    (code, error, key) -> notifyUploadFailed(message));
        } else {
            notifyUploadFailed(message);
            showNetworkError();
        }
    }

    static void uploadGroupPhotoFileById(final Message message, final int gid, String token) {
        // Same as uploadGroupPhotoByPath, except that the final request is addressed by the bare
        // gid.
        DataClient.uploadFile(message.getLocalResizeImagePath(), token, new UploadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ThreadUtils.execute(() -> {
                    Realm mRealm = Realm.getDefaultInstance();
                    mRealm.beginTransaction();
                    RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                            "localId", message.getLocalId())
                            .findFirst();
                    realmMessage.setContent(data);
                    realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                    RealmLocalPhotoData photoData = mRealm.where(RealmLocalPhotoData.class).equalTo(
                            "localFileKey", message.getLocalFileKey())
                            .findFirst();
                    if (photoData != null) {
                        photoData.setNetFileKey(data);
                    }
                    mRealm.commitTransaction();
                    mRealm.close();
                    sendGroupPhotoRequestById(data, gid, message);
                });
            }

            @Override
            public void onFailure(UploadError error) {
                notifyUploadFailed(message);
            }
        });
    }

    private static void uploadUserPhoto(Message message, final int toId) {
        // One-to-one upload start. A token error or being offline marks UPLOAD_FAIL by id; only
        // offline shows the toast.
        if (isConnected()) {
            DataClient.requestUploadToken(token -> uploadUserPhotoRetry(message, toId, token),
                    (code, error, key) -> notifyUploadFailedSilently(message));
        } else {
            notifyUploadFailedSilently(message);
            showNetworkError();
        }
    }

    static void uploadUserPhotoRetry(final Message message, final int toId, String token) {
        // Finds the record by id, not localId. Besides storing the returned key and
        // UPLOAD_SUCCEED, it also sets the code from the private-message setting, which the group
        // uploads do not.
        DataClient.uploadFile(message.getLocalResizeImagePath(), token, new UploadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ThreadUtils.execute(() -> {
                    Realm mRealm = Realm.getDefaultInstance();
                    mRealm.beginTransaction();
                    RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                            "id", message.getId())
                            .findFirst();
                    realmMessage.setContent(data);
                    realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                    if (AppSettings.getInstance(KratosApplication.getAppContext()).isPrivateMessage()) {
                        realmMessage.setCode(0);
                    } else {
                        realmMessage.setCode(60);
                    }
                    RealmLocalPhotoData photoData = mRealm.where(RealmLocalPhotoData.class).equalTo(
                            "localFileKey", message.getLocalFileKey())
                            .findFirst();
                    if (photoData != null) {
                        photoData.setNetFileKey(data);
                    }
                    mRealm.commitTransaction();
                    mRealm.close();
                    sendUserPhotoRequest(data, toId, message);
                });
            }

            @Override
            public void onFailure(UploadError error) {
                notifyUploadFailedSilently(message);
            }
        });
    }

    private static void sendUserPhotoRequest(String data, int toId, Message message) {
        // Final photo step. Being offline at this point, after a successful upload, marks FAIL
        // rather than UPLOAD_FAIL. Since the content already holds the key, a resend skips
        // straight to sending.
        if (isConnected()) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setContent(data)
                    .setUserToId(toId)
                    .setSendState(SendState.SENDING)
                    .setType(ChatType.PHOTO)
                    .setLocalId(message.getLocalId())
                    .setImageWidth(message.getImageWidth())
                    .setImageHeight(message.getImageHeight())
                    .build();

            DataClient.sendMessage(messageRequest);
        } else {
            updateSendStateById(message, SendState.FAIL);
            showNetworkError();
        }
    }

    private static void sendGroupPhotoRequest(String data, Group group, Message message) {
        // Group final step with a Group object. Offline marks FAIL by gid and id.
        if (isConnected()) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setContent(data)
                    .setSendState(SendState.SENDING)
                    .setType(ChatType.PHOTO)
                    .setLocalId(message.getLocalId())
                    .setImageWidth(message.getImageWidth())
                    .setImageHeight(message.getImageHeight())
                    .setGid(group.getId())
                    .build();

            DataClient.sendMessage(messageRequest);
        } else {
            updateSendStateByGid(message, SendState.FAIL);
            showNetworkError();
        }
    }

    private static void sendGroupPhotoRequestById(String data, int gid, Message message) {
        // Same as sendGroupPhotoRequest, addressed by the bare gid.
        if (isConnected()) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setContent(data)
                    .setSendState(SendState.SENDING)
                    .setType(ChatType.PHOTO)
                    .setLocalId(message.getLocalId())
                    .setImageWidth(message.getImageWidth())
                    .setImageHeight(message.getImageHeight())
                    .setGid(gid)
                    .build();

            DataClient.sendMessage(messageRequest);
        } else {
            updateSendStateByGid(message, SendState.FAIL);
            showNetworkError();
        }
    }

    private static void markUploading(Message message) {
        // Sets UPLOADING on the in-memory message at once, then writes it and the resize path to
        // Realm by id. Off the main thread the write runs inline, so it commits before the upload
        // starts. On the main thread it goes to the pool to keep disk I/O off the UI thread.
        message.setSendState(SendState.UPLOADING.getCode());
        if (Looper.myLooper() != Looper.getMainLooper()) {
            //do IO on current thread
            updateUploadingByIdRecord(message);

        } else {
            //do IO on pooled thread
            ThreadUtils.execute(() -> updateUploadingById(message));
        }
    }

    static void updateUploadingById(Message message) {
        updateUploadingByIdRecord(message);
    }


    private static void markUploadingAndNotify(Message message) {
        // Same as markUploading, but the stored record is matched by localId, as the group photo
        // paths require.
        message.setSendState(SendState.UPLOADING.getCode());
        if (Looper.myLooper() != Looper.getMainLooper()) {
            //do IO on current thread
            updateUploadingByLocalIdRecord(message);
        } else {
            //do IO on pooled thread
            ThreadUtils.execute(() -> updateUploadingByLocalId(message));
        }
    }

    static void updateUploadingByLocalId(Message message) {
        updateUploadingByLocalIdRecord(message);
    }

    private static void updateUploadingByIdRecord(Message message) {
        // Expects the record to exist already. It stores the in-memory resize path, so a resend
        // can find the resized file and skip the resize.
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();

        RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                "id", message.getId())
                .findFirst();


        realmMessage.setLocalResizeImagePath(message.getLocalResizeImagePath());
        realmMessage.setSendState(SendState.UPLOADING.getCode());

        mRealm.commitTransaction();
        mRealm.close();
    }

    private static void updateUploadingByLocalIdRecord(Message message) {
        // localId twin of updateUploadingByIdRecord, used for group photos, whose later steps also
        // match by localId.
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();

        RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                "localId", message.getLocalId())
                .findFirst();


        realmMessage.setLocalResizeImagePath(message.getLocalResizeImagePath());
        realmMessage.setSendState(SendState.UPLOADING.getCode());

        mRealm.commitTransaction();
        mRealm.close();
    }


    private static void showNetworkError() {
        // A toast must be shown from a Looper thread. Calls from pool or io threads post
        // showNetworkErrorDirect to the main looper, and calls already on the main thread show it
        // at once. A null application context skips the toast entirely.
        if (KratosApplication.getAppContext() != null) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ToastHelper.showText(KratosApplication.getAppContext(), KratosApplication.getAppContext().getResources().getString(R.string.chat_net_unconnected), Toast.LENGTH_SHORT);
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(ChatMessageSender::showNetworkErrorDirect);
            }
        }
    }

    static void showNetworkErrorDirect() {
        // Runs on the main looper through the handler post and checks the context again, since it
        // runs later than the post.
        if (KratosApplication.getAppContext() != null) {
            ToastHelper.showText(KratosApplication.getAppContext(), KratosApplication.getAppContext().getResources().getString(R.string.chat_net_unconnected), Toast.LENGTH_SHORT);

        }
    }


    // Marks the message found by id as UPLOAD_FAIL on a pooled thread
    static void notifyUploadFailedSilently(Message message) {
        ThreadUtils.execute(() -> markUploadFailedById(message));
    }

    static void markUploadFailedById(Message message) {
        // Only the send state changes. Content and resize path stay, so a resend via sendMessage
        // resumes from the last completed step.
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();

        RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                "id", message.getId())
                .findFirst();


        realmMessage.setSendState(SendState.UPLOAD_FAIL.getCode());

        mRealm.commitTransaction();
        mRealm.close();
    }


    // Marks the message found by localId as UPLOAD_FAIL on a pooled thread
    static void notifyUploadFailed(Message message) {
        ThreadUtils.execute(() -> markUploadFailedByLocalId(message));
    }

    static void markUploadFailedByLocalId(Message message) {
        // localId twin of markUploadFailedById, used by the group photo paths.
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.beginTransaction();

        RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                "localId", message.getLocalId())
                .findFirst();


        realmMessage.setSendState(SendState.UPLOAD_FAIL.getCode());

        mRealm.commitTransaction();
        mRealm.close();
    }


    public static void sendAudioMessage(Message message) {
        // Resend for audio. Non-empty content means the file was uploaded before, so only the chat
        // message is sent again. Otherwise the local recording is uploaded again. Group resends
        // write their first state by gid and id, and user resends by id.
        try {
            if (message.getGid() == 0) {//用户聊天
                if (!TextUtils.isEmpty(message.getContent())) {
                    ThreadUtils.execute(() -> retryUserAudioSend(message));
                } else {
                    ThreadUtils.execute(() -> retryUserAudioUpload(message));
                }
            } else {//群组聊天
                if (!TextUtils.isEmpty(message.getContent())) {
                    ThreadUtils.execute(() -> retryGroupAudioSend(message));
                } else {
                    ThreadUtils.execute(() -> retryGroupAudioUpload(message));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    static void retryUserAudioSend(Message message) {
        // Writes SENDING first, then sends the stored key together with the audio length.
        updateSendStateById(message, SendState.SENDING);
        sendAudioRequestToUser(message.getContent(), message.getUserToId(), message);
    }



    static void retryGroupAudioSend(Message message) {
        updateSendStateByGid(message, SendState.SENDING);
        sendGroupAudioMessageById(message.getContent(), message, message.getGid());
    }



    static void retryUserAudioUpload(Message message) {
        // Writes UPLOADING first, so an upload or token failure can move the same record to
        // UPLOAD_FAIL by id.
        updateSendStateById(message, SendState.UPLOADING);
        uploadUserAudio(message, message.getUserToId());
    }



    static void retryGroupAudioUpload(Message message) {
        updateSendStateByGid(message, SendState.UPLOADING);
        uploadGroupAudio(message, message.getGid());
    }

    // Files shorter than 1024 bytes are treated as a failed recording
    public static void sendUserAudio(final String audioPath, final int audioSecond, final User me, final User other, final RelationType otherUserType, final int fromSystem, final long time) {
        File file = new File(audioPath);
        if(file.exists() && file.length() >= 1024){
            ThreadUtils.execute(() -> sendUserAudioRequest(me, other, time, audioPath, audioSecond, fromSystem, otherUserType));
        }else{
            // A missing or too short file only shows the open_audio_permission string; no record
            // is stored.
            ToastHelper.showShortRes(R.string.open_audio_permission);
        }
    }

    static void sendUserAudioRequest(User me, User other, long time, String audioPath, int audioSecond, int fromSystem, RelationType otherUserType) {
        // New audio records start in UPLOADING, since audio has no resize step. The upload is
        // started inside the open transaction, and the finally block commits and closes
        // afterwards. My own user id is passed as the toId of the final request.
        Realm mRealm = Realm.getDefaultInstance();
        try {
            // localId and id each read the clock separately, so the two can differ by a
            // millisecond if the clock ticks between them.
            RealmMessage realmMessage = new RealmMessage.Builder().setUserToId(me.getUserId())
                    .setUserFromId(other.getUserId())
                    .setCreateTime(time + 1)
                    .setType(ChatType.AUDIO)
                    .setLocalId("" + System.currentTimeMillis() + me.getUserId())
                    .setId("" + System.currentTimeMillis() + me.getUserId())
                    .setLocalAudioPath(audioPath)
                    .setAudioSecond(audioSecond)
                    .setFromSystem(fromSystem)
                    .setSendState(SendState.UPLOADING)
                    .build();

            if (AppSettings.getInstance(KratosApplication.getAppContext()).isPrivateMessage()) {
                realmMessage.setCode(0);
            } else {
                realmMessage.setCode(60);
            }

            mRealm.beginTransaction();

            RealmSessionDetail chatSession = findOrCreateUserSession(mRealm, realmMessage, otherUserType, me, other, fromSystem, true);
            realmMessage.setFriendState(otherUserType.getCode());
            RealmMessage finalRealmMessage = mRealm.copyToRealmOrUpdate(realmMessage);
            mRealm.copyToRealmOrUpdate(chatSession);
            SessionManager.syncSessionDetail(mRealm);
            SessionManager.checkSessionRelation(otherUserType, mRealm, me, finalRealmMessage, me.getUserId(), true);
            uploadUserAudio(Message.realmValueOf(realmMessage), me.getUserId());

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRealm != null && !mRealm.isClosed()) {
                if (mRealm.isInTransaction()) {
                    mRealm.commitTransaction();
                }
                mRealm.close();
            }
        }
    }


    /**
     * Queues sendGroupAudioRequest on the pool; unlike sendUserAudio, there is no file size check
     * here.
     */
    public static void sendGroupAudio(final String audioPath, final int audioSecond, final User me, final long time, final Group group) {
        ThreadUtils.execute(() -> sendGroupAudioRequest(me, time, audioPath, audioSecond, group));
    }


    static void sendGroupAudioRequest(User me, long time, String audioPath, int audioSecond, Group group) {
        // Writes the message and the group session, then starts the upload, all before the finally
        // block commits. Failures anywhere in this chain are marked by id.
        Realm mRealm = Realm.getDefaultInstance();
        try {
            RealmMessage realmMessage = new RealmMessage.Builder().setUserFromId(me.getUserId())
                    .setCreateTime(time + 1)
                    .setType(ChatType.AUDIO)
                    .setLocalId("" + System.currentTimeMillis() + me.getUserId())
                    .setId("" + System.currentTimeMillis() + me.getUserId())
                    .setLocalAudioPath(audioPath)
                    .setAudioSecond(audioSecond)
                    .setFromSystem(2)
                    .setSendState(SendState.UPLOADING)
                    .setGid(group.getId())
                    .build();

            mRealm.beginTransaction();

            mRealm.copyToRealmOrUpdate(realmMessage);
            mRealm.copyToRealmOrUpdate(findOrCreateGroupSession(mRealm, realmMessage, me, group));

            sendGroupAudioUploadRecord(Message.realmValueOf(realmMessage), group);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRealm != null && !mRealm.isClosed()) {
                if (mRealm.isInTransaction()) {
                    mRealm.commitTransaction();
                }
                mRealm.close();
            }
        }
    }


    private static void sendGroupAudioUploadRecord(final Message message, final Group group) {
        // Token, then the file upload. A token error or being offline marks UPLOAD_FAIL by id.
        if (isConnected()) {
            DataClient.requestUploadToken(token -> uploadGroupAudioByPath(message, group, token),
                    (code, error, key) -> notifyUploadFailedSilently(message));
        } else {
            notifyUploadFailedSilently(message);
            showNetworkError();
        }
    }


    static void uploadGroupAudioByPath(final Message message, final Group group, String token) {
        // On success the record is found by localId. It gets the returned key as content and
        // UPLOAD_SUCCEED, and the group message is sent after the commit.
        DataClient.uploadFile(message.getLocalAudioPath(), token, new UploadCallback<String>() {

            @Override
            public void onSuccess(String data) {
                ThreadUtils.execute(() -> {
                    Realm mRealm = Realm.getDefaultInstance();
                    mRealm.beginTransaction();
                    RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                            "localId", message.getLocalId())
                            .findFirst();
                    realmMessage.setContent(data);
                    realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                    mRealm.commitTransaction();
                    mRealm.close();
                    sendGroupAudioMessage(data, message, group);
                });
            }

            @Override
            public void onFailure(UploadError error) {
                notifyUploadFailedSilently(message);
            }
        });
    }

    private static void uploadUserAudio(final Message message, final int toId) {
        // One-to-one audio upload start. Failures and being offline mark the record by id.
        if (isConnected()) {
            DataClient.requestUploadToken(token -> uploadUserAudioFile(message, toId, token),
                    (code, error, key) -> notifyUploadFailedSilently(message));
        } else {
            notifyUploadFailedSilently(message);
            showNetworkError();
        }
    }

    static void uploadUserAudioFile(final Message message, final int toId, String token) {
        // The upload reads the original audio path; no resized copy is involved. On success the
        // record found by id gets the key and UPLOAD_SUCCEED before the send.
        DataClient.uploadFile(message.getLocalAudioPath(), token, new UploadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ThreadUtils.execute(() -> {
                    Realm mRealm = Realm.getDefaultInstance();
                    mRealm.beginTransaction();
                    RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                            "id", message.getId())
                            .findFirst();
                    realmMessage.setContent(data);
                    realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                    mRealm.commitTransaction();
                    mRealm.close();
                    sendAudioRequestToUser(data, toId, message);
                });
            }

            @Override
            public void onFailure(UploadError error) {
                notifyUploadFailedSilently(message);
            }
        });
    }

    private static void uploadGroupAudio(final Message message, final int gid) {
        // Resend form of the group audio upload, carrying only a gid.
        if (isConnected()) {
            DataClient.requestUploadToken(token -> uploadGroupAudioFileById(message, gid, token),
                    (code, error, key) -> notifyUploadFailedSilently(message));
        } else {
            notifyUploadFailedSilently(message);
            showNetworkError();
        }
    }


    private static void uploadGroupAudioFileById(final Message message, final int gid, String token) {
        DataClient.uploadFile(message.getLocalAudioPath(), token, new UploadCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ThreadUtils.execute(() -> {
                    Realm mRealm = Realm.getDefaultInstance();
                    mRealm.beginTransaction();
                    // Retry uploads find the group record by id, while a fresh group upload finds
                    // it by localId.
                    RealmMessage realmMessage = mRealm.where(RealmMessage.class).equalTo(
                            "id", message.getId())
                            .findFirst();
                    realmMessage.setContent(data);
                    realmMessage.setSendState(SendState.UPLOAD_SUCCEED.getCode());
                    mRealm.commitTransaction();
                    mRealm.close();
                    sendGroupAudioMessageById(data, message, gid);
                });
            }

            @Override
            public void onFailure(UploadError error) {
                notifyUploadFailedSilently(message);
            }
        });
    }

    private static void sendAudioRequestToUser(String data, int toId, Message message) {
        // Final audio step for a user. Offline after a successful upload marks FAIL by id, so a
        // resend goes straight to sending the stored key.
        if (isConnected()) {
            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setContent(data)
                    .setUserToId(toId)
                    .setSendState(SendState.SENDING)
                    .setType(ChatType.AUDIO)
                    .setLocalId(message.getLocalId())
                    .setAudioSecond(message.getAudioSecond())
                    .build();

            DataClient.sendMessage(messageRequest);

        } else {
            updateSendStateById(message, SendState.FAIL);
            showNetworkError();
        }
    }

    private static void sendGroupAudioMessageById(String data, Message message, int gid) {
        // Group final step by gid. Offline marks FAIL through the id lookup, the same as the
        // one-to-one path.
        if (isConnected()) {

            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setContent(data)
                    .setSendState(SendState.SENDING)
                    .setType(ChatType.AUDIO)
                    .setLocalId(message.getLocalId())
                    .setAudioSecond(message.getAudioSecond())
                    .setGid(gid)
                    .build();

            DataClient.sendMessage(messageRequest);
        } else {
            updateSendStateById(message, SendState.FAIL);
            showNetworkError();
        }
    }

    private static void sendGroupAudioMessage(String data, Message message, Group group) {
        // Group final step with a Group object. Offline also marks FAIL by id.
        if (isConnected()) {

            MessageRequest messageRequest = new MessageRequest.Builder()
                    .setContent(data)
                    .setSendState(SendState.SENDING)
                    .setType(ChatType.AUDIO)
                    .setLocalId(message.getLocalId())
                    .setAudioSecond(message.getAudioSecond())
                    .setGid(group.getId())
                    .build();

            DataClient.sendMessage(messageRequest);
        } else {
            updateSendStateById(message, SendState.FAIL);
            showNetworkError();
        }
    }

    public static void sendNotice(String fromId, String content,ChatType type, User you) {
        // Runs on the calling thread and writes nothing to Realm. The request carries fromId as
        // content and the content argument as localId, with no send state. Offline only shows the
        // toast.
        boolean isConnect = isConnected();

        MessageRequest request = new MessageRequest.Builder()
                .setContent(String.valueOf(fromId))
                .setUserToId(you.getUserId())
                .setLocalId(content)
                .setType(type)
                .build();
        if (isConnect) {
            //send request
            DataClient.sendMessage(request);
        } else {
            //discard
            showNetworkError();
        }

    }

    public static void sendGiftMessage(GiftNow gift, ChatType chatType, User me, User you, RelationType otherUserType, int fromSystem, long time) {
        // Queues sendGiftRequest on the pool; the gift's id and name are read there, not here.
        ThreadUtils.execute(() -> sendGiftRequest(gift, me, chatType, you, time, fromSystem, otherUserType));
    }

    static void
    sendGiftRequest(GiftNow gift, User me, ChatType chatType, User you, long time, int fromSystem, RelationType otherUserType) {
        boolean connected = isConnected();

        MessageRequest request = new MessageRequest.Builder()
                .setContent(String.valueOf(gift.getId()))
                .setUserToId(me.getUserId())
                .setSendState(connected ? SendState.SENDING : SendState.FAIL)
                .setType(chatType)
                .setLocalId("" + System.currentTimeMillis() + me.getUserId())
                .build();

        RealmMessage realmMessage = request.getRealmMessage(
                you.getUserId(),
                time);

        Realm mRealm = Realm.getDefaultInstance();
        try {
            mRealm.beginTransaction();

            realmMessage.setContent(gift.getName());
            realmMessage.setPropBankNote(0);
            realmMessage.setPropScore(0);
            realmMessage.setFromSystem(fromSystem);
            realmMessage.setGiftBigPhotoName(gift.getBigPictureOnlyName());
            realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());

            if (AppSettings.getInstance(KratosApplication.getAppContext()).isPrivateMessage()) {
                realmMessage.setCode(0);
            } else {
                realmMessage.setCode(60);
            }


            RealmSessionDetail chatSession = findOrCreateUserSession(mRealm, realmMessage, otherUserType, me, you, fromSystem, true);
            realmMessage.setFriendState(chatSession.getFriendState());
            RealmMessage finalRealmMessage = mRealm.copyToRealmOrUpdate(realmMessage);
            mRealm.copyToRealmOrUpdate(chatSession);
            SessionManager.syncSessionDetail(mRealm);
            SessionManager.checkSessionRelation(otherUserType, mRealm, me, finalRealmMessage, me.getUserId(), true);


            if (connected) {
                // When connected the request goes out before the transaction commits; the commit
                // follows in the finally block.
                DataClient.sendMessage(request);
            } else {
                showNetworkError();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRealm != null && !mRealm.isClosed()) {
                if (mRealm.isInTransaction()) {
                    mRealm.commitTransaction();
                }
                mRealm.close();
            }
        }
    }

    public static void sendLiveThemeMessage(LiveTheme liveTheme, User me, User you, RelationType otherUserType, long time) {
        // Queues sendLiveThemeRequest on the pool.
        ThreadUtils.execute(() -> sendLiveThemeRequest(me, liveTheme, you, time, otherUserType));
    }

    static void sendLiveThemeRequest(User me, LiveTheme liveTheme, User you, long time, RelationType otherUserType) {
        // The theme's purchase type code, id, name and image url travel on the request, and the
        // request has no content. fromSystem is fixed to 0 on both the record and the session, and
        // no code is set.
        boolean connected = isConnected();

        MessageRequest request = new MessageRequest.Builder()
                .setUserToId(me.getUserId())
                .setSendState(connected ? SendState.SENDING : SendState.FAIL)
                .setType(ChatType.LIVE_THEME)
                .setPurchaseType(liveTheme.getPurchaseType().getCode())
                .setThemeId(liveTheme.getId())
                .setThemeName(liveTheme.getName())
                .setThemeImageUrl(liveTheme.getMsgImgCellUrl())
                .setLocalId("" + System.currentTimeMillis() + me.getUserId())
                .build();

        RealmMessage realmMessage = request.getRealmMessage(
                you.getUserId(),
                time);

        Realm mRealm = Realm.getDefaultInstance();
        try {
            mRealm.beginTransaction();

            realmMessage.setPropBankNote(0);
            realmMessage.setPropScore(0);
            realmMessage.setFromSystem(0);
            realmMessage.setId("" + System.currentTimeMillis() + realmMessage.getCreateTime());

            RealmSessionDetail chatSession = findOrCreateUserSession(mRealm, realmMessage, otherUserType, me, you, 0, true);
            realmMessage.setFriendState(chatSession.getFriendState());
            RealmMessage finalRealmMessage = mRealm.copyToRealmOrUpdate(realmMessage);
            mRealm.copyToRealmOrUpdate(chatSession);
            SessionManager.syncSessionDetail(mRealm);
            SessionManager.checkSessionRelation(otherUserType, mRealm, me, finalRealmMessage, me.getUserId(), true);


            if (connected) {
                //send request
                DataClient.sendMessage(request);
            } else {
                //discard
                showNetworkError();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mRealm != null && !mRealm.isClosed()) {
                if (mRealm.isInTransaction()) {
                    mRealm.commitTransaction();
                }
                mRealm.close();
            }
        }
    }

    public static void resendAllPending() {
        // Only queues markUnsentAsFailed on the pool; no message is sent from here.
        ThreadUtils.execute(ChatMessageSender::markUnsentAsFailed);
    }

    // Every message that is neither sent nor refused for permission is marked as failed
    static void markUnsentAsFailed() {
        Realm mRealm = null;
        try {
            mRealm = Realm.getDefaultInstance();
            mRealm.beginTransaction();
            // Walks all stored messages from the end. The loop only changes a field, so the
            // direction does not affect which rows change. Every other state, including SENDING,
            // UPLOADING and RESIZING, becomes FAIL, so interrupted messages can be resent through
            // sendMessage.
            io.realm.RealmResults realmMessages = mRealm.where(RealmMessage.class).findAll();
            for (int i = realmMessages.size() - 1; i >= 0; i--) {
                RealmMessage realmMessage = (RealmMessage) realmMessages.get(i);
                if (realmMessage.getSendState() == SendState.SUCCEED.getCode() ||
                        realmMessage.getSendState() == SendState.NO_PERMISSION.getCode()) {
//skip this,  valid status
                } else {
//mark failed
                    realmMessage.setSendState(SendState.FAIL.getCode());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The null check covers a failure in getDefaultInstance itself. After any exception
            // the commit still runs, keeping the states already changed.
            if (mRealm != null) {
                if (mRealm.isInTransaction()) {
                    mRealm.commitTransaction();
                }
                if (!mRealm.isClosed()) {
                    mRealm.close();
                }
            }
        }
    }
}
