package androidx.fragment.app

/**
 * BackStackRecord, a fragment transaction, under its shrunk name and member names: [e] puts a
 * fragment in a container, [d] adds one, [c] puts the transaction on the back stack, [h] commits.
 */
class a_2(@JvmField val transaction: FragmentTransaction) {

    /** A new transaction of [manager] (BackStackRecord(manager)). */
    constructor(manager: FragmentManager) : this(manager.beginTransaction())


    /** Puts [fragment] in the container [containerId] in place of what it holds, under [tag]. */
    fun e(fragment: Fragment, tag: String?, containerId: Int): a_2 {
        transaction.replace(containerId, fragment, tag)
        return this
    }

    fun h(): Int = transaction.commit()

    /**
     * `doAddOp` under its shrunk name: adds [fragment] to the container [containerId] under [tag];
     * [opcmd] is the operation, 1 (add) at every call site.
     */
    fun d(fragment: Fragment, containerId: Int, opcmd: Int, tag: String?): a_2 {
        transaction.add(containerId, fragment, tag)
        return this
    }

    /** `addToBackStack(name)`: back pops this transaction. */
    fun c(name: String?): a_2 {
        transaction.addToBackStack(name)
        return this
    }

    /** Adds [fragment] with no container (a headless fragment) under [tag]. */
    fun add(fragment: Fragment, tag: String?): a_2 {
        transaction.add(fragment, tag)
        return this
    }

    /** Commits the transaction, as [h]. */
    fun commit(): Int = h()
}
