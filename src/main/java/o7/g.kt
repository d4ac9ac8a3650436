package o7

import android.os.Parcel
import android.os.Parcelable

/** Play services' parcel helper under its shrunk name. */
object g {
    /**
     * Writes [value] into [data] as an optional parcelable: 1 then its fields, or 0 for null.
     */
    @JvmStatic
    fun c(data: Parcel, value: Parcelable?) {
        if (value == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            value.writeToParcel(data, 0)
        }
    }
}
