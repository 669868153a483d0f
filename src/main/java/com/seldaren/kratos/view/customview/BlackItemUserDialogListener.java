/*
 * Dialog button handler that forwards the captured RealmUser, the dialog and the pressed button's
 * which value to the static BlackItemView.deleteBlack, holding no view instance.
 */
package com.seldaren.kratos.view.customview;

import android.content.DialogInterface;

import com.seldaren.kratos.data.api.response.realm.RealmUser;

 final class BlackItemUserDialogListener implements DialogInterface.OnClickListener {
 	private final RealmUser user;
 
 	private BlackItemUserDialogListener(RealmUser user) {
 		this.user = user;
 	}
 
 	@Override
 	public void onClick(DialogInterface p0, int p1) {
 		BlackItemView.deleteBlack(user,p0,p1);
 	}
 
 	static public DialogInterface.OnClickListener create(RealmUser user) {
 		return new BlackItemUserDialogListener(user);
 	}
 }
