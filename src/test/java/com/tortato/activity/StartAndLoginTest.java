/*
 * Covers the splash screen's choice between the login screen and the main screen, and the answers
 * of the login form. splashOpens waits for the splash to finish and reads the class of the next
 * started activity. That class depends on whether loggedIn saved a login first. typeLogin starts a
 * fresh login screen, fills both fields and taps log in. The tests then read toasts, the saved
 * merchant values or the next activity.
 */
package com.tortato.activity;

import android.widget.EditText;

import com.tortato.AppTestCase;
import com.tortato.footballmerchants.R;
import com.tortato.util.LoginPrefs;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartAndLoginTest extends AppTestCase {

	private void splashOpens(Class<?> expected) {
		WelComActivity splash = start(WelComActivity.class, null);
		// The splash thread opens the next screen, then finishes the splash.
		until(splash::isFinishing);
		// Compares class names, because the started intent names its component by string.
		assertEquals(expected.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void splashOpensLoginWithNothingSaved() {
		splashOpens(LoginActivity.class);
	}

	@Test
	public void splashOpensMainWithSavedLogin() {
		loggedIn();
		splashOpens(MainActivity.class);
	}

	private LoginActivity typeLogin(String name, String password) {
		LoginActivity login = start(LoginActivity.class, null);
		((EditText) login.findViewById(R.id.name)).setText(name);
		((EditText) login.findViewById(R.id.password)).setText(password);
		login.findViewById(R.id.log_in).performClick();
		return login;
	}

	@Test
	public void emptyNameOrPasswordIsRefused() {
		typeLogin("", PASSWORD);
		assertEquals("用户名不能为空", toast());
		typeLogin(PHONE, "");
		assertEquals("密码不能为空", toast());
		// Neither refused attempt starts another screen.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void goodLoginOpensMainAndSavesTheMerchant() {
		LoginActivity login = typeLogin(PHONE, PASSWORD);
		until(login::isFinishing);
		next(MainActivity.class);
		// A good login saves the merchant id and the seller name for later screens.
		assertEquals("1001", LoginPrefs.readValue(app, "id"));
		assertEquals("绿茵足球公园", LoginPrefs.readValue(app, "seller"));
	}

	@Test
	public void wrongPasswordAndUnknownPhoneShowTheirToasts() {
		typeLogin(PHONE, "654321");
		until(() -> "账户或密码错误".equals(toast()));
		typeLogin("13900000000", PASSWORD);
		until(() -> "用户不存在".equals(toast()));
	}

	@Test
	public void aSecondLoginWithNoAnswerTimesOut() throws Exception {
		LoginActivity login = typeLogin(PHONE, "654321");
		until(() -> "账户或密码错误".equals(toast()));
		// The first attempt got an answer. After silentServer the second gets none, and runFor
		// lets ten seconds pass so the request can time out and the net_low toast can appear.
		silentServer();
		login.findViewById(R.id.log_in).performClick();
		runFor(Duration.ofSeconds(10));
		until(() -> login.getString(R.string.net_low).equals(toast()));
	}
}
