/*
 * Lists sites, each row showing the place name followed by 场 and the type followed by 人制, so type
 * 7 shows "7人制". Rows reuse a SiteViewHolder through the view tag.
 */
package com.tortato.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tortato.bean.SiteData;
import com.tortato.footballmerchants.R;

import java.util.ArrayList;

@SuppressLint("InflateParams")
public class SiteAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private ArrayList<SiteData> sites;

	public SiteAdapter(Context context, ArrayList<SiteData> sites) {
		this.context = context;
		this.sites = sites;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return sites.size();
	}

	@Override
	public Object getItem(int position) {
		return sites.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SiteViewHolder holder = null;
		SiteData site = sites.get(position);
		if (convertView == null) {
			// No parent is given to inflate, so the item's root layout params are ignored.
			convertView = inflater.inflate(R.layout.site_item, null);
			holder = new SiteViewHolder(this);
			holder.placeText = (TextView) convertView.findViewById(R.id.cd_id);
			holder.typeText = (TextView) convertView.findViewById(R.id.cd_type);
			convertView.setTag(holder);
		} else {
			holder = (SiteViewHolder) convertView.getTag();
		}

		holder.placeText.setText(site.getPlace_name() + "场");
		holder.typeText.setText(site.getType() + "人制");
		return convertView;
	}
}
