/*
 * Caches game bitmaps in two tiers behind a lazily created singleton: an in-memory LruCache sized
 * by pixel byte count, and a 30 MiB DiskLruCache whose entries are named by an MD5 hex of the key.
 * getOrLoadBitmap checks memory, then disk. On a disk miss it treats the key as a local file path,
 * copies that file into the disk cache and decodes it back, keeping any result in memory.
 * loadBitmapAsync and preloadBitmap run the same lookup on a ThreadUtils pool through
 * BitmapLoadTask. If the disk cache fails to open, every disk step returns early.
 */
package com.seldaren.kratos.game;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.di.module.ApplicationModule;
import com.seldaren.kratos.util.FileUtils;
import com.seldaren.kratos.util.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.Future;

public class BitmapCache {
  /**
   * Created on the first getInstance call and guarded only by that method's lock.
   */
  private static BitmapCache instance;
  private LruCache<String, Bitmap> memoryCache;
  private com.jakewharton.disklrucache.DiskLruCache diskCache;

  /**
   * Runs on whichever thread first calls getInstance and does disk work there (creating the
   * directory, opening the disk cache). KratosApplication's context must already be available.
   */
  private BitmapCache() {
    initMemoryCache();
    initDiskCache(KratosApplication.getAppContext());
  }

  /**
   * Synchronized so two first callers cannot each build a cache and open the same directory twice.
   */
  public static synchronized BitmapCache getInstance() {
    if (instance == null) {
      instance = new BitmapCache();
    }
    return instance;
  }

  /**
   * Copies a whole file into the stream and closes both streams on success. Returns false if the
   * file is missing or a read or write fails, so the caller can abort the disk edit.
   */
  private static boolean copyFileToStream(String fromFile, OutputStream os) {
    FileInputStream is = null;
    try {
      is = new FileInputStream(new File(fromFile));
      byte[] bytes = new byte[1000];
      int read = 0;

      // read returns -1 only at end of file, and writing just the bytes read keeps a short final
      // chunk: 2500 bytes go out as 1000, 1000 and 500.
      while ((read = is.read(bytes)) != -1) {
        os.write(bytes, 0, read);
      }

      is.close();
      os.close();
      return true;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return false;
  }

  private void initMemoryCache() {

    // LruCache compares this budget against sizeOf values, so here it is read as a byte count.
    int cacheSize = ApplicationModule.nextMemoryBudget();
    memoryCache = new LruCache<String, Bitmap>(cacheSize) {
      @Override
      protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        onEntryRemoved(evicted, key, oldValue, newValue);
      }

      @Override
      protected int sizeOf(String key, Bitmap value) {
        return calcSize(key, value);
      }

      // Bytes held by the pixels, e.g. a 100x50 ARGB_8888 bitmap typically has 400 row bytes,
      // giving 20000.
      protected int calcSize(String key, Bitmap bmp) {
        return bmp.getRowBytes() * bmp.getHeight();
      }

      // Forwards to LruCache's own entryRemoved, so removal or eviction triggers nothing further
      // in this class.
      protected void onEntryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
      }
    };
  }

  private void initDiskCache(Context context) {
    try {
      // 1024 * 1024 * 30 = 31457280 bytes, the size limit of the disk tier.
      final int DISK_CACHE_SIZE = 1024 * 1024 * 30;
      File diskCacheDir = getCacheFile("game_bitmap");
      if (!diskCacheDir.exists()) {
        diskCacheDir.mkdirs();
      }
      // Keyed by app version code, so the library discards old entries when the version changes.
      // Each entry holds one value, at index 0. On IOException diskCache stays null and the disk
      // methods become no-ops.
      diskCache = com.jakewharton.disklrucache.DiskLruCache.open(diskCacheDir, getAppVersionCode(context), 1, DISK_CACHE_SIZE);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Package-private entry point used by BitmapLoadTask on the pool thread.
   */
  final Bitmap loadBitmapBlocking(String key) throws Exception {
    return getOrLoadBitmap(key);
  }

  /**
   * Returns at once; the Future yields the bitmap, or null, when a pool thread finishes the
   * lookup.
   */
  public Future<Bitmap> loadBitmapAsync(String key) {
    return ThreadUtils.submit(BitmapLoadTask.of(this, key));
  }

  /**
   * Returns null when memory misses and the disk cache is absent, or when the key is not a
   * readable file or its bytes do not decode.
   */
  @android.support.annotation.Nullable
  public Bitmap getOrLoadBitmap(String key) {
    Bitmap bitmap = getFromMemory(key);
    if (bitmap == null) {
      bitmap = readFromDisk(key);
      if (bitmap == null) {
        // The key itself is the source file path: the file is copied in under the hashed key, then
        // decoded from the disk cache.
        writeToDiskCache(key);
        bitmap = readFromDisk(key);
      }
      // Only decoded bitmaps reach memory, so a failed load is tried again from disk and file on
      // the next call.
      if (bitmap != null) {
        cacheInMemory(key, bitmap);
      }
    }
    return bitmap;
  }

  /**
   * Never copies a source file, so it only finds bitmaps already held in memory or on disk.
   */
  @android.support.annotation.Nullable
  public Bitmap getOrDecodeBitmap(String key) {
    Bitmap bitmap = getFromMemory(key);
    if (bitmap == null) {
      bitmap = readFromDisk(key);
      if (bitmap == null) {
        bitmap = readFromDisk(key);
      }
      if (bitmap != null) {
        cacheInMemory(key, bitmap);
      }
    }
    return bitmap;
  }

  public Future<Bitmap> preloadBitmap(String key) {
    return loadBitmapAsync(key);
  }

  /**
   * An existing entry is kept, not replaced, so the bitmap already in memory stays the one callers
   * get.
   */
  private void cacheInMemory(String key, Bitmap bitmap) {
    Bitmap cachedBitmap = getFromMemory(key);
    if (cachedBitmap == null && bitmap != null) {
      memoryCache.put(key, bitmap);
    }
  }

  public Bitmap getFromMemory(String key) {
    return memoryCache.get(key);
  }

  private com.jakewharton.disklrucache.DiskLruCache getDiskCache() {
    return diskCache;
  }

  private File getCacheFile(String key) {
    return new File(FileUtils.getCacheDirPath() + File.separator + key);
  }

  /**
   * Falls back to 1 if the package lookup fails.
   */
  public int getAppVersionCode(Context context) {
    int versionCode = 1;
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      versionCode = pi.versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  /**
   * Maps any key to a 32-character lowercase hex MD5 that fits the disk cache key format. If MD5
   * is unavailable it falls back to the decimal hashCode, which may start with a minus sign.
   */
  public String hashKey(String key) {

    String cacheKey;

    try {

      final MessageDigest mDigest = MessageDigest.getInstance("MD5");

      mDigest.update(key.getBytes());

      cacheKey = toHexString(mDigest.digest());

    } catch (NoSuchAlgorithmException e) {

      cacheKey = String.valueOf(key.hashCode());

    }

    return cacheKey;
  }

  private String toHexString(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < bytes.length; i++) {
      // Masking turns negative bytes into 0 to 255, so -1 becomes "ff". A one-digit value gets a
      // leading zero, so 10 becomes "0a", keeping two characters per byte.
      String hex = Integer.toHexString(0xFF & bytes[i]);
      if (hex.length() == 1) {
        sb.append('0');
      }
      sb.append(hex);
    }
    return sb.toString();
  }

  /**
   * Returns sourcePath unchanged whether or not the copy succeeded.
   */
  public String writeToDiskCache(String sourcePath) {
    if (diskCache != null) {
      String path = hashKey(sourcePath);
      try {
        com.jakewharton.disklrucache.DiskLruCache.Editor edit = diskCache.edit(path);
        // edit returns null while another edit of this entry is open; then nothing is written.
        if (edit != null) {
          boolean result = copyFileToStream(sourcePath, edit.newOutputStream(0));
          // Commit publishes the entry only after a full copy; abort discards a partial file so
          // readers never see it.
          if (result) {
            edit.commit();
          } else {
            edit.abort();
          }
        }
        diskCache.flush();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    return sourcePath;
  }

  /**
   * Encodes the bitmap as PNG under the hashed key and returns the same bitmap whether or not the
   * write succeeded.
   */
  public Bitmap saveBitmapToDisk(String key, Bitmap bmp) {
    if (diskCache == null) {
      return bmp;
    }
    String path = hashKey(key);
    try {
      com.jakewharton.disklrucache.DiskLruCache.Editor edit = diskCache.edit(path);
      if (edit != null) {
        boolean result = compressBitmap(bmp, edit.newOutputStream(0));
        if (result) {
          edit.commit();
        } else {
          edit.abort();
        }
      }
      diskCache.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return bmp;
  }

  /**
   * PNG is lossless, so the quality of 100 has no effect. With a null bitmap nothing is encoded
   * but the stream is still closed. With a null stream, compress throws and the method returns
   * false.
   */
  public boolean compressBitmap(Bitmap bmp, OutputStream os) {
    if (bmp != null) {
      try {
        bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        os.flush();
        return true;
      } catch (Exception e) {
        e.printStackTrace();
        if (os == null) {
          return false;
        }
      } finally {
        // Whenever a stream was given, the result is whether closing it succeeded.
        if (os != null) {
          try {
            os.close();
          } catch (IOException e) {
            e.printStackTrace();
            return false;
          }
          return true;
        }
      }
    } else {
      if (os != null) {
        try {
          os.close();
        } catch (IOException e) {
          e.printStackTrace();
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Returns null if the disk cache is absent, the entry is missing, reading fails, or the bytes do
   * not decode as an image.
   */
  private Bitmap readFromDisk(String key) {
    if (diskCache == null) {
      return null;
    }
    try {
      String path = hashKey(key);
      com.jakewharton.disklrucache.DiskLruCache.Snapshot snapshot = diskCache.get(path);
      if (snapshot != null) {
        try {
          return BitmapFactory.decodeStream(snapshot.getInputStream(0));
        } finally {
          // Closing in finally releases the snapshot's stream even when decoding throws.
          snapshot.close();
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return null;
  }

}
