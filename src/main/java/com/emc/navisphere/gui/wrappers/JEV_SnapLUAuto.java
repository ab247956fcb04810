package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Wrapper for EV_SnapLU server objects. Extending JEV_MLU lets a snap LU be passed wherever an MLU
 * wrapper is accepted. This class adds the base-MLU query and the association walks.
 */
public class JEV_SnapLUAuto extends JEV_MLU {
    /**
     * Constructor for JEV_SnapLUAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapLU
     */
    public JEV_SnapLUAuto(INaviObject naviObject)
    {
        super(naviObject);
    }

    /**
     * Constructor for JEV_SnapLUAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapLU
     * @param  populateProperties true then the JEV_SnapLU properties are populated
     */
    public JEV_SnapLUAuto(INaviObject naviObject, boolean populateProperties)
    {
        super (naviObject, populateProperties);
    }

    /**
     * Constructor for JEV_SnapLUAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapLU
     */
    public JEV_SnapLUAuto(INaviObject naviObject, String[] properties)
    {
        super(naviObject, properties);
    }

    /**
     * Constructor for JEV_SnapLUAuto
     *
     * @param naviObject Navi Object to construct JEV_SnapLU
     * @param  populateProperties true then the JEV_SnapLU properties are populated
     */
    public JEV_SnapLUAuto(INaviObject naviObject, boolean populateProperties, String[] properties)
    {
        super (naviObject, populateProperties, properties);
    }


    //******************* beginning of class methods *******************

    /**
     * GetBaseMLU
     * <p>
     * Queries the server for the base EV_MLU of this snap LU.
     *
     * @return JEV_MLU, or null if the server returned no value
     *
     * @exception Exception 
     */
    public JEV_MLU GetBaseMLU() throws Exception
    {
      JEV_MLU result = null;

      // GetBaseMLU takes no inputs, so an empty parameter array is sent; the out-parameter list is
      // never read.
      INaviActualParameter _actualParam[] = {};
      ParamArrayList _out_params = new ParamArrayList();

      INaviValue _returnNaviValue;

      _returnNaviValue = _naviObject.executeMethod ("GetBaseMLU", _actualParam, _out_params);
      // When the server returns nothing, the method returns null rather than throwing.
      if (_returnNaviValue != null)
      {
        try
        {
          // The returned object is wrapped with populateProperties set to true and no property
          // list. Whatever the factory returns, null included, is passed back as is.
          result = JEV_MLUFactory.Create(_returnNaviValue.getAsObject(), true);

        }
        catch(Exception e)
        {
          // Wrapping failures are logged and rethrown, not turned into a null result.
          JNfxLog.ERROR("Exception generated in method GetBaseMLU obtaining return result", "GetBaseMLU");
          throw e;
        }
      }
      
      return result;
    }


    /**
     * EV_HasBaseMLU
     * <p>
     * This method is to be used to determine which objects are associated to this
     * class through the EV_HasBaseMLU assoc.
     *
     * @param  properties  properties to retrieve
     *
     * @return JEV_MLU[], or null if there are none
     */
    public JEV_MLU[] EV_HasBaseMLU(String[] properties)
    {
        JEV_MLU[] result = null;

        // Only objects of class EV_MLU reached through the EV_HasBaseMLU association are
        // requested; properties limits which of their properties are fetched.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators("EV_HasBaseMLU", "EV_MLU", properties));

        // A null answer and an empty answer both give a null result. Callers never see an empty
        // array and must check for null.
        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int nbrElements = naviObjects.length;

                result = new JEV_MLU[nbrElements];

                for (int i=0; i < nbrElements; i++)
                {
                    // The same property list is handed to each wrapper, so every element is built
                    // the same way.
                    result[i] = JEV_MLUFactory.Create(naviObjects[i], properties);
                }
            }
        }

        return result;
    }

    /**
     * NaviNPO_ClassHasMRSnapLUN
     * <p>
     * This method is to be used to determine which objects are associated to this
     * class through the NaviNPO_ClassHasMRSnapLUN assoc.
     *
     * @param  properties  properties to retrieve
     *
     * @return JNaviNPO_NPOClass[], or null if there are none
     */
    public JNaviNPO_NPOClass[] NaviNPO_ClassHasMRSnapLUN(String[] properties)
    {
        JNaviNPO_NPOClass[] result = null;

        // Same pattern as EV_HasBaseMLU. Null or empty answers give null; otherwise there is one
        // wrapper per returned object, in the order returned.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators("NaviNPO_ClassHasMRSnapLUN", "NaviNPO_NPOClass", properties));

        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int nbrElements = naviObjects.length;

                result = new JNaviNPO_NPOClass[nbrElements];

                for (int i=0; i < nbrElements; i++)
                {
                    result[i] = JNaviNPO_NPOClassFactory.Create(naviObjects[i], properties);
                }
            }
        }

        return result;
    }

    /**
     * NaviProvision_ThinPoolHasSnapLUs
     * <p>
     * This method is to be used to determine which objects are associated to this
     * class through the NaviProvision_ThinPoolHasSnapLUs assoc.
     *
     * @param  properties  properties to retrieve
     *
     * @return JNaviProvision_ThinPool[], or null if there are none
     */
    public JNaviProvision_ThinPool[] NaviProvision_ThinPoolHasSnapLUs(String[] properties)
    {
        JNaviProvision_ThinPool[] result = null;

        // Same pattern: a null result stands for "none found", never an empty array.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators("NaviProvision_ThinPoolHasSnapLUs", "NaviProvision_ThinPool", properties));

        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int nbrElements = naviObjects.length;

                result = new JNaviProvision_ThinPool[nbrElements];

                for (int i=0; i < nbrElements; i++)
                {
                    result[i] = JNaviProvision_ThinPoolFactory.Create(naviObjects[i], properties);
                }
            }
        }

        return result;
    }

    /**
     * EMC_UEM_SnapToSnapLUAssoc
     * <p>
     * This method is to be used to determine which objects are associated to this
     * class through the EMC_UEM_SnapToSnapLUAssoc assoc.
     *
     * @param  properties  properties to retrieve
     *
     * @return JEMC_UEM_Snap[], or null if there are none
     */
    public JEMC_UEM_Snap[] EMC_UEM_SnapToSnapLUAssoc(String[] properties)
    {
        JEMC_UEM_Snap[] result = null;

        // Same pattern: a null result stands for "none found", never an empty array.
        INaviObject[] naviObjects = CIMAPI.NaviValuesToNaviObjects (_naviObject.associators("EMC_UEM_SnapToSnapLUAssoc", "EMC_UEM_Snap", properties));

        if (naviObjects != null)
        {
            if (naviObjects.length != 0)
            {
                int nbrElements = naviObjects.length;

                result = new JEMC_UEM_Snap[nbrElements];

                for (int i=0; i < nbrElements; i++)
                {
                    result[i] = JEMC_UEM_SnapFactory.Create(naviObjects[i], properties);
                }
            }
        }

        return result;
    }


}
