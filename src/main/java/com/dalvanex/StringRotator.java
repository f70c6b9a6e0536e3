/*
 * Holds the key bytes that Hasher uses for its radix and rearranges strings by their edge
 * characters.
 */
package com.dalvanex;

public class StringRotator {

    public byte[] key = {98, 86, 118, 51, 98, 50, 53, 102, 49, 99, 50, 82, 114};

    public String rotate(String dataString) {
        // Joins the last ten characters to the first ten. For 25 characters the middle five are
        // dropped, and fewer than ten characters throws.
        return dataString.substring(dataString.length() - 10, dataString.length()) + dataString.substring(0, 10);
    }


}
