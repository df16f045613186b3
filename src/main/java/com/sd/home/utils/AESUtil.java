package com.sd.home.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads the version check's answer: Base64 of AES/ECB/PKCS5Padding ciphertext under a fixed
 * 16-byte key (the server encrypts the same way).
 */
public class AESUtil {
    private static final byte[] KEY = "sdhome0123456789".getBytes(StandardCharsets.UTF_8);

    /**
     * The plain text, or null when the input is not a ciphertext of this key.
     */
    public static String decrypt(String base64) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return new String(cipher.doFinal(Base64.decode(base64, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
