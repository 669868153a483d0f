/*
 * Shared stateless stream Function that casts each element to String and returns
 * BlackJackPointNumView.parseString of it, reused through getInstance so no per-call objects are
 * made.
 */
package com.seldaren.kratos.view.customview;

 final class BlackJackPointNumParseFunction implements com.annimon.stream.function.Function {
 	private static final BlackJackPointNumParseFunction INSTANCE = new BlackJackPointNumParseFunction();
 
 	private BlackJackPointNumParseFunction() {}
 
 	@Override
 	public Object apply(Object p0) {
 		return BlackJackPointNumView.parseString((String) p0);
 	}
 
 	static public com.annimon.stream.function.Function getInstance() {
 		return INSTANCE;
 	}
 }
