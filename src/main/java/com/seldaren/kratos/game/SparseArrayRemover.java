/*
 * Stream Consumer bound to one SparseArray. Each element is cast to Integer and handed to
 * BetHelper.removeBetting with that array, so the caller's array is modified.
 */
package com.seldaren.kratos.game;

import android.util.SparseArray;

final class SparseArrayRemover implements com.annimon.stream.function.Consumer {
  private final SparseArray array;

  private SparseArrayRemover(SparseArray array) {
    this.array = array;
  }

  public static com.annimon.stream.function.Consumer of(SparseArray array) {
    return new SparseArrayRemover(array);
  }

  @Override
  public void accept(Object object) {
    BetHelper.removeBetting(this.array, (Integer) object);
  }
}
