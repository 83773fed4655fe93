/*
 * Describes one settings row and lets it travel inside a Parcel. The secondary constructor reads
 * fields in exactly the order writeToParcel writes them. Nullable ints go through writeValue and
 * readValue so null survives the trip, and booleans travel as single bytes.
 */
package settings.model

import android.os.Parcel
import android.os.Parcelable
import world.skratch.app.R

data class SettingsMenuItem(
    val id: String,
    val titleRes: Int,
    val iconRes: Int?,
    val backgroundTintRes: Int?,
    val showDividerBelow: Boolean = false,
    val urlRes: Int? = null,
    val hasAlert: Boolean = false,
    val textColorRes: Int = R.color.navy,
    val isLoading: Boolean = false
) : Parcelable {

    /**
     * Any change to fields or their order must be mirrored in writeToParcel, or every later read
     * lands on the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(titleRes)
        parcel.writeValue(iconRes)
        parcel.writeValue(backgroundTintRes)
        parcel.writeByte(if (showDividerBelow) 1 else 0)
        parcel.writeValue(urlRes)
        parcel.writeByte(if (hasAlert) 1 else 0)
        parcel.writeInt(textColorRes)
        parcel.writeByte(if (isLoading) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android's Parcelable machinery can find it as the creator field.
     */
    companion object CREATOR : Parcelable.Creator<SettingsMenuItem> {
        override fun createFromParcel(parcel: Parcel): SettingsMenuItem = SettingsMenuItem(parcel)

        override fun newArray(size: Int): Array<SettingsMenuItem?> = arrayOfNulls(size)
    }
}
