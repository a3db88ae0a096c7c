/*
 * Robolectric tests of the util codecs. DesCipher output is decrypted with DES/CBC/PKCS5Padding,
 * using MerchantServer's key as both key and IV. CommonUtil.decode must undo URL encoding, reading
 * + as a space and %2B as a plus. CommonUtil's date helpers and isEmpty are checked on fixed dates
 * around a year end.
 */
package com.tortato.util;

import com.tortato.stub.MerchantServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CodecTest {

	@Test
	public void desCipherIsReadWithTheStandInsKey() throws Exception {
		byte[] key = MerchantServer.DES_KEY.getBytes(StandardCharsets.UTF_8);
		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
				new IvParameterSpec(key));
		String sent = DesCipher.encrypt("13800138000-新密码123");
		// getMimeDecoder is used because it ignores line breaks in the Base64 text, which the
		// basic decoder rejects.
		byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(sent));
		assertEquals("13800138000-新密码123", new String(plain, StandardCharsets.UTF_8));
	}

	@Test
	public void decodeUndoesTheServersUrlEncoding() {
		assertEquals("{\"Seller\":\"绿茵 足球+\"}",
				CommonUtil.decode("%7B%22Seller%22%3A%22%E7%BB%BF%E8%8C%B5+%E8%B6%B3%E7%90%83%2B%22%7D"));
	}

	@Test
	public void datesOfTheStockStripAndOrderRows() throws Exception {
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		// 2026-12-31 is a Thursday; six days on is the next year's Wednesday.
		assertEquals("2027-01-06", day.format(CommonUtil.addDays(day.parse("2026-12-31"), 6)));
		assertEquals("周四", CommonUtil.getWeekDay(day.parse("2026-12-31")));
		assertEquals("周日", CommonUtil.getWeekDay(day.parse("2027-01-03")));
		// formatTime takes milliseconds; one hour after midnight still formats as the same day in
		// the default zone.
		assertEquals("2026-12-31", CommonUtil.formatTime(day.parse("2026-12-31").getTime() + 3600_000L));
		assertTrue(CommonUtil.isEmpty(null));
		assertTrue(CommonUtil.isEmpty(""));
		// isEmpty does not trim, so a single space counts as not empty.
		assertFalse(CommonUtil.isEmpty(" "));
	}
}
