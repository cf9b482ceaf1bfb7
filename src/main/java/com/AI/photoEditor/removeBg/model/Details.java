package com.AI.photoEditor.removeBg.model;

import s9.b_2;

/**
 * All flags are Boolean wrappers and are null when absent.
 */
public class Details {

    @b_2("title")
    private String title;
    @b_2("thumb")
    private String thumb;
    @b_2("image")
    private String image;

    @b_2("mask")
    private String mask;

    @b_2("isPro")
    private Boolean isPro;
    @b_2("isAd")
    private Boolean isAd;

    @b_2("iLine")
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

    /**
     * Getters drop the "is" prefix. A null result throws if unboxed straight into a boolean
     * condition.
     */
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
