/*
 * Parcelable holder for a screen's background image and sound references and its list of item
 * strings. The number of items gives the maximum score.
 */
package net.fenladex.thingsflow.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BYMainModel implements Parcelable {

    public String bgImgResId;
    public String soundResId;
    public ArrayList<String> items;

    /**
     * Ten points per item; for example, 7 items give 70. items must not be null here.
     */
    public int getMaxPoint() {
        return items.size() * 10;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.bgImgResId);
        parcel.writeString(this.soundResId);
        parcel.writeStringList(this.items);
    }

    public BYMainModel(Parcel parcel) {
        this.bgImgResId = parcel.readString();
        this.soundResId = parcel.readString();
        // The list must exist before readStringList fills it. The read order matches
        // writeToParcel: background, sound, list.
        this.items = new ArrayList<>();
        parcel.readStringList(items);
    }

    public static final Creator<BYMainModel> CREATOR
            = new Creator<BYMainModel>() {
        public BYMainModel createFromParcel(Parcel in) {
            return new BYMainModel(in);
        }

        public BYMainModel[] newArray(int size) {
            return new BYMainModel[size];
        }
    };

}
