/*
 * Parcelable holder for one item's image, sound and text references, stored as strings so the item
 * can be passed in a Parcel.
 */
package net.fenladex.thingsflow.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BYItemModel implements Parcelable {

    public String imgResId;
    public String soundResId;
    public String txtResId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order must match the reading constructor: image, sound, then text. Changing
        // one order without the other swaps the fields.
        parcel.writeString(this.imgResId);
        parcel.writeString(this.soundResId);
        parcel.writeString(this.txtResId);
    }

    public BYItemModel(Parcel parcel) {
        this.imgResId = parcel.readString();
        this.soundResId = parcel.readString();
        this.txtResId = parcel.readString();
    }

    /**
     * Android uses this to rebuild single items and arrays from a Parcel.
     */
    public static final Creator<BYItemModel> CREATOR
            = new Creator<BYItemModel>() {
        public BYItemModel createFromParcel(Parcel in) {
            return new BYItemModel(in);
        }

        public BYItemModel[] newArray(int size) {
            return new BYItemModel[size];
        }
    };

}
