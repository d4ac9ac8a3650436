package com.elritix.common.network

/**
 * The shared HTTP client under the name the stores take it by (CoreStore, the ads dispatcher):
 * the same class as [ApiClient].
 */
typealias NetworkClient = ApiClient
