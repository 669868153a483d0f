/*
 * Binds twelve views of a LiveSettingDialog by id into its fields and nulls them again in unbind.
 * Several field names differ from their ids, so the mapping below, not the names, says which
 * layout view each field holds. The constructor binds once; unbind may run once, since it clears
 * target and a repeat call throws.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class LiveSettingDialogBinding<T extends LiveSettingDialog> implements Unbinder {
  protected T target;

  public LiveSettingDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup casts to the listed class, and a missing id or a wrong type makes the finder
    // throw before the remaining fields are set.
    target.llCloseGameMusic = finder.findRequiredViewAsType(source, R.id.ll_close_game_music, "field 'llCloseGameMusic'", LinearLayout.class);
    target.ivGameSoundEffect = finder.findRequiredViewAsType(source, R.id.iv_game_sound_effect, "field 'ivGameSoundEffect'", ImageView.class);
    target.tvGameSoundEffect = finder.findRequiredViewAsType(source, R.id.tv_game_sound_effect, "field 'tvGameSoundEffect'", TextView.class);
    // closeLiveLayout, closeLiveIcon and closeLiveDesc come from ids that put the layout_, icon_
    // and desc_ prefix first.
    target.closeLiveLayout = finder.findRequiredViewAsType(source, R.id.layout_close_live, "field 'closeLiveLayout'", LinearLayout.class);
    target.closeLiveIcon = finder.findRequiredViewAsType(source, R.id.icon_close_live, "field 'closeLiveIcon'", ImageView.class);
    target.closeLiveDesc = finder.findRequiredViewAsType(source, R.id.desc_close_live, "field 'closeLiveDesc'", NormalTypeFaceTextView.class);
    target.foldGameLayout = finder.findRequiredViewAsType(source, R.id.layout_fold_game, "field 'foldGameLayout'", LinearLayout.class);
    target.foldGameIcon = finder.findRequiredViewAsType(source, R.id.icon_fold_game, "field 'foldGameIcon'", ImageView.class);
    target.foldGameDesc = finder.findRequiredViewAsType(source, R.id.desc_fold_game, "field 'foldGameDesc'", NormalTypeFaceTextView.class);
    // mHistoryRecrodLayout is bound to layout_live_history; the field name must match the dialog's
    // declaration exactly, spelling included.
    target.mHistoryRecrodLayout = finder.findRequiredViewAsType(source, R.id.layout_live_history, "field 'mHistoryRecrodLayout'", LinearLayout.class);
    target.gameStrategy = finder.findRequiredViewAsType(source, R.id.layout_game_strategy, "field 'gameStrategy'", LinearLayout.class);
    // gameStrategy and rlGameStrategy are two separate views: a LinearLayout and a RelativeLayout
    // from different ids.
    target.rlGameStrategy = finder.findRequiredViewAsType(source, R.id.rl_game_strategy, "field 'rlGameStrategy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llCloseGameMusic = null;
    target.ivGameSoundEffect = null;
    target.tvGameSoundEffect = null;
    target.closeLiveLayout = null;
    target.closeLiveIcon = null;
    target.closeLiveDesc = null;
    target.foldGameLayout = null;
    target.foldGameIcon = null;
    target.foldGameDesc = null;
    target.mHistoryRecrodLayout = null;
    target.gameStrategy = null;
    target.rlGameStrategy = null;

    this.target = null;
  }
}
