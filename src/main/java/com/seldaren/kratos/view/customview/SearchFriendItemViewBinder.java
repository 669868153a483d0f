/*
 * Butter Knife binder for SearchFriendItemView that looks up nine child views by id, assigns them
 * to the target's fields, and on unbind nulls the same fields and drops the target.
 */
package com.seldaren.kratos.view.customview;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seldaren.kratos.R;

public class SearchFriendItemViewBinder<T extends SearchFriendItemView> implements Unbinder {
  protected T target;

  /**
   * source is the object the Finder searches, while target receives the fields; lookups run in
   * order and the first missing id throws, leaving earlier fields already set.
   */
  public SearchFriendItemViewBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.itemIcon = finder.findRequiredViewAsType(source, R.id.search_avatars_iv, "field 'itemIcon'", SimpleDraweeView.class);
    target.avatarTextView = finder.findRequiredViewAsType(source, R.id.avatar_textview, "field 'avatarTextView'", TextView.class);
    // The three text fields are typed as NormalTypeFaceTextView, so the layout must use that class
    // at these ids or the typed lookup fails.
    target.itemName = finder.findRequiredViewAsType(source, R.id.search_name_tv, "field 'itemName'", NormalTypeFaceTextView.class);
    target.itemNote = finder.findRequiredViewAsType(source, R.id.search_note_tv, "field 'itemNote'", NormalTypeFaceTextView.class);
    target.itemOperation = finder.findRequiredViewAsType(source, R.id.search_operation_tv, "field 'itemOperation'", NormalTypeFaceTextView.class);
    target.imgArrow = finder.findRequiredViewAsType(source, R.id.search_arrow, "field 'imgArrow'", ImageView.class);
    // spitLine uses findRequiredView, which only checks presence and returns a plain View.
    target.spitLine = finder.findRequiredView(source, R.id.search_content_top_spit_line, "field 'spitLine'");
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.levelIcon = finder.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", LevelIcon.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemIcon = null;
    target.avatarTextView = null;
    target.itemName = null;
    target.itemNote = null;
    target.itemOperation = null;
    target.imgArrow = null;
    target.spitLine = null;
    target.content = null;
    target.levelIcon = null;

    this.target = null;
  }
}
