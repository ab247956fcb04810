package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Typed wrapper around one INaviObject. Properties are read by name and operations are run by
 * name, so every string literal here must match the name the object exposes. A misspelt literal
 * still compiles and fails only at run time.
 */
public class JNaviSC_SCCopyDescriptorAuto extends JEV_BASE {
    
    /**
     * Constructor taking naviObject
     */
    public JNaviSC_SCCopyDescriptorAuto(INaviObject naviObject) {
        // Each constructor only forwards its arguments. The base class holds the _naviObject used
        // below and decides which properties are loaded, and so which getters pass testProperty.
        super(naviObject);
    }

    /**
     * Constructor taking naviObject, isPopulated
     */
    public JNaviSC_SCCopyDescriptorAuto(INaviObject naviObject, boolean isPopulated) {
        super(naviObject, isPopulated);
    }
    
    /**
     * Constructor taking naviObject, propertyNames
     */
    public JNaviSC_SCCopyDescriptorAuto(INaviObject naviObject, String [] propertyNames) {
        super(naviObject, propertyNames);
    }

    
    /**
     * Constructor taking naviObject, isPopulated, propertyNames
     */
    public JNaviSC_SCCopyDescriptorAuto(INaviObject naviObject, boolean isPopulated, 
        String [] propertyNames) {
        super(naviObject, isPopulated, propertyNames);
    }
   
    /**
     * Getter for defaultOwner
     */
    public long defaultOwner() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("defaultOwner");

        // Any failure from the lookup or the conversion is logged, and the same exception is
        // rethrown. Callers get the original type and stack, and no value is ever substituted.
        // Every getter below follows this pattern.
        try {
            // The value is read with getAsUInt and returned as a long. The other getters that use
            // getAsUInt behave the same way.
            return _naviObject.getPropertyByName("defaultOwner").getValue().getAsUInt();
        } catch (Exception e) {
        
            // The log tag is the class name without its J prefix. Every getter in this class uses
            // that same tag.
            JNfxLog.ERROR("Exception detected obtaining property defaultOwner in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for currentOwner
     */
    public long currentOwner() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("currentOwner");

        try {
            return _naviObject.getPropertyByName("currentOwner").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property currentOwner in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for userName
     */
    public String userName() throws Exception {
        final String defaultValue = "unavailable";
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("userName");

        try {
            // String properties come back as returned by getAsString. No placeholder text is
            // returned when the read fails; the exception propagates instead.
            return _naviObject.getPropertyByName("userName").getValue().getAsString();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property userName in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for isIncrementalCopy
     */
    public boolean isIncrementalCopy() throws Exception {
        final boolean defaultValue = false;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("isIncrementalCopy");

        try {
            // Boolean properties are read with getAsBool. A failed read throws rather than
            // reporting false.
            return _naviObject.getPropertyByName("isIncrementalCopy").getValue().getAsBool();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property isIncrementalCopy in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for srcWWN
     */
    public String srcWWN() throws Exception {
        final String defaultValue = "unavailable";
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("srcWWN");

        try {
            // srcWWN is read under its own name. ModifyCopyDescriptor sends the source port under
            // the separate name srcPortWWN, while srcPortNum has its own getter.
            return _naviObject.getPropertyByName("srcWWN").getValue().getAsString();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property srcWWN in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for srcPortNum
     */
    public String srcPortNum() throws Exception {
        final String defaultValue = "unavailable";
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("srcPortNum");

        try {
            return _naviObject.getPropertyByName("srcPortNum").getValue().getAsString();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property srcPortNum in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for srcLUNNum
     */
    public long srcLUNNum() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("srcLUNNum");

        try {
            return _naviObject.getPropertyByName("srcLUNNum").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property srcLUNNum in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for wwnValid
     */
    public boolean wwnValid() throws Exception {
        final boolean defaultValue = false;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("wwnValid");

        try {
            return _naviObject.getPropertyByName("wwnValid").getValue().getAsBool();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property wwnValid in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for incrementalSrcWWN
     */
    public String incrementalSrcWWN() throws Exception {
        final String defaultValue = "unavailable";
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("incrementalSrcWWN");

        try {
            return _naviObject.getPropertyByName("incrementalSrcWWN").getValue().getAsString();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property incrementalSrcWWN in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for startBlockAddr
     */
    public long startBlockAddr() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("startBlockAddr");

        try {
            // startBlockAddr is read with getAsUInt64, not getAsUInt. The same 64-bit accessor is
            // used for length, userLength, incrementalCopyLength, copySessionID,
            // blocksCopiedCount, startTime, completionTime, markTime and blocksModifiedSinceMark,
            // so keep the accessor if a return type changes.
            return _naviObject.getPropertyByName("startBlockAddr").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property startBlockAddr in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for length
     */
    public long length() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("length");

        try {
            // length is read with getAsUInt64, matching the flagged length parameter that
            // ModifyCopyDescriptor sends.
            return _naviObject.getPropertyByName("length").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property length in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for userLength
     */
    public long userLength() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("userLength");

        try {
            return _naviObject.getPropertyByName("userLength").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property userLength in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for incrementalCopyLength
     */
    public long incrementalCopyLength() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("incrementalCopyLength");

        try {
            return _naviObject.getPropertyByName("incrementalCopyLength").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property incrementalCopyLength in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for percentComplete
     */
    public long percentComplete() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("percentComplete");

        try {
            return _naviObject.getPropertyByName("percentComplete").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property percentComplete in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for initialThrottle
     */
    public long initialThrottle() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("initialThrottle");

        try {
            return _naviObject.getPropertyByName("initialThrottle").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property initialThrottle in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for numDestinations
     */
    public long numDestinations() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("numDestinations");

        try {
            return _naviObject.getPropertyByName("numDestinations").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property numDestinations in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for userLinkBandwidth
     */
    public double userLinkBandwidth() throws Exception {
        final double defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("userLinkBandwidth");

        try {
            // userLinkBandwidth is the only property read with getAsDouble. It matches the double
            // parameter that ModifyCopyDescriptor sends.
            return _naviObject.getPropertyByName("userLinkBandwidth").getValue().getAsDouble();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property userLinkBandwidth in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for userLatency
     */
    public long userLatency() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("userLatency");

        try {
            return _naviObject.getPropertyByName("userLatency").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property userLatency in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for autoTransfer
     */
    public boolean autoTransfer() throws Exception {
        final boolean defaultValue = false;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("autoTransfer");

        try {
            return _naviObject.getPropertyByName("autoTransfer").getValue().getAsBool();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property autoTransfer in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for autoRestart
     */
    public boolean autoRestart() throws Exception {
        final boolean defaultValue = false;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("autoRestart");

        try {
            return _naviObject.getPropertyByName("autoRestart").getValue().getAsBool();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property autoRestart in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for descriptorID
     */
    public long descriptorID() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("descriptorID");

        try {
            return _naviObject.getPropertyByName("descriptorID").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property descriptorID in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for isUserCreated
     */
    public boolean isUserCreated() throws Exception {
        final boolean defaultValue = false;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("isUserCreated");

        try {
            return _naviObject.getPropertyByName("isUserCreated").getValue().getAsBool();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property isUserCreated in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for copySessionID
     */
    public long copySessionID() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("copySessionID");

        try {
            // copySessionID is read with getAsUInt64, the same accessor Activate and Restart use
            // for their sessionID output.
            return _naviObject.getPropertyByName("copySessionID").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property copySessionID in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for currentThrottle
     */
    public long currentThrottle() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("currentThrottle");

        try {
            return _naviObject.getPropertyByName("currentThrottle").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property currentThrottle in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for blocksCopiedCount
     */
    public long blocksCopiedCount() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("blocksCopiedCount");

        try {
            return _naviObject.getPropertyByName("blocksCopiedCount").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property blocksCopiedCount in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for sessionStatus
     */
    public long sessionStatus() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("sessionStatus");

        try {
            return _naviObject.getPropertyByName("sessionStatus").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property sessionStatus in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for effectiveBandwidth
     */
    public long effectiveBandwidth() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("effectiveBandwidth");

        try {
            return _naviObject.getPropertyByName("effectiveBandwidth").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property effectiveBandwidth in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for measuredLatency
     */
    public long measuredLatency() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("measuredLatency");

        try {
            return _naviObject.getPropertyByName("measuredLatency").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property measuredLatency in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for startTime
     */
    public long startTime() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("startTime");

        try {
            return _naviObject.getPropertyByName("startTime").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property startTime in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for completionTime
     */
    public long completionTime() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("completionTime");

        try {
            return _naviObject.getPropertyByName("completionTime").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property completionTime in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for failureStatus
     */
    public long failureStatus() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("failureStatus");

        try {
            return _naviObject.getPropertyByName("failureStatus").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property failureStatus in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for bufferSize
     */
    public long bufferSize() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("bufferSize");

        try {
            return _naviObject.getPropertyByName("bufferSize").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property bufferSize in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for numBuffers
     */
    public long numBuffers() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("numBuffers");

        try {
            return _naviObject.getPropertyByName("numBuffers").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property numBuffers in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for ioRequestCount
     */
    public long ioRequestCount() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("ioRequestCount");

        try {
            return _naviObject.getPropertyByName("ioRequestCount").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property ioRequestCount in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for incrementalCopyType
     */
    public long incrementalCopyType() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("incrementalCopyType");

        try {
            return _naviObject.getPropertyByName("incrementalCopyType").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property incrementalCopyType in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for granularity
     */
    public long granularity() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("granularity");

        try {
            // granularity is read here under this name, but ModifyCopyDescriptor sends it as
            // incGranularity.
            return _naviObject.getPropertyByName("granularity").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property granularity in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for markTime
     */
    public long markTime() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("markTime");

        try {
            return _naviObject.getPropertyByName("markTime").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property markTime in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for blocksModifiedSinceMark
     */
    public long blocksModifiedSinceMark() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("blocksModifiedSinceMark");

        try {
            return _naviObject.getPropertyByName("blocksModifiedSinceMark").getValue().getAsUInt64();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property blocksModifiedSinceMark in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for isMarked
     */
    public boolean isMarked() throws Exception {
        final boolean defaultValue = false;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("isMarked");

        try {
            return _naviObject.getPropertyByName("isMarked").getValue().getAsBool();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property isMarked in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for userSrcConnectionType
     */
    public long userSrcConnectionType() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("userSrcConnectionType");

        try {
            return _naviObject.getPropertyByName("userSrcConnectionType").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property userSrcConnectionType in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for actualSrcConnectionType
     */
    public long actualSrcConnectionType() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("actualSrcConnectionType");

        try {
            return _naviObject.getPropertyByName("actualSrcConnectionType").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property actualSrcConnectionType in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

    /**
     * Getter for actualSrcLocationType
     */
    public long actualSrcLocationType() throws Exception {
        final long defaultValue = 0;
        
        //Verify that the property was found in the initial call to load all properties
        testProperty("actualSrcLocationType");

        try {
            return _naviObject.getPropertyByName("actualSrcLocationType").getValue().getAsUInt();
        } catch (Exception e) {
        
            JNfxLog.ERROR("Exception detected obtaining property actualSrcLocationType in class NaviSC_SCCopyDescriptor",
                "NaviSC_SCCopyDescriptor");
            throw e;
        }
    }

//Method section
    /**
      * Call ModifyCopyDescriptor 
      */
    public JNavi_Error ModifyCopyDescriptor(String userName, 
                                               boolean incrementalCopy, 
                                               long incrementalCopyType, 
                                               String srcWWN, 
                                               String srcPortWWN, 
                                               long srcLUNNum, 
                                               boolean srcWWNValid, 
                                               long startBlockAddr, 
                                               long length, 
                                               long initialThrottle, 
                                               long numDestinations, 
                                               double userLinkBandwidth, 
                                               long userLatency, 
                                               boolean autoRestart, 
                                               boolean autoTransfer, 
                                               long incGranularity, 
                                               String [] destinationWWN, 
                                               String [] destPortNum, 
                                               long [] destLUNum, 
                                               boolean [] destWWNValid, 
                                               long [] destBlockAddr, 
                                               boolean [] destInSync, 
                                               long srcConnectionType, 
                                               long [] destConnectionType) throws Exception {
          // result stays null when executeMethod returns no value, so callers must allow a null
          // JNavi_Error.
          JNavi_Error result = null;
          
          // Each Param pairs a remote parameter name with its value. The name sent is the string
          // literal, not the Java argument name, and it must match the name the remote method
          // declares.
          Param Param_userName = new Param("userName", userName);
          Param Param_incrementalCopy = new Param("incrementalCopy", incrementalCopy);
          // The literal here is spelled differently from the Java argument incrementalCopyType.
          // The literal is what is sent, so keep it as written unless the remote name changes.
          Param Param_incrmentalCopyType = new Param("incrmentalCopyType", incrementalCopyType);
          Param Param_srcWWN = new Param("srcWWN", srcWWN);
          Param Param_srcPortWWN = new Param("srcPortWWN", srcPortWWN);
          Param Param_srcLUNNum = new Param("srcLUNNum", srcLUNNum);
          Param Param_srcWWNValid = new Param("srcWWNValid", srcWWNValid);
          // startBlockAddr and length carry an extra true flag, as sessionID does in Activate and
          // Restart. These are also the values the getters read with getAsUInt64.
          Param Param_startBlockAddr = new Param("startBlockAddr", startBlockAddr,true);
          Param Param_length = new Param("length", length,true);
          Param Param_initialThrottle = new Param("initialThrottle", initialThrottle);
          Param Param_numDestinations = new Param("numDestinations", numDestinations);
          Param Param_userLinkBandwidth = new Param("userLinkBandwidth", userLinkBandwidth);
          Param Param_userLatency = new Param("userLatency", userLatency);
          Param Param_autoRestart = new Param("autoRestart", autoRestart);
          Param Param_autoTransfer = new Param("autoTransfer", autoTransfer);
          Param Param_incGranularity = new Param("incGranularity", incGranularity);
          // Each destination array is copied element by element into Value objects and sent as one
          // "array" parameter. A null array throws NullPointerException before the remote call. An
          // empty array is sent as an empty array.
          Value val_destinationWWN[] = new Value[destinationWWN.length]; 
          for (int i = 0; i < destinationWWN.length; i++) {
               val_destinationWWN[i] = new Value(destinationWWN[i]);
          }
          // Nothing here ties the lengths of the destination arrays to each other or to
          // numDestinations. Each array is sent with whatever length it has.
          Param Param_destinationWWN = new Param("destinationWWN", val_destinationWWN,"array");
          Value val_destPortNum[] = new Value[destPortNum.length]; 
          for (int i = 0; i < destPortNum.length; i++) {
               val_destPortNum[i] = new Value(destPortNum[i]);
          }
          Param Param_destPortNum = new Param("destPortNum", val_destPortNum,"array");
          Value val_destLUNum[] = new Value[destLUNum.length]; 
          for (int i = 0; i < destLUNum.length; i++) {
               val_destLUNum[i] = new Value(destLUNum[i]);
          }
          Param Param_destLUNum = new Param("destLUNum", val_destLUNum,"array");
          Value val_destWWNValid[] = new Value[destWWNValid.length]; 
          for (int i = 0; i < destWWNValid.length; i++) {
               val_destWWNValid[i] = new Value(destWWNValid[i]);
          }
          Param Param_destWWNValid = new Param("destWWNValid", val_destWWNValid,"array");
          Value val_destBlockAddr[] = new Value[destBlockAddr.length]; 
          for (int i = 0; i < destBlockAddr.length; i++) {
               val_destBlockAddr[i] = new Value(destBlockAddr[i]);
          }
          Param Param_destBlockAddr = new Param("destBlockAddr", val_destBlockAddr,"array");
          Value val_destInSync[] = new Value[destInSync.length]; 
          for (int i = 0; i < destInSync.length; i++) {
               val_destInSync[i] = new Value(destInSync[i]);
          }
          Param Param_destInSync = new Param("destInSync", val_destInSync,"array");
          // srcConnectionType is a scalar sent between the destination arrays. Its place follows
          // the order of the params list below.
          Param Param_srcConnectionType = new Param("srcConnectionType", srcConnectionType);
          Value val_destConnectionType[] = new Value[destConnectionType.length]; 
          for (int i = 0; i < destConnectionType.length; i++) {
               val_destConnectionType[i] = new Value(destConnectionType[i]);
          }
          Param Param_destConnectionType = new Param("destConnectionType", val_destConnectionType,"array");
          // The order of this list follows the method's parameter list. Keep the two aligned when
          // adding or removing a parameter.
          INaviActualParameter[] params = new INaviActualParameter[] {
               Param_userName, 
               Param_incrementalCopy, 
               Param_incrmentalCopyType, 
               Param_srcWWN, 
               Param_srcPortWWN, 
               Param_srcLUNNum, 
               Param_srcWWNValid, 
               Param_startBlockAddr, 
               Param_length, 
               Param_initialThrottle, 
               Param_numDestinations, 
               Param_userLinkBandwidth, 
               Param_userLatency, 
               Param_autoRestart, 
               Param_autoTransfer, 
               Param_incGranularity, 
               Param_destinationWWN, 
               Param_destPortNum, 
               Param_destLUNum, 
               Param_destWWNValid, 
               Param_destBlockAddr, 
               Param_destInSync, 
               Param_srcConnectionType, 
               Param_destConnectionType
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("ModifyCopyDescriptor", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              // A conversion failure is logged and rethrown, so the remote call has already run
              // even though the caller gets an exception.
              try {
                    // The return value is copied as a Navi_Error object and wrapped by the
                    // factory. Every operation in this class uses the same return handling.
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method ModifyCopyDescriptor" +
                        "obtaining return result","ModifyCopyDescriptor");
                throw ex;
              }
          }
          
          // No output parameters are read for this operation. Anything placed in outputs is
          // discarded.
          return result;
     }


    /**
      * Call RemoveDescriptor 
      */
    public JNavi_Error RemoveDescriptor() throws Exception {
          JNavi_Error result = null;
          
          // Operations without arguments still pass an empty array, not null, to executeMethod.
          INaviActualParameter[] params = new INaviActualParameter[] {
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("RemoveDescriptor", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method RemoveDescriptor" +
                        "obtaining return result","RemoveDescriptor");
                throw ex;
              }
          }
          
          // The result is null when the call returned no value.
          return result;
     }


    /**
      * Call Activate 
      */
    public JNavi_Error Activate(boolean badBlockContinuance, 
                                     long copyType, 
                                     long [] sessionID) throws Exception {
          JNavi_Error result = null;
          
          Param Param_badBlockContinuance = new Param("badBlockContinuance", badBlockContinuance);
          Param Param_copyType = new Param("copyType", copyType);
          // sessionID is a one-element in/out array. Its first element is read here as the input
          // value, so a null array or an empty one throws before the remote call is made. The
          // trailing true flag is the same one given to startBlockAddr and length in
          // ModifyCopyDescriptor.
          Param Param_sessionID = new Param("sessionID", sessionID[0], true);
          INaviActualParameter[] params = new INaviActualParameter[] {
               Param_badBlockContinuance, 
               Param_copyType, 
               Param_sessionID
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("Activate", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Activate" +
                        "obtaining return result","Activate");
                // A failure to convert the return value leaves here before the outputs are
                // scanned. In that case sessionID[0] still holds the input id.
                throw ex;
              }
          }
          
          //Now extract any output parameters
          Object [] out = outputs.toArray();
          // Each element of the output list is cast to INaviActualParameter. An element of any
          // other type throws ClassCastException before any output is processed.
          INaviActualParameter[] outs = new INaviActualParameter[out.length];
          for (int i = 0; i < out.length; i++) {
              outs[i] = (INaviActualParameter) out[i];
          }

          //Process any output values
          for (int loc = 0; loc < outs.length; loc++) {
              //Only process valid output values
              if (outs[loc] != null) {
                   // The name match is exact and case-sensitive, and outputs with any other name
                   // are ignored. If no sessionID output comes back, sessionID[0] keeps the value
                   // the caller passed in. If several come back, the last one read wins.
                   if (outs[loc].getName().compareTo("sessionID") == 0) {
                      try {
                         // The output may arrive either as an array or as a scalar. From an array
                         // only the first element is used. An empty array throws here, and that
                         // exception is handled by the catch below like any other conversion
                         // failure.
                         if (outs[loc].getValue().getType().isArray()) {
                             INaviValue [] values = outs[loc].getValue().getAsArray();
                             sessionID[0] = values[0].getAsUInt64();
                        } else {
                             sessionID[0] = outs[loc].getValue().getAsUInt64();
                        }
                      } catch (Exception ex) {
                        JNfxLog.ERROR("Exception retrieving output parameter sessionID in method Activate",
                                 "Activate");
                        // After a failed read the caller finds 0 in sessionID[0], not the id it
                        // passed in. The original exception is then rethrown, so the caller never
                        // gets a JNavi_Error from this call.
                        sessionID[0] = 0;
                        throw ex;
                      }
                   }
              }
          }
          // The result is null when the call returns no value. That happens even if sessionID[0]
          // was updated from the outputs.
          return result;
     }


    /**
      * Call Restart 
      */
    public JNavi_Error Restart(boolean badBlockContinuance, 
                                     long [] sessionID) throws Exception {
          JNavi_Error result = null;
          
          Param Param_badBlockContinuance = new Param("badBlockContinuance", badBlockContinuance);
          // Same in/out contract as Activate: sessionID needs at least one element, and its first
          // element is both sent and overwritten from the outputs.
          Param Param_sessionID = new Param("sessionID", sessionID[0], true);
          INaviActualParameter[] params = new INaviActualParameter[] {
               Param_badBlockContinuance, 
               Param_sessionID
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("Restart", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Restart" +
                        "obtaining return result","Restart");
                // A failure here skips the output scan, so sessionID[0] is left as the caller
                // passed it.
                throw ex;
              }
          }
          
          //Now extract any output parameters
          Object [] out = outputs.toArray();
          INaviActualParameter[] outs = new INaviActualParameter[out.length];
          for (int i = 0; i < out.length; i++) {
              outs[i] = (INaviActualParameter) out[i];
          }

          //Process any output values
          for (int loc = 0; loc < outs.length; loc++) {
              //Only process valid output values
              if (outs[loc] != null) {
                   // Same matching rules as Activate. An absent output leaves the caller's id in
                   // place. The last sessionID output wins.
                   if (outs[loc].getName().compareTo("sessionID") == 0) {
                      try {
                         if (outs[loc].getValue().getType().isArray()) {
                             INaviValue [] values = outs[loc].getValue().getAsArray();
                             sessionID[0] = values[0].getAsUInt64();
                        } else {
                             sessionID[0] = outs[loc].getValue().getAsUInt64();
                        }
                      } catch (Exception ex) {
                        JNfxLog.ERROR("Exception retrieving output parameter sessionID in method Restart",
                                 "Restart");
                        // After a failed read the caller sees 0 rather than the id it passed in.
                        // The exception still propagates.
                        sessionID[0] = 0;
                        throw ex;
                      }
                   }
              }
          }
          return result;
     }


    /**
      * Call Abort 
      */
    public JNavi_Error Abort() throws Exception {
          JNavi_Error result = null;
          
          INaviActualParameter[] params = new INaviActualParameter[] {
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("Abort", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Abort" +
                        "obtaining return result","Abort");
                throw ex;
              }
          }
          
          // The result is null when the call returned no value. A non-null result is the converted
          // Navi_Error.
          return result;
     }


    /**
      * Call Pause 
      */
    public JNavi_Error Pause() throws Exception {
          JNavi_Error result = null;
          
          INaviActualParameter[] params = new INaviActualParameter[] {
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("Pause", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Pause" +
                        "obtaining return result","Pause");
                throw ex;
              }
          }
          
          return result;
     }


    /**
      * Call Resume 
      */
    public JNavi_Error Resume() throws Exception {
          JNavi_Error result = null;
          
          INaviActualParameter[] params = new INaviActualParameter[] {
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("Resume", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Resume" +
                        "obtaining return result","Resume");
                throw ex;
              }
          }
          
          return result;
     }


    /**
      * Call Throttle 
      */
    public JNavi_Error Throttle(long throttleValue) throws Exception {
          JNavi_Error result = null;
          
          // throttleValue is sent without the extra flag that startBlockAddr, length and sessionID
          // carry.
          Param Param_throttleValue = new Param("throttleValue", throttleValue);
          INaviActualParameter[] params = new INaviActualParameter[] {
               Param_throttleValue
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("Throttle", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Throttle" +
                        "obtaining return result","Throttle");
                throw ex;
              }
          }
          
          // The result is null when the call returned no value.
          return result;
     }


    /**
      * Call Trespass 
      */
    public JNavi_Error Trespass() throws Exception {
          JNavi_Error result = null;
          
          INaviActualParameter[] params = new INaviActualParameter[] {
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("Trespass", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Trespass" +
                        "obtaining return result","Trespass");
                throw ex;
              }
          }
          
          return result;
     }


    /**
      * Call Mark 
      */
    public JNavi_Error Mark() throws Exception {
          JNavi_Error result = null;
          
          INaviActualParameter[] params = new INaviActualParameter[] {
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("Mark", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Mark" +
                        "obtaining return result","Mark");
                throw ex;
              }
          }
          
          return result;
     }


    /**
      * Call Unmark 
      */
    public JNavi_Error Unmark() throws Exception {
          JNavi_Error result = null;
          
          INaviActualParameter[] params = new INaviActualParameter[] {
          };
          
          //Will receive any out parameters
          ParamArrayList outputs = new ParamArrayList();
          
          //Execute the method
          INaviValue value = _naviObject.executeMethod("Unmark", params, outputs);
          
          //Has a type for the operation return, extract it
          if (value != null) {
              try {
                    result = JNavi_ErrorFactory.Create(WrapperUtility.CopyObjectFromValue(value,"Navi_Error"),true);
              } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method Unmark" +
                        "obtaining return result" ,"Unmark");
                // The result is null when the call returned no value. A conversion failure is
                // logged and rethrown after the remote call has run.
                throw ex;
              }
          }
          
          return result;
     }

//======================================================
//NaviSC_SCFeature Associations Section
//------------------------------------------------------
    /**
     * Returns array of NaviSC_SCFeature 
	 * associated with this object
     */
	public JNaviSC_SCFeature[] NaviSC_FeatureHasCopyDescriptor(String propertyNames[]) {
		// The result is null when nothing is associated, never an empty array, so callers must
		// check for null before iterating.
		JNaviSC_SCFeature[] result = null;
		
		// The first literal names the association and the second names the class of the objects
		// returned. propertyNames goes both to this query and to each wrapper built below.
		INaviValue[] values =_naviObject.associators("NaviSC_FeatureHasCopyDescriptor","NaviSC_SCFeature",propertyNames);
		
		INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(values);
		
		// Both a null and an empty conversion result leave result as null.
		if (objects != null && objects.length != 0) {
			int resultSize = objects.length;
			
			result = new JNaviSC_SCFeature[resultSize];
			
			for(int currentRef=0; currentRef<resultSize; currentRef++) {
				// Each object is wrapped through the factory with the same propertyNames, so the
				// wrapper sees the same property selection the query used.
				result[currentRef] = JNaviSC_SCFeatureFactory.Create(objects[currentRef],propertyNames);
			}
		}
		return result;
	}


//======================================================
//NaviSC_SCDestination Associations Section
//------------------------------------------------------
    /**
     * Returns array of NaviSC_SCDestination 
	 * associated with this object
     */
	public JNaviSC_SCDestination[] NaviSC_SCCopyDescriptorHasDestination(String propertyNames[]) {
		JNaviSC_SCDestination[] result = null;
		
		// The same rules apply as for the feature association: null when nothing is associated,
		// and propertyNames is shared by the query and the wrappers.
		INaviValue[] values =_naviObject.associators("NaviSC_SCCopyDescriptorHasDestination","NaviSC_SCDestination",propertyNames);
		
		INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(values);
		
		// Both a null and an empty conversion result leave result as null.
		if (objects != null && objects.length != 0) {
			int resultSize = objects.length;
			
			result = new JNaviSC_SCDestination[resultSize];
			
			for(int currentRef=0; currentRef<resultSize; currentRef++) {
				result[currentRef] = JNaviSC_SCDestinationFactory.Create(objects[currentRef],propertyNames);
			}
		}
		return result;
	}


//======================================================
//EV_SPDevice Associations Section
//------------------------------------------------------
    /**
     * Returns array of EV_SPDevice 
	 * associated with this object
     */
	public JEV_SPDevice[] NaviSC_SPDeviceHasCopyDescriptor(String propertyNames[]) {
		JEV_SPDevice[] result = null;
		
		// Here the association name and the returned class name do not share a prefix. Both
		// literals must match their remote names exactly.
		INaviValue[] values =_naviObject.associators("NaviSC_SPDeviceHasCopyDescriptor","EV_SPDevice",propertyNames);
		
		INaviObject[] objects = CIMAPI.NaviValuesToNaviObjects(values);
		
		// Both a null and an empty conversion result leave result as null.
		if (objects != null && objects.length != 0) {
			int resultSize = objects.length;
			
			result = new JEV_SPDevice[resultSize];
			
			for(int currentRef=0; currentRef<resultSize; currentRef++) {
				result[currentRef] = JEV_SPDeviceFactory.Create(objects[currentRef],propertyNames);
			}
		}
		return result;
	}


}
