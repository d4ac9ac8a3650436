/*
 * Plain data holder for a push registration: an integer type plus credential strings, filled by
 * one of three constructors depending on which credentials apply.
 */
package com.qiyukf.nimlib.mixpush.registration;

public final class Registration {

    public String certification;
    public String appId;
    public String appKey;
    public String appSecret;

    public int type;

    public Registration(int type, String appId, String appKey, String certification) {
        this.type = type;
        this.appId = appId;
        this.appKey = appKey;
        this.certification = certification;
    }

    /**
     * The only constructor that takes an app secret; it fixes the type at 10 instead of taking it
     * as an argument.
     */
    public Registration(String appId, String appKey, String appSecret, String certification) {
        this.type = 10;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.certification = certification;
    }

    public Registration(int type, String certification) {
        this.type = type;
        this.certification = certification;
    }

    @Override
    public final String toString() {
        // Prints every field except type, and certification is not quoted like the others.
        return "Registration{" +
                "certification=" + certification +
                ", appId='" + appId + '\'' +
                ", appKey='" + appKey + '\'' +
                ", appSecret='" + appSecret + '\'' +
                '}';
    }
}
