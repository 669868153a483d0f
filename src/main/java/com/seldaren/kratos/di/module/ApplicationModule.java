/*
 * Builds the application-wide bindings. The constructor stores the Application, and only in the
 * main process it installs the crash handler, starts Fresco with the pipeline from
 * buildImagePipelineConfig, and initializes fonts, preferences and analytics before taking the
 * BitmapCache instance. The provider methods, each marked @Singleton, then hand out that stored
 * Application (also as Context), the stored BitmapCache and a Navigator. Static helpers turn
 * percentages of the VM heap limit into byte budgets, and nextMemoryBudget shares one call counter
 * across all callers.
 */
package com.seldaren.kratos.di.module;

import android.app.Application;
import android.content.Context;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;
import com.seldaren.kratos.data.cache.AppPrefs;
import com.seldaren.kratos.game.BitmapCache;
import com.seldaren.kratos.navigation.Navigator;
import com.seldaren.kratos.util.CrashHandler;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.ScreenUtil;
import com.seldaren.kratos.util.TypefaceUtil;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Dagger module that provides objects which will live during the lifecycle
 * of the application.
 */
@Module
public class ApplicationModule {
    //小磁盘缓存大小
    public static final int SMALL_DISK_CACHE_BYTES = 5 * 1024 * 1024;//5M
    //中磁盘缓存大小
    public static final int MEDIUM_DISK_CACHE_BYTES = 10 * 1024 * 1024;//10M
    //大磁盘缓存大小
    public static final int LARGE_DISK_CACHE_BYTES = 20 * 1024 * 1024;//20M
    //磁盘空间少缓存大小
    public static final int LOW_DISK_SPACE_BYTES = 10 * 1024 * 1024;//10M
    //最大磁盘缓存
    public static final int MAX_DISK_CACHE_BYTES = 30 * 1024 * 1024;//30M
    //最大的磁盘缓存
    public static final int HUGE_DISK_CACHE_BYTES = 150 * 1024 * 1024;//150M
    /**
     * Static, so every caller of nextMemoryBudget in the process shares it, and nothing resets it.
     */
    private static int callCount = 0;
    //缓存预算
    public static final int memoryCacheBudget = percentOfMaxMemory(20);
    private Application application;
    /**
     * Stays null when the constructor runs outside the main process, because it is only assigned
     * inside that branch.
     */
    private BitmapCache game;

    /**
     * Constructor for the Application Module.
     *
     * @param application The application
     */
    public ApplicationModule(Application application) {
        this.application = application;

        // Everything in this branch runs only in the main process, so the app's other processes
        // skip the crash handler, image pipeline, font, preference and analytics setup.
        if (ScreenUtil.isMainProcess(application)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
            Fresco.initialize(application, buildImagePipelineConfig());
            TypefaceUtil.init();
            // AppPrefs is initialized first because the next line reads the channel name from it.
            AppPrefs.init(application);
            com.umeng.analytics.AnalyticsConfig.setChannel(AppPrefs.getChannelName());
            com.umeng.analytics.AnalyticsConfig.enableEncrypt(true);
            com.umeng.analytics.MobclickAgent.setCatchUncaughtExceptions(false);
            game = BitmapCache.getInstance();
        }
    }

    /**
     * Divides the fixed budget by how many calls have been made, counting this one. With a 20 MB
     * budget the first call returns 20 MB, the second 10 MB and the third about 6.7 MB. Integer
     * division drops any remainder.
     */
    public static int nextMemoryBudget() {
        ++callCount;

        return memoryCacheBudget / callCount;
    }

    private static int percentOfMaxMemory(int availableMemoryPercent) {
        if (availableMemoryPercent <= 0 || availableMemoryPercent >= 100) {
            throw new IllegalArgumentException("availableMemoryPercent must be in range (0 < % < 100)");
        }
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Dividing by 100f keeps the fraction in floating point, because integer division would
        // turn 20/100 into 0. For example, a 256 MB heap limit at 15 percent gives about 38.4 MB
        // after the int cast truncates it. The cast also caps any result at Integer.MAX_VALUE.
        return (int) (maxMemory * (availableMemoryPercent / 100f));
    }

    /**
     * Provides the application as a singleton.
     */
    @Provides
    @Singleton
    public Application getApplication() {
        return application;
    }

    @Provides
    @Singleton
    public BitmapCache getGameManager() {
        // Returns whatever the constructor stored, so outside the main process this is null.
        return game;
    }

    @Provides
    @Singleton
    Context getContext() {
        return application;
    }

    @Provides
    @Singleton
    Navigator provideHelper() {
        return new Navigator();
    }

    private ImagePipelineConfig buildImagePipelineConfig() {
        // For the bitmap memory cache, 15 percent of the heap limit goes to cached bitmaps and 5
        // percent to the eviction queue. Entry counts and the per-entry size are left unbounded
        // through Integer.MAX_VALUE.
        MemoryCacheParams bitmapMemoryCacheParams = new MemoryCacheParams(
                percentOfMaxMemory(15), // 在内存中使用的最大位图缓存容量
                Integer.MAX_VALUE, // 缓存中保留的对象的最大数目
                percentOfMaxMemory(5),
                Integer.MAX_VALUE,
                Integer.MAX_VALUE
        );
        Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier = () -> bitmapMemoryCacheParams;

        // Both disk caches share one base directory and are kept apart only by their directory
        // names. The main cache allows 20 MB, dropping to 10 MB on low disk space and 5 MB on very
        // low. The small-image cache below allows 150 MB, 30 MB and 10 MB.
        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(application)
                .setBaseDirectoryPath(new File(FileUtils.getDiskCacheDir()))
                .setBaseDirectoryName(FileUtils.MAIN_CACHE_NAME)//磁盘缓存的目录名
                .setMaxCacheSize(LARGE_DISK_CACHE_BYTES)
                .setMaxCacheSizeOnLowDiskSpace(LOW_DISK_SPACE_BYTES)
                .setMaxCacheSizeOnVeryLowDiskSpace(SMALL_DISK_CACHE_BYTES)
                .build();

        DiskCacheConfig smallImageDiskCacheConfig = DiskCacheConfig.newBuilder(application)
                .setBaseDirectoryPath(new File(FileUtils.getDiskCacheDir()))
                .setBaseDirectoryName(FileUtils.SMALL_CACHE_NAME)
                .setMaxCacheSize(HUGE_DISK_CACHE_BYTES)
                .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_CACHE_BYTES)
                .setMaxCacheSizeOnVeryLowDiskSpace(LOW_DISK_SPACE_BYTES)
                .build();

        // Fresco fetches images through this OkHttp client. Only the read timeout changes, to 10
        // seconds, so the other timeouts keep OkHttp's defaults.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory.newBuilder(application, client)
                .setBitmapMemoryCacheParamsSupplier(bitmapMemoryCacheParamsSupplier)//内存缓存控制
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setSmallImageDiskCacheConfig(smallImageDiskCacheConfig)
                .setDownsampleEnabled(true)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .build();

        return config;
    }
}
