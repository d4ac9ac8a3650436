package com.elritix.data

/** The bookshelf repository under the name the provider builds it by. */
typealias BookShelfRepository = BookShelfDataRepository
