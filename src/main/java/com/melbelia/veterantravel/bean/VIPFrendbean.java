package com.melbelia.veterantravel.bean;

import java.util.List;

/**
 * One page of the friends a member has invited.
 */
public class VIPFrendbean {

    private List<Frendbean> list;

    public List<Frendbean> getList() {
        return list;
    }

    /**
     * One invited friend: avatar, name, join time and referral type.
     */
    public static class Frendbean {

        private String avatar;
        private String name;
        private String createTime;
        private String parentType;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getParentType() {
            return parentType;
        }

    }
}
