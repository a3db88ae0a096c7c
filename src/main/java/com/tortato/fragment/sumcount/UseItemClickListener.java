/*
 * Opens OrderInfoActivity for the tapped order, passing its order number as the "info" extra.
 */
package com.tortato.fragment.sumcount;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tortato.activity.OrderInfoActivity;

/**
 * item点击事件
 */
class UseItemClickListener implements AdapterView.OnItemClickListener {

	final UseHandler handler;
		
	UseItemClickListener(UseHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// List positions run one ahead of orders, so position 1 maps to orders.get(0).
		handler.fragment.startActivity(new Intent(handler.fragment.getActivity(),
				OrderInfoActivity.class).putExtra("info",
				handler.fragment.orders.get(position - 1).getOrder_No()));
	}
}
