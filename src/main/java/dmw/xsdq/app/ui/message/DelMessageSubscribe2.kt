/*
 * Turns a thrown error into a MessageResult using the converted code and description, then
 * publishes it on deleteResultSubject.
 */
package dmw.xsdq.app.ui.message

import ac.ErrorConverter
import le.MessageResult

internal class DelMessageSubscribe2(private val viewModel: MessageViewModel) : Function1<Throwable, Unit> {
  @Override
  public override operator fun invoke(it: Throwable) {
    viewModel.deleteResultSubject.onNext(MessageResult(ErrorConverter.convert(it).code, ErrorConverter.convert(it).desc))
  }
}
