package com.seldaren.kratos.view.customview;

import com.a.a.a.b;

 /**
  * Has no state, so one shared instance. Both arguments must be Integer and go in order to
  * combinePoints.
  */
 final class BlackJackPointNumCombiner implements b {
 	private static final BlackJackPointNumCombiner INSTANCE = new BlackJackPointNumCombiner();
 
 	private BlackJackPointNumCombiner() {}
 
 	@Override
 	public Object a(Object p0, Object p1) {
 		return BlackJackPointNumView.combinePoints((Integer) p0,(Integer) p1);
 	}
 
 	static public b getInstance() {
 		return INSTANCE;
 	}
 }
