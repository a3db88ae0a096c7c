/*
 * Pull-to-refresh resets currentPage to 1 before requesting, so SuccessHandler replaces the list
 * instead of appending to it.
 */
package com.tortato.fragment.sumcount;

import com.tortato.view.pullableview.OnRefreshListener;

class SuccessRefreshListener implements OnRefreshListener{
	
	final OrderSuccessFragment fragment;
	
	SuccessRefreshListener(OrderSuccessFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onRefresh() {
		fragment.currentPage = 1;
		fragment.requestOrders();
	}
}
