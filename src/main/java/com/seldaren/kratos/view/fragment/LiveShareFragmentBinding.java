/*
 * Wires the share screen's views into a LiveShareFragment and clears them again. The constructor
 * looks up each view by resource id in source through the Finder and writes it straight into the
 * fragment's fields, so those fields must be reachable from this package; unbind later sets all of
 * them back to null. One binding serves one bind and unbind cycle: after unbind its target is gone
 * and a second unbind throws.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

/**
 * Generic over T so the same binding also works for subclasses of LiveShareFragment, whose own
 * extra fields are left untouched.
 */
public class LiveShareFragmentBinding<T extends LiveShareFragment> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: if an id is missing from source, ButterKnife's Finder throws,
     * using the quoted field description in the message, and the fields assigned before it stay
     * set.
     */
    public LiveShareFragmentBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.contactRecyclerView = finder.findRequiredViewAsType(source, R.id.contact_recycler, "field 'contactRecyclerView'", RecyclerView.class);
        // Plain findRequiredView returns a bare View with no cast, used where the field needs no
        // specific widget type; the AsType variant casts and fails if the view has another class.
        target.toSearchView = finder.findRequiredView(source, R.id.to_search_layout, "field 'toSearchView'");
        target.searchEditText = finder.findRequiredViewAsType(source, R.id.search_friend_input_ed, "field 'searchEditText'", EditText.class);
        target.cancelTextView = finder.findRequiredViewAsType(source, R.id.search_friend_cancel, "field 'cancelTextView'", TextView.class);
        target.messageEditText = finder.findRequiredViewAsType(source, R.id.message_edittext, "field 'messageEditText'", EditText.class);
        target.avatarView = finder.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
        target.searchView = finder.findRequiredView(source, R.id.search_layout, "field 'searchView'");
        target.titleView = finder.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.groupTitleView = finder.findRequiredViewAsType(source, R.id.group_title, "field 'groupTitleView'", TextView.class);
        target.closeView = finder.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
        target.searchRecyclerView = finder.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecyclerView'", RecyclerView.class);
        target.groupLayout = finder.findRequiredViewAsType(source, R.id.group_layout, "field 'groupLayout'", RelativeLayout.class);
        target.followLayout = finder.findRequiredViewAsType(source, R.id.follow_layout, "field 'followLayout'", RelativeLayout.class);
        target.groupBackView = finder.findRequiredView(source, R.id.group_back, "field 'groupBackView'");
        target.groupContainer = finder.findRequiredViewAsType(source, R.id.gourp_container, "field 'groupContainer'", LinearLayout.class);
        target.groupRecyclerView = finder.findRequiredViewAsType(source, R.id.group_recycler, "field 'groupRecyclerView'", RecyclerView.class);
        target.followRecycleView = finder.findRequiredViewAsType(source, R.id.follow_recycler, "field 'followRecycleView'", RecyclerView.class);
        target.followTitleView = finder.findRequiredViewAsType(source, R.id.follow_title, "field 'followTitleView'", TextView.class);
        target.followContianer = finder.findRequiredViewAsType(source, R.id.follow_container, "field 'followContianer'", LinearLayout.class);
        target.followBackView = finder.findRequiredView(source, R.id.follow_back, "field 'followBackView'");
        // The ViewStub itself is stored, not its inflated layout; whatever it later inflates is
        // not bound here.
        target.screenShotViewStub = finder.findRequiredViewAsType(source, R.id.screenshot_viewstub, "field 'screenShotViewStub'", ViewStub.class);
        target.container = finder.findRequiredView(source, R.id.container, "field 'container'");
        target.backView = finder.findRequiredView(source, R.id.back_view, "field 'backView'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Copying to a local and checking first makes unbind single-use: a second call fails
        // loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field drops the fragment's references to these views, so they are not kept
        // alive through the fragment after the view hierarchy goes away.
        target.contactRecyclerView = null;
        target.toSearchView = null;
        target.searchEditText = null;
        target.cancelTextView = null;
        target.messageEditText = null;
        target.avatarView = null;
        target.searchView = null;
        target.titleView = null;
        target.groupTitleView = null;
        target.closeView = null;
        target.searchRecyclerView = null;
        target.groupLayout = null;
        target.followLayout = null;
        target.groupBackView = null;
        target.groupContainer = null;
        target.groupRecyclerView = null;
        target.followRecycleView = null;
        target.followTitleView = null;
        target.followContianer = null;
        target.followBackView = null;
        target.screenShotViewStub = null;
        target.container = null;
        target.backView = null;

        // Cleared last, which is what arms the already-cleared check above for any later call.
        this.target = null;
    }
}
