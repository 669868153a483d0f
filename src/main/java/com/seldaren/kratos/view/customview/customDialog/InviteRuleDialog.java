/*
 * Dialog that shows a title and one row per invite rule string, with an exit button that dismisses
 * it. initViews wires the exit button and window styling; callers then set content through
 * setTitle and setRules.
 */
package com.seldaren.kratos.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldaren.kratos.R;
import com.seldaren.kratos.data.api.response.InviteRule;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

public class InviteRuleDialog extends Dialog {

  NormalTypeFaceTextView titleText;

  NormalTypeFaceTextView exitButton;

  LinearLayout ruleContainer;

  private RelativeLayout container;

  public InviteRuleDialog(Context context) {
    this(context, R.style.custom_dialog_theme);
  }

  public InviteRuleDialog(Context context, int themeResId) {
    super(context, themeResId);
    setContentView(R.layout.invite_rule_dialog_layout);
    initViews();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  private void initViews() {
    container = (RelativeLayout) findViewById(R.id.dialog_container);
    // Children are looked up inside dialog_container, so these ids must sit under that layout.
    titleText = (NormalTypeFaceTextView) container.findViewById(R.id.alert_title_tv);
    exitButton = (NormalTypeFaceTextView) container.findViewById(R.id.alert_exit_btn);
    ruleContainer = (LinearLayout) container.findViewById(R.id.layout_rule);

    exitButton.setOnClickListener(ExitClickListener.create(this));

    Window dialogWindow = getWindow();
    dialogWindow.getDecorView().setBackgroundResource(R.color.translucent);
    dialogWindow.setWindowAnimations(R.style.custom_dialog_animation);
  }

  void onExitClick(View view) {
    this.dismiss();
  }

  /**
   * Inflates invite_rule_item once per string and appends the rows in list order; earlier rows
   * stay, so a second call adds its rules after the first set. inviteRule and its rule list must
   * not be null.
   */
  public void setRules(InviteRule inviteRule) {
    for (String rule : inviteRule.getRuleList()) {
      View itemView = View.inflate(getContext(), R.layout.invite_rule_item, null);
      TextView contentTextView = (TextView) itemView.findViewById(R.id.textview_content);
      contentTextView.setText(rule);
      ruleContainer.addView(itemView);
    }
  }

  /**
   * Taking a String makes this an overload of Dialog.setTitle(CharSequence): a String argument
   * sets the layout's title text, while a CharSequence-typed argument reaches Dialog's own method.
   */
  public void setTitle(String title) {
    titleText.setText(title);
  }
}
