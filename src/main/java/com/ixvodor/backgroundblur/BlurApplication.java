/*
 * Hands Picasso the application context at start. On a device the library's PicassoProvider,
 * declared in the manifest, does that; a host that creates no manifest providers, such as
 * Robolectric, would otherwise leave Picasso.get() without a context.
 */
package com.ixvodor.backgroundblur;

import android.app.Application;

import com.squareup.picasso.Picasso;

public class BlurApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());
    }
}
