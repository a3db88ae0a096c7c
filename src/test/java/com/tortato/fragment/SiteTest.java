/*
 * Tests the site tab's seller card and pitch list, and how its loading dialog and errors behave.
 * siteTab taps the second tab, idles the looper and returns the tab's content view; texts reads
 * the shown strings from that view. Tests vary the saved merchant id, the proxy port and the
 * server's silence to reach four cases: success, rejected answers, an unreachable server and slow
 * answers. One test counts finished requests with a listener on ApiClient's static Volley queue.
 * It removes the listener in finally so later tests do not count into it.
 */
package com.tortato.fragment;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.tortato.AppTestCase;
import com.tortato.activity.MainActivity;
import com.tortato.footballmerchants.R;
import com.tortato.network.ApiClient;
import com.tortato.util.LoginPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SiteTest extends AppTestCase {

	private static View siteTab(MainActivity main) {
		main.findViewById(R.id.rl_want_know).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main.findViewById(R.id.content_layout);
	}

	@Test
	public void siteTabShowsSellerCardAndOpenPitchesOnly() {
		loggedIn();
		View tab = siteTab(start(MainActivity.class, null));
		// Waits for both the card's score and a list row, since the card and the list come from
		// separate requests.
		until(() -> texts(tab).contains("4.0") && ((ListView) tab.findViewById(R.id.site_list)).getChildCount() > 0);
		assertEquals(Arrays.asList("绿茵足球公园", "4.0", "南山区科技园北区高新北六道18号",
				"三片人造草皮球场，五人制、七人制、十一人制齐全，夜间灯光照明，设有更衣室和淋浴。", "场地管理",
				"1号场", "5人制", "2号场", "7人制", "3号场", "11人制"), texts(tab));
		// The card is kept for the next time the tab opens.
		assertEquals("4", LoginPrefs.readValue(app, "score"));
		assertEquals("绿茵足球公园", LoginPrefs.readValue(app, "name"));
	}

	@Test
	public void answersOtherThanSuccessLeaveCardAndListEmpty() {
		loggedIn();
		LoginPrefs.writeValue(app, "id", "9999");
		// The tab asks for the list twice (network check and start) and for the card once.
		AtomicInteger finished = new AtomicInteger();
		RequestQueue.RequestFinishedListener<Object> counter = request -> finished.incrementAndGet();
		ApiClient.queue.addRequestFinishedListener(counter);
		try {
			View tab = siteTab(start(MainActivity.class, null));
			// Three finished requests mean every answer is in, so the blank card can be checked.
			until(() -> finished.get() == 3);
			shadowOf(Looper.getMainLooper()).idle();
			// Four blank card fields and the fixed 场地管理 row, and no pitch names.
			assertEquals(Arrays.asList("", "", "", "", "场地管理"), texts(tab));
			assertEquals(0, ((ListView) tab.findViewById(R.id.site_list)).getChildCount());
		} finally {
			ApiClient.queue.removeRequestFinishedListener(counter);
		}
	}

	@Test
	public void unreachableServerShowsTheNetworkDialog() throws Exception {
		loggedIn();
		try (ServerSocket closed = new ServerSocket(0)) {
			// Binding port 0 picks a free port; once the socket closes, nothing listens there when
			// requests use it as the proxy port.
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		siteTab(start(MainActivity.class, null));
		until(() -> texts(dialogView()).contains("请求网络失败，请检查网络设置"));
		click(dialogView(), "确认");
		assertFalse(dialog().isShowing());
	}

	@Test
	public void aLaterMainScreenShowsItsOwnLoadingDialog() throws Exception {
		loggedIn();
		ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
		siteTab(first.get());
		// Its answers come in before it goes.
		untilNoRequestIsOut();
		shadowOf(Looper.getMainLooper()).idle();
		// The first screen is destroyed before the second starts, so the dialog must be built for
		// the new activity.
		first.pause().stop().destroy();
		silentServer();
		MainActivity second = start(MainActivity.class, null);
		siteTab(second);
		Dialog loading = dialog();
		// The loading dialog's context wraps the second screen, not the destroyed first one.
		assertSame(second, ((ContextWrapper) loading.getContext()).getBaseContext());
		assertTrue(loading.isShowing());
	}

	@Test
	public void loadingClosedWithBackGivesNoSlowNetworkToastOnceAnswered() throws Exception {
		loggedIn();
		silentServer();
		View tab = siteTab(start(MainActivity.class, null));
		// Back closes the loading dialog while the request is still unanswered.
		dialog().onBackPressed();
		// The 8 s timeout's retry reaches the server.
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		// Eleven seconds pass the 8 s mark and leave time for the retried request's answer.
		runFor(Duration.ofSeconds(11));
		assertTrue(texts(tab).contains("3号场"));
		// Once the retry has succeeded, the slow-network toast must not appear.
		assertNotEquals("网络堵塞，请更改网络设置", toast());
	}
}
