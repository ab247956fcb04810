/*
 * Models the block-storage child of a merged scope as a domain member that always reports itself
 * hidden and not selectable, and that sends its removal through the Navisphere domain service. It
 * relies on NaviDomainMember for the connection, parent domain and active cluster member. It
 * changes only the feature mask, visibility, the management message and removal, and adds a node
 * type plus a serial-number lookup through the MergedScopeService. Removal first asks the array
 * over CIM whether ESRS is configured and, if so, asks the user to confirm before going on.
 */
package com.emc.navisphere.clariionservices.domainMgmt;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.FxMessage;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.guitoolkit.component.FxGUIConstants;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.plugins.directory.NaviDomainService;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.scope.IMergedChildScope;
import com.emc.navisphere.mergedScope.service.IMergedScopeService;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JOptionPane;

public class NaviMergedChildScope extends NaviDomainMember implements IMergedChildScope
{
	/**
	 * Constructor for this class.
	 * 
	 * @param inConn
	 * @param inDisplayBuilder
	 * @param inDomain
	 * @throws Exception
	 */
	public NaviMergedChildScope(
		IFxSystemConnection inConn,
		IFxDisplayBuilder inDisplayBuilder,
		IFxDomainScope inDomain)
	throws Exception
	{
	    super(inConn, inDisplayBuilder, inDomain);
	}
	
    @Override
    public long getScopeFeatureMask() 
    {
    	// Starts from the inherited mask rather than a fixed value, so the parent's other feature
    	// bits are kept.
    	long featureMask = super.getScopeFeatureMask();
    	
    	//Remove feature bit 1 and add feature bit 4.
    	long newFeatureMask = 
    		FxGUIConstants.addEffects(4L, 
    								  FxGUIConstants.removeEffects	(1L, featureMask));

        return newFeatureMask;
    }
    
    /**
     * Reducing the number of places that Scope will be selected visually.
     */
	@Override
	public void setScopeHidden(boolean hidden) {
		//do nothing.
	}
	
	@Override
	public boolean isScopeHidden()
	{
		// Constant because setScopeHidden ignores its argument; callers that set a
		// NaviDomainMember visible, such as createNaviOffArrayManagementMember, have no effect on
		// this class.
		return true;
	}

	/**
	 * Reducing the number of places that Scope will be selected visually.
	 */
	@Override
	public void setScopeSelectable(boolean selectable) {
		//do nothing.
	}
	
	@Override
	public boolean isScopeSelectable()
	{
		// Constant for the same reason: setScopeSelectable does nothing.
		return false;
	}
	
	/**
	 * Publishes a scope message when the managed state changes.
	 */
	@Override
	public void setScopeUnmanaged(boolean unmanaged)
	{
	    // The super call and the publish run only when isManaged() and the argument differ; when
	    // they are equal, nothing is set and no message goes out.
	    if (isManaged() != unmanaged)
	    {
	        super.setScopeUnmanaged(unmanaged);
	        
	        IFxMessageService msgService = 
	            (IFxMessageService)FxServiceFactory.getService("MessageService");
	        
	        // Id 32 on ScopeService is the id NaviDomainChangeListener's state subscriber listens
	        // for; it reports this scope to its listener as a login-state change.
	        FxMessage message = new FxMessage("ScopeService",
	                32L,
	                this);
	        
	        msgService.publishMessage(message);
	    }
	}
	/**
	 * Returns the NodeType of the merged scope.
	 *  
	 * @return NodeType
	 */
	public IMergedScopeConnection.NodeType getNodeType() 
	{
		return IMergedScopeConnection.NodeType.BLOCK;
	}
	
	public String getSystemSerialNumber()
	{
		String sysSerialNumber = null;
		IFxClusterMember activeClusterMember = this.getActiveClusterMember();
		if (activeClusterMember != null) 
		{
			URL url = activeClusterMember.getURL();
			if (url != null) 
			{
				try 
				{
					// The active member's host and port build the connection, with the port passed
					// for both port arguments.
					NaviSystemConnection.NaviConnection naviConnection = new NaviSystemConnection.NaviConnection(url.getHost(), url.getPort(), url.getPort());
					IMergedScopeService mergedScopeSvc = 
						(IMergedScopeService) FxServiceFactory.getService("MergedScopeService");

					sysSerialNumber = mergedScopeSvc.getLoginCandidateByNodeType(IMergedScopeConnection.NodeType.BLOCK)
						.getMergedScopeSerialNumber(naviConnection);
				} 
				catch (MalformedURLException e) 
				{
					FxCoreLogManager.getCoreLogger(this).exception(e);
				}
			}
		}
		// Null when there is no active cluster member, when its URL is null, or when building the
		// connection throws MalformedURLException; that exception is logged.
		return sysSerialNumber;
	}
	@Override
	public boolean requestRemovalofScope()
	{
	    // The check queries the array each time removal is requested.
	    if ( isESRSEnabled(this) )
	    {
	        FxResourceBundle resBundle = FxResourceBundle.getBundle( "Directory" );
            String title = resBundle.getString( "DOMAIN_CONFIGURATION_REMOVE_SYSTEM_TITLE" );
            String msg = resBundle.getString( "DOMAIN_REMOVE_ESRS_WITH_DNS_WARNING");
            int reply =  FxOptionPane.showConfirmDialog(msg, title, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
            // Any reply other than Yes, including closing the dialog, cancels the removal.
            if ( reply != JOptionPane.YES_OPTION  )
            {
                return false;
            }
	    }
		
	    // The Navisphere domain service does the actual removal. If it is not registered, the
	    // method returns false and nothing is removed.
	    NaviDomainService domainService = (NaviDomainService) FxServiceFactory.getService(INaviDomainService.NAVI_DOMAIN_SERVICE_NAME);
	    if (null != domainService)
	    {
		//Send the Merged Scope domain member 
		    return domainService.removeMergedScopeDomainMember(this);
	    }
	    
	    return false;
	}
	
/**
 * Gets the current ESRS status.
 * 
 * @param domain : domain to get ESRS status from
 * @return boolean indicating ESRS is enabled or disabled.
 */
    private boolean isESRSEnabled( IFxClusterScope domain)
    {
        INaviObject direntry_read_service = null;
        CIMAPI api = CIMAPI.getInstance();
        try
        {
            // Only the first NaviDir_ReadService instance returned is used.
            INaviValue[] naviValues = api.enumerateInstances("NaviDir_ReadService", null, domain);
            if ( null != naviValues )
                direntry_read_service = naviValues[0].getAsObject();
        }
        catch(Exception ex)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not get NaviDir_ReadService from server: "+NaviDomain.getRootDomain().getRootSystem(), ex);
            // A failed lookup counts as "not configured", so removal then proceeds without the
            // warning dialog.
            return false;
        }
        
        try
        {
            if ( null != direntry_read_service )
            {
                INaviActualParameter[] input = new INaviActualParameter[0];
                ParamArrayList output = new ParamArrayList();
                // The no-argument isESRSConfigured method runs against the active cluster member's
                // URL. The answer is taken from the call's success status, not from the output
                // parameters.
                INaviValue value = api.executeMethod(domain.getActiveClusterMember().getURL().toString(), direntry_read_service.getInstanceName(), "isESRSConfigured", input, output);
                
                ErrorWrapper errorWrapPermission = new ErrorWrapper(value);
                return errorWrapPermission.getSuccess();
            }
            else
            {
                FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not get NaviDir_ReadService from "+domain.getActiveClusterMember().getURL().toString());
                return false;
            }
        }
        catch(Exception ex)
        {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Could not get execute isESRSConfigured() from server: "+domain.getActiveClusterMember().getURL().toString(), ex);
            // Every failure path returns false, so "ESRS off" and "could not ask" look the same to
            // requestRemovalofScope.
            return false;
        }
    }

}
