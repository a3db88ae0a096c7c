/*
 * Turns each message into UI work for OrderStopFragment. Code 0 carries a response body to decode,
 * parse and page into the list. Code 1 is a timer tick measured against requestStartTime. Code
 * 1000 is a failed request shown as an alert. It works on the fragment's fields directly, and
 * onCreateView sets them up, so no message may arrive before that runs.
 */
package com.tortato.fragment.sumcount;

import android.os.Handler;
import android.os.Message;

import com.tortato.adapter.OrderListAdapter;
import com.tortato.util.CommonUtil;
import com.tortato.bean.OrderInfo;
import com.tortato.util.ToastUtil;
import com.tortato.footballmerchants.R;
import com.tortato.view.AlertDialogBuilder;

class StopHandler extends Handler {
	
	final OrderStopFragment fragment;
	
	StopHandler(OrderStopFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Every message but a poll tick while the loading dialog shows dismisses the dialog and
		// cancels the timer, so the ticks can warn of a slow answer.
		if (msg.what != 1 || !fragment.loadingDialog.isShowing()) {
			fragment.loadingDialog.dismiss();
			fragment.timer.cancel();
			fragment.listView.finishRefreshNow();
			fragment.listView.finishLoading();
		}
		switch (msg.what) {
		case 0:
			// 数据返回
			if (msg.obj != null) {
				try {
					String tokenInfo = CommonUtil
							.decode((String) msg.obj);
					fragment.orderInfo = fragment.gson.fromJson(
							tokenInfo, OrderInfo.class);
					// Only status "1" fills the list; status "0" on page 1 just sets a result size
					// of 1, and other statuses change nothing.
					if (fragment.orderInfo.getStatusCode().equals("1")) {
						// Page 1 replaces the list and reads pageCount, while later pages append
						// to it. dataLoaded turns true only when the adapter is first built, which
						// keeps loadData from requesting again.
						if (fragment.currentPage == 1) {
							fragment.pageCount = Integer.parseInt(fragment.orderInfo
									.getPageCount());  
							fragment.orders = fragment.orderInfo.getData();
							if (fragment.adapter == null) {
								fragment.adapter = new OrderListAdapter(fragment
										.getActivity(), fragment.orders,
										R.layout.fragment_stop_item);
								fragment.listView.setAdapter(fragment.adapter);
								fragment.dataLoaded = true;
							} else {
								fragment.adapter.setOrderLists(fragment.orders);
								fragment.adapter.notifyDataSetChanged();
							}
							
						} else {
							fragment.orders.addAll(fragment.orderInfo
									.getData());
							fragment.adapter
									.setOrderLists(fragment.orders);
							fragment.adapter.notifyDataSetChanged();
						}
						//订单处理
						fragment.listView.setOnItemClickListener(new StopItemClickListener(this));
						if (fragment.currentPage == fragment.pageCount) {  
							fragment.listView.setResultSize(1);
						} else {
							fragment.listView.setResultSize(fragment.orderInfo
									.getData().size());
						}
						// currentPage advances only while a next page exists: with pageCount 3,
						// page 1 moves it to 2 and page 3 leaves it at 3.
						if (fragment.currentPage+1<=fragment.pageCount) {
							fragment.currentPage = fragment.currentPage + 1;
						}
					} else if (fragment.orderInfo.getStatusCode().equals("0")) {
						if (fragment.currentPage == 1) {
							fragment.listView.setResultSize(1);
						}
					}
				} catch (Exception e) {
					// Any failure in decoding or parsing, or a null status code, is only printed.
					e.printStackTrace();
				}
			}
			break;
		case 1:
			// A tick 12000 ms after the request began lies in the 10000 to 40000 window, so the
			// dialog closes, the timer stops and a slow-network toast shows.
			int ss = (int) (System.currentTimeMillis() - fragment.requestStartTime); 
			if (ss >= 10000) { 
				if (ss <= 40000) {
					fragment.loadingDialog.dismiss();
					try {
						fragment.timer.cancel();
					} catch (Exception e) {
						e.printStackTrace();
					}
					ToastUtil.show(fragment.getActivity(), "当前网速过慢！");
				}
			}
			break;
		case 1000:
			AlertDialogBuilder builder = new AlertDialogBuilder(fragment
					.getActivity(), 1);
			builder.setMessage("请求网络失败，请检查网络设置");
			builder.setPositiveButton("确认", new StopDialogListener(this));
			builder.create().show();
			break;
		}
	}
}
