/*
 * Exposes the properties of a snap cache object as typed Java values, plus one remote method and
 * one association. Each property accessor calls testProperty with the property name, then reads
 * that property from _naviObject and converts it with getAsDouble, getAsUInt, getAsInt, getAsBool
 * or getAsString. On any exception it logs an error tagged NaviSnap_Cache and rethrows, so callers
 * never get a fallback value. ConvertChunks runs a method of the same name on the object, and
 * NaviSnap_CacheHasLU follows an association to EV_LU objects and wraps each one.
 */
package com.emc.navisphere.gui.wrappers;

import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.logging.JNfxLog;

/**
 * Provides the Cache wrapper and returns its properties.
 */

public class JNaviSnap_CacheAuto extends JEV_Object
{
    /**
     * Each constructor passes its arguments unchanged to JEV_Object.
     */
    public JNaviSnap_CacheAuto (INaviObject naviObject)
    {
        super (naviObject);
    }

    public JNaviSnap_CacheAuto (INaviObject naviObject,
                     boolean grabAll)
    {
        super (naviObject, grabAll);
    }

    public JNaviSnap_CacheAuto (INaviObject naviObject,
                     String[] properties)
    {
        super (naviObject, properties);
    }

    public JNaviSnap_CacheAuto (INaviObject naviObject,
                     boolean grabAll,
                     String[] properties)
    {
        super (naviObject, grabAll, properties);
    }
    public long OwnerSP() throws Exception
    {
        long defaultValue = (long) 0;
        // testProperty is called before the read in every accessor, with the same name string that
        // is then looked up.
        testProperty("OwnerSP");
        try {
            // OwnerSP is converted with getAsInt, a signed read, while the counts below use
            // getAsUInt.
            return _naviObject.getPropertyByName("OwnerSP").getValue().getAsInt();
        } catch (Exception ex) {
            // Every accessor logs with the tag NaviSnap_Cache and then rethrows the caught
            // exception itself, so its type and stack trace reach the caller.
            JNfxLog.ERROR("Exception detected obtaining property OwnerSP in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    /**
     * Sizes are read as doubles in six units, chunks, blocks, KB, MB, GB and TB, each from its own
     * property; none is derived from another here.
     */
    public double SizeInChunks() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("SizeInChunks");
        try {
            return _naviObject.getPropertyByName("SizeInChunks").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SizeInChunks in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    /**
     * JNaviSnap_Cache overrides this and calls it only on CIMOM SPEC_CIMOM_VERSION and later;
     * below that it reads SizeInBlocks through its own unsigned-integer reader.
     */
    public double SizeInBlocks() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("SizeInBlocks");
        try {
            return _naviObject.getPropertyByName("SizeInBlocks").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SizeInBlocks in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    public double SizeInKB() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("SizeInKB");
        try {
            return _naviObject.getPropertyByName("SizeInKB").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SizeInKB in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    public double SizeInMB() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("SizeInMB");
        try {
            return _naviObject.getPropertyByName("SizeInMB").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SizeInMB in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    public double SizeInGB() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("SizeInGB");
        try {
            return _naviObject.getPropertyByName("SizeInGB").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SizeInGB in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    /**
     * The only string accessor; a read failure rethrows rather than returning any placeholder
     * text.
     */
    public String SizeAsString() throws Exception
    {
        String defaultValue = "unavailable";
        testProperty("SizeAsString");
        try {
            return _naviObject.getPropertyByName("SizeAsString").getValue().getAsString();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SizeAsString in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    public double SizeInTB() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("SizeInTB");
        try {
            return _naviObject.getPropertyByName("SizeInTB").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property SizeInTB in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    /**
     * Free space mirrors the size accessors, again in chunks, blocks, KB, MB, GB and TB, each read
     * as a double.
     */
    public double FreeSpaceInChunks() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("FreeSpaceInChunks");
        try {
            return _naviObject.getPropertyByName("FreeSpaceInChunks").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property FreeSpaceInChunks in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    /**
     * JNaviSnap_Cache.PercentUsed subtracts this value from SizeInBlocks, and the two are fetched
     * in separate calls.
     */
    public double FreeSpaceInBlocks() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("FreeSpaceInBlocks");
        try {
            return _naviObject.getPropertyByName("FreeSpaceInBlocks").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property FreeSpaceInBlocks in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    public double FreeSpaceInKB() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("FreeSpaceInKB");
        try {
            return _naviObject.getPropertyByName("FreeSpaceInKB").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property FreeSpaceInKB in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    public double FreeSpaceInMB() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("FreeSpaceInMB");
        try {
            return _naviObject.getPropertyByName("FreeSpaceInMB").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property FreeSpaceInMB in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    public double FreeSpaceInGB() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("FreeSpaceInGB");
        try {
            return _naviObject.getPropertyByName("FreeSpaceInGB").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property FreeSpaceInGB in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    public double FreeSpaceInTB() throws Exception
    {
        double defaultValue = 0.0;
        testProperty("FreeSpaceInTB");
        try {
            return _naviObject.getPropertyByName("FreeSpaceInTB").getValue().getAsDouble();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property FreeSpaceInTB in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    /**
     * Counts use getAsUInt with a long return type, unlike OwnerSP.
     */
    public long NumberOfActiveSessions() throws Exception
    {
        long defaultValue = (long) 0;
        testProperty("NumberOfActiveSessions");
        try {
            return _naviObject.getPropertyByName("NumberOfActiveSessions").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfActiveSessions in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    /**
     * JNaviSnap_Cache overrides NumberOfLUs to read from the old snap cache object on CIMOMs older
     * than 6.24.0.
     */
    public long NumberOfLUs() throws Exception
    {
        long defaultValue = (long) 0;
        testProperty("NumberOfLUs");
        try {
            return _naviObject.getPropertyByName("NumberOfLUs").getValue().getAsUInt();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property NumberOfLUs in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    /**
     * Status flags are converted with getAsBool; a missing or unreadable flag rethrows instead of
     * reading as false.
     */
    public boolean IsFaulted() throws Exception
    {
        int defaultValue = 0;
        testProperty("IsFaulted");
        try {
            return _naviObject.getPropertyByName("IsFaulted").getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsFaulted in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }

    public boolean IsTransitioning() throws Exception
    {
        int defaultValue = 0;
        testProperty("IsTransitioning");
        try {
            return _naviObject.getPropertyByName("IsTransitioning").getValue().getAsBool();
        } catch (Exception ex) {
            JNfxLog.ERROR("Exception detected obtaining property IsTransitioning in class NaviSnap_Cache",
                          "NaviSnap_Cache");
            throw ex;
        }
    }
    /**
     * Runs the object's ConvertChunks method and returns its result as a double.
     */
    public double ConvertChunks(double chunks,
                                long cacheUnit) throws Exception
    {
        double retVal = 0.0;
        // Parameters are passed by name, chunks as the double argument and cacheUnit as the long
        // one.
        Param chunksIP = new Param("chunks",
                                   chunks);

        Param cacheUnitIP = new Param("cacheUnit",
                                      cacheUnit);
        INaviActualParameter inParams [] = {
            chunksIP, cacheUnitIP
        };
        ParamArrayList outParams = new ParamArrayList();
        INaviValue result =
            _naviObject.executeMethod("ConvertChunks", inParams, outParams);
        // A null result leaves retVal at 0.0, so a call that returns nothing reads as zero; only a
        // failed conversion of a non-null result is logged and rethrown.
        if (result != null) {
            try {
                retVal = result.getAsDouble();
            } catch (Exception ex) {
                JNfxLog.ERROR("Exception generated in method ConvertChunks obtaining return result",
                              "ConvertChunks");
                throw ex;
            }
        }
        return retVal;
    }
    
    /**
     * Returns null, not an empty array, when the association yields nothing, so callers must test
     * for null before iterating.
     */
    public JEV_LU[] NaviSnap_CacheHasLU (String[] properties)
    {
        JEV_LU[] retVal = null;
        // The same properties list is used both to fetch the associated EV_LU objects and to build
        // each JEV_LU wrapper.
        INaviObject retObjects[] = CIMAPI.NaviValuesToNaviObjects(_naviObject.associators("NaviSnap_CacheHasLU",
                                                                                          "EV_LU",
                                                                                          properties));
        if (retObjects == null || retObjects.length == 0) return retVal;
        int numItems = retObjects.length;
        retVal = new JEV_LU [numItems];
        // The wrapper array keeps the length and order of the objects returned by the association.
        for (int i = 0;i < numItems;i++) {
            retVal[i] = JEV_LUFactory.Create(retObjects[i],properties);
        }
        return retVal;
    }

}

//EOC
