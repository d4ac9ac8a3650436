package app.store.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.R
import app.binding.StoreItemBookBinding2
import app.dispatch.DensityUtil
import app.store.ui.BookItemViewHolder

/**
 * A book row holder for the recommend lists, inflated from xsdq_store_type_list into [parent]
 * without attaching it. Kept beside its callers so that [DensityUtil] itself needs no layouts.
 */
fun DensityUtil.createBookBindingHolder(context: Context, parent: ViewGroup): BookItemViewHolder =
    BookItemViewHolder(
        StoreItemBookBinding2.bind(
            LayoutInflater.from(context).inflate(R.layout.xsdq_store_type_list, parent, false)
        )
    )
