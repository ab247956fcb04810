package com.emc.navisphere.gui.plugins.siw.common;

public class CeleraUtility {
	
	// A utility class for comparing celera versions.
	
	/**
	 * 
	 * @param onArray The version string of the software running on the array
	 * @param onIso The version string of the software packaged in the iso
	 * @return true if the array version is unknown or the version in the iso
	 *         is higher than the version on the array, false if both strings
	 *         are equal, the version on the array is higher, or the strings
	 *         cannot be parsed.
	 */
	public static boolean isHigherVersion(String onArray, String onIso) {
		if(onArray==null||onArray.equalsIgnoreCase("")){
			//don't know about array's version, be permissive
			return true;
		}
		if(onArray.equalsIgnoreCase(onIso)){
			return false;
		}
		// onIso must not be null here because split runs outside the try. Fields split on '.' or
		// '-', so "7.0-12" gives 7, 0, 12.
		String[] iso = onIso.split("[-.]");
		String[] arr = onArray.split("[-.]");
		try{
		// The first differing field decides: iso "7.1-3" against array "7.0-12" gives true. A
		// shorter iso or a non-numeric field lands in the catch and gives false.
		for(int i=0;i<arr.length;i++){		
			int num1 = Integer.parseInt(iso[i]);
			int num2 = Integer.parseInt(arr[i]);
			if(num1<num2){
				return false;
			}else if(num1>num2){
				return true;
			}
		}
		}catch(Exception ex){
			//seems the strings were some other string that can't be gauge, don't know
			//what to recommend
			return false;
		}
		return true;
	}

}
