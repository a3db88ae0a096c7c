/*
 * Lists the slots of one order, each row showing a place name followed by 场 and a one-hour range
 * built from the interval. Rows reuse an OrderDetailViewHolder through the view tag.
 */
package com.tortato.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortato.bean.OrderDetailed;
import com.tortato.footballmerchants.R;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class OrderDetailAdapter extends BaseAdapter {
	// 订单详情adapter
	private Context context;
	private ArrayList<OrderDetailed.Order.OrderDetail> details;
	private LayoutInflater inflater;

	public OrderDetailAdapter(Context context,
			ArrayList<OrderDetailed.Order.OrderDetail> details) {
		this.context = context;
		this.details = details;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return details.size();
	}

	@Override
	public Object getItem(int position) {
		return details.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderDetailViewHolder holder = null;
		OrderDetailed.Order.OrderDetail detail = details.get(position);
		if (convertView == null) {
			// Inflated without a parent, which the SuppressLint on the class covers.
			convertView = inflater.inflate(R.layout.address_item, null);
			holder = new OrderDetailViewHolder(this);
			holder.placeText = (TextView) convertView.findViewById(R.id.cd_id);
			holder.typeText = (TextView) convertView.findViewById(R.id.cd_type);
			convertView.setTag(holder);
		} else {
			holder = (OrderDetailViewHolder) convertView.getTag();
		}
		// 场号 时间
		holder.placeText.setText(detail.getPlace_name() + "场");
		// interval must be an integer string: "9" gives "9:00-10:00", and "23" gives
		// "23:00-24:00".
		int interval = Integer.parseInt(detail.getInterval());
		holder.typeText.setText(interval + ":00-" + (interval + 1) + ":00");
		return convertView;
	}

}
