package com.melbelia.veterantravel.bean;

import java.util.List;

/**
 * One page of the user's red packets with the total amount.
 */
public class UseRedbean {

    private int amounts;
    private List<RedBean> list;

    public int getAmounts() {
        return amounts;
    }

    public List<RedBean> getList() {
        return list;
    }

    /**
     * One red packet: name, time, amount, id and whether it was claimed (isDraw 2).
     */
    public static class RedBean {

        private String redName;
        private String createTime;
        private int amount;
        private Long redId;
        private int isDraw;

        public String getRedName() {
            return redName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getAmount() {
            return amount;
        }

        public Long getRedId() {
            return redId;
        }

        public int getIsDraw() {
            return isDraw;
        }

        public void setIsDraw(int isDraw) {
            this.isDraw = isDraw;
        }
    }
}
