/*
 * Main-thread handler for order verification results. On what 0 it decodes the body and parses it
 * into the fragment's orderDetailed. A statusCode of "1" opens OrderActivity with that order as
 * the "info" extra, and "0" shows an order-not-found dialog. On what 1 it shows a network-failure
 * dialog.
 */
package com.tortato.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tortato.activity.OrderActivity;
import com.tortato.bean.OrderDetailed;
import com.tortato.util.CommonUtil;
import com.tortato.view.AlertDialogBuilder;

class ValidationFragmentHandler extends Handler {

	final ValidationFragment fragment;

	ValidationFragmentHandler(ValidationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
        // This runs before the switch, so the loading dialog closes for every result, including
        // codes with no matching case.
        fragment.loadingDialog.dismiss();		
		switch (msg.what) {
		case 0:
			if (msg.obj != null) {
				String sMsg = CommonUtil.decode((String) msg.obj);
				fragment.orderDetailed = fragment.gson.fromJson(sMsg, OrderDetailed.class);
				if(fragment.orderDetailed.getStatusCode().equals("1")){
					Intent intent = new Intent(fragment.getActivity(),OrderActivity.class).putExtra("info",fragment.orderDetailed);
					fragment.startActivity(intent);
				}else if (fragment.orderDetailed.getStatusCode().equals("0")) {
             		AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.getActivity(), 2);
            		alertDialogBuilder.setMessage("订单不存在");
					alertDialogBuilder.setPositiveButton("确定",
							new OrderNotFoundOkListener(this));
					alertDialogBuilder.setNegativeButton("取消",
							new OrderNotFoundCancelListener(this));
					Dialog dialog = alertDialogBuilder.create();
					dialog.show();
				}
			}
			
			break;
		case 1:
			AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(fragment.getActivity(),
					1);
			alertDialogBuilder.setMessage("请求网络失败，请检查网络设置");
			alertDialogBuilder.setNegativeButton("确认",
					new NetworkErrorDialogListener(this));
			Dialog dialog = alertDialogBuilder.create();
			dialog.show();
			break;
		default:
			break;
		}
	}
}
