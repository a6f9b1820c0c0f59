/*
 * Hashes text with MD5 and returns the 16-byte digest as lower-case hexadecimal text.
 */
package com.calvenix.common_library.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * The 32 lower-case hex digits of the text's MD5.
     */
    public static String MD5(String text) {
        try {
            // Encoding as UTF-8 makes the hash the same on every device, whatever its default
            // charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0..255 and %02x pads with a zero, so
                // each byte gives exactly two digits.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
