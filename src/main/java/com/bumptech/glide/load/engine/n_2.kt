package com.bumptech.glide.load.engine

/** Glide's EngineJobListener under its shrunk name: told when a load job ends. */
interface n_2
