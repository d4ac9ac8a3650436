package com.android.billingclient.api

import group.deny.h5.H5Manager

/**
 * The app's H5 checks kept under this shrunk name, told apart by the kind [a]. Kind 2 is the
 * offline H5 check of H5OfflineCheckWorker: whether the H5 page the app shows (H5Manager's page
 * config) has been loaded.
 */
class f0_2(@JvmField val a: Int) {

    /** Runs the check of this kind; true when it passes. */
    fun c(): Boolean = when (a) {
        2 -> H5Manager.config() != null
        else -> throw IllegalArgumentException("no H5 check of kind $a")
    }
}
