/*
 * Binds the views of the group-creation screen into the fields of a ChatGroupCreateFragment and
 * releases them again. The constructor looks up each of ten views by resource id in source through
 * ButterKnife's Finder, casts it to the field's type and stores it on the target. unbind later
 * nulls those same fields and drops the target. The two calls pair up: build the binder once while
 * the views exist, then unbind once when they go away.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.FixedRecyclerView;
import com.seldaren.kratos.view.customview.KratosEditText;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.SideBar;

public class ChatGroupCreateFragmentBinder<T extends ChatGroupCreateFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  public ChatGroupCreateFragmentBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // and names the quoted field in the message, so a faulty layout fails here instead of leaving
    // a null field.
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.headerBarTitleText = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitleText'", TextView.class);
    target.headerBarMoreOperation = finder.findRequiredViewAsType(source, R.id.header_bar_more_operation, "field 'headerBarMoreOperation'", NormalTypeFaceTextView.class);
    // friendsRecyclerview is filled from the setting_recyclerview id, so the layout must hold a
    // RecyclerView under that id.
    target.friendsRecyclerview = finder.findRequiredViewAsType(source, R.id.setting_recyclerview, "field 'friendsRecyclerview'", RecyclerView.class);
    target.emptyViewImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyViewImg'", ImageView.class);
    target.emptyViewDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyViewDes'", NormalTypeFaceTextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.sideBar = finder.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.rvSelectedFriend = finder.findRequiredViewAsType(source, R.id.rv_selected_friend, "field 'rvSelectedFriend'", FixedRecyclerView.class);
    target.searchEditText = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchEditText'", KratosEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call lands here, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIcon = null;
    target.headerBarTitleText = null;
    target.headerBarMoreOperation = null;
    target.friendsRecyclerview = null;
    target.emptyViewImg = null;
    target.emptyViewDes = null;
    target.emptyView = null;
    target.sideBar = null;
    target.rvSelectedFriend = null;
    target.searchEditText = null;

    this.target = null;
  }
}
