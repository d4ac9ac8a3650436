package app.bookstore.model

/**
 * 书城推荐模块，与 [RecommendSection] 是同一个模型（书城页把每个栏目交给同一组适配器）。
 */
typealias StoreRecommend = RecommendSection
