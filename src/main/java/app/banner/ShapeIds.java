package app.banner;

/**
 * Drawable resource ids of the banner indicator points.
 */

public abstract class ShapeIds {
  /**
   * Each indicator point shows one of these two drawables, normal or selected.
   */
  public static final int shape_point_normal = 2131231507;

  public static final int shape_point_select = 2131231508;
}
