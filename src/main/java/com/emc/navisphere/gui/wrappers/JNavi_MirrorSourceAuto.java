/*
 * Generic property and method wrapper over a Navi_MirrorSource CIM object held in the inherited
 * _naviObject. Each accessor calls testProperty for its property, reads it by name and converts
 * the value to a Java type. Any failure is logged under "Navi_MirrorSource" and rethrown, so a
 * caller gets either the value or the exception. The method wrappers invoke CIM methods through
 * executeMethod. The associator functions follow a named association to a target class and wrap
 * each returned object with that class's factory. JNavi_MirrorSource extends this class and
 * overrides many of these members.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

public class JNavi_MirrorSourceAuto extends JEV_BASE  {
    /**
     * The four constructors pass the update flag and property list unchanged to JEV_BASE.
     */
    public JNavi_MirrorSourceAuto(INaviObject naviObj) {
        super(naviObj);
    }

    public JNavi_MirrorSourceAuto(INaviObject naviObj, boolean updateFlag) {
        super(naviObj, updateFlag);
    }

    public JNavi_MirrorSourceAuto(INaviObject naviObj, String[] propertiesToGet) {
        super(naviObj, propertiesToGet);
    }

    public JNavi_MirrorSourceAuto(INaviObject naviObj, boolean updateFlag, String[] propertiesToGet) {
        super(naviObj, updateFlag, propertiesToGet);
    }
    

    /* Exposed Wrapper Class Properties */

    public String Name() throws Exception {
        // The "unavailable" default is never returned: the read either assigns result or the catch
        // block rethrows. The numeric and boolean defaults below follow the same pattern.
        String result = "unavailable";

        testProperty("Name");

        try
        {
            result = _naviObject.getPropertyByName("Name").getValue().getAsString();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property Name in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }
    
    public String MirrorWWN() throws Exception {
        String result = "unavailable";

        testProperty("MirrorWWN");

        try
        {
            result = _naviObject.getPropertyByName("MirrorWWN").getValue().getAsString();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property MirrorWWN in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public String SourceImageWWN() throws Exception {
        String result = "unavailable";

        testProperty("SourceImageWWN");

        try
        {
            result = _naviObject.getPropertyByName("SourceImageWWN").getValue().getAsString();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property SourceImageWWN in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public String Description() throws Exception {
        String result = "unavailable";

        testProperty("Description");

        try
        {
            result = _naviObject.getPropertyByName("Description").getValue().getAsString();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property Description in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public long SourceState() throws Exception {
        long result = 0;

        testProperty("SourceState");

        try
        {
            // SourceState, SourceCondition and MinNumberOfImages are read with getAsInt and
            // widened to the long return type.
            result = _naviObject.getPropertyByName("SourceState").getValue().getAsInt();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property SourceState in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public long SourceCondition() throws Exception {
        long result = 0;

        testProperty("SourceCondition");

        try
        {
            result = _naviObject.getPropertyByName("SourceCondition").getValue().getAsInt();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property SourceCondition in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public long NumberOfImagesInMirror() throws Exception {
        long result = 0;

        testProperty("NumberOfImagesInMirror");

        try
        {
            // NumberOfImagesInMirror and BackdoorReadState use the unsigned conversion, unlike
            // SourceState.
            result = _naviObject.getPropertyByName("NumberOfImagesInMirror").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property NumberOfImagesInMirror in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public long MinNumberOfImages() throws Exception {
        long result = 0;

        testProperty("MinNumberOfImages");

        try
        {
            result = _naviObject.getPropertyByName("MinNumberOfImages").getValue().getAsInt();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property MinNumberOfImages in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public long Size() throws Exception {
        long result = 0;

        testProperty("Size");

        try
        {
            // Size uses the 64-bit unsigned conversion, the only property read that way here.
            result = _naviObject.getPropertyByName("Size").getValue().getAsUInt64();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property Size in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    /**
     * JNavi_MirrorSource replaces this property read with a check derived from the source state
     * and the secondaries.
     */
    public boolean IsFaulted() throws Exception {
        boolean result = false;

        testProperty("IsFaulted");

        try
        {
            result = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property IsFaulted in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public boolean IsTransitioning() throws Exception {
        boolean result = false;

        testProperty("IsTransitioning");

        try
        {
            result = _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property IsTransitioning in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public String OwnerGroupID() throws Exception {
        String result = "unavailable";

        testProperty("OwnerGroupID");

        try
        {
            result = _naviObject.getPropertyByName("OwnerGroupID").getValue().getAsString();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property OwnerGroupID in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    /**
     * Converts each element of the array-valued property to a string, keeping the order. The
     * result has the property array's length, so an empty property gives an empty array.
     */
    public String[] SourceLUNList() throws Exception {
        String[] result = null;

        testProperty("SourceLUNList");

        try
        {
            INaviValue[] values = _naviObject.getPropertyByName("SourceLUNList").getValue().getAsArray();
            int count = values.length;
            result = new String[count];
            for (int i = 0; i < count; i++)
            {
                result[i] = values[i].getAsString();
            }
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property SourceLUNList in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }

    public long BackdoorReadState() throws Exception {
        long result = 0;

        testProperty("BackdoorReadState");

        try
        {
            result = _naviObject.getPropertyByName("BackdoorReadState").getValue().getAsUInt();
        }
        catch (Exception ex)
        {
            String err = "Exception detected obtaining property BackdoorReadState in class Navi_MirrorSource";
            JNfxLog.ERROR(err, "Navi_MirrorSource");
            throw ex;
        }

        return result;
    }  
    
    /* Wrapper Class Methods */

    public JNavi_Error Destroy( boolean forceDestroy ) throws Exception
    {
        // Sends forceDestroy as the only input to the CIM Destroy method. A non-null return value
        // is copied out as a Navi_Error object and wrapped, while a null return gives a null
        // result. Conversion failures are logged and rethrown.
        JNavi_Error result = null;

        Param inParam1 = new Param("forceDestroy", forceDestroy);
        
        INaviActualParameter inList[] = new INaviActualParameter[]
        {
            inParam1
        };

        // Each call gets a fresh ParamArrayList, and its contents are not read afterwards.
        ParamArrayList assocList = new ParamArrayList();

        INaviValue ret = _naviObject.executeMethod("Destroy", inList, assocList);
        if (ret != null)
        {
            try
            {
                INaviObject navObj_result = WrapperUtility.CopyObjectFromValue(ret, "Navi_Error");
                result = JNavi_ErrorFactory.Create(navObj_result, true);
            }
            catch (Exception ex)
            {
                String err = "Exception generated in method Destroy" + "obtaining return result";
                JNfxLog.ERROR(err, "Destroy");
                throw ex;
            }
        }

        return result;
    }

    public String[] GetMirrorSourceLUUid() throws Exception
    {
        // Calls GetMirrorSourceLUUid with no inputs and converts the returned array entry by entry
        // into strings. The result is null only when the method returns no value.
        String[] result = null;

        INaviActualParameter inList[] = new INaviActualParameter[]
        {
        };

        ParamArrayList assocList = new ParamArrayList();

        INaviValue ret = _naviObject.executeMethod("GetMirrorSourceLUUid", inList, assocList);
        if (ret != null)
        {
            try
            {
                INaviValue[] arrayEntries = ret.getAsArray();
                int count = arrayEntries.length;
                result = new String[count];
                for (int i = 0; i < count; i++)                            
                    result[i] = arrayEntries[i].getAsString();
            }
            catch (Exception ex)
            {
                String err = "Exception generated in method GetMirrorSourceLUUid" + "obtaining return result";
                JNfxLog.ERROR(err, "GetMirrorSourceLUUid");
                throw ex;
            }
        }

        return result;
    }      

    /* Associator functions */

    public JNavi_MirrorFeature[] Navi_MirrorFeatureHasSource(String[] propertiesToGet)
    {
        // Follows the Navi_MirrorFeatureHasSource association to Navi_MirrorFeature instances.
        // propertiesToGet goes both to the query and to each wrapper. No matches are reported as
        // null, not as an empty array.
        JNavi_MirrorFeature[] result = null;

        INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
            "Navi_MirrorFeatureHasSource", "Navi_MirrorFeature", propertiesToGet));
        if (associatedObjects != null && associatedObjects.length != 0)
        {
            int count = associatedObjects.length;
            result = new JNavi_MirrorFeature[count];
            for (int i = 0; i < count; i++)
            {
                result[i] = JNavi_MirrorFeatureFactory.Create(associatedObjects[i], propertiesToGet);
            }
        }

        return result;
    }
    
    public JNavi_SecondaryMirrorImage[] Navi_MirrorSourceHasSecondary(String[] propertiesToGet)
    {
        // Same pattern as above for the secondary images of this source. Null means none were
        // found.
        JNavi_SecondaryMirrorImage[] result = null;

        INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
            "Navi_MirrorSourceHasSecondary", "Navi_SecondaryMirrorImage", propertiesToGet));
        if (associatedObjects != null && associatedObjects.length != 0)
        {
            int count = associatedObjects.length;
            result = new JNavi_SecondaryMirrorImage[count];
            for (int i = 0; i < count; i++)
            {
                result[i] = JNavi_SecondaryMirrorImageFactory.Create(associatedObjects[i], propertiesToGet);
            }
        }

        return result;
    }
    
    public JEV_LU[] Navi_MirrorSourceHasLUs(String[] propertiesToGet)
    {
        // Same pattern for the EV_LU objects tied to this source. Each is wrapped through
        // JEV_LUFactory, and null means none were found.
        JEV_LU[] result = null;

        INaviObject[] associatedObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators(
            "Navi_MirrorSourceHasLUs", "EV_LU", propertiesToGet));
        if (associatedObjects != null && associatedObjects.length != 0)
        {
            int count = associatedObjects.length;
            result = new JEV_LU[count];
            for (int i = 0; i < count; i++)
            {
                result[i] = JEV_LUFactory.Create(associatedObjects[i], propertiesToGet);
            }
        }

        return result;
    }
}
