/*
 * Decodes in the constructor under the class lock: the first instance fills the shared static list
 * from the eleven drawable resources, and later instances return at once. Resources that fail to
 * decode are skipped, so the list can hold fewer than eleven pictures.
 */
package com.seldaren.kratos.animation;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.res.Resources;

import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes the like-heart pictures once, so the particles of the like animation can pick one at
 * random. Creating an instance fills heartBitmap if it is still empty.
 */
public class HeartSource {
  private static final int[] HEART_RES_IDS = {
      R.drawable.icon_like_01, R.drawable.icon_like_02, R.drawable.icon_like_03,
      R.drawable.icon_like_04, R.drawable.icon_like_05, R.drawable.icon_like_06,
      R.drawable.icon_like_07, R.drawable.icon_like_08, R.drawable.icon_like_09,
      R.drawable.icon_like_10, R.drawable.icon_like_11
  };

  /**
   * Starts as the empty list rather than null, so readers before the first instance see no hearts.
   */
  public static List<Bitmap> heartBitmap = Collections.emptyList();

  public HeartSource() {
    synchronized (HeartSource.class) {
      // A non-empty list means the pictures are already decoded. If every decode failed, the list
      // stays empty and the next instance tries again.
      if (!heartBitmap.isEmpty()) {
        return;
      }
      Resources resources = KratosApplication.getAppContext().getResources();
      List<Bitmap> bitmaps = new ArrayList<>();
      for (int resId : HEART_RES_IDS) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
        if (bitmap != null) {
          bitmaps.add(bitmap);
        }
      }
      // The list is built locally and assigned only once every resource has been tried.
      heartBitmap = bitmaps;
    }
  }
}
