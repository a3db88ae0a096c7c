/*
 * Tests the stock grid on the management screen opened from the site tab's 场地管理 row. Cells are
 * found by walking the grid's views and keying each TextItem by its info. That key is a stock ID:
 * day(n), then the pitch Cid, then a two-digit hour, such as day(0) + "201" + "09".
 * assertGridAsServerHasIt checks each cell's text and clickability against the server's stock
 * status and pitch prices. Tests tap the date strip with real touches, toggle slots through
 * confirm dialogs, and break the network through the proxy port or canned answers.
 */
package com.tortato.activity;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tortato.AppTestCase;
import com.tortato.bean.TextItem;
import com.tortato.footballmerchants.R;
import com.tortato.util.LoginPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StockTest extends AppTestCase {

	/**
	 * Set by openManagement; cells, tapDate, change and managementDialog all read this screen.
	 */
	private ManagementActivity management;

	/** The site tab, loaded. */
	private MainActivity siteTab() {
		loggedIn();
		MainActivity main = start(MainActivity.class, null);
		main.findViewById(R.id.rl_want_know).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		until(() -> texts(main.findViewById(R.id.site_list)).contains("3号场"));
		return main;
	}

	/** The site tab's 场地管理 row. */
	private ManagementActivity openManagement(MainActivity main) {
		main.findViewById(R.id.guanli).performClick();
		return management = next(ManagementActivity.class);
	}

	private static String day(int plus) {
		// BASIC_ISO_DATE gives yyyyMMdd with no separators, the date part of a stock ID.
		return LocalDate.now().plusDays(plus).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	/** The grid's cells by stock ID. */
	private Map<String, TextItem> cells() {
		Map<String, TextItem> cells = new HashMap<String, TextItem>();
		collectCells(management.findViewById(R.id.mylinea), cells);
		return cells;
	}

	private static void collectCells(View v, Map<String, TextItem> cells) {
		if (v instanceof TextItem && ((TextItem) v).getInfo() != null) {
			cells.put(((TextItem) v).getInfo(), (TextItem) v);
		}
		// Recurses into every child group, so cells nested at any depth are found.
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			collectCells(((ViewGroup) v).getChildAt(i), cells);
		}
	}

	private String cellText(String id) {
		TextItem cell = cells().get(id);
		return cell == null ? null : cell.getText().toString();
	}

	/** Every slot of the open pitches that day shows the stand-in's status; no other cells. */
	private void assertGridAsServerHasIt(int plus) {
		LocalDate date = LocalDate.now().plusDays(plus);
		// Saturdays and Sundays read the pitch fields whose names end in 2.
		String suffix = date.getDayOfWeek() == DayOfWeek.SATURDAY || date.getDayOfWeek() == DayOfWeek.SUNDAY ? "2" : "";
		Map<String, TextItem> cells = cells();
		int slots = 0;
		for (String cid : new String[] { "201", "202", "203", "204" }) {
			for (int hour = 0; hour < 24; hour++) {
				String id = day(plus) + cid + String.format("%02d", hour);
				String status = server.stockStatus(id);
				// A slot with no server status must have no cell.
				if (status == null) {
					assertFalse(id, cells.containsKey(id));
					continue;
				}
				slots++;
				// Hours before 18 use the day price, hours from 18 on use the night price; for
				// example hour 20 on a Saturday reads Price_n2.
				String price = "￥" + server.pitchField(cid, (hour < 18 ? "Price_d" : "Price_n") + suffix);
				// Status 1 shows the price and 0 shows 已售; any other status, such as -2, shows
				// nothing.
				String shown = status.equals("1") ? price : status.equals("0") ? "已售" : "";
				assertEquals(id + " status " + status, shown, cells.get(id).getText().toString());
				// Only free slots (1) and off-sale slots (-2) can be tapped.
				assertEquals(id, status.equals("1") || status.equals("-2"), cells.get(id).hasOnClickListeners());
			}
		}
		// Equal counts prove the grid holds no cell beyond the slots the server has.
		assertEquals(slots, cells.size());
	}

	/** A finger tap on the date strip's child at index. */
	private void tapDate(int index) {
		View date = ((ViewGroup) management.findViewById(R.id.gallery1)).getChildAt(index);
		int[] at = new int[2];
		// Screen coordinates are used because the touch goes to the decor view, which routes it to
		// the view under that point.
		date.getLocationOnScreen(at);
		float x = at[0] + date.getWidth() / 2f;
		float y = at[1] + date.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		View window = management.getWindow().getDecorView();
		// A down and an up at one point, 50 ms apart, reach the strip's own touch handling as a
		// tap.
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private static void deadProxy() throws Exception {
		// Binding port 0 picks a free port; once the socket closes, nothing listens on that port,
		// and it becomes the proxy port.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
	}

	/** The last dialog the management screen showed (the site tab behind it may show its own). */
	private Dialog managementDialog() {
		Dialog found = null;
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			// A dialog's context wraps the activity it was made for; the loop keeps the last
			// dialog in the list whose base context is management.
			found = ((ContextWrapper) d.getContext()).getBaseContext() == management ? d : found;
		}
		return found;
	}

	/** Taps the cell and answers the dialog with the given message with 确定. */
	private void change(String id, int message) {
		cells().get(id).performClick();
		// The dialog's first text is the question asked, which depends on the cell's current
		// status.
		assertEquals(management.getString(message), texts(dialogView()).get(0));
		click(dialogView(), "确定");
	}

	@Test
	public void gridShowsTodayAndAnotherTappedDay() {
		openManagement(siteTab());
		until(() -> cellText(day(0) + "20108") != null);
		assertTrue(texts(management.findViewById(R.id.mylinea)).containsAll(Arrays.asList("1号\n5人场", "2号\n7人场", "3号\n11人场")));
		assertGridAsServerHasIt(0);

		tapDate(2);
		until(() -> cellText(day(2) + "20120") != null);
		assertTrue(((ViewGroup) management.findViewById(R.id.gallery1)).getChildAt(2).isSelected());
		assertGridAsServerHasIt(2);
	}

	@Test
	public void freeSlotIsTakenOffSaleAndPutBack() {
		openManagement(siteTab());
		String id = day(0) + "20109";
		until(() -> cellText(id) != null);
		String price = cellText(id);
		assertTrue(price.startsWith("￥"));

		change(id, R.string.change_to_sold_out);
		// An off-sale cell shows empty text.
		until(() -> "".equals(cellText(id)));
		assertEquals("-2", server.stockStatus(id));
		assertEquals("设置成功", texts(dialogView()).get(0));
		until(() -> !dialog().isShowing());

		change(id, R.string.change_to_booked);
		until(() -> price.equals(cellText(id)));
		assertEquals("1", server.stockStatus(id));
	}

	@Test
	public void failedChangesAreReported() throws Exception {
		openManagement(siteTab());
		String id = day(0) + "20110";
		until(() -> cellText(id) != null);
		// A stock the server does not know for this merchant.
		LoginPrefs.writeValue(app, "id", "9999");
		change(id, R.string.change_to_sold_out);
		until(() -> management.getString(R.string.change_failed).equals(toast()));

		deadProxy();
		change(id, R.string.change_to_sold_out);
		until(() -> texts(managementDialog().getWindow().getDecorView()).contains("请求网络失败，请检查网络设置"));
		// Neither failed attempt changed the stock.
		assertEquals("1", server.stockStatus(id));
	}

	@Test
	public void failedLoadsShowNoData() throws Exception {
		MainActivity main = siteTab();
		deadProxy();
		openManagement(main);
		View noData = management.findViewById(R.id.error_rel);
		until(() -> noData.isShown());
		Dialog error = managementDialog();
		assertEquals(management.getString(R.string.error), texts(error.getWindow().getDecorView()).get(0));
		click(error.getWindow().getDecorView(), "确认");
		assertFalse(error.isShowing());

		// Back on line, another day loads and hides the notice...
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		tapDate(1);
		until(() -> cellText(day(1) + "20112") != null);
		assertFalse(noData.isShown());
		// ...and a merchant with no pitches shows it again.
		LoginPrefs.writeValue(app, "id", "9999");
		tapDate(3);
		until(() -> noData.isShown());
		// So do an empty answer and one without data.
		for (String answer : new String[] { "", "{\"statusCode\":\"0\"}" }) {
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
			LoginPrefs.writeValue(app, "id", "1001");
			tapDate(1);
			until(() -> !noData.isShown());
			answering(answer);
			tapDate(4);
			until(() -> noData.isShown());
		}
	}

	@Test
	public void pitchesWithFewerOrNoHoursLeaveTheirCellsEmpty() {
		// 2号 closes at 20:00, 3号 (open from 9:00) at 21:00, and 4号 opens with no hours at all.
		for (String suffix : new String[] { "", "2" }) {
			server.setPitchField("202", "time_n" + suffix, "18:00-20:00");
			server.setPitchField("203", "time_n" + suffix, "18:00-21:00");
			server.setPitchField("204", "time_d" + suffix, "08:00-08:00");
			server.setPitchField("204", "time_n" + suffix, "18:00-18:00");
		}
		// Status 1 makes 204 one of the drawn pitches, yet its hours leave it no slots.
		server.setPitchField("204", "Status", "1");
		openManagement(siteTab());
		until(() -> cellText(day(0) + "20121") != null);
		assertGridAsServerHasIt(0);
	}
}
