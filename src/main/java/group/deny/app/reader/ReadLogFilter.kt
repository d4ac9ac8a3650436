/*
 * Keeps only ReadProgress values whose count is above zero; zero and negative counts fail.
 */
package group.deny.app.reader

import model.ReadProgress

internal object ReadLogFilter: (ReadProgress)->Boolean
{
	override fun invoke(it:ReadProgress):Boolean = it.count > 0
}
