/*
 * Decides how each port-related menu item appears for the current selection and then runs the
 * chosen item. getDisplayEffectMask hides, disables or enables an item by comparing getKey()
 * against fixed key strings, and performAction dispatches on the same keys. Both methods use
 * getPortRoleOrState to classify SP ports and flex ports, and getFEPortObject to follow a flex
 * port to its SP port. The item then opens a properties, ping, traceroute, port management or VLAN
 * dialog, or flashes port LEDs. LED flashing runs through _doFlashing and then _showMessage, and
 * these share the _bFaultedPort flag, which _doFlashing resets at the start of each run.
 */
package com.emc.navisphere.gui.plugins.iscsi.ports;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.iscsi.IscsiHelper;
import com.emc.navisphere.gui.plugins.iscsi.ports.fcoeproperties.FCoEPortDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.fcproperties.FCPortDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties.ISCSIDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsiproperties.ISCSIv2Dialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsitools.PingDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.iscsitools.TracerouteDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.sasproperties.SASPortDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.spports.FlexPortManagementDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.spports.SPPortsDialog;
import com.emc.navisphere.gui.plugins.iscsi.ports.vlanlimit.VLANLimitDialog;
import com.emc.navisphere.gui.plugins.manager.misc.DeviceProperties;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_FlexPort;
import com.emc.navisphere.gui.wrappers.JEV_FlexPortFactory;
import com.emc.navisphere.gui.wrappers.JEV_IOModuleDevice;
import com.emc.navisphere.gui.wrappers.JEV_MultiError;
import com.emc.navisphere.gui.wrappers.JEV_SPPort;
import com.emc.navisphere.gui.wrappers.JEV_SPPortFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.util.ArrayList;

import org.w3c.dom.Node;

/**
 * Each instance serves one configured action key. The same key is read again in
 * getDisplayEffectMask and performAction, so both methods must handle a new key with the same
 * string for it to work end to end.
 */
public class PortActions extends JNfxAction {
    /** _rscMgr - to read PortPropertiesRsc */
    private static JNfxResourceManager _rscMgr = 
        new JNfxResourceManager("PortPropertiesRsc");

    /** jnfx version manager */
    private JNfxVersionManager _versionManager =JNfxVersionManager.getInstance();
 
    /**
     * Unknown port type.
     */
    protected static final int UNKNOWN_PORT = -1;
    /**
     * Back-end port type.
     */
    protected static final int BACKEND_PORT = 0;
    /**
     * Front-end port type.
     */
    protected static final int FRONTEND_PORT = 1;
    /**
     * iSCSI port type.
     */
    protected static final int ISCSI_PORT = 2;
    /**
     * SAS port type.
     */
    protected static final int SAS_PORT = 3;
    /**
     * FCoE port type.
     */
    protected static final int FCOE_PORT = 4;
    /**
     * Uninitilized port(no role assigned).
     */
    protected static final int UNINITIALIZED_PORT = 5;
    
    /**
     * Constuctor class  
     */
    public PortActions() {
    }
    
    /**
     * Constructor
     * @param configNode -- Node
     * @throws Exception 
     */
    public PortActions(Node configNode) throws Exception {
        super (configNode);
    }
    
    /**
     * Determines whether a port action is hidden (0), disabled (2)
     * or enabled (3) for the selected objects.
     */
    @Override
    public int getDisplayEffectMask(IFxActionSource [] selections)
    {
    	// The base class mask is consulted first. If it does not allow enabling, the item is
    	// hidden whatever its key.
    	if( !hasDisplayEffect(DISPOP_ENABLE
                              ,super.getDisplayEffectMask(selections)) )
    		return( DISPOP_HIDE );

        INaviObject[] naviObjects = getNaviObjects(selections);
        
        // With no selection, the current subsystem stands in as a one-element selection, so later
        // naviObjects[0] reads have an object. If there is no subsystem either, the item is
        // hidden.
        if(naviObjects == null) {
            naviObjects = new INaviObject[1];
            naviObjects[0] = getSubsystem();
            
            if(naviObjects[0] == null) {
                return DISPOP_HIDE;
            }

        }    
        // An empty selection array also hides the item, so every branch below can rely on at least
        // one element.
        if( naviObjects == null || naviObjects.length == 0)
        {
            return DISPOP_HIDE;
        }
//        Hide the action if a selected object is in a transitional state.
        try { 
            // The first selected object in either state code hides the item. If the state lookup
            // throws, the error is logged and the key checks below still run.
            for( int i = 0; i < naviObjects.length; i++)
            { 
              int state = JNfxResourceManager.getInstance().getState(naviObjects[i]);
              if(state == 4 || state == 12){
                  return DISPOP_HIDE;
          	  }
            }
        }catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "PortActions class - getDisplayEffectMask: ", e);
        }				
//        The LED flashing items are shown only if the selected flex port is FRU flashable.
        String key = getKey();
        // Both LED keys look only at the first selected object, even when several ports are
        // selected.
        if(0 == key.compareTo("MGR_FLEXPORT_LEDS_ON")){
            if(_isFruFlashable(naviObjects[0])){
                return DISPOP_ENABLE;
            }else { 
                return DISPOP_HIDE;
            }
        }else if(0 == key.compareTo("MGR_FLEXPORT_LEDS_OFF")) {
            if(_isFruFlashable(naviObjects[0])){
                return DISPOP_ENABLE;
            }else { 
                return DISPOP_HIDE;
            }
        }else if( 0 == key.compareTo("MGR_FLEXPORT_PROPERTIES")){
            // Zero-length selections were already excluded, so this branch sees one or more
            // objects. One flex port that has no role yet is hidden, one initialized port is
            // enabled, and several are disabled.
            if( naviObjects.length == 1)
            {
                if (getPortRoleOrState(naviObjects[0]) == UNINITIALIZED_PORT) {
                	return DISPOP_HIDE; 
                } else {
                                return DISPOP_ENABLE;
                }
            }else if(naviObjects.length > 1){
                return DISPOP_DISABLE;
            }
        }
        // The item is enabled only for a single port that FCPortDialog.isFC accepts. Several
        // selected ports disable it.
        if(key.equalsIgnoreCase("MGR_FC_PROPERTIES")
                            && naviObjects != null) {
            // Disable properties option for multi-selections at SP port level
            if(naviObjects.length == 1){    
                //This key only applies to Fibre Channel ports
                if(!FCPortDialog.isFC(naviObjects[0])) //physical or virtual
                    return DISPOP_HIDE; // hide if not FC
                return DISPOP_ENABLE;  
            } else if(naviObjects.length > 1) {
                return DISPOP_DISABLE;
            }
        }
        if(key.equalsIgnoreCase("MGR_ISCSI_PROPERTIES")
                && naviObjects != null) {
            // Disable properties option for multi-selections at SP port level
            if(naviObjects.length == 1){    
                //This key only applies to iSCSI ports
                if(!ISCSIDialog.isISCSI(naviObjects[0])) //physical or virtual
                    return DISPOP_HIDE; // hide if not iSCSI
                return DISPOP_ENABLE;  
            } else if(naviObjects.length > 1) {
                return DISPOP_DISABLE;
            }
        }
        // No port-type test is made here, so any single selection enables backend properties.
        if(key.equalsIgnoreCase("MGR_BEPORT_PROPERTIES")
                            && naviObjects != null) {
            // Disable properties option for multi-selections at SP port level
            if(naviObjects.length == 1){    
                return DISPOP_ENABLE;  
            } else if(naviObjects.length > 1) {
                return DISPOP_DISABLE;
            }
        }

        // The four SP ping and traceroute keys share one test, isPingEnabled on the first object.
        // They are checked before the multi-selection rule below, so several selected objects can
        // still leave them enabled.
        if(key.equalsIgnoreCase("MGR_SPA_PING")) {
            if(!IscsiHelper.isPingEnabled(naviObjects[0]))
                return DISPOP_HIDE;
            return DISPOP_ENABLE;
        }
        if(key.equalsIgnoreCase("MGR_SPB_PING")) {
            if(!IscsiHelper.isPingEnabled(naviObjects[0]))
                return DISPOP_HIDE;
            return DISPOP_ENABLE;
        }
        if(key.equalsIgnoreCase("MGR_SPA_TRACEROUTE")) {
            if(!IscsiHelper.isPingEnabled(naviObjects[0]))
                return DISPOP_HIDE;
            return DISPOP_ENABLE;
        }
        if(key.equalsIgnoreCase("MGR_SPB_TRACEROUTE")) {
            if(!IscsiHelper.isPingEnabled(naviObjects[0]))
                return DISPOP_HIDE;
            return DISPOP_ENABLE;
        }
        // Port management is hidden for security administrators, when Navi Express is enabled, and
        // for CIMOM versions below 6.28.0. Otherwise it follows the subsystem's
        // IsFlexPortHardwareSupported flag.
        if( 0 == key.compareTo("MGR_SUBSYSTEM_PORT_MANAGEMENT")) {
            if( RolesHelperUtil.isSecAdmin(naviObjects[0])) {
                return (DISPOP_HIDE);
            }
            if (TopLevelObjectManager.isNaviExpressEnabled(naviObjects[0])){     
                return (DISPOP_HIDE);
            } 
            
        	if( naviObjects[0] != null && _versionManager.IsCimomAtLeastVersion( naviObjects[0],  "6.28.0") )  { 
        		try {
        			JEV_ExpandableSubsystem iomBasedSubsystem = JEV_ExpandableSubsystemFactory.Create(naviObjects[0]);
            		 
            		 //manually refresh the IsFlexPortHardwareSupported property
    				if(naviObjects[0].getPropertyByName("IsFlexPortHardwareSupported") == null) {
    					// The property is fetched only when it is not already cached on the
    					// object, which avoids a round trip on every menu evaluation.
    					iomBasedSubsystem.refreshProperties(new String[]{"IsFlexPortHardwareSupported"});
    				}
        			if( iomBasedSubsystem != null && iomBasedSubsystem.IsFlexPortHardwareSupported() ) {
                		return DISPOP_ENABLE; 
                	} else {
                		return DISPOP_HIDE;
                	} 
        		} catch (Exception e) { 
        			// Any failure while reading the flex port flag hides the item rather than
        			// offering it.
        			FxCoreLogManager.getCoreLogger(
		            this).log(FxCoreLevel.ERROR, "PortActions class - display Port Management dialog: ",
		            e);
  	                return (DISPOP_HIDE);     
          		}
        	} else {
            	return DISPOP_HIDE;
            }
        }
        // From here on, every remaining key is disabled for multi-selections. Only single objects
        // reach the checks that follow.
        if( naviObjects != null && naviObjects.length > 1) {
            return (DISPOP_DISABLE);
        }
        // A selected subsystem is hidden for the remaining keys when Navi Express is enabled.
        if( naviObjects != null && naviObjects[0].classIsA("EV_Subsystem") && TopLevelObjectManager.isNaviExpressEnabled(naviObjects[0])) {     
            return (DISPOP_HIDE);
        }

        // The iSCSI submenu is shown only if iSCSI is enabled on the subsystem.
        if(0 == key.compareTo("MGR_ISCSI_SUBMENU")) {
            if( RolesHelperUtil.isSecAdmin(naviObjects[0])) {
                return (DISPOP_HIDE);
            }

            // The submenu is shown only when iSCSI is enabled on the selected object's subsystem,
            // as SubsystemInfo reports it.
            boolean rval = SubsystemInfo.isISCSIEnabled(naviObjects[0]);             
        	if( rval == true) {
        		return DISPOP_ENABLE;
        	} else {
        		return DISPOP_HIDE;
            }
        }

        // The iSCSI ports item is hidden if the subsystem supports flex port hardware.
        if(0 == key.compareTo("MGR_ISCSI_PORTS")) {
        	
        	// Unlike the port management key, this one works the other way round. It is hidden
        	// only when flex port hardware is reported. On older CIMOMs, or when the check throws,
        	// it stays enabled.
        	if( naviObjects[0] != null && JNfxVersionManager.getInstance().IsCimomAtLeastVersion( 
  			       naviObjects[0],  "6.28.0") ) {
   		 
   	        	try {
   	        		JEV_ExpandableSubsystem iomBasedSubsystem = JEV_ExpandableSubsystemFactory.Create(naviObjects[0]);
   				    //manually refresh the IsFlexPortHardwareSupported property
					if(naviObjects[0].getPropertyByName("IsFlexPortHardwareSupported") == null) {
						iomBasedSubsystem.refreshProperties(new String[]{"IsFlexPortHardwareSupported"});
					}
        			if( iomBasedSubsystem != null && iomBasedSubsystem.IsFlexPortHardwareSupported() ) {
                		return DISPOP_HIDE; 
                	} 
        		} catch (Exception e) { 
        			FxCoreLogManager.getCoreLogger(
		            this).log(FxCoreLevel.ERROR, "PortActions class - getDisplayEffect (checking IsFlexPortHardwareSupported property): ",
		            e);
   		        }        
        	   
   	     } 
            return DISPOP_ENABLE; 
        }
        
        if(key.equalsIgnoreCase("MGR_ISCSI_TOOLS")) {
        	
        	// On a 6.28.0 or newer CIMOM, a selected flex port is judged by its associated SP
        	// port. The item is enabled if that SP port is configured and disabled if not. It is
        	// hidden if the flex port is not in the iSCSI role or has no SP port. Other objects go
        	// through the direct iSCSI checks.
        	if( _versionManager.IsCimomAtLeastVersion( 
    	  	         naviObjects[0],  "6.28.0") && naviObjects[0].classIsA("EV_FlexPort")) {
        		
        		if(getPortRoleOrState(naviObjects[0]) == ISCSI_PORT) {
        			INaviObject spObject = getFEPortObject(naviObjects[0]);
        			if(spObject != null) {
        				if (ISCSIDialog.isPortConfigured(spObject) == false) {
        			        return DISPOP_DISABLE;
        				} else {
        			        return DISPOP_ENABLE;       		   
        				}
                	}
        		}
        		return DISPOP_HIDE;       		   
           } else { 
               if(!ISCSIDialog.isISCSI(naviObjects[0])) //physical or virtual
                   return DISPOP_HIDE; // hide if not iSCSI
               // Disable tools if adapter is not configured
               if (ISCSIDialog.isPortConfigured(naviObjects[0]) == false) {
                   return DISPOP_DISABLE;
               }
               return DISPOP_ENABLE;       		   
           } 
        }
        

        // Plain ping and traceroute have no condition of their own, since single selection was
        // already enforced above.
        if(key.equalsIgnoreCase("MGR_PING")) {
         	 return DISPOP_ENABLE;
        }

        if(key.equalsIgnoreCase("MGR_TRACEROUTE")) {
        	 return DISPOP_ENABLE;
        }
        
        // Advanced networking is shown only if ping is enabled on the parent subsystem
        if(key.equalsIgnoreCase("MGR_ADV_NETWORKING")) {
        	// Advanced networking is judged on the parent subsystem, not on the selected port.
        	INaviObject subsystem = _getParentSubsystem(naviObjects[0]);
        	if (RolesHelperUtil.isSecAdmin(subsystem)) {
        		return DISPOP_HIDE;
        	} else if (IscsiHelper.isPingEnabled(subsystem)) {
        	      return DISPOP_ENABLE;
        	}
        	return DISPOP_HIDE;
        }

        // This key is always hidden by this method, although performAction still has a branch for
        // it.
        if(key.equalsIgnoreCase("MGR_VLAN_LIMIT"))
        {
            return DISPOP_HIDE;
        }

        // Any key not matched above ends up disabled.
        return DISPOP_DISABLE;
    }
    
   /**
    * Get parent subsystem object
    * @param naviObject -- INaviObject
    * @return subsystem object
    */
    private INaviObject _getParentSubsystem(INaviObject naviObject) {
    	// The base class lookup is tried first, and SubsystemInfo is used only when it yields
    	// null. The result can still be null when both lookups fail.
    	INaviObject subsystem = getSubsystem(naviObject);
    	if (subsystem == null) {
    	    subsystem = SubsystemInfo.getSubsystemObj(naviObject);
    	}
    	return subsystem;
    }

    /**
     * Runs the port action selected by the action key on the selected objects.
     */
    public void performAction(IFxActionSource [] selections)   
    {   
        // The wait cursor is not set yet. Branches that set it are responsible for clearing it.
        INaviObject[] naviObjects = getNaviObjects(selections);
        String key = getKey();
        INaviObject subsystem = getSubsystem();
               
        if( naviObjects == null )
        {
        	// With no selection, the action works on the SP devices of the current subsystem. With
        	// a selection, "subsystem" is rebound to the first selected object, which is what the
        	// port management and VLAN dialogs later receive.
        	naviObjects = SubsystemInfo.getSPDevices(subsystem);
        }
        else 
        {
        	subsystem = naviObjects[0];
        }
        // There is nothing to act on, so the cursor is restored and the method returns before any
        // dialog opens.
        if( naviObjects == null || naviObjects.length == 0 )
        {
            setWaitCursor(false);
            return;
        }	
        // Final copies are needed so the anonymous background worker at the end can read the key
        // and the selection.
        final String actionIdConst = key;        
        final INaviObject[] naviObjectsConst = naviObjects;
        
        // LED actions run synchronously on the calling thread with the wait cursor shown. They
        // return before any other key is examined.
        if (0 == actionIdConst.compareTo("MGR_FLEXPORT_LEDS_ON")) {
             setWaitCursor(true);
            _doFlashing(naviObjects,true,_rscMgr.getString("FLASH_LEDS_ON_MENU_ITEM_LABEL"));
            setWaitCursor(false);
            return;
        } else if (0 == actionIdConst.compareTo("MGR_FLEXPORT_LEDS_OFF")) {  
            setWaitCursor(true);
            _doFlashing(naviObjects,false,_rscMgr.getString("FLASH_LEDS_OFF_MENU_ITEM_LABEL"));
            setWaitCursor(false);
            return;
        } else if( 0 == key.compareTo( "MGR_ISCSI_PORTS")) {         
               try
                {
                    new SPPortsDialog(naviObjects[0]).showModelessWindow( 
                         naviObjects[0],
                         naviObjects,
                         false);
                }
                catch( Exception e )
                {
                    FxCoreLogManager.getCoreLogger(
                            this).log(FxCoreLevel.ERROR, "PortActions class - performAction (displaying the Port Management dialog): ",
                            e);
                }
        
        } 
        else {
	        // The dialog is chosen from the port's actual type, not from the key. For example,
	        // this FC key on an iSCSI SP port (PortType 2) opens the iSCSI dialog. Types not
	        // listed show nothing.
	        if(key.equalsIgnoreCase( 
	                "MGR_FC_PROPERTIES" ) ) {
	            setWaitCursor(true);
	            int i = getPortRoleOrState(naviObjects[0]);
	            if(i == FRONTEND_PORT) {
	            	_displayFCPortPropertyDialog(naviObjects[0]);
	            } else if(i == ISCSI_PORT) {
	            	_displayISCSIPortPropertyDialog(naviObjects[0]);
	            } else if(i == FCOE_PORT) {
	                _displayFCoEPortPropertyDialog(naviObjects[0]);
	            }            
	            setWaitCursor(false);
	            return;
	        }        
	        // This mirrors the FC properties branch with iSCSI tested first. Both keys therefore
	        // lead to the same dialogs for the same port types.
	        if(key.equalsIgnoreCase("MGR_ISCSI_PROPERTIES")) {
	            setWaitCursor(true);
	            int i = getPortRoleOrState(naviObjects[0]);
	            if(i == ISCSI_PORT) {
	            	_displayISCSIPortPropertyDialog(naviObjects[0]);
	            } else if(i == FRONTEND_PORT) {
	            	_displayFCPortPropertyDialog(naviObjects[0]);
	            } else if(i == FCOE_PORT) {
	                _displayFCoEPortPropertyDialog(naviObjects[0]);
	            }            
	            setWaitCursor(false);
	            return;
	        }
	        // The selected object itself is passed to the device properties dialog, without an
	        // association lookup.
	        if(0 == key.compareTo("MGR_BEPORT_PROPERTIES")) {
	            setWaitCursor(true);
	            _displayBEPortPropertyDialog(naviObjects[0]);
	            setWaitCursor(false);
	            return;
	        }	    	        
        }
        // Single-object tools such as plain ping and traceroute work on object[0]. The SP-specific
        // keys below use naviObjects directly.
        INaviObject object[] = new INaviObject[1];
        
        // The ping and traceroute tools work on a single object; for an iSCSI
        // flex port the associated front-end port is used instead.
        object[0] = naviObjects[0];       
        
        // For an iSCSI flex port, the tools target its associated SP port instead. That SP port is
        // null when no association exists.
        if(_versionManager.IsCimomAtLeastVersion( naviObjects[0],  "6.28.0") ) {
        	if(naviObjects[0].classIsA("EV_FlexPort")) {    
		        if(getPortRoleOrState(naviObjects[0]) == ISCSI_PORT){
		        	object[0] = getFEPortObject(naviObjects[0]);
		        }
	        }
        }  
        if(key.equalsIgnoreCase("MGR_PING")) {
        	 PingDialog pd = new PingDialog();
        	 try {
        	     // On failure the cursor is restored and an error is shown. The return skips the
        	     // rest of the method, including the background worker.
        	     pd.showModelessWindow( object[0], object, false);
        	 } catch  (Exception e) { 
        		 setWaitCursor(false);
				 String errorTitle = _rscMgr.getString("PING_STR_ERROR_TITLE");
                 JNfxMessageBox.showErrorMessage(
                         _rscMgr.getString(
                                        "PORT_STR_DIALOG_EXCEPTION"), 
                         errorTitle);
                 return;
   			 }
        }

        // SPA keys use the first object and SPB keys use the second. SPB therefore needs at least
        // two objects, as when the list came from SubsystemInfo.getSPDevices.
        if(key.equalsIgnoreCase("MGR_SPA_PING")) {
        	spPingDialog(naviObjects[0],naviObjects);
       }
       // The else below runs for every key except SPB ping, including SPA ping and plain ping.
       // Those two keys match none of the inner tests and pass through harmlessly.
       if(key.equalsIgnoreCase("MGR_SPB_PING")) {
        	spPingDialog(naviObjects[1],naviObjects);
       } else {
            if(key.equalsIgnoreCase("MGR_TRACEROUTE")) {
  	             gettraceRouteDialog(object[0],object);
       	    } else if(key.equalsIgnoreCase("MGR_SPA_TRACEROUTE")) {
  	             gettraceRouteDialog(naviObjects[0],naviObjects);
    	    } else if(key.equalsIgnoreCase("MGR_SPB_TRACEROUTE")) {
 	             gettraceRouteDialog(naviObjects[1],naviObjects);
	        } else {
                String actionId = actionIdConst;
	        	// On 6.28.0 or newer CIMOMs this opens the flex port management dialog. On older
	        	// ones it opens the SP ports dialog, and only when iSCSI is enabled. Both receive
	        	// the subsystem chosen above.
	        	if( 0 == actionId.compareTo("MGR_SUBSYSTEM_PORT_MANAGEMENT")) {
		            setWaitCursor(true);
		            if(  _versionManager.IsCimomAtLeastVersion( naviObjects[0],  "6.28.0") ){
                        try
                        {
                        	new FlexPortManagementDialog(subsystem).showModelessWindow(
				            	        naviObjectsConst[0], 
				            	        naviObjectsConst,
				            	        false);
                        }
                        catch( Exception e )
                        {
                            // A failure here shows an internal error, clears the cursor and
                            // returns before the worker is started. In the older path, a failure
                            // only shows the error and falls through.
                            JNfxMessageBox.showInternalErrorMessage( "Flex Port Management Dialog" );
                            setWaitCursor( false );
                            return;
                        }
            	  } else {
            	      if (SubsystemInfo.isISCSIEnabled( naviObjects[0])) {
                          try
                          {
                              new SPPortsDialog(subsystem).showModelessWindow(
                                  naviObjectsConst[0],
                      	        	  naviObjectsConst,
                      	        	  false);
                          }
                          catch( Exception e )
                          {
                              JNfxMessageBox.showInternalErrorMessage( "ISCSI Ports Dialog" );                              
                          }
                      }
                  }
		          setWaitCursor(false);
	            } 
                else if (actionId.equals("MGR_VLAN_LIMIT"))
                {
                    // The dialog is built for "subsystem", which is the first selected object when
                    // there was a selection.
                    VLANLimitDialog vlanLimitDialog = 
                        new VLANLimitDialog(subsystem);
                    vlanLimitDialog.showModelessContainer(vlanLimitDialog.getTitle());
                }
            }
        }
        // The worker is started for every key that reaches this point but does work only for flex
        // port properties. The dialogs are therefore opened from the worker's background method.
        new FxCoreSwingWorker() {
            public Object doInBackground() 
            {
                String actionId = actionIdConst;
                if (0 == actionId.compareTo("MGR_FLEXPORT_PROPERTIES")) {
                    
                   setWaitCursor(true);
                   INaviObject naviObject = naviObjectsConst[0];
                   
                   // The flex port is classified first. Frontend, iSCSI, SAS and FCoE ports are
                   // shown through their associated SP port, while backend ports use the flex port
                   // itself. Uninitialized and unknown ports show nothing.
                   int i = getPortRoleOrState(naviObject);
                   try { 
                       switch(i) {
                           case UNINITIALIZED_PORT:
                               break;
           	            case FRONTEND_PORT:
	           	       	   INaviObject spObject = getFEPortObject(naviObject);
	           	       	   if(spObject != null) {
	           	       	       _displayFCPortPropertyDialog(spObject);
	           	       	   } else {     
	           	       	       String errorTitle = _rscMgr.getString("FCPORT_STR_MESSAGE_TITLE");
	           	       	       JNfxMessageBox.showErrorMessage(
	           	       	               _rscMgr.getString("PORT_ERROR_MESSAGE"),
	           	       	               errorTitle);
	           	       	   }
	           	       	   break;  
	           	      case BACKEND_PORT:
	           	       	   _displayBEPortPropertyDialog(naviObject);
                           break;
	           	      case ISCSI_PORT:
	           	       	   INaviObject spObject3 = getFEPortObject(naviObject);
    	           	       if(spObject3 != null) {
    	           	           _displayISCSIPortPropertyDialog(spObject3);
    	           	       	} else {
    	           	       	   String errorTitle = _rscMgr.getString(
    	           	       	           "ISCSI_STR_MESSAGE_TITLE");
    	           	       	   JNfxMessageBox.showErrorMessage(
    	           	       	           _rscMgr.getString("PORT_ERROR_MESSAGE"),
    	           	       	           errorTitle );
    	           	       	}
    	           	       	break;
	           	      case SAS_PORT:
	           	          INaviObject spObject2 = getFEPortObject(naviObject);
	    	           	  if(spObject2 != null) {
	    	           	  	_displaySASPortPropertyDialog(spObject2);
	    	           	  } else {
	    	           	      String errorTitle = _rscMgr.getString(
	    	           	              "SAS_STR_MESSAGE_TITLE");
	    	           	      JNfxMessageBox.showErrorMessage(
	    	           	              _rscMgr.getString("PORT_ERROR_MESSAGE"),
	    	           	             errorTitle);
	    	           	  }
	    	           	  break;
	          	      case FCOE_PORT:
                           INaviObject spObject4 = getFEPortObject(naviObject);
                           if(spObject4 != null) {
                               _displayFCoEPortPropertyDialog(spObject4);
                           } else {
                               String errorTitle = _rscMgr.getString(
                                       "FCOE_STR_MESSAGE_TITLE");
                               JNfxMessageBox.showErrorMessage(
                                       _rscMgr.getString("PORT_ERROR_MESSAGE"),
                                      errorTitle);
                           }
                           break;
                       }
		           } catch (Exception e) {
		          	   // Any exception while classifying or opening a dialog is only logged. The
		          	   // cursor is still cleared afterwards.
		          	   JNfxLog.ERROR(e.toString(),"PortActions::actionPerformed");
		           }
                   setWaitCursor(false);
                } 
                return null;
            }

            // Nothing has to be done on completion, because each dialog is opened directly from
            // the background method.
            public void done() 
            { 
            }
        }.execute();
    }
    private void gettraceRouteDialog(INaviObject object, INaviObject[] objects) {
    	// Whether the traceroute dialog offers MTU settings depends on the target object.
    	boolean showMTUFlag = IscsiHelper.isMTUSupported(object);
		 
    	TracerouteDialog tr = new TracerouteDialog(object,showMTUFlag);
    	 try {
    	        tr.showModelessWindow( object, objects,false);
 	    } catch  (Exception e) { 
 		    // Opening errors are reported under the traceroute title. The early return only ends
 		    // this helper, not performAction.
 		    setWaitCursor(false);
 			String errorTitle = _rscMgr.getString("TRACEROUTE_STR_ERROR_TITLE");
 	        JNfxMessageBox.showErrorMessage(
 	                 _rscMgr.getString("PORT_STR_DIALOG_EXCEPTION"), 
 	                 errorTitle);
 	        return;
        }
    }
    private void spPingDialog(INaviObject object, INaviObject[] objects) {
   	    // Unlike plain ping, the dialog is constructed with the target SP object.
   	    PingDialog pd = new PingDialog(object);
       	 try {
       	        pd.showModelessWindow( object, objects, false);
	      } catch (Exception e) { 
	       		setWaitCursor(false);
				String errorTitle = _rscMgr.getString("PING_STR_ERROR_TITLE");
	            JNfxMessageBox.showErrorMessage(
	                    _rscMgr.getString("PORT_STR_DIALOG_EXCEPTION"), 
	                     errorTitle);
	            return;
	      }
    }

    /**
     * this method will return the port type of a iobject
     * @param object on which we want to get the port type upon
     * @return various port types
     */    
    protected int getPortRoleOrState(INaviObject object) {
        // SP ports are classified by PortType, which is fetched only when it is not cached. Type 1
        // maps to FRONTEND_PORT, type 2 to ISCSI_PORT, and anything else to UNKNOWN_PORT.
        try {
            if(object.classIsA("EV_SPPort") == true) {              
            	if(object.getPropertyByName("PortType") == null) {            	
            		object.refreshProperties(new String[]{"PortType"});
            	}
            	JEV_SPPort spPort = JEV_SPPortFactory.Create(object);
            	if(spPort.PortType() == 1L) {            	
                    return FRONTEND_PORT;
                } else if (spPort.PortType() == 2L){
                    return ISCSI_PORT;
                } 
            	return UNKNOWN_PORT;
            }
            if(object.classIsA("EV_FlexPort") == true) {
                JEV_FlexPort flexPort = JEV_FlexPortFactory.Create(object);
            	if(flexPort == null) {            	
                    return UNKNOWN_PORT;
                } 
            	// The flex port's properties are refreshed first, with the name list from
            	// _getRequiredProperties, and then read.
            	flexPort.refreshProperties(_getRequiredProperties( object ));
                // A flex port that is not persisted has no role yet and is reported as
                // uninitialized before its role is examined.
                if( ! flexPort.IsPersisted() ){
                    return UNINITIALIZED_PORT;
                }      
            	// Role 2 is backend, and any role other than 1 is unknown. For role 1, transport 2
            	// is iSCSI, 4 is FCoE and 3 is SAS, and any other transport is frontend. For
            	// example, role 1 with transport 1 returns FRONTEND_PORT.
            	if(flexPort.PortRole() == 2L){            	
                    return BACKEND_PORT;
                } else if (flexPort.PortRole() != 1L) {
                    return UNKNOWN_PORT;   
                } else if(flexPort.TransportType() == 2L){
                    return ISCSI_PORT;
                } else if(flexPort.TransportType() == 4L){                            
                    return FCOE_PORT;
                } else if(flexPort.TransportType() != 3L){
                    return FRONTEND_PORT;
                } else {
                    return SAS_PORT;
                }
            }
        }
        catch (Exception e) {
            // Exceptions are logged and the method returns UNKNOWN_PORT, so callers show nothing
            // for the port.
            JNfxLog.ERROR(e.toString(),"PortActions::getPortRoleOrState");
        }
        return UNKNOWN_PORT;
    }
    
    /**
     * This method will invoke device properties dialog.
     * @param object
     *        an object whose properties will be queried
     */    
    private void _displayBEPortPropertyDialog(INaviObject object) {
        try {            
            // The object doubles as the view object, so the dialog shows that same port.
            DeviceProperties dp = new DeviceProperties(
                    object, 901);
            dp.setViewObject(object);
            dp.showModelessContainer(dp.getTitle());
        } catch (Exception e){
            JNfxMessageBox.showInternalErrorMessage(
                    "Device Properties Dialog");
        }
    }

    /**
     * This method will invoke FC port properties dialog.
     * @param object
     *        an object whose properties will be queried
     */    
    private void _displayFCPortPropertyDialog(INaviObject object) {
        try {           
            // The dialog receives the port both as its target and as a one-element selection.
            FCPortDialog propertiesDialog = new FCPortDialog();     
            propertiesDialog.showModelessWindow(object, new INaviObject[]{object}, false);
        } catch (Exception e) {
            String portErrorTitle =  _rscMgr.getString("FCPORT_STR_MESSAGE_TITLE");
            JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("PORT_STR_DIALOG_EXCEPTION"),
                    portErrorTitle);
        }
    }

    /**
     * This method will invoke iSCSI port properties dialog.
     * @param object
     *        an object whose properties will be queried
     */
    private void _displayISCSIPortPropertyDialog(INaviObject object) {
        // The bridging and credentials sections are shown only where the CIMOM supports them. The
        // flags are computed outside the try, so failures there are not caught by the handler
        // below.
        boolean showBridgingForm = JNfxVersionManager.getInstance().doesCimomSupport(object,4);
        boolean showCredentialsForm = JNfxVersionManager.getInstance().doesCimomSupport(object,3);

        boolean showMTUFlag = IscsiHelper.isMTUSupported(object);

        try {
            JNfxDialog propertiesDialog = null; 
            // check to see if the cimom supports iscsi version 2 cim api.
            if( JNfxVersionManager.getInstance().doesCimomSupport(
                    object, 11) )
            {
                // Both dialog classes take the same three flags, so only the class depends on the
                // CIMOM.
                propertiesDialog = new ISCSIv2Dialog(
                            showBridgingForm, showCredentialsForm, showMTUFlag);
            }
            else
            {
                propertiesDialog = new ISCSIDialog( 
                            showBridgingForm, showCredentialsForm, showMTUFlag );
            }
            propertiesDialog.showModelessWindow(object, new INaviObject[]{object}, false);
        }
        catch( Exception e )
        {
            String portErrorTitle =  _rscMgr.getString("ISCSI_STR_MESSAGE_TITLE");
            JNfxMessageBox.showErrorMessage(
                                   _rscMgr.getString("PORT_STR_DIALOG_EXCEPTION"), 
                                   portErrorTitle);
        }        
    }    

    /**
     * This method will invoke FCoE port properties dialog.
     * @param object
     *        an object whose properties will be queried
     */
    private void _displayFCoEPortPropertyDialog(INaviObject object) {
        try {
            // Unlike the FC and SAS dialogs, the FCoE dialog is constructed with the port object.
            FCoEPortDialog fcoePortDialog = new FCoEPortDialog(object);
            fcoePortDialog.showModelessWindow(object, new INaviObject[]{object}, false);
        } catch (Exception e) {
            String portErrorTitle =  _rscMgr.getString("FCOE_STR_MESSAGE_TITLE");
            JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("PORT_STR_DIALOG_EXCEPTION"), 
                    portErrorTitle);
        }
    }

	/**
     * This method will invoke SAS port properties dialog.
     * @param object
     *        an object whose properties will be queried
     */    
    private void _displaySASPortPropertyDialog(INaviObject object) {
        try {           
            // SAS failures are reported under the SAS title with the shared dialog exception text.
            SASPortDialog sasDialog = new SASPortDialog();     
            sasDialog.showModelessWindow(object, new INaviObject[]{object}, false);
        } catch (Exception e) {
            String portErrorTitle =  _rscMgr.getString("SASPORT_STR_MESSAGE_TITLE");
            JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("PORT_STR_DIALOG_EXCEPTION"),
                    portErrorTitle);
        }
   }
    
    /**
     * this method will perform an association adpat on a NaviObject to return a front-end port
     * @param object
     *       the object we wish to get the front end port from
     * @return the FE port we wish to get
     */
    protected INaviObject getFEPortObject(INaviObject object)  {
        INaviObject spPort = null;
        
        // The association is followed from the given object to its SP ports, fetching the listed
        // properties in the same call. Only the first result is returned, and the result is null
        // when there is no association.
        INaviObject[] naviObjs = CIMAPI.NaviValuesToNaviObjects(
                object.associators("EV_HasSPPort", "EV_SPPort",
                new String[]
                        { "PortId", "SPID", "FabricWWN", "PortWWN",
                        "IsFrontEndLinkUp", "NameServerWWN", "PortType",
                        "PortIPAddress", "UniqueKeyFromObject", 
                        "IsFaulted", "SFPState", "SPPortState" }));
        if((naviObjs != null) && (naviObjs.length != 0)) {
            spPort = naviObjs[0];                                  
        }
        return(spPort);
    }
    
    /**
     * this method will perform an association adpat on a NaviObject to return a back end port
     * @param object
     *       the object we wish to get the back end port from
     * @return the BE port we wish to get
     */
    private INaviObject _getBEPortObject(INaviObject object) {
        INaviObject spPort = null;

        // This follows the nest loop state association in the same way and returns its first
        // result, or null when there is none.
        INaviObject[] naviObjs2 = CIMAPI.NaviValuesToNaviObjects(
                object.associators("EV_HasNestLoopState", "EV_NestLoopState",
                new String[] 
                       {"VirtualBusId", "Suffix", "CurrentSpeed", "IsFaulted"}));
        if((naviObjs2 != null) && (naviObjs2.length != 0)) {
            spPort = naviObjs2[0];                               
        }
        return(spPort);
    }

    /**
     * This method will detemine if the Port is FRU Flashable
     * 
     * @param object
     *            an object whose existence will be queried
     */
    private boolean _isFruFlashable(INaviObject object) {
        // The default is false, so old CIMOMs, objects that are not flex ports, a null factory
        // result and any exception all report the port as not flashable.
        boolean isFlashable = false;
        try {
            if (_versionManager.IsCimomAtLeastVersion( 
                    object,  "6.28.0") && object.classIsA("EV_FlexPort")) {
                JEV_FlexPort flexPort = JEV_FlexPortFactory.Create(object);
                if (flexPort != null) {
                    // IsFlashable is refreshed on every call, so each menu evaluation queries the
                    // port again.
                    flexPort.refreshProperties(new String[] {"IsFlashable"});
                    isFlashable = flexPort.IsFlashable();
                }
            }
        } catch (Exception e) {
            JNfxLog.ERROR(e.toString(),"PortActions::_isFruFlashable");
        }
        return isFlashable;
    }
    
    /**
     * This method will handle flash leds
     * @param naviObjects[], selected objects
     * @param onState, true for flashing on, false for flashing off
     * @param nameOfCaller, text showing in error messages
     * 
     */
    private void _doFlashing(final INaviObject[] naviObjects, final boolean onState,
            final String nameOfCaller) {
        JEV_ERROR jev_error = null;
        JEV_MultiError jev_multi_errors = null;
        // The flag is reset first so that a faulted port from an earlier run does not suppress
        // this run's messages.
        _bFaultedPort = false;
        
        // One object uses the per-port call, and several use one module-level call. An empty array
        // leaves both results null, which _showMessage reports as an unexpected error.
        if (naviObjects.length == 1) {    
            jev_error = _flashLEDOnPort(naviObjects[0],onState,nameOfCaller);
        } else if(naviObjects.length > 1) {
            jev_multi_errors = _flashLEDOnMultiPorts(naviObjects,onState, nameOfCaller);
        }
        _showMessage(jev_error,jev_multi_errors,nameOfCaller);
    }
    
    /**
     * This method will call jev's FlashLED() on a flex port object. 
     * When user selected one port to flash, we will check if the selected port is faulted. 
     * If the port is faulted, toast message will pop up.
     * @param object, selected object
     * @param onState, true for flashing on, false for flashing off
     * @param nameOfCaller, jev interface text
     */
    private JEV_ERROR _flashLEDOnPort(INaviObject object, boolean onState, String nameOfCaller) {
        // Returns null when the port is faulted, when the factory yields null, or when an
        // exception occurs.
        JEV_ERROR jev_error = null;
        try {
            JEV_FlexPort port = JEV_FlexPortFactory.Create(object);
            if(port != null){
                // A faulted port is not flashed. Its physical ID is shown instead and the flag is
                // set, so _showMessage adds no second message.
                if(port.IsFaulted()) {
                    long[] portID = new long[1];
                    portID[0] = port.PhysicalPortID();
                    _showErrorMessageForFaultedPort(portID,nameOfCaller);
                    _bFaultedPort = true;
                } else {
                    jev_error = port.FlashLED(onState);
                }
            }
        }catch (Exception e) {
            JNfxLog.ERROR(e.toString(),"PortActions::_flashLEDOnPort");
        }
        return jev_error;
    }

    /**
     * Shared between _flashLEDOnPort, which sets it, and _showMessage, which reads it. Only the
     * single-port path sets it.
     */
    private boolean _bFaultedPort = false;
    
    /**
     * This method will call jev's IOModuleDevice.FlashPorts on selected ports.
     * Before jev's FlashPorts() is called, flex port objects are separated to healthy
     * port list and faulted port list. If there are faulted ports in faulted port
     * list, toast message will pop up to tell about faulted ports.
     * @param naviObjects, selected ports
     * @param onState, on or make flashing true, off or stop flashing false
     * @param nameOfCaller, jev string
     */
    
    private JEV_MultiError _flashLEDOnMultiPorts(final INaviObject[] naviObjects, 
            final boolean onState, final String nameOfCaller) {
        // Returns null when there are no healthy ports or no module device. _showMessage then
        // reports an unexpected error.
        JEV_MultiError jev_error = null;
        JEV_IOModuleDevice[] modDevice = null;
        ArrayList faultedPortsList = new ArrayList();
        ArrayList healthyPortsList = new ArrayList();
        long[] portID = null;
        
        // Selected objects are split by IsFaulted. Objects whose factory returns null or throws
        // are dropped from both lists.
        for(int i = 0; i < naviObjects.length; i++) {
            try{
                JEV_FlexPort port = JEV_FlexPortFactory.Create(naviObjects[i]);
                if(port != null) {
                    if(port.IsFaulted()) {
                         faultedPortsList.add(port); //collect faulted port
                    } else {
                        healthyPortsList.add(port); //collect non-faulted port
                    }
                }
            }catch (Exception e) {
                JNfxLog.ERROR(e.toString(),"PortActions::_flashLEDOnMultiPorts");
            }
        }
        // Faulted ports are listed in one message. The flag is not set here, so the outcome for
        // the healthy ports is still reported afterwards.
        if((faultedPortsList != null) && (faultedPortsList.size() > 0)) { 
            portID = _getPortPhysicalID(faultedPortsList);
            if(portID != null) {
                _showErrorMessageForFaultedPort(portID,nameOfCaller);
            }
        }
        if((healthyPortsList != null) && (healthyPortsList.size() > 0)) {
            portID = _getPortPhysicalID(healthyPortsList);
            if(portID != null) {
                try {
                    // The module device is taken from the first selected object, even if that port
                    // was faulted. All healthy port IDs are sent to that one module in a single
                    // FlashPorts call.
                    JEV_FlexPort port = JEV_FlexPortFactory.Create(naviObjects[0]);
                    if(port != null){
                        modDevice = port.EV_HasIOModuleDevice(null);                        
                    }
                    if((modDevice != null) && (modDevice.length > 0)) {
                        jev_error = modDevice[0].FlashPorts(portID, onState);
                    }
                }catch (Exception e) {
                    JNfxLog.ERROR(e.toString(),"PortActions::_flashLEDOnMultiPorts");
                }
            }
        }
        return jev_error;
    }
    
    /**
     * This method will get physical port id
     * @param list, an arraylist containing objects
     * @return long[]
     */
    private long[] _getPortPhysicalID(ArrayList list) {
        // The array matches the list size. An ID that cannot be read stays 0, Java's default for
        // long arrays.
        long[] ids = new long[list.size()];
        
        for(int i = 0; i < list.size(); i++) {
            try {
                ids[i] = ((JEV_FlexPort)list.get(i)).PhysicalPortID();
            } catch (Exception e) {
                JNfxLog.ERROR(e.toString(),"PortActions::_getPortPhysicalID");
            }
        }
        return ids;
    }
    
    /**
     * This method will popup toast message for faulted port id.
     * @param ids[]
     * @param nameOfCaller
     */
    private void _showErrorMessageForFaultedPort(final long[] ids, final String nameOfCaller) {
        String faultedPortErrMsg = _rscMgr.getString("FLASH_LEDS_ERROR_MESSAGE_FOR_PORT");
        StringBuffer message = null;
            
        message = new StringBuffer(faultedPortErrMsg);
        message.append(" ");
        // The IDs are joined with ", " and the loop stops after the last one to avoid a trailing
        // separator. For example, IDs {3, 5} append "3, 5" after the prefix and a space.
        for(int i = 0; i < ids.length; i++) {
            message.append(ids[i]);
            if(i == ids.length - 1) {
                break;
            }
            message.append(", ");
        }
        JNfxMessageBox.showErrorMessage(message.toString(),nameOfCaller);
    }

    /**
     * This method will show JEV interface messages.
     * Ffor faulted ports, no messages will popup here since
     * we pop up a toast to say some ports are faulted already.
     * @param error
     * @param multi_errors
     * @param nameOfCaller
     */
    private void _showMessage( final JEV_ERROR error, final JEV_MultiError multi_errors,
            final String nameOfCaller) {
        
        // The single-port faulted case has already been reported by its own message.
        if(_bFaultedPort) { 
//        if operation is done on a single faulted port, 
//        skip showing the generic error message
            return;
        }
        // general message
        if((error == null) && (multi_errors == null)) {   
            // A null result on both paths is shown as an unexpected error, using the caller's
            // label as the title.
            JNfxMessageBox.showErrorMessage(
                    _rscMgr.getString("PING_STR_UNEXPECTED_ERROR"),
                    nameOfCaller);        
            return;
        }
        // messages returned from jev interface
        try {              
            // At most one of the two results is non-null for a given run. Success shows the
            // success text, and failure shows the reason the interface returned.
            if(error != null) {
                if(error.Success() == true)
                    JNfxMessageBox.showMessage(
                            _rscMgr.getString("STR_SUCCESS"), nameOfCaller);
                else
                    JNfxMessageBox.showErrorMessage(error.Why(),nameOfCaller);
            }                
            if(multi_errors != null) {
                if(multi_errors.Success() == true)
                    JNfxMessageBox.showMessage(
                            _rscMgr.getString("STR_SUCCESS"), nameOfCaller);
                else
                    JNfxMessageBox.showErrorMessage(multi_errors.Why(),nameOfCaller);
            }
        } catch (Exception e) {
            // If reading the result throws, the error is logged and no message appears.
            JNfxLog.ERROR(e.toString(),"PortActions::_showMessage()");
        }  
    }
    
    /**
     * This method will get the properties that are needed on an object
     * @param object 
     *           an object whose properties are required to be checked on
     * @return String[] that needs to be refreshed
     */
    private String[] _getRequiredProperties( INaviObject object ){        
        // The checks form an else-if chain, so at most one name is added: the first missing one in
        // the order IsPersisted, PortType, PortRole, TransportType. For example, an object that
        // has IsPersisted cached but not PortType yields {"PortType"}.
        String [] refreshProperties = null;
        ArrayList  reqProperties = new ArrayList();
        if (object != null) {   
            if(object.getPropertyByName( "IsPersisted" ) == null) {
                if(!reqProperties.contains( "IsPersisted" )) 
                    reqProperties.add( "IsPersisted" );
            } else if(object.getPropertyByName("PortType" ) == null) {                  
                if(!reqProperties.contains( "PortType" )) 
                    reqProperties.add( "PortType" );
            } else if (object.getPropertyByName("PortRole") == null) {
                if (!reqProperties.contains( "PortRole" )) 
                    reqProperties.add( "PortRole" );
            }       else if (object.getPropertyByName("TransportType") == null) {
                if (!reqProperties.contains( "TransportType" )) 
                    reqProperties.add( "TransportType" );
            } 
        }
        // When nothing is missing, or the object is null, the method returns null instead of an
        // empty array.
        if (reqProperties.size() > 0) {
            refreshProperties = new String[reqProperties.size()];
            reqProperties.toArray( refreshProperties );
        }

        return refreshProperties;            
    }     

}
