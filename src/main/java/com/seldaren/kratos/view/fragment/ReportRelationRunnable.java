/*
 * Carries a position and a RelationType into a Runnable. When it runs, it calls the static
 * ReportFragment.saveRelationToRealm with both values.
 */
package com.seldaren.kratos.view.fragment;

import com.seldaren.kratos.data.api.response.RelationType;


final class ReportRelationRunnable implements Runnable {
  /**
   * The int is copied at creation, so run always uses the position given to create, however late
   * it is called.
   */
  private final int position;

  private final RelationType relationType;

  private ReportRelationRunnable(int position, RelationType relationType) {
    this.position = position;
    this.relationType = relationType;
  }

  @Override
  public void run() {
    ReportFragment.saveRelationToRealm(position, relationType);
  }

  /**
   * Each call returns a separate runnable with its own pair of values.
   */
  public static Runnable create(int position, RelationType relationType) {
    return new ReportRelationRunnable(position, relationType);
  }

  private static Runnable newInstance(int position, RelationType relationType) {
    return new ReportRelationRunnable(position, relationType);
  }
}
