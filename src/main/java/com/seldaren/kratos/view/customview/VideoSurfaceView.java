/*
 * Holds the video's pixel size and, when it changes, requests a new layout so onMeasure can scale
 * the surface to cover the offered area.
 */
package com.seldaren.kratos.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface a live video plays on. Once the video size is known the view keeps its aspect
 * ratio, filling the space it is given and cropping the overflow, as a full-screen stream does.
 */
public class VideoSurfaceView extends SurfaceView {
  private int videoWidth;
  private int videoHeight;

  public VideoSurfaceView(Context context) {
    super(context);
  }

  public VideoSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public VideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setVideoSize(int width, int height) {
    // An unchanged size returns early and triggers no layout pass.
    if (width == videoWidth && height == videoHeight) {
      return;
    }
    videoWidth = width;
    videoHeight = height;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = getDefaultSize(0, widthMeasureSpec);
    int height = getDefaultSize(0, heightMeasureSpec);
    if (videoWidth > 0 && videoHeight > 0 && width > 0 && height > 0) {
      // The larger ratio wins so both sides at least fill the offered area: 1080 by 1920 with a
      // 1280 by 720 video gives scale 2.67 and a size of 3413 by 1920. Until both the video size
      // and the offered size are positive, the default sizes are used.
      float scale = Math.max(width / (float) videoWidth, height / (float) videoHeight);
      width = (int) (videoWidth * scale);
      height = (int) (videoHeight * scale);
    }
    setMeasuredDimension(width, height);
  }
}
