package com.melbelia.veterantravel.bean;

/**
 * Pairs a display name with a selected flag, and both can be changed after construction; the
 * constructor needs both values, so there is no no-arg constructor.
 */
public class Function
{
    
    private String functionName;
    private boolean isSelect;
    
    public Function(String functionName, boolean isSelect)
    {
        this.functionName = functionName;
        this.isSelect = isSelect;
    }
    
    public String getFunctionName()
    {
        return functionName;
    }
    
    public void setFunctionName(String functionName)
    {
        this.functionName = functionName;
    }
    
    public boolean isSelect()
    {
        return isSelect;
    }
    
    /**
     * Overwrites the flag with the given value; it does not toggle it.
     */
    public void setSelect(boolean select)
    {
        isSelect = select;
    }
}
