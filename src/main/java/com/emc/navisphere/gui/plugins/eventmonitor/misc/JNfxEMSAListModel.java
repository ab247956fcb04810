/*
 * Keeps a Swing list of agent host names in step with top-level object notifications. An added
 * object is listed by its HostName only when its IsK10Host property is false. A removed object's
 * first equal entry is deleted. Both changes are queued with invokeLater, so they reach the model
 * on the event thread in the order the notifications arrived, while finished and canceled do
 * nothing.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.gui.common.utilities.JNfxList.INfxListModel;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import javax.swing.DefaultListModel;
import javax.swing.SwingUtilities;

public class JNfxEMSAListModel extends DefaultListModel implements INfxListModel,
                                                                   INaviTopLevelObjectListener
{
    public JNfxEMSAListModel ()
    {
        super();
    }

    /**
     * invoked when a object is added
     */
    public void notifyObjectAdded(final INaviObject o, String strType, 
                                             IFxDomainScope domain)
    {
        try
        {
            // If reading IsK10Host fails, the exception is logged and the object is not listed.
            if (o != null && !o.getPropertyByName("IsK10Host").getValue().getAsBool())
            {
                SwingUtilities.invokeLater(new Runnable()
                {
                    public void run()
                    {
                        addElement(o.getPropertyValueByName("HostName"));
                    }
                });
            }
        }
        catch(Exception e)
        {
            JNfxLog.DEBUG(e.getMessage(), "JNfxEMSAListModel");
        }
    }

    public void notifyObjectRemoved(INaviObject o, String strType, 
                                             IFxDomainScope domain)
    {
        // Removal is queued on the event dispatch thread, after any pending addition, and removes
        // only the first element equal to the host name.
        final Object hostName = o.getPropertyValueByName("HostName");
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                removeElement(hostName);
            }
        });
    }
    
    public void finished(Object result)
    {
        
    }
    
    public void canceled()
    {
        
    }

}
