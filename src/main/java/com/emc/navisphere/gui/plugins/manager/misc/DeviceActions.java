/*
 * Handles the device resume and device properties actions. getDisplayEffectMask hides, disables or
 * enables each one from the selection and, for resume, from the device's cabinet and subsystem.
 * performAction opens the matching dialog for the first selected object on a background worker and
 * sets the wait cursor around it. Any other key is disabled and does nothing.
 */
package com.emc.navisphere.gui.plugins.manager.misc;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;

import org.w3c.dom.Node;

public class DeviceActions extends JNfxAction {
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());

	public DeviceActions(Node contextRoot) throws Exception {
		super(contextRoot);
	}

	public DeviceActions()
	{
		super();
	}

	public int getDisplayEffectMask(IFxActionSource[] view) {
		INaviObject[] royals = getNaviObjects(view);

		String actionKey = getKey();


		// Resume is checked only for a non-null selection; a null selection falls through to the
		// final disable.
		if(actionKey.equals("MGR_DEVICE_RESUME") && royals != null)
		{
			// The rule check comes first, so a failed rule hides the action even when several
			// objects are selected.
			if(!validateRules())
				return DISPOP_HIDE;

			if(royals.length != 1)
			{
				return DISPOP_DISABLE;
			}

			try
			{
				INaviObject devObj = royals[0];

				//No resume for fan devices in a cabinet of type 929.
				if (devObj.classIsA("EV_FanDevice"))
				{
					// Reads the type of the first associated cabinet; an empty association or a
					// missing property throws and is caught below.
					INaviObject cabinetV = CIMAPI.NaviValuesToNaviObjects(devObj.associators("EV_HasCabinet", "", new String[] {"NaviCabinetType"}))[0];
					int cabType = cabinetV.getPropertyByName("NaviCabinetType").getValue().getAsInt();

					if (cabType == 929)
					{
						return DISPOP_DISABLE;
					}
				}

				//Resume is only offered for Chameleon or later subsystems
				INaviObject subsystem[] = CIMAPI.NaviValuesToNaviObjects(devObj.associators(
						"EV_HasSubsystem", "", null));

				// A device with no associated subsystem hides the action instead of disabling it.
				if (subsystem.length <= 0 || null == subsystem[0])
				{
					return DISPOP_HIDE;
				}
				if (!JEV_Subsystem.IsChameleonOrBeyond(subsystem[0]))
				{
					return DISPOP_HIDE;
				}
				return DISPOP_ENABLE;
			}
			catch(Exception e)
			{
				// After a failure the resume key matches no later branch, so the method ends by
				// returning disable.
				_logger.error("Error occurred while getting resume...");
			}
		}

		if(actionKey.equals("MGR_DEVICE_PROPERTIES"))
		{
			// Properties stays enabled for a null selection or for zero or one object; only a
			// selection of two or more disables it.
			if(royals != null && royals.length > 1)
				return DISPOP_DISABLE;
			return DISPOP_ENABLE;
		}

		//any other case is disabled
		return DISPOP_DISABLE;
	}

	/**
	 * Copies the selection and key into finals for the worker, which builds and shows the dialog
	 * inside doInBackground. Both branches read only the first object, so the selection must be
	 * non-null and non-empty.
	 */
	public void performAction(IFxActionSource[] view)
	{
		final INaviObject[] naviObjectsConst = getNaviObjects(view);
		final String actionIdConst = getKey();


		FxCoreSwingWorker worker = new FxCoreSwingWorker()
		{
			public Object doInBackground()
			{
				if (actionIdConst.equals("MGR_DEVICE_RESUME"))
				{
					DeviceActions.this.setWaitCursor(true);
					try {
						// Passes the whole selection along with the first object. A failure shows
						// an internal-error box, and the cursor is still reset after the try.
						ResumeDialog dialog = new ResumeDialog(naviObjectsConst[0]);
						dialog.showModelessWindow(naviObjectsConst[0], naviObjectsConst, false);
					} catch (Exception e2) {
						JNfxMessageBox.showInternalErrorMessage("Resume Dialog");
					}
					DeviceActions.this.setWaitCursor(false);
				}
				else if (actionIdConst.equals("MGR_DEVICE_PROPERTIES"))
				{
					DeviceActions.this.setWaitCursor(true);
					try {							
						DeviceProperties dialog = new DeviceProperties(naviObjectsConst[0]);
						dialog.setViewObject(naviObjectsConst[0]);
						dialog.showModalContainer(dialog.getTitle());				
					} catch (Exception e2) {
						JNfxMessageBox.showInternalErrorMessage("Device Properties Dialog");
						// The reset happens here because the early return skips the reset below.
						DeviceActions.this.setWaitCursor(false);
						return null;
					}
					DeviceActions.this.setWaitCursor(false);
				}

				return null;
			}
			
			public void done()
			{
				
			}
		};
		
		worker.execute();
	}
}
