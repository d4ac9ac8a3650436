package dc

/**
 * The resource wrapper and its states as callers in this package name them; they are the classes
 * of package `resource`. Callers here use [ComponentResource] without a type argument, so it
 * stands for `resource.ComponentResource<Any?>`.
 */
typealias ComponentResource = resource.ComponentResource<Any?>

typealias SuccessState = resource.SuccessState

typealias ErrorState = resource.ErrorState

typealias EmptyState = resource.EmptyState

typealias EmptyState2 = resource.EmptyState2

typealias LoadingState = resource.LoadingState

typealias NoDataState = resource.NoDataState

