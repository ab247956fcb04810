/*
 * Modal dialog that shows and applies a domain member's properties through one
 * DomainPropertiesPanel, passing it the data request, data received, apply and close callbacks.
 * onInit builds the panel, resources and buttons, and registers a domain change listener that
 * reports back to this dialog. onClose deregisters that listener, so the two calls pair up over
 * the dialog's life. Apply and OK store the panel's result in _success, which the matching
 * Finished callback returns, and removal of the member's parent domain closes the window.
 */
package com.emc.navisphere.gui.plugins.directory.MultiDomain;

import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainChangeListener;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.IDomainListener;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.domainservice.IFxDomainScope;

import java.awt.Dimension;

public class DomainPropertiesDialog extends JNfxDialog implements IDomainListener
{
    protected JNfxResourceManager _rscMgr = null;
    
    private DomainPropertiesPanel       _domainPropertiesPanel = null;
    
    private NaviDomainMember            _domainMember = null;

    /**
     * Result of the last apply or OK task, read by onApplyTaskFinished and onOkTaskFinished.
     */
    private boolean _success = false;
    
    /**
     * Created in onInit with this dialog as its callback target, so the notify methods below run
     * only while it is registered.
     */
    private NaviDomainChangeListener _dChangeListener= null;

    public DomainPropertiesDialog(NaviDomainMember domainMember)
    {
        this._domainMember = domainMember;
    }

    private void jbInit()throws Exception
    {   // We want everything in the onInit method
        onInit();
    }

    public void onInit()
    {
        _dChangeListener= new NaviDomainChangeListener(this);
        _rscMgr = new JNfxResourceManager("MultiDomain");

        if (null == _rscMgr)
        {
            JNfxLog.ERROR("Unable to create resource manager", "DomainPropertiesDialog.onInit()");
            return;
        }
        
        // Retrieve the title for dialog
        setTitle(_rscMgr.getString("DOMAIN_PROPERTIES_TITLE"));
        // Set icon for dialog title
        setTitleIcon(_rscMgr.getIcon("DIRECTORY_DIALOG_ICON"));

        // The callbacks below all use this panel, so onInit must run before any of them.
        _domainPropertiesPanel = new DomainPropertiesPanel(_domainMember, this);

        // Add the contained panels to dialog
        if (null != _domainPropertiesPanel)
            addPanel(_domainPropertiesPanel);
        
        setF1HelpLink(_rscMgr.getString("DOMAIN_PROP_HELP_TOPIC"));

        // Help, OK, Apply and Cancel buttons
        showButtons(15);

        _registerObservers();
         
        setPreferredSize(new Dimension(300,355));
    }

    /**
     * Dialog method to retrieve data for the domain properties panels
     */
    public void onRequestData()
    {
        _domainPropertiesPanel.onRequestData();
    }

    public void onReceivedData()
    {
        _domainPropertiesPanel.onReceivedData();
    }

    /**
     * Apply the domain changes
     */
    public void onApplyTask()
    {
        _success = _domainPropertiesPanel.applyChanges();
    }

    public boolean onApplyTaskFinished()
    {
        return _success;
    }

    /**
     * Apply the domain changes only if something has been modified
     */
    public void onOkTask()
    {
        // An unmodified dialog counts as a success, so OK closes without calling applyChanges.
        if (isModified())
        {
            _success = _domainPropertiesPanel.applyChanges();
        }
        else
        {
            _success = true;
        }
    }

    public boolean onOkTaskFinished()
    {
        return _success;
    }

    public void onHelp()
    {
        JNfxHelp  objHelp = JNfxHelp.getInstance();
        
        if (null != objHelp)
            objHelp.showHelpForComponent(this);
        else
            JNfxLog.ERROR(_rscMgr.getString("MULTI_DOMAIN_ERROR_NO_HELP"), "DomainPropertiesDialog.onHelp()");
    }

    public boolean onClose()
    {
    	// The panel is closed first and the listener deregistered, before the base class decides
    	// whether the window closes.
    	_domainPropertiesPanel.onClose();
        _deregisterObservers();
        return super.onClose();
    }
    
   private void _registerObservers()
   {
       _dChangeListener.registerChangeListener();
   }
   
   private void _deregisterObservers()
   {
       _dChangeListener.deregisterChangeListener();
   }
   
   public void notifyDomainDiscoveryFinished() 
   { } //no-op

   public void notifyDomainAdded(IFxDomainScope domain) 
   {  } //no-op
   
    /*
     * Close the dialog when the member's domain is removed
     */
    public void notifyDomainRemoved(IFxDomainScope domain)
    {
        // Closes the dialog only when the removed scope equals this member's parent domain;
        // removal of any other domain leaves it open.
        if (((Object) _domainMember.getParentDomain()).equals(domain)) {
            closeWindow();
        }
    }

    /**
     * Login state changes are ignored, so the dialog stays open if the scope logs out.
     */
    public void notifyDomainLoginStateModified(IFxDomainScope scope, boolean isLoggedIn) {
    }
}
