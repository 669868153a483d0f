/*
 * Caches each theme's resource and animation zips under the app's files dir, keyed by theme id and
 * an md5 of each zip URL, and decodes animation frames into bitmaps. prepareTheme drives a chain
 * that fetches the resource zip first and then the animation zip. Each download runs on an io
 * thread, writes a temp file, and is then unzipped into a side folder that is renamed into place
 * before the next ThemeCallback runs. The small callback classes of this package carry the
 * captured arguments between steps and re-enter through the package-level accessors at the bottom.
 * loadThemeAnimation reuses the same fetch steps and then decodes frames from the unzipped
 * animation_set folder.
 */
package com.seldaren.kratos.live.theme;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.LiveTheme;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.LogUtil;
import com.seldaren.kratos.util.Md5Util;
import com.seldaren.kratos.util.ZipHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class ThemeResourceCache {
    /**
     * Continuation for one step of the zip chain. On the resource unzip path it is called on the
     * main thread, and when a cached case ends early it is called synchronously on the caller's
     * thread.
     */
    public interface ThemeCallback {
        void onThemeReady(LiveTheme result);
    }

    /**
     * bitmaps is null when there is no animation URL or the animation_set folder is missing or
     * empty. Otherwise it holds the frames that decoded, in completion order, so it may be shorter
     * than the file count.
     */
    public interface BitmapsCallback {
        void onBitmapsLoaded(LiveTheme result, List<Bitmap> bitmaps);
    }

    /**
     * A zip counts as cached only when its unzipped folder, root/themePath/md5(zip URL), exists.
     * The .zip file alone does not count, because the side folder is renamed to this name only
     * after a successful unzip.
     */
    private static boolean isZipCached(String themePath, String zip) {
        String unzipPath = getThemeDir(themePath) + "/" + Md5Util.md5(zip);
        File file = new File(unzipPath);
        return file.exists();
    }

    /**
     * The theme id is used as the folder name, so two themes that share a zip URL still cache
     * separately.
     */
    static boolean isResourceZipCached(LiveTheme data) {
        return isZipCached(String.valueOf(data.getId()), data.getResourceZipPathUrl());
    }

    static boolean isAnimationZipCached(LiveTheme data) {
        return isZipCached(String.valueOf(data.getId()), data.getAnimationZipUrl());
    }

    /**
     * Used after the resource zip on the first-time path. With an empty animation URL the chain
     * ends with the result passed in. Otherwise the animation zip is downloaded without checking
     * disk, since the theme folder was just created.
     */
    private static void downloadAnimationOrFinish(String animationZip, ThemeCallback callback, LiveTheme data, String themeDir, String animationZipName, String animationZipPath, LiveTheme result) {
        if (TextUtils.isEmpty(animationZip)) {
            if (null != callback) {
                callback.onThemeReady(result);
            }
        } else {
            downloadAnimationZip(data, animationZip, themeDir, animationZipName, animationZipPath, callback);
        }
    }

    /**
     * Used when the theme folder already existed. Unlike downloadAnimationOrFinish, it goes
     * through fetchAnimationZip, which reuses an unzipped folder or an existing .zip. With a
     * non-empty URL, the final callback receives data rather than result.
     */
    static void fetchAnimationOrFinish(String animationZip, ThemeCallback callback, LiveTheme data, String themeDir, String animationZipName, String animationZipPath, boolean isAnimationCached, LiveTheme result) {
        if (TextUtils.isEmpty(animationZip)) {
            if (null != callback) {
                callback.onThemeReady(result);
            }
        } else {
            fetchAnimationZip(data, callback, themeDir, animationZip, animationZipName, animationZipPath, isAnimationCached);
        }
    }

    // Fetches the resource zip first and the animation zip after it, unless both are cached.
    static void prepareTheme(LiveTheme data, ThemeCallback callback) {
        // For a theme with id 7, the folder is root/7, the resource zip is root/7/<md5 of resource
        // URL>.zip, and its unzipped folder is root/7/<md5> without the .zip.
        String themeDir = getThemeDir(String.valueOf(data.getId()));
        File dir = new File(themeDir);
        String resourceZip = data.getResourceZipPathUrl();
        String resourceZipName = Md5Util.md5(resourceZip);
        String resourceZipPath = themeDir + "/" + resourceZipName + ".zip";
        String animationZip = data.getAnimationZipUrl();
        String animationZipName = Md5Util.md5(animationZip);
        String animationZipPath = themeDir + "/" + animationZipName + ".zip";
        // A missing theme folder means nothing is cached. The folder is created because the
        // download writes into it, and ThemeChainCallback then continues with the animation zip.
        if (!dir.exists()) {
            dir.mkdirs();
            downloadZip(data, resourceZip, themeDir, resourceZipName, resourceZipPath, ThemeChainCallback.create(animationZip, callback, data, themeDir, animationZipName, animationZipPath));
        } else {
            boolean isResourceCached = isResourceZipCached(data);
            boolean isAnimationCached = isAnimationZipCached(data);
            // When both unzipped folders are present, the chain finishes at once, synchronously on
            // the caller's thread, and no io work starts.
            if (isResourceCached && isAnimationCached) {
                if (null != callback) {
                    callback.onThemeReady(data);
                }
            } else {
                // Otherwise fetchResourceZip handles the resource part, which may itself already
                // be cached. ThemeResourceFetchCallback carries the animation's cached flag, read
                // now, to the next step.
                fetchResourceZip(data, ThemeResourceFetchCallback.create(animationZip, callback, data, themeDir, animationZipName, animationZipPath, isAnimationCached), themeDir, resourceZip, resourceZipName, resourceZipPath, isResourceCached);
            }
        }
    }

    /**
     * Appends the given segment, which is a theme id in every shown caller, to the themes root.
     * For example, id 7 gives <filesDir>/cache/themes/7.
     */
    public static String getThemeDir(String zipPath) {
        return getThemesRootDir() + "/" + zipPath;
    }

    /**
     * Creates the root folder on each call if it is missing, so callers can build paths under it
     * without checking first.
     */
    private static String getThemesRootDir() {
        String themePath = KratosApplication.getAppContext().getFilesDir() + "/cache" + "/themes";
        File themeFile = new File(themePath);
        if (!themeFile.exists()) {
            themeFile.mkdirs();
        }
        return themePath;
    }

    /**
     * Checks in this order: the unzipped folder (isResourceCached), then a .zip already at the
     * cache path, which is unzipped without a new download, then a fresh download.
     */
    private static void fetchResourceZip(LiveTheme data, ThemeCallback callback, String themeDir, String resourceZip, String resourceZipName, String resourceZipPath, boolean isResourceCached) {
        if (!isResourceCached) {
            File resourceCachePath = new File(resourceZipPath);
            if (resourceCachePath.exists()) {
                unzipResource(data, themeDir, resourceZipName, resourceZipPath, callback);
            } else {
                downloadZip(data, resourceZip, themeDir, resourceZipName, resourceZipPath, callback);
            }
        } else if (null != callback) {
            callback.onThemeReady(data);
        }
    }

    /**
     * When the animation folder is already unzipped, frames are decoded straight away. Otherwise
     * the zip is fetched first and ThemeAnimationLoadCallback resumes at loadAnimationFrames. An
     * empty animation URL reports null bitmaps.
     */
    static void loadThemeAnimation(LiveTheme data, BitmapsCallback callback) {
        String themePath = String.valueOf(data.getId());
        String themeDir = getThemeDir(themePath);
        String animationZip = data.getAnimationZipUrl();
        if (!TextUtils.isEmpty(animationZip)) {
            String animationZipName = Md5Util.md5(animationZip);
            String animationZipPath = themeDir + "/" + animationZipName + ".zip";
            boolean isAnimationCached = isAnimationZipCached(data);
            if (isAnimationCached) {
                loadAnimationFrames(data, callback, themeDir, animationZipName);
            } else {
                fetchAnimationZip(data, ThemeAnimationLoadCallback.create(data, callback, themeDir, animationZipName), themeDir, animationZip, animationZipName, animationZipPath, isAnimationCached);
            }
        } else if (null != callback) {
            callback.onBitmapsLoaded(data, null);
        }
    }

    /**
     * Follows the same order as fetchResourceZip, but for the animation zip, and ends in
     * unzipAnimation or downloadAnimationZip.
     */
    private static void fetchAnimationZip(LiveTheme data, ThemeCallback callback, String themeDir, String animationZip, String animationZipName, String animationZipPath, boolean isAnimationCached) {
        if (!isAnimationCached) {
            File animationCachePath = new File(animationZipPath);
            if (animationCachePath.exists()) {
                unzipAnimation(data, themeDir, animationZipName, animationZipPath, callback);
            } else {
                downloadAnimationZip(data, animationZip, themeDir, animationZipName, animationZipPath, callback);
            }
        } else if (null != callback) {
            callback.onThemeReady(data);
        }
    }

    /**
     * defer runs the blocking DataClient.downloadFile only on subscription, on an io thread, and
     * writes <fileName>temp.zip into themeDir. The success action receives what downloadFile
     * returns. An error only prints a stack trace, and callback is not reached on that path.
     */
    private static void downloadZip(LiveTheme data, String url, String themeDir, String fileName, String cachePath, ThemeCallback callback) {
        Observable.defer(() -> Observable.just(DataClient.downloadFile(url, themeDir, fileName + "temp.zip")))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(ResourceDownloadSuccessAction.create(cachePath, data, themeDir, fileName, callback), ResourceDownloadErrorAction.getInstance());
    }

    /**
     * Same as downloadZip, but it ends in the animation success and error actions.
     */
    private static void downloadAnimationZip(LiveTheme data, String url, String themeDir, String fileName, String cachePath, ThemeCallback callback) {
        Observable.defer(() -> Observable.just(DataClient.downloadFile(url, themeDir, fileName + "temp.zip")))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .subscribe(AnimationDownloadSuccessAction.create(cachePath, data, themeDir, fileName, callback), AnimationDownloadErrorAction.getInstance());
    }

    /**
     * The zip is unzipped into a side folder that is renamed to the folder isZipCached checks for
     * only once the unzip succeeds.
     */
    private static void unzipResource(LiveTheme data, String themeDir, String fileName, String cachePath, ThemeCallback callback) {
        File targetFile = new File(themeDir + "/" + fileName);
        File unzipDir = new File(themeDir + "/" + fileName + "temp");
        if (!unzipDir.exists()) {
            unzipDir.mkdirs();
        }
        // The rename runs in doOnNext on the io thread, before observeOn, so the folder is in
        // place before the result action runs on the main thread. ResourceUnzipResultAction
        // continues the chain whether or not the unzip succeeded.
        Observable.from(ZipHelper.getInstance().unzipAsync(unzipDir.getAbsolutePath(), cachePath))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(isSuccess -> {
                    // Boolean.TRUE.equals treats a null result as a failure, so the side folder
                    // keeps its temp name.
                    if (Boolean.TRUE.equals(isSuccess)) {
                        unzipDir.renameTo(targetFile);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(ResourceUnzipResultAction.create(callback, data), ResourceUnzipErrorAction.getInstance());
    }

    /**
     * Mirrors unzipResource: it unzips to themeDir/<fileName>temp, renames that folder to
     * themeDir/<fileName> on success, and hands the flag to the animation result action on the
     * main thread.
     */
    private static void unzipAnimation(LiveTheme data, String themeDir, String fileName, String cachePath, ThemeCallback callback) {
        File targetFile = new File(themeDir + "/" + fileName);
        File unzipDir = new File(themeDir + "/" + fileName + "temp");
        if (!unzipDir.exists()) {
            unzipDir.mkdirs();
        }
        Observable.from(ZipHelper.getInstance().unzipAsync(unzipDir.getAbsolutePath(), cachePath))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(isSuccess -> {
                    if (Boolean.TRUE.equals(isSuccess)) {
                        unzipDir.renameTo(targetFile);
                    }
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(AnimationUnzipResultAction.create(callback, data), AnimationUnzipErrorAction.getInstance());
    }

    /**
     * The animation result is not used; frames are located on disk by folder name only.
     */
    private static void loadAnimationThen(LiveTheme data, BitmapsCallback callback, String themeDir, String animationZipName, LiveTheme animationResult) {
        loadAnimationFrames(data, callback, themeDir, animationZipName);
    }

    private static void loadAnimationFrames(LiveTheme data, BitmapsCallback callback, String themeDir, String animationZipName) {
        // The frames live in the animation_set folder inside the unzipped animation zip, for
        // example root/7/<md5>/animation_set.
        String animationPath = themeDir + "/" + animationZipName + "/animation_set";
        File fileList = new File(animationPath);
        File[] files = fileList.listFiles();
        // listFiles returns null when the folder does not exist, so a missing folder and an empty
        // one both report null bitmaps.
        if (null == files || files.length == 0) {
            if (null != callback) {
                callback.onBitmapsLoaded(data, null);
            }
            return;
        }
        // A one-element array lets the anonymous Fresco subscribers share and increment the
        // counter. The callback fires when the counter reaches files.length.
        int[] loadedCount = {0};
        List bitmaps = new ArrayList<>();
        // Each file starts its own asynchronous Fresco prefetch, so the order of the bitmaps
        // follows completion order, not file order.
        com.annimon.stream.Stream.of(files)
                .forEach(BitmapFrameConsumer.create(bitmaps, loadedCount, files, callback, data));
    }

    /**
     * Moves a downloaded temp file to the .zip cache path and unzips it. If downloadedPath is not
     * an existing regular file, nothing happens and callback is not called.
     */
    static void renameAndUnzipAnimation(String animationZipPath, LiveTheme data, String themeDir, String animationZipName, ThemeCallback callback, String downloadedPath) {
        File downloadedFile = new File(downloadedPath);
        if (downloadedFile.exists() && downloadedFile.isFile()) {
            downloadedFile.renameTo(new File(animationZipPath));
            unzipAnimation(data, themeDir, animationZipName, animationZipPath, callback);
        }
    }

    /**
     * Same as renameAndUnzipAnimation, for the resource zip, and it ends in unzipResource.
     */
    static void renameAndUnzipResource(String resourceZipPath, LiveTheme data, String themeDir, String resourceZipName, ThemeCallback callback, String downloadedPath) {
        File downloadedFile = new File(downloadedPath);
        if (downloadedFile.exists() && downloadedFile.isFile()) {
            downloadedFile.renameTo(new File(resourceZipPath));
            unzipResource(data, themeDir, resourceZipName, resourceZipPath, callback);
        }
    }

    /**
     * Logs the flag and continues with data whatever the flag is. After a failed unzip,
     * onThemeReady still runs, and isZipCached will still see the folder as missing next time.
     */
    static void onAnimationUnzipped(ThemeCallback callback, LiveTheme data, Boolean animationResult) {
        LogUtil.log("isSuccess:" + animationResult);
        if (null != callback) {
            callback.onThemeReady(data);
        }
    }

    static void onResourceUnzipped(ThemeCallback callback, LiveTheme data, Boolean resourceResult) {
        // The same logging as onAnimationUnzipped, and the chain continues even when
        // resourceResult is false or null.
        LogUtil.log("isSuccess:" + resourceResult);
        if (null != callback) {
            callback.onThemeReady(data);
        }
    }

    private static void decodeAnimationFrame(List bitmaps, int[] loadedCount, File[] files, BitmapsCallback callback, LiveTheme data, File frameFile) {
        // Both success and failure increment the counter, so the callback runs once every listed
        // file has finished. For example, 10 files with 2 failures give a list of 8 bitmaps.
        String bitmapPath = "file://" + frameFile.getAbsolutePath();
        com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber bitmapListener = new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // Fresco's bitmap is only guaranteed valid inside this call, so an immutable copy
                // is kept.
                bitmaps.add(bitmap.copy(bitmap.getConfig(), false));
                loadedCount[0]++;
                if (loadedCount[0] == files.length && null != callback) {
                    callback.onBitmapsLoaded(data, bitmaps);
                }
            }

            @Override
            protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                loadedCount[0]++;
                if (loadedCount[0] == files.length && null != callback) {
                    callback.onBitmapsLoaded(data, bitmaps);
                }
            }
        };
        FrescoImageLoader.prefetchImage(bitmapPath, bitmapListener, data);
    }

    // Accessors for the callback classes of this package.
    static void onAnimationZipFetched(LiveTheme data, BitmapsCallback callback, String themeDir, String animationZipName, LiveTheme animationResult) {
        // Reached from ThemeAnimationLoadCallback once the animation zip is fetched and unzipped.
        loadAnimationThen(data, callback, themeDir, animationZipName, animationResult);
    }

    /**
     * Reached from ThemeChainCallback after the resource zip step on the first-time path.
     */
    static void onResourceZipFetched(String animationZip, ThemeCallback callback, LiveTheme data, String themeDir, String animationZipName, String animationZipPath, LiveTheme result) {
        downloadAnimationOrFinish(animationZip, callback, data, themeDir, animationZipName, animationZipPath, result);
    }

    /**
     * Reached from BitmapFrameConsumer once for each frame file.
     */
    static void decodeFrameFile(List bitmaps, int[] loadedCount, File[] files, BitmapsCallback callback, LiveTheme data, File frameFile) {
        decodeAnimationFrame(bitmaps, loadedCount, files, callback, data, frameFile);
    }

}
