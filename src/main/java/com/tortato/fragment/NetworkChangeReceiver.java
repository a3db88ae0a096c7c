/*
 * Broadcast receiver that reloads its SiteFragment's site list on any broadcast it receives, but
 * only when the mobile or the Wi-Fi network reports connected.
 */
package com.tortato.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkChangeReceiver extends BroadcastReceiver {
	
	final SiteFragment fragment;
	
	NetworkChangeReceiver(final SiteFragment fragment){
		this.fragment=fragment;
	}

	@Override
	public void onReceive(Context context, Intent arg1) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo gprs = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifi = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// 没有移动网络或WiFi的设备上对应的NetworkInfo为null
		if ((gprs != null && gprs.isConnected()) || (wifi != null && wifi.isConnected())) {
			// This runs on every qualifying broadcast, so repeated broadcasts while connected
			// trigger repeated loads.
			fragment.loadSites();
		}
	}
}
