/*
 * Republishes the BannerView styleable array and its attribute indices from the app's R class as
 * public constants, so code in this package can read the banner's XML attributes.
 */
package kit.ui.base;

import app.R;

/**
 * The attributes of the banner widget, from {@link R.styleable}.
 */
public final class Styleable {
    /**
     * The array to pass when obtaining styled attributes; each index constant below points into
     * it.
     */
    public static final int[] BannerView = R.styleable.BannerView;
    public static final int BannerView_elritix_indicator_size = R.styleable.BannerView_elritix_indicator_size;
    public static final int BannerView_elritix_indicator_bottom_margin =
            R.styleable.BannerView_elritix_indicator_bottom_margin;
    public static final int BannerView_elritix_indicator_color_default =
            R.styleable.BannerView_elritix_indicator_color_default;
    public static final int BannerView_elritix_indicator_color_selected =
            R.styleable.BannerView_elritix_indicator_color_selected;
    public static final int BannerView_elritix_ratio = R.styleable.BannerView_elritix_ratio;

    /**
     * Private constructor: the class only holds constants.
     */
    private Styleable() {
    }
}
