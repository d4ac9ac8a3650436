package app.banner;

/**
 * View and gravity resource ids used by the banner.
 */

public abstract class ViewIds {
  /**
   * These gravity names are resource ids, not android.view.Gravity flag values.
   */
  public static final int BOTTOM = 2131296257;

  public static final int CENTER = 2131296264;

  public static final int LEFT = 2131296272;

  public static final int RIGHT = 2131296276;

  public static final int TOP = 2131296282;

  public static final int xbanner_pointId = 2131298373;
}
