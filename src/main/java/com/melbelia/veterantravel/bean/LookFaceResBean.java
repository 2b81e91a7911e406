package com.melbelia.veterantravel.bean;

/** Answer of the face-verification service's result query. */
public class LookFaceResBean {

    private Data data;

    public Data getData() {
        return data;
    }

    /** The result: "1" verified, "2" still being processed, anything else failed. */
    public static class Data {

        private String result;

        public String getResult() {
            return result;
        }
    }
}
