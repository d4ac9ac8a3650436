package app.audio.auth

/** Material's CornerTreatment: how one corner of a shape is drawn (see createStrategy). */
typealias ChapterPages = com.google.android.material.shape.CornerTreatment
