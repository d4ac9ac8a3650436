/*
 * Builds a lookup from each ActionStatus ordinal to a switch case number from 1 to 5. The array is
 * sized to ActionStatus.values().length, and each constant's ordinal slot is filled in turn.
 */
package app.ui.payment;

import group.deny.platform_api.payment.model.ActionStatus;

public abstract class PaymentStatusMap {
    public static final int[] $SwitchMap$group$deny$platform_api$payment$model$ActionStatus;

    static {
        // If SUCCESS has ordinal 0, then is[0] is 1. Any slot for a constant missing at runtime,
        // where NoSuchFieldError is caught, or for a constant not listed here, stays 0 and matches
        // none of the cases from 1 to 5.
        int[] is = new int[ActionStatus.values().length];
        try {
            is[ActionStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionStatus.USER_CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionStatus.NOT_LOGIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionStatus.PRODUCT_OWNED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ActionStatus.UNKNOWN_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$group$deny$platform_api$payment$model$ActionStatus = is;
    }
}
