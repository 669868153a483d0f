/*
 * Binds fifteen views of the group cession screen onto fields of the fragment at construction and
 * nulls the same fifteen fields on unbind. The views fall into a header bar, a RecyclerView with a
 * SideBar, an empty-state block, and a search area. Every lookup is required, so the layout behind
 * source must contain every id used here. After unbind the binding is spent and cannot be reused.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.KratosTextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.SideBar;

public class GroupCessionFragmentViewBinding<T extends GroupCessionFragment> implements Unbinder {
  protected T target;

  public GroupCessionFragmentViewBinding(T target, Finder finder, Object source) {
    // target is kept so unbind can clear the same fragment later; it doubles as the "still bound"
    // flag.
    this.target = target;

    // Lookups run in order and each throws on a missing id or wrong type; if one fails, fields
    // assigned before it stay set on the fragment and no binding object is returned.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    // Bound by the id setting_recyclerview even though the field is named friendsRecyclerview;
    // renaming either side means changing this line.
    target.friendsRecyclerview = finder.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'friendsRecyclerview'", RecyclerView.class);
    // These three fields form the empty-state block: the container plus its image and description.
    target.emptyViewImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
    target.emptyViewDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyViewDes'", NormalTypeFaceTextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.sideBar = finder.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    // The search widgets use the project's own KratosEditText and KratosTextView types, so the
    // layout must declare those classes for the type check to pass.
    target.searchEditText = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchEditText'", KratosEditText.class);
    target.cancelTextView = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'cancelTextView'", KratosTextView.class);
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchIv = finder.findRequiredViewAsType(source, R.id.search_iv, "field 'searchIv'", ImageView.class);
    target.searchTextview = finder.findRequiredViewAsType(source, R.id.search_textview, "field 'searchTextview'", TextView.class);
    target.toSearchLayout = finder.findRequiredViewAsType(source, R.id.to_search_layout, "field 'toSearchLayout'", RelativeLayout.class);
    target.searchParentLayout = finder.findRequiredViewAsType(source, R.id.search_parent_layout, "field 'searchParentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against double unbind: target is nulled at the end, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, so the fragment holds no views after unbind; a field
    // bound above but left out here would keep its view alive.
    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.friendsRecyclerview = null;
    target.emptyViewImg = null;
    target.emptyViewDes = null;
    target.emptyView = null;
    target.sideBar = null;
    target.searchEditText = null;
    target.cancelTextView = null;
    target.searchLayout = null;
    target.searchIv = null;
    target.searchTextview = null;
    target.toSearchLayout = null;
    target.searchParentLayout = null;

    // Nulling target last makes unbind usable once only.
    this.target = null;
  }
}
