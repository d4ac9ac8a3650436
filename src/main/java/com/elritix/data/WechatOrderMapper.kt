/*
 * Returns a newly built WechatPayOrder with default arguments for each WechatPayModel given.
 */
package com.elritix.data

import com.elritix.data.network.model.WechatPayModel
import app.bookstore.model.WechatPayOrder

internal object WechatOrderMapper : (WechatPayModel) -> WechatPayOrder {
    override fun invoke(mapper: WechatPayModel) = WechatPayOrder()
}
