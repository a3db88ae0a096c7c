/*
 * Tests editing a pitch from the site tab. This covers choosing values on wheel dialogs, setting
 * prices on the money screen and saving to the server. siteList opens the second tab and waits for
 * three laid-out rows. editFirstPitch taps the first row and waits for its edit screen to show
 * 1号场. Results are handed back by hand with receiveResult, which passes the finishing screen's
 * intent, result code and data to the screen that started it. That is how the money screen updates
 * the edit screen, and the edit screen reloads the main screen's list.
 */
package com.tortato.activity;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tortato.AppTestCase;
import com.tortato.footballmerchants.R;
import com.tortato.view.WheelView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PitchEditTest extends AppTestCase {

	/**
	 * Set by siteList so a test can hand the edit screen's result back to the main screen.
	 */
	private MainActivity main;

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The site tab's list, loaded. */
	private ListView siteList() {
		loggedIn();
		main = start(MainActivity.class, null);
		main.findViewById(R.id.rl_want_know).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.site_list);
		// Counts children, not adapter items, so the rows are laid out before getChildAt(0) is
		// used.
		until(() -> list.getChildCount() == 3);
		return list;
	}

	/** Taps the first pitch (1号, Cid 201) and waits for its edit screen to load. */
	private UpDataSiteActivity editFirstPitch() {
		ListView list = siteList();
		// Passing the laid-out child fires the list's item listener as a tap on the first row
		// would.
		list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
		UpDataSiteActivity site = next(UpDataSiteActivity.class);
		until(() -> text(site, R.id.name).equals("1号场"));
		return site;
	}

	/** Opens the wheel with the row, drags it up by rows rows as a finger does, lets it snap, taps 确定. */
	private static void pickInWheel(Activity site, int rowId, float rows) {
		site.findViewById(rowId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		WheelView wheel = (WheelView) dialogView().findViewById(R.id.wheel_view_wv);
		// The height of one item inside the wheel's first child gives the pixel size of a row.
		int row = ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
		// Touch slop is added on top so the distance past it still covers the wanted rows; for
		// example 2.25 rows of 40 px plus a slop of 8 gives 98 px.
		float dy = rows * row + ViewConfiguration.get(site).getScaledTouchSlop();
		float x = wheel.getWidth() / 2f;
		// Starting one pixel above the bottom edge leaves room to drag up the whole distance.
		float y = wheel.getHeight() - 1;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			// Ten moves, 50 ms apart, each add a tenth of dy, like a slow finger.
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
		}
		// The lift comes 500 ms after the last move, at the same point.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - dy, 0));
		// A second of looper time lets the wheel settle before 确定 reads the choice.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		click(dialogView(), "确定");
		assertFalse(dialog().isShowing());
	}

	/** Saves with 保存 and the confirm dialog's 确定. */
	private static void save(Activity site) {
		click(site.getWindow().getDecorView(), "保存");
		assertTrue(texts(dialogView()).contains("确认保存?"));
		click(dialogView(), "确定");
	}

	@Test
	public void pickedTypeAndNewPriceAreSavedAndListed() {
		UpDataSiteActivity site = editFirstPitch();
		// 2.25 rows settles two rows further down the list, which is 7人制.
		pickInWheel(site, R.id.rel_type, 2.25f);
		assertEquals("7人制", text(site, R.id.type));

		site.findViewById(R.id.rel_time_d).performClick();
		UpMoneyActivity money = next(UpMoneyActivity.class);
		// The money screen opens with the pitch's current day price, 120.
		assertEquals("120", ((EditText) money.findViewById(R.id.editText_money)).getText().toString());
		((EditText) money.findViewById(R.id.editText_money)).setText("135");
		click(money.getWindow().getDecorView(), "保存");
		assertTrue(money.isFinishing());
		// Without this hand-off Price_d on the edit screen would not change.
		shadowOf(site).receiveResult(money.getIntent(), shadowOf(money).getResultCode(), shadowOf(money).getResultIntent());
		assertEquals("135元", text(site, R.id.Price_d));

		save(site);
		until(() -> texts(dialogView()).contains("修改成功"));
		// The type is stored as the number 7, the day price as 135, and the untouched name stays
		// 1号.
		assertEquals("7", server.pitchField("201", "type"));
		assertEquals("135", server.pitchField("201", "Price_d"));
		assertEquals("1号", server.pitchField("201", "place_name"));

		// 确认 closes the screen; its result makes the site tab reload the list.
		click(dialogView(), "确认");
		assertTrue(site.isFinishing());
		// The edit screen's result makes the site tab reload, so 7人制 replaces 5人制 in the list.
		shadowOf(main).receiveResult(site.getIntent(), shadowOf(site).getResultCode(), shadowOf(site).getResultIntent());
		ListView list = (ListView) main.findViewById(R.id.site_list);
		until(() -> texts(list).contains("7人制") && !texts(list).contains("5人制"));
	}

	@Test
	public void nameOfAnotherPitchIsRefused() {
		UpDataSiteActivity site = editFirstPitch();
		// 0.75 rows settles on the next row, the name already used by pitch 2.
		pickInWheel(site, R.id.rel_name, 0.75f);
		assertEquals("2号场", text(site, R.id.name));
		save(site);
		until(() -> "已有相同名称".equals(toast()));
		assertEquals("1号", server.pitchField("201", "place_name"));
		assertFalse(site.isFinishing());
	}

	@Test
	public void emptyAndZeroPricesAreRefusedAndBackKeepsThePrice() {
		UpDataSiteActivity site = editFirstPitch();
		site.findViewById(R.id.rel_time_n).performClick();
		UpMoneyActivity money = next(UpMoneyActivity.class);
		EditText edit = (EditText) money.findViewById(R.id.editText_money);
		assertEquals("180", edit.getText().toString());
		// A lone space gets the empty-price toast, not the zero-price one.
		edit.setText(" ");
		click(money.getWindow().getDecorView(), "保存");
		assertEquals("价格不能为空", toast());
		edit.setText("0");
		click(money.getWindow().getDecorView(), "保存");
		assertEquals("价格不能为0", toast());
		assertFalse(money.isFinishing());

		// 返回 finishes without a new price, so Price_n stays 180元.
		click(money.getWindow().getDecorView(), "返回");
		assertTrue(money.isFinishing());
		shadowOf(site).receiveResult(money.getIntent(), shadowOf(money).getResultCode(), shadowOf(money).getResultIntent());
		assertEquals("180元", text(site, R.id.Price_n));
	}

	@Test
	public void decimalAndLargePricesAreTaken() {
		UpDataSiteActivity site = editFirstPitch();
		// A decimal price and an 11-digit price both come back exactly as typed, with 元 appended.
		for (String price : new String[] { "12.5", "99999999999" }) {
			site.findViewById(R.id.rel_time_n).performClick();
			UpMoneyActivity money = next(UpMoneyActivity.class);
			((EditText) money.findViewById(R.id.editText_money)).setText(price);
			click(money.getWindow().getDecorView(), "保存");
			assertTrue(money.isFinishing());
			shadowOf(site).receiveResult(money.getIntent(), shadowOf(money).getResultCode(), shadowOf(money).getResultIntent());
			assertEquals(price + "元", text(site, R.id.Price_n));
		}
	}
}
