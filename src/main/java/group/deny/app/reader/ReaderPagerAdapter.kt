package group.deny.app.reader

/**
 * The banner page's host as BannerItemClickListener reaches it: [target] is the XBanner whose
 * page was tapped.
 */
class ReaderPagerAdapter(@JvmField val target: Any)
