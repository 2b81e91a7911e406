package com.melbelia.veterantravel.bean;

/** Answer of the face-verification service's login: a code ("100" is success) and the ticket. */
public class FaceLoginResBean {

    private String code;
    private Data data;

    public String getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    /** The ticket that later calls send in their head. */
    public static class Data {

        private String ticket;

        public String getTicket() {
            return ticket;
        }
    }
}
