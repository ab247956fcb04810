/*
 * Answers version-compatibility questions for the GUI by comparing dotted major.minor.update
 * strings: the framework's own package specification version, the CIMOM version carried on object
 * instance names, the manager group version from the version service, and fixed release
 * thresholds. A lazily created singleton holds the methods. The framework version is cached in a
 * static field, and every comparison ends in either compareCimomVersions or the major/minor check
 * in frameworkSupportsCIMOM. Development mode and the IGNORE_REV_CHECK runtime property make
 * frameworkSupportsCIMOM return true and IsCimomBeyondCurrentRevision return false. Object
 * overloads unwrap to instance names, and the feature and release helpers map a requirement to a
 * minimum revision.
 */
package com.emc.navisphere.gui.common.utilities;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.navisphere.clariionservices.systemObjService.EVSubsystemService;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.commapi.services.topLevelObjectManager.TopLevelObjectManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.modeservice.FxMode;
import com.emc.services.modeservice.IFxModeService;
import com.emc.services.versionservice.FxServiceVersion;
import com.emc.services.versionservice.IFxVersionService;

import java.util.StringTokenizer;

public class JNfxVersionManager
{
	/**
	 * Created on the first getInstance call and cleared by unInitialize, after which the next call
	 * builds a new instance.
	 */
	private static JNfxVersionManager _instance = null;

	/**
	 * Release thresholds in major.minor.update form; compareCimomVersions reads only the first
	 * three numbers of any revision.
	 */
	public static final String ELIAS_VERSION = "7.31.0";	
	public static final String DORADO_VERSION = "7.32.0"; //minor version 32
	/**
	 * Static cache of the framework version, so unInitialize does not clear it; when the package
	 * has no specification version it stays null and the lookup repeats on each call.
	 */
	private static String _frameworkVersion = null;
	public static final String CLARIION_PROVIDER = "CLARiiONProvider";
	public static final String VERSION_TAG = "version=";
	/**
	 * Becomes true once IsCimomBeyondCurrentRevision has switched development mode on, so that
	 * switch happens at most once per instance.
	 */
	private boolean _setDevMode = false;
	public static final String ROCKIES_VERSION = "7.33.0";
	public static final int ROCKIES_MINOR_REVISION = 33;
	public static final String PLATTE_RIVER_VERSION = "7.33.7";

	private JNfxVersionManager()
	{
		super();
	}

	public static JNfxVersionManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new JNfxVersionManager();
		}    
		return _instance;
	}

	public String getFrameworkVersion()
	{
		if (_frameworkVersion == null)
		{
			_frameworkVersion = _getFrameworkPackageVersion();
		}
		return _frameworkVersion;
	}

	/** Get the version of the com.emc.navisphere.commapi.interfaces
	* package. A null will be returned if the version can't be accessed
	*/ 
	private String _getFrameworkPackageVersion()
	{
		final String FRAMEWORK_PACKAGE = "com.emc.navisphere.commapi.interfaces";
		String version = null;
		// Package.getPackage returns null when no such package is known to the class loader, and
		// the specification version comes from the jar manifest, so either step can leave the
		// result null.
		Package p = Package.getPackage(FRAMEWORK_PACKAGE);
		if (p != null)
		{
			version = p.getSpecificationVersion();
		}
		return version;
	}
 
	public boolean frameworkSupportsObjectCIMOM(INaviObject object)
	{
		boolean supported = false;
		// A null object counts as unsupported here, while the instance-name overload treats a null
		// name as supported.
		if (object != null)
		{
			supported = frameworkSupportsObjectCIMOM(object.getInstanceName());
		}
		return supported;
	}
		
	public boolean frameworkSupportsObjectCIMOM(INaviInstanceName objName)
	{
		boolean supported = true;
		if (objName != null)
		{
			// Subsystem names go through the array check; all other classes are judged only on
			// their CIMOM version.
			if (objName.classIsA("EV_Subsystem"))
			{
				supported = frameworkSupportsArray(objName);
			}
			else 
			{			
				supported = frameworkSupportsCIMOM(objName.getCIMOMVersion());
			}
		}
		return supported;
	}

	public boolean frameworkSupportsArray(INaviObject object)
	{
		boolean supported = false;
		if (object != null)
		{
			supported = frameworkSupportsArray(object.getInstanceName());
		}
		return supported;
	}
	
	/**
		In general use. But for specific GUI-CIMOM functionality, use doesCimomSupport() method.
 	*/ 
	public boolean frameworkSupportsArray(INaviInstanceName objName)
	{
		// Starts as supported, so a null name returns true.
		boolean supported = true;
		if (objName != null)
		{
			// The pool lookup may yield null; for a subsystem the SubsystemService is asked next,
			// and for other classes a missing object skips the model checks below.
			INaviObject object = ObjectPool.getInstance().getObject(objName);
			if (objName.classIsA("EV_Subsystem"))
			{
				if (object == null)
				{
					EVSubsystemService svc = (EVSubsystemService)FxServiceFactory.getService("SubsystemService");
					if (svc != null)
					{                    
						object = svc.getSubsystem(objName);
					}
				}
				// For subsystems the JEV_Subsystem check on the resolved object alone decides the
				// answer, and no CIMOM version comparison is made.
				supported = JEV_Subsystem.IsK10OrBeyond(object);
				if (!supported)
				{
					return false;	
				}
				else
				{
					supported = true;
				}
			}
			else
			{				
				supported = frameworkSupportsCIMOM(objName.getCIMOMVersion());
				if (supported && (object != null))
				{
					// Model filtering applies only to CIMOMs at 6.17.0 or later; for example a
					// CIMOM at 6.16.4 keeps the result of the framework check.
					if (IsCimomAtLeastVersion(objName, "6.17.0"))
					{
						try
						{
							if (objName.classIsA("EV_Subsystem"))
							{
								String ModelNumberString = object.getPropertyByName("ModelNumberAsString").getValue().getAsString(); 
								if (ModelNumberString.compareTo("AX100SEi") == 0)
								{
									supported = false;
								}
							}
							else if (objName.classIsA("EV_LUN") || 
								objName.classIsA("EV_ConcreteLU") || 
								objName.classIsA("EV_VirtualArray"))
							{
								//in newer revs, these are AX100SEi triggered
								if (getSubsysObj(object) != null)
								{
									// A LUN, concrete LU or virtual array is refused when the
									// subsystem that houses it reports model AX100SEi.
									String ModelNumberString = getSubsysObj(object).getPropertyByName("ModelNumberAsString").getValue().getAsString(); 
									if (ModelNumberString.compareTo("AX100SEi") == 0)
									{
										supported = false;
									}
								}
							}
						}
						catch (Exception e)
						{
							// A missing property or null value ends the model check with a debug
							// log, leaving supported as the framework check set it.
							JNfxLog.DEBUG(e.getMessage(), "JNfxVersionManager.frameworkSupportsObjectCIMOM");										
						}
					}			
				}
			}
		}
		return supported;
	}


	public boolean frameworkSupportsCIMOM(String cimomVersion)
	{
		boolean supported = true;

		// Development mode, or IGNORE_REV_CHECK set to true, skips the comparison and reports
		// support.
		if (!isDevModeActive() && !_isVersionCheckDisabled())
		{
			String frameworkVersion = getFrameworkVersion();

			if ((frameworkVersion == null) || (cimomVersion == null) || frameworkVersion.equals("1.0.0.0"))
			{
				supported = true; // Benefit of doubt
			}
			else
			{
				// failed marks a version with fewer than three dot-separated parts or a
				// non-numeric part; either side failing makes the answer true.
				int fMajor = 0, fMinor = 0, fUpdate = 0, cMajor = 0, cMinor = 0, cUpdate = 0, failed = 0;

				StringTokenizer fToks = new StringTokenizer(frameworkVersion, ".");
				try
				{
					fMajor = Integer.parseInt(fToks.nextToken());
					fMinor = Integer.parseInt(fToks.nextToken());
					fUpdate = Integer.parseInt(fToks.nextToken());
				}
				catch (Exception e)
				{
					failed = 1;
				}

				StringTokenizer cToks = new StringTokenizer(cimomVersion, ".");
				try
				{
					cMajor = Integer.parseInt(cToks.nextToken());
					cMinor = Integer.parseInt(cToks.nextToken());
					cUpdate = Integer.parseInt(cToks.nextToken());
				}
				catch (Exception e)
				{
					failed = 1;
				}

				if (failed == 1)
				{
					supported = true;
				}
				else
				{
					// Only major and minor decide: framework 7.32.0 with CIMOM 7.31.9 gives true
					// (32 >= 31), framework 7.30.5 with CIMOM 7.31.0 gives false, and 8.0.0 beats
					// any 7.x.
					supported = (fMajor > cMajor) || ((fMajor == cMajor) && (fMinor >= cMinor));
				}
			}
		}

		return supported;
	}


	
	private boolean isDevModeActive()
	{    
		boolean isActive = false;

		// The ModeService must be registered; the DEVELOPMENT_MODE entry may be absent, which
		// counts as inactive.
		IFxModeService svc = (IFxModeService) FxServiceFactory.getService("ModeService");
		FxMode mode = svc.getMode("DEVELOPMENT_MODE");
		if (mode != null)
		{
			isActive = mode.isModeActive();
		}

		return isActive;
	}
	
	private boolean _isVersionCheckDisabled()
	{
		boolean ret = false;
		IFxRuntimePropertiesService svc = (IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
		// Only the exact lowercase value true disables the check; an unset property defaults to
		// false.
		String val = svc.getRuntimeProperty("IGNORE_REV_CHECK", "false");
		if (val.equals("true"))
		{
			ret = true;
		}
		return ret;
	}

	public static String parseCIMOMVersion(String providerStr)
	{
		String version = null;
		StringTokenizer subToks = null;
		boolean found = false;
		try {
			// Provider entries are separated by semicolons and their fields by commas; the first
			// CLARiiONProvider entry with a version field wins, the tag is matched
			// case-insensitively after trimming, so "CLARiiONProvider, Name=x, Version=6.24.0"
			// yields 6.24.0.
			StringTokenizer providerToks = new StringTokenizer(providerStr, ";");
			while (!found && providerToks.hasMoreTokens())
			{
				String rawProvider = providerToks.nextToken();
				if (rawProvider.indexOf(CLARIION_PROVIDER) != -1)
				{
					subToks = new StringTokenizer(rawProvider, ",");
					while (!found && subToks.hasMoreTokens())
					{
						String tmpStr = subToks.nextToken().trim();
						if (tmpStr.regionMatches(true, 0, VERSION_TAG, 0, VERSION_TAG.length()))
						{
							found = true;
							version = tmpStr.substring(VERSION_TAG.length());
						}
					}
				}
			}		
		} catch (Exception e){
			// A null providerStr makes the tokenizer throw, which is turned into a null result,
			// the same as when nothing matches.
			version = null;
		}
		return version;
	}


	/*********************************************************/
//	 Beginning of code for checking the Cimom version 
//  versus functions expected to be performed.

	/*
		Description: This helper checks whether the current cimom revision number is 
			at least as high as the version where the specified CIMOM feature was first
			implemented.
	*/
	public boolean doesCimomSupport(INaviObject obj, int inFeature)
	{
		boolean doesThisCimomSupportObject = false;		
		// Each feature code maps to the CIMOM revision that first supports it; codes 9 and 15, and
		// any code not listed, return false.
		switch (inFeature)
		{
			case 0:
			case 2:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.9.0");
				break;
			}
			case 1:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.22.20");
				break;
			}
			case 3:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.20.0");  
				break;
			}
			case 4:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.18.0");
				break;
			}
			case 5:
			case 7:
			case 12:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.24.0");				
				break;
			}
			case 6:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.23.0");				
				break;
			}			
			case 8:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.26.0");				
				break;
			}
			case 10:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.29.0");				
				break;
			}
			case 11:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.29.0");
				break;
			}
			case 13:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.30.0");
				break;
			}
			case 14:
			{
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, "6.30.0");
				break;
			}
			case 16:
			{
				// Feature 16 also needs the object to report IsSPCacheFeaturePresent as true; a
				// missing property or any failure reading it logs and yields false.
				doesThisCimomSupportObject = this.IsCimomAtLeastVersion(obj, JNfxVersionManager.DORADO_VERSION);
				if ( doesThisCimomSupportObject )
				{
					try
					{
						doesThisCimomSupportObject = obj.getPropertyByName("IsSPCacheFeaturePresent").getValue().getAsBool();
					}
					catch (Exception e)
					{
						FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception retrieveing value of IsSPCacheFeaturePresent.");
						FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "Disabling DORADO_SP_CACHE Feature.");
						doesThisCimomSupportObject = false;
					}
				}				
				break;
			}
			default:
			{
				return false;
			}
		}
		return doesThisCimomSupportObject;
	}

/*
Function:
	IsCimomBeyondCurrentRevision()
Description:     
    This helper returns a boolean indicating whether Cimom is a newer revision than current framework
*/
	public boolean IsCimomBeyondCurrentRevision(String cimomRevision)
	{
		// Development mode or the IGNORE_REV_CHECK property means the CIMOM is never treated as
		// newer.
		IFxModeService modeService = (IFxModeService)FxServiceFactory.getService("ModeService");
		FxMode mode = modeService.getMode("DEVELOPMENT_MODE");
		if(mode != null && mode.isModeActive())
			return false;
		if(_isVersionCheckDisabled())
			return false;

		boolean isBeyond = false;
		String fxManagerVersionString = null;
		// Get the Manager's version number	
		IFxVersionService versionService = (IFxVersionService)FxServiceFactory.getService("VersionService");
		// The manager version is taken from the first group version named manager, ignoring case.
		FxServiceVersion versions[] = versionService.getGroupVersions();
		for(int i=0; i< versions.length; i++)
		{
			FxServiceVersion version = versions[i];
			if(version.getName().equalsIgnoreCase("manager"))
			{
				fxManagerVersionString = version.getVersion();
				break;
			}
		}

		String managerVersionBase = "1.0.0.0";
		if(fxManagerVersionString.equals(managerVersionBase) && !_setDevMode)
		{ 
		    modeService.setModeActiveState("DEVELOPMENT_MODE", true);
			_setDevMode = true;
			return false;
		}

		try
		{
			// Compare two revisions
			if (cimomRevision != null)
			{
				// The CIMOM counts as beyond only when strictly newer; for example CIMOM 7.33.7
				// against manager 7.33.0 gives 1 and true, while an equal revision gives false.
				if (compareCimomVersions(cimomRevision, fxManagerVersionString) > 0)
				{
					isBeyond = true;
				}
				else
				{
					isBeyond = false;
				}
			}
		}
		catch (Exception e)
		{
			// Parse failures on either revision land here and report false.
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "Exception occurred when comparing revisions");
			isBeyond = false; // Backstop case.  If an exception occurred, then return false.
		}

		return isBeyond ;
	}

	public boolean IsCimomBeyondCurrentRevision(INaviObject obj)
	{
		String cimomRevision;
		boolean isBeyondCurrentRevision = false;
		// A null object, instance name or CIMOM version reports not beyond without consulting any
		// service.
		if (obj != null)
		{
			INaviInstanceName instName = obj.getInstanceName();
			if (instName != null)
			{
				cimomRevision = instName.getCIMOMVersion();
				if (cimomRevision != null)
				{
					isBeyondCurrentRevision = IsCimomBeyondCurrentRevision(cimomRevision);
				}
			}
		}
		return isBeyondCurrentRevision ;
	}

/*
Function:
    IsCimomAtLeastMinimumRevision()
Description:
    This helper returns a boolean indicating whether the given cimom revision
    is at least as high as the minimum CIMOM revision.
*/
	public boolean IsCimomAtLeastMinimumRevision(String cimomRevision)
	{
		EVSubsystemService svc = (EVSubsystemService)FxServiceFactory.getService("SubsystemService");
		if (svc != null)
		{
			// A null cimomRevision compares as equal and returns true, while a malformed one lets
			// the parse exception reach the caller; without the SubsystemService the answer is
			// false.
			return (compareCimomVersions(cimomRevision, svc.getMinimumRevision()) >= 0);
		}
		else
		{
			return false;
		}
	}	

/*
Function:
    IsCimomAtLeastMinimumRevision()
Description:
    This helper returns a boolean indicating whether the revision
    of the cimom from the object identified by instName is at least as 
	high as  the minimum CIMOM revision.
*/
	public boolean IsCimomAtLeastMinimumRevision(INaviInstanceName instName)
	{
		EVSubsystemService svc = (EVSubsystemService)FxServiceFactory.getService("SubsystemService");
		if (svc != null)
		{
			// Delegates to IsCimomAtLeastVersion, so a missing CIMOM version or a parse failure
			// gives false rather than throwing.
			return IsCimomAtLeastVersion(instName, svc.getMinimumRevision());
		}
		else
		{
			return false;
		}
	}

/*
Function:
    IsCimomAtLeastMinimumRevision()
Description:
    This helper returns a boolean indicating whether the revision
    of the cimom from the object is at least as high as the minimum CIMOM revision.
*/
	public boolean IsCimomAtLeastMinimumRevision(INaviObject obj)
	{	
		// obj must not be null here, since its instance name is read directly.
		return IsCimomAtLeastMinimumRevision(obj.getInstanceName());		
	}

/*
Function:
    IsCimomAtLeastVersion()
Description:
    This helper returns a boolean indicating whether the revision
    of the cimom from the object identified by instName is at least as 
	high as the given revision.
*/
	public boolean IsCimomAtLeastVersion(INaviInstanceName instName, String myMinimumRevision)
	{
		String cimomRevision = null;
		try
		{
			if (instName != null)
			{
				cimomRevision = instName.getCIMOMVersion();
			}
			// No name or no CIMOM version means false; for example CIMOM 6.17.2 against 6.17.0
			// compares as 1 and gives true.
			if (cimomRevision != null)
			{
				if (compareCimomVersions(cimomRevision, myMinimumRevision) >= 0)
				{
					return true;
				}
				else
				{
					return false;
				}        
			}
			else
			{
				return false;
			}
		}
		catch (Exception e)
		{
			// Malformed revisions on either side throw inside compareCimomVersions and are
			// reported as false.
			return false;
		}
	}

/*
Function:
    IsCimomAtLeastVersion()
Description:
    This helper returns a boolean indicating whether the revision
    of the cimom from the object is at least as high as the given revision.
*/
	public boolean IsCimomAtLeastVersion(INaviObject obj, String myMinimumRevision)
	{
		boolean isAtLeast = false;
		if (obj != null)
		{
			isAtLeast = IsCimomAtLeastVersion(obj.getInstanceName(), myMinimumRevision);
		}
		return isAtLeast;
	}

	/*
	 * Function:
	 * compareCimomVersions()
	 * Description:
	 * return +1, 0,  or -1 if (newRevision > currentRevision),
	 * (newRevision == currentRevision), or
	 * (newRevision < currentRevision) respectively
	 * @return int -1, 0 or +1
	 */
	public static int compareCimomVersions(String newRevision,
			String currentRevision)
	{
		int status = 0;
		int cur1 = 0;
		int cur2 = 0;
		int cur3 = 0;
		int new1 = 0;
		int new2 = 0;
		int new3 = 0;

		// With either revision null the result is 0, meaning equal.
		if ((newRevision != null) && (currentRevision != null))
		{
			StringTokenizer revisionTok = new StringTokenizer(newRevision, ".");
			new1 = Integer.parseInt(revisionTok.nextToken());
			new2 = Integer.parseInt(revisionTok.nextToken());
			new3 = Integer.parseInt(revisionTok.nextToken());

			revisionTok = new StringTokenizer(currentRevision, ".");
			cur1 = Integer.parseInt(revisionTok.nextToken());
			cur2 = Integer.parseInt(revisionTok.nextToken());
			cur3 = Integer.parseInt(revisionTok.nextToken());

			// Parts are compared numerically from left to right and the first difference decides;
			// for example 6.22.20 against 6.22.3 gives 1 because 20 > 3, which a plain string
			// comparison would not give.
			if (new1 > cur1)
			{
				status = 1;
			}
			else if (new1 == cur1)
			{
				if (new2 > cur2)
				{
					status = 1;
				}
				else if (new2 == cur2)
				{
					if (new3 > cur3)
					{
						status = 1;
					}
					else if (new3 < cur3)
					{
						status = -1;
					}
				}
				else
				{
					status = -1;
				}
			}
			else
			{
				status = -1;
			}
		}

		return status;
	}

	/**
	 * Returns the subsystem object for the unit which housed the obj.
	*/
	public INaviObject getSubsysObj(INaviObject obj)
	{
		INaviObject subsystemObj = null;
		if (obj != null)
		{
			// The housing subsystem is resolved from the object's instance name through
			// TopLevelObjectManager; a null object gives null.
			subsystemObj = TopLevelObjectManager.getSubsystem(obj.getInstanceName());
		}
		return subsystemObj;
	}

/*********************************************************/
// End of code for checking the Cimom version
// versus functions expected to be performed.
	public synchronized void unInitialize()
	{
		// Only the singleton reference is dropped; the static framework version cache survives.
		_instance = null;
	}


	//  By default, null arguments are directed to selected subsystem, and the
	//  qualifications are NOT a getPropertyByName access.
	public boolean IsCimomAtLeastDoradoVersion(Object naviObject)
	{
		boolean truth = false;

		// A null argument falls back to the selected subsystem scope.
		if (naviObject == null)
			naviObject = NaviScope.getSelectedSubsystemScope();		
		if (naviObject == null)
		{
			naviObject = NaviScope.getSelectedSubsystemScope();							
		}
		// A String argument is read as a CIMOM revision itself, so "7.32.0" passes and "7.31.9"
		// does not, and a malformed one gives false; arguments of any other type also give false.
		if ((naviObject instanceof String))
		{
			try
			{
				truth = (compareCimomVersions((String)naviObject, JNfxVersionManager.DORADO_VERSION) >= 0);
			}
			catch (Exception e)
			{
				truth = false;
			}
		}
		else if ((naviObject instanceof INaviObject))
		{
			truth =  this.IsCimomAtLeastVersion((INaviObject)naviObject, JNfxVersionManager.DORADO_VERSION);
		}			
		return truth;
	}		

	public boolean IsCimomAtLeastRockiesVersion(Object naviObject)
	{
		boolean truth = false;

		// A null argument falls back to the selected subsystem scope with a debug log; unlike the
		// Dorado check, only INaviObject arguments are accepted, and anything else gives false.
		if (naviObject == null)
		{
			naviObject = NaviScope.getSelectedSubsystemScope();							
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.DEBUG, "To use default selected subsystem scope for Rockies version check. This is a deprecating code behavior.");
		}
		if ((naviObject instanceof INaviObject))
		{
			truth =  this.IsCimomAtLeastVersion((INaviObject)naviObject, JNfxVersionManager.ROCKIES_VERSION);
		}
		return truth;
	}	

	public boolean IsCimomAtLeastPlatteRiverVersion(Object naviObject)
	{
		boolean truth = false;

		// Same fallback as the Rockies check but without logging; the threshold is 7.33.7, so an
		// object whose CIMOM is 7.33.0 fails.
		if (naviObject == null)
		{
			naviObject = NaviScope.getSelectedSubsystemScope();
		}
		if ((naviObject instanceof INaviObject))
		{
			truth =  this.IsCimomAtLeastVersion((INaviObject)naviObject, JNfxVersionManager.PLATTE_RIVER_VERSION);
		}
		return truth;
	}
    
}
