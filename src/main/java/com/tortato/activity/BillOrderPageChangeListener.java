/*
 * Keeps the three bill tabs in step with the pager. Selecting a page resets every tab color, marks
 * the chosen tab black and stores its index. Scrolling then places the underline image over that
 * tab's third of the screen.
 */
package com.tortato.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

/**
 * 选项卡切换
 */
class BillOrderPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final BillOrderAcvivity activity;
	
	BillOrderPageChangeListener(BillOrderAcvivity activity){
		this.activity = activity;
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint("ResourceAsColor")
	public void onPageSelected(int arg0) {
		activity.resetTabColors();
		switch (arg0) {
		case 0:
			activity.allBillText.setTextColor(Color.BLACK);
			break;
		case 1:
			activity.successBillText.setTextColor(Color.BLACK);
			break;
		case 2:
			activity.stopBillText.setTextColor(Color.BLACK);
			break;
		}

		// onPageScrolled reads this stored index to position the underline.
		activity.tabIndex = arg0;
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {

		// Only the stored index sets the margin, not the scroll offset, so the line jumps from tab
		// to tab instead of sliding.
		LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) activity.tabLineImage.getLayoutParams();

		if (activity.tabIndex == 0) {
			ll.leftMargin = 0;
		} else if (activity.tabIndex == 1) {
			// Each tab is a third of the screen wide; on a 1080 px screen, tab 1 gets a margin of
			// 360 and tab 2 a margin of 720.
			ll.leftMargin = activity.tabIndex * (activity.screenWidth / 3);
		} else if (activity.tabIndex == 2) {
			ll.leftMargin = activity.tabIndex * (activity.screenWidth / 3);
		}

		activity.tabLineImage.setLayoutParams(ll);

	}

	public void onPageScrollStateChanged(int arg0) {

	}
}
