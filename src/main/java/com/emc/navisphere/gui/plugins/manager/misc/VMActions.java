/*
 * Controls and runs two virtual-machine actions chosen by key: VM properties and update-now.
 * getDisplayEffectMask hides the action for an empty selection or for any object whose state is 4.
 * Otherwise it enables properties only for a single object, and update-now for any selection. For
 * update-now, performAction reduces the selected VMs to their distinct host servers and opens an
 * update dialog on the caller's thread. For properties, it opens a dialog for the first object
 * inside a SwingWorker that also manages the wait cursor.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.SwingWorker;
import com.emc.navisphere.gui.wrappers.JEV_Server;
import com.emc.navisphere.gui.wrappers.JNaviSrv_VMComputerSystemFactory;

import java.util.Collection;
import java.util.Hashtable;

import org.w3c.dom.Node;

public class VMActions extends JNfxAction {
    public VMActions() {}
    
    public VMActions(Node config) throws Exception {
        super(config);
    }

    public int getDisplayEffectMask(IFxActionSource[] srcs) {
        int effectMask = DISPOP_DISABLE;
        INaviObject[] _objs = getNaviObjects(srcs);
        String key = this.getKey();
        
        if ((_objs == null) || (_objs.length == 0)) {
            return DISPOP_HIDE;
        }
        
        // Any inaccessible object disables the action
        try {
            int state;
            for (int i=0; i < _objs.length; i++) {
                state = JNfxResourceManager.getInstance().getState(_objs[i]);
                // A single object whose resource-manager state is 4 hides the action outright,
                // before the key is looked at.
                if (state == 4)
                    return DISPOP_HIDE;
                
            }
        }
        catch (Exception e) {}

            
        // If the state lookup throws, the exception is swallowed and these key checks still decide
        // the mask.
        if (0==key.compareTo("MGR_VM_PROPERTIES")) {
            if (_objs != null) {
                // Properties works on one object: exactly one enables it, and a multi-selection
                // keeps it visible but disabled.
                if (_objs.length == 1) {
                    effectMask = DISPOP_ENABLE;
                }
                else if (_objs.length > 1) {
                    effectMask = DISPOP_DISABLE;
                }
            }
        }
        // VM Storage System update now
        else if( 0==key.compareTo("MGR_VM_UPDATE_NOW"))
        {    	
            	// Update-now is enabled for a selection of any non-empty size.
            	effectMask = DISPOP_ENABLE;
        }
        else {
            effectMask = DISPOP_DISABLE;
        }
        
        return effectMask;
    }
    
    public void performAction(IFxActionSource[] srcs) {
    	final INaviObject[] objsTemp = getNaviObjects(srcs);
        final String key = this.getKey();

    	if (key.compareTo("MGR_VM_UPDATE_NOW") == 0)
        {
           
            // The wait cursor is set and cleared on this thread around creating the dialog. The
            // catch below keeps the later setWaitCursor(false) reachable when creation fails.
            setWaitCursor(true);

            try
            {
           	  
            	// first get the unique instances of server HostName (or ID) in VMs
            	INaviObject[] Objs = _getVMServers(objsTemp);
                JNfxUpdateNowDialog dlg = new JNfxUpdateNowDialog(Objs, 2, false);
        	    // objsTemp[0] needs a non-empty selection, which getDisplayEffectMask enforces by
        	    // hiding the action for an empty one.
        	    dlg.showModelessWindow(objsTemp[0], objsTemp, false);
            }
            catch (Exception e)
            {
              JNfxMessageBox.showInternalErrorMessage("Storage System Update Dialog");
            }
            
            setWaitCursor(false);
        }    	
        else  if (key.compareTo("MGR_VM_PROPERTIES") == 0) { 
			// The wait cursor is turned on inside construct rather than before start; finished
			// turns it off after construct returns, whether or not the dialog threw.
			SwingWorker TaskThread = new SwingWorker() {
				public Object construct(){
				    setWaitCursor(true);
				    
                    VMPropertiesDialog dlg;
                    try {
                        dlg =
                                new VMPropertiesDialog(objsTemp[0]);
                        dlg.setTitleIcon(JNfxResourceManager.getInstance().getIcon("JNFX_ICON_VM_16"));
                        dlg.showModelessWindow(objsTemp[0],
                                objsTemp,
                                false);

                    } catch (Exception e) {
                        JNfxMessageBox.showInternalErrorMessage("VM Properties dialog");
                    }
                    return null;
				}
			
				public void finished(){
				    setWaitCursor(false);
				}
			};
		TaskThread.start();
        }
    }
    
    
    /**
     * Looks up the servers for each VM, requesting only the HostID property, and keeps the first
     * server returned per VM. Servers are keyed by HostID, so duplicates collapse. For example,
     * VMs a and b on host H1 and VM c on H2 give two server objects. A VM with no server adds
     * nothing. The result follows Hashtable iteration order, not selection order.
     */
    private INaviObject[] _getVMServers(INaviObject[] vms){
    	// The server HostID is used as key for the Hashtable, so each server appears once.
		// Values are INaviObject(s) of the servers.
		Hashtable serversTable = new Hashtable();
		
    	for (int i=0; i<vms.length; i++){
    		JEV_Server[] VMServer = JNaviSrv_VMComputerSystemFactory.Create(vms[i]).NaviSrv_EVServerHasVM(new String[] { "HostID" });
	        if ((VMServer!=null) && (VMServer.length>0)) {
				try {
					// A later VM on the same host overwrites the entry with its server again. A
					// failing put, such as a null key or value, which Hashtable rejects, shows an
					// error and the loop moves on to the next VM.
					serversTable.put(VMServer[0].HostID(), VMServer[0].getNaviObject());
				}catch (Exception e) {
			      JNfxMessageBox.showInternalErrorMessage("Storage System Update Dialog");
				}
	        }
    	}
    	Collection values = serversTable.values();    
    	return (INaviObject[])(values.toArray(new INaviObject[values.size()]));
    }
 
}
