/*
 * An action for management modules keyed by its action key. For MGR_MANAGEMENT_MODULE_RESUME and
 * MGR_MANAGEMENT_MODULE_PROPERTIES, getDisplayEffectMask returns 3 for exactly one selected
 * object, 2 for several, and 0 for none or any other key. performAction opens a resume dialog or a
 * properties container for the first selected object.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;

import org.w3c.dom.Node;

/*****************************************************************************
 * Holds the management module actions.
 *****************************************************************************/
public class MgtModuleActions extends JNfxAction 
{
	//	 logger
	private IFxCoreLogger _logger = null;
	
	/**
	 * Leaves _logger null. Only the XML constructor sets it, and performAction's resume branch
	 * logs through it.
	 */
	public MgtModuleActions()
	{
		super();
	}

	public MgtModuleActions(Node xmlNode) throws Exception
	{
		super(xmlNode);
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
	}

	@Override
	public int getDisplayEffectMask(IFxActionSource [] selected)
	{
		int rc = 0;
		String key = getKey();
		INaviObject[] objectArray = getNaviObjects(selected);
		
		if( 0 == key.compareTo("MGR_MANAGEMENT_MODULE_RESUME") )
		{		
			if(objectArray != null)
				{
			    if(objectArray.length == 1)
					rc = 3;
				
				else if(objectArray.length > 1)
					rc = 2;
				}
		}
		else if( 0 == key.compareTo("MGR_MANAGEMENT_MODULE_PROPERTIES") ) {
			if(objectArray != null) {
				if(objectArray.length == 1)
					rc = 3;
				else if(objectArray.length > 1)
					rc = 2;
		    }
		}
		return rc;
	}
	
	public void performAction(IFxActionSource [] selected)
	{
		
		String key = getKey();
		INaviObject[] objectArray = getNaviObjects(selected);
				
		// Nothing runs without at least one selected object.
		if( objectArray == null || objectArray.length < 1)
			return;
		
		if ( 0 == key.compareTo("MGR_MANAGEMENT_MODULE_RESUME") )
		{
			// The dialog is built around the first object, while the whole selection is passed to
			// showModelessWindow. checkAnyOpenedResumeDialog runs before the window is shown.
			ResumeDialog dialog = new ResumeDialog(objectArray[0]);
			if(dialog != null)
			{
				dialog.checkAnyOpenedResumeDialog(objectArray[0]);
				try {
					dialog.showModelessWindow(objectArray[0], objectArray, false);
				} catch (Exception ex) {
					_logger.error(ex.getMessage(), "MgtModuleActions", "actionPerformed()");
				}
			}
		}
		else if ( 0 == key.compareTo("MGR_MANAGEMENT_MODULE_PROPERTIES") 
				&& objectArray != null 
				&& objectArray.length > 0 )
		{				
			try
			{
				DeviceProperties prop = new DeviceProperties(objectArray[0], 14);
				prop.setViewObject(objectArray[0]);			
				prop.showModelessContainer(prop.getTitle());
			}
			catch (Exception e)
			{				
				// Any failure while building or showing the properties container shows a generic
				// internal error message and is not logged.
				JNfxMessageBox.showInternalErrorMessage("Management Module Properties Dialog");
			}
		}
	}
}
