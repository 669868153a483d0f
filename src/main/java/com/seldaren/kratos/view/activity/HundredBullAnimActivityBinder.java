/*
 * Binds nineteen views of a HundredBullAnimActivity layout into its fields: layouts, chip views,
 * action buttons, the card views for the dealer and three positions, and an image. The constructor
 * does every lookup at once, and unbind later sets the same fields to null and drops the target,
 * so the activity's views are no longer reachable through it. Binding and unbinding are meant to
 * pair one to one: construct once when the views exist, unbind once when they are torn down.
 */
package com.seldaren.kratos.view.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.PapercardView;

public class HundredBullAnimActivityBinder<T extends HundredBullAnimActivity> implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null afterwards marks the binder as
   * used up.
   */
  protected T target;

  public HundredBullAnimActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run top to bottom, so if one throws, the fields above it are already assigned and
    // those below are left as they were.
    target.layoutDeal = finder.findRequiredViewAsType(source, R.id.layout_deal, "field 'layoutDeal'", RelativeLayout.class);
    target.layoutClearing = finder.findRequiredViewAsType(source, R.id.layout_clearing, "field 'layoutClearing'", RelativeLayout.class);
    target.layoutChip = finder.findRequiredViewAsType(source, R.id.layout_chip, "field 'layoutChip'", RelativeLayout.class);
    target.chipContainer = finder.findRequiredViewAsType(source, R.id.chip_container, "field 'chipContainer'", RelativeLayout.class);
    target.chipShine = finder.findRequiredViewAsType(source, R.id.chip_shine, "field 'chipShine'", ImageView.class);
    // Field names and resource ids differ for several views (chip to chips, btnOpen to open_card,
    // layoutResultPrompt to layout_bull_result, castCardView to surplus_poker_view), so renaming
    // either side means editing the pair here.
    target.chip = finder.findRequiredViewAsType(source, R.id.chips, "field 'chip'", RadioButton.class);
    target.btnPoker = finder.findRequiredViewAsType(source, R.id.btn_poker, "field 'btnPoker'", Button.class);
    target.btnOpen = finder.findRequiredViewAsType(source, R.id.open_card, "field 'btnOpen'", Button.class);
    target.btnClearing = finder.findRequiredViewAsType(source, R.id.btn_clearing, "field 'btnClearing'", Button.class);
    target.btnChip = finder.findRequiredViewAsType(source, R.id.btn_chip, "field 'btnChip'", Button.class);
    target.btnCoin = finder.findRequiredViewAsType(source, R.id.btn_coin, "field 'btnCoin'", Button.class);
    target.btnResult = finder.findRequiredViewAsType(source, R.id.btn_result, "field 'btnResult'", Button.class);
    target.layoutResultPrompt = finder.findRequiredViewAsType(source, R.id.layout_bull_result, "field 'layoutResultPrompt'", RelativeLayout.class);
    // CastCardView and PapercardView are custom view classes; the layout must declare these exact
    // classes or the typed lookup fails.
    target.castCardView = finder.findRequiredViewAsType(source, R.id.surplus_poker_view, "field 'castCardView'", CastCardView.class);
    target.cardDealer = finder.findRequiredViewAsType(source, R.id.card_position_dealer, "field 'cardDealer'", PapercardView.class);
    target.cardPos1 = finder.findRequiredViewAsType(source, R.id.card_position_1, "field 'cardPos1'", PapercardView.class);
    target.cardPos2 = finder.findRequiredViewAsType(source, R.id.card_position_2, "field 'cardPos2'", PapercardView.class);
    target.cardPos3 = finder.findRequiredViewAsType(source, R.id.card_position_3, "field 'cardPos3'", PapercardView.class);
    target.cart = finder.findRequiredViewAsType(source, R.id.cart, "field 'cart'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against unbinding twice: the first call leaves target null, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears exactly the fields set in the constructor; a view added there needs a matching null
    // assignment here or it stays referenced after unbind.
    target.layoutDeal = null;
    target.layoutClearing = null;
    target.layoutChip = null;
    target.chipContainer = null;
    target.chipShine = null;
    target.chip = null;
    target.btnPoker = null;
    target.btnOpen = null;
    target.btnClearing = null;
    target.btnChip = null;
    target.btnCoin = null;
    target.btnResult = null;
    target.layoutResultPrompt = null;
    target.castCardView = null;
    target.cardDealer = null;
    target.cardPos1 = null;
    target.cardPos2 = null;
    target.cardPos3 = null;
    target.cart = null;

    // Cleared last so that the guard above trips on any later call.
    this.target = null;
  }
}
