/*
 * Stream Consumer bound to one SparseArray. Each element is cast to Integer and handed to
 * BetHelper.removeObjectBetting with that array, so the caller's array is modified.
 */
package com.seldaren.kratos.game;

import android.util.SparseArray;

final class SparseArrayKeyRemover implements com.annimon.stream.function.Consumer {
  private final SparseArray array;

  private SparseArrayKeyRemover(SparseArray array) {
    this.array = array;
  }

  public static com.annimon.stream.function.Consumer of(SparseArray array) {
    return new SparseArrayKeyRemover(array);
  }

  @Override
  public void accept(Object object) {
    BetHelper.removeObjectBetting(this.array, (Integer) object);
  }
}
