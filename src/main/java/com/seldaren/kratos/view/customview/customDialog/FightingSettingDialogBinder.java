/*
 * Binds twenty views of a FightingSettingDialog into its fields and later clears them. The
 * constructor looks up each id through ButterKnife's Finder. A lookup fails if the view is missing
 * or is not of the given class, and the quoted field description is used in the failure message.
 * unbind nulls the same twenty fields and then drops its own target, so it works only once. A
 * second call throws IllegalStateException.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;

/**
 * The type parameter lets one binder serve the dialog class and its subclasses. target stays set
 * from construction until unbind.
 */
public class FightingSettingDialogBinder<T extends FightingSettingDialog> implements Unbinder {
  protected T target;

  /**
   * source is whatever the Finder searches, such as the dialog or its root view. The layout that
   * holds these ids must already be in place, because every lookup here is required and none is
   * optional.
   */
  public FightingSettingDialogBinder(T target, Finder finder, Object source) {
    this.target = target;

    // The text "field 'prenticeContentLayout'" only labels the failure message. The id and the
    // class decide which view is found and how it is checked.
    target.prenticeContentLayout = finder.findRequiredViewAsType(source, R.id.prentice_content, "field 'prenticeContentLayout'", LinearLayout.class);
    target.identitySettingLayout = finder.findRequiredViewAsType(source, R.id.identity_setting, "field 'identitySettingLayout'", LinearLayout.class);
    target.invitationSettingLayout = finder.findRequiredViewAsType(source, R.id.invitation_setting, "field 'invitationSettingLayout'", LinearLayout.class);
    target.fightSettingBottomBtnLayout = finder.findRequiredViewAsType(source, R.id.fight_setting_btn_layout, "field 'fightSettingBottomBtnLayout'", LinearLayout.class);
    target.tvMakeSureInvite = finder.findRequiredViewAsType(source, R.id.tv_make_sure_invite, "field 'tvMakeSureInvite'", TextView.class);
    target.tvGiveUpStart = finder.findRequiredViewAsType(source, R.id.tv_give_up_start, "field 'tvGiveUpStart'", TextView.class);
    target.tvMakeSureStart = finder.findRequiredViewAsType(source, R.id.tv_make_sure_start, "field 'tvMakeSureStart'", TextView.class);
    target.ivDialogClose = finder.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivDialogClose'", ImageView.class);
    target.tvSearch = finder.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.editSearchContent = finder.findRequiredViewAsType(source, R.id.edit_search_content, "field 'editSearchContent'", EditText.class);
    // The check uses the support-library RecyclerView, so the view in the layout must be that
    // class or a subclass of it.
    target.searchRecycler = finder.findRequiredViewAsType(source, R.id.search_recycler, "field 'searchRecycler'", RecyclerView.class);
    target.tutorSelectLayout = finder.findRequiredViewAsType(source, R.id.tutor_select, "field 'tutorSelectLayout'", RelativeLayout.class);
    target.tutorSelectIcon = finder.findRequiredViewAsType(source, R.id.tutor_select_icon, "field 'tutorSelectIcon'", ImageView.class);
    target.studentSelectLayout = finder.findRequiredViewAsType(source, R.id.student_select, "field 'studentSelectLayout'", RelativeLayout.class);
    target.studentSelectIcon = finder.findRequiredViewAsType(source, R.id.student_select_icon, "field 'studentSelectIcon'", ImageView.class);
    // editTuition and editSearchContent are both checked as EditText, so replacing either one in
    // the layout with a plain TextView would make binding fail.
    target.editTuition = finder.findRequiredViewAsType(source, R.id.edit_tuition, "field 'editTuition'", EditText.class);
    target.fightDialogTopIcon = finder.findRequiredViewAsType(source, R.id.fight_dialog_top_icon, "field 'fightDialogTopIcon'", ImageView.class);
    target.gameDesc = finder.findRequiredViewAsType(source, R.id.fight_game_desc, "field 'gameDesc'", TextView.class);
    target.gameAccount = finder.findRequiredViewAsType(source, R.id.fight_game_account, "field 'gameAccount'", TextView.class);
    target.gameRole = finder.findRequiredViewAsType(source, R.id.fight_game_role, "field 'gameRole'", TextView.class);
  }

  /**
   * After this runs, the dialog no longer holds its views through these fields, so any dialog code
   * that reads them must not run after unbinding.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes unbind single-use. A binder whose target is already null has nothing left
    // to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.prenticeContentLayout = null;
    target.identitySettingLayout = null;
    target.invitationSettingLayout = null;
    target.fightSettingBottomBtnLayout = null;
    target.tvMakeSureInvite = null;
    target.tvGiveUpStart = null;
    target.tvMakeSureStart = null;
    target.ivDialogClose = null;
    target.tvSearch = null;
    target.editSearchContent = null;
    target.searchRecycler = null;
    target.tutorSelectLayout = null;
    target.tutorSelectIcon = null;
    target.studentSelectLayout = null;
    target.studentSelectIcon = null;
    target.editTuition = null;
    target.fightDialogTopIcon = null;
    target.gameDesc = null;
    target.gameAccount = null;
    target.gameRole = null;

    // Clearing target last is what the guard above checks on any later call.
    this.target = null;
  }
}
