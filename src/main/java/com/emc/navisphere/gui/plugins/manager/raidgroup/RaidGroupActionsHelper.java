package com.emc.navisphere.gui.plugins.manager.raidgroup;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.services.hourglassservice.FxHourGlassService;

import java.text.MessageFormat;

/**
 *	This class has static methods used by the 
 *	Raid Group actions class.
 * 	Each method can take large amount of time to finish.
 */
public class RaidGroupActionsHelper
{
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("RaidGroup");
	
	public RaidGroupActionsHelper() { }
		
	/**
	* Destroys a list of raid groups in a new thread
	*
	* @param   threadsRaidGrps  Array of RaidGroups to be destroyed. No selection is ignored.
	*/
	public static void destroyRaidGroup(final INaviObject[] threadsRaidGrps)
	{
		// Call Destroy method on each of the selected raid groups.
		if ((threadsRaidGrps != null) && (threadsRaidGrps.length > 0))
		{
			/**
			 * Implementation of the FxCoreSwingWorker to complete 
			 * the destroy operation.
			 * Here we do calculations that involves calls to the server with in the 
			 * background and update the ui in the done() swing thread. 
			 */
			FxCoreSwingWorker worker = new FxCoreSwingWorker() 
				{		
				// Runs off the Swing thread and collects one formatted line per group that could
				// not be destroyed. Groups that throw are logged and also add a line.
				public Object doInBackground() 
				{
					// Cleared again in done().
					FxHourGlassService.setWaitCursor(true);
					StringBuffer errorMsgBuf = new StringBuffer("");
	
					String errorMsgFormat = _rscMgr.getString("RG_STR_DESTROY_ERROR_FORMAT");
					MessageFormat errorFormat = new MessageFormat(errorMsgFormat);
	
					String containsLuns =  _rscMgr.getString("RG_STR_DESTROY_ERR_CONTAINS_LUNS");
					String markedDelete =_rscMgr.getString("RG_STR_DESTROY_ERR_MARKED_DELETE");
					
					for(int i = 0; i < threadsRaidGrps.length; ++i)
					{
						INaviObject nvRg = threadsRaidGrps[i];
						if(nvRg != null)
						{
							String id = "";
							try
							{
								// The ID is read first so that every error line names its group; a
								// failure here skips the group through the catch.
								id = Integer.toString(nvRg.getPropertyByName("RAIDGroupID").getValue().getAsInt());
	
								// Groups already marked are reported rather than destroyed again.
								if(!nvRg.getMarkedForDeletion())
								{
									if(canBeDestroyed(nvRg))
									{
										INaviActualParameter[] inParams = new INaviActualParameter[] {};
										ParamArrayList outParams = null;
										// A null result is only logged and adds no error line.
										INaviValue returnValue = nvRg.executeMethod("Destroy", inParams, outParams);
										
										if (returnValue != null)
										{
											ErrorWrapper ew = new ErrorWrapper(returnValue);
											if (!ew.getSuccess())
											{
												errorMsgBuf.append(errorFormat.format(new Object[]{ id, ew.Why() })); 
											}
											else
											{
												// Marking locally makes a repeated destroy report
												// "marked for delete" instead of calling Destroy
												// again. The parent subsystem is then told to
												// Update.
												nvRg.setMarkedForDeletion(true);
												INaviActualParameter[] emptyParams = new INaviActualParameter[] {};
												
												INaviValue returnVal = nvRg.executeMethod("GetParentSubsystem", emptyParams, outParams);
												if (returnVal != null)
												{
													INaviObject objPathRef = returnVal.getAsObject();
													if ( objPathRef != null)
														objPathRef.executeMethod("Update", emptyParams, outParams);
												}
												else
												{
													FxCoreLogManager.getCoreLogger("RaidGroupActionsHelper").log(FxCoreLevel.DEBUG, "RaidGroupActionsHelper class - destroyRaidGroup: ", "Can not get the parent subsystem");
												}
											}
										}
										else
										{
											FxCoreLogManager.getCoreLogger("RaidGroupActionsHelper").log(FxCoreLevel.DEBUG, "RaidGroupActionsHelper class - destroyRaidGroup: ", "Can not get the status of deletion of the RAID group");
										}
									}
									else
									{
										errorMsgBuf.append(errorFormat.format(new Object[]{ id, containsLuns})); 
									}
								}
								else
								{
									errorMsgBuf.append(errorFormat.format(new Object[]{ id, markedDelete})); 
								}
							}
							catch (Exception e)
							{
								FxCoreLogManager.getCoreLogger("RaidGroupActionsHelper").log(FxCoreLevel.ERROR, "RaidGroupActionsHelper class - destroyRaidGroup: ", e);
								errorMsgBuf.append(errorFormat.format(new Object[]{ id, e.toString() }));
							}
						}
					}
					return errorMsgBuf;
				}
	
				public void done()
				{
					FxHourGlassService.setWaitCursor(false);
	
					StringBuffer errorMsgBuf = (StringBuffer) getObject();
		
					String dialogTitle = _rscMgr.getString("RG_STR_DESTROY_TITLE");
					// Any error line shows the full list in an error box; otherwise a success
					// message is shown.
					if (errorMsgBuf.length() > 0)
					{
						// Display a message box letting the user know about errors.	
						JNfxMessageBox.showErrorMessage(errorMsgBuf.toString(), dialogTitle);
					}
					else
					{
						// Display a success message.
						JNfxMessageBox.showMessage(_rscMgr.getString("JNFX_STR_SUCCESS"), dialogTitle);
					}
					JNfxMessageHelper.postActionMessage(null);
				}
				};
			worker.execute();
		}
	}

	/**
	 * Refreshes NumberOfLUNs from the server before reading it and returns true only for a count
	 * of zero or less. A null group, a non-CIMObject or any exception returns false.
	 */
	public static boolean canBeDestroyed(INaviObject raidGroup)
	{
		boolean returnValue = false;
		try
		{
			if (raidGroup != null)
			{
				String[] keys = {"NumberOfLUNs"};
				CIMObject cpo = (CIMObject)raidGroup;
				cpo.refreshProperties(keys);
				if (cpo.getIntProperty("NumberOfLUNs") <= 0)
				{
					returnValue = true;
				}
			}
		}
		catch(Exception e)
		{
		}
		return returnValue;
	}
}
