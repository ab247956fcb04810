/*
 * Supplies the tree-node display for a server object: an icon chosen by poll type, a label taken
 * from the server's host name, and an extra association request that fetches the server's OS name.
 * loadLabel caches the IP address and the navi object in fields. The nested OSRequest uses that
 * cached object as its source, stores the OS name it receives, and then refreshes the label and
 * notifies listeners. The table model reads the IP address and OS name through the getters.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.JNfxExtendedUserObject;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.DefaultNaviNodeDisplayBuilder;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSA;
import com.emc.navisphere.gui.wrappers.JEV_OperatingSystemSAFactory;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JEV_ServerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.swing.Icon;

/**
 * Builder for server node display
 */
public class ServerNodeDisplayBuilder extends DefaultNaviNodeDisplayBuilder
{
    /**
     * Both this field and _osName start empty and are filled by loadLabel and OSRequest
     * respectively, so they stay empty until those have run.
     */
    private String _ipAddr = "";
    private String _osName = "";
    private INaviObject _naviObject = null;

    private JNfxResourceManager _rscMgr = new JNfxResourceManager( "ImportVirtualServerInfoWizard" );

    /**
     * Load icon according to state.
     */
    synchronized public Icon loadIcon()
    {
        Icon icon = null;

        // A null navi object returns a null icon without consulting the superclass.
        INaviObject naviObject = this.getNaviObject();

        try
        {
            if ( naviObject != null )
            {
                JEV_Server obj = JEV_ServerFactory.Create( naviObject );

                // Poll types 1 and 6 each get their own icon resource, loaded for the node's
                // current state; every other type uses the default icon.
                if ( obj.PollType() == 1L )
                {
                    String strIcon = getLocalizedValue( "JNFX_ICON_HYPERVISOR_16" );
                    JNfxResourceManager rscMgr = JNfxResourceManager.getInstance();
                    icon = rscMgr.getIcon( strIcon, this.getState() );
                }
                else if ( obj.PollType() == 6L )
                {
                    String strIcon = getLocalizedValue( "JNFX_ICON_CELERRA_16" );
                    JNfxResourceManager rscMgr = JNfxResourceManager.getInstance();
                    icon = rscMgr.getIcon( strIcon, this.getState() );
                }
                else
                {
                    icon = super.loadIcon();
                }
            }
        }
        catch ( Exception e )
        {
            FxCoreLogManager fxCoreLog = FxCoreLogManager.getInstance();
            IFxCoreLogger logger = fxCoreLog.getCoreLogger( this.getClass().getName() );
            logger.log( FxCoreLevel.ERROR, "loadIcon Error", e );
        }
        return icon;
    }

    /**
     * Returns the server's HostName when a server wrapper can be created, otherwise the default
     * label. As a side effect it caches the navi object and the IP address.
     */
    public String loadLabel()
    {
        String hostName = super.loadLabel();

        _naviObject = this.getNaviObject();

        // If no navi object is available, fall back to the extended user object
        try
        {
            if ( _naviObject == null )
            {
                // Falls back to the object wrapped by the extended user object. If the node holds
                // another type, the cast fails and is logged, and the default label is returned.
                _naviObject = (INaviObject) ( (JNfxExtendedUserObject) this.getObject() ).getObject();
            }
            JEV_Server obj = JEV_ServerFactory.Create( _naviObject );
            if ( obj != null )
            {
                _ipAddr = obj.IPAddress();
                hostName = obj.HostName();
            }
        }
        catch ( Exception e )
        {
            FxCoreLogManager fxCoreLog = FxCoreLogManager.getInstance();
            IFxCoreLogger logger = fxCoreLog.getCoreLogger( this.getClass().getName() );
            logger.log( FxCoreLevel.ERROR, "loadLabel Error", e );
        }
        return hostName;
    }

    public IRequest[] getExtendedInfoRequestObjects()
    {
        IRequest[] baseRequestArr = super.getExtendedInfoRequestObjects();

        Collection coll = new ArrayList();

        // The OS request is placed ahead of the superclass's requests in the returned array.
        OSRequest osReq = new OSRequest( this.getNaviObject(), "EV_HasOperatingSystem", "EV_OperatingSystemSA",
                new String[]{ "OSName" } );
        coll.add( osReq );

        Collections.addAll( coll, baseRequestArr );

        IRequest[] requestArr = new IRequest[coll.size()];
        coll.toArray( requestArr );
        return requestArr;
    }

    /**
     * Returns the IP Address
     * 
     * @return String IP Address
     */
    public String getIPAddress()
    {
        return _ipAddr;
    }
    
    /**
     * Stores the IP Address
     * 
     * @param ipAddr IP Address String
     */
    public void setIPAddress( String ipAddr )
    {
        _ipAddr = ipAddr;
    }
    
    /**
     * Gets the OS Name string
     * 
     * @return OS Name string
     */
    public String getOSName()
    {
        return _osName;
    }

    /**
     * Sets the OS Name string var
     * 
     * @param osName OS Name String
     */
    public void setIsDefinedString( String osName )
    {
        _osName = osName;
    }

    /**
     * For retrieving the OS name of the server
     */
    public class OSRequest extends AssociatorRequest
    {
        /**
         * Creates the request for the builder's current navi object
         */
        public OSRequest( INaviObject naviObject, String inComingAridge, String outGoingAridge, String[] outAProp )
        {
            // The naviObject argument is not used; the instance name comes from the builder's
            // _naviObject field. That field must already have been set by loadLabel when the
            // request is built.
            super( ServerNodeDisplayBuilder.this._naviObject.getInstanceName(), inComingAridge, outGoingAridge, outAProp );
        }

        public void postRequest( INaviValue[] args )
        {
            super.postRequest( args );
            INaviObject[] inaviObjArr = getResponseObjects();

            // A missing or empty response sets the localized unknown-OS text. This path does not
            // reload the label or notify listeners.
            if ( inaviObjArr == null || inaviObjArr.length <= 0 || inaviObjArr[0] == null )
            {
                _osName = new String( _rscMgr.getString( "TABLE_OS_UNKNOWN" ) );
            }
            else
            {
                INaviObject inaviObj = inaviObjArr[0];

                if ( inaviObj != null )
                {
                    try
                    {
                        // Only an object of class EV_OperatingSystemSA updates the name; any other
                        // class leaves the previous _osName in place.
                        if ( inaviObj.classIsA( "EV_OperatingSystemSA" ) )
                        {
                            JEV_OperatingSystemSA osInfo = JEV_OperatingSystemSAFactory
                                    .Create( inaviObj );
                            _osName = osInfo.OSName();
                        }
                    }
                    catch ( Exception e )
                    {
                        _logger.exception( e );
                    }
                }

                // make sure the UI reflects the new state
                loadLabel();
                informChangeListeners( 1L );
            }
            // Clears the stored response whichever branch ran.
            _response = null;
        }
    }
}
