/*
 * Stores the card number and bank name as text; both fields are Strings, so an instance serializes
 * as it is.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/** The user's saved bank card. */
public class BankCard implements Serializable {

    private String bankCard;
    private String bankName;

    public String getBankCard() {
        return bankCard;
    }

    public String getBankName() {
        return bankName;
    }

}
