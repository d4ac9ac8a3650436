/*
 * Lookup table for switching on AuthType: the ordinals of Google, Facebook and LINE map to 1, 2
 * and 3. Each store sits in its own try, so a missing constant leaves its slot at 0 instead of
 * failing class loading.
 */
package app.ui.authorization;

import group.deny.snsauth.AuthType;

public abstract class AuthTypeOrdinals {
    public static final int[] $SwitchMap$group$deny$snsauth$AuthType;

    static {
        int[] iArr = new int[AuthType.values().length];
        try {
            iArr[AuthType.AUTH_TYPE_GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthType.AUTH_TYPE_FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[AuthType.AUTH_TYPE_LINE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$group$deny$snsauth$AuthType = iArr;
    }
}
