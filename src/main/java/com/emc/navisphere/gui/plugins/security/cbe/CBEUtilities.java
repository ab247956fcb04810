package com.emc.navisphere.gui.plugins.security.cbe;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.messageservice.IFxMessageService;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.navisphere.clariionservices.domainMgmt.NaviDomainMember;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.SubsystemFeatureManager.SubsystemFeatureCacheManager;
import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.wrappers.JEV_DataEncryptionFeature;
import com.emc.navisphere.gui.wrappers.JEV_DataEncryptionFeatureFactory;
import com.emc.navisphere.gui.wrappers.JEV_ERROR;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_ExpandableSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystemFactory;
import com.emc.navisphere.gui.wrappers.JNaviCache_EFDCache;
import com.emc.navisphere.gui.wrappers.JNaviCache_EFDCacheFeature;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Vector;

public class CBEUtilities 
{
	/**
	 * These simulation settings are global statics read by every caller. They take effect only
	 * while isSimulationMode is true.
	 */
	public static long SIM_ACTIVATE_ENCRYPTION_ERROR_CODE = 0;
	public static boolean TEST = false;
	public static boolean TEST_KEY_GENERATED = true;
	
	public static boolean isSimulationMode = false;
	public static boolean isSimulatingEnableEncryptionFault = false;
	
	public static boolean isSimulatingActivationStatusFault = false;
	public static int simNumActivationStatusCallTried = 0;	
	public static int simTotalActivationStatusSuccessCallsRequired = 1;
	public static int simTotalActivationStatusFailureCallsRequired = 1;	
	public static int simActivationStatusErrorCode = 0;
	
	
	
	
	public static int simBackupKeyErrorCode = 0;	
	public static boolean isSimulatingBackupKeyFault = false;
	public static boolean isSimulatingFileDownloadFailure = false;
	public static boolean isSimulatingAckKeystoreBackupFault = false;	
	public static int simNumBackupKeyCallHaveTried = 0;
	public static int simTotalBackupKeySuccessTrialsRequired = 0;
	public static int simBackupKeyFailureTrialsRequired = 0;
	public static int simFileDownloadSuccessDurationSecond = 0;
	public static int simFileDownloadFailureDurationSecond = 0;
	
	public static int KEYSTORE_FILE_NOT_READY = 0; // default status when keystore backup is not ready.
	public static int KEYSTORE_FILE_READY = 1;
	public static int KEYSTORE_FILE_ERROR = -1;
	public static long simAckBackupKeyErrorCode = 0;	
	
	
	/**
	 * 0x71400000 is the in-progress code that the simulators return.
	 */
	public static long ACTIVATTION_OPERATION_IN_PROGRESS = 0x71400000;
	public static long ACTIVATTION_SUCCESS = 0x71400001;

	/**
	 * These values match the BackupStatus codes that getBackupStatus maps to messages.
	 */
	public static int KEYSTORE_BACKUP_STATUS_INVALID = -1;
	public static int KEYSTORE_BACKUP_STATUS_NO_RETRIEVAL_REQUIRED = 0x00;
	public static int KEYSTORE_BACKUP_STATUS_RETRIEVAL_REQUIRED = 0x10;
	public static int KEYSTORE_BACKUP_STATUS_RETRIEVAL_IN_PROGRESS = 0x20;
	public static int KEYSTORE_BACKUP_STATUS_RETRIEVAL_COMPLETED = 0x40;


	public static FxResourceBundle getResourceBundle()
	{
		return FxResourceBundle.getBundle("com.emc.navisphere.gui.plugins.security.cbe.resources.cbe");
	}
	
	public static IFxRuntimePropertiesService getRuntimePropertiesSvc()
	{
		return (IFxRuntimePropertiesService)FxServiceFactory.getService("RuntimePropertiesService");
	}
	
	public static IFxCoreLogger getLogger()
	{
		 return FxCoreLogManager.getCoreLogger("CBEUtilities");
	}
	
	public static INaviObject getSubsystemObject()
	{
		 return NaviScope.getSelectedSubsystemScope();
	}
	
	/**
	 * call function with right object and passphrase to start the activation of CBE.
	 * 
	 */
	public static JEV_ERROR activateEncryption( INaviObject subsystem, String passPhrase)
	{ 
		JEV_ERROR retVal = null;
		try{
			JEV_DataEncryptionFeature dataEncryption = getDataEncryptionFeature(subsystem);
			// A missing feature makes this call throw, which is caught, so callers get null
			// instead of a JEV_ERROR and must check for it.
			retVal = dataEncryption.EnableDataEncryption(passPhrase);
		} catch (java.awt.HeadlessException e) {
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - activateEncryption: ", e);
		}catch (Exception ec) {
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - activateEncryption: ", ec);
		}
		return retVal;
	}

	public static JEV_ERROR getActivationStatus( INaviObject subsystem)
	{
		
		if (isSimulationMode) { 
			return handleGetActivationStatusSimulation(subsystem);	// returns simulated error
		}
		// Null is returned if the lookup or the retrieval throws.
		JEV_ERROR retVal = null;
		JEV_DataEncryptionFeature dataEncryption;
		long errorCode = -1;
		try{
			dataEncryption = getDataEncryptionFeature(subsystem);
			retVal = dataEncryption.RetrieveActivationStatus();
			// errorCode stays -1 in the log below when the call threw, so a logged -1 means no
			// status was read.
			errorCode = retVal.DebugValue1();
		} catch (java.awt.HeadlessException e) {
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - get Activation status: ", e);
		}catch (Exception ec) {
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - get Activation status: ", ec);
		}
		finally{
			getLogger().logalways("Retrieving Activation Status...");
			getLogger().logalways("error.debugValue1=" + errorCode);
		}
		return retVal;
	}

	
	/**
	 * Gets the simulated activation status depending on how simulation is configured
	 * 
	 * @return
	 */
	public static JEV_ERROR handleGetActivationStatusSimulation(INaviObject subsystem) {
		
		// The counter is shared by both branches and reset only when a threshold is reached, so
		// turning the fault flag on or off mid-run carries the count over. Example: with a
		// threshold of 3, calls 1 and 2 return in-progress, and call 3 returns the final result
		// and resets the counter to 0. With the default threshold of 1, every call returns the
		// final result.
		simNumActivationStatusCallTried++;
		CBETestError retVal = new CBETestError(null);
		
		// Simulate a fault: report "in progress" until the configured number of calls is reached.
		if (isSimulatingActivationStatusFault) {
			
			retVal.success = true;
			retVal.debugValue1 = 0x71400000L;
			
			// Enough calls made - report the simulated failure
			if (simNumActivationStatusCallTried >= simTotalActivationStatusFailureCallsRequired) {
				simNumActivationStatusCallTried = 0;
				retVal.success = false;
				retVal.debugValue1 = simActivationStatusErrorCode;
			}
			
		} else {
			retVal.success = true;
			retVal.debugValue1 = 0x71400000L;
			if (simNumActivationStatusCallTried >= simTotalActivationStatusSuccessCallsRequired) {
				simNumActivationStatusCallTried = 0;
				retVal.debugValue1 = 0;
				retVal.success = true;
			}
		}
		
		return retVal;
	}
	
	/**
	 * Retrieve the EV_DataEncryptionFeature using the subsystemObject.
	 * @param subsystem - Use CBEUtilities.getSubsystemObject() to retrieve the object.
	 * @return JEV_DataEncryptionFeature - null if it does not exist.
	 */
	public static JEV_DataEncryptionFeature getDataEncryptionFeature( INaviObject subsystem )
	{
		JEV_DataEncryptionFeature retVal = null;
		final String FEATURE_NAME = "EV_DataEncryptionFeature"; 
		
		// The cached lookup by name is tried first. The lookup by ID on the subsystem runs only
		// when the cache returns null.
		INaviObject temp  = SubsystemFeatureCacheManager.getInstance().getSubsystemFeatureByName(subsystem,FEATURE_NAME);
		
		if(temp!=null) { 
			retVal = JEV_DataEncryptionFeatureFactory.Create(temp);
		} else {
			
			// Fall back to looking the feature up by its ID on the subsystem.
			try {
				JEV_ExpandableSubsystem supportsFeature = JEV_ExpandableSubsystemFactory.Create( subsystem );
				// Casting through Object lets the compiler accept the cast. A wrong runtime type
				// throws ClassCastException, which is caught, leaving null.
				retVal = (JEV_DataEncryptionFeature) (Object) supportsFeature.GetFeatureByID(13);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return retVal;
	}

	
	// On error, returns null. Returns the secure URL of the primary SP of the feature.
	public static String getbackupFileURL(INaviObject subsystem)
	{
		
		String urlString = null;
		try {
			JEV_DataEncryptionFeature dataEncryption = getDataEncryptionFeature(subsystem);
			long primarySPid = dataEncryption.PrimarySPID();
			// The SP id is cast to int and boxed as an Integer, so the lookup matches only Integer
			// keys. A missing entry or an empty list throws, which is caught below, so the method
			// returns null.
			urlString = (String)((List)NaviDomainMember.getCimomSecureURLsMap(subsystem).get((int)primarySPid)).get(0);
			// ^-- the first URL of the list is used.
		} catch (java.awt.HeadlessException e) {
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - getbackupFileURL: ", e);
		}catch (Exception ec) {
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - getbackupFileURL: ", ec);
		}
		return urlString; // null on problem
	}
	
	
	/**
	 * provides ability for unit test to replace the JEV_Error.
	 * @return
	 */
	public static JEV_ERROR activateEncryptionInScope(String passPhrase)
	{ 
		if (isSimulationMode) {
			// need to sleep for a bit so that the GUI can catch up -- with the FXController
			try {
				// Simulation waits 300 ms before answering, whether or not the sleep is
				// interrupted.
				Thread.sleep(300);
			} catch (java.lang.InterruptedException e) {
				System.out.println("Sleeping 3 seconds");
			}
			
			return handleActivateEncryptionSimulation();
		}
		
		return activateEncryption(getSubsystemObject(), passPhrase);
	}
	
	private static JEV_ERROR handleActivateEncryptionSimulation() {
		
		CBETestError retVal = new CBETestError(null);

		if (isSimulatingEnableEncryptionFault) {
			retVal.success = false;
			retVal.why = "simulated error message.";

			// Only the fault path sets a code. A simulated success leaves debugValue1 at whatever
			// CBETestError starts with.
			retVal.debugValue1 = SIM_ACTIVATE_ENCRYPTION_ERROR_CODE;
			
		} else {		// Returns success otherwise

			retVal.success = true;
		}
		
		return retVal;
	}
	
	public static boolean isEncryptionActivated(INaviObject subsystem ) 
	{ 
		boolean isEndryptionActivated = false;
		
		// Let's retrieve the DataEncryptionFeature engine -- if it is null, let's just return false.
		try {
			// This leads to the happy path.
			if (null != getDataEncryptionFeature (subsystem )) {
				
				// Now, let's check EncryptionMode as it will return a status
				subsystem.refreshProperties(new String[]{ "EncryptionMode", });
				JEV_ExpandableSubsystem expandableSystem = JEV_ExpandableSubsystemFactory.Create(subsystem);
			
				// 32 is 0x20, the mode that getEncryptionMode shows as ENCRYPTION_MODE_CBE. Any
				// other mode, or a missing feature, yields false.
				if (32 == expandableSystem.EncryptionMode()) { 	// finally the -final- happy check has succeeded
					isEndryptionActivated = true;
				}
			}
		}
		catch (Exception e) {
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - isEncryptionActivated: ", e);
		}
		
		return isEndryptionActivated;
	}
	
	// provides ability for unit test to replace the JEV_Error
	public static boolean isEncryptionActivatedInScope() 
	{ 
		return isEncryptionActivated(getSubsystemObject());
	}
	
	public static String retrieveCryptNonce(INaviObject subsystem )
	{
		String cryptNonce = null;
		
		try {
			
			JEV_DataEncryptionFeature dataEncryption = getDataEncryptionFeature(subsystem);
			String[] cryptNonceArray = new String[1];		// receives the nonce
			if (dataEncryption.RetrieveCryptNonce(cryptNonceArray).Success())
			{
				cryptNonce = cryptNonceArray[0];
			}
		} catch (Exception e) {
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - retrieveCryptNonce: ", e);
		}
		return cryptNonce;
	}
	
	public static String retrieveCryptNonceInScope() {
		return retrieveCryptNonce(getSubsystemObject());
	}
	
	/**
	 * Check backup file retrieved or not by invoking get backup file status interface.
	 * @param subsystem
	 * @return true if it is retrieved 
	 * @throws Exception
	 */
	public static boolean isBackupFileRetrieved(INaviObject subsystem ) throws Exception
	{
		
		JEV_DataEncryptionFeature dataEncryption = getDataEncryptionFeature(subsystem);	// may throw an exception
		boolean retVal = true;
		// Only status 0, KEYSTORE_BACKUP_STATUS_NO_RETRIEVAL_REQUIRED, counts as retrieved. When
		// the feature is missing, the call on null throws NullPointerException to the caller.
		if(dataEncryption.BackupStatus() != 0)
			retVal = false;
		return retVal;
	}
	
	public static long getKeystoreBackupStatus() throws Exception{
		JEV_DataEncryptionFeature dataEncryption = getDataEncryptionFeature(getSubsystemObject());
		return dataEncryption.BackupStatus();
	}
	
	public static boolean isBackupFileRetrievedInScope() throws Exception 
	{
		return (isBackupFileRetrieved(getSubsystemObject()));
	}
	
	public static JNaviCache_EFDCacheFeature getEFDFeature(JEV_SPSubsystem spWrapper){
		JNaviCache_EFDCacheFeature retVal = null;
		if(spWrapper != null)
			retVal = spWrapper.getEFDFeature();
		return retVal;
	}
	
	public static boolean isFastCacheEnabled(JEV_SPSubsystem spWrapper){
		boolean retVal = false;	
		JNaviCache_EFDCacheFeature efdFeature = getEFDFeature(spWrapper);
		try{
			if(efdFeature != null){
				if(efdFeature.IsEnabled()){
					// Polling before reading the cache state keeps the state current. Any cache
					// state other than 111 counts as enabled.
					efdFeature.Poll(true);
					JNaviCache_EFDCache efdCache = spWrapper.getEFDCache();
					if(efdCache != null && efdCache.State() != (long)111){
						retVal = true;;
					}
				}
				
			}
		}
		catch(Exception e){
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - isFastCacheEnabled: ", e);
		}
		return retVal;
	}
	
	/**
	 * Checks if CBE feature is available for the current Scope, 
	 * Both of the following conditions must hold:
	 * 1. the EV_DataEncryptionFeature exists for the selected subsystem
	 * 2. Subsystem.IsDataEncryptionSupported
	 * 
	 * @param spSubsystem
	 * @param showAlert
	 * @return true if the feature is available
	 */
	public static boolean checkCBEFeatureAvailable(JEV_SPSubsystem spSubsystem, boolean showAlert)
	{
		boolean retVal = true;
		INaviObject subsystem = CBEUtilities.getSubsystemObject();
		try {
			// The feature check uses the selected scope's subsystem, while the support check below
			// uses the spSubsystem argument. Both checks run even when the first one has already
			// failed.
			JEV_DataEncryptionFeature featureEngine = CBEUtilities.getDataEncryptionFeature(subsystem);
			
			if (null == featureEngine) {
				retVal = false;
			}
			
			// A null spSubsystem or one of another type throws, and the catch turns that into
			// false.
			final JEV_ExpandableSubsystem expandableSS = (JEV_ExpandableSubsystem) spSubsystem;
			if (expandableSS.IsDataEncryptionSupported() == false)
				retVal = false;
		} catch (Exception e) {
			retVal = false;
			e.printStackTrace();
		}

		if (retVal == false && showAlert == true)
			showFeatureNotAvailableErrorMessage();			

		
		return retVal;
	}	
	
	public static void showFeatureNotAvailableErrorMessage() 
	{
		JNfxMessageBox.showErrorMessage(getResourceBundle().getString("ENCRYPTION_NOT_ENABLED_MESSAGE"), 
				"");
	}
	
	/**
	 * 
	 * @param subsystem
	 * @return false if the data encryption support could not be queried
	 */
	public static boolean isEncryptionPossible(INaviObject subsystem)
	{
		boolean isEncryptionPossible = true;
		try{
			JEV_SPSubsystem destWrapper = JEV_SPSubsystemFactory.Create(subsystem);
			JEV_ExpandableSubsystem expandableSubsystem = (JEV_ExpandableSubsystem)destWrapper;
			expandableSubsystem.refreshProperties(new String[]{ "IsDataEncryptionSupported", });
			// The returned value is not inspected. The method returns true whenever the refresh
			// and the read complete, and false only when one of them throws.
			expandableSubsystem.IsDataEncryptionSupported();
		
		}
		catch(Exception e){
			isEncryptionPossible = false;
		}
	
	return isEncryptionPossible;
}
	
	/** Backup Disk Encryption keystore.
	 *  When CBE is enabled, CBE keystore is stored in the array of the parameter. 
	 * 
	 */
	public static JEV_ERROR getKeystoreFileName(String[] keysotreFileName) {
		
		if (isSimulationMode) {
			return handleBackupKeysSimulation(keysotreFileName);
		}
		
		JEV_ERROR retVal = null;
		try{
			INaviObject subsystem = getSubsystemObject();
			JEV_DataEncryptionFeature dataEncryption = getDataEncryptionFeature(subsystem);
			// BackupKeys fills keysotreFileName[0]. On an exception the result is null and the
			// array is left as it was.
			retVal = dataEncryption.BackupKeys(keysotreFileName);
		}
		catch(Exception e){
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - getKeystoreFileName: ", e);
		}
		return retVal;
	}

	private static JEV_ERROR handleBackupKeysSimulation(String[] keysotreFileName) {
	
		CBETestError retVal = null;
		simNumBackupKeyCallHaveTried++;
		
		retVal = new CBETestError(null);
		
		// Simulate a fault: report "in progress" until the configured number of calls is reached.
		if (isSimulatingBackupKeyFault) {
			retVal.success = true;
			retVal.debugValue1 = 0x71400000L;
			
			// Enough calls made - report the simulated failure
			if (simNumBackupKeyCallHaveTried >= simBackupKeyFailureTrialsRequired) {
				simNumBackupKeyCallHaveTried = 0;
				retVal.success = false;
				retVal.debugValue1 = simBackupKeyErrorCode;
			}
			
		} else {
			// Unlike the activation simulator, the in-progress result here carries success=false.
			// With both thresholds left at 0, the first call already completes.
			retVal.success = false;
			retVal.debugValue1 = 0x71400000L;
			if (simNumBackupKeyCallHaveTried >= simTotalBackupKeySuccessTrialsRequired) {
				simNumBackupKeyCallHaveTried = 0;
				retVal.success = true;
				retVal.debugValue1 = 0;
				// The name is written only on a completed call, and the caller's array needs at
				// least one element.
				keysotreFileName[0] = "THIS_IS_SIMULATED_FILE";
			}
		}
		
		return retVal;
	}

	public static JEV_ERROR ackKeystoreHasBackedUp(String fileName)
	{
		
    	if (isSimulationMode) {
    		return  handleAckKeystoreHasBackedUp();
    	}
    	
    	JEV_ERROR retVal = null;
    	try{
    		INaviObject subsystem = getSubsystemObject();
    		JEV_DataEncryptionFeature dataEncryption = getDataEncryptionFeature(subsystem);
    		// The result is logged with Success(), so a null result from BackupFileRetrieved
    		// throws into the catch, and null is returned.
    		retVal = dataEncryption.BackupFileRetrieved(fileName);
    		getLogger().log(FxCoreLevel.DEBUG, fileName + " is acknowledged the backup file? " + retVal.Success());
    	}
    	catch(Exception e){
    		getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - ackKeystoreHasBackedUp: ", e);
    	}
		
    	return retVal;    	
	}
	
	private static JEV_ERROR handleAckKeystoreHasBackedUp() {
		
		CBETestError retVal = new CBETestError(null);
    	// The simulated acknowledgement fails only when the fault flag is set, and it reports
    	// simAckBackupKeyErrorCode.
    	if(isSimulatingAckKeystoreBackupFault) {
    		retVal.success = false;
    		retVal.debugValue1 = simAckBackupKeyErrorCode;
    	} else{
    		retVal.success = true;
    	}
    	
    	return retVal;
	}
	
	/**
	 * Download the backup keystore for a storage processor.
	 * @param destDirName directory the keystore file is written to
	 * @return
	 */
	public static JEV_ERROR retrieveBackup(INaviObject subsystem, String destDirName)
	{
		JEV_ERROR retVal = null;
		String[] keysotreFileName = new String[1];

		// The URL is looked up before the keystore name and may be null, and it is passed on to
		// the transfer unchanged.
		String main_url = getbackupFileURL(subsystem);
		retVal = getKeystoreFileName(keysotreFileName);
		try{
			// The download starts only when BackupKeys succeeded. The returned value reports
			// BackupKeys, not the transfer. When getKeystoreFileName returned null, the call here
			// throws, the exception is caught, and null is returned.
			if(retVal.Success()){

				Vector sourceFilenames = new Vector();
				sourceFilenames.addElement(keysotreFileName[0]);
				Vector directoryNums = new Vector();
				directoryNums.addElement( getResourceBundle().getString("KEYSTORE_BACKUP_DIRECTORY_NUM"));
				CBEBackupKeystoreTransfer fileTransferComponent = new CBEBackupKeystoreTransfer();
				fileTransferComponent.setDesDirName(destDirName);
				fileTransferComponent._getFile(sourceFilenames, directoryNums, main_url);
			}					
		}
		catch(Exception e){
			getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - retrieveBackup: ", e);
		}   	

		return retVal;
	}

	/**
	 * 
	 * @param expandableSS
	 * @return
	 */
	public static String getEncryptionMode( JEV_ExpandableSubsystem expandableSS)
	{
		String status = getResourceBundle().getString("ENCRYPTION_STATUS_NOT_APPLICABLE");
		
		if(isEncryptionPossible(expandableSS.getNaviObject()) && isDataEncryptionFeatureExisted(expandableSS))
		{
			// The refresh runs outside the try, so its exceptions reach the caller. Modes not
			// listed below keep ENCRYPTION_STATUS_NOT_APPLICABLE.
			expandableSS.refreshProperties(new String[]{ "EncryptionMode", });
			try{
			switch( (int)expandableSS.EncryptionMode())
			{
				case 0x00:	//ENCRYPTION_MODE_NONE
					status = getResourceBundle().getString("ENCRYPTION_MODE_NOT_SUPPORTED");
					break;
				case 0x10:	//ENCRYPTION_MODE_DA
					status = getResourceBundle().getString("ENCRYPTION_MODE_NOT_ACTIVATED");
					break;
				case 0x20:	//ENCRYPTION_MODE_CBE
					status = getResourceBundle().getString("ENCRYPTION_MODE_CBE");
					break;
				default:
					break;
			}
			}
			catch(Exception e){
				getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - getEncryptionMode: ", e);
			}
		}
		return status;
	}
	
	/**
	 * @param expandableSS
	 * @return
	 */
	public static String getEncryptionStatus( JEV_ExpandableSubsystem expandableSS)
	{
		String status = getResourceBundle().getString("ENCRYPTION_STATUS_NOT_APPLICABLE");
		
		if(isDataEncryptionFeatureExisted(expandableSS))
		{
			INaviObject inaviObject = expandableSS.getNaviObject();
			JEV_DataEncryptionFeature dataEncryptionFeature = getDataEncryptionFeature(inaviObject);
			// EncryptionPctCompleted is refreshed here too, although only the status is read in
			// this method.
			dataEncryptionFeature.refreshProperties(new String[]{ "EncryptionStatus","EncryptionPctCompleted"});	//retrieve the latest status
			try{
			switch( (int)getDataEncryptionFeature(inaviObject).EncryptionStatus())
			{
				case 0x00:	//ENCRYPTION_STATUS_INVALID
					status = getResourceBundle().getString("ENCRYPTION_STATUS_INVALID");
					break;
				case 0x01:	//ENCRYPTION_STATUS_NOT_ENCRYPTING
					status = getResourceBundle().getString("ENCRYPTION_STATUS_NOT_ENCRYPTING");
					break;
				case 0x10:	//ENCRYPTION_STATUS_IN_PROGRESS
					status = getResourceBundle().getString("ENCRYPTION_STATUS_IN_PROGRESS");
					break;
				case 0x20:	//ENCRYPTION_STATUS_COMPLETED
					status = getResourceBundle().getString("ENCRYPTION_STATUS_COMPLETED");
					break;
				case 0x40:	//ENCRYPTION_STATUS_SCRUBBING
					status = getResourceBundle().getString("ENCRYPTION_STATUS_SCRUBBING");
					break;
				default:
					status = getResourceBundle().getString("ENCRYPTION_STATUS_INVALID");
					
			}
		}
			catch(Exception e){
				getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - getEncryptionStatus: ", e);
			}
	}
		return status;
	}
	
	/**
	 * @return the encryption percentage completed, formatted with two decimals
	 */
	public static String getEncryptionPct( JEV_ExpandableSubsystem expandableSS)
	{
		String status = getResourceBundle().getString("ENCRYPTION_STATUS_NOT_APPLICABLE");
		
		if(isDataEncryptionFeatureExisted(expandableSS))
		{
			INaviObject subsystem  = expandableSS.getNaviObject();
			double pct;
			try {
			pct = getDataEncryptionFeature(subsystem).EncryptionPctCompleted();
			DecimalFormat df = new DecimalFormat("0.00");
			// Example: 12.5 becomes "12.50". DecimalFormat uses the default locale, so the decimal
			// separator may be a comma.
			status = df.format(pct);
			} catch (Exception e) {
				getLogger().log(FxCoreLevel.ERROR, "CBEUtilities class - getEncryptionPc: ", e);
			}
		}
		return status;
	}
	
	/**
	 * 
	 * @param expandableSS
	 * @return
	 */
	public static String getBackupStatus( JEV_ExpandableSubsystem expandableSS)
	{
		String status = getResourceBundle().getString("ENCRYPTION_STATUS_NOT_APPLICABLE");
		if(isDataEncryptionFeatureExisted(expandableSS))
		{
			INaviObject subsystem = expandableSS.getNaviObject();
			JEV_DataEncryptionFeature dataEncryption =  getDataEncryptionFeature(subsystem); 
			dataEncryption.refreshProperties(new String[]{ "BackupStatus",});	//retrieve the latest update
			try {
				// The cases are the KEYSTORE_BACKUP_STATUS_* values in decimal: 16 is 0x10, 32 is
				// 0x20 and 64 is 0x40.
				switch( (int)getDataEncryptionFeature(subsystem).BackupStatus())
				{
					case -1:
						status = getResourceBundle().getString("KEYSTORE_BACKUP_STATUS_INVALID");
						break;
					case 0:
						status = getResourceBundle().getString("KEYSTORE_BACKUP_STATUS_NO_RETRIEVAL_REQUIRED");
						break;
					case 16:
						status = getResourceBundle().getString("KEYSTORE_BACKUP_STATUS_RETRIEVAL_REQUIRED");
						break;
					case 32:
						status = getResourceBundle().getString("KEYSTORE_BACKUP_STATUS_RETRIEVAL_IN_PROGRESS");
						break;
					case 64:
						status = getResourceBundle().getString("KEYSTORE_BACKUP_STATUS_RETRIEVAL_COMPLETED");
						break;
					default :
						status = getResourceBundle().getString("KEYSTORE_BACKUP_STATUS_INVALID");
						
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return status;
	}
	
	/**
	 * 
	 * @param expandableSS
	 * @return
	 */
	public static int getBackupStatusInt( JEV_ExpandableSubsystem expandableSS)
	{
		// The result is -1, KEYSTORE_BACKUP_STATUS_INVALID, when the feature is missing or the
		// read throws. The long is narrowed to int on return.
		long backupStatusLong = KEYSTORE_BACKUP_STATUS_INVALID;
		if(isDataEncryptionFeatureExisted(expandableSS))
		{
			INaviObject subsystem = expandableSS.getNaviObject();
			JEV_DataEncryptionFeature dataEncryption =  getDataEncryptionFeature(subsystem); 
			dataEncryption.refreshProperties(new String[]{ "BackupStatus",});	//retrieve the latest update
			try {
				backupStatusLong  = 	getDataEncryptionFeature(subsystem).BackupStatus();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return (int)backupStatusLong;
	}
	
	/**
	 * 
	 * @param expandableSS
	 * @return isDataEncryptionFeatureExisted
	 */
	public static boolean isDataEncryptionFeatureExisted(JEV_ExpandableSubsystem expandableSS)
	{
		INaviObject subsystem = expandableSS.getNaviObject();
		// This only reports whether the lookup returned non-null. Exceptions from the lookup reach
		// the caller.
		JEV_DataEncryptionFeature dataEncryption = getDataEncryptionFeature(subsystem);
		boolean isDataEncryptionFeatureExisted = false;
		if( null != dataEncryption)
		{
			isDataEncryptionFeatureExisted = true;
		}
		return isDataEncryptionFeatureExisted;
	}
	
	/**
	 * 
	 * @param key
	 * @return
	 */
	public static String getLocalizedErrorMessage(String key)
	{
		FxResourceBundle resourceBundle = getResourceBundle();
		return resourceBundle.getString(key);
	}
	
	/**
	 * 
	 * @param jNaviError
	 * @return
	 */
	public static boolean isRealSuccess( JEV_ERROR jNaviError )
	{
		if(isSimulationMode) {
			return handleIsRealSuccessSimulation(jNaviError);
		}
		
		try{
			// DebugValue1 throwing is what signals real success here. Any value it returns, even
			// 0, is treated as work still in progress, so a caller gets false for every code that
			// can be read.
			jNaviError.DebugValue1(); // throws when there is no error value, i.e. on real success
			getLogger().logalways("No Exception . This indicates work in progress " + jNaviError.DebugValue1());
			return false;
		}
		catch (Exception e){
			getLogger().logalways("Exception has been thrown. This indicates real success");
			return true;
		}
	}
	
	/**
	 * 
	 * @param jNaviError
	 * @return
	 */
	private static boolean handleIsRealSuccessSimulation(JEV_ERROR jNaviError) {
		try {
			long errorCode = jNaviError.DebugValue1();
			// In simulation, codes of 0 or below count as success. The in-progress code 0x71400000
			// is positive and so does not count, while the 0 that the simulators set on completion
			// does. A DebugValue1 that throws also counts as success.
			if (errorCode <= 0) {
				return true;
			}
			return false;
		} catch (Exception e) {
			
		}
		
		return true;
	}
	/**
	 * 
	 * @param jNaviError
	 * @return
	 */
	public static boolean isRealFailure( JEV_ERROR jNaviError )
	{
		if(isSimulationMode) {
			return handleIsRealFailureSimulation(jNaviError);
		}
		
		// errorcode 0x71400000 indicates work in progress; any other code is a real failure.
		
		try {
			// Any code other than the one decoded here, and any exception reading it, counts as a
			// real failure. Only an exact match returns false.
			if(Long.decode("0x71400000").longValue() !=  jNaviError.DebugValue1()){	// actual failure
				return true;
			}
			
			// else fall through -- if we are work in progress, that means we cant indicate an actual failure
		}catch (Exception e){ // some sort of exception means we have a failure	
			return true;
		}
		
		return false;
	}
	
	/**
	 * 
	 * @param jNaviError
	 * @return
	 */
	private static boolean handleIsRealFailureSimulation(JEV_ERROR jNaviError) {
	
		try {
			
			// The simulated in-progress code 0x71400000 set by the simulators is the only value
			// that does not count as a failure.
			if(Long.decode("0x71400000").longValue() !=  jNaviError.DebugValue1()){	// actual failure
				return true;
			}
			
			// else fall through -- if we are work in progress, that means we cant indicate an actual failure
		}catch (Exception e){ // some sort of exception means we have a failure	
			return true;
		}
		
		return false;
	}
	
	
	/**
	 * take the jNaviError, try the DebugValue1()
	 * 
	 * @param JEV_ERROR
	 * @return String message
	 */
	public static String getLocalizedErrorMessage(JEV_ERROR jNaviError)
	{
		String retString = null;
		
		try {
			long valueError = jNaviError.DebugValue1();
			// Example: 0x71400000 becomes the key "0x71400000". A negative code gives all sixteen
			// hex digits, so -1 becomes "0xFFFFFFFFFFFFFFFF".
			String hexString = Long.toHexString(valueError).toUpperCase();	// Need uppercase hex letters because our errorcode
			hexString = "0x" + hexString;									// uses all upper case for errors	
			retString = getLocalizedErrorMessage(hexString);
			
			// no localized message for this code -- use Why() instead
			if ( retString.equalsIgnoreCase(hexString)) {
				retString = jNaviError.Why();
			}
			
		}catch( Exception e){
			e.printStackTrace();	// can't do much about the exception
		}
		
		return retString;
	}
	
	/**
	 * Get Message Service
	 * 
	 *  @return  IFxMessageService
	 */
	public static IFxMessageService getMsgSvc() {

		return (IFxMessageService) FxServiceFactory.getService("MessageService");
	}
}
