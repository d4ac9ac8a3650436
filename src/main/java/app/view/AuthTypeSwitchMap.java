/*
 * Builds a table indexed by AuthType ordinal that gives Google 1, Facebook 2 and every other type
 * 0. If one of those constants is missing at runtime, the NoSuchFieldError is swallowed and its
 * slot stays 0.
 */
package app.view;

import group.deny.snsauth.AuthType;

public abstract class AuthTypeSwitchMap {
    public static final int[] $SwitchMap$group$deny$snsauth$AuthType;

    static {
        int[] map = new int[AuthType.values().length];
        try {
            map[AuthType.AUTH_TYPE_GOOGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[AuthType.AUTH_TYPE_FACEBOOK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$group$deny$snsauth$AuthType = map;
    }
}
