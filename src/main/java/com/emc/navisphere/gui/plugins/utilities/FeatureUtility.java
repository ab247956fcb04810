package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.logging.JNfxLog;

public class FeatureUtility
{
    /**
     * Retrieves the feature object at the specified feature ID. 
     * If the subsystem does not support that feature, null is returned.
     * 
     * @param subsystemObj is the subsystem object to be queries.
     * @param featureID is the feature ID to use in the query.
     * @return the feature object for the specified feature id, if it exists.
     */
    static public INaviObject getFeatureByID(INaviObject subsystemObj, int featureID)
    {
        INaviObject featureObj = null;

        // A null subsystem, a null reply and a failed conversion all give null.
        if (null != subsystemObj)
        {
            Param fID = new Param("FeatureID", featureID);
            INaviActualParameter[] parameters = new INaviActualParameter[]
            {fID};
            // No output parameter list is passed.
            INaviValue rtv = subsystemObj.executeMethod("GetFeatureByID", parameters, null);
            if (null != rtv)
            {
                try
                {
                    featureObj = rtv.getAsObject();
                }
                catch (NaviAPIException ex)
                {
                    // Do nothing. The feature is not supported.
                    featureObj = null;
                }
            }
        }

        return (featureObj);
    }

    /**
     * Determines if a feature is supported by looking for the feature in the SupportedFeatures
     * array property.
     * 
     * @param subsystemObj is the subsystem object to be queries.
     * @param featureID is the feature ID to use in the query.
     * @return true if the subsystem supports the feature.
     */
    static public boolean isSubsystemFeatureSupported(INaviObject subsystemObj, int featureID)
    {

        // The cast is outside the try, so a subsystem that is not a CIMObject throws
        // ClassCastException to the caller. A null subsystem fails inside the try and gives false.
        CIMObject objSupportedFeatures = (CIMObject) subsystemObj;
        try
        {
            INaviValue[] arraySupportedFeatures = objSupportedFeatures
                    .getArrayProperty("SupportedFeatures");

            // look for desired feature
            int numSupportedFeatures = arraySupportedFeatures.length;
            // The search stops at the first match. Any failure reading the array or an entry is
            // logged and gives false, even if a later entry would have matched.
            for (int idx = 0; idx < numSupportedFeatures; idx++)
            {
                int supportedFeature = arraySupportedFeatures[idx].getAsInt();
                if (supportedFeature == featureID)
                {
                    // found it
                    return (true);
                }
            }
        }
        catch (NaviAPIException e)
        {
            JNfxLog.ERROR("NaviAPIException thrown.", "FeatureUtility.isSubsystemFeatureSupported()");
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception thrown.", "FeatureUtility.isSubsystemFeatureSupported()");
        }
        
        return(false);
    }
}
