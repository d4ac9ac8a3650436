package com.elritix.data

/** The core store, under the name the web helpers type it by ([MiscDataRepository.miscStore]). */
typealias MiscStore = CoreStore
