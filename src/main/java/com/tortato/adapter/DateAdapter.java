/*
 * Shows a strip of seven day cells, each with a weekday and a date, and highlights the one at
 * selectedIndex. Selection changes go through setSelectedIndex, which redraws every cell. getView
 * restyles each cell it binds because cells are recycled.
 */
package com.tortato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortato.bean.DateAndWeekDay;
import com.tortato.util.CommonUtil;
import com.tortato.footballmerchants.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DateAdapter extends BaseAdapter {

	List<DateAndWeekDay> dates;
	private LayoutInflater inflater;
	private Context context ;
	/**
	 * Starts at 0, so the first day is highlighted until another index is set.
	 */
	int selectedIndex;
	
	public DateAdapter(Context context, List<DateAndWeekDay> dates) {
		this.context = context ;
		this.dates = dates;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Fixed at seven, so dates must hold at least seven entries or dates.get throws.
		return 7;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DateViewHolder holder;
		DateAndWeekDay dateAndWeekDay = dates.get(position);
		if (convertView == null) {
			holder = new DateViewHolder();
			convertView = inflater.inflate(R.layout.radio_buttom_item, null);

			holder.weekDayText = (TextView) convertView.findViewById(R.id.day);
			holder.dateText = (TextView) convertView.findViewById(R.id.date);
			
			holder.selectedMarker = convertView.findViewById(R.id.selected);
			convertView.setTag(holder);
		} else {
			holder = (DateViewHolder) convertView.getTag();
		}
		
		// Both branches set every style, so a recycled cell never keeps the look of its previous
		// position.
		if (position == selectedIndex) {
			convertView.setSelected(true);
			convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
			holder.selectedMarker.setVisibility(View.VISIBLE);
			holder.weekDayText.setTextColor(context.getResources().getColor(R.color.red_txt));
			holder.dateText.setTextColor(context.getResources().getColor(R.color.red_txt));
		} else {
			convertView.setSelected(false);
			convertView.setBackgroundColor(context.getResources().getColor(R.color.lighter_gray));
			holder.selectedMarker.setVisibility(View.INVISIBLE);
			holder.weekDayText.setTextColor(context.getResources().getColor(R.color.txt_dark_gray));
			holder.dateText.setTextColor(context.getResources().getColor(R.color.txt_dark_gray));
		}


		holder.weekDayText.setText(dateAndWeekDay.getWeekDay());
		try {
			if (!CommonUtil.isEmpty(dateAndWeekDay.getDate())) {
				// Reformats month and day: "03-05" becomes "03月05日". An empty date shows "暂无显示"
				// instead.
				SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
				Date date = sdf.parse(dateAndWeekDay.getDate());
				SimpleDateFormat sdf2 = new SimpleDateFormat("MM月dd日");
				holder.dateText.setText(sdf2.format(date));
			} else {
				holder.dateText.setText("暂无显示");
			}
		} catch (ParseException e) {
			// Text that does not parse, such as "3/5", is shown as given.
			holder.dateText.setText(dateAndWeekDay.getDate());
			e.printStackTrace();
		
		}

		return convertView;
	}

}
