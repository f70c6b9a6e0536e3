/*
 * Supplies the seed and package name that LicenseVerifier joins before hashing.
 */
package com.dalvanex;

import android.content.Context;
import android.util.Base64;

public class AppInfo2 {

    public String getSeedBase64() {
        // NO_WRAP omits line breaks, so no newline enters the joined string.
        return Base64.encodeToString(new StringRotator().key, Base64.NO_WRAP);
    }

    public String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }
}
