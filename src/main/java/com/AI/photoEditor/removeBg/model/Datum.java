/*
 * Gson model for one category. The @SerializedName keys map id, cat_name, type and details onto
 * fields, and details holds the nested Details items.
 */
package com.AI.photoEditor.removeBg.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Datum {

    @SerializedName("id")
    private String catId;
    @SerializedName("cat_name")
    private String catName;
    /**
     * A boxed Integer, so it is null when the key is missing, and unboxing it into an int would
     * then throw.
     */
    @SerializedName("type")
    private Integer type;

    /**
     * Null until set, and still null if the JSON has no details key, so callers must check before
     * iterating.
     */
    @SerializedName("details")
    private List<Details> details = null;

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public List<Details> getDetails() {
        return details;
    }

    public void setDetails(List<Details> details) {
        this.details = details;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

}
