package com.seldaren.kratos.view.activity;

import com.facebook.drawee.interfaces.DraweeController;

/**
 * Installs a controller that was built off the UI thread onto topImage. It runs through
 * runOnUiThread so the view changes on the UI thread.
 */
class LiveThemeDetailActivity$2$1 implements Runnable {
	final LiveThemeDetailActivity$2 outer;
	final DraweeController controller;

	LiveThemeDetailActivity$2$1(LiveThemeDetailActivity$2 outer, DraweeController controller) {
		this.outer = outer;
		this.controller = controller;
	}

	@Override
	public void run() {
		outer.activity.topImage.setController(controller);
	}
}
