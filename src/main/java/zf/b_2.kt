package zf

import sf.e_2

/**
 * RxJava's FuseToFlowable under its shrunk name: a source that can present itself as a Flowable
 * ([e_2]) more cheaply than by wrapping.
 */
interface b_2<T> {
    /** `fuseToFlowable()`. */
    fun b(): e_2<T>
}
