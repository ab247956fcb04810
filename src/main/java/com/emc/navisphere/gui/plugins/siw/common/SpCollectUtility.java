package com.emc.navisphere.gui.plugins.siw.common;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.clariionservices.domainMgmt.Cimom;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.StorageFileListAccessor;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.services.domainservice.IFxClusterMember;

import java.util.List;

public class SpCollectUtility
{
	/**
	 * Static initializers run in textual order, so this runs before the _logger initializer below
	 * calls getCoreLogger.
	 */
	static
	{
		FxCoreLogManager.getInstance();
	}
	
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(SpCollectUtility.class.getName());

	/**
	 * This may lock up the GUI if the connection is stale so please use a
	 * waiting dialog on Windows or showMessageOverlay on web.
	 * 
	 * @param arrayName
	 *            can be an array IP, or management host name.
	 * @return If the SPCollect Runlog file is found it returns true, otherwise
	 *         false.
	 * @throws Exception
	 *             If any error happens, such as unable to get the file list or
	 *             unable to the SPCollect file exists, a exception will be
	 *             thrown.
	 */
	public static boolean isSPCollectRunning(String arrayName) throws Exception
	{
		// A run is detected by any file in /DUMPS ending in "_runlog.txt", compared
		// case-insensitively, so "SPA_RUNLOG.TXT" counts.
		final String dumpsFolder = "/DUMPS";
		final String collectRunlogEnding = "_runlog.txt";

		List fileListFromArray = StorageFileListAccessor.getFileListFromArray(arrayName, dumpsFolder);

		// An empty or missing listing returns false with a warning rather than throwing.
		if (fileListFromArray == null || fileListFromArray.size() == 0)
		{
			_logger.warning("No file is avialble in the dumps folder on " + arrayName);
			return false;
		}

		// The unchecked cast means a non-String entry would throw ClassCastException.
		for (String listItem : (List<String>) fileListFromArray)
		{
			if (listItem.toLowerCase().endsWith(collectRunlogEnding))
			{
				return true;
			}
		}

		return false;
	}

	/**
	 * Here are a few side effects of this function:<br />
	 * 1. This will talk to all arrays. If 1 array is slow then the action will
	 * be slow. <br />
	 * 2. The processing engine needs to be launched. Get the CIMOM URLs of all
	 * the involved arrays. Then check the NDU acceleration flag. To get the URL
	 * of an array we will have to log into a processing engine. If that
	 * processing engine is down for whatever reason, we will be blocked there
	 * and not get the URL.
	 * 
	 * @param subSys
	 *            of the current array.
	 * @return true if all arrays have NDU acceleration flag. Otherwise false.
	 * @throws Exception
	 *             If any error happens, such as unable to get the file list
	 *             from one of the arrays or unable to get the CIMOM URL, etc,
	 *             this will be thrown to the caller to handle.
	 */
	public static boolean isNDUAcceleratorInstalled(JEV_Subsystem subSys) throws Exception
	{
		RuleHelper ruleHelper = RuleHelper.getInstance(subSys.getNaviObject());
		String revision = ruleHelper.getBaseEngRevision();

		if (revision.isEmpty())
		{
			String context = "Cannot get Base eng Revision.";
			_logger.error(context);
			throw new Exception(context);
		}
		
		// Starts true, so a cluster that is not a NaviDomainMember, or that has no members,
		// reports the flag as present.
		boolean hasNDUAcceleratorFlag = true;
		ICimomCluster cimomClusterObject = subSys.getNaviObject().getInstanceName().getCimomCluster();

		if (cimomClusterObject instanceof NaviDomainMember)
		{
			NaviDomainMember cimomClusterDomainObject = (NaviDomainMember) cimomClusterObject;
			IFxClusterMember[] allClusterMembers = cimomClusterDomainObject.getAllClusterMembers();
			if (allClusterMembers != null)
			{
				for (IFxClusterMember arrayObject : allClusterMembers)
	            {
	                // Only Cimom members are checked; others are skipped. The loop stops at the
	                // first array lacking the flag.
	                if (arrayObject != null && arrayObject instanceof Cimom)
	                {
	                    Cimom domainMember = (Cimom) arrayObject;
	                    String cimomUrl = domainMember.getURL().toString();
	
	                    if (cimomUrl == null || cimomUrl.isEmpty())
	                    {
	                        String context = "Invalid CIMOM URL is got.";
	                        _logger.error(context);
	                        throw new Exception(context);
	                    }
	
	                    if (!_hasNDUAcceleratorFlag(cimomUrl, revision))
	                    {
	                        hasNDUAcceleratorFlag = false;
	                        break;
	                    }
	                }
	            }
			}
		}

		return hasNDUAcceleratorFlag;
	}

	/**
	 * This function will check if the NDU acceleration flag is availble on the
	 * given array.
	 * 
	 * @param cimomUrl
	 *            The CIMOM URL of the array.
	 * @param revision
	 *            The current base eng revision for which to check the flag
	 * @return true is the flag DIR is available, otherwise false.
	 * @throws Exception
	 *             If any error happens, it will be thrown to the caller to
	 *             handle.
	 */
	private static boolean _hasNDUAcceleratorFlag(String cimomUrl, String revision) throws Exception
	{
		final String iniConfigDirectory = "/DUMPS/SPCollect.ini";
		// The flag file is the revision plus ".ini", e.g. revision "05.33" gives "05.33.ini",
		// looked for under /DUMPS/SPCollect.ini.
		final String iniFileName = revision + ".ini";
		List fileListOnCurrentArray = StorageFileListAccessor.getFileListFromArray(cimomUrl, iniConfigDirectory);

		if (fileListOnCurrentArray == null || fileListOnCurrentArray.size() == 0)
		{
			_logger.debug("No NDUAccelerator flag directory is created on " + cimomUrl);
			return false;
		}

		for (String listItem : (List<String>) fileListOnCurrentArray)
		{
			// equalsIgnoreCase already ignores case, so the match is case-insensitive.
			if (listItem.toLowerCase().equalsIgnoreCase(iniFileName))
			{
				return true;
			}
		}

		return false;
	}
}
