/*
 * Looks up twenty views of a LivePluginsDialog by resource id and stores them in the dialog's
 * fields, then clears those same fields in unbind. The constructor does all the binding at once,
 * so the views must already exist in source when it runs. unbind may run only once, because it
 * nulls target and a second call throws. A field added to the constructor list has to be added to
 * unbind as well, or the dialog keeps that view after release.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class LivePluginsDialogBinding<T extends LivePluginsDialog> implements Unbinder {
  protected T target;

  /**
   * Fields are filled in the listed order; if an id is not found in source, the finder throws and
   * the fields after it stay unset.
   */
  public LivePluginsDialogBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The view found for the id is cast to the given class, and the quoted text names the field in
    // the error raised on a missing view or a wrong type.
    target.gamesGridview = finder.findRequiredViewAsType(source, R.id.gd_games, "field 'gamesGridview'", GridView.class);
    target.imageviewShare = finder.findRequiredViewAsType(source, R.id.imageview_share, "field 'imageviewShare'", ImageView.class);
    target.layoutShare = finder.findRequiredViewAsType(source, R.id.layout_share, "field 'layoutShare'", LinearLayout.class);
    target.imageviewSendRedPocket = finder.findRequiredViewAsType(source, R.id.imageview_send_redPocket, "field 'imageviewSendRedPocket'", ImageView.class);
    target.layoutSendRedPocket = finder.findRequiredViewAsType(source, R.id.layout_send_redPocket, "field 'layoutSendRedPocket'", LinearLayout.class);
    target.imageviewSwitchCamera = finder.findRequiredViewAsType(source, R.id.imageview_switch_camera, "field 'imageviewSwitchCamera'", ImageView.class);
    target.layoutSwitchCamera = finder.findRequiredViewAsType(source, R.id.layout_switch_camera, "field 'layoutSwitchCamera'", LinearLayout.class);
    target.imageviewSoundEffect = finder.findRequiredViewAsType(source, R.id.imageview_sound_effect, "field 'imageviewSoundEffect'", ImageView.class);
    target.layoutSoundEffect = finder.findRequiredViewAsType(source, R.id.layout_sound_effect, "field 'layoutSoundEffect'", LinearLayout.class);
    target.imageviewMic = finder.findRequiredViewAsType(source, R.id.imageview_mic, "field 'imageviewMic'", ImageView.class);
    target.layoutMic = finder.findRequiredViewAsType(source, R.id.layout_mic, "field 'layoutMic'", LinearLayout.class);
    target.layoutBaseTools = finder.findRequiredViewAsType(source, R.id.layout_base_tools, "field 'layoutBaseTools'", LinearLayout.class);
    // Looked up without a class, so viewFlag gets a plain View and no cast check is made.
    target.viewFlag = finder.findRequiredView(source, R.id.view_flag, "field 'viewFlag'");
    target.imageviewSwitchMirror = finder.findRequiredViewAsType(source, R.id.imageview_switch_mirror, "field 'imageviewSwitchMirror'", ImageView.class);
    target.layoutSwitchMirror = finder.findRequiredViewAsType(source, R.id.layout_switch_mirror, "field 'layoutSwitchMirror'", LinearLayout.class);
    target.liveCommentLevelRestriction = finder.findRequiredViewAsType(source, R.id.live_comment_level_restriction, "field 'liveCommentLevelRestriction'", ImageView.class);
    target.layoutLiveCommentLevelRestriction = finder.findRequiredViewAsType(source, R.id.layout_live_comment_level_restriction, "field 'layoutLiveCommentLevelRestriction'", LinearLayout.class);
    target.layoutGameVoice = finder.findRequiredViewAsType(source, R.id.layout_game_voice, "field 'layoutGameVoice'", LinearLayout.class);
    target.iconGameVoice = finder.findRequiredViewAsType(source, R.id.icon_game_voice, "field 'iconGameVoice'", ImageView.class);
    // The view at desc_game_voice must be a NormalTypeFaceTextView or a subclass of it for this
    // cast to pass.
    target.descGameVoice = finder.findRequiredViewAsType(source, R.id.desc_game_voice, "field 'descGameVoice'", NormalTypeFaceTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; throwing here turns a double release into an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gamesGridview = null;
    target.imageviewShare = null;
    target.layoutShare = null;
    target.imageviewSendRedPocket = null;
    target.layoutSendRedPocket = null;
    target.imageviewSwitchCamera = null;
    target.layoutSwitchCamera = null;
    target.imageviewSoundEffect = null;
    target.layoutSoundEffect = null;
    target.imageviewMic = null;
    target.layoutMic = null;
    target.layoutBaseTools = null;
    target.viewFlag = null;
    target.imageviewSwitchMirror = null;
    target.layoutSwitchMirror = null;
    target.liveCommentLevelRestriction = null;
    target.layoutLiveCommentLevelRestriction = null;
    target.layoutGameVoice = null;
    target.iconGameVoice = null;
    target.descGameVoice = null;

    // Dropping the target last is what lets the check above catch any later call.
    this.target = null;
  }
}
