/*
 * Parcelable description of one menu entry: an image resource, the id of the view that shows it,
 * and its BYType category.
 */
package net.fenladex.thingsflow.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BYMenuModel implements Parcelable {

    public int imgResId;
    public int imgViewId;
    public BYType type;

    public BYMenuModel(int imgResId, int imgViewId, BYType type) {
        this.imgResId = imgResId;
        this.imgViewId = imgViewId;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.imgResId);
        parcel.writeInt(this.imgViewId);
        // The enum is written as a Serializable after the two ints. The parcel constructor reads
        // it back in the same order and casts it.
        parcel.writeSerializable(this.type);
    }

    public BYMenuModel(Parcel parcel) {
        this.imgResId = parcel.readInt();
        this.imgViewId = parcel.readInt();
        this.type = (BYType) parcel.readSerializable();
    }

    public static final Creator<BYMenuModel> CREATOR
            = new Creator<BYMenuModel>() {
        public BYMenuModel createFromParcel(Parcel in) {
            return new BYMenuModel(in);
        }

        public BYMenuModel[] newArray(int size) {
            return new BYMenuModel[size];
        }
    };

}
