package androidx.lifecycle

/** [LifecycleOwner] under its shrunk name. */
typealias u_2 = LifecycleOwner

/** [HasDefaultViewModelProviderFactory] under its shrunk name. */
typealias q_2 = HasDefaultViewModelProviderFactory

/** [ViewModelProvider.Factory] under its shrunk name. */
typealias r1_2 = ViewModelProvider.Factory

/** [ViewModelStore] under its shrunk name. */
typealias t1_2 = ViewModelStore

/** [ViewModelStoreOwner] under its shrunk name. */
typealias u1_2 = ViewModelStoreOwner
