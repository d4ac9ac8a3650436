package tasks

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Play services' OnCompleteListener: told of a task once it has finished, as a [CompletionEvent]. */
interface CompletionListener : OnCompleteListener<Any?> {
    fun onComplete(task: CompletionEvent)

    override fun onComplete(task: Task<Any?>) = onComplete(CompletionEvent(task))
}
