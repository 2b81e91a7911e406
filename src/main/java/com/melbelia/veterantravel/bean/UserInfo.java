/*
 * Holds the user's profile as plain data, with nested types for document photos, the emergency
 * contact and member levels; there are only getters and some setters. Fields without a setter,
 * such as driving, idCard, driverLicense, userCredit, integral, the photo lists and relatives, can
 * only be written directly into the field, as a reflective mapper does. Every type here is
 * Serializable, so the whole profile graph can pass through Java serialization at once.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's profile: names, avatar, documents, audit status, points and contact.
 */
public class UserInfo implements Serializable {

    private String avatar;
    private String nickname;
    private String name;
    private String driving;
    private String idCard;
    private String driverLicense;
    private String auditStatus;
    private String userCredit;
    /**
     * A primitive double, so an unfilled value reads 0.0 rather than null, unlike the String
     * fields beside it.
     */
    private double integral;
    /**
     * Either list, and relatives and data too, is null when absent, so iterating without a null
     * check throws. An empty list and a missing one are different states.
     */
    private List<Photo> cardPhotoList;
    private List<Photo> licensePhotoList;
    private Relatives relatives;
    private Data data;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDriving() {
        return driving;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getUserCredit() {
        return userCredit;
    }

    public double getIntegral() {
        return integral;
    }

    public List<Photo> getCardPhotoList() {
        return cardPhotoList;
    }

    public List<Photo> getLicensePhotoList() {
        return licensePhotoList;
    }

    public Relatives getRelatives() {
        return relatives;
    }

    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole member block. Data has no setter for its list, so any change to the
     * levels means swapping in another Data object.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * One uploaded ID card or driving licence photo.
     */
    public static class Photo implements Serializable {

        private String image;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * The emergency contact: name, phone and relationship.
     */
    public static class Relatives implements Serializable {

        private String name;
        private String tel;
        private String relationship;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTel() {
            return tel;
        }

        public String getRelationship() {
            return relationship;
        }

    }

    /**
     * Member data: the user's member levels.
     */
    public static class Data implements Serializable {

        private List<MemberUserLv> memberUserLvList;

        /**
         * Returns the stored list itself, not a copy, so a caller's edits to it show up in this
         * object.
         */
        public List<MemberUserLv> getMemberUserLvList() {
            return memberUserLvList;
        }

    }

    /**
     * One member level of the user.
     */
    public static class MemberUserLv implements Serializable {

        private String gradeName;

        public String getGradeName() {
            return gradeName;
        }

    }
}
