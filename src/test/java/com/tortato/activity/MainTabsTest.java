/*
 * Checks the main screen's three bottom tabs. Every array is indexed by tab position 0 to 2, so
 * entry i of TABS, ICONS, TEXTS, ICON_RES and FRAGMENT_VIEWS all describe the same tab; reordering
 * tabs means changing all of them together. showsTab asserts three things for each tab: whether
 * its fragment view is shown, which drawable its icon was created from, and its label colour. tap
 * clicks a tab, idles the looper and runs that check. The second test opens the third tab and
 * follows its hotline dialog to a dial intent.
 */
package com.tortato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortato.AppTestCase;
import com.tortato.footballmerchants.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends AppTestCase {

	private static final int[] TABS = { R.id.rl_know, R.id.rl_want_know, R.id.rl_me };
	private static final int[] ICONS = { R.id.yz_img, R.id.cd_img, R.id.tj_img };
	private static final int[] TEXTS = { R.id.tv_know, R.id.tv_i_want_know, R.id.tv_me };
	/**
	 * Column 0 is the icon of a tab that is not selected, column 1 the icon of the selected tab.
	 */
	private static final int[][] ICON_RES = { { R.drawable.ico_yz1, R.drawable.ico_yz2 },
			{ R.drawable.ico_cd1, R.drawable.ico_cd2 }, { R.drawable.ico_tj1, R.drawable.ico_tj2 } };
	/** A view of each tab's fragment: ValidationFragment's code, SiteFragment's 管理 row, SumCountFragment's takings. */
	private static final int[] FRAGMENT_VIEWS = { R.id.code_num, R.id.guanli, R.id.sum_money };

	/** Only the tab's fragment is visible, and only its icon and label are highlighted. */
	private static void showsTab(MainActivity main, int tab) {
		for (int i = 0; i < TABS.length; i++) {
			View shown = main.findViewById(FRAGMENT_VIEWS[i]);
			// A fragment that was never added has no view, so null counts as not shown.
			assertEquals("fragment of tab " + i, i == tab, shown != null && shown.isShown());
			ImageView icon = main.findViewById(ICONS[i]);
			// Drawables are compared by the resource they were loaded from, as read through the
			// shadow.
			assertEquals(ICON_RES[i][i == tab ? 1 : 0], shadowOf(icon.getBackground()).getCreatedFromResId());
			int colour = main.getResources().getColor(i == tab ? R.color.red : R.color.txt_dark_gray);
			assertEquals(colour, ((TextView) main.findViewById(TEXTS[i])).getCurrentTextColor());
		}
	}

	private static void tap(MainActivity main, int tab) {
		main.findViewById(TABS[tab]).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		showsTab(main, tab);
	}

	@Test
	public void eachTabShowsItsFragmentAndHighlightsItself() {
		loggedIn();
		MainActivity main = start(MainActivity.class, null);
		showsTab(main, 0);
		tap(main, 1);
		tap(main, 2);
		// Back to tabs whose fragments were already added.
		tap(main, 0);
		tap(main, 1);
	}

	@Test
	public void hotlineCallOpensTheDialer() {
		loggedIn();
		MainActivity main = start(MainActivity.class, null);
		tap(main, 2);
		main.findViewById(R.id.tel_me).performClick();
		assertTrue(texts(dialogView()).contains("@官方热线：0000-00000000"));
		click(dialogView(), "呼叫");
		// Robolectric records started activities, so the dial intent is checked without a dialer
		// being present.
		Intent dial = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:0000-00000000"), dial.getData());
	}
}
