/*
 * Encrypts a string with DES in CBC mode with PKCS5 padding and returns the ciphertext as Base64
 * text. Each call builds a new Cipher and key, so calls share no state.
 */
package com.tortato.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES加密
 * 
 */
public class DesCipher {

	public static String encrypt(String message)
			throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, InvalidKeySpecException,
			BadPaddingException, IllegalBlockSizeException,
			NoSuchPaddingException {
		// Throws NoSuchAlgorithmException or NoSuchPaddingException if the platform provider lacks
		// this transformation.
		Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
		String keyString = "tortato8";
		// DESKeySpec reads only the first 8 bytes and throws InvalidKeyException if fewer are
		// given.
		DESKeySpec keySpec = new DESKeySpec(keyString.getBytes("UTF-8"));
		SecretKeyFactory keyfactory = SecretKeyFactory.getInstance("DES");
		SecretKey key = keyfactory.generateSecret(keySpec);
		IvParameterSpec iv = new IvParameterSpec(keyString.getBytes("UTF-8"));
		c.init(Cipher.ENCRYPT_MODE, key, iv);
		// With PKCS5 padding the output is always a whole number of 8-byte blocks, so a 5-byte
		// message gives 8 bytes and an 8-byte message gives 16.
		byte[] ciphertext = c.doFinal(message.getBytes("UTF-8"));
		return encodeBase64(ciphertext);
	}

	public static String encodeBase64(byte[] byteArray) {
		// Base64.DEFAULT breaks the output into lines and ends it with a newline, so callers may
		// need to trim it.
		return Base64.encodeToString(byteArray, Base64.DEFAULT);
	}
}
