package com.seldaren.kratos.receiver.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.realm.RealmGroup;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.activity.ChatGroupDetailActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;

import io.realm.Realm;

import java.net.URI;
import java.util.Map;

public class ChatPushHandler extends PushHandler {
    private static final String SCHEME = "seldaren";
    private static final String HOST = "chat";
    private static final String KEY_NICK_NAME = "nickName";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_FS = "fs";
    private static final String KEY_GID = "gid";

    /**
     * Returns null when the scheme or host does not match or the path is empty; values come from
     * the encoded query without decoding, and fs and gid default to 0 when absent or empty.
     */
    public static Intent buildIntent(Context context, Uri uri) {
        if (isChatUri(uri.getScheme(), uri.getHost())) {
            String path = uri.getPath();

            String query = uri.getEncodedQuery();
            int fs = 0;
            int groupId = 0;
            // A pair written "fs" with no '=' makes parseValue throw
            // ArrayIndexOutOfBoundsException.
            String[] queryList = query.split("&");
            if (queryList != null) {
                Map<String, String> map = com.annimon.stream.Stream.of(queryList).collect(com.annimon.stream.Collectors.toMap(ChatPushHandler::parseKey,
                        ChatPushHandler::parseValue));
                String tmpFs = map.get(KEY_FS);
                if (!TextUtils.isEmpty(tmpFs)) {
                    fs = Integer.parseInt(tmpFs);
                }
                if (!TextUtils.isEmpty(map.get(KEY_GID))) {
                    groupId = Integer.parseInt(map.get(KEY_GID));
                }
            }

            if (TextUtils.isEmpty(path)) {
                return null;
            } else {
                if (path.startsWith("/")) {
                    path = path.substring(1, path.length());
                }
            }

            Intent intent = null;
            if (groupId == 0) {
                intent = ChatDetailActivity.createIntent(context, Integer.parseInt(path), fs);
            } else {
                intent = ChatGroupDetailActivity.newIntentByGroupId(context, groupId);
            }
            intent.setAction(Intent.ACTION_VIEW);
            return intent;
        }
        return null;
    }

    static String parseKey(String pair) {
        String[] temp = pair.split("=");
        return temp[0];
    }

    static String parseValue(String pair) {
        // The -1 limit keeps a trailing empty value, so "gid=" yields "" rather than throwing, and
        // the caller's isEmpty check then keeps the default.
        String[] temp = pair.split("=", -1);
        return temp[1];
    }

    private static boolean isChatUri(String scheme, String host) {
        return "seldaren".equalsIgnoreCase(scheme) && HOST.equalsIgnoreCase(host);
    }

    /**
     * Starts from true and returns false when Realm stores this user with the BLACK relation, when
     * ChatDetailActivity is showing the same user, or when a LiveActivity is current. The finally
     * block closes the Realm on the early return too, and a non-numeric userId throws
     * NumberFormatException.
     */
    private boolean shouldNotifyUser(String userId) {
        boolean temp = true;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            if (realm != null) {
                RealmUserDetailInfo userDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", Integer.valueOf(userId)).equalTo("relation", RelationType.BLACK.getCode()).findFirst();
                // 聊天的人拉黑了则不提示
                if (userDetailInfo != null) {
                    return false;
                }
            }
            //如果在输入对象的聊天页面 则将过滤掉
            if (KratosApplication.getCurrentActivity() instanceof ChatDetailActivity) {
                ChatDetailActivity chatDetailActivity = (ChatDetailActivity) KratosApplication.getCurrentActivity();
                int userFriendId = chatDetailActivity.getUserId();
                if (userFriendId == Integer.parseInt(userId)) {
                    temp = false;
                }
            } else if (KratosApplication.getCurrentActivity() instanceof LiveActivity) {//聊天信息提示在直播间不显示
                temp = false;
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return temp;
    }

    /**
     * The on-screen check runs first, but a group absent from Realm returns false and a group with
     * remind 0 forces false, whatever that check gave. Example: group 9 stored with remind 1 while
     * the main screen is current gives true.
     */
    private boolean shouldNotifyGroup(int groupId) {
        boolean temp;
        if (KratosApplication.getCurrentActivity() instanceof ChatDetailActivity) {
            ChatDetailActivity chatDetailActivity = (ChatDetailActivity) KratosApplication.getCurrentActivity();
            int userFriendId = chatDetailActivity.getGroupId();
            if (userFriendId == groupId) {
                temp = false;
            } else {
                temp = true;
            }
        } else if (KratosApplication.getCurrentActivity() instanceof LiveActivity) {
            temp = false;
        } else {
            temp = true;
        }
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmGroup group = realm.where(RealmGroup.class).equalTo("id", Integer.valueOf(groupId)).findFirst();
            if (group == null) {
                return false;
            }
            if (group.getRemind() == 0) {
                temp = false;
            }
        } finally {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return temp;
    }

    @Override
    public boolean handle(String body, Context context) throws Exception {
        boolean handled = true;
        URI uri = new URI(body);
        if (isChatUri(uri.getScheme(), uri.getHost())) {
            String path = uri.getPath();
            if (TextUtils.isEmpty(path)) {
                // An empty path is reported as handled and posts nothing.
                return true;
            } else {
                if (path.startsWith("/")) {
                    path = path.substring(1, path.length());
                }
            }

            // The raw query keeps percent-escapes, so an encoded & or = inside a value does not
            // split the pair; parseValuePart decodes each value afterwards, and content=hi%26bye
            // yields "hi&bye".
            String query = uri.getRawQuery();
            int groupId = 0;
            String title = "";
            String content = "";
            String[] queryList = query.split("&");
            if (queryList != null) {
                Map<String, String> map = com.annimon.stream.Stream.of(queryList).collect(com.annimon.stream.Collectors.toMap(ChatPushHandler::parseKeyPart,
                        ChatPushHandler::parseValuePart));
                title = map.get(KEY_NICK_NAME);
                content = map.get(KEY_CONTENT);
                if (TextUtils.isEmpty(map.get(KEY_GID))) {
                    groupId = 0;
                } else {
                    groupId = Integer.parseInt(map.get(KEY_GID));
                }
            } else {
                title = path;
            }

            // One-to-one messages go through shouldNotifyUser with the path as user id; group
            // messages are suppressed by the AppPrefs hide setting before shouldNotifyGroup is
            // asked.
            boolean shouldNotify = true;
            if (groupId == 0) {
                //如果聊天消息
                if (!shouldNotifyUser(path)) {
                    shouldNotify = false;
                }
            } else if (AppPrefs.isHideGroupMessageNotify()) {
                shouldNotify = false;
            } else {
                //如果群聊天信息
                if (!shouldNotifyGroup(groupId)) {
                    shouldNotify = false;
                }
            }

            if (shouldNotify) {
                // The notification opens MainTabPageActivity with the original link as its data,
                // rather than a chat screen directly.
                Intent intent = new Intent(context, MainTabPageActivity.class);
                intent.setData(Uri.parse(body));
                intent.setAction(Intent.ACTION_VIEW);

                title = String.format(context.getString(R.string.chat_push_notification_title), title);
                // A non-numeric path throws NumberFormatException here; the argument after content
                // is the path's number for one-to-one chats and groupId otherwise.
                postNotification(context, intent, Integer.parseInt(path), title, content,
                        groupId == 0 ? Integer.parseInt(path) : groupId, KratosApplication.getCurrentActivity() != null, true);

            }
        } else {
            handled = false;
        }
        // True whenever the scheme and host matched, even if the notification was suppressed;
        // false only for a non-matching link.
        return handled;
    }

    static String parseKeyPart(String pair) {
        String[] temp = pair.split("=");
        return temp[0];
    }

    static String parseValuePart(String pair) {
        String[] temp = pair.split("=", -1);
        return Uri.decode(temp[1]);
    }
}
