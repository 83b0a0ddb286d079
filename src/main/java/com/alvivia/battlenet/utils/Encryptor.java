package com.alvivia.battlenet.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * One-way hash of a password before it is sent: MD5 of its UTF-8 bytes as lowercase hex.
 */
public class Encryptor {

	/**
	 * MD5 and UTF-8 must exist on every Java platform, so both catches below turn exceptions that
	 * should never occur into unchecked ones.
	 */
	public static String encrypt(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// b & 0xff gives 0 to 255, so each byte is exactly two digits: 0x0f gives "0f" and
				// -1 gives "ff". Sixteen bytes make 32 characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
