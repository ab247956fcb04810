/*
 * Holds the raw choices a user makes while planning a software install: the target storage system,
 * the package files picked, server readiness results, an NDU delay value and planning-rule
 * warnings. The outer object creates one of each record when it is constructed. clearSelections
 * replaces only the readiness, delay and rule records with fresh defaults. The storage system and
 * file selection are kept. The lists are raw ArrayLists, so readers must know which element type
 * each add method puts in.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import java.util.ArrayList;

/**
 * Silent Planning info object
 * Holds info from the GUI selections which is raw data from user data entry.
 */
public class SWInstallPlanningInfo
{
	public StorageSysInfo storageSysInfo = new StorageSysInfo();
	public FileSelectionInfo fileSelectionInfo = new FileSelectionInfo();
	public ServerReadinessInfo serverReadinessInfo = new ServerReadinessInfo();
	/**
	 * Starts with a delay of 0, which is the same value clearSelections restores.
	 */
	public NduDelayInfo nduDelayInfo = new NduDelayInfo(0);
	public PlanningRulesInfo planningRulesInfo = new PlanningRulesInfo();

    public void clearSelections()
    {
    	serverReadinessInfo = new ServerReadinessInfo();
    	nduDelayInfo = new NduDelayInfo(0);
    	planningRulesInfo = new PlanningRulesInfo();
    }

	public static class StorageSysInfo
	{
		public String sysName;
		public String spNetworkName;
		public String serialNum;
		public String ipAddress;
		public String hwModel;
		public String swRelease;
		
		/**
		 * Blank strings mean a default instance has no null fields; the six-argument constructor
		 * stores whatever it is given, including null.
		 */
		public StorageSysInfo()
		{
			sysName = "";
			spNetworkName = "";
			serialNum = "";
			ipAddress = "";
			hwModel = "";
			swRelease = "";
		}
		
		public StorageSysInfo(String SysName, String SpNetworkName, String SerialNum, String IpAddress, String HwModel, String SwRelease)
		{
			sysName = SysName;
			spNetworkName = SpNetworkName;
			serialNum = SerialNum;
			ipAddress = IpAddress;
			hwModel = HwModel;
			swRelease = SwRelease;
		}		
	}

	public static class FileInfo
	{
		public String path;
		
		public FileInfo(String filePath)
		{
			this.path = filePath;
		}
	}

	public static class FileSelectionInfo
	{
		public boolean requiresSPReboot;	
		public boolean requiresMultiPartNDU;
		public int totalNumOfPkgs;
		/**
		 * Raw list filled by addFileSelection with FileInfo entries, in call order; duplicates are
		 * not filtered.
		 */
		public ArrayList fileSelections;		
		
		public FileSelectionInfo()
		{
			requiresSPReboot = true;		//default is true
			requiresMultiPartNDU = false;  //default is false
			// Starts at 1 and is set independently of fileSelections; adding files does not change
			// it.
			totalNumOfPkgs = 1;	
			fileSelections = new ArrayList();			
		}
		
		public void addFileSelection(FileInfo aFileSelection)
		{
			fileSelections.add(aFileSelection);
		}		
	}
	
	public static class ServerInfo
	{
		public String name;
		public String details;
		public String errorCode;
		
		public ServerInfo(String serverName, String serverDetails, String code)
		{
			name = serverName;
			details = serverDetails;
			errorCode = code;
		}
	}
	
	public static class ServerReadinessInfo
	{
		public boolean serverReadinessCompleted;
		public int serverTotalCount;
		/**
		 * Raw list of ServerInfo from addServerOverridden; serverTotalCount is set on its own and
		 * is not derived from this list's size.
		 */
		public ArrayList serversOverridden;
		
		public ServerReadinessInfo()
		{
			serverReadinessCompleted = false;
			serverTotalCount = 0;
			serversOverridden = new ArrayList();			
		}
		
		public void setServerReadinessCompleted(boolean completed)
		{
			serverReadinessCompleted = completed;
		}
		
		public void setServerTotalCount(int numServers)
		{
			serverTotalCount = numServers;
		}
		
		public void addServerOverridden(ServerInfo aServerOveridden)
		{
			serversOverridden.add(aServerOveridden);
		}		
	}
	
	public static class NduDelayInfo
	{
		public int nduDelay;
		
		/**
		 * Leaves nduDelay at the int default of 0, the same result as NduDelayInfo(0).
		 */
		public NduDelayInfo()
		{
		}		
		
		public NduDelayInfo(int delayValue)
		{
			nduDelay = delayValue;
		}
	}
	
	public static class RuleInfo
	{
		public String id;
		public String name;
		public String details;
		
		public RuleInfo(String ruleId, String ruleName, String ruleDetails)
		{
			id = ruleId;
			name = ruleName;
			details = ruleDetails;
		}
	}
	
	public static class PlanningRulesInfo
	{
		public boolean rulesCompleted;
		/**
		 * Raw list of RuleInfo entries added by addRuleWarning, in call order.
		 */
		public ArrayList ruleWarnings;
			
		public PlanningRulesInfo()
		{
			rulesCompleted = false;			
			ruleWarnings = new ArrayList();			
		}
		
		public void setRulesCompleted(boolean completed)
		{
			rulesCompleted = completed;
		}
		
		public void addRuleWarning(RuleInfo aRuleWarning)
		{
			ruleWarnings.add(aRuleWarning);
		}		
	}
}
