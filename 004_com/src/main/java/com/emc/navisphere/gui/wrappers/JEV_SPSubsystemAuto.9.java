package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

// Methods that fetch disk assignments and disk devices from the subsystem, and methods that
// look up the objects associated with it, returning them as typed arrays.
public class JEV_SPSubsystemAuto extends JEV_Subsystem 
{

    /**
     * Calls the server method of the same name with no arguments and wraps each returned object.
     * Returns null when the call yields no value, and an empty array when the server returns an
     * empty array, so callers must handle both.
     */
    public JEV_DiskAssignment[]
        GetDiskAssignmentList()
        throws Exception
    {
        JEV_DiskAssignment ret[] = null;

        INaviActualParameter params[] = null;
        // The method takes no inputs, so an empty array is passed rather than null.
        params = new INaviActualParameter[0];

        ParamArrayList outParams = new ParamArrayList();
        // Output parameters are collected but never read here; only the return value is used.
        INaviValue val = _naviObject.executeMethod(
                        "GetDiskAssignmentList", params, outParams);

        if (val != null)
        {
            // Marshall the result
            try 
            {
                INaviValue vals[] = val.getAsArray();
                int len = vals.length;
                // One wrapper per returned value, kept in the order the server gave them.
                ret = new JEV_DiskAssignment[len];
                for (int i = 0; i < len; i++)
                {
                    ret[i] = JEV_DiskAssignmentFactory.Create(vals[i].getAsObject(), true);
                }
            }
            catch (Exception exception)
            {
                // Any failure while unpacking, such as a value that is not an array or an element
                // that is not an object, is logged and rethrown unchanged, and no partial array is
                // returned.
                JNfxLog.ERROR("Exception generated in method GetDiskAssignmentList obtaining return result", "GetDiskAssignmentList");
                throw exception;
            }

        }

        return ret;
    }

    /**
     * Each argument is a one-element holder. Element 0 is sent in and may be replaced by the
     * matching output parameter. Element 0 of all three must be non-null on entry, or a
     * NullPointerException is thrown before the server is called.
     */
    public void
        DeltaUpdateDiskAssignmentDict(
                        JEV_DiskDevice oldDiskDevice[] /* in, out */, 
                        JEV_DiskDevice newDiskDevice[] /* in, out */, 
                        JEV_Cabinet parentDAE[] /* in, out */
                        )
        throws Exception
    {
        Param oldDiskDeviceParam = new Param("pOld", oldDiskDevice[0].getNaviObject().getInstanceName());
        Param newDiskDeviceParam = new Param("pNew", newDiskDevice[0].getNaviObject().getInstanceName());
        Param parentDAEParam = new Param("parentDAE", parentDAE[0].getNaviObject().getInstanceName());
        // The input names "pOld", "pNew" and "parentDAE" must match the names checked below,
        // because results are paired back to holders by name.
        INaviActualParameter params[] = { oldDiskDeviceParam, newDiskDeviceParam, parentDAEParam };

        ParamArrayList outParams = new ParamArrayList();
        // The return value is ignored; results arrive only through outParams.
        _naviObject.executeMethod(
                        "DeltaUpdateDiskAssignmentDict", params, outParams);

        INaviActualParameter actualParams[] = new INaviActualParameter[outParams.size()];
        // Converts the collected outputs to a typed array so they can be matched by index.
        actualParams = (INaviActualParameter[]) outParams.toArray(actualParams);

        int len = actualParams.length;
        for (int i = 0; i < len; i++)
        {
            // Null entries in the output list are skipped.
            if (actualParams[i] != null)
            {
                // Exact, case-sensitive name match. These are separate ifs rather than else-ifs,
                // so every entry is tested against all three names. An unrecognised name is
                // ignored, and a holder whose name never appears keeps the object the caller
                // passed in.
                if (actualParams[i].getName().compareTo("pOld") == 0)
                {
                    try
                    {
                        // The output may be a single object or an array. For an array only the
                        // first element is used, and a null or empty array leaves the holder
                        // unchanged.
                        if (actualParams[i].getValue().getType().isArray())
                        {
                            INaviValue tmp[] = actualParams[i].getValue().getAsArray();
                            if (tmp != null && tmp.length > 0)
                                oldDiskDevice[0] = JEV_DiskDeviceFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        else
                        {
                            oldDiskDevice[0] = JEV_DiskDeviceFactory.Create(actualParams[i].getValue().getAsObject(), true);
                        }
                    }
                    catch (Exception exception)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter pOld in method DeltaUpdateDiskAssignmentDict", "DeltaUpdateDiskAssignmentDict");
                        // The holder is cleared before rethrowing. After a failure this slot is
                        // null, while holders handled earlier in the loop already hold their new
                        // values.
                        oldDiskDevice[0] = null;
                        throw exception;
                    }
                }
                // Same handling as pOld, applied to the new disk device holder.
                if (actualParams[i].getName().compareTo("pNew") == 0)
                {
                    try
                    {
                        if (actualParams[i].getValue().getType().isArray())
                        {
                            INaviValue tmp[] = actualParams[i].getValue().getAsArray();
                            if (tmp != null && tmp.length > 0)
                                newDiskDevice[0] = JEV_DiskDeviceFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        else
                        {
                            newDiskDevice[0] = JEV_DiskDeviceFactory.Create(actualParams[i].getValue().getAsObject(), true);
                        }
                    }
                    catch (Exception exception)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter pNew in method DeltaUpdateDiskAssignmentDict", "DeltaUpdateDiskAssignmentDict");
                        newDiskDevice[0] = null;
                        throw exception;
                    }
                }
                // Same handling as pOld, applied to the enclosing cabinet holder.
                if (actualParams[i].getName().compareTo("parentDAE") == 0)
                {
                    try
                    {
                        if (actualParams[i].getValue().getType().isArray())
                        {
                            INaviValue tmp[] = actualParams[i].getValue().getAsArray();
                            if (tmp != null && tmp.length > 0)
                                parentDAE[0] = JEV_CabinetFactory.Create(actualParams[i].getValue().getAsArray()[0].getAsObject(), true);
                        }
                        else
                        {
                            parentDAE[0] = JEV_CabinetFactory.Create(actualParams[i].getValue().getAsObject(), true);
                        }
                    }
                    catch (Exception exception)
                    {
                        JNfxLog.ERROR("Exception retrieving output parameter parentDAE in method DeltaUpdateDiskAssignmentDict", "DeltaUpdateDiskAssignmentDict");
                        parentDAE[0] = null;
                        throw exception;
                    }
                }
            }
        }

    }

    /**
     * Returns null when the call yields no value, otherwise one disk device wrapper per returned
     * object. Arguments are matched by name on the server side.
     */
    public JEV_DiskDevice[]
        GetDisksByTypeCap(
                long driveType, 
                long capacity, 
                boolean trueMBfalseBlock, 
                long physicalSector
                )
        throws Exception
    {
        JEV_DiskDevice ret[] = null;

        Param driveTypeParam = new Param("driveType", driveType);
        // capacity is the only parameter built with the extra true argument; the other three use
        // the two-argument form.
        Param capacityParam = new Param("capacity", capacity, true);
        Param trueMBfalseBlockParam = new Param("trueMBfalseBlock", trueMBfalseBlock);
        Param physicalSectorParam = new Param("physicalSector", physicalSector);
        INaviActualParameter params[] = { driveTypeParam, capacityParam, trueMBfalseBlockParam, physicalSectorParam };

        ParamArrayList outParams = new ParamArrayList();
        INaviValue val = _naviObject.executeMethod(
                        "GetDisksByTypeCap", params, outParams);

        if (val != null)
        {
            // Marshall the result
            try 
            {
                INaviValue vals[] = val.getAsArray();
                int len = vals.length;
                ret = new JEV_DiskDevice[len];
                for (int i = 0; i < len; i++)
                {
                    ret[i] = JEV_DiskDeviceFactory.Create(vals[i].getAsObject(), true);
                }
            }
            catch (Exception exception)
            {
                // Logged and rethrown the same way as in GetDiskAssignmentList.
                JNfxLog.ERROR("Exception generated in method GetDisksByTypeCap obtaining return result", "GetDisksByTypeCap");
                throw exception;
            }

        }

        return ret;
    }

    /**
     * Returns the objects reached through association "EV_HasSP" with result class "EV_SPDevice".
     * Each is built with the same property list used for the query. Every EV_Has method below
     * follows this pattern, differing only in the association name, the result class and the
     * factory.
     */
    public JEV_SPDevice[] EV_HasSP(String properties[])
    {
        JEV_SPDevice ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSP", "EV_SPDevice", properties));
        // A null result and an empty result both lead to a null return, never an empty array, so
        // callers must null-check before iterating.
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_SPDevice[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_SPDeviceFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_LUN[] EV_HasLUN(String properties[])
    {
        JEV_LUN ret[] = null;
        INaviObject objs[] = null;
        // Both this and EV_HasLUNList produce JEV_LUN, but through different associations, so
        // their results can differ.
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUN", "EV_LUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_LU[] EV_HasLU(String properties[])
    {
        JEV_LU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLU", "EV_LU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Association "EV_HasCelerraDevice" yields objects of class "EV_LU", so the results are plain
     * JEV_LU wrappers.
     */
    public JEV_LU[] EV_HasCelerraDevice(String properties[])
    {
        JEV_LU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCelerraDevice", "EV_LU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_LU[] EV_HasLUList(String properties[])
    {
        JEV_LU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUList", "EV_LU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * List form of EV_HasCelerraDevice; it also yields "EV_LU" objects wrapped as JEV_LU.
     */
    public JEV_LU[] EV_HasCelerraDeviceList(String properties[])
    {
        JEV_LU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCelerraDeviceList", "EV_LU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_LUN[] EV_HasLUNList(String properties[])
    {
        JEV_LUN ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasLUNList", "EV_LUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_MLU[] EV_HasMLUList(String properties[])
    {
        JEV_MLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasMLUList", "EV_MLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_MLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_MLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_ThinLU[] EV_HasThinLUList(String properties[])
    {
        JEV_ThinLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasThinLUList", "EV_ThinLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_ThinLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_ThinLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_DLU[] EV_HasDLUList(String properties[])
    {
        JEV_DLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDLUList", "EV_DLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_DLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_DLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_SnapLU[] EV_HasSnapLUList(String properties[])
    {
        JEV_SnapLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSnapLUList", "EV_SnapLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_SnapLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_SnapLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Yields the same JEV_MLU type as EV_HasMLUList and EV_HasMLU, but through its own
     * association.
     */
    public JEV_MLU[] EV_HasAlertableMLUList(String properties[])
    {
        JEV_MLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAlertableMLUList", "EV_MLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_MLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_MLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * The association name says "InternalLU" while the result class is "EV_InternalLUN"; both
     * strings must stay as the server defines them.
     */
    public JEV_InternalLUN[] EV_HasInternalLUList(String properties[])
    {
        JEV_InternalLUN ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasInternalLUList", "EV_InternalLUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_InternalLUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_InternalLUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_ConcreteLU[] EV_HasConcreteLU(String properties[])
    {
        JEV_ConcreteLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasConcreteLU", "EV_ConcreteLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_ConcreteLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_ConcreteLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_MLU[] EV_HasMLU(String properties[])
    {
        JEV_MLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasMLU", "EV_MLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_MLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_MLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_InternalLUN[] EV_HasInternalLUN(String properties[])
    {
        JEV_InternalLUN ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasInternalLUN", "EV_InternalLUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_InternalLUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_InternalLUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_SLU[] EV_HasSLU(String properties[])
    {
        JEV_SLU ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasSLU", "EV_SLU", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_SLU[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_SLUFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Reuses the EV_LUN class and factory, so these results are indistinguishable in type from
     * EV_HasLUN results.
     */
    public JEV_LUN[] EV_HasCacheDirtyLuns(String properties[])
    {
        JEV_LUN ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasCacheDirtyLuns", "EV_LUN", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_LUN[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_LUNFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_RAIDXX[] EV_HasRAIDXX(String properties[])
    {
        JEV_RAIDXX ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasRAIDXX", "EV_RAIDXX", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_RAIDXX[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_RAIDXXFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * Built through the factory overload that takes the property list. GetDisksByTypeCap and
     * DeltaUpdateDiskAssignmentDict use the overload that takes true.
     */
    public JEV_DiskDevice[] EV_HasAlertableDiskList(String properties[])
    {
        JEV_DiskDevice ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasAlertableDiskList", "EV_DiskDevice", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_DiskDevice[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_DiskDeviceFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_FRMUpgrade[] EV_HasFRMUpgrade(String properties[])
    {
        JEV_FRMUpgrade ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasFRMUpgrade", "EV_FRMUpgrade", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_FRMUpgrade[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_FRMUpgradeFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_InternalFSL[] EV_HasInternalFSLList(String properties[])
    {
        JEV_InternalFSL ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasInternalFSLList", "EV_InternalFSL", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_InternalFSL[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_InternalFSLFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    /**
     * List form of EV_HasDiskAssignment. Unlike GetDiskAssignmentList, it uses an association
     * query, returns null when the result is empty, and passes the property list to the factory.
     */
    public JEV_DiskAssignment[] EV_HasDiskAssignmentList(String properties[])
    {
        JEV_DiskAssignment ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDiskAssignmentList", "EV_DiskAssignment", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_DiskAssignment[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_DiskAssignmentFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

    public JEV_DiskAssignment[] EV_HasDiskAssignment(String properties[])
    {
        JEV_DiskAssignment ret[] = null;
        INaviObject objs[] = null;
        objs = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasDiskAssignment", "EV_DiskAssignment", properties));
        if (objs != null && objs.length != 0)
        {
            int len = objs.length;
            ret = new JEV_DiskAssignment[len];
            for (int i = 0; i < len; i++)
            {
                ret[i] = JEV_DiskAssignmentFactory.Create(objs[i], properties);
            }
        }
        return ret;
    }

}
