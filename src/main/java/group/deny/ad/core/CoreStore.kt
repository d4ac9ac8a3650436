package group.deny.ad.core

/**
 * The ad module's store under the name [AdsDataRepository] takes: the [ViewModelLazy] the
 * repository provider builds with the other stores.
 */
typealias CoreStore = ViewModelLazy
