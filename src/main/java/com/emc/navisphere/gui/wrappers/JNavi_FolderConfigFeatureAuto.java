/*
 * Wraps a remote folder-configuration feature object held in the inherited _naviObject. Its
 * properties are exposed as typed getters, its operations as remote method calls, and its folder
 * association as an array of wrappers. Each getter calls testProperty with the property name
 * before reading it, then logs and rethrows any failure. Each operation packs its arguments into
 * named Param values and runs executeMethod by name with an output list it never reads. A non-null
 * return value is turned into a JNavi_Error through WrapperUtility and JNavi_ErrorFactory.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Each of the four constructors forwards its arguments unchanged to the matching JEV_Feature
 * constructor, so the meaning of isPath and attributesToPin is decided there.
 */
public class JNavi_FolderConfigFeatureAuto
    extends JEV_Feature
{
    public JNavi_FolderConfigFeatureAuto(INaviObject naviObject)
    {
        super(naviObject);
    }
    public JNavi_FolderConfigFeatureAuto(INaviObject naviObject, boolean isPath)
    {
        super(naviObject, isPath);
    }
    public JNavi_FolderConfigFeatureAuto(INaviObject naviObject, String[] attributesToPin)
    {
        super(naviObject, attributesToPin);
    }
    public JNavi_FolderConfigFeatureAuto(INaviObject naviObject, boolean isPath, String[] attributesToPin)
    {
        super(naviObject, isPath, attributesToPin);
    }
    
    public String FeatureKey()
        throws Exception
    {
        final String DEFFeatureKey = "unavailable";
        // testProperty runs before the try block, so anything it throws reaches the caller without
        // the log entry written below.
        testProperty("FeatureKey");
        try {
            return _naviObject.getPropertyByName("FeatureKey").getValue().getAsString();
        }
        catch (Exception e)
        {
            // Logs under the source name Navi_FolderConfigFeature, then rethrows the same
            // exception, so callers still see the failure instead of a default value.
            JNfxLog.ERROR("Exception detected obtaining property FeatureKey in class Navi_FolderConfigFeature", "Navi_FolderConfigFeature");
            throw e;
        }
    }
    
    public long numberOfBaseFolders()
        throws Exception
    {
        final long DEFnumberOfBaseFolders = 0l;
        testProperty("numberOfBaseFolders");
        try {
            // The property is read as an int and widened to long, so the result always lies within
            // the int range; a stored value of 7 comes back as 7L.
            return (long)_naviObject.getPropertyByName("numberOfBaseFolders").getValue().getAsInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property numberOfBaseFolders in class Navi_FolderConfigFeature", "Navi_FolderConfigFeature");
            throw e;
        }
    }
    
    public long maxNumberOfUserDefinedFolders()
        throws Exception
    {
        final long DEFmaxNumberOfUserDefinedFolders = 0l;
        testProperty("maxNumberOfUserDefinedFolders");
        try {
            // Read and widened the same way as numberOfBaseFolders, through getAsInt and a cast to
            // long.
            return (long)_naviObject.getPropertyByName("maxNumberOfUserDefinedFolders").getValue().getAsInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property maxNumberOfUserDefinedFolders in class Navi_FolderConfigFeature", "Navi_FolderConfigFeature");
            throw e;
        }
    }
    
    public long MaxNumberOfLuns()
        throws Exception
    {
        final long DEFMaxNumberOfLuns = 0l;
        testProperty("MaxNumberOfLuns");
        try {
            // Uses the same int-to-long widening as the other count properties; failures are
            // logged with this property's name.
            return (long)_naviObject.getPropertyByName("MaxNumberOfLuns").getValue().getAsInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property MaxNumberOfLuns in class Navi_FolderConfigFeature", "Navi_FolderConfigFeature");
            throw e;
        }
    }
    
    /**
     * Sends folderName as the single input parameter named folderName. Returns null when the
     * remote call yields a null value, and otherwise returns the Navi_Error built from it.
     */
    public JNavi_Error CreateFolder(String folderName)
        throws Exception
    {
        JNavi_Error result = null;
        
        Param in_folderName = new Param("folderName", folderName);
        INaviActualParameter[] in = new INaviActualParameter[] {
            in_folderName
        };
        
        INaviValue naviResult;
        {
            // The output list exists only inside this block and is dropped after the call, because
            // this method reads no output parameters.
            ParamArrayList out = new ParamArrayList();
            naviResult = _naviObject.executeMethod("CreateFolder", in, out);
        }
        
        if (naviResult != null)
        {
            try {
                // Copies the returned value into an object of class Navi_Error and wraps it; if
                // either step throws, the failure is logged and rethrown rather than returned as
                // null.
                INaviObject retValue = WrapperUtility.CopyObjectFromValue(naviResult, "Navi_Error");
                result = JNavi_ErrorFactory.Create(retValue, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CreateFolder obtaining return result", "CreateFolder");
                throw e;
            }
        }
        
        return result;
    }
    
    public JNavi_Error DestroyFolder(String folderName)
        throws Exception
    {
        JNavi_Error result = null;
        
        Param in_folderName = new Param("folderName", folderName);
        INaviActualParameter[] in = new INaviActualParameter[] {
            in_folderName
        };
        
        INaviValue naviResult;
        {
            ParamArrayList out = new ParamArrayList();
            // Follows the same call and result path as CreateFolder, but names the remote method
            // DestroyFolder.
            naviResult = _naviObject.executeMethod("DestroyFolder", in, out);
        }
        
        if (naviResult != null)
        {
            try {
                INaviObject retValue = WrapperUtility.CopyObjectFromValue(naviResult, "Navi_Error");
                result = JNavi_ErrorFactory.Create(retValue, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method DestroyFolder obtaining return result", "DestroyFolder");
                throw e;
            }
        }
        
        return result;
    }
    
    public JNavi_Error Update()
        throws Exception
    {
        JNavi_Error result = null;
        
        // The empty argument array means the remote Update method is called with no parameters.
        INaviActualParameter[] in = new INaviActualParameter[] {
        };
        
        INaviValue naviResult;
        {
            ParamArrayList out = new ParamArrayList();
            naviResult = _naviObject.executeMethod("Update", in, out);
        }
        
        if (naviResult != null)
        {
            try {
                INaviObject retValue = WrapperUtility.CopyObjectFromValue(naviResult, "Navi_Error");
                result = JNavi_ErrorFactory.Create(retValue, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method Update obtaining return result", "Update");
                throw e;
            }
        }
        
        return result;
    }
    
    public JNavi_Error Poll(boolean waitTillComplete)
        throws Exception
    {
        JNavi_Error result = null;
        
        // waitTillComplete is sent as a boolean parameter under that exact name; whether the call
        // waits is decided by the remote method.
        Param in_waitTillComplete = new Param("waitTillComplete", waitTillComplete);
        INaviActualParameter[] in = new INaviActualParameter[] {
            in_waitTillComplete
        };
        
        INaviValue naviResult;
        {
            ParamArrayList out = new ParamArrayList();
            naviResult = _naviObject.executeMethod("Poll", in, out);
        }
        
        if (naviResult != null)
        {
            try {
                INaviObject retValue = WrapperUtility.CopyObjectFromValue(naviResult, "Navi_Error");
                result = JNavi_ErrorFactory.Create(retValue, true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method Poll obtaining return result", "Poll");
                throw e;
            }
        }
        
        return result;
    }
    
    /**
     * Returns the Navi_Folder objects reached through the Navi_FolderConfigFeatureHasFolders
     * association, passing pinNames both to the query and to each wrapper. It returns null rather
     * than an empty array when nothing is found, so callers must check for null. Unlike the other
     * methods here, it declares no checked exception.
     */
    public JNavi_Folder[] Navi_FolderConfigFeatureHasFolders(String[] pinNames)
    {
        JNavi_Folder[] result = null;
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_FolderConfigFeatureHasFolders", "Navi_Folder", pinNames));
        
        if (naviObjects != null && naviObjects.length != 0)
        {
            int totalObjectsFound = naviObjects.length;
            
            result = new JNavi_Folder[totalObjectsFound];
            
            // Entries keep the order in which the query returned them; three objects fill a
            // three-element array at indexes 0 to 2.
            for (int n = 0; n < totalObjectsFound; n++)
                result[n] = JNavi_FolderFactory.Create(naviObjects[n], pinNames);
        }
        
        return result;
    }
    
}
