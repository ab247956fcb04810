/*
 * Builds a placeholder cluster scope around the system connection of an FxSecureSystem whose
 * certificate is unvalidated, marking it unknown, unselectable and keyed by the system ID. The
 * scope acts as its own display builder and action source. Its label comes from getLocalizedText,
 * which joins the connection URL hosts through getSystemConnectionName, while the icon and tooltip
 * come from the resource bundle loaded in the constructor. Login, logout, removal requests and
 * cluster-member queries answer false, null or UNKNOWN, and cleanup detaches the display builder.
 */
package com.emc.services.certificatevalidationservice;

import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.login.IFxConnection;
import com.emc.services.domainservice.FxClusterScope;
import com.emc.services.domainservice.IFxClusterMember;
import com.emc.services.domainservice.IFxClusterScope;
import com.emc.services.domainservice.IFxDomainScope;
import com.emc.services.domainservice.IFxSystemConnection;
import com.emc.services.loginservice.IFxCredential;
import com.emc.services.scopeservice.FxScopeActionHandler;
import com.emc.utilities.i18n.FxResourceBundle;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * <p>
 * This class represents a certificate scope for a system whose certificate
 * has not been validated.
 * </p>
 * 
 */
public class FxCertificateScope
extends FxClusterScope<IFxSystemConnection>
implements IFxDisplayBuilder, IFxDisplayable, IFxExtendedActionSource 
{
	
	IFxDomainScope _dScope = null;
	private ImageIcon _scopeIcon = null;
	private FxResourceBundle _bundle = null;
	private FxSecureSystem _secureSystem = null;
	/**
	 * Set only through setIsDefunct and read only through isDefunct, so this class never changes
	 * its own behaviour on it.
	 */
	private boolean _isDefunct = false;
			
	public FxCertificateScope(FxSecureSystem secureSystem, IFxDomainScope dScope) throws Exception
	{
		super(secureSystem.getSystemConnection());
		
        // The bundle must load before the icon lookup on the next line, and getToolTip reads it
        // later as well.
        _bundle = FxResourceBundle.getBundle("com.emc.services.certificatevalidationservice.resources.certificatevalidation");
        _scopeIcon = _bundle.getIconFromKey("CERT_UNVALIDATED_IMAGE");
       
        _secureSystem = secureSystem;
        IFxSystemConnection systemConn = secureSystem.getSystemConnection();
        // Initialize the scope object
        String systemID = systemConn.getSystemID();
               
        // Set display builder
        setDisplayBuilder(this);
        
        // A null domain scope is accepted, and the user credentials are then left as the
        // superclass set them.
        if (null != dScope)
        {
        	setUserCredentials(dScope.getUserCredentials());
        }
        
        // Set scope-states as the states for an unverified certificate scope
        setScopeUnKnown(true);
        setScopeSelectable(false);
        // The system ID is the unique ID, so two scopes built for the same system share one ID.
        setScopeUniqueID(systemID);
        
        _dScope = dScope;
        
        // Bit 0x10 is ORed into the current state, so any state bits already set by the calls
        // above are kept.
        setScopeState(getScopeState() | 0x10L, false);
        
        putPropertyValue("DISPLAY_SCOPE_MODEL", _bundle.getString("NA"));
        
        // put action handlers
        putPropertyValue("SCOPE_PROPERTIES_BUTTON_ACTIONHANDLER", new FxScopeActionHandler());
	}
	
	public FxSecureSystem getSecureSystem()
	{
		return _secureSystem;
	}
	
	public void setIsDefunct(boolean value)
	{
		_isDefunct = value;
	}
	
	public boolean isDefunct()
	{
		return _isDefunct;
	}
	
	
	// Not implemented because the scope is not a real scope
	public boolean login(IFxCredential _userCredential)
	{
		return false;
	}
	
	public boolean logout()
	{
		return false;
	}
	
	/**
	 * Does not reset the unknown flag or the unique ID; it only drops the builder and keeps the
	 * scope unselectable.
	 */
	public void cleanup()
	{
		// Remove any open UI references, i.e. the scope tree-root builder
		setDisplayBuilder(null);
		// Remove the scope from the selectable list of scopes
		setScopeSelectable(false);
	}
	
	public boolean requestRemovalofScope()
	{
		return false;
	}
	
	public IFxClusterMember getActiveClusterMember()
    {
        return null;
    }
    
    public IFxClusterMember[] getAllClusterMembers()
    {
        return null;
    }
    
    public IFxClusterScope.ClusterState getClusterState()
    {
        return IFxClusterScope.ClusterState.UNKNOWN;
    }
	
	
	/**
	 * With two URLs whose hosts are a.example and b.example and the DomainName "corp", the result
	 * is "a.example; b.example [corp]". A null URL array yields the system ID alone, with no
	 * domain suffix.
	 */
	public String getSystemConnectionName(IFxSystemConnection conn)
	{
		StringBuffer name = new StringBuffer();
	    String domainName = (String)conn.getPropertyByValue("DomainName");
	    IFxConnection[] urlsArray = conn.getConnectionURLs();
	    if (null == urlsArray) {
	      name.append(conn.getSystemID());
	    } else {
	      for (IFxConnection fxCon : urlsArray) {
	        IFxSecureConnection sConn = null;
	        if ((fxCon instanceof IFxSecureConnection)) {
	          sConn = (IFxSecureConnection)fxCon;
	        }
	          URL url = fxCon.getConnectionURL();
	          // URLs that are null are skipped, so if every URL is null the name holds only the
	          // domain suffix, or is empty when there is no domain.
	          if (null == url) {
	            continue;
	          }
	          // "; " is written only between hosts, never before the first one.
	          if (name.length() == 0) {
	            name.append(url.getHost());
	          } else {
	            name.append("; ");
	            name.append(url.getHost());
	          }
	      }
	      if ((null != domainName) && (domainName.length() > 0)) {
	        name.append(" [" + domainName + "]");
	      }
	    }
		return name.toString();
		
	}
	
	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.displaybuilders.IFxDisplayable#getIcon()
	 */
	public Icon getIcon() {
		return _scopeIcon;
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.displaybuilders.IFxDisplayable#getLocalizedName()
	 */
	public String getLocalizedName() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.displaybuilders.IFxDisplayable#getLocalizedText()
	 */
	public String getLocalizedText() {
		
		Object baseObj = getBaseObject();
	    
	    // getLocalizedText returns null unless the base object is a system connection.
	    if ((null != baseObj) && ((baseObj instanceof IFxSystemConnection))) {
	      IFxSystemConnection sysConn = baseObj instanceof IFxSystemConnection ? (IFxSystemConnection)baseObj : null;
	      String scopeName = getSystemConnectionName(sysConn);
	      return scopeName;
	    }

		return null;
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.displaybuilders.IFxDisplayable#getObject()
	 */
	public Object getObject() 
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.displaybuilders.IFxDisplayable#getToolTip()
	 */
	public String getToolTip() {
		return _bundle.getString("UNVALIDATED_CERT_TOOLTIP");
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.action.IFxExtendedActionSource#getActionObject()
	 */
	public Object getActionObject() {
		return this;
	}

	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.action.IFxExtendedActionSource#getKey()
	 */
	public String getKey() {
		return "SCOPE_MENU";
	}

}
