/*
 * Shows a wizard step that explains full and thin LUNs in a styled text pane and offers two radio
 * buttons for the choice, with a help link under the text. jbInit builds the text and layout.
 * updateDataModel stores the choice under "CreatingThinLUN" when the page is successfully closed.
 * getNext reads that value back and passes "Thin" or "Full" to the wizard's state machine, which
 * picks the next page. The value must therefore be stored before getNext can branch on it.
 */
package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import com.emc.navisphere.gui.common.utilities.JNfxHelpLink;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * The page where we request information about the new LUN's.
 */
public class StorageAllocationSelectLUNTypePage extends JNfxWizardStep
{
    /**
     * The data model for the wizard
     */
    private StorageAllocationWizardData _storageAllocationData = null;

    /**
     * Data for this page
     */
    private JPanel _mainTextPanel = new JPanel();
    private JLabel _mainLabel = new JLabel();
    private JTextPane _mainTextPane = new JTextPane();
    private TitledBorder _border2;
    private BorderLayout _borderLayout1 = new BorderLayout();
    private BorderLayout _mainTextBorderLayout = new BorderLayout();
    private JPanel _troubleshootingPanel = new JPanel();
    private BorderLayout _troubleshootingBorderLayout = new BorderLayout();
    /**
     * Created with the field, unlike the features page, so onDestroy can reach it even if jbInit
     * failed.
     */
    protected JNfxHelpLink	_troubleshootingLink = new JNfxHelpLink();
    private JPanel _radioBtnPanel = new JPanel();
    private JPanel _radioBtnInnerPanel = new JPanel();
    private GridLayout _radioBtnGridLayout = new GridLayout();
    private BorderLayout _radioBtnBorderLayout = new BorderLayout();
    private JRadioButton _fullRB = new JRadioButton();
    private JRadioButton _thinRB = new JRadioButton();
    private ButtonGroup _lunTypeBtnGroup = new ButtonGroup();
    
    /**
     * Subsystem helper
     */
    private SubsystemInfo _subInfoHelper = new SubsystemInfo();
    
    /**
     * Resource Manager
     */
    private JNfxResourceManager _rscMgr = null;
    
    /**
     * Initialize page
     */
    protected void jbInit()
    {
        try
        {
            _rscMgr = new JNfxResourceManager("StorageAllocationWizard");
            _border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140)),"");
            this.setLayout(_borderLayout1);
            _mainTextPane.setOpaque(false);
            _radioBtnPanel.setOpaque(false);
            _radioBtnInnerPanel.setOpaque(false);
            _fullRB.setOpaque(false);
            _thinRB.setOpaque(false);
            _radioBtnPanel.setOpaque(false);
            _mainLabel.setOpaque(false);
            _mainTextPanel.setOpaque(false);
            _mainTextPane.setOpaque(false);
            _troubleshootingPanel.setOpaque(false);
            _troubleshootingLink.setOpaque(false);
            
            _mainTextPane.setFont(this.getFont());
            _mainTextPane.setEditable(false);
            StyledDocument doc = _mainTextPane.getStyledDocument();
            // The regular style derives from the default style, and the bold style derives from
            // regular. Bold therefore inherits regular's attributes and only adds bold weight.
            Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
            //The regular style
            Style regular = doc.addStyle("regular",def);
            StyleConstants.setFontFamily(def,"SansSerif");
            //The bold style
            Style b = doc.addStyle("bold", regular);
            StyleConstants.setBold(b,true);
            //Add the text to the JTextPane
            doc.insertString(doc.getLength(), _rscMgr.getString("SELECT_LUN_TYPE_DESCRIPTION"), regular);
            // Each insert appends at the current document end, so the text reads in this order:
            // description, bold full header, full description, bold thin header, thin description.
            doc.insertString(doc.getLength(), _rscMgr.getString("SELECT_LUN_TYPE_FULL_HEADER"), b);
            doc.insertString(doc.getLength(), _rscMgr.getString("SELECT_LUN_TYPE_FULL_DESCRIPTION"), regular);
            doc.insertString(doc.getLength(), _rscMgr.getString("SELECT_LUN_TYPE_THIN_HEADER"), b);
            doc.insertString(doc.getLength(), _rscMgr.getString("SELECT_LUN_TYPE_THIN_DESCRIPTION"), regular);

            // The page description goes in a separate label, added below the help link.
            _mainLabel.setText(getDescription());
            _mainTextPanel.setLayout(_mainTextBorderLayout);
            _mainTextPanel.add(_mainTextPane,  BorderLayout.NORTH);
            _troubleshootingPanel.setLayout(_troubleshootingBorderLayout);
            _troubleshootingLink.setLinkText(_rscMgr.getString("SELECT_LUN_TYPE_WIZARD_TROUBLESHOOTING_LINK"));
            _troubleshootingLink.setHelpTopic(_rscMgr.getString("SELECT_THIN_LUN_TYPE_HELP_ID"));
            _troubleshootingPanel.add(_troubleshootingLink, BorderLayout.WEST);

            _mainTextPanel.add(_troubleshootingPanel,  BorderLayout.CENTER);
            _mainTextPanel.add(_mainLabel,  BorderLayout.SOUTH);
            // Three rows by one column but only two buttons, so the buttons stack at the top and
            // the third row stays empty.
            _radioBtnGridLayout.setRows(3);
            _radioBtnGridLayout.setColumns(1);
            _radioBtnInnerPanel.setLayout(_radioBtnGridLayout);
            _radioBtnPanel.setLayout(_radioBtnBorderLayout);
            _fullRB.setText(_rscMgr.getString("SELECT_LUN_TYPE_FULL_RADIO_LABEL"));
            // Each mnemonic resource needs at least one character, or indexing [0] throws and the
            // catch skips the remaining layout.
            _fullRB.setMnemonic((_rscMgr.getString("SELECT_LUN_TYPE_FULL_MNEMONIC_1")).toCharArray()[0]);
            _thinRB.setText(_rscMgr.getString("SELECT_LUN_TYPE_THIN_RADIO_LABEL"));
            _thinRB.setMnemonic((_rscMgr.getString("SELECT_LUN_TYPE_THIN_MNEMONIC_2")).toCharArray()[0]);
            _radioBtnPanel.add(_radioBtnInnerPanel,  BorderLayout.NORTH);
            _radioBtnInnerPanel.add(_fullRB, null);
            _radioBtnInnerPanel.add(_thinRB, null);
            // The group makes the buttons exclusive. With full preselected below, exactly one is
            // selected at any time, so updateDataModel always sees a choice.
            _lunTypeBtnGroup.add(_fullRB);
            _lunTypeBtnGroup.add(_thinRB);
            _fullRB.setSelected(true);
            this.add(_mainTextPanel,  BorderLayout.CENTER);
            this.add(_radioBtnPanel,  BorderLayout.SOUTH);
        }
        catch(Exception e)
        {
            // The exception is only logged, and the page may be shown partly built.
            JNfxLog.handleException(e,"StorageAllocationSelectLUNTypePage.jbinit()");
        }
    }


    /**
     * Nothing to refresh on this page.
     */
    public void updateDisplay()
    {
    }
    
    
    /**
     * Save the LUN type selection to the wizard data
     * @param successfullyClosed true if :finish: was successfully executed. false otherwise.
     */
    public void updateDataModel(boolean successfullyClosed)
    {
        // The data model is fetched on each call instead of being cached in a field.
        StorageAllocationWizardData data = (StorageAllocationWizardData)this.getDataModel();
        if(successfullyClosed)
        {
            // Writes the same key the features page uses, so the value saved later is the one that
            // stays.
            if(_thinRB.isSelected())
                data.putWizardData("CreatingThinLUN",  new Boolean(true));
            else data.putWizardData("CreatingThinLUN",  new Boolean(false));
        }
    }
    
    /**
     * Point to the next logical page
     */
    public String getNext(boolean newPageIsOnwardPage)
    {
        try
        {
            StorageAllocationWizardData data = (StorageAllocationWizardData)this.getDataModel();
            // If "CreatingThinLUN" holds null, booleanValue throws a NullPointerException. The
            // catch below logs it and the method returns null.
            ArrayList choices = new ArrayList(1);
            
            //Pass the chosen LUN type to the state machine
            if(((Boolean)data.getWizardData("CreatingThinLUN")).booleanValue())
            {
                // For example, a stored true sends ["Thin"] to the state machine, and false sends
                // ["Full"].
                choices.add("Thin");
            }
            else
            {
                choices.add("Full");
            }
            // The single choice tells the state machine which branch to follow, in either
            // direction given by newPageIsOnwardPage.
            String treeKey = getDataModel().getStateMachine().getNext(newPageIsOnwardPage, choices); 
            
            return treeKey;
        }
        catch(NullPointerException e) 
        {
            JNfxLog.handleException(e,"StorageAllocationSelectLUNTypePage.getNext()");
        }
        // Reached only after a logged NullPointerException, for example when no LUN type was
        // stored.
        return null;
    }

    /**
     * Call when the wizard is destroyed.
     */
    public void onDestroy(){
			// Frees the help link's resources when the wizard closes.
			_troubleshootingLink.onDestroy();
    }
}
