/*
 * Binds orders to list rows showing type, place, date and total price. Each row's views are cached
 * in an OrderListViewHolder kept in its tag.
 */
package com.tortato.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortato.bean.OrderList;
import com.tortato.util.CommonUtil;
import com.tortato.footballmerchants.R;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class OrderListAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;// item布局id
	private ArrayList<OrderList> orderLists;// 数据集合

	public OrderListAdapter(Context context, ArrayList<OrderList> orderLists,
			int layoutId) {
		this.context = context;
		this.orderLists = orderLists;
		this.layoutId = layoutId;
	}

	/**
	 * This replaces the list only; call notifyDataSetChanged afterwards to redraw.
	 */
	public void setOrderLists(ArrayList<OrderList> orderLists) {
		this.orderLists = orderLists;
	}

	@Override
	public int getCount() {
		return orderLists.size();
	}

	@Override
	public Object getItem(int position) {
		return orderLists.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows return id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderListViewHolder holder = null;
		if (convertView == null) {
			holder = new OrderListViewHolder(this);
			// Passing parent with false keeps the parent's layout params without attaching the
			// row.
			convertView = LayoutInflater.from(context).inflate(layoutId,
					parent, false);
			holder.typeText = (TextView) convertView
					.findViewById(R.id.ues_type);
			holder.numberText = (TextView) convertView
					.findViewById(R.id.ues_changhao);
			holder.dayText = (TextView) convertView.findViewById(R.id.ues_day);
			holder.moneyText = (TextView) convertView
					.findViewById(R.id.ues_money);
			convertView.setTag(holder);
		} else
			holder = (OrderListViewHolder) convertView.getTag();
		try {
			// Smap is read as seconds and turned into milliseconds; 1700000000 becomes
			// 1700000000000. Parse failures leave the date empty.
			holder.dayText.setText(CommonUtil.formatTime(1000l*Long.parseLong(orderLists.get(position).getSmap())));
		} catch (Exception e) {
			// The date is cleared here too, so a recycled row never shows the previous order's
			// date.
			holder.dayText.setText("");
			e.printStackTrace();
		}
		// The price is shown as stored after a ￥ sign, so "120" shows as ￥120.
		holder.moneyText.setText("￥" + orderLists.get(position).getTotalPrice());
		holder.numberText.setText(orderLists.get(position).getPlace_name()+"场");
		// A type of 5 gives "5人制".
		holder.typeText.setText(orderLists.get(position).getType()+"人制");
		return convertView;
	}

}
