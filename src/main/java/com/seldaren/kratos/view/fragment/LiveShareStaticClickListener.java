/*
 * One shared, stateless listener that sends each click to the static LiveShareFragment.doNothing,
 * so it holds no fragment reference and any view can reuse it.
 */
package com.seldaren.kratos.view.fragment;

import android.view.View;


final class LiveShareStaticClickListener implements View.OnClickListener {
  private LiveShareStaticClickListener() {}

  private static final LiveShareStaticClickListener INSTANCE = new LiveShareStaticClickListener();

  @Override
  public void onClick(View view) {
    LiveShareFragment.doNothing(view);
  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }
}
