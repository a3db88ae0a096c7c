/*
 * Exercises the password-change screen reached from two places: the login screen's 忘记密码 link and
 * the main screen's third tab. type fills the phone field only when a phone is given, because the
 * main-screen route fills it from the saved login. It then sets the old, new and confirmation
 * fields and taps 确认修改. Results are read from the server's stored password, the latest dialog,
 * toasts and saved LoginPrefs values. PHONE and PASSWORD are the account whose password the server
 * holds.
 */
package com.tortato.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.tortato.AppTestCase;
import com.tortato.footballmerchants.R;
import com.tortato.util.LoginPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PasswordChangeTest extends AppTestCase {

	/** The password screen as the login screen's "忘记密码" opens it. */
	private UpDataLoginPassActivity fromLogin(LoginActivity login) {
		click(login.getWindow().getDecorView(), "忘记密码");
		return next(UpDataLoginPassActivity.class);
	}

	private static void type(Activity screen, String phone, String old, String next, String confirm) {
		// A null phone leaves the field as the screen filled it.
		if (phone != null) {
			((EditText) screen.findViewById(R.id.upPass_phone_number)).setText(phone);
		}
		((EditText) screen.findViewById(R.id.upPass_old)).setText(old);
		((EditText) screen.findViewById(R.id.upPass_enter_code)).setText(next);
		((EditText) screen.findViewById(R.id.upPass_confirm_code)).setText(confirm);
		click(screen.getWindow().getDecorView(), "确认修改");
	}

	@Test
	public void differingOrEmptyNewPasswordsAskNothing() {
		UpDataLoginPassActivity screen = fromLogin(start(LoginActivity.class, null));
		type(screen, PHONE, PASSWORD, "111111", "222222");
		type(screen, PHONE, PASSWORD, "", "");
		// No dialog at all means neither bad input reached the confirm step.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals(PASSWORD, server.password(PHONE));
	}

	@Test
	public void confirmedChangeIsSavedAndReturnsToLogin() {
		// From the sum-count tab's row, with the saved phone filled in.
		loggedIn();
		MainActivity main = start(MainActivity.class, null);
		main.findViewById(R.id.rl_me).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.uplogin_pass).performClick();
		UpDataLoginPassActivity screen = next(UpDataLoginPassActivity.class);
		type(screen, null, PASSWORD, "654321", "654321");
		// The change is only sent after the confirm dialog's 确定.
		click(dialogView(), "确定");
		until(() -> "修改成功".equals(toast()));
		assertEquals("654321", server.password(PHONE));
		// Success also finishes the main screen that opened the password screen.
		assertTrue(main.isFinishing());
		// The saved password is cleared, so the login screen does not log in with the old one.
		assertEquals("", LoginPrefs.readValue(app, "psd"));
		assertEquals(PHONE, LoginPrefs.readValue(app, "tel"));
		next(LoginActivity.class);
	}

	@Test
	public void wrongOldPasswordAndUnknownPhoneShowTheirToasts() {
		UpDataLoginPassActivity screen = fromLogin(start(LoginActivity.class, null));
		// A wrong old password, then an unknown phone, each get their own toast, and the stored
		// password stays PASSWORD.
		type(screen, PHONE, "000000", "654321", "654321");
		click(dialogView(), "确定");
		until(() -> "原密码错误".equals(toast()));
		type(screen, "13900000000", PASSWORD, "654321", "654321");
		click(dialogView(), "确定");
		until(() -> "用户不存在".equals(toast()));
		assertEquals(PASSWORD, server.password(PHONE));
	}
}
