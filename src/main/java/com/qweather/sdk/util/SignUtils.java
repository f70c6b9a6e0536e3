/*
 * Builds a request signature by sorting the signable parameters, joining them, appending the key
 * and returning the MD5 of the result as hex.
 */
package com.qweather.sdk.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request signature: the parameters other than sign and key, with a value, sorted by name and
 * joined as name=value&name=value, followed by the key; the lowercase hex MD5 of that text.
 */
public class SignUtils {

    public static String sign(Map<String, String> params, String key) {
        TreeMap<String, String> sorted = new TreeMap<>();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // The signature itself and the key never take part in the signed text.
            if ("sign".equals(e.getKey()) || "key".equals(e.getKey())) {
                continue;
            }
            // Null and empty values are skipped, so {a=1, b="", c=2} signs the same as {a=1, c=2}.
            if (e.getValue() == null || e.getValue().isEmpty()) {
                continue;
            }
            sorted.put(e.getKey(), e.getValue());
        }
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        // The key follows the last pair with no separator: {b=2, a=1} with key K hashes
        // "a=1&b=2K"; with no signable parameters only the key is hashed.
        sb.append(key);
        return md5(sb.toString());
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so the 16-byte digest gives 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform is required to support MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
