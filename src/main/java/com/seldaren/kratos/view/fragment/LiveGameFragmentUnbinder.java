/*
 * A Butter Knife view binding for LiveGameFragment. The constructor looks up fifteen views by
 * resource id in source and stores each in the matching fragment field; unbind sets all fifteen
 * fields back to null. Every lookup is required, so a missing id or a view of the wrong type fails
 * during binding, and the quoted field description names the failing field. The binder keeps its
 * target only until unbind, so a second unbind throws IllegalStateException.
 */
package com.seldaren.kratos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.seldaren.kratos.R;
import com.seldaren.kratos.view.animation.game.CastCardView;
import com.seldaren.kratos.view.animation.game.ExplosionView;
import com.seldaren.kratos.view.animation.game.PapercardView;
import com.seldaren.kratos.view.customview.BlackJackPointNumView;
import com.seldaren.kratos.view.customview.FramesImageView;
import com.seldaren.kratos.view.customview.NormalTypeFaceTextView;

/**
 * Generic in T, so a subclass of LiveGameFragment can be bound with the same field set.
 */
public class LiveGameFragmentUnbinder<T extends LiveGameFragment>
  implements Unbinder
{
  /**
   * Non-null from construction until unbind. Null marks the bindings as already cleared.
   */
  protected T target;

  public LiveGameFragmentUnbinder(T target, Finder finder, Object source)
  {
    // target is stored before any lookup. If a later lookup throws, the fields already assigned
    // stay set.
    this.target = target;
    target.surplusPokerJackView = finder.findRequiredViewAsType(source, R.id.surplus_poker_jack_view, "field 'surplusPokerJackView'", CastCardView.class);
    target.pokerLayout = finder.findRequiredViewAsType(source, R.id.poker_layout, "field 'pokerLayout'", PapercardView.class);
    target.userBetText = finder.findRequiredViewAsType(source, R.id.user_bet_text, "field 'userBetText'", NormalTypeFaceTextView.class);
    target.betImageView = finder.findRequiredViewAsType(source, R.id.bet_image_view, "field 'betImageView'", FramesImageView.class);
    target.seatRecyclerview = finder.findRequiredViewAsType(source, R.id.seat_recyclerview, "field 'seatRecyclerview'", RecyclerView.class);
    target.coinChangeLayout = finder.findRequiredViewAsType(source, R.id.coin_change_layout, "field 'coinChangeLayout'", RelativeLayout.class);
    target.coinChangeTextLayout = finder.findRequiredViewAsType(source, R.id.coin_change_text_layout, "field 'coinChangeTextLayout'", RelativeLayout.class);
    // The three dice views are bound in order, first to third, each as a FramesImageView.
    target.firstDiceImageView = finder.findRequiredViewAsType(source, R.id.first_dice_image_view, "field 'firstDiceImageView'", FramesImageView.class);
    target.secondDiceImageView = finder.findRequiredViewAsType(source, R.id.second_dice_image_view, "field 'secondDiceImageView'", FramesImageView.class);
    target.thirdDiceImageView = finder.findRequiredViewAsType(source, R.id.third_dice_image_view, "field 'thirdDiceImageView'", FramesImageView.class);
    target.diceLayout = finder.findRequiredViewAsType(source, R.id.dice_layout, "field 'diceLayout'", RelativeLayout.class);
    target.pokerContent = finder.findRequiredViewAsType(source, R.id.poker_content, "field 'pokerContent'", RelativeLayout.class);
    target.blackJackPokerNumView = finder.findRequiredViewAsType(source, R.id.black_jack_poker_num_view, "field 'blackJackPokerNumView'", BlackJackPointNumView.class);
    target.viewerExplosionView = finder.findRequiredViewAsType(source, R.id.viewer_explosion_view, "field 'viewerExplosionView'", ExplosionView.class);
    target.ownerExplosionView = finder.findRequiredViewAsType(source, R.id.owner_explosion_view, "field 'ownerExplosionView'", ExplosionView.class);
  }

  @Override
  public void unbind()
  {
    // Reads the field once into a local, so the check and the clearing below act on the same
    // object.
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulls exactly the fields assigned in the constructor, so the fragment no longer holds
    // references to those views.
    target.surplusPokerJackView = null;
    target.pokerLayout = null;
    target.userBetText = null;
    target.betImageView = null;
    target.seatRecyclerview = null;
    target.coinChangeLayout = null;
    target.coinChangeTextLayout = null;
    target.firstDiceImageView = null;
    target.secondDiceImageView = null;
    target.thirdDiceImageView = null;
    target.diceLayout = null;
    target.pokerContent = null;
    target.blackJackPokerNumView = null;
    target.viewerExplosionView = null;
    target.ownerExplosionView = null;
    // target is cleared last, which makes any repeated unbind hit the check above.
    this.target = null;
  }
}
