/*
 * Maps OptionConfig.LANG ordinals to fixed numbers, zh_CN to 1 and zh_TW to 2, with every other
 * language left at 0. The table is filled in a local array and only then stored in the final
 * field.
 */
package group.deny.app.reader;

import group.deny.reader.config.OptionConfig;

public abstract class LangSwitchMap {
    public static final int[] $SwitchMap$group$deny$reader$config$OptionConfig$LANG;

    static {
        int[] iArr = new int[OptionConfig.LANG.values().length];
        try {
            iArr[OptionConfig.LANG.zh_CN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[OptionConfig.LANG.zh_TW.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$group$deny$reader$config$OptionConfig$LANG = iArr;
    }
}
