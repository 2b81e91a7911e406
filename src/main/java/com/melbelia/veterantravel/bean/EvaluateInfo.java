/*
 * Three evaluations of one order share the nested Evaluate type; with getters only and no
 * constructor, each stays null unless set through reflection.
 */
package com.melbelia.veterantravel.bean;

/** The service, driver and user evaluations of one order. */
public class EvaluateInfo {

    private Evaluate serviceEvaluate;
    private Evaluate driverEvaluate;
    private Evaluate userEvaluate;

    public Evaluate getServiceEvaluate() {
        return serviceEvaluate;
    }

    public Evaluate getDriverEvaluate() {
        return driverEvaluate;
    }

    public Evaluate getUserEvaluate() {
        return userEvaluate;
    }

    public static class Evaluate {

        /**
         * The star rating is a String, so any numeric use, e.g. Integer.parseInt("4") giving 4,
         * must parse it first.
         */
        private String star;
        private String content;

        public String getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

    }
}
