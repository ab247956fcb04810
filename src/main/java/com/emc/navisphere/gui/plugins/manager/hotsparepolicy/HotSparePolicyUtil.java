package com.emc.navisphere.gui.plugins.manager.hotsparepolicy;

import com.emc.core.logging.FxCoreLevel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.cimomManager.ICimomCluster;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.gui.common.utilities.ErrorWrapper;
import com.emc.navisphere.gui.wrappers.JEV_DiskDevice;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicy;
import com.emc.navisphere.gui.wrappers.JNavi_HotSparePolicyFactory;
import com.emc.navisphere.logging.LoggerFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class HotSparePolicyUtil {
    /**
     * This bundle is shared by the policy type labels and the renderer's icon and tooltips.
     */
    public static FxResourceBundle BUNDLE = FxResourceBundle
            .getBundle("com.emc.navisphere.sections.provision.resources.disktable");

    // Category value for HOTSPARE_POLICY table that can be refreshed
    public static final String HOTSPARE_POLICY_CATEGORY = "HotSparePolicyTableRefresh";

    // The names of tables, which used to subscribe and/or send notification for table refresh
    public static final String HOTSPARE_POLICY_TABLE_ON_CONTENT_PAGE = "HostSparePolicyTable";
    public static final String DISK_SUMMARY_TABLE_ON_DISK_SELECTION_DIALOG = "DiskSummaryTableOnDiskSelectionDialog";
    
    public static String getDiskTypeCapcity(long type, long rawCapacity) {
        // Example: type 5 and capacity 1000 give "5_1000". This differs from the ':'-separated
        // pairs built for disk removal.
        return (type + "_" + rawCapacity);
    }

    /**
     * Returns null when host is null, CIMAPI is unavailable, no feature instance exists, or any
     * exception is thrown.
     */
    public static INaviObject[] getHotSparePolicyObjects(INaviObject host) {
        INaviObject[] hotSparePolicyObjects = null;

        if (host != null) {
            ICimomCluster cimomCluster = host.getInstanceName().getCimomCluster();
            CIMAPI capi = CIMAPI.getInstance();
            if (capi != null) {
                try {
                	INaviValue[] features = capi.enumerateInstances("Navi_HotSparePolicyFeature", new String[]{"FeatureKey"}, cimomCluster);
                	if(features != null && features.length > 0){
                		INaviActualParameter[] paramArray = new INaviActualParameter[2];
    					paramArray[0] = new Param("waitTillComplete", true);
    					paramArray[1] = new Param("diskAssignmentOnly", true);
    					ParamArrayList errorArray = new ParamArrayList();
    					// Only the first feature instance is polled and queried.
    					INaviValue result = features[0].getAsObject().executeMethod("Poll",
    							paramArray, errorArray);
    					ErrorWrapper errorWrapper = new ErrorWrapper(result);
    					if(!errorWrapper.getSuccess()){
    					    // A failed Poll is only logged; the associated policies are still read
    					    // afterwards.
    					    LoggerFactory.getCoreLogger(HotSparePolicyUtil.class.getName())
    					            .log(FxCoreLevel.ERROR, "HotSparePolicyFeature:Poll failed in hotSparePolicyUtil class");
    					}
    					
    					INaviValue [] results = capi.associators(
						features[0].getAsObject().getInstanceName(),
						"Navi_HotSparePolicyFeatureHasEffectivePolicies", "Navi_HotSparePolicy",
						null);
    					hotSparePolicyObjects = CIMAPI.NaviValuesToNaviObjects(results);
                	}
                    
                } catch (Exception e) {
                    LoggerFactory.getCoreLogger(HotSparePolicyUtil.class.getName())
                            .log(FxCoreLevel.ERROR, "Exception while getting hot spare policies in hotSparePolicyUtil class", e);
                }
            }
        }
        return hotSparePolicyObjects;
    }
    
    /**
     * 
     * This method will NOT modify and will NOT sort the hotSparePolicies provided by CIM method,
     * it only fetch the hotSparePolicies into a List format.
     * 
     * @param host
     * @return List<JNavi_HotSparePolicy>
     */
    public static List<JNavi_HotSparePolicy> getNaviHotSparePolicies(INaviObject host){
        // Never returns null. The result is an empty list when no policy objects are found.
        INaviObject[] hotSparePolicyInstances = getHotSparePolicyObjects(host);
        List<JNavi_HotSparePolicy> hotSparePolicies = new ArrayList<JNavi_HotSparePolicy>();
        if(hotSparePolicyInstances != null && hotSparePolicyInstances.length > 0){
            for(int i=0; i<hotSparePolicyInstances.length; i++){
                JNavi_HotSparePolicy hotSparePolicy = JNavi_HotSparePolicyFactory.Create(hotSparePolicyInstances[i]);
                hotSparePolicies.add(hotSparePolicy);
            }
        }
        return hotSparePolicies;
    }
     
    /**
     * Get the original reservedAmount for hotSparePolicy by type-capacity.
     * If the policy matching the given type-capacity has a violation in its saved policy, then return -1, so as to REMOVE ALL DISKS OF THAT TYPE CAPACITY.
     * If the given type-capacity is not in hotSparePolicies, then return 0 as a default.
     * 
     * @param driverType
     * @param capacity
     * @param hotSparePolicies
     * @return the reservedAmount related to the given type-capacity
     */
    public static long getReservedDiskAmountForHotSpareByTypeCap(long driverType,
    		long capacity, List<JNavi_HotSparePolicy> hotSparePolicies){
    	// The first matching policy decides the result. 0 means no match or an empty list, and -1
    	// means its saved policy is violated. A policy whose read throws is logged and skipped,
    	// and the search continues.
    	long reservedAmount = 0;
    	if(hotSparePolicies != null && hotSparePolicies.size() > 0 ){
            for(JNavi_HotSparePolicy hotSparePolicy : hotSparePolicies){
            	try{
	                if(hotSparePolicy.DriveType() == driverType && hotSparePolicy.RawCapacity() == capacity){
	                    reservedAmount = hotSparePolicy.ReservedAmount();
	                    if( new HotSparePolicy(hotSparePolicy).hasViolationInSavedPolicy() ){
	                    	//-1 means all non-vault disks of this type capacity are removed
	                    	reservedAmount = -1;
	                    }
	                    return reservedAmount;
	                }
            	} catch(Exception e){
                    LoggerFactory.getCoreLogger(HotSparePolicyUtil.class.getName())
                            .log(FxCoreLevel.ERROR, "Exception while getting reserved amount for hot spare policies in hotSparePolicyUtil class", e);
                }
            }
    	}
		return reservedAmount;
    }
    
    /**
     * Duplicates are dropped with a linear contains check, and first-seen order is kept. Example:
     * type 5, capacity 1000 and ':' give "5:1000". A policy that throws is skipped.
     */
    public static List<String> getAllTypeCapCombinations(List<JNavi_HotSparePolicy> hotSparePolicies, char separator){
    	List<String> combinations = new ArrayList<String>();
    	if(hotSparePolicies != null && hotSparePolicies.size() > 0){
    		for(JNavi_HotSparePolicy hotSparePolicy : hotSparePolicies){
    			try{
    				StringBuilder typeCapBuf = new StringBuilder();
    				typeCapBuf.append(hotSparePolicy.DriveType()).append(
    						separator).append(hotSparePolicy.RawCapacity());
        			String typeCapVal = typeCapBuf.toString();
        			if(!combinations.contains(typeCapVal)){	
        				combinations.add(typeCapVal);
        			}
    			} catch(Exception e){
    			    LoggerFactory.getCoreLogger(HotSparePolicyUtil.class.getName())
    			            .log(FxCoreLevel.ERROR, "Exception while getting all type-capacity pairs for hot spare policies in hotSparePolicyUtil class", e);
                }
    		}
    	}
    	return combinations;
    }
    
    /**
     * 
     * @param disks
     * @param afterConfigHotSparePolicy
     * @param hotSparePolicies : this list is fetched once by the caller to avoid repeated fetching while looping
     * @return result disks
     */
    public static Vector<JEV_DiskDevice> reserveDisksPerHotSparePolicy(Vector<JEV_DiskDevice> disks, 
    		boolean afterConfigHotSparePolicy, List<JNavi_HotSparePolicy> hotSparePolicies){
    	// When afterConfigHotSparePolicy is false, the same vector is returned unchanged.
    	Vector<JEV_DiskDevice> resultDisks = disks;
    	if(afterConfigHotSparePolicy){
    		//get all type cap pairs
    		List<String> typeCapPairs = getAllTypeCapCombinations(hotSparePolicies, ':');
    		//then loop and find the reserveAmount
    		//finally remove the disks from org disks with reserveAmount and type cap
    		long type = -1, capacity = -1, reservedAmount = -1;
    		for(String pair : typeCapPairs){
    			// The pair is split at the first separator. A parse or lookup failure is logged
    			// and leaves resultDisks as it was for that pair.
    			int index = pair.indexOf(':');
    			try{
	    			type = Long.parseLong(pair.substring(0, index));
	    			capacity = Long.parseLong(pair.substring(index+1));
	    			reservedAmount = getReservedDiskAmountForHotSpareByTypeCap(type, capacity, hotSparePolicies);
	    			// Each removal returns a new vector, so the caller's disks vector is never
	    			// modified.
	    			resultDisks = removeDisksByTypeCap(type, capacity, reservedAmount, resultDisks);
    			} catch(Exception e){
    			    LoggerFactory.getCoreLogger(HotSparePolicyUtil.class.getName())
    			            .log(FxCoreLevel.ERROR, "Exception while removing disks for hot spare policies in hotSparePolicyUtil class", e);
                }
    		}
    	}
    	return resultDisks;
    }
    
    /**
     * 
     * @param type : driverType
     * @param capacity : Raw_capacity
     * @param amount : 
     * if the amount value is positive, then remove up to {@code amount} non-vault disks with given type and capacity.
     * If the amount value is zero, then all disks are kept;
     * if the amount value is -1, then remove ALL non-vault disks with given type and capacity.
     * 
     * @param disks
     * @return Vector<JEV_DiskDevice>
     */
    public static Vector<JEV_DiskDevice> removeDisksByTypeCap(long type, long capacity,
    		long amount, Vector<JEV_DiskDevice> disks){
    	// A new vector is always returned, including an empty one for null or empty input.
    	Vector<JEV_DiskDevice> resultDisks = new Vector<JEV_DiskDevice>();
    	
    	if(disks == null || disks.size() == 0){
    		return resultDisks;
    	}
    	
    	if(amount == -1){
    		for(JEV_DiskDevice disk : disks){
    			try{
    				// Vault drives and other type-capacity pairs are always kept. A disk whose
    				// properties throw is left out of the result.
    				if((disk.DriveType() != type || disk.Capacity() != capacity) || disk.IsVaultDrive()){
        				resultDisks.add(disk);
        			}
    			} catch(Exception e){
    				LoggerFactory.getCoreLogger(HotSparePolicyUtil.class.getName())
    				        .log(FxCoreLevel.ERROR, "Exception while removing disks with all specific drive type and capacity for hot spare policies in hotSparePolicyUtil class", e);
                }
    		}
    	} else {
    		// Example: amount 2 with three matching non-vault disks drops the first two and keeps
    		// the third. Amount 0 keeps all of them. A negative amount other than -1 never equals
    		// i, so every match is dropped.
    		long i = 0; // count the remove times
    		for(JEV_DiskDevice disk : disks){
    			try{
    				if((disk.DriveType() != type || disk.Capacity() != capacity)
    						|| disk.IsVaultDrive()
    						|| i == amount){
        				resultDisks.add(disk);
        			} else {
        				i++;
        			}
    			} catch(Exception e){
    				LoggerFactory.getCoreLogger(HotSparePolicyUtil.class.getName())
    				        .log(FxCoreLevel.ERROR, "Exception while removing disks with specific drive type, capacity and amount for hot spare policies in hotSparePolicyUtil class", e);
                }
    		}
    	}
    	
    	return resultDisks;
    }
}
