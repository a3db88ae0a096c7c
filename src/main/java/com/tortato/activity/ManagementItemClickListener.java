/*
 * Item click listener for the list backed by dateAdapter. It marks the tapped position as selected
 * in both the activity and the adapter, moves startTime forward from todayStamp by one step per
 * position, and then reloads.
 */
package com.tortato.activity;

import android.view.View;
import android.widget.AdapterView;

import com.tortato.util.Logger;

class ManagementItemClickListener implements AdapterView.OnItemClickListener {
    final ManagementActivity activity;

    ManagementItemClickListener(ManagementActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        activity.selectedIndex = position;
        activity.dateAdapter.setSelectedIndex(position);
        // one day in seconds per list position
        activity.startTime = activity.todayStamp + activity.secondsPerDay * position;
        Logger.logInfo("sjca", activity.startTime + "position==" + position);
        // loadStocks runs after startTime is set, so the reload uses the new value; for example,
        // position 2 with secondsPerDay of 86400 gives todayStamp + 172800.
        activity.loadStocks();
    }
}
