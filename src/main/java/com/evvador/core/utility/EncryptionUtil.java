/*
 * decrypt reverses encrypt exactly. Each call builds a fresh Cipher from the class's constant key,
 * IV and transformation, so calls share no mutable state.
 */
package com.evvador.core.utility;

import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encoding of the protected text fields in server data (the Encrypt* models) and in stored links.
 * Format: the UTF-8 bytes of the text, encrypted with AES-128 in CBC mode with PKCS#5 padding,
 * using KEY as the key and IV as the initialisation vector (both the ASCII bytes of the strings
 * below), then written as standard Base64 (RFC 4648 alphabet with '=' padding, no line breaks).
 * A server produces a field with: base64(AES/CBC/PKCS5Padding(key=KEY, iv=IV, utf8(text))).
 * A null or empty input is returned as it is.
 */
public class EncryptionUtil {
    private static final String KEY = "evvadorBobaData1";
    private static final String IV = "evvadorBobaIv016";
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    /**
     * The failures differ: text that is not Base64 becomes an IOException wrapping the decoder's
     * IllegalArgumentException, while a wrong key, altered data or bad padding comes out of
     * doFinal as a GeneralSecurityException.
     */
    public static String decrypt(String encoded) throws GeneralSecurityException, IOException {
        if (StringUtil.isEmpty(encoded))
            return encoded;
        byte[] data;
        try {
            data = Base64.decode(encoded, Base64.DEFAULT);
        } catch (IllegalArgumentException ex) {
            throw new IOException("Not Base64 text", ex);
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes("US-ASCII"), "AES"),
                new IvParameterSpec(IV.getBytes("US-ASCII")));
        // The plaintext bytes are read as UTF-8, matching encrypt's encoding, so non-ASCII text
        // round-trips.
        return new String(cipher.doFinal(data), "UTF-8");
    }

    /**
     * With a constant key and IV, the output is deterministic: equal inputs always give equal
     * Base64 strings.
     */
    public static String encrypt(String text) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidKeyException, InvalidAlgorithmParameterException, UnsupportedEncodingException,
            IllegalBlockSizeException, BadPaddingException {
        if (StringUtil.isEmpty(text))
            return text;
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes("US-ASCII"), "AES"),
                new IvParameterSpec(IV.getBytes("US-ASCII")));
        // Padding rounds up to 16-byte blocks: a 5-byte text becomes 16 bytes, which Base64
        // renders as 24 characters, and a 16-byte text becomes 32 bytes, or 44 characters.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
