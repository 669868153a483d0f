/*
 * Draws user level badges with Fresco. A level's image URLs come from the grade list held by
 * KratosApplication as a comma-separated logoUrl: the first entry is shown on the level icon, and
 * a second entry, when present, on a separate fans icon. The show methods choose, per fans-club
 * flag, between that level image and a fixed bundled resource image. Fans URLs containing "_apng"
 * are prefetched, located in Fresco's disk cache as a File, and handed to ApngDecoder to play as
 * an AnimationDrawable.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.cache.common.CacheKey;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.seldaren.kratos.KratosApplication;
import com.seldaren.kratos.apng.ApngDecoder;
import com.seldaren.kratos.data.api.response.UserGrade;
import com.seldaren.kratos.util.FrescoImageLoader;
import com.seldaren.kratos.util.ScreenUtil;

import java.io.File;
import java.util.List;

/**
 * The image to show user's Level
 */

public class LevelIcon extends SimpleDraweeView {
  /**
   * Size codes for setSize: SIZE_LARGE gives 20dp square and SIZE_SMALL 10dp; any other value
   * keeps the current size.
   */
  public static int SIZE_LARGE = 11;
  public static int SIZE_SMALL = 22;

  public LevelIcon(Context context) {
    super(context);
  }

  public LevelIcon(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public LevelIcon(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Returns the file Fresco stored for this URI, checking the main disk cache and then the
   * small-image disk cache; null when the URI is null or neither cache holds the key.
   */
  public static File getCachedFile(Uri resUri, Object callerContext) {
    File localFile = null;
    if (resUri != null) {
      CacheKey cacheKey = com.facebook.imagepipeline.cache.DefaultCacheKeyFactory.getInstance()
          .getEncodedCacheKey(ImageRequest.fromUri(resUri), callerContext);

      if (com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
        localFile =
            ((com.facebook.binaryresource.FileBinaryResource) com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey)).getFile();
      } else if (com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache().hasKey(cacheKey)) {
        localFile =
            ((com.facebook.binaryresource.FileBinaryResource) com.facebook.imagepipeline.core.ImagePipelineFactory.getInstance().getSmallImageFileCache().getResource(cacheKey)).getFile();
      }
    }

    return localFile;
  }

  /**
   * Returns the comma-split logoUrl of the first grade whose level matches and whose logoUrl is
   * non-empty, so "a.png,b_apng.png" yields two entries; null when the list is missing or nothing
   * matches.
   */
  public static String[] getLogoUrls(int level) {
    List<UserGrade> userGrades = KratosApplication.getUserGrades();
    if (null != userGrades) {
      for (UserGrade userGrade : userGrades) {
        if (userGrade.level == level) {
          if (!TextUtils.isEmpty(userGrade.logoUrl)) {
            String[] atters = userGrade.logoUrl.split(",");
            return atters;
          }
        }
      }
    }
    return null;
  }

  /**
   * Requires existing layout params, which the view has once it is placed in a parent.
   */
  public void setSize(int size) {
    ViewGroup.LayoutParams vlp = getLayoutParams();
    if (size == SIZE_LARGE) {
      vlp.width = ScreenUtil.dip2px(20);
      vlp.height = ScreenUtil.dip2px(20);
    } else if (size == SIZE_SMALL) {
      vlp.width = ScreenUtil.dip2px(10);
      vlp.height = ScreenUtil.dip2px(10);
    }
    setLayoutParams(vlp);
  }

  /**
   * With isFansClub 0, this icon shows the level and textIcon is hidden; otherwise this icon shows
   * the fixed resource image and textIcon shows the level, unless the level is 0, in which case
   * textIcon is hidden.
   */
  public void showLevel(LevelIcon textIcon, int level, int isFansClub) {

    if (isFansClub == 0) {
      textIcon.setVisibility(View.GONE);
      applyLevel(this, level, null);
    } else {
      if (level == 0) {
        textIcon.setVisibility(View.GONE);
        setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/2130838241"));
      } else {
        textIcon.setVisibility(View.VISIBLE);
        applyLevel(textIcon, level, null);
        setImageURI(
           Uri.parse("res://" + getContext().getPackageName() + "/2130838241"));
      }
    }
  }

  /**
   * Same choice as showLevel, plus a fans icon that shows the level's second logo URL and is
   * hidden when there is none; for a fans-club level of 0 the logos are looked up for level 0
   * directly.
   */
  public void showLevelWithIcon(LevelIcon fansClubIcon, LevelIcon LevelTextIcon, int level,
                                int isFansClub) {
    if (isFansClub == 0) {
      LevelTextIcon.setVisibility(View.GONE);
      applyLevel(this, level, fansClubIcon);
    } else {
      if (level == 0) {
        LevelTextIcon.setVisibility(View.GONE);
        setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/2130838241"));
        //grade logo
        String[] urls = getLogoUrls(level);
        if (urls != null && urls.length > 1) {
          fansClubIcon.setVisibility(View.VISIBLE);
          loadLevelIcon(fansClubIcon, urls[1]);
        } else {
          fansClubIcon.setVisibility(View.GONE);
        }
      } else {
        LevelTextIcon.setVisibility(View.VISIBLE);
        applyLevel(LevelTextIcon, level, fansClubIcon);
        setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/2130838241"));
      }
    }
  }

  /**
   * Non-animated URLs go straight to setImageURI. For "_apng" URLs, once the prefetch delivers a
   * bitmap, the cached file is stored as the view's tag and a runnable is posted to the view; a
   * null bitmap, an exception or a failed fetch each post a runnable that empties the image
   * instead.
   */
  public void loadLevelIcon(SimpleDraweeView view, String url) {
    if (url.contains("_apng")) {
      FrescoImageLoader.prefetchImage(url, new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
        @Override
        protected void onNewResultImpl(Bitmap bitmap) {
          try {
            if (bitmap != null && view != null) {
              File result = LevelIcon.getCachedFile(Uri.parse(url), view);
              view.setTag(result);
              view.post(LevelIconPlayApngRunnable.create(view));
            } else {
              post(LevelIconResetImageRunnable.create(view));
            }
          } catch (Exception e) {
            e.printStackTrace();
            post(LevelIconClearImageDefaultRunnable.create(view));
          }
        }

        @Override
        protected void onFailureImpl(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>>
                             dataSource) {
          post(LevelIconClearImageRunnable.create(view));
        }

      }, view);
    } else {
      view.setImageURI(Uri.parse(url));
    }
  }

  static void playApngAnimation(SimpleDraweeView view) {
    try {
      // Decodes the file held in the view's tag, which loadLevelIcon stores before posting; any
      // exception clears the image.
      ApngDecoder.prepare(KratosApplication.getAppContext(), (File) view.getTag());
      AnimationDrawable animDrawable = ApngDecoder.createAnimation((File) view.getTag());
      if (animDrawable != null) {
        view.setImageDrawable(animDrawable);
        animDrawable.start();
      }
    } catch (Exception e) {
      e.printStackTrace();
      clearImage(view);
    }
  }

  /**
   * clearImage, resetImage and clearImageDefault each set an empty URI on a non-null view,
   * removing its image.
   */
  static void clearImage(SimpleDraweeView v) {
    if (v != null) {
      v.setImageURI(Uri.EMPTY);
    }
  }

  static void resetImage(SimpleDraweeView v) {
    if (v != null) {
      v.setImageURI(Uri.EMPTY);
    }
  }

  static void clearImageDefault(SimpleDraweeView v) {
    if (v != null) {
      v.setImageURI(Uri.EMPTY);
    }
  }

  public void showLevelIcon(int level, int isFansClub) {
    // Defaults: a level-0 icon is hidden, and fans-club members get the fixed resource image.
    showLevelIconOptions(level, isFansClub, false, true);
  }

  /**
   * Show Level Image
   */
  public void showLevelIconOptions(int level, int isFansClub, boolean showZeroLevel, boolean showImg) {

    // The fixed resource image is used only for fans-club members when showImg is true; otherwise
    // showZeroLevel decides whether a level-0 icon stays visible.
    if (isFansClub == 0 || !showImg) {
      applyLevelWithFlag(this, level, null, showZeroLevel);
    } else {
      setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/2130838241"));
    }
  }

  public void setLevel(int level) {
    applyLevel(this, level, null);
  }

  private void applyLevel(LevelIcon levelIcon, int level, LevelIcon fans) {
    applyLevelWithFlag(levelIcon, level, fans, false);
  }

  /**
   * Set grade image
   * If need to show the initial level level 0 showImg is true
   */
  private void applyLevelWithFlag(LevelIcon levelIcon, int level, LevelIcon fans, boolean showImg) {
    // Visibility is set on this view, whichever icon receives the image: level 0 with showImg
    // false gives GONE, while any other level gives VISIBLE.
    if (level != 0 || showImg) {
      setVisibility(View.VISIBLE);
    } else {
      setVisibility(View.GONE);
    }

    //levelIcon
    String[] urls = getLogoUrls(level);
    // When no grade matches, the icons keep their current images and the fans icon's visibility is
    // left unchanged.
    if (urls != null) {
      levelIcon.setImageURI(Uri.parse(urls[0]));

      //fans logo
      if (urls.length > 1 && fans != null) {
        fans.setVisibility(View.VISIBLE);
        loadLevelIcon(fans, urls[1]);
      } else {
        if (fans != null) {
          fans.setVisibility(View.GONE);
        }
      }
    }
  }
}
