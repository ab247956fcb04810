/*
 * Adds derived, display-ready views of a thin pool on top of the raw accessors inherited from
 * JNaviProvision_ThinPoolAuto. The capacity methods combine totalCapacity, consumedCapacity and
 * the subscribed total into percentages and an oversubscription block count. They use -1 to mean a
 * figure could not be worked out. The AsString methods read numeric state codes and map them to
 * localized labels through JNfxResourceManager bundles. ExpandThinPool sends a disk list to the
 * remote ExpandThinPool method through the wrapped _naviObject. Most methods log an exception from
 * an inherited accessor under their own name and then rethrow it.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

public class JNaviProvision_ThinPool extends JNaviProvision_ThinPoolAuto {

    public JNaviProvision_ThinPool(INaviObject naviObject) {
        super(naviObject);
    }

    public JNaviProvision_ThinPool(INaviObject naviObject,  boolean bcopyProperties) {
        super(naviObject, bcopyProperties);
    }

    public JNaviProvision_ThinPool(INaviObject naviObject,  String[] properties) {
        super(naviObject, properties);
    }

    /**
     * The copy flag and property list are handed straight to the superclass; the factory always
     * builds through this four-argument form.
     */
    public JNaviProvision_ThinPool(INaviObject naviObject,  boolean bcopyProperties, String[] properties) {
        super(naviObject, bcopyProperties, properties);
    }

    /**
     *
     * @return how full the pool is in terms of percentage used (used blocks based on total blocks allocated/exported) <br>      
     * @throws Exception
     */
    public double getPercentFull() throws Exception {
        // -1 is the sentinel for an unknown fill level. It is returned when used is negative or
        // total is not positive, so the division below never runs with a zero divisor.
        double dReturn = -1;
        try {
            long used = consumedCapacity();
            long total = totalCapacity();
            if ((used >= 0) && (total > 0))
                dReturn = ( new Long(used).doubleValue() / new Long(total).doubleValue()) * 100;
            return dReturn;
        } catch (Exception e) {
            // The failure is logged with the method name and rethrown unchanged, so callers still
            // see it.
            JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getPercentFull()" );
            throw e;
        }
    }

    /**
    *
    * @return how oversubscribed the pool is in terms of percentage subscribed (subscribed blocks based on total blocks allocated/exported) <br>
    * @throws Exception
    */
    public double getPercentSubscribed() throws Exception {
        // Stays -1 when the pool total is zero or negative, or when the subscribed total could not
        // be read.
        double dReturn = -1;
        try {
            long poolTotalBlocks = totalCapacity();
            long subscribedBlocks = getTotalSubscribedCapacity();
            if ((poolTotalBlocks > 0) && (subscribedBlocks != -1))
                dReturn = ( new Long(subscribedBlocks).doubleValue() / new Long(poolTotalBlocks).doubleValue() ) * 100;
            return dReturn;
        } catch (Exception e) {
            JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getPercentSubscribed()" );
            throw e;
        }
    }
    
    /**
     *
     * @return total subscribed capacity on the pool.
     * @throws Exception
     */
    public long getTotalSubscribedCapacity() throws Exception {
        long lReturn = -1;
        try {
            // The one-element array acts as an out-parameter that GetTotalSubscribedCapacity fills
            // in.
            long[] totalSubscribedCapacity = new long[1];
            JNavi_Error error = GetTotalSubscribedCapacity(totalSubscribedCapacity);
            // On success the filled value is returned. On a reported error the reason is logged
            // and -1 is returned instead of throwing.
            if( error.success() )
                lReturn = ((totalSubscribedCapacity == null) && (totalSubscribedCapacity[0] == -1)) ? -1 : totalSubscribedCapacity[0];
            else
                JNfxLog.ERROR( error.why(), "JNaviProvision_ThinPool::getTotalSubscribedCapacity()" );
            return lReturn;
        } catch (Exception e) {
            JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getTotalSubscribedCapacity()" );
            throw e;
        }
    }

    /**
    *
    * @return oversubscribed capacity (block count) for the pool
    * @throws Exception
    */
    public long getOversubscribedCapacity() throws Exception {
        long poolTotalBlocks = -1;
        long subscribedBlocks = -1;
        long rec = -1;
        
        try {
            poolTotalBlocks = totalCapacity();
            subscribedBlocks = getTotalSubscribedCapacity();
        } catch (Exception e) {
            JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getOversubscribedCapacity()" );
            throw e;
        }
        
        // If either input is still -1 it was unavailable, and the result stays -1.
        if( ((poolTotalBlocks != -1) && (subscribedBlocks != -1)))
            try{
                // Only the excess over the pool size counts: 1500 subscribed on 1000 total gives
                // 500, while 800 subscribed gives a negative difference that is clamped to 0.
                rec = subscribedBlocks - poolTotalBlocks;
                if (rec <= 0) 
                    rec = 0;
            } catch (Exception e) {
                JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getOversubscribedCapacity()" );
                throw e;
            }
        
        return rec;
    }

    /**
    *
    * @return string representation of the pool state
    * @throws Exception
    */
    public String getPoolStateAsString() throws Exception {
        
        // Labels come from the ThinPoolProperties bundle, and a new manager is built on every
        // call.
        JNfxResourceManager jstringmanager = new JNfxResourceManager("ThinPoolProperties");
        long pState = -1, pOperationState = -1,  pActiveOperation = -1;

        try {
            // All three codes are read up front because the ready case also consults the operation
            // and active-operation codes.
            pState = poolState();
            pOperationState = operationState();
            pActiveOperation = activeOperation();
        } catch (Exception e) {
            JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getPoolStateAsString()" );
            throw e;
        }
        // The long code becomes an int through its decimal string so it can drive the switch; a
        // value outside int range would make parseInt throw NumberFormatException.
        switch (Integer.parseInt(String.valueOf(pState))) {
            case 1:
                return jstringmanager.getString("THINPOOL_STR_POOL_STATE_INITIALIZING");
            case 2:
                // A ready pool whose active operation is 1 (create, per
                // getActiveOperationAsString) and whose operation state is 4 (running) is still
                // shown as initializing.
                if ((pActiveOperation == 1) && (pOperationState == 4))
                    return jstringmanager.getString("THINPOOL_STR_POOL_STATE_INITIALIZING");
                else
                    return jstringmanager.getString("THINPOOL_STR_POOL_STATE_READY");
            case 5:
                return jstringmanager.getString("THINPOOL_STR_POOL_STATE_DESTROYING");
            case 3:
                return jstringmanager.getString("THINPOOL_STR_POOL_STATE_FAULTED");
            case 4:
                return jstringmanager.getString("THINPOOL_STR_POOL_STATE_OFFLINE");
            // Any other code, such as -1, maps to the unavailable label.
            default:
                return jstringmanager.getString("THINPOOL_STR_UNAVAILABLE");
        }
    }

    /**
    *
    * @return string representation of the pool status
    * @throws Exception
    */
    public String getPoolStatusAsString() throws Exception {
        
        // Status text comes from the ThinStatusErrorCodes bundle, whose keys are the status code
        // written in hex.
        JNfxResourceManager jstringmanager = new JNfxResourceManager("ThinStatusErrorCodes");
        long pStatus = -1;
        String retVal = null;
        
        try {
            pStatus = poolStatus();
        } catch (Exception e) {
            JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getPoolStatusAsString()" );
            throw e;
        }
        
        // A status of -1 yields null instead of a lookup.
        if (pStatus != -1) {
            // The key is 0x followed by upper-case hex digits, so status 255 looks up 0xFF.
            String st = Long.toHexString(pStatus).toUpperCase();
            if (st != null)
                retVal = jstringmanager.getString("0x" + st);
        }
        return retVal;
    }


    /**
    *
    * @return string representation of the active operation
    * @throws Exception
    */
    public String getActiveOperationAsString() throws Exception  {
        
        JNfxResourceManager jstringmanager = new JNfxResourceManager("ThinPoolProperties");
        long pActiveOperation = -1;
        
        try {
            pActiveOperation = activeOperation();
        } catch (Exception e) {
            JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getActiveOperationAsString()" );
            throw e;
        }
        
        // The same long-to-int conversion as in getPoolStateAsString; it throws for values outside
        // int range.
        switch (Integer.parseInt(String.valueOf(pActiveOperation))) {
            case 1:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_CREATE");
            case 2:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_EXPAND");
            case 3:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_SHRINK");
            case 4:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_DESTROY");
            // Codes 0 and 1000 both mean no operation is in progress and share the ready label.
            case 0:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_READY");
            case 1000:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_READY");
            case 5:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_UNDOEXPANSION");
            case 6:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_RECOVER");
            case 7:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_VERIFY");
        }
        // Codes with no case fall through to null, so callers must handle a missing label.
        return null;
    }

    /**
    *
    * @return string representation of the active operation state
    * @throws Exception
    */
    public String getActiveOperationStateAsString() throws Exception  {
        
        JNfxResourceManager jstringmanager = new JNfxResourceManager("ThinPoolProperties");
        long pOperationState = -1;
        
        try {
            pOperationState = operationState();
        } catch (Exception e) {
            JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getActiveOperationStateAsString()" );
            throw e;
        }
        
        switch (Integer.parseInt(String.valueOf(pOperationState))) {
            case 0:
                // State 0 gives an empty string, whereas unknown codes give null.
                return "";
            case 2:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_NEW");
            case 3:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_STARTING");
            case 4:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_RUNNING");
            case 7:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_COMPLETED");
            case 10: {
                // exception state: append the last error code in hex
                StringBuffer errorCode = new StringBuffer();
                try {
                    // Example: error code 4096 becomes 1000 and is shown as (0x1000). A negative
                    // code prints its 16-digit two's-complement form.
                    String st = Long.toHexString(lastActiveOpeErrorCode()).toUpperCase();
                    if (st != null) {
                        errorCode.append("(0x");
                        errorCode.append(st);
                        errorCode.append(")");
                    }
                } catch (Exception e) {
                    JNfxLog.ERROR( e.getMessage(), "JNaviProvision_ThinPool::getActiveOperationStateAsString()" );
                    throw e;
                }
                // The parenthesised code is substituted for the first placeholder of the localized
                // exception pattern.
                return MessageFormat.format(jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_EXCEPTION"), errorCode);
            }
            case 13:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_ROLLBACK");
            case 14:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_ABORTING");
            case 15:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_DESTROYING");
            case 16:
                return jstringmanager.getString("THINPOOL_STR_ACTIVE_OPERATION_STATE_ABORTED");
        }
        return null;
    }

    /**
     *
     * @param disks array of disks to add to the pool
     * @return error returned by the expand operation, or null if none was returned
     * @throws Exception
     */
     public JNavi_Error ExpandThinPool(INaviInstanceName[] disks ) throws Exception{
        
            JNavi_Error jnaviError = null;
            // A null disks array throws NullPointerException here. An empty array sends an empty
            // DiskList.
            Value[] values = new Value[disks.length];
            
            for( int i = 0; i < disks.length; ++i )
                values[i] = new Value(disks[i]);
            
            // All disks travel as one array-typed parameter named DiskList, which is the only
            // argument of the remote call.
            Param ce_params = new Param( "DiskList", values, "array" );
            
            INaviActualParameter[] ce_am = { ce_params };
            ParamArrayList returnParams = new ParamArrayList();
            
            INaviValue returnValue = _naviObject.executeMethod("ExpandThinPool", ce_am, returnParams);
            
            // When the remote call returns nothing the method returns null. Otherwise the value is
            // copied into a Navi_Error object and wrapped by JNavi_ErrorFactory.
            if ( returnValue != null) {
                    
                try {
                    jnaviError = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue( returnValue, "Navi_Error" ), true);
                } catch( Exception e ) {
                    // A failed conversion is logged and rethrown, so the caller never gets a
                    // partly built error.
                    JNfxLog.ERROR( "Exception generated in method ExpandThinPoolobtaining return result", "ExpandThinPool");
                    throw e;
                }
            }
            
            return jnaviError;
        }
    
}
