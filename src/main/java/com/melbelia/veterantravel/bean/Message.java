/*
 * A Serializable message carrying a display time string; only the title has a setter.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;

/** One platform message: title, content and formatted time. */
public class Message implements Serializable {
    private String content;
    /**
     * Already a formatted String, so this class does no date parsing or formatting.
     */
    private String createTimeFormat;
    private String title;

    public String getContent() {
        return content;
    }

    public String getCreateTimeFormat() {
        return createTimeFormat;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
