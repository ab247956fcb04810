/*
 * Wraps a remote NaviClone_CloneFeature object, held in the inherited _naviObject, as typed Java
 * getters, remote-method calls and association lookups. Each getter calls testProperty with the
 * property name, reads that named property, and converts it to a string, boolean, integer or
 * string array; any failure is logged and rethrown. Each remote method packs its arguments into
 * named Param objects in a fixed order and runs executeMethod by name. A non-null return value is
 * turned into a JNavi_Error through JNavi_ErrorFactory. The association methods ask _naviObject
 * for associators of a given class and wrap each result through the matching factory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

/**
 * All state lives in the superclass. The four constructors pass target, the fetch flag and the
 * property list to JEV_Feature unchanged.
 */
public class JNaviClone_CloneFeatureAuto extends JEV_Feature {
	public JNaviClone_CloneFeatureAuto(INaviObject target) {
		super(target);
	}

	public JNaviClone_CloneFeatureAuto(INaviObject target, boolean doGetProperties) {
		super(target,doGetProperties);
	}

	public JNaviClone_CloneFeatureAuto(INaviObject target, String[] properties) {
		super(target,properties);
	}

	public JNaviClone_CloneFeatureAuto(INaviObject target, boolean doGetProperties, String[] properties) {
		super(target,doGetProperties,properties);
	}

	/**
	 * testProperty runs before the read with the same name string, so a new property needs the
	 * name kept in step in both places. On success the initial value is overwritten. On failure
	 * the exception propagates, so the caller gets either the read value or an exception.
	 */
	public String CloneFeatureID() throws Exception {
		String holdReturn = "unavailable";
		testProperty("CloneFeatureID");
		try {
			holdReturn = _naviObject.getPropertyByName("CloneFeatureID").getValue().getAsString();
		} catch(Exception e) {
			// The log call uses the string NaviClone_CloneFeature as its source tag, not this Java
			// class name. It logs before rethrowing, so the caller still receives the original
			// exception object.
			JNfxLog.ERROR("Exception detected obtaining property CloneFeatureID in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	/**
	 * Boolean properties are read with getAsBool. Because the exception is rethrown, the false
	 * default is not returned when the read fails.
	 */
	public boolean IsCloningSupported() throws Exception {
		boolean holdReturn = false;
		testProperty("IsCloningSupported");
		try {
			holdReturn = _naviObject.getPropertyByName("IsCloningSupported").getValue().getAsBool();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsCloningSupported in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	/**
	 * The int from getAsInt widens to long on assignment, so no cast is needed. The same pattern
	 * applies to every long-valued getter below.
	 */
	public long MaxTotalCloneViews() throws Exception {
		long holdReturn = 0;
		testProperty("MaxTotalCloneViews");
		try {
			holdReturn = _naviObject.getPropertyByName("MaxTotalCloneViews").getValue().getAsInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxTotalCloneViews in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public long MaxTotalCloneViewsUsingFastRecovery() throws Exception {
		long holdReturn = 0;
		testProperty("MaxTotalCloneViewsUsingFastRecovery");
		try {
			holdReturn = _naviObject.getPropertyByName("MaxTotalCloneViewsUsingFastRecovery").getValue().getAsInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxTotalCloneViewsUsingFastRecovery in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public long MaxClonesPerView() throws Exception {
		long holdReturn = 0;
		testProperty("MaxClonesPerView");
		try {
			holdReturn = _naviObject.getPropertyByName("MaxClonesPerView").getValue().getAsInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxClonesPerView in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public long MaxNumOfSyncOperations() throws Exception {
		long holdReturn = 0;
		testProperty("MaxNumOfSyncOperations");
		try {
			holdReturn = _naviObject.getPropertyByName("MaxNumOfSyncOperations").getValue().getAsInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxNumOfSyncOperations in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public long MaxLUsPerSourceOrClone() throws Exception {
		long holdReturn = 0;
		testProperty("MaxLUsPerSourceOrClone");
		try {
			holdReturn = _naviObject.getPropertyByName("MaxLUsPerSourceOrClone").getValue().getAsInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxLUsPerSourceOrClone in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public long MaxCloneMemory() throws Exception {
		long holdReturn = 0;
		testProperty("MaxCloneMemory");
		try {
			holdReturn = _naviObject.getPropertyByName("MaxCloneMemory").getValue().getAsInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MaxCloneMemory in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public boolean IsFastRecoveryEnabled() throws Exception {
		boolean holdReturn = false;
		testProperty("IsFastRecoveryEnabled");
		try {
			holdReturn = _naviObject.getPropertyByName("IsFastRecoveryEnabled").getValue().getAsBool();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsFastRecoveryEnabled in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public long MinFastRecoverySize() throws Exception {
		long holdReturn = 0;
		testProperty("MinFastRecoverySize");
		try {
			holdReturn = _naviObject.getPropertyByName("MinFastRecoverySize").getValue().getAsInt();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property MinFastRecoverySize in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	/**
	 * Read like the other string properties. The "unavailable" default is replaced by whatever
	 * getAsString yields, or the call throws.
	 */
	public String DriverVersion() throws Exception {
		String holdReturn = "unavailable";
		testProperty("DriverVersion");
		try {
			holdReturn = _naviObject.getPropertyByName("DriverVersion").getValue().getAsString();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property DriverVersion in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public boolean OptionalFastRecoveryOnCloneViewSupported() throws Exception {
		boolean holdReturn = false;
		testProperty("OptionalFastRecoveryOnCloneViewSupported");
		try {
			holdReturn = _naviObject.getPropertyByName("OptionalFastRecoveryOnCloneViewSupported").getValue().getAsBool();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property OptionalFastRecoveryOnCloneViewSupported in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public boolean ProtectedRestoresSupported() throws Exception {
		boolean holdReturn = false;
		testProperty("ProtectedRestoresSupported");
		try {
			holdReturn = _naviObject.getPropertyByName("ProtectedRestoresSupported").getValue().getAsBool();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property ProtectedRestoresSupported in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public boolean UseProtectedRestores() throws Exception {
		boolean holdReturn = false;
		testProperty("UseProtectedRestores");
		try {
			holdReturn = _naviObject.getPropertyByName("UseProtectedRestores").getValue().getAsBool();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property UseProtectedRestores in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	/**
	 * The SPA_ and SPB_ getters read parallel per-side properties with the same pattern.
	 * SetProperties and ModifyCPL accept SPA_LUID and SPB_LUID values as inputs under the same
	 * names.
	 */
	public String SPA_LUID() throws Exception {
		String holdReturn = "unavailable";
		testProperty("SPA_LUID");
		try {
			holdReturn = _naviObject.getPropertyByName("SPA_LUID").getValue().getAsString();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property SPA_LUID in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public String SPA_FRL_MAP_PARTITION() throws Exception {
		String holdReturn = "unavailable";
		testProperty("SPA_FRL_MAP_PARTITION");
		try {
			holdReturn = _naviObject.getPropertyByName("SPA_FRL_MAP_PARTITION").getValue().getAsString();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property SPA_FRL_MAP_PARTITION in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public String SPB_LUID() throws Exception {
		String holdReturn = "unavailable";
		testProperty("SPB_LUID");
		try {
			holdReturn = _naviObject.getPropertyByName("SPB_LUID").getValue().getAsString();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property SPB_LUID in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public String SPB_FRL_MAP_PARTITION() throws Exception {
		String holdReturn = "unavailable";
		testProperty("SPB_FRL_MAP_PARTITION");
		try {
			holdReturn = _naviObject.getPropertyByName("SPB_FRL_MAP_PARTITION").getValue().getAsString();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property SPB_FRL_MAP_PARTITION in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	public boolean IsConsistentFractureSupported() throws Exception {
		boolean holdReturn = false;
		testProperty("IsConsistentFractureSupported");
		try {
			holdReturn = _naviObject.getPropertyByName("IsConsistentFractureSupported").getValue().getAsBool();
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property IsConsistentFractureSupported in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

	/**
	 * The property is array-valued, so each element is converted with getAsString into a new
	 * String array of the same length. An empty server array therefore gives a zero-length array,
	 * not null. If any element fails to convert, the partial array is dropped and the exception is
	 * rethrown.
	 */
	public String[] AvailableLUs() throws Exception {
		String[] holdReturn = null;
		INaviValue[] iNaviArrayValues;
		testProperty("AvailableLUs");
		try {
			iNaviArrayValues = _naviObject.getPropertyByName("AvailableLUs").getValue().getAsArray();
			holdReturn = new String[iNaviArrayValues.length];
			for (int i = 0; i < holdReturn.length; i++) {
				holdReturn[i] = iNaviArrayValues[i].getAsString();
			}
		} catch(Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property AvailableLUs in class NaviClone_CloneFeature","NaviClone_CloneFeature");
			throw e;
		}
		return holdReturn;
	}

    /**
     * The seven parameters are sent in the order listed. sourceLU must be non-null, since its
     * length is read before any remote call; an empty sourceLU sends a zero-length array.
     */
    public JNavi_Error CreateCloneView(String cloneViewName, String cloneViewDescription, long syncTransTime, boolean useFastRecovery, boolean override, long arraySetCount, String[] sourceLU) throws Exception {
        JNavi_Error holdReturn = null;
        Param IParam0 = new Param("cloneViewName", cloneViewName);
        Param IParam1 = new Param("cloneViewDescription", cloneViewDescription);
        Param IParam2 = new Param("syncTransTime", syncTransTime);
        Param IParam3 = new Param("useFastRecovery", useFastRecovery);
        Param IParam4 = new Param("override", override);
        Param IParam5 = new Param("arraySetCount", arraySetCount);
        // Each string is wrapped in its own Value so the list can be sent as one array parameter.
        Value[] cParams6 = new Value[sourceLU.length];
        for (int i = 0;i<sourceLU.length;i++) {
        	cParams6[i] = new Value(sourceLU[i]);
        }
        // The third argument tags the parameter as an array rather than a single value.
        Param IParam6 = new Param("sourceLU",cParams6,"array");
        INaviActualParameter[] inParams = new INaviActualParameter[] { IParam0, IParam1, IParam2, IParam3, IParam4, IParam5, IParam6 };
        // outParams receives any output parameters from executeMethod; this method does not read
        // them.
        ParamArrayList outParams = new ParamArrayList();
        // Exceptions from executeMethod itself are neither caught nor logged here; only converting
        // the result is guarded. When executeMethod returns null, the method returns null instead
        // of an error object.
        INaviValue returnValue = _naviObject.executeMethod("CreateCloneView",inParams,outParams);
        if (returnValue != null) {
            try {
                holdReturn =  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method CreateCloneViewobtaining return result","CreateCloneView");
                throw(e);
            }
        }
        return(holdReturn);
    }

    /**
     * Sends the CPL flag, both side LUIDs and the protected-restore flag in one call. ModifyCPL
     * and ModifyProtectedRestoreProperty send subsets of the same named parameters.
     */
    public JNavi_Error SetProperties(boolean EnableCPL, String SPA_LUID, String SPB_LUID, boolean UseProtectedRestores) throws Exception {
        JNavi_Error holdReturn = null;
        Param IParam0 = new Param("EnableCPL", EnableCPL);
        Param IParam1 = new Param("SPA_LUID", SPA_LUID);
        Param IParam2 = new Param("SPB_LUID", SPB_LUID);
        Param IParam3 = new Param("UseProtectedRestores", UseProtectedRestores);
        INaviActualParameter[] inParams = new INaviActualParameter[] { IParam0, IParam1, IParam2, IParam3 };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("SetProperties",inParams,outParams);
        if (returnValue != null) {
            try {
                holdReturn =  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method SetPropertiesobtaining return result","SetProperties");
                throw(e);
            }
        }
        return(holdReturn);
    }

    /**
     * Uses the same parameter names as SetProperties, but leaves out UseProtectedRestores.
     */
    public JNavi_Error ModifyCPL(boolean EnableCPL, String SPA_LUID, String SPB_LUID) throws Exception {
        JNavi_Error holdReturn = null;
        Param IParam0 = new Param("EnableCPL", EnableCPL);
        Param IParam1 = new Param("SPA_LUID", SPA_LUID);
        Param IParam2 = new Param("SPB_LUID", SPB_LUID);
        INaviActualParameter[] inParams = new INaviActualParameter[] { IParam0, IParam1, IParam2 };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("ModifyCPL",inParams,outParams);
        if (returnValue != null) {
            try {
                holdReturn =  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method ModifyCPLobtaining return result","ModifyCPL");
                throw(e);
            }
        }
        return(holdReturn);
    }

    /**
     * Sends only the UseProtectedRestores flag, under the same parameter name used by
     * SetProperties.
     */
    public JNavi_Error ModifyProtectedRestoreProperty(boolean UseProtectedRestores) throws Exception {
        JNavi_Error holdReturn = null;
        Param IParam0 = new Param("UseProtectedRestores", UseProtectedRestores);
        INaviActualParameter[] inParams = new INaviActualParameter[] { IParam0 };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("ModifyProtectedRestoreProperty",inParams,outParams);
        if (returnValue != null) {
            try {
                holdReturn =  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method ModifyProtectedRestorePropertyobtaining return result","ModifyProtectedRestoreProperty");
                throw(e);
            }
        }
        return(holdReturn);
    }

    /**
     * waitTillComplete is passed through to the remote Poll as is. The result is handled like
     * every other method: null stays null, otherwise it becomes a JNavi_Error.
     */
    public JNavi_Error Poll( boolean waitTillComplete) throws Exception {
        JNavi_Error holdReturn = null;
        Param IParam0 = new Param("waitTillComplete", waitTillComplete);
        INaviActualParameter[] inParams = new INaviActualParameter[] { IParam0 };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("Poll",inParams,outParams);
        if (returnValue != null) {
            try {
                holdReturn =  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method Pollobtaining return result","Poll");
                throw(e);
            }
        }
        return(holdReturn);
    }

    /**
     * Each input array is converted separately and sent as its own array parameter. Their lengths
     * are not compared here, and a null in either array throws before the remote call.
     */
    public JNavi_Error FractureConsistently( String[] cloneViews,  String[] cloneIDs,  boolean useCloneNames) throws Exception {
        JNavi_Error holdReturn = null;
        Value[] cParams0 = new Value[cloneViews.length];
        for (int i = 0; i < cloneViews.length; i++) {
           cParams0[i] = new Value(cloneViews[i]);
        }
        Param IParam0 = new Param("cloneViews", cParams0, "array");
        Value[] cParams1 = new Value[cloneIDs.length];
        for (int i = 0; i < cloneIDs.length; i++) {
           cParams1[i] = new Value(cloneIDs[i]);
        }
        Param IParam1 = new Param("cloneIDs", cParams1, "array");
        Param IParam2 = new Param("useCloneNames", useCloneNames);
        INaviActualParameter[] inParams = new INaviActualParameter[] { IParam0, IParam1, IParam2 };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("FractureConsistently",inParams,outParams);
        if (returnValue != null) {
            try {
                holdReturn =  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method FractureConsistentlyobtaining return result","FractureConsistently");
                throw(e);
            }
        }
        return(holdReturn);
    }

    /**
     * exceptionList is both input and output. Its current strings are sent, and every string
     * returned under the same name is appended to the same Vector, so sent entries stay ahead of
     * returned ones. For example, sending [a] and getting back [b, c] leaves [a, b, c]. Every
     * element must be a String, or the cast throws ClassCastException.
     */
    public JNavi_Error PollForRollbackExceptions(Vector exceptionList) throws Exception {
        JNavi_Error holdReturn = null;
        // The array is sized from the Vector before anything is appended, so later appends do not
        // change what is sent.
        Value[] cParams0 = new Value[exceptionList.size()];
        for (int i = 0; i < exceptionList.size(); i++) {
           cParams0[i] = new Value((String)exceptionList.elementAt(i));
        }
        Param IParam0 = new Param("exceptionList", cParams0, "array");
        INaviActualParameter[] inParams = new INaviActualParameter[] { IParam0 };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("PollForRollbackExceptions",inParams,outParams);
        if (returnValue != null) {
            try {
                holdReturn =  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method PollForRollbackExceptionsobtaining return result","PollForRollbackExceptions");
                throw(e);
            }
        }
        // Output parameters are scanned only after the return value has been converted. Null slots
        // are skipped, and only entries whose name exactly equals exceptionList, checked with
        // compareTo, are used.
        INaviActualParameter[] inNaviActualParams = (INaviActualParameter[])outParams.toArray(new INaviActualParameter[outParams.size()]);
        for(int j = 0; j < inNaviActualParams.length; j++) {
            if (inNaviActualParams[j] == null) {
                continue;
            }
            if (inNaviActualParams[j].getName().compareTo("exceptionList") == 0) {
                try {
                    // The output may come back either as an array or as a single value. An array
                    // appends one string per element; a single value appends one string.
                    if (inNaviActualParams[j].getValue().getType().isArray()) {
                        INaviValue[] vparams0 = inNaviActualParams[j].getValue().getAsArray();
                        for ( int k = 0; k < vparams0.length; k++) {
                            exceptionList.add(vparams0[k].getAsString());
                        }
                    } else {
                        exceptionList.add(inNaviActualParams[j].getValue().getAsString());
                    }
                } catch(Exception e) {
                    JNfxLog.ERROR("Exception retrieving output parameter exceptionList in method PollForRollbackExceptions","PollForRollbackExceptions");
                    throw(e);
                }
            }
        }
        return(holdReturn);
    }

    /**
     * The boolean and the LU identifier are passed through without interpretation. The result
     * follows the same null-or-JNavi_Error pattern as the other calls.
     */
    public JNavi_Error SetFeature( boolean insertTrueRemoveFalse, String luID) throws Exception {
        JNavi_Error holdReturn = null;
        Param IParam0 = new Param("insertTrueRemoveFalse", insertTrueRemoveFalse);
        Param IParam1 = new Param("luID", luID);
        INaviActualParameter[] inParams = new INaviActualParameter[] { IParam0, IParam1 };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("SetFeature",inParams,outParams);
        if (returnValue != null) {
            try {
                holdReturn =  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method SetFeatureobtaining return result","SetFeature");
                throw(e);
            }
        }
        return(holdReturn);
    }

    public JNavi_Error isLUAvailable( String luWwn) throws Exception {
        JNavi_Error holdReturn = null;
        // The parameter is sent under the name LUWWN, not the Java argument name, so renaming the
        // argument does not change the call.
        Param IParam0 = new Param("LUWWN", luWwn);
        INaviActualParameter[] inParams = new INaviActualParameter[] { IParam0 };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue returnValue = _naviObject.executeMethod("isLUAvailable",inParams,outParams);
        if (returnValue != null) {
            try {
                holdReturn =  JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue,"Navi_Error"),true);
            } catch(Exception e) {
                JNfxLog.ERROR("Exception generated in method isLUAvailableobtaining return result","isLUAvailable");
                throw(e);
            }
        }
        return(holdReturn);
    }

	/**
	 * Returns null, not an empty array, when the associator query yields null or no objects, so
	 * callers must check for null. The attributes array serves both as the property list for the
	 * query and as the list handed to each wrapper.
	 */
	public JNaviClone_CloneView[] NaviClone_FeatureHasViews(String[] attributes) {
		JNaviClone_CloneView[] holdInstances = null;
		// NaviValuesToNaviObjects turns the raw associator results into objects that the factory
		// can wrap.
		INaviObject[] holdValues = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviClone_FeatureHasViews","NaviClone_CloneView",attributes));
		if (holdValues != null) {
			if (holdValues.length != 0) {
				holdInstances = new JNaviClone_CloneView[holdValues.length];
				for (int i = 0; i < holdInstances.length; i++) {
					holdInstances[i] = JNaviClone_CloneViewFactory.Create(holdValues[i],attributes);
				}
			}
		}
		return holdInstances;
	}

	/**
	 * This and NaviClone_FeatureHasCPLs both query associators of class EV_LU, but through
	 * different association names. The same JEV_LU type therefore represents both sets.
	 */
	public JEV_LU[] NaviClone_FeatureHasAvailableLUs(String[] attributes) {
		JEV_LU[] holdInstances = null;
		INaviObject[] holdValues = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviClone_FeatureHasAvailableLUs","EV_LU",attributes));
		if (holdValues != null) {
			if (holdValues.length != 0) {
				holdInstances = new JEV_LU[holdValues.length];
				for (int i = 0; i < holdInstances.length; i++) {
					holdInstances[i] = JEV_LUFactory.Create(holdValues[i],attributes);
				}
			}
		}
		return holdInstances;
	}

	public JEV_LU[] NaviClone_FeatureHasCPLs(String[] attributes) {
		JEV_LU[] holdInstances = null;
		INaviObject[] holdValues = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviClone_FeatureHasCPLs","EV_LU",attributes));
		if (holdValues != null) {
			if (holdValues.length != 0) {
				holdInstances = new JEV_LU[holdValues.length];
				for (int i = 0; i < holdInstances.length; i++) {
					holdInstances[i] = JEV_LUFactory.Create(holdValues[i],attributes);
				}
			}
		}
		return holdInstances;
	}

	/**
	 * Follows the same null-on-empty rule, wrapping each result through
	 * JNaviClone_ClientHelperFactory.
	 */
	public JNaviClone_ClientHelper[] NaviClone_FeatureHasHelper(String[] attributes) {
		JNaviClone_ClientHelper[] holdInstances = null;
		INaviObject[] holdValues = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviClone_FeatureHasHelper","NaviClone_ClientHelper",attributes));
		if (holdValues != null) {
			if (holdValues.length != 0) {
				holdInstances = new JNaviClone_ClientHelper[holdValues.length];
				for (int i = 0; i < holdInstances.length; i++) {
					holdInstances[i] = JNaviClone_ClientHelperFactory.Create(holdValues[i],attributes);
				}
			}
		}
		return holdInstances;
	}

}
