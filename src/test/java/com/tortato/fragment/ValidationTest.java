/*
 * Robolectric tests of the code-entry tab that MainActivity opens on. Digits are typed by clicking
 * the on-screen keypad, and text_yz submits the code. The tests check the dialog shown for a code
 * that is too short, unknown or cannot be sent, the OrderActivity opened for a known code, and the
 * keypad's 16-digit limit and delete key.
 */
package com.tortato.fragment;

import android.os.Looper;
import android.widget.TextView;

import com.tortato.AppTestCase;
import com.tortato.activity.MainActivity;
import com.tortato.activity.OrderActivity;
import com.tortato.footballmerchants.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ValidationTest extends AppTestCase {

	/** The keypad's keys for 0 to 9: head_img is the 1. */
	private static final int[] KEYS = { R.id.imageView0, R.id.head_img, R.id.imageView2, R.id.imageView3,
			R.id.imageView4, R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9 };

	/** The validation tab, as MainActivity opens it. */
	private MainActivity main() {
		loggedIn();
		return start(MainActivity.class, null);
	}

	private static void type(MainActivity main, String digits) {
		for (char c : digits.toCharArray()) {
			// c - '0' turns a digit character into its KEYS index; for example, '7' gives 7. Only
			// characters 0 to 9 give an index inside the array.
			main.findViewById(KEYS[c - '0']).performClick();
		}
	}

	private static String code(MainActivity main) {
		return ((TextView) main.findViewById(R.id.code_num)).getText().toString();
	}

	private static void verify(MainActivity main, String digits) {
		type(main, digits);
		main.findViewById(R.id.text_yz).performClick();
		// Draining the main looper lets the click's posted work, such as a validation dialog, run
		// before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void untilDialogShows(String message) {
		// This waits for the newest dialog to be showing with the message among its texts; it is
		// used where the answer arrives from the server some time after the click.
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& texts(dialogView()).contains(message));
	}

	@Test
	public void tooShortCodeAsksForSixToSixteenDigits() {
		MainActivity main = main();
		verify(main, "12345");
		// Five digits are refused before any request is made, so the dialog is checked at once and
		// no activity may have been started.
		assertTrue(texts(dialogView()).contains("6位到16位有效数字"));
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void knownCodeOpensTheOrderScreen() {
		MainActivity main = main();
		verify(main, "1606000001");
		// peekNextStartedActivity leaves the intent in place, so next can still take it and build
		// the OrderActivity.
		until(() -> shadowOf(app).peekNextStartedActivity() != null);
		OrderActivity order = next(OrderActivity.class);
		assertTrue(texts(order.getWindow().getDecorView()).containsAll(Arrays.asList("张伟", "1606000001", "360元")));
	}

	@Test
	public void unknownCodeShowsOrderNotFound() {
		verify(main(), "9999999");
		untilDialogShows("订单不存在");
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void failedRequestShowsNetworkError() {
		MainActivity main = main();
		// With the server stopped, the request cannot get an answer, and the network-error dialog
		// must show.
		server.stop();
		verify(main, "1606000001");
		untilDialogShows("请求网络失败，请检查网络设置");
	}

	@Test
	public void keypadStopsAtSixteenDigitsAndDeletes() {
		MainActivity main = main();
		type(main, "1234567890123456");
		// A seventeenth key press is refused: the code stays at 16 digits and a dialog states the
		// limit, which must be closed before the delete key is tried.
		type(main, "7");
		assertEquals("1234567890123456", code(main));
		assertTrue(texts(dialogView()).contains("最多十六位有效数字"));
		click(dialogView(), "确认");
		// A click removes the last digit, a long click clears the whole code, and a click on an
		// empty code leaves it empty.
		main.findViewById(R.id.img_delete).performClick();
		assertEquals("123456789012345", code(main));
		main.findViewById(R.id.img_delete).performLongClick();
		assertEquals("", code(main));
		main.findViewById(R.id.img_delete).performClick();
		assertEquals("", code(main));
	}
}
