/*
 * Opens UpDataSiteActivity for the tapped site row and passes that row's element, from the list
 * given at construction, as the "info" extra.
 */
package com.tortato.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.tortato.activity.UpDataSiteActivity;

import java.io.Serializable;
import java.util.ArrayList;

class SiteItemClickListener implements AdapterView.OnItemClickListener
{
	
	final SiteFragmentHandler handler;
	
	private final ArrayList items;
	
	SiteItemClickListener(SiteFragmentHandler handler,final ArrayList items){
		this.handler=handler;
		this.items=items;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		Intent intent = new Intent(handler.fragment.getActivity(),
				UpDataSiteActivity.class).putExtra("info", (Serializable) this.items.get(position));
		// Request code 1 identifies this launch when the activity returns a result to the
		// fragment.
		handler.fragment.startActivityForResult(intent, 1);
	}
}
