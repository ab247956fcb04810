/*
 * Keeps one shared compression summary dialog. getInstance stores the given subsystem in a static
 * field and returns that instance. initialize later builds a new CompressionSummaryPanel from the
 * stored subsystem, so getInstance must run first, and a later getInstance call changes the
 * subsystem used by the next initialize.
 */
package com.emc.navisphere.gui.plugins.compression;

import com.emc.guitoolkit.view.FxDialogView;
import com.emc.navisphere.gui.wrappers.JEV_SPSubsystem;
import com.emc.utilities.i18n.FxResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class CompressionSummaryDialog extends FxDialogView {
	
    private static String CompressionRsrcBundle = "com.emc.navisphere.gui.plugins.compression.resources.compression";
	/**
	 * Created during class initialization before _bundle is assigned, so anything reading _bundle
	 * during construction sees null, which getTitle tolerates by returning an empty string.
	 */
	private static CompressionSummaryDialog _instance = new CompressionSummaryDialog();
	private static FxResourceBundle _bundle = FxResourceBundle.getBundle(CompressionRsrcBundle);
	private Border _emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);
	private CompressionSummaryPanel _summaryPanel = null;
	private static JEV_SPSubsystem _wSubsys = null;
	
	private CompressionSummaryDialog() {
		getButtonPanel().setButtonMask(9);
	}
	
	public static CompressionSummaryDialog getInstance(JEV_SPSubsystem wSubsys) {		
		_wSubsys = wSubsys;
        return (_instance);
    }
	
   public String getTitle() {
      String title = new String();
      if (_bundle != null) {
         title = _bundle.getString("COMPRESSION_SUMMARY_TITLE");
      }
      return title;
   }
	
    public void initialize() {   	    	    	
    	setBorder(_emptyBorder);
    	// The panel gets this dialog's button panel so it can add its own refresh, pause and
    	// resume buttons there.
    	_summaryPanel = new CompressionSummaryPanel(_wSubsys, super.getButtonPanel());
        setContentPanel(_summaryPanel);    
        
	    // Set helpid/topic
	    setHelpTopic(_bundle.getString("COMPRESSION_SUMMARY_HELP_ID"));
	                        
	    // Init Layout and Fill GUI
	    super.initialize();        	    	
    }

    public void unInitialize() {
        super.unInitialize();
    }


}
