/*
 * Helper routines for the replication screens: find the storage subsystem that owns a SnapView
 * feature, test for or fetch a feature by numeric ID, decide whether a LUN may be used, report LUN
 * states such as migrating, expanding or enabling dedup, interpret Observer results, and read
 * snapshot cache capacity. Instance methods share one version manager that gates queries on the
 * CIMOM version. Most methods log failures under the "ReplicationUtilities" tag and return false,
 * null or 0. getFeatureParentSubsystem instead rethrows after logging, and handleObserverError
 * declares NaviAPIException rather than catching it.
 */
package com.emc.navisphere.gui.plugins.manager.replication;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUN;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JNaviSnap_Cache;
import com.emc.navisphere.gui.wrappers.JNaviSnap_SnapViewFeature;
import com.emc.navisphere.logging.JNfxLog;

public class ReplicationUtilities {
	private boolean _phase = false;
	/**
	 * Singleton used by the instance methods to gate property reads on the CIMOM version of the
	 * object being queried.
	 */
	private JNfxVersionManager _versionManager = JNfxVersionManager.getInstance();

	public ReplicationUtilities() {
	}

	public JEV_Subsystem getFeatureParentSubsystem(JNaviSnap_SnapViewFeature feature) throws NaviAPIException,
			Exception {
		JEV_Subsystem subsystem = null;

		try {
			if (feature != null) {
				JEV_Subsystem[] topParentArray = null;

				if (_versionManager.IsCimomAtLeastVersion(feature.getNaviObject(), "6.24.0")) {
					// Asks for the subsystems that host this feature, loading their name and
					// IsNonHA properties with them.
					topParentArray = feature.EV_HasFeature(new String[] { "name", "IsNonHA" });
				} else {
					topParentArray = feature.EV_HasFeature(new String[] { "name", "IsNonHA" });
				}

				// Only the first returned subsystem is used; a null or empty result falls back to
				// the legacy parent lookup, and the method returns null if that also finds
				// nothing.
				if (topParentArray != null && topParentArray.length > 0) {
					subsystem = topParentArray[0];
				} else // fall back to the legacy parent subsystem
				{
					JEV_Subsystem topParent = feature.GetParentSubsystem();
					if (topParent != null) {
						subsystem = topParent;
					}
				}
			}

			return subsystem;
		} catch (NaviAPIException nae) {
			JNfxLog.ERROR("Caught exception in getFeatureParentSubsystem() " + nae.getMessage(), "ReplicationUtilities");
			// Rethrown after logging, so callers still see the failure.
			throw nae;
		} catch (Exception e) {
			JNfxLog.ERROR("Caught exception in getFeatureParentSubsystem() " + e.getMessage(), "ReplicationUtilities");
			throw e;
		}
	}

	public static boolean hasFeature(INaviObject navi, int featureId) {
		boolean ok = false;
		// The cast runs before the try block, so an object that is not a CIMObject raises
		// ClassCastException to the caller rather than yielding false.
		CIMObject cimSys = (CIMObject) navi;

		try {
			INaviValue[] supportedFeatures = cimSys.getArrayProperty("SupportedFeatures");
			// Scans every entry without stopping at a match; e.g. SupportedFeatures {3, 7} with
			// featureId 7 gives true. A missing array throws inside the try and yields false.
			for (int i = 0; i < supportedFeatures.length; i++) {
				if (supportedFeatures[i].getAsInt() == featureId) {
					ok = true;
				}
			}

			return ok;
		} catch (NaviAPIException nae) {
			JNfxLog.ERROR("Exception caught in hasFeature() " + nae.getMessage(), "ReplicationUtilities");
			return ok;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in hasFeature() " + e.getMessage(), "ReplicationUtilities");
			return ok;
		}
	}

	public static INaviObject getFeature(INaviObject subSys, int featureId) {
		INaviObject optimizer = null;
		try {
			// Calls the subsystem's GetFeatureByID method with the single argument featureID; a
			// null reply or any exception gives null.
			Param param = new Param("featureID", featureId);
			INaviValue returnVal = subSys.executeMethod("GetFeatureByID", new INaviActualParameter[] { param },
					new ParamArrayList());

			if (returnVal != null) {
				optimizer = returnVal.getAsObject();
			}

			return optimizer;
		} catch (NaviAPIException nae) {
			JNfxLog.ERROR("Exception caught in getFeature () " + nae.getMessage(), "ReplicationUtilities");
			return null;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in getFeature () " + e.getMessage(), "ReplicationUtilities");
			return null;
		}
	}

	// //////////////////////////////////
	// LUN validation
	// //////////////////////////////////
	public static boolean isLUNValid(JEV_LU lunToValidate) {
		return isLUNValid(lunToValidate, true);
	}

	public static boolean isLUNValid(JEV_LU lunToValidate, boolean refresh) {
		return _isLUNValid(lunToValidate, refresh);
	}

	private static boolean _isLUNValid(JEV_LU lunToValidate, boolean forceRefresh) {
		boolean isLunValid = false;

		try {
			if (lunToValidate == null) {
				// not valid
			} else {
				if (forceRefresh) {
					// Reloads the properties read below so the checks use current values; with
					// forceRefresh false, the values already held are used.
					lunToValidate.refreshProperties(new String[] { "ObjectType", "IsTransitioning",
							"IsPublic", "LUType", "ElementSize", });
				}

				// Type 32 is rejected unless its ElementSize is 128, e.g. 32 with 64 gives false.
				// Type 193 is always rejected. If a type-32 object is not a JEV_LUN, the cast
				// fails and the catch returns false.
				if (lunToValidate.ObjectType() == 32L
						&& ((JEV_LUN) (Object) lunToValidate).ElementSize() != 128L) {
					// not valid
				} else if (lunToValidate.ObjectType() == 193L) {
					// not valid
				} else {
					// Any other type is valid only when it is public and not transitioning.
					if (!lunToValidate.IsTransitioning() && lunToValidate.IsPublic()) {
						isLunValid = true;
					}

					// MLUs with snapshots or snapshot LUNs are not valid
					if (lunToValidate instanceof JEV_MLU) {
						// This runs after the check above, so an MLU with any snapshot or snapshot
						// LUN is rejected even if it passed that check.
						if (((JEV_MLU) lunToValidate).SnapCount() > 0 || ((JEV_MLU) lunToValidate).SnapLunCount() > 0) {
							isLunValid = false;
						}
					}
				}
			}

			return isLunValid;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in _isLUNValid() " + e.getMessage(), "ReplicationUtilities");
			// Returns the value reached so far, which can already be true if the failure happens
			// during the MLU snapshot checks.
			return isLunValid;
		}
	}

	public boolean isLUNMigrating(JEV_LU toBeChecked) {
		boolean isMigrating = false;
		try {
			// A null argument throws inside the try, is logged, and gives false.
			if (toBeChecked.IsMigrating()) {
				isMigrating = true;
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in isLUNMigratingGrowing: " + e.getMessage(), "ReplicationUtilities");
		}
		return isMigrating;
	}

	public boolean isEnablingDedup(JEV_LU toBeChecked) {
		boolean isEnabling = false;

		try {
			if (_versionManager.IsCimomAtLeastRockiesVersion(toBeChecked.getNaviObject())
					&& toBeChecked instanceof JEV_MLU) {
				// Only an MLU on a Rockies-or-later CIMOM can report true, and only when
				// CurrentDedupState equals 1.
				isEnabling = (1L == ((JEV_MLU) toBeChecked).CurrentDedupState()) ? true : false;
			}

			return isEnabling;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in isEnablingDedup: " + e.getMessage(), "ReplicationUtilities");
		}

		return isEnabling;
	}

	public boolean isLUNExpanding(JEV_LU toBeChecked) {
		boolean isExpanding = false;
		try {
			if (toBeChecked.IsExpanding()) {
				isExpanding = true;
			}
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in isLUNExpanding: " + e.getMessage(), "ReplicationUtilities");
		}
		return isExpanding;
	}

	public boolean isLUNMigratingOrExpanding(JEV_LU toBeChecked) {
		// Short-circuits: IsExpanding is not queried once the LUN is found migrating.
		return isLUNMigrating(toBeChecked) || isLUNExpanding(toBeChecked);
	}

	/**
	 * Checks an Observer result and logs the given message when the result is
	 * missing or false. Returns true only when a false result needs
	 * reporting.
	 */
	public static boolean handleObserverError(INaviValue val, String activity, String nonLocSubHandler)
			throws NaviAPIException {
		boolean needsReport = false;
		boolean result = false;

		// A null value is logged but still returns false, so nothing is reported.
		if (val == null) {
			JNfxLog.ERROR(activity, nonLocSubHandler);
		} else {

			// A non-atomic value leaves result false, so it is logged and returns true, as does an
			// atomic false.
			if (val.getType().isAtomic()) {
				result = val.getAsBool();
			}

			if (!result) {
				JNfxLog.ERROR(activity, nonLocSubHandler);
				needsReport = true;
			}
		}

		return needsReport;
	}

	// //////////////// cache stuff
	/**
	 * @param cache
	 * @return the SizeInGB value, or 0 if the cache is null or an error occurs
	 */
	public static double getSnapCacheCapacityInGB(JNaviSnap_Cache cache) {
		try {
			if (cache == null) {
				return 0;
			}

			// Refreshes DoubleSizeInGB together with SizeInGB, though only SizeInGB is returned.
			cache.refreshProperties(new String[] { "DoubleSizeInGB", "SizeInGB", });

			return cache.SizeInGB();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in getSnapCacheCapacityInGB() " + e.getMessage(), "ReplicationUtilities");
			return 0;
		}
	}

	/**
	 * @param cache
	 * @return the cache capacity in blocks, or 0 if the cache is null or an
	 *         error occurs
	 */
	public static long getSnapCacheCapacityInBlocks(JNaviSnap_Cache cache) {
		try {
			if (cache == null) {
				return 0;
			}

			// Refreshes before reading so the block count is current rather than cached.
			cache.refreshProperties(new String[] { "SizeInBlocks", });

			return cache.SizeInBlocks();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in getSnapCacheCapacityInBlocks() " + e.getMessage(), "ReplicationUtilities");
			return 0;
		}
	}

	/**
	 * @param engine
	 *            subsystem being checked
	 * @return true if the subsystem is non-HA (single SP); only checked on
	 *         version 6.8.0 and later, otherwise false
	 */
	public boolean isSingleSP(JEV_Subsystem engine) {
		try {
			boolean sgl_sp = false;
			if (engine != null) {
				// Before CIMOM 6.8.0 IsNonHA is never read and the subsystem counts as not
				// single-SP; a null engine also gives false.
				if (_versionManager.IsCimomAtLeastVersion(engine.getNaviObject(), "6.8.0")) {
					sgl_sp = engine.IsNonHA();
				}
			}

			return sgl_sp;
		} catch (Exception e) {
			JNfxLog.ERROR("Exception caught in isSingleSP() " + e.getMessage(), "ReplicationUtilities");
			return false;
		}
	}

}
