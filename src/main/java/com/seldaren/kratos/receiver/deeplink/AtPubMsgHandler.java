package com.seldaren.kratos.receiver.deeplink;

import android.content.Context;
import android.content.Intent;

import com.seldaren.kratos.view.activity.intent.LiveIntentFactory;

import java.net.URI;
import java.util.Map;

/**
 * 直播间@消息
 */
public class AtPubMsgHandler extends PushHandler {
    public static final int NOTIFY_ID = 10025;
    private static final String SCHEME = "seldaren";
    private static final String HOST = "atpubmsg";

    private static final String KEY_COMMENT_ID = "commentId";
    private static final String KEY_ROOM_OWNER_ID = "roomOwnerId";
    private static final String KEY_CONTENT = "content";

    private static boolean isAtPubMsgUri(String scheme, String host) {
        return SCHEME.equalsIgnoreCase(scheme) && HOST.equalsIgnoreCase(host);
    }

    @Override
    public boolean handle(String body, Context context) throws Exception {
        boolean shouldNotify = true;
        URI uri = new URI(body);
        if (isAtPubMsgUri(uri.getScheme(), uri.getHost())) {
            String path = uri.getPath();
            if (path.startsWith("/")) {
                path = path.substring(1, path.length());
            }
            String query = uri.getQuery();
            String commentId = null;
            String roomOwnerId = null;
            String msg = null;
            String[] queryList = query.split("&");
            if (queryList != null) {
                Map<String, String> map = com.annimon.stream.Stream.of(queryList).collect(com.annimon.stream.Collectors.toMap(AtPubMsgHandler::parseKey,
                        AtPubMsgHandler::parseValue));
                commentId = map.get(KEY_COMMENT_ID);
                roomOwnerId = map.get(KEY_ROOM_OWNER_ID);
                msg = map.get(KEY_CONTENT);
            }
            // A missing or non-numeric roomOwnerId or commentId throws NumberFormatException out
            // of handle.
            Intent intent = LiveIntentFactory.commentIntent(context, path, Integer.parseInt(roomOwnerId), Integer.parseInt(commentId));
            intent.setAction(Intent.ACTION_VIEW);
            notifyUser(context, intent, NOTIFY_ID, msg, NOTIFY_ID, shouldNotify);
        } else {
            shouldNotify = false;
        }

        return shouldNotify;
    }

    static String parseKey(String pair) {
        String[] temp = pair.split("=");
        return temp[0];
    }

    static String parseValue(String pair) {
        String[] temp = pair.split("=");
        // Returns the text between the first and second '='; a pair like "content=" or "content"
        // has no second element and throws ArrayIndexOutOfBoundsException.
        return temp[1];
    }
}
