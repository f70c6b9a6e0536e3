/*
 * Checks a license key by joining the Base64 seed with the package name, hashing that repeatedly,
 * passing it through encoder.rotate and comparing the result with the key. The comparison goes
 * through config.check, and the result is stored in verified; any exception yields false.
 */
package com.dalvanex;

import android.content.Context;

public class LicenseVerifier {

    public String derivedKey;
    public String encodedSeed;
    public boolean verified;

    public final ServiceGuard config = new ServiceGuard();
    public final StringRotator encoder = new StringRotator();

    public boolean verify(Context ctx, String licenseKey) {
        try {
            AppInfo2 info = new AppInfo2();
            encodedSeed = info.getSeedBase64();
            derivedKey = encodedSeed + info.getPackageName(ctx);

            Hasher hasher = new Hasher();
            // The count comes from two arrays; if it is zero or negative, the loop runs no
            // hashing.
            int iterations = config.algorithm[1] - encoder.key[5];

            for (int i = 0; i < iterations; i++) {
                derivedKey = hasher.hash(derivedKey);
            }

            String encoded = encoder.rotate(derivedKey);
            verified = config.check(encoded.equals(licenseKey));
            return verified;
        } catch (Exception e) {
            e.printStackTrace();
            verified = false;
            return false;
        }
    }
}
