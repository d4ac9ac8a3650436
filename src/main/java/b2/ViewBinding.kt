package b2

/** The AndroidX view binding contract, under the name the ad fragments use. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
