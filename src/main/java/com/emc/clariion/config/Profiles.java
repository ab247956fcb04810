package com.emc.clariion.config;

import com.emc.clariion.capdata.CapObject;
import com.emc.clariion.svcframework.ObjectBroker.IGenericObject;
import com.emc.clariion.utility.Logger;
import com.emc.clariion.utility.SymbolicPath;
import com.emc.clariion.utility.utils;

import java.io.File;
import java.util.Vector;

/**
 * A store of customer profiles.
 */
public class Profiles {
	/**
	 * Shared, in-memory store of all profiles. Callers of getProfiles get this same Vector, so
	 * changes they make alter the store directly.
	 */
	private static Vector profiles = new Vector();
	
	/**
	 * Creates user.home/emc/capProfiles on first use, so callers can save or list files there
	 * without checking.
	 */
	private static String profilePath (){
		File home = new File(System.getProperty("user.home"), "emc");
		File profileDir = new File(home, "capProfiles");
		if (!profileDir.exists()) {
			profileDir.mkdirs();
		}
		
		return profileDir.getAbsolutePath();
	}
		
	/**
	 * Return the current profiles.
	 * 
	 * @return A vector of CapProfiles or derived classes.
	 */
	public static Vector getProfiles()
	{
		return profiles;
	}
	
	/**
	 * Return a profile object, given the profile's name.
	 * 
	 * @param name The profile's name.
	 * @return The matching CapProfile or derived class object, or null if not found.
	 */
	public static CapProfile getProfile(String name) 
	{
		// Matching is exact and case-sensitive. A request for "Default" never matches and returns
		// null.
		int size = profiles.size();

		for (int i = 0; i < size; i++)
		{
			CapProfile tempCapProfile = (CapProfile) profiles.get(i);
			if (name.equals("Default"))
				continue;
			if (tempCapProfile.getName().equals(name))
				return tempCapProfile;
		}
		return null;
	}

	/**
	 * With one address given, a profile matches if either of its SP addresses equals it. With both
	 * given, they must match the profile's pair in either order. Profiles with invalid names are
	 * skipped, and the first match in store order wins.
	 */
	public static CapProfile getProfile(String ipA, String ipB) {

		if ((ipA == null || ipA.length() == 0)
				&& (ipB == null || ipB.length() == 0))
			return null;

		if (ipB == null || ipB.length() == 0) {
			int size = profiles.size();
			for (int i = 0; i < size; i++) {
				CapProfile tempCapProfile = (CapProfile) profiles.get(i);
				if (utils.areAddressesEqual(tempCapProfile.getSpAIp(), ipA)
						|| utils.areAddressesEqual(tempCapProfile.getSpBIp(),
								ipA))
					if (!tempCapProfile.isInvalidName()) {
						String str = tempCapProfile.getName();
						return tempCapProfile;
					}
			}
		} else if (ipA == null || ipA.length() == 0) {
			int size = profiles.size();
			for (int i = 0; i < size; i++) {
				CapProfile tempCapProfile = (CapProfile) profiles.get(i);
				if (utils.areAddressesEqual(tempCapProfile.getSpAIp(), ipB)
						|| utils.areAddressesEqual(tempCapProfile.getSpBIp(),
								ipB))
					if (!tempCapProfile.isInvalidName())
						return tempCapProfile;
			}
		} else {
			int size = profiles.size();

			for (int i = 0; i < size; i++) {
				CapProfile tempCapProfile = (CapProfile) profiles.get(i);
				if (utils.areAddressesEqual(tempCapProfile.getSpAIp(), ipA)
						&& utils.areAddressesEqual(tempCapProfile.getSpBIp(),
								ipB)
						|| utils.areAddressesEqual(tempCapProfile.getSpBIp(),
								ipA)
						&& utils.areAddressesEqual(tempCapProfile.getSpAIp(),
								ipB))
					if (!tempCapProfile.isInvalidName())
						return tempCapProfile;
			}
		}
		return null;
	}


	/**
	 * Add a profile to the local store of profiles.
	 * @param profile The profile to save.
	 * @return True if the profile replaced an existing entry, false otherwise.
	 */
	public static boolean addCapProfile (CapProfile profile) {
		// A null profile returns true and changes nothing.
		if (profile == null)
			return true;

		String name = profile.getName();
		int index = findProfile(name);
		// Profiles named as unknown are neither stored nor saved. The result still reports whether
		// that name already existed.
		if (SpCollectParams.isUnknown(name) ){
			return index != -1;
		}
		// Replacing keeps the existing position, so "Default" stays at index 0.
		if (index == -1) {
			profiles.add(profile);
		}
		else
			profiles.set(index, profile);
		
		// The file is named after the profile, so saving a profile under the same name overwrites
		// the earlier file.
		File profileFile = new File(profilePath(), name+".cap");
		profile.saveProfile(profileFile);
		
		return index != -1;
	}
	
	/**
	 * Remove a profile from the store.
	 * @param profileName The profile's name
	 * @return 0 on success, -1 if attempt to delete the default profile was made, 1 on other failure
	 */
	public static int deleteProfile(String profileName) {
		// Lookup is exact and case-sensitive. The in-memory entry is removed even if the file is
		// absent.
		int index = findProfile(profileName);
		if (index != -1) {
			CapProfile tempProfile = (CapProfile) profiles.get(index);
			if (tempProfile.getName().equals("Default"))
				return -1;  //can't delete default profile
			profiles.remove(index);
			File profileFile = new File(profilePath(), profileName+".cap");
			if (profileFile.exists())
				profileFile.delete();
			return 0;
		}
		return 1;
	}
	
	/**
	 * Find a profile by name.
	 * @param profileName The name of the profile to look for.
	 * @return -1 if not found, the index in the vector of profiles otherwise. 
	 */
	public static int findProfile (String profileName) {
		int size = profiles.size();
		for (int i=0; i<size; i++) {
			CapProfile tempProfile = (CapProfile) profiles.get(i);
			if (tempProfile.getName().equals(profileName))
				return i;
		}
		return -1;
	}

	/**
	 * Load the previously saved profiles.
	 */	
	public static void loadProfiles() { 
		// Profiles in the old cap.properties file are loaded before the default is placed and
		// before saved files are read.
		File oldProfiles = new File (_oldProfilePath());
		if (oldProfiles.exists())
			cap.profiles.CapProfile.loadOldProfiles(oldProfiles);
		
		// Get default profile
		int idx = findProfile("Default");
		switch (idx) {
			case -1:
				// No existing default, just add it to the front
				profiles.add(0,CapProfile.getDefaultProfile());
				break;
			case 0:
				// Default profile is already the first element, ok
				break;
			// Swap: the element at 0 moves to idx, replacing the old "Default" entry with a fresh
			// default profile at index 0.
			default:{
				// Some default profile element.  Put the default profile as the first element
				CapProfile profile = (CapProfile)profiles.set(0, CapProfile.getDefaultProfile());
				profiles.set(idx, profile);
				break;
			}
		}
		
		try {
			File dir = new File(profilePath());
			File []list = dir.listFiles();
			// File.listFiles returns null if the directory can't be read. The resulting exception
			// is caught and logged, and no more files are loaded.
			for (int i=0; i<list.length; i++) {
				CapProfile profile = new CapProfile();
				profile.loadProfile(list[i]);
				String name = profile.getName();
				// Empty, "Unknown" and "Default" names are skipped, and the first profile loaded
				// under a name wins.
				if (name != null && name.length()>0 && !name.equals("Unknown")) {
					if (!name.equals("Default")) {
						if (findProfile(name) == -1) {
							profiles.add(profile);
						}
					}
				}
			}
		}
		catch (Exception ex) {
			Logger.report(ex);
		}
	}
	
	public static String _oldProfilePath() {
		File home = new File(System.getProperty("user.home"));
		File profile = new File (home, "cap.properties");
		return profile.getAbsolutePath();
	}
	
	public static void saveProfiles() {
	}
	
	public static CapProfile createInstance () {
		return CapProfile.Instance();
	}
	
	/**
	 * A CapObject with a cap maps to the stored profile named by genName(). If none exists, it
	 * gets a new profile that is not added to the store. Everything else gets a fresh instance.
	 */
	public static CapProfile getProfile (IGenericObject genericObject) {
		
		if(genericObject instanceof CapObject){
			 CapObject capObject = (CapObject)genericObject;
			 if(capObject != null){
				 if(capObject.getCap() != null){
					 String currentContextName = capObject.getCap().genName();
					 
					 CapProfile currentProfile = Profiles.getProfile(currentContextName);
					 if(currentProfile == null){
						 currentProfile = new CapProfile(capObject);
					 }
					 
					 return currentProfile;
				 }
			 }
		}
		return createInstance();
	}

	
	/**
	 * A missing but non-empty serial creates a profile named after it. Any "%serial" in its output
	 * path is replaced by the serial, and the profile is stored and saved. If the path can't be
	 * parsed, the old output path is kept. A null or empty serial gets an unstored instance.
	 */
	public static CapProfile getNamedProfile(String serial) {
		CapProfile profile = (serial == null) ? null : getProfile(serial);
		if (profile == null) {
			profile = Profiles.createInstance();
			if (serial != null && serial.length()>0) {
				profile.setName(serial);
				
				SymbolicPath targetPath = new SymbolicPath(profile.getOutputPath(), "%serial");
				targetPath.setValue("%serial", serial);
				try {
					String opPath = targetPath.getParsedPath();
					profile.setOutputPath(opPath);
				} catch (Exception e) {
					Logger.report(e);
				}
				Profiles.addCapProfile(profile);
			}
		}
		
		return profile;
	}

}
