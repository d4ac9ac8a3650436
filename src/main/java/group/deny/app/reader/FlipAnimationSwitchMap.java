/*
 * Maps each FlipAnimation ordinal to a fixed case number: OVERLAY to 1, TRANSLATION to 2 and
 * TRANSLATION_VERTICAL to 3. Every other slot keeps the array default of 0.
 */
package group.deny.app.reader;

import com.evbetor.app.common.config.FlipAnimation;

public abstract class FlipAnimationSwitchMap {
    public static final int[] $SwitchMap$com$evbetor$app$common$config$FlipAnimation = new int[FlipAnimation.values().length];

    static {
        // If a constant is absent from the FlipAnimation loaded at run time, the NoSuchFieldError
        // is caught and that slot stays 0 instead of failing class initialisation.
        try {
            $SwitchMap$com$evbetor$app$common$config$FlipAnimation[FlipAnimation.OVERLAY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$evbetor$app$common$config$FlipAnimation[FlipAnimation.TRANSLATION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$evbetor$app$common$config$FlipAnimation[FlipAnimation.TRANSLATION_VERTICAL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
