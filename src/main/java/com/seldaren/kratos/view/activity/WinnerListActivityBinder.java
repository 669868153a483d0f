/*
 * Binds views from the source layout into WinnerListActivity fields by resource id on
 * construction: a RadioGroup, a ViewPager, a header background view, a back ImageView and two
 * header text views. Required lookups with field descriptions make a missing id or a wrong view
 * type fail while the binder is built. unbind nulls every bound field and then the target, so a
 * second call throws IllegalStateException.
 */
package com.seldaren.kratos.view.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class WinnerListActivityBinder<T extends WinnerListActivity> implements Unbinder {
  protected T target;

  public WinnerListActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.winnerTop = finder.findRequiredViewAsType(source, R.id.winner_top, "field 'winnerTop'", RadioGroup.class);
    target.winnerViewpager = finder.findRequiredViewAsType(source, R.id.winner_viewpager, "field 'winnerViewpager'", ViewPager.class);
    target.headerBackgroundView = finder.findRequiredView(source, R.id.header_background_view, "field 'headerBackgroundView'");
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    // Both header text fields need the custom NormalTypeFaceTextView; a plain TextView under
    // either id fails the typed lookup.
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", NormalTypeFaceTextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran for this binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.winnerTop = null;
    target.winnerViewpager = null;
    target.headerBackgroundView = null;
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;

    this.target = null;
  }
}
