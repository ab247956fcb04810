/*
 * Collects static helpers for the MappedRAID dialogs, which work on ALUs (metaLUNs) and plain
 * LUNs. The helpers validate user-typed names, capacities, alignment offsets and element-size
 * multipliers, and convert capacities between units through the LUUnitMultipliers table. They read
 * CIM properties with fallback defaults, map state, priority and unit codes to localized text from
 * the "MappedRAID" resource bundle, and build dialog titles. They also query the CIM server
 * directly or in batches to find features, subsystems, the ALUs behind metaLUNs, drive types and
 * LU states. Every method is static and the class holds no mutable state beyond public fields, so
 * calls may come in any order; most helpers catch exceptions, log them and return a default.
 */
package com.emc.navisphere.gui.plugins.mappedraid;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMInstanceName;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchGetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.GetInstanceRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviProperty;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Property;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.base.JNfxAction;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.utilities.DiskUtils;
import com.emc.navisphere.gui.plugins.utilities.FeatureUtility;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALU;
import com.emc.navisphere.gui.wrappers.JNaviALU_ALUFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.text.MessageFormat;

//============================================================================
public class MappedRAIDUtility
{
	public static String newLine = System.getProperty("line.separator");
	
    //==========================================================================
    static public class LUUnits
    {
    	/**
    	 * Unit codes double as indexes into LUUnitMultipliers, so MB through Blocks must stay 0..3
    	 * in the same order as that table; INVALID is not a valid index.
    	 */
    	public static final int INVALID = -1;
        public static final int MB = 0;
        public static final int GB = 1;
        public static final int TB = 2;
        public static final int Blocks = 3;
    };
    
    /**
     * Size of one unit expressed in megabytes, indexed by LUUnits: a GB is 1024 MB, a TB is
     * 1024*1024 MB, and a block is 1/2048 MB, which is 512 bytes.
     */
    public static final double[] LUUnitMultipliers  =
    {
        1.0,            // mb
        1024.0,         // gb
        1048576.0,      // tb
        1/2048.0       // blocks
    };

    /**
     * Codes for how an expansion adds capacity; getExpansionTypeAsString maps the two valid codes
     * to text and returns null for INVALID.
     */
    public static class ExpansionType
    {
    	static public final int STRIPE_EXPAND  = 0;
    	static public final int CONCAT_EXPAND  = 1;
    	static public final int INVALID        = -1;
    };
    
    public static class ExpandOperation
    {
    	static public final int EXPAND_UNKNOWN = 0;
    	static public final int EXPAND_LUN_OP  = 1;
    	static public final int EXPAND_ALU_OP  = 2;
    }

    /**
     * Codes for how a new LUN is striped, either as one stripe or as individual components.
     */
    public static class NewLUNStriping
    {
    	static public final int ONE_STRIPE      = 0;
    	static public final int INDIV_COMPONENTS= 1;
    };
    
    /**
     * Numeric priority codes, ordered so that a larger value is more urgent;
     * getExpandPriorityAsInt and getExpandPriorityAsString convert between these codes and the
     * localized labels.
     */
    public static class ExpandPriority
    {
    	static public final int ASAP  = 3;
        static public final int HIGH  = 2;		
    	static public final int MEDIUM= 1;
    	static public final int LOW   = 0;
    	static public final int INVALID = -1;    	
    };
    
    /**
     * GUI state codes produced by getLUState and getLUsState and rendered by ALUStateToString;
     * these are not the raw CurrentState values read from the server, which are translated first.
     */
    public static class ALUStates
    {
    	static public final int ENABLED   = 0;
    	static public final int DEGRADED  = 1;
    	static public final int SHUTDOWN  = 2;
        static public final int EXPANDING = 4;
    };  

    /**
     * Result codes of isLUNInStorageGroup; the last two report that the storage-group question
     * could not be answered.
     */
    public static class LUNInStorageGroupStates
    {
    	static public final int IN_STORAGE_GROUP         = 0;
    	static public final int NOT_IN_STORAGE_GROUP     = 1;
        static public final int VA_FEATURE_NOT_FOUND     = 2;
        static public final int ERROR_WHILE_GETTING_VA   = 3;
    };
    
	public static String INVALID_STRING  = "invalid";
    //-----------------------------------------------------------------------
	private MappedRAIDUtility()
	{
	}
	
	/**
	 * Looks up the ALU feature object of a subsystem, first in the subsystem feature cache and
	 * then, on a cache miss, by asking the server for the subsystem's associators over
	 * EV_HasFeature. It wraps the first object found. It returns null for a null subsystem, when
	 * nothing is found, or when the server query throws, in which case the failure is also logged.
	 */
	public static MappedRAIDFeatureWrapper getMappedRAIDFeature
	(
			INaviObject subsystem
	)
	{
		//first search SubsystemFeatureManager cache for feature 
		MappedRAIDFeatureWrapper mrf = null;
		if(subsystem==null)
		{
			return null;
		}
		
		// The cache is consulted first so the common case avoids a round trip to the server.
		INaviObject ret = SubsystemFeatureCacheManager.getInstance().
							getSubsystemFeatureByName
							(subsystem,"NaviALU_ALUFeature");
		if(ret!=null)
		{
			mrf = new MappedRAIDFeatureWrapper(ret);
		}
		else
		{
			try
			{
			    // The cast requires the subsystem to be a CIMObject; if it is not, the
			    // ClassCastException is caught below and null is returned.
			    INaviObject[] feat = CIMAPI.
			        NaviValuesToNaviObjects(((CIMObject)subsystem).
			                                associators("EV_HasFeature",
			                                		"NaviALU_ALUFeature", null));
			    // Only the first associated feature is used; a subsystem is expected to expose at
			    // most one feature of this class.
			    if(feat != null && feat.length > 0)
			    {
			    	mrf = new MappedRAIDFeatureWrapper(feat[0]);
			    }
			}
			catch (Exception e) 
			{
				handleException(e, "getMappedRAIDFeature");
			}
					
		}
		return mrf;
	}
	
	//========================================================================
	// The following methods are used for validating dialog input
	//

    public static StringBuffer isALUNameValid( String aluName)
    {
        // An empty buffer means the name is acceptable; otherwise the buffer holds one localized
        // error message for the caller to show.
        JNfxResourceManager rm = new JNfxResourceManager(
                                         "MappedRAID");

        StringBuffer errorMsg = new StringBuffer(50);
        int len;
        
        // Check for the Name of the ALU.
        if ((null == aluName) || (0 >= (len = aluName.length())) ||
            (len > 64))
        {
            String badMsg =
                rm.getString("MAPPED_RAID_ALU_NAME_BAD_LENGTH");
            errorMsg.append(badMsg);
        }
        else if (0 == aluName.trim().length())
        {
            String badMsg =
                rm.getString("MAPPED_RAID_ALU_NAME_ALL_WHITESPACE");
            errorMsg.append(badMsg);
        }

        return errorMsg;
    }

    /**
     * Validates a typed capacity in the given unit against a size range given in blocks, and
     * returns an empty buffer when valid or one localized message otherwise. The addCapacity
     * string must not be null, since it is trimmed before parsing.
     */
    public static StringBuffer isCapacityValid(String addCapacity,
                                              int luCapacityUnit,
                                              long minLUSize, 
                                              long maxLUSize)
    {

		JNfxResourceManager rm = new JNfxResourceManager(
                                     "MappedRAID");

        StringBuffer errorMsg = new StringBuffer(
                             50);

        long addCapLong = 0;
        long addBlocks = 0;
		boolean bIsLongCapacity = false;
		boolean bIsDoubleCapacity = false;
		
        // Get the Capacity to Expand By
        addCapacity = addCapacity.trim();
        
		// Try Long, then Double capacity.
		try
		{
			// Whole numbers are tried first. "1.5" fails here, then passes Float.parseFloat below
			// and is reported as a fractional capacity rather than as a syntax error.
			addCapLong = Long.parseLong(addCapacity);
			bIsLongCapacity = true;
		} 
		catch (NumberFormatException e)
		{
			try
			{
				// The parsed float is discarded; this only decides which message to show, and any
				// value that parses as a float is rejected.
				Float.parseFloat(addCapacity);
				bIsDoubleCapacity = true;				
			} 
			catch (NumberFormatException e2)
			{
				// Doesn't set/reset any flag.
			}
		}
		
        if (bIsDoubleCapacity)
        {
			// Check for valid float, valid units.
			if( luCapacityUnit == LUUnits.Blocks )
			{
				String errMsg = rm.getString(
					              "MAPPED_RAID_INVALID_FLOAT_CAPACITY_BLOCKS");
				errorMsg.append(errMsg);				
			}
			else
			{
				String errMsg = rm.getString(
					              "MAPPED_RAID_INVALID_FLOAT_CAPACITY");
				errorMsg.append(errMsg);
			}
        	
        } 
        else if (bIsLongCapacity == false)
        {
            String errMsg = rm.getString(
                              "MAPPED_RAID_INVALID_CAPACITY_SYNTAX");
            errorMsg.append(errMsg);
        }
        else
        {			
            // convert the units and check for min & max ranges
            addBlocks = (long) MappedRAIDUtility.convertUnits(addCapLong, 
                                                     luCapacityUnit, 
                                                     LUUnits.Blocks);

            if (( addBlocks < minLUSize ) || ( addBlocks > maxLUSize ))
            {
                // The rejected value is echoed back in the user's own unit without decimals,
                // through formatCapacity.
                String addCapStr = 
                        MappedRAIDUtility.formatCapacity(addBlocks, luCapacityUnit, false);

                String errFormat  = rm.getString(
                                   "MAPPED_RAID_INVALID_CAPACITY_VALUE");
                                   
                MessageFormat msgFmt = new MessageFormat(errFormat);
                Object [] arrayObj = { addCapStr };
                errorMsg.append(msgFmt.format(arrayObj));
            }
        }
        
        return errorMsg;
    }
    
    /**
     * Returns true only for a whole number from 0 through 0xFFFF (65535) after trimming; alignment
     * must be non-null, because only NumberFormatException is caught.
     */
    public static boolean isAlignmentOffsetValid(String alignment)
    {
        // The alignment offset for a metaLUN must be between 0 and 0xFFFF.
        boolean bValid = true;
        long lval = -1;
        
        // Get the offset from the User input value.
        // This offset is the number of blocks by which data is to be offset 
        // within a storage element.
        try 
        {
            lval = Long.parseLong(alignment.trim());
        } 
        catch (NumberFormatException e) 
        {
            bValid = false;
        }
        
        // When parsing fails, lval keeps its initial -1, so this range test also fails and the
        // result stays false.
        if ((lval < 0) || (lval > 0xFFFF))
        {
            bValid = false;
        }
    
        return bValid;
    }

    /**
     * Returns true only for a whole number from 1 through 255 after trimming; an unparsable string
     * leaves lval at -1, which fails the range test as well.
     */
    public static boolean isElementSizeMultiplierValid(String elementsize)
    {
        // The element size multiplier in a metaLUN must be between 1 and 255.
        boolean bValid = true;
        long lval = -1;
        
        // Get the element size multiplier from the User input value.
        try 
        {
            lval = Long.parseLong(elementsize.trim());
        } 
        catch (NumberFormatException e) 
        {
            bValid = false;
        }

        if (lval < 1 || lval > 255)
        {
            bValid = false;
        }
    
        return bValid;
    }
    
    //========================================================================
    
    public static double convertUnits(long currentSize, int currentUnit, int desiredUnit)
    {
        // Converts by multiplying by the ratio of the two units' MB sizes. For example, 4096
        // blocks to MB gives 4096 * (1/2048) / 1.0 = 2.0. An out-of-range unit such as
        // LUUnits.INVALID throws ArrayIndexOutOfBoundsException, which is logged, and 0 is
        // returned.
        double retSize = 0;
        try
        {
			retSize = (double)currentSize *
                     (MappedRAIDUtility.LUUnitMultipliers[currentUnit] /
                      MappedRAIDUtility.LUUnitMultipliers[desiredUnit] );
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e, "MappedRAIDUtility.ConvertUnits)");
        }

        return retSize;
    }

//============================================================================
	
    public static int getProperty(CIMObject per, String attrName, int defaultValue)
    {
        // Each typed getter below returns the caller's default when the property read throws, and
        // logs the attribute name; the caller cannot tell a real value equal to the default from a
        // failed read.
        int propValue = defaultValue;
        try 
        {
            propValue = per.getIntProperty(attrName);
        } 
        catch (Exception ex) 
        {
           JNfxLog.ERROR("Exception in getProperty:  " + attrName,"MappedRAIDUtility");
        }
        return propValue;
    }

    public static long getUInt64Property(CIMObject per, String attrName, long defaultValue)
    {
        // Reads an unsigned 64-bit property into a signed long through the object's own UInt64
        // accessor.
        long propValue = defaultValue;
        try 
        {
            propValue = per.getUInt64Property(attrName);
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception in getUIntProperty:  " + attrName,"MappedRAIDUtility");
        }
        return propValue;
    }

    public static long getUIntProperty(CIMObject per, String attrName, long defaultValue)
    {
        // Reads an unsigned 32-bit property, widened to long so that values above
        // Integer.MAX_VALUE still fit.
        long propValue = defaultValue;
        try 
        {
            propValue = per.getUIntProperty(attrName);
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception in getUIntProperty:  " + attrName,"MappedRAIDUtility");
        }
        return propValue;
    }

    public static double getDoubleProperty(CIMObject per, String attrName, double defaultValue)
    {
        double propValue = defaultValue;
        try 
        {
            propValue = per.getDoubleProperty(attrName);
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception in getDoubleProperty:  " + attrName,"MappedRAIDUtility");
        }
        return propValue;
    }

    public static boolean getProperty(CIMObject per, String attrName, boolean defaultValue )
    {
        // Boolean read used by getLUState and getLUsState for IsFaulted and IsTransitioning, where
        // false is passed as the default.
        boolean propValue = defaultValue;
        try
        {
            propValue = per.getBooleanProperty(attrName);
        }
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception in getProperty:  " + attrName,"MappedRAIDUtility");
        }

        return propValue;
    }

    public static String getProperty(CIMObject per, String attrName)
    {
        // On failure this returns the localized "unavailable" text instead of null, so callers
        // such as isEqual and createDlgTitle receive printable text either way.
        String propValue = null;
        JNfxResourceManager rm = new JNfxResourceManager(
                       "MappedRAID");
		String unavailStr  = rm.getString( "MAPPED_RAID_UNAVAILABLE" );
        try  
        {
           propValue = per.getStringProperty(attrName);
        } 
        catch (Exception ex) 
        {
            propValue = unavailStr;
            JNfxLog.ERROR("Exception in getProperty:  " + attrName,"MappedRAIDUtility");
        }
        return propValue;
    }

    /**
     * Returns null if the array property itself cannot be read. Otherwise it returns one string
     * per element, and any element that fails conversion becomes the localized "unavailable" text,
     * so the length always matches the server array.
     */
    public static String[] getArrayProperty(CIMObject per, String attrName)
    {
        INaviValue[] naviValues = null;
        String [] strValues=null;
        String unavailStr  = "";        
           
        JNfxResourceManager rm = new JNfxResourceManager(
                       "MappedRAID");

        unavailStr = rm.getString("MAPPED_RAID_UNAVAILABLE");   

       
        try 
        {
            naviValues = per.getArrayProperty(attrName);
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception in getArrayProperty:  " + attrName,"MappedRAIDUtility");
            
        }
        if (null != naviValues) 
        {
            strValues = new String[naviValues.length];
            if (null != strValues) 
            {
                for (int i=0; i< naviValues.length; i++) 
                {
                    try 
                    {
                        strValues[i] = naviValues[i].getAsString();
                    }
                    catch (Exception e) 
                    {
                        strValues[i] = unavailStr;
                        JNfxLog.ERROR("Exception in getArrayProperty:  " + attrName,"MappedRAIDUtility");
                    }
                }
            }
        }
        return strValues;
    }
    
    /**
     * Integer form of getArrayProperty: it returns null when the property read fails, and
     * substitutes defaultValue for each element that cannot be read as an int.
     */
    public static int[] getArrayProperty(CIMObject per, String attrName, int defaultValue)
    {
        INaviValue[] naviValues = null;
        int [] intValues=null;          
        
        try 
        {
            naviValues = per.getArrayProperty(attrName);
        } 
        catch (Exception ex) 
        {
            JNfxLog.ERROR("Exception in getArrayProperty:  " + attrName,"MappedRAIDUtility");
        }
        
        if (null != naviValues) 
        {
            intValues = new int[naviValues.length];
            if (null != intValues) 
            {
                for (int i=0; i< naviValues.length; i++) 
                {
                    try 
                    {
                        intValues[i] = (naviValues[i].getAsInt());
                    }
                    catch (Exception e) 
                    {
                        intValues[i] = defaultValue;
                        JNfxLog.ERROR("Exception in getArrayProperty:  " + attrName,"MappedRAIDUtility");
                    }
                }
            }
        }
        
        return intValues;
    }


    // Maps a displayed priority string back to its integer value so
    // the expandPriority can be passed as an integer.
    public static int getExpandPriorityAsInt(String expandPriority)
    {
        // expandPriority must be non-null and must match one of the four localized labels exactly,
        // since compareTo is case-sensitive; any other text yields ExpandPriority.INVALID.
        JNfxResourceManager rm = new JNfxResourceManager(
                                     "MappedRAID");

        if (expandPriority.compareTo(rm.getString(
                                         "MAPPED_RAID_ASAP")) == 0)
            return MappedRAIDUtility.ExpandPriority.ASAP;
        if (expandPriority.compareTo(rm.getString(
                                         "MAPPED_RAID_HIGH")) == 0)
            return MappedRAIDUtility.ExpandPriority.HIGH;
        if (expandPriority.compareTo(rm.getString(
                                         "MAPPED_RAID_MEDIUM")) == 0)
            return MappedRAIDUtility.ExpandPriority.MEDIUM;
        if (expandPriority.compareTo(rm.getString(
                                         "MAPPED_RAID_LOW")) == 0)
            return MappedRAIDUtility.ExpandPriority.LOW;

        return MappedRAIDUtility.ExpandPriority.INVALID;
    }

    // the next method is used for displaying this info to the user
    public static String getExpandPriorityAsString(int expandPriority)
    {
        // Inverse of getExpandPriorityAsInt; codes outside LOW..ASAP, including INVALID, fall
        // through the switch and return null.
        JNfxResourceManager rm = new JNfxResourceManager(
                                     "MappedRAID");
        String retStr = null;

        switch(expandPriority)
        {
            case MappedRAIDUtility.ExpandPriority.LOW:
                retStr = rm.getString("MAPPED_RAID_LOW");
                break;
            case MappedRAIDUtility.ExpandPriority.MEDIUM:
                retStr = rm.getString("MAPPED_RAID_MEDIUM");
                break;
            case MappedRAIDUtility.ExpandPriority.HIGH:
                retStr = rm.getString("MAPPED_RAID_HIGH");
                break;
            case MappedRAIDUtility.ExpandPriority.ASAP:
                retStr = rm.getString("MAPPED_RAID_ASAP");
                break;

        }

        return retStr;
    }

    public static String getCapacityUnitAsString(int capacityUnit)
    {
        // Returns the localized unit name for a LUUnits code, or null for INVALID or any other
        // code; formatCapacity passes this value straight into its message.
        JNfxResourceManager rm = new JNfxResourceManager(
                                     "MappedRAID");
        String retStr = null;

        switch(capacityUnit)
        {
            case MappedRAIDUtility.LUUnits.MB:
                retStr = rm.getString("MAPPED_RAID_MB");
                break;
            case MappedRAIDUtility.LUUnits.GB:
                retStr = rm.getString("MAPPED_RAID_GB");
                break;
            case MappedRAIDUtility.LUUnits.TB:
                retStr = rm.getString("MAPPED_RAID_TB");
                break;
            case MappedRAIDUtility.LUUnits.Blocks:
                retStr = rm.getString("MAPPED_RAID_BLOCKS");
                break;
        }

        return retStr;
    }

    public static String getExpansionTypeAsString(int expansionType)
    {
        JNfxResourceManager rm = new JNfxResourceManager(
                                     "MappedRAID");

        String retStr = null;
        switch(expansionType)
        {
            case  MappedRAIDUtility.ExpansionType.STRIPE_EXPAND:
                retStr = rm.getString(
                         "MAPPED_RAID_STRIPE");
                break;
            case  MappedRAIDUtility.ExpansionType.CONCAT_EXPAND:
                retStr = rm.getString(
                         "MAPPED_RAID_CONCATENATE");
                break;
        }

        return retStr;
    }
    
    public static String getSPAsString(int nSP)
    {
        // Storage processor 0 maps to SP A and 1 to SP B; any other number gets the "unknown" text
        // rather than null.
        JNfxResourceManager rm = new JNfxResourceManager(
                                     "MappedRAID");
        String retStr = null;

		switch (nSP)
		{
			case 0:
				retStr = rm.getString("MAPPED_RAID_SP_A");
				break;
			case 1:
				retStr = rm.getString("MAPPED_RAID_SP_B");
				break;
			default:
				retStr =  rm.getString("MAPPED_RAID_SP_UNKNOWN");
		}
		
        return retStr;
    }

    /**
     * Logs only the exception message, with the method name as the log source; the stack trace is
     * not recorded.
     */
    public static void handleException(Exception e, String method)
    {
        JNfxLog.ERROR("caught exception " + e.getMessage(), method);
    }

    // This methods creates title text based on the selected object and a base message

    public static String createDlgTitle(INaviObject naviObjLU, 
                                        INaviObject naviObjStorageSystem,
                                        String titleStr)
    {
        // Fills MAPPED_RAID_TITLE_FMT with the subsystem name as {0}, the LU name as {1} and the
        // base title as {2}. If any step throws, the unformatted titleStr is returned.
        JNfxResourceManager rm=new JNfxResourceManager(
                                     "MappedRAID");

        String retStr = titleStr;
        String strBuff = null;

        try 
        {
            MessageFormat messFmt = new MessageFormat(
                                          rm.getString(
                                              "MAPPED_RAID_TITLE_FMT"));
            Object[] arrayObj = new Object[3];
            String strSubSystemName=null, strLUName=null; 
            INaviObject naviObjLUUsed = naviObjLU;
            INaviObject naviObjSubSystemUsed = naviObjStorageSystem;
            // Only the Name property is refreshed, since that is the only subsystem property the
            // title needs.
            naviObjSubSystemUsed.refreshProperties(new String[] { 
                                                    "Name" });

            if (null != naviObjSubSystemUsed)
            {
                strSubSystemName = 
                         naviObjSubSystemUsed.getPropertyValueByName("Name");
            }

            if (null != naviObjLUUsed)
            {
                // Change this to use Nice Name if its an ALU
                if (naviObjLUUsed.classIsA("NaviALU_ALU"))
                {
                    strLUName = 
                        getProperty((CIMObject)naviObjLUUsed, "NiceName");
                }
                else
                {                           
                    strLUName = 
                        getProperty((CIMObject)naviObjLUUsed, "Name");
                }
            }

            // build the string array
            arrayObj[0] = strSubSystemName;
            arrayObj[1] = strLUName;
            arrayObj[2] = titleStr;

            strBuff = messFmt.format(arrayObj);
            retStr  = strBuff.toString();
        } 
        catch (Exception ex) 
        {
            MappedRAIDUtility.handleException(ex,
                                  "MappedRAIDUtility.createDlgTitle");
        }
        return retStr;
    }

    /**
     * Same title layout as the three-argument version, except that the subsystem is found from the
     * LU through getSubsystemForLU instead of being passed in.
     */
    public static String createDlgTitle(INaviObject naviObjLU, String titleStr)
    {
        JNfxResourceManager rm=new JNfxResourceManager(
                                     "MappedRAID");

        String retStr = titleStr;
        String strBuff = null;

        try
        {
            MessageFormat messFmt = new MessageFormat(
                                          rm.getString(
                                              "MAPPED_RAID_TITLE_FMT"));
            Object[] arrayObj = new Object[3];
            String strSubSystemName=null, strLUName=null;
            INaviObject naviObjLUUsed = null;
            naviObjLUUsed = naviObjLU;

            //get the subsystem associated to this lun
            INaviObject naviObjSubSystem = MappedRAIDUtility.getSubsystemForLU(naviObjLUUsed);

            // Here refreshProperties receives null rather than a list of property names, unlike
            // the three-argument version, which names only "Name".
            naviObjSubSystem.refreshProperties(null);

            if (null != naviObjSubSystem)
            {
                strSubSystemName =
                         naviObjSubSystem.getPropertyValueByName("Name");
            }

            if (null != naviObjLUUsed)
            {
                // Change this to use Nice Name if its an ALU
                if (naviObjLUUsed.classIsA("NaviALU_ALU"))
                {
                    strLUName =
                        getProperty((CIMObject)naviObjLUUsed, "NiceName");
                }
                else
                {
                    strLUName =
                        getProperty((CIMObject)naviObjLUUsed, "Name");
                }
            }

            // build the string array
            arrayObj[0] = strSubSystemName;
            arrayObj[1] = strLUName;
            arrayObj[2] = titleStr;

            strBuff = messFmt.format(arrayObj);
            retStr  = strBuff.toString();
        }
        catch (Exception ex)
        {
            MappedRAIDUtility.handleException(ex,
                                  "MappedRAIDUtility.createDlgTitle");
        }
        return retStr;
    }
    
    
    /**
     * Finds the subsystem of an LU. An ALU asks its wrapper; any other LU takes the first
     * EV_Subsystem top-level object in the same CIMOM cluster. The result is null for null input,
     * when no subsystem is found, or when an exception is logged.
     */
    public static INaviObject getSubsystemForLU(INaviObject alu)
    {
		INaviObject sub=null;
		
		try
		{
			if (alu == null)
			{
				sub = null;
			}
			else if (alu.classIsA("NaviALU_ALU"))
			{
				sub = new MappedRAIDALUWrapper(alu).getSubsystem();
			}
			else
			{
				INaviObject obj[] = TopLevelObjectManager.getInstance().getTopLevelObject(
						alu.getInstanceName().getCimomCluster(),
						"EV_Subsystem");

				// If the cluster has several subsystems, only the first one returned by the
				// top-level object manager is used.
				if ((obj == null) || (obj.length <= 0))
				{
					sub = null;
				}
				else
				{
					sub = obj[0];
				}
			}
		}
    	catch (Exception ex)
		{
			MappedRAIDUtility.handleException(ex, "MappedRAIDUtility.getSubsystemForLU");
		}
		
    	return sub;
    }

    /**
     * Maps ALUStates codes to localized text and returns null for any other value.
     */
    public static String  ALUStateToString(int state)
    {
        String retState = null;
        JNfxResourceManager rm = new JNfxResourceManager(
                                         "MappedRAID");

        if (state == ALUStates.ENABLED)
        {
            retState = rm.getString("MAPPED_RAID_READY_STATE");
        }
        else if (state == ALUStates.DEGRADED)
        {
            retState = rm.getString("MAPPED_RAID_DEGRADED_STATE");
        }
        else if (state == ALUStates.SHUTDOWN)
        {
            retState = rm.getString("MAPPED_RAID_SHUTDOWN_STATE");
        }
    	else if (state == ALUStates.EXPANDING)
    	{
			retState = rm.getString("MAPPED_RAID_EXPANDING_STATE");
    	}

        return retState;
    };

    /**
     * Starts from ENABLED, so an ALU whose CurrentState is outside 0, 1, 2 and 4, or any
     * exception, leaves the LU reported as ENABLED.
     */
    public static int getLUState(INaviObject lu)
    {
        int retLUState = ALUStates.ENABLED;
        try
        {
            if (lu.classIsA("NaviALU_ALU"))
            {
                // Only CurrentState is refreshed here, so the value read next is current rather
                // than cached.
                lu.refreshProperties(new String[]{"CurrentState"});
                // instance property
                int naviLUState = MappedRAIDUtility.getProperty((CIMObject)lu,
                                              "CurrentState",
                                              ALUStates.ENABLED);
                // Translates the raw server value: 0 gives ENABLED, 1 or 2 gives SHUTDOWN, and 4
                // gives DEGRADED. This method never returns ALUStates.EXPANDING, even though that
                // constant is also 4.
                if (naviLUState == 0)
                {
                    retLUState =  ALUStates.ENABLED;
                }
                else if ((naviLUState == 1) ||
                         (naviLUState == 2))
                {
                    retLUState =  ALUStates.SHUTDOWN;
                }
                else if (naviLUState == 4)
                {
                    retLUState =  ALUStates.DEGRADED;
                }
			}
            else
            {
            	// Non-ALU LUs have no CurrentState; their state comes from two flags. Faulted
            	// takes precedence, so a LU that is both faulted and transitioning is reported as
            	// SHUTDOWN.
            	lu.refreshProperties(new String[]{"IsFaulted",
            			"IsTransitioning"});
            	
            	boolean isFaulted =  MappedRAIDUtility.getProperty((CIMObject)lu, 
            													   "IsFaulted", 
            													   false);
            	boolean isTransitioning = MappedRAIDUtility.getProperty((CIMObject)lu,
						   "IsTransitioning",
						   false);

            	if ( isFaulted )
            	{
            		retLUState = ALUStates.SHUTDOWN;
            	}
            	// a transitioning LU is reported as degraded
            	else if ( isTransitioning )
            	{
                    retLUState = ALUStates.DEGRADED;
            	}
            	else 
            	{
            		retLUState = ALUStates.ENABLED;
            	}
                    
            }
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e,
                        "MappedRAIDUtility.getLUState");
        }
        return retLUState;
    }

    /**
     * Batch form of getLUState: one server round trip fetches propsToGet for all LUs, and the raw
     * values are mapped in the same way. propsToGet needs to name the properties read below, since
     * they are read from the returned objects.
     */
    public static int[] getLUsState(INaviObject[] lus, String []propsToGet)
    {
        if (lus==null || lus.length==0) return null;
        
        int ret[] = null;
        try
        {
            // The class of the first LU decides the branch for the whole array, so callers must
            // not mix ALUs and plain LUs in one call.
            if (lus[0].classIsA("NaviALU_ALU"))
            {
                BatchGetInstanceRequest batch = new BatchGetInstanceRequest();
                for(INaviObject lu:lus)
                {
                    batch.addRequest(new GetInstanceRequest(lu.getInstanceName(), propsToGet));
                }
                
                batch.send();
                IRequest reqs [] = batch.getRequests();
                // The result has one entry per batched request, in the order the requests were
                // added. Its slots start at 0, which equals ALUStates.ENABLED, so if an exception
                // stops the loop partway, the remaining entries read as ENABLED.
                ret = new int[reqs.length];
                
                for(int i = 0; i<reqs.length; ++i)
                {
                    INaviObject naviObj = ((GetInstanceRequest)reqs[i]).getNaviObject();
                    // The raw CurrentState values are mapped as getLUState maps them.
                    int naviLUState = MappedRAIDUtility.getProperty((CIMObject)naviObj,
                            "CurrentState",
                            ALUStates.ENABLED);
                    // Raw 1 or 2 gives SHUTDOWN, raw 4 gives DEGRADED, and anything else,
                    // including 0 or a failed read, gives ENABLED.
                    ret[i] = (naviLUState == 1 || naviLUState == 2) ? ALUStates.SHUTDOWN
                            : (naviLUState == 4) ? ALUStates.DEGRADED : ALUStates.ENABLED;
                    
                }
			}
            else
            {
                BatchGetInstanceRequest batch = new BatchGetInstanceRequest();
                for(INaviObject lu:lus)
                {
                    batch.addRequest(new GetInstanceRequest(lu.getInstanceName(), propsToGet));
                }
                batch.send();
                IRequest reqs [] = batch.getRequests();
                ret = new int[reqs.length];
                
                for(int i = 0; i<reqs.length; ++i)
                {
                    INaviObject lu = ((GetInstanceRequest)reqs[i]).getNaviObject();
                    
                    boolean isFaulted =  MappedRAIDUtility.getProperty((CIMObject)lu, 
                            "IsFaulted", 
                            false);
                    boolean isTransitioning = MappedRAIDUtility.getProperty((CIMObject)lu,
                            "IsTransitioning",
                            false);
                    
                    if ( isFaulted )
                    {
                        ret[i] = ALUStates.SHUTDOWN;
                    }
                    else if ( isTransitioning )
                    {
                        ret[i] = ALUStates.DEGRADED;
                    }
                    else 
                    {
                        ret[i] = ALUStates.ENABLED;
                    }
                }
            }
        }
        catch (Exception e)
        {
            MappedRAIDUtility.handleException(e,
                    "MappedRAIDUtility.getLUsState");
        }
        return ret;
        
    }
    
    // Used for checking equality among two selected ALUs and LUNs
    public static boolean isEqual(INaviObject naviObj1, INaviObject naviObj2)
    {
        // Chooses the identity key by the class of the first object: ALUID for ALUs, WWN for LUNs,
        // IPAddress for servers and Id for subsystems. If that key does not match, or the class is
        // none of these, it falls back to a WWN comparison. Any exception gives false.
        boolean bResult = false;
        try
        {
            if (naviObj1.classIsA("NaviALU_ALU"))
            {   
                // An ALU against a LUN returns false immediately, without comparing any
                // identifier.
                if (naviObj2.classIsA("EV_LUN"))
                {   // An ALU never equals a LUN.
                    return false;
                }
                else
                {
					// here both ALUs are there. compare the ALU IDs.

					String strALUId1 = MappedRAIDUtility.getProperty((CIMObject) naviObj1,
						                                   "ALUID");
					String strALUId2 = MappedRAIDUtility.getProperty((CIMObject) naviObj2,
						                                   "ALUID");
                    // Unequal ALU IDs do not return false here; control falls through to the later
                    // checks, ending with the general WWN comparison.
                    if (0 == strALUId1.compareTo(strALUId2))
                    {
                        return true;
                    }
                }
            }

            if (naviObj1.classIsA("EV_LUN"))
            {
				String strWWN1 = MappedRAIDUtility.getProperty((CIMObject) naviObj1, "WWN");
				String strWWN2 = MappedRAIDUtility.getProperty((CIMObject) naviObj2, "WWN");
                if (0 == strWWN1.compareTo(strWWN2))
                {
                    return true;
                }
            }

            if (naviObj1.classIsA("EV_Server"))
            {
                String strIPAddress1 = MappedRAIDUtility.getProperty(
                		(CIMObject) naviObj1, "IPAddress" );
                String strIPAddress2 = MappedRAIDUtility.getProperty(
                		(CIMObject) naviObj2, "IPAddress" );
                
                if (0 == strIPAddress1.compareTo( strIPAddress2 ) )
                {
                    return true;
                }
            }
            
            if( naviObj1.classIsA("EV_Subsystem") )
            {
                String strID1 = MappedRAIDUtility.getProperty(
                		(CIMObject) naviObj1,"Id");
                String strID2 = MappedRAIDUtility.getProperty(
                		(CIMObject) naviObj2,"Id");
                if( 0 == strID1.compareTo(strID2) )
                    return true;
            }
            
            // Final fallback for every class: the objects are equal only when the first object has
            // a non-empty WWN string that matches the second one exactly.
            String strWWN1 = MappedRAIDUtility.getProperty((CIMObject)naviObj1,
                                                          "WWN");
            String strWWN2 = MappedRAIDUtility.getProperty((CIMObject)naviObj2,
                                                          "WWN");
            if((null != strWWN1) && (strWWN1.length() > 0) )
            {
            	if (0 == strWWN1.compareTo(strWWN2))
                {
                    bResult = true;
                }
            }
        }
        catch ( Exception e )
        {
            MappedRAIDUtility.handleException(e, "MappedRAIDUtility.isEqual");
        }
        return bResult;
    }

    ////////////////////////////////////////////////////////////////////////
    public static int isLUNInStorageGroup(INaviObject lun)
    {
        // Find the VALUNsFeatureWrapper from the SubSystem and
        // Determine if the LUN in question is in a Storage Group.
        // This function always get passed-in a LUN object.
        int pdoRetLUNInStorageGroup = MappedRAIDUtility.LUNInStorageGroupStates.IN_STORAGE_GROUP;

        // Starts as IN_STORAGE_GROUP. It becomes NOT_IN_STORAGE_GROUP when the server method
        // returns no object, VA_FEATURE_NOT_FOUND when the subsystem lacks the feature, and
        // ERROR_WHILE_GETTING_VA when anything throws, including a null lun.
        try
        {
        	INaviObject subsystem = MappedRAIDUtility.getSubsystemForLU(lun);

            Param param  = null;
            INaviObject vaFeature = null;

            // Get the VA feature from the subsystem.
            vaFeature = FeatureUtility.getFeatureByID(subsystem,2);
            if (vaFeature != null)
            {
                // The WWN is refreshed first because it is the only argument sent to
                // GetUserDefinedVAForLU.
                lun.refreshProperties(new String[]{"WWN"});
                String wwn = MappedRAIDUtility.getProperty((CIMObject)lun,"WWN");
                param = new Param("luWWN", wwn);
                INaviValue paramRet = vaFeature.executeMethod("GetUserDefinedVAForLU",
                            new INaviActualParameter[]{param}, new ParamArrayList());
               
                // A returned object means the server found a user-defined group for this WWN. The
                // else-if condition is exactly the negation of the if, so one of the two branches
                // always runs.
                if(paramRet != null && paramRet.getAsObject() != null)
                    pdoRetLUNInStorageGroup = MappedRAIDUtility.LUNInStorageGroupStates.IN_STORAGE_GROUP;
                else if(paramRet == null  || paramRet.getAsObject() == null)
                    pdoRetLUNInStorageGroup = MappedRAIDUtility.LUNInStorageGroupStates.NOT_IN_STORAGE_GROUP;  
            }
            else
            {
                pdoRetLUNInStorageGroup = MappedRAIDUtility.LUNInStorageGroupStates.VA_FEATURE_NOT_FOUND;
            }
        }

        catch (Exception ex)
        {
            MappedRAIDUtility.handleException(ex, "MappedRAIDUtility.isLUNInStorageGroup");
            pdoRetLUNInStorageGroup =
                    MappedRAIDUtility.LUNInStorageGroupStates.ERROR_WHILE_GETTING_VA;
        }
        return pdoRetLUNInStorageGroup;
    }
    
	//===========================================================================
	//	Method to format a Long Capacity. ( Gigabytes, Terabytes, Blocks, etc.. )
	//
	//===========================================================================
    public static String formatCapacity( long capBlocks, int units, boolean useDecimal )
    {
		// Converts a block count into the requested unit and formats it with the MappedRAID
		// message patterns. For example, 3145728 blocks in GB is 3145728 / 2048 / 1024 = 1.5,
		// shown as 1 when useDecimal is false and as 1.5 when it is true; both non-block patterns
		// also receive the raw block count as {2}.
		MessageFormat msgFmt  = null;
		JNfxResourceManager rm = new JNfxResourceManager(
                                 "MappedRAID");
		String retStr = null;
		String strMsg = null;

		double dblCapacity = convertUnits( capBlocks, 
                                           LUUnits.Blocks, 
                                           units );
		String strUnits = getCapacityUnitAsString ( units );

		// Blocks are always shown as a whole number.
		// 
		if ( units == LUUnits.Blocks )
		{
			strMsg = rm.getString( "MAPPED_RAID_CAPACITY_BLOCK_FMT");
			msgFmt= new MessageFormat( strMsg );
			Object[] parms = new Object[1];
			// Block output uses only one argument, the block count, and ignores useDecimal; the
			// cast drops any fraction left by the double conversion.
			parms [ 0 ] = new Long( (long) dblCapacity  );
			retStr = msgFmt.format( parms );
		}
		else
		{
			if ( useDecimal )
			{
				// Capacity is actual float.
				strMsg = rm.getString( "MAPPED_RAID_CAPACITY_DECIMAL_FMT" );
				msgFmt= new MessageFormat( strMsg );
				Object[] parms = new Object[3];
				parms [ 0 ] = new Double( dblCapacity );
				parms [ 1 ] = strUnits;
				parms [ 2 ] = new Long( capBlocks );
				retStr = msgFmt.format( parms );
			}
			else
			{	
				// Don't display decimal for the double Capacity value.
				strMsg = rm.getString( "MAPPED_RAID_CAPACITY_FMT" );
				msgFmt= new MessageFormat( strMsg );
				Object[] parms = new Object[3];
				// The cast truncates rather than rounds, so 1.99 GB is shown as 1.
				parms [ 0 ] = new Long((long) dblCapacity );
				parms [ 1 ] = strUnits;
				parms [ 2 ] = new Long( capBlocks );
				retStr = msgFmt.format( parms );
			}
		}

		return retStr;
	}

	/**
	 * Returns the ALU whose ALUID is the WWN of the given metaLUN,
	 * or null if the LUN is not a metaLUN or the ALU can't be found.
	 */
	public static INaviObject getALUFromLU(INaviObject lun)
	{
		// The LU must be non-null, because refreshProperties is called before the try block.
		INaviObject alu = null;
		INaviObject naviObj = null;
		// refresh the properties needed below
		String [] luPropertyNames = new String[5];
		luPropertyNames[0] = "ObjectType";    
		luPropertyNames[1] = "LUType"; 
		luPropertyNames[2] = "WWN"; 
		luPropertyNames[3] = "NiceName"; 
		luPropertyNames[4] = "IsCompressed"; 
		
		// All five properties are fetched in a single refresh before any of them is read.
		lun.refreshProperties(luPropertyNames);
		   
		try
		{
			int iObjectTypeValue = MappedRAIDUtility.getProperty((CIMObject)lun,
					"ObjectType",
					-1);
				
			int iLUTypeValue = MappedRAIDUtility.getProperty((CIMObject)lun,
	    											  "LUType",
	    											  9);    
			// Only LUs with ObjectType 267 and LUType 2 are looked up; missing values fall back to
			// -1 and 9, which both fail this test, so the method returns null.
			if (iObjectTypeValue!=267 || 
					iLUTypeValue!=2) 
	    		return null;
			
			String luWWN = MappedRAIDUtility.getProperty((CIMObject)lun, 
					"WWN");
			
			Value modelObj  = new Value( luWWN );

			Property aluIDProp = new Property( "ALUID",
											   modelObj, true );     
			INaviProperty [] props = new INaviProperty[1];
			props[0] = aluIDProp;
    		
    		// The ALU is addressed by building its instance name directly, with the LU's WWN as
    		// the ALUID key at the LU's location, instead of by querying associations.
    		CIMInstanceName aluName = new CIMInstanceName(lun.getInstanceName().
					getLocation(), "NaviALU_ALU", props);

    		INaviValue value = CIMAPI.getInstance().getInstance(aluName, null);

		    if (value != null)
		    {
		    	naviObj = value.getAsObject();
		    }
		}     
	    catch (Exception se)
	    {
			MappedRAIDUtility.handleException(
					se,"MappedRAIDFeatureWrapper.getALUFromLU");
	    }

		alu = naviObj;
		return alu; 
	}

	/**
	 * Batch form of getALUFromLU: it optionally refreshes luPropertyNames on all LUs, builds an
	 * ALU instance name for each qualifying LU, then fetches the aluNames properties of all of
	 * them in one request. It returns null for a null or empty input.
	 */
	public static INaviObject[] getALUsFromLUs(INaviObject[] LUs, boolean refreshFirst, String [] luPropertyNames,
			String []aluNames)
	{
		INaviObject[] ret = null;
		
		if(LUs==null || LUs.length==0) return ret;

		if(refreshFirst)
		{
			JNfxAction.refreshProps(LUs,luPropertyNames);
		}

		// objs runs parallel to LUs; slots stay null for LUs that do not pass the type test or
		// whose name could not be built.
		CIMInstanceName[] objs = new CIMInstanceName[LUs.length];
		
		for(int i = 0; i<LUs.length; ++i)
		{
			INaviObject lu = LUs[i];
			CIMInstanceName obj = null;

			// we wrap so that finally works
			try
			{
				int iObjectTypeValue = MappedRAIDUtility.getProperty((CIMObject)lu,
						"ObjectType",
						-1);

				int iLUTypeValue = MappedRAIDUtility.getProperty((CIMObject)lu,
						"LUType",
						9);    
				if (iObjectTypeValue!=267 || 
						iLUTypeValue!=2) 
				{
					// continue still runs the finally block, which stores null for this LU before
					// the next iteration.
					continue;
				}

				String luWWN = MappedRAIDUtility.getProperty((CIMObject)lu, 
						"WWN");

				Value modelObj  = new Value( luWWN );

				Property aluIDProp = new Property( "ALUID",
						modelObj, true );     
				INaviProperty [] props = new INaviProperty[1];
				props[0] = aluIDProp;

				obj = new CIMInstanceName(lu.getInstanceName().
						getLocation(), "NaviALU_ALU", props);
			}     
			catch (Exception ex)
			{
				MappedRAIDUtility.handleException(
						ex,"MappedRAIDFeatureWrapper.getALUFromLU");
			}
			finally
			{
				// The slot is written in finally, so an exception while building the name still
				// leaves the slot defined, as null.
				objs[i]=obj;
			}
		}
		
		BatchGetInstanceRequest request = new BatchGetInstanceRequest();

		// Null slots add no request, so skipped LUs contribute nothing to the batch.
		for(CIMInstanceName obj:objs) 
		{
			if(obj!=null)
				request.addRequest(new GetInstanceRequest(obj,aluNames));
		}
		//send it if there is something to send
		if(request.getRequests().length>0)
            request.send();
		//get the naviobjects
		ret = request.getNaviObjects();

		return ret;
	}
	
    /**
     * Returns one drive-type string per input LU, taken from the first ALU associated with that
     * LU. Entries stay null for LUs with no associated ALU and for LUs whose lookup throws. It
     * returns null for a null or empty input.
     */
    public static String[] getDriveTypes(INaviObject[] luObjs, String []aluNames)
    {
    	if(luObjs==null || luObjs.length<1)
    	{
    		return null;
    	}
 
    	long[] driveTypes = null;
    	String [] retDriveTypes = null;
    	boolean useNewVer = false;
    	boolean isSupported = true;
        // The CIMOM version is checked only on the first LU and then applied to all of them. At
        // 6.22.0 or later the newer DriveTypeList form is used; from 6.4.0 up to that version the
        // older form is used; below 6.4.0 no query is made.
        if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(luObjs[0], "6.22.0"))
        {
            useNewVer = true;
        }
        else if(JNfxVersionManager.getInstance().IsCimomAtLeastVersion(luObjs[0], "6.4.0"))
        {
            useNewVer = false;
        }
        else
        {
        	isSupported = false;
        }
                
    	retDriveTypes = new String[luObjs.length];   
    	
       	// One associator request per LU over NaviALU_ALUHasConcreteLU, all sent in a single round
       	// trip; requests[i] corresponds to luObjs[i].
       	BatchAssociatorRequest request = new BatchAssociatorRequest();
        for(INaviObject lun : luObjs)
        {
            request.addRequest(new AssociatorRequest(lun.getInstanceName(),
            		"NaviALU_ALUHasConcreteLU", "NaviALU_ALU",
            		aluNames));
        }
        request.send();
        IRequest[] requests = request.getRequests();
        INaviObject[] naviObjs = null;
        JNaviALU_ALU[] wrappers = null;
        
        for(int i = 0; i<requests.length; i++)
        {
        	naviObjs = ((AssociatorRequest)requests[i]).getNaviObjects();
        	wrappers = null;
        	
        	if(naviObjs != null && naviObjs.length != 0)
        	{
        		int len = naviObjs.length;
        		
        		// Every associated ALU is wrapped, but only the first wrapper is queried for drive
        		// types.
        		wrappers = new JNaviALU_ALU[len];
        		
        		for(int j= 0; j<len; ++j)
        		{
        			wrappers[j] = JNaviALU_ALUFactory.Create(naviObjs[j], aluNames);
        		}
        		
                try 
                {                        
                    if( true == isSupported )
                    {
                      driveTypes = wrappers[0].DriveTypeList(useNewVer);
                    }
                    else
                    {
                      // On an unsupported version, the array { -1 } is handed to DiskUtils instead
                      // of querying the server.
                      driveTypes = new long [] { -1 };
                    }
                    retDriveTypes[i] = 
                            DiskUtils.getDriveTypesAsString( driveTypes );
        	
                }
                catch(Exception ex)
                {
        	        // A failure affects only this LU's entry, which stays null; the loop continues
        	        // with the next LU.
        	        FxCoreLogManager.getCoreLogger(
        	             "com.emc.navisphere.gui.plugins.mappedraid").log(FxCoreLevel.ERROR, 
        			     "MappedRAIDUtility class - getDriveTypes(INaviObject[] LUs): ", 
        			     ex);
                }
        	}
        }
        
        return retDriveTypes;
    }
    
  //////////////////////////////////////////////////////////////////
//   GetLUType
//
// Default return value is LUNTYPE_UNKNOWN(9).  A LUN which has not
// yet been registered can still be selected; its ClassName is
// returned as NaviALU_ALU, therefore if the ObjectType comes back
// "-1" then it is treated as an ALU.
////////////////////////////////////////////////////////////////
  public static int getLUType( INaviObject naviLU )
  {
		// Get the LU types of the LUs. Through the hidden metaLUN case,
	 	// LUN & WALU's ALUs can be part of the storage group.
		naviLU.refreshProperties
        (
        		new String[] 
		     {
        				"ObjectType", 
	 			 	    "LUType"
       		 }
		);
		 
		// Starts from 9 and keeps it for any ObjectType not listed below. For example, ObjectType
		// 296 gives 3, while ObjectType 267 defers to the LU's own LUType, which also defaults to
		// 9 if it cannot be read.
		int luCode = 9;

		int iObjectTypeValue = MappedRAIDUtility.getProperty
		(
	 			(CIMObject)naviLU,
	 			"ObjectType",
	 			-1
		);

    	// if iObjectTypeValue comes back a -1, then the LUN is ALU.  
    	//  ALUs are flagged as LUNTYPE_META(2) for easy detection that
    	//  the LUN selected is a Meta type.
		if( iObjectTypeValue != -1)
		{
         // Hidden MetaLUN Case
		    if( iObjectTypeValue == 32 )
		    {
		        luCode = 0;
		    }
			// WALU Case
		    else if( iObjectTypeValue == 296 )
		    {
	            luCode = 3;
		    }
			// VM_LUN Case
		    else if( iObjectTypeValue == 312 )
		    {
	            luCode = 6; 
		    }
			// POOL_LUN Case
		    else if( iObjectTypeValue == 193 )
		    {
	            luCode = 1; 
		    }
			else if( iObjectTypeValue == 267 )
		    {
				luCode = MappedRAIDUtility.getProperty
				(
 						(CIMObject)naviLU,
 						"LUType",
 						9
			    ); 
			}
		}
		// Assign ALU LUTYPE
		else if( naviLU.classIsA("NaviALU_ALU"))
		{
		  luCode = 2;
		}

	  return luCode;


  }
    
}
//============================================================================
