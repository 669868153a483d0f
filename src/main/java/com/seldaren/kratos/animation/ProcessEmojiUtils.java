/*
 * Downloads an emoji package zip into the emoji directory, unzips it into a folder and reads the
 * images inside into a list of EmojiEntity, which is handed to a callback on the Android main
 * thread. downLoad makes sure the emoji directory exists, hashes fileKey into a folder name and
 * passes it to processData. processData either reuses an existing folder, unzips a zip already on
 * disk, or downloads the zip with progress and then unzips it. getEmojis then pairs the .png and
 * .apng files by the number in their names. The callback receives null when nothing could be read.
 */
package com.seldaren.kratos.animation;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.EmojiEntity;
import com.seldaren.kratos.data.api.response.EmojiType;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.ZipHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 对表情包进行一些处理
 * 下载表情zip 解压后读取表情列表
 *
 */
public class ProcessEmojiUtils {

    /**
     * Single shared instance, created on the first getInstance call and reused after that.
     */
    private static ProcessEmojiUtils processEmojiUtils;

    public static ProcessEmojiUtils getInstance() {
        if (processEmojiUtils == null) {
            processEmojiUtils = new ProcessEmojiUtils();
        }
        return processEmojiUtils;
    }

    /**
     * sourceId is only passed through and becomes the package id on each EmojiEntity;
     * processFinish may be null, in which case the result is dropped.
     */
    public void downLoad(int sourceId, final String fileKey, final String url, final ProgressBar down, final OnProcessFinish processFinish) {
        File file = new File(FileUtils.emojiDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        //得到文件名
        final String dirName = BitmapCache.getInstance().hashKey(fileKey);
        //下载到该路径下
        final String desk = FileUtils.emojiDir + File.separator;
        //处理从网上得到的zip
        ProcessEmojiUtils.getInstance().processData(sourceId, url, down, dirName, desk, processFinish);
    }


    /**
     * 图片数据处理
     *
     * @param sourceId      表情包Id
     * @param url           下载地址
     * @param down          下载进度条
     * @param dirName       要写出的目录
     * @param desk          写出目录
     * @param processFinish 处理完回调
     */
    public void processData(int sourceId, final String url, final ProgressBar down, final String dirName, final String desk, final OnProcessFinish processFinish) {
        // The block runs on an io thread (subscribeOn) and its result is delivered on the Android
        // main thread (observeOn), so processFinish can touch views.
        Observable.create((Observable.OnSubscribe<List<EmojiEntity>>) subscriber -> {
            //是否已经被解压过
            boolean isCache = true;
            // The folder name comes from ScreenUtil.toFileName(dirName), while the zip is named
            // from dirName unchanged, so the two names need not match.
            String name = ScreenUtil.toFileName(dirName);
            assert name != null;
            // If this folder already exists as a directory, the whole branch is skipped and
            // isCache stays true, so getEmojis reads whatever the folder holds.
            File file = new File(desk, name);
            // 目录不存在 说明尚未解压
            if (!file.exists() || !file.isDirectory()) {
                //判断目录下是否存在该ZIP文件
                File compressed = new File(desk, dirName + ".zip");
                if (compressed.exists() && compressed.isFile()) {
                    //创建一个文件夹
                    file.mkdirs();
                    //解压到这个目录
                    isCache = ZipHelper.getInstance().unzipFile(desk + name, compressed.getAbsolutePath());
                    // unzipFile's result becomes isCache; when it is false both the folder and the
                    // zip are removed, so the next call finds neither and downloads again, and
                    // getEmojis returns null for this call.
                    if (!isCache) {
                        FileUtils.deleteFile(file);
                        compressed.delete();
                    }
                } else {
                    try {
                        // The zip is written to the same path as compressed, so the check below
                        // sees it. On a failed download nothing is unzipped, and isCache stays true.
                        DataClient.downloadFileWithProgress(url, desk, dirName +
                                ".zip", down::setProgress);
                        //如果下载到本地
                        if (compressed.exists() && compressed.isFile()) {
                            file.mkdirs();
                            isCache = ZipHelper.getInstance().unzipFile(desk + name, compressed.getAbsolutePath());
                            if (!isCache) {
                                FileUtils.deleteFile(file);
                                compressed.delete();
                            }
                        }
                    } catch (Exception e) {
                        // A failure is only printed; the block still goes on to emit the result of
                        // getEmojis below.
                        e.printStackTrace();
                    }
                }
            }
            // Exactly one onNext is sent; the subscription below handles only values and errors.
            subscriber.onNext(getEmojis(sourceId, desk + name, isCache));
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    init(list, processFinish);
                }, e -> {
                    e.printStackTrace();
                    // Any exception that escapes the block is printed, and the callback then gets
                    // null, the same as an unreadable package.
                    init(null, processFinish);
                });
    }

    /**
     * Passes the list, which may be null, to the callback only when one was given.
     */
    private void init(List<EmojiEntity> list, OnProcessFinish processFinish) {
        if (processFinish != null) {
            processFinish.onProcessFinish(list);
        }
    }

    /**
     * 解压 ZIP 的路径
     *
     * @param isCache 是否已经缓存
     * @param dirName 名字
     * @param desk    路径
     * @return 是否已经解压
     */
    private boolean processFile(boolean isCache, String dirName, String desk) {
        //写出的文件名
        String name = ScreenUtil.toFileName(dirName);
        // Unzips FileUtils.emojiDir/dirName (with no ".zip" suffix) into desk+name only when that
        // folder is missing; otherwise it returns the isCache value it was given.
        assert name != null;
        File file = new File(desk, name);
        // 目录不存在时解压
        if (!file.exists() || !file.isDirectory()) {
            isCache = ZipHelper.getInstance().unzipFile(desk + name, FileUtils.emojiDir + File.separator + dirName);
        }
        return isCache;
    }


    /**
     * 获取所有的表情 集合
     *
     * @param type    表情包Id
     * @param desk    路径
     * @param isCache 是否已经缓存
     * @return 所有的表情 集合
     */
    public
    @Nullable
    List<EmojiEntity> getEmojis(int type, String desk, boolean isCache) {
        // Stays null unless a folder with "emoji" in its name is found and read.
        List<EmojiEntity> sound_list_data = null;
        if (isCache) {
            try {
                File imageBig;
                File imageSmall;
                File[] imageBigs;
                File[] imageSmalls;
                File file = new File(desk);
                // Each child of the unzipped folder is visited in listing order. The first child
                // whose name contains "emoji" is read and returned; any other child met before it
                // is deleted.
                if (file.exists() || file.isDirectory() || file.list() != null) {
                    File[] files = file.listFiles();
                    for (File childFile : files) {
                        if (childFile.getName().contains("emoji")) {
                            File[] files2 = childFile.listFiles();
                            sound_list_data = new ArrayList<>();
                            String name = childFile.getName();
                            if (name.contains("emoji") && childFile.isDirectory()) {
                                // The ".nomedia" entry is created only when it is missing, so
                                // repeated reads leave the folder as it is.
                                File noMediaFile = new File(childFile.getAbsolutePath() + File.separator, ".nomedia");
                                if (!noMediaFile.exists()) {
                                    noMediaFile.mkdirs();
                                }
                                // Both arrays are sized by the number of entries in the folder.
                                // Each image goes to the slot given by the number after "_" in its
                                // name, e.g. "smile_3.png" fills slot 3. An index at or above the
                                // entry count throws, the catch below prints it, and null is
                                // returned.
                                imageBigs = new File[files2.length];
                                imageSmalls = new File[files2.length];
                                for (File file2 : files2) {
                                    //存在.nomedia文件不上报这些文件
                                    String name2 = file2.getName();
                                    if (name2.endsWith(".png")) {
                                        imageBigs[Integer.valueOf(name2.split("\\.")[0].split("_")[1])] = file2;
                                    } else if (name2.endsWith(".apng")) {
                                        imageSmalls[Integer.valueOf(name2.split("\\.")[0].split("_")[1])] = file2;
                                    }
                                }
                                // The list follows slot order. A slot without a .png is skipped,
                                // and a .apng with the same index is attached to its entry through
                                // setBigApng.
                                for (int i = 0; i < imageBigs.length; i++) {
                                    EmojiEntity emoji = new EmojiEntity();
                                    imageBig = imageBigs[i];
                                    if (imageBig != null) {
                                        // The name is the part before "_", so "smile_3.png" gives
                                        // "smile".
                                        emoji.setName(imageBig.getName().split("\\.")[0].split("_")[0]);
                                        String path = imageBig.getAbsolutePath();
                                        emoji.setEmoij(path);
                                        emoji.setFacePackageId(type);
                                        emoji.setType(EmojiType.DOWN_LOAD.getCode());
                                        imageSmall = imageSmalls[i];
                                        if (imageSmall != null) {
                                            emoji.setBigApng(imageSmall.getAbsolutePath());
                                        }
                                        sound_list_data.add(emoji);
                                    }
                                }
                                // Only the first emoji folder is read; children listed after it
                                // are neither read nor deleted.
                                return sound_list_data;
                            }
                        } else {
                            // Children without "emoji" in their name are deleted from disk.
                            file = childFile;
                            FileUtils.deleteFile(file);
                        }
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when isCache is false, no emoji folder was found, or an exception was caught.
        return null;
    }

    //根据dir 获取文件名判断文件夹是否存在
    public boolean isExists(String file, String dirName) {
        boolean isCache = false;
        File desk = new File(file, dirName);
        // 目录存在 才可能已经解压过
        if (desk.exists() && desk.isDirectory()) {
            File[] listFiles = desk.listFiles();
            for (File listFile : listFiles) {
                if (listFile != null && listFile.getName().contains("emoji")) {
                    //读取目录下的所有文件
                    File[] files = listFile.listFiles();
                    // 有多个文件即视为已解压
                    if (files != null && files.length > 1) {
                        isCache = true;
                        break;
                    }
                }
            }
        }
        return isCache;
    }

    /**
     * Receives the emoji list, or null on failure.
     */
    public interface OnProcessFinish {
        void onProcessFinish(List<EmojiEntity> list);
    }

}
