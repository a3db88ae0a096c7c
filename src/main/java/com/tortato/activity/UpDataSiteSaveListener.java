/*
 * Confirm button for saving the site. After dismissing the prompt it checks connectivity. Only
 * when a network is available does it show the loading view and call saveSiteInfo; otherwise it
 * shows a network failure dialog and sends nothing.
 */
package com.tortato.activity;

import android.content.DialogInterface;

import com.tortato.util.CommonUtil;
import com.tortato.view.AlertDialogBuilder;

class UpDataSiteSaveListener implements DialogInterface.OnClickListener{
	
	final UpDataSiteActivity activity;
	
	UpDataSiteSaveListener(UpDataSiteActivity activity){
		this.activity = activity;
	}

	public void onClick(DialogInterface v, int i) {
		v.dismiss();
		if (CommonUtil.isNetworkAvailable(activity)) {
			activity.showLoading();
			activity.saveSiteInfo();
		} else {
			AlertDialogBuilder builder = new AlertDialogBuilder(activity, 1);  
			builder.setMessage("请求网络失败，请检查网络设置");
			builder.setPositiveButton("确认", new UpDataSiteSaveDismissListener(this));
			builder.create().show();
		}
	}
	
}
