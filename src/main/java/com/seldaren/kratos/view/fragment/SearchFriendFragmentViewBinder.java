/*
 * Binds the search-friend screen's views into the target fragment's fields and releases them on
 * unbind. The views are the search input, its cancel text, three image shortcuts, a result list
 * with its layout, an empty-state group, and two further layouts. The constructor must run before
 * unbind, and unbind may be called only once.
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
import com.seldaren.kratos.view.customview.PopImageView;

public class SearchFriendFragmentViewBinder<T extends SearchFriendFragment> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses null to detect a repeated call.
     */
    protected T target;

    public SearchFriendFragmentViewBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view is not of the
        // requested class, naming the field from the quoted text. Because the assignments run in
        // order, an early failure leaves the later fields unset.
        target.edSearchFriendInput = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'edSearchFriendInput'", KratosEditText.class);
        target.tvSearchFriendCancel = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'tvSearchFriendCancel'", KratosTextView.class);
        target.ivSearchAddressBook = finder.findRequiredViewAsType(source, R.id.search_address_book_iv, "field 'ivSearchAddressBook'", PopImageView.class);
        target.ivSearchWeibo = finder.findRequiredViewAsType(source, R.id.search_weibo_iv, "field 'ivSearchWeibo'", PopImageView.class);
        target.ivSearchNearby = finder.findRequiredViewAsType(source, R.id.search_nearby_iv, "field 'ivSearchNearby'", PopImageView.class);
        target.searchFriendResultRecyclerview = finder.findRequiredViewAsType(source, R.id.search_friend_result_recyclerview, "field 'searchFriendResultRecyclerview'", RecyclerView.class);
        target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
        target.emptyImg = finder.findRequiredViewAsType(source, R.id.empty_view_img, "field 'emptyImg'", ImageView.class);
        target.emptyDes = finder.findRequiredViewAsType(source, R.id.empty_view_des, "field 'emptyDes'", NormalTypeFaceTextView.class);
        target.searchFriendResultLayout = finder.findRequiredViewAsType(source, R.id.search_friend_result_layout, "field 'searchFriendResultLayout'", RelativeLayout.class);
        target.searchModeChange = finder.findRequiredViewAsType(source, R.id.search_mode_change, "field 'searchModeChange'", LinearLayout.class);
        target.addressContentLayout = finder.findRequiredViewAsType(source, R.id.address_content_layout, "field 'addressContentLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws rather than clearing twice, because target is set to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All twelve fields are nulled, so the fragment no longer references any bound view once
        // its layout is discarded.
        target.edSearchFriendInput = null;
        target.tvSearchFriendCancel = null;
        target.ivSearchAddressBook = null;
        target.ivSearchWeibo = null;
        target.ivSearchNearby = null;
        target.searchFriendResultRecyclerview = null;
        target.emptyView = null;
        target.emptyImg = null;
        target.emptyDes = null;
        target.searchFriendResultLayout = null;
        target.searchModeChange = null;
        target.addressContentLayout = null;
        this.target = null;
    }
}
