/*
 * Click listener that keeps an OdysseyAdapter and a row position. On click it sends them, with the
 * clicked view, through OdysseyAdapter.dispatchClick. That reaches the adapter's private click
 * handler and then its OdysseyClickListener.
 */
package com.seldaren.kratos.view.adapter;

import android.view.View;

final class OdysseyItemClickListener implements View.OnClickListener {
  private final OdysseyAdapter adapter;
  private final int position;

  private OdysseyItemClickListener(OdysseyAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public static View.OnClickListener create(OdysseyAdapter adapter, int position) {
    return new OdysseyItemClickListener(adapter, position);
  }

  @Override
  public void onClick(View view) {
    OdysseyAdapter.dispatchClick(adapter, position, view);
  }
}
