package com.seldaren.kratos.receiver.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.response.RelationType;
import com.seldaren.kratos.data.api.response.realm.RealmUserDetailInfo;
import com.seldaren.kratos.view.activity.ChatDetailActivity;
import com.seldaren.kratos.view.activity.LiveActivity;
import com.seldaren.kratos.view.activity.MainTabPageActivity;

import io.realm.Realm;

import java.net.URI;
import java.util.Map;

public class NoticeLinkHandler extends PushHandler {
    private static final String SCHEME = "seldaren";
    private static final String HOST = "notice";
    private static final String CONTENT_KEY = "content";

    @Override
    public boolean handle(String uri, Context context) throws Exception {
        boolean consumed = false;

        URI parsedUri = new URI(uri);
        // Any URI with this scheme and host is reported as consumed, even when its path is empty
        // and nothing is shown.
        if (isNoticeScheme(parsedUri.getScheme(), parsedUri.getHost())) {
            String path = parsedUri.getPath();
            if (!TextUtils.isEmpty(path)) {
                if (path.startsWith("/")) {
                    path = path.substring(1, path.length());
                }

                String query = parsedUri.getRawQuery();
                // With no query, params stays null and content stays the empty string.
                String[] params = query != null ? query.split("&") : null;
                String content = "";
                if (params != null) {
                    // Collect "key=value" pairs into a map
                    Map<String, String> mapParams = (Map<String, String>) com.annimon.stream.Stream.of(params)
                            .collect(com.annimon.stream.Collectors.toMap(KeyExtractor.getInstance(), ValueExtractor.getInstance()));
                    String contentKey = mapParams.get(CONTENT_KEY);
                    // Example: content=hello%20there decodes to "hello there".
                    content = Uri.decode(contentKey);
                }

                // A non-numeric path makes Integer.valueOf throw NumberFormatException in here,
                // which leaves handle through its throws clause before consumed is set.
                boolean shouldShow = shouldShowNotification(path);
                if (shouldShow) {
                    Intent intent = new Intent(context, MainTabPageActivity.class);
                    intent.setData(Uri.parse(uri));
                    intent.setAction(Intent.ACTION_VIEW);

                    // Foreground means only that the application tracks a current activity; in
                    // that case postNotification plays a sound instead of posting.
                    boolean isInForeground = KratosApplication.getCurrentActivity() != null;

                    postNotification(context, intent, Integer.parseInt(path), content, "", Integer.parseInt(path),
                            isInForeground, true);
                }
            }
            consumed = true;
        }

        return consumed;
    }

    public static Intent buildChatIntent(Context context, Uri uri) {
        if (!isNoticeScheme(uri.getScheme(), uri.getHost())) {
            return null;
        }

        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            int userId;
            if (path.startsWith("/")) {
                path = path.substring(1, path.length());
            }
            // The path must be numeric; otherwise parseInt throws NumberFormatException to the
            // caller instead of returning null.
            userId = Integer.parseInt(path);

            Intent intent = ChatDetailActivity.createIntent(context, userId, 0);
            intent.setAction(Intent.ACTION_VIEW);
            return intent;
        }

        return null;
    }

    private static boolean isNoticeScheme(String scheme, String host) {
        return SCHEME.equalsIgnoreCase(scheme) && HOST.equalsIgnoreCase(host);
    }

    /**
     * Example: "content=hi" gives "content", "=x" gives "", and input with no "=" comes back
     * whole.
     */
    static String keyOf(String raw) {
        String[] part = raw.split("=");
        return part[0];
    }

    /**
     * Example: "content=hi" gives "hi" and "content=" gives "". A pair without "=" throws
     * ArrayIndexOutOfBoundsException. "a=b=c" gives "b".
     */
    static String valueOf(String raw) {
        String[] part = raw.split("=", -1);
        return part[1];
    }

    private boolean shouldShowNotification(String path) {
        boolean showNotification = true;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            if (realm != null) {
                // A stored user with this id whose relation is the BLACK code suppresses the
                // notice.
                RealmUserDetailInfo userDetailInfo = realm.where(RealmUserDetailInfo.class).equalTo("id", Integer.valueOf(path))
                        .equalTo("relation", Integer.valueOf(RelationType.BLACK.getCode())).findFirst();
                if (userDetailInfo != null) {
                    showNotification = false;
                }
            }

            // The notice is also suppressed while the chat with this same user is open, or while
            // any LiveActivity is current.
            if (KratosApplication.getCurrentActivity() instanceof ChatDetailActivity) {
                if (((ChatDetailActivity) KratosApplication.getCurrentActivity()).getChatUserId() == Integer.parseInt(path)) {
                    showNotification = false;
                }
            } else if (KratosApplication.getCurrentActivity() instanceof LiveActivity) {
                showNotification = false;
            }
        } finally {
            // Closing in finally releases the Realm instance even when the query or parseInt
            // throws.
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }

        return showNotification;
    }
}
