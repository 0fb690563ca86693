/*
 * encrypt and decrypt are inverses under the one static key: encrypt turns text into lower-case
 * hex ciphertext, and decrypt reads that hex back into bytes and deciphers them. hex is also used
 * by MD5.
 */
package com.brarivio.http;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request "data" cipher shared with the server: AES (ECB, PKCS5 padding) of the UTF-8 JSON,
 * written as hex.
 */
public class Encryption {

    /**
     * Built from the string's bytes in the platform default charset; both directions only work if
     * this matches the server's key.
     */
    private static final SecretKeySpec KEY = new SecretKeySpec("brarivio-app-key".getBytes(), "AES");

    public static String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY);
        // PKCS5 padding rounds up to whole 16-byte blocks, so 20 bytes of text give 32 bytes,
        // which is 64 hex characters.
        return hex(cipher.doFinal(text.getBytes("UTF-8")));
    }

    public static String decrypt(String hex) throws Exception {
        // Takes two hex digits per byte. An odd trailing digit is dropped, and a non-hex pair
        // throws NumberFormatException; for example, "0aff" gives 0x0a and (byte) 0xff = -1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, KEY);
        return new String(cipher.doFinal(bytes), "UTF-8");
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking maps the signed byte to 0..255 before formatting, so byte -1 prints as ff
            // and 0x0a prints as 0a.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
