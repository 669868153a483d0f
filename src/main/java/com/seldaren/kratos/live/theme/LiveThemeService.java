package com.seldaren.kratos.live.theme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.realm.RealmLiveTheme;
import com.seldaren.kratos.event.UseThemeEvent;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.Md5Util;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.realm.Realm;

/**
 * The theme of the live room on screen. A theme's resource zip, fetched and unzipped by
 * ThemeResourceCache, holds one image per icon type, named after it ("gift.png", or
 * "background_top_back@3x.png" for a background drawn at three times its design size). Views ask
 * for their icon or background; each request is kept, so that all of them are served again when
 * the theme changes or is cleared.
 */
public class LiveThemeService {

    /**
     * Told the bitmap of a themed background, with its design size; a null bitmap means the room
     * has no themed image for it.
     */
    public interface LiveThemeTask {
        void onBitmapLoaded(Bitmap bitmap, BitmapUtils.ImageLoadCallback imageLoadCallback);
    }

    /**
     * The themed parts of the room; the image file of each is named after it in lower case.
     */
    public enum IconType {
        GIFT, SHARE, MESSAGE, FOLD, UNFOLD, CLOSE_ROOM, CLOSE_GAME, SCREEN_SHOT, RED_ENVELOP,
        HISTORY_PLAY, HISTORY_PAUSE, GAME_START, GAME_START_CARD, GAME_START_DICE, GAME_WAITING,
        ADDON_CENTER, AVATAR_DECORATION, BOTTOM_PRIVITE_INVITE, TOP_AVATAR_BACKGROUND,
        INCOME_BACKGROUND, BACKGROUND_TOP_BACK, BACKGROUND_TOP_LEFT, BACKGROUND_BOTTOM_BACK,
        BACKGROUND_BOTTOM_LEFT, BACKGROUND_BOTTOM_RIGHT, SEAT_BACKGROUND, SEAT_BORDER, SEAT_FILL,
        SEAT_ICON;

        String fileName() {
            return name().toLowerCase();
        }

        /**
         * The full-width backgrounds keep the height of their design.
         */
        boolean hasFixedHeight() {
            return this == BACKGROUND_TOP_BACK || this == BACKGROUND_BOTTOM_BACK;
        }
    }

    private static final LiveThemeService INSTANCE = new LiveThemeService();

    /** Design scale of an image whose name carries none. */
    private static final int DEFAULT_SCALE = 2;

    /** The theme in use, once its files are on disk; null for none. */
    private LiveTheme theme;

    /** Every view that asked for a themed image, with the request that serves it again. */
    private final Map<View, Runnable> requests = new WeakHashMap<>();

    private LiveThemeService() {
    }

    public static LiveThemeService getInstance() {
        return INSTANCE;
    }

    /**
     * Uses the theme with the given id in the room: its files are fetched when missing, then every
     * themed view is served again. A theme that is not known locally leaves the room unthemed.
     */
    public void setTheme(Integer themeId) {
        if (themeId == null || (theme != null && theme.getId() == themeId)) {
            return;
        }
        LiveTheme found = findTheme(themeId);
        if (found == null) {
            clearTheme();
        } else {
            ThemeResourceCache.prepareTheme(found, ThemeApplyCallback.of(this));
        }
    }

    private static LiveTheme findTheme(int themeId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            RealmLiveTheme realmTheme = realm.where(RealmLiveTheme.class).equalTo("id", themeId).findFirst();
            return realmTheme == null ? null : LiveTheme.realmValueOf(realmTheme);
        } finally {
            realm.close();
        }
    }

    /**
     * Back to the plain room.
     */
    public void clearTheme() {
        theme = null;
        refreshThemeIcons();
    }

    /**
     * Fetches the files of the theme in use again, then serves every themed view.
     */
    public void refreshTheme() {
        if (theme == null) {
            refreshThemeIcons();
        } else {
            ThemeResourceCache.prepareTheme(theme, ThemeUpdateCallback.of(this));
        }
    }

    /**
     * The user has chosen a theme for their room.
     */
    public void applyTheme(UseThemeEvent event) {
        refreshTheme();
    }

    /**
     * The themes on offer changed (one was bought or granted).
     */
    public void notifyThemeUpdate(boolean updated, LiveThemeFragment.ThemeTabType tabType) {
        if (updated) {
            refreshTheme();
        }
    }

    public void refresh(boolean updated, LiveThemeFragment.ThemeTabType tabType) {
        notifyThemeUpdate(updated, tabType);
    }

    static void applyTheme(LiveThemeService service, LiveTheme theme) {
        service.theme = theme;
        service.refreshThemeIcons();
    }

    static void onThemeUpdated(LiveThemeService service, LiveTheme theme) {
        applyTheme(service, theme);
    }

    /**
     * Serves every themed view again, on the main thread.
     */
    public void refreshThemeIcons() {
        ThreadUtils.runOnUiThread(() -> {
            List<Runnable> pending;
            synchronized (requests) {
                pending = new ArrayList<>(requests.values());
            }
            for (Runnable request : pending) {
                request.run();
            }
        });
    }

    private void remember(View view, Runnable request) {
        if (view != null) {
            synchronized (requests) {
                requests.put(view, request);
            }
        }
    }

    /**
     * Shows the theme's icon, or the fallback when the theme has none; true when themed.
     */
    public boolean applyIcon(final SimpleDraweeView iconView, final IconType iconType, final int fallbackId) {
        if (iconView == null) {
            return false;
        }
        remember(iconView, () -> showIcon(iconView, iconType, fallbackId));
        return showIcon(iconView, iconType, fallbackId);
    }

    public boolean loadIcon(SimpleDraweeView iconView, IconType iconType, int fallbackId) {
        return applyIcon(iconView, iconType, fallbackId);
    }

    private boolean showIcon(SimpleDraweeView iconView, IconType iconType, int fallbackId) {
        File file = findFile(iconType);
        if (file != null) {
            iconView.setImageURI(Uri.fromFile(file));
            return true;
        }
        iconView.setImageURI(Uri.parse("res:///" + fallbackId));
        return false;
    }

    /**
     * Decodes the theme's image for the view off the main thread and hands it to the task on the
     * main thread; null when the theme has none.
     */
    public void loadBackground(final View view, final IconType iconType, final LiveThemeTask task) {
        remember(view, () -> deliver(iconType, task));
        deliver(iconType, task);
    }

    public void loadBitmap(View view, IconType iconType, LiveThemeTask task) {
        loadBackground(view, iconType, task);
    }

    private void deliver(final IconType iconType, final LiveThemeTask task) {
        final File file = findFile(iconType);
        if (file == null) {
            ThreadUtils.runOnUiThread(() -> task.onBitmapLoaded(null, null));
            return;
        }
        ThreadUtils.execute(() -> {
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
            final BitmapUtils.ImageLoadCallback size = bitmap == null ? null
                    : new BitmapUtils.ImageLoadCallback(bitmap.getWidth(), bitmap.getHeight(), scaleOf(file), iconType.hasFixedHeight());
            ThreadUtils.runOnUiThread(() -> task.onBitmapLoaded(bitmap, size));
        });
    }

    private static int scaleOf(File file) {
        String name = file.getName();
        int at = name.lastIndexOf('@');
        if (at >= 0 && at + 1 < name.length() && Character.isDigit(name.charAt(at + 1))) {
            return name.charAt(at + 1) - '0';
        }
        return DEFAULT_SCALE;
    }

    /**
     * The image of the icon type in the current theme's unzipped resources, or null.
     */
    private File findFile(IconType iconType) {
        LiveTheme current = theme;
        if (current == null || current.getResourceZipPathUrl() == null) {
            return null;
        }
        File dir = new File(ThemeResourceCache.getThemeDir(String.valueOf(current.getId())),
                Md5Util.md5(current.getResourceZipPathUrl()));
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            if (isIconTypeFile(iconType, file)) {
                return file;
            }
        }
        return null;
    }

    /**
     * The file is the icon type's image: its name up to "@" or the extension is the type's name.
     */
    static boolean isIconTypeFile(IconType iconType, File file) {
        String name = file.getName().toLowerCase();
        int end = name.indexOf('@');
        if (end < 0) {
            end = name.lastIndexOf('.');
        }
        return file.isFile() && (end < 0 ? name : name.substring(0, end)).equals(iconType.fileName());
    }
}
