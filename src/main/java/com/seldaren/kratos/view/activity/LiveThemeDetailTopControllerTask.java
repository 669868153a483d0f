/*
 * Reaches topImage through outer.activity rather than holding the activity itself, so it always
 * targets the activity of the subscriber it was given. topImage must be set when run is called.
 */
package com.seldaren.kratos.view.activity;

import com.facebook.drawee.interfaces.DraweeController;

/**
 * Installs a controller that was built off the UI thread onto topImage. It runs through
 * runOnUiThread so the view changes on the UI thread.
 */
class LiveThemeDetailTopControllerTask implements Runnable {
	final LiveThemeDetailTopImageSubscriber outer;
	final DraweeController controller;

	LiveThemeDetailTopControllerTask(LiveThemeDetailTopImageSubscriber outer, DraweeController controller) {
		this.outer = outer;
		this.controller = controller;
	}

	@Override
	public void run() {
		outer.activity.topImage.setController(controller);
	}
}
