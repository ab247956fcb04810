/*
 * Finds the SAN Copy sessions to show under a tree node. loadChildren reads the parent's subsystem
 * and its SAN Copy feature, then fetches every copy descriptor with a property list chosen by
 * CIMOM version. It returns all of the descriptors, or, when the parent node is a LUN, only those
 * that use that LUN. _getSessionsInUseByLUN counts a session as using the LUN when its source WWN
 * or any destination WWN equals the LUN's WWN. loadChildren stores the subsystem wrapper in a
 * field that the filter reads again, so the filter must run after that assignment.
 */
package com.emc.navisphere.sections.replicas.SANCopy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.model.builders.DefaultObserverBuilder;
import com.emc.navisphere.gui.wrappers.JEV_CopyDescriptor;
import com.emc.navisphere.gui.wrappers.JEV_DataMigrationFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_LUFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptor;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCCopyDescriptorFactory;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCDestination;
import com.emc.navisphere.gui.wrappers.JNaviSC_SCFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;

public class SCSessionsNodeBuilder extends DefaultObserverBuilder
{
    INaviInstanceName _instance = null;
    FxResourceBundle _bundle = null;
    /**
     * Set at the start of each loadChildren call; _getSessionsInUseByLUN relies on it for its
     * version check.
     */
    JEV_Subsystem     _wSubsystem = null;

    /**
     * Returns null, not an empty array, in three cases: the feature is missing, no descriptors
     * come back, or a LUN parent is not in the object pool. A LUN parent whose sessions all fail
     * the filter yields an empty array instead.
     */
    public INaviObject[] loadChildren()
    {
        INaviObject[] firstChildNaviObjects = null;

        // Get the subsystem and the instance for this node
        this._wSubsystem  = JEV_SubsystemFactory.Create(this.getParent().getSubsystem());
        INaviInstanceName hostInstanceName = this.getParent().getInstanceName();
        JNaviSC_SCCopyDescriptor[] descriptorList = null;
        JNaviSC_SCFeature scFeature = null;

        scFeature = this._wSubsystem.GetSCFeature();

        String[] properties = null;
        JEV_CopyDescriptor[] descriptors = null;
        
        // From CIMOM 6.24.0 the 13 newer property names are requested. Earlier servers get the 14
        // older names, which add SanCopyType.
        if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.24.0")) {
                properties = 	new String[] {
                        "currentOwner",
                        "userName",
                        "isIncrementalCopy",
                        "srcWWN",
                        "srcLUNNum",
                        "percentComplete",
                        "markTime",
                        "isMarked",
                        "numDestinations",
                        "descriptorID",
                        "isUserCreated",
                        "sessionStatus",
                        "incrementalSrcWWN" };
        }
        else {
                properties = new String[] {
                        "OwnerSP",
                        "DescriptorName",
                        "IsIncremental",
                        "SourceWWN",
                        "SourceLUNNum",
                        "PercentComplete",
                        "MarkTime",
                        "IsMarked",
                        "numDestinations",
                        "DescriptorID",
                        "IsUserCreated",
                        "CopySessionStatus",
                        "IncrementalSourceWWN",
                        "SanCopyType"};
        }
        
        // A null feature skips descriptor loading, so descriptorList stays null.
        if(scFeature != null){

	          // Given the children as sessions
        		
	           if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(),
                "6.24.0"))
	           {
	        	   descriptorList = scFeature
	                             .NaviSC_FeatureHasCopyDescriptor(properties);
	           }
	           else 
	           {
	        	   // Older servers return generic copy descriptors from the data migration
	        	   // feature, and these are rewrapped one by one as SAN Copy descriptors.
	        	   descriptors = JEV_DataMigrationFeatureFactory.Create(scFeature
		                     .getNaviObject()).EV_HasCopyDescriptor(properties);
	        	   
	           

	             // A result whose first element is null is treated as empty and leaves
	             // descriptorList null; later elements are not checked.
	             if (descriptors!= null && descriptors.length > 0 && descriptors[0] != null) {                 
	                 descriptorList = new JNaviSC_SCCopyDescriptor[descriptors.length];
	                 for (int i = 0; i < descriptors.length; i++)
	                 {
	                     descriptorList[i] = JNaviSC_SCCopyDescriptorFactory
	                             .Create(descriptors[i].getNaviObject(), true);
	                 }
             }
	           }
        }

        // Get the sessions that are associated with this LU.
        if (hostInstanceName.classIsA("EV_LU"))
        {
            // The LUN is only looked up in the pool, not created; if it is absent, no children are
            // returned.
            INaviObject luNaviObject = ObjectPool.getInstance().getObject(
                    hostInstanceName);
            if (luNaviObject != null)
            {
                JEV_LU currentLUN = JEV_LUFactory.Create(luNaviObject);
                
                if (descriptorList != null && descriptorList.length > 0)
                {
                    firstChildNaviObjects = _getSessionsInUseByLUN(
                            currentLUN, descriptorList);
                }
            }
        } else if ( (descriptorList != null && descriptorList.length > 0)  ){
        	firstChildNaviObjects = new INaviObject[descriptorList.length];
            for (int i = 0; i < descriptorList.length; i++)
            {
                firstChildNaviObjects[i] = descriptorList[i]
                        .getNaviObject();
            }        	
        }

        return firstChildNaviObjects;
    }

    /**
     * Keeps each descriptor whose source or one of whose destinations has the given LUN's WWN,
     * without duplicates and in descriptor order. Example: for a LUN with WWN A, a session sourced
     * from A is kept at once. A session sourced from B with destinations C and A is kept after the
     * destination scan. A session with only destinations B and C is dropped.
     */
    private INaviObject[] _getSessionsInUseByLUN(JEV_LU currentLUN,JNaviSC_SCCopyDescriptor[] descriptorList)
    {
        
        ArrayList filteredArrayList = new ArrayList();
        String lunWWN = null;

        if (descriptorList != null && descriptorList.length > 0) {
            for (int i = 0; i < descriptorList.length; i++)
            {
                String currentSessionSourceWWN = null;
                try {
                    // Incremental sessions record their source under a separate WWN property, so
                    // the property read depends on the session type.
                    if(descriptorList[i].isIncrementalCopy()){
                        currentSessionSourceWWN = descriptorList[i].incrementalSrcWWN();
                    } else {
                        currentSessionSourceWWN = descriptorList[i].srcWWN();
                    }
                    // The source is read before the LUN WWN. If that read throws,
                    // currentSessionSourceWWN stays null and the session is judged by its
                    // destinations alone.
                    lunWWN = currentLUN.WWN();
                }
                catch (Exception e)
                {
                    FxCoreLogManager.getCoreLogger(this).log(
                            FxCoreLevel.ERROR,
                            "SCLUNsNodeBuilder - _getSessionsInUseByLUN: ", e);
                }

                // The contains check stops a session from being added twice. A source that does
                // not match sends the session to the destination scan.
                if (currentSessionSourceWWN != null
                        && currentSessionSourceWWN.equals(lunWWN)
                        && !filteredArrayList.contains(descriptorList[i] .getNaviObject()))
                {
                    filteredArrayList.add(descriptorList[i].getNaviObject());

                }                
                else{
                    String[] properties = null;
                	
                    // The destination WWN property name also depends on the CIMOM version.
                    if (_versionManager.IsCimomAtLeastVersion(_wSubsystem.getNaviObject(), "6.24.0")) {
                        properties = new String[] {"destWWN"};
                    }
                    else {
                        properties = new String[] {"LUNWWN"};
                    }
                     
                	JNaviSC_SCDestination[] destlist = descriptorList[i].NaviSC_SCCopyDescriptorHasDestination(properties);
                    if (destlist != null && destlist.length > 0) {
                        // Get the destination LUNWWN
                        for (int j = 0; j < destlist.length; j++) {
                        	
                            String currentLUNWWN = null;                            
                            JNaviSC_SCDestination destination =  destlist[j];            
                            
                            if(destination != null){
                                try {                                    	
                                	currentLUNWWN = destination.destWWN();                                                                     		
                                } catch ( Exception e ){
                                    FxCoreLogManager.getCoreLogger(this).log(
                                            FxCoreLevel.ERROR,
                                            "SCSessionsNodeBuilder - _getSessionsInUseByLUN: ", e);
                                }
                            } 
                            // if we have a currentLUNWWN, and we haven't already added it to filteredArrayList,
                            // then add it.
                            if(currentLUNWWN != null){                            	
                            	// Destinations with a null or empty WWN are skipped.
                            	if (currentLUNWWN.length() != 0) {
                            		try {
                            			// Several destinations of one session may match, so the
                            			// contains check keeps that session to a single entry.
                            			if (currentLUNWWN.equals(lunWWN) 
                            					&& !filteredArrayList.contains(descriptorList[i].getNaviObject()) )
                            			{
                            				filteredArrayList.add(descriptorList[i].getNaviObject());
                            			} 
                            		} catch ( Exception e ) {
                            			FxCoreLogManager.getCoreLogger(this).log(
                            					FxCoreLevel.ERROR,
                            					"SCSessionsNodeBuilder - _getSessionsInUseByLUN: ", e);
                            		} 
                            	}                            	                                                        
                            } 
                            
                        }
                    }
                }
                
            }
        }
        // Always returns an array, which is empty when nothing matched.
        INaviObject[] inaviobjectArray = (INaviObject[]) filteredArrayList.toArray(new INaviObject[0]);
        
        return inaviobjectArray;
    }

}
