/*
 * Carries one lead as Gson deserializes it from JSON, with its request details, contact data,
 * property facts and the companies it is assigned to. Getters never hand back null for strings,
 * lists or boxed numbers: strings become empty, the assigned-company list becomes a fresh empty
 * ArrayList, ids become -1, booleans false and property size 0. Two leads are equal when their ids
 * match, and hashCode uses the same id, so leads can serve as set members or map keys.
 */
package com.jalvivex.jalvivex.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lead is a data model class used to deserialize JSON of user's leads.
 */
public class Lead {
    @SerializedName("assignedTo")
    private List<Company> assignedTo;
    @SerializedName("budget")
    private int budget;
    @SerializedName("contact")
    private String contact;
    @SerializedName("country")
    private String country;
    @SerializedName("createdAt")
    private Date createdAt;
    @SerializedName("details")
    private String details;
    @SerializedName("id")
    private Integer id;
    @SerializedName("isLoanRequired")
    private Boolean isLoanRequired;
    @SerializedName("keyCollection")
    private String keyCollection;
    @SerializedName("offlineUserEmail")
    private String offlineUserEmail;
    @SerializedName("offlineUserName")
    private String offlineUserName;
    @SerializedName("preferredTimeOfContact")
    private String preferredTimeOfContact;
    @SerializedName("priority")
    private String priority;
    @SerializedName("propertyIsNew")
    private Boolean propertyIsNew;
    @SerializedName("propertySize")
    private Integer propertySize;
    @SerializedName("propertyType")
    private String propertyType;
    @SerializedName("style")
    private String style;
    @SerializedName("userId")
    private Integer userID;

    @Override
    public boolean equals(Object other) {
        if (other instanceof Lead) {
            Lead otherLead = (Lead) other;
            // The other lead's id is read through getUID, so a missing id on that side is compared
            // as -1; that int is boxed before Integer.equals runs.
            return this.id.equals(otherLead.getUID());
        }
        return false;
    }

    public List<Company> getAssignedTo() {
        // A new list is made on each call when none was parsed, so adding to it does not change
        // the lead.
        return assignedTo == null ? new ArrayList<Company>() : assignedTo;
    }

    public int getBudget() {
        return budget;
    }

    /**
     * @return Contact number of the user.
     */
    public String getContactNumber() {
        return contact == null ? "" : contact;
    }

    /**
     * @return Country representing the property's location.
     */
    public String getCountry() {
        return country == null ? "" : country;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * @return Details of the request.
     */
    public String getDetails() {
        return details == null ? "" : details;
    }

    /**
     * @return Whether the user opted for a loan.
     */
    public boolean getIsLoanRequired() {
        // Null-safe unboxing: a missing flag reads as false.
        return isLoanRequired != null && isLoanRequired;
    }

    public String getKeyCollection() {
        return keyCollection == null ? "" : keyCollection;
    }

    public String getOfflineUserEmail() {
        return offlineUserEmail == null ? "" : offlineUserEmail;
    }

    public String getOfflineUserName() {
        return offlineUserName == null ? "" : offlineUserName;
    }

    public String getPreferredTimeOfContact() {
        return preferredTimeOfContact == null ? "" : preferredTimeOfContact;
    }

    public String getPriority() {
        return priority == null ? "" : priority;
    }

    /**
     * @return Whether the property is new.
     */
    public boolean getPropertyIsNew() {
        return propertyIsNew == null ? false : propertyIsNew;
    }

    public int getPropertySize() {
        return propertySize == null ? 0 : propertySize;
    }

    public String getPropertyType() {
        return propertyType == null ? "" : propertyType;
    }

    public String getStyle() {
        return style == null ? "" : style;
    }

    /**
     * -1 marks a lead that had no id in the JSON.
     */
    public int getUID() {
        return id == null ? -1 : id;
    }

    public int getUserID() {
        return userID == null ? -1 : userID;
    }

    @Override
    public int hashCode() {
        // Uses only the id, matching equals, so equal leads share a hash code.
        return this.id.hashCode();
    }
}
