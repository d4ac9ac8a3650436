package app.shape

/** Material's RoundedCornerTreatment: the corner family 0 (rounded) of a shape. */
typealias NoneStrategy = com.google.android.material.shape.RoundedCornerTreatment
