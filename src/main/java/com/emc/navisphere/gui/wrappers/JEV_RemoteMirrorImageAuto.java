package com.emc.navisphere.gui.wrappers;

/**
 * This class is responsible for encapsulating the access to all interesting
 * information available on the EV_RemoteMirrorImage MOF.
 */
public class JEV_RemoteMirrorImageAuto extends com.emc.navisphere.gui.wrappers.JEV_Object {
/**
 * This is a standard constructor for a JEV_RemoteMirrorImageAuto object.  You typically
 * want to use a factory method to construct these objects.
 *
 * @param naviObject      a CIMAPI object representing an instance of the 
 *                        MOF file EV_RemoteMirrorImage
 */
    public JEV_RemoteMirrorImageAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject) {
        // All four constructors pass their arguments straight to JEV_Object. This class declares
        // no state of its own, and every accessor below works through the inherited _naviObject.
        super(naviObject);
    }

/**
 * This is a standard constructor for a JEV_RemoteMirrorImageAuto object.    You typically want to use
 * a factory method to construct these objects.
 *
 * @param naviObject      a CIMAPI object representing an instance of the 
 *                        MOF file EV_RemoteMirrorImage
 * @param believeNavi     passing true signals that the CIMAPI object passed 
 *                        in should be used "as is" and not be refreshed from 
 *                        the CIMAPI.
 * 
 */
    public JEV_RemoteMirrorImageAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean believeNavi) {
        super(naviObject, believeNavi);
    }

/**
 * This is a standard constructor for a JEV_RemoteMirrorImageAuto object.  This
 * constructor is provided so that you can directly use the parent object
 * constructor and pass it some common set of properties other classes could
 * want.
 *
 * @param naviObject      a CIMAPI object representing an instance of the 
 *                        MOF file EV_RemoteMirrorImage
 * @param properties      an array which holds the list of properties used 
 *                        to populate the underlying CIMAPI object
 *
 */
    public JEV_RemoteMirrorImageAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, String[] properties) {
        super(naviObject, properties);
    }

/**
 * This is a standard constructor for a JEV_RemoteMirrorImageAuto object.  This
 * constructor is provided so that you can directly use the parent object
 * constructor and pass it some common set of properties other classes could
 * want.
 *
 * @param naviObject      a CIMAPI object representing an instance of the 
 *                        MOF file EV_RemoteMirrorImage
 * @param believeNavi     passing true signals that the CIMAPI object passed 
 *                        in should be used "as is" and not be refreshed from 
 *                        the CIMAPI.
 * @param properties      an array which holds the list of properties used 
 *                        to populate the underlying CIMAPI object
 */
    public JEV_RemoteMirrorImageAuto(com.emc.navisphere.commapi.interfaces.INaviObject naviObject, boolean believeNavi, String[] properties) {
        super(naviObject, believeNavi, properties);
    }

/** 
 * This method can be used to obtain the underlying PropertyParentMirrorWWN value.
 *
 * @return A Mirror WWN of the Mirror that this Image belongs to.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public String ParentMirrorWWN() throws Exception {
        String returnValue = "unavailable";
        // testProperty runs before the try block, so anything it throws reaches the caller without
        // the log entry below. The same holds in every property getter in this class. The read
        // below either assigns or throws, so the default set above is never returned by any of
        // these getters.
        testProperty("ParentMirrorWWN");
        try 
           {
            returnValue = _naviObject.getPropertyByName("ParentMirrorWWN").getValue().getAsString();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            // The exception is logged under this class's name and then rethrown unchanged, so the
            // caller still sees its original type.
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property ParentMirrorWWN in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyWWN value.
 *
 * @return The WWN of the Remote Mirror Image.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public String WWN() throws Exception {
        String returnValue = "unavailable";
        testProperty("WWN");
        try 
           {
            returnValue = _naviObject.getPropertyByName("WWN").getValue().getAsString();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property WWN in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyIsMaster value.
 *
 * @return A flag indicating whether this image is the Master image.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean IsMaster() throws Exception {
        boolean returnValue = false;
        testProperty("IsMaster");
        try 
           {
            returnValue = _naviObject.getPropertyByName("IsMaster").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property IsMaster in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyStateAsString value.
 *
 * @return The state of the Image as a string.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public String StateAsString() throws Exception {
        String returnValue = "unavailable";
        testProperty("StateAsString");
        try 
           {
            returnValue = _naviObject.getPropertyByName("StateAsString").getValue().getAsString();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property StateAsString in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyIsRecoveryManual value.
 *
 * @return Indicates whether recovery of this image is manual.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean IsRecoveryManual() throws Exception {
        boolean returnValue = false;
        testProperty("IsRecoveryManual");
        try 
           {
            returnValue = _naviObject.getPropertyByName("IsRecoveryManual").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property IsRecoveryManual in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyPreferredSP value.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public long PreferredSP() throws Exception {
        long returnValue = 0L;
        testProperty("PreferredSP");
        try 
           {
            returnValue = _naviObject.getPropertyByName("PreferredSP").getValue().getAsUInt();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property PreferredSP in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyImageConditionAsString value.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public String ImageConditionAsString() throws Exception {
        String returnValue = "unavailable";
        testProperty("ImageConditionAsString");
        try 
           {
            returnValue = _naviObject.getPropertyByName("ImageConditionAsString").getValue().getAsString();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property ImageConditionAsString in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertySyncRate value.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public long SyncRate() throws Exception {
        long returnValue = 0L;
        testProperty("SyncRate");
        try 
           {
            returnValue = _naviObject.getPropertyByName("SyncRate").getValue().getAsUInt();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property SyncRate in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyUserDefinedSyncRate value.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public long UserDefinedSyncRate() throws Exception {
        long returnValue = 0L;
        testProperty("UserDefinedSyncRate");
        try 
           {
            returnValue = _naviObject.getPropertyByName("UserDefinedSyncRate").getValue().getAsUInt();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property UserDefinedSyncRate in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertySyncProgress value.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public long SyncProgress() throws Exception {
        long returnValue = 0L;
        testProperty("SyncProgress");
        try 
           {
            returnValue = _naviObject.getPropertyByName("SyncProgress").getValue().getAsUInt();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property SyncProgress in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyNumberOfLUNs value.
 *
 * @return A count of the number of LUNs in the Image.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public long NumberOfLUNs() throws Exception {
        long returnValue = 0L;
        testProperty("NumberOfLUNs");
        try 
           {
            returnValue = _naviObject.getPropertyByName("NumberOfLUNs").getValue().getAsUInt();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property NumberOfLUNs in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyLUNWWNs value.
 *
 * @return An array that holds all of the LUN WWNs in this image.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public String[] LUNWWNs() throws Exception {
        String[] returnValue = null;
        com.emc.navisphere.commapi.interfaces.INaviValue valueReturned = null;
        testProperty("LUNWWNs");
        try 
           {
            valueReturned = _naviObject.getPropertyByName("LUNWWNs").getValue();
            // The result is never null on return. An empty property gives a zero-length array, and
            // any failure throws. If getAsArray returned null, the length read below would throw a
            // NullPointerException, which is logged and rethrown like any other failure.
            com.emc.navisphere.commapi.interfaces.INaviValue[] valuesReturned = valueReturned.getAsArray();
            int lengthOfArray = valuesReturned.length;
            returnValue = new String[lengthOfArray];
            for (int j=0; j<lengthOfArray; j++) 
                {
                // Elements keep the order in which the value array holds them.
                returnValue[j] = valuesReturned[j].getAsString();
                }
            }     
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property LUNWWNs in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyIsFractured value.
 *
 * @return Indicates whether this image is fractured.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean IsFractured() throws Exception {
        boolean returnValue = false;
        testProperty("IsFractured");
        try 
           {
            returnValue = _naviObject.getPropertyByName("IsFractured").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property IsFractured in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyIsSystemFractured value.
 *
 * @return Indicates whether this image is system fractured.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean IsSystemFractured() throws Exception {
        boolean returnValue = false;
        testProperty("IsSystemFractured");
        try 
           {
            returnValue = _naviObject.getPropertyByName("IsSystemFractured").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property IsSystemFractured in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyIsAdminFractured value.
 *
 * @return Indicates whether this image is admin (user) fractured.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean IsAdminFractured() throws Exception {
        boolean returnValue = false;
        testProperty("IsAdminFractured");
        try 
           {
            returnValue = _naviObject.getPropertyByName("IsAdminFractured").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property IsAdminFractured in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyCanRemove value.
 *
 * @return Indicates whether this image is removable.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean CanRemove() throws Exception {
        boolean returnValue = false;
        testProperty("CanRemove");
        try 
           {
            returnValue = _naviObject.getPropertyByName("CanRemove").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property CanRemove in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyCanPromote value.
 *
 * @return Indicates whether this image can be promoted.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean CanPromote() throws Exception {
        boolean returnValue = false;
        testProperty("CanPromote");
        try 
           {
            returnValue = _naviObject.getPropertyByName("CanPromote").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property CanPromote in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyCanFracture value.
 *
 * @return Indicates whether this image can be fractured.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean CanFracture() throws Exception {
        boolean returnValue = false;
        testProperty("CanFracture");
        try 
           {
            returnValue = _naviObject.getPropertyByName("CanFracture").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property CanFracture in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyCanSynchronize value.
 *
 * @return Indicates whether this image can be synchronized.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean CanSynchronize() throws Exception {
        boolean returnValue = false;
        testProperty("CanSynchronize");
        try 
           {
            returnValue = _naviObject.getPropertyByName("CanSynchronize").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property CanSynchronize in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyIsFaulted value.
 *
 * @return Indicates whether this image is faulted.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean IsFaulted() throws Exception {
        boolean returnValue = false;
        testProperty("IsFaulted");
        try 
           {
            returnValue = _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyIsTransitioning value.
 *
 * @return Indicates whether this image is transitioning.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public boolean IsTransitioning() throws Exception {
        boolean returnValue = false;
        testProperty("IsTransitioning");
        try 
           {
            returnValue = _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
           }
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/** 
 * This method can be used to obtain the underlying PropertyStatus value.
 *
 * @return The Status of the Remote Mirror Image.
 * 
 * @exception Exception An exception is thrown when a problem is
 *            encountered obtaining the requested property.
 */
    public String [] Status() throws Exception {
        String[] returnValue = null;
        com.emc.navisphere.commapi.interfaces.INaviValue valueReturned = null;
        testProperty("Status");
        try 
           {
            valueReturned = _naviObject.getPropertyByName("Status").getValue();
            // As in LUNWWNs(), the result is never null on return. An empty property gives a
            // zero-length array, and any failure is logged and rethrown.
            com.emc.navisphere.commapi.interfaces.INaviValue[] valuesReturned = valueReturned.getAsArray();
            int lengthOfArray = valuesReturned.length;
            returnValue = new String[lengthOfArray];
            for (int j=0; j<lengthOfArray; j++) 
                {
                returnValue[j] = valuesReturned[j].getAsString();
                }
            }     
    // catch anything generated and log it before rethrowing to caller
        catch (Exception exc) 
           {
            com.emc.navisphere.logging.JNfxLog.ERROR("Exception detected obtaining property Status in class EV_RemoteMirrorImage", "EV_RemoteMirrorImage");
            throw exc;
           }     
        return returnValue;
     }

/**  
 * 
 * This method can be used to set a Image's properties. 
 *
 *
 * @param recoveryPolicyManual Indicates whether the image should 
 *      be recovered manually. 
 * @param syncRate The synchronization rate. 
 * @param preferredSP The definition of the image's preferred 
 *      storage processor. 
 * @param userDefSyncRate The user defined value for the synchronization 
 *      rate. 
 *
 * @return A tag that can be used to determine the success or failure of 
 *         this action, or null if nothing was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public JEV_ERROR SetImageProperties(boolean recoveryPolicyManual, long syncRate, long preferredSP, long userDefSyncRate) throws Exception {
        JEV_ERROR retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviObject valueReturned = null;
        // The Param entries follow the order of the Java arguments. Each entry carries its own
        // name string, which travels with the value. Renaming a Java parameter leaves that string
        // unchanged, and the two are independent.
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[4];
        methodParms[0] = new com.emc.navisphere.commapi.util.Param("recoveryPolicyManual", recoveryPolicyManual);
        methodParms[1] = new com.emc.navisphere.commapi.util.Param("syncRate", syncRate);
        methodParms[2] = new com.emc.navisphere.commapi.util.Param("preferredSP", preferredSP);
        methodParms[3] = new com.emc.navisphere.commapi.util.Param("userDefSyncRate", userDefSyncRate);
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        // executeMethod sits outside the try block, so a failure of the call itself reaches the
        // caller without the log entry below. Only failures while converting the returned value
        // are logged here. A null return skips the conversion, and the method returns null, as the
        // Javadoc states.
        com.emc.navisphere.commapi.interfaces.INaviValue returnedValue = _naviObject.executeMethod("SetImageProperties", methodParms, outParams);
        if (returnedValue != null)
            {
            try
               {
                // The returned value is first copied into an object of class EV_ERROR and only
                // then wrapped. The caller therefore gets a JEV_ERROR rather than the raw value.
                valueReturned = WrapperUtility.CopyObjectFromValue(returnedValue, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(valueReturned, true);
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method SetImageProperties obtaining return result", "SetImageProperties");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used to set a Image's recovery policy. 
 *
 *
 * @param recoverManually Indicates whether the image should 
 *      be recovered manually. 
 *
 * @return A tag that can be used to determine the success or failure of 
 *         this action, or null if nothing was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public JEV_ERROR SetRecoveryPolicy(boolean recoverManually) throws Exception {
        JEV_ERROR retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviObject valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];
        methodParms[0] = new com.emc.navisphere.commapi.util.Param("recoverManually", recoverManually);
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        // Same pattern as SetImageProperties: the call itself is not logged on failure, and a null
        // return gives null.
        com.emc.navisphere.commapi.interfaces.INaviValue returnedValue = _naviObject.executeMethod("SetRecoveryPolicy", methodParms, outParams);
        if (returnedValue != null)
            {
            try
               {
                valueReturned = WrapperUtility.CopyObjectFromValue(returnedValue, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(valueReturned, true);
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method SetRecoveryPolicy obtaining return result", "SetRecoveryPolicy");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used to set a image's synchronization rate. 
 *
 *
 * @param syncRate The synchronization rate. 
 * @param userDefSyncRate The user defined synchronization rate. 
 *
 * @return A tag that can be used to determine the success or failure of 
 *         this action, or null if nothing was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public JEV_ERROR SetSynchronizationRate(long syncRate, long userDefSyncRate) throws Exception {
        JEV_ERROR retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviObject valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[2];
        methodParms[0] = new com.emc.navisphere.commapi.util.Param("syncRate", syncRate);
        methodParms[1] = new com.emc.navisphere.commapi.util.Param("userDefSyncRate", userDefSyncRate);
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        // syncRate and userDefSyncRate are sent together in this order. Neither value is checked
        // here.
        com.emc.navisphere.commapi.interfaces.INaviValue returnedValue = _naviObject.executeMethod("SetSynchronizationRate", methodParms, outParams);
        if (returnedValue != null)
            {
            try
               {
                valueReturned = WrapperUtility.CopyObjectFromValue(returnedValue, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(valueReturned, true);
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method SetSynchronizationRate obtaining return result", "SetSynchronizationRate");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used to set a image's preferred SP. 
 *
 *
 * @param preferredSP The definition of the image's preferred 
 *      storage processor. 
 *
 * @return A tag that can be used to determine the success or failure of 
 *         this action, or null if nothing was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public JEV_ERROR SetPreferredSP(long preferredSP) throws Exception {
        JEV_ERROR retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviObject valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];
        methodParms[0] = new com.emc.navisphere.commapi.util.Param("preferredSP", preferredSP);
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        // preferredSP is sent as given, with no range check in this method.
        com.emc.navisphere.commapi.interfaces.INaviValue returnedValue = _naviObject.executeMethod("SetPreferredSP", methodParms, outParams);
        if (returnedValue != null)
            {
            try
               {
                valueReturned = WrapperUtility.CopyObjectFromValue(returnedValue, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(valueReturned, true);
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method SetPreferredSP obtaining return result", "SetPreferredSP");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used to remove this mirror image. 
 *
 *
 * @return A tag that can be used to determine the success or failure of 
 *         this action, or null if nothing was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public JEV_ERROR Remove() throws Exception {
        JEV_ERROR retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviObject valueReturned = null;
        // A zero-length array, not null, is passed when the remote method takes no arguments.
        // Promote, Fracture, Synchronize, GetLUNWWNs and GetStatus do the same.
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        // The call's outcome is read only from the returned value. A null return gives null, so
        // callers must handle a null JEV_ERROR.
        com.emc.navisphere.commapi.interfaces.INaviValue returnedValue = _naviObject.executeMethod("Remove", methodParms, outParams);
        if (returnedValue != null)
            {
            try
               {
                valueReturned = WrapperUtility.CopyObjectFromValue(returnedValue, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(valueReturned, true);
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method Remove obtaining return result", "Remove");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used to promote this mirror image. 
 *
 *
 * @return A tag that can be used to determine the success or failure of 
 *         this action, or null if nothing was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public JEV_ERROR Promote() throws Exception {
        JEV_ERROR retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviObject valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        com.emc.navisphere.commapi.interfaces.INaviValue returnedValue = _naviObject.executeMethod("Promote", methodParms, outParams);
        if (returnedValue != null)
            {
            try
               {
                valueReturned = WrapperUtility.CopyObjectFromValue(returnedValue, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(valueReturned, true);
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method Promote obtaining return result", "Promote");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used to fracture this mirror image. 
 *
 *
 * @return A tag that can be used to determine the success or failure of 
 *         this action, or null if nothing was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public JEV_ERROR Fracture() throws Exception {
        JEV_ERROR retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviObject valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        com.emc.navisphere.commapi.interfaces.INaviValue returnedValue = _naviObject.executeMethod("Fracture", methodParms, outParams);
        if (returnedValue != null)
            {
            try
               {
                valueReturned = WrapperUtility.CopyObjectFromValue(returnedValue, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(valueReturned, true);
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method Fracture obtaining return result", "Fracture");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used to synchronize this mirror image. 
 *
 *
 * @return A tag that can be used to determine the success or failure of 
 *         this action, or null if nothing was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public JEV_ERROR Synchronize() throws Exception {
        JEV_ERROR retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviObject valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        com.emc.navisphere.commapi.interfaces.INaviValue returnedValue = _naviObject.executeMethod("Synchronize", methodParms, outParams);
        if (returnedValue != null)
            {
            try
               {
                valueReturned = WrapperUtility.CopyObjectFromValue(returnedValue, "EV_ERROR");
                retVal = JEV_ERRORFactory.Create(valueReturned, true);
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method Synchronize obtaining return result", "Synchronize");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used get all of the image's LUN WWNs as 
 * an array. 
 *
 *
 * @return An array of all LUN WWNs in this image, or null if nothing 
 *         was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public String[] GetLUNWWNs() throws Exception {
        String[] retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviValue valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        valueReturned = _naviObject.executeMethod("GetLUNWWNs", methodParms, outParams);
        if (valueReturned != null)
            {
            try
               {
                // Unlike LUNWWNs(), this asks for the list through executeMethod rather than
                // reading the property. It returns null when nothing came back. A value that did
                // come back always gives an array, possibly zero-length.
                com.emc.navisphere.commapi.interfaces.INaviValue[] valuesReturned = valueReturned.getAsArray();
                int lengthOfArray = valuesReturned.length;
                retVal = new String[lengthOfArray];
                for (int j=0; j<lengthOfArray; j++)
                    {
                    retVal[j] = valuesReturned[j].getAsString();
                    }
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method GetLUNWWNs obtaining return result", "GetLUNWWNs");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used get one of the image's LUN WWN. 
 *
 *
 * @param index A value indicating which LUN. 
 *
 * @return The WWN of the requested LUN.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public String GetLUNWWNAt(long index) throws Exception {
        // This default is returned only when executeMethod returns null. A returned value either
        // replaces it or throws.
        String retVal = "unavailable";
        com.emc.navisphere.commapi.interfaces.INaviValue valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];
        // No range check on index is made here, and a negative value is sent as is.
        methodParms[0] = new com.emc.navisphere.commapi.util.Param("index", index);
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        valueReturned = _naviObject.executeMethod("GetLUNWWNAt", methodParms, outParams);
        if (valueReturned != null)
            {
            try
               {
                 retVal = valueReturned.getAsString();
               }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method GetLUNWWNAt obtaining return result", "GetLUNWWNAt");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used get the values of the status array. 
 *
 *
 * @return The values of the status array, or null if nothing was returned.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public String[] GetStatus() throws Exception {
        String[] retVal = null;
        com.emc.navisphere.commapi.interfaces.INaviValue valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[0];
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        valueReturned = _naviObject.executeMethod("GetStatus", methodParms, outParams);
        if (valueReturned != null)
            {
            try
               {
                // Same conversion as GetLUNWWNs: null when nothing came back, otherwise an array
                // of the same length as the returned value array.
                com.emc.navisphere.commapi.interfaces.INaviValue[] valuesReturned = valueReturned.getAsArray();
                int lengthOfArray = valuesReturned.length;
                retVal = new String[lengthOfArray];
                for (int j=0; j<lengthOfArray; j++)
                    {
                    retVal[j] = valuesReturned[j].getAsString();
                    }
                }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method GetStatus obtaining return result", "GetStatus");
                  throw exc;
                 }
              }
        return retVal;
    }

/**  
 * 
 * This method can be used to update this Image from an updateSource. 
 *
 *
 * @param updateSource Image to use for updating this image. 
 *
 * @return If true, then image has been updated.
 * 
 * @exception Exception An exception is thrown when a problem is encountered 
 *            executing this method.
 */
    public boolean UpdateRemoteMirrorImage(JEV_RemoteMirrorImage updateSource) throws Exception {
        // The result stays false when executeMethod returns null. A caller cannot tell "no value
        // returned" from "not updated".
        boolean retVal = false;
        com.emc.navisphere.commapi.interfaces.INaviValue valueReturned = null;
        com.emc.navisphere.commapi.interfaces.INaviActualParameter [] methodParms = new com.emc.navisphere.commapi.interfaces.INaviActualParameter[1];
        // A null updateSource fails here with a NullPointerException before any remote call is
        // made. Only the instance name of the source is sent, not its property values.
        methodParms[0] = new com.emc.navisphere.commapi.util.Param("updateSource", updateSource.getNaviObject().getInstanceName());
        com.emc.navisphere.commapi.util.ParamArrayList outParams = new com.emc.navisphere.commapi.util.ParamArrayList();
        valueReturned = _naviObject.executeMethod("UpdateRemoteMirrorImage", methodParms, outParams);
        if (valueReturned != null)
            {
            try
               {
                 retVal = valueReturned.getAsBool();
               }
             // catch anything generated and log it before rethrowing to caller
                catch (Exception exc)
                 {
                  com.emc.navisphere.logging.JNfxLog.ERROR("Exception generated in method UpdateRemoteMirrorImage obtaining return result", "UpdateRemoteMirrorImage");
                  throw exc;
                 }
              }
        return retVal;
    }

/** 
 * This method returns all associated objects of type EV_RemoteMirror.
 * 
 * @param properties the list of properties used to populate the returned objects
 * @return An array of JEV_RemoteMirror objects representing the objects
 * returned by the CIMAPI through the EV_HasParentMirror association.  A
 * null value will be returned if none could be located.
 */
    public com.emc.navisphere.gui.wrappers.JEV_RemoteMirror[] EV_HasParentMirror(String[] properties) 
        {
        com.emc.navisphere.gui.wrappers.JEV_RemoteMirror[] objectsToReturn = null;
        com.emc.navisphere.commapi.interfaces.INaviObject[] objectsReturned = null;
        // Unlike the other methods, this one declares no checked exception, and it has no logging
        // of its own. The same properties array selects what is fetched here and is handed again
        // to each wrapper built below.
        objectsReturned = com.emc.navisphere.commapi.cimapi.CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("EV_HasParentMirror", "EV_RemoteMirror", properties));
        // Both a null and a zero-length association result give null. Callers never see an empty
        // array and must test for null.
        if ( objectsReturned != null && objectsReturned.length != 0 )
            {
            int lengthOfArray = objectsReturned.length;
            objectsToReturn = new com.emc.navisphere.gui.wrappers.JEV_RemoteMirror[lengthOfArray];
            for (int j=0; j<lengthOfArray; j++)
                {
                // One wrapper is built per associated object, in the order the association
                // returned them.
                objectsToReturn[j] = JEV_RemoteMirrorFactory.Create( objectsReturned[j], properties);
                }
            }
        return objectsToReturn;
       }


}
