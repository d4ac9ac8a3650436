/*
 * Carries a full page of records; onEvent replaces the adapter's list with it.
 */
package dmw.xsdq.app.ui.accountcenter.record.subscribe

import dmw.xsdq.app.ui.accountcenter.record.RecordViewModel

data class Success(val data: List<RecordViewModel.Record>) : SubscribeState()
