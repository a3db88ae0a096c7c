/*
 * Cancel-button listener of the order-not-found dialog built by ValidationFragmentHandler; a click
 * only dismisses that dialog.
 */
package com.tortato.fragment;

import android.content.DialogInterface;

class OrderNotFoundCancelListener implements DialogInterface.OnClickListener {
	
	final ValidationFragmentHandler handler;
	
	OrderNotFoundCancelListener(ValidationFragmentHandler handler){
		this.handler=handler;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		
	}
}
