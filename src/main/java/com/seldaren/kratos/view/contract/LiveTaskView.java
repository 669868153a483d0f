/*
 * View contract that shows a LiveTaskInfo and can refresh.
 */
package com.seldaren.kratos.view.contract;

import android.content.Context;

import com.seldaren.kratos.data.api.response.LiveTaskInfo;
import com.seldaren.kratos.data.api.response.LiveTaskItem;
import com.seldaren.kratos.view.customview.LiveTaskCenterItemView;

public interface LiveTaskView extends BaseView {
  void refresh();

  void showTaskInfo(LiveTaskInfo info);

  /**
   * bindTaskItem hands the implementation both the data item and the LiveTaskCenterItemView it is
   * to be applied to.
   */
  void bindTaskItem(LiveTaskItem item, LiveTaskCenterItemView view);

  Context getContext();
}
