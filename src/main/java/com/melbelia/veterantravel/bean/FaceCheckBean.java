package com.melbelia.veterantravel.bean;

/** Answer of the face-verification service's page call: the page address and its token. */
public class FaceCheckBean {

    private Data data;

    public Data getData() {
        return data;
    }

    /** The verification page, opened as faceUrl?token=token. */
    public static class Data {

        private String faceUrl;
        private String token;

        public String getFaceUrl() {
            return faceUrl;
        }

        public String getToken() {
            return token;
        }
    }
}
