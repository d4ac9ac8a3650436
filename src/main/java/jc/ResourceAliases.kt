package jc

/**
 * The resource wrapper and its state names as callers in this package use them; they are the
 * classes of package `resource`.
 */
typealias Resource<T> = resource.Resource<T>

typealias ResourceStatus = resource.ResourceState

typealias ResourceState = resource.ResourceState
