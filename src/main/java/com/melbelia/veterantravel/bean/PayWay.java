package com.melbelia.veterantravel.bean;

/** A row of the payment method list: icon, name and whether it is the chosen one. */
public class PayWay {

    private int image;
    private String name;
    private boolean icChoose;

    public PayWay(int image, String name, boolean icChoose) {
        this.image = image;
        this.name = name;
        this.icChoose = icChoose;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public boolean isIcChoose() {
        return icChoose;
    }

    public void setIcChoose(boolean icChoose) {
        this.icChoose = icChoose;
    }
}
