/*
 * Holds one image value per banner, read and replaced through its getter and setter.
 */
package com.melbelia.veterantravel.bean;

/** One home banner entry. */
public class BannerBean {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
