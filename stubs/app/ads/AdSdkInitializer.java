/*
 * Stand-in for the ad SDK's start-up, which is not rebuilt here: initialize only logs that the
 * SDK would start with the given identifiers; no ads are shown.
 */
package app.ads;

import android.content.Context;
import android.util.Log;

public final class AdSdkInitializer {
    public static final AdSdkInitializer INSTANCE = new AdSdkInitializer();

    private AdSdkInitializer() {}

    public final void initialize(Context context, String appId, String appName, String codeId) {
        Log.i("AdSdkInitializer", "ad SDK stand-in: " + appName + " " + appId + " " + codeId);
    }
}
