package le

/**
 * 书籍详情页的相关推荐。The view model only passes it on; it reads no field of it.
 */
class BookRecommend
