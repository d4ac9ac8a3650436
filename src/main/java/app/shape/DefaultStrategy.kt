package app.shape

/** Material's CutCornerTreatment: the corner family 1 (cut) of a shape. */
typealias DefaultStrategy = com.google.android.material.shape.CutCornerTreatment
