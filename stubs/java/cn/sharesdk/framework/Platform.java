/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.Platform): a share target. There is no ShareSDK
 * service or QQ app: share keeps the parameters it is given and reports the share done through
 * the listener, on the main thread; a share with neither text nor a link reports an error.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    /** Parameters of one share. */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        protected void set(String key, Object value) {
            params.put(key, value);
        }

        public Object get(String key) {
            return params.get(key);
        }

        public void setTitle(String title) {
            set("title", title);
        }

        public void setText(String text) {
            set("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            set("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            set("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            set("imagePath", imagePath);
        }

        HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }

    private final String name;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;
    private ShareParams lastShare;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Only checks that something is set and then answers on the main looper; unlike ShareSDK,
     * nothing reaches QQ or any server, and onCancel is never called.
     */
    public void share(ShareParams params) {
        lastShare = params;
        final PlatformActionListener target = listener;
        final boolean empty = params == null
                || (TextUtils.isEmpty((String) params.get("text")) && TextUtils.isEmpty((String) params.get("titleUrl"))
                && TextUtils.isEmpty((String) params.get("imagePath")) && TextUtils.isEmpty((String) params.get("imageUrl")));
        handler.post(() -> {
            if (target == null) {
                return;
            }
            if (empty) {
                target.onError(this, ACTION_SHARE, new IllegalArgumentException("nothing to share"));
            } else {
                target.onComplete(this, ACTION_SHARE, params.toMap());
            }
        });
    }
}
