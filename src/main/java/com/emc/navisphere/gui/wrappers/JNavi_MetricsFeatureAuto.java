/*
 * Gives typed Java calls onto the metrics-feature object held in the inherited _naviObject: a
 * property read, several remote method calls and one association lookup. Each remote call packs
 * its arguments into named Param objects and calls executeMethod with the remote method name and a
 * fresh ParamArrayList. It then turns a non-null return value into a JNavi_Error and, where the
 * method has outputs, scans that list for output parameters by name. Vector and array arguments
 * act as both input and output: their current contents are sent, and returned items are written
 * back into the same containers. Exceptions raised while converting results are logged through
 * JNfxLog and rethrown unchanged.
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
 * Every constructor forwards straight to JEV_Feature, and the class declares no fields of its own,
 * so all state used below comes from the superclass.
 */
public class JNavi_MetricsFeatureAuto extends JEV_Feature
{
    public JNavi_MetricsFeatureAuto( INaviObject naviObject )
    {
        super( naviObject );
    }
    
    public JNavi_MetricsFeatureAuto( INaviObject naviObject, boolean isSubscribed )
    {
        super( naviObject, isSubscribed );
    }
    
    public JNavi_MetricsFeatureAuto( INaviObject naviObject, String[] propertyNames )
    {
        super( naviObject, propertyNames );
    }
    
    public JNavi_MetricsFeatureAuto( INaviObject naviObject, boolean isSubscribed, String[] propertyNames )
    {
        super( naviObject, isSubscribed, propertyNames );
    }
    
    
    /**
     * Calls testProperty with the same property name before reading, then reads the FeatureKey
     * property and converts it to a string.
     */
    public String FeatureKey() throws Exception
    {
        String result = "unavailable";
        testProperty("FeatureKey");
        // Any failure in the lookup or the string conversion is logged and rethrown, so the caller
        // gets the exception rather than a default string.
        try {
            result = _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
        } catch (Exception e) {
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_MetricsFeature", "Navi_MetricsFeature");
            throw e;
        }
        return result;        
    }
    
    /**
     * Sends the managed element as its instance name rather than the object itself.
     * outhistoricMetricURL is a one-slot holder: element 0 is sent as the historicMetricURL input
     * and later overwritten with the returned value. An empty array throws
     * ArrayIndexOutOfBoundsException before the remote call is made.
     */
    public JNavi_Error LocateHistoricMetrics( JEV_Object inManagedElement, long inimetric_enum, long instartTimeGMT, long inendTimeGMT, long instartTimeinDayGMT, long inendTimeinDayGMT, String[] outhistoricMetricURL ) throws Exception
    {
        JNavi_Error result = null;
        Param inParam0 = new Param("managedElement", inManagedElement.getNaviObject().getInstanceName());
        Param inParam1 = new Param("metric_enum", inimetric_enum);
        Param inParam2 = new Param("startTimeGMT", instartTimeGMT, true);
        Param inParam3 = new Param("endTimeGMT", inendTimeGMT, true);
        Param inParam4 = new Param("startTimeinDayGMT", instartTimeinDayGMT, true);
        Param inParam5 = new Param("endTimeinDayGMT", inendTimeinDayGMT, true);
        Param inParam6 = new Param("historicMetricURL", outhistoricMetricURL[0]);
        INaviActualParameter[] inParams = new INaviActualParameter[] {inParam0,inParam1,inParam2,inParam3,inParam4,inParam5,inParam6};
        ParamArrayList paramArrayList = new ParamArrayList();
        INaviValue retval = _naviObject.executeMethod("LocateHistoricMetrics", inParams, paramArrayList);
        // A null return value leaves result null, so callers receive null rather than a
        // JNavi_Error in that case; output parameters are still processed below.
        if (retval != null)
        {
            try {
                // The raw return value is first copied into an object of class Navi_Error and only
                // then wrapped by the error factory. A conversion failure is logged and rethrown,
                // so the output parameters are never read.
                result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"),true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method LocateHistoricMetrics obtaining return result", "LocateHistoricMetrics");
                throw e;
            }
        } 
        // Entries in the output list may be null and are skipped. Names are matched exactly and
        // case-sensitively through compareTo, and if no entry is named historicMetricURL the
        // holder keeps the value the caller put in.
        INaviActualParameter[] outParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null) {
                if (outParams[i].getName().compareTo("historicMetricURL") == 0) {
                    try {
                        // When the output comes back as an array, only its first element is used.
                        // An empty array throws inside the try, so the holder is set to
                        // "unavailable" and the exception is rethrown.
                        if (outParams[i].getValue().getType().isArray()) {
                            outhistoricMetricURL[0] = outParams[i].getValue().getAsArray()[0].getAsString(); 
                        }
                        else {
                            outhistoricMetricURL[0] = outParams[i].getValue().getAsString();
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter historicMetricURL in method LocateHistoricMetrics", "LocateHistoricMetrics");
                        // Overwriting the slot before rethrowing means a caller that catches the
                        // exception sees "unavailable" rather than its own input value.
                        outhistoricMetricURL[0] = "unavailable";
                        throw e;
                    }
                } 
            } 
        } 
        return result;        
    }
    
    /**
     * Each managed element is sent as its instance name in an array parameter, and an empty input
     * array sends a zero-length array. outsummary is read as input and then appended to, never
     * cleared. For example, a vector holding 2 summaries that gets 3 back sends those 2 and ends
     * with 5.
     */
    public JNavi_Error GetMetricsSummary( JEV_Object[] inManagedElements, long inimetric_enum, long instartTimeGMT, long inendTimeGMT, long instartTimeinDayGMT, long inendTimeinDayGMT, Vector outsummary ) throws Exception
    {
        JNavi_Error result = null;
        Value[] values0 = new Value[inManagedElements.length];
        for (int i=0; i < inManagedElements.length; i++)
            values0[i] = new Value(inManagedElements[i].getNaviObject().getInstanceName());
        Param inParam0 =  new Param("managedElements", values0, "array");
        Param inParam1 = new Param("metric_enum", inimetric_enum);
        Param inParam2 = new Param("startTimeGMT", instartTimeGMT, true);
        Param inParam3 = new Param("endTimeGMT", inendTimeGMT, true);
        Param inParam4 = new Param("startTimeinDayGMT", instartTimeinDayGMT, true);
        Param inParam5 = new Param("endTimeinDayGMT", inendTimeinDayGMT, true);
        // Every element already in outsummary must be a JEV_BASE; anything else throws
        // ClassCastException here, before the remote call.
        Value[] values7 = new Value[outsummary.size()];
        for (int i=0; i < outsummary.size(); i++)
        {
            JEV_BASE value = (JEV_BASE)outsummary.elementAt(i);
            values7[i] = new Value(value.getNaviObject().getInstanceName());
        }
        Param inParam6 = new Param("summary", values7, "array");
        INaviActualParameter[] inParams = new INaviActualParameter[] {inParam0,inParam1,inParam2,inParam3,inParam4,inParam5,inParam6};
        ParamArrayList paramArrayList = new ParamArrayList();
        INaviValue retval = _naviObject.executeMethod("GetMetricsSummary", inParams, paramArrayList);
        if (retval != null)
        {
            try {
                result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"),true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMetricsSummary obtaining return result", "GetMetricsSummary");
                throw e;
            }
        } 
        INaviActualParameter[] outParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null) {
                // Each array element is converted with getAsObject and wrapped by
                // JNavi_MetricSummaryFactory; a non-array value adds exactly one summary. If one
                // element fails, the items added before it stay in the vector when the exception
                // is rethrown.
                if (outParams[i].getName().compareTo("summary") == 0) {
                    try {
                        if (outParams[i].getValue().getType().isArray()) {
                            INaviValue[] outValues = outParams[i].getValue().getAsArray();
                            // getAsArray is called again on each pass instead of reusing
                            // outValues, so the loop bound and the fetched element come from
                            // separate calls.
                            for (int j=0; j < outValues.length; j++)
                               outsummary.add(JNavi_MetricSummaryFactory.Create(outParams[i].getValue().getAsArray()[j].getAsObject(),true)); 
                        }
                        else {
                            outsummary.add(JNavi_MetricSummaryFactory.Create(outParams[i].getValue().getAsObject(),true)); 
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter summary in method GetMetricsSummary", "GetMetricsSummary");
                        throw e;
                    }
                } 
            } 
        }  
        return result;        
    }
    
    /**
     * Same flow as GetMetricsSummary without the time window. outmetrics is sent as input and then
     * receives items created by JNavi_RealTimeMetricsFactory, appended after its existing
     * elements.
     */
    public JNavi_Error GetRealTimeMetrics( JEV_Object[] inManagedElements, long inmetric_enum, Vector outmetrics ) throws Exception
    {
        JNavi_Error result = null;
        Value[] values0 = new Value[inManagedElements.length];
        for (int i=0; i < inManagedElements.length; i++)
            values0[i] = new Value(inManagedElements[i].getNaviObject().getInstanceName());
        Param inParam0 =  new Param("managedElements", values0, "array");
        Param inParam1 = new Param("metric_enum", inmetric_enum);
        // Every element already in outmetrics must be a JEV_BASE, or the cast throws before
        // executeMethod runs.
        Value[] values2 = new Value[outmetrics.size()];
        for (int i=0; i < outmetrics.size(); i++)
        {
            JEV_BASE value = (JEV_BASE)outmetrics.elementAt(i);
            values2[i] = new Value(value.getNaviObject().getInstanceName());
        }
        Param inParam2 = new Param("metrics", values2, "array");
        INaviActualParameter[] inParams = new INaviActualParameter[] {inParam0,inParam1,inParam2};
        ParamArrayList paramArrayList = new ParamArrayList();
        INaviValue retval = _naviObject.executeMethod("GetRealTimeMetrics", inParams, paramArrayList);
        if (retval != null)
        {
            try {
                result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"),true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetRealTimeMetrics obtaining return result", "GetRealTimeMetrics");
                throw e;
            }
        } 
        INaviActualParameter[] outParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null) {
                // An array output adds one real-time metrics wrapper per element, and a single
                // value adds one.
                if (outParams[i].getName().compareTo("metrics") == 0) {
                    try {
                        if (outParams[i].getValue().getType().isArray()) {
                            INaviValue[] outValues = outParams[i].getValue().getAsArray();
                            for (int j=0; j < outValues.length; j++)
                               outmetrics.add(JNavi_RealTimeMetricsFactory.Create(outParams[i].getValue().getAsArray()[j].getAsObject(),true)); 
                        }
                        else {
                            outmetrics.add(JNavi_RealTimeMetricsFactory.Create(outParams[i].getValue().getAsObject(),true)); 
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter metrics in method GetRealTimeMetrics", "GetRealTimeMetrics");
                        throw e;
                    }
                } 
            } 
        }  
        return result;        
    }
    
    /**
     * Queries one managed element through an association. The association class name and the
     * result class name are passed as plain strings. Both output vectors are sent first as
     * instance-name arrays and then appended to: outsummary receives metric summaries, and
     * outresultManagedElements receives JEV objects.
     */
    public JNavi_Error GetRealTimeMetricsIndirect( JEV_Object inManagedElement, String inassociator_class_name, String inresult_class_name, long inmetric_enum, Vector outsummary, Vector outresultManagedElements ) throws Exception
    {
        JNavi_Error result = null;
        Param inParam0 = new Param("managedElement", inManagedElement.getNaviObject().getInstanceName());
        Param inParam1 = new Param("associator_class_name", inassociator_class_name);
        Param inParam2 = new Param("result_class_name", inresult_class_name);
        Param inParam3 = new Param("metric_enum", inmetric_enum);
        // Both vectors must hold only JEV_BASE elements, because each is cast before its instance
        // name is read.
        Value[] values4 = new Value[outsummary.size()];
        for (int i=0; i < outsummary.size(); i++)
        {
            JEV_BASE value = (JEV_BASE)outsummary.elementAt(i);
            values4[i] = new Value(value.getNaviObject().getInstanceName());
        }
        Param inParam4 = new Param("summary", values4, "array");
        Value[] values5 = new Value[outresultManagedElements.size()];
        for (int i=0; i < outresultManagedElements.size(); i++)
        {
            JEV_BASE value = (JEV_BASE)outresultManagedElements.elementAt(i);
            values5[i] = new Value(value.getNaviObject().getInstanceName());
        }
        Param inParam5 = new Param("resultManagedElements", values5, "array");
        INaviActualParameter[] inParams = new INaviActualParameter[] {inParam0,inParam1,inParam2,inParam3,inParam4,inParam5};
        ParamArrayList paramArrayList = new ParamArrayList();
        INaviValue retval = _naviObject.executeMethod("GetRealTimeMetricsIndirect", inParams, paramArrayList);
        if (retval != null)
        {
            try {
                result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"),true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetRealTimeMetricsIndirect obtaining return result", "GetRealTimeMetricsIndirect");
                throw e;
            }
        } 
        INaviActualParameter[] outParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null) {
                // The two name checks are separate ifs, so the outputs are recognised in whatever
                // order they appear in the list. A name matches at most one of them, and unknown
                // names are ignored.
                if (outParams[i].getName().compareTo("summary") == 0) {
                    try {
                        if (outParams[i].getValue().getType().isArray()) {
                            INaviValue[] outValues = outParams[i].getValue().getAsArray();
                            for (int j=0; j < outValues.length; j++)
                               outsummary.add(JNavi_MetricSummaryFactory.Create(outParams[i].getValue().getAsArray()[j].getAsObject(),true)); 
                        }
                        else {
                            outsummary.add(JNavi_MetricSummaryFactory.Create(outParams[i].getValue().getAsObject(),true)); 
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter summary in method GetRealTimeMetricsIndirect", "GetRealTimeMetricsIndirect");
                        throw e;
                    }
                } 
                // The returned managed elements are wrapped through JEV_ObjectFactory, so their
                // concrete wrapper type is decided there, not in this method.
                if (outParams[i].getName().compareTo("resultManagedElements") == 0) {
                    try {
                        if (outParams[i].getValue().getType().isArray()) {
                            INaviValue[] outValues = outParams[i].getValue().getAsArray();
                            for (int j=0; j < outValues.length; j++)
                               outresultManagedElements.add(JEV_ObjectFactory.Create(outParams[i].getValue().getAsArray()[j].getAsObject(),true)); 
                        }
                        else {
                            outresultManagedElements.add(JEV_ObjectFactory.Create(outParams[i].getValue().getAsObject(),true)); 
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter resultManagedElements in method GetRealTimeMetricsIndirect", "GetRealTimeMetricsIndirect");
                        throw e;
                    }
                } 
            } 
        }  
        return result;        
    }
    
    /**
     * Takes only the two enum values and reads no outputs. A ParamArrayList is still passed
     * because executeMethod takes one, but it is discarded afterwards.
     */
    public JNavi_Error enableMetricCollection( long inmetric_enum, long inclass_enum ) throws Exception
    {
        JNavi_Error result = null;
        Param inParam0 = new Param("metric_enum", inmetric_enum);
        Param inParam1 = new Param("class_enum", inclass_enum);
        INaviActualParameter[] inParams = new INaviActualParameter[] {inParam0,inParam1};
        ParamArrayList paramArrayList = new ParamArrayList();
        // The outcome is reported only through the returned JNavi_Error, which is null when the
        // call returns no value.
        INaviValue retval = _naviObject.executeMethod("enableMetricCollection", inParams, paramArrayList);
        if (retval != null)
        {
            try {
                result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"),true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method enableMetricCollection obtaining return result", "enableMetricCollection");
                throw e;
            }
        } 
        return result;        
    }
    /**
     * Mirror of enableMetricCollection with the remote name changed. It takes the same two enum
     * values, reads no outputs and returns null when no value comes back.
     */
    public JNavi_Error disableMetricCollection( long inmetric_enum, long inclass_enum ) throws Exception
    {
        JNavi_Error result = null;
        Param inParam0 = new Param("metric_enum", inmetric_enum);
        Param inParam1 = new Param("class_enum", inclass_enum);
        INaviActualParameter[] inParams = new INaviActualParameter[] {inParam0,inParam1};
        ParamArrayList paramArrayList = new ParamArrayList();
        INaviValue retval = _naviObject.executeMethod("disableMetricCollection", inParams, paramArrayList);
        if (retval != null)
        {
            try {
                result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"),true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method disableMetricCollection obtaining return result", "disableMetricCollection");
                throw e;
            }
        } 
        return result;        
    }
    
    /**
     * Combines the indirect association lookup with the four time-window values of
     * GetMetricsSummary. outsummary and outresultManagedElements are each sent as input and then
     * appended to, without being cleared.
     */
    public JNavi_Error GetMetricsSummaryIndirect( JEV_Object inManagedElement, String inassociator_class_name, String inresult_class_name, long inmetric_enum, long instartTimeGMT, long inendTimeGMT, long instartTimeinDayGMT, long inendTimeinDayGMT, Vector outsummary, Vector outresultManagedElements ) throws Exception
    {
        JNavi_Error result = null;
        Param inParam0 = new Param("managedElement", inManagedElement.getNaviObject().getInstanceName());
        Param inParam1 = new Param("associator_class_name", inassociator_class_name);
        Param inParam2 = new Param("result_class_name", inresult_class_name);
        Param inParam3 = new Param("metric_enum", inmetric_enum);
        Param inParam4 = new Param("startTimeGMT", instartTimeGMT, true);
        Param inParam5 = new Param("endTimeGMT", inendTimeGMT, true);
        Param inParam6 = new Param("startTimeinDayGMT", instartTimeinDayGMT, true);
        Param inParam7 = new Param("endTimeinDayGMT", inendTimeinDayGMT, true);
        // As in the other methods, every existing element of both vectors must be a JEV_BASE, or
        // the cast fails before the remote call.
        Value[] values8 = new Value[outsummary.size()];
        for (int i=0; i < outsummary.size(); i++)
        {
            JEV_BASE value = (JEV_BASE)outsummary.elementAt(i);
            values8[i] = new Value(value.getNaviObject().getInstanceName());
        }
        Param inParam8 = new Param("summary", values8, "array");
        Value[] values9 = new Value[outresultManagedElements.size()];
        for (int i=0; i < outresultManagedElements.size(); i++)
        {
            JEV_BASE value = (JEV_BASE)outresultManagedElements.elementAt(i);
            values9[i] = new Value(value.getNaviObject().getInstanceName());
        }
        Param inParam9 = new Param("resultManagedElements", values9, "array");
        // Ten parameters go out in total: the element, the two class names, the metric enum, the
        // four time values and the two array inputs.
        INaviActualParameter[] inParams = new INaviActualParameter[] {inParam0,inParam1,inParam2,inParam3,inParam4,inParam5,inParam6,inParam7,inParam8,inParam9};
        ParamArrayList paramArrayList = new ParamArrayList();
        INaviValue retval = _naviObject.executeMethod("GetMetricsSummaryIndirect", inParams, paramArrayList);
        if (retval != null)
        {
            try {
                result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(retval, "Navi_Error"),true);
            }
            catch (Exception e) {
                JNfxLog.ERROR("Exception generated in method GetMetricsSummaryIndirect obtaining return result", "GetMetricsSummaryIndirect");
                throw e;
            }
        } 
        INaviActualParameter[] outParams = (INaviActualParameter[])paramArrayList.toArray(new INaviActualParameter[paramArrayList.size()]);
        for (int i = 0; i < outParams.length; i++)
        {
            if (outParams[i] != null) {
                // The summary and resultManagedElements outputs are handled independently. A
                // conversion failure in either is logged and rethrown, and the other vector keeps
                // whatever was added before the failure.
                if (outParams[i].getName().compareTo("summary") == 0) {
                    try {
                        if (outParams[i].getValue().getType().isArray()) {
                            INaviValue[] outValues = outParams[i].getValue().getAsArray();
                            for (int j=0; j < outValues.length; j++)
                               outsummary.add(JNavi_MetricSummaryFactory.Create(outParams[i].getValue().getAsArray()[j].getAsObject(),true)); 
                        }
                        else {
                            outsummary.add(JNavi_MetricSummaryFactory.Create(outParams[i].getValue().getAsObject(),true)); 
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter summary in method GetMetricsSummaryIndirect", "GetMetricsSummaryIndirect");
                        throw e;
                    }
                } 
                if (outParams[i].getName().compareTo("resultManagedElements") == 0) {
                    try {
                        if (outParams[i].getValue().getType().isArray()) {
                            INaviValue[] outValues = outParams[i].getValue().getAsArray();
                            for (int j=0; j < outValues.length; j++)
                               outresultManagedElements.add(JEV_ObjectFactory.Create(outParams[i].getValue().getAsArray()[j].getAsObject(),true)); 
                        }
                        else {
                            outresultManagedElements.add(JEV_ObjectFactory.Create(outParams[i].getValue().getAsObject(),true)); 
                        }
                    } catch (Exception e) {
                        JNfxLog.ERROR("Exception retrieving output parameter resultManagedElements in method GetMetricsSummaryIndirect", "GetMetricsSummaryIndirect");
                        throw e;
                    }
                } 
            } 
        }  
        return result;        
    }
    

    /**
     * Follows the Navi_MetricsFeatureHasSupportedMetrics association to Navi_SupportedMetrics
     * instances and wraps each one. The same propertyNames go to both the association query and
     * the factory. Callers must check for null: it is returned instead of an empty array when the
     * lookup converts to null or to no objects.
     */
    public JNavi_SupportedMetrics[] Navi_MetricsFeatureHasSupportedMetrics( String[] propertyNames )
    {
        JNavi_SupportedMetrics[] objects = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_MetricsFeatureHasSupportedMetrics","Navi_SupportedMetrics",propertyNames));
        if ((naviObjects != null) && (naviObjects.length != 0))
        {
            int objectsCount = naviObjects.length;
            objects = new JNavi_SupportedMetrics[objectsCount];
            for (int i = 0; i < objectsCount; i++)
            {
                objects[i] = JNavi_SupportedMetricsFactory.Create(naviObjects[i], propertyNames);
            }
        }
        return objects;
    }
}
