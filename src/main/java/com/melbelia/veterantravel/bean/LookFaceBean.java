package com.melbelia.veterantravel.bean;

/**
 * Request body of the face-verification service's result query, sent as JSON: a head with the
 * app's credentials and the login ticket, and the business number of the verification.
 */
public class LookFaceBean {

    private Head head;
    private Data data;

    public void setHead(Head head) {
        this.head = head;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The app id, the request time, the version key and the ticket from the login. */
    public class Head {

        private String appid;
        private String timestamp;
        private String version;
        private String ticket;

        public Head(String appid, String timestamp, String version, String ticket) {
            this.appid = appid;
            this.timestamp = timestamp;
            this.version = version;
            this.ticket = ticket;
        }
    }

    /** The business number the verification page was opened with. */
    public class Data {

        private String bizNo;

        public Data(String bizNo) {
            this.bizNo = bizNo;
        }
    }
}
