/*
 * Builds a ReaderWelfareCenter from its network model. It converts the primary, secondary and
 * tertiary entries, each reduced to its title and enabled flag, into ReaderWelfare values passed
 * in that same order.
 */
package com.elritix.data

import com.elritix.data.network.model.ReaderWelfareCenterModel
import domain.ReaderWelfare
import domain.ReaderWelfareCenter

class BenefitsDataRepositoryGetReaderRewardSwitch1 : (ReaderWelfareCenterModel) -> ReaderWelfareCenter {
    override fun invoke(p1: ReaderWelfareCenterModel): ReaderWelfareCenter {
        val primary = ReaderWelfare(p1.primary.title, p1.primary.enabled)
        val secondary = ReaderWelfare(p1.secondary.title, p1.secondary.enabled)
        val tertiary = ReaderWelfare(p1.tertiary.title, p1.tertiary.enabled)
        return ReaderWelfareCenter(primary, secondary, tertiary)
    }
}
