/*
 * Adds a stage list to a progress value and fixes the level at 0, so the bar draws no level label;
 * the list is stored as given, not copied.
 */
package com.seldaren.kratos.view.customview.repeatProgress;

import java.util.List;

/**
 * The gift combo bar: progress out of maxProgress, filled with the picture of the last stage
 * reached.
 */
public class SpecialRepeatProgressType extends RepeatProgressType {
  final List<RepeatProgressStage> stages;

  public SpecialRepeatProgressType(int maxProgress, int progress, List<RepeatProgressStage> stages) {
    super(maxProgress, progress, 0);
    this.stages = stages;
  }
}
