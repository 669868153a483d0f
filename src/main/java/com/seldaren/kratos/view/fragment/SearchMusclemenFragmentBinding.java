/*
 * Butter Knife view binding for SearchMusclemenFragment. The constructor looks up seven views in
 * source by resource id and writes them into the fragment's fields, and unbind later sets those
 * same fields back to null. The binding holds the target only between these two calls, so one
 * construction allows one successful unbind.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class SearchMusclemenFragmentBinding<T extends SearchMusclemenFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind treats null here as the already-cleared
   * marker.
   */
  protected T target;

  public SearchMusclemenFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is not of the given class,
    // and the quoted field name appears in that failure's message. Keep it in step with the field.
    target.edSearchFriendInput = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'edSearchFriendInput'", KratosEditText.class);
    target.tvSearchFriendCancel = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'tvSearchFriendCancel'", KratosTextView.class);
    target.searchFriendResultRecyclerview = finder.findRequiredViewAsType(source, R.id.search_friend_result_recyclerview, "field 'searchFriendResultRecyclerview'", RecyclerView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.searchFriendResultLayout = finder.findRequiredViewAsType(source, R.id.search_friend_result_layout, "field 'searchFriendResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each bound field drops the fragment's references into the view hierarchy. Any field
    // added in the constructor needs a matching line here.
    target.edSearchFriendInput = null;
    target.tvSearchFriendCancel = null;
    target.searchFriendResultRecyclerview = null;
    target.emptyView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.searchFriendResultLayout = null;

    this.target = null;
  }
}
