package androidx.lifecycle

/**
 * [MutableLiveData] under its shrunk name, with [i] for setValue.
 */
open class d0_2<T> : MutableLiveData<T>() {
    fun i(value: T) {
        setValue(value)
    }
}
