/*
 * Wires a LiveBetGamePluginFragment to its game views. The constructor looks up each required view
 * in source by resource id, checks its type and stores it in a field of the fragment, and unbind
 * later sets those same fields back to null. The two lists must stay in step: a field added to
 * only one of them either never gets set or keeps a view reachable after unbind. A binding is
 * single use, so once unbind has run it holds no target and a second call throws.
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
import com.seldaren.kratos.view.customview.BaijialePointNumView;
import com.seldaren.kratos.view.customview.FramesImageView;

public class LiveBetGamePluginFragmentBinding<T extends LiveBetGamePluginFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the binding as spent.
   */
  protected T target;

  public LiveBetGamePluginFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of another type throws at once with the quoted field name in the
    // message, and fields assigned before that point stay set.
    target.betImageView = finder.findRequiredViewAsType(source, R.id.bet_image_view, "field 'betImageView'", FramesImageView.class);
    target.seatRecyclerview = finder.findRequiredViewAsType(source, R.id.seat_recyclerview, "field 'seatRecyclerview'", RecyclerView.class);
    target.coinChangeLayout = finder.findRequiredViewAsType(source, R.id.coin_change_layout, "field 'coinChangeLayout'", RelativeLayout.class);
    target.coinChangeTextLayout = finder.findRequiredViewAsType(source, R.id.coin_change_text_layout, "field 'coinChangeTextLayout'", RelativeLayout.class);
    target.surplusPokerJackView = finder.findRequiredViewAsType(source, R.id.surplus_poker_jack_view, "field 'surplusPokerJackView'", CastCardView.class);
    target.pokerLayout = finder.findRequiredViewAsType(source, R.id.poker_layout, "field 'pokerLayout'", PapercardView.class);
    target.baijialePointNumView = finder.findRequiredViewAsType(source, R.id.baijiale_poker_num_view, "field 'baijialePointNumView'", BaijialePointNumView.class);
    target.pokerContent = finder.findRequiredViewAsType(source, R.id.poker_content, "field 'pokerContent'", RelativeLayout.class);
    target.ownerExplosionView = finder.findRequiredViewAsType(source, R.id.owner_explosion_view, "field 'ownerExplosionView'", ExplosionView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the local copy lets every field be cleared before the
    // reference itself is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.betImageView = null;
    target.seatRecyclerview = null;
    target.coinChangeLayout = null;
    target.coinChangeTextLayout = null;
    target.surplusPokerJackView = null;
    target.pokerLayout = null;
    target.baijialePointNumView = null;
    target.pokerContent = null;
    target.ownerExplosionView = null;

    this.target = null;
  }
}
