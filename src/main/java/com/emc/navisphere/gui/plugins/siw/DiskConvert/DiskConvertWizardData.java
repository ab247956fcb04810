package com.emc.navisphere.gui.plugins.siw.DiskConvert;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.navisphere.gui.plugins.siw.common.IWizardResetListener;
import com.emc.navisphere.gui.plugins.siw.odfu.ODFUWizardData;
import com.emc.navisphere.gui.plugins.siw.odfu.service.DiskInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.FirmwareFileInfo;
import com.emc.navisphere.gui.plugins.siw.odfu.service.ODFUException;
import com.emc.services.scopeservice.IFxScope;
import com.emc.services.scopeservice.IFxScopeService;

import java.util.ArrayList;
import java.util.Date;

/**
 * Adds skipped firmware files, reset listeners, a conversion mode and the report summary on top of
 * the shared firmware-update data.
 */
public class DiskConvertWizardData extends ODFUWizardData {
	private boolean _enableHighParallel = false;
	private ArrayList<FirmwareFileInfo> _skippedFirmwareFiles = new ArrayList<FirmwareFileInfo>();
	private Date _startTime = null;
	private ArrayList<IWizardResetListener> _resetWizardListenerList = new ArrayList<IWizardResetListener>();
	private ConversionSummary _conversionSummary = null;

	public enum ConversionMode {
		NONE, HIGH_PARALLEL_CONVERSION, HIGH_CONVERSION, LOW_CONVERSION
	};

	private ConversionMode _conversionMode = ConversionMode.NONE;

	public DiskConvertWizardData(IFxScope scope) {
		super(scope, 11, "/wizards/serviceability/DiskConvertWizard.xml",
				"ODFUWizard", true);
		// Built after super() so the summary gets the resource manager the superclass holds.
		_conversionSummary = new ConversionSummary(_rscMgr);
		
	}

	public ConversionSummary getConversionSummary() {
		return _conversionSummary;
	}

	public void setConversionMode(ConversionMode odfuMode) {
		_conversionMode = odfuMode;
	}

	public ConversionMode getConversionMode() {
		return _conversionMode;
	}

	public void setEndTime(Date endtime) {
		_conversionSummary.setEndTime(endtime);
	}
	
	/**
	 * If listing disks fails, the count reached so far is stored: 0 when getAllDisks itself
	 * throws.
	 */
	private void _setTotalJClassNumber(){
		int count = 0;
		try {
			for (DiskInfo disk : this.getODFUService().getAllDisks() ){
				if(disk.isJClassDrive()) {
					count++;
				}
			}
		} catch (ODFUException e) {
			_logger.exception("Unable to get the Disks", e);
		}
		_conversionSummary.setTotalJClassDisks(count);
	}

	/**
	 * The start time is always set. Scope details and the J-class count are filled only when
	 * ScopeService exists. SCOPE_ID, DISPLAY_SCOPE_MODEL and SCOPE_NAME must be non-null, since
	 * toString is called on them directly; SCOPE_SUBTYPE is optional.
	 */
	public void initInformationForReport() {
		_conversionSummary.setStartTime(new Date(System.currentTimeMillis()));

		IFxScopeService accessService = (IFxScopeService) FxServiceFactory
				.getService("ScopeService");
		if (accessService != null) {
			IFxScope scope = accessService.getCurrentScope();
			String serialNumber = scope.getPropertyValue("SCOPE_ID").toString();
			String arrayModel = scope.getPropertyValue("DISPLAY_SCOPE_MODEL").toString();
			String systemName = scope.getPropertyValue("SCOPE_NAME").toString();
			_conversionSummary.setSerialNumber(serialNumber);
			_conversionSummary.setArrayModel(arrayModel);
			_conversionSummary.setSystemName(systemName);
			if (scope.getPropertyValue("SCOPE_SUBTYPE") != null) {
				String systemType = scope.getPropertyValue("SCOPE_SUBTYPE").toString();
				_conversionSummary.setSystemType(systemType);
			}
			
			_setTotalJClassNumber();
			
		}
	}

	public Date getStartTime() {
		return _startTime;
	}

	public boolean isEnableHighParallel() {
		return _enableHighParallel;
	}

	public void setEnableHighParallel(boolean enable) {
		_enableHighParallel = enable;
	}

	public void addResetWizardListener(IWizardResetListener listener) {
		_resetWizardListenerList.add(listener);
	}

	public void removeResetWizardListener(IWizardResetListener listener) {
		_resetWizardListenerList.remove(listener);
	}

	/**
	 * Returns the live list. Adding or removing a listener while it is being iterated throws
	 * ConcurrentModificationException.
	 */
	public ArrayList<IWizardResetListener> getResetWizardListeners() {
		return _resetWizardListenerList;
	}
	
	public ArrayList<FirmwareFileInfo> getSkippedFirmwareFiles(){
		return _skippedFirmwareFiles;
	}
	
	public void addSkippedFirmwareFile(FirmwareFileInfo fWareFile){
		_skippedFirmwareFiles.add(fWareFile);
	}
	
	/**
	 * Sends the restore message into the conversion report summary.
	 */
	@Override
	public void setConfigRestoreMsg(String msg) {
		_conversionSummary.setRestoreConfMessage(msg);
	}
}
