package com.elritix.data

/** The user repository interface under the package the welfare screen imports it from. */
typealias UserRepository = repository.UserRepository
