/*
 * Lists transfer progress states with codes "0" to "3" and Chinese labels, and turns a stored code
 * back into its constant.
 */
package com.melbelia.veterantravel.bean;

public enum TransferStatus {
    WAIT_PAY("0","去支付"),WAIT_HAND_IN("1","待交车"),HAND_IN("2","已交车"),WAIT_CONNECT("3","待接车");
    public final String code;
    public final String status;

    private TransferStatus(String code,String status){
        this.code = code;
        this.status = status;
    }

    public static TransferStatus of(String code){
        for(TransferStatus v : TransferStatus.values()){
            if(code.equals(v.code)){
                return v;
            }
        }
        // Unknown codes become WAIT_HAND_IN, not the first constant WAIT_PAY.
        return WAIT_HAND_IN;
    }
}
