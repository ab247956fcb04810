/*
 * Fills a host and subsystem table as agent objects are announced. The constructor loads a
 * host-subsystem array once through EmUtil. For each added object, its HostName, that array and
 * the model's version go to getHostWithsubsysByTypeAndVersion. The returned rows are appended on
 * the event thread, except those whose subsystem has NaviExpress, and removal notifications change
 * nothing.
 */
package com.emc.navisphere.gui.plugins.eventmonitor.misc;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviTopLevelObjectListener;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import javax.swing.SwingUtilities;

public class JNfxEMSATableModel extends JNfxTableModel implements INaviTopLevelObjectListener
{
    private int _version;
    private EmUtil _emUtil = new EmUtil();
    private Object[][] _hostSubsys = null;

    public JNfxEMSATableModel(int version)
    {
        super();
        
        this._version = version;
        
        try
        {
            // If loading fails, the error is logged and _hostSubsys stays null, yet it is still
            // passed on every later addition.
            this._hostSubsys = _emUtil.getHostWithsubsys();
        }
        catch (Exception e)
        {
            JNfxLog.DEBUG(e.getMessage(), "JNfxEMSATableModel");
        }
    }

    /**
     * invoked when a object is added
     */
    public void notifyObjectAdded(final INaviObject o, String strType, 
                                             IFxDomainScope domain)
    {
        if(o == null)
        {
            return;
        }
        
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                try
                {
                    String[] hostnames = new String[1];
                    hostnames[0] = o.getPropertyValueByName("HostName");
    
                    Object[][] newltOfHosts1 = _hostSubsys;
                    
                    // The cached array from construction is reused for every added host instead of
                    // being loaded again.
                    Object[][] newltOfHosts = _emUtil.getHostWithsubsysByTypeAndVersion(1, _version, hostnames, newltOfHosts1);
                    
                    if(newltOfHosts != null)
                    {
                        int rows1 = newltOfHosts.length;
                        
                        for(int i = 0; i < rows1; i++)
                        {
                            // Column 1 of each returned row holds the subsystem name that the
                            // NaviExpress check uses.
                            String subsysName = (String)newltOfHosts[i][1];
                            
                            //do not add the subsys with NaviExpress to the table
                            if(!_emUtil.isSubsysWithNaviExpress(subsysName))
                            {
                                addRow(newltOfHosts[i]);
                            }
                        }
                    }
                }
                catch(Exception e)
                {
                    // Any failure is logged, and the rows not yet added for that object are
                    // skipped.
                    JNfxLog.DEBUG(e.getMessage(), "JNfxEMSATableModel");
                }
            }
        });

    }

    public void notifyObjectRemoved(INaviObject o, String strType, 
                                             IFxDomainScope domain)
    {
        
    }
}
