package com.emc.navisphere.gui.common.utilities;

import com.emc.navisphere.logging.JNfxLog;

import javax.swing.Icon;

public class JNfxHelpLink extends JNfxLink 
{
    /**
     * The instance is captured at construction. After JNfxHelp.unInitialize this link still holds
     * the old instance.
     */
    private JNfxHelp helpManager = JNfxHelp.getInstance();
    
    public JNfxHelpLink()
    {
        super();
    }
    
    public JNfxHelpLink(String name)
    {
        super(name);
    }
    
    public JNfxHelpLink(String name, Icon icon)
    {
        super(name,icon);
    }
    
    public void setHelpTopic(String topic)
    {
        // The topic must be non-null. An empty topic only logs an error and leaves the link
        // unregistered.
        if(topic.length() > 0 && helpManager != null)
        {
            helpManager.registerComponent(this, topic);
        }
        else
        {
            JNfxLog.ERROR("JNfxHelpLink","Could not initialize help.");
        }    
    }
    
    protected void handleClick()
    {
        if(null != helpManager)
        {
            helpManager.showHelpForComponent(this);          
        }
    }
    
    /*
     * This method is called when the help link is not used anymore
     * so the JNfxHelp will remove the reference. This allows the item
     * to be garbage collected.
     */
    public void onDestroy()
    {
        // The help table holds a strong reference to this link until it is deregistered here.
        if(null != helpManager)
        {
            helpManager.deregisterComponent(this);
        }
    }   
}
