package com.emc.navisphere.gui.interfaces;

/*--
    Internal interface used by Navisphere to receive output from an INaviTool object
  --*/
public interface INaviToolCallback
{
    /** @attribute Notify the Navisphere of tool startup (pass in a Component object to this method) */
    public void notifyStart( Object talker );

    /** @attribute Notify the Navisphere of tool completion (pass in whether or not it was successful) */
    public void notifyComplete( boolean success, Object talker );

    /** @attribute Notify the Navisphere of an error that occurred within the tool (pass in an Exception object to this method) */
    public void notifyError( Object talker );

    /** @attribute Notify the Navisphere of tool progress */
    public void notifyProgress( Object talker );
}
