/*
 * Adds nothing to PrefsStore and inherits its behaviour unchanged.
 */
package com.dalvanex;

public class LegacyLicenseVerifier extends PrefsStore {
}
