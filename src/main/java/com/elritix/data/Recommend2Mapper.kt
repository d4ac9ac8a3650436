/*
 * Delegates wholly to toRecommend2 to turn a Recommend2 network model into the Recommend2 entity.
 */
package com.elritix.data

import com.elritix.data.network.model.Recommend2Model
import entity.Recommend2
import data.converter.toRecommend2

internal object Recommend2Mapper : (Recommend2Model) -> Recommend2 {
    override fun invoke(it: Recommend2Model): Recommend2 {
        return it.toRecommend2()
    }
}
