/*
 * Starts software package installs on each eligible subsystem row of a table model, then waits on
 * their status in the background. init must be called first: it stores the file list, delay and
 * primary device suffix, and it creates the helpers and an empty table model that callers fill
 * with SubsystemInstallInfo rows. installOnAllSubs walks the rows and calls _install for each
 * eligible one. It records each outcome on the row and builds a combined success and failure
 * message. _install shows its warning prompts on the Swing event thread through invokeAndWait and
 * gets the answer back through the shared continueWithInstallation field.
 */
package com.emc.navisphere.gui.plugins.manager.softwareinstallation;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.plugins.utilities.SWInstallHelper;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

import javax.swing.SwingUtilities;

public class SWInstaller
{
	private JNfxResourceManager rscMgr = null;
	//
	//  Software Install Panel elements
	//
	private JNfxTableModel installTableModel = null;
	private Vector fileList = null;
	private SWInstallHelper swInstallHelper = null;
	private NDUHelper nduHelper = null;
	/**
	 * Passed unchanged to every installSoftwarePackage call; init does not check its range.
	 */
	private int nduDelay;
	private int iPrimarySpDeviceSuffix;
	/**
	 * Shared between the installing thread and the event-thread runnables in _install, and reset
	 * to true at the start of each _install call.
	 */
	private boolean   continueWithInstallation = true;

	/**
	 * Constructor creates a SWInstaller.
	 * You must specifically call init() to set the file list and 
	 * resource manager.
	 */
	SWInstaller()
	{
	}
	/** 
	 * Initializes the Installer. The fileList and rscMgr cannot be null.
	 * 
	 * @param fileList_ file list to install
	 * @param rscMgr_  resource manager
	 * @return boolean whether initalized
	 */
	boolean init(Vector fileList_, int nduDelay_, int iPrimarySpDeviceSuffix_,
		JNfxResourceManager rscMgr_)
	{
		
		// Returns false without changing any field when either argument is null; the delay and
		// suffix are taken as given.
		if(fileList_ == null || rscMgr_ == null)
			return false;
		
		fileList = fileList_;
		nduDelay = nduDelay_;
		
		//
		//  Set Resource for Software Install
		//
		rscMgr = rscMgr_;
		iPrimarySpDeviceSuffix = iPrimarySpDeviceSuffix_;
		
		nduHelper = new NDUHelper();
		swInstallHelper = new SWInstallHelper();

		// Creates a new empty model on each call, so calling init again drops any rows already
		// added.
		installTableModel = new JNfxTableModel();
		
		return true;
	}
	/**
	 * getter for the installTableModel
	 * 
	 * @return JNfxTableModel installTableModel
	 */
	JNfxTableModel getTableModel()
	{
		return installTableModel;
	}
	
	/* 
	 * getter for fileList
	 */
	Vector getFileList()
	{
		return fileList;
	}
	/* 
	 * getter for swInstallHelper
	 */
	SWInstallHelper getSWInstallHelper()
	{
		return swInstallHelper;
	}
	/* 
	 * getter for nduHelper
	 */
	NDUHelper getNDUHelper()
	{
		return nduHelper;
	}
	/* 
	 * getter for nduDelay
	 */
	int getNduDelay()
	{
		return nduDelay;
	}
	/**
	 * getter for the primary SP Device suffix
	 * as opposed to the passed in iPrimarySP
	 * 
	 * @return int devices suffix
	 */
	int getPrimarySpDeviceSuffix()
	{
		return iPrimarySpDeviceSuffix;
	}
	
	/**
	 * installOnAllSubs - installs the named file(s) on all subsystems in the table
	 *		and starts the polling.
	 * 
	 * @return InstallationResults - null if an exception occurred
	 */
	InstallationResults installOnAllSubs()
	{
		try
		{
			boolean bFileInstalledOnAtLeastOneSub = false;
			boolean bAtLeastOneSubToWhichFileCouldNotBeInstalled = false;
			
			StringBuffer strbInstallSuccess = new StringBuffer(
				rscMgr.getString("SWINSTALL_STR_INSTALL_START_SUCCESS"));
			
			StringBuffer strbInstallFailure = new StringBuffer(
				rscMgr.getString("SWINSTALL_STR_INSTALL_START_FAILED"));
	
			// The row count is read once. Each row's item data must be a SubsystemInstallInfo, or
			// the cast throws and the whole method returns null.
			int iNumSubsys = installTableModel.getRowCount();
			
			for(int ii = 0;ii < iNumSubsys;ii++)
			{
				SubsystemInstallInfo subsysInfo = (SubsystemInstallInfo)
					installTableModel.getItemData(ii);
				
				INaviObject objK10Subsys = subsysInfo.objK10Subsys;
				
				String strSubsysName = swInstallHelper.getSubsystemName(objK10Subsys);
				
				// Rows with no subsystem, rows that are not installable and rows with a device
				// suffix of 0 are skipped and appear in neither message.
				if((null == objK10Subsys) 
					|| !(subsysInfo.bIsInstallable) 
					|| (0 == subsysInfo.iDeviceSuffix))
				{
					continue;
				}
				
				boolean fInstallSuccess = _install(subsysInfo);
	
				if(fInstallSuccess)
				{
					bFileInstalledOnAtLeastOneSub = true;
					subsysInfo.bInstallInitiated = true;
					strbInstallSuccess.append("\n\n");
					strbInstallSuccess.append(strSubsysName);
					
				}
				else
				{
					// A false result with empty details is not reported as a failure. This happens
					// when no NDU feature is found or a warning prompt returns false.
					if(!"".equals(subsysInfo.strInitiateInstallDetails))
					{
						bAtLeastOneSubToWhichFileCouldNotBeInstalled = true;
						subsysInfo.bInstallInitiated = false;
						strbInstallFailure.append("\n\n");
						strbInstallFailure.append(strSubsysName);
						strbInstallFailure.append("\n");
						strbInstallFailure.append(subsysInfo.strInitiateInstallDetails);
					}
				}
			}
			
			InstallationResults results = new InstallationResults();
			results.success = bFileInstalledOnAtLeastOneSub;
			
			StringBuffer strbInstallResults = new StringBuffer();
			
			// There are four cases: both lists joined by a blank line, only successes, only
			// failures, or neither, which gives a null message. For example, one started row and
			// one failed row give the success header and the first name, a blank line, then the
			// failure header, the second name and its reason.
			if(bFileInstalledOnAtLeastOneSub && bAtLeastOneSubToWhichFileCouldNotBeInstalled)
			{
				strbInstallResults.append(strbInstallSuccess);
				strbInstallResults.append("\n\n");
				strbInstallResults.append(strbInstallFailure);
			}
			else if(bFileInstalledOnAtLeastOneSub && !bAtLeastOneSubToWhichFileCouldNotBeInstalled)
			{
				strbInstallResults.append(strbInstallSuccess);
			}
			else if(!bFileInstalledOnAtLeastOneSub && bAtLeastOneSubToWhichFileCouldNotBeInstalled)
			{
				strbInstallResults.append(strbInstallFailure);
			}
			else if(!bFileInstalledOnAtLeastOneSub && !bAtLeastOneSubToWhichFileCouldNotBeInstalled)
			{
				strbInstallResults = null;
			}
			results.message = (strbInstallResults == null)? null : strbInstallResults.toString();
			
			//
			//  Start polling
			//
			if(bFileInstalledOnAtLeastOneSub)
			{
				Runnable pollForStartNDU = new Runnable()
				{
					public void run()
					{
						_pollSubsystems();
					}
				};
				
				Thread pollStartNDUThread = new Thread(pollForStartNDU);
				pollStartNDUThread.start();
			}
			return results;
		}
		catch(Exception e)
		{
			// Any exception ends the loop and the method returns null. Rows handled before that
			// keep their bInstallInitiated values, but no message is produced.
			JNfxLog.DEBUG("Exception occurred: " + e.getMessage(), "SWInstaller.install()");
		}

		return null;
	}
	
	/* installs the software package on the array
	 * 
	 * @param info SubsystemInstallInfo
	 * @return boolean whether installed
	 */
	private boolean _install(SubsystemInstallInfo info) throws NaviAPIException
	{
		
		boolean fInstalled = false;
		// Reset on each call because the field outlives the call; otherwise a refusal for an
		// earlier subsystem would block this one.
		continueWithInstallation = true;
		
		if(null == info.objNDUFeature)
		{
			// The looked-up feature is cached on the row, and _pollSubsystems later reads it from
			// there.
			info.objNDUFeature = nduHelper.getNDUFeature(info.objK10Subsys);
		}
		
		// With no feature, the method returns false and leaves the details unchanged.
		if(null != info.objNDUFeature)
		{
			if(info.bIsDisruptive)
			{
				//
				//  Show dialog to warn user on disruption
				//
				//  The warning is shown on the event dispatch thread and
				//  its result is used from this thread.
				final INaviObject subsys = info.objK10Subsys;
				final int deviceSuffix = info.iDeviceSuffix;
				
				try
				{
					// invokeAndWait blocks this thread until the prompt's runnable finishes, so
					// the field is set before it is read below. An exception from either the
					// prompt or the call itself counts as a refusal.
					javax.swing.SwingUtilities.invokeAndWait(
						new Runnable()
					{
						public void run()
						{
							try
							{
								continueWithInstallation = nduHelper.onDisruptiveInstall(subsys, deviceSuffix);
							}
							catch(Exception e)
							{
								continueWithInstallation = false;
							}
						}
					}
						);
				}
				catch(Exception e)
				{
					continueWithInstallation = false;
				}
				
			}
			
			// The degraded or peer-down prompt runs only if the disruptive warning, when shown,
			// was accepted.
			if(true == continueWithInstallation && (info.bIsDegradedMode || info.bIsPeerDownMode))
			{
				final INaviObject objK10Subsys = info.objK10Subsys;
				final boolean skipReboot = info.bSkipReboot;
				
				try
				{
					javax.swing.SwingUtilities.invokeAndWait(
						new Runnable()
					{
						public void run()
						{
							//  2: continue/cancel without reboot, 3: continue/cancel with reboot
							int mode = skipReboot ? 2 : 3;
							String[] message = new String[1];
							
							continueWithInstallation =
								nduHelper.continueIfDegraded(
								objK10Subsys,
								0,
								mode,
								message);
						}
					}
						);
				}
				catch(Exception e)
				{
					continueWithInstallation = false;
				}
			}
			
			if(continueWithInstallation)
			{
				INaviValue naviValue = nduHelper.installSoftwarePackage(info.bIsPeerDownMode,
					info.bIsDegradedMode,
					info.iDeviceSuffix,
					info.bIsDisruptive,
					nduDelay,
					info._vModifiedFilePathList,
					info.objNDUFeature,
					info.objK10Subsys);
				
				if(null != naviValue)
				{
					INaviObject naviObject = naviValue.getAsObject();
					
					if(null != naviObject)
					{
						// The returned object's Success property decides the result; on failure,
						// its why property becomes the reported reason.
						fInstalled = naviObject.getPropertyByName(
							"Success").getValue().getAsBool();
						
						if(!fInstalled)
						{
							info.strInitiateInstallDetails = naviObject.getPropertyByName("why").
							getValue().getAsString();
						}
					}
				}
				
				// Falls back to a generic reason when the helper gave none or returned null, so
				// installOnAllSubs lists the failure.
				if(!fInstalled && "".equals(info.strInitiateInstallDetails))
				{
					info.strInitiateInstallDetails = rscMgr.getString("SWINSTALL_STR_INSTALL_UNKNOWN_REASON");
				}
			}
		}
		
		return fInstalled;
		
	}
	
	/**
	 *  _pollSubsystems - waits for a status change on each subsystem
	 *  on which the installation was initiated.
	 */
	private void _pollSubsystems()
	{
		// Rows are polled one after another; an exception on one row is logged and the loop moves
		// on to the next.
		int iNumSubsys = installTableModel.getRowCount();
		
		for(int ii = 0;ii < iNumSubsys;ii++)
		{
			try
			{
				SubsystemInstallInfo subsysInfo = (SubsystemInstallInfo)
					installTableModel.getItemData(ii);
				
				INaviObject objK10Subsys = subsysInfo.objK10Subsys;
				INaviObject objNDUFeature = subsysInfo.objNDUFeature;
				
				if((null != objK10Subsys) && (null != objNDUFeature))
				{
					// Only rows that installOnAllSubs marked as started, with both objects
					// present, are polled.
					if(true == subsysInfo.bInstallInitiated)
					{
						NDUHelper.PollSubsystemAndWaitForStatusChange(objK10Subsys,
							objNDUFeature,
							subsysInfo.iDeviceSuffix);
					}
				}
			}
			catch(Exception e)
			{
				JNfxLog.DEBUG("Exception occurred: " + e.getMessage(),
					"SWInstallConfirmPanel:_pollSubsystems()");
			}
		}
	}
	
	static class SubsystemInstallInfo
	{
		/**
		 * A value of 0 makes installOnAllSubs skip the row.
		 */
		int iDeviceSuffix = 0;
		
		boolean bIsDegradedMode = false;
		boolean bIsPeerDownMode = false;
		boolean bIsInstallable = false;
		/**
		 * Set by installOnAllSubs from the _install result and read by _pollSubsystems.
		 */
		boolean bInstallInitiated = false;
		boolean bIsDisruptive = false;
		boolean bSkipReboot = false;
		String strInstallDetails = "";
		
		INaviObject objK10Subsys = null;
		INaviObject objNDUFeature = null;
		
		//Vector:  modified file paths passed to the install
		Vector _vModifiedFilePathList = null;
		
		/**
		 * Failure reason filled in by _install; installOnAllSubs lists a failed row only when this
		 * is non-empty.
		 */
		String strInitiateInstallDetails = "";
	};
	
	/**
	 * success is true when at least one install started; message is null when no row started or
	 * reported a failure.
	 */
	static class InstallationResults
	{
		public boolean success = false;
		public String message = null;
	}
}
