package le

/**
 * 福利页推荐书籍。The view model only passes it on; it reads no field of it.
 */
class RecommendList
