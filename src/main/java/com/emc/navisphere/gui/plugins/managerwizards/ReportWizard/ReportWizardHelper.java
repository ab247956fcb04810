/*
 * Builds storage-array report files for a report wizard by turning a localized report name into
 * CIM query strings, running them through CIMAPI and appending the results to an XML/XSL output
 * file. getEnumForReportNameString resolves the name to an integer id. getQueryList,
 * _getStylesheetFileName and isReportAvailable each switch on that id. getFileName chooses the
 * output path from reportDir, the current time and the array id. insertStylesheet, generateReport
 * (through _insertXMLData) and insertCloseTags each open that path in append mode, so the order in
 * which callers invoke them decides the layout of the file. A single lazily created instance holds
 * the report directory state shared by all callers.
 */
package com.emc.navisphere.gui.plugins.managerwizards.ReportWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.gui.wrappers.JEV_Feature;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeatureFactory;
import com.emc.navisphere.gui.wrappers.JNavi_PMFeature;
import com.emc.navisphere.gui.wrappers.JNavi_SyncFeature;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class ReportWizardHelper {
	/**
	 * Shared resource bundle named "ReportWizard". Every query fragment, stylesheet file name, XML
	 * tag, header line and message in this class comes from it, so changing a query or tag means
	 * editing the bundle, not this code.
	 */
	public static JNfxResourceManager rscMgr =
        new JNfxResourceManager("ReportWizard");
	
    public static final int generationSuccess = 0;
    public static final int generationFailure = 1;
    public static final int generationAbort = 2;

	/**
	 * Integer ids for the report types. getEnumForReportNameString maps names onto them and every
	 * switch here dispatches on them. A name that matches nothing resolves to 0, which no switch
	 * handles, so it falls through to the defaults.
	 */
	private static final int 
		INVALID_REPORT        						= 0,
	    SYSTEM_FAULTS_REPORT 						= 1,
	    SYSTEM_SOFTWARE_REPORT 						= 2,
	    SP_SUMMARY_REPORT     						= 3,
	    SP_PORT_REPORT        						= 4,
	    SP_CACHE_REPORT       						= 5,
	    PHYSICAL_DISK_REPORT  						= 6,
	    HARDWARE_REPORT       						= 7,
	    AVAILABLE_STORAGE_REPORT 					= 8,
	    RAID_GROUPS_REPORT    						= 9,
	    LUNS_REPORT           						= 10,
	    METALUNS_REPORT       						= 11,
	    ATTACHED_SERVERS_REPORT     				= 12,
	    STORAGEGROUPS_REPORT 						= 13,
	    RESERVED_LUN_POOL_REPORT 					= 14,
	    SNAPVIEW_SNAPSHOTS_REPORT 					= 15,
	    SNAPVIEW_CLONES_REPORT 						= 16,
	    SYNCHRONOUS_MIRRORS_REPORT 					= 17,
	    ASYNCHRONOUS_MIRRORS_REPORT 				= 18,
	    SAN_COPY_SESSIONS_REPORT 					= 19,
	    NPO_REPORT									= 20,
	    THIN_POOLS_REPORT		 					= 21,
	    THINLUNS_REPORT 							= 22,
	    VIRTUAL_MACHINES_REPORT 					= 23,
	    COMPRESSION_SUMMARY_REPORT					= 24,
	    ENVIRONMENT_REPORT							= 25;

	/**
	 * Suffix appended to the array id to form the identifier in generated file names. For example,
	 * id "ABC" becomes "ABC_UMReport".
	 */
	private static final String rptName = "_UMReport";
	
	/**
	 * Default report directory, built under the user's home directory on the first call to
	 * getReportDirWithoutVersion and then cached for the life of the singleton.
	 */
	private StringBuffer reportDirWithoutVersion = null;

	/**
	 * Directory for generated report files. It is null until a caller sets it or getFileName fills
	 * it with the default directory on first use.
	 */
	private String reportDir = null;

	public void setReportDir(String str) {
		reportDir = str;
	}
	public String getReportDir() {
		return reportDir;
	}

	/**
	 * Private so that the only instance is the one handed out by getInstance.
	 */
	private ReportWizardHelper() {
    }

	private static ReportWizardHelper _instance = null;
    /**
     * Creates the helper on first use and returns the same object afterwards. Because of this,
     * reportDir set through one caller is visible to every other caller.
     */
    public static ReportWizardHelper getInstance() {
		if (_instance == null) {    		
			JNfxLog.DEBUG("creating new instance", "ReportWizardHelper");
			_instance = new ReportWizardHelper();
		}
		return _instance;
	}

    /**
     * Builds the CIM query strings for one report on one array. Each query comes from the
     * REPORT_QUERY_STRING pattern filled with four arguments: select clause, from clause,
     * system-id condition and where clause, in that order. Some reports add one query and others
     * up to four, chosen by thin support, CIMOM version or mirror-group count. A report id with no
     * case returns an empty array.
     */
    public String[] getQueryList(String reportName, JEV_SPSubsystem array)
    {
		ArrayList queryArray = new ArrayList();

		String id = null;
        // If Id() throws, the exception is logged and id stays null. MessageFormat then renders
        // the null argument as the text "null" inside the condition, and the queries are still
        // built.
        try {
            id = array.Id();
        } catch (Exception ex) {
            JNfxLog.handleException(ex, "ReportWizardHelper.getQueryStrings()");
        }

        // Arguments for the system-id condition: an opening quote, the id, a closing quote and
        // "AND". The trailing "AND" lets the condition be followed directly by the where-clause
        // text in the query pattern.
        Object[] paramArray =  {
            "'", 
            id,
            "'",
            "AND"
        };

        MessageFormat mf =
            new MessageFormat(rscMgr.getString("REPORT_QUERY_SYSTEM_ID"));

        String systemIDcondition = mf.format(paramArray); 

        // The same pattern object formats every query in the switch. Only the argument array
        // changes between calls.
        mf = new MessageFormat(rscMgr.getString("REPORT_QUERY_STRING")); 
    	// The report id and thin support are computed once, before the switch, even for reports
    	// that never read isThinSupported.
    	int reportID = getEnumForReportNameString(reportName);
		boolean isThinSupported = isThinSupported(array);

        switch(reportID)
        {
			case SYSTEM_FAULTS_REPORT:
   	            // The system-fault query uses a variant of the condition with an empty connector
   	            // instead of "AND". The second fault query below uses the standard condition that
   	            // ends in "AND".
   	            paramArray =  new Object[] { "'", id,"'", "" };
				String systemIDconditionForSystemFaults = new MessageFormat(
						rscMgr.getString("REPORT_QUERY_SYSTEM_ID")).format(paramArray); 
				
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_ISSUE_SYSTEM_FAULT_QUERY_SELECT"),
					rscMgr.getString("REPORT_ISSUE_SYSTEM_FAULT_QUERY_FROM"),
					systemIDconditionForSystemFaults,
					rscMgr.getString("REPORT_ISSUE_SYSTEM_FAULT_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));

				paramArray =  new Object[] {
					rscMgr.getString(
							"REPORT_ISSUE_LAYER_DRIVER_FAULT_QUERY_SELECT"),
					rscMgr.getString(
							"REPORT_ISSUE_LAYER_DRIVER_FAULT_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString(
							"REPORT_ISSUE_LAYER_DRIVER_FAULT_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;
	
			case SYSTEM_SOFTWARE_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_SOFTWARE_QUERY_SELECT"),
					rscMgr.getString("REPORT_SOFTWARE_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_SOFTWARE_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;
			case SP_SUMMARY_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_SP_SUMMARY_QUERY_SELECT"),
					rscMgr.getString("REPORT_SP_SUMMARY_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_SP_SUMMARY_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;
			case SP_PORT_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_SP_PORT_QUERY_SELECT"),
					rscMgr.getString("REPORT_SP_PORT_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_SP_PORT_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;
			case SP_CACHE_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_SP_CACHE_QUERY_SELECT"),
					rscMgr.getString("REPORT_SP_CACHE_QUERY_RROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_SP_CACHE_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;
			case PHYSICAL_DISK_REPORT:
				//we now need different queries to retrieve the disk info
				//split the arrays into two based on whether or not thin is 
				//supported by the array
				if(isThinSupported) {
					paramArray =  new Object[] {
							rscMgr.getString("REPORT_DISK_THIN_QUERY_SELECT"),
							rscMgr.getString("REPORT_DISK_THIN_QUERY_FROM"),
							systemIDcondition,
							rscMgr.getString("REPORT_DISK_THIN_QUERY_WHERE")
					};
					queryArray.add(mf.format(paramArray));					
				} else {
					paramArray =  new Object[] {
							rscMgr.getString("REPORT_DISK_QUERY_SELECT"),
							rscMgr.getString("REPORT_DISK_QUERY_FROM"),
							systemIDcondition,
							rscMgr.getString("REPORT_DISK_QUERY_WHERE")
					};
					queryArray.add(mf.format(paramArray));
				}
				break;
			case AVAILABLE_STORAGE_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_AVAILABLE_STORAGE1_QUERY_SELECT"),
					rscMgr.getString("REPORT_AVAILABLE_STORAGE1_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_AVAILABLE_STORAGE1_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_AVAILABLE_STORAGE2_QUERY_SELECT"),
					rscMgr.getString("REPORT_AVAILABLE_STORAGE2_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_AVAILABLE_STORAGE2_QUERY_WHERE")
				};
				// At this point two queries are in the list. The thin branch below adds two more,
				// for four in total; the other branch adds one, for three.
				queryArray.add(mf.format(paramArray));
				
				//This query looks for disks that are not part of a thin or thick pool so they
				//are only looking for raid groups. They are very similar so split into two based
				//on whether or not thin is supported by the array.
				if(isThinSupported) {
					paramArray =  new Object[] {
							rscMgr.getString("REPORT_AVAILABLE_STORAGE3_THIN_QUERY_SELECT"),
							rscMgr.getString("REPORT_AVAILABLE_STORAGE3_THIN_QUERY_FROM"),
							systemIDcondition,
							rscMgr.getString("REPORT_AVAILABLE_STORAGE3_THIN_QUERY_WHERE")
					};
					queryArray.add(mf.format(paramArray));
					paramArray =  new Object[] {
							rscMgr.getString("REPORT_AVAILABLE_STORAGE4_QUERY_SELECT"),
							rscMgr.getString("REPORT_AVAILABLE_STORAGE4_QUERY_FROM"),
							systemIDcondition,
							rscMgr.getString("REPORT_AVAILABLE_STORAGE4_QUERY_WHERE")
					};
					queryArray.add(mf.format(paramArray));

				} else {
					paramArray =  new Object[] {
							rscMgr.getString("REPORT_AVAILABLE_STORAGE3_QUERY_SELECT"),
							rscMgr.getString("REPORT_AVAILABLE_STORAGE3_QUERY_FROM"),
							systemIDcondition,
							rscMgr.getString("REPORT_AVAILABLE_STORAGE3_QUERY_WHERE")
					};
					queryArray.add(mf.format(paramArray));
				}
				
				break;

			// One query either way. Only the resource key prefix differs between the thin and
			// non-thin variants.
			case RAID_GROUPS_REPORT:
				//We need to differentiate between thick and thin RAID Groups
				if(isThinSupported) {
					paramArray =  new Object[] {
							rscMgr.getString("REPORT_RAID_GROUP_THIN_QUERY_SELECT"),
							rscMgr.getString("REPORT_RAID_GROUP_THIN_QUERY_FROM"),
							systemIDcondition,
							rscMgr.getString("REPORT_RAID_GROUP_THIN_QUERY_WHERE")
					};
					queryArray.add(mf.format(paramArray));
				} else {
					paramArray =  new Object[] {
							rscMgr.getString("REPORT_RAID_GROUP_QUERY_SELECT"),
							rscMgr.getString("REPORT_RAID_GROUP_QUERY_FROM"),
							systemIDcondition,
							rscMgr.getString("REPORT_RAID_GROUP_QUERY_WHERE")
					};
					queryArray.add(mf.format(paramArray));

				}
				break;

			case LUNS_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_LUN_QUERY_SELECT"),
					rscMgr.getString("REPORT_LUN_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_LUN_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;
				
			case THIN_POOLS_REPORT:
				// On a CIMOM at least version "6.30.0" the mapped-pool query is used; otherwise
				// the thin-pool query. Either branch only fills paramArray, and the single add
				// below formats whichever was chosen.
				if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(array.getInstanceName(), "6.30.0")) {
					paramArray =  new Object[] {
						rscMgr.getString("REPORT_MAPPED_POOL_QUERY_SELECT"),
						rscMgr.getString("REPORT_MAPPED_POOL_QUERY_FROM"),
						systemIDcondition,
						rscMgr.getString("REPORT_MAPPED_POOL_QUERY_WHERE")
					};
				} else {
					paramArray =  new Object[] {
							rscMgr.getString("REPORT_THIN_POOL_QUERY_SELECT"),
							rscMgr.getString("REPORT_THIN_POOL_QUERY_FROM"),
							systemIDcondition,
							rscMgr.getString("REPORT_THIN_POOL_QUERY_WHERE")
					};
				}
				queryArray.add(mf.format(paramArray));
				break;
			
			
			
			case METALUNS_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_METALUN_QUERY_SELECT"),
					rscMgr.getString("REPORT_METALUN_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_METALUN_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;
				
			case THINLUNS_REPORT:
				// Same version split as the pools report: mapped-LUN keys for a CIMOM at or above
				// "6.30.0", thin-LUN keys below it, then one shared add.
				if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(array.getInstanceName(), "6.30.0")) {
					paramArray =  new Object[] {
						rscMgr.getString("REPORT_MAPPEDLUN_QUERY_SELECT"),
						rscMgr.getString("REPORT_MAPPEDLUN_QUERY_FROM"),
						systemIDcondition,
						rscMgr.getString("REPORT_MAPPEDLUN_QUERY_WHERE")
					};
				} else {
					paramArray =  new Object[] {
							rscMgr.getString("REPORT_THINLUN_QUERY_SELECT"),
							rscMgr.getString("REPORT_THINLUN_QUERY_FROM"),
							systemIDcondition,
							rscMgr.getString("REPORT_THINLUN_QUERY_WHERE")
					};
				}
				queryArray.add(mf.format(paramArray));
				break;
				
			case ATTACHED_SERVERS_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_ATTACHED_SERVER_QUERY_SELECT"),
					rscMgr.getString("REPORT_ATTACHED_SERVER_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_ATTACHED_SERVER_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;

			case STORAGEGROUPS_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_STORAGE_GROUP_QUERY_SELECT"),
					rscMgr.getString("REPORT_STORAGE_GROUP_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_STORAGE_GROUP_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;

			case RESERVED_LUN_POOL_REPORT:
				// The reserved LUN pool report runs two queries, first the used-LUN query and then
				// the free-LUN query. Their results become sub-data elements 1 and 2 in the
				// output.
				paramArray =  new Object[] {
					rscMgr.getString(
							"REPORT_RESERVED_LUNPOOL_USEDLUN_QUERY_SELECT"),
					rscMgr.getString(
							"REPORT_RESERVED_LUNPOOL_USEDLUN_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString(
							"REPORT_RESERVED_LUNPOOL_USEDLUN_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				paramArray =  new Object[] {
					rscMgr.getString(
							"REPORT_RESERVED_LUNPOOL_FREELUN_QUERY_SELECT"),
					rscMgr.getString(
							"REPORT_RESERVED_LUNPOOL_FREELUN_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString(
							"REPORT_RESERVED_LUNPOOL_FREELUN_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;

			case SNAPVIEW_SNAPSHOTS_REPORT:
				// The snapshot report runs four queries in a fixed order: two source queries, then
				// sessions, then snapshots. _insertXMLData numbers results by position, so
				// reordering these changes which sub-data number each result gets.
				paramArray =  new Object[] {
					rscMgr.getString(
							"REPORT_SNAPVIEW_SOURCES_QUERY1_SELECT"),
					rscMgr.getString(
							"REPORT_SNAPVIEW_SOURCES_QUERY1_FROM"),
					systemIDcondition,
					rscMgr.getString(
							"REPORT_SNAPVIEW_SOURCES_QUERY1_WHERE")
				};
				queryArray.add(mf.format(paramArray));

				paramArray =  new Object[] {
					rscMgr.getString(
							"REPORT_SNAPVIEW_SOURCES_QUERY2_SELECT"),
					rscMgr.getString(
							"REPORT_SNAPVIEW_SOURCES_QUERY2_FROM"),
					systemIDcondition,
					rscMgr.getString(
							"REPORT_SNAPVIEW_SOURCES_QUERY2_WHERE")
				};
				queryArray.add(mf.format(paramArray));

				paramArray =  new Object[] {
					rscMgr.getString(
							"REPORT_SNAPVIEW_SESSIONS_QUERY_SELECT"),
					rscMgr.getString(
							"REPORT_SNAPVIEW_SESSIONS_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString(
							"REPORT_SNAPVIEW_SESSIONS_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));

				paramArray =  new Object[] {
					rscMgr.getString(
							"REPORT_SNAPVIEW_SNAPSHOTS_QUERY_SELECT"),
					rscMgr.getString(
							"REPORT_SNAPVIEW_SNAPSHOTS_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString(
							"REPORT_SNAPVIEW_SNAPSHOTS_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;

			case SNAPVIEW_CLONES_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString(
							"REPORT_SNAPVIEW_CLONES_CPL_QUERY_SELECT"),
					rscMgr.getString(
							"REPORT_SNAPVIEW_CLONES_CPL_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString(
							"REPORT_SNAPVIEW_CLONES_CPL_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				paramArray =  new Object[] {
					rscMgr.getString(
							"REPORT_SNAPVIEW_CLONES_QUERY_SELECT"),
					rscMgr.getString("REPORT_SNAPVIEW_CLONES_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_SNAPVIEW_CLONES_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;

			case SYNCHRONOUS_MIRRORS_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_SYNC_MIRRORS_WIL_QUERY_SELECT"),
					rscMgr.getString("REPORT_SYNC_MIRRORS_WIL_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_SYNC_MIRRORS_WIL_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));

				paramArray =  new Object[] {
					rscMgr.getString("REPORT_SYNC_MIRRORS_CG_QUERY_SELECT"),
					rscMgr.getString("REPORT_SYNC_MIRRORS_CG_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_SYNC_MIRRORS_CG_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));

	            // groupCount is declared in the switch block, so the asynchronous case below can
	            // see it. That case must assign it itself, because this initializer does not run
	            // when control jumps straight to that case label.
	            long groupCount = 0;
	            // If the array has no sync feature, groupCount stays 0. A failure while counting
	            // is logged and also leaves 0.
	            JNavi_SyncFeature mirrorFeature = array.GetSyncRMFeature();
	            if (mirrorFeature != null) {
					try {
		                groupCount = mirrorFeature.NumberOfMirrorGroups();
		            } catch (Exception ex) {
	    	            JNfxLog.handleException(ex,
	    	            		"ReportWizardHelper.getQueryStrings()");
		            }
	            }
	            // Zero mirror groups, whether real or the result of a missing feature or an
	            // exception, selects the WHERE1 variant. Any positive count selects WHERE. The
	            // select and from keys are the same in both branches.
	            if (groupCount == 0) {
					paramArray =  new Object[] {
						rscMgr.getString("REPORT_SYNC_MIRRORS_QUERY_SELECT"),
						rscMgr.getString("REPORT_SYNC_MIRRORS_QUERY_FROM"),
						systemIDcondition,
						rscMgr.getString("REPORT_SYNC_MIRRORS_QUERY_WHERE1")
					};
					queryArray.add(mf.format(paramArray));
	            } else {
					paramArray =  new Object[] {
						rscMgr.getString("REPORT_SYNC_MIRRORS_QUERY_SELECT"),
						rscMgr.getString("REPORT_SYNC_MIRRORS_QUERY_FROM"),
						systemIDcondition,
						rscMgr.getString("REPORT_SYNC_MIRRORS_QUERY_WHERE")
					};
					queryArray.add(mf.format(paramArray));
	            }
				break;

			case ASYNCHRONOUS_MIRRORS_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_ASYNC_MIRRORS_CG_QUERY_SELECT"),
					rscMgr.getString("REPORT_ASYNC_MIRRORS_CG_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_ASYNC_MIRRORS_CG_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));

	            // Resets the shared counter for the asynchronous count, which uses the PM feature
	            // instead of the sync feature.
	            groupCount = 0;
	            JNavi_PMFeature featureMgr = array.GetPMRMFeature();
	            if (featureMgr != null) {
					try {
		                groupCount = featureMgr.NumberOfMirrorGroups();
		            } catch (Exception ex) {
	    	            JNfxLog.handleException(ex,
	    	            		"ReportWizardHelper.getQueryStrings()");
		            }
	            }
	            // Same selection as the synchronous report: a count of 0 uses the WHERE1 key and
	            // any other count uses WHERE.
	            if (groupCount == 0) {
					paramArray =  new Object[] {
						rscMgr.getString("REPORT_ASYNC_MIRRORS_QUERY_SELECT"),
						rscMgr.getString("REPORT_ASYNC_MIRRORS_QUERY_FROM"),
						systemIDcondition,
						rscMgr.getString("REPORT_ASYNC_MIRRORS_QUERY_WHERE1")
					};
					queryArray.add(mf.format(paramArray));
	            } else {
					paramArray =  new Object[] {
						rscMgr.getString("REPORT_ASYNC_MIRRORS_QUERY_SELECT"),
						rscMgr.getString("REPORT_ASYNC_MIRRORS_QUERY_FROM"),
						systemIDcondition,
						rscMgr.getString("REPORT_ASYNC_MIRRORS_QUERY_WHERE")
					};
					queryArray.add(mf.format(paramArray));
	            }
				break;

			case SAN_COPY_SESSIONS_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_SAN_COPY_SESSIONS_QUERY_SELECT"),
					rscMgr.getString("REPORT_SAN_COPY_SESSIONS_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_SAN_COPY_SESSIONS_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;

			case NPO_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_NPO_GENERAL_QUERY_SELECT"),
					rscMgr.getString("REPORT_NPO_GENERAL_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_NPO_GENERAL_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));

				paramArray =  new Object[] {
					rscMgr.getString("REPORT_NPO_IO_QUERY_SELECT"),
					rscMgr.getString("REPORT_NPO_IO_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_NPO_IO_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));

				paramArray =  new Object[] {
					rscMgr.getString("REPORT_NPO_POLICY_QUERY_SELECT"),
					rscMgr.getString("REPORT_NPO_POLICY_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_NPO_POLICY_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));

				paramArray =  new Object[] {
					rscMgr.getString("REPORT_NPO_SCHEDULER_QUERY_SELECT"),
					rscMgr.getString("REPORT_NPO_SCHEDULER_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_NPO_SCHEDULER_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;

			case VIRTUAL_MACHINES_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_VIRTUAL_MACHINES_QUERY1_SELECT"),
					rscMgr.getString("REPORT_VIRTUAL_MACHINES_QUERY1_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_VIRTUAL_MACHINES_QUERY1_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_VIRTUAL_MACHINES_QUERY2_SELECT"),
					rscMgr.getString("REPORT_VIRTUAL_MACHINES_QUERY2_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_VIRTUAL_MACHINES_QUERY2_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				break;
				
			case COMPRESSION_SUMMARY_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_COMPRESSION_SUMMARY_QUERY1_SELECT"),
					rscMgr.getString("REPORT_COMPRESSION_SUMMARY_QUERY1_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_COMPRESSION_SUMMARY_QUERY1_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				
				paramArray =  new Object[] {
						rscMgr.getString("REPORT_COMPRESSION_SUMMARY_QUERY2_SELECT"),
						rscMgr.getString("REPORT_COMPRESSION_SUMMARY_QUERY2_FROM"),
						systemIDcondition,
						rscMgr.getString("REPORT_COMPRESSION_SUMMARY_QUERY2_WHERE")
					};
					queryArray.add(mf.format(paramArray));
				break;
				
			case ENVIRONMENT_REPORT:
				paramArray =  new Object[] {
					rscMgr.getString("REPORT_ENVIRONMENT_QUERY_SELECT"),
					rscMgr.getString("REPORT_ENVIRONMENT_QUERY_FROM"),
					systemIDcondition,
					rscMgr.getString("REPORT_ENVIRONMENT_QUERY_WHERE")
				};
				queryArray.add(mf.format(paramArray));
				
				paramArray =  new Object[] {
						rscMgr.getString("REPORT_ENVIRONMENT_QUERY2_SELECT"),
						rscMgr.getString("REPORT_ENVIRONMENT_QUERY2_FROM"),
						systemIDcondition,
						rscMgr.getString("REPORT_ENVIRONMENT_QUERY2_WHERE")
					};
					queryArray.add(mf.format(paramArray));
				break;
        default:
                break;
		}

		// Passing a typed array makes toArray return String[]. A report with no case yields a
		// zero-length array rather than null.
		String[] queryList = (String[]) queryArray.toArray(new String[0]);
		return queryList;
	}    

	/**
	 * Maps the report id to a stylesheet resource name. maxDrives only matters for the
	 * available-storage report. An id with no case, including 0 for an unmatched name, returns
	 * null.
	 */
	private String _getStylesheetFileName(String reportName, long maxDrives)
	{
		String stylesheetFile = null;
	        int reportID = getEnumForReportNameString(reportName);

    	switch(reportID)
        {
			case SYSTEM_FAULTS_REPORT:
				stylesheetFile = 
		   			rscMgr.getString("REPORT_STYLESHEET_SYSTEM_FAULTS");
				break;
				
			case SYSTEM_SOFTWARE_REPORT:
				stylesheetFile =
					rscMgr.getString("REPORT_STYLESHEET_SYSTEM_SOFTWARE");
				break;
				
			case SP_SUMMARY_REPORT:
				stylesheetFile =
					rscMgr.getString("REPORT_STYLESHEET_SP_SUMMARY");
				break;
				
			case SP_PORT_REPORT:
				stylesheetFile =
					rscMgr.getString("REPORT_STYLESHEET_SP_PORT");
				break;
				
			case SP_CACHE_REPORT:
				stylesheetFile =
					rscMgr.getString("REPORT_STYLESHEET_SP_CACHE");
				break;
			
			case PHYSICAL_DISK_REPORT:
				stylesheetFile =
					rscMgr.getString("REPORT_STYLESHEET_PHYSICAL_DISK");
				break;
			
			case AVAILABLE_STORAGE_REPORT:
				// The drive count must equal 60 or 25 exactly to get a special stylesheet. For
				// example, cabinets with 15 and 25 disks give a maximum of 25 and the 25-drive
				// sheet. Cabinets with 15 and 40 give 40, and any value other than 60 or 25 gets
				// the default sheet.
				if(maxDrives == 60)
						stylesheetFile = 
						    rscMgr.getString(
						    		"REPORT_STYLESHEET_AVAILABLE_STORAGE_60_DRIVE_DAE");
					else
						if(maxDrives == 25)
							stylesheetFile = rscMgr.getString(
									"REPORT_STYLESHEET_AVAILABLE_STORAGE_25_DRIVE_DAE");
						else
							stylesheetFile = rscMgr.getString(
		                        "REPORT_STYLESHEET_AVAILABLE_STORAGE");
				break;

			case RAID_GROUPS_REPORT:
				stylesheetFile =
					rscMgr.getString("REPORT_STYLESHEET_RAID_GROUPS");
				break;
				
			case LUNS_REPORT:
				stylesheetFile =
					rscMgr.getString("REPORT_STYLESHEET_LUNS");
				break;
			
			case THIN_POOLS_REPORT:
		        stylesheetFile = rscMgr.getString("REPORT_STYLESHEET_THIN_POOLS"); 
				break;
			    
			case METALUNS_REPORT:
				stylesheetFile =
					rscMgr.getString("REPORT_STYLESHEET_METALUNS");
				break;
			    
			case THINLUNS_REPORT:
			    stylesheetFile = rscMgr.getString("REPORT_STYLESHEET_THINLUNS");
			    break;
			    
			case ATTACHED_SERVERS_REPORT:
				stylesheetFile = 
				    rscMgr.getString("REPORT_STYLESHEET_ATTACHED_SERVERS");
				break;

			case STORAGEGROUPS_REPORT:
				stylesheetFile = 
				    rscMgr.getString("REPORT_STYLESHEET_STORAGEGROUPS");
				break;

			case RESERVED_LUN_POOL_REPORT:
				stylesheetFile = 
				    rscMgr.getString("REPORT_STYLESHEET_RESERVED_LUN_POOL");
				break;

			case SNAPVIEW_SNAPSHOTS_REPORT:
				stylesheetFile = 
				    rscMgr.getString("REPORT_STYLESHEET_SNAPVIEW_SNAPSHOTS");
				break;

			case SNAPVIEW_CLONES_REPORT:
				stylesheetFile = 
					rscMgr.getString("REPORT_STYLESHEET_SNAPVIEW_CLONES");
				break;

			case SYNCHRONOUS_MIRRORS_REPORT:
				stylesheetFile = 
					rscMgr.getString("REPORT_STYLESHEET_SYNCHRONOUS_MIRRORS");
				break;

			case ASYNCHRONOUS_MIRRORS_REPORT:
				stylesheetFile = rscMgr.getString(
						"REPORT_STYLESHEET_ASYNCHRONOUS_MIRRORS");
				break;

			case SAN_COPY_SESSIONS_REPORT:
				stylesheetFile = 
					rscMgr.getString("REPORT_STYLESHEET_SAN_COPY_SESSIONS");
				break;

			case NPO_REPORT:
				stylesheetFile = 
					rscMgr.getString("REPORT_STYLESHEET_NPO");
				break;
				
			case VIRTUAL_MACHINES_REPORT:
				stylesheetFile = 
					rscMgr.getString("REPORT_STYLESHEET_VIRTUAL_MACHINES");
				break;
				
			case COMPRESSION_SUMMARY_REPORT:
				stylesheetFile = 
					rscMgr.getString("REPORT_STYLESHEET_COMPRESSION_SUMMARY");
				break;
				
			case ENVIRONMENT_REPORT:
				stylesheetFile = 
					rscMgr.getString("REPORT_STYLESHEET_ENVIRONMENT");
				break;

            default: // do nothing
                break;
		}

		return stylesheetFile;
	}

	/**
	 * Generate the queries and run them using the CIMAPI
	 */
	public boolean generateReport(String reportName, 
    							  JEV_SPSubsystem array, 
    							  String reportXMLFileName)
	{
		// Becomes true once any query succeeds, or when the report is unsupported. It decides
		// between writing data and showing the failure dialog.
		boolean hasData = false;
		
		String arrayLocationHostName = null; //required to query Cimom
		String arrayName = null;
		// Name and host are looked up together. If either call throws, whichever was not yet
		// assigned stays null, and a null host is still passed to every executeQuery call.
		try {
            arrayLocationHostName = array.getNaviObject().
            	                                    getInstanceName().getLocation();
            arrayName = array.Name();
		} catch (Exception ex) {
            JNfxLog.handleException(ex, "ReportWizardHelper.generateReport()");
		}
		//create an empty report
		ArrayList reportList = new ArrayList();
		String reportErrorMessage = "";
		
		String currentTimeStamp = WizardUtilities.getArrayTime(array);
		
		// Queries run only when isReportAvailable accepts the report for this array. Otherwise no
		// query is sent and the else branch prepares the unsupported-feature message.
		if (isReportAvailable(reportName, array)) {
			
		// Get the list of queries to execute.
		String[] queryList = getQueryList(reportName, array);

		CIMAPI cimapi = CIMAPI.getInstance();
		ArrayList execList = new ArrayList();
	
			//Execute the query
			for (int i = 0; i < queryList.length; i++)
			{
				// Null entries are skipped entirely, so execList and reportList stay the same
				// length and in the same order. A failed query still contributes its output text,
				// possibly empty, to reportList.
				if (queryList[i] != null) {
					StringBuffer outputBuffer = new StringBuffer();
					
					//execute the query and save the result.
					boolean success = cimapi.executeQuery(queryList[i], 
										        arrayLocationHostName,
										        outputBuffer);
				
					//save the correct value to insert into the XML output
					execList.add(new Boolean(success));
				
					reportList.add(outputBuffer.toString());
				}
			
			}
	
			//The report was executed successfully if at least one query
			//returned true
			for (int i = 0; i < execList.size(); i++) {
				if (((Boolean)execList.get(i)).booleanValue()) {
					hasData = true;
					break;
				}
			}
		} else {
			//The report is not supported by the subsystem.  So fill out the error message
			//and note that we should have data for this report. (The data is just an error
			//but the file will still get inserted into the xml file to be shown online)
			reportErrorMessage = new MessageFormat(
					rscMgr.getString("REPORT_WIZARD_FEATURE_NOT_SUPPORTED")).
					format(new Object[] {reportName});
			hasData = true;
		}
		//Write the report data if there is any, otherwise tell the user the query failed
		if (hasData)
			_insertXMLData(arrayName, currentTimeStamp,reportErrorMessage,
					reportXMLFileName, reportList);
		else {
			MessageFormat mf = new MessageFormat(
									rscMgr.getString("REPORT_WIZARD_QUERY_FAILED"));
                                    
            JNfxMessageBox.showErrorMessage(mf.format(new
                                    Object[] {reportName}),
                                    rscMgr.getString("REPORT_WIZARD_QUERY_FAILED_TITLE"));
		}
		

		// The caller sees true both for written query data and for unsupported reports, and false
		// only when every query failed or none was run.
		return hasData;
	}

	public void insertStylesheet(String reportName, 
							     String fileName, 
							     JEV_SPSubsystem array)
	{
        // Fifteen is the floor: cabinets reporting fewer disks never lower it. It is also the
        // fallback if the cabinet enumeration fails.
        long maxDrives = 15;
    	long currentDiskCount = 0;
        //get the number of drives per layout.
        try {
            // Enumerates every EV_Cabinet instance CIMAPI returns, requesting only NumberOfDisks,
            // and keeps the largest count seen.
            INaviObject naviObjects[] = CIMAPI.NaviValuesToNaviObjects(
                ((INaviAPI)CIMAPI.getInstance()).enumerateInstances("EV_Cabinet",
                    new String[] {"NumberOfDisks"}));
        
	        for (int maxCabIndex = 0; maxCabIndex < naviObjects.length; maxCabIndex++) {
	            INaviObject naviObject = naviObjects[maxCabIndex];
	            //If the property exists and is greater than maximum then update.
	            if (naviObject != null) {
	                INaviProperty prop = naviObject.getPropertyByName("NumberOfDisks");
	                if (prop != null) {
	                    currentDiskCount = prop.getValue().getAsUInt();
	                    if(currentDiskCount > maxDrives)
	                    	maxDrives = currentDiskCount;
	                }
	            }
	        }
        } catch (Exception ex) {
        	JNfxLog.handleException(ex, "ReportWizardHelper.insertStylesheet(); " +
        	"could not get NumberOfDisks; assuming default of 15.");
        	// Any exception during enumeration discards a maximum already found in earlier
        	// iterations and goes back to 15.
        	maxDrives = 15;
        }
		
	    String stylesheetFileName = _getStylesheetFileName(reportName,maxDrives);
		String basePath = JNfxRunEnvironment.getConfigDirName();
		// The stylesheet is found at the config directory name plus the stylesheet path key plus
		// the per-report file name, concatenated with no added separators.
		String stylesheetPath = basePath +
					rscMgr.getString("REPORT_WIZARD_STYLESHEET_PATH") +
					stylesheetFileName;
					
		// The header is built before the copy starts so it can be written as soon as the body open
		// tag is reached.
		String outputHeader = _getOutputHeader(array, reportName);
		
        //control document for the reports.
        InputStream is = FxServiceFactory.getInstance().
        					getServiceClassLoader().
        					getResourceAsStream(stylesheetPath);

		BufferedReader br = null;
		BufferedWriter bw = null;
		
		try {
			
			br = new BufferedReader(new InputStreamReader(is));
			// Append mode, so the stylesheet is added after whatever the file already holds.
			bw = new BufferedWriter(new FileWriter(fileName, true));
	
			String lineString = null;
	
			while((lineString = br.readLine()) != null) {
				bw.write(lineString);
				bw.newLine();
				// Write the output header right after the HTML body open tag.
				if(lineString.
						compareTo(rscMgr.
						getString("REPORT_WIZARD_XSL_HTML_BODY_OPEN_TAG")) == 0)
		 		{
					bw.write(outputHeader);
					bw.newLine();
				}
			}
			
			//Insert the timezone difference and the corresponding UTC time difference
			TimeZone tz = TimeZone.getDefault();
			
			//Get the offset in milliseconds
			int totalTZDiff = tz.getOffset(System.currentTimeMillis());
			
			MessageFormat mf = 
				new MessageFormat(rscMgr.getString("REPORT_WIZARD_XSL_TIMEZONE_ELEMENT"));
			// Converting to a String first keeps MessageFormat from applying locale grouping.
			// Passing the Integer directly would render -18000000 as "-18,000,000".
			String tzOffset = mf.format(new Object[] { Integer.toString(totalTZDiff)});
		
			// This value is formatted the same way, as a plain digit string, into the second
			// element written after the stylesheet copy.
			long utcReference = JNfxTime.getRWJavaTimeConverter();
			String utcDifference =  new MessageFormat(
					rscMgr.getString("REPORT_WIZARD_XSL_TIME_DIFFERENT")).
					format(new Object[] { Long.toString(utcReference) });
			bw.newLine();
			bw.write(tzOffset);
			bw.newLine();
			bw.write(utcDifference);
			bw.newLine();
			bw.newLine();
			
			
		} catch (Exception ioex) {
 	       JNfxLog.handleException(ioex, "ReportWizardHelper.insertStylesheet()");
		} finally {
			// The reader is closed before the writer inside one try, so an IOException from the
			// first close is caught and logged by the handler below.
			try {
				if (br != null)
					br.close();
				if (bw != null)
					bw.close();
			} catch (IOException ioex1) {
				JNfxLog.handleException(ioex1, 
									"ReportWizardHelper.insertStylesheet()");
			}
		}
	}

/**
 * Builds the report header with the array name and array time.
 */
    private String _getOutputHeader(JEV_SPSubsystem array, String reportName) {
        // If Name() fails, the header still gets built with an empty system name.
        String arrayTime = WizardUtilities.getISOArrayTimeString(array);
        String arrayName = "";
        try {
            arrayName = array.Name();
        } catch (Exception ex) {
            JNfxLog.handleException(ex, "ReportWizardHelper._getOutputHeader()");
        }
        String outputHeader = null;
        StringBuffer outputNames = new StringBuffer(100);
        Object[] args = new Object[] {arrayName};
        
        // Header layout: a system-name line, a system-time line and a separator line, each
        // followed by WizardUtilities.NEW_LINE.
        outputNames.append(MessageFormat.format(rscMgr.getString("REPORT_WIZARD_OUTPUT_HEADER_SYSTEM_NAME"), args));
        outputNames.append(WizardUtilities.NEW_LINE);
        args = new Object[] {arrayTime};
        outputNames.append(MessageFormat.format(rscMgr.getString("REPORT_WIZARD_OUTPUT_HEADER_SYSTEM_TIME"), args));
        outputNames.append(WizardUtilities.NEW_LINE);
        outputNames.append(rscMgr.getString("REPORT_WIZARD_SEPERATOR"));
        outputNames.append(WizardUtilities.NEW_LINE);
        // Only the physical disk report gets the extra layout warning line. This check is
        // case-insensitive, while getEnumForReportNameString compares names case-sensitively.
        if (reportName.equalsIgnoreCase(rscMgr.getString("REPORT_WIZARD_PHYSICAL_DISK"))) {
            outputNames.append(rscMgr.getString("REPORT_WIZARD_LAYOUT_WARN"));
            outputNames.append(WizardUtilities.NEW_LINE);
        }
        outputHeader = outputNames.toString();
        return outputHeader;
    }

	/**
	 * synchronized on the singleton, so two threads cannot interleave their appends through this
	 * method. Only fileName and reportArray affect what gets written.
	 */
	private synchronized void _insertXMLData(String tempArrName, 
											 String outputTimeStamp,
									         String errorMessage,
									         String fileName,
									         ArrayList reportArray)
	{

		BufferedWriter bw = null;
    	        

		try {
			//Open the file for writing
			bw = new BufferedWriter(new FileWriter(fileName, true));
			// Writes one sub-data element per query result, numbered from 1 by list position. A
			// null entry writes nothing but still uses up its number. For example, results [r1,
			// null, r3] produce elements 1 and 3.
			for(int i=0;i < reportArray.size();i++)
			{
				String	closeTag = "", 
							openTag = "";
				
				// Integer.toString keeps the element number free of locale grouping, for the same
				// reason as the time zone values in insertStylesheet.
				Object[] paramArray = { Integer.toString(i+1)};

				MessageFormat mf = new MessageFormat(
						rscMgr.getString("REPORT_WIZARD_XSL_SUBDATA_OPEN_TAG"));
                                                     
				openTag = mf.format(paramArray);
				
				mf = new MessageFormat(
						rscMgr.getString("REPORT_WIZARD_XSL_SUBDATA_CLOSE_TAG"));
                                                                                                                                                                         
				closeTag = mf.format(paramArray);
			
				if (reportArray.get(i) != null)
				{
					bw.newLine();
					bw.write(openTag);
					bw.newLine();
		
					String tempString = (String)reportArray.get(i);
					
					// Everything before the first newline in a query result is dropped. The
					// written text starts at the newline itself.
					int seperatorIndex = tempString.indexOf("\n");
					
					StringBuilder sb = new StringBuilder(tempString);
		
					//append the query result data from the first line break on
					bw.newLine();
					// A result with no newline, including an empty result from a failed query,
					// produces only the open and close tags with nothing between them.
					if (seperatorIndex >= 0)
						bw.write(sb.substring(seperatorIndex++));
					
					//close the sub data element
					bw.write(closeTag);
					bw.newLine();
				}
			}
		} catch (Exception ex) {
            JNfxLog.handleException(ex, "ReportWizardHelper.insertXMLData()");
		} finally {
            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException ioex) {
            	JNfxLog.handleException(ioex, "ReportWizardHelper.insertXMLData()");
            }
		}
	}

    /**
     * Appends the local namespace close tag and then the stylesheet close tag. Anything appended
     * to the same file afterwards lands outside the closed stylesheet element.
     */
    public void insertCloseTags(String fileName) {

		BufferedWriter bw = null;
		
		try {
			//Open the file for writing
			bw = new BufferedWriter(new FileWriter(fileName, true));

			String lineString = null;

			// The namespace element is closed before the stylesheet element, giving a nested order
			// in the file.
			String endNamespace = rscMgr.getString(
				                           "REPORT_WIZARD_XSL_LOCAL_NAMESPACE_CLOSE_TAG");
			bw.write(endNamespace);
			bw.newLine();

			lineString = rscMgr.getString("REPORT_WIZARD_XSL_STYLE_SHEET_CLOSE_TAG");
			bw.write(lineString);
			bw.newLine();

		} catch (Exception ex) {
            JNfxLog.handleException(ex, "ReportWizardHelper.insertCloseTags()");
		} finally {
			try {
			    if (bw != null) {
			        bw.close();
			    }
			} catch (IOException ioex) {
				JNfxLog.handleException(ioex, "ReportWizardHelper.insertCloseTags()");
			}
		}


    }

	/**
	 * Compares the name with each localized report name in turn using an exact, case-sensitive
	 * compareTo, and the first match wins. An unmatched name returns 0. A null name throws
	 * NullPointerException on the first comparison.
	 */
	public static int getEnumForReportNameString(String reportName)
	{
		int reportEnumInt = 0;
		if(reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_SYSTEM_FAULTS")) == 0) {
			reportEnumInt = SYSTEM_FAULTS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_SYSTEM_SOFTWARE")) == 0) {
			reportEnumInt = SYSTEM_SOFTWARE_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_SP_SUMMARY")) == 0) {
			reportEnumInt = SP_SUMMARY_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_SP_PORT")) == 0) {
			reportEnumInt = SP_PORT_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_SP_CACHE")) == 0) {
			reportEnumInt = SP_CACHE_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_PHYSICAL_DISK")) == 0) {
			reportEnumInt = PHYSICAL_DISK_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_HARDWARE")) == 0) {
			// The hardware name resolves to an id, but getQueryList and _getStylesheetFileName
			// have no case for it, so it gets no queries and a null stylesheet name.
			reportEnumInt = HARDWARE_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_AVAILABLE_STORAGE")) == 0) {
			reportEnumInt = AVAILABLE_STORAGE_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_RAID_GROUPS")) == 0) {
			reportEnumInt = RAID_GROUPS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_THIN_POOLS")) == 0) {
			reportEnumInt = THIN_POOLS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_LUNS")) == 0) {
			reportEnumInt = LUNS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_METALUNS")) == 0) {
			reportEnumInt = METALUNS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_THINLUNS")) == 0) {
			reportEnumInt = THINLUNS_REPORT;	
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_ATTACHED_SERVERS")) == 0) {
			reportEnumInt = ATTACHED_SERVERS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_STORAGEGROUPS")) == 0) {
			reportEnumInt = STORAGEGROUPS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_RESERVED_LUN_POOL")) == 0) {
			reportEnumInt = RESERVED_LUN_POOL_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_SNAPVIEW_SNAPSHOTS")) == 0) {
			reportEnumInt = SNAPVIEW_SNAPSHOTS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_SNAPVIEW_CLONES")) == 0) {
			reportEnumInt = SNAPVIEW_CLONES_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_SYNCHRONOUS_MIRRORS")) == 0) {
			reportEnumInt = SYNCHRONOUS_MIRRORS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_ASYNCHRONOUS_MIRRORS")) == 0) {
			reportEnumInt = ASYNCHRONOUS_MIRRORS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_SAN_COPY_SESSIONS")) == 0) {
			reportEnumInt = SAN_COPY_SESSIONS_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_NPO")) == 0) {
			reportEnumInt = NPO_REPORT;
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_VIRTUAL_MACHINES")) == 0) {
			reportEnumInt = VIRTUAL_MACHINES_REPORT; 				
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_COMPRESSION_SUMMARY")) == 0) {
			reportEnumInt = COMPRESSION_SUMMARY_REPORT; 
		} else if (reportName.compareTo(
				rscMgr.getString("REPORT_WIZARD_ENVIRONMENT")) == 0) {
			reportEnumInt = ENVIRONMENT_REPORT; 
		}
		return reportEnumInt;
	}
	
	/**
	 * Returns whether or not a report supported for an applicable array
	 */
	public boolean isReportAvailable(String reportName, JEV_SPSubsystem array) {
		
		// Available by default. Only the ids listed in the switch are checked; every other id,
		// including 0 for an unknown name, is reported as available.
		boolean reportAvailable = true;
		SubsystemFeatureCacheManager arrayFeatureCacheManager = 
										SubsystemFeatureCacheManager.getInstance();
		INaviObject arrayObject = array.getNaviObject();
        int reportID = getEnumForReportNameString(reportName);
       
        switch (reportID) {
		    case SP_CACHE_REPORT:
		        reportAvailable = isSPCacheReportSupported(array);
		    	break;
		    case RESERVED_LUN_POOL_REPORT:
		        reportAvailable = isReservedLUNPoolSupported(array);
		        break;
		    case SNAPVIEW_SNAPSHOTS_REPORT:
		        // Feature checks look up the feature object by class name through the subsystem
		        // feature cache. The report is unavailable only when no such object is found.
		        INaviObject snapView =  arrayFeatureCacheManager.getSubsystemFeatureByName(arrayObject,
		        		"NaviSnap_SnapViewFeature");
		        if (snapView == null) {
		        		reportAvailable = false;
		        }
		        break;
		    case SNAPVIEW_CLONES_REPORT:
		        INaviObject nativeClone =  arrayFeatureCacheManager.getSubsystemFeatureByName(arrayObject,
		        		"NaviClone_CloneFeature");
		        if (nativeClone == null) {
	        		reportAvailable = false;
		        }
		        break;
		    case SYNCHRONOUS_MIRRORS_REPORT:
		        INaviObject syncMirror =  arrayFeatureCacheManager.getSubsystemFeatureByName(arrayObject,
		        		"Navi_SyncFeature");
		        if (syncMirror == null) {
	        		reportAvailable = false;
		        }
		        break;
		    case ASYNCHRONOUS_MIRRORS_REPORT:
		        INaviObject asyncMirror =  arrayFeatureCacheManager.getSubsystemFeatureByName(arrayObject,
		        		"Navi_PMFeature");
		        if (asyncMirror == null) {
	        		reportAvailable = false;
		        }
		        break;
		    case SAN_COPY_SESSIONS_REPORT:
		        INaviObject sanCopy =  arrayFeatureCacheManager.getSubsystemFeatureByName(arrayObject,
		        		"NaviSC_SCFeature");
		        if (sanCopy == null) {
	        		reportAvailable = false;
		        }
		        break;
		    case NPO_REPORT:
		        INaviObject npo =  arrayFeatureCacheManager.getSubsystemFeatureByName(arrayObject,
		        		"NaviNPO_NPOFeature");
		        if (npo == null) {
	        		reportAvailable = false;
		        }
		        break;
		    // The thin pool and thin LUN reports depend only on isThinSupported, which is always
		    // true on a CIMOM at or above "6.30.0".
		    case THIN_POOLS_REPORT: 
		    	if (!isThinSupported(array)) {
		    		reportAvailable = false;
		    	}
		    	break;
		    case THINLUNS_REPORT: 
		        if (!isThinSupported(array)) {
		            reportAvailable = false;
		        }
		        break;
		    case COMPRESSION_SUMMARY_REPORT:
		        INaviObject lunCompression =  arrayFeatureCacheManager.getSubsystemFeatureByName(arrayObject,
		        		"Navi_LUNCompressionFeature");
		        if (lunCompression == null) {
	        		reportAvailable = false;
		        }
		        break;
        }
        return reportAvailable;
    }
	
	/**
	 * Returns the inverse of the CIMOM capability check for the array.
	 */
	private boolean isSPCacheReportSupported(JEV_SPSubsystem array) {
		
		//The SP cache report is unavailable when the CIMOM supports capability 16.
		if (JNfxVersionManager.getInstance().doesCimomSupport(
				array.getNaviObject(), 16))
			return false;
		
		return true;
	}
	
	/**
	 * Supported only when a SnapView feature object is found and reports that it uses the global
	 * LUN pool. Missing features, a failed factory call or an exception all end in false.
	 */
	public boolean isReservedLUNPoolSupported(JEV_SPSubsystem array) {
		
		SubsystemFeatureCacheManager arrayFeatureCacheManager = 
            SubsystemFeatureCacheManager.getInstance();
			
        //Look to see if there is a NaviSnap_SnapViewFeature dominant or subdominant
        //to the array.  If there is then use
        //NaviSnap_SnapViewFeature.IsUsingGlobalLUNPool.
        INaviObject foundFeature =  arrayFeatureCacheManager.getSubsystemFeatureByName(array.getNaviObject(),
        		"NaviSnap_SnapViewFeature");
        if (foundFeature == null) {
            // The cache lookup failed, so a second search runs, but only if the array has a SAN
            // Copy or PM feature. It looks through the features in a dominant relationship with
            // the array for a SnapView class name.
            INaviObject sccolumnfound = arrayFeatureCacheManager.getSubsystemFeatureByName(array.getNaviObject(),
            		"NaviSC_SCFeature");
            INaviObject badfound= arrayFeatureCacheManager.getSubsystemFeatureByName(array.getNaviObject(),
            		"Navi_PMFeature");
            if (sccolumnfound != null ||
                    badfound != null) {

                //Retrieves all of the features that are in
                //dominant relationship with the subsystem
                JEV_Feature features[] = array.EV_HasArrayFeature(null);
                if(features != null && features.length > 0) {

                    //Loop through the returned features looking for a snapview feature
                    String className = null;
                    for (int featureIndex = 0; featureIndex < features.length; featureIndex++) {
                        className = features[featureIndex].getNaviObject().
                                                        getInstanceName().
                                                        getClassName().toString();
                        // The class name match ignores case. The first matching feature found is
                        // used.
                        if (className.compareToIgnoreCase(
                                "NaviSnap_SnapViewFeature") == 0) {
                            foundFeature = features[featureIndex].getNaviObject();
                            break;
                        }
                    }
                }
            }
        }
		
		if (foundFeature != null) {
			// Wraps the raw object found above in its feature wrapper. A null wrapper skips the
			// pool check and falls through to false.
			JNaviSnap_SnapViewFeature feature = JNaviSnap_SnapViewFeatureFactory.Create(foundFeature);
			if (feature != null) {
				try {
					if (feature.IsUsingGlobalLUNPool()) 
						return true;
				}catch (Exception ex) {
					//log the exception and drop thru to return false. 
					JNfxLog.handleException(ex, "ReportWizardHelper.isReserveLunPoolSupported()");
				}
			}
		}
		return false;
	}
	
	/**
	 * Examine the array using the JNaviProvision_ThinFeature to determine whether or
	 * not Thin is supported.
	 * @param array
	 * @return true if the ThinFeature is supported, false otherwise.
	 */
	public boolean isThinSupported(JEV_SPSubsystem array) {
		// Stays false for a null array, for an array with no thin feature, and when any call
		// throws.
		boolean reportThinSupported = false;
		if (array != null) {
			JNaviProvision_ThinFeature featureThin = array.getThinFeature();
			if (featureThin != null) {
				try {
					// On a CIMOM at or above "6.30.0", the presence of the thin feature alone is
					// enough. On older ones the feature must be both supported and enabled.
					if (JNfxVersionManager.getInstance().IsCimomAtLeastVersion(
								array.getInstanceName(), "6.30.0")) {
						reportThinSupported = true;
					}else
						reportThinSupported = featureThin.IsSupported() && featureThin.IsEnabled();
				} catch (Exception ex) {
					reportThinSupported = false;
		            JNfxLog.ERROR("Exception occurred: " + ex.getMessage(),
		                "ReportWizardData.performReportGeneration");
				}
			}
		} else {
			JNfxLog.ERROR("Subsystem is null",
					    "ReportWizardData.performReportGeneration");
		}
		return reportThinSupported;
	}
	
	/**
	 * Builds the full path of a new report file: directory, separator, "<id>_UMReport" and the
	 * current local date and time, followed by ".xml". If reportDir is unset, it is first filled
	 * with the default directory.
	 */
	public String getFileName(JEV_Subsystem array) {
		File reportFile = null;
		String reportDirWithoutVersionString = System.getProperty("user.home");
		
		if (reportDir == null)
			reportDir = getReportDirWithoutVersion().toString();

		// An empty directory string skips createDir and uses the user's home directory. A null
		// result from createDir also leaves the home directory in place.
		if ((reportDir != null) && !reportDir.equals("")) {
			reportFile = JNfxRunEnvironment.getInstance().createDir(reportDir);
			if (reportFile != null)
				reportDirWithoutVersionString = reportFile.getAbsolutePath();
		}

		
		//Append the system name, current month day year, hour, minute, second
		GregorianCalendar cal = new GregorianCalendar();
		
        int yyyy = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1 when formatting below; for example, index 2
        // is written as 3.
        int MM = cal.get(Calendar.MONTH);
        int dd = cal.get(Calendar.DATE);
        int hh = cal.get(Calendar.HOUR_OF_DAY);
        int mm = cal.get(Calendar.MINUTE);
        int ss = cal.get(Calendar.SECOND);
		
		String arrayName = null;
		// The array's Id is used as the file identifier. If it cannot be read, a random 130-bit
		// number rendered in base 13 is used instead, so the failure is logged but a file name is
		// still produced.
		try {
			arrayName = array.Id();
		} catch (Exception ex) {
			FxCoreLogManager.getCoreLogger(this).error("Cannot get array ID: " + ex.getMessage() );
			BigInteger bi = new BigInteger(130, new SecureRandom());
			arrayName = bi.toString(13);
		}
		
		String arrayIdentifier = null;
        // arrayIdentifier is null only when Id() returns null without throwing. MessageFormat then
        // writes the text "null" in its place.
        if (arrayName != null) {
            arrayIdentifier = arrayName + rptName;
        }
        
        MessageFormat mf = new MessageFormat(rscMgr.getString("REPORT_WIZARD_FILE_NAME_TEMPLATE"));
		// Date and time parts are passed as plain strings without zero padding. For example,
		// minute 5 is "5", not "05", so names vary in length.
		StringBuffer fileSB = new StringBuffer(
									mf.format(new Object[] {
									//directory 
									reportDirWithoutVersionString, 
									File.separator,
									//array name
									arrayIdentifier,
									//date in mm dd yyyy format
									Integer.toString(MM + 1),
									Integer.toString(dd), 
									Integer.toString(yyyy),
									Integer.toString(hh),
									Integer.toString(mm),
									Integer.toString(ss),
								})
		);
		
		// The extension is appended outside the template, so the template key controls everything
		// except ".xml".
		fileSB.append(".");
		fileSB.append("xml");
		return fileSB.toString();
	}
	
	private void setReportDirWithoutVersion() {
	
	// The default directory is the user's home directory, a separator, and the
	// RESULT_SAVE_AS_XML_MESSAGE2 pattern filled with two separator arguments.
	String userDir = System.getProperty("user.home");
        
        MessageFormat mFormat = new
            MessageFormat(rscMgr.getString( "RESULT_SAVE_AS_XML_MESSAGE2"));
            
        Object[] params = new Object[] {File.separator,
                                        File.separator};
                                        
        String reportDirWithoutVersion = userDir + File.separator
                                                        + mFormat.format(params);
                                                                  
        this.reportDirWithoutVersion  = new StringBuffer();
        this.reportDirWithoutVersion.append(reportDirWithoutVersion);   
	}
	
	
    /**
     * Builds the default directory on the first call. Later calls return the same cached buffer,
     * not a copy, so appending to the returned value changes what every later call sees.
     */
    public  StringBuffer getReportDirWithoutVersion() {
        if (reportDirWithoutVersion == null)
            setReportDirWithoutVersion();
        return reportDirWithoutVersion;
    }
}
