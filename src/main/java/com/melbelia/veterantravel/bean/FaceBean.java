package com.melbelia.veterantravel.bean;

/**
 * Request body of the face-verification service's call that opens a verification page, sent as
 * JSON: a head with the app's credentials and the login ticket, and a data part naming the person
 * to verify.
 */
public class FaceBean {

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

    /**
     * The page to return to, the business number that later looks the result up, what the
     * verification should hand back and the person: real name, id card number and user id.
     */
    public class Data {

        private String returnUrl;
        private String bizNo;
        private boolean returnVideo;
        private boolean returnImage;
        private boolean compareIdCard;
        private String realName;
        private String idCard;
        private String userId;

        public Data(String returnUrl, String bizNo, boolean returnVideo, boolean returnImage,
                    boolean compareIdCard, String realName, String idCard, String userId) {
            this.returnUrl = returnUrl;
            this.bizNo = bizNo;
            this.returnVideo = returnVideo;
            this.returnImage = returnImage;
            this.compareIdCard = compareIdCard;
            this.realName = realName;
            this.idCard = idCard;
            this.userId = userId;
        }
    }
}
