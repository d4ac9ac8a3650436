package com.elritix.data.audio

import app.EvbetorApp
import com.elritix.common.network.ApiClient

/**
 * The audio module's store, built and registered with the other stores; nothing reads from it
 * yet.
 */
class PackageSignatureReader(context: EvbetorApp, client: ApiClient)
