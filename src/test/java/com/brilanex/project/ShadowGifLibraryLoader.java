package com.brilanex.project;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric host: android-gif-drawable's native GIF decoder is an Android library that the JVM cannot
 * load, so loading it is skipped and the decoder's native calls do nothing (see ShadowGifInfoHandle).
 */
@Implements(className = "pl.droidsonroids.gif.LibraryLoader", isInAndroidSdk = false)
public class ShadowGifLibraryLoader {
    /**
     * Does nothing, so no attempt is made to load a native library on the JVM.
     */
    @Implementation
    protected static void loadLibrary() {
    }

    /** The native decoder's stand-in: a GIF of one blank 1x1 frame. */
    @Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
    public static class ShadowGifInfoHandle {
        /**
         * A non-zero size, so a bitmap for the frame can still be created.
         */
        @Implementation
        protected static int getWidth(long gifInfoPtr) {
            return 1;
        }

        @Implementation
        protected static int getHeight(long gifInfoPtr) {
            return 1;
        }

        @Implementation
        protected static int getNumberOfFrames(long gifInfoPtr) {
            // One frame, matching the 1x1 size above.
            return 1;
        }
    }
}
