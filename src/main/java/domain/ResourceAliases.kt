package domain

/**
 * The resource wrapper and its states as callers in this package name them; they are the classes
 * of package `resource`.
 */
typealias ComponentResource<T> = resource.ComponentResource<T>

typealias SuccessState = resource.SuccessState

typealias ErrorState = resource.ErrorState

typealias EmptyState = resource.EmptyState

typealias LoadingState = resource.LoadingState
