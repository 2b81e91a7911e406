/*
 * Keeps one district row whose chosen flag can change after construction while its name cannot,
 * since name has a getter only; the constructor sets all three fields.
 */
package com.melbelia.veterantravel.bean;

/** A county or district with a chosen flag. */
public class District {

    private String id;
    private String name;
    /**
     * Changed in place by setChoose, so the same object keeps its id and name across selections.
     */
    private boolean choose;

    public District(String id, String name, boolean choose) {
        this.id = id;
        this.name = name;
        this.choose = choose;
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

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }
}
