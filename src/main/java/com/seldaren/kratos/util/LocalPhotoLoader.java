/*
 * Queries device images through the activity's LoaderManager and turns each delivered cursor into
 * either a list of photo directories or a growing set of screenshot paths. For directories, rows
 * are read into BucketItems on the delivery thread, grouped into PhotoDirectory objects off the
 * main thread and handed to the DirectoryListener on the main thread, with a combined album entry
 * first. For screenshots, the first delivered cursor only seeds screenshotPaths, and later
 * deliveries report new paths to the ScreenshotListener. The static flags stopped and
 * screenshotLoaded are shared by every caller and steer both paths.
 */
package com.seldaren.kratos.util;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.request.LocalPhotoData;
import com.seldaren.kratos.data.lcoal.PhotoDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class LocalPhotoLoader {

    /**
     * Shared by all callers; paths are added only by ScreenshotLoaderCallbacks and only when not
     * already present, so each appears at most once.
     */
    public static List<String> screenshotPaths = new ArrayList<>();

    /**
     * Starts true; the load methods set it false, and setStopped(true) makes the row loop and
     * buildDirectories stop early, delivering what was built so far, at least the combined entry.
     */
    private static boolean stopped = true;

    /**
     * False means the next cursor ScreenshotLoaderCallbacks receives is a baseline whose path is
     * stored without notifying the listener.
     */
    private static boolean screenshotLoaded = false;

    public static void loadDirectories(Activity activity, DirectoryListener directoryLoadedListener) {
        stopped = false;
        // initLoader creates the loader with id 0 only if none exists in this activity and
        // otherwise reuses it; reloadDirectories uses restartLoader to force a fresh query.
        activity.getLoaderManager().initLoader(0, null, new DirectoryLoaderCallbacks(activity, directoryLoadedListener));
    }

    public static void reloadDirectories(Activity activity, com.seldaren.kratos.util.LocalPhotoLoader.DirectoryListener directoryLoadedListener) {
        stopped = false;
        activity.getLoaderManager().restartLoader(0, null, new DirectoryLoaderCallbacks(activity, directoryLoadedListener));
    }

    public static void loadScreenshots(Activity activity, ScreenshotListener listener) {
        // Resetting the flag makes the next delivered cursor a baseline again.
        screenshotLoaded = false;
        activity.getLoaderManager().initLoader(0, null, new ScreenshotLoaderCallbacks(activity, listener));
    }

    public static void setStopped(boolean stopped) {
        com.seldaren.kratos.util.LocalPhotoLoader.stopped = stopped;
    }

    public interface DirectoryListener {
        void onDirectoriesLoaded(List<PhotoDirectory> directories);
    }

    public static void clearScreenshots() {
        screenshotPaths.clear();
    }

    /**
     * Additions skip paths already present, so removing one equal entry clears the path entirely.
     */
    public static void removeScreenshot(String path){
        if (screenshotPaths.contains(path)) {
            screenshotPaths.remove(path);
        }
    }

    public interface ScreenshotListener {
        void onScreenshotFound(String path);
    }

    /**
     * Uses the raw LoaderCallbacks type, so onLoadFinished receives Object and casts it to Cursor.
     */
    static class DirectoryLoaderCallbacks implements LoaderManager.LoaderCallbacks {

        private Context context;

        private DirectoryListener listener;

        public DirectoryLoaderCallbacks(Context context, DirectoryListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new ImageCursorLoader(context);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            handleCursor(loader, (Cursor) data);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }

        /**
         * Rows are read on the calling thread; grouping, which checks files and gathers size and
         * dimensions, goes through ThreadUtils.runAsync on the io scheduler, and deliverResult
         * runs on the main thread. Any exception while reading rows or setting up the chain is
         * only printed, and the listener is then not called.
         */
        public void handleCursor(Loader<Cursor> loader, Cursor data) {
            try {
                if (data != null || !stopped) {

                    final List<BucketItem> bucketItemList = new ArrayList<>();

                    // getColumnIndexOrThrow throws when a column is absent, which ends in the
                    // catch below.
                    while (data.moveToNext() && !stopped) {
                        String id = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                        String bucketId = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID));
                        String bucketName = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                        String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        long dateAdded = data.getLong(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED));
                        bucketItemList.add(new BucketItem(bucketId, bucketName, path, dateAdded));
                    }

                    rx.Observable.from(ThreadUtils.runAsync(new Callable() {
                        @Override
                        public Object call() throws Exception {
                            return buildDirectories(bucketItemList);
                        }
                    }))
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(new rx.functions.Action1() {
                                @Override
                                public void call(Object data) {
                                    deliverResult((List<PhotoDirectory>) data);
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Groups rows by bucket in cursor order: the first existing file of a bucket sets its
         * cover and dateAdded, later ones only add photos, and every existing file also joins the
         * combined entry. Rows whose file is missing are skipped, so a bucket holding only missing
         * files gets no directory. Rows A (bucket 1), B (bucket 2), C (bucket 1) give [combined:
         * A, B, C; bucket 1: A, C with cover A; bucket 2: B].
         */
        final List<PhotoDirectory> buildDirectories(List<BucketItem> rawData) throws Exception {
            List<PhotoDirectory> directories = new ArrayList<>();
            PhotoDirectory all = new PhotoDirectory();
            all.setName(context.getString(R.string.album));
            all.setId(KratosApplication.getAppContext().getString(R.string.album));
            for (int i = 0; i < rawData.size(); i++) {
                if (stopped) {
                    break;
                }
                BucketItem bucketItem = rawData.get(i);
                PhotoDirectory directory = new PhotoDirectory();
                directory.setId(bucketItem.getBucketId());
                directory.setName(bucketItem.getBucketDisplayName());
                if (new File(bucketItem.getPath()).exists()) {
                    BitmapUtils.ImageLoadCallback imageInfo = BitmapUtils.getImageInfo(bucketItem.getPath());
                    LocalPhotoData localPhotoData = new LocalPhotoData(
                            FileUtils.getFileSize(bucketItem.getPath()),
                            bucketItem.getPath(),
                            "",
                            "",
                            imageInfo.getWidth(),
                            imageInfo.getHeight()
                    );
                    // contains and indexOf rely on PhotoDirectory.equals to decide whether this
                    // bucket already has a directory.
                    if (!directories.contains(directory)) {
                        directory.setCoverPath(bucketItem.getPath());
                        directory.addLocalPhotoData(localPhotoData);
                        directory.setDateAdded(bucketItem.getDateAdded());
                        directories.add(directory);
                    } else {
                        directories.get(directories.indexOf(directory)).addLocalPhotoData(localPhotoData);
                    }
                    all.addLocalPhotoData(localPhotoData);
                }
            }
            if (all.getPhotoPaths().size() > 0) {
                all.setCoverPath(all.getPhotoPaths().get(0));
            }
            // The combined entry is always first, even when no photo was found and it has no
            // cover.
            directories.add(0, all);
            return directories;
        }

        final void deliverResult(List<PhotoDirectory> directories) {
            if (listener != null) {
                listener.onDirectoriesLoaded(directories);
            }
        }
    }

    /**
     * Bucket id, bucket name, file path and added date of one cursor row, gathered before
     * grouping.
     */
    static class BucketItem {
        String bucketId;
        String bucketDisplayName;
        String path;
        long dateAdded;

        public BucketItem(String bucketId, String bucketDisplayName, String path, long dateAdded) {
            this.bucketId = bucketId;
            this.bucketDisplayName = bucketDisplayName;
            this.path = path;
            this.dateAdded = dateAdded;
        }

        public String getPath() {
            return path;
        }

        public String getBucketId() {
            return bucketId;
        }

        public String getBucketDisplayName() {
            return bucketDisplayName;
        }

        public long getDateAdded() {
            return dateAdded;
        }
    }

    static class ScreenshotLoaderCallbacks implements LoaderManager.LoaderCallbacks {

        private Context context;

        private ScreenshotListener listener;

        public ScreenshotLoaderCallbacks(Context context, ScreenshotListener listener) {
            this.context = context;
            this.listener = listener;
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            return new ImageCursorLoader(context);
        }

        @Override
        public void onLoadFinished(Loader loader, Object data) {
            handleCursor(loader, (Cursor) data);
        }

        @Override
        public void onLoaderReset(Loader loader) {

        }

        /**
         * One row is read per delivery, the one after the cursor's current position; a path
         * qualifies when non-empty, containing screenshots in any letter case and not yet listed.
         * On the baseline delivery a qualifying path is stored silently and screenshotLoaded turns
         * true even for a null cursor; later deliveries store and report it. A path ending in
         * /Pictures/Screenshots/a.png qualifies because its lowercased form contains screenshots.
         */
        public void handleCursor(Loader<Cursor> loader, Cursor data) {
            if (data == null || !screenshotLoaded) {
                if (data != null) {
                    if (data.moveToNext()) {
                        String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        if (!TextUtils.isEmpty(path) && path.toLowerCase().contains("screenshots")
                                && !screenshotPaths.contains(path)) {
                            screenshotPaths.add(path);
                        }
                    }
                }
                screenshotLoaded = true;
            } else if (data != null && data.moveToNext()) {
                String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                if (!TextUtils.isEmpty(path) && path.toLowerCase().contains("screenshots")
                        && !screenshotPaths.contains(path)) {
                    screenshotPaths.add(path);
                    listener.onScreenshotFound(path);
                }
            }
        }

    }

}
