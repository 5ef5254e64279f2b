/*
 * Holds one agro-climatic zone and lets it travel in a Bundle or Intent as a Parcelable:
 * writeToParcel and the Parcel constructor must handle id, name and htmlLink in the same order.
 */
package com.pellario.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One agro-climatic zone: its number, its name and the asset page that describes it.
 */
public class AgroClimaticModel implements Parcelable {
    private String id;
    private String name;
    private String htmlLink;

    /**
     * Reads in write order; swapping two reads would silently exchange those fields, since all
     * three are strings.
     */
    public AgroClimaticModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        htmlLink = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(htmlLink);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds the unparcelling factory by the field name CREATOR.
     */
    public static final Creator<AgroClimaticModel> CREATOR = new Creator<AgroClimaticModel>() {
        @Override
        public AgroClimaticModel createFromParcel(Parcel in) {
            return new AgroClimaticModel(in);
        }

        @Override
        public AgroClimaticModel[] newArray(int size) {
            return new AgroClimaticModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHtmlLink() {
        return htmlLink;
    }

    public void setHtmlLink(String htmlLink) {
        this.htmlLink = htmlLink;
    }
}
