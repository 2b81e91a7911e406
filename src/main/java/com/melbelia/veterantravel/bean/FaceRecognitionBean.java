/*
 * Audit and face states are int codes kept next to the id card number and name; only auditStatus
 * has a setter.
 */
package com.melbelia.veterantravel.bean;

/** The user's real-name audit and face-recognition state. */
public class FaceRecognitionBean {
    /**
     * Primitive ints read 0 when unset, which cannot be told apart from a real code of 0.
     */
    private int auditStatus;
    private int faceRecognition;
    private String idCard;
    private String name;

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getFaceRecognition() {
        return faceRecognition;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getName() {
        return name;
    }

}
