/*
 * Holds a geofence that Gson fills from JSON and that Android passes between components as a
 * Parcelable. CREATOR rebuilds instances through the protected constructor, which reads back what
 * writeToParcel wrote. Coordinates stay strings until getLatLng parses them.
 */
package com.ixlevio.user.geofence.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class Geofence : Parcelable{
   @SerializedName("id")
   internal var id: Int? = null
   @SerializedName("name")
   internal var name: String? = null
   @SerializedName("lat")
   internal var lat: String? = null
   @SerializedName("long")
   internal var lng: String? = null
   @SerializedName("radius")
   internal var radius: Int? = null
   @SerializedName("updated_at")
   internal var updatedAt: Long? = null
   @SerializedName("bounding_box")
   internal var boundingBox: List<BoundingBox>? = null

   /**
    * Reads values in the same order writeToParcel writes them; if either side is reordered, every
    * later field gets the wrong value.
    */
   protected constructor(parcel: Parcel) {
      this.id = parcel.readInt()
      this.name = parcel.readString()
      this.lat = parcel.readString()
      this.lng = parcel.readString()
      this.radius = parcel.readInt()
      this.updatedAt = parcel.readLong()
      this.boundingBox = parcel.readArrayList(BoundingBox::class.java.classLoader) as List<BoundingBox>?
   }

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      // id, radius and updatedAt must be non-null here, or the !! throws.
      dest.writeInt(this.id!!)
      dest.writeString(this.name)
      dest.writeString(this.lat)
      dest.writeString(this.lng)
      dest.writeInt(this.radius!!)
      dest.writeLong(this.updatedAt!!)
      dest.writeList(this.boundingBox)
      dest.writeParcelable(getLatLng(), flags)
   }


   companion object {

      @JvmField
      val CREATOR: Parcelable.Creator<Geofence> = object : Parcelable.Creator<Geofence> {
         override fun createFromParcel(source: Parcel): Geofence {
            return Geofence(source)
         }

         override fun newArray(size: Int): Array<Geofence?> {
            return arrayOfNulls(size)
         }
      }
   }

   /**
    * lat "12.5" and long "-3.25" give LatLng(12.5, -3.25); a null or non-numeric string throws.
    */
   fun getLatLng(): LatLng {
      return LatLng(java.lang.Double.parseDouble(lat!!), java.lang.Double.parseDouble(lng!!))
   }


   /**
    * Accessors for lng under the name of its JSON key "long".
    */
   fun getLong(): String? {
      return lng
   }

   fun setLong(`long`: String?) {
      this.lng = `long`
   }
}
