package com.elritix.data

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The welfare home: sign-in days, benefits and the activity shown at a position. Implemented by
 * [BenefitsDataRepository]; results are typed by the implementation.
 */
interface HomeRepository {

    /** The activity operation of position [id], again each time it is refreshed. */
    fun getActOperation(id: Int): Flowable<*>

    fun listSign(): Single<*>

    fun listBenefitsNew(): Single<*>
}
