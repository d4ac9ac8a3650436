/*
 * Maps each XBanner attribute name to a fixed position in one id array, so code reading a
 * TypedArray obtained with that array can fetch each value by the matching constant. Each index
 * constant below must match the order of the array.
 */
package app.banner;

/**
 * Attribute ids of the XBanner styleable and the indexes into it.
 */

public abstract class XBannerStyleable {
  /**
   * The array holds 32 entries in ascending numeric order, at positions 0 to 31. Inserting,
   * removing or reordering an entry shifts every later position, so all the index constants that
   * follow must change with it.
   */
  public static final int[] XBanner = { 16843037, 2130968577, 2130968685, 2130968821, 2130968822, 2130968823, 2130969225, 2130969242, 2130969243, 2130969244, 2130969245, 2130969247, 2130969254, 2130969255, 2130969256, 2130969257, 2130969540, 2130969563, 2130969580, 2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591, 2130969592, 2130969593, 2130969690, 2130969936, 2130969937, 2130970030 };

  /**
   * The constants are listed in name order, but their values follow the array. AutoPlayTime is 1,
   * and android_scaleType, listed after it, is 0.
   */
  public static final int XBanner_AutoPlayTime = 1;

  public static final int XBanner_android_scaleType = 0;

  public static final int XBanner_bannerBottomMargin = 2;

  public static final int XBanner_clipChildrenLeftMargin = 3;

  public static final int XBanner_clipChildrenRightMargin = 4;

  public static final int XBanner_clipChildrenTopBottomMargin = 5;

  public static final int XBanner_indicatorDrawable = 6;

  public static final int XBanner_isAutoPlay = 7;

  public static final int XBanner_isClickSide = 8;

  public static final int XBanner_isClipChildrenMode = 9;

  public static final int XBanner_isClipChildrenModeLessThree = 10;

  public static final int XBanner_isHandLoop = 11;

  public static final int XBanner_isShowIndicatorOnlyOne = 12;

  public static final int XBanner_isShowNumberIndicator = 13;

  public static final int XBanner_isShowTips = 14;

  public static final int XBanner_isTipsMarquee = 15;

  public static final int XBanner_numberIndicatorBacgroud = 16;

  public static final int XBanner_pageChangeDuration = 17;

  public static final int XBanner_placeholderDrawable = 18;

  public static final int XBanner_pointContainerLeftRightPadding = 19;

  public static final int XBanner_pointContainerPosition = 20;

  public static final int XBanner_pointLeftRightPadding = 21;

  public static final int XBanner_pointNormal = 22;

  public static final int XBanner_pointSelect = 23;

  public static final int XBanner_pointTopBottomPadding = 24;

  public static final int XBanner_pointsContainerBackground = 25;

  public static final int XBanner_pointsPosition = 26;

  public static final int XBanner_pointsVisibility = 27;

  public static final int XBanner_showIndicatorInCenter = 28;

  public static final int XBanner_tipTextColor = 29;

  public static final int XBanner_tipTextSize = 30;

  public static final int XBanner_viewpagerMargin = 31;
}
