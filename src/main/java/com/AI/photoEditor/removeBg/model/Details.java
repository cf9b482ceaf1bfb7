/*
 * Gson model for one entry of a category's details list, holding title, thumbnail, image and mask
 * strings plus three Boolean flags.
 */
package com.AI.photoEditor.removeBg.model;

import com.google.gson.annotations.SerializedName;

public class Details {

    @SerializedName("title")
    private String title;
    @SerializedName("thumb")
    private String thumb;
    @SerializedName("image")
    private String image;

    @SerializedName("mask")
    private String mask;

    /**
     * The flags are boxed Booleans and are null when the JSON omits them. getPro, getAd and
     * getLine return that null, so using one directly in a condition unboxes it and throws.
     */
    @SerializedName("isPro")
    private Boolean isPro;
    @SerializedName("isAd")
    private Boolean isAd;

    /**
     * The JSON key iLine is read and written through getLine and setLine.
     */
    @SerializedName("iLine")
    private Boolean iLine;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public Boolean getPro() {
        return isPro;
    }

    public void setPro(Boolean isPro) {
        this.isPro = isPro;
    }

    public Boolean getAd() {
        return isAd;
    }

    public void setAd(Boolean isAd) {
        this.isAd = isAd;
    }

    public Boolean getLine() {
        return iLine;
    }

    public void setLine(Boolean iLine) {
        this.iLine = iLine;
    }

}
