/*
 * Loads currentPage when the list asks for more rows; SuccessHandler advances currentPage after
 * each success.
 */
package com.tortato.fragment.sumcount;

import com.tortato.view.pullableview.OnLoadListener;

class SuccessLoadListener implements OnLoadListener {
	
	final OrderSuccessFragment fragment;
	
	SuccessLoadListener(OrderSuccessFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onLoad() {
		fragment.requestOrders();
	}
}
