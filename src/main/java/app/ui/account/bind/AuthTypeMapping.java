package app.ui.account.bind;

import group.deny.snsauth.AuthType;

public abstract class AuthTypeMapping {
    public static final int[] $SwitchMap$group$deny$snsauth$AuthType;

    static {
        // Maps AuthType ordinals to cases 1–3; other types stay 0, and missing constants are
        // skipped rather than fatal.
        int[] mapping = new int[AuthType.values().length];
        try {
            mapping[AuthType.AUTH_TYPE_GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthType.AUTH_TYPE_FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[AuthType.AUTH_TYPE_LINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$group$deny$snsauth$AuthType = mapping;
    }
}
