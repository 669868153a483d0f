/*
 * Handles room-info pushes whose body is JSON rather than a bare link. handle reads the owner
 * nickname, avatar, room description and a target uri from a PushResponse. When that uri uses the
 * seldaren or imeibo scheme with host roomInfo and a non-empty query, it queues an in-app
 * LiveNotifyView item if an activity is current, or posts a system notification whose intent comes
 * from buildIntent. buildIntent opens the room owner's live page from roomOwnerId and the path.
 */
package com.seldaren.kratos.receiver.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.socket.response.PushResponse;
import com.seldaren.kratos.view.activity.intent.LiveIntentFactory;
import com.seldaren.kratos.view.customview.LiveNotifyView;

import java.net.URI;
import java.util.Map;

public class RoomInfoPushHandler extends PushHandler {
    public static final int NOTIFY_ID = 10024;
    private static final String SCHEME = "seldaren";
    private static final String ALT_SCHEME = "imeibo";
    private static final String HOST = "roomInfo";
    private static final String KEY_ROOM_OWNER_ID = "roomOwnerId";
    private static final String KEY_CONTENT = "content";
    private static final String KEY_SOUND = "sound";

    public static Intent buildIntent(Context context, Uri uri) {
        Intent intent = null;
        // The intent stays null for a non-matching uri or an empty query.
        if (isRoomInfoUri(uri.getScheme(), uri.getHost(), uri.getQuery())) {
            String path = uri.getPath();
            if (path.startsWith("/")) {
                path = path.substring(1, path.length());
            }
            String query = uri.getQuery();
            int roomOwnerId = 0;
            String[] queryList = query.split("&");
            if (queryList != null) {
                Map<String, String> map = com.annimon.stream.Stream.of(queryList).collect(com.annimon.stream.Collectors.toMap(RoomInfoPushHandler::parseKey,
                        RoomInfoPushHandler::parseValue));
                // roomOwnerId must be present and numeric; "roomOwnerId=" gives "" from
                // parseValue, and parseInt then throws NumberFormatException.
                roomOwnerId = Integer.parseInt(map.get(KEY_ROOM_OWNER_ID));
            }
            intent = LiveIntentFactory.roomOwnerIntent(context, path, roomOwnerId);
            intent.setAction(Intent.ACTION_VIEW);
        }
        return intent;
    }

    static String parseKey(String pair) {
        String[] temp = pair.split("=");
        return temp[0];
    }

    static String parseValue(String pair) {
        String[] temp = pair.split("=");
        // A pair without a value, such as "sound=" or "sound", maps to "" instead of throwing.
        return temp.length > 1 ? temp[1] : "";
    }

    /**
     * Requiring a non-empty query lets both callers split the query without a null check.
     */
    private static boolean isRoomInfoUri(String scheme, String host, String query) {
        return (SCHEME.equalsIgnoreCase(scheme) || ALT_SCHEME.equalsIgnoreCase(scheme)) && HOST.equalsIgnoreCase(host)
                && !TextUtils.isEmpty(query);
    }

    @Override
    public boolean handle(String body, Context context) throws Exception {
        boolean handled = true;
        PushResponse response = new com.google.gson.Gson().fromJson(body, PushResponse.class);
        String ownerName = response.getNickName();
        String ownerAvatar = response.getAvatar();
        String roomName = response.getRoomDesc();
        String reallyTargetUri = response.getUri();
        URI uri = new URI(reallyTargetUri);
        if (isRoomInfoUri(uri.getScheme(), uri.getHost(), uri.getQuery())) {
            String path = uri.getPath();
            if (path.startsWith("/")) {
                path = path.substring(1, path.length());
            }
            String query = uri.getQuery();
            String avatar = null;
            // Sound defaults to on; sound=0 turns it off and any other integer keeps it on, while
            // a non-integer value throws NumberFormatException.
            boolean withSound = true;
            String[] queryList = query.split("&");
            if (queryList != null) {
                Map<String, String> map = com.annimon.stream.Stream.of(queryList).collect(com.annimon.stream.Collectors.toMap(RoomInfoPushHandler::parseKeyPart,
                        RoomInfoPushHandler::parseValuePart));
                avatar = map.get(KEY_CONTENT);
                if (map.get(KEY_SOUND) != null && !TextUtils.isEmpty(map.get(KEY_SOUND))) {
                    withSound = (Integer.valueOf(map.get(KEY_SOUND)) == 0 ? false : true);
                }
            }
            // With a current activity the push is queued on the LiveNotifyView singleton; with
            // none, a system notification is posted under NOTIFY_ID.
            if (KratosApplication.getCurrentActivity() != null) {
                LiveNotifyView.NotifyItem notifyItem = new LiveNotifyView.NotifyItem();
                notifyItem.avatar = avatar;
                notifyItem.nickname = ownerName;
                notifyItem.content = ownerAvatar;
                notifyItem.targetUri = Uri.parse(reallyTargetUri);
                notifyItem.timestamp = Long.valueOf(path);
                notifyItem.id = roomName;
                LiveNotifyView.getInstance().addNotify(notifyItem);
            } else {
                Intent intent = buildIntent(context, Uri.parse(reallyTargetUri));
                notifyUser(context, intent, NOTIFY_ID, avatar, NOTIFY_ID, withSound);
            }
        } else {
            handled = false;
        }

        // False only when the target uri does not match; malformed JSON or a bad uri string throws
        // out of handle instead.
        return handled;
    }

    static String parseKeyPart(String pair) {
        String[] temp = pair.split("=");
        return temp[0];
    }

    static String parseValuePart(String pair) {
        String[] temp = pair.split("=");
        return temp.length > 1 ? temp[1] : "";
    }
}
