package skin.support.content.res;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the skin-support library (skin.support), which no registry serves. Only the call the
 * app makes is kept: getColor returns the colour of the app's own resources, i.e. the default skin.
 */
public class SkinCompatResources {

    public static int getColor(Context context, int resId) {
        // Unlike skin-support, a loaded skin never changes the colour returned here.
        return ContextCompat.getColor(context, resId);
    }
}
