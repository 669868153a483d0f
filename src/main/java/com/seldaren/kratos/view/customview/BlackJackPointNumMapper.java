package com.seldaren.kratos.view.customview;

 /**
  * Has no state, so one shared instance. The argument must be a Card, and it is mapped through
  * mapCard.
  */
 final class BlackJackPointNumMapper implements com.a.a.a.e {
 	private static final BlackJackPointNumMapper INSTANCE = new BlackJackPointNumMapper();
 
 	private BlackJackPointNumMapper() {}
 
 	@Override
 	public Object apply(Object p0) {
 		return BlackJackPointNumView.mapCard((com.seldaren.kratos.game.blackJack.Card) p0);
 	}
 
 	static public com.a.a.a.e getInstance() {
 		return INSTANCE;
 	}
 }
