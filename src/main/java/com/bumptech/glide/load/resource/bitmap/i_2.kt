package com.bumptech.glide.load.resource.bitmap

/** Glide's CenterCrop transformation under its shrunk name. */
class i_2 : CenterCrop()
