/*
 * Hex-encodes the 16-byte digest two characters per byte, so the result always has 32 characters.
 */
package cn.melnotec.util;

import java.security.MessageDigest;

/**
 * MD5 of a string's UTF-8 bytes as upper-case hex.
 */
public class MD5Hash {

	public String getMD5ofStr(String str) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff turns a negative byte such as -1 into 255, printed FF instead
				// of a sign-extended value.
				hex.append(String.format("%02X", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			// Missing MD5 or UTF-8 support surfaces as an unchecked exception.
			throw new IllegalStateException(e);
		}
	}
}
