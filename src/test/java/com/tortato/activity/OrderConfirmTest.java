package com.tortato.activity;

import android.view.View;

import com.tortato.AppTestCase;
import com.tortato.footballmerchants.R;
import com.tortato.util.LoginPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderConfirmTest extends AppTestCase {

	/** The order screen as the validation tab opens it for the code typed on its keypad. */
	private OrderActivity openOrder(String code) {
		loggedIn();
		MainActivity main = start(MainActivity.class, null);
		// Indexed by digit, so keys[1] is the view with ID head_img.
		int[] keys = { R.id.imageView0, R.id.head_img, R.id.imageView2, R.id.imageView3, R.id.imageView4,
				R.id.imageView5, R.id.imageView6, R.id.imageView7, R.id.imageView8, R.id.imageView9 };
		for (char c : code.toCharArray()) {
			// Only digits map to a key; any other character falls outside the array.
			main.findViewById(keys[c - '0']).performClick();
		}
		main.findViewById(R.id.text_yz).performClick();
		// The order screen starts only after the typed code has been checked, so wait for that
		// start.
		until(() -> shadowOf(app).peekNextStartedActivity() != null);
		return next(OrderActivity.class);
	}

	/** Taps 确认订单 and waits for the dialog with that message. */
	private static View confirm(OrderActivity order, String message) {
		click(order.getWindow().getDecorView(), "确认订单");
		// Matching the message skips a dialog still showing from an earlier step.
		until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
				&& texts(dialogView()).contains(message));
		return dialogView();
	}

	@Test
	public void confirmingMarksTheOrderUsedAndShowsTheServersMessage() {
		OrderActivity order = openOrder("1606000001");
		click(confirm(order, "验证成功，共2场"), "取消");
		assertEquals("3", server.orderStatus("1606000001"));
		assertFalse(order.isFinishing());
		// A second tap finds the order already used (status 3).
		click(confirm(order, "该订单已使用"), "确定");
		assertTrue(order.isFinishing());
	}

	@Test
	public void otherAnswersAndFailedRequestsShowFixedMessages() {
		OrderActivity order = openOrder("1606000002");
		// The server no longer knows the order for the saved merchant: it answers 0.
		LoginPrefs.writeValue(app, "id", "1002");
		click(confirm(order, "订单确认失败!"), "确认");
		// With the server down, the request fails and the screen stays open.
		server.stop();
		confirm(order, "请求网络失败，请检查网络设置");
		assertFalse(order.isFinishing());
	}
}
