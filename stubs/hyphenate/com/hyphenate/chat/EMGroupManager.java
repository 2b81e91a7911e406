package com.hyphenate.chat;

/**
 * Stand-in for the Easemob chat client's groups (see EMClient): the app keeps no groups.
 */
public class EMGroupManager {

    public void loadAllGroups() {
    }
}
