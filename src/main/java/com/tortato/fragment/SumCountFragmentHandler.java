/*
 * Main-thread handler for the statistics response. On what 0 it decodes the body, and when
 * statusCode is "1" it reads totalPrice and shu from data. It then saves both with LoginPrefs and
 * shows them in the fragment's views.
 */
package com.tortato.fragment;

import android.os.Handler;
import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import com.tortato.util.LoginPrefs;
import com.tortato.util.CommonUtil;

class SumCountFragmentHandler extends Handler {
	
	final SumCountFragment fragment;
	
	SumCountFragmentHandler(SumCountFragment fragment){
		this.fragment=fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (msg.obj != null) {
				String sMsg = CommonUtil.decode((String) msg.obj);
				try {
					JSONObject jasonb=new JSONObject(sMsg);					
					String string = jasonb.getString("statusCode");
					if(string.equals("1")){
						JSONObject jasonc = jasonb.getJSONObject("data");
						String totalPrice = jasonc.getString("totalPrice");
						LoginPrefs.writeValue(fragment.getActivity(), "totalPrice", totalPrice);
						String shu = jasonc.getString("shu");
						LoginPrefs.writeValue(fragment.getActivity(), "shu", shu);
						// The price is shown with a leading yen sign; for example totalPrice
						// "12.5" appears as "￥12.5".
						fragment.totalPriceView.setText("￥"+totalPrice);
						fragment.countView.setText(shu);
					}
				} catch (JSONException e) {
					// Malformed JSON or a missing key is only logged. If shu is absent, totalPrice
					// has already been saved by then.
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
	}
}
