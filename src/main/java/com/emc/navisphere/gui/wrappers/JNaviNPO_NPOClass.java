/*
 * Wraps a remote INaviObject to read, change and describe one class and its goal settings. Four
 * update methods pack their arguments into named Param objects and call a server method through
 * _naviObject.executeMethod, turning any returned value into a JNavi_Error. getChangedProperties
 * compares proposed settings with the current ones from the accessors and returns the names that
 * differ; NaviNPO_ClassHasLUN gathers the associated LUN objects from three associations. The
 * remaining helpers map the numeric IO type, state, object-state, goal type and metric codes
 * declared here to and from labels in the "APMWrappers" resource bundle.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.DecimalFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;

public class JNaviNPO_NPOClass extends JNaviNPO_NPOClassAuto {

    /**
     * IO type codes matched against IOType() in IOTypeString; IOTypeStrings stores each label at
     * index code minus one, which getTypeForString relies on when it adds one back.
     */
    public static final int READS = 1;
    public static final int WRITES = 2;
    public static final int READS_WRITES = 3;

    /**
     * State codes matched against State() in StateString and against a raw value in
     * StateStringForValue.
     */
    public static final int STATE_RUNNING = 0;
    public static final int STATE_MONITORING = 1;
    public static final int STATE_IDLE = 2;

    /**
     * Object-state codes compared with ObjectState() by isComplete, isIncomplete, isBroken and by
     * the string, icon and tooltip lookups below.
     */
    public static final int COMPLETE = 0;
    public static final int INCOMPLETE = 1;
    public static final int BROKEN = 2;

    /**
     * Goal type codes; NONE makes hasGoal false and makes GoalString return the bare NONE label,
     * and GoalTypeStrings lists its labels so that array index equals code.
     */
    public static final class GOAL_TYPE {
        public static final int NONE = 0;
        public static final int TARGET = 1;
        public static final int LIMIT = 2;
        public static final int QUEUE_DEPTH = 3;
    }

    /**
     * Goal metric codes; 0 to 2 equal the indices in GoalMetricStrings, while INVALID has no label
     * and is only what StringToGoalMetric returns when nothing matches.
     */
    public static final class GOAL_METRICS {
        public static final int INVALID = -1;
        public static final int BANDWIDTH = 0;
        public static final int THROUGHPUT = 1;
        public static final int RESPONSETIME = 2;
    }

    /**
     * Every constructor only forwards its arguments to the superclass.
     */
    public JNaviNPO_NPOClass(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviNPO_NPOClass(INaviObject naviObject, boolean doReload) {
        super(naviObject, doReload);
    }

    public JNaviNPO_NPOClass(INaviObject naviObject, String propertyList[]) {
        super(naviObject, propertyList);
    }

    public JNaviNPO_NPOClass(INaviObject naviObject, boolean doReload,
            String propertyList[]) {
        super(naviObject, doReload, propertyList);
    }


    /**
     * Sends eleven named inputs to the server method "ChangeProperties"; the three string arrays
     * are sent as arrays of "string" Values, and a null array throws NullPointerException at its
     * length before any call is made. The names getChangedProperties returns are the same as the
     * parameter names used here. Returns null when the server returns no value; otherwise the
     * value wrapped as a JNavi_Error.
     */
    public JNavi_Error ChangeProperties(String name, long iotype,
                double minSize, double maxSize, String lunWWNs[],
                String sgWWNs[], long goalType, long goalMetric, double goalValue, double tolerance, String changedAttributes[])
                                throws Exception {
        JNavi_Error _retVal = null;
        
        Param paramName = new Param("name", name);
        Param paramIOType = new Param("iotype", iotype);
        Param paramMinSize = new Param("minSize", minSize);
        Param paramMaxSize = new Param("maxSize", maxSize);
        
        // One Value per WWN string, in the caller's order; an empty array sends an empty list.
        Value lunWWNsValue[] = new Value[lunWWNs.length];
        for(int i = 0; i < lunWWNs.length; i++) {
            lunWWNsValue[i] = new Value(lunWWNs[i]);
        }                
        Param paramLunWWNs = new Param("lunWWNs", lunWWNsValue, "string");

        Value sgWWNsValue[] = new Value[sgWWNs.length];
        for(int i = 0; i < sgWWNs.length; i++) {
            sgWWNsValue[i] = new Value(sgWWNs[i]);
        }                
        Param paramSGWWNs = new Param("sgWWNs", sgWWNsValue, "string");
                
        Param paramGoalType = new Param("goalType", goalType);
        Param paramGoalMetric = new Param("goalMetric", goalMetric);
        Param paramGoalValue = new Param("goalValue", goalValue);
        Param paramTolerance = new Param("tolerance", tolerance);
        
        Value changedAttributesValue[] = new Value[changedAttributes.length];
        for(int i = 0; i < changedAttributes.length; i++) {
            changedAttributesValue[i] = new Value(changedAttributes[i]);
        }                
        Param paramChangedAttributes = new Param("changedAttributes", 
                        changedAttributesValue, "string");
        
        // The server receives the inputs in this order as well as by name, so adding or removing a
        // parameter means editing both its Param and this list.
        INaviActualParameter[] inputs = new INaviActualParameter[] {
            paramName,paramIOType,paramMinSize,paramMaxSize,paramLunWWNs,
                paramSGWWNs,paramGoalType,paramGoalMetric,
                    paramGoalValue,paramTolerance,paramChangedAttributes
        };

        // The outputs list is filled by executeMethod but never read afterwards.
        ParamArrayList outputs = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("ChangeProperties", inputs, outputs);
        
        if(returnValue != null) {
            try {
                // The returned value is copied into a "Navi_Error" object before being wrapped; a
                // failure here is logged and the same exception rethrown, so the caller sees the
                // original cause.
                INaviObject tmpObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");

                _retVal = JNavi_ErrorFactory.Create(tmpObj, true);
            }
            catch (Exception e1) {
                JNfxLog.ERROR(
                    "Exception generated in method " + 
                    "ChangeProperties" +
                    "obtaining return result", "ChangeProperties");
                throw e1;
            }
            
        }
        return _retVal;
    }
    
    /**
     * Same call pattern as ChangeProperties for the server method "SetAllPropertiesUsingLUNWWN":
     * nine inputs, with the LUN list but no SG list and no changed-attribute list.
     */
    public JNavi_Error SetAllPropertiesUsingLUNWWN(String name, long iotype,
            double minSize, double maxSize, String lunWWNs[], long goalType, long goalMetric, double goalValue, double tolerance)
                            throws Exception {
        JNavi_Error _retVal = null;
        
        Param paramName = new Param("name", name);
        Param paramIOType = new Param("iotype", iotype);
        Param paramMinSize = new Param("minSize", minSize);
        Param paramMaxSize = new Param("maxSize", maxSize);
        
        Value lunWWNsValue[] = new Value[lunWWNs.length];
        for(int i = 0; i < lunWWNs.length; i++) {
            lunWWNsValue[i] = new Value(lunWWNs[i]);
        }                
        Param paramLunWWNs = new Param("lunWWNs", lunWWNsValue, "string");
        
        Param paramGoalType = new Param("goalType", goalType);
        Param paramGoalMetric = new Param("goalMetric", goalMetric);
        Param paramGoalValue = new Param("goalValue", goalValue);
        Param paramTolerance = new Param("tolerance", tolerance);
        
        INaviActualParameter[] inputs = new INaviActualParameter[] {
            paramName,paramIOType,paramMinSize,paramMaxSize,paramLunWWNs,
                paramGoalType,paramGoalMetric,
                    paramGoalValue,paramTolerance
        };

        ParamArrayList outputs = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("SetAllPropertiesUsingLUNWWN", inputs, outputs);
        
        if(returnValue != null) {
            try {
                INaviObject tmpObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");

                _retVal = JNavi_ErrorFactory.Create(tmpObj, true);
            }
            catch (Exception e1) {
                JNfxLog.ERROR(
                    "Exception generated in method " + 
                    "SetAllPropertiesUsingLUNWWN" +
                    "obtaining return result", "SetAllPropertiesUsingLUNWWN");
                throw e1;
            }
            
        }
        return _retVal;
    }

    /**
     * Counterpart of SetAllPropertiesUsingLUNWWN that sends the SG list in the LUN list's place,
     * again nine inputs in the same order.
     */
    public JNavi_Error SetAllPropertiesUsingSGWWN(String name, long iotype,
            double minSize, double maxSize, String sgWWNs[], long goalType, long goalMetric, double goalValue, double tolerance)
                            throws Exception {
        JNavi_Error _retVal = null;
        
        Param paramName = new Param("name", name);
        Param paramIOType = new Param("iotype", iotype);
        Param paramMinSize = new Param("minSize", minSize);
        Param paramMaxSize = new Param("maxSize", maxSize);
        
        Value sgWWNsValue[] = new Value[sgWWNs.length];
        for(int i = 0; i < sgWWNs.length; i++) {
            sgWWNsValue[i] = new Value(sgWWNs[i]);
        }                
        Param paramSGWWNs = new Param("sgWWNs", sgWWNsValue, "string");
        
        Param paramGoalType = new Param("goalType", goalType);
        Param paramGoalMetric = new Param("goalMetric", goalMetric);
        Param paramGoalValue = new Param("goalValue", goalValue);
        Param paramTolerance = new Param("tolerance", tolerance);
        
        INaviActualParameter[] inputs = new INaviActualParameter[] {
            paramName,paramIOType,paramMinSize,paramMaxSize,paramSGWWNs,
                paramGoalType,paramGoalMetric,
                    paramGoalValue,paramTolerance
        };

        ParamArrayList outputs = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("SetAllPropertiesUsingSGWWN", inputs, outputs);
        
        if(returnValue != null) {
            try {
                INaviObject tmpObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");

                _retVal = JNavi_ErrorFactory.Create(tmpObj, true);
            }
            catch (Exception e1) {
                JNfxLog.ERROR(
                    "Exception generated in method " + 
                    "SetAllPropertiesUsingSGWWN" +
                    "obtaining return result", "SetAllPropertiesUsingSGWWN");
                throw e1;
            }
            
        }
        return _retVal;
    }
    
    /**
     * Sends only name, IO type, size range and the LUN list, five inputs, to
     * "SetPropertiesAndLUNs"; goal settings are not part of this call.
     */
    public JNavi_Error SetPropertiesAndLUNs(String name, long iotype,
            double minSize, double maxSize, String lunWWNs[]) 
                    throws Exception {
        JNavi_Error _retVal = null;
        
        Param paramName = new Param("name", name);
        Param paramIOType = new Param("iotype", iotype);
        Param paramMinSize = new Param("minSize", minSize);
        Param paramMaxSize = new Param("maxSize", maxSize);
        
        Value lunWWNsValue[] = new Value[lunWWNs.length];
        for(int i = 0; i < lunWWNs.length; i++) {
            lunWWNsValue[i] = new Value(lunWWNs[i]);
        }                
        Param paramLunWWNs = new Param("lunWWNs", lunWWNsValue, "string");
        
        INaviActualParameter[] inputs = new INaviActualParameter[] {
            paramName,paramIOType,paramMinSize,paramMaxSize,paramLunWWNs
        };

        ParamArrayList outputs = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("SetPropertiesAndLUNs", inputs, outputs);
        
        if(returnValue != null) {
            try {
                INaviObject tmpObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");

                _retVal = JNavi_ErrorFactory.Create(tmpObj, true);
            }
            catch (Exception e1) {
                JNfxLog.ERROR(
                    "Exception generated in method " + 
                    "SetPropertiesAndLUNs" +
                    "obtaining return result", "SetPropertiesAndLUNs");
                throw e1;
            }
            
        }
        return _retVal;
    }
    
    /**
     * SG counterpart of SetPropertiesAndLUNs, sending five inputs with sgWWNs last.
     */
    public JNavi_Error SetPropertiesAndSGs(String name, long iotype,
            double minSize, double maxSize, String sgWWNs[]) 
                    throws Exception {
        JNavi_Error _retVal = null;
        
        Param paramName = new Param("name", name);
        Param paramIOType = new Param("iotype", iotype);
        Param paramMinSize = new Param("minSize", minSize);
        Param paramMaxSize = new Param("maxSize", maxSize);
        
        Value sgWWNsValue[] = new Value[sgWWNs.length];
        for(int i = 0; i < sgWWNs.length; i++) {
            sgWWNsValue[i] = new Value(sgWWNs[i]);
        }                
        Param paramSGWWNs = new Param("sgWWNs", sgWWNsValue, "string");
        
        INaviActualParameter[] inputs = new INaviActualParameter[] {
            paramName,paramIOType,paramMinSize,paramMaxSize,paramSGWWNs
        };

        ParamArrayList outputs = new ParamArrayList();

        INaviValue returnValue = _naviObject.executeMethod("SetPropertiesAndSGs", inputs, outputs);
        
        if(returnValue != null) {
            try {
                INaviObject tmpObj = WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error");

                _retVal = JNavi_ErrorFactory.Create(tmpObj, true);
            }
            catch (Exception e1) {
                JNfxLog.ERROR(
                    "Exception generated in method " + 
                    "SetPropertiesAndSGs" +
                    "obtaining return result", "SetPropertiesAndSGs");
                throw e1;
            }
            
        }
        return _retVal;
    }

	/**
	 * Compares each proposed value with the current one and collects the names of those that
	 * differ, in this order: name, iotype, maxSize, minSize, lunWWNs, goalMetric, goalType,
	 * tolerance, goalValue. For example, if only the current IO type is 1 and the proposed one is
	 * 3, the result is {"iotype"}. Nothing changed gives an empty array, never null; any accessor
	 * failure is logged and rethrown.
	 */
	public String[] getChangedProperties(String name, long iotype,
            double minSize, double maxSize, JEV_LU lunWWNs[],
            JEV_VirtualArray sgWWNs[], long goalType, long goalMetric, double goalValue, double tolerance) throws Exception {
		ArrayList<String> attrList = new ArrayList<String>();
		JEV_LU[] newLuWWNs = { };
		String[] newAttrs;
		try {
			// compareTo throws on a null name; that exception is caught below, logged and
			// rethrown.
			if (ClassName().compareTo(name) != 0) {

				attrList.add("name");
			}

			if (IOType() != iotype) {

				attrList.add("iotype");
			}

			// Sizes and goal values are compared exactly as doubles, so 10.0 against 10.000001
			// counts as a change.
			if (IOMaximumSize() != maxSize) {

				attrList.add("maxSize");
			}

			if (IOMinimumSize() != minSize) {

				attrList.add("minSize");
			}
			
            // A null list is treated as empty so the length checks below still work.
            if(lunWWNs == null) {
                lunWWNs = new JEV_LU[0];
            }
            // The list view is used for the membership test and the copied array only for its
            // length.
            List<JEV_LU>newLuWWNList = Arrays.asList(lunWWNs);
            newLuWWNs = new ArrayList<JEV_LU>(newLuWWNList).
                            toArray(new JEV_LU[0]);
            // Reads the current LUNs from the server with a null attribute list on every call.
            JEV_LU oldLuWWNs[] = NaviNPO_ClassHasLUN(null);
            if(oldLuWWNs != null) {
                // With equal lengths a change is recorded only if some current LUN is missing from
                // the proposed list, using JEV_LU.equals: current {A,B} against proposed {B,A} is
                // no change, against {A,C} it is. Different lengths always count as a change.
                if(newLuWWNs.length == oldLuWWNs.length) {
                    for(int i = 0; i < oldLuWWNs.length; i++) {
                        if(!newLuWWNList.contains(oldLuWWNs[i])) {
                            attrList.add("lunWWNs");
                            break;
                        }
                    }
                }
                else {
                    attrList.add("lunWWNs");        
                }
            }
            else {
                if(newLuWWNs.length != 0) {
                    attrList.add("lunWWNs");
                }
            }

			// The goal fields use the same exact comparison as the sizes.
			if (GoalMetric() != goalMetric) {

				attrList.add("goalMetric");
			}
			
			if (GoalType() != goalType) {

				attrList.add("goalType");
			}
            if (GoalTolerance() != tolerance) {

                attrList.add("tolerance");
            }
            if (GoalValue() != goalValue) {

                attrList.add("goalValue");
            }
		} catch (Exception ex) {
			JNfxLog.ERROR(
                    "Exception: " + ex.getMessage(), 
                        "NPO: JNaviNPO_NPOClass.getChangedProperties()");
			throw ex;
		}
		
		// Sizing the array from attrList keeps the result exactly as long as the names found.
		newAttrs = attrList.toArray(new String[attrList.size()]);
		return newAttrs;
	}

    /**
     * Shows the class by its name; if reading it fails the error is logged and the superclass's
     * text is used instead.
     */
    public String toString() {
        try {
            return ClassName();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::toString()");
            return super.toString();
        }
    }
    
    /**
     * Two wrappers are equal when their UniqueID strings match; a null or non-JNaviNPO_NPOClass
     * argument throws inside the try, which is logged and gives false.
     */
    public boolean equals(Object obj) {
        try {
            return UniqueID().compareTo(((JNaviNPO_NPOClass)obj).UniqueID()) 
                                        == 0;
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::equals()");
            return false;
        }
    }

    /**
     * Reference comparison of the wrapped INaviObject instances; obj must be a JEV_BASE, otherwise
     * the failed cast is logged and false returned.
     */
    public boolean equalsINaviObject(Object obj) {
        try {
            return getNaviObject() == ((JEV_BASE)obj).getNaviObject();
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::equalsINaviObject()");
            return false;
        }
    }
    
    /**
     * Unlike the string helpers, these predicates let accessor exceptions reach the caller.
     */
    public boolean isComplete() throws Exception {
        return ObjectState() == COMPLETE;
    }
    public boolean isIncomplete() throws Exception {
        return ObjectState() == INCOMPLETE;
    }
    public boolean isBroken() throws Exception {
        return ObjectState() == BROKEN;
    }
    /**
     * True only for the class whose UniqueID equals this fixed literal.
     */
    public boolean isBackground() throws Exception {
        return UniqueID().compareTo("00_0A") == 0;
    }
    /**
     * Any goal type other than NONE, including values with no constant here, counts as having a
     * goal.
     */
    public boolean hasGoal() throws Exception {
        return GoalType() != GOAL_TYPE.NONE;
    }
    
    /**
     * Builds a new resource manager on every call; an IO type with no matching code, or a failure
     * reading it, yields null.
     */
    public String IOTypeString() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");

        try {
            switch((int)IOType()) {
                case READS:
                    return jrm.getString("CLASS_IO_TYPE_READS");
                case WRITES:
                    return jrm.getString("CLASS_IO_TYPE_WRITES");
                case READS_WRITES:
                    return jrm.getString("CLASS_IO_TYPE_READWRITES");
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::IOTypeString()");
        }
        return null;
    }    

    /**
     * Static form of StateString for a raw value, e.g. 1 gives the CLASS_STATE_MONITORING label;
     * unknown values give null.
     */
    public static String StateStringForValue(int state) {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");

        switch(state) {
            case STATE_RUNNING:
                return jrm.getString("CLASS_STATE_RUNNING");
            case STATE_MONITORING:
                return jrm.getString("CLASS_STATE_MONITORING");
            case STATE_IDLE:
                return jrm.getString("CLASS_STATE_IDLE");
        }
        return null;
    }    
    
    /**
     * Fills CLASS_IO_RANGE_FMT with {0} as the minimum and {1} as the maximum, e.g. 4.0 and 64.0
     * become "4.0" and "64.0". Passing strings keeps MessageFormat from reformatting the numbers
     * for the locale. Any failure gives null.
     */
    public String IORangeString() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");

        try {
            double maxSize = IOMaximumSize();
            double minSize = IOMinimumSize();
            
            Format fmt = null;
            Object[] argArray = null;
            
            fmt = new MessageFormat(jrm.getString("CLASS_IO_RANGE_FMT"));
            argArray = new Object[] {
                Double.toString(minSize),
                Double.toString(maxSize)
            };
            return fmt.format(argArray);
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::IORangeString()");
        }
        return null;
    }    
    
    /**
     * Filled once on first use and shared by all instances; the array itself is returned, so a
     * caller that writes into it changes every later result.
     */
    private static String ioTypeStringCache[] = null;
    public static String[] IOTypeStrings() {
        if(ioTypeStringCache == null) {
            JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        
            ioTypeStringCache = new String[3];

            ioTypeStringCache[0] = jrm.getString("CLASS_IO_TYPE_READS");
            ioTypeStringCache[1] = jrm.getString("CLASS_IO_TYPE_WRITES");
            ioTypeStringCache[2] = jrm.getString("CLASS_IO_TYPE_READWRITES");
        }
        return ioTypeStringCache;
    }
    
    /**
     * Turns an IO type label back into its code as index plus one: the writes label at index 1
     * gives 2, WRITES. An unknown label gives 0, which is none of the IO codes; a null string
     * throws from compareTo.
     */
    public static int getTypeForString(String str) {
        String arry[] = IOTypeStrings();
        
        for(int i = 0; i < arry.length; i++) {
            if(arry[i].compareTo(str) == 0) {
                return i + 1;
            }
        }
        return 0;
    }
    
    /**
     * Joins the running state and object state through POLICY_STATE_FMT as {0} and {1}; if either
     * helper returns null, MessageFormat prints it as "null".
     */
    public String FullStatesString() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        try {
            Format fmt = new MessageFormat(jrm.getString("POLICY_STATE_FMT"));
            Object[] argArray = new Object[] {
                StateString(),
                ObjectStateString()
            };
            return fmt.format(argArray);
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::FullStatesString()");
        }
        return null;
    }
    
    /**
     * Localized label for the current ObjectState(); an unknown value or a failed read gives null.
     */
    public String ObjectStateString() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        try {
            switch((int)ObjectState()) {
                case COMPLETE:
                    return jrm.getString("CLASS_OBJECT_STATE_COMPLETE");
                case INCOMPLETE:
                    return jrm.getString("CLASS_OBJECT_STATE_INCOMPLETE");
                case BROKEN:
                    return jrm.getString("CLASS_OBJECT_STATE_BROKEN");
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::ObjectStateString()");
        }
        return null;
    }
    
    /**
     * Same mapping as ObjectStateString but to icons, so callers must accept a null icon.
     */
    public ImageIcon ObjectStateIcon() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        try {
            switch((int)ObjectState()) {
                case COMPLETE:
                    return jrm.getIcon("APM_ICON_COMPLETE");
                case INCOMPLETE:
                    return jrm.getIcon("APM_ICON_INCOMPLETE");
                case BROKEN:
                    return jrm.getIcon("APM_ICON_BROKEN");
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::ObjectStateIcon()");
        }

        return null;
    }
    
    /**
     * Tooltip text for the same three object states, null otherwise.
     */
    public String ObjectStateToolTip() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        try {
            switch((int)ObjectState()) {
                case COMPLETE:
                    return jrm.getString("CLASS_TOOLTIP_COMPLETE");
                case INCOMPLETE:
                    return jrm.getString("CLASS_TOOLTIP_INCOMPLETE");
                case BROKEN:
                    return jrm.getString("CLASS_TOOLTIP_BROKEN");
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::ObjectStateToolTip()");
        }
        return null;
    }
    
    
    /**
     * Reads State() from the wrapped object and maps it like StateStringForValue.
     */
    public String StateString() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        
        try {
            switch((int)State()) {
                case STATE_RUNNING:
                    return jrm.getString("CLASS_STATE_RUNNING");
                case STATE_MONITORING:
                    return jrm.getString("CLASS_STATE_MONITORING");
                case STATE_IDLE:
                    return jrm.getString("CLASS_STATE_IDLE");
            }
        }
        catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::StateString()");
        }    

        return null;
    }
    
    /**
     * Reads all four goal fields and hands them to the static GoalString; a failed read is logged
     * and gives null.
     */
    public String GoalString() {
        try {
            return GoalString((int)GoalType(),(int)GoalMetric(),GoalValue(),GoalTolerance());
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception: " + ex.getMessage(), 
                    "JNaviNPO_NPOClass::GoalString()");
            return null;
        }
    }

    /**
     * Builds the goal description from the goal type's format string. TARGET fills six arguments:
     * type label, an empty {1}, value, unit, the plus-minus sign and tolerance; LIMIT drops the
     * sign and tolerance; QUEUE_DEPTH passes only type label and value, with no unit. An unlisted
     * type leaves the buffer empty and returns "". Example: gval 12.5 and gtol 0.05 give "12.5"
     * and "5".
     */
    public static String GoalString(int gtype, int gunit, double gval, double gtol) {
        try {
            JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
            
            if (gtype == GOAL_TYPE.NONE)
                return jrm.getString("GOAL_TYPE_NONE");
            
            String fmtStr = null;
            Format fmt = null;
            Object[] argArray = null;
            StringBuffer sb = new StringBuffer();
        
            /*
             *  Scale the tolerance value to whole numbers.
             */
            double tolWhole = gtol * 100;
            String gvalstr = null;
            String gtolstr = null;
            
            // The "##.##" pattern keeps at most two decimals and drops trailing zeros, so 5.0
            // prints as "5"; the decimal separator follows the default locale.
            DecimalFormat format = new DecimalFormat ("##.##");
            
            gvalstr = format.format(gval);
            gtolstr = format.format(tolWhole);
            
            // getBytes and the String constructor take a charset name and can throw
            // UnsupportedEncodingException, which the catch below turns into a null result.
            byte [] b = "\u00b1".getBytes("ISO-8859-1");
            String plusMinus;
            plusMinus = new String(b, "ISO-8859-1");
            
            switch (gtype) {
            case GOAL_TYPE.TARGET:
                fmtStr = jrm.getString("GOAL_STRING_FMT");
                fmt = new MessageFormat(fmtStr);
                argArray = new Object[] {
                    GoalTypeString(gtype),
                    "",
                    gvalstr, /* Goal value string */
                    GoalUnitString(gunit),
                    plusMinus,
                    gtolstr
                };
                sb.append(fmt.format(argArray));
                break;
            case GOAL_TYPE.LIMIT:
                fmtStr = jrm.getString("LIMIT_GOAL_STR_FMT");
                fmt = new MessageFormat(fmtStr);
                argArray = new Object[] {
                    GoalTypeString(gtype),
                    "",
                    gvalstr, /* Goal value string */
                    GoalUnitString(gunit)
                };
                sb.append(fmt.format(argArray));
                break;
            case GOAL_TYPE.QUEUE_DEPTH:
                fmtStr = jrm.getString("FQD_GOAL_STR_FMT");
                fmt = new MessageFormat(fmtStr);
                argArray = new Object[] {
                    GoalTypeString(gtype),
                    gvalstr
                };
                sb.append(fmt.format(argArray));
                break;
            }
            return sb.toString();
        }
        catch (Exception ex) {
            JNfxLog.ERROR(ex.getMessage(), "JNaviNPO_NPOClass::GoalString");
            return null;
        }
    }

    
    /**
     * Reads the current goal type and maps it with the static overload; a failed read gives null.
     */
    public String GoalTypeString() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        try {
            return GoalTypeString((int)GoalType());
        }
        catch (Exception ex) {
            JNfxLog.ERROR(ex.getMessage(), 
                    "JNaviNPO_NPOClass::GoalTypeString");
            return null;
        }
    }
    
    /**
     * Label for a goal type code; codes outside the four constants give null.
     */
    public static String GoalTypeString(int gt) {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        
        switch (gt) {
        case GOAL_TYPE.NONE:
            return jrm.getString("GOAL_TYPE_NONE");
        case GOAL_TYPE.TARGET:
            return jrm.getString("GOAL_TYPE_TARGET");
        case GOAL_TYPE.LIMIT:
            return jrm.getString("GOAL_TYPE_LIMIT");
        case GOAL_TYPE.QUEUE_DEPTH:
            return jrm.getString("GOAL_TYPE_QUEUE_DEPTH");
        }
        return null;
    }
    
    /**
     * Reads the current metric and returns its name label, null on failure.
     */
    public String GoalMetricString() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        try {
            return GoalMetricString((int)GoalMetric());
        }
        catch (Exception ex) {
            JNfxLog.ERROR(ex.getMessage(), 
                    "JNaviNPO_NPOClass::GoalUnitString");
            return null;
        }
    }
    
    /**
     * Name label for a metric code; INVALID and unknown codes give null.
     */
    public static String GoalMetricString(int gu) {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        
        switch (gu) {
        case GOAL_METRICS.BANDWIDTH:
            return jrm.getString("GOAL_METRIC_BANDWIDTH");
        case GOAL_METRICS.THROUGHPUT:
            return jrm.getString("GOAL_METRIC_THROUGHPUT");
        case GOAL_METRICS.RESPONSETIME:
            return jrm.getString("GOAL_METRIC_RESPONSE_TIME");
        }
        return null;
    }
    
    /**
     * Reads the current metric and returns its unit label, null on failure.
     */
    public String GoalUnitString() {
        try {
            return GoalUnitString((int)GoalMetric());
        }
        catch (Exception ex) {
            JNfxLog.ERROR(ex.getMessage(), 
                    "JNaviNPO_NPOClass::GoalUnitString");
            return null;
        }
    }
    
    /**
     * Unit label for a metric code, the one GoalString places after the goal value.
     */
    public static String GoalUnitString(int gu) {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        
        switch (gu) {
        case GOAL_METRICS.BANDWIDTH:
            return jrm.getString("GOAL_METRIC_BANDWIDTH_UNIT");
        case GOAL_METRICS.THROUGHPUT:
            return jrm.getString("GOAL_METRIC_THROUGHPUT_UNIT");
        case GOAL_METRICS.RESPONSETIME:
            return jrm.getString("GOAL_METRIC_RESPONSE_TIME_UNIT");
        }
        return null;
    }
    
    /**
     * Reads the current metric and returns its combined "WHOLE" label, null on failure.
     */
    public String GoalMetricAndUnitString() {
        try {
            return GoalMetricAndUnitString((int)GoalMetric());
        }
        catch (Exception ex) {
            JNfxLog.ERROR(ex.getMessage(), 
                    "JNaviNPO_NPOClass::GoalUnitString");
            return null;
        }
    }    
    
    /**
     * These "WHOLE" labels are the ones GoalMetricStrings lists and StringToGoalMetric matches, so
     * GoalMetricAndUnitString(2) converts back to 2.
     */
    public static String GoalMetricAndUnitString(int gu) {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        
        switch (gu) {
        case GOAL_METRICS.BANDWIDTH:
            return jrm.getString("GOAL_METRIC_BANDWIDTH_WHOLE");
        case GOAL_METRICS.THROUGHPUT:
            return jrm.getString("GOAL_METRIC_THROUGHPUT_WHOLE");
        case GOAL_METRICS.RESPONSETIME:
            return jrm.getString("GOAL_METRIC_RESPONSE_TIME_WHOLE");
        }
        return null;
    }        
    
    /**
     * Reverse of GoalTypeString; an unmatched label also yields NONE, so it cannot be told apart
     * from an explicit NONE. A null argument throws from compareTo.
     */
    public static int StringToGoalType(String gt) {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        if (gt.compareTo(jrm.getString("GOAL_TYPE_TARGET")) == 0)
            return GOAL_TYPE.TARGET;
        if (gt.compareTo(jrm.getString("GOAL_TYPE_LIMIT")) == 0)
            return GOAL_TYPE.LIMIT;
        if (gt.compareTo(jrm.getString("GOAL_TYPE_QUEUE_DEPTH")) == 0)
            return GOAL_TYPE.QUEUE_DEPTH;
        if (gt.compareTo(jrm.getString("GOAL_TYPE_NONE")) == 0)
            return GOAL_TYPE.NONE;
        
        return GOAL_TYPE.NONE; 
    }
    
    /**
     * Matches only the "WHOLE" metric labels; anything else yields INVALID (-1), and a null
     * argument throws.
     */
    public static int StringToGoalMetric(String gm) {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");
        if (gm.compareTo(jrm.getString("GOAL_METRIC_BANDWIDTH_WHOLE")) == 0)
            return GOAL_METRICS.BANDWIDTH;
        if (gm.compareTo(jrm.getString("GOAL_METRIC_THROUGHPUT_WHOLE")) == 0)
            return GOAL_METRICS.THROUGHPUT;
        if (gm.compareTo(jrm.getString("GOAL_METRIC_RESPONSE_TIME_WHOLE")) == 0)
            return GOAL_METRICS.RESPONSETIME;
        
        return GOAL_METRICS.INVALID; 
    }    

    /**
     * A new array on every call, ordered so that index equals the goal type code.
     */
    public static String[] GoalTypeStrings() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");

        String arry[] = null;
        arry = new String[4];

        arry[0] = jrm.getString("GOAL_TYPE_NONE");
        arry[1] = jrm.getString("GOAL_TYPE_TARGET");
        arry[2] = jrm.getString("GOAL_TYPE_LIMIT");
        arry[3] = jrm.getString("GOAL_TYPE_QUEUE_DEPTH");

        return arry;
    }
    
    /**
     * Same as GoalTypeStrings except for the last entry's resource key; StringToGoalType checks
     * only GOAL_TYPE_QUEUE_DEPTH, so that entry converts back to QUEUE_DEPTH only if both
     * resources hold the same text.
     */
    public static String[] GoalTypeStringsInclWarning() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");

        String arry[] = null;
        arry = new String[4];

        arry[0] = jrm.getString("GOAL_TYPE_NONE");
        arry[1] = jrm.getString("GOAL_TYPE_TARGET");
        arry[2] = jrm.getString("GOAL_TYPE_LIMIT");
        arry[3] = jrm.getString("GOAL_TYPE_QUEUE_DEPTH_PLUS_WARNING");

        return arry;
    }


    /**
     * A new array each call whose index equals the metric code, BANDWIDTH through RESPONSETIME.
     */
    public static String[] GoalMetricStrings() {
        JNfxResourceManager jrm = new JNfxResourceManager("APMWrappers");

        String arry[] = null;
        arry = new String[3];

        arry[0] = jrm.getString("GOAL_METRIC_BANDWIDTH_WHOLE");
        arry[1] = jrm.getString("GOAL_METRIC_THROUGHPUT_WHOLE");
        arry[2] = jrm.getString("GOAL_METRIC_RESPONSE_TIME_WHOLE");

        return arry;
    }
    
    /**
     * Queries three associations with the same attribute list and puts their results in one array
     * sized to the total, with null or empty results counting zero. The array is never null and is
     * empty when nothing is associated. With 2 regular, 0 thin and 1 snapshot values it has length
     * 3: indices 0 and 1 regular, 2 snapshot.
     */
    public JEV_LU[] NaviNPO_ClassHasLUN(String[] attrArray) {
        JEV_LU _retVal[] = null;
        
        INaviValue value[] = _naviObject.associators(
            "NaviNPO_ClassHasLUN", "EV_LU", attrArray);

        INaviValue valueThin[] = _naviObject.associators(
            "NaviNPO_ClassHasThinLUN", "EV_ThinLU", attrArray);

        INaviValue valueSnapshot[] = _naviObject.associators(
            "NaviNPO_ClassHasSnapshot", "EV_SLU", attrArray);

        int cnt = 0;
        if(value != null && value.length != 0) {
            cnt += value.length;
        }
        if(valueThin != null && valueThin.length != 0) {
            cnt += valueThin.length;
        }
        if(valueSnapshot != null && valueSnapshot.length != 0) {
            cnt += valueSnapshot.length;
        }
        _retVal = new JEV_LU[cnt];
        
        // Regular, thin and snapshot LUNs are stored one after another.
        cnt = 0;
        // cnt now serves as the write offset into the result instead of a total.
        INaviObject naviObject[] = CIMAPI.NaviValuesToNaviObjects(value);
        if(naviObject != null && naviObject.length != 0) {
            for(int i = 0; i < naviObject.length; i++) {
                _retVal[i+cnt] = JEV_LUFactory.Create(naviObject[i], attrArray);
            }
            // Plain assignment is enough here because the regular LUNs always start at offset 0.
            cnt = naviObject.length;
        }        
        naviObject = CIMAPI.NaviValuesToNaviObjects(valueThin);
        if(naviObject != null && naviObject.length != 0) {
            for(int i = 0; i < naviObject.length; i++) {
                _retVal[i+cnt] = JEV_LUFactory.Create(naviObject[i], attrArray);
            }
            // The offset grows so the snapshot LUNs are written after the thin ones.
            cnt += naviObject.length;
        }        
        naviObject = CIMAPI.NaviValuesToNaviObjects(valueSnapshot);
        if(naviObject != null && naviObject.length != 0) {
            for(int i = 0; i < naviObject.length; i++) {
                _retVal[i+cnt] = JEV_LUFactory.Create(naviObject[i], attrArray);
            }
            cnt += naviObject.length;
        }        

        return _retVal;
    }
}
