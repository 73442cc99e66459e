/*
 * Carries one picture's file path, date text and coordinates, and lets it travel between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed order and the Parcel
 * constructor reads them back in that same order. CREATOR is the hook Android uses to rebuild
 * instances on the receiving side.
 */
package com.bralerix.aslgle.zhizuo.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public class PictureModel implements Parcelable {
    private String path;
    private String date;
    /**
     * Left at 0.0 when never set. So 0.0 can mean either a real coordinate or a missing one.
     */
    private double latitude;
    private double longitude;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public PictureModel() {
    }

    /**
     * Reads must follow writeToParcel exactly: path, date, latitude, longitude. If the two strings
     * or the two doubles are swapped, the values end up in the wrong fields without any error.
     */
    protected PictureModel(Parcel in) {
        path = in.readString();
        date = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    /**
     * Android needs a static field with this exact name to rebuild objects and arrays from a
     * Parcel.
     */
    public static final Creator<PictureModel> CREATOR = new Creator<PictureModel>() {
        @Override
        public PictureModel createFromParcel(Parcel in) {
            return new PictureModel(in);
        }

        @Override
        public PictureModel[] newArray(int size) {
            return new PictureModel[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(date);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    /**
     * Logs every field on one debug line under the tag Q_TAG, for inspection only.
     */
    public void printModel() {
        Log.d("Q_TAG", "PictureModel{" +
                "path='" + path + '\'' +
                "date='" + date + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}');
    }
}
