/*
 * Holds a live TV channel's ID and live address as returned by the server, and lets Android pass
 * it between components by flattening both strings into a Parcel and rebuilding it through
 * CREATOR.
 */
package com.elmeria.mznews;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接口返回的LiveTV信息
 */

public class LiveTV implements Parcelable {

    public String tvID;
    public String liveAddress;

    public String getTvID() {
        return tvID;
    }

    public void setTvID(String tvID) {
        this.tvID = tvID;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public void setLiveAddress(String liveAddress) {
        this.liveAddress = liveAddress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in LiveTV(Parcel); swapping either side would put
        // the address into tvID.
        dest.writeString(this.tvID);
        dest.writeString(this.liveAddress);
    }

    public LiveTV() {
    }

    protected LiveTV(Parcel in) {
        this.tvID = in.readString();
        this.liveAddress = in.readString();
    }

    public static final Parcelable.Creator<LiveTV> CREATOR = new Parcelable.Creator<LiveTV>() {
        @Override
        public LiveTV createFromParcel(Parcel source) {
            return new LiveTV(source);
        }

        @Override
        public LiveTV[] newArray(int size) {
            return new LiveTV[size];
        }
    };
}
