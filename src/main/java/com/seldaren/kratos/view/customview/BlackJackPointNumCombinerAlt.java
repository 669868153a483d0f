/*
 * Shared stateless BiFunction for annimon streams that casts each argument to Integer and returns
 * BlackJackPointNumView.mergePoints of the pair; non-Integer input throws ClassCastException.
 */
package com.seldaren.kratos.view.customview;

import com.annimon.stream.function.BiFunction;

 final class BlackJackPointNumCombinerAlt implements BiFunction {
 	private static final BlackJackPointNumCombinerAlt INSTANCE = new BlackJackPointNumCombinerAlt();
 
 	private BlackJackPointNumCombinerAlt() {}
 
 	@Override
 	public Object apply(Object p0, Object p1) {
 		return BlackJackPointNumView.mergePoints((Integer) p0,(Integer) p1);
 	}
 
 	static public BiFunction getInstance() {
 		return INSTANCE;
 	}
 }
