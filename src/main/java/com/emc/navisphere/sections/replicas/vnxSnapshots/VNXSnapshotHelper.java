/*
 * Supports snapshot dialogs in Swing: it fills keep-for combo boxes from the chosen time unit,
 * turns a keep-for value into an expiration timestamp string, validates names, filters selections
 * of snaps and snapsets, and runs detach, restore and delete requests. Each request resolves the
 * object's subsystem, looks up the Advanced Snaps feature object in the subsystem feature cache,
 * wraps it with the service factory and calls one method with a single-slot error array. On
 * failure the error is shown through the error facade, and when that dialog returns the retry
 * value the call is repeated once with force set. Several static methods reload the shared static
 * resource bundle, and operations that call the service set the wait cursor first and clear it in
 * a finally block. The combo box, unit and date methods are instance methods reached through a
 * lazily created singleton; the rest are static.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxMessageWithCheckBox;
import com.emc.navisphere.gui.common.utilities.JNfxTime;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLService;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceAuto;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_AdvancedSnapsBLServiceFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_Error;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_SnapFactory;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_SnapSetFactory;
import com.emc.navisphere.gui.wrappers.JNavi_ErrorFacade;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import javax.swing.JComboBox;

/**
 * Utility class for VNXSnapshot snapshots feature.
 */
public class VNXSnapshotHelper {

	/**
	 * Shared by the static helpers for logging caught exceptions; several methods instead fetch a
	 * fresh logger under the same or a longer name.
	 */
	private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger("VNXSnapshotHelper");

	/**
	 * Base name of the resource bundle; several static methods reload _bundle from it before
	 * reading message keys.
	 */
	private static String _bundleStr = "com.emc.navisphere.sections.replicas.resources.VNXSnapshot";

	/**
	 * Holds every label and message compared or shown here. It is static and non-final, so the
	 * reload in the restore, delete and consistency group methods replaces the instance that every
	 * other method then reads.
	 */
	private static FxResourceBundle _bundle = FxResourceBundle.getBundle(_bundleStr);
	/**
	 * Set on the first getInstance call; only the instance methods (combo box filling, unit
	 * lookup, date conversion) need it.
	 */
	private static VNXSnapshotHelper _instance = null;

	/**
	 * SimpleDateFormat pattern used by getCurrentTime.
	 */
	public static final String CURRENT_DATE_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	public static final int CREATE_VNXSNAPSHOT_DIALOG_MIN_VALUE = 1;
	/**
	 * The fixed maximums agree with a ten-year span: YEARS_MAX 10 times CONVERT_YEAR_TO_HOURS 8760
	 * gives HOURS_MAX 87600, and 87600 divided by CONVERT_DAYS_TO_HOURS 24 gives DAYS_MAX 3650.
	 */
	public static final int CREATE_VNXSNAPSHOT_DIALOG_HOURS_MAX = 87600;
	public static final int CREATE_VNXSNAPSHOT_DIALOG_DAYS_DEFAULT_VALUE = 7;
	public static final int CREATE_VNXSNAPSHOT_DIALOG_DAYS_MAX = 3650;
	public static final int CREATE_VNXSNAPSHOT_DIALOG_MONTHS_MAX = 120;
	public static final int CREATE_VNXSNAPSHOT_DIALOG_YEARS_MAX = 10;
	/**
	 * Hours per unit, used by _convertToDateTime to turn a keep-for count into hours before it is
	 * scaled to milliseconds.
	 */
	public static final long CONVERT_YEAR_TO_HOURS = 8760;
	public static final long CONVERT_MONTHS_TO_HOURS = 720;
	public static final long CONVERT_DAYS_TO_HOURS = 24;
	public static final long CONVERT_TO_MICROSECS = 3600000;
	/**
	 * Name length limit meant for validateName's nameLenLimit argument.
	 */
	public static final int MAX_NAME_LEN = 64;

	/**
	 * Platform line separator used to lay out the multi-line confirmation and error texts in
	 * deleteMultipleSnaps.
	 */
	public static final String  NEWLINE = System.getProperty("line.separator");
        public static final int     STRING_LENGTH_MAX = 256;
        /**
         * Compared with the name length in validateName to detect an empty name.
         */
        public static final int     ZERO_INT = 0;
	
	/**
	 * Object kind codes; getSnapByName compares its type argument with the literal values of
	 * SNAPSHOT_TYPE (3) and SNAPSHOTSET_TYPE (4).
	 */
	public static final int LUN_TYPE = 1;
	public static final int CG_TYPE = 2;
	public static final int SNAPSHOT_TYPE = 3;
	public static final int SNAPSHOTSET_TYPE = 4;


	/**
	 * Creates the instance on the first call and returns that same instance on every later call.
	 */
	public static VNXSnapshotHelper getInstance() {
		if (_instance == null)
			_instance = new VNXSnapshotHelper();
		return _instance;
	}

	private VNXSnapshotHelper() {
    }

	/**
	 * Update keep for ComboBox
	 * 
	 * @param unitBox
	 * @param keepForBox
	 */
	public void populateKeepForComboBox(JComboBox unitBox,
			JComboBox keepForBox) {
		// A null unit box leaves keepForBox untouched; a box with no selection passes null on,
		// which updateKeepForComboBoxValues also ignores.
		if (unitBox != null) {
			String unitString = (String) unitBox.getSelectedItem();
			updateKeepForComboBoxValues(unitString, keepForBox);
		}
	}
   
	/**
         * Update keep for ComboBox
         * 
         * @param unitBox
         * @param keepForBox
         * @param maxDays 
         */
	public void populateKeepForComboBoxWithExpDate(JComboBox unitBox,
			JComboBox keepForBox, int maxDays) {
		// Same flow as populateKeepForComboBox, but the range is capped by maxDays instead of the
		// fixed maximums.
		if (unitBox != null) {
			String unitString = (String) unitBox.getSelectedItem();
			updateKeepForComboBoxValuesWithExpDate(unitString, keepForBox,
					maxDays);
		}
	}

	/**
	 * Update values in the keep for combobox
	 * 
	 * @param unit
	 * @param keepForBox
	 * @param maxDays
	 */
	public void updateKeepForComboBoxValuesWithExpDate(String unit,
			JComboBox keepForBox, int maxDays) {
		if (unit != null && keepForBox != null) {
			// Old entries are cleared before refilling, so switching units never leaves values of
			// the previous unit.
			keepForBox.removeAllItems();
			// Example: maxDays 7 with the months unit gives 7 / 30 = 0; with the hours unit it
			// gives 7 * 24 = 168 entries. An unknown unit gives -1, leaving the box empty.
			int max = getKeepForMaxValForAUnitWithMaxDays(unit, maxDays);
			// A zero maximum still gives the user one selectable entry, "0", because the loop
			// below starts at 1 and adds nothing.
			if (max==0)
				keepForBox.addItem(new StringBuilder().append(max).append("").toString());
			// Entries are strings from 1 to max inclusive.
			for (int i = CREATE_VNXSNAPSHOT_DIALOG_MIN_VALUE; i <= max; i++)
				keepForBox.addItem(new StringBuilder().append(i).append("").toString());
		}
	}

	/**
	 * Update values in the keep for combobox
	 * 
	 * @param unit
	 * @param keepForBox
	 */
	public void updateKeepForComboBoxValues(String unit, JComboBox keepForBox) {
		if (unit != null && keepForBox != null) {
			// Unlike the expiration-date variant, a zero max cannot occur here: each recognised
			// unit maps to a positive constant, and an unrecognised one gives -1 and an empty box.
			keepForBox.removeAllItems();
			int max = getKeepForMaxValForAUnit(unit);
			// With the hours unit this adds 87600 string entries one by one.
			for (int i = CREATE_VNXSNAPSHOT_DIALOG_MIN_VALUE; i <= max; i++)
				keepForBox.addItem(new StringBuilder().append(i).append("")
						.toString());
		}
	}

	/**
	 * Get the maximum value for a unit.
	 * 
	 * @param unit
	 * @param maxDays
	 * @return
	 */
	public int getKeepForMaxValForAUnitWithMaxDays(String unit, int maxDays) {
		// -1 is returned for a null unit or a label that matches none of the four unit names from
		// the bundle.
		int max = -1;
		if (unit != null) {
			// The unit is matched against the localized display labels, so the unit combo box must
			// hold those same bundle strings.
			if (unit.equals(_bundle
					.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS"))) {
				// Example: maxDays 30 gives 720 hours.
				max = (int) (maxDays * CONVERT_DAYS_TO_HOURS);
			} else if (unit.equals(_bundle
					.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"))) {
				max = maxDays;
			} else if (unit.equals(_bundle
					.getString("CREATE_VNXSNAPSHOT_DIALOG_MONTHS"))) {
				// Integer division truncates: maxDays 59 gives 1 month, and any value under 30
				// gives 0.
				max = (int) (maxDays / 30);
			} else if (unit.equals(_bundle
					.getString("CREATE_VNXSNAPSHOT_DIALOG_YEARS"))) {
				// The cast truncates the product: maxDays 1000 gives about 2.74, so 2 years.
				max = (int) (maxDays * 0.00273790926);
			}
		}
		return max;
	}

	/**
	 * Get the maximum numeric value for a unit.
	 * 
	 * @param unit
	 * @return int maximum value of the unit
	 */
	public int getKeepForMaxValForAUnit(String unit) {
		// Returns the fixed upper bound per unit, or -1 for null or an unmatched label.
		int max = -1;
		if (unit != null) {
			if (unit.equals(_bundle
					.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS"))) {
				max = CREATE_VNXSNAPSHOT_DIALOG_HOURS_MAX;
			} else if (unit.equals(_bundle
					.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"))) {
				max = CREATE_VNXSNAPSHOT_DIALOG_DAYS_MAX;
			} else if (unit.equals(_bundle
					.getString("CREATE_VNXSNAPSHOT_DIALOG_MONTHS"))) {
				max = CREATE_VNXSNAPSHOT_DIALOG_MONTHS_MAX;
			} else if (unit.equals(_bundle
					.getString("CREATE_VNXSNAPSHOT_DIALOG_YEARS"))) {
				max = CREATE_VNXSNAPSHOT_DIALOG_YEARS_MAX;
			}
		}
		return max;
	}
	
	/**
	 * Get the KeepFor Unit
	 * 
	 * @param box
	 * @return String
	 */
	public String getKeepForUnitsForSnapshotCreation(JComboBox box) {
		// Null is returned when the box is null, nothing is selected, or the label matches no
		// unit.
		String timeSuffix = null;
		if (box != null) {
			// Maps the display label to its unit suffix string; _convertToDateTime compares the
			// last character of its input against these same suffix keys, so a suffix must be one
			// character to be recognised there.
			String selectedItem = (String) (String) box.getSelectedItem();

			if (selectedItem != null) {
				if (selectedItem.equals(_bundle
						.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS"))) {
					timeSuffix = _bundle
							.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS_UNIT");
				} else if (selectedItem.equals(_bundle
						.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS"))) {
					timeSuffix = _bundle
							.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS_UNIT");
				} else if (selectedItem.equals(_bundle
						.getString("CREATE_VNXSNAPSHOT_DIALOG_MONTHS"))) {
					timeSuffix = _bundle
							.getString("CREATE_VNXSNAPSHOT_DIALOG_MONTHS_UNIT");
				} else if (selectedItem.equals(_bundle
						.getString("CREATE_VNXSNAPSHOT_DIALOG_YEARS"))) {
					timeSuffix = _bundle
							.getString("CREATE_VNXSNAPSHOT_DIALOG_YEARS_UNIT");
				}
			}
		}
		return timeSuffix;
	}

	/**
	 * Get the current time.
	 * 
	 * @return String current time in valid format.
	 */
	public static String getCurrentTime() {
		// Formats the current moment in the JVM's default time zone; a new formatter is created on
		// each call, so no formatter instance is shared between callers.
		Calendar c = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat(CURRENT_DATE_DATE_FORMAT);
		String dateString = sdf.format(c.getTime());
		return dateString;
	}
	
	/**
	 * Get AdvancedSnaps Feature Object.
	 * 
	 * @return null or featureObject
	 */
	public static INaviObject getAdvancedSnapsFeatureObject(INaviObject object) {
		// Null is returned when the object has no subsystem or the feature cache instance is null.
		INaviObject featureObject = null;
		INaviObject subsystemObj = getSubSystemObject(object);
		if (subsystemObj != null) {
			SubsystemFeatureCacheManager subsystemFeatureCacheManager = SubsystemFeatureCacheManager.getInstance();
			if (subsystemFeatureCacheManager != null) {
				// The feature is looked up by its class name on the resolved subsystem, not on the
				// object passed in.
				featureObject = subsystemFeatureCacheManager.getSubsystemFeatureByName(subsystemObj, "EMC_UEM_AdvancedSnapsBLService");
			}
		}
		return featureObject;
	}
	
	/**
	 * Obtains the EV_Subsystem object for a given object.
	 * 
	 * @param iNaviObject
	 *            Object in context. does not need to be a EV_Subsystem itself.
	 * @return EV_Subsystem object for the provided object. can be null.
	 */
	static public INaviObject getSubSystemObject(INaviObject iNaviObject) {
		// Null input gives null.
		INaviObject subsystemObj = null;
		if (iNaviObject != null) {
			// An object that is already a subsystem is returned as is, skipping the service
			// lookup.
			if(iNaviObject.classIsA("EV_Subsystem")) {
				subsystemObj = (INaviObject) iNaviObject;
			} else {
				// Any other object is resolved through the SubsystemService by its instance name.
				EVSubsystemService evSubsystemService = (EVSubsystemService) FxServiceFactory
						.getService("SubsystemService");
				subsystemObj = evSubsystemService.getSubsystem(iNaviObject
						.getInstanceName());
			}
		}
		return subsystemObj;
	}

	/**
	 * Checks whether the Advanced Snaps feature is enabled.
	 * @return boolean.
	 * 
	 */
	public static boolean isADvancedSnapsFeatureEnabled(INaviObject iNaviObject)
			throws Exception {
		// False covers both a missing feature object and a null wrapper; exceptions from IsEnabled
		// propagate to the caller.
		boolean isEnabled = false;
		INaviObject featureObject = getAdvancedSnapsFeatureObject(iNaviObject);
		if(featureObject != null) {
			JEMC_UEM_AdvancedSnapsBLServiceAuto jad = JEMC_UEM_AdvancedSnapsBLServiceFactory
					.Create(featureObject);
			if (jad != null && jad.IsEnabled()) {
				isEnabled = true;
			}
		}
		return isEnabled;
	}
	
	/**
	 * return the pure snapsets..no snap object in this set.
	 * @param selectedObjs
	 * @return INaviObject[]
	 */
	public static INaviObject[] getSnapandSnapSet(INaviObject[] selectedObjs) {
		// Result order follows the input; a snap that belongs to a set is replaced by that set,
		// other objects pass through unchanged.
		ArrayList snapshotSnapsetList = new ArrayList();
		try{
			if (selectedObjs != null) {
				for (int i = 0; i < selectedObjs.length; i++) {
					// A missing EMCSnapIsMemberOfSnapSet property makes this call fail; the
					// exception is logged and the objects collected so far are returned.
					if (selectedObjs[i].getPropertyByName(
							"EMCSnapIsMemberOfSnapSet").getValue().getAsBool()) {
						// Only the first associated snapset is kept, and two members of the same
						// set yield that set twice since duplicates are not removed. A member with
						// no associated set is dropped.
						INaviValue[] values = selectedObjs[i].associators(
								"EMC_UEM_SnapSnapSetAssocLeaf",
								"EMC_UEM_SnapSet", null);
						INaviObject[] convertedValues = CIMAPI
								.NaviValuesToNaviObjects(values);

						if (convertedValues != null && convertedValues.length > 0) {
							snapshotSnapsetList.add(convertedValues[0]);
						}
					} else {
						snapshotSnapsetList.add(selectedObjs[i]);
					}
				}
			}
		}catch (Exception ex) {
			_logger.exception(ex);
		}
		return (INaviObject[]) snapshotSnapsetList
				.toArray(new INaviObject[snapshotSnapsetList.size()]);
	}		

	/**
	 * Looks a snap or snapset up by name through the replication service of the subsystem
	 * currently selected in scope; returns null when nothing is found or the call fails.
	 */
	public static INaviObject getSnapByName(String name, int type) {
		INaviObject retObj = null;
		INaviObject[] snaps = null;
		ICimomCluster cl = NaviScope.getSelectedSubsystemScope()
		.getInstanceName().getCimomCluster();
		CIMAPI jcimapi = CIMAPI.getInstance();
		if (cl != null && jcimapi != null) {
			try {
				// Enumerates replication service instances on the cluster and runs the lookup on
				// the first one only.
				INaviValue[] temp = jcimapi.enumerateInstances(
						"EMC_UEM_ReplicationService", null, cl);
				if (temp != null && temp[0] != null) {
					snaps = CIMAPI.NaviValuesToNaviObjects(temp);
				}
				if (snaps != null) {
					short objType = 0;
					// Type 3 sends ObjectType 1 and type 4 sends 2; any other type, such as
					// LUN_TYPE or CG_TYPE, sends 0.
					if (type == 3)
						objType = new Short("1");
					else if (type == 4)
						objType = new Short("2");
					Param pm1 = new Param("ElementName", name);
					Param pm2 = new Param("ObjectType", objType);
					INaviActualParameter[] apm = new INaviActualParameter[2];
					apm[0] = pm1;
					apm[1] = pm2;
					ParamArrayList outParm = new ParamArrayList();
					// The found object comes back as a reference named Object in the output list,
					// not as a return value.
					snaps[0].executeMethod("EMCFindObjectByName", apm, outParm);
					if (outParm != null && outParm.size() > 0) {
						INaviInstanceName iN = outParm.getParamValueByName(
								"Object").getAsReference();
						retObj = ObjectPool.getInstance().getOrCreateObject(iN);
					}
				}
			} catch (Exception ex) {
				// Failures are logged and leave retObj null.
				_logger.error(ex.getMessage(), "CIMDummyObject", "getCGbyName");
			}
		}
		return retObj;
	}

	/**
	 * Checks whether any snap of the passed in snapset is attached.
	 * 
	 * @param object
	 * @return boolean
	 */
	public static boolean isSnapsetAttached(INaviObject object) {
		// Returns true as soon as one member snap reports a non-empty EMCAttachedLUNNumber; a null
		// object, no members, or any exception gives false.
		boolean isAttached = false;
		try{
			if(object != null) {
				// Members are found through the EMC_UEM_SnapSnapSetAssocLeaf association
				// restricted to EMC_UEM_Snap.
				INaviObject[] snaps = CIMAPI.NaviValuesToNaviObjects(object.associators(
						"EMC_UEM_SnapSnapSetAssocLeaf", "EMC_UEM_Snap", null));
				if(snaps != null) {
					for(int i=0;i < snaps.length; i++) {
						String lunnum = snaps[i]
								.getPropertyByName("EMCAttachedLUNNumber").getValue().getAsString();
						if (lunnum != null && !lunnum.isEmpty()) {
							isAttached = true;
							break;
						}
					}
				}
			}
		}catch(Exception ex){
			_logger.exception(ex);
		}
		return isAttached;
	}
	
	 /**
	 * Tries to detach passed in snapshot.
	 * 
	 * @param subsystemObject
	 * 	    Subsystem Object
	 * @param snapshotObject
	 * 	   Snapshots Object about the snapshot which will be detached.
	 * @param bundle
	 * 	   Resource bundle of the calling object.
	 * @return boolean indicating if Snapshot is detached actually.
	 */
	static public boolean showDetachSnapshotDlg(INaviObject subsystemObject,
			INaviObject snapshotObject, FxResourceBundle bundle) {
		// Title and check box label come from the caller's bundle, while the message text comes
		// from this helper's own bundle.
		boolean isDettached = false;
		if (snapshotObject != null) {
			String dettachSnapshotDlgTitle = bundle
					.getString("DETACH_SNAPSHOT_DIALOG_TITLE");
			String message = null;
			String checkBoxLabel = null;
			// Snaps and snapsets name themselves with ElementName; a mount point (EV_SnapLU) uses
			// Name and has its own message and check box label. Any other class leaves message and
			// label null.
			if (snapshotObject.classIsA("EMC_UEM_SnapLeaf") || snapshotObject.classIsA("EMC_UEM_SnapSetLeaf")) {
				Object[] arguments = new Object[] { snapshotObject
						.getPropertyByName("ElementName") };
				message = _bundle.getFormattedString(
						"DETACH_SNAPSHOT_DIALOG_MESSAGE_FROM_SNAPSHOT",
						arguments);
				checkBoxLabel = bundle.getString("DETACH_SNAPSHOT_DIALOG_CHECK_BOX_LABEL");
			} else if (snapshotObject.classIsA("EV_SnapLU")) {
				Object[] arguments = new Object[] { snapshotObject
						.getPropertyByName("Name") };
				message = _bundle.getFormattedString(
						"DETACH_SNAPSHOT_DIALOG_MESSAGE_FROM_SNAPSHOTMP",
						arguments);
				checkBoxLabel = bundle.getString("DETACH_SNAPSHOT_DIALOG_CHECK_BOX_FOR_MOUNT_POINT_LABEL");
			}
			int result = JNfxMessageWithCheckBox
					.showConfirmationMessageWithConfString(message,
							dettachSnapshotDlgTitle, 
							checkBoxLabel, true);
			// An unchecked box passes true as retryRequired and a checked box passes false; any
			// other answer skips the detach and returns false.
			if (result == JNfxMessageWithCheckBox.YES_CHECK_BOX_UNCHECKED) {
				isDettached = detachSnapshot(snapshotObject, true);
			} else if (result == JNfxMessageWithCheckBox.YES_CHECK_BOX_CHECKED) {
				isDettached = detachSnapshot(snapshotObject, false);
			}
			// The subsystem is polled only after a successful detach; a polling failure is logged
			// and does not change the true result.
			if (isDettached && subsystemObject != null) {
				try {
					SubsystemInfo.pollSubsystem(subsystemObject);
					JNfxMessageHelper.postActionMessage(null);
				} catch (Exception e) {
					final IFxCoreLogger __logger = FxCoreLogManager
							.getCoreLogger("VNXSnapshotHelper: showDetachSnapshotDlg");
					__logger.exception(e);
				}
			}
		}
		return isDettached;
	}

	/**
	 * Tries to detach passed in snapshot.
	 * 
	 * @param snapshotObject
	 * 	   Snapshots Object about the snapshot which will be detached.
	 * @param retryRequired
	 *            flag passed through to the detach request.
	 * @return boolean indicating if Snapshot is detached actually.
	 */
	static public boolean detachSnapshot(INaviObject snapshotObject,
			boolean retryRequired) {
		boolean isDettached = false;
		try {
			if (snapshotObject != null) {
				// The wait cursor is switched on here and always switched off in finally, on
				// success and failure alike.
				FxHourGlassService.setWaitCursor(true);
				INaviObject snapshot = null;
				String luNumber = null;
				// A mount point is mapped back to its snap: its LU number is kept for the request,
				// and the snap found through EMC_UEM_SnapToSnapLUAssoc is replaced by its snapset
				// when it belongs to one, so the detach targets that set by name.
				if (snapshotObject.classIsA("EV_SnapLU")) {
					luNumber = snapshotObject.getPropertyValueByName("LUNumber");
					INaviObject[] snaps = CIMAPI.NaviValuesToNaviObjects(snapshotObject.associators(
							"EMC_UEM_SnapToSnapLUAssoc", "EMC_UEM_Snap", null));
					snaps = getSnapandSnapSet(snaps);
					snapshot = snaps[0];
				} else {
					snapshot = snapshotObject;
				}
				String elementName = snapshot.getPropertyValueByName("ElementName");
				String[] luIds = null;
				// Single-slot array through which DetachSnap returns its error object; read only
				// when the result is non-zero.
				JEMC_UEM_Error[] baseCounts = new JEMC_UEM_Error[1];
				// Only mount point detaches send an LU id; a snap or snapset sends an empty list.
				if (luNumber != null) {
					luIds = new String[] { luNumber };
				} else {
					luIds = new String[0];
				}
				JEMC_UEM_AdvancedSnapsBLService jad = JEMC_UEM_AdvancedSnapsBLServiceFactory
						.Create(getAdvancedSnapsFeatureObject(snapshotObject));
				// The first attempt always passes false in the fourth position, the force flag
				// that the retry below sets to true.
				long result = jad.DetachSnap(elementName, luIds, retryRequired,
						false, baseCounts);
				if (result == 0) {
					JNfxMessageBox.showMessage(_bundle
							.getString("DETACH_SNAPSHOT_DIALOG_DETACH_SUCCEEDED_MSG"),
							_bundle.getString("DETACH_SNAPSHOT_DIALOG_TITLE"));
					isDettached = true;
				} else {
					if (baseCounts != null && baseCounts.length > 0
							&& baseCounts[0] != null) {
						JNavi_ErrorFacade errCode = new JNavi_ErrorFacade(
								baseCounts[0]);
						// showMessage returns the button chosen in the error dialog; 16 is the
						// value handled as a request to retry with force.
						int iRval = errCode
								.showMessage(null, _bundle
										.getString("DETACH_SNAPSHOT_DIALOG_TITLE"));
						// user chose to retry with force
						if (iRval == 16) {
							boolean forceFlag = true;
							// A fresh, empty error slot means a retry failure without an error
							// object shows no second dialog rather than repeating the first error.
							baseCounts = new JEMC_UEM_Error[1];
							result = jad.DetachSnap(elementName, luIds, retryRequired, forceFlag, baseCounts);
							if (result == 0) {
								JNfxMessageBox
										.showMessage(_bundle.getString("DETACH_SNAPSHOT_DIALOG_DETACH_SUCCEEDED_MSG"),
												_bundle.getString("DETACH_SNAPSHOT_DIALOG_TITLE"));
								isDettached = true;
							} else if (baseCounts != null && baseCounts.length > 0 && baseCounts[0] != null) {
								JNavi_ErrorFacade errCode2 = new JNavi_ErrorFacade(baseCounts[0]);
								iRval = errCode2.showMessage(null,
										_bundle.getString("DETACH_SNAPSHOT_DIALOG_TITLE"));
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// Any exception shows a generic internal error, is logged, and leaves the result
			// false.
			JNfxMessageBox.showInternalErrorMessage("Detach VNXSnapshot operation");
			FxCoreLogManager.getCoreLogger(
					"VNXSnapshotHelper").exception(ex);
		} finally {
			FxHourGlassService.setWaitCursor(false);
		}
		return isDettached;
	}
	
	/**
	 * Tries to restore a snapshot, retrying with force if the user asks for it.
	 * 
	 * @param storageObjectName
	 * @param snapshotName
	 * @param snapshotList
	 * @param isRestoreFromSource
	 * 	   selects the success message shown.
	 * @param featureObject
	 * 	   Object used to look up the Advanced Snaps feature.
	 * @param msgTitle
	 * @return boolean indicating if Snapshot is restored actually.
	 */
	static public boolean restoreFlow(String storageObjectName, String snapshotName, String[] snapshotList, boolean isRestoreFromSource, INaviObject featureObject, String msgTitle) {
		boolean isRestored = false ;
		// A missing feature object makes the method return false without calling the service or
		// showing a message.
		INaviObject subsystemObj = getAdvancedSnapsFeatureObject(featureObject);
		if(subsystemObj != null) {
			JEMC_UEM_AdvancedSnapsBLService jad = JEMC_UEM_AdvancedSnapsBLServiceFactory.Create(subsystemObj);
			boolean forceFlag = false;
			JEMC_UEM_Error[] baseCounts = new JEMC_UEM_Error[1];
			int restoreResult = _handleRestoreAPI(jad, storageObjectName, snapshotName, snapshotList, forceFlag, baseCounts, isRestoreFromSource, msgTitle);
			// forceFlag is false here, so a return of 1 alone triggers a second call with force
			// set, reusing the same error slot; a 1 from that second call is not retried again.
			if (restoreResult == 1 && !forceFlag)
			{
				restoreResult = _handleRestoreAPI(jad, storageObjectName, snapshotName, snapshotList, true, baseCounts, isRestoreFromSource, msgTitle);
			}
			// Only a 0 from the last attempt counts as restored; -1, or a second 1, gives false.
			if ( restoreResult == 0 )
			{
				isRestored = true;
			}
		}
		return isRestored;
	}
	
	/**
	 * Calls the restore API once and shows the result.
	 * 
	 * @param jad
	 * 	   Object about the Advanced snapshot.
	 * @param storageObjectName
	 * @param snapshotName
	 * @param snapshotList
	 * @param forceFlag
	 * @param baseCounts
	 * @param isRestoreFromSource
	 * @param msgTitle
	 * @return 0 on success, 1 if the user asked to retry, -1 otherwise.
	 */
	private static int _handleRestoreAPI(JEMC_UEM_AdvancedSnapsBLService jad, String storageObjectName, String snapshotName, String[] snapshotList, boolean forceFlag, JEMC_UEM_Error[] baseCounts, boolean isRestoreFromSource, String msgTitle) {
		// Starts at -1, so a failure with no error object, or one whose dialog returns an
		// unhandled button, reports -1.
		int restoreResult = -1;
		String successMessage = "";
		// Reloads the shared static bundle before reading the success message keys.
		_bundle = FxResourceBundle.getBundle(_bundleStr);
		
		// The success text depends on whether the restore is from the source; the title always
		// comes from the caller's msgTitle.
		if (isRestoreFromSource) {
			successMessage = _bundle.getString("RESTORE_VNXSNAPSHOT_FROM_SOURCE_DIALOG_SUCCESS_MESSAGE");
		} else {
			successMessage = _bundle.getString("RESTORE_VNXSNAPSHOT_DIALOG_SUCCESS_MESSAGE");			
		}
		
		try{
			
			long result = jad.RestoreSnap(storageObjectName, snapshotName, snapshotList, forceFlag,
					baseCounts);
			if (result == 0) {
				JNfxMessageBox.showMessage(successMessage, msgTitle);
				restoreResult = 0;
			} else {
				if (baseCounts != null && baseCounts.length > 0
						&& baseCounts[0] != null) {
					JNavi_ErrorFacade errCode = new JNavi_ErrorFacade(
							baseCounts[0]);
					int iRval = errCode.showMessage(null, msgTitle);
					// 0x10 maps to 1, which restoreFlow treats as a request to retry with force;
					// 0x1 and 0x40 map explicitly to -1, the same as the starting value.
					if (iRval == 0x10)
						restoreResult = 1;
					else if (iRval == 0x1 || iRval == 0x40)
						restoreResult = -1;
				}
			}
		}catch(Exception ex) {
			// Exceptions show a generic internal error and are reported as a failure that
			// restoreFlow does not retry.
			JNfxMessageBox.showInternalErrorMessage("Restore VNXSnapshot operation");
			FxCoreLogManager.getCoreLogger(
			"VNXSnapshotHelper").exception(ex);
			restoreResult = -1;
		}
		return restoreResult;
	}
	
	/**
	 * Remove the selected snapshots.
	 * 
	 * @param selectedSnap
	 * @return boolean
	 */
	public static boolean deleteMultipleSnaps(INaviObject[] selectedSnap) {
		// Stays false unless at least one removal succeeds, so a partial success still tells the
		// caller to refresh.
		boolean isRefreshRequired = false;
		_bundle = FxResourceBundle.getBundle(_bundleStr);
		String confirmOpFormat = _bundle.getString("DELETE_VNXSNAPSHOT_OPERATION_CONFIRM_FORMAT");
		MessageFormat mft = new MessageFormat(confirmOpFormat);
		// The confirmation text is a header, a blank line, one formatted line per snapshot, a
		// blank line and a destroy warning; two names give header, blank, two name lines, blank,
		// warning.
		StringBuffer confirmStrBuilderText = new StringBuffer(_bundle.getString("DELETE_VNXSNAPSHOT_OPERATION_CONFIRM_SNAPSHOTS_UNBIND"));
		confirmStrBuilderText.append(NEWLINE).append(NEWLINE);
		
		for (int i=0; i<selectedSnap.length; i++) {
			try {
				// A name that cannot be read is logged and left out of the confirmation list.
				String name = selectedSnap[i].getPropertyValueByName("ElementName");

				confirmStrBuilderText.append(mft.format(new Object[] {name})).append(NEWLINE);
			}
			catch(Exception err) {
				_logger.error(err.getMessage(), "VNXSnapshotHelper", "deleteMultipleSnaps");
			}
		}
		confirmStrBuilderText.append(NEWLINE).append(_bundle.getString("DELETE_VNXSNAPSHOT_OPERATION_CONFIRM_SNAPSHOT_DESTROY_WARNING"));
		
		String msgTitle = _bundle.getString("DELETE_VNXSNAPSHOT_OPERATION_MESSAGE_TITLE");
		int buttonChosen = JNfxMessageBox.showConfirmationMessage(confirmStrBuilderText.toString(), msgTitle);
		// 16 is the button value taken as confirmation here, as in deleteCG; any other answer
		// returns false without calling the service.
		if (16 == buttonChosen)
		{
			try {
				FxHourGlassService.setWaitCursor(true);
				boolean hasErrors = false;
				StringBuffer errMsgBuilder=new StringBuffer();
				if (selectedSnap[0] != null) {
					// The feature object is resolved from the first selected snapshot only, so
					// every removal goes through that snapshot's subsystem.
					INaviObject featureObject = getAdvancedSnapsFeatureObject(selectedSnap[0]);
					if (featureObject != null) {
						JEMC_UEM_AdvancedSnapsBLService jad = JEMC_UEM_AdvancedSnapsBLServiceFactory
						.Create(featureObject);
	                    String errorFormat = _bundle.getString("DELETE_VNXSNAPSHOT_OPERATION_ERROR_FORMAT");
	                    MessageFormat errorFormater = new MessageFormat(errorFormat);
						// Each snapshot is removed by name in its own call with its own error
						// slot; a non-zero result does not stop the rest, while an exception ends
						// the loop in the catch below.
						for (int i=0;i<selectedSnap.length; i++) {
							JEMC_UEM_Error[] baseCounts = new JEMC_UEM_Error[1];
							String name = selectedSnap[i].getPropertyValueByName("ElementName");

                            long result = jad.RemoveSnap(name, baseCounts);
                            if (result != 0) {
                                  hasErrors = true;
                                  // A failure without an error object still sets hasErrors but
                                  // adds no line to the error text.
                                  if (baseCounts != null && baseCounts.length > 0 && baseCounts[0] != null) {
                                          JNavi_ErrorFacade errCode = new JNavi_ErrorFacade(baseCounts[0]);
										  errMsgBuilder.append(errorFormater
												.format(new Object[] {name,	 errCode.why()})).append(NEWLINE);
										
                                  }
                            } else {
                                  isRefreshRequired = true;
                            }
						}
						// Either one error dialog listing every reported failure or one success
						// message is shown, never both.
						if (hasErrors) {
							JNfxMessageBox.showErrorMessage(errMsgBuilder.toString(),msgTitle);
						}
						else {
							JNfxMessageBox.showMessage(_bundle.getString("DELETE_VNXSNAPSHOT_OPERATION_MESSAGE_SUCCESS"), msgTitle);
						}
					}
				 }
			} catch (Exception ex) {
				JNfxMessageBox.showInternalErrorMessage("Delete VNXSnapshot operation");
				FxCoreLogManager.getCoreLogger("VNXSnapshotHelper").exception(ex);
			} finally {
				FxHourGlassService.setWaitCursor(false);
			}
		}
		return isRefreshRequired;
	}
	
	/**
	 * Remove passed in Consistency Group.
	 * 
	 * @param cgobj
	 * @return boolean
	 */
	public static boolean deleteCG(INaviObject cgobj) {
		boolean isRemoved=false;
		// Properties are refreshed first so the confirmation and the remove call use the group's
		// current name.
		cgobj.refreshProperties(null);
		String cgName = cgobj.getPropertyValueByName("ElementName");
		_bundle = FxResourceBundle.getBundle(_bundleStr);
		String confirmMsg = _bundle.getFormattedString("DELETE_CONSISTENCY_GROUP_MESSAGE_CONFIRM",new Object[] { cgName });
		String title= _bundle.getString("DELETE_CONSISTENCY_GROUP_MESSAGE_TITLE");
		int opnSelected = JNfxMessageBox.showConfirmationMessage(confirmMsg,title);
		
		// The if has no braces and governs the whole try statement, so the wait cursor and removal
		// run only when the user answered 16.
		if(16 == opnSelected)
		try {
			FxHourGlassService.setWaitCursor(true);
			INaviObject featurObject = getAdvancedSnapsFeatureObject(cgobj);
			if (featurObject != null) {
				JEMC_UEM_AdvancedSnapsBLService jad = JEMC_UEM_AdvancedSnapsBLServiceFactory
				.Create(featurObject);
				JEMC_UEM_Error[] baseCounts = new JEMC_UEM_Error[1];

				boolean retryFlag = false;
				// retryFlag is false here, so a return of 1 alone triggers one more call with the
				// flag set to true, passing the same error slot.
				int removeResult = _handleRemoveCGAPI(jad, cgName, retryFlag, baseCounts);
				if (removeResult == 1 && !retryFlag)
				{
					removeResult = _handleRemoveCGAPI(jad, cgName, true, baseCounts);
				}
				if ( removeResult == 0 )
				{
					isRemoved = true;
				}
			 }
		} catch (Exception ex) {
			// Any exception shows the internal error message from the bundle and returns false;
			// finally still resets the cursor.
			JNfxMessageBox
			.showInternalErrorMessage(_bundle.getString("DELETE_CONSISTENCY_GROUP_MESSAGE_INTERNAL"));
			return false;
		} finally {
			FxHourGlassService.setWaitCursor(false);
		}
		return isRemoved;
	}
	
	/**
	 * Handling remove CG API
	 * 
	 * @param jad
	 * @param cgName
	 * @param retryFlag
	 * @param baseCounts
	 * @return 0 on success, 1 if the user asked to retry, -1 otherwise.
	 */
	private static int _handleRemoveCGAPI(JEMC_UEM_AdvancedSnapsBLService jad, String cgName, boolean retryFlag, JEMC_UEM_Error[] baseCounts) {
		int removeResult = -1;
		// Reads the title and success text from the shared _bundle, which deleteCG reloads just
		// before calling this.
		String msgTitle = _bundle.getString("DELETE_CONSISTENCY_GROUP_MESSAGE_TITLE");
		String successMsg = _bundle.getString("DELETE_CONSISTENCY_GROUP_MESSAGE_SUCCESS");

		try {
			// The boolean argument is the retry flag chosen by deleteCG: false on the first call,
			// true on the retry.
			long result = jad.RemoveCG(cgName,retryFlag,baseCounts);
			if (result == 0) {
				JNfxMessageBox.showMessage(successMsg,msgTitle);
				removeResult = 0;
			} else {
				if (baseCounts != null && baseCounts.length > 0
						&& baseCounts[0] != null) {
					JNavi_ErrorFacade errCode = new JNavi_ErrorFacade(
							baseCounts[0]);
					int iRval = errCode.showMessage(null, msgTitle);
					// Same mapping as _handleRestoreAPI: 0x10 becomes 1 to request a retry, and
					// every other outcome stays -1.
					if (iRval == 0x10)
						removeResult = 1;
					else if (iRval == 0x1 || iRval == 0x40)
						removeResult = -1;
				}
			}
		}catch(Exception ex) {
			JNfxMessageBox.showInternalErrorMessage("Remove CG operation");
			FxCoreLogManager.getCoreLogger(
			"VNXSnapshotHelper").exception(ex);
			removeResult = -1;
		}
		return removeResult;
	}

	/**
	 * Converts a keep-for value with a unit suffix into the expiration date
	 * and time, counted from now.
	 * 
	 * @param currentDate
	 * @return String with expiredDate and time.
	 */
	public String _convertToDateTime(String currentDate) {
		// Returns null when the input is empty, the number part does not parse, or anything else
		// fails; the failure is shown and logged.
		String expiredDate = null;
		try {
			// The input must end in a one-character unit suffix preceded by the count; whitespace
			// between the count and the suffix is trimmed away.
			String lastUnitStr = currentDate.substring(currentDate.length() - 1);
			String currentDateStr = currentDate.substring(0,currentDate.length() - 1).trim();
			// The value is named days but after the unit checks below it holds hours: 3 with the
			// months suffix gives 3 * 720 = 2160.
			long days = Long.parseLong(currentDateStr);

			if (lastUnitStr.equals(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_YEARS_UNIT"))) {
				days = days * CONVERT_YEAR_TO_HOURS;
			}
			if (lastUnitStr.equals(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_MONTHS_UNIT"))) {
				days = days * CONVERT_MONTHS_TO_HOURS;
			}
			if (lastUnitStr.equals(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_DAYS_UNIT"))) {
				days = days * CONVERT_DAYS_TO_HOURS;
			}
			// The hours suffix, like any unrecognised suffix, leaves the count unchanged as hours.
			if (lastUnitStr.equals(_bundle.getString("CREATE_VNXSNAPSHOT_DIALOG_HOURS_UNIT"))) {

			}
			Calendar cal = Calendar.getInstance();
			TimeZone tz = cal.getTimeZone();
			long currentTime = System.currentTimeMillis();
			// The keep-for period in hours times 3600000 gives milliseconds, and that, less the
			// local zone offset in milliseconds, is added to the current time. For "2d" in a zone
			// two hours ahead: 2 * 24 = 48, so 48 * 3600000 - 7200000 ms is added. The whole
			// offset is used, including any half-hour or quarter-hour part.
			expiredDate = JNfxTime
					.getISODateTimeString(currentTime
							+ (days * CONVERT_TO_MICROSECS) - tz.getOffset(currentTime),
							false, false);
			// Strips every character that is not a letter, digit or space, then every whitespace
			// run, leaving only letters and digits joined together.
			expiredDate = expiredDate.replaceAll("[^a-zA-Z 0-9]+", "");
			expiredDate = expiredDate.replaceAll("\\s+", "");
          	// A fixed fractional part of six zeros and a "+000" offset are appended, so the final
          	// form is the compacted date-time, a dot, 000000 and +000.
          	StringBuffer finalexpiredDate = new StringBuffer();
		    finalexpiredDate.append(expiredDate).append(".")
            .append("000000").append("+000");
		    expiredDate = finalexpiredDate.toString();

		} catch (Exception ex) {
			JNfxMessageBox.showInternalErrorMessage("Convert to DateTime operation");
			FxCoreLogManager.getCoreLogger(
					"VNXSnapshotHelper").exception(ex);
		}
		return expiredDate;
	}

	/**
	 * return the pure snaps and snapsets. exclude invalid and error snaps and
	 * snapsets.
	 * 
	 * @param selectedObjs
	 * @return INaviObject[]
	 */
	public static INaviObject[] getFilteredSnapandSnapSet(
			INaviObject[] selectedObjs) {
		// Keeps only snaps and snapsets whose first operational status value is neither 6 nor 9;
		// objects of any other class are dropped.
		ArrayList snapshotSnapsetList = new ArrayList();
		try{
			if (selectedObjs != null && selectedObjs.length > 0) {
				for (int i = 0; i < selectedObjs.length; i++) {
					if (selectedObjs[i].classIsA("EMC_UEM_Snap")) {
						int[] opStatus = JEMC_UEM_SnapFactory
								.Create(selectedObjs[i]).OperationalStatus();
						// Only the first element of the status array is tested.
						if (opStatus[0] != 6 && opStatus[0] != 9) {
							snapshotSnapsetList.add(selectedObjs[i]);
						}
					} else if (selectedObjs[i].classIsA("EMC_UEM_SnapSet")) {
						int[] opStatus = JEMC_UEM_SnapSetFactory
								.Create(selectedObjs[i]).OperationalStatus();
						if (opStatus[0] != 6 && opStatus[0] != 9) {
							snapshotSnapsetList.add(selectedObjs[i]);
						}
					}
				}
			}
		}catch(Exception ex){
			// An exception ends the loop and returns whatever was kept before it, after showing an
			// internal error.
			JNfxMessageBox.showInternalErrorMessage("Filter Snapshots operation");
			_logger.exception(ex);
		}
		INaviObject selectedNaviObjects[] = new INaviObject[snapshotSnapsetList
				.size()];
		snapshotSnapsetList.toArray(selectedNaviObjects);
		return selectedNaviObjects;
	}

	/**
	 * returns unattached snaps and snapsets.
	 * 
	 * @param selectedObjs
	 * @return INaviObject[]
	 */
	public static INaviObject[] getUnAttachedSnapandSnapSet(
			INaviObject[] selectedObjs) {
		// Each element is checked in its own try, so a failing object is logged and left out while
		// the rest are still checked.
		ArrayList snapshotSnapsetList = new ArrayList();
		if (selectedObjs != null && selectedObjs.length > 0) {
			for (int i = 0; i < selectedObjs.length; i++) {
				try{
					// Objects whose EMCCopyState is not 13 are kept without any attachment check.
					if (selectedObjs[i].getPropertyByName("EMCCopyState")
							.getValue().getAsInt() == 13) {

						// A snapset leaf is kept only if none of its member snaps is attached; any
						// other object is kept when its own EMCAttachedLUNNumber is empty.
						if (selectedObjs[i].classIsA("EMC_UEM_SnapSetLeaf")) {
							if (!isSnapsetAttached(selectedObjs[i])) {
								snapshotSnapsetList.add(selectedObjs[i]);
							}
						} else if (selectedObjs[i]
								.getPropertyByName("EMCAttachedLUNNumber").getValue()
								.getAsString().length() <= 0) {
							snapshotSnapsetList.add(selectedObjs[i]);
						}
					} else {
						snapshotSnapsetList.add(selectedObjs[i]);
					}
				} catch(Exception ex){
					_logger.exception(ex);
				}
			}
		}
		INaviObject selectedNaviObjects[] = new INaviObject[snapshotSnapsetList
				.size()];
		snapshotSnapsetList.toArray(selectedNaviObjects);
		return selectedNaviObjects;
	}
	
	/**
	 * True for any character below space (0x20) or above tilde (0x7e), so only printable ASCII
	 * passes: a tab or an accented letter returns true, "snap_1" returns false. A null name
	 * throws.
	 */
	public static boolean containsNonPrintableCharacter(String aName) {
		char[] charArr = aName.toCharArray();
		for (int i = 0; i < charArr.length; i++) {
			if(charArr[i] < 0x0020)
			     return true;
			if(charArr[i] > 0x007e)
			     return true;
		}
		return false;
	}
	
	/**
	 * Returns the message of the first failing rule, or null when the name is valid. Checks run in
	 * order: null or, when canContainNull is false, empty; then non-printable characters; then
	 * length.
	 */
	public static String validateName(String aName, int nameLenLimit, boolean canContainNull) {
		 // Null is rejected even when canContainNull is true; that flag only admits the empty
		 // string. A name made of spaces has non-zero length and passes this check.
		 if ( aName == null || (canContainNull == false && aName.length() == ZERO_INT)) {
			return _bundle.getString("NAME_ERR_ALL_WHITESPACE");
		 }
		 if ( containsNonPrintableCharacter(aName) ) {
			return _bundle.getString("NAME_ERR_NONPRINTABLECHAR");
		 }
		 // Example: a 65-character name with nameLenLimit MAX_NAME_LEN (64) returns the
		 // exceeds-length message with "64" filled in.
		 if (aName.length() > nameLenLimit){
			Object[] arguments = new Object[] { (new Integer(nameLenLimit)).toString() };
			return _bundle.getFormattedString("NAME_ERR_EXCEEDS_LENGTH", arguments);
		 }
		 return null;
	}
}
