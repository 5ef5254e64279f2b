/*
 * Plain holder for one farmer producer group, with six string fields built from a Parcel and read
 * and replaced through getters and setters.
 */
package com.pellario.app.modal;

import android.os.Parcel;

/**
 * One farmer producer group. Its fields are read from the parcel in the order of the getters.
 */
public class FarmerModel {
    private String id;
    private String name;
    private String totalFarmer;
    private String contactPerson;
    private String contactNumber;
    private String cropWorking;

    /**
     * Expects six strings in the order id, name, total farmers, contact person, contact number,
     * crops. Whatever writes the parcel must use that order, because every value is a string and a
     * shifted one lands in the wrong field without error. A null written for a field reads back as
     * null.
     */
    public FarmerModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        totalFarmer = in.readString();
        contactPerson = in.readString();
        contactNumber = in.readString();
        cropWorking = in.readString();
    }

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

    public String getTotalFarmer() {
        return totalFarmer;
    }

    public void setTotalFarmer(String totalFarmer) {
        this.totalFarmer = totalFarmer;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getCropWorking() {
        return cropWorking;
    }

    public void setCropWorking(String cropWorking) {
        this.cropWorking = cropWorking;
    }
}
