/*
 * Hashes a string with the shared digest from DigestProvider and returns the result as a positive
 * number written in a radix taken from StringRotator's key bytes.
 */
package com.dalvanex;

import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;

public class Hasher {

    public String hash(String dataString) throws NoSuchAlgorithmException {

        String hashText;

        // The string is encoded with the platform default charset, so the same text could hash
        // differently on platforms with different defaults.
        DigestProvider.getDigest().update(dataString.getBytes());
        StringRotator stringRotator = new StringRotator();
        // The signum of 1 makes the digest a non-negative number, so leading zero bytes vanish
        // from the text form.
        BigInteger number = new BigInteger(1, (DigestProvider.getDigest().digest()));
        // The radix is the difference of two bytes in StringRotator's key.
        hashText = number.toString(stringRotator.key[2] - stringRotator.key[11]);

        // Resets the shared digest so the next caller starts from a clean state.
        DigestProvider.getDigest().reset();

        return hashText;
    }

}
