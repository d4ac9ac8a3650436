/*
 * Wraps a fetched message list in a Success resource, the mapping requestMessageList applies
 * inline.
 */
package dmw.xsdq.app.ui.message

import jc.Resource
import jc.ResourceStatus
import le.MessageList

@Suppress("ANONYMOUS_FUNCTION_WITH_NAME")
internal object RequestMessageListSubscribe1 : Function1<MessageList, Resource<MessageList>> {
  override operator fun invoke(it: MessageList): Resource<MessageList> = Resource<MessageList>(ResourceStatus.Success, it)
}
