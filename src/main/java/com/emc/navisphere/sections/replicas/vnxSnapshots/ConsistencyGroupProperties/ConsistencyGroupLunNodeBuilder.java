/*
 * Node builder whose children are the source LUNs of a snapshot set's snaps. Only a parent of
 * class EMC_UEM_SnapSetLeaf that has a pooled object gets children. Its EMC_UEM_Snap associators
 * are fetched, and for each snap the builder collects the EV_MLU objects linked to it through
 * EMC_UEM_SourceLUToSnapAssoc.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultNodeBuilder;

import java.util.ArrayList;

public class ConsistencyGroupLunNodeBuilder extends DefaultNodeBuilder
{
  protected INaviObject[] loadChildren()
  {
    ArrayList<INaviObject> lunList = new ArrayList<INaviObject>();
    
    INaviObject parentObj = ObjectPool.getInstance().getOrCreateObject(_parent.getInstanceName());
    
    if( _parent.getInstanceName().classIsA("EMC_UEM_SnapSetLeaf") && parentObj != null)
    {
         //get all snaps
         INaviObject[] mountPoints=CIMAPI.NaviValuesToNaviObjects(
             parentObj.associators("EMC_UEM_SnapSnapSetAssocLeaf", "EMC_UEM_Snap", null));
         
         for ( int loop = 0; loop < mountPoints.length; ++loop )
         {
            INaviObject[] lunObjects = CIMAPI.NaviValuesToNaviObjects( mountPoints[loop].associators("EMC_UEM_SourceLUToSnapAssoc", "EV_MLU", null));
            
            if (lunObjects==null || lunObjects.length==0)
            {
               continue;
            }
            
            // Duplicates are not removed, so a LUN that is the source of two snaps appears twice.
            for( int mCount = 0; mCount < lunObjects.length; mCount++)
            {
               lunList.add(lunObjects[mCount]);  
            }
        } 
      
    }
    
    // Any other parent yields an empty array, never null.
    INaviObject[] childArray = lunList.toArray(new INaviObject[lunList.size()]);
    
   return childArray;
    
  }
    
 }
