package com.emc.navisphere.common;

import com.emc.guitoolkit.action.IFxActionSource;

/**
 * Used to implement IFxActionSource for tool tips for buttons and menu items.
 */
public class ActionToolTip
    implements IFxActionSource
{
    /**
     * The string-ized ToolTip.
     */
    String _toolTip;

    /**
     * The key into the StringTable that is used to get the _toolTip
     */
    String _key;

    /**
     * Constructor
     * 
     * @param toolTip         String with the actual ToolTip
     * @param key             String with the key into the StringTable to get _toolTip
     */
    public ActionToolTip(String toolTip,
                         String key)
    {
        _toolTip = toolTip;
        // The tool tip text is kept exactly as passed in, and the key is stored separately from
        // it, so the two can disagree.
        _key = key;
    }

    /**
     * Get the key into the StringTable used to get the tool tip.
     * 
     * @return                         Returns the String with the key into the StringTable used to get the tool tip.
     */
    public String getKey()
    {
        return _key;
    }

    /**
     * Get the actual string.
     * 
     * @return                         the actual string
     */
    @Override
    public String toString()
    {
        // Whatever displays this source as a string shows the tool tip itself, which is null if
        // null was passed in.
        return _toolTip;
    }
}
