/*
 * LUN table model for the Add LUNs dialog that lists public LUNs not yet in the consistency group
 * being edited. It enumerates EV_MLU instances through the subsystem's CIMOM cluster and keeps
 * those whose IsPublic is true. It then drops any LUN whose WWN matches a LUN returned by
 * MemberPagePanel.getCurrentMembers. setSubSystem must be called before getINaviObjects, which
 * dereferences the subsystem outside its try block.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots.ConsistencyGroupProperties;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.sections.provision.luns.LUNTableModel;

import java.util.ArrayList;
import java.util.Hashtable;

import org.w3c.dom.Node;

public class AddingLunTableModel extends LUNTableModel
{
    private INaviObject _subsystem;
    
    public AddingLunTableModel(Node tableElement) throws Exception
    {
      super(tableElement);
    }

    /**
     * AddLunsPanel calls this when this model is the base model of its table.
     */
    protected void setSubSystem(INaviObject subSystem)
    {
       _subsystem = subSystem;
    }
     
    //returns the public LUNs that are not yet members of the consistency group
    public INaviObject[] getINaviObjects()
    {
       
        // Returns null when the cluster or CIMAPI is missing, when no LUN is public, or when a
        // step throws. If every public LUN is already a member, it returns an empty array.
        ArrayList<INaviObject> list = new ArrayList<INaviObject>();
        ICimomCluster cimomCluster = _subsystem.getInstanceName().getCimomCluster();
        
        Hashtable<String, INaviObject> memberWWNList = new Hashtable<String, INaviObject>();
        INaviObject[] result = null;
        CIMAPI cimapi = CIMAPI.getInstance();
        
        if((cimomCluster!=null) && (cimapi!=null))
        {
            INaviValue allINaviValues[] = null;          
            try
            {
              // Thirty property names are requested from the enumeration; IsPublic appears at both
              // index 12 and index 29.
              String keys[]=new String[30];
              keys[0]="Name";
              keys[1]="LUNumber";
              keys[2]="IsFaulted";
              keys[3]="IsTransitioning";
              keys[4]="LUType";
              keys[5]="RAIDType";
              keys[6]="RAIDGROUPID";
              keys[7]="Capacity";
              keys[8]="DriveTypeList";
              keys[9]="DriveType";
              keys[10]="CurrentOwner";
              keys[11]="HostDriveInfo";
              keys[12]="IsPublic";
              keys[13]="DefaultOwner";
              keys[14]="IsInCacheDirtyState";
              keys[15]="PercentBound";
              keys[16]="PercentRebuilt";
              keys[17]="WWN";
              keys[18]="NumberOfEVServers";
              keys[19]="Usage";
              keys[20]="CurrentState";
              keys[21]="ThinPoolName";
              keys[22]="ObjectType";
              keys[23]="IsCompressed";
              keys[24]="TierPlacementPreference";
              keys[25]="AutoTieringPolicy";
              keys[26]="ThinPoolKey";
              keys[27]="EFDCacheState"; 
              keys[28]="IsFileSystemLU";
              keys[29]= "IsPublic";
            
              allINaviValues = cimapi.enumerateInstances("EV_MLU",keys, 
                               cimomCluster);

              INaviObject[] eligibleLunsObjects=null;
              if(allINaviValues!=null)
               eligibleLunsObjects=CIMAPI.NaviValuesToNaviObjects(allINaviValues);
               
              if(eligibleLunsObjects!=null){
                for(int i =0;i<eligibleLunsObjects.length;i++){
                  INaviValue publicvalue = eligibleLunsObjects[i].getPropertyByName("IsPublic").getValue();
                  
                  if(publicvalue.getAsBool() == true){
                    list.add(eligibleLunsObjects[i]);
                  }
                }
              }
              
              if( (list!=null) && (list.size() >0) ){
                 INaviObject[] members  = MemberPagePanel.getCurrentMembers();
                 
                 //put eligibleLuns in hash
                 INaviObject lunObj = null;
                 String wwn = null;
                 // Keys the eligible LUNs by WWN text; if two share a WWN, the later one replaces
                 // the earlier in the table, so only that later object can be removed below.
                 for(int i=0;i<list.size();i++){
                   lunObj = list.get(i);
                   wwn = lunObj.getPropertyByName("WWN").getValue().toString();
                   memberWWNList.put(wwn, lunObj);
                 
                 }
                 
                 //remove members in this consistency group from eligbleluns in terms of WWN
                 if(members != null && members.length != 0){
                  // Example: with five public LUNs and two members whose WWNs match two of them,
                  // those two are removed from list and three are returned; a member with no
                  // matching WWN removes nothing.
                  for(int i=0; i< members.length;i++){
                    wwn = members[i].getPropertyByName("WWN").getValue().toString();
                    if ( memberWWNList.containsKey(wwn) ) 
                      {
                         lunObj = memberWWNList.get(wwn);
                         if ( lunObj != null ) 
                         {
                           // Removal uses the list's equals check and takes out the first matching
                           // element.
                           list.remove(lunObj);
                         }
                      }
                  }
                }
                
                result = new INaviObject[list.size()];
                list.toArray(result);
             }    
            } 
            catch (Exception e)
            {
              // Errors are logged at ERROR level rather than rethrown, and the method then returns
              // whatever result holds.
              FxCoreLogManager.getCoreLogger(this)
                  .log(FxCoreLevel.ERROR, "AddingLunTableModel class - getINaviObjects: ", e);
            }
        }
        
        return result;
        
    }
    
    

    
}
