/*
 * Builds the dialog that creates a secondary LUN for the first passed object, a LUN. onInit
 * resolves that LUN's parent system and its remote-mirror feature, builds a utility from the
 * feature and creates the panel. onRequestData collects all known systems, checks mirror
 * connectivity and asks the utility whether creation may proceed. onReceivedData then either
 * destroys the window or lets the panel populate itself. Those steps must run in that order,
 * because each relies on fields set by the one before. OK and Apply both hand the save to the
 * panel, and observer updates only rebuild the title.
 */
package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviObserver;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxHelp;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JEV_K10Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNavi_MirrorFeature;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Dimension;

public class CreateSecondaryLunDialog extends JNfxDialog
                                                  implements INaviObserver
{

    private JEV_Subsystem _subsystem = null;
    private JEV_LU _lu  = null;
    private CreateSecondaryLunPanel _createSecondaryLunPanel = null;
    private JNfxResourceManager _rscMgr = null;
    /**
     * Holds only the non-null systems gathered in onRequestData, and stays null when the subsystem
     * service returns null.
     */
    private INaviObject[] _subsystemList = null;
    /**
     * Starts true and is cleared by any failed step in onInit or onRequestData. onReceivedData
     * reads it to choose between populating the panel and destroying the window.
     */
    private boolean _canCreateSecondaryLun = true;
    private BaseViewUtility  _utility = null;
    private JNavi_MirrorFeature _rmFeature = null;

    public CreateSecondaryLunDialog() throws Exception
    {

    }

    /**
     * Reports false when the panel's applyChanges returns false or throws. Exceptions are printed
     * and shown as an internal error instead of being propagated.
     */
    public boolean onOk()
    {
        setChangeEventFlag(false);
        boolean result = false;
        try {
            if(_applyChanges()){
                result = true;
            }
        } catch (Exception e) {
		  e.printStackTrace();
	          _handleException(e, "onOK");
        } 
        return result;
    } //end onOk

    public void onCancel()
    {
        _createSecondaryLunPanel.onClose();
        super.onCancel();
    } //end OnCancel

    public boolean onApply()
    {
        setChangeEventFlag(false);
        boolean result = false;
        try {
            result = _applyChanges();
        } catch (NaviAPIException e) {
            e.printStackTrace();
            _handleException(e, "onApply");
        } catch (Exception e) {
            e.printStackTrace();
            _handleException(e, "onApply");
        }
        return result;
    } //end onApply

    /**
     * Releases the panel only if it exists, since onInit creates it only when a first object is
     * present. The close is always reported as allowed.
     */
    public boolean onClose()
    { 
        if (_createSecondaryLunPanel != null) {
            _createSecondaryLunPanel.onClose();
        }

        return true;
    } //end onClose

    private void jbInit() throws Exception
    {
	onInit();
    } //end jbInit

    public void onInit()
    {
        setWaitCursor(true);
        //Initialize GUI components.
        try {
            _rscMgr = new JNfxResourceManager("CreateSecondaryImageLun");
            setPreferredSize(new Dimension(480,450));
	    // Only the first passed object is used. Without it no panel, title or buttons are set up,
	    // and onRequestData later stops the dialog because _subsystem is still null.
	    if(_naviObjects[0] != null)	{
            	_lu = JEV_LUFactory.Create(_naviObjects[0]);
            	try {
                	_subsystem = _lu.GetParentSubsystem();
            	}catch(Exception e) {
                	_subsystem = null;
            	} 
	    	if (_subsystem != null) {
	    	_rmFeature = _subsystem.GetAnyRMFeature();
            	_utility = UtilityFactory.Create(_rmFeature);
		_setDialogTitle();
	    	}
			
		// re-set the dialog icon
		setTitleIcon(_rscMgr.getIcon("REMOTEMIRROR_ICON_RM_16"));
			                        
            /* Create Panel Layout */
                _createSecondaryLunPanel = new CreateSecondaryLunPanel(this);
                addPanel(_createSecondaryLunPanel);
            
                setButtonLocation(BorderLayout.SOUTH);
                showButtons(15);
	    }	                
        } catch(Exception e) {
             e.printStackTrace();
             _canCreateSecondaryLun = false;
        }
        setWaitCursor(false);
    }

    public void onHelp()
    {
        JNfxHelp jhelp = JNfxHelp.getInstance();
        if (null != jhelp) {
	     jhelp.showHelpForComponent( this );
        } else {
             JNfxLog.ERROR("No Help MirrorViewUI", "CreateSecondaryImageLun: Error in onHelp");
        }
    }

    public void onRequestData()
    {
        setWaitCursor(true);
        try {
            if (_subsystem != null) {
                _disableFields();
                CIMAPI.getInstance();
		EVSubsystemService subSysService = (EVSubsystemService) FxServiceFactory.getService("SubsystemService");
		INaviObject[] subsystems = subSysService.getAllSubsystems();
                // Remove all the null entries from the subsystem array. Later on these null entries will 
                // cause some processing to be done on null JEV subsystems objects which causes problems
                if(subsystems != null) {
	                int nonNullIndex = 0;
	                for(int i=0;i<subsystems.length; i++) {
	                    if(subsystems[i] != null) {
	                        nonNullIndex++;
	                    }
	                }
	         _subsystemList = new INaviObject[nonNullIndex];
	                int newIndex = 0;
	                for (int i=0;i<subsystems.length;i++) {
	                    if(subsystems[i] != null) {
	                        _subsystemList[newIndex++] = subsystems[i];
	                    }
	                }
                } // end of if(subsystems != null)

		// The check returns either an error resource key or null. A key is looked up and shown,
		// and clearing the flag makes onReceivedData close the dialog.
		String ver6r5Error = _checkMirrorSystemConnection();
		if(ver6r5Error != null) {
		    JNfxMessageBox.showErrorMessage(_rscMgr.getString(ver6r5Error), _rscMgr.getString("CSIL_TITLE"));
		    _canCreateSecondaryLun = false;
		} else {
		        // Only a result of 1 hands the LU, its system and the filtered list to the panel.
		        // A result of 0 or 2 stops the dialog.
		        int result = _testCreateSecondaryLun(_lu, _subsystemList);
		        if (1 == result) {
		            _createSecondaryLunPanel.setObjects(_lu, _subsystem, _subsystemList);
                	} else {
		            _canCreateSecondaryLun = false;
                	} 
		}
            } else {
                 _canCreateSecondaryLun = false;
            } 
        } catch(Exception e) {
            _canCreateSecondaryLun = false;
            _handleException(e, "onRequestData");
        }
        setWaitCursor(false);
    }

    public void onReceivedData()
    {
        setWaitCursor(true);
        // If any earlier step failed, the window is torn down before the panel is populated or
        // help is wired.
        if (! _canCreateSecondaryLun) {
            setWaitCursor(false);
            //destroy dialog box
            destroyWindow();
            return;
        }

        try {
            _createSecondaryLunPanel.initiateAndPopulate();
        } catch (Exception e) {
            e.printStackTrace();
            _handleException(e, "onReceviedData");
        }
        //Initialize help for the dialog
        String helpTopic = _rscMgr.getString("CREATESECONDARYIMAGELUN_STR_HELP");
        // An empty help key leaves F1 help unset and is only logged.
        if(helpTopic.length() > 0) {
            setF1HelpLink(helpTopic);
        } else {
             System.err.println("CreateSecondaryImageLun: Could not initialize help.");
             JNfxLog.DEBUG("Could not get help topic from resource", "CreateSecondaryImageLun.onReceviedData");
        }
        setEnabled(11, true);
        setWaitCursor(false);
    }

    /**
     * Observer callback. Any notification just rebuilds the title from freshly refreshed system
     * properties, so the shown name stays current.
     */
    public void update(INaviObject object, INaviObject eventTargetObject, CIMObserverProperty eventProperty)
    {
        try {
            _setDialogTitle();
        } catch(NaviAPIException e) {
            e.printStackTrace();
            _handleException(e, "update");
        } catch(Exception e) {
             e.printStackTrace();
             _handleException(e, "update");
        }
    }

    /**
     * Requires a non-null _subsystem. Properties are refreshed first so that Name() is current,
     * giving a title of "<system name> - <CSIL_TITLE text>".
     */
    private void _setDialogTitle() throws NaviAPIException, Exception
    {
        _subsystem.refreshProperties(null);
        StringBuffer sb = new StringBuffer(_subsystem.Name());
        sb.append(" - ");
        sb.append(_rscMgr.getString("CSIL_TITLE"));
        setTitle(sb.toString());
    }

    private boolean _applyChanges() throws NaviAPIException, Exception
    {
        return _createSecondaryLunPanel.applyChanges();
    }

    /**
     * Both overloads build the same text, such as "Exception occurred in onApply
     * CreateSecondaryImageLun", and show it as an internal error. The exception's own message is
     * not included.
     */
    private void _handleException(NaviAPIException nE, String methodName)
    {
        String error = "Exception occurred in " + methodName + " CreateSecondaryImageLun";
        JNfxMessageBox.showInternalErrorMessage(error);
    }

    private void _handleException(Exception nE, String methodName)
    {
        String error = "Exception occurred in " + methodName + " CreateSecondaryImageLun";
        JNfxMessageBox.showInternalErrorMessage(error);
    }

    /**
     * Wraps every INaviObject in a subsystem wrapper and asks the utility for a verdict. A null or
     * empty list reaches the utility as a null array. A utility result of 1 or 2 is passed
     * through, and any other value becomes 0.
     */
    private int _testCreateSecondaryLun (JEV_LU primaryLU, INaviObject[] subsystemList) throws NaviAPIException, Exception
    {
        int result = 0;
        int testResult = 0;
        JEV_Subsystem[] jevSubSystemList = null;
        if (subsystemList != null && subsystemList.length != 0) {
            int luCount = subsystemList.length;
            jevSubSystemList = new JEV_Subsystem[luCount];
            for (int index=0; index<luCount; index++) {
                jevSubSystemList[index] = JEV_SubsystemFactory.Create(subsystemList[index]);
            }
        }
        testResult = _utility.TestCreateSecondaryLun(primaryLU, jevSubSystemList);
        if (2 == testResult) {
            result = 2;
        } else if (1 == testResult) {
            result = 1;
        }
        return result;
    }

    private void _disableFields()
    {
        setEnabled(13, false);
    }

    /**
     * Returns an error resource key, or null when connected systems are known. With an explicit
     * connection, the feature's mirror-enabled WWN list is used; otherwise the system's
     * fibre-connected WWNs are used. Only a null list counts as an error, so an empty array
     * passes. With no subsystem the list stays null and the no-connected-system key is returned.
     */
    private String _checkMirrorSystemConnection()
				throws NaviAPIException, Exception
    {
	String[] mirrorEnabledArrayWWNs = null;
	if(_subsystem != null) {
		if(_rmFeature == null) {
			return "CREATE_ERROR_NO_CONNECTED_FEATURE";
		} else {
			if(_rmFeature.IsExplicitConnectionUsed()) {
				// use the mirror enabled arrays from the feature
				mirrorEnabledArrayWWNs = _rmFeature.GetListOfMirrorEnabledArrayWWNs();
			} else {
				// use the fibre connected array wwns from the system object
			        JEV_K10Subsystem jSys = new JEV_K10Subsystem(_subsystem.getNaviObject());
				if(jSys != null) {
                			mirrorEnabledArrayWWNs = jSys.GetFibreConnectedArrayWWNs();
				}
			}
		}
	}

	if(mirrorEnabledArrayWWNs == null) {
		return "CREATE_ERROR_NO_CONNECTED_SYSTEM";
	}

	return null;
    }

}
