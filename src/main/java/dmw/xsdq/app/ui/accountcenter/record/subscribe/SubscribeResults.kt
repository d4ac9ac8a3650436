package dmw.xsdq.app.ui.accountcenter.record.subscribe

import dmw.xsdq.app.ui.accountcenter.record.RecordViewModel

/** A further page of rows, appended after those already shown. */
data class MoreResult(val data: List<RecordViewModel.Record>) : SubscribeState()

/** The list has no (more) rows. */
object EmptyResult : SubscribeState()

/** The list could not be loaded. */
object ErrorResult : SubscribeState()
