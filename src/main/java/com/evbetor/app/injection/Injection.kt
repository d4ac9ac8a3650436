package com.evbetor.app.injection

/** The repository provider under the name the older data tasks reach it by. */
typealias Injection = RepositoryProvider
