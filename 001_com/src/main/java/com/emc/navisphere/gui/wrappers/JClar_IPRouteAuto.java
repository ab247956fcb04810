/*
 * Extends the next-hop route wrapper with typed readers for the SPID, IsPersistent, Protocol and
 * Originators properties of the wrapped _naviObject. It also adds two remote calls that return an
 * error wrapper, and a lookup of associated IP assignments. Every reader runs testProperty, reads
 * the property by name and converts the value; on any exception it logs an error and rethrows. The
 * remote calls pass their arguments through executeMethod and turn a non-null result into a
 * JNavi_Error. The class declares no fields, so all state lives in the inherited wrapped object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JClar_IPRouteAuto extends JCIM_NextHopRoute {
    /**
     * 
     * @param obj
     */
    public JClar_IPRouteAuto(INaviObject obj) {
        // Each constructor hands its arguments unchanged to the matching JCIM_NextHopRoute
        // constructor.
        super(obj);
    }
 
       /**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     */
    public JClar_IPRouteAuto(INaviObject obj,
        boolean areOptionalNaviProperties) {
        super(obj, areOptionalNaviProperties);
    }
 
       /**
     * 
     * @param obj
     * @param cols
     */
    public JClar_IPRouteAuto(INaviObject obj, String[] cols) {
        super(obj, cols);
    }
 
/**
     * 
     * @param obj
     * @param areOptionalNaviProperties
     * @param cols
     */
    public JClar_IPRouteAuto(INaviObject obj,
        boolean areOptionalNaviProperties, String[] cols) {
        super(obj, areOptionalNaviProperties, cols);
    }
 
    public long SPID()
        throws Exception
    {
        long res = 0;

        // testProperty runs before the try, so anything it throws reaches the caller without this
        // error log entry; the same order holds in every reader below.
        testProperty("SPID");
        try {

            // The value is read as an unsigned int and stored in the long result. A failed lookup
            // or conversion is logged and rethrown, so callers get either the value or an
            // exception, never the initial 0.
            res = _naviObject.getPropertyByName("SPID").getValue()
                    .getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property SPID in class Clar_IPRoute", "Clar_IPRoute");
            throw e;
        }

	return res;
    }
 
    public boolean IsPersistent()
        throws Exception
    {
        boolean res = false;

        testProperty("IsPersistent");
        try {

            res = _naviObject.getPropertyByName("IsPersistent").getValue()
                    .getAsBool();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property IsPersistent in class Clar_IPRoute", "Clar_IPRoute");
            throw e;
        }

	return res;
    }
 
    public int Protocol()
        throws Exception
    {
        int res = 0;

        testProperty("Protocol");
        try {

            res = _naviObject.getPropertyByName("Protocol").getValue()
                    .getAsInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property Protocol in class Clar_IPRoute", "Clar_IPRoute");
            throw e;
        }

	return res;
    }
 
    public long[] Originators()
        throws Exception
    {
        long[] res = null;

        testProperty("Originators");
        try {
            // Elements are converted one by one in order: three values give a long[3]. An empty
            // array gives a zero-length result. A null array raises a NullPointerException, which
            // is logged and rethrown like any other failure.
            INaviValue[] naviValues = _naviObject.getPropertyByName(
                "Originators").getValue().getAsArray();

            int size = naviValues.length;
            res = new long[size];
            for (int i = 0; i < size; i++)
                res[i] = naviValues[i].getAsUInt();
        } catch (Exception e) {
            JNfxLog.ERROR(
                "Exception detected "
                + "obtaining property Originators in class Clar_IPRoute", "Clar_IPRoute");
            throw e;
        }

	return res;
    }
 
    /**
     * DeleteRoute Deletes the route
     */
    public JNavi_Error DeleteRoute()
        throws Exception
    {
        INaviValue naviResult = null;
        JNavi_Error _result = null;

        // DeleteRoute takes no inputs, so an empty parameter array and an empty output list are
        // passed.
        INaviActualParameter[] inParams = {};
        ParamArrayList outParams = new ParamArrayList();

        // Exceptions from executeMethod are outside the try and propagate without being logged
        // here.
        naviResult = _naviObject.executeMethod("DeleteRoute", inParams, outParams);

        // A null result from the call skips the conversion, and the method returns null.
        if (naviResult != null) {
            try {
                _result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                                    naviResult,
                                    "Navi_Error"), true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                    "Exception generated in method " +
                    "DeleteRouteobtaining return result", "DeleteRoute");
                throw e;
            }
        }

        return _result;
    }
 
    /**
     * SetMetric Sets the metric of the route
     * 
     * @param Metric
     */
    public JNavi_Error SetMetric(long Metric)
        throws Exception
    {
        INaviValue naviResult = null;
        JNavi_Error _result = null;

        // The metric travels as the single named input parameter "Metric"; the result is handled
        // the same way as in DeleteRoute.
        Param param1 = new Param("Metric", Metric);
        INaviActualParameter[] inParams = { param1 };
        ParamArrayList outParams = new ParamArrayList();

        naviResult = _naviObject.executeMethod("SetMetric", inParams, outParams);

        if (naviResult != null) {
            try {
                _result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(
                                    naviResult,
                                    "Navi_Error"), true);
            } catch (Exception e) {
                JNfxLog.ERROR(
                    "Exception generated in method " +
                    "SetMetricobtaining return result", "SetMetric");
                throw e;
            }
        }

        return _result;
    }
 
    public JClar_IPAssignment[] Clar_IPAssignmentHas_IPRoute(String[] cols)
    {
        JClar_IPAssignment[] _result = null;

        // Follows the Clar_IPAssignmentHas_IPRoute association to objects of class
        // Clar_IPAssignment and passes cols on to the query.
        INaviObject[] associatedObjs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Clar_IPAssignmentHas_IPRoute",
                "Clar_IPAssignment",
                cols));

        // Both a null and an empty association list return null, never an empty array; otherwise
        // each object is wrapped by JClar_IPAssignmentFactory with the same cols.
        if (associatedObjs != null && associatedObjs.length != 0) {
            int el = associatedObjs.length;
            _result = new JClar_IPAssignment[el];

            for (int i = 0; i < el; i++)
                _result[i] = JClar_IPAssignmentFactory.Create(
                        associatedObjs[i], cols);
        }

        return _result;
    }
 }
