/*
 * Binds the emoji list fragment's eleven views by layout id into its fields when constructed, and
 * clears them in unbind. The views are a recycler, an empty-state layout, packet icon and name,
 * pay and error button rows, a progress bar and a level icon. The field names do not always match
 * the ids: emotionRecyclerView comes from emoji_recyler and levelIcon from level. Any rename must
 * keep the id and field in step here and in the layout.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.LevelIcon;

public class EmojiListFragmentBinder<T extends EmojiListFragment> implements Unbinder {
  protected T target;

  /**
   * Each required lookup fails if its id is absent or the view is not of the class given. Every id
   * in this list must therefore exist in the layout inflated as source.
   */
  public EmojiListFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.emotionRecyclerView = finder.findRequiredViewAsType(source, R.id.emoji_recyler, "field 'emotionRecyclerView'", RecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.packetIcon = finder.findRequiredViewAsType(source, R.id.packet_icon, "field 'packetIcon'", SimpleDraweeView.class);
    target.packetName = finder.findRequiredViewAsType(source, R.id.packet_name, "field 'packetName'", KratosTextView.class);
    target.buttonLayout = finder.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.payType = finder.findRequiredViewAsType(source, R.id.pay_type, "field 'payType'", ImageView.class);
    target.payDes = finder.findRequiredViewAsType(source, R.id.pay_des, "field 'payDes'", KratosTextView.class);
    target.emojiProgress = finder.findRequiredViewAsType(source, R.id.emoji_progress, "field 'emojiProgress'", ProgressBar.class);
    // Bound from the id level, not level_icon, so this is the id the layout must declare.
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level, "field 'levelIcon'", LevelIcon.class);
    target.buttonLayoutError = finder.findRequiredViewAsType(source, R.id.button_layout_error, "field 'buttonLayoutError'", LinearLayout.class);
    target.payErr = finder.findRequiredViewAsType(source, R.id.pay_err, "field 'payErr'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the target is nulled below after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.emotionRecyclerView = null;
    target.emptyView = null;
    target.packetIcon = null;
    target.packetName = null;
    target.buttonLayout = null;
    target.payType = null;
    target.payDes = null;
    target.emojiProgress = null;
    target.levelIcon = null;
    target.buttonLayoutError = null;
    target.payErr = null;

    // Last step, so a second call throws instead of nulling fields again.
    this.target = null;
  }
}
