/*
 * Confirm button of the password change prompt. It dismisses the prompt, then submits the change
 * using the activity's phone and code and the password captured when the listener was built.
 */
package com.tortato.activity;

import android.content.DialogInterface;

/**
 * 提交修改登录（）
 */
class UpDataLoginPassConfirmListener implements DialogInterface.OnClickListener{
	
	final UpDataLoginPassActivity owner;

	private final String password;
	
	UpDataLoginPassConfirmListener(UpDataLoginPassActivity owner, String password){
		this.owner = owner;
		this.password = password;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
		owner.submitPasswordChange(owner.phone, password, owner.code);
	}

}
