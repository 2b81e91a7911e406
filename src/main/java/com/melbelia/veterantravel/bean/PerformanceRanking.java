/*
 * Nests three levels: the current user's summary, a list of AppUser entries, and for each entry a
 * list of MemberUserLv grade names; only the two achievement fields have setters.
 */
package com.melbelia.veterantravel.bean;

import java.util.List;

/** The user's performance summary and the ranked user list. */
public class PerformanceRanking {
    private String achievement;
    /**
     * Nothing here creates the list, so it is null until set and code reading it must check for
     * null.
     */
    private List<AppUser> appUsers;
    private String memberName;
    /**
     * Rank is a String, so ordering by it needs parsing rather than text comparison.
     */
    private String rank;

    public String getAchievement() {
        return achievement;
    }

    public void setAchievement(String achievement) {
        this.achievement = achievement;
    }

    public List<AppUser> getAppUsers() {
        return appUsers;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRank() {
        return rank;
    }

    /** One ranked user. */
    public static class AppUser {
        /**
         * Per-entry achievement, separate from the outer achievement of the summary.
         */
        private String achievement;
        /**
         * One user can carry several level entries, each holding only a grade name.
         */
        private List<MemberUserLv> memberUserLvList;
        private String mobile;

        public String getAchievement() {
            return achievement;
        }

        public void setAchievement(String achievement) {
            this.achievement = achievement;
        }

        public List<MemberUserLv> getMemberUserLvList() {
            return memberUserLvList;
        }

        public String getMobile() {
            return mobile;
        }

    }

    /** One member level of a ranked user. */
    public static class MemberUserLv {
        private String gradeName;

        public String getGradeName() {
            return gradeName;
        }

    }
}
