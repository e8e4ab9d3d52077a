package com.plugin.facade.util;

/**
 * Base64 as the rank server reads and writes names.
 */
public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String text) throws Base64DecoderException {
		try {
			// Surrounding whitespace is trimmed. The standard alphabet is used, and line breaks
			// inside the text are rejected.
			return java.util.Base64.getDecoder().decode(text.trim());
		} catch (IllegalArgumentException e) {
			// An invalid input becomes this checked exception.
			throw new Base64DecoderException(e.getMessage());
		}
	}
}
