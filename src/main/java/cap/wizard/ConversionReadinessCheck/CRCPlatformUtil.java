/*
 * Works out the array's platform model from its two SPs and sorts it into a family, using
 * comma-separated lists of base model names. Family results are negative integer codes: -255 when
 * no model is known, -250 for fleet, -252 for hammer, -251 for NT fish, and -249 for an
 * unrecognized model. checkConversionType compares the start family with the family of the path's
 * target platform and maps the pair to one of the CONVERSION_TYPE codes.
 */
package cap.wizard.ConversionReadinessCheck;

import com.emc.clariion.capdata.CapSp;

/**
 * Checks for SP platform.
 */
public class CRCPlatformUtil implements IConversionReadinessCheck {
	
	
	/**
	 * Each entry is a base model name. Matching allows an optional "CX" prefix and any trailing
	 * word characters.
	 */
	private static final String _HAMMER_FAMILY = "3-10,3-20,3-40,3-80";
	private static final String _FISHNT_FAMILY =  "200,300,400,500,600,700";
	private static final String _FLEET_FAMILY =  "4-120,4-240,4-480,4-960";
	
       /**
        * Integer codes returned by checkConversionType.
        */
       public class CONVERSION_TYPE
       {
           public static final int OK_CONVERSION = 0;
           public static final int INTERNAL_ERROR = 1;
           public static final int PLATFORM_UNRECOGNIZED = 2;
           public static final int IN_FAMILY_PLATFORM_CONVERSION = 3;
           public static final int NTFISH_TO_HAMMER = 4;
           public static final int FISH_TO_FLEET = 5;
           public static final int HAMMER_TO_FLEET = 6;
       }
	
	// Returns -255 when no model is known, otherwise the platform family code
	public static int platformCheck(CapSp spA, CapSp spB, ConversionReadinessCheckReport report) {
		String model = getPlatformModel(spA, spB);
		if (null == model)
			return -255;	
		
		// The model is recorded on the report even when it later turns out to be unrecognized.
		report.setPlatform(model);
		int platform = getPlatformFamilyByModel(model);
		if (platform == -249) {
			CRCLogUtil.CRCLog("The model name <" + model + "> is not valid");
		}
		return platform;
	}
	
	// Family codes: -250 fleet, -252 hammer, -251 NT fish, -249 unrecognized
	public static int getPlatformFamilyByModel(String model) {
		final String delimiter = ",";
		String platforms = _FLEET_FAMILY;
		String[] fleetPlatforms = platforms.split(delimiter);
		platforms = _HAMMER_FAMILY;
		String[] hammerPlatforms = platforms.split(delimiter);
		platforms = _FISHNT_FAMILY;
		String[] fishntPlatforms = platforms.split(delimiter);		
		
		// Families are tried in the order fleet, hammer, NT fish; the first family containing the
		// model decides the code.
		if (isInPlatformList(model, fleetPlatforms))
			return -250;
		else if (isInPlatformList(model, hammerPlatforms))
			return -252;
		else if (isInPlatformList(model, fishntPlatforms))
			return -251;
		else
			return -249;
	}
	
	private static boolean isInPlatformList(String target, String[] list) {
		for (int i=0; i<list.length; i++) {
			// The entry is used as a regex. For example, "CX3-40f" matches "3-40" through the CX
			// form because "f" is a word character, and "CX500" matches "500".
			if( target.matches("^" + list[i] + "\\w*$") || target.matches("^CX" + list[i] + "\\w*$"))
				return true;
		}
		return false;		
	}
	
	/**
	 * SP A's model is used unless it reads "unknown", in which case SP B's model is taken if it
	 * has one. A null SP A, or SP A without a model, gives null without consulting SP B.
	 */
	public static String getPlatformModel(CapSp  spA, CapSp  spB) {
		String model = null;
		CapSp spa = spA;
		CapSp spb = spB;
		if ((null != spa) && (null != spa.getModel())) {
			model = spa.getModel();
			if (model.equalsIgnoreCase("unknown") || (null == model)) {
				if ((null != spb) && (null != spb.getModel()))
					model = spb.getModel();
				}
		}
		if (null == model)
			CRCLogUtil.CRCLog("Unable to get SP model");
		else
			CRCLogUtil.CRCLog("Running on model <" + model + ">");
		
		// Models made only of word characters that start with digits get a "CX" prefix, so "500"
		// becomes "CX500". "3-40" is left as it is, because '-' is not a word character.
		if (null != model && model.matches("^\\d+\\w*$")) {
			model = "CX" + model;
		}

		return model;
	}
	
        public static int checkConversionType(CapSp  spA, CapSp  spB, ConversionReadinessCheckReport report, ConversionPath convPath)
        {
            int convType = CONVERSION_TYPE.OK_CONVERSION;
            int startPlatformFamily = platformCheck(spA, spB, report);
            
            // Only a missing model becomes INTERNAL_ERROR; an unrecognized model falls through to
            // the default.
            if (startPlatformFamily == -255)
                return CONVERSION_TYPE.INTERNAL_ERROR;
            
            int targetPlatformFamily = getPlatformFamilyByModel(convPath.getTargetPlatform());
            
            // Any pair with an unrecognized side, or a pair not listed below, keeps OK_CONVERSION.
            // For example, NT fish to NT fish and fleet to hammer both return it.
            if (startPlatformFamily != -249 && targetPlatformFamily != -249)
            {
                if (startPlatformFamily == -251)
                {
                    if (targetPlatformFamily == -252)
                    {
                        convType = CONVERSION_TYPE.NTFISH_TO_HAMMER;
                    }
                    else if (targetPlatformFamily == -250)
                    {
                        convType = CONVERSION_TYPE.FISH_TO_FLEET;
                    }
                        
                }
                else if (startPlatformFamily == -252)
                {
                    if (targetPlatformFamily == -252)
                    {
                        convType = CONVERSION_TYPE.IN_FAMILY_PLATFORM_CONVERSION;
                    }
                    else if (targetPlatformFamily == -250)
                    {
                        convType = CONVERSION_TYPE.HAMMER_TO_FLEET;
                    }                        
                }
                else if (startPlatformFamily == -250)
                {
                    if (targetPlatformFamily == -250)
                    {
                        convType = CONVERSION_TYPE.IN_FAMILY_PLATFORM_CONVERSION;
                    }                        
                }
            }
            return convType;
        }
}
