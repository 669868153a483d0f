package com.seldaren.kratos.data.api;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;
import com.google.gson.Gson;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.chat.SessionManager;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.data.api.socket.request.SendState;
import com.seldaren.kratos.data.api.socket.response.LiveStoryResponse;
import com.seldaren.kratos.data.api.socket.response.MessageResponse;
import com.seldaren.kratos.data.api.socket.response.ResponseCode;
import com.seldaren.kratos.event.LiveInChatSendGiftResponseEvent;
import com.seldaren.kratos.event.ReceiveLiveStoryEvent;
import com.seldaren.kratos.live.theme.LiveThemeService;
import com.seldaren.kratos.util.AudioMessageHelper;
import com.seldaren.kratos.util.EventUtils;
import com.seldaren.kratos.util.GsonUtil;
import com.seldaren.kratos.util.LogUtil2;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;
import com.seldaren.kratos.view.toast.ToastHelper;
import io.realm.Realm;
import org.greenrobot.eventbus.EventBus;

/**
 * Turns incoming socket JSON frames into Realm rows for messages, sessions, users and gift-opened
 * chat records, and raises the matching UI events.
 */
public class SocketManager implements Runnable {

    /**
     * 关闭
     */
    private volatile boolean closing = false;

    private static final long HEARTBEAT_INTERVAL = 5000L;

    private static final int CODE_RESERVED = 1001;

    /**
     * Bound to the looper of the thread that builds this object, so that thread must have a
     * Looper. Only what 1004 is handled; its obj must be a String.
     */
    Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            //没有私信权限
            if (msg.what == 1004) {
                Toast.makeText(KratosApplication.getAppContext(), (String) msg.obj, Toast.LENGTH_SHORT).show();
            }
        }
    };
    private Gson gson = GsonUtil.getGson();
    private static boolean initialized = false;

    /**
     * Parses one message frame and applies it to the local Realm inside a single transaction.
     * Every return inside the try still passes through the finally block, which commits the open
     * transaction and closes the Realm, so writes made before a return are kept.
     */
    private void processMessage(String frameContent) {
        LogUtil2.log("processMessageResponse processMessageResponse:" + frameContent);
        User currentUser = KratosApplication.getUser();
        MessageResponse messageResponse = gson.fromJson(frameContent, MessageResponse.class);
        LogUtil2.log("processMessageResponse content:" + messageResponse.toString());
        if (!com.seldaren.kratos.data.api.response.Message.MessageSource.isBelongCurrentMessageSource(messageResponse.getFromSystem())) {
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        com.seldaren.kratos.data.api.response.Message receivedMessage = null;
        try {
            // A repeated gift only shows a tip. Nothing is stored, and the finally block commits
            // an empty transaction.
            if (messageResponse.getCode() == ResponseCode.RECUR_GIFT) {
                ToastHelper.showLongRes(R.string.receive_git_tip);
                return;
            } else if (messageResponse.getCode().getCode() == ResponseCode.NO_PRIVATE_PREMISSION.getCode()) {
                // The toast is posted to the handler's looper instead of being shown on the
                // calling thread.
                Message msg = handler.obtainMessage();
                msg.what = 1004;
                msg.obj = messageResponse.getMessage();
                handler.sendMessage(msg);
            }
            if (messageResponse.getChatType() == ChatType.KICK_GIFT.getCode()) {
                int me = currentUser.getUserId();
                // A positive fromId is taken as the other party; otherwise userId is used.
                int other = messageResponse.getFromId() > 0 ? messageResponse.getFromId() : messageResponse.getUserId();
                String thisKey = me + "_" + other;
                String reversedKey = other + "_" + me;
                // The record for a pair of users may be stored under either order of their ids, so
                // both keys are queried. For users 12 and 34 that is "12_34" or "34_12".
                RealmKickMessage kick = realm.where(RealmKickMessage.class).equalTo("id", thisKey).or().equalTo("id", reversedKey).findFirst();
                if (kick == null) {
                    //不存在双方的踢人消息，只插入一条即可
                    RealmKickMessage kickMessage = saveKickMessage(realm, messageResponse, thisKey, messageResponse.getFromId());
                    RealmUser fromUser = getOrCreateUser(realm, messageResponse, messageResponse.getFromId());
                    String lastContent = KratosApplication.getAppContext().getString(R.string.send_gift_open_chat, messageResponse.getPropsName());
                    updatePrivateSession(realm, messageResponse, fromUser, lastContent);
                    SessionManager.saveKickSession(realm, kickMessage, User.realmValueOf(fromUser), lastContent);
                } else {//已有礼物开启记录，成功时把该记录改成成功
                    // An existing record changes only on OK. Any other code is posted as an event
                    // and leaves the stored record untouched.
                    if (messageResponse.getCode() == ResponseCode.OK) {
                        kick.setSendState(SendState.SUCCEED.getCode());
                        kick.setHour(messageResponse.getHour());
                        kick.setVip(messageResponse.getVip());
                        kick.setCreateTime(messageResponse.getCreateTime());
                        kick.setCode(messageResponse.getCode().getCode());
                        EventUtils.getInstance().onKickGiftChatOpened(KratosApplication.getCurrentActivity());
                    } else {
                        EventBus.getDefault().d(new LiveInChatSendGiftResponseEvent(messageResponse.getCode(), messageResponse.getContentMessage()));
                    }
                }
                return;
            } else {
                RealmMessage clientMessageInCache = null;
                if (!TextUtils.isEmpty(messageResponse.getLocalId())) {
                    clientMessageInCache = realm.where(RealmMessage.class).equalTo("localId", messageResponse.getLocalId()).findFirst();
                }
                LogUtil2.log("processMessageResponse realmMessage==null" + (clientMessageInCache == null));
                // A non-OK code posts an event but does not stop processing; the message is still
                // matched and stored below.
                if (messageResponse.getCode() != ResponseCode.OK) {
                    EventBus.getDefault().d(new LiveInChatSendGiftResponseEvent(messageResponse.getCode(), messageResponse.getMessage()));
                }
                // Analytics events fire only while an activity is in the foreground.
                if (KratosApplication.getCurrentActivity() != null) {
                    EventUtils.getInstance().onChatMessageSent(KratosApplication.getCurrentActivity(), String.valueOf(messageResponse.getChatType()));
                    if (messageResponse.getChatType() == ChatType.GIFT.getCode()) {
                        EventUtils.getInstance().onChatGiftSent(KratosApplication.getCurrentActivity());
                    }
                }
                //当前有发信息，本地缓存有记录，需要改变发送状态
                if (clientMessageInCache != null) {
                    // On NO_PERMISSION a record is created for the pair, with the current user as
                    // sender, if neither key exists yet.
                    if (messageResponse.getCode() == ResponseCode.NO_PERMISSION) {//发送失败
                        String thisKey = currentUser.getUserId() + "_" + messageResponse.getUserId();
                        String reversedKey = messageResponse.getUserId() + "_" + currentUser.getUserId();
                        RealmKickMessage kick = realm.where(RealmKickMessage.class).equalTo("id", thisKey).or().equalTo("id", reversedKey).findFirst();
                        if (kick == null) {
                            kick = saveKickMessage(realm, messageResponse, thisKey, currentUser.getUserId());
                        }
                        clientMessageInCache.setSendState(SendState.NO_PERMISSION.getCode());
                    } else {//发送成功
                        clientMessageInCache.setFromSystem(messageResponse.getFromSystem());
                        clientMessageInCache.setImage(messageResponse.getImage());
                        clientMessageInCache.setPropScore(messageResponse.getPropScore());
                        clientMessageInCache.setSendState(SendState.SUCCEED.getCode());
                        // The local createTime is replaced only when the server sends a positive
                        // one.
                        if (messageResponse.getCreateTime() > 0) {
                            clientMessageInCache.setCreateTime(messageResponse.getCreateTime());
                        }
                        String thisKey = clientMessageInCache.getUserFromId() + "_" + clientMessageInCache.getUserToId();
                        String reversedKey = clientMessageInCache.getUserToId() + "_" + clientMessageInCache.getUserFromId();
                        RealmKickMessage kick = realm.where(RealmKickMessage.class).equalTo("id", thisKey).or().equalTo("id", reversedKey).findFirst();
                        // The record is moved into the chat only when it was addressed to the
                        // current user.
                        if (kick != null && kick.getUserToId() == currentUser.getUserId()) {
                            moveKickMessageToChat(realm, kick);
                        }
                    }

                    // Rows whose otherUserId is -2147483647 are never matched here. The other user
                    // may appear as either sender or receiver.
                    RealmSessionDetail oldSession = realm.where(RealmSessionDetail.class).beginGroup().equalTo("userFromId", messageResponse.getUserId()).notEqualTo("otherUserId", -2147483647)
                            .or().equalTo("userToId", messageResponse.getUserId()).notEqualTo("otherUserId", -2147483647).endGroup().findFirst();
                    RealmUser fromUser = getOrCreateUser(realm, messageResponse, messageResponse.getUserId());
                    if (oldSession == null) {
                        // The new session id is the current millis followed by userId. For
                        // example, 1000 and 42 give "100042".
                        oldSession = new RealmSessionDetail.Builder()
                                .setLocalId(clientMessageInCache.getLocalId())
                                .setOtherUserId(fromUser.getUserId())
                                .setId("" + System.currentTimeMillis() + messageResponse.getUserId())
                                .setUserFromId(currentUser.getUserId())
                                .setUserToId(messageResponse.getUserId())
                                .setType(messageResponse.getChatType())
                                .setCreateTime(System.currentTimeMillis())
                                .setContent(clientMessageInCache.getContent())
                                .setUser(fromUser)
                                .setUnreadCount(0)
                                .setFromSystem(messageResponse.getFromSystem())
                                .setRemind(1)
                                .setFriendState(messageResponse.getFriendState())
                                .build();
                    } else {
                        // On NO_PERMISSION the stored friend state is kept; every other code takes
                        // the server's value.
                        int relationType = oldSession.getFriendState();
                        //没有权限时保留原有的关系状态
                        if (messageResponse.getCode() != ResponseCode.NO_PERMISSION) {
                            relationType = messageResponse.getFriendState();
                        }
                        oldSession.setContent(clientMessageInCache.getContent());
                        oldSession.setType(messageResponse.getChatType());
                        oldSession.setCreateTime(System.currentTimeMillis());
                        oldSession.setFriendState(relationType);
                        oldSession.setRemind(1);
                        oldSession.setFromSystem(messageResponse.getFromSystem());
                    }
                    realm.b(oldSession);
                    return;
                }
                // With no sender id and no cached local message, nothing is stored for this frame.
                if (messageResponse.getFromId() == 0) {
                    return;
                }

                //收到别人发来的消息
                RealmMessage realmMessage = realm.createObject(RealmMessage.class, "" + messageResponse.getCreateTime() + messageResponse.getFromId());
                if (messageResponse.getChatType() == ChatType.LIVE_THEME.getCode()) {
                    LiveThemeService.getInstance().notifyThemeUpdate(true, LiveThemeFragment.ThemeTabType.CENTER);
                }
                new RealmMessage.Builder()
                        .setUserFromId(messageResponse.getFromId())
                        .setCreateTime(messageResponse.getCreateTime())
                        .setSendState(SendState.SUCCEED)
                        .setId("" + messageResponse.getCreateTime() + messageResponse.getFromId())
                        .setUserToId(currentUser.getUserId())
                        .setFriendState(messageResponse.getFriendState())
                        .setAudioSecond(messageResponse.getAudioSecond())
                        .setType(ChatType.valueOfFromCode(messageResponse.getChatType()))
                        .setImageWidth(messageResponse.getImageWidth())
                        .setImageHeight(messageResponse.getImageHeight())
                        .setUserDiamondNum(messageResponse.getUserDiamondNum())
                        .setPropBankNote(messageResponse.getPropBankNote())
                        .setPropScore(messageResponse.getPropScore())
                        .setFromSystem(messageResponse.getFromSystem())
                        .setGiftBigPhotoName(messageResponse.getGiftBigPhotoName())
                        .setLiveAvatarUrl(messageResponse.getLiveAvatarUrl())
                        .setNick(messageResponse.getTitle())
                        .setLinkUrl(messageResponse.getLinkUrl())
                        .setContent(messageResponse.getMessage())
                        .setFacePackageId(messageResponse.getFacePackageId())
                        .setStay(messageResponse.getStay())
                        .setImage(messageResponse.getImage())
                        .setPrivateLiveKey(messageResponse.getPrivateLiveKey())
                        .setAudiounRead(1)
                        .setLiveThemeId(messageResponse.getThemeId())
                        .setLiveThemeName(messageResponse.getThemeName())
                        .setLiveThemeImageUrl(messageResponse.getThemeImageUrl())
                        .setLocalId(messageResponse.getLocalId())
                        .buildTo(realmMessage);
                // The receiving user, the session relation and the session are handled only after
                // the message row exists, since checkSessionRelation takes that row.
                realm.b(realmMessage);
                RealmUser fromUser = getOrCreateUser(realm, messageResponse, messageResponse.getFromId());
                SessionManager.checkSessionRelation(RelationType.codeNumOf(messageResponse.getFriendState()), realm, User.realmValueOf(fromUser), realmMessage, fromUser.getUserId(), false);
                if (messageResponse.getChatType() == ChatType.GIFT.getCode()) {
                    updateSendState(messageResponse, realmMessage);
                }
                updatePrivateSession(realm, messageResponse, fromUser, realmMessage.getContent());
                // A pending gift-opened record between sender and receiver, stored in either key
                // order, is moved into the chat once a real message arrives.
                String kickKey = messageResponse.getUserId() + "_" + messageResponse.getFromId();
                String reversedKey = messageResponse.getFromId() + "_" + messageResponse.getUserId();
                RealmKickMessage kick = realm.where(RealmKickMessage.class).equalTo("id", kickKey).or().equalTo("id", reversedKey).findFirst();
                if (kick != null) {
                    moveKickMessageToChat(realm, kick);
                }
                receivedMessage = com.seldaren.kratos.data.api.response.Message.realmValueOf(realmMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) realm.commitTransaction();
                realm.close();
            }
        }
        // This runs after the commit and after the Realm is closed. It uses the value taken from
        // realmValueOf inside the try, not the Realm object.
        if (receivedMessage != null && receivedMessage.getType() == ChatType.AUDIO.getCode()) {
            AudioMessageHelper.handleAudioMessage(receivedMessage);
        }
    }

    /**
     * Copies the gift-opened record into the chat history as a KICK_GIFT message and then removes
     * the record. The new id is current millis followed by the record's createTime.
     */
    private void moveKickMessageToChat(Realm realm, RealmKickMessage kickMessage) {
        //将踢人消息移动到聊天记录当中去
        realm.b(new RealmMessage.Builder()
                .setUserFromId(kickMessage.getUserFromId())
                .setCreateTime(System.currentTimeMillis())
                .setId("" + System.currentTimeMillis() + kickMessage.getCreateTime())
                .setType(ChatType.KICK_GIFT)
                .setSendState(SendState.RECEIVE)
                .setUserToId(kickMessage.getUserToId())
                .setUserFromId(kickMessage.getUserFromId())
                .setGiftBigPhotoName(kickMessage.getGiftBigPhotoName())
                .setText(kickMessage.getText())
                .setTitle(kickMessage.getTitle())
                .build());
        // The delete must come last, because the builder above reads the record's fields.
        kickMessage.deleteFromRealm();
    }

    private void processLiveStory(String content) {
        LiveStoryResponse liveStoryResponse = gson.fromJson(content, LiveStoryResponse.class);
        if (liveStoryResponse.getChattype() == ChatType.LIVE_STORY.getCode()) {
            handleLiveStory(liveStoryResponse);
        }
    }

    /**
     * Opens and closes its own Realm. Exceptions are printed, and whatever was written before them
     * is still committed.
     */
    public void handleLiveStory(LiveStoryResponse liveStoryResponse) {
        // Only viewers (isPublisher 0) get the event, and it is posted before the database write.
        // Publishers get remind 0 and reply true.
        if (liveStoryResponse.getIsPublisher() == 0) {//我是观众，通知view层；sessionDetail下面都需要处理
            EventBus.getDefault().d(new ReceiveLiveStoryEvent(liveStoryResponse));
        }
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            // There is one shared session row for live stories. It is found by userFromId
            // -2147483645, and its id and localId use the same number.
            RealmSessionDetail sessionDetail = realm.where(RealmSessionDetail.class).beginGroup().equalTo("userFromId", -2147483645).endGroup().findFirst();
            RealmUser fromUser = getOrCreateLiveUser(realm, liveStoryResponse);
            boolean reply = liveStoryResponse.getIsPublisher() == 1 ? true : false;
            if (sessionDetail == null) {
                sessionDetail = new RealmSessionDetail.Builder()
                        .setLocalId(String.valueOf(-2147483645))
                        .setOtherUserId(-2147483645)
                        .setId(String.valueOf(-2147483645))
                        .setType(liveStoryResponse.getChattype())
                        .setCreateTime(liveStoryResponse.getTimestamp())
                        .setUser(fromUser)
                        .setUnreadCount(liveStoryResponse.getUnread())
                        .setFromSystem(liveStoryResponse.getFs())
                        .setFriendState(RelationType.FOLLOWED.getCode())
                        .setRemind(liveStoryResponse.getIsPublisher() == 1 ? 0 : 1)
                        .setReply(reply)
                        .build();
            } else {
                // An existing row keeps its type, fromSystem and friend state. Only time, user,
                // unread count, remind and reply are refreshed.
                sessionDetail.setCreateTime(liveStoryResponse.getTimestamp());
                sessionDetail.setUser(fromUser);
                sessionDetail.setUnreadCount(liveStoryResponse.getUnread());
                sessionDetail.setRemind(liveStoryResponse.getIsPublisher() == 1 ? 0 : 1);
                sessionDetail.setReply(reply);
            }
            realm.b(sessionDetail);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null && !realm.isClosed()) {
                if (realm.isInTransaction()) realm.commitTransaction();
                realm.close();
            }
        }

    }

    /**
     * Creates or updates the session for a group. remind comes from the stored group, or 1 when
     * the group is unknown.
     */
    private SessionDetail updateGroupSession(Realm realm, MessageResponse messageResponse, String content) {
        RealmSessionDetail groupSession = realm.where(RealmSessionDetail.class).equalTo("gid", messageResponse.getGid()).findFirst();
        RealmGroup group = realm.where(RealmGroup.class).equalTo("id", messageResponse.getGid()).findFirst();
        int remindChecked = 1;
        if (group != null) {
            remindChecked = group.getRemind();
        }
        if (groupSession == null) {
            groupSession = new RealmSessionDetail.Builder()
                    .setOtherUserId(messageResponse.getGid())
                    .setLocalId(messageResponse.getLocalId())
                    .setId("" + System.currentTimeMillis() + messageResponse.getUserId())
                    .setType(messageResponse.getChatType())
                    .setCreateTime(messageResponse.getCreateTime())
                    .setContent(content)
                    .setUnreadCount(messageResponse.getChatType() == ChatType.GROUP_NOTICE.getCode() ? 0 : 1)
                    .setFromSystem(messageResponse.getFromSystem())
                    .setGid(messageResponse.getGid())
                    .setGroupName(messageResponse.getGroupName())
                    .setUseAvatar(messageResponse.getUseAvatar())
                    .setGroupAvatar(messageResponse.getGroupAvatar())
                    .setGroupFromNick(messageResponse.getNick())
                    .setReaded(false)
                    .setGroupChatId(messageResponse.getChatId())
                    .setGroupMemberCount(messageResponse.getGroupMemberCount())
                    .setRemind(remindChecked)
                    .build();
        } else {
            int unReadCount = groupSession.getUnreadCount();
            groupSession.setLocalId(messageResponse.getLocalId());
            groupSession.setContent(content);
            groupSession.setType(messageResponse.getChatType());
            groupSession.setGroupChatId(messageResponse.getChatId());
            groupSession.setCreateTime(messageResponse.getCreateTime());
            // Group notices leave the unread count unchanged; every other type adds one.
            groupSession.setUnreadCount(messageResponse.getChatType() == ChatType.GROUP_NOTICE.getCode() ? unReadCount : unReadCount + 1);
            groupSession.setGroupName(messageResponse.getGroupName());
            groupSession.setUseAvatar(messageResponse.getUseAvatar());
            groupSession.setGroupFromNick(messageResponse.getNick());
            groupSession.setGroupAvatar(messageResponse.getGroupAvatar());
            groupSession.setReaded(false);
            groupSession.setGroupMemberCount(messageResponse.getGroupMemberCount());
            groupSession.setFromSystem(messageResponse.getFromSystem());
            groupSession.setRemind(remindChecked);
        }
        SessionDetail updatedDetail = SessionDetail.realmValueOf(groupSession);
        realm.b(groupSession);
        return updatedDetail;
    }

    /**
     * Creates or updates the private session with fromId. Each call adds one unread, and
     * sender/receiver are rewritten as fromId to the current user.
     */
    private SessionDetail updatePrivateSession(Realm realm, MessageResponse messageResponse, RealmUser fromUser, String content) {
        User currentUser = KratosApplication.getUser();
        // Matches fromId as either sender or receiver and skips rows whose otherUserId is
        // -2147483647.
        RealmSessionDetail oldSession = realm.where(RealmSessionDetail.class).beginGroup().equalTo("userFromId", messageResponse.getFromId()).notEqualTo("otherUserId", -2147483647)
                .or().equalTo("userToId", messageResponse.getFromId()).notEqualTo("otherUserId", -2147483647).endGroup().findFirst();
        if (oldSession == null) {
            oldSession = new RealmSessionDetail.Builder()
                    .setLocalId(messageResponse.getLocalId())
                    .setOtherUserId(fromUser.getUserId())
                    .setId("" + System.currentTimeMillis() + messageResponse.getUserId())
                    .setUserFromId(messageResponse.getFromId())
                    .setUserToId(currentUser.getUserId())
                    .setType(messageResponse.getChatType())
                    .setCreateTime(messageResponse.getCreateTime())
                    .setContent(content)
                    .setUser(fromUser)
                    .setUnreadCount(1)
                    .setRemind(1)
                    .setFromSystem(messageResponse.getFromSystem())
                    .setFriendState(messageResponse.getFriendState())
                    .setReaded(false)
                    .build();
        } else {
            oldSession.setLocalId(messageResponse.getLocalId());
            oldSession.setContent(content);
            oldSession.setUserFromId(messageResponse.getFromId());
            oldSession.setUserToId(currentUser.getUserId());
            oldSession.setType(messageResponse.getChatType());
            oldSession.setCreateTime(messageResponse.getCreateTime());
            oldSession.setFriendState(messageResponse.getFriendState());
            oldSession.setRemind(1);
            oldSession.setReaded(false);
            oldSession.setUnreadCount(oldSession.getUnreadCount() + 1);
            oldSession.setFromSystem(messageResponse.getFromSystem());
        }
        SessionDetail updatedDetail = SessionDetail.realmValueOf(oldSession);
        realm.b(oldSession);
        return updatedDetail;
    }

    /**
     * A stored user is returned as is. Avatar and nick from the frame are used only when the user
     * is first created.
     */
    private RealmUser getOrCreateUser(Realm realm, MessageResponse messageResponse, int fromId) {
        RealmUser fromUser = realm.where(RealmUser.class).equalTo("userId", fromId).findFirst();
        if (fromUser == null) {
            fromUser = new RealmUser.Builder()
                    .setUserId(fromId)
                    .setAvatar(messageResponse.getAvatar())
                    .setNickName(messageResponse.getNick())
                    .build();
            realm.b(fromUser);
        }
        return fromUser;
    }

    /**
     * Unlike getOrCreateUser, this refreshes nick and avatar on an existing user too.
     */
    private RealmUser getOrCreateLiveUser(Realm realm, LiveStoryResponse liveStoryResponse) {

        RealmUser fromUser = realm.where(RealmUser.class).equalTo("userId", liveStoryResponse.getFromId()).findFirst();
        if (fromUser == null) {
            fromUser = new RealmUser.Builder()
                    .setUserId(liveStoryResponse.getFromId())
                    .setAvatar(liveStoryResponse.getAvatar())
                    .setNickName(liveStoryResponse.getNickName())
                    .build();

        } else {

            fromUser.setNickName(liveStoryResponse.getNickName());
            fromUser.setAvatar(liveStoryResponse.getAvatar());
        }
        realm.b(fromUser);
        return fromUser;
    }

    /**
     * Creates the gift-opened record under thisKey. Realm rejects a second object with the same
     * primary key, so callers first check both key orders. The send state is always SUCCEED,
     * whatever the code.
     */
    private RealmKickMessage saveKickMessage(Realm realm, MessageResponse messageResponse, String thisKey, int fromId) {
        RealmKickMessage kick = realm.createObject(RealmKickMessage.class, thisKey);
        new RealmKickMessage.Builder()
                .setCreateTime(messageResponse.getCreateTime())
                .setHour(messageResponse.getHour())
                .setCode(messageResponse.getCode().getCode())
                .setGiftBigPhotoName(messageResponse.getGiftBigPhotoName())
                .setGrade(messageResponse.getGrade())
                .setId(thisKey)
                .setPropsDiamondNum(messageResponse.getPropsDiamondNum())
                .setSendState(SendState.SUCCEED)
                .setText(messageResponse.getText())
                .setTitle(messageResponse.getTitle())
                .setUserDiamondNum(messageResponse.getUserDiamondNum())
                .setUserToId(messageResponse.getUserId())
                .setUserFromId(fromId)
                .setProps(messageResponse.getProps())
                .setPropsName(messageResponse.getPropsName())
                .setVip(messageResponse.getVip())
                .setGrade(messageResponse.getGrade())
                .buildTo(kick);
        realm.b(kick);
        return kick;
    }

}
