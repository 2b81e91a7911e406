/*
 * Holds the message screen's data: an unread count and a Page that wraps the message list. count
 * is an int and reads 0 when absent. page and its content list are null when absent, so both
 * levels need a null check before iterating.
 */
package com.melbelia.veterantravel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's messages: unread count and one page of messages.
 */
public class UserMessage implements Serializable {

    private int count;
    private Page page;

    public int getCount() {
        return count;
    }

    public Page getPage() {
        return page;
    }

    /**
     * One page of messages.
     */
    public static class Page implements Serializable {

        private List<Content> content;

        public List<Content> getContent() {
            return content;
        }

    }

    /**
     * One user message: id, title, text and time.
     */
    public static class Content implements Serializable {

        /**
         * An int id, so it reads 0 when never filled.
         */
        private int id;
        private String msgTitle;
        private String msgContent;
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMsgTitle() {
            return msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public String getCreateTime() {
            return createTime;
        }

    }
}
