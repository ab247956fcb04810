/*
 * Wraps a server folder object. Six getters read its key, name, type, counts and parent key. Five
 * operations add or remove an LU by WWN, rename the folder, or create or destroy a named
 * subfolder. Three association queries walk to the linked feature, LU and child folder objects.
 * Operations send one named Param through the inherited _naviObject and return whatever
 * JNavi_Error the factory builds from the reply, or null when there is none. Association queries
 * fetch related objects of one class, convert them with CIMAPI and wrap each with that class's
 * factory.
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
 * The four constructors forward their arguments unchanged to JEV_BASE.
 */
public class JNavi_FolderAuto extends JEV_BASE
{
    public JNavi_FolderAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    public JNavi_FolderAuto(INaviObject naviObject, boolean fetchProperties)
    {
        super(naviObject, fetchProperties);
    }

    public JNavi_FolderAuto(INaviObject naviObject, String[] propertyList)
    {
        super(naviObject, propertyList);
    }

    public JNavi_FolderAuto(INaviObject naviObject, boolean fetchProperties, String[] propertyList)
    {
        super(naviObject, fetchProperties, propertyList);
    }

    /**
     * testProperty is called before the read. Exceptions from the read are logged under the
     * Navi_Folder name and rethrown, so each getter in this class either returns the server value
     * or throws.
     */
    public String FolderKey() throws Exception
    {
        String returnValue = "unavailable";

        testProperty("FolderKey");

        try
        {
            returnValue = _naviObject.getPropertyByName("FolderKey").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property FolderKey in class Navi_Folder", "Navi_Folder");
            throw e;
        }

        return returnValue;
    }

    /**
     * Same pattern as FolderKey, reading folderName as a string.
     */
    public String folderName() throws Exception
    {
        String returnValue = "unavailable";

        testProperty("folderName");

        try
        {
            returnValue = _naviObject.getPropertyByName("folderName").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property folderName in class Navi_Folder", "Navi_Folder");
            throw e;
        }

        return returnValue;
    }

    /**
     * Read with getAsUInt into a long, whereas isPredefinedFolder in JNavi_Folder reads the same
     * property with getAsInt.
     */
    public long folderType() throws Exception
    {
        long returnValue = 0;

        testProperty("folderType");

        try
        {
            returnValue = _naviObject.getPropertyByName("folderType").getValue().getAsUInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property folderType in class Navi_Folder", "Navi_Folder");
            throw e;
        }

        return returnValue;
    }

    /**
     * The count is read with getAsInt and widened to the long return type.
     */
    public long numberOfLUsInfolder() throws Exception
    {
        long returnValue = 0;

        testProperty("numberOfLUsInfolder");

        try
        {
            returnValue = _naviObject.getPropertyByName("numberOfLUsInfolder").getValue().getAsInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property numberOfLUsInfolder in class Navi_Folder", "Navi_Folder");
            throw e;
        }

        return returnValue;
    }

    /**
     * Same as numberOfLUsInfolder: an int read widened to long, logged and rethrown on failure.
     */
    public long numberOfChildFoldersInfolder() throws Exception
    {
        long returnValue = 0;

        testProperty("numberOfChildFoldersInfolder");

        try
        {
            returnValue = _naviObject.getPropertyByName("numberOfChildFoldersInfolder").getValue().getAsInt();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property numberOfChildFoldersInfolder in class Navi_Folder", "Navi_Folder");
            throw e;
        }

        return returnValue;
    }

    /**
     * Returns the parent's key as a plain string; it is not resolved to a folder wrapper here.
     */
    public String parentFolderKey() throws Exception
    {
        String returnValue = "unavailable";

        testProperty("parentFolderKey");

        try
        {
            returnValue = _naviObject.getPropertyByName("parentFolderKey").getValue().getAsString();
        }
        catch (Exception e)
        {
            JNfxLog.ERROR("Exception detected obtaining property parentFolderKey in class Navi_Folder", "Navi_Folder");
            throw e;
        }

        return returnValue;
    }


    /**
     * The WWN string is passed untouched as the "luWWN" argument, with no format check on this
     * side. A null server reply yields null, and so does a reply whose class the error factory
     * does not accept.
     */
    public JNavi_Error AddLU(String luWWN) throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        Param p_luWWN = new Param("luWWN", luWWN);

        INaviActualParameter[] methodParameters =
        {
            p_luWWN
        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("AddLU", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                // Exceptions from copying or wrapping the reply are logged and rethrown; only the
                // factory's own class-name rejection produces a silent null.
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method AddLUobtaining return result", "AddLU");
                throw e;
            }
        }

        return error;
    }

    /**
     * Mirrors AddLU with the same "luWWN" argument name, so the two calls differ only in the
     * method name sent.
     */
    public JNavi_Error RemoveLU(String luWWN) throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        Param p_luWWN = new Param("luWWN", luWWN);

        INaviActualParameter[] methodParameters =
        {
            p_luWWN
        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("RemoveLU", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method RemoveLUobtaining return result", "RemoveLU");
                throw e;
            }
        }

        return error;
    }

    /**
     * The new name travels as "newFolderName"; the reply is handled as in AddLU.
     */
    public JNavi_Error ModifyFolderName(String newFolderName) throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        Param p_newFolderName = new Param("newFolderName", newFolderName);

        INaviActualParameter[] methodParameters =
        {
            p_newFolderName
        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("ModifyFolderName", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method ModifyFolderNameobtaining return result", "ModifyFolderName");
                throw e;
            }
        }

        return error;
    }

    /**
     * The child is identified by name, not by key, through the "folderName" argument;
     * CreateSubFolder below sends the same argument name.
     */
    public JNavi_Error DestroySubFolder(String folderName) throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        Param p_folderName = new Param("folderName", folderName);

        INaviActualParameter[] methodParameters =
        {
            p_folderName
        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("DestroySubFolder", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method DestroySubFolderobtaining return result", "DestroySubFolder");
                throw e;
            }
        }

        return error;
    }

    /**
     * Same shape as DestroySubFolder, sending the method name "CreateSubFolder".
     */
    public JNavi_Error CreateSubFolder(String folderName) throws Exception
    {
        JNavi_Error error = null;

        // construct CIMAPI parameters
        Param p_folderName = new Param("folderName", folderName);

        INaviActualParameter[] methodParameters =
        {
            p_folderName
        };

        ParamArrayList returnParameters = new ParamArrayList();

        // call server
        INaviValue returnValue = _naviObject.executeMethod("CreateSubFolder", methodParameters, returnParameters);

        // process
        if (returnValue != null)
        {
            try
            {
                error = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(returnValue, "Navi_Error"), true);
            }
            catch (Exception e)
            {
                JNfxLog.ERROR("Exception generated in method CreateSubFolderobtaining return result", "CreateSubFolder");
                throw e;
            }
        }

        return error;
    }

    /**
     * Returns null rather than an empty array both when the conversion yields null and when no
     * objects come back, so callers must check for null before using length. With three related
     * objects the array has length three, and slot i wraps naviObjects[i].
     */
    public JNavi_FolderConfigFeature[] Navi_FolderConfigFeatureHasFolders(String[] propertyList)
    {
        JNavi_FolderConfigFeature[] returnValue = null;

        // associators is asked for the Navi_FolderConfigFeatureHasFolders association, limited to
        // Navi_FolderConfigFeature objects; propertyList goes both to this query and to each
        // wrapper.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_FolderConfigFeatureHasFolders", "Navi_FolderConfigFeature", propertyList));

        if (naviObjects != null)
        {
            // This length test makes an empty answer give null, the same result as no answer.
            if (naviObjects.length != 0)
            {
                int numObjects = naviObjects.length;

                returnValue = new JNavi_FolderConfigFeature[numObjects];

                for (int i = 0; i < numObjects; i++)
                    returnValue[i] = JNavi_FolderConfigFeatureFactory.Create(naviObjects[i], propertyList);
            }
        }

        return returnValue;
    }

    /**
     * Same shape as the feature query, walking Navi_FolderHasLUs to EV_LU objects and wrapping
     * each one with JEV_LUFactory.
     */
    public JEV_LU[] Navi_FolderHasLUs(String[] propertyList)
    {
        JEV_LU[] returnValue = null;

        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_FolderHasLUs", "EV_LU", propertyList));

        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int numObjects = naviObjects.length;

                returnValue = new JEV_LU[numObjects];

                for (int i = 0; i < numObjects; i++)
                    returnValue[i] = JEV_LUFactory.Create(naviObjects[i], propertyList);
            }
        }

        return returnValue;
    }

    /**
     * Lists child folders through Navi_FolderHasFolders. Entries are typed JNavi_Folder, so
     * isPredefinedFolder can be called on each non-null one.
     */
    public JNavi_Folder[] Navi_FolderHasFolders(String[] propertyList)
    {
        JNavi_Folder[] returnValue = null;

        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("Navi_FolderHasFolders", "Navi_Folder", propertyList));

        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int numObjects = naviObjects.length;

                returnValue = new JNavi_Folder[numObjects];

                for (int i = 0; i < numObjects; i++)
                    returnValue[i] = JNavi_FolderFactory.Create(naviObjects[i], propertyList);
            }
        }

        return returnValue;
    }
}
