package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleHelper;
import com.emc.navisphere.gui.plugins.siw.SwInstallWizard.CacheSizeChangeNotifier;
import com.emc.navisphere.gui.wrappers.JEV_SPDevice;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.utilities.i18n.FxResourceBundle;

import java.text.MessageFormat;
import java.util.AbstractList;

/**
 *	Presents a warning message when the selected packages will change
 *	the write cache size of the VNX array.
 *	This class uses CacheSizeChangeNotifier to check the selected
 *	packages, and presents the warning message accordingly.
 **/
public class VNXCacheChangeEvaluator implements IPackageWarningEvaluator {
	
	private FxResourceBundle _rscMgr = FxResourceBundle.getBundle("SWInstallationWizard");
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass());
	private JEV_Subsystem _subSystem;
    private CacheSizeChangeNotifier _notifier;
    private long _currentWriteCacheSize = 0;	//MB
    private long _newCacheSize = 0;				//MB

	/**
	 * Get a VNXCacheChangeEvaluator
	 * @param subSystem The VNX system
	 * @param newCacheSize The new write cache size in MB. 0 if the new cache size can not be estimated.
	 */
	public VNXCacheChangeEvaluator(INaviObject subSystem, long newCacheSize) {
		super();
		if (subSystem != null){
			this._subSystem = JEV_SubsystemFactory.Create(subSystem);
			if(this._subSystem != null){
				// _notifier exists only when the subsystem wrapper was created, so without it
				// metWarningConditions is always false and no warning is produced.
				this._notifier =  new CacheSizeChangeNotifier(subSystem);
				this._newCacheSize = newCacheSize;
			}else{
				this._logger.error("Cannot create JEV_Subsystem from INaviObject");
			}
		}else{
			this._logger.error("Empty subSystem is passed into to VNXCacheChangeEvaluator");	
		}
	}
	
	public boolean metWarningConditions(AbstractList<INaviObject> installingPkgs){
		if(this._notifier != null){

			return this._notifier.metWarningConditon(installingPkgs);
		}
		
		return false;
	}
	
	@Override
	public WarningItem getWarningItem(AbstractList<INaviObject> installingPkgs) {
		WarningItem wi = null;
		if (this.metWarningConditions(installingPkgs)){
			String msg = "";
			
			// A new or current size of 0 means it could not be found, so WARN2 is used with no numbers;
			// otherwise WARN1 gets the current size and then the new size in MB.
			long currentCacheSize = this._getWriteCacheSize();
			if(this._newCacheSize == 0 || currentCacheSize == 0){
				msg = this._rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_VNX_CACHE_CHANGE_WARN2");
			}else{
				msg = MessageFormat.format(this._rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_VNX_CACHE_CHANGE_WARN1")
					, currentCacheSize, this._newCacheSize);
			}
			wi = new WarningItem(this._rscMgr.getString("WIZARD_FILESELECTION_WARNING_STEP_VNX_CACHE_CHANGE_TITLE"), msg);	
		}
		return wi;
	}
	
	/**
	 * Get array current write cache size with unit in MB
	 * @return the write cache size of the first SP that reports one, 0 if none
	 */
	private long _getWriteCacheSize(){
		long writeCacheSize = 0;
		// A cached value of 0 cannot be told apart from "not yet read", so a 0 result is fetched
		// again on every call.
		if(this._currentWriteCacheSize != 0){
			writeCacheSize =  this._currentWriteCacheSize;
		}else{
			
			// This is reached only when _notifier is set, so _subSystem is non-null here; a
			// subsystem that is not a JEV_SPSubsystem would throw ClassCastException.
			JEV_SPDevice[] sps = RuleHelper.getSPs((JEV_SPSubsystem)_subSystem);
			if(sps != null){
	    		if(sps.length != 0){
	    			for ( JEV_SPDevice sp : sps ){
	    				try{
	    					this._currentWriteCacheSize = sp.WriteCacheSize();
	    					writeCacheSize = this._currentWriteCacheSize;
	    					// The first SP that answers without an exception supplies the value,
	    					// and the remaining SPs are not read.
	    					break;
	    				}catch(Exception e){
	    					this._currentWriteCacheSize = 0;
	    					this._logger.error("Cannot get write cache size:" + e);
	    				}
	    			}
	    		}
	    	}
		}
		
		return writeCacheSize;
	}

}
