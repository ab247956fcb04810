package com.emc.navisphere.common;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.mergedScope.connection.IMergedScopeConnection;
import com.emc.navisphere.mergedScope.connection.IMergedScopeSystemConnection;
import com.emc.navisphere.mergedScope.scope.IMergedScope;
import com.emc.navisphere.mergedScope.scope.MergedScope;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.ArrayList;

/**
 * This class is an utility class that makes navigation infomation for all the
 * sections and its children tabs
 */
public class NaviSectionNavigationHelper {

	/**
	 * Checks whether the currently selected subsystem supports thin pools.
	 * 
	 * @return true if pools should be counted
	 */
	public static boolean shouldCountPools() {

		// Stays false unless a subsystem is selected and either its CIMOM is at least 6.30.0 or
		// its thin feature is both supported and enabled.
		boolean isTP = false;
		JNaviProvision_ThinFeature thinFeature = null;
		INaviObject obj = NaviScope.getSelectedSubsystemScope();

		if (obj != null) {

			JEV_SPSubsystem subsystem = JEV_SPSubsystemFactory.Create(obj);

			if (subsystem != null) {

				// From CIMOM 6.30.0 on, thin pools are assumed and the thin feature is never
				// queried. Only older CIMOMs reach getThinFeature.
				if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
						subsystem.getNaviObject(),
						"6.30.0")) {

					isTP = true;
				} else {

					thinFeature = subsystem.getThinFeature();

					if (thinFeature != null) {

						// Any exception from the feature queries gives false, so the caller takes
						// the RAID group path instead of failing.
						try {
							isTP = thinFeature.IsSupported()
									&& thinFeature.IsEnabled();

						} catch (Exception e) {
							isTP = false;
							FxCoreLogManager.getCoreLogger(
									"NaviSectionNavigationHelper").log(
									FxCoreLevel.ERROR,
									"NaviSectionNavigationHelper "
											+ "class - _shouldCountPools: "
											+ e);
						}

					}
				}

			} else {

				// Only a null subsystem is logged. With no selected subsystem at all, false is
				// returned silently.
				FxCoreLogManager.getCoreLogger("NaviSectionNavigationHelper")
						.log(FxCoreLevel.DEBUG,
								"NaviSectionNavigationHelper "
										+ "class - _shouldCountPools: Subsystem"
										+ " is null");
			}
		}
		return isTP;
	}
	

	/**
	 * Checks whether the block subsystem of the given merged scope supports
	 * thin pools.
	 * 
	 * @param _scope scope to check
	 * @return true if pools should be counted
	 */
	public static boolean shouldCountPools(IFxScope _scope) {
		// Same decision as shouldCountPools(), but the subsystem comes from the given scope
		// instead of the selected subsystem scope.
		boolean isTP = false;
		JNaviProvision_ThinFeature thinFeature = null;

		INaviObject obj = null;

		// Only a merged scope is inspected. Any other scope, or null, gives false.
		if (_scope != null && _scope instanceof IMergedScope) {
			IFxScope[] scopes = ((IMergedScope) _scope)
					.getScopesOfType(IMergedScopeConnection.NodeType.BLOCK);
			// Only the first BLOCK scope is used, and only when it is a NaviDomainMember.
			// Otherwise obj stays null and the result is false.
			if (scopes != null && scopes.length > 0 && scopes[0] != null
					&& scopes[0] instanceof NaviDomainMember)
				obj = ((NaviDomainMember) scopes[0]).getSubSystemObject();

		}

		if (obj != null) {

			JEV_SPSubsystem subsystem = JEV_SPSubsystemFactory.Create(obj);

			if (subsystem != null) {

				if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
						subsystem.getNaviObject(),
						"6.30.0")) {

					isTP = true;
				} else {

					thinFeature = subsystem.getThinFeature();

					if (thinFeature != null) {

						try {
							isTP = thinFeature.IsSupported()
									&& thinFeature.IsEnabled();

						} catch (Exception e) {
							isTP = false;
							FxCoreLogManager.getCoreLogger(
									"NaviSectionNavigationHelper").log(
									FxCoreLevel.ERROR,
									"NaviSectionNavigationHelper "
											+ "class - _shouldCountPools: "
											+ e);
						}

					}
				}

			} else {

				FxCoreLogManager.getCoreLogger("NaviSectionNavigationHelper")
						.log(FxCoreLevel.DEBUG,
								"NaviSectionNavigationHelper "
										+ "class - _shouldCountPools: Subsystem"
										+ " is null");
			}
		}
		return isTP;
	}

	/**
	 * This function encompasses all the Storage Pool Navigation
	 * 
	 * @return Object[] - array with all the nodes
	 */
	public static Object[] getStoragePoolNavigationStack(boolean supportTP) {

		ArrayList<String> navigationStack = new ArrayList<String>();
		// This clears the list and pushes the current scope's unique ID first. It returns null and
		// leaves the list empty when there is no current scope.
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {
			// Example path for a unified merged scope with thin pools: [scopeId, STORAGE,
			// STORAGE_CONFIG, STORAGE_POOLS, THINPOOLS, THINPOOL_TABLE].
			navigationStack.add("STORAGE");

			if (selectedScope instanceof IMergedScope) {
				// The cast needs this IMergedScope to also be a MergedScope.
				if (((MergedScope) selectedScope).getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED) {
					navigationStack.add("STORAGE_CONFIG");
					navigationStack.add("STORAGE_POOLS");
				} else {
					navigationStack.add("STORAGE_POOLS");
				}
			} else {
				navigationStack.add("STORAGE_POOLS");
			}

			// checks if model supports tp
			// and the current scope also supports it
			// based on the scope push different node
			
			if (shouldCountPools() && supportTP) {
				// Thin pool nodes need both the caller's flag and the subsystem check. This check
				// reads the selected subsystem, not selectedScope.
				navigationStack.add("THINPOOLS");
				navigationStack.add("THINPOOL_TABLE");
			} else {
				navigationStack.add("RAIDGROUPS");
				navigationStack.add("RAIDGROUP_TABLE");
			}
		}

		return navigationStack.toArray();
	}
	
	/**
	 * This function encompasses all the Storage Pool Navigation for the given
	 * scope
	 * 
	 * @param _scope - scope to build the navigation for
	 * @return Object[] - array with all the nodes
	 */
	public static Object[] getStoragePoolNavigationStack(IFxScope _scope, boolean supportTP) {

		// Unlike the overload without a scope, this one does not consult the ScopeService. The
		// given scope's ID goes first, and a null scope gives an empty array.
		ArrayList<String> navigationStack = new ArrayList<String>();
		
		if (_scope != null) {
			String scopeId = _scope.getScopeUniqueID();
			navigationStack.add(scopeId);
			navigationStack.add("STORAGE");

			if (_scope instanceof IMergedScope) {
				if (((MergedScope) _scope).getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED) {
					navigationStack.add("STORAGE_CONFIG");
					navigationStack.add("STORAGE_POOLS");
				} else {
					navigationStack.add("STORAGE_POOLS");
				}
			} else {
				navigationStack.add("STORAGE_POOLS");
			}

			// checks if model supports tp
			// and the current scope also supports it
			// based on the scope push different node
			if (shouldCountPools(_scope) && supportTP) {
				navigationStack.add("THINPOOLS");
				navigationStack.add("THINPOOL_TABLE");
			} else {
				navigationStack.add("RAIDGROUPS");
				navigationStack.add("RAIDGROUP_TABLE");
			}
		}

		return navigationStack.toArray();
	}
	
	/**
	 * This function encompasses the Navigation to Luns
	 * 
	 * @return Object Arr
	 */
	public static Object[] getLUNNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		// Each stack built here starts with the scope unique ID, followed by node names from the
		// top section down. An empty array means there was no current scope.
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {
			navigationStack.add("STORAGE");
			navigationStack.add("LUNS");
			// LUNS is pushed twice, once for each level. Dropping one would shift every later node
			// up a level.
			navigationStack.add("LUNS");
			navigationStack.add("LUN_TAB");
		}
		return navigationStack.toArray();

	}

	/**
	 * This function encompasses the Navigation to Folders
	 * 
	 * @return Object Arr
	 */
	public static Object[] getFolderNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {
			// Merged scopes have no LUN_FOLDERS level, so FOLDER_TABLE sits directly under LUNS.
			if (selectedScope instanceof IMergedScope) {
				navigationStack.add("STORAGE");
				navigationStack.add("LUNS");
				navigationStack.add("FOLDER_TABLE");
			} else {
				navigationStack.add("STORAGE");
				navigationStack.add("LUNS");
				navigationStack.add("LUN_FOLDERS");
				navigationStack.add("FOLDER_TABLE");
			}
		}
		return navigationStack.toArray();
	}

	/**
	 * This function encompasses the Navigation to VMware Infrastructure Path
	 * 
	 * @return Object Array
	 */
	public static Object[] getVirtualizationNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {
			navigationStack.add("HOSTS");
			navigationStack.add("VIRTUALIZATION");
			navigationStack.add("VMWARE_INFRASTRUCTURE_TITLE");
		}
		return navigationStack.toArray();

	}

	/**
	 * This function encompasses the Navigation to Hosts Feature
	 * 
	 * @return Object Array
	 */

	public static Object[] getHostsNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {
			navigationStack.add("HOSTS");
			navigationStack.add("HOSTLIST");
			navigationStack.add("HOST_TABLE");
		}
		return navigationStack.toArray();

	}

	/**
	 * This function encompasses the Navigation to Storage Group Features under
	 * Hosts
	 * 
	 * @return Object Arr
	 */
	public static Object[] getStorageGroupNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {
			navigationStack.add("HOSTS");
			navigationStack.add("STORAGEGROUPS");
			navigationStack.add("STORAGEGROUP_TABLE");
		}
		return navigationStack.toArray();
	}

	/**
	 * This function encompasses the Navigation to Hot Spare Usage Feature
	 * 
	 * @return Object Arr
	 */
	public static Object[] getHotSpareNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {

			navigationStack.add("SYSTEM");

			navigationStack.add("HARDWARE");
			navigationStack.add("HOT_SPARES");
			navigationStack.add("HOTSPARE_TITLE");
		}
		return navigationStack.toArray();
	}

	/**
	 * This function encompasses the Navigation to Disks
	 * 
	 * @return Object Arr
	 */

	public static Object[] getDiskNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {

			navigationStack.add("SYSTEM");
			navigationStack.add("HARDWARE");
			navigationStack.add("DISKS");
			navigationStack.add("DISK_TABLE");
		}
		return navigationStack.toArray();
	}

	/**
	 * This function encompasses the Navigation to Mirrors And Consistency
	 * Groups Features
	 * 
	 * @return Object Arr
	 */
	public static Object[] getMirrorsAndCGsNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {

			// Unified systems add the MIRRORSANDREP and LUN_MIRRORS levels. Other scopes go
			// straight to MIRRORS under DATA_PROTECTION.
			if (selectedScope instanceof IMergedScope) {
				if (((MergedScope) selectedScope).getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED) {
					navigationStack.add("DATA_PROTECTION");
					navigationStack.add("MIRRORSANDREP");
					navigationStack.add("LUN_MIRRORS");
					navigationStack.add("MIRRORS_AND_CON_GROUPS_TABLE");
				} else {
					navigationStack.add("DATA_PROTECTION");
					navigationStack.add("MIRRORS");
					navigationStack.add("MIRRORS_AND_CON_GROUPS_TABLE");
				}
			} else {
				navigationStack.add("DATA_PROTECTION");
				navigationStack.add("MIRRORS");
				navigationStack.add("MIRRORS_AND_CON_GROUPS_TABLE");
			}
		}
		return navigationStack.toArray();

	}

	/**
	 * This function encompasses the Navigation to SNAP Session Features
	 * 
	 * @return Object Arr
	 */
	public static Object[] getSnapSessionsNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {

			if (selectedScope instanceof IMergedScope) {
				if (((MergedScope) selectedScope).getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED) {
					navigationStack.add("DATA_PROTECTION");
					navigationStack.add("UNIFIED_SNAPSHOTS");
					navigationStack.add("LUN_SNAPSHOTS");
					navigationStack.add("SNAPVIEW_SNAPSHOTS_TAB");
					navigationStack.add("TAB_SESSIONS");
				} else {
					navigationStack.add("DATA_PROTECTION");
					navigationStack.add("SNAPSHOTS");
					navigationStack.add("SNAPVIEW_SNAPSHOTS_TAB");
					navigationStack.add("TAB_SESSIONS");
				}
			} else {
				navigationStack.add("DATA_PROTECTION");
				navigationStack.add("SNAPSHOTS");
				navigationStack.add("SNAPVIEW_SNAPSHOTS_TAB");
				navigationStack.add("TAB_SESSIONS");
			}
		}
		return navigationStack.toArray();
	}

	/**
	 * This function encompasses the Navigation to LUN Snapshot Features
	 * 
	 * @return Object Arr
	 */
	public static Object[] getLunSnapshotsNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {

			if (selectedScope instanceof IMergedScope) {
				if (((MergedScope) selectedScope).getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED) {
					navigationStack.add("DATA_PROTECTION");
					navigationStack.add("UNIFIED_SNAPSHOTS");
					navigationStack.add("LUN_SNAPSHOTS");
					navigationStack.add("VNX_SNAPSHOTS_TABLE");
				} else {
					navigationStack.add("DATA_PROTECTION");
					navigationStack.add("SNAPSHOTS");
					navigationStack.add("VNX_SNAPSHOTS_TABLE");
				}
			} else {
				navigationStack.add("DATA_PROTECTION");
				navigationStack.add("SNAPSHOTS");
				navigationStack.add("VNX_SNAPSHOTS");
			}
		}
		return navigationStack.toArray();
	}

	/**
	 * This function encompasses the Navigation to SANCOPY Features
	 * 
	 * @return Object Arr
	 */
	public static Object[] getSANCopyNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {

			// Only unified merged scopes get the UNIFIED_DATA_MIGRATION and SANCOPY levels. Other
			// merged scopes use the DATA_MIGRATION path, plain scopes the SAN Copy page under DATA_PROTECTION.
			if (selectedScope instanceof IMergedScope) {
				if (((MergedScope) selectedScope).getSystemType() == IMergedScopeSystemConnection.SystemType.UNIFIED) {
					navigationStack.add("STORAGE");
					navigationStack.add("UNIFIED_DATA_MIGRATION");
					navigationStack.add("SANCOPY");
					navigationStack.add("TAB_SAN_COPY");
				} else {
					navigationStack.add("STORAGE");
					navigationStack.add("DATA_MIGRATION");
					navigationStack.add("TAB_SAN_COPY");
				}
			} else {

				navigationStack.add("DATA_PROTECTION");
				navigationStack.add("SAN_COPY");
				navigationStack.add("SANCOPY_SESSIONS");
			}
		}
		return navigationStack.toArray();

	}

	/**
	 * This function encompasses the Navigation to CloneSource Features
	 * 
	 * @return Object Arr
	 */
	public static Object[] getCloneSourcesNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {

			// Every scope uses DATA_PROTECTION.
			if (selectedScope instanceof IMergedScope) {

				navigationStack.add("DATA_PROTECTION");
				navigationStack.add("CLONES");
				navigationStack.add("TAB_CLONE_SOURCE_LUNS");
			} else {
				navigationStack.add("DATA_PROTECTION");
				navigationStack.add("CLONES");
				navigationStack.add("TAB_CLONE_SOURCE_LUNS");
			}
		}
		return navigationStack.toArray();
	}

	/**
	 * This function encompasses the Navigation to Alerts
	 * 
	 * @return Object Arr
	 */
	public static Object[] getAlertsNavigationStack() {

		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {

			// The two branches differ only in the second node, MONITORING_AND_ALERTS versus
			// MONITORING_ALERTS.
			if (selectedScope instanceof IMergedScope) {

				navigationStack.add("SYSTEM");
				navigationStack.add("MONITORING_AND_ALERTS");
				navigationStack.add("ALERTS");
				navigationStack.add("ALERT_TABLE");
			} else {

				navigationStack.add("SYSTEM");
				navigationStack.add("MONITORING_ALERTS");
				navigationStack.add("ALERTS");
				navigationStack.add("ALERT_TABLE");
			}
		}
		return navigationStack.toArray();

	}

	/**
	 * This function encompasses the Navigation to Storage Pool for File Feature
	 * 
	 * @return Object Arr
	 */
	public static Object[] getStoragePoolsForFileNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {
			navigationStack.add("STORAGE");
			navigationStack.add("STORAGE_CONFIG");
			navigationStack.add("FILE_STORAGE_POOLS");
			navigationStack.add("STORAGE_POOL_TABLE");
		}
		return navigationStack.toArray();

	}

	/**
	 * This function encompasses the Navigation to File Systems
	 * 
	 * @return Object Arr
	 */
	public static Object[] getFileSystemsForFileNavigationStack() {
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {
			navigationStack.add("STORAGE");
			navigationStack.add("STORAGE_CONFIG");
			navigationStack.add("FILE_SYSTEMS");
			navigationStack.add("FILE_SYSTEMS_TABLE");
		}
		return navigationStack.toArray();

	}

	/**
	 * Clears the given stack and pushes the current scope's unique id onto it.
	 * 
	 * @return the current scope, or null if there is none
	 */
	private static IFxScope _initNavigationStack(ArrayList<String> navigationStack) {

		// A null list is logged and treated like a missing scope, so callers return an empty
		// array.
		if (navigationStack == null) {
			FxCoreLogManager.getCoreLogger("NaviSectionNavigationHelper").log(
					FxCoreLevel.ERROR, "NaviSectionNavigationHelper class - "
							+ "_initNavigationStack: navigationStack is null");
			return null;
		}

		String scopeName = null;
		// The scope is read from the ScopeService on every call, so the stack follows whichever
		// scope is current at that moment.
		IFxScope selectedScope = ((IFxScopeService) FxServiceFactory
				.getService("ScopeService"))
				.getCurrentScope();

		if (selectedScope == null) {
			FxCoreLogManager.getCoreLogger("NaviSectionNavigationHelper").log(
					FxCoreLevel.DEBUG, "NaviSectionNavigationHelper class - "
							+ "_initNavigationStack: Scope is null");
			return null;
		}

		scopeName = selectedScope.getScopeUniqueID();

		// initialize the stack
		navigationStack.clear();
		// The scope ID must be the first element, because callers append the section path after
		// it.
		navigationStack.add(scopeName);

		return selectedScope;
	}

	/**
	 * This function encompasses the Navigation to Storage Pool Navigation
	 * 
	 * @return Object Arr
	 */

	public static Object[] getStoragePoolNavigationStack() {
		// This path is fixed. It depends neither on the scope type nor on thin pool support.
		ArrayList<String> navigationStack = new ArrayList<String>();
		IFxScope selectedScope = _initNavigationStack(navigationStack);

		if (selectedScope != null) {
			navigationStack.add("STORAGE");
			navigationStack.add("STORAGE_CONFIG");
			navigationStack.add("STORAGE_POOLS");
			navigationStack.add("STORAGE_POOL_TABLE");
		}

		return navigationStack.toArray();
	}
}
