package com.pelbelia.common.utils.code;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Base64 for the payment and share codes: bytes to Base64 text, and Base64 bytes back to text.
 */
public class Base64Coded {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** The decoded text (UTF-8); throws IllegalArgumentException when the input is not Base64. */
    public static String decode(byte[] data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
