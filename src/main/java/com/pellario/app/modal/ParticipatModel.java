/*
 * Holds one exhibitor of the MP Pavilion list and carries it between screens as a Parcelable. The
 * parcel holds ten strings followed by one int, and writeToParcel and the Parcel constructor must
 * keep exactly that order. Adding a field means adding it at the same place in both.
 */
package com.pellario.app.modal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One MP Pavilion participant; image is the drawable id of its logo.
 */
public class ParticipatModel implements Parcelable {
    private String id;
    private String organizationName;
    private String industryType;
    private String contactPerson;
    private String designation;
    private String location;
    private String email;
    private String contactNumber;
    private String productDetails;
    private String webSite;
    /**
     * An R.drawable id, so it only has meaning inside the same build of the app that produced it.
     */
    private int image;

    /**
     * Ten strings then the int, matching writeToParcel; reading the int earlier would consume a
     * string's bytes and shift every later field.
     */
    public ParticipatModel(Parcel in) {
        id = in.readString();
        organizationName = in.readString();
        industryType = in.readString();
        contactPerson = in.readString();
        designation = in.readString();
        location = in.readString();
        email = in.readString();
        contactNumber = in.readString();
        productDetails = in.readString();
        webSite = in.readString();
        image = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(organizationName);
        dest.writeString(industryType);
        dest.writeString(contactPerson);
        dest.writeString(designation);
        dest.writeString(location);
        dest.writeString(email);
        dest.writeString(contactNumber);
        dest.writeString(productDetails);
        dest.writeString(webSite);
        // Written last so the constructor's final readInt pairs with it.
        dest.writeInt(image);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Looked up by this exact name when a ParticipatModel is read back from an Intent or Bundle;
     * newArray serves typed arrays.
     */
    public static final Creator<ParticipatModel> CREATOR = new Creator<ParticipatModel>() {
        @Override
        public ParticipatModel createFromParcel(Parcel in) {
            return new ParticipatModel(in);
        }

        @Override
        public ParticipatModel[] newArray(int size) {
            return new ParticipatModel[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getIndustryType() {
        return industryType;
    }

    public void setIndustryType(String industryType) {
        this.industryType = industryType;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * May hold several addresses joined by commas; the details screen turns them into separate
     * recipients and keeps any space after a comma.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * May hold more than one number; the details screen dials the whole string as one tel URI.
     */
    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(String productDetails) {
        this.productDetails = productDetails;
    }

    public String getWebSite() {
        return webSite;
    }

    public void setWebSite(String webSite) {
        this.webSite = webSite;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
