package base

/**
 * [pc.BaseViewModel] under the package name some view models use.
 */
typealias BaseViewModel = pc.BaseViewModel
