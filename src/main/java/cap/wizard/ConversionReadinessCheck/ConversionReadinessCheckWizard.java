/*
 * A three-step wizard, shown in the order kit selection, target platform selection and summary.
 * The first two steps are built from the start platform and the conversion paths read from XML. It
 * also keeps the current bundle revision for its panels to read.
 */
package cap.wizard.ConversionReadinessCheck;

import cap.CapMainReport;

import java.util.Vector;

/**
 * @class ConversionReadinessCheckWizard 
 * @brief
 * Conversion Readiness Check Wizard class
 **/
public class ConversionReadinessCheckWizard extends ConversionWizard {

	public static final String WIZARD_NAME          = "Conversion Readiness Check Wizard";
    public static final String INST_CONVERSION_KIT_PANEL  					= "Conversion Kit Selection";
    public static final String INST_CONVERSION_TARGET_SELECTION_PANEL  		= "Conversion Target Selection";
    public static final String INST_CONVERSION_SUMMARY_PANEL      			= "Conversion Readiness Check Selection Summary";
    
    
    private String _currentRev = "";
	/** 
	 * Constructor
	 * @param parent
	 */
	public ConversionReadinessCheckWizard(String currentRev, CapMainReport parent, String startPlatform, Vector xmlConvPaths)
	{	
		super(parent, WIZARD_NAME);
		// The revision is stored before the panels are built, so panel constructors that call
		// getCurrentRev on this wizard already see it.
		_currentRev = currentRev;
		// Populate wizard panels in order of appearance
		addPanel(new CRCKitSelectionPanel(this, INST_CONVERSION_KIT_PANEL, startPlatform, xmlConvPaths));
		addPanel(new CRCTargetPlatformSelectionPanel(this, INST_CONVERSION_TARGET_SELECTION_PANEL, startPlatform, xmlConvPaths));
		addPanel(new CRCSummaryPanel(this, INST_CONVERSION_SUMMARY_PANEL));		
		// Initialize wizard data
		setData();
	}

	public String getCurrentRev() {
		return _currentRev;
	}

	@Override
	public String getWizardName()
	{
		return WIZARD_NAME;
	}

	
}
