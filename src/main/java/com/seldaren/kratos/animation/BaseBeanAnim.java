/*
 * Serves as a mutable data holder. giftType, fps and sumTime are public and read and written
 * directly, while everything else goes through getters and setters. Nothing is checked, so keeping
 * bitmaps, frameCount, position and scale consistent is up to the code that fills the bean.
 */
package com.seldaren.kratos.animation;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

/**
 * One vehicle of a frame gift animation: its frames (or a single picture fetched from
 * carImageUri), where it is and how large, the caption drawn with it, and the frame clock that
 * FrameGiftAnimation advances: sumTime gathers the time steps and a new frame is shown once it
 * passes fps.
 */
public class BaseBeanAnim {
  public int giftType;
  public float fps;
  public float sumTime;

  /**
   * Null until setBitmaps is called; the getter returns the very list that was set.
   */
  private List<Bitmap> bitmaps;
  private Bitmap carImage;
  private Uri carImageUri;
  private String carStr;
  private String des;
  private int exptimes;
  private int frameCount;
  private float x;
  private float y;
  /**
   * Defaults to 1, so a bean whose scale is never set keeps its natural size.
   */
  private float scale = 1f;
  private boolean flip;
  private boolean finish;

  public List<Bitmap> getBitmaps() {
    return bitmaps;
  }

  public void setBitmaps(List<Bitmap> bitmaps) {
    this.bitmaps = bitmaps;
  }

  public Bitmap getCarImage() {
    return carImage;
  }

  public void setCarImage(Bitmap carImage) {
    this.carImage = carImage;
  }

  public Uri getCarImageUri() {
    return carImageUri;
  }

  public void setCarImageUri(Uri carImageUri) {
    this.carImageUri = carImageUri;
  }

  public String getCarStr() {
    return carStr;
  }

  public void setCarStr(String carStr) {
    this.carStr = carStr;
  }

  public String getDes() {
    return des;
  }

  public void setDes(String des) {
    this.des = des;
  }

  public void setExptimes(int exptimes) {
    this.exptimes = exptimes;
  }

  public int getFrameCount() {
    return frameCount;
  }

  public void setFrameCount(int frameCount) {
    this.frameCount = frameCount;
  }

  public float getX() {
    return x;
  }

  public void setX(float x) {
    this.x = x;
  }

  public float getY() {
    return y;
  }

  public void setY(float y) {
    this.y = y;
  }

  public float getScale() {
    return scale;
  }

  public void setScale(float scale) {
    this.scale = scale;
  }

  public boolean isFlip() {
    return flip;
  }

  public void setFlip(boolean flip) {
    this.flip = flip;
  }

  public void setFinish(boolean finish) {
    this.finish = finish;
  }
}
