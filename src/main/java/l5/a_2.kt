package l5

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.util.PriorityMapping

/** Datatransport's PriorityMapping under its shrunk name: [b] is the priority stored as [value]. */
object a_2 {

    @JvmStatic
    fun b(value: Int): Priority = PriorityMapping.valueOf(value)
}
