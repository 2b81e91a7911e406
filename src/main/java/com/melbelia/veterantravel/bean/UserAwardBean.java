/*
 * Data holder for one user's award information: name, numeric id, fee, two department totals, an
 * avatar url, a member level and a list of award entries. Both nested types are inner, non-static
 * classes, so each MemberLvl or Awardbean belongs to an enclosing UserAwardBean instance. Nothing
 * is computed here; every value is set and read as given.
 */
package com.melbelia.veterantravel.bean;

import java.util.ArrayList;

public class UserAwardBean {
    private String name;
    private int id;
    private double fee;
    private String url;
    private double bigDepart;
    private double otherDepart;
    private int zhituiNum;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getBigDepart() {
        return bigDepart;
    }

    public void setBigDepart(double bigDepart) {
        this.bigDepart = bigDepart;
    }

    public double getOtherDepart() {
        return otherDepart;
    }

    public void setOtherDepart(double otherDepart) {
        this.otherDepart = otherDepart;
    }

    public int getZhituiNum() {
        return zhituiNum;
    }

    public void setZhituiNum(int zhituiNum) {
        this.zhituiNum = zhituiNum;
    }

    /**
     * Stays null until setMemberLvl is called.
     */
    private MemberLvl memberLvl;

    /**
     * Being an inner class, it is created from outside as bean.new MemberLvl(), which needs an
     * existing UserAwardBean.
     */
    public class MemberLvl{
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    public MemberLvl getMemberLvl() {
        return memberLvl;
    }

    public void setMemberLvl(MemberLvl memberLvl) {
        this.memberLvl = memberLvl;
    }

    /**
     * Null until setAward; the getter hands back this same list, so edits made through it change
     * the bean.
     */
    private ArrayList<Awardbean> award;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<Awardbean> getAward() {
        return award;
    }

    public void setAward(ArrayList<Awardbean> award) {
        this.award = award;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    /**
     * One award row linking a recommender (recommendId, recommendName) to a recommended user
     * (theRecommendedId, theRecommendName), together with the two reward amounts oneReward and
     * twoReward.
     */
    public class Awardbean{
        private int awardId;
        private int oneReward;
        private int recommendId;
        private String recommendName;



        /**
         * Mind the spellings: the name field is theRecommendName but the id field is
         * theRecommendedId, and each accessor follows its own field's name.
         */
        private String theRecommendName;
        private int theRecommendedId;
        /**
         * Rewards are ints, unlike the double fee of the outer bean; unset values read as 0.
         */
        private int twoReward;

        public int getAwardId() {
            return awardId;
        }

        public void setAwardId(int awardId) {
            this.awardId = awardId;
        }

        public int getOneReward() {
            return oneReward;
        }

        public void setOneReward(int oneReward) {
            this.oneReward = oneReward;
        }

        public int getRecommendId() {
            return recommendId;
        }

        public void setRecommendId(int recommendId) {
            this.recommendId = recommendId;
        }

        public String getRecommendName() {
            return recommendName;
        }

        public void setRecommendName(String recommendName) {
            this.recommendName = recommendName;
        }

        public String getTheRecommendName() {
            return theRecommendName;
        }

        public void setTheRecommendName(String theRecommendName) {
            this.theRecommendName = theRecommendName;
        }

        public int getTheRecommendedId() {
            return theRecommendedId;
        }

        public void setTheRecommendedId(int theRecommendedId) {
            this.theRecommendedId = theRecommendedId;
        }

        public int getTwoReward() {
            return twoReward;
        }

        public void setTwoReward(int twoReward) {
            this.twoReward = twoReward;
        }
    }
}
