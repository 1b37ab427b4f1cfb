/*
 * Computes MD5 digests as 32 lower-case hex characters from raw bytes; the text form encodes UTF-8
 * first and delegates.
 */
package com.norvarel.framework.core.security;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Utils {

    /**
     * Lower-case hex MD5 of the UTF-8 bytes of text.
     */
    public static String getMD5Code(String text) {
        return getMD5Code(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String getMD5Code(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0 to 255, so -1 prints as ff rather than
                // ffffffff.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Rethrows unchecked so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
