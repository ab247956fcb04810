/*
 * Collects a relocation rate and duration from its panel and starts auto-tiering relocation on a
 * set of storage pools in a background worker, then reports the outcome. The constructor stores
 * the message and pools. The panel created in initialize reads them back through getMessage and
 * getStoragePools, so initialize must run before onOkButton. The OK handler reads the panel's
 * selections, turns on the wait cursor, starts the worker and then calls the superclass OK
 * handling without waiting for it. done() shows either success or the panel's collected errors,
 * and restores the cursor.
 */
package com.emc.navisphere.gui.plugins.manager.provisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageHelper;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.border.Border;

public class AutoTieringStartRelocationDialog extends FxDialogView 
{   
	private FxResourceBundle _bundle = null;
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());
    private INaviObject[] _storagePools = null;
	private String _message;
	private int _buttonMask = 11;
	private Border _emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
	private AutoTieringStartRelocationPanel _autoTieringStartRelocationPanel = null;

	public AutoTieringStartRelocationDialog(String message, INaviObject[] storagePools)
    {
	    super();	
	    _message = message;
		_storagePools = storagePools;
		_bundle = FxResourceBundle.getBundle("AutoTiering"); 
		getButtonPanel().setButtonMask(_buttonMask);
    }
	
	public String getTitle()
    {
	    return(_bundle.getString("AUTOTIERING_START_RELOCATION_DIALOG_TITLE"));
    }
	public String getMessage() {
		return(_message);
	}
	
	public INaviObject[] getStoragePools() {
		return(_storagePools);
	}
	
	public void initialize()
    {
		setBorder(_emptyBorder);
		// The panel's constructor reads the message and pools back from this dialog, so the dialog
		// constructor must already have stored them.
		_autoTieringStartRelocationPanel = 
			new AutoTieringStartRelocationPanel(this, getButtonPanel()); 
		setContentPanel(_autoTieringStartRelocationPanel);
		setHelpTopic(_bundle.getString("AUTOTIERING_START_RELOCATION_HELP_PAGE"));    

		// The superclass initialize runs last, after the content panel and help topic are set.
		super.initialize();
    }
	
	public void onCancelButton()
    {
	    super.onCancelButton();
    }

	public void onOkButton()
    {
		// Both selections are read here on the calling thread, before the worker starts, so the
		// background code never touches the combo boxes. If the NumberFormatException that
		// getDurationMinutesSelection declares is thrown, it leaves this method before any worker
		// or cursor change.
		int duration = 	_autoTieringStartRelocationPanel.getDurationMinutesSelection();
		int rate = _autoTieringStartRelocationPanel.getRate();
		_doOkAction(rate, duration);
    }

	private void _doOkAction(final int rate, final int duration)
    {
	    FxCoreSwingWorker swingWorker = new FxCoreSwingWorker()
		{	    		
			public Object doInBackground()
            {		
				// Runs off the event thread; the panel refills its error list during this call,
				// and done() reads that same list afterwards.
				boolean result = 
					_autoTieringStartRelocationPanel.workerStartRelocations(rate, duration);
				return (new Boolean(result));
            }		

			public void done()
            {
				Object result = getObject();
				// When the result is not a Boolean, no outcome dialog appears, but the cleanup at
				// the end of done() still runs.
				if (result instanceof Boolean)
                {
					boolean success = ((Boolean.class.cast(result))).booleanValue();
					if (success == true)
                    {
						FxOptionPane.showMessageDialog(
							_bundle.getString("AUTOTIERING_START_RELOCATION_START_SUCCESS"), 
							_bundle.getString("AUTOTIERING_START_RELOCATION_DIALOG_TITLE"), 
							JOptionPane.INFORMATION_MESSAGE);
                    }
					else
                    {
                    	String failureMessage = 
                    		_bundle.getString("AUTOTIERING_START_RELOCATION_FAILURE_MESSAGE");
                		// The failure text is the bundle header followed by one error per line.
                		// For example, two errors A and B give "header\nA\nB\n".
                		String concatenatedMessage = failureMessage + "\n";
                       	ArrayList<String> errorMessages = 
                       		_autoTieringStartRelocationPanel.getErrorMessages();
                       	for (int ii =0; ii<errorMessages.size(); ii++)
                       	{
                       		concatenatedMessage += errorMessages.get(ii);
                       		concatenatedMessage += "\n";
                       	}
						FxOptionPane.showMessageDialog(
								concatenatedMessage,
								_bundle.getString("AUTOTIERING_START_RELOCATION_DIALOG_TITLE"),
								JOptionPane.ERROR_MESSAGE);
                    }
                }
           		// This cleanup runs for both outcomes and also when no Boolean result arrived. It
           		// matches the wait cursor turned on before execute().
           		JNfxMessageHelper.postActionMessage(null);        	    
           		FxHourGlassService.setWaitCursor(false);
            }
		};
			
    	// The cursor is switched on before the worker starts, and done() switches it off.
    	FxHourGlassService.setWaitCursor(true);
    	swingWorker.execute();
		// Called right after execute() without waiting for the worker. The outcome is reported
		// later, from done().
		super.onOkButton();
    }
	
	public void unInitialize()
    {
		super.unInitialize();
    }

}
