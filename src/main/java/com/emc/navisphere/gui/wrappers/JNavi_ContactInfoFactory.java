package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory for the wrapper classes of Navi_ContactInfo objects.
 */
public class JNavi_ContactInfoFactory {


    /**
     * Creation of Wrapper class for Navi_ContactInfo from JNaviObject
     * 
     * @param naviObject Retrieved object from CIM 
     * @return Created wrapper, or null if the object is not a Navi_ContactInfo
     *         
     */
    public static JNavi_ContactInfo Create(final INaviObject naviObject) {

    	// Wraps with the default selection: selectAllProperties false and no property list.
    	return Create(naviObject, false, null);

    }

    /**
     * Creation of Wrapper class for Navi_ContactInfo from JNaviObject
     * 
     * @param naviObject Retrieved object from CIM 
     * @param selectAllProperties this parameter indicates that all properties of 
     *        object are to be instantiated 
     * @return Created wrapper, or null if the object is not a Navi_ContactInfo
     *         
     */
    public static JNavi_ContactInfo Create(final INaviObject naviObject, boolean selectAllProperties) {

    	return Create(naviObject, selectAllProperties, null);

    }
    /**
     * Creation of Wrapper class for Navi_ContactInfo from JNaviObject
     * 
     * @param naviObject Retrieved object from CIM 
     * @param propertyList this parameter lists all properties of 
     *        object to be instantiated.  This property list must contain all properties
     *        of any superclasses of this object as well. 
     * @return Created wrapper, or null if the object is not a Navi_ContactInfo
     *         
     */
    public static JNavi_ContactInfo Create(final INaviObject naviObject, String[] propertyList) {

    	// A property list is always paired with selectAllProperties set to true.
    	return Create(naviObject, true, propertyList);

    }

    /**
     * Creation of Wrapper class for Navi_ContactInfo from JNaviObject
     * 
     * @param naviObject Retrieved object from CIM 
     * @param selectAllProperties this parameter indicates that all properties of 
     *        object are to be instantiated 
     * @param propertyList this parameter lists all properties of 
     *        object to be instantiated.  This property list must contain all properties
     *        of any superclasses of this object as well. 
     * @return Created wrapper, or null if the object is not a Navi_ContactInfo
     *         
     */
    public static JNavi_ContactInfo Create(final INaviObject naviObject, boolean selectAllProperties, String[] propertyList) {

        JNavi_ContactInfo nroExtended = null;

        // naviObject must be non-null; a null argument throws NullPointerException here rather
        // than returning null.
        String className = naviObject.getInstanceName().getClassName();

        // Exact, case-sensitive match. Any other class name, including that of a subclass of
        // Navi_ContactInfo, leaves the result null.
        if (className.equals("Navi_ContactInfo")) {

            nroExtended = new JNavi_ContactInfo(naviObject, selectAllProperties, propertyList);
            
        }

        return nroExtended;
        
    }

}
