/*
 * Chooses the wrapper class for a feature object. An object whose class name is exactly EV_Feature
 * gets a plain JEV_Feature, and any other object is offered to a chain of more specific factories,
 * where the first non-null result wins. The three shorter Create overloads fill in defaults and
 * call the four-argument form: a missing flag becomes false, a missing property list becomes null,
 * and a property list given alone implies bInitFromNavi true. A null result means no factory in
 * the chain accepted the object.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * JEV_FeatureFactory Factory class for wrappers representing classes corresponding to classes EV_Feature 
 *                    derived from EV_Feature.
 */
public class JEV_FeatureFactory
{
    public static JEV_Feature Create(INaviObject naviObject)
    {
        return Create( naviObject, false, null );
    }

    public static JEV_Feature Create(INaviObject naviObject, boolean bInitFromNavi)
    {
        return Create( naviObject, bInitFromNavi, null );
    }

    public static JEV_Feature Create(INaviObject naviObject, String[] properties)
    {
        return Create( naviObject, true, properties );
    }

    public static JEV_Feature Create(INaviObject naviObject, boolean bInitFromNavi, String[] properties)
    {
        JEV_Feature returnValue = null;

        // The match is exact and case-sensitive through String.equals. naviObject and its instance
        // name must be non-null, or a NullPointerException is thrown here.
        if (naviObject.getInstanceName().getClassName().equals("EV_Feature"))
        {
            returnValue = new JEV_Feature(naviObject, bInitFromNavi, properties);
        }
        else
        {
            // From here on each factory runs only while nothing has matched yet, so the order sets
            // precedence. If two factories accept the same class name, the earlier one's wrapper
            // is returned and later ones are never asked.
            if (returnValue == null)
            {
                returnValue = JEV_RAIDGroupFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JEV_VirtualArrayFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }
            
            if (returnValue == null)
            {
                returnValue = JEV_FairnessFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }
            
            if (returnValue == null)
            {
                returnValue = JEV_DsaFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }
            
            if (returnValue == null)
            {
                returnValue = JEV_RemoteMirrorFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }
            
            if (returnValue == null)
            {
                returnValue = JEV_SnapCopyFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }
            
            if (returnValue == null)
            {
                returnValue = JEV_NetworkAdminFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JEV_NDUFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JEV_DataMigrationFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JEV_LuNameFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JEV_PowerSavingFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                // Factories with other name prefixes take part in the same chain. A feature
                // wrapper is reachable from this method only if its factory is called somewhere in
                // this sequence.
                returnValue = JNaviClone_CloneFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNaviALU_ALUFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNavi_MirrorFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNavi_MirrorFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNavi_MirrorFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNaviiSNS_FeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }


            if (returnValue == null)
            {
                returnValue = JNaviConnection_FeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNavi_LUNMigrationFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNavi_HAVFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNavi_ConfigCaptureFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNavi_ConfigDuplicateFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNavi_FolderConfigFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNaviNPO_NPOFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNavi_AlertFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JRule_FeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNaviSnap_SnapViewFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNaviSC_SCFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JRule_FeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNaviArrayReg_FeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNaviNTP_FeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNaviProvision_FeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }
            
            if (returnValue == null)
            {
                returnValue = JNaviProvision_ThinFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                returnValue = JNaviNetwork_FeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }

            if (returnValue == null)
            {
                // If this last factory also returns null, null goes back to the caller. Callers
                // such as GetBaseVersion and EV_HasBaseVersion store it unchanged.
                returnValue = JNaviSrv_ServerFeatureFactory.Create(naviObject, bInitFromNavi, properties);
            }
        }

        return returnValue;

    }
}
