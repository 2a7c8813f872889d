// Stand-in for the ad service's request (ads are not rebuilt here): built and handed to AdView,
// which loads nothing.
package com.google.android.gms.ads;

/**
 * Unlike the ads library, test device ids are ignored.
 */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
