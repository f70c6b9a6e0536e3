/*
 * Lazily builds one MessageDigest and shares it across every caller, taking the algorithm name
 * from the bytes held by ServiceGuard.
 */
package com.dalvanex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestProvider {

    public static MessageDigest digest;

    public static MessageDigest getDigest() throws NoSuchAlgorithmException {
        // Created on first use only; later calls return the same instance, and that instance keeps
        // its state between callers.
        if(digest == null){
            byte[] algorithmBytes = new ServiceGuard().algorithm;
            digest = MessageDigest.getInstance(new String(algorithmBytes));

        }
        return digest;
    }

}
