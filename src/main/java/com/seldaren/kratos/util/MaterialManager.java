package com.seldaren.kratos.util;

import android.content.Context;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.DataClient;
import com.seldaren.kratos.data.api.response.MaterialDetailResponse;
import com.seldaren.kratos.event.FieldMusicEvent;
import com.seldaren.kratos.game.BitmapCache;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MaterialManager {

    private static MaterialManager instance;

    /**
     * Creates the instance on first use; later calls return the same object.
     */
    public static MaterialManager getInstance() {
        if (instance == null) {
            instance = new MaterialManager();
        }
        return instance;
    }

    public List<MaterialDetailResponse> loadDefaultMaterials(Context context) {
        List<MaterialDetailResponse> list = new ArrayList<>();

        MaterialDetailResponse m1 = new MaterialDetailResponse();
        // Each entry uses its raw resource id as its id and group 0, which playMaterial checks
        // before sending. The seconds field holds the clip length.
        m1.id = R.raw.roomassis_laugh;
        m1.groupId = 0;
        m1.name = "笑声";
        m1.soundLink = "roomassis_laugh";
        m1.seconds = 7.0;

        m1.bigIcon = "res://" + context.getPackageName() + "/" + R.drawable.icon_laugh;
        m1.smallIcon = "res://" + context.getPackageName() + "/" + R.drawable.icon_laugh_s;

        MaterialDetailResponse m2 = new MaterialDetailResponse();
        m2.id = R.raw.roomassis_clap;
        m2.groupId = 0;
        m2.name = "掌声";
        m2.soundLink = "roomassis_clap";
        m2.seconds = 5.0;
        m2.bigIcon = "res://" + context.getPackageName() + "/" + R.drawable.icon_clap;
        m2.smallIcon = "res://" + context.getPackageName() + "/" + R.drawable.icon_clap_s;

        MaterialDetailResponse m3 = new MaterialDetailResponse();
        m3.id = R.raw.roomassis_kiss;
        m3.groupId = 0;
        m3.name = "亲亲";
        m3.soundLink = "roomassis_kiss";
        m3.seconds = 1.0;
        m3.bigIcon = "res://" + context.getPackageName() + "/" + R.drawable.icon_kiss;
        m3.smallIcon = "res://" + context.getPackageName() + "/" + R.drawable.icon_kiss_s;

        MaterialDetailResponse m4 = new MaterialDetailResponse();
        m4.id = R.raw.roomassis_crow;
        m4.groupId = 0;
        m4.name = "乌鸦";
        m4.soundLink = "roomassis_crow";
        m4.seconds = 2.0;
        m4.bigIcon = "res://" + context.getPackageName() + "/" + R.drawable.icon_crow;
        m4.smallIcon = "res://" + context.getPackageName() + "/" + R.drawable.icon_crow_s;

        list.add(m1);
        list.add(m2);
        list.add(m3);
        list.add(m4);

        // Hands the copy to ThreadUtils.runAsync and returns the list without waiting for the copy
        // to finish.
        ThreadUtils.runAsync(CopyMaterialRunnable.create(context));
        return list;
    }

    static void copyLaughSound(Context context) {
        String laughName = "roomassis_laugh";
        InputStream inputStream = context.getResources().openRawResource(R.raw.roomassis_laugh);
        String key = BitmapCache.getInstance().hashKey(laughName);
        // The target file sits directly under FileUtils.cacheDir, and its name is BitmapCache's
        // hash of the sound name.
        String path = FileUtils.cacheDir + File.separator;
        FileUtils.saveStreamToFile(inputStream, path + key);
    }


    public void playMaterial(MaterialDetailResponse model, String roomId, boolean local) {
        if (local) {
            downloadAndPlay(model);
        } else {
            if (model.getGroupId() == 0) {
                // For group 0, every lowercase a becomes A, and the result is written back into
                // the model; roomassis_laugh becomes roomAssis_lAugh. Calling again changes
                // nothing further.
                model.soundLink = model.getSoundLink().replace("a", "A");
            }
            DataClient.sendMaterialSound(roomId, model.getSoundLink(), model.getSeconds());

        }
    }

    public void downloadAndPlay(MaterialDetailResponse model) {
        SoundDownloader.getInstance().loadSoundAsync(model, new SoundDownloader.DownloadListener() {
            @Override
            public void onDownloaded(File file) {
                // Posts the file's absolute path on the default EventBus; whatever subscribes to
                // FieldMusicEvent does the playing.
                EventBus.getDefault().post(new FieldMusicEvent(file.getAbsolutePath(), false));
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

    public void downloadAndSave(MaterialDetailResponse model) {
        SoundDownloader.getInstance().loadSoundAsync(model, new SoundDownloader.DownloadListener() {
            @Override
            public void onDownloaded(File file) {
                // Plays the downloaded file directly through MediaPlayHelper instead of posting an
                // event, whatever the method name suggests.
                MediaPlayHelper.getInstance().playFile(file);
            }

            @Override
            public void onProgress(int progress) {

            }
        });
    }

}
