package j2.d.a.m.k.e;

import image.CoverImageOptions;

/**
 * The drawable cross-fade transition under its older shrunk name.
 */
public final class c {
    private c() {
    }

    /** A cross-fading transition, see {@link CoverImageOptions#withCrossFade()}. */
    public static CoverImageOptions d() {
        return CoverImageOptions.withCrossFade();
    }
}
