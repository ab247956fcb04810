package com.emc.navisphere.service.svccommon.settings;

import com.emc.navisphere.logging.JNfxLog;

import java.util.prefs.Preferences;

/*
 * This is a utility class used for querying and updating the system preferences
 */
public class RegistryOpUtil
{
    private Preferences _systemRoot = null;

    private String _prefPath = null;

    private boolean _prefsExists = false;

    public RegistryOpUtil(String sPrefPath)
    {
        this(sPrefPath, null);
    }

    public RegistryOpUtil(String sPrefPath, String sParentPath)
    {
        try
        {
            this._systemRoot = Preferences.systemRoot();

            // value branch path can not be null or empty, so thrown an exception if it is
            if (sPrefPath == null || sPrefPath.length() <= 0)
                throw new IllegalArgumentException("RegistryOpUtil PrefPath is invalid");

            this._prefPath = sPrefPath;

            // Preferences.node creates the parent path if it is absent, so the parent exists
            // before the value node is checked.
            if (sParentPath != null && sParentPath.length() > 0)
            {
                // parent path is lower level of value branch
                this._systemRoot.node(sParentPath);
            }

            // Now check the existence of node in registry
            this._prefsExists = this._systemRoot.nodeExists(this._prefPath);
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR(ex.getMessage(), "RegistryOpUtil::constructor");
        }
    }

    public boolean isNodeExist()
    {
        return this._prefsExists;
    }

    // when you create node under the system root directly,
    // then if it has no leaf node, the node don't really exist,
    // the following method let you update it's value after you create them
    public void setNodeExist(boolean exist)
    {
        this._prefsExists = exist;
    }

    // check if the child element exists in the node
    public boolean isChildExist(String sChild)
    {
        // Reports false while the node is not recorded as existing, even if keys have been written
        // since.
        if (!this._prefsExists)
            return false;

        Preferences prefsNode = this._systemRoot.node(this._prefPath);
        try
        {
            String[] keys = prefsNode.keys();
            if (keys == null)
                return false;

            boolean retCode = false;

            for (int i = 0; i < keys.length; i++)
            {
                if (sChild.equals(keys[i]))
                {
                    retCode = true;
                    break;
                }
            }

            return retCode;
        }
        catch (Exception e)
        {
            JNfxLog.ERROR(e.getMessage(), "RegistryOpUtil::isNodeExist");
        }

        return false;
    }

    public void setRegistryValue(String sKeyName, String sValue, String sDefaultValue)
    {
        // Creates the node if needed. A null or empty value is replaced by sDefaultValue, so no
        // key is ever stored as null.
        Preferences prefsNode = this._systemRoot.node(this._prefPath);
        String sVal = null;

        // if the value is empty, then the default value is written
        if (sValue != null && sValue.length() > 0)
            sVal = sValue;
        else
            sVal = sDefaultValue;

        prefsNode.put(sKeyName, sVal);
    }

    public String getRegistryValue(String sKeyName, String sDefaultValue)
    {
        try
        {
            // when there is no preferences node then return default value
            if (!this._prefsExists)
                return sDefaultValue;

            Preferences prefsNode = this._systemRoot.node(this._prefPath);
            return prefsNode.get(sKeyName, sDefaultValue);
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR(ex.getMessage(), "RegistryOpUtil::getRegistryValue");
        }

        return sDefaultValue;
    }

    public void setBooleanRegistryValue(String sKeyName, boolean bValue)
    {
        Preferences prefsNode = this._systemRoot.node(this._prefPath);
        String sVal = "";
        if (bValue == true)
            sVal = "true";
        else
            sVal = "false";

        prefsNode.put(sKeyName, sVal);
    }

    public boolean getBooleanRegistryValue(String sKeyName, boolean bDefaultValue)
    {
        try
        {
            // when there is no preferences node then return default value
            if (!this._prefsExists)
                return bDefaultValue;

            Preferences prefsNode = this._systemRoot.node(this._prefPath);
            String sDefVal = "";
            if (bDefaultValue)
                sDefVal = "true";
            else
                sDefVal = "false";

            String sVal = prefsNode.get(sKeyName, sDefVal);
            // Any stored text other than "true" in some letter case reads as false.
            if (sVal.equalsIgnoreCase("true"))
                return true;

            return false;
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR(ex.getMessage(), "RegistryOpUtil::getBooleanRegistryValue");
        }

        return bDefaultValue;
    }

    // check if the current value is empty or one of the given old defaults
    public boolean isKnownOldDefaultsInRegistry (String sKeyName, String[] sOldDefaultValues)
    {
        boolean result = false;
        String regValue = getRegistryValue(sKeyName,"");

        if (regValue.trim().length() == 0)
        {
            result = true;
        }
        else if (sOldDefaultValues != null)
        {
            for (int i = 0; i < sOldDefaultValues.length; i++)
            {
                if (sOldDefaultValues[i].equalsIgnoreCase(regValue))
                {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }
}
