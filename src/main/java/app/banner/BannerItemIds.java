package app.banner;

/**
 * Layout resource ids of the banner items.
 */

public abstract class BannerItemIds {
  /**
   * Layout resource id for a single banner item image.
   */
  public static final int xbanner_item_image = 2131493254;
}
