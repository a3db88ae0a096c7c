/*
 * Click listener that opens ManagementActivity from SiteFragment with a plain startActivity, so no
 * result is delivered back to the fragment.
 */
package com.tortato.fragment;

import android.content.Intent;
import android.view.View;

import com.tortato.activity.ManagementActivity;

class SiteManagementClickListener implements View.OnClickListener {
	
	final SiteFragment  fragment;
	
	SiteManagementClickListener(final SiteFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(),
				ManagementActivity.class));
	}
}
