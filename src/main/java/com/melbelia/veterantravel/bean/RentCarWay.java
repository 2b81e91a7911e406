/*
 * Holds a label string and two boolean flags, all set by the only constructor and changed later
 * through setters.
 */
package com.melbelia.veterantravel.bean;

public class RentCarWay {

    private String way;
    private boolean isChoose;
    private boolean isChick;


    /**
     * No no-argument constructor exists, so every instance must be given both flags explicitly.
     */
    public RentCarWay(String way, boolean isChoose, boolean isChick) {
        this.way = way;
        this.isChoose = isChoose;
        this.isChick = isChick;
    }

    public String getWay() {
        return way;
    }

    public void setWay(String way) {
        this.way = way;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public boolean isChick() {
        return isChick;
    }

    public void setChick(boolean chick) {
        isChick = chick;
    }
}
