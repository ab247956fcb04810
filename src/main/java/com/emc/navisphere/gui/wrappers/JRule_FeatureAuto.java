/*
 * Wraps a management object as a Rule_Feature: it reads featureID and follows two associations to
 * rule packages and active rules. Each lookup asks _naviObject for associators, converts the
 * values to objects with CIMAPI and builds one wrapper per object through the matching factory.
 * The caller's property names go to the query and to every wrapper.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.logging.JNfxLog;

public class JRule_FeatureAuto extends JEV_Feature
{
public JRule_FeatureAuto(INaviObject aBaseObject)
        {
                super(aBaseObject);
        }
public JRule_FeatureAuto(INaviObject aBaseObject,
                        boolean instanceExists)
        {
                super(aBaseObject, instanceExists);
        }
public JRule_FeatureAuto(INaviObject aBaseObject,
                        String[] aModularProps)
        {
                super(aBaseObject, aModularProps);
        }
public JRule_FeatureAuto(INaviObject aBaseObject,
                        boolean instanceExists, String[] aModularProps)
        {
                super(aBaseObject, instanceExists, aModularProps);
        }
/**
 * Reads featureID as a string; a failure is logged under Rule_Feature and rethrown, so the
 * unavailable text is never returned.
 */
public String      featureID()	throws Exception  
{
		String   aPropVal                = "unavailable";
        	testProperty("featureID");	
		try
		{
			aPropVal = _naviObject.getPropertyByName
                                ("featureID").getValue().getAsString();
		}
		catch (Exception ex)
		{
			JNfxLog.ERROR("Exception detected obtaining "+
		    		"property featureID in class "+
                                        "Rule_Feature",
                                       "Rule_Feature");
                        throw ex;
		}
		return aPropVal;
}
/**
 * Returns JNavi_RulePackage wrappers for objects linked through Rule_FeatureHasPackage.
 */
public JNavi_RulePackage[] Rule_FeatureHasPackage(String[] propNames)
        {
        JNavi_RulePackage[] anObjects = null;
        INaviValue[] aValue = _naviObject.associators
            ("Rule_FeatureHasPackage", "Navi_RulePackage", propNames);

        INaviObject[] anArrayOfNaviObjects =  CIMAPI.
                                NaviValuesToNaviObjects(aValue);

        // No linked packages gives null rather than an empty array, so callers must test for null.
        if(anArrayOfNaviObjects == null ||
           anArrayOfNaviObjects.length == 0)
                anObjects = null;
        else
                {

                int num = anArrayOfNaviObjects.length;
                anObjects = new JNavi_RulePackage[num];
                // Each element is whatever JNavi_RulePackageFactory returns for that object and
                // propNames; there is no cast here.
                for(int i =0;i<num;i++)
                        anObjects[i] =
                            JNavi_RulePackageFactory.
                                Create(anArrayOfNaviObjects[i], propNames);
                }
        return anObjects;
        }
/**
 * Returns JNavi_Rule wrappers for objects linked through Rule_FeatureHasActiveRule, with the same
 * null-when-empty result as the package lookup.
 */
public JNavi_Rule[] Rule_FeatureHasActiveRule(String[] propNames)
        {
        JNavi_Rule[] anObjects = null;
        INaviValue[] aValue = _naviObject.associators
            ("Rule_FeatureHasActiveRule", "Navi_Rule", propNames);

        INaviObject[] anArrayOfNaviObjects =  CIMAPI.
                                NaviValuesToNaviObjects(aValue);

        if(anArrayOfNaviObjects == null ||
           anArrayOfNaviObjects.length == 0)
                anObjects = null;
        else
                {

                int num = anArrayOfNaviObjects.length;
                anObjects = new JNavi_Rule[num];
                for(int i =0;i<num;i++)
                        anObjects[i] =
                            JNavi_RuleFactory.
                                Create(anArrayOfNaviObjects[i], propNames);
                }
        return anObjects;
        }
}
