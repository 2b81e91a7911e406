/*
 * One evaluation where only the nickname has a setter; the time and content can only be read
 * through this class.
 */
package com.melbelia.veterantravel.bean;

/** One rider evaluation of a car. */
public class Evaluation {

    private String nickname;
    /**
     * Time is kept as a String exactly as held; nothing here parses it.
     */
    private String evaluateTime;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getContent() {
        return content;
    }

}
