// Stand-in for the ad SDK (not served on any registry here): only what GameplayActivity calls.
package com.google.android.gms.ads;

/** A request for an ad; the stand-in needs nothing from it. */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
