/*
 * Robolectric tests of the stats tab of the logged-in main screen. Each test opens MainActivity
 * after a saved log-in, clicks the rl_me tab and drains the main looper. The first test checks the
 * month's takings and order count against a total worked out from the same data file the server
 * reads. The other two check the version text on the about screen and what a confirmed logout
 * leaves behind.
 */
package com.tortato.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortato.AppTestCase;
import com.tortato.activity.AboutMeActivity;
import com.tortato.activity.LoginActivity;
import com.tortato.activity.MainActivity;
import com.tortato.footballmerchants.R;
import com.tortato.util.LoginPrefs;

import org.junit.Test;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.YearMonth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SumCountTest extends AppTestCase {

	/** MainActivity as the splash opens it for a saved log-in, on its stats tab. */
	private MainActivity statsTab() {
		loggedIn();
		MainActivity main = start(MainActivity.class, null);
		main.findViewById(R.id.rl_me).performClick();
		// Draining the main looper runs the work the tab click posted, so the caller sees the
		// tab's views filled in.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	private static String text(MainActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	@Test
	public void statsTabShowsThisMonthsTakingsAndCount() throws Exception {
		// The data file's orders paid (1) or used (3) and placed ("placed" days from today) this month.
		JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
				Paths.get("stubs/server/merchant-data.json")), "UTF-8")).getAsJsonObject();
		// The loop works out the expected figures. An order counts when its Order_Status is 1 or 3
		// and today plus its placed offset falls in this month; for example, placed -40 on the
		// 10th lands in an earlier month and is skipped. Every OrderDetail Price of a counted
		// order is added to the total.
		BigDecimal total = BigDecimal.ZERO;
		int count = 0;
		for (JsonElement e : data.getAsJsonArray("orders")) {
			JsonObject o = e.getAsJsonObject();
			String status = o.get("Order_Status").getAsString();
			if ((status.equals("1") || status.equals("3"))
					&& YearMonth.from(LocalDate.now().plusDays(o.get("placed").getAsInt())).equals(YearMonth.now())) {
				for (JsonElement row : o.getAsJsonArray("OrderDetail")) {
					total = total.add(new BigDecimal(row.getAsJsonObject().get("Price").getAsString()));
				}
				count++;
			}
		}
		MainActivity main = statsTab();
		// stripTrailingZeros then toPlainString turns a total such as 360.00 into the text ￥360,
		// without zeros after the point.
		String money = "￥" + total.stripTrailingZeros().toPlainString();
		// The sum comes back from a request, so the test polls for it with until; the count is
		// checked only once the sum has appeared.
		until(() -> money.equals(text(main, R.id.sum_money)));
		assertEquals(String.valueOf(count), text(main, R.id.sum_changshu));
	}

	@Test
	public void aboutShowsTheVersionName() {
		MainActivity main = statsTab();
		main.findViewById(R.id.about_me).performClick();
		AboutMeActivity about = next(AboutMeActivity.class);
		assertTrue(texts(about.getWindow().getDecorView()).contains("版本1.0"));
	}

	@Test
	public void confirmedLogoutOpensLoginWithThePasswordCleared() {
		MainActivity main = statsTab();
		main.findViewById(R.id.logout).performClick();
		// The dialog's confirm button is found by its text, and the logout only goes ahead after
		// this click.
		click(dialogView(), "确定");
		next(LoginActivity.class);
		// After logout the saved psd value must be the empty string, and MainActivity must be
		// finishing.
		assertEquals("", LoginPrefs.readValue(app, "psd"));
		assertTrue(main.isFinishing());
	}
}
