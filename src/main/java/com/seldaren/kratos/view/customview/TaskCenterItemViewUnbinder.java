/*
 * Butter Knife style binder for TaskCenterItemView: the constructor looks up six required child
 * views in source and stores them in the target's fields, and unbind clears those fields again.
 * Unbind works only once; a second call throws.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class TaskCenterItemViewUnbinder<T extends TaskCenterItemView> implements Unbinder {
  protected T target;

  public TaskCenterItemViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type, makes construction fail rather than leave a null field.
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.nameText = finder.findRequiredViewAsType(source, R.id.textview_name, "field 'nameText'", NormalTypeFaceTextView.class);
    target.bonusText = finder.findRequiredViewAsType(source, R.id.textview_bonus, "field 'bonusText'", NormalTypeFaceTextView.class);
    target.scoreText = finder.findRequiredViewAsType(source, R.id.textView_score, "field 'scoreText'", NormalTypeFaceTextView.class);
    target.taskStatusText = finder.findRequiredViewAsType(source, R.id.textview_task_status, "field 'taskStatusText'", NormalTypeFaceTextView.class);
    target.taskIcon = finder.findRequiredViewAsType(source, R.id.task_icon, "field 'taskIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: it is null only after unbind, so repeated unbind calls
    // are rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.nameText = null;
    target.bonusText = null;
    target.scoreText = null;
    target.taskStatusText = null;
    target.taskIcon = null;

    this.target = null;
  }
}
