/*
 * Hashes a string with MD5 and reuses Encryption.hex for the output.
 */
package com.brarivio.http;

import java.security.MessageDigest;

public class MD5 {

    /**
     * MD5 of the UTF-8 bytes, as 32 lower-case hex digits
     */
    public static String getMD5Str(String str) {
        try {
            return Encryption.hex(MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8")));
        } catch (Exception e) {
            // MD5 and UTF-8 are required on every Java platform; this only turns the checked
            // exceptions into an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
