package com.emc.services.helpservice;

/**
 * Interface that defines functionality required by an implementor to expose help support
 * 
 */
public interface IFxHasHelpSupport
{
    /**
     * Help topic string that is used by help 
     * to identify the context of this window.
     * @return String containing the help topic of this window 
     */
    public abstract String getHelpTopic();    
}
