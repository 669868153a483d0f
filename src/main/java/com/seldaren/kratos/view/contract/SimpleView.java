/*
 * Minimal view contract with only a refresh call and a Context accessor.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

public interface SimpleView extends BaseView {
  void refresh();

  Context getContext();
}
