package com.seldaren.kratos.chat;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.SessionDetail;
import com.seldaren.kratos.data.api.response.User;
import com.seldaren.kratos.data.api.response.realm.RealmKickMessage;
import com.seldaren.kratos.data.api.response.realm.RealmMessage;
import com.seldaren.kratos.data.api.response.realm.RealmSessionDetail;
import com.seldaren.kratos.data.api.response.realm.RealmUser;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.data.api.socket.request.ChatType;
import com.seldaren.kratos.event.RelationTypeChangeEvent;
import com.seldaren.kratos.presenter.ChatPresenter;
import com.seldaren.kratos.presenter.LiveFragmentPresenter;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.fragment.ChatDetailFragment;

import io.realm.Realm;
import io.realm.Sort;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps local chat sessions and messages in Realm in step with deletes, relation changes and
 * unread counts. Each publish method hands its work to ThreadUtils.execute. Each worker gets its
 * own Realm and ends it in a finally block, so a throwing query or DataClient call still reaches
 * close().
 */
public class SessionManager {

    // Reserved ids that mark special sessions instead of real users
    public final static int NO_USER_ID = -2147483647;
    /**
     * NO_USER_ID is Integer.MIN_VALUE + 1 (-2147483647). The ids below follow at +2 to +5, so
     * NO_USER_ID + 2 equals RESERVED_SESSION_ID (-2147483645). The NO_USER_ID row acts as a
     * summary of unfollowed, unreplied, non-group sessions.
     */
    public final static int EXTRA_SESSION_ID = -2147483646;
    public final static int RESERVED_SESSION_ID = -2147483645;
    public final static int SYSTEM_SESSION_ID = -2147483644;
    public final static int SYSTEM_TYPE_SESSION_ID = -2147483643;

    public static void publishSessionDetail(final SessionDetail sessionDetail) {
        ThreadUtils.execute(SessionDetailTask.create(sessionDetail));
    }

    /**
     * Two modes. If the id is "-2147483647" (the summary row), every unfollowed, unreplied,
     * non-group session is cleared along with the summary. Otherwise only the one peer's session
     * and its non-group messages in both directions are cleared.
     */
    static void deleteSession(SessionDetail sessionDetail) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();

        try {
            if (sessionDetail.getId().equals(String.valueOf(NO_USER_ID))) {
                    RealmResults<RealmSessionDetail> realmSessionDetails =
                            realm.where(RealmSessionDetail.class).beginGroup().equalTo("otherUserId", NO_USER_ID).or().
                            equalTo("friendState", RelationType.UNFOLLOW.getCode()).equalTo("reply", false).equalTo("gid",0)
                                    .endGroup().findAll();

                    List<Integer> otherUserIds = new ArrayList<>();

                    // The other user ids are copied into a plain list before the results are acted
                    // on below, so the loop never reads from those rows afterwards.
                    com.annimon.stream.Stream.of(realmSessionDetails).forEach(detail -> collectOtherUserId(otherUserIds, detail));

                    if (!realmSessionDetails.isEmpty()) {
                        realmSessionDetails.deleteAllFromRealm();
                    }

                    for (int i = 0; i < otherUserIds.size(); i++) {
                        int otherUserId = otherUserIds.get(i);
                        // The summary row's own id and 0 are skipped, so only real peers get their
                        // messages removed and a deleteUserSession call.
                        if(otherUserId != 0 && otherUserId != NO_USER_ID) {
                            RealmResults<RealmMessage> realmMessages =
                                    realm.where(RealmMessage.class).equalTo("gid", 0).beginGroup().equalTo("userFromId", otherUserId).or().
                                        equalTo("userToId", otherUserId).endGroup().findAll();
                            if (realmMessages != null) {
                                realmMessages.deleteAllFromRealm();
                            }
                            DataClient.deleteUserSession(otherUserId);
                        }
                    }

                    // Refreshes the summary row from whatever unfollowed sessions are left, or
                    // removes it when none are.
                    syncSessionDetail(realm);
            } else {
                    RealmResults<RealmSessionDetail> realmSessionDetails =
                            realm.where(RealmSessionDetail.class).
                            equalTo("otherUserId", sessionDetail.getUser().getUserId()).findAll();

                    // The server delete is sent only when a local session row existed for this
                    // peer.
                    if (!realmSessionDetails.isEmpty()) {
                        DataClient.deleteUserSession(sessionDetail.getUser().getUserId());
                        realmSessionDetails.deleteAllFromRealm();
                    }

                    RealmResults<RealmMessage> realmMessages = realm.where(RealmMessage.class).beginGroup().equalTo("userFromId", sessionDetail.getUser().getUserId()).
                            equalTo("gid",0).or().equalTo("userToId", sessionDetail.getUser().getUserId()).equalTo("gid",0).endGroup().findAll();
                    if (realmMessages != null) {
                        realmMessages.deleteAllFromRealm();
                    }
                    syncSessionDetail(realm);

            }

        } finally {
            if (realm != null) {
                if (realm != null && realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        }
    }

    /**
     * Appends in the order given; duplicate ids are kept.
     */
    static void collectOtherUserId(List<Integer> userIds, RealmSessionDetail realmSessionDetail) {
        userIds.add(realmSessionDetail.getOtherUserId());
    }

    public static void publishSessionsReset() {
        ThreadUtils.execute(SessionManager::deleteReservedSession);
    }


    /**
     * Removes at most one row, the one keyed by RESERVED_SESSION_ID; messages are not touched.
     */
    static void deleteReservedSession() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            RealmSessionDetail reservedGroupDetailRealm =null;
            if((reservedGroupDetailRealm =realm.where(RealmSessionDetail.class).equalTo("otherUserId", RESERVED_SESSION_ID).findFirst()) != null){
                reservedGroupDetailRealm.deleteFromRealm();
            }

        } finally {
            if (realm != null) {
                if (realm != null && realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        }
    }

    public static void publishSystemReset() {
        ThreadUtils.execute(SessionManager::deleteSystemSessionAndMessages);
    }

    /**
     * The server delete and the row removal happen only if the SYSTEM_SESSION_ID row exists.
     * Messages with fromSystem 3 are removed either way.
     */
    static void deleteSystemSessionAndMessages() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            RealmSessionDetail reservedGroupDetailRealm =null;
            if((reservedGroupDetailRealm =realm.where(RealmSessionDetail.class).equalTo("otherUserId", SYSTEM_SESSION_ID).findFirst()) != null){

                // userFromId is read before deleteFromRealm, because a deleted Realm object can no
                // longer be read.
                DataClient.deleteUserSession(reservedGroupDetailRealm.getUserFromId());

                reservedGroupDetailRealm.deleteFromRealm();
            }

            RealmResults<RealmMessage> realmSystemMessages = realm.where(RealmMessage.class).equalTo("fromSystem", 3).findAll();
            if(realmSystemMessages != null && !realmSystemMessages.isEmpty()){
                realmSystemMessages.deleteAllFromRealm();
            }

        } finally {
            if (realm != null) {
                if (realm != null && realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        }
    }

    public static void publishClearSessionList() {
        ThreadUtils.execute(SessionManager::deleteSessionBySystemType);
    }

    static void deleteSessionBySystemType(){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            RealmSessionDetail reservedGroupDetailRealm=null;
            if((reservedGroupDetailRealm = realm.where(RealmSessionDetail.class).equalTo("otherUserId", SYSTEM_TYPE_SESSION_ID).findFirst()) != null){
                // fromSystem is read before the row is deleted and decides which messages go. With
                // no row, no messages are removed.
                int fromSystemType = reservedGroupDetailRealm.getFromSystem();
                reservedGroupDetailRealm.deleteFromRealm();
                RealmResults<RealmMessage> realmSystemMessages = realm.where(RealmMessage.class).equalTo("fromSystem", fromSystemType).findAll();
                if(realmSystemMessages != null && !realmSystemMessages.isEmpty()){
                    realmSystemMessages.deleteAllFromRealm();
                }
            }

        } finally {
            if (realm != null) {
                if (realm != null && realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        }
    }

    public static void publishUnreadCount(int unreadCount) {
        ThreadUtils.execute(() -> updateUnreadCount(unreadCount));
    }

    /**
     * Targets the row whose id is String.valueOf(NO_USER_ID + 2), i.e. "-2147483645". It sets
     * reply to true and overwrites the count rather than adding to it. A missing row is a no-op.
     */
    static void updateUnreadCount(int unreadCount){
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            RealmSessionDetail realmSessionDetail= realm.where(RealmSessionDetail.class).equalTo("id", String.valueOf(NO_USER_ID + 2)).findFirst();
            if (realmSessionDetail!=null){
                realmSessionDetail.setReply(true);
                realmSessionDetail.setUnreadCount(unreadCount);
            }

        } finally {
            if (realm != null) {
                if (realm != null && realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        }
    }

    public static void publishGroupDelete(final int gid) {
        ThreadUtils.execute(() -> deleteGroupSession(gid));
    }

    /**
     * The server delete needs groupChatId from the local row, so it is sent only when that row
     * exists. Local messages for the gid are removed regardless.
     */
    static void deleteGroupSession(int gid) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        try {
            RealmSessionDetail groupSession = realm.where(RealmSessionDetail.class).equalTo("gid", gid).findFirst();

            if (groupSession != null) {
                DataClient.deleteGroupMessages(gid, groupSession.getGroupChatId());
                groupSession.deleteFromRealm();
            }

            RealmResults<RealmMessage> realmMessages = realm.where(RealmMessage.class).beginGroup().
                    equalTo("gid", gid).endGroup().findAll();
            if (realmMessages != null) {
                realmMessages.deleteAllFromRealm();
            }

        } finally {
            if (realm != null) {
                if (realm != null && realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        }
    }

    /**
     * Keeps the NO_USER_ID summary row equal to the newest unfollowed, unreplied, non-group
     * session, or deletes it when there is none. A missing summary row is never created here. The
     * caller supplies the Realm.
     */
    public static void syncSessionDetail(Realm realm) {
        RealmResults<RealmSessionDetail> sessionDetailRealmResults = realm.where(RealmSessionDetail.class).equalTo("friendState", RelationType.UNFOLLOW.getCode())
                .equalTo("gid", 0).notEqualTo("otherUserId", NO_USER_ID).equalTo("reply", false).findAllSorted("createTime", Sort.DESCENDING);

        if (sessionDetailRealmResults.isEmpty()) {
            RealmSessionDetail reservedSessionDetail = realm.where(RealmSessionDetail.class).
                    equalTo("otherUserId", NO_USER_ID).findFirst();
            if (reservedSessionDetail != null) {
                reservedSessionDetail.deleteFromRealm();
            }

        } else {
            RealmSessionDetail reservedSessionDetail = realm.where(RealmSessionDetail.class).
                    equalTo("otherUserId", NO_USER_ID).findFirst();
            if (reservedSessionDetail != null) {
                // Index 0 is the newest candidate because the results are sorted by createTime
                // descending.
                RealmSessionDetail realmSessionDetail = sessionDetailRealmResults.get(0);
                reservedSessionDetail.setCreateTime(realmSessionDetail.getCreateTime());
                reservedSessionDetail.setUser(realmSessionDetail.getUser());
                reservedSessionDetail.setContent(realmSessionDetail.getContent());
                reservedSessionDetail.setType(realmSessionDetail.getType());
                reservedSessionDetail.setLocalId(realmSessionDetail.getLocalId());
            }
        }
    }

    public static void publishRelationChange(RelationTypeChangeEvent relationTypeChangeEvent) {
        ThreadUtils.execute(() -> updateRelationState(relationTypeChangeEvent));
    }

    /**
     * Writes the new relation code into the peer's non-group sessions and messages and into the
     * cached user detail. checkSessionRelation then rebuilds the summary row.
     */
    private static void updateRelationState(RelationTypeChangeEvent event) {
        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();
            realm.beginTransaction();

            RealmResults<RealmSessionDetail> realmSessionDetails = realm.where(RealmSessionDetail.class).beginGroup().
                    equalTo("userFromId", event.getUserId()).notEqualTo("friendState", event.getRelationType().getCode()).equalTo("gid",0)
                    .notEqualTo("otherUserId", NO_USER_ID).or().equalTo("userToId", event.getUserId()).equalTo("gid",0).
                    notEqualTo("friendState", event.getRelationType().getCode()).notEqualTo("otherUserId", NO_USER_ID).endGroup().findAll();

            RealmResults<RealmMessage> realmMessages = realm.where(RealmMessage.class).beginGroup().
                    equalTo("userFromId", event.getUserId()).equalTo("gid", 0).notEqualTo("friendState", event.getRelationType().getCode()).or()
                    .equalTo("userToId", event.getUserId()).equalTo("gid", 0).notEqualTo("friendState", event.getRelationType().getCode())
                    .endGroup().findAllSorted("createTime", Sort.DESCENDING);

            // Walking from the end keeps the indexes valid even if setting friendState drops an
            // item from these filtered results.
            for (int i = realmSessionDetails.size() - 1; i >= 0; i--) {
                RealmSessionDetail realmSessionDetail = realmSessionDetails.get(i);
                realmSessionDetail.setFriendState(event.getRelationType().getCode());
            }

            for(int i = realmMessages.size() - 1;i >= 0; i--){
                RealmMessage realmMessage = realmMessages.get(i);
                realmMessage.setFriendState(event.getRelationType().getCode());
            }

            RealmUserDetailInfo userDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", event.getUserId()).findFirst();
            if (userDetailInfo != null) {
                userDetailInfo.setRelation(event.getRelationType().getCode());
            }

            // Passes the first matching session's user and the newest matching message, or null
            // when either list is empty. readed is true, so a summary built from this path starts
            // with 0 unread.
            checkSessionRelation(event.getRelationType(), realm, !realmSessionDetails.isEmpty() ? User.realmValueOf(realmSessionDetails.get(0).getUser()) : null,
                    !realmMessages.isEmpty() ? realmMessages.get(0) : null, event.getUserId(), true);

        } finally {
            if (realm != null) {
                if (realm != null && realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        }
    }

    /**
     * FOLLOWED and STARFRIEND move the peer out of the unfollowed summary. UNFOLLOW adds or
     * refreshes it, and any other type does nothing. A null relationType throws a
     * NullPointerException in the log line.
     */
    public static void checkSessionRelation(RelationType relationType, Realm realm, User user, RealmMessage realmMessage, int userId, boolean readed) {
        LogUtil.log("checkSessionRelationType:" + relationType.name() + "  realmMessage ==null:" + (realmMessage == null));
        switch (relationType) {
            case FOLLOWED:
            case STARFRIEND:
                handleFollowedRelation(realm, userId);
                break;
            case UNFOLLOW:
                //待回复的会话
                saveUnfollowSession(realm, realmMessage, user, userId, readed);
                break;
        }
    }


    /**
     * Relabels the peer's unfollowed non-group messages as FOLLOWED and deletes its unfollowed
     * session rows. Session rows are only touched when such messages existed, but the summary is
     * re-synced in both cases.
     */
    private static void handleFollowedRelation(Realm realm, int userId) {
        RealmResults<RealmMessage> realmMessages = realm.where(RealmMessage.class).equalTo("friendState", RelationType.UNFOLLOW.getCode()).equalTo("gid",0)
                .beginGroup().equalTo("userFromId", userId).or().equalTo("userToId", userId).endGroup().findAll();

        if (!realmMessages.isEmpty()) {
            for (int i = realmMessages.size() - 1; i >= 0; i--) {
                RealmMessage realmMessage = realmMessages.get(i);
                realmMessage.setFriendState(RelationType.FOLLOWED.getCode());
            }

            RealmResults<RealmSessionDetail> realmSessionDetails = realm.where(RealmSessionDetail.class).notEqualTo("otherUserId", NO_USER_ID).
                    equalTo("friendState", RelationType.UNFOLLOW.getCode()).equalTo("gid",0). beginGroup().equalTo("userFromId", userId).or().equalTo("userToId", userId).endGroup().findAll();

            if (!realmSessionDetails.isEmpty()) {
                realmSessionDetails.deleteAllFromRealm();
            }
            syncSessionDetail(realm);

        } else {
            syncSessionDetail(realm);
        }
    }

    /**
     * Creates or refreshes the summary row for a KICK_GIFT. The unread count is reset to 1, not
     * incremented.
     */
    public static void saveKickSession(Realm realm, RealmKickMessage realmKickMessage, User user, String content) {
        RealmSessionDetail reservedSessionDetail = realm.where(RealmSessionDetail.class).
                equalTo("otherUserId", NO_USER_ID).findFirst();

        if (reservedSessionDetail == null) {
            reservedSessionDetail = new RealmSessionDetail.Builder().setLocalId(String.valueOf(NO_USER_ID))
                    .setOtherUserId(NO_USER_ID).setId(String.valueOf(NO_USER_ID))
                    .setUserFromId(realmKickMessage.getUserFromId())
                    .setUserToId(realmKickMessage.getUserToId()).setType(ChatType.KICK_GIFT.getCode())
                    .setCreateTime(System.currentTimeMillis()).
                            setContent(content)
                    .setUser(user.getRealmData()).setLocalId(realmKickMessage.getLocalId())
                    .setUnreadCount(1).setReaded(false).setRemind(1).
                    setFriendState(RelationType.UNFOLLOW.getCode())
                    .build();

        } else {
            reservedSessionDetail.setUserFromId(realmKickMessage.getUserFromId());
            reservedSessionDetail.setUserToId(realmKickMessage.getUserToId());
            reservedSessionDetail.setType(ChatType.KICK_GIFT.getCode());
            reservedSessionDetail.setCreateTime(System.currentTimeMillis());

            // Only the update path prefixes the nickname, so nickname "A" and content "hi" give
            // "A:hi". A newly built row stores just "hi".
            reservedSessionDetail.setContent(user.getNickName() + ":" + content);
            reservedSessionDetail.setUser(user.getRealmData());
            reservedSessionDetail.setLocalId(realmKickMessage.getLocalId());
            reservedSessionDetail.setUnreadCount(1);
            reservedSessionDetail.setReaded(false);
            reservedSessionDetail.setRemind(1);
        }
        realm.copyToRealmOrUpdate(reservedSessionDetail);
    }

 /**
  * A new summary row is built only from a non-null message, and only when the peer has no replied
  * session and the message is not tied to the current live room. With no summary row and no
  * message, nothing is written.
  */
 private static void saveUnfollowSession(Realm realm, RealmMessage realmMessage, User user, int userId, boolean readed) {
        RealmSessionDetail realmSessionDetail =  null;

     realmSessionDetail =  realm.where(RealmSessionDetail.class).
                equalTo("otherUserId", NO_USER_ID).findFirst();

     if (realmSessionDetail == null) {
         if (realmMessage != null) {
             RealmUser realmUser;

             // A null user falls back to the RealmUser for userId. If none exists, one holding
             // only userId is created.
             if (user == null) {
                 realmUser = realm.where(RealmUser.class).equalTo("userId", userId).findFirst();
                 if (realmUser == null) {
                     realmUser = realm.copyToRealmOrUpdate(new RealmUser.Builder().setUserId(userId).build());
                 }
             } else {
                 // This lookup uses the message's userFromId, not userId.
                 realmUser = realm.where(RealmUser.class).equalTo("userId", realmMessage.getUserFromId()).findFirst();
                 if (realmUser == null) {
                     realmUser = realm.copyToRealmOrUpdate(user.getRealmData());
                 }
             }

             RealmSessionDetail sessionDetail = realm.where(RealmSessionDetail.class).
                     equalTo("otherUserId", userId).equalTo("reply", true).findFirst();

             // True when a live room is open (liveUserId != 0), the logged-in user is not its
             // host, and the message is to or from that host. getUser() is reached only when
             // liveUserId is non-zero.
             boolean isCurrentRoomChatNotice = LiveFragmentPresenter.liveUserId != 0 && KratosApplication.getCurrentUser().getUserId() != LiveFragmentPresenter.liveUserId
                     && (realmMessage.getUserFromId() == LiveFragmentPresenter.liveUserId || realmMessage.getUserToId() == LiveFragmentPresenter.liveUserId);

             if (sessionDetail == null && !isCurrentRoomChatNotice) {
                     realm.copyToRealmOrUpdate(new RealmSessionDetail.Builder().setLocalId(String.valueOf(NO_USER_ID))
                             .setOtherUserId(NO_USER_ID).setId(String.valueOf(NO_USER_ID))
                             .setUserFromId(realmMessage.getUserFromId())
                             .setUserToId(realmMessage.getUserToId()).setType(realmMessage.getType())
                             .setCreateTime(System.currentTimeMillis()).
                                     setContent(realmMessage.getContent())
                             .setUser(realmUser).setLocalId(realmMessage.getLocalId())
                             .setUnreadCount(readed ? 0 : 1).setReaded(false).setRemind(1).
                             setFriendState(RelationType.UNFOLLOW.getCode())
                             .build());
             }

         }

     } else {
         // With no message given, the newest unfollowed non-group message of any peer is used. The
         // existing summary row is then stored again without changes.
         if (realmMessage == null) {
             RealmResults<RealmMessage> realmMessages = realm.where(RealmMessage.class).equalTo("friendState", RelationType.UNFOLLOW.getCode())
                     .equalTo("gid",0).findAllSorted("createTime", Sort.DESCENDING);
             if(!realmMessages.isEmpty()){
                 realmMessage = realmMessages.get(0);
             }
         } else {
             RealmSessionDetail sessionDetail = realm.where(RealmSessionDetail.class).
                     equalTo("otherUserId",userId).equalTo("gid",0).equalTo("reply", true).findFirst();

             boolean isCurrentRoomChatNotice = LiveFragmentPresenter.liveUserId != 0 && KratosApplication.getCurrentUser().getUserId() != LiveFragmentPresenter.liveUserId
                     && (realmMessage.getUserFromId() == LiveFragmentPresenter.liveUserId || realmMessage.getUserToId() == LiveFragmentPresenter.liveUserId);

             if(sessionDetail == null && !isCurrentRoomChatNotice){
                 // user must be non-null on this path; a null user throws a NullPointerException
                 // here.
                 RealmUser realmUser = user.getRealmData();

                 if (realmUser != null) {
                     // Unread is 0 when readed is true, or when this peer's chat is open
                     // (currentChatUserId matches and fragmentCount > 0). Otherwise it is 1.
                     realmSessionDetail = new RealmSessionDetail.Builder().setLocalId(String.valueOf(NO_USER_ID))
                             .setOtherUserId(NO_USER_ID).setId(String.valueOf(NO_USER_ID))
                             .setUserFromId(realmMessage.getUserFromId())
                             .setUserToId(realmMessage.getUserToId()).setType(realmMessage.getType())
                             .setLocalId(realmMessage.getLocalId()).setCreateTime(System.currentTimeMillis()).
                                     setContent(realmMessage.getContent())
                             .setRemind(1)
                             .setUser(realmUser).setUnreadCount(readed ?
                             0 : ((ChatPresenter.currentChatUserId == realmUser.getUserId()) && (ChatDetailFragment.fragmentCount
                                     > 0) ? 0 : 1)).setFriendState(RelationType.UNFOLLOW.getCode())
                             .build();

                 }
             }

         }
         // Stores either the existing summary row or the newly built one. realmSessionDetail keeps
         // the existing row when no new one was built.
         if (realmMessage     != null) {


             realm.copyToRealmOrUpdate(realmSessionDetail);
         }
     }
  }

    public static void publishSessionSync() {
        ThreadUtils.execute(SessionManager::ensureDefaultSession);
    }

    /**
     * Creates the summary row only if it is missing and at least one unfollowed, unreplied,
     * non-group session exists. It copies the newest such session, including its unread count.
     */
    static void ensureDefaultSession(){
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();

            RealmSessionDetail defaultSession = realm.where(RealmSessionDetail.class).equalTo("otherUserId", NO_USER_ID).findFirst();

            if (defaultSession == null) {
                RealmResults<RealmSessionDetail> realmDetails = realm.where(RealmSessionDetail.class)
                        .equalTo("friendState", RelationType.UNFOLLOW.getCode()).
                        equalTo("reply", false).equalTo("gid",0).notEqualTo("otherUserId", NO_USER_ID).findAllSorted("createTime", Sort.DESCENDING);

                if (realmDetails != null && realmDetails.size() > 0) {

                    RealmSessionDetail realmSessionDetail = realmDetails.get(0);

                    realm.copyToRealmOrUpdate(new RealmSessionDetail.Builder().setLocalId(String.valueOf(NO_USER_ID))
                            .setOtherUserId(NO_USER_ID).setId(String.valueOf(NO_USER_ID))
                            .setUserFromId(realmSessionDetail.getUserFromId())
                            .setUserToId(realmSessionDetail.getUserToId()).setType(realmSessionDetail.getType())
                            .setCreateTime(realmSessionDetail.getCreateTime()).
                                    setContent(realmSessionDetail.getContent())
                            .setUser(realmSessionDetail.getUser())
                            .setUnreadCount(realmSessionDetail.getUnreadCount())
                            .setFriendState(RelationType.UNFOLLOW.getCode())
                            .build());
                }
            }
        }
        finally {
            if (realm != null) {
                if (realm != null && realm.isInTransaction()) {
                    realm.commitTransaction();
                }
                if (!realm.isClosed()) {
                    realm.close();
                }
            }
        }


    }

}
