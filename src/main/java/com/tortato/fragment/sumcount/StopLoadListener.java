/*
 * Loads currentPage when the list asks for more rows; StopHandler advances currentPage after each
 * success.
 */
package com.tortato.fragment.sumcount;

import com.tortato.view.pullableview.OnLoadListener;

class StopLoadListener implements OnLoadListener {
	
	final OrderStopFragment fragment;
	
	StopLoadListener(OrderStopFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onLoad() {
		fragment.requestOrders();
	}
}
