/*
 * Re-exports the RewardValueView attribute array and its index constants from the app's generated
 * resources under the res package.
 */
package res;

import app.R;

/**
 * The attributes of the app's own widgets, from {@link R.styleable}.
 */
public final class Styleable {
    /**
     * The attribute ids to pass to obtainStyledAttributes; each constant below is a position in
     * this array and in the returned TypedArray, so it only matches this array.
     */
    public static final int[] RewardValueView = R.styleable.RewardValueView;
    public static final int RewardValueView_RewardNumber = R.styleable.RewardValueView_RewardNumber;
    public static final int RewardValueView_unit = R.styleable.RewardValueView_unit;
    public static final int RewardValueView_numberTextSize = R.styleable.RewardValueView_numberTextSize;
    public static final int RewardValueView_unitTextSize = R.styleable.RewardValueView_unitTextSize;
    public static final int RewardValueView_android_textColor = R.styleable.RewardValueView_android_textColor;
    public static final int RewardValueView_android_lineSpacingExtra =
            R.styleable.RewardValueView_android_lineSpacingExtra;

    private Styleable() {
    }
}
