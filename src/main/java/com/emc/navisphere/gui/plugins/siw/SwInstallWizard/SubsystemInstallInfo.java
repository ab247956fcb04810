package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;

import java.util.Vector;

/**
 * Plain holder of one subsystem's install state. Fields are package-private and set directly by
 * classes in this package.
 */
public class SubsystemInstallInfo
{
    INaviObject objSubsys = null;
    
    INaviObject objNDUFeature = null;
    
    /**
     * String fields start as "" rather than null.
     */
    String systemName = "";
    
    String systemId = "";        //  SP Serial # for a VNX Array
    
    String systemActiveIP = "";  //  IP address of the currently active SP
    
    String systemType = "";      //  VNX, FILE, NAS or CS
    
    String hwModel = "";

    String flareRev = "";
    
    boolean bOneSPActive = false;
    
    boolean bx1LiteNonHa = false;
    
    boolean bAX = false;

    boolean bNaviFull = false;
	
	boolean bDmpHost = false;  // VNX only - storage pool based DMP host	
	
    int iDmpPollRate = 0;      // VNX only - storage pool based DMP host's poll rate	
    
    int iDeviceSuffix = 0;      // VNX only - storage pool based DMP device's suffix if any	
	
    boolean bIsDegradedMode = false; // Array in one SP active mode
    
    boolean bIsPeerDownMode = false;  // Array's peer SP is down
	
	boolean bSkipReboot = false;
	
	boolean bIsDisruptive = false;
	
    boolean bIsInstallable = false;

    boolean bInstallInitiated = false;
    
    String strLegacy = "";
  
    String strInstallType = "";
    
    String strInstallInitiationDetails = "";
    
    String strInstallInitiationDetailsForEventLog = "";

    /**
     * These three lists start null, while vPkgInfo and vUninstallablePkgs start empty. Readers
     * must null-check these three.
     */
    Vector vInstalledFileList = null;
    
    Vector vSelectedFileList = null;
    
    Vector vModifiedFilePathList = null;
    
    Vector vPkgInfo = new Vector();

    Vector vUninstallablePkgs = new Vector();
    
    String spaIpAddress = "";
    String spbIpAddress = "";
    
}
