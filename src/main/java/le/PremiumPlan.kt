package le

/**
 * 专属赠币方案。The view model only passes it on; it reads no field of it.
 */
class PremiumPlan
