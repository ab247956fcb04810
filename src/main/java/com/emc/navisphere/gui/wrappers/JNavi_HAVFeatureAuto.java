/*
 * Wraps a remote HAV feature object. It reads the object's FeatureKey property and runs the
 * GetArrayAlertInfoEntries method, which both reads and fills containers owned by the caller. The
 * input alert wrappers are reduced to instance names and sent as an array parameter together with
 * a date-time string. After the call, the output list is scanned by name: alertInfo entries are
 * appended to the same Vector, and DateandTime overwrites the first element of the date-time
 * array.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

import java.util.Vector;

public class JNavi_HAVFeatureAuto
    extends JEV_Feature
{
    public JNavi_HAVFeatureAuto(INaviObject naviObject)
    {
        super(naviObject);
    }
    public JNavi_HAVFeatureAuto(INaviObject naviObject, boolean isPath)
    {
        super(naviObject, isPath);
    }
    public JNavi_HAVFeatureAuto(INaviObject naviObject, String[] attributesToPin)
    {
        super(naviObject, attributesToPin);
    }
    public JNavi_HAVFeatureAuto(INaviObject naviObject, boolean isPath, String[] attributesToPin)
    {
        super(naviObject, isPath, attributesToPin);
    }
    
    public String FeatureKey()
        throws Exception
    {
        final String DEFFeatureKey = "unavailable";
        testProperty("FeatureKey");
        try {
            return _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_HAVFeature", "Navi_HAVFeature");
            throw e;
        }
    }
    
    /**
     * alertTypes must hold only JEV_BASE wrappers, or the cast throws ClassCastException, and
     * dateTime needs at least one element. On return, alertTypes holds the original inputs
     * followed by the new alert wrappers, so two inputs and three returned entries leave five
     * elements. Returns null when the remote return value is null.
     */
    public JNavi_Error GetArrayAlertInfoEntries(Vector alertTypes, String[] dateTime)
        throws Exception
    {
        JNavi_Error result = null;
            
        Value[] in_alertInfo = new Value[alertTypes.size()];
        for( int i = 0; i < alertTypes.size(); i++)
        {
            JEV_BASE wrapper = (JEV_BASE) alertTypes.elementAt(i);
            // Only the instance name of each wrapped object is sent, not its properties.
            Value v = new Value( wrapper.getNaviObject().getInstanceName()); 
            in_alertInfo[i] = v;
        }
        
        // The third argument marks alertInfo as an array parameter. Only dateTime[0] is sent, as
        // DateandTime.
        Param in_Param = new Param("alertInfo", in_alertInfo, "array");
        Param in_DateandTime = new Param("DateandTime", dateTime[0]);
    
        INaviActualParameter[] in = new INaviActualParameter[] {
            in_Param,
            in_DateandTime
        };
        
        INaviValue naviResult;
        
        ParamArrayList out = new ParamArrayList();
        
        // Unlike the other wrappers in these files, out is kept after the call, because its output
        // parameters are read below.
        naviResult = _naviObject.executeMethod("GetArrayAlertInfoEntries", in, out);
        if (naviResult != null)
        {
            try {
                INaviObject retValue = WrapperUtility.CopyObjectFromValue(naviResult, "Navi_Error");
                result = JNavi_ErrorFactory.Create(retValue, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method GetArrayAlertInfoEntries obtaining return result", "GetArrayAlertInfoEntries");
                throw e;
            }
        }

        INaviActualParameter[] outputParameters =
            (INaviActualParameter[])out.toArray(new INaviActualParameter[out.size()]);
        
        for (int n = 0; n < outputParameters.length; n++)
        {
            if (outputParameters[n] != null)
            {
                // Names are matched exactly and case-sensitively through compareTo. Null entries,
                // and entries with any other name, are skipped.
                if (outputParameters[n].getName().compareTo("alertInfo") == 0)
                {
                    try {
                        // Accepts both an array and a single object, wrapping each object with
                        // JNavi_HAVAlertInfoFactory before appending it.
                        if (outputParameters[n].getValue().getType().isArray())
                        {
                            INaviValue[] array = outputParameters[n].getValue().getAsArray();
                            for (int i=0; i < array.length; i++)
                            {
                        alertTypes.add(JNavi_HAVAlertInfoFactory.Create(outputParameters[n].getValue().getAsArray()[i].getAsObject(), true));
                            }
                        }
                        else
                            alertTypes.add(JNavi_HAVAlertInfoFactory.Create(outputParameters[n].getValue().getAsObject(), true));
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter alertInfo in method GetArrayAlertInfoEntries", "GetArrayAlertInfoEntries");
                        throw e;
                    }
                }
                if (outputParameters[n].getName().compareTo("DateandTime") == 0)
                {
                    try {
                        // When DateandTime comes back as an array, only its first element is used.
                        if (outputParameters[n].getValue().getType().isArray())
                            dateTime[0] = outputParameters[n].getValue().getAsArray()[0].getAsString();
                        else
                            dateTime[0] = outputParameters[n].getValue().getAsString();
                    }
                    catch (Exception e)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter DateandTime in method GetArrayAlertInfoEntries", "GetArrayAlertInfoEntries");
                        // dateTime[0] is set to unavailable before the rethrow, so a caller that
                        // catches the exception finds that marker in its array.
                        dateTime[0] = "unavailable";
                        throw e;
                    }
                }        
            }
        }
        
        return result;
    }    
}
