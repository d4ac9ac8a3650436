package model

/**
 * 折扣卡节省明细。Callers only pass it on; they read no field of it.
 */
class DiscountReduction
