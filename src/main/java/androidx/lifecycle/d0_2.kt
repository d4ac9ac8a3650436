package androidx.lifecycle

/**
 * [MutableLiveData] under its shrunk name, with [i] for postValue: callers set it from any thread
 * (the reading-time report from its IO thread).
 */
open class d0_2<T> : MutableLiveData<T>() {
    fun i(value: T) {
        postValue(value)
    }
}
