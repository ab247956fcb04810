/*
 * Wraps one CIM LUN object: getters read its properties through CloneViewUtility with a default
 * per property, and SetName and Unbind call executeMethod, turning a non-null return value into an
 * ErrorWrapper and returning null on success. Some getters branch on the object's ObjectType, its
 * CIMOM version or its class name to pick which property or factory wrapper to ask. Observer
 * registration, refresh and instance-name calls go straight to the wrapped object, and equality
 * depends on it alone.
 */
package com.emc.navisphere.gui.plugins.snapview.cloneview;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.CIMObserverProperty;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_DLUFactory;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_ThinLUFactory;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;

public class LunWrapper
{
    /**
     * Package-private, so other classes in this package can reach the wrapped object without the
     * getter.
     */
    CIMObject  _cimObject = null;

    public LunWrapper(CIMObject cimObject)
    {
        _cimObject = cimObject;
    }

    public LunWrapper(INaviObject naviObject)
    {
        // An INaviObject that is not a CIMObject makes this cast throw ClassCastException.
        _cimObject = (CIMObject)naviObject;
    }

    public INaviObject getNaviObject()
    {
        return _cimObject;
    }
    public String getName()
    {
        return CloneViewUtility.GetProperty(_cimObject, "Name");
    }

    public ErrorWrapper SetName(String strName)
    {
        ErrorWrapper error = null;
        Param NameParam =
         new Param("name", strName );
        INaviActualParameter params[] = { NameParam };
        ParamArrayList returnValues = new ParamArrayList();
        // The method name and the single "name" parameter are sent as they are; the return values
        // collected in returnValues are not read here.
        INaviValue retVal = _cimObject.executeMethod("SetName", params, returnValues); 
        if( retVal != null )
        {
            error = new ErrorWrapper( retVal);
        } 
        return error;
    }

    public int GetDefaultOwner()
    {
        // -1 is returned when DefaultOwner is not reported.
        return CloneViewUtility.GetProperty(_cimObject, "DefaultOwner", -1);
    }

    public String getWWN()
    {
        return CloneViewUtility.GetProperty(_cimObject, "WWN");
    }

    public String getID()
    {
        return CloneViewUtility.GetProperty(_cimObject, "ID");
    }

    /**
     * ObjectType 267, 296 and 312 read only LUNumber; other types try LUNNumber first and fall
     * back to LUNumber when it gives -1, and -1 is returned when neither is set. For example
     * ObjectType 32 with no LUNNumber and LUNumber 7 returns 7.
     */
    public int getLUNNumber()
    {
        int nLunNum = -1;
        int nLunType = CloneViewUtility.GetProperty(_cimObject, 
                                      "ObjectType",
                                      -1);
        if (nLunType == 267 ||
            nLunType == 296 ||
            nLunType == 312)
        {
            //These LU types only report LUNumber
            nLunNum = CloneViewUtility.GetProperty(_cimObject, "LUNumber", -1);
        }
        else
        {
            //Initial try to get the LUNNumber (this is the path shared by the majority of the devices)
            nLunNum = CloneViewUtility.GetProperty(_cimObject, "LUNNumber", 
                                                   -1);
            if (nLunNum == -1)
            {
                //Fall back to the LUNumber property when LUNNumber is not reported
                nLunNum = CloneViewUtility.GetProperty(_cimObject, "LUNumber", -1);
            }
        }
        return nLunNum;
    }

    public boolean IsBinding()
    {
        return CloneViewUtility.GetProperty(_cimObject, "IsBinding", false);
    }

    public boolean IsReadCacheEnabled()
    {
        return CloneViewUtility.GetProperty(_cimObject, "IsReadCacheEnabled", false);
    }

    public boolean IsWriteCacheEnabled()
    {
        return CloneViewUtility.GetProperty(_cimObject, "IsWriteCacheEnabled", false);
    }

    public boolean IsPublic()
    {
        return CloneViewUtility.GetProperty(_cimObject, "IsPublic", false);
    }

    /**
     * Type 32 reads IsExpanding directly; types 312 and 296 ask factory-built wrappers, type 296
     * only from CIMOM 6.30.0. Any other type, an older CIMOM or an exception from a factory gives
     * false, and ObjectType can be read up to three times.
     */
    public boolean IsExpanding()
    {
        boolean retVal = false;

        if( CloneViewUtility.GetProperty(_cimObject, "ObjectType",
                                                   -1) ==
            32 )
        {
            retVal = CloneViewUtility.GetProperty(_cimObject, "IsExpanding", false);
        }
        //It's a DLU
        else if  (CloneViewUtility.GetProperty(_cimObject, 
                                               "ObjectType", 
                                               -1) ==  
                 312) 
        {
          try {
            retVal = JEV_DLUFactory.Create(_cimObject).IsExpanding();
          } catch (Exception ex) {
              FxCoreLogManager.getInstance();
              FxCoreLogManager.getCoreLogger(this.getClass().getName()).error(
                "Caught Exception in isExpanding for DLU");
          }
        }
        //It's a thin LUN
        else if  (CloneViewUtility.GetProperty(_cimObject, 
                                               "ObjectType", 
                                               -1) ==  
                 296)
        {
            if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(_cimObject.getInstanceName(),
                "6.30.0"))
            {            
              try {
                retVal = JEV_ThinLUFactory.Create(_cimObject).IsExpanding();
              } catch (Exception ex) {
                  FxCoreLogManager.getInstance();
                  FxCoreLogManager.getCoreLogger(this.getClass().getName()).error(
                    "Caught Exception in isExpanding for DLU");
              }
            }
        }

        return retVal;
    }

    public boolean IsTransitioning()
    {
        return CloneViewUtility.GetProperty(_cimObject, "IsTransitioning", false);
    }

    public int GetRebuildTime()
    {
        return CloneViewUtility.GetProperty(_cimObject, "RebuildTime", 0);
    }

    public int GetMaximumVerifyTimeInHours()
    {
        return CloneViewUtility.GetProperty(_cimObject, "MaximumVerifyTimeInHours", 0);
    }

    public boolean IsAutoAssignEnabled()
    {
        return CloneViewUtility.GetProperty(_cimObject, "IsAutoAssignEnabled", false);
    }

    public long getCapacity()
    {
        // Capacity is read as an unsigned integer into a long, so values beyond the int range are
        // kept; 0 when absent.
        return CloneViewUtility.GetUIntProperty(_cimObject, "Capacity", 0L);
    }

    /**
     * Returns null when the factory or getALU throws, so callers must handle null.
     */
    public JNaviALU_ALU getALUForLU()
    {
        JNaviALU_ALU ALUObj = null;
        try
        {
            ALUObj = JEV_LUFactory.Create(_cimObject).getALU();
        }
        catch (Exception ex)
        {
            FxCoreLogManager.getInstance();
            FxCoreLogManager.getCoreLogger(this.getClass().getName()).error(
                            "Caught Exception in getting ALU");
        }
        
        return ALUObj;
    }

   public int GetElementSize()
   {
      return CloneViewUtility.GetProperty(_cimObject, "ElementSize", 0);
   }

    public boolean IsNMinusOneGoEnabled()
    {
        return CloneViewUtility.GetProperty(_cimObject, "IsNMinusOneGoEnabled", false);
    }

   public int GetNumberOfDisks()
   {
      return CloneViewUtility.GetProperty(_cimObject, "NumberOfDisks", 0);
   }

   public int GetBindAlignOffset()
   {
      return CloneViewUtility.GetProperty(_cimObject, "BindAlignOffset", 0);
   }

   public int GetRAIDType()
   {
      return CloneViewUtility.GetProperty(_cimObject, "RAIDType", 0);
   }

   public boolean IsFaulted()
   {
      return CloneViewUtility.GetProperty(_cimObject, "IsFaulted", false);
   }

   public String[] GetUserVAWWNs()
   {
      return CloneViewUtility.GetArrayProperty(_cimObject, "UserVAWWNs");
   }

   public String[] GetDriverNameList()
   {
      return CloneViewUtility.GetArrayProperty(_cimObject, "DriverNameList");
   }

   public int GetLUType()
   {
      return CloneViewUtility.GetProperty(_cimObject, "LUType", 0);
   }

   public CIMObject getCIMObject()
   {
      return _cimObject;
   }

   public ErrorWrapper Unbind()
   {
      ErrorWrapper error = null;
      INaviActualParameter params[] = {  };
      ParamArrayList returnValues = new ParamArrayList();
      // Unbind takes no parameters; null from this method means the call reported no error.
      INaviValue retVal = _cimObject.executeMethod("Unbind", params, returnValues); 
      if( retVal != null )
      {
         error = new ErrorWrapper( retVal);
      } 
      return error;
   }
   public int GetRAIDGroupID()
   {
      int raidGroupId = -1;
      // The class name must be exactly "EV_LUN", compared with case; any other class returns -1
      // without reading RAIDGroupID.
      if(_cimObject.getInstanceName().getClassName().equals("EV_LUN"))
      {
         raidGroupId =  CloneViewUtility.GetProperty(_cimObject, "RAIDGroupID", 
                                                     -1);
      }
      return raidGroupId;
   }

   /* Dialog calls the following methods to register for network observer */
    public INaviValue registerNetworkObserver(CIMObserverProperty cimObsProp)
    {
        return _cimObject.registerNetworkObserver(cimObsProp);
    }

    /* Dialog calls the following methods to deregister from network observer */
    public INaviValue deregisterNetworkObserver(CIMObserverProperty cimObsProp)
    {
        return _cimObject.deregisterNetworkObserver(cimObsProp);
    }

    /* Dialog calls the following methods to get the Naviapi Object's instance name */
    public INaviInstanceName getInstanceName()
    {
        return _cimObject.getInstanceName();
    }
    
    /* Dialog calls the following methods to refresh the LUN cache*/
    public void refreshProperties(String[] propsCName)
    {
        _cimObject.refreshProperties(propsCName);
    }

    @Override
    public boolean equals(Object other)
    {
        // Only another LunWrapper can be equal; the test is CIMObject.equals on the wrapped
        // objects, and a null wrapped object here throws NullPointerException.
        if (other instanceof LunWrapper)
        {
            LunWrapper othObj = (LunWrapper)other;
            CIMObject cObj = othObj.getCIMObject();
            return _cimObject.equals(cObj);
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // equals compares the instance names, so the hash is taken from the instance name too.
        return (_cimObject == null || _cimObject.getInstanceName() == null) ? 0
                : _cimObject.getInstanceName().hashCode();
    }
}
