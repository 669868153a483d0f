/*
 * Binds the scan-album screen's views from a source into the target fragment's fields and clears
 * them again on unbind. The constructor must run before unbind, and unbind works only once.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

public class ScanAlbumFragmentViewBinder<T extends ScanAlbumFragment> implements Unbinder {
  protected T target;

  public ScanAlbumFragmentViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup throws if the id is absent or the view has another class, and the quoted text
    // names the field in the message; the title is read from the shared header bar id.
    target.albumRecyclerView = finder.findRequiredViewAsType(source, R.id.album_recycler_view, "field 'albumRecyclerView'", RecyclerView.class);
    target.cancelTextView = finder.findRequiredViewAsType(source, R.id.cancel_textview, "field 'cancelTextView'", TextView.class);
    target.sendTextView = finder.findRequiredViewAsType(source, R.id.send_textview, "field 'sendTextView'", TextView.class);
    target.albumSelectLayout = finder.findRequiredViewAsType(source, R.id.album_select_layout, "field 'albumSelectLayout'", LinearLayout.class);
    target.albumImageView = finder.findRequiredViewAsType(source, R.id.album_imageview, "field 'albumImageView'", ImageView.class);
    target.photoDictionaryRecyclerView = finder.findRequiredViewAsType(source, R.id.photo_dictionary_recycler_view, "field 'photoDictionaryRecyclerView'", RecyclerView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.header_bar_title_text, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing all seven fields stops the fragment from holding views after they are gone.
    target.albumRecyclerView = null;
    target.cancelTextView = null;
    target.sendTextView = null;
    target.albumSelectLayout = null;
    target.albumImageView = null;
    target.photoDictionaryRecyclerView = null;
    target.titleTextView = null;

    this.target = null;
  }
}
