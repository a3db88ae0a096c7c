package com.tortato;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;
import com.tortato.network.ApiClient;
import com.tortato.stub.MerchantServer;
import com.tortato.util.LoginPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh merchant server stand-in, reached through the JVM's proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	public static final String PHONE = "13800138000";
	public static final String PASSWORD = "123456";

	protected MerchantServer server;
	protected Application app;
	/**
	 * Made on demand by silentServer and answering, and closed in stopServer.
	 */
	private ServerSocket silent;
	private HttpServer fixed;

	@Before
	public void startServer() throws Exception {
		server = MerchantServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		app = RuntimeEnvironment.getApplication();
	}

	@After
	public void stopServer() throws Exception {
		// Requests still out are cancelled and let end here: the queue holds back a request while
		// one to the same address is out, and an answer to a screen of this test is not wanted.
		ApiClient.queue.cancelAll(request -> true);
		// The servers close before the wait below, so connections they still hold end and the
		// queue can empty.
		server.stop();
		if (silent != null) {
			silent.close();
		}
		if (fixed != null) {
			fixed.stop(0);
		}
		untilNoRequestIsOut();
	}

	/** Runs the main looper until the app has no request out: each was answered, failed or was cancelled. */
	protected static void untilNoRequestIsOut() throws ReflectiveOperationException {
		// Volley's private set of requests not yet finished, read by reflection. The name must
		// match the field in the Volley in use.
		Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
		current.setAccessible(true);
		Set<?> requests = (Set<?>) current.get(ApiClient.queue);
		until(() -> {
			// Volley's threads change the set, so it is read under its lock.
			synchronized (requests) {
				return requests.isEmpty();
			}
		});
	}

	/** Points the app at a server that takes each connection and never answers. */
	protected void silentServer() throws IOException {
		// Port 0 takes a free port. Nothing ever accepts, so connections sit in the backlog and
		// get no answer.
		silent = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(silent.getLocalPort()));
	}

	/** Points the app at a server that answers every request with the body. */
	protected void answering(String body) throws IOException {
		// Only one answering server is kept; a second call replaces it.
		if (fixed != null) {
			fixed.stop(0);
		}
		fixed = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		fixed.createContext("/", exchange -> {
			byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
			// For HttpServer, -1 means no body, whereas 0 would mean a chunked one.
			exchange.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		fixed.start();
		System.setProperty("http.proxyPort", String.valueOf(fixed.getAddress().getPort()));
	}

	/** Saves the merchant's log-in as LoginHandler does after a good log-in. */
	protected void loggedIn() {
		LoginPrefs.writeValue(app, "tel", PHONE);
		LoginPrefs.writeValue(app, "psd", PASSWORD);
		LoginPrefs.writeValue(app, "id", "1001");
		LoginPrefs.writeValue(app, "seller", "绿茵足球公园");
	}

	/** Runs the main looper, and so the answers the server sends, until the condition holds. */
	protected static void until(BooleanSupplier condition) {
		// Up to 400 rounds, each of 10 ms of looper time and 10 ms of real sleep, about 4 s.
		for (int i = 0; i < 400; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("condition not reached");
	}

	/** Runs the main looper for that much real time, as a Timer's ticks and System.currentTimeMillis() keep it. */
	protected static void runFor(Duration real) throws InterruptedException {
		// Real time is counted, not looper time, as Timer threads run on the real clock.
		long end = System.nanoTime() + real.toNanos();
		while (System.nanoTime() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
			Thread.sleep(10);
		}
	}

	protected static <T extends Activity> T start(Class<T> type, Intent intent) {
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** The activity that was last started, checked to be of the given type, and started. */
	protected <T extends Activity> T next(Class<T> type) {
		// The intent is taken off the list, so the next call sees the one after it.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	protected static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	protected static View withText(View root, String text) {
		List<View> found = new ArrayList<View>();
		find(root, text, found);
		if (found.isEmpty()) {
			// The failure lists the texts that are visible, to show what was there.
			fail("no view shows " + text + " in " + texts(root));
		}
		return found.get(0);
	}

	private static void find(View view, String text, List<View> found) {
		// isShown() also requires every parent to be visible. Of several matches, the first in
		// tree order is used.
		if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				find(((ViewGroup) view).getChildAt(i), text, found);
			}
		}
	}

	protected static void click(View root, String text) {
		withText(root, text).performClick();
		// Runs the work the click posted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static Dialog dialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", dialog);
		return dialog;
	}

	protected static View dialogView() {
		return dialog().getWindow().getDecorView();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}
}
