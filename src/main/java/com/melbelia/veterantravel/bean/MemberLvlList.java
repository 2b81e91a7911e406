/*
 * Wraps a single ArrayList of UserAwardBean that is null until set; the getter hands back that
 * same list, not a copy.
 */
package com.melbelia.veterantravel.bean;

import java.util.ArrayList;

public class MemberLvlList
{
    private ArrayList<UserAwardBean> memberLvlList;
    
    public ArrayList<UserAwardBean> getMemberLvlList()
    {
        return memberLvlList;
    }
    
    public void setMemberLvlList(ArrayList<UserAwardBean> memberLvlList)
    {
        this.memberLvlList = memberLvlList;
    }
}
