/*
 * Main-thread handler for SiteFragment's network results: code 0 carries the shop profile, 1 the
 * site list and 110 a failed request. Response bodies go through CommonUtil.decode and are parsed
 * by the fragment's Gson into beans stored on the fragment. They are shown in its views only when
 * statusCode is "1". Profile fields are also saved with LoginPrefs.
 */
package com.tortato.fragment;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;

import com.tortato.adapter.SiteAdapter;
import com.tortato.util.LoginPrefs;
import com.tortato.util.CommonUtil;
import com.tortato.bean.Personal;
import com.tortato.bean.Site;
import com.tortato.bean.SiteData;
import com.tortato.view.AlertDialogBuilder;

import java.util.ArrayList;

class SiteFragmentHandler extends Handler {
	
	final SiteFragment fragment;
	
	SiteFragmentHandler(SiteFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// This runs before the switch, so every message closes the loading dialog, including codes
		// with no case below.
		fragment.loadingDialog.dismiss();
		switch (msg.what) {
		// 店铺信息
		case 0:
			if (msg.obj != null) {
				String sMsg = CommonUtil.decode((String) msg.obj);
				fragment.personal = fragment.gson.fromJson(sMsg, Personal.class);
				if (fragment.personal.getStatusCode().equals("1")) {
					fragment.nameView.setText(fragment.personal.getData()
							.getSeller());
					LoginPrefs.writeValue(fragment.getActivity(), "name",
							fragment.personal.getData().getSeller());
					fragment.contentView.setText(fragment.personal.getData().getIntroduce());
					LoginPrefs.writeValue(fragment.getActivity(), "content",
							fragment.personal.getData().getIntroduce());
					fragment.addressView.setText(fragment.personal.getData().getAddress());
					LoginPrefs.writeValue(fragment.getActivity(), "address",
							fragment.personal.getData().getAddress());
					// Evaluation must be an integer string here; for example "4" sets the rating
					// bar to 4 and the score text to "4.0".
					fragment.ratingBar.setRating(Integer.parseInt(fragment.personal.getData().getEvaluation()));
					LoginPrefs.writeValue(fragment.getActivity(), "score", fragment.personal.getData().getEvaluation());
					fragment.scoreView.setText(fragment.personal.getData().getEvaluation()+".0");
				}
			}
			break;
		case 110:// 连接失败
			AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.getActivity(),
					1);
			alertDialogBuilder.setMessage("请求网络失败，请检查网络设置");
			alertDialogBuilder.setNegativeButton("确认",
					new SiteHandlerDialogListener(this));
			Dialog dialog = alertDialogBuilder.create();
			dialog.show();
			break;
		case 1:
			if (msg.obj != null) {
				String sMsg = CommonUtil.decode((String) msg.obj);
				fragment.site = fragment.gson.fromJson(sMsg, Site.class);
				if (fragment.site.getStatusCode().equals("1")) {
					ArrayList<SiteData> alldata = new ArrayList<SiteData>();
					for (SiteData iterable_element : fragment.site.getData()) {
						// Only sites whose status is "1" are kept; the rest are dropped from both
						// the adapter and the click listener.
						if(iterable_element.getStatus().equals("1")){
							alldata.add(iterable_element);
						}
					}
					// The listener and the adapter share the same filtered list, so a clicked
					// position maps to the SiteData that row shows.
					fragment.siteListView.setOnItemClickListener(new SiteItemClickListener(this, alldata));
					fragment.siteAdapter = new SiteAdapter(fragment.getActivity(), alldata);
					fragment.siteListView.setAdapter(fragment.siteAdapter);
				}
			}
			break;
		default:
			break;
		}
	}
}
