/*
 * Wires twenty-three views of the fragment's layout into its fields in the constructor and drops
 * them again in unbind. Each lookup goes through the Finder against source, so the layout must be
 * inflated before the binding is built. unbind nulls the same fields and then target, which makes
 * the binding one-shot: a second unbind throws.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;
import com.seldaren.kratos.view.customview.PullToRefreshRecyclerView;
import com.seldaren.kratos.view.customview.SideBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

/**
 * Binds the views of FollowAndFansFragment that it marks with @BindView. Each lookup must find a view of the
 * stated type, or construction throws.
 */
public class FollowAndFansFragment_ViewBinding<T extends FollowAndFansFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; the check in unbind relies on this field alone.
   */
  protected T target;

  /**
   * Any lookup that finds no view, or a view of another class, throws; fields set before it stay
   * set and later ones are left untouched.
   */
  public FollowAndFansFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted string only names the field in the error message; the R.id constant is what is
    // looked up, and it need not match the field name, as recycler and pullToRefreshRecyclerView
    // show.
    target.pullToRefreshRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler, "field 'pullToRefreshRecyclerView'", PullToRefreshRecyclerView.class);
    target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
    target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
    target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.headerBarTitle = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'headerBarTitle'", TextView.class);
    target.imageviewAddFriend = finder.findRequiredViewAsType(source, R.id.imageview_add_friend, "field 'imageviewAddFriend'", ImageView.class);
    target.headerRootView = finder.findRequiredViewAsType(source, R.id.header_root_view, "field 'headerRootView'", RelativeLayout.class);
    // Looked up without a class, so any view with id v_placeholder satisfies it.
    target.vPlaceholder = finder.findRequiredView(source, R.id.v_placeholder, "field 'vPlaceholder'");
    // header_divider must be an ImageView, so replacing it in the layout with another view class
    // makes construction throw.
    target.dividerView = finder.findRequiredViewAsType(source, R.id.header_divider, "field 'dividerView'", ImageView.class);
    target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", RelativeLayout.class);
    target.layoutSort = finder.findRequiredViewAsType(source, R.id.layout_sort, "field 'layoutSort'", LinearLayout.class);
    target.textviewSortChat = finder.findRequiredViewAsType(source, R.id.textview_sort_chat, "field 'textviewSortChat'", NormalTypeFaceTextView.class);
    target.textviewSortTime = finder.findRequiredViewAsType(source, R.id.textview_sort_time, "field 'textviewSortTime'", NormalTypeFaceTextView.class);
    target.sideBar = finder.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    // The search views from here down are all required, so the layout must contain them whether or
    // not search is shown.
    target.searchEditText = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchEditText'", EditText.class);
    target.rootView = finder.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.backIcon = finder.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", ImageView.class);
    target.cancelTextView = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'cancelTextView'", TextView.class);
    target.toSearchLayout = finder.findRequiredViewAsType(source, R.id.to_search_layout, "field 'toSearchLayout'", RelativeLayout.class);
    target.searchLayout = finder.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    // This one expects the support-library RecyclerView, not the PullToRefreshRecyclerView bound
    // at the top.
    target.searchResultRecyclerView = finder.findRequiredViewAsType(source, R.id.search_result_recyclerview, "field 'searchResultRecyclerView'", RecyclerView.class);
    target.searchParentLayout = finder.findRequiredViewAsType(source, R.id.search_parent_layout, "field 'searchParentLayout'", RelativeLayout.class);
    target.contentLayout = finder.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Without this check a second unbind would pass silently after the first had nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, so the fragment holds no views after unbind; a field
    // added to the constructor needs a matching line here.
    target.pullToRefreshRecyclerView = null;
    target.emptyImg = null;
    target.emptyDes = null;
    target.emptyView = null;
    target.headerBarTitle = null;
    target.imageviewAddFriend = null;
    target.headerRootView = null;
    target.vPlaceholder = null;
    target.dividerView = null;
    target.titleView = null;
    target.layoutSort = null;
    target.textviewSortChat = null;
    target.textviewSortTime = null;
    target.sideBar = null;
    target.searchEditText = null;
    target.rootView = null;
    target.backIcon = null;
    target.cancelTextView = null;
    target.toSearchLayout = null;
    target.searchLayout = null;
    target.searchResultRecyclerView = null;
    target.searchParentLayout = null;
    target.contentLayout = null;

    // Marks the binding as spent for the check at the top of unbind.
    this.target = null;
  }
}
