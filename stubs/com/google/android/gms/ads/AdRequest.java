// Stand-in for the ads library's AdRequest, which no registry serves; ads are not rebuilt here.
package com.google.android.gms.ads;

public class AdRequest {

    /**
     * No setters here, unlike the library's builder.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
