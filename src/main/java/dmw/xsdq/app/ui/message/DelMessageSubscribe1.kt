/*
 * Passes each delete result straight into the view model's deleteResultSubject for its observers.
 */
package dmw.xsdq.app.ui.message

import le.MessageResult

internal class DelMessageSubscribe1(private val viewModel: MessageViewModel) : Function1<MessageResult, Unit> {
  @Override
  public override operator fun invoke(it: MessageResult) {
    viewModel.deleteResultSubject.onNext(it)
  }
}
