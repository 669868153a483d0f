/*
 * A singleton that owns the room's current theme and serves themed views again whenever it
 * changes. setTheme looks the theme up in Realm and asks ThemeResourceCache to prepare its files
 * with a callback bound to this service. The static applyTheme then stores the theme, replays
 * every remembered view request and requests the animation frames. Views register through
 * applyIcon or loadBackground, keyed weakly by view. The theme centre half fetches lists from
 * DataClient, then filters and sorts them with processThemes. It pushes them to each registered
 * tab of the matching type, falling back to Realm data when a request fails.
 */
package com.seldaren.kratos.live.theme;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.data.api.response.LiveThemeBanner;
import com.seldaren.kratos.data.api.response.realm.RealmLiveTheme;
import com.seldaren.kratos.data.api.response.realm.RealmThemeBanner;
import com.seldaren.kratos.event.BuyThemeEvent;
import com.seldaren.kratos.event.UseThemeEvent;
import com.seldaren.kratos.util.BitmapUtils;
import com.seldaren.kratos.util.Md5Util;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.view.contract.LiveThemeTabView;
import com.seldaren.kratos.view.fragment.LiveThemeFragment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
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
            return name().toLowerCase(Locale.ROOT);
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
        // Asking for the theme already in use does nothing, so repeated calls do not refetch; a
        // null id also leaves the current theme in place instead of clearing it.
        if (themeId == null || (theme != null && theme.getId() == themeId)) {
            return;
        }
        LiveTheme found = findTheme(themeId);
        if (found == null) {
            clearTheme();
        } else {
            // The theme field is not set here; it changes only in the static applyTheme or in
            // clearTheme, so views keep the old theme until then.
            ThemeResourceCache.prepareTheme(found, ThemeApplyCallback.of(this));
        }
    }

    private static LiveTheme findTheme(int themeId) {
        // The Realm object is converted with realmValueOf before finally closes the Realm, because
        // managed objects can't be read once their Realm is closed.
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
        // With no theme, findFile returns null, so the replay puts every icon back to its fallback
        // and gives every background the no-image path.
        theme = null;
        animationFrames = null;
        refreshThemeIcons();
    }

    /**
     * Fetches the files of the theme in use again, then serves every themed view.
     */
    public void refreshTheme() {
        // With no theme there are no files to fetch, so the views are only replayed.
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
        // A false flag means nothing changed, so neither the tab nor the room is reloaded.
        if (updated) {
            loadThemeTab(tabType);
            refreshTheme();
        }
    }

    /**
     * The old frames are dropped and the new theme set before the animation is requested.
     * onThemeBitmapsLoaded checks the theme by id, so it can keep only frames that match this
     * theme.
     */
    static void applyTheme(LiveThemeService service, LiveTheme theme) {
        service.theme = theme;
        service.animationFrames = null;
        service.refreshThemeIcons();
        ThemeResourceCache.loadThemeAnimation(theme, ThemeBitmapsCallback.of(service));
    }

    /**
     * The same path as a first apply, so the views are replayed and the animation loaded again
     * even when only files changed.
     */
    static void onThemeUpdated(LiveThemeService service, LiveTheme theme) {
        applyTheme(service, theme);
    }

    /**
     * Serves every themed view again, on the main thread.
     */
    public void refreshThemeIcons() {
        // Requests touch views, so they run on the main thread. They are copied under the lock and
        // run outside it, so a concurrent remember can't change the map during iteration.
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

    /**
     * A null view can't be a key, so its request is served once and never replayed. Putting a view
     * again replaces its earlier request, so each view keeps only its latest request.
     */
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
        // The request holds the view only weakly; a strong capture in the map value would keep the
        // WeakHashMap key reachable, and the entry would never clear.
        final WeakReference<SimpleDraweeView> viewRef = new WeakReference<>(iconView);
        remember(iconView, () -> {
            SimpleDraweeView view = viewRef.get();
            if (view != null) {
                showIcon(view, iconType, fallbackId);
            }
        });
        // The icon is shown once now; the remembered copy repeats this on every refresh.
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
        // The request is remembered and then served at once; every refresh repeats the lookup, so
        // the task can be told many times over its life.
        remember(view, () -> deliver(iconType, task));
        deliver(iconType, task);
    }

    public void loadBitmap(View view, IconType iconType, LiveThemeTask task) {
        loadBackground(view, iconType, task);
    }

    private void deliver(final IconType iconType, final LiveThemeTask task) {
        // Listing the theme folder happens on the calling thread; only decoding moves to a worker.
        final File file = findFile(iconType);
        if (file == null) {
            ThreadUtils.runOnUiThread(ThemeDeliveryTask.forTask(task));
            return;
        }
        ThreadUtils.execute(ThemeFileTask.of(file, task));
    }

    /**
     * Decodes the file, off the main thread, and hands the bitmap to the task on the main thread.
     */
    static void processThemeFile(File file, LiveThemeTask task) {
        // BitmapFactory.decodeFile returns null instead of throwing when the file can't be
        // decoded.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        ThreadUtils.runOnUiThread(ThemeBitmapTask.of(task, bitmap, file));
    }

    /**
     * Gives the task the decoded bitmap of the file with its design size.
     */
    static void saveBitmap(LiveThemeTask task, Bitmap bitmap, File file) {
        boolean fixedHeight = isIconTypeFile(IconType.BACKGROUND_TOP_BACK, file) || isIconTypeFile(IconType.BACKGROUND_BOTTOM_BACK, file);
        // A null bitmap gets a null size as well, so a failed decode reaches the task just like a
        // missing image.
        task.onBitmapLoaded(bitmap, bitmap == null ? null
                : new BitmapUtils.ImageLoadCallback(bitmap.getWidth(), bitmap.getHeight(), scaleOf(file), fixedHeight));
    }

    /**
     * Tells the task that the room has no themed image for it.
     */
    static void deliverTheme(LiveThemeTask task) {
        task.onBitmapLoaded(null, null);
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
        // The field is read once into a local, so a concurrent clearTheme can't null it between
        // the checks below.
        LiveTheme current = theme;
        if (current == null || current.getResourceZipPathUrl() == null) {
            return null;
        }
        // Files sit in a subfolder named by the MD5 of the zip URL inside the theme's folder, so a
        // new zip URL for the same theme id points to a new folder.
        File dir = new File(ThemeResourceCache.getThemeDir(String.valueOf(current.getId())),
                Md5Util.md5(current.getResourceZipPathUrl()));
        File[] files = dir.listFiles();
        // listFiles returns null when the folder does not exist yet or can't be read, for example
        // before the zip has been unzipped.
        if (files == null) {
            return null;
        }
        return (File) com.annimon.stream.Stream.of(files)
                .filter(ThemeFileValidator.getInstance())
                .filter(IconTypeFileFilter.of(iconType))
                .findFirst().orElse(null);
    }

    /**
     * A file, not a folder, of the unzipped resources.
     */
    static boolean isThemeFile(File file) {
        return file.isFile();
    }

    /**
     * An image of the theme: a file that is not hidden (unzipping can leave "._name" files beside
     * the images).
     */
    static boolean isValidThemeFile(File file) {
        return isThemeFile(file) && !file.getName().startsWith(".");
    }

    /**
     * The file is the icon type's image: its name up to "@" or the extension is the type's name.
     */
    static boolean isIconTypeFile(IconType iconType, File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        int end = name.indexOf('@');
        if (end < 0) {
            end = name.lastIndexOf('.');
        }
        return (end < 0 ? name : name.substring(0, end)).equals(iconType.fileName());
    }

    // ================================================================ theme centre

    /**
     * A tab of the theme centre on screen, told the themes of its type whenever they load.
     */
    public static class ThemeRecord {
        final LiveThemeTabView view;
        final LiveThemeFragment.ThemeTabType tabType;

        ThemeRecord(LiveThemeTabView view, LiveThemeFragment.ThemeTabType tabType) {
            this.view = view;
            this.tabType = tabType;
        }
    }

    /**
     * showThemes iterates over a copy, so a tab that removes itself while it is being shown
     * doesn't disturb the loop.
     */
    private final List<ThemeRecord> records = new ArrayList<>();

    /** The themes of the centre tab, as last loaded, and the recommended theme shown above them. */
    private List<LiveTheme> centerThemes = new ArrayList<>();
    private LiveThemeBanner banner;

    /** The frames of the animation of the theme in use, once loaded. */
    private List<Bitmap> animationFrames;

    /**
     * Shows the tab's themes now and whenever they load again, until the tab is removed.
     */
    public void addThemeTab(LiveThemeTabView view, LiveThemeFragment.ThemeTabType tabType) {
        // Adding the same view twice gives two records, and the tab is told each list twice;
        // removeThemeTab removes all of them.
        records.add(new ThemeRecord(view, tabType));
        loadThemeTab(tabType);
    }

    public void removeThemeTab(LiveThemeTabView view) {
        // The loop walks backwards, so removing at i doesn't shift records still to be checked;
        // views are matched by identity.
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).view == view) {
                records.remove(i);
            }
        }
    }

    /**
     * Loads the themes on sale (CENTER) or the user's own (MINE).
     */
    public void loadThemeTab(LiveThemeFragment.ThemeTabType tabType) {
        if (tabType == LiveThemeFragment.ThemeTabType.MINE) {
            DataClient.getMyThemes(ThemeCacheCallback.forService(this), ThemeListErrorCallback.forService(this));
        } else {
            DataClient.getThemes(ThemeListCallback.forService(this), ThemeListErrorCallback.forService(this));
        }
    }

    /**
     * The themes on sale: kept, stored, then shown with the recommended theme.
     */
    void onThemesLoaded(List<LiveTheme> themes) {
        // Nothing is shown here; the filtered list kept in the field is what applyBanner and
        // onBannerError show later. The raw list, not the filtered one, goes to ThemeListRefresher
        // on a worker thread.
        centerThemes = processThemes(themes);
        ThreadUtils.execute(ThemeListRefresher.create(themes));
        DataClient.getRecommendedTheme(ThemeBannerCallback.forService(this), ThemeBannerErrorCallback.forService(this));
    }

    /**
     * The user's own themes.
     */
    void onCacheLoaded(List<LiveTheme> themes) {
        ThreadUtils.execute(ThemeListRefresher.create(themes));
        // The user's themes are not kept in a field, so applyThemeAt can change only centre
        // themes.
        showThemes(LiveThemeFragment.ThemeTabType.MINE, processThemes(themes));
    }

    /**
     * Without the server, the tabs show the themes stored when they last loaded.
     */
    static void onThemeListError(LiveThemeService service, DataClient.Code code, String message, List<LiveTheme> themes) {
        // Both tabs are refilled from Realm, each filtered and sorted by processThemes. The centre
        // tab gets every stored theme, and MINE gets those marked bought. The banner field keeps
        // its current value.
        service.centerThemes = processThemes(getThemeList());
        service.showThemes(LiveThemeFragment.ThemeTabType.CENTER, service.centerThemes);
        service.showThemes(LiveThemeFragment.ThemeTabType.MINE, processThemes(getCachedThemes()));
    }

    static void applyBanner(LiveThemeService service, LiveThemeBanner banner) {
        service.banner = banner;
        // A null banner is kept as null, so the centre tab shows no banner and nothing is stored.
        // A non-null one goes to BannerRefreshRunnable on a worker thread.
        if (banner != null) {
            ThreadUtils.execute(BannerRefreshRunnable.create(banner));
        }
        service.showThemes(LiveThemeFragment.ThemeTabType.CENTER, service.centerThemes);
    }

    static void onBannerError(LiveThemeService service, DataClient.Code code, String message, LiveThemeBanner banner) {
        // Falls back to the stored banner, which is null if none was ever stored.
        service.banner = storedBanner();
        service.showThemes(LiveThemeFragment.ThemeTabType.CENTER, service.centerThemes);
    }

    private void showThemes(LiveThemeFragment.ThemeTabType tabType, List<LiveTheme> themes) {
        // The theme in use is the first one UsingThemeFilter accepts, or null; only CENTER tabs
        // receive the banner.
        LiveTheme using = (LiveTheme) com.annimon.stream.Stream.of(themes).filter(UsingThemeFilter.getInstance()).findFirst().orElse(null);
        LiveThemeBanner shown = tabType == LiveThemeFragment.ThemeTabType.CENTER ? banner : null;
        com.annimon.stream.Stream.of(new ArrayList<>(records)).forEach(ThemeTabConsumer.create(themes, shown, using, tabType));
    }

    static void applyThemeRecord(List<LiveTheme> themes, LiveThemeBanner banner, LiveTheme theme,
                                 LiveThemeFragment.ThemeTabType tabType, ThemeRecord record) {
        // Every record is offered each list, but only records of the same tab type show it, so a
        // CENTER load never touches MINE tabs.
        if (record.tabType == tabType) {
            record.view.showThemes(themes, banner, tabType, theme);
        }
    }

    /**
     * The centre's theme at the position changed (bought or put to use): it is shown anew.
     */
    public void applyThemeAt(int position, LiveTheme theme) {
        // Positions outside the kept list are ignored, for example index 5 after a reload returned
        // three themes. Otherwise the write to Realm runs synchronously on this thread before the
        // tab is shown again.
        if (position >= 0 && position < centerThemes.size()) {
            centerThemes.set(position, theme);
            saveTheme(this, theme);
            showThemes(LiveThemeFragment.ThemeTabType.CENTER, centerThemes);
        }
    }

    /**
     * The themes that are on offer, highest weight first; a null list gives none.
     */
    static List<LiveTheme> processThemes(List<LiveTheme> themes) {
        // A null input gives getDefaultThemes' empty list; otherwise only themes for which
        // isEffective holds are kept. The sort is in place and descending by weight, so weights 3,
        // 10, 7 become 10, 7, 3. Collections.sort is stable, so equal weights keep their input
        // order.
        List<LiveTheme> list = themes == null ? getDefaultThemes()
                : com.annimon.stream.Stream.of(themes).filter(LiveTheme::isEffective).collect(com.annimon.stream.Collectors.toList());
        java.util.Collections.sort(list, (a, b) -> b.getWeight() - a.getWeight());
        return list;
    }

    static List<LiveTheme> getDefaultThemes() {
        // A new mutable list on each call, since processThemes sorts the returned list in place.
        return new ArrayList<>();
    }

    /**
     * Every theme stored.
     */
    static List<LiveTheme> getThemeList() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // RealmThemeConverter converts each Realm object while the Realm is still open; the
            // list is complete before finally closes it.
            return (List<LiveTheme>) com.annimon.stream.Stream.of(realm.where(RealmLiveTheme.class).findAll())
                    .map(RealmThemeConverter.getInstance()).collect(com.annimon.stream.Collectors.toList());
        } finally {
            realm.close();
        }
    }

    /**
     * The stored themes the user owns.
     */
    static List<LiveTheme> getCachedThemes() {
        // Reads every stored theme and keeps those for which isBuy holds; an empty store gives an
        // empty list.
        return com.annimon.stream.Stream.of(getThemeList()).filter(LiveTheme::isBuy).collect(com.annimon.stream.Collectors.toList());
    }

    /**
     * The theme in use in the room, or null.
     */
    static LiveTheme getThemeState() {
        // Reads the singleton's field, so callers always see the theme of the one shared service.
        return INSTANCE.theme;
    }

    static void refreshThemeList(List<LiveTheme> themes) {
        // A null list stores nothing; otherwise each theme goes to ThemeSaveConsumer bound to the
        // singleton.
        if (themes != null) {
            com.annimon.stream.Stream.of(themes).forEach(ThemeSaveConsumer.of(INSTANCE));
        }
    }

    static void saveTheme(LiveThemeService service, LiveTheme theme) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyToRealmOrUpdate replaces a stored theme with the same primary key instead of
            // adding a second one; the write runs synchronously on the calling thread.
            realm.executeTransaction(r -> r.copyToRealmOrUpdate(theme.getRealmData()));
        } finally {
            realm.close();
        }
    }

    /**
     * Keeps the recommended theme, the only one stored.
     */
    static void storeBanner(LiveThemeBanner banner) {
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> {
                // Deleting every banner in the same transaction leaves exactly one afterwards. If
                // the copy throws, executeTransaction rolls back and the old banner stays.
                r.delete(RealmThemeBanner.class);
                r.copyToRealmOrUpdate(banner.getRealmData());
            });
        } finally {
            realm.close();
        }
    }

    private static LiveThemeBanner storedBanner() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // findFirst has no sort, but storeBanner keeps a single row, so this returns that row.
            RealmThemeBanner stored = realm.where(RealmThemeBanner.class).findFirst();
            return stored == null ? null : LiveThemeBanner.realmValueOf(stored);
        } finally {
            realm.close();
        }
    }

    static boolean isBannerTheme(RealmThemeBanner banner, LiveTheme theme) {
        return banner.getId() == theme.getId();
    }

    static boolean isSameTheme(LiveTheme theme, LiveTheme other) {
        // Two nulls don't count as the same theme, so when no theme is in use, no theme matches
        // it.
        return theme != null && other != null && theme.getId() == other.getId();
    }

    static boolean isThemeOfService(LiveThemeService service, LiveTheme theme) {
        return isSameTheme(service.theme, theme);
    }

    static boolean matchesThemeId(int themeId, LiveTheme theme) {
        return theme.getId() == themeId;
    }

    static boolean isBoughtTheme(BuyThemeEvent event, LiveTheme theme) {
        return matchesThemeId(event.getThemeId(), theme);
    }

    /**
     * The frames of the theme's animation; kept while the theme is in use.
     */
    static void onThemeBitmapsLoaded(LiveThemeService service, LiveTheme theme, List<Bitmap> bitmaps) {
        // Frames that arrive after the theme changed are dropped, since applyTheme has already set
        // the new theme. A late result for the old theme fails this check and can't overwrite the
        // field.
        if (isThemeOfService(service, theme)) {
            service.animationFrames = bitmaps;
        }
    }
}
