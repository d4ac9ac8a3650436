package com.elritix.data.search

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Looks view models up in [store] by key, making a missing one with [factory] and
 * [defaultCreationExtras] (ViewModelProvider's own lookup).
 */
class ViewModelLookup(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val defaultCreationExtras: CreationExtras,
) {
    /** The view model of [modelClass] kept under [key]. */
    fun get(modelClass: kotlin.jvm.internal.j_2, key: String): ViewModel {
        val jClass = modelClass.a as Class<ViewModel>
        return ViewModelProvider(store, factory, defaultCreationExtras).get(key, jClass)
    }
}
