package com.google.zxing

import com.google.zxing.common.BitMatrix
import java.util.EnumMap

/** A barcode writer: encodes [contents] in [format] with the given hints into a bar matrix. */
interface d_2 {
    fun k(contents: String, format: BarcodeFormat, map: EnumMap<EncodeHintType, *>): BitMatrix
}
