/*
 * Extends the LUN table for a details tab by adding a HostLunId column. When the table's owning
 * object is an EV_VirtualArray, getINaviObjects loads the rows through TableUtilities and then
 * maps each LUN's instance name to the VirtualLUNNumber of the virtual LUN whose FlareLUNWWN
 * matches the LUN's WWN. getDisplayInfoForColumn serves the HostLunId column from that map and
 * defers every other column to LUNTableModel. The map is rebuilt on every row load for a virtual
 * array, so the cells reflect the most recent load.
 */
package com.emc.navisphere.sections.provision.luns;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.common.table.TableUtilities;
import com.emc.navisphere.common.table.column.TableColumnInfo;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeature;
import com.emc.navisphere.gui.wrappers.JEV_VirtualArrayFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_VirtualLUN;

import java.util.HashMap;

import org.w3c.dom.Node;

public class LUNTableModelForDetailsLUNTab
extends LUNTableModel
{
      private INaviObject _objectSubsystem = null;
      private INaviObject _virtualArrayFeature = null;

      /**
       * Filled by _handleHostLUNIDs and keyed by LUN instance name. A LUN with no matching virtual
       * LUN has no entry, so its HostLunId cell gets null.
       */
      private HashMap <INaviInstanceName, String> _hostLunIdsLuMap = new HashMap<INaviInstanceName, String>();

      public LUNTableModelForDetailsLUNTab(Node builderNode) throws Exception
      {
          super(builderNode);
      }

      /* Method: getDisplayInfoForColumn
       * @return Object data for display in the column specified by columnIndex. 
       * @param columnIndex Index of the column being displayed.
       * @param columnInfo Column parameters for the column being displayed. 
       * @param naviObject The object being displayed in the column being displayed.
       * @param propertyName Property name for the column being displayed.
       */
      protected Object getDisplayInfoForColumn(int columnIndex, 
              TableColumnInfo columnInfo, 
              INaviObject naviObject, 
              String propertyName)
      {
          Object result = "";
          String hostLUNString = "";

          // Ignore null objects; they are not shown in the table.
          if ((naviObject == null) || (propertyName == null) || (columnInfo == null))
          {
              return result;
          }

          // The header is matched ignoring case. This column never reaches the base model, so its
          // value comes only from the map.
          if (columnInfo.getHeaderLabel().equalsIgnoreCase("HostLunId"))
          {
              result = _hostLunIdsLuMap.get(naviObject.getInstanceName());
          }
          else
          {
              result = super.getDisplayInfoForColumn(columnIndex, 
                      columnInfo, 
                      naviObject, 
                      propertyName);
          }

          return result;
      }

      public INaviObject[] getINaviObjects()
      {
          // Rows come from the builder node through TableUtilities, not from LUNTableModel's EV_LU
          // enumeration, so the SLU and snapshot filtering there does not apply here.
          INaviObject [] naviObjects = TableUtilities.getINaviObjects(_builderNode, this);
          
          // Host LUN IDs are computed only when the owner is a virtual array and there is at least
          // one row. Otherwise the map is left as it was.
          if ((_naviObject != null) && (_naviObject.classIsA("EV_VirtualArray")) 
                  && (naviObjects != null) && (naviObjects.length > 0))
          {
              _handleHostLUNIDs(naviObjects);
          }
          return naviObjects;
      }

      private void _handleHostLUNIDs(INaviObject[] naviObjectsRef)
      {
          String[]            propertiesToEnumerate = new String[]{"FlareLUNWWN",
                                                                   "VirtualLUNNumber"};

          // Cleared first so that LUNs gone since the last load lose their entries.
          _hostLunIdsLuMap.clear();

          try
          {
              // The virtual array feature is found through the globally selected subsystem scope,
              // not through the table's own object.
              _objectSubsystem = NaviScope.getSelectedSubsystemScope();

              if (_objectSubsystem != null)
              {
                  _virtualArrayFeature = SubsystemFeatureCacheManager.getInstance().
                                      getSubsystemFeatureByName(_objectSubsystem,
                                              "EV_VirtualArrayFeature");

                  JEV_VirtualArrayFeature virtArray = JEV_VirtualArrayFeatureFactory.Create(_virtualArrayFeature);
                  INaviValue wwName = null;

                  //Retrieve the key property of table instance.
                  INaviProperty[] keyProperty = _naviObject.getKeyProperties();
                  for (int i = 0; i < keyProperty.length; i++)
                  {
                      if (keyProperty[i].getName().equals("WWName"))
                      {
                          wwName = keyProperty[i].getValue();
                      }
                  }
                  JEV_VirtualLUN[] _virtualLunArray = virtArray.GetVirtualArrayByWWN(wwName.toString()).EV_HasVLUList(propertiesToEnumerate);

                  if ((_virtualLunArray != null) && (_virtualLunArray.length > 0))
                  {
                      for (int i = 0; i < naviObjectsRef.length; i++)
                      {
                          INaviObject lun = naviObjectsRef[i];
                          String hLunWwn = lun.getPropertyValueByName("WWN");

                          // Every LUN is compared with every virtual LUN by WWN, ignoring case. If
                          // several virtual LUNs match one LUN, the number from the last match is
                          // kept.
                          for (int j = 0; j < _virtualLunArray.length; j++)
                          {
                              INaviObject virtualLun = _virtualLunArray[j].getNaviObject();
                              String vLunWwn = virtualLun.getPropertyValueByName("FlareLUNWWN");

                              if ((hLunWwn != null) && (vLunWwn != null) &&
                                      (hLunWwn.compareToIgnoreCase(vLunWwn) == 0))
                              {
                                  String hostLunIdStr = virtualLun.getPropertyValueByName("VirtualLUNNumber");
                                  _hostLunIdsLuMap.put(lun.getInstanceName(), hostLunIdStr);
                              }
                          }
                      }
                  }
              }
          }
          catch (Exception e)
          {
              FxCoreLogManager.getCoreLogger(this).exception(e);
          }
      }
  }
