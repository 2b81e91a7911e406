/*
 * Holds four balances as text, exactly as received. There are no setters and no arithmetic, so
 * each value stays null until the fields are filled directly.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/**
 * The user's wallet balances: money, award, other money and deposit.
 */
public class Wallet implements Serializable {

    private String money;
    private String awardMoney;
    private String otherMoney;
    private String cashPledge;

    public String getMoney() {
        return money;
    }

    public String getAwardMoney() {
        return awardMoney;
    }

    public String getOtherMoney() {
        return otherMoney;
    }

    public String getCashPledge() {
        return cashPledge;
    }

}
