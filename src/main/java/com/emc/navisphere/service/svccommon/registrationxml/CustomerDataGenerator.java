/*
 * Writes the array registration data as XML to CustomerData.xml in the working directory, then
 * records that file in the repository service obtained from FxServiceFactory.
 * generateCustomerDataXML is the entry point. It recreates the file and lets
 * SavedCustomerInfoXMLHandler write into it. After closing the writers, it calls
 * _saveToRepository, which either updates the existing "ARU" item or registers a new one. Any
 * exception is logged as a warning and turns into a null result; on success the file's absolute
 * path is returned.
 */
package com.emc.navisphere.service.svccommon.registrationxml;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.service.svccommon.registrationDatas.ArrayRegistrationData;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepository;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryFilter;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryItem;
import com.emc.navisphere.service.svccommon.smsRepository.INaviRepositoryReaderWriter;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryFile;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class CustomerDataGenerator {
	
	/**
	 * Both the file written to disk and the item name that the repository filter matches, ignoring
	 * case.
	 */
	private static final String customerDataFileName = "CustomerData.xml";
	private ArrayRegistrationData _registrationInputData = null;
	private String _workingDir = null;
	private String _activityType = null;
	private String _regFilename = null;
	
	public CustomerDataGenerator(ArrayRegistrationData registrationInputData, String workingDir, String activityType, String regFilename) {
		_registrationInputData = registrationInputData;
		_workingDir = workingDir;
		_activityType = activityType;
		_regFilename = regFilename;
	}

	// Generates the customerdata.xml file 
	public String generateCustomerDataXML() {
		
		String fileName = null;
		
		try {
			// For example, working directory "/tmp/reg" with separator "/" gives
			// "/tmp/reg/CustomerData.xml".
			fileName = _workingDir + File.separator + customerDataFileName;
			File file = new File(fileName);
			if (file.exists())
				file.delete();
			// Opened with append false, so the file starts empty.
			FileWriter fileWriter = new FileWriter(fileName, false);
			BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
			
			try {
				SavedCustomerInfoXMLHandler xmlHandler = new SavedCustomerInfoXMLHandler(bufferedWriter, _registrationInputData, _activityType, _regFilename);
				xmlHandler.parse(null);
			} finally {
				// close the buffered writer first so pending output is flushed
				try {
					// The nested finally still closes fileWriter if closing bufferedWriter throws.
					bufferedWriter.close();
				} finally {
					fileWriter.close();
				}
			}
			
			// save it to the repository
			fileName = _saveToRepository(file);
		} catch (Exception e) {
			// Covers failures in creating, writing or registering the file; callers see null
			// rather than an exception.
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.WARNING, "Exception: " + e.toString() + " while updating repository with arrayConfig xml.");
			return null;
		}
		
		return fileName;
	}
	
	/**
	 * Saves the File to repository
	 * @param file - CustomerData.xml
	 * @return - file name as a string element
	 * @throws Exception -
	 */
	private String _saveToRepository(File file) throws Exception {
        // Matches items whose plugin name is "ARU" and whose name is CustomerData.xml, both
        // ignoring case; CustomerDataLoader uses the same rule.
        INaviRepositoryFilter filter = new INaviRepositoryFilter() {

            public boolean matches(INaviRepositoryItem item) {
                String plugin = item.getPluginName();
                String fName = item.getName();
                return plugin.equalsIgnoreCase("ARU") && fName.equalsIgnoreCase(customerDataFileName);
            }
        };
        
        String strFileName = file.getAbsolutePath();
        // The repository service is looked up by name on every save.
        INaviRepository repository = (INaviRepository)FxServiceFactory.getService("Navisphere Repository");
        INaviRepositoryItem[] items = repository.queryRepository(filter);
        // A non-null result takes the update path using the first matching item only.
        if (items != null)
        {
        	//  If we have an existing repository item, delete the file and 
        	//  re-associate with the current saved file
        	File f = new File(items[0].getFileName());      
            // Removes the file the item pointed to before its stream is given the new path.
            if (f.exists()) 
            	f.delete();          
            
            INaviRepositoryReaderWriter writer = items[0].getDataStream();
            writer.setExternal(strFileName);
            
            writer.isCopyToRepositorySuccessfull();
        } 
        else
        {
        	// Adding customerdata.xml to the SMS repository
            SMSRepositoryFile pathObj = new SMSRepositoryFile(strFileName);
            // Registered under "ARU" with the name CustomerData.xml, so the filter above and
            // CustomerDataLoader find it next time.
            repository.registerWithRepository(file.getName(), "file", "ARU", null, pathObj);
        }
        
        return strFileName;
	}
	
}
