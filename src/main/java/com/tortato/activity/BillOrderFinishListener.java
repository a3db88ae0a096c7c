/*
 * Back button listener that closes the bill order screen by finishing its activity.
 */
package com.tortato.activity;

import android.view.View;

/**
 * 返回键
 */
class BillOrderFinishListener implements View.OnClickListener {

	final BillOrderAcvivity activity;
	
	BillOrderFinishListener(BillOrderAcvivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
		
}
