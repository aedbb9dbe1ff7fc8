// Stand-in for the ads SDK's AdError: an error code and its message.
package com.google.android.gms.ads;

public class AdError {
    /**
     * Public fields here, where the SDK's AdError exposes getCode and getMessage.
     */
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
