/*
 * Builds a table from each PageState ordinal to a switch case number: LOADING 1, COMPLETE 2, EMPTY
 * 3, ERROR 4, others 0. This is the reverse of SubscribePageStateMap's order, so case numbers are
 * not interchangeable between the two tables. The array comes from the field initializer, which
 * runs before the static block fills it, and each try skips a constant missing at run time.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe;

import com.evbetor.app.common.config.PageState;

public abstract class SubscribeStateMap {
    public static final int[] $SwitchMap$com$evbetor$app$common$config$PageState = new int[PageState.values().length];

    static {
        try {
            $SwitchMap$com$evbetor$app$common$config$PageState[PageState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$evbetor$app$common$config$PageState[PageState.COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$evbetor$app$common$config$PageState[PageState.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$evbetor$app$common$config$PageState[PageState.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
