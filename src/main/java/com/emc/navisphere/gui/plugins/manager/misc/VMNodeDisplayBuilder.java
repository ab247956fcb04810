/*
 * Builds the tree label for a virtual-machine node and caches the guest IP text and OS name for
 * later reads. loadLabel starts from the inherited label, resolves the node's navi object and
 * wraps it as a VM system. It then replaces the label with the guest server name, falling back to
 * the VM name. The getters return whatever the latest loadLabel or setIPAddress stored.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.plugins.utilities.HostPropUtils;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystem;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystemFactory;

public class VMNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder {
    /**
     * Empty until loadLabel succeeds; setIPAddress may overwrite it, but the next successful
     * loadLabel replaces it again.
     */
    private String _ipAddr = "";
    private String _osName = "";
    private INaviObject  _naviObject = null;
    private JNfxResourceManager _rscMgr =
        new JNfxResourceManager( "ImportVirtualServerInfoWizard" );
    
    public String loadLabel()
    {
        String serverName;
        serverName = super.loadLabel();

        // The navi object is resolved again on every call, not cached between labels.
        _naviObject = getNaviObject();
        try
        {
            JNaviSrv_VMComputerSystem VMObj = null;
            
            if (_naviObject == null)
            {
                // When the builder has no direct navi object, it comes from the node's
                // JNfxExtendedUserObject; a failed cast is caught and logged below.
                _naviObject = 
                    (INaviObject)((JNfxExtendedUserObject)getObject())
                    .getObject();
            }
            

            VMObj = JNaviSrv_VMComputerSystemFactory.Create(_naviObject);

            if ( VMObj != null )
            {
            	String[] guestIPs = VMObj.GuestServerIPs();
            	// The guest IP array is reduced to a single display string by the shared
            	// host-property helper.
            	_ipAddr = HostPropUtils.extractGuestIPs(guestIPs);
            	_osName = VMObj.GuestServerOS();
            	serverName = VMObj.GuestServerName();
            	// If the SPhere client hasn't stored GuestServerName property, use VMName instead
            	if (serverName.length() == 0)
            		serverName = VMObj.VMName();	

            }
        }
        catch (Exception e)
        {
            // On failure the label is whatever was assigned so far, usually the inherited label,
            // and the IP and OS fields keep their earlier values.
            FxCoreLogManager.getInstance().
            getCoreLogger(this.getClass().getName()).
            log(FxCoreLevel.ERROR, "loadLabel Error", e);
        }
        return serverName;
    }
    
    public String getIPAddress()
    {
    	return _ipAddr;
    }
    public void setIPAddress(String ipAddr)
    {
    	this._ipAddr = ipAddr;
    }
    public String getOSName()
    {
    	return _osName;
    }

}
