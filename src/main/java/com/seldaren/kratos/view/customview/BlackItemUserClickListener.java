/*
 * Click listener that pairs a BlackItemView with one RealmUser and, on click, hands that user and
 * the clicked view to userClick.
 */
package com.seldaren.kratos.view.customview;

import android.view.View;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

 final class BlackItemUserClickListener implements View.OnClickListener {
 	private final BlackItemView blackItemView;
 
 	private final RealmUser user;
 
 	private BlackItemUserClickListener(BlackItemView blackItemView, RealmUser user) {
 		this.blackItemView = blackItemView;
 		this.user = user;
 	}
 
 	@Override
 	public void onClick(View p0) {
 		blackItemView.userClick(user,p0);
 	}
 
 	/**
 	 * Keeps the given user reference for its whole life, so showing a different user needs a new
 	 * listener.
 	 */
 	static public View.OnClickListener create(BlackItemView blackItemView, RealmUser user) {
 		return new BlackItemUserClickListener(blackItemView, user);
 	}
 }
