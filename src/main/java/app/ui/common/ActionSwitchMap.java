/*
 * Builds a table indexed by Action ordinal giving REFRESH, BACK, FORWARD and REPORT the case
 * numbers 1 to 4; other constants stay 0, as does any constant missing at run time.
 */
package app.ui.common;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$dmw$xsdq$app$ui$common$Action;

    static {
        int[] map = new int[Action.values().length];
        try {
            map[Action.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Action.BACK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Action.FORWARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Action.REPORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dmw$xsdq$app$ui$common$Action = map;
    }
}
