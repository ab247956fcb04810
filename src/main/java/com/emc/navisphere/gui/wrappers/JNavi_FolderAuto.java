package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for the properties, methods and associations of Navi_Folder.
 */
public class JNavi_FolderAuto extends JEV_BASE {
    /********************************************************************
     * Constructors
     ******************************************************************** */
	public JNavi_FolderAuto(final INaviObject naviObject)
	{
		super(naviObject);
        
	} //===========================================================end constructor 

	public JNavi_FolderAuto(final INaviObject naviObject, boolean allProperties)
	{
		super(naviObject, allProperties);
        
	} //===========================================================end constructor

	public JNavi_FolderAuto(final INaviObject naviObject, String[] propertyList)
	{
		super(naviObject, propertyList);
	} //===========================================================end constructor

	public JNavi_FolderAuto(final INaviObject naviObject, boolean allProperties, String[] propertyList)
	{
		super(naviObject, allProperties, propertyList);
        
	} //===========================================================end constructor	


	/** ******************************************************************
	 * This method returns the String FolderKey object info.  It
	 * takes in no parameters.  It returns String FolderKey.
	 *  
	 ********************************************************************** */
	public String FolderKey()throws Exception{
		// testProperty runs outside the try, so its exceptions propagate without the log entry
		// below; only the read itself is logged and rethrown. The name given to testProperty and
		// to getPropertyByName must stay identical in every getter.
		String FolderKey = "unavailable";

		// Ensure that the property is available
		testProperty("FolderKey");

		try {
			// Extract the value for this property from the current object.
			FolderKey = _naviObject.getPropertyByName("FolderKey").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property FolderKey in " +
				"class Navi_Folder", "Navi_Folder");
			// Rethrow the exception
			throw e;
		}
		return FolderKey;

	} //===========================================================end FolderKey 



	/** ******************************************************************
	 * This method returns the String folderName object info.  It
	 * takes in no parameters.  It returns String folderName.
	 *  
	 ********************************************************************** */
	public String folderName()throws Exception{
		String folderName = "unavailable";

		// Ensure that the property is available
		testProperty("folderName");

		try {
			// Extract the value for this property from the current object.
			folderName = _naviObject.getPropertyByName("folderName").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property folderName in " +
				"class Navi_Folder", "Navi_Folder");
			// Rethrow the exception
			throw e;
		}
		return folderName;

	} //===========================================================end folderName 



	/** ******************************************************************
	 * This method returns the long folderType object info.  It
	 * takes in no parameters.  It returns long folderType.
	 *  
	 ********************************************************************** */
	public long folderType()throws Exception{
		long folderType = 0l;

		// Ensure that the property is available
		testProperty("folderType");

		// Read with getAsUInt and held in a long. isPredefinedFolder reads the same property with
		// getAsInt.
		try {
			// Extract the value for this property from the current object.
			folderType = _naviObject.getPropertyByName("folderType").getValue().getAsUInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property folderType in " +
				"class Navi_Folder", "Navi_Folder");
			// Rethrow the exception
			throw e;
		}
		return folderType;

	} //===========================================================end folderType 



	/** ******************************************************************
	 * This method returns the long numberOfLUsInfolder object info.  It
	 * takes in no parameters.  It returns long numberOfLUsInfolder.
	 *  
	 ********************************************************************** */
	public long numberOfLUsInfolder()throws Exception{
		long numberOfLUsInfolder = 0l;

		// Ensure that the property is available
		testProperty("numberOfLUsInfolder");

		// Counts are read as signed ints and widened to the long return.
		try {
			// Extract the value for this property from the current object.
			numberOfLUsInfolder = _naviObject.getPropertyByName("numberOfLUsInfolder").getValue().getAsInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property numberOfLUsInfolder in " +
				"class Navi_Folder", "Navi_Folder");
			// Rethrow the exception
			throw e;
		}
		return numberOfLUsInfolder;

	} //===========================================================end numberOfLUsInfolder 



	/** ******************************************************************
	 * This method returns the long numberOfChildFoldersInfolder object info.  It
	 * takes in no parameters.  It returns long numberOfChildFoldersInfolder.
	 *  
	 ********************************************************************** */
	public long numberOfChildFoldersInfolder()throws Exception{
		long numberOfChildFoldersInfolder = 0l;

		// Ensure that the property is available
		testProperty("numberOfChildFoldersInfolder");

		try {
			// Extract the value for this property from the current object.
			numberOfChildFoldersInfolder = _naviObject.getPropertyByName("numberOfChildFoldersInfolder").getValue().getAsInt();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property numberOfChildFoldersInfolder in " +
				"class Navi_Folder", "Navi_Folder");
			// Rethrow the exception
			throw e;
		}
		return numberOfChildFoldersInfolder;

	} //===========================================================end numberOfChildFoldersInfolder 



	/** ******************************************************************
	 * This method returns the String parentFolderKey object info.  It
	 * takes in no parameters.  It returns String parentFolderKey.
	 *  
	 ********************************************************************** */
	public String parentFolderKey()throws Exception{
		String parentFolderKey = "unavailable";

		// Ensure that the property is available
		testProperty("parentFolderKey");

		try {
			// Extract the value for this property from the current object.
			parentFolderKey = _naviObject.getPropertyByName("parentFolderKey").getValue().getAsString();
		} catch (Exception e) {
			JNfxLog.ERROR("Exception detected obtaining property parentFolderKey in " +
				"class Navi_Folder", "Navi_Folder");
			// Rethrow the exception
			throw e;
		}
		return parentFolderKey;

	} //===========================================================end parentFolderKey 







	/**********************************************************************
	 * This method is the representation of the Navi_Folder::AddLU method.
	 * 
	 * @param luWWN WWN of the LU to add to this folder.
	 *
	 * @return the error returned by Navi_Folder::AddLU, or null if none
	 *
	 ********************************************************************* */
	public JNavi_Error AddLU(String luWWN)throws Exception
	{
        // Returns null when AddLU gives back no value.
        JNavi_Error naviReturnObject = null;
        INaviValue naviValueToReturn;

        // The first argument is the parameter name sent with the call. It must match the name the
        // Navi_Folder method declares, whatever the Java argument is called.
        Param p_luWWN = new Param("luWWN", luWWN);
        INaviActualParameter[] parameterValues = new INaviActualParameter[]{
			p_luWWN
        };
	
        // Sets up the return value container
        ParamArrayList outputParams = new ParamArrayList();

        // executeMethod runs outside the try, so its exceptions propagate unlogged. Only the
        // conversion of the return value is logged and rethrown.
        naviValueToReturn = _naviObject.executeMethod("AddLU", parameterValues, outputParams);   
        
        // If there is a return value, then create the return object.
        if (naviValueToReturn != null){

            // The value is copied as a Navi_Error and wrapped with all properties. The factory
            // swallows its own exceptions and returns null for an unrecognised class. So this
            // catch only sees failures from CopyObjectFromValue, and a null result can also mean
            // an unknown error class.
            try {
                // Retrieve the return parameter and copy out to the correct object type.
                naviReturnObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValueToReturn, "Navi_Error"), true);
                
            } catch (Exception e) {
                
                JNfxLog.ERROR("Exception generated in method AddLU obtaining return result", "AddLU");

                // Rethrow the exception
                throw e;
                
            }
        }

        return naviReturnObject;


    } //============================================================end AddLU 





	/**********************************************************************
	 * This method is the representation of the Navi_Folder::DestroyFolder method.
	 *
	 *
	 * @return the error returned by Navi_Folder::DestroyFolder, or null if none
	 *
	 ********************************************************************* */
	public JNavi_Error DestroyFolder()throws Exception
	{
        JNavi_Error naviReturnObject = null;
        INaviValue naviValueToReturn;

        // DestroyFolder takes no input arguments, so an empty array is sent.
        INaviActualParameter[] parameterValues = new INaviActualParameter[]{
			
        };
	
        // Sets up the return value container
        ParamArrayList outputParams = new ParamArrayList();

        naviValueToReturn = _naviObject.executeMethod("DestroyFolder", parameterValues, outputParams);   
        
        // If there is a return value, then create the return object.
        if (naviValueToReturn != null){

            try {
                // Retrieve the return parameter and copy out to the correct object type.
                naviReturnObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValueToReturn, "Navi_Error"), true);
                
            } catch (Exception e) {
                
                JNfxLog.ERROR("Exception generated in method DestroyFolder obtaining return result", "DestroyFolder");

                // Rethrow the exception
                throw e;
                
            }
        }

        return naviReturnObject;


    } //============================================================end DestroyFolder 





	/**********************************************************************
	 * This method is the representation of the Navi_Folder::RemoveLU method.
	 * 
	 * @param luWWN WWN of the LU to remove from this folder.
	 *
	 * @return the error returned by Navi_Folder::RemoveLU, or null if none
	 *
	 ********************************************************************* */
	public JNavi_Error RemoveLU(String luWWN)throws Exception
	{
        JNavi_Error naviReturnObject = null;
        INaviValue naviValueToReturn;

        Param p_luWWN = new Param("luWWN", luWWN);
        INaviActualParameter[] parameterValues = new INaviActualParameter[]{
			p_luWWN
        };
	
        // Sets up the return value container
        ParamArrayList outputParams = new ParamArrayList();

        // Same call pattern as AddLU. The result is null when nothing comes back or the returned
        // class is not a known error class.
        naviValueToReturn = _naviObject.executeMethod("RemoveLU", parameterValues, outputParams);   
        
        // If there is a return value, then create the return object.
        if (naviValueToReturn != null){

            try {
                // Retrieve the return parameter and copy out to the correct object type.
                naviReturnObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValueToReturn, "Navi_Error"), true);
                
            } catch (Exception e) {
                
                JNfxLog.ERROR("Exception generated in method RemoveLU obtaining return result", "RemoveLU");

                // Rethrow the exception
                throw e;
                
            }
        }

        return naviReturnObject;


    } //============================================================end RemoveLU 





	/**********************************************************************
	 * This method is the representation of the Navi_Folder::ModifyFolderName method.
	 * 
	 * @param newFolderName New name for this folder.
	 *
	 * @return the error returned by Navi_Folder::ModifyFolderName, or null if none
	 *
	 ********************************************************************* */
	public JNavi_Error ModifyFolderName(String newFolderName)throws Exception
	{
        JNavi_Error naviReturnObject = null;
        INaviValue naviValueToReturn;

        // The new name is sent as given. No check for null or empty text is made here.
        Param p_newFolderName = new Param("newFolderName", newFolderName);
        INaviActualParameter[] parameterValues = new INaviActualParameter[]{
			p_newFolderName
        };
	
        // Sets up the return value container
        ParamArrayList outputParams = new ParamArrayList();

        naviValueToReturn = _naviObject.executeMethod("ModifyFolderName", parameterValues, outputParams);   
        
        // If there is a return value, then create the return object.
        if (naviValueToReturn != null){

            try {
                // Retrieve the return parameter and copy out to the correct object type.
                naviReturnObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValueToReturn, "Navi_Error"), true);
                
            } catch (Exception e) {
                
                JNfxLog.ERROR("Exception generated in method ModifyFolderName obtaining return result", "ModifyFolderName");

                // Rethrow the exception
                throw e;
                
            }
        }

        return naviReturnObject;


    } //============================================================end ModifyFolderName 





	/**********************************************************************
	 * This method is the representation of the Navi_Folder::DestroySubFolder method.
	 * 
	 * @param folderName Name of the sub folder to destroy.
	 *
	 * @return the error returned by Navi_Folder::DestroySubFolder, or null if none
	 *
	 ********************************************************************* */
	public JNavi_Error DestroySubFolder(String folderName)throws Exception
	{
        JNavi_Error naviReturnObject = null;
        INaviValue naviValueToReturn;

        // The sub folder is selected by name, not by key.
        Param p_folderName = new Param("folderName", folderName);
        INaviActualParameter[] parameterValues = new INaviActualParameter[]{
			p_folderName
        };
	
        // Sets up the return value container
        ParamArrayList outputParams = new ParamArrayList();

        naviValueToReturn = _naviObject.executeMethod("DestroySubFolder", parameterValues, outputParams);   
        
        // If there is a return value, then create the return object.
        if (naviValueToReturn != null){

            try {
                // Retrieve the return parameter and copy out to the correct object type.
                naviReturnObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValueToReturn, "Navi_Error"), true);
                
            } catch (Exception e) {
                
                JNfxLog.ERROR("Exception generated in method DestroySubFolder obtaining return result", "DestroySubFolder");

                // Rethrow the exception
                throw e;
                
            }
        }

        return naviReturnObject;


    } //============================================================end DestroySubFolder 





	/**********************************************************************
	 * This method is the representation of the Navi_Folder::CreateSubFolder method.
	 * 
	 * @param folderName Name of the sub folder to create.
	 *
	 * @return the error returned by Navi_Folder::CreateSubFolder, or null if none
	 *
	 ********************************************************************* */
	public JNavi_Error CreateSubFolder(String folderName)throws Exception
	{
        JNavi_Error naviReturnObject = null;
        INaviValue naviValueToReturn;

        Param p_folderName = new Param("folderName", folderName);
        INaviActualParameter[] parameterValues = new INaviActualParameter[]{
			p_folderName
        };
	
        // Sets up the return value container
        ParamArrayList outputParams = new ParamArrayList();

        // A null result means either no return value or an unrecognised error class, as in AddLU.
        naviValueToReturn = _naviObject.executeMethod("CreateSubFolder", parameterValues, outputParams);   
        
        // If there is a return value, then create the return object.
        if (naviValueToReturn != null){

            try {
                // Retrieve the return parameter and copy out to the correct object type.
                naviReturnObject = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(naviValueToReturn, "Navi_Error"), true);
                
            } catch (Exception e) {
                
                JNfxLog.ERROR("Exception generated in method CreateSubFolder obtaining return result", "CreateSubFolder");

                // Rethrow the exception
                throw e;
                
            }
        }

        return naviReturnObject;


    } //============================================================end CreateSubFolder 







/**********************************************************************
 * This method retrieves the associators of type Navi_FolderConfigFeatureHasFolders from this 
 * class.  It returns an array of JNavi_FolderConfigFeature.
 *
 * @return Navi_FolderConfigFeature
 *      objects associated to this object through the 
 *		relationship Navi_FolderConfigFeatureHasFolders 
 *
 ********************************************************************* */
public JNavi_FolderConfigFeature[] Navi_FolderConfigFeatureHasFolders(String[] propertyList)
{
	// Stays null, not an empty array, when nothing is associated. Callers must check for null.
	JNavi_FolderConfigFeature[] cimRetrievedObjects = null;
	INaviValue[] naviValues;

	// The same propertyList limits both the query and each wrapper built below.
	naviValues = _naviObject.associators("Navi_FolderConfigFeatureHasFolders", "Navi_FolderConfigFeature", propertyList);       

	INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);

	// Guards against a null conversion result as well as an empty one.
	if (naviObjects != null && naviObjects.length > 0) {

		cimRetrievedObjects = new JNavi_FolderConfigFeature[naviObjects.length];
        
		// The result keeps the length and order of naviObjects. Each slot holds whatever the
		// factory returns for that object.
		for (int loopIndex = 0; loopIndex < naviObjects.length; loopIndex++) {
			
			cimRetrievedObjects[loopIndex] = 
				JNavi_FolderConfigFeatureFactory.Create(naviObjects[loopIndex], propertyList);

		}
	}

	return cimRetrievedObjects;
} // ============================================== end Navi_FolderConfigFeatureHasFolders 







/**********************************************************************
 * This method retrieves the associators of type Navi_FolderHasLUs from this 
 * class.  It returns an array of JEV_LU.
 *
 * @return EV_LU
 *      objects associated to this object through the 
 *		relationship Navi_FolderHasLUs 
 *
 ********************************************************************* */
public JEV_LU[] Navi_FolderHasLUs(String[] propertyList)
{
	JEV_LU[] cimRetrievedObjects = null;
	INaviValue[] naviValues;

	// The result class is EV_LU, wrapped through JEV_LUFactory. The rule that nothing found gives
	// null applies here too.
	naviValues = _naviObject.associators("Navi_FolderHasLUs", "EV_LU", propertyList);       

	INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);

	if (naviObjects != null && naviObjects.length > 0) {

		cimRetrievedObjects = new JEV_LU[naviObjects.length];
        
		for (int loopIndex = 0; loopIndex < naviObjects.length; loopIndex++) {
			
			cimRetrievedObjects[loopIndex] = 
				JEV_LUFactory.Create(naviObjects[loopIndex], propertyList);

		}
	}

	return cimRetrievedObjects;
} // ============================================== end Navi_FolderHasLUs 







/**********************************************************************
 * This method retrieves the associators of type Navi_FolderHasFolders from this 
 * class.  It returns an array of JNavi_Folder.
 *
 * @return Navi_Folder
 *      objects associated to this object through the 
 *		relationship Navi_FolderHasFolders 
 *
 ********************************************************************* */
public JNavi_Folder[] Navi_FolderHasFolders(String[] propertyList)
{
	JNavi_Folder[] cimRetrievedObjects = null;
	INaviValue[] naviValues;

	// Returns the folders reached through Navi_FolderHasFolders, or null when there are none.
	naviValues = _naviObject.associators("Navi_FolderHasFolders", "Navi_Folder", propertyList);       

	INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(naviValues);

	if (naviObjects != null && naviObjects.length > 0) {

		cimRetrievedObjects = new JNavi_Folder[naviObjects.length];
        
		for (int loopIndex = 0; loopIndex < naviObjects.length; loopIndex++) {
			
			cimRetrievedObjects[loopIndex] = 
				JNavi_FolderFactory.Create(naviObjects[loopIndex], propertyList);

		}
	}

	return cimRetrievedObjects;
} // ============================================== end Navi_FolderHasFolders 





} // -----------------------------------------------------end class JNavi_FolderAuto
