package app.bookstore.model

/**
 * 微信支付下单结果。The mapper builds it empty and nothing reads its fields.
 */
class WechatPayOrder
