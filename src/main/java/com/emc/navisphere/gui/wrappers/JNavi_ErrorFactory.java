package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviObject;

/**
 * Factory for the wrapper classes of Navi_Error and related error objects.
 */
public class JNavi_ErrorFactory
{
	/**
	 * Creation of Wrapper class for Navi_Error from INaviObject
	 * 
	 * @param naviObject Retrieved object from CIM
	 * @return Created error wrapper, or null if the object is not a known error class
	 */
	public static JNavi_Error Create(final INaviObject naviObject)
	{
		// No property selection: selectAllProperties false and no property list.
		return Create(naviObject, false, null);
	} // ====================================================== end Create

	/**
	 * Creation of Wrapper class for Navi_Error from INaviObject
	 * 
	 * @param naviObject Retrieved object from CIM
	 * @param selectAllProperties this parameter indicates that all properties of the object are to
	 *        be instantiated
	 * @return Created error wrapper, or null if the object is not a known error class
	 */
	public static JNavi_Error Create(final INaviObject naviObject, boolean selectAllProperties)
	{
		return Create(naviObject, selectAllProperties, null);
	} // ====================================================== end Create

	/**
	 * Creation of Wrapper class for Navi_Error from INaviObject
	 * 
	 * @param naviObject Retrieved object from CIM
	 * @param propertyList this parameter lists all properties of the object to be instantiated. This
	 *        property list must contain all properties of any superclasses of this object as well.
	 * @return Created error wrapper, or null if the object is not a known error class
	 */
	public static JNavi_Error Create(final INaviObject naviObject, String[] propertyList)
	{
		// A property list is always paired with selectAllProperties set to true.
		return Create(naviObject, true, propertyList);
	} // ====================================================== end Create

	/**
	 * 
	 * Creation of Wrapper class for Navi_Error from INaviObject
	 * 
	 * @param naviObject Retrieved object from CIM
	 * @param selectAllProperties this parameter indicates that all properties of the object are to
	 *        be instantiated
	 * @param propertyList this parameter lists all properties of the object to be instantiated. This
	 *        property list must contain all properties of any superclasses of this object as well.
	 * @return Created error wrapper, or null if the object is not a known error class
	 */
	public static JNavi_Error Create(final INaviObject naviObject, boolean selectAllProperties, String[] propertyList)
	{
		JNavi_Error nroExtended = null;

		try {
			// Any exception from here on, including one from a null naviObject, is swallowed and
			// the result is null. Callers cannot tell a failure from an unknown class.
			String className = naviObject.getInstanceName().getClassName();

			// These three names get a plain JNavi_Error. Names must match exactly.
			if (className.equals("Navi_Error") || className.equals("EV_ERROR")
					|| className.equals("EV_MultiError")) {
				nroExtended = new JNavi_Error(naviObject, selectAllProperties, propertyList);
			}
			else if(className.equals("EMC_UEM_Error") ||
					className.equals("OSLS_Error")) {
				// The facade picks its own inner wrapper from the same class name. It sends
				// Navi_Error back to this factory, never these two names, so the calls do not
				// recurse.
				nroExtended = new JNavi_ErrorFacade(naviObject, selectAllProperties, propertyList);
			}
		} catch (Exception e) {
		}

		return nroExtended;
	} // ====================================================== end Create

} // -----------------------------------------------------------end class JNavi_ErrorFactory
