/*
 * Reacts to result codes sent to the management screen. Every message first hides the loading
 * view. Code 0 pads each product's slot list and builds the table, 5 shows a success dialog, 1000
 * and 1001 show the error layout, and 10086 shows a network-failure dialog. It reads and writes
 * the activity's fields directly, so products must be loaded before code 0 arrives.
 */
package com.tortato.activity;

import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.View;

import com.tortato.bean.Stock;
import com.tortato.util.Logger;
import com.tortato.view.AlertDialogBuilder;
import com.tortato.view.MessageDialog;

import java.util.ArrayList;

class ManagementHandler extends Handler {

	final ManagementActivity managementActivity;
	
	ManagementHandler(final ManagementActivity managementActivity) {
		this.managementActivity = managementActivity;
	}
	
	@Override
	public void handleMessage(final Message msg) {
		// Runs before the switch, so loading ends for every code, including ones not handled
		// below.
		managementActivity.hideLoading();

		switch (msg.what) {
		case 0:
			// Product 0 sets the reference slot count and first hour. The list of products must
			// not be empty and product 0 needs at least one stock, or these lines throw.
			managementActivity.slotCount = managementActivity.products.get(0).getStocks().size();
			
			managementActivity.startHour = Integer.parseInt(managementActivity.products.get(0).getStocks().get(0).getInterval());
			
			Logger.logInfo("TIME", "startHour==" + managementActivity.startHour);
			
			
			managementActivity.errorLayout.setVisibility(View.GONE);
			
			// A fresh detector built on the activity's gestureListener is made on each code 0
			// message.
			managementActivity.gestureDetector = new GestureDetector(managementActivity.gestureListener);
			
			
			// products with fewer slots get placeholder stocks (status -10) in front, so all rows start at startHour;
			// a product with no slots gets none, and the grid leaves its column empty
			for (int i = 0; i < managementActivity.products.size(); i++) {
				if(managementActivity.products.get(i).getStocks() != null && !managementActivity.products.get(i).getStocks().isEmpty()
						&& managementActivity.products.get(i).getStocks().size()<managementActivity.slotCount) {
					// Worked case: startHour 8 and a first interval of 10 give 2 placeholders, for
					// hours 8 and 9. Intervals must parse as integers.
					final int padFirstLengh = Integer.parseInt(managementActivity.products.get(i).getStocks().get(0).getInterval()) -  managementActivity.startHour;
					final ArrayList<Stock> stocks = new ArrayList<Stock>();
					
					for (int j = 0; j < padFirstLengh; j++) {
						final Stock stock = new Stock();
						stock.setStatus("-10");
						stock.setInterval(String.valueOf(managementActivity.startHour + j));
						stocks.add(stock);
					}
					stocks.addAll(managementActivity.products.get(i).getStocks());
					managementActivity.products.get(i).setStocks(stocks);
				}
			}
			
			// Runs only after padding, so the table is built from aligned rows.
			managementActivity.initTable();
			break;
		case 5:
			final AlertDialogBuilder builder = new AlertDialogBuilder(managementActivity.context, 1);
			builder.setMessage("设置成功");
			builder.setNegativeButton("确认", new OkDismissListener(this));
			final MessageDialog dialog = builder.create();
			dialog.show();
			// The dialog is handed to the activity's runDelayed right after it is shown.
			managementActivity.runDelayed(dialog);
			break;
		case 1000:
			managementActivity.errorLayout.setVisibility(View.VISIBLE);

			break;
		case 1001:
			managementActivity.errorLayout.setVisibility(View.VISIBLE);
			break;
		case 10086:
			final AlertDialogBuilder builder2 = new AlertDialogBuilder(managementActivity.context, 1);
			builder2.setMessage("请求网络失败，请检查网络设置");
			builder2.setNegativeButton("确认", new NetworkErrorDismissListener(this));
			builder2.create().show();
			break;
		default:
			break;
		}
	}
	
	
}
