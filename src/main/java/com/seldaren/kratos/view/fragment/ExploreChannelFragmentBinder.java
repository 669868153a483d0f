/*
 * Binds the explore channel fragment's five views by layout id into its fields: a back icon, two
 * recyclers and two text tabs. unbind nulls the same five fields and the target. A second unbind
 * throws, because the cleared target marks the binding as spent.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class ExploreChannelFragmentBinder<T extends ExploreChannelFragment> implements Unbinder {
  protected T target;

  /**
   * Any id missing from the source layout, or bound to a view of another class, makes its required
   * lookup fail here.
   */
  public ExploreChannelFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.settingRecyclerview = finder.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'settingRecyclerview'", RecyclerView.class);
    target.textviewCustomChannel = finder.findRequiredViewAsType(source, R.id.textview_custom_channel, "field 'textviewCustomChannel'", NormalTypeFaceTextView.class);
    target.textviewMyChannel = finder.findRequiredViewAsType(source, R.id.textview_my_channel, "field 'textviewMyChannel'", NormalTypeFaceTextView.class);
    target.myChannelRecyclerview = finder.findRequiredViewAsType(source, R.id.my_channel_recyclerview, "field 'myChannelRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null only after a previous unbind, which makes a repeated call an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.settingRecyclerview = null;
    target.textviewCustomChannel = null;
    target.textviewMyChannel = null;
    target.myChannelRecyclerview = null;

    // Releases the fragment so the binder no longer keeps it reachable.
    this.target = null;
  }
}
