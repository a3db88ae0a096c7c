/*
 * Confirm button of the money entry screen. It returns the typed amount under retMsg with result
 * code 0 only when the trimmed text is non-empty and parses above zero; otherwise it toasts the
 * reason.
 */
package com.tortato.activity;

import android.content.Intent;
import android.view.View;

import com.tortato.util.ToastUtil;

class UpMoneyConfirmListener implements View.OnClickListener{

	final UpMoneyActivity activity;
	
	UpMoneyConfirmListener(UpMoneyActivity activity){
		this.activity = activity;
	}

	public void onClick(View v) {
		if(!activity.moneyEdit.getText().toString().trim().equals("")){
			// Inputs such as 0 or -3 reach the zero-price toast.
			if(Double.parseDouble(activity.moneyEdit.getText().toString().trim())>0){
				Intent getintent = activity.getIntent();
				// The untrimmed text is returned, so an input of " 12 " comes back with its
				// spaces.
				getintent.putExtra("retMsg", activity.moneyEdit.getText().toString());
				activity.setResult(0, getintent);
				activity.finish();
			}else{
				ToastUtil.show(activity, "价格不能为0");
			}			
		}else{	
			ToastUtil.show(activity, "价格不能为空");
		}
	}

}
