/*
 * Shared stateless BiFunction for annimon streams: casts both arguments to Integer and returns
 * BlackJackPointNumView.combinePoints applied to them; other argument types throw
 * ClassCastException.
 */
package com.seldaren.kratos.view.customview;

import com.annimon.stream.function.BiFunction;

 final class BlackJackPointNumCombiner implements BiFunction {
 	private static final BlackJackPointNumCombiner INSTANCE = new BlackJackPointNumCombiner();
 
 	private BlackJackPointNumCombiner() {}
 
 	@Override
 	public Object apply(Object p0, Object p1) {
 		return BlackJackPointNumView.combinePoints((Integer) p0,(Integer) p1);
 	}
 
 	static public BiFunction getInstance() {
 		return INSTANCE;
 	}
 }
