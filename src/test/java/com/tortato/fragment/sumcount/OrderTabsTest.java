/*
 * Robolectric tests of BillOrderAcvivity, reached from a row of the stats tab. Its three tabs, in
 * TABS order, each show a pager fragment whose list loads pages of orders from the server. Helpers
 * click a tab, drain the main looper and find the list of the fragment at the pager's current
 * index. The tests check the newest and oldest order of each tab through the info extra of the
 * started activity, loading further pages on scroll, the detail screen of a used order, empty and
 * failed answers, and how a slow answer is handled.
 */
package com.tortato.fragment.sumcount;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tortato.AppTestCase;
import com.tortato.activity.BillOrderAcvivity;
import com.tortato.activity.MainActivity;
import com.tortato.activity.OrderInfoActivity;
import com.tortato.footballmerchants.R;
import com.tortato.util.LoginPrefs;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTabsTest extends AppTestCase {

	/**
	 * These are the tab headers in pager order: clicking TABS[i] is expected to make page i
	 * current.
	 */
	private static final int[] TABS = { R.id.id_tab_lin_ues, R.id.id_tab_lin_success, R.id.id_tab_lin_stop };

	/** The order tabs as a stats tab row (已付款, 已完成, 已停用) opens them. */
	private BillOrderAcvivity ordersFromStatsTab(int row) {
		MainActivity main = start(MainActivity.class, null);
		main.findViewById(R.id.rl_me).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(row).performClick();
		return next(BillOrderAcvivity.class);
	}

	/** The list of the fragment the pager shows, checked to be the one at index. */
	private static ListView shown(BillOrderAcvivity bills, int index) {
		ViewPager pager = bills.findViewById(R.id.bill_detail_page_vp);
		assertEquals(index, pager.getCurrentItem());
		// The helper first asserts that the pager shows index, then reads the list from the view
		// of the fragment that getItem gives for that index.
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.fragment_bill_all_list);
	}

	private static ListView tab(BillOrderAcvivity bills, int index) {
		bills.findViewById(TABS[index]).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shown(bills, index);
	}

	private static int rows(ListView list) {
		// Only order rows are counted: getCount includes header and footer views, such as the
		// footer that says more can be loaded, so those are subtracted.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static void scrollTo(ListView list, int position) {
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the row at the list position (1 = first order, below the header). */
	private static void tapRow(ListView list, int position) {
		scrollTo(list, position);
		// getChildAt takes an index among the visible children, so the first visible position is
		// subtracted after the row has been scrolled into view.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
	}

	private String openedOrder() {
		return shadowOf(app).getNextStartedActivity().getStringExtra("info");
	}

	@Test
	public void eachTabListsItsOrdersNewestFirstAndPagesToTheEnd() {
		loggedIn();
		BillOrderAcvivity bills = ordersFromStatsTab(R.id.wait_ues);
		// Newest and oldest order of status 1, 3 and -1 by the data file's placed day and time.
		String[][] firstAndLast = { { "1606000004", "1606000012" }, { "1606000014", "1606000026" },
				{ "1606000030", "1606000039" } };
		for (int i = 0; i < TABS.length; i++) {
			ListView list = tab(bills, i);
			// The first page holds 10 rows; position 1 is the newest order, just below the header.
			until(() -> rows(list) == 10);
			tapRow(list, 1);
			assertEquals(firstAndLast[i][0], openedOrder());
			// Scrolling to the last position brings the footer into view. The idle scroll state is
			// then sent by hand to the list, cast as its own OnScrollListener, which loads the
			// next page. Reaching 13 rows means the second page held the remaining 3.
			scrollTo(list, list.getCount() - 1);
			assertTrue(texts(list).contains("加载更多"));
			((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
			until(() -> rows(list) == 13);
			// Position 13 is the oldest order, and the footer must then say that everything has
			// been loaded.
			tapRow(list, 13);
			assertEquals(firstAndLast[i][1], openedOrder());
			assertTrue(texts(list).contains("已加载全部"));
		}
	}

	@Test
	public void usedOrderRowOpensItsDetailWithItsHoursAndComment() {
		loggedIn();
		BillOrderAcvivity bills = ordersFromStatsTab(R.id.wait_comments);
		ListView list = shown(bills, 1);
		until(() -> rows(list) == 10);
		tapRow(list, 1);
		OrderInfoActivity info = next(OrderInfoActivity.class);
		until(() -> texts(info.getWindow().getDecorView()).contains("1606000014"));
		shadowOf(Looper.getMainLooper()).idle();
		List<String> screen = texts(info.getWindow().getDecorView());
		for (String text : new String[] { "朱军", "360元", "1号场", "19:00-20:00", "20:00-21:00",
				"场地很平整，灯光也够亮，晚上踢球很舒服。" }) {
			assertTrue(text + " in " + screen, screen.contains(text));
		}
	}

	@Test
	public void noOrdersLeaveEachTabEmptyAndAFailedRequestShowsTheErrorDialog() {
		loggedIn();
		// The saved id is switched to 1002, for which the test expects no orders, so each tab
		// should get an empty answer.
		LoginPrefs.writeValue(app, "id", "1002");
		BillOrderAcvivity none = ordersFromStatsTab(R.id.wait_ues);
		for (int i = 0; i < TABS.length; i++) {
			ListView list = tab(none, i);
			// The tab's loading dialog closes on the answer; no adapter is set, so no rows and no footer show.
			until(() -> !dialog().isShowing());
			assertTrue(texts(list).isEmpty());
		}
		// Proxy port 1 is what the test relies on to make the following requests fail. Each tab
		// must then show the network-error dialog, which is dismissed before the next tab is
		// tried.
		System.setProperty("http.proxyPort", "1");
		BillOrderAcvivity failed = ordersFromStatsTab(R.id.wait_ues);
		for (int i = 0; i < TABS.length; i++) {
			tab(failed, i);
			until(() -> texts(dialogView()).contains("请求网络失败，请检查网络设置"));
			dialog().dismiss();
		}
	}

	@Test
	public void aSlowAnswerKeepsTheLoadingDialogAndWarnsAfterTenSeconds() throws Exception {
		loggedIn();
		// silentServer is expected to leave the request unanswered. At 2 seconds the loading
		// dialog is still up; by 11 seconds, past ten, a toast has warned about the slow network
		// and the dialog is gone.
		silentServer();
		ordersFromStatsTab(R.id.wait_ues);
		runFor(Duration.ofSeconds(2));
		assertTrue(dialog().isShowing());
		runFor(Duration.ofSeconds(9));
		assertEquals("当前网速过慢！", toast());
		assertFalse(dialog().isShowing());
	}
}
