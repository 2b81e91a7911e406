/*
 * Pairs a brand name with a chosen flag, both set first by the constructor.
 */
package com.melbelia.veterantravel.bean;

/** A car brand name with a chosen flag. */
public class Brand {

    private String brandName;
    private boolean choose;

    public Brand(String brandName, boolean choose) {
        this.brandName = brandName;
        this.choose = choose;
    }

    public String getBrandName() {
        return brandName;
    }

    public boolean isChoose() {
        return choose;
    }

    /**
     * Only the flag can change later; brandName has no setter, so it stays as constructed.
     */
    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
