package com.emc.guitoolkit.action;

/**
 * 
 * IFxActionSource stores the information that is used to determine if the
 * action should be performed and what the action should do
 *
 */
public interface IFxActionSource {
    /**
     * gets the key used to lookup the action information.
     * @return string representing the key associated with this action.
     */
    public String getKey();
}
