/*
 * Shared stateless stream Function mapping each blackJack Card, after a cast, to the result of
 * BlackJackPointNumView.mapCard; one instance is reused through getInstance.
 */
package com.seldaren.kratos.view.customview;

 final class BlackJackPointNumMapper implements com.annimon.stream.function.Function {
 	private static final BlackJackPointNumMapper INSTANCE = new BlackJackPointNumMapper();
 
 	private BlackJackPointNumMapper() {}
 
 	@Override
 	public Object apply(Object p0) {
 		return BlackJackPointNumView.mapCard((com.seldaren.kratos.game.blackJack.Card) p0);
 	}
 
 	static public com.annimon.stream.function.Function getInstance() {
 		return INSTANCE;
 	}
 }
