package va

/** ZXing's BitMatrix under the name the barcode writers use: a grid of set and unset modules. */
typealias BarcodeMatrix = com.google.zxing.common.BitMatrix
