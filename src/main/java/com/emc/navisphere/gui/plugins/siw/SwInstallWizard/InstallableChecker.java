/*
 * Works out whether the bundle files a user picked can be installed, and records the outcome on
 * the shared wizard data object. checkInstallable rewrites each file path to a fixed directory
 * plus the bare file name. It sends the list to the NDU feature object as a QueryPackageFiles or
 * QueryPackageFilesB call, with the parameter set chosen by the CIMOM version. The returned
 * package objects go through drive-firmware name checks (in operation modes 7 and 11) and then
 * install-type ranking. Any failure is stored through _data.setError and reflected in the returned
 * flag. Degraded, peer-down, skip-reboot, write-cache and cache-size results read from the reply
 * are also written to the wizard data for later steps.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.CIMObject;
import com.emc.navisphere.commapi.interfaces.INaviActualParameter;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.interfaces.INaviValue;
import com.emc.navisphere.commapi.util.NaviAPIException;
import com.emc.navisphere.commapi.util.Param;
import com.emc.navisphere.commapi.util.ParamArrayList;
import com.emc.navisphere.commapi.util.Value;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.FileProcessException;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.ISelectedFilesProcessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.FileProcessor.PSPSelectedFilesProcessor;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning.ATCompEnablerHandler;
import com.emc.navisphere.gui.plugins.utilities.NDUHelper;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackageFactory;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * This class handles logic to run QueryPackageFiles on CIMOM to determine the
 * basic attributes of user selected bundles, such as what SP these bundles run
 * on, what's their install types, and what's their target versions. Based on
 * these attributes, SWInstallWizard take subsequent actions accordingly.
 */

public class InstallableChecker
{
    /**
     * Substrings a package name must contain to pass _getInvalidFirmwarePackage; the first applies
     * in operation mode 7, the second in mode 11.
     */
    private static final String DRIVE_FIRMWARE_IDENTITY = "ODFU";
    private static final String DRIVE_CONVERSION_FIRMWARE_IDENTITY = "DriveConversionPrep";

    /**
     * Shared wizard state: it supplies the subsystem, NDU feature object, operation mode and
     * flags, and receives errors, modified file paths and query results.
     */
    private SwInstallWizardData _data;
    private NDUHelper _nduHelper;

    private JNfxVersionManager _versionManager;
    private JNfxResourceManager _rscMgr = null;

    private final static String STEP_ID = "FileSelection";
    /**
     * Error flag returned by checkInstallable. Code in this class only ever sets it to true, so
     * once an error is recorded, every later checkInstallable call on the same instance also
     * returns true.
     */
    private boolean _bError=false;

    /**
     * Filled from the isWCAEnabled output parameter of the query; checkInstallable requires both
     * this and the next flag before it asks the data object for write cache to be disabled.
     */
    private boolean _isWCAEnabled = false; // Write Cache Assist feature
    private boolean _isWCDisableRequired = false; // Write Cache Assist feature

    /**
     * Sent as the newCacheSize input of QueryPackageFilesB and overwritten by the value the call
     * returns, so a later query on the same instance sends the last size received.
     */
    private long _newCacheSize = 0;

	/**
	 * Logging facility from the CFX Core
	 */

	private IFxCoreLogger _logger = null;

    /**
     * Resource strings come from the "SWInstallationWizard" bundle; every error title and message
     * in this class is looked up there by key.
     */
    public InstallableChecker(SwInstallWizardData data)
    {
        _nduHelper = new NDUHelper();
        _versionManager = JNfxVersionManager.getInstance();
        _data = data;
        _rscMgr = new JNfxResourceManager("SWInstallationWizard");
        _logger = FxCoreLogManager.getCoreLogger(this);
    }
    
    /**
     * user selected a new list of bundles, check to see if they can be run
     * 
     * @param fileNames all selected bundles
     * @return true to indicate there's an error, false indicate bundles are installable;
     *         when an error occurs, action/message description may be retrieved by call:
     *         _data.getError().	
     */
    public boolean checkInstallable(List<String> fileNames)
    {
        //get the names of all bundles
        Vector files = new Vector(fileNames);
        //get package contents
        Vector packageContents = _getPackageContents(files);
        
        // A null result (query failure) or an empty one (no NDU feature object, or no packages
        // returned) skips validation and package bookkeeping; any error was already recorded by
        // _queryPackageFiles.
        if (packageContents != null && !packageContents.isEmpty())
        {
        	// drive firmware upgrade or disk conversion mode
        	if(_data.checkOperationMode(7) || _data.checkOperationMode(11))
        	{
        		// Returns early on a firmware name mismatch, so install types and the selected
        		// package list are not updated and the block-only enabler check is not run.
        		if(_validateDriveFirmware(packageContents)) //drive firmware operation or disk convert validation failed
        		{
        			return true;
        		}
        	}
        	//save the package data for other consumption
        	_populateInstallType(packageContents);
        	// Runs after _populateInstallType, so the rule helper receives the packages even when
        	// they were ruled not installable.
        	_data.getRuleMgr().getRuleHelper().setUserSelectedPackageList(packageContents);
        }

        // Both flags come from the most recent successful query; on versions whose parameter set
        // lacks them they keep their earlier values, false on a new instance.
        if (_isWCAEnabled && _isWCDisableRequired)
        {
            _data.setRequireDisableWca(true);
        }
        else
        {
            _data.setRequireDisableWca(false);
        }

        // Passed on every call, including when the query failed, in which case it is the value
        // held before the query.
        _data.setNewCacheSize(_newCacheSize);

        // This check runs whatever the earlier steps found and can overwrite an error already
        // stored for the FileSelection step; it is skipped entirely in engineering mode.
        if ( !_data.getEngineeringMode() && // Block-only install file enabler
             AbstractFileSelectionStepFlowHelper.FileSelectionStepFlowUtility.checkForInstallFileEnablerOnBlockOnlySystem(_data) )
        {
            final String errorTitle = _rscMgr.getString("WIZARD_FILESELECTION_INSTALL_FILE_ENABLER_ON_BLOCK_TITLE");
            final String errorMsg = _rscMgr.getString("WIZARD_FILESELECTION_INSTALL_FILE_ENABLER_ON_BLOCK_DETAIL");
            _data.setError(STEP_ID, errorTitle, errorMsg, true);
            _bError=true;
        }

        // Returns true if this or any earlier call on this instance recorded an error; details are
        // read back through _data.getError().
        return _bError;
    }
    
	/**
	 * Returns true and stores a step error when any package name lacks the required firmware
	 * substring, or when the check throws. The message names each offending package once, through
	 * _getErrorFromPkgList.
	 */
	private boolean _validateDriveFirmware(Vector packageContents)
	{
		boolean error = false;
    	try
    	{
    		// An exception here, for example while building a package wrapper, is caught below and
    		// reported as a general unknown error, not as an invalid-firmware error.
    		final ArrayList arrInvalidFw = _getInvalidFirmwarePackage(packageContents);
    		if(arrInvalidFw.size() > 0) //Invalid Flash image selected
    		{
    			String errorTitle = null;
				String errorText = null;
				Object[] msgParams = null;

    			errorTitle = _rscMgr.getString("WIZARD_ERROR_FW_VALIDATION_INVALID_FW_TITLE");
    			if(_data.checkOperationMode(7)) // drive firmware upgrade
    			{
    				errorText = _rscMgr.getString("WIZARD_ERROR_FW_VALIDATION_INVALID_FW_MESSAGE");
    			    msgParams = new Object[1];
    			    msgParams[0] = _getErrorFromPkgList(arrInvalidFw);
    			}
    			else if(_data.checkOperationMode(11)) // disk conversion
    			{
    			    errorText = _rscMgr.getString("DISK_CONVERT_WIZARD_ERROR_FW_VALIDATION_INVALID_FW_MESSAGE");
                    msgParams = new Object[1];
                    msgParams[0] = _getErrorFromPkgList(arrInvalidFw);
    			}
    			// The message template is picked by operation mode; both branches pass one
    			// argument, the formatted list of offending package names.
    			errorText = MessageFormat.format(errorText, msgParams);
    			_data.setError(STEP_ID, errorTitle, errorText, true);
                error = true;
    		}
    		
    	}
    	catch (Exception e) //could not validate Selected FW
    	{
    		// Logs the exception and stores the query-failed title with the general unknown-error
    		// text, so the user sees no package names in this case.
    		_logger.exception(e);
    		_data.setError(STEP_ID, _rscMgr.getString("WIZARD_QUERY_FAILED_TITLE"), _rscMgr.getString("WIZARD_ERROR_DETAILS_GENERAL_UNKNOWN_ERROR"), true);
            error = true;
    	}
    	return error;
    }
    
    /**
     * Wraps each returned object as a package and collects those whose name does not contain the
     * identity string for the current mode. An empty result means every package matched.
     */
    private ArrayList<JEV_NDUSoftwarePackage> _getInvalidFirmwarePackage(Vector packageContents) throws Exception
    {
    	final ArrayList<JEV_NDUSoftwarePackage> arrInvalidFw = new ArrayList<JEV_NDUSoftwarePackage>();
    	String fwName = "";
    	if(_data.checkOperationMode(7)) // drive firmware upgrade
    	{
    		fwName = DRIVE_FIRMWARE_IDENTITY;
    	}
    	else if(_data.checkOperationMode(11)) // disk conversion
    	{
    		fwName = DRIVE_CONVERSION_FIRMWARE_IDENTITY;
    	}
    	final Iterator pkgListIter = packageContents.iterator();
		while ( pkgListIter.hasNext() )
		{
			final INaviObject pkgComponent = (INaviObject) pkgListIter.next();
			final JEV_NDUSoftwarePackage currentPkg = JEV_NDUSoftwarePackageFactory.Create(pkgComponent);
			// The match is a case-sensitive substring test, so a name must contain the exact
			// characters of the identity string anywhere in it.
			if(!currentPkg.Name().contains(fwName))
			{
				arrInvalidFw.add(currentPkg);
			}
		}
    	return arrInvalidFw;
    }

    /**
     * Get the previously selected packages which are entered in
     * SwInstallWizardData.
     * 
     * @return a Vector<INaviObject> of previously selected packages  if the call was successful;
     *         otherwise, null is returned.
     */
    public Vector<INaviObject> getPreviousSelectedPackages()
    {
        // get previous selected file name
        final List previousSelectedFiles = SwInstallWizardHelper.getPreviouslySelectedFiles(_data);
        ISelectedFilesProcessor processor = null;
        
        try {
            // The processor turns the file list saved from an earlier selection into package file
            // names; a FileProcessException is logged and yields null.
            processor = new PSPSelectedFilesProcessor(previousSelectedFiles, _data);
            processor.processSelectedFiles();
        } catch(final FileProcessException fpe) {
            _logger.error(fpe.toString());
            return null;
        }
        
        final List pkgFileNames = processor.getPkgFileNames();
                                                                                                                             
        // Goes through the same path as a fresh selection, so it also replaces the modified file
        // path list in the data and can record query errors and set _bError.
        return _getPackageContents(new Vector(pkgFileNames));
    }

    /**
     * Takes the user selected bundle list; each bundle 
     * (file) may contain multiple software packages. This call will return a
     * list of all the packages in all the bundles. The package information 
     * will help to determine the details of what their install type how to be
     * installed, i.e. which SP they can be run on. This info can be obtained 
     * by running QueryPackageFiles on the CIMOM.
     * 
     * @param fileNames   names of the bundles selected by user
     * @return the packages contained in the bundles; the converted file paths
     * are stored in SwInstallWizardData
     */
    private Vector<INaviObject> _getPackageContents(Vector<String> fileNames)
    {
        // Without an NDU feature object no query is made and an empty vector is returned, and the
        // stored modified path list is left as it was.
        INaviObject subsystems = _data.getSubsystems();
        INaviObject nduFeatureObj = _data.getNduFeatureObj();
        Vector<String> modifiedFNList = new Vector<String>();
        Vector packageContents = new Vector();
        
        if ( null != nduFeatureObj )
        {
            //get the file names in modified format
            modifiedFNList = _convertToArrayFilePath(fileNames);
            
            //set the converted file names in data
            _data.setModifiedFilePathList(modifiedFNList);
            
            // Returns null if the query failed outright, or a possibly empty vector when the reply
            // carried no usable packages.
            packageContents = _queryPackageFiles(subsystems, nduFeatureObj, modifiedFNList);
        }
        return packageContents;
    }
    
    /**
     * Private method to convert the given file names in the selected path format.
     * 
     * @param fileNames   vector of selected file names
     *
     *  @return vector of modified file names
     */
     private Vector<String> _convertToArrayFilePath(Vector<String> fileNames)
     {
        // Keeps only the last path element of each name and appends it to a fixed directory
        // prefix, keeping the input order and size. For example a selection ending in "bundle.pbu"
        // becomes the prefix followed by "bundle.pbu".
        Vector<String> arrayFilePaths = new Vector<String>();
        
        //local variable
        final String filePathPrefix = "c:\\temp\\sa\\";
        String tempFPFormat = null;
        
        //convert and process the file path
        int size = fileNames.size();
        for(int i = 0; i < size; i++)
        {
            File fileObj = new File(fileNames.get(i));
            // File.getName splits on the separator of the local platform, so a path written with
            // the other separator is kept whole after the prefix.
            tempFPFormat = filePathPrefix + fileObj.getName();
            arrayFilePaths.add(tempFPFormat);
        }
        
        return arrayFilePaths;
     }

    /**
     * Run QueryPackageFiles on the collection of bundles (so called file names
     * here) to obtain package information. The info will help to determine how
     * to install the bundles.
     * 
     * @param subsystems  subsystems on which the bundles are to be installed
     * @param nduFeature  NDUFeature associated with this operation
     * @param fileNames   the files to query
     * 
     * @return vector of package objects, or null if the query call failed
     * 
     */
	private Vector<INaviObject> _queryPackageFiles(INaviObject subsystems
                                          , INaviObject nduFeature
                                          , Vector<String> fileNames) {
        
        // Builds the parameter list for the installed CIMOM version, runs the query on the NDU
        // feature, and scans the output parameters for packages and settings. It returns null on a
        // null result, on an unreadable reply or on a NaviAPIException, each after storing a
        // query-failed error. Otherwise it returns the collected packages, which may be empty when
        // the call reported failure.
        Vector<INaviObject> pkgCompVector = new Vector<INaviObject>();

		try {
			final String unknown_str = _rscMgr.getString("WIZARD_UNKNOWN_STR");
			String errText = unknown_str;
			// Starts as failed and is cleared only when at least one non-null package object is
			// read from the packageList output; any other outcome ends in an error.
			int errFlag = 1;
            String resultWhy = "";

            // Create the filenames array Param
            Value[] fileNameArray = new Value[fileNames.size()];
            // Each converted path becomes one element of the fileNameList array parameter, in
            // selection order.
            for (int i = 0; i < fileNames.size(); i++) {
                fileNameArray[i] = new Value(fileNames.get(i));
            }
            
            INaviActualParameter[] params = null;
            INaviValue value = null;
            
            INaviValue queryPkgFilesResult = null;

            // Three version tests pick the parameter set: at least 6.30.0 uses QueryPackageFilesB
            // with cache fields, at least 6.28.0 adds the write-cache flags, at least 6.4.0 adds
            // SkipReboot, and older versions send only the four base fields.
            final boolean isCimomAtLeast53 = _versionManager.IsCimomAtLeastVersion(subsystems, "6.4.0");
            final boolean isCimomAtLeast62Service5 = _versionManager.IsCimomAtLeastVersion(subsystems, "6.28.0");
            final boolean isCimomAtLeast63 = _versionManager.IsCimomAtLeastVersion(subsystems, "6.30.0");
            _versionManager.IsCimomAtLeastRockiesVersion(subsystems);
            final boolean isCimomAtLeastDorado = _versionManager.IsCimomAtLeastDoradoVersion(subsystems);
            
            // set up parameters for operation "QueryPackageFiles"
            INaviValue[] pkgListArray = null; 
            int whichSP = _data.getSPDeviceSuffix();
            boolean skipDependencyCheck = false;
            boolean skipReboot = false;
            String operationName = null;            
            // Passed empty to the method call, which fills it with the returned output parameters;
            // they are read after Success is checked.
            ParamArrayList paramArrayVector = new ParamArrayList();
            
            // Only this branch changes the method name; every older version calls
            // QueryPackageFiles with a shorter list of parameters.
            if ( isCimomAtLeast63 )
            {
                operationName = "QueryPackageFilesB";
                params = new INaviActualParameter[] {
                    new Param("fileNameList", fileNameArray, "array"),
                    new Param("packageList", pkgListArray, "array"),
                    new Param("WhichSP", whichSP),
                    new Param("SkipDependCheck", skipDependencyCheck),
                    new Param("SkipReboot", skipReboot),
                    new Param("isWCAEnabled", false), //always false on input
                    new Param("isWCDisableRequired", false), //always false on input
                    new Param("isInternalNDUPackage", false), //always false on input
                    new Param("newCacheSize", _newCacheSize) };
            }
            else 
            {
                operationName = "QueryPackageFiles";
                if ( isCimomAtLeast62Service5 )
                {
                    params = new INaviActualParameter[] {
                        new Param("fileNameList", fileNameArray, "array"),
                        new Param("packageList", pkgListArray, "array"),
                        new Param("WhichSP", whichSP),
                        new Param("SkipDependCheck", skipDependencyCheck),
                        new Param("SkipReboot", skipReboot),
                        new Param("isWCAEnabled", false), //always false on input
                        new Param("isWCDisableRequired", false) }; //always false on input
                }
                else if (isCimomAtLeast53)
                {
                    params = new INaviActualParameter[] {
                        new Param("fileNameList", fileNameArray, "array"),
                        new Param("packageList", pkgListArray, "array"),
                        new Param("WhichSP", whichSP),
                        new Param("SkipDependCheck", skipDependencyCheck),
                        new Param("SkipReboot", skipReboot) };
                }
                else
                {
                    params = new INaviActualParameter[] {
                        new Param("fileNameList", fileNameArray, "array"),
                        new Param("packageList", pkgListArray, "array"),
                        new Param("WhichSP", whichSP),
                        new Param("SkipDependCheck", skipDependencyCheck) };
                }
            }
            
            final String primaryCimomURL = _data.getPrimaryCimomURL();
            
            // A direct CIMAPI call to the primary CIMOM URL is used only when no legacy array is
            // set and a non-empty URL is present; otherwise the call goes through the NDU feature
            // object itself.
            if (_data.getLegacyArray().length() == 0 && primaryCimomURL != null && primaryCimomURL.length() != 0)
            {
                if (isCimomAtLeastDorado) // use custom timeout
                {
                    // Passed as the timeout argument of executeMethod, used only when the CIMOM
                    // meets the Dorado version check; the other direct call uses the default.
                    final int INSTALL_TIMEOUT = 300;
                    queryPkgFilesResult = CIMAPI.getInstance().executeMethod(primaryCimomURL, nduFeature.getInstanceName(), operationName, INSTALL_TIMEOUT, params, paramArrayVector);
                }
                else
                {
                    queryPkgFilesResult = CIMAPI.getInstance().executeMethod(primaryCimomURL, nduFeature.getInstanceName(), operationName, params, paramArrayVector);
                }
		    }
            else
            {
                // Same method name, parameters and output list as the direct call, sent through
                // the feature object's own connection.
                queryPkgFilesResult = nduFeature.executeMethod(operationName, params, paramArrayVector);
            }

			// A null result sets _bError, stores the generic query-failed message and returns
			// null, so checkInstallable skips all package processing.
			if (queryPkgFilesResult == null) {
				_bError = true;
				final String errorTitle = _rscMgr
						.getString("WIZARD_QUERY_FAILED_TITLE");
				final String errorMsg = _rscMgr
						.getString("WIZARD_QUERY_FAILED");
                _data.setError(STEP_ID, errorTitle, errorMsg, true);
				JNfxLog
						.ERROR(
								"Null got for QueryPackageFiles call: ",
								"InstallableChecker._queryPackageFiles()");
				return null;
			}

			CIMObject reply = null;

			try {
				// The reply is expected to be a CIMObject carrying Success and Why properties; if
				// reading it as an object throws, the same generic error is stored and null
				// returned.
				reply = (CIMObject) queryPkgFilesResult.getAsObject();
			} catch (Exception ex) {
				_bError = true;
				final String errorTitle = _rscMgr
				.getString("WIZARD_QUERY_FAILED_TITLE");
				final String errorMsg = _rscMgr.getString("WIZARD_QUERY_FAILED");
				_data.setError(STEP_ID, errorTitle, errorMsg, true);
				
				JNfxLog.ERROR("Exception in getting results for QueryPackageFiles call: " + ex.toString(), "InstallableChecker._queryPackageFiles()");
				return null;
			}
			if (null != reply) {
				// When Success is false, nothing from the reply is processed and errFlag stays 1,
				// so the error branch below reports the Why text.
				if (reply.getPropertyByName("Success").getValue().getAsBool()) {
					resultWhy = reply.getPropertyByName("Why").getValue().getAsString();

                    // Degraded and peer-down modes are detected by a case-insensitive search of
                    // the Why text for localized marker strings, and each flag is set or cleared
                    // on every successful reply.
                    if (-1 != resultWhy.toUpperCase().indexOf(_rscMgr.getString("WIZARD_DEGRADE_MODE").toUpperCase())) {
                        _data.setDegradedMode(true);
                    } else {
                        _data.setDegradedMode(false);
                    }

                    if( -1 != resultWhy.toUpperCase().indexOf(_rscMgr.getString("WIZARD_PEERDOWN_MODE").toUpperCase())) {
                        _data.setPeerDown(true);
                    }
                    else{
                        _data.setPeerDown(false);
                    }

                            //SHOULD PROCESS RETURNED VALUES
                            if (paramArrayVector.size() > 0) {
                                // Output parameters are matched by name; nulls, and values that
                                // are null, are skipped, and names not listed below are ignored.
                                for (int i = 0; i < paramArrayVector.size(); i++)
                                {
                                    final INaviActualParameter pNaviParam = (INaviActualParameter)paramArrayVector.get(i);
                                    if (pNaviParam != null)
                                    {
                                        value = pNaviParam.getValue();
                                        if ( value != null )
                                        {
                                            //checking the parameters included in the map
                                            if ( pNaviParam.getName().equals("fileNameList") )
                                            {
                                                // The returned file name list is deliberately
                                                // ignored; the converted paths were already stored
                                                // before the call.
                                                ; //not process fileNameList here
                                            }
                                            else if ( pNaviParam.getName().equals("packageList") )
                                            {
                                                //Get the software packages from the returned value
                                                final INaviValue[] pkgArray = value.getAsArray();
                                                // An empty or missing package array sets errFlag
                                                // back to 1 and takes the Why text as the message.
                                                // If a non-empty array was seen earlier in the
                                                // output list, this overrides it.
                                                if ( pkgArray != null && pkgArray.length > 0 )
                                                {
                                                    for ( int j = 0; j < pkgArray.length; j++ )
                                                    {
                                                        final INaviObject naviObject = pkgArray[j].getAsObject();

                                                        if ( naviObject != null )
                                                        {
                                                            //the returned packages are not checked in here
                                                            errFlag = 0;  //discard any "failure" info
                                                            // Packages are collected without checks here;
                                                            // install-type and firmware checks happen later in
                                                            // _populateInstallType and _validateDriveFirmware.
                                                            pkgCompVector.add(naviObject);
                                                        }
                                                    }
                                                }
                                                else
                                                {
                                                    //no package files returned, an error happened
                                                    errFlag = 1; 
                                                    // The Why text is read again from the reply here;
                                                    // the error branch below reads it once more and
                                                    // replaces errText only when that text is non-empty.
                                                    final String errMessage = reply.getPropertyByName("Why").getValue().getAsString();
                                                    errText = errMessage;
                                                }
                                            }
                                            else if ( pNaviParam.getName().equals("SkipReboot") )
                                            {
                                                // The returned SkipReboot value decides in
                                                // _populateInstallType whether install type 2 is
                                                // raised to 3 or 4.
                                                _data.setSkipReboot( value.getAsBool() );
                                            }
                                            else if ( pNaviParam.getName().equals("isWCAEnabled") )
                                            {
                                                _isWCAEnabled = value.getAsBool();
                                            }
                                            else if ( pNaviParam.getName().equals("isWCDisableRequired") )
                                            {
                                                _isWCDisableRequired = value.getAsBool();
                                            }
                                            else if ( pNaviParam.getName().equals("newCacheSize") )
                                            {
                                                // Read as an unsigned integer and kept in the field,
                                                // so it is both the result sent to the wizard data
                                                // and the input of the next QueryPackageFilesB call.
                                                _newCacheSize = value.getAsUInt();
                                            }
                                        }
                                    }
                                }
                            }
				}
			} else {
				//call to query was successful but couldn't get a response from
				//CIMOM, report error
				errFlag = 1;
			}

			// Reached when Success was false, when no package object was returned, or when the
			// reply was null; the collected vector is still returned after the error is stored.
			if (errFlag != 0) {
				// query error, operation cannot be continued
				_bError = true;
				final String errorTitle = _rscMgr
						.getString("WIZARD_QUERY_FAILED_TITLE");
				String errorMsg = "";
				if ( reply != null )
				{
					// The reply's Why text takes precedence over errText when non-empty; with no
					// reply and no earlier text the localized unknown string is shown.
					errorMsg = reply.getPropertyValueByName("Why");
				}
				if ( errorMsg.length() > 0 )
				{
					errText = errorMsg;
				}

                //localize the error message
                String localizedMsg = errText;

                try
                {
                    // If the localizer cannot be created, the error is logged and the unlocalized
                    // text is shown.
                    LocalizeOperationResult locOpr = new LocalizeOperationResult();
                    localizedMsg = locOpr.getLocalizedOperationWithSPString(localizedMsg);
                }
                catch (Exception ex)
                {
                    JNfxLog.ERROR("LocalizeOperationResult could not be initialized", "InstallableChecker._queryPackageFiles()");
                }

                // Same step identifier as STEP_ID, so this error replaces any earlier one for the
                // file selection step.
                final String stepID = new String("FileSelection");
                _data.setError(stepID, errorTitle, localizedMsg, true);
			}

		} catch (NaviAPIException apiExp) {
			// A communication failure anywhere in the block, including inside the reply
			// processing, returns null after storing the generic query-failed message.
			_bError = true;
			final String errorTitle = _rscMgr.getString("WIZARD_QUERY_FAILED_TITLE");
			final String errorMsg = _rscMgr.getString("WIZARD_QUERY_FAILED");
            _data.setError(STEP_ID, errorTitle, errorMsg, true);
			JNfxLog.ERROR("NaviAPIException occurred: " + apiExp.toString(), "InstallableChecker._queryPackageFiles()");
			return null;
		} //catch
		// Packages are returned even when errFlag produced an error, so checkInstallable still
		// runs the later checks on them.
		return pkgCompVector;
	}
    
    /**
     * This method is to compare the released bundles' install type, and determine 
     * the installable packages and installable SP based on the comparison
     */
    private void _populateInstallType(Vector<INaviObject> pkgCompVector)
    {
        // Ranks each package's install type, tracks the highest as the overall type, sets the
        // disruptive flag and decides whether the system is installable. The install type must
        // come from _nduHelper after the degraded mode has been set by the query, because that
        // mode is passed in. Any exception marks the system not installable with a general error.
        ArrayList<JEV_NDUSoftwarePackage> installPackages = new ArrayList<JEV_NDUSoftwarePackage>();
        ArrayList<String> listErrors = new ArrayList<String>();
        boolean disruptive = _data.getDisruptive();
        _data.setDisruptive(disruptive);
        
        try
        {
            JEV_NDUSoftwarePackage nduPackage;
            
            //store the overall installation type for bundle
            int nOverallInstallType = 0; 
            
            //an operation already marked disruptive starts at the disruptive install type
            if (_data.getDisruptive())
            {
                nOverallInstallType = 4;
            }
            
            //stores error messages
            String strErrorReason = "";
            
            //get the action status of package
            int nAction; 
            
            //Check for the 5.3 agent
            boolean bIs53AgentInList=_nduHelper.Is53Agent(pkgCompVector);
            
            //check if the package is installable
            for (int i = 0; i < pkgCompVector.size(); i++)
            {
                //Try to create NDUSoftwarePackage from the INaviObject
                final INaviObject naviObject = pkgCompVector.get(i);
                
                if ( null != naviObject )
                {
                    nduPackage = JEV_NDUSoftwarePackageFactory.Create(naviObject);
                    
                    // The helper returns a numeric install type; the code treats 5 as not
                    // installable and 4 as disruptive, and raises 2 and 3 to higher types in the
                    // cases below.
                    nAction = _nduHelper.getPackageInstallType(nduPackage.getNaviObject(), _data.getDegradedMode());
                    
                    // With the 5.3 agent present, the package is kept for the per-error-code
                    // message of _buildErrorMessage; otherwise the helper's cause text is
                    // collected directly.
                    if (nAction == 5) //not Installable package
                    {
                     if (bIs53AgentInList)
                     {
                         installPackages.add(nduPackage);
                     }
                     else
                     {
                         strErrorReason = _nduHelper.getNotInstallableCause(_data.getSubsystems(), 
                                                                   pkgCompVector, 
                                                                   nduPackage.getNaviObject(),
                                                                   bIs53AgentInList); 
                         listErrors.add(strErrorReason);
                     }
                    }
                    else if (nAction == 4) // disruptive
                    {
                        disruptive = true;
                    }
                    else if (nAction == 2)
                    {
                        // Install type 2 becomes 3 when reboot is not skipped, or 4 with the
                        // disruptive flag on X1 Lite non-HA systems; when reboot is skipped it
                        // stays 2.
                        if (!_data.getSkipReboot()) // reboot is not skipped
                        {

                            if (_data.getSysX1LiteNonHa())
                            {
                                // force disruptive on X1 Lite non-HA systems
                                nAction = 4;
                                disruptive = true;
                            }
                            else
                            {
                                nAction = 3;
                            }
                        }
                    }
                    else if ( nAction == 3 && _data.getSysX1LiteNonHa() )
                    {
                        // force disruptive on X1 Lite non-HA systems
                        nAction = 4;
                        disruptive = true;
                    }
                    
                    //check for the max of install type
                    if ( nOverallInstallType < nAction )
                    {
                        // Keeps the largest type. For example types 2, 3 and 5 give 5, and a run
                        // that started disruptive begins at 4, so the overall type is at least 4.
                        nOverallInstallType = nAction;
                    }
                }
            }//for
            
            // A message is built only when some package had type 5; the 5.3 agent path groups the
            // packages by error code, the other path lists the cause strings.
            if( !installPackages.isEmpty() || !listErrors.isEmpty() )
            {    
                if(bIs53AgentInList)
                {    
                    //Now build the error message
                    strErrorReason = _buildErrorMessage(installPackages, pkgCompVector);
                }
                else
                {
                    // Each cause string goes through _getFinalList, then the list is wrapped in
                    // the create-error template.
                    final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_CREATE_ERROR_STRING");
                    strErrorReason = MessageFormat.format( errorMsgTemplate, 
                                                  new Object[] { _getFinalList(listErrors) } );
                }                
            } 
            
            // Disruptive is only ever turned on here: an incoming true stays true, and any type-4
            // result sets it.
            _data.setDisruptive(disruptive);

            // set error if not installable
            if ( !_nduHelper.isSubsystemInstallable(nOverallInstallType)
                  && (strErrorReason.length()!=0) )
            {
                // The system is marked not installable only when the helper rejects the overall
                // type and a non-empty reason exists; a rejected type with an empty reason still
                // counts as installable.
                _data.setSystemInstallable( false );

                _bError=true;
                _data.setError(STEP_ID, "", strErrorReason, true);
            }
            else
            {
                _data.setSystemInstallable( true );
            }
        }
        catch (Exception ex)
        {
            // Any exception, for example while wrapping a package, marks the system not
            // installable and stores the general unknown-error text.
            JNfxLog.ERROR("Exception occurred: " + ex.toString(), "InstallableChecker._populateInstallType()");
            _data.setSystemInstallable( false );
            _bError=true;
            _data.setError(STEP_ID, _rscMgr.getString("WIZARD_QUERY_FAILED_TITLE"), _rscMgr.getString("WIZARD_ERROR_DETAILS_GENERAL_UNKNOWN_ERROR"), true);
        }
    }

    /**
     * Sorts packages into lists by the low 16 bits of each error code, then builds one message per
     * non-empty list in a fixed order and joins them with _getFinalList inside the create-error
     * template. A package with several codes can appear in several lists. If no list yields text,
     * the empty initial message is returned, which lets the caller treat the system as
     * installable.
     */
    private String _buildErrorMessage( ArrayList<JEV_NDUSoftwarePackage> installPackages,
                                       Vector<INaviObject> pkgCompVector )
                                       throws Exception
    {
        String errMessage = "";
        ArrayList<String> uniqueErrMessages = new ArrayList<String>(); //stores all the error messages
        
        //local arrays to store installable packages, according to errors
        ArrayList<JEV_NDUSoftwarePackage> alreadyInstalled = new ArrayList<JEV_NDUSoftwarePackage>();
        ArrayList<JEV_NDUSoftwarePackage> multipleRevision = new ArrayList<JEV_NDUSoftwarePackage>();
        ArrayList<JEV_NDUSoftwarePackage> failedDependency = new ArrayList<JEV_NDUSoftwarePackage>();
        ArrayList<JEV_NDUSoftwarePackage> brokenDependency = new ArrayList<JEV_NDUSoftwarePackage>();
        ArrayList<JEV_NDUSoftwarePackage> downgradeNotAllowed = new ArrayList<JEV_NDUSoftwarePackage>();
        ArrayList<JEV_NDUSoftwarePackage> failedPermit = new ArrayList<JEV_NDUSoftwarePackage>();
        ArrayList<JEV_NDUSoftwarePackage> breakPermit = new ArrayList<JEV_NDUSoftwarePackage>();
        ArrayList<JEV_NDUSoftwarePackage> unknownError = new ArrayList<JEV_NDUSoftwarePackage>();
        
        // Hidden packages with the already-installed code are listed separately outside
        // engineering mode, and their message is used only when no visible package is already
        // installed.
        ArrayList<JEV_NDUSoftwarePackage> hiddenPackages = new ArrayList<JEV_NDUSoftwarePackage>();
        
        int[] errorCodes;
        int errorCode = 0;
        JEV_NDUSoftwarePackage nduPackage;
        
        //check for errors and place the NDU package in different local 
        //arrays according to the errors
        for(int i = 0; i < installPackages.size(); i++)
        {
            nduPackage = installPackages.get(i);
            
            //get the error code present in the JEV package
            errorCodes = _getErrorCode(nduPackage);
            
            // A null code array, which _getErrorCode returns when reading the codes fails, leaves
            // the package out of every list.
            if( null !=  errorCodes )
            {    
                for ( int j=0; j<errorCodes.length; j++ )
                {
                    errorCode=errorCodes[j];
        
                // place the package in the appropriate local array according to the error
                    switch(errorCode)
                    {
                        case 32776: // already installed
                            // Visible packages, and all packages in engineering mode, go to the
                            // already-installed list; hidden ones outside engineering mode go to
                            // the hidden list.
                            if (!nduPackage.IsHidden() || _data.getEngineeringMode())
                            {
                                alreadyInstalled.add(nduPackage);
                            }
                            else
                            {
                                hiddenPackages.add(nduPackage);
                            }
                            break;
                            
                        case 32798: // multiple revisions
                            multipleRevision.add(nduPackage); //error
                            break;
                            
                        case 32772: // failed dependency
                            if(_nduHelper.isDependentPackage(nduPackage.getNaviObject()))
                            {                
                                brokenDependency.add(nduPackage); //error 
                            }
                            else
                            {
                                failedDependency.add(nduPackage); //error 
                            }
                            break;
                            
                        // This code is matched so that it does not fall into the unknown-error
                        // list; it adds no text.
                        case 32783:
                            // no message for this error
                            break;
                            
                        case 32800: // downgrade not allowed
                            downgradeNotAllowed.add(nduPackage); //error
                            break;
                        
                        case 32828: // failed permit
                            failedPermit.add(nduPackage); //error 
                            break;
                        
                        case 32829: // break permit
                            breakPermit.add(nduPackage); //error 
                            break;
                        
                        case 32799: // dependency breaker
                            // The dependency-breaker code is reported only for packages the helper
                            // treats as dependent; others with this code produce no message.
                            if( _nduHelper.isDependentPackage(nduPackage.getNaviObject()) )
                            {
                                brokenDependency.add(nduPackage);   
                            }
                            break;
        
                        default:
                            unknownError.add(nduPackage); //error - cannot identify
                    }
                }
            }
        }

        //error messages
        //already installed error message
        if (!alreadyInstalled.isEmpty())
        {    
            final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_ALREADY_INSTALLED");
            errMessage= MessageFormat.format(errorMsgTemplate,
                                             new Object[] {_getErrorFromPkgList(alreadyInstalled)});
            
            if ( errMessage.length() > 0 )
            {
                uniqueErrMessages.add(errMessage);
            }
            
        }
        else if ( !hiddenPackages.isEmpty() )
        {
            // The hidden-files template takes two arguments: the formatted package list and the
            // service provider name from the registration custom data.
            final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_HIDDEN_FILES");

            final RegCustomdata regCustomdata = RegCustomdata.getInstance();
            final String serviceProviderName = regCustomdata.getServiceProviderName();

            errMessage= MessageFormat.format( errorMsgTemplate,
                                              new Object[] { _getErrorFromPkgList(hiddenPackages),
                                                             serviceProviderName } );
            
            if ( errMessage.length() > 0 )
            {
                uniqueErrMessages.add(errMessage);
            }
            
        }
        
        //multiple revisions error message 
        if ( !multipleRevision.isEmpty() )
        {    
            final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_MULTIPLE_REVISIONS");
            errMessage= MessageFormat.format( errorMsgTemplate, 
                                           new Object[] {_getErrorFromPkgList(multipleRevision)} );
            
            if ( errMessage.length() > 0 )
            {
                uniqueErrMessages.add(errMessage);
            }
            
        }
        
        //failed dependency error message 
        if ( !failedDependency.isEmpty() )
        {    
            final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_FAILED_DEPENDENCY");
            errMessage= MessageFormat.format( errorMsgTemplate, 
                                           new Object[] {_getErrorFromPkgList(failedDependency)} );
            
            if ( errMessage.length() > 0 )
            {
                uniqueErrMessages.add(errMessage);
            }
            
        }
        
        //downgrade not allowed error message
        if ( !downgradeNotAllowed.isEmpty() )
        {    
            final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_DOWNGRADE_NOT_ALLOWED");
            errMessage= MessageFormat.format( errorMsgTemplate, 
                                           new Object[] {_getErrorFromPkgList(downgradeNotAllowed)} );
            
            if ( errMessage.length() > 0 )
            {
                uniqueErrMessages.add(errMessage);
            }
            
        }
        
        //failed permit error message
        if ( !failedPermit.isEmpty() )
        {    
            JEV_Subsystem subSystem = JEV_SubsystemFactory.Create(_data.getSubsystems());
            ATCompEnablerHandler handler = new ATCompEnablerHandler(subSystem);
            
            // When the enabler handler recognizes its conditions among the failed-permit packages,
            // its own message replaces the generic failed-permit text.
            if ( handler.metErrorConditions(failedPermit)==true )
            {
                errMessage = handler.getErrorMessage();
            }
            else
            {
                final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_FAILED_PERMIT");
                errMessage = MessageFormat.format( errorMsgTemplate, 
                                               new Object[] {_getErrorFromPkgList(failedPermit)} );
            }
            
            if ( errMessage.length() > 0 )
            {
                uniqueErrMessages.add(errMessage);
            }
            
        }
        
        //break permit error message
        if ( !breakPermit.isEmpty() )    
        {
            final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_BREAK_PERMIT");
            errMessage= MessageFormat.format( errorMsgTemplate, 
                                           new Object[] {_getErrorFromPkgList(breakPermit)} );
            
            if ( errMessage.length() > 0 )
            {
                uniqueErrMessages.add(errMessage);
            }
            
        }
        
        //broken dependency error messages
        if(!brokenDependency.isEmpty())
        {    
            final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_BROKEN_DEPENDENCY");
            errMessage= MessageFormat.format( errorMsgTemplate, 
                                           new Object[] {_getErrorFromPkgList(brokenDependency)} );
            
            if ( errMessage.length() > 0 )
            {
                uniqueErrMessages.add(errMessage);
            }
            
        }
        
        
        //unknown errors
        if(!unknownError.isEmpty())
        {    
            final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_UNKNOWN_ERROR");
            errMessage= MessageFormat.format( errorMsgTemplate, 
                                           new Object[] {_getErrorFromPkgList(unknownError)} );
            
            if ( errMessage.length() > 0 )
            {
                uniqueErrMessages.add(errMessage);
            }
            
        }
        
        //create final error message for production build
        if( !uniqueErrMessages.isEmpty() )
        {    
            // Each category message becomes one list element, and the joined list fills the
            // create-error template.
            errMessage = _getFinalList(uniqueErrMessages);
            
            final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_CREATE_ERROR_STRING");
            errMessage= MessageFormat.format( errorMsgTemplate, 
                                           new Object[] {errMessage} );
        }
        
        // Holds either the wrapped joined message or, when no category produced text, the empty
        // initial string.
        return errMessage;
    }
    
    /**
     * Turns packages into de-duplicated display names and joins them with the error-message
     * template.
     */
    private String _getErrorFromPkgList(ArrayList<JEV_NDUSoftwarePackage> pkgList)
    {
        ArrayList<String> uniqueMessageList = _getUniqueElements(pkgList);
        
        final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_ERROR_MESSAGE_TEMPLATE");
        
        return _constructMessage(errorMsgTemplate, uniqueMessageList);
    }
    
    /**
     * Joins already formatted strings with the list-element template, for example the per-category
     * messages or the cause strings.
     */
    private String _getFinalList(ArrayList<String> compList)
    {
        final String msgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_LIST_ELEMENT_TEMPLATE");
        
        return _constructMessage(msgTemplate, compList);
    }
    
    /**
     * Builds a list by repeated substitution. Each pass fills {0} with the next element and {1}
     * with the template again, or with the end template on the last pass, so the text gains one
     * open slot per pass. For three elements: pass one gives e0 plus template, pass two fills e1,
     * pass three fills e2 plus the end template. An empty list returns the raw template
     * unformatted.
     */
    private String _constructMessage(String msgTemplate, ArrayList<String> eleList)
    {
        final String endElementTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_LIST_END_TEMPLATE");
        String buffer = msgTemplate;
        String[] replacementArgs = new String[2]; //address individual replacement, 
                                                  //assumes only 2 replacement args 
                                                  //in each template
        
        //loop for each element in the list
        //replace any placeholders in the given template with appropriate strings
        for ( int i=0; i<eleList.size(); i++ )
        {
            //element to be replaced
            replacementArgs[0] = _quoteForPattern(eleList.get(i), eleList.size() - 1 - i);
            // After the final pass the end template is not formatted again, so it is inserted as
            // written.
            replacementArgs[1] = ((i == eleList.size()-1) ? endElementTemplate : msgTemplate); 
            // Each element is placed into the pattern itself, so it is quoted once for every
            // later pass in which MessageFormat parses it again.
            buffer = MessageFormat.format( buffer, new Object[] {replacementArgs[0], replacementArgs[1]});
            
        }
        
        return buffer;
    }
    
    /**
     * Wraps text in single quotes and doubles existing quotes, repeated times times, so that times
     * later MessageFormat passes give back the original. For "it's" with times 2 the result is
     * '''it''''s''' (one pass gives 'it''s', a second gives it's).
     */
    private static String _quoteForPattern(String text, int times)
    {
        String result = text;
        for ( int k=0; k<times && result.length() > 0; k++ )
        {
            // Text that is already empty is left as it is and the loop ends.
            result = "'" + result.replace("'", "''") + "'";
        }
        return result;
    }
    
    /**
     * Order is kept and a name already seen is skipped; a package that throws while being read is
     * logged and left out, and a null entry is skipped.
     */
    private ArrayList<String> _getUniqueElements(ArrayList<JEV_NDUSoftwarePackage> pkgList)
    {
        ArrayList<String> uniqueElements = new ArrayList<String>();
        JEV_NDUSoftwarePackage pkgComp;
        String componentName;
        
        for(int j=0; j<pkgList.size(); j++)
        {    
            try
            {
                pkgComp = pkgList.get(j);
                if( null != pkgComp )
                {  
                    componentName = pkgComp.Name();
                    // Outside engineering mode a hidden package's name is wrapped in its own
                    // template before the duplicate test, so it is de-duplicated by the wrapped
                    // form.
                    if ( pkgComp.IsHidden() && !_data.getEngineeringMode() )
                    {
                        final String errorMsgTemplate = _rscMgr.getString("WIZARD_ERROR_DETAILS_HIDDEN_PACKAGE_NAME_IN_NON_ENG_MODE");
                        componentName = MessageFormat.format( errorMsgTemplate, new Object[] { componentName } );
                    }
                    
                    if( !uniqueElements.contains(componentName) )
                    {    
                        uniqueElements.add(componentName);
                    }
                    
                }
            }
            catch (Exception ex)
            {
                JNfxLog.ERROR("Exception occurred: " + ex.toString(), "InstallableChecker_getUniqueElements()");
            }
        }
        
        return uniqueElements;
    }

    /**
     * Converts the package's long error codes to ints, keeping the order. Any exception while
     * reading them is logged and null is returned, so the caller skips that package.
     */
    private int[] _getErrorCode(JEV_NDUSoftwarePackage nduPackage) throws Exception
    {
        int[] errorCode = null;

        long[] ErrorList;
        try
        {
            ErrorList = nduPackage.ErrorCodeList();

            if( null != ErrorList)
            {
                final int ErrorCount = ErrorList.length;
                errorCode = new int[ErrorCount];
                
                for ( int i=0; i<ErrorCount; i++ )
                {
                    // Masks off all but the low 16 bits; for example 0x12345678 becomes 0x5678,
                    // and that value is what the switch cases in _buildErrorMessage compare
                    // against.
                    errorCode[i] = (int) ( ErrorList[i] & 0xffff ); //pick the last 16 bits
                }
            }
        } 
        catch (NaviAPIException navie)
        {    
            JNfxLog.ERROR("NaviAPIException occurred: " + navie.toString(), "InstallableChecker_getErrorCode()");
            
        } 
        catch (Exception ex)
        {
            JNfxLog.ERROR("Exception occurred: " + ex.toString(), "InstallableChecker_getErrorCode()");
        }
        return errorCode;
    }
}//Class InstallableChecker
