/*
 * A LinearLayoutManager with auto-measure turned on, so a RecyclerView with wrap_content can size
 * itself to all its rows, for instance inside a scrolling parent. Predictive item animations are
 * switched off.
 */
package com.seldaren.kratos.view.customview.layoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A LinearLayoutManager that lets the list wrap its whole content when it sits inside another
 * scrolling view, and predicts no animations there.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
  public FullyLinearLayoutManager(Context context) {
    super(context);
    // Auto-measure lets RecyclerView measure its children under wrap_content instead of taking the
    // full available space.
    setAutoMeasureEnabled(true);
  }

  @Override
  public boolean supportsPredictiveItemAnimations() {
    // With this false, RecyclerView runs no pre-layout pass for predictive animations.
    return false;
  }
}
