/*
 * Adapts a click on any view into a call to onItemClick on the AtItemView captured at creation,
 * passing the clicked view along.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

 final class AtItemClickListener implements View.OnClickListener {
 	private final AtItemView atItemView;
 
 	private AtItemClickListener(AtItemView atItemView) {
 		this.atItemView = atItemView;
 	}
 
 	@Override
 	public void onClick(View p0) {
 		atItemView.onItemClick(p0);
 	}
 
 	/**
 	 * The constructor is private, so this is the only way to build one.
 	 */
 	static public View.OnClickListener create(AtItemView atItemView) {
 		return new AtItemClickListener(atItemView);
 	}
 }
