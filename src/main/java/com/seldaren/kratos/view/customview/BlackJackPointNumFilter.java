/*
 * Shared stateless stream Predicate that keeps an element when BlackJackPointNumView.filterCard
 * returns true for it after casting it to a blackJack Card.
 */
package com.seldaren.kratos.view.customview;

 final class BlackJackPointNumFilter implements com.annimon.stream.function.Predicate {
 	private static final BlackJackPointNumFilter INSTANCE = new BlackJackPointNumFilter();
 
 	private BlackJackPointNumFilter() {}
 
 	@Override
 	public boolean test(Object p0) {
 		return BlackJackPointNumView.filterCard((com.seldaren.kratos.game.blackJack.Card) p0);
 	}
 
 	static public com.annimon.stream.function.Predicate getInstance() {
 		return INSTANCE;
 	}
 }
