/*
 * Prepares gift animations. It downloads frame zips into the gift directory, unzips them, decodes
 * the frames into Bitmaps, picks a sound and fetches single bonus images, then reports the result
 * through OnProcessFinish. The four-argument processData overloads and downLoadGifts hand work to
 * ThreadUtils.execute, and it all ends in the synchronized five-argument processData. That method
 * chooses between a cached folder, a fresh download, or, when there is no url, just sound plus
 * bonus image. fps and soundEntity are instance fields that processing sets and init reads;
 * because processData is synchronized, those runs set and read them one at a time.
 */
package com.seldaren.kratos.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.AudioSource;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.GiftNow;
import com.seldaren.kratos.data.api.response.Prop;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ThreadUtils;
import com.seldaren.kratos.util.ZipHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 对gif礼物进行一些处理
 *
 */
public class ProcessGiftUtils {
    /**
     * Single shared instance, created on the first getInstance call and reused after that.
     */
    private static ProcessGiftUtils processGiftUtils;
    /**
     * Seconds per frame, set by getBitmaps from the folder name; for example, 20 gives 0.05. It
     * keeps its last value when getBitmaps does not reach that step.
     */
    private float fps;
    /**
     * Sound chosen for the gift being processed; init hands it to the callback and then clears it.
     */
    private AudioSource soundEntity;

    public static ProcessGiftUtils getInstance() {
        if (processGiftUtils == null) {
            processGiftUtils = new ProcessGiftUtils();
        }
        return processGiftUtils;
    }

    /**
     * 图片数据处理
     *
     * @param p             默认大小
     * @param data          礼物基本信息
     * @param processFinish 处理完回调
     */
    protected void processData(int p, PropsShowData data, final OnProcessFinish processFinish) {
        // Uses the gift's sanimate url with isSave false, so even a cached folder is decoded and
        // delivered.
        ThreadUtils.execute(() -> processData(p, data.sanimate, data, processFinish, false));
    }

    /**
     * Prefetches gift archives in the background with no callback and isSave true, so folders
     * already on disk are skipped without decoding. Props of type 1 are not fetched.
     */
    public void downLoadGifts(final List<Prop> mProps) {
        ThreadUtils.execute(() -> {
            for (Prop prop : mProps) {
                if (prop.type != 1) {
                    List<GiftNow> props = prop.props;
                    for (GiftNow nowProp : props) {
                        PropsShowData propsShowData = new PropsShowData();
                        propsShowData.setSanimate(nowProp.animateUrl);
                        propsShowData.setAudio(nowProp.audio);
                        propsShowData.setSublimate(nowProp.subAnimateUrl);
                        propsShowData.setType(nowProp.specialType);
                        // Type 2 props take their special picture as bonus image and the main
                        // animation at 140dp.
                        if (prop.type == 2) {
                            int p = ScreenUtil.dp2px(140.0F);
                            propsShowData.setBonusImageUrl(nowProp.getSpecialPicture());
                            processData(p, propsShowData.sanimate, propsShowData, null, true);
                        } else if (prop.type == 3) {
                            int p = ScreenUtil.dp2px(140.0F);
                            propsShowData.setBonusImageUrl(nowProp.getBigPictureUri());
                            // specialType decides what is fetched. Type 2 swaps in the special
                            // picture. Types 4, 6 and 7 also fetch the sublimate archive at 100dp.
                            // Type 5 does the same but uses 180dp for the main animation.
                            switch (nowProp.specialType) {
                                case 2:
                                    propsShowData.setBonusImageUrl(nowProp.getSpecialPicture());
                                    processData(p, propsShowData.sanimate, propsShowData, null, true);
                                    break;
                                case 3:
                                    processData(p, propsShowData.sanimate, propsShowData, null, true);
                                    break;
                                case 4:
                                case 7:
                                case 6:
                                    processData(ScreenUtil.dp2px(100.0F), propsShowData.sublimate, propsShowData, null, true);
                                    processData(p, propsShowData.sanimate, propsShowData, null, true);
                                    break;
                                case 5:
                                    p = ScreenUtil.dp2px(180.0F);
                                    processData(ScreenUtil.dp2px(100.0F), propsShowData.sublimate, propsShowData, null, true);
                                    processData(p, propsShowData.sanimate, propsShowData, null, true);
                                    break;
                                // Case 12 falls through to default, which only breaks.
                                case 12:
                                    processData(p, propsShowData.sanimate, propsShowData, null, true);
                                default:
                                    break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * @param p             默认大小
     * @param url           当前礼物的url
     * @param data          礼物基本信息
     * @param processFinish 处理完回调
     */
    protected void processData(int p, String url, PropsShowData data, final OnProcessFinish processFinish) {
        // Same as the first overload, but with an explicit url such as the sublimate archive.
        ThreadUtils.execute(() -> processData(p, url, data, processFinish, false));
    }


    /**
     * 图片数据处理
     *
     * @param p             默认大小
     * @param url           当前礼物的url
     * @param data          礼物基本信息
     * @param processFinish 处理完回调
     * @param isSave        是否为缓存
     */
    protected synchronized void processData(int p, String url, PropsShowData data, final OnProcessFinish processFinish, boolean isSave) {
        // With no data there is nothing to process and no callback is made.
        if (data == null) {
            return;
        }
        // An empty url means there is no frame archive. Only the sound is resolved, and the
        // callback comes from downloadBitmap, and only when a bonus image url is set.
        if (TextUtils.isEmpty(url)) {
            try {
                //图片处理
                //音频处理
                soundEntity = processMusic(data.getAudio(), data.type);
                if (!TextUtils.isEmpty(data.bonusImageUrl)) {
                    downloadBitmap(data, data.bonusImageUrl, processFinish);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //得到文件名
            final String dirName = ScreenUtil.toFileName(url);
            //下载到该路径下
            final String desk = FileUtils.giftDir + File.separator + dirName;
            //是否已经被解压过
            boolean isCache = FileUtils.isCached(desk);
            // For a cached folder, a prefetch (isSave true) does nothing more; a display request
            // decodes the frames and delivers them.
            if (isCache) {
                if (!isSave) {
                    try {
                        // 音频处理
                        soundEntity = processMusic(data.getAudio(), data.type);
                        List<Bitmap> bitmaps = getBitmaps(desk, true);
                        init(data, bitmaps, fps, processFinish);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // After download the unzip result decides decoding; if unzip fails, getBitmaps
                    // returns null and the callback receives a null list.
                    DataClient.downloadFile(url, FileUtils.giftDir, dirName + ".zip");
                    isCache = ZipHelper.getInstance().unzipFile(desk, FileUtils.giftDir + File.separator + dirName + ".zip");
                    // 音频处理
                    soundEntity = processMusic(data.getAudio(), data.type);
                    List<Bitmap> bitmaps = getBitmaps(desk, isCache);
                    init(data, bitmaps, fps, processFinish);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 下载图片
     *
     * @param data          礼物基本信息
     * @param url           地址
     * @param processFinish 回调
     */
    public Bitmap downloadBitmap(PropsShowData data, String url, OnProcessFinish processFinish) {
        //得到文件名
        final String dirName = ScreenUtil.toFileName(url);
        // Looks in the image cache directory under a name derived from the url; on a miss it loads
        // from the network and saves the bitmap to that path.
        Bitmap bitmap = BitmapCache.getInstance().getOrLoadBitmap(FileUtils.getImageCacheDir() + File.separator + dirName);
        if (bitmap == null) {
            try {
                bitmap = DataClient.loadBitmap(url);
                BitmapCache.getInstance().saveBitmapToDisk(FileUtils.getImageCacheDir() + File.separator + dirName, bitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The callback fires only when both data and processFinish are given. It receives a
        // single-item list, whose bitmap is null if loading failed, and fps 0.
        if (data != null && processFinish != null) {
            List<Bitmap> list = new ArrayList<>();
            list.add(bitmap);
            init(data, list, 0, processFinish);
        }
        return bitmap;
    }


    /**
     * Loads or fetches the image with no callback; the result is null when loading fails.
     */
    public @Nullable
    Bitmap downloadBitmap(String url) {
        return downloadBitmap(null, url, null);
    }

    /**
     * Sounds are resolved in this order: a built-in raw resource by exact name, then a file cached
     * or downloaded by url, then a default chosen by gift type. For example, "cargift" maps
     * straight to R.raw.cargift without any file lookup. An empty audioUrl returns null, meaning
     * no sound.
     */
    public AudioSource processMusic(String audioUrl, int type) {
        AudioSource mAudioSource = null;
        if (!TextUtils.isEmpty(audioUrl)) {
            mAudioSource = new AudioSource();
            mAudioSource.rawResId = getRawMusic(audioUrl);
            if (mAudioSource.rawResId == 0) {
                File file = getFileMusic(audioUrl);
                if (file != null && file.exists()) {
                    mAudioSource.file = file;
                } else {
                    int resId = getDefaultMusic(type);
                    mAudioSource.rawResId = resId;
                }
            }
        }
        return mAudioSource;
    }

    /**
     * Only these four exact names match; anything else returns 0, which sends processMusic on to
     * the file lookup.
     */
    private int getRawMusic(String audioUrl) {
        int rawResId = 0;
        switch (audioUrl) {
            case "firegift":
                rawResId = R.raw.firegift;
                break;
            case "raingift":
                rawResId = R.raw.raingift;
                break;
            case "cargift":
                rawResId = R.raw.cargift;
                break;
            case "planegift":
                rawResId = R.raw.planegift;
                break;
        }
        return rawResId;
    }

    /**
     * Types not listed return 0, so the AudioSource ends up with neither a resource nor a file.
     */
    private int getDefaultMusic(int type) {
        int rawResId = 0;
        switch (type) {
            case 2:
                rawResId = R.raw.firegift;
                break;
            case 5:
                rawResId = R.raw.planegift;
                break;
            case 3:
            case 7:
                rawResId = R.raw.cargift;
                break;
            case 1:
                rawResId = R.raw.raingift;
                break;
        } return rawResId;
    }

    /**
     * The hashed url is the file name under musicDir. A download into musicDownloadDir is tried
     * only when that file is missing. The musicDir path is returned either way, and processMusic
     * checks whether it exists.
     */
    private File getFileMusic(String audioUrl) {
        // A value without "http:" or "https:" is treated as a relative name and given a fixed
        // prefix before hashing.
        if (!audioUrl.contains("http:") && !audioUrl.contains("https:")) {
            audioUrl = "https://media.example/" + audioUrl;
        }
        String dirName = BitmapCache.getInstance().hashKey(audioUrl);
        File mCacheDir = new File(FileUtils.musicDir);
        if (!mCacheDir.exists()) {
            mCacheDir.mkdirs();
        }
        File musicFile = new File(FileUtils.musicDir + File.separator + dirName);
        try {
            if (!musicFile.exists()) {
                DataClient.downloadFile(audioUrl, FileUtils.musicDownloadDir, dirName);
            }

        } catch (Exception e) {
            // On a failed download any partial file is deleted and null is returned, so
            // processMusic falls back to the default sound.
            e.printStackTrace();
            if (musicFile != null)
                musicFile.delete();
            musicFile = null;
        }
        return musicFile;
    }

    /**
     * Clearing soundEntity after delivery keeps a later callback from reusing this gift's sound;
     * nothing is cleared when there is no callback.
     */
    private void init(PropsShowData data, List<Bitmap> list, float fps, final OnProcessFinish processFinish) {
        if (processFinish != null) {
            processFinish.onProcessFinish(data, list, fps, soundEntity);
            soundEntity = null;
        }
    }

    /**
     * 获取礼物的所有帧图片
     *
     * @param desk    路径
     * @param isCache 是否已经缓存
     * @return 所有图片集合
     */
    private @Nullable
    List<Bitmap> getBitmaps(String desk, boolean isCache) {
        // The frame folder's name holds "gift_min_max_fps", e.g. "gift_10_40_20": minIndex is 10
        // and fps becomes 1/20 = 0.05. Only the first child with "gift" in its name is read, and
        // other children met before it are deleted.
        List<Bitmap> bitmaps = null;
        if (isCache) {
            try {
                File file = new File(desk);
                if (file.exists() || file.isDirectory() || file.list() != null) {
                    File[] files = file.listFiles();
                    for (File childFile : files) {
                        if (childFile.getName().contains("gift")) {
                            File[] files2 = childFile.listFiles();
                            bitmaps = new ArrayList<>();
                            String name = childFile.getName();
                            if (name.contains("gift") && childFile.isDirectory()) {
                                String[] split = name.split("_");
                                int minIndex = Integer.valueOf(split[1]);
                                int maxIndex = Integer.valueOf(split[2]);
                                int fpsValue = Integer.valueOf(split[3]);
                                File[] imageIds = new File[files2.length];
                                fps = 1f / fpsValue;
                                for (File file2 : files2) {
                                    String name2 = file2.getName();
                                    if (name2.startsWith("gift")) {
                                        // The slot is the number after "_" minus minIndex, so with
                                        // minIndex 10 the frame "gift_12.png" goes to slot 2. A
                                        // slot outside the file count throws, and the catch below
                                        // makes the method return null.
                                        imageIds[Integer.valueOf(name2.split("\\.")[0].split("_")[1]) - minIndex] = file2;
                                    }
                                }
                                // Frames are decoded in slot order and empty slots are skipped;
                                // each stream is closed by try-with-resources.
                                for (int i = 0; i < imageIds.length; i++) {
                                    File imageId = imageIds[i];
                                    if (imageId != null) {
                                        try (FileInputStream in = new FileInputStream(imageId)) {
                                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                                            bitmaps.add(bitmap);
                                        }
                                    }
                                }
                                return bitmaps;
                            }
                        } else {
                            FileUtils.deleteFile(childFile);
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when isCache is false, no gift folder was found, or an exception was caught.
        return null;
    }

    /**
     * Receives the gift data, its frames (or null), the seconds per frame and the sound, which may
     * be null.
     */
    public interface OnProcessFinish {
        void onProcessFinish(PropsShowData data, List<Bitmap> list, float fps, AudioSource soundEntity);
    }

}
