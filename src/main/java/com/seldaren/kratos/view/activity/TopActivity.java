/*
 * Opens a screen that shows a TopFragment through the support fragment manager. A public static
 * list holds image URIs; on each stop the activity removes each listed URI from Fresco's memory
 * cache and then empties the list.
 */
package com.seldaren.kratos.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.fragment.TopFragment;

import java.util.ArrayList;
import java.util.List;

public class TopActivity extends BaseActivity
{
  /**
   * The list is static and shared across instances; it is emptied only in onStop, so entries added
   * while no instance stops stay in it.
   */
  public static final List<Uri> imageUris = new ArrayList<>();

  public static Intent getStartIntent(Context context)
  {
    return new Intent(context, TopActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.container_activity);
    setStatusBarType(BaseActivity.StatusBarType.MAIN);
    if (savedInstanceState == null) {
      // This screen uses the support fragment manager, so TopFragment must be a support-library
      // fragment.
      getSupportFragmentManager().beginTransaction().add(R.id.container, TopFragment.newInstance()).commit();
    }
  }

  @Override
  protected void onStop()
  {
    com.facebook.imagepipeline.core.ImagePipeline pipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline();
    // Each URI is removed from memory only, from the last entry to the first; entries in Fresco's
    // disk cache are left alone.
    for (int i = imageUris.size() - 1; i >= 0; i--) {
      pipeline.evictFromMemoryCache(imageUris.get(i));
    }
    imageUris.clear();
    super.onStop();
  }
}
