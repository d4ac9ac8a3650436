package com.android.billingclient.api

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A reader option's property delegate: holds the value and runs [onChanged] whenever a set
 * brings a different value.
 */
class a_2<T>(private val onChanged: () -> Unit, private var value: T) : ReadWriteProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        if (this.value != value) {
            this.value = value
            onChanged()
        }
    }
}
