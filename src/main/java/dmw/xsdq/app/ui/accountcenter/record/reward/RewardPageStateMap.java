/*
 * Builds a table from each PageState ordinal to a switch case number: ERROR 1, COMPLETE 2, EMPTY
 * 3, LOADING 4, and any other constant 0. The array has one slot per PageState constant, and each
 * try skips a constant missing at run time, leaving that slot 0.
 */
package dmw.xsdq.app.ui.accountcenter.record.reward;

import com.evbetor.app.common.config.PageState;

public abstract class RewardPageStateMap {
    public static final int[] $SwitchMap$com$evbetor$app$common$config$PageState;

    static {
        int[] mapping = new int[PageState.values().length];
        try {
            mapping[PageState.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PageState.LOADING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$evbetor$app$common$config$PageState = mapping;
    }
}
