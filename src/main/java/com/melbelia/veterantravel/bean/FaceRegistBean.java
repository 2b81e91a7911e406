package com.melbelia.veterantravel.bean;

/**
 * Request body of the face-verification service's account calls (register a person, log in), sent
 * as JSON: a head with the app's credentials and a data part with the account.
 */
public class FaceRegistBean {

    private Head head;
    private Data data;

    public void setHead(Head head) {
        this.head = head;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /** The app id, the request time and the version key. */
    public class Head {

        private String appid;
        private String timestamp;
        private String version;

        public Head() {
        }

        public Head(String appid, String timestamp, String version) {
            this.appid = appid;
            this.timestamp = timestamp;
            this.version = version;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }

    /** The account: mobile number and password, and for a login its login and client types. */
    public class Data {

        private String loginPwd;
        private String userMobile;
        private String loginType;
        private String clientType;

        public Data() {
        }

        public Data(String loginPwd, String userMobile, String loginType, String clientType) {
            this.loginPwd = loginPwd;
            this.userMobile = userMobile;
            this.loginType = loginType;
            this.clientType = clientType;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setLoginPwd(String loginPwd) {
            this.loginPwd = loginPwd;
        }
    }
}
