/*
 * Shared stateless stream Function that casts each element to a blackJack Card and returns
 * whatever BlackJackPointNumView.convertCard produces; other element types fail the cast.
 */
package com.seldaren.kratos.view.customview;

 final class BlackJackPointNumConverter implements com.annimon.stream.function.Function {
 	private static final BlackJackPointNumConverter INSTANCE = new BlackJackPointNumConverter();
 
 	private BlackJackPointNumConverter() {}
 
 	@Override
 	public Object apply(Object p0) {
 		return BlackJackPointNumView.convertCard((com.seldaren.kratos.game.blackJack.Card) p0);
 	}
 
 	static public com.annimon.stream.function.Function getInstance() {
 		return INSTANCE;
 	}
 }
