/*
 * Holds the model that the wizard's steps share: where system configuration files live, whether
 * the check runs against the live system or a local file, the configuration and upgrade paths
 * being evaluated, and the URC session. The constructor loads the wizard description and resources
 * and prepares a default repository folder. The rest is plain get/set state that the steps write
 * and read.
 */
package com.emc.navisphere.service.urc.gui.wizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.service.svccommon.SVCWizardData;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;
import com.emc.navisphere.service.svccommon.utils.SVCHelper;
import com.emc.services.scopeservice.IFxScope;
import com.emc.unisphere.urc.engine.IStorageConfiguration;
import com.emc.unisphere.urc.engine.IURCSession;
import com.emc.unisphere.urc.engine.path.IPath;

import java.io.File;
import java.util.List;

public class URCWizardData extends SVCWizardData {

	IFxCoreLogger _logger = null;
	String _defaultReportRepository = null;

	private String _saveToDirectory = null;
	private String _systemConfFile = null;
	
	//model for the "check upgrade readiness step"
	private IStorageConfiguration _currentConfig = null;
	
	//model for the "select upgrade option step"
	private List<IPath> _applicablePaths = null;
	private IPath _selectedPath = null; //the upgrade path selected by user
	private SVCHelper _helper = null;
	
	//should the wizard check live configuration or not
	private boolean _onlineCheck = false;
	
	//the URC session used
	private IURCSession _session = null;

	/**
	 * The scope may be null; then no SVCHelper is created, and getSVCHelper returns null until
	 * setSVCHelper is called.
	 */
	public URCWizardData(IFxScope scope) {
		_logger = FxCoreLogManager.getCoreLogger(this);
		_doc = WizardBuilder.getInstance().getWizardXmlDoc(
				"/wizards/serviceability/URCWizard.xml");
		setResources(new JNfxResourceManager("URCWizardRsc"));
		
		_scope = scope;
		if (_scope != null) {
			setSVCHelper(new SVCHelper(_scope));
		}
		String repo = null;

		/*
		 * check path
		 */
		try {
			// A failure to find the repository base is logged and swallowed, leaving repo null, so
			// construction still completes and the default repository stays null.
			repo = SMSRepositoryLocation.getBaseLocation();
		} catch (Exception t) {
			_logger.exception(t);
		}
		File f = null;
		if (repo != null) {
			// The repository's SystemConfigurations folder, created if it does not exist yet.
			String s = new File(repo, "SystemConfigurations").getPath();
			f = new File(s);
			if (!f.exists()) {
				f.mkdirs();
			}
			// Example: a base location B gives B/SystemConfigurations as the default; WelcomeStep
			// uses it as the file browser's starting directory.
			_defaultReportRepository = s;
		}

	}

	/**
	 * Null when the repository base could not be resolved.
	 */
	public String getDefaultRepository() {
		return _defaultReportRepository;
	}

	public void setSaveToDirectory(String f) {
		_saveToDirectory = f;
	}

	public String getSaveToDirectory() {
		return _saveToDirectory;
	}
	
	public void setSystemConfFile(String fileName) {
		_systemConfFile = fileName;
	}

	public String getSystemConfFile() {
		return _systemConfFile;
	}
	
	public void setCurrentConfig(IStorageConfiguration config) {
		_currentConfig = config;
	}

	public IStorageConfiguration getCurrentConfig() {
		return _currentConfig;
	}
	
    public void setApplicablePaths(List<IPath> paths){
        _applicablePaths = paths;
    }

    public List<IPath> getApplicablePaths(){
        return _applicablePaths;
    }
    
    public void setSelectedPath( IPath path ){
    	_selectedPath = path;
    }
    
    public IPath getSelectedPath(){
    	return _selectedPath;
    }
	
	public void setSVCHelper(SVCHelper helper) {
		_helper = helper;
	}
	
	public SVCHelper getSVCHelper() {
		return _helper;
	}
	
	/**
	 * WelcomeStep sets this true together with a null system configuration file, and false
	 * together with the chosen file's path, so the two fields change as a pair.
	 */
	public boolean isOnlineCheck(){
	    return _onlineCheck;
	}
	
	public void setOnlineCheck( boolean onlineCheck ){
	    _onlineCheck = onlineCheck;
	}
	
	public void setURCSession( IURCSession session ){
	    _session = session;
	}
	
	public IURCSession getURCSession(){
	    return _session;
	}
}
