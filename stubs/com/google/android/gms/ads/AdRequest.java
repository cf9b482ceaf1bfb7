// Stand-in for the Google Mobile Ads SDK AdRequest (not served here); it carries no targeting.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
