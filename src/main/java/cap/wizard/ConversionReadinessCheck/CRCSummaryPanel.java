/*
 * Shows a read-only summary of the wizard's choices: the release of the kit selected on the
 * conversion path and the start and target platforms. Each putDataOnUi call builds a fresh inner
 * panel from the wizard data, replaces the one from the previous call and enables Finish;
 * getDataFromUi stores nothing, since the panel takes no input.
 */
package cap.wizard.ConversionReadinessCheck;

import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This is user interface for summary panel
 *  	
 **************************************************************************************/
public class CRCSummaryPanel extends ConversionWizardPanel {

    /**
     * Inner panel added by the last putDataOnUi call, kept so the next call can remove it first;
     * null until the first call.
     */
    private JPanel _summaryPanel = null;

    /**************************************************************************************
     * Constructor
     * 
     *  Param:
     *      ConversionWizard manager, string name
     *  	
     **************************************************************************************/
    public CRCSummaryPanel(ConversionWizard manager, String name)
    {
        super(manager, name);
    }

    /***************************************************************************************
     * getDataFromUi for summary panel doesn't have user input so do nothing
     * 
     * param:
     *      null
     * return:
     *      null
     **************************************************************************************/
    public void getDataFromUi() {
        // this panel does not have any user input
    }

    /**************************************************************************************
     * putDataOnUi
     * 
     *  Param:
     *      ConversionWizardData data, boolean reset
     *  	
     **************************************************************************************/ 
    public void putDataOnUi(ConversionWizardData data, boolean reset) {
        ConversionWizardData wizardData    = data;
        // The path must already carry a selected kit and its platforms, because
        // getSelectedConversionKit() is dereferenced below without a null check.
        ConversionPath       convPath      = wizardData.getConversionPath();

        // Without this removal every revisit of the page would stack another summary panel under
        // the previous one.
        if (_summaryPanel != null) {
            remove(_summaryPanel);
        }
        _summaryPanel = new JPanel();
        _summaryPanel.setName("Summary Panel");
        _summaryPanel.setBorder(BorderFactory
                .createTitledBorder("The following selections were made:"));
        // Two rows (kit and path) in a two-column grid of name and value; adding a row means
        // raising this count too.
        int entryCount = 2;
        
        JLabel label_conversion_kit_name = new JLabel("Conversion Kit Contents:", SwingConstants.LEFT);
        JLabel label_conversion_kit = new JLabel(
                "Release " + convPath.getSelectedConversionKit().getKitRev(), SwingConstants.LEFT);
        JLabel label_conversion_path_name = new JLabel("Conversion Path:", SwingConstants.LEFT);
        // For start "A" and target "B" the value reads "A -> B".
        JLabel label_conversion_path = new JLabel(convPath.getStartPlatform() + " -> "
                + convPath.getTargetPlatform(), SwingConstants.LEFT);
        
        // panel layout
        _summaryPanel.setLayout(new GridLayout(entryCount, 2, 5, 5));
        // names in the left column, values in the right column
        _summaryPanel.add(label_conversion_kit_name);
        _summaryPanel.add(label_conversion_kit);
        _summaryPanel.add(label_conversion_path_name);
        _summaryPanel.add(label_conversion_path);

        add(_summaryPanel);        
        // Showing the summary is what enables Finish.
        data.setEnableFinish(true);
    }
}
