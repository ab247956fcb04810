package com.emc.navisphere.gui.plugins.compression;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.wrappers.JEV_LU;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.navisphere.gui.wrappers.JNaviProvision_ThinPool;
import com.emc.navisphere.gui.wrappers.JNavi_Error;
import com.emc.navisphere.gui.wrappers.JNavi_LUNCompressionFeature;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.Vector;

/**
 * Dialog that turns on compression for one LUN. It loads the subsystem, the compression feature
 * and the thin pools, shows them in EnableCompressionPanel, and on OK asks for confirmation before
 * starting compression.
 */
public class EnableCompressionDialog extends FxDialogView implements ActionListener {
	private static IFxCoreLogger _logger			= null;
	private FxResourceBundle 	 _rscBundle			= null;
	
	protected  JNavi_LUNCompressionFeature _compressionFeature	= null;
	private static String 		 CompressionRsrcBundle = "com.emc.navisphere.gui.plugins.compression.resources.compression";
	
	// subordinate levels of abstraction
	private EnableCompressionPanel _enableCompressionPanel		= null;
	private CompressionHelper	   _compressionHelper			= null;

	// objects from Viewer
	private JEV_SPSubsystem 	  _subsystem						= null;
	private JNaviProvision_ThinPool[] 		  _pools						= null;
	
		
	/**
	 * The LUN is stored as the view object, and loadData, updateView and onOkButton read it back
	 * from there.
	 */
	public EnableCompressionDialog(JEV_LU wrapperLUN) throws Exception{
		super();
		_logger 		= FxCoreLogManager.getCoreLogger(getClass().getName());
		_rscBundle 		= FxResourceBundle.getBundle(CompressionRsrcBundle);
		
		if( wrapperLUN == null) {
			_logger.error("LUN object passed in is null");
			// close() doesn't actually stop further execution here.
			close();
		}
		setViewObject(wrapperLUN);
	}
	
	
	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.view.FxDialogView#initialize()
	 */
	@Override
	public void initialize() {
		_logger.debug("Beginning of Initialize Section");
		this.getButtonPanel().setButtonMask(11);
		this.getContainer().setPreferredSize(new Dimension(400, 250));

		_compressionHelper = new CompressionHelper();
		_enableCompressionPanel = new EnableCompressionPanel(getButtonPanel());
		this.setContentPanel(_enableCompressionPanel);
		setHelpTopic (_rscBundle.getString("ENABLE_COMPRESSION_HELP_ID"));
        super.initialize();
    }
	
	
	/* (non-Javadoc)
	 * @see com.emc.guitoolkit.view.FxDialogView#loadData()
	 */
	protected Object loadData() {
		JEV_LU wLU = null;
		Object logicalObject = getViewObject();
		if(logicalObject != null){
			wLU = (JEV_LU) logicalObject;
		}
		else{
			_logger.error("Object set in viewObject is NULL");
			close();
		}
		// These are the properties read later: WWN and Name in onOkButton, and Capacity in the
		// panel to filter pools.
		String [] properties = {"WWN", "Name", "Capacity"};
	    	wLU.refreshProperties(properties);
	    
	    try {
	    	_setSubsystem(_compressionHelper.GetSubsystem(wLU));
	    } catch(Exception e) {
	    	_logger.exception(e);
	    	close();
	    }
	    
	    try {
	    	_setCompressionFeature(_compressionHelper.GetLUNCompressionFeature( _subsystem));
	    } catch(Exception e) {
	    	_logger.exception(e);
	    	close();
	    }
	    
	    try{
	    	// The pool array may be null. The panel then shows its no-pools entry.
	    	_setPools(_compressionHelper.GetPoolsInSubsystem(_subsystem));
	    } catch (Exception e){
	    	_logger.exception(e);
	    	close();
	    }
	    return null;
	}
	
	
	private void _setSubsystem(JEV_SPSubsystem sub){
	    if(sub != null){
	    	_subsystem  = sub;
	    } else {
	    	_logger.error("Subsystem object is null");
	    	close();
	    }
	}
	
	
	private void _setCompressionFeature (JNavi_LUNCompressionFeature feature){
	    if(feature != null)
	    	_compressionFeature = feature;
	    else {
	    	_logger.error("compression feature is null");
	    	close();
	    }
	}
	
	
	/**
	 * Unlike the other two setters, this one stores null without logging or closing.
	 */
	private void _setPools (JNaviProvision_ThinPool[] pools){
		this._pools = pools;
	}
	
	
	// Set the value of the view
	protected void updateView(Object arg0) {
		_enableCompressionPanel.setLun((JEV_LU) this.getViewObject());
		_enableCompressionPanel.setSubsystem(_subsystem);
		_enableCompressionPanel.setPools(_pools);
		_enableCompressionPanel.populate();
	}

	
	// valid user data, so start compression.
	@Override
	public void onOkButton(){
		// The wait cursor is cleared at the end of this method, after either the validation branch
		// or the compression branch.
		FxHourGlassService.setWaitCursor(true);
		
		// user has clicked OK - to start compression, we need valid parameters
		String wwn = null;
		String lunName = null;
		
	    try {			
	    	JEV_LU wLU = (JEV_LU)this.getViewObject();
	    	wwn = wLU.WWN();
	    	lunName = wLU.Name();
	    } catch (Exception e) {
			_logger.exception(e);
	    }
		    
	    long destinationPoolID 	  = _enableCompressionPanel.getDestinationPoolID();
	    String compressionRate	  = _enableCompressionPanel.getCompressionRate();

	    String destinationPoolName = _enableCompressionPanel.getDestinationPoolName();

	    long rateAsNumber = 0;
	    boolean okConfirmed = false;
	    
		// A null lunName or destinationPoolName has no message entry of its own. If only those are
		// null, the list stays empty and the log branch below runs.
		if( wwn == null || lunName == null || destinationPoolName == null || destinationPoolID == -1 || compressionRate == null){

			// we need to explain why the call can't be made and list the input names
			Vector<String> errorMessageNames = new Vector<String>();
			if( wwn == null )
				errorMessageNames.add(_rscBundle.getString("ENABLE_COMPRESSION_ERROR_INVALID_WWN"));
			if( destinationPoolID == -1)
				errorMessageNames.add(_rscBundle.getString("ENABLE_COMPRESSION_ERROR_INVALID_POOLID"));
			if( compressionRate == null )
				errorMessageNames.add(_rscBundle.getString("ENABLE_COMPRESSION_ERROR_INVALID_RATE"));

			if( !errorMessageNames.isEmpty() ){
				String errorNames = errorMessageNames.toString();
				Object[]  errorMessageArgs	= {errorNames};
				String errorMessage = MessageFormat.format( _rscBundle.getString("ENABLE_COMPRESSION_ERROR_INVALID_INPUT"), errorMessageArgs);
				JNfxMessageBox.showErrorMessage(errorMessage, _rscBundle.getString("ENABLE_COMPRESSION_TITLE"));
			} 
			else {
				_logger.error("Could not turn on compression due to invalid input, but not sure which one is invalid");
			}
		}
		else {
			// The rate is converted only after validation passes. Its string form is still used in
			// the confirmation and in the error messages.
			rateAsNumber = _compressionHelper.getRateAsNumber(compressionRate);

			// We have all parameters we need. So call the compression command.
			Object[] messageArgs = {lunName, destinationPoolName, compressionRate};
			
			String confirmMessage = MessageFormat.format(_rscBundle.getString("ENABLE_COMPRESSION_CONFIRM_TURN_ON"), messageArgs);
			String confirmTitle = _rscBundle.getString("ENABLE_COMPRESSION_TITLE");
			
			// 16 is the confirmation box's "yes" result
			if(JNfxMessageBox.showConfirmationMessage(confirmMessage, confirmTitle) == 16){
				okConfirmed = true;
				
				// This stays null if StartCompression throws.
				JNavi_Error navError = null;
			
				try{
					// Call the actual CIMOM & compression feature to start compression
					navError = _compressionFeature.StartCompression(wwn, destinationPoolID, rateAsNumber);
				}
				catch(Exception e){
					_logger.exception(e);
				}
				
				if( navError != null){
					try{
						// Command succeeded, so the results go in a Success messagebox.
						if( navError.success() ){

							String successMessage = MessageFormat.format(_rscBundle.getString("ENABLE_COMPRESSION_SUCCESS_TURN_ON"), lunName);
							JNfxMessageBox.showMessage(successMessage, _rscBundle.getString("ENABLE_COMPRESSION_TITLE"));
						}
						// CIMOM/SP returned failure. For Dorado and later CIMOM, handle a thin pool free space
						// threshold condition that lets the user confirm an override.
						else if (JNfxVersionManager.getInstance().IsCimomAtLeastDoradoVersion(_subsystem.getNaviObject()))
						{
							
							// Determine whether the failure is because a Thin Pool is too full and if so override it.
							String overrideResult = _compressionHelper.OverrideThresholdWarningResults(
									                                        navError, destinationPoolName, destinationPoolID,
									                                        messageArgs[0].toString(), wwn, rateAsNumber,
									                                        _compressionFeature, null, true);
							// A null result from the override is treated as success.
							// NO_THRESHOLD_OVERRIDE, compared case-insensitively, shows nothing.
							// Any other string is shown as the failure reason.
							if (overrideResult == null)
							{
								String successMessage = MessageFormat.format(_rscBundle.getString("ENABLE_COMPRESSION_SUCCESS_TURN_ON"), lunName);
								JNfxMessageBox.showMessage(successMessage, _rscBundle.getString("ENABLE_COMPRESSION_TITLE"));
							}
							else if (overrideResult.compareToIgnoreCase(CompressionHelper.NO_THRESHOLD_OVERRIDE) != 0)
							{
								// messageArgs[0] is lunName.
								String errorMessage = MessageFormat.format(_rscBundle.getString("ENABLE_COMPRESSION_ERROR_TURN_ON"), messageArgs[0], overrideResult);
								JNfxMessageBox.showErrorMessage(errorMessage, _rscBundle.getString("ENABLE_COMPRESSION_TITLE"));
						    }
						}
						// CIMOM/SP returned failure and not doing the pool threshold override, so
						// show the error reason.
			           	else{
							String errorMessage = MessageFormat.format(_rscBundle.getString("ENABLE_COMPRESSION_ERROR_TURN_ON"), messageArgs[0], navError.why());
			           		JNfxMessageBox.showErrorMessage(errorMessage, _rscBundle.getString("ENABLE_COMPRESSION_TITLE"));
			           	}
					}
					catch(Exception e){
						_logger.exception(e);
						JNfxMessageBox.showErrorMessage(_rscBundle.getString("ENABLE_COMPRESSION_ERROR_INTERNAL"), _rscBundle.getString("ENABLE_COMPRESSION_TITLE"));
					}
				}// end of navError section
				
				else{ // The NAVError object is not available
					_logger.error("The NAVError object is null");
					JNfxMessageBox.showErrorMessage(_rscBundle.getString("ENABLE_COMPRESSION_ERROR_INTERNAL"), _rscBundle.getString("ENABLE_COMPRESSION_TITLE"));
				}
				
				// Post an action message once the command has been handled.
				JNfxMessageHelper.postActionMessage(null);
			} else {
				_logger.debug("User did not confirm the turn on changes");
			}
		}
		FxHourGlassService.setWaitCursor(false);
		// This runs only when the user confirmed; invalid input or a declined confirmation
		// keeps the dialog open.
		if(okConfirmed)
			super.onOkButton();
	}

	
	/**
	 * Closes without starting compression.
	 */
	public void onCancelButton(){
		close();
	}
}
