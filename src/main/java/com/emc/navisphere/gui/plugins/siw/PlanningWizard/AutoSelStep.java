/*
 * Builds a wizard step where the user either lets the wizard pick the storage-system model and
 * software release or picks them by hand from a loaded catalog. updateDisplay builds the UI on its
 * first call via onInit, which stacks a login card holding the catalog loader and a selection card
 * holding the radio options and the manual selectors. Until the catalog loads, the login card is
 * shown and loading starts. MyCatalogPanel's finish callback then fills the selectors and switches
 * cards. Every option or selector change reruns _setEnabledStates to gate Next, and
 * updateDataModel hands the choices to the shared DownloadGuiHandler.
 */
package com.emc.navisphere.gui.plugins.siw.PlanningWizard;

import com.emc.navisphere.commapi.util.NaviScope;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.HwModel;
import com.emc.navisphere.gui.plugins.siw.download.DataManager.ICatalog;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.DownloadGuiHandler;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.GetCatalogPanel;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.HwModelSelectionPanel;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.PowerlinkLoginComponent;
import com.emc.navisphere.gui.plugins.siw.download.DownloadDialog.SwReleaseSelectionPanel;
import com.emc.navisphere.gui.plugins.siw.download.PowerlinkServices.PowerlinkServices;
import com.emc.navisphere.logging.JNfxLog;
import com.emc.services.scopeservice.IFxScope;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class AutoSelStep extends JNfxWizardStep
{

    /**
     * Every init method reads its label text from this manager. It is created in setResources, so
     * onInit needs that call to have happened first; otherwise each init step throws and only
     * logs.
     */
    private JNfxResourceManager _rscMgr = null;
    private PlanningWizardData _data = null;
    /**
     * Guards onInit so the UI is built only on the first updateDisplay call.
     */
    private boolean _bInit = false;
    private JTextArea _jDescriptionText = BlendedTextArea.create(this);
    private JLabel _labelStorageSystem;
    private JLabel _labelSoftwareVersion;
    private JLabel _labelCLARalertConfigured_Line1;
    private JLabel _labelCLARalertConfigured_Line2;
    private JLabel _learnMoreLabel;
    private JRadioButton _optionWizardSelects = new JRadioButton();
    private JRadioButton _optionUserSelects = new JRadioButton();
    private ButtonGroup _buttonGroup = new ButtonGroup();
    private MyHwSelectionPanel _selectStorageSystemComponent;
    private MySwSelectionPanel _selectSoftwareVersionComponent;
    /**
     * Holds a blank entry, Yes and No. The blank entry is the unanswered state that keeps Next
     * disabled.
     */
    private JComboBox _clarConfigComboBox = new JComboBox();
    /**
     * Switches _mainPanel between the login card and the selection card. It is replaced in both
     * onInitLoginPanel and onInit, so the instance in use is the one created last in onInit.
     */
    private CardLayout _mainCardLayout = new CardLayout();
    private static final String CARD_SELECTION_PANEL = "SelectionPanel";
    private static final String CARD_LOGIN_PANEL = "LoginPanel";
    private MyCatalogPanel _myCatalogPanel;
    private JPanel _selectionPanel;
    private JPanel _manualPanel;
    private JPanel _loginPanel;
    private JPanel _mainPanel;
    private String _strYes;
    private String _strNo;
    private String _contextSensitiveHelpFileName = "SA_CLARALERT_HELP";
    private JLabel _prompt = null;
    /**
     * Both listeners only recompute enablement, so any change to the combo or the radio choice
     * updates which controls and Next are active.
     */
    private ActionListener _clarListener = new ActionListener() {

        public void actionPerformed(ActionEvent ae)
        {
            _setEnabledStates();
        }

    }
;
    private ActionListener _optionListener = new ActionListener() {

        public void actionPerformed(ActionEvent ae)
        {
            _setEnabledStates();
        }

    }
;

    protected void jbInit()
    {
    }

    public void onInit()
    {
        try
        {
            // Order matters: the manual panel must exist before onInitSelectionPanel nests it, and
            // the login panel must exist before it is added as a card.
            onInitManualPanel();
            onInitSelectionPanel();
            onInitLoginPanel();
            _prompt = new JLabel(_rscMgr.getString("CLICK_NEXT_TEXT"));
            // A fresh layout and panel are built here, after onInitLoginPanel, so the card names
            // below belong to this panel. Those names must match the ones _updateMainPanel shows.
            _mainCardLayout = new CardLayout();
            _mainPanel = new JPanel(_mainCardLayout);
            _mainPanel.add(_loginPanel, "LoginPanel");
            _mainPanel.add(_selectionPanel, "SelectionPanel");
            setLayout(new BorderLayout());
            add(_mainPanel, "Center");
            // The prompt sits beneath the cards and is visible only while Next is enabled.
            add(_prompt, "South");
        }
        catch(Exception e)
        {
            JNfxLog.ERROR((new StringBuilder()).append("Exception occurred: ").append(e).toString(), "AutoSelStep.onInit()");
        }
    }

    public void onInitSelectionPanel()
    {
        try
        {
            JComponent descriptionComponent = null;
            JLabel jDescriptionLabel = new JLabel();
            JTextArea jDescriptionText = BlendedTextArea.create(this);
            String strDescription = _rscMgr.getString("WIZARD_AUTOSEL_STEP_DESCRIPTION");
            // Strings starting with "<html>" go to a JLabel, which renders HTML. Plain text goes
            // to the wrapping text area instead.
            if(strDescription.startsWith("<html>"))
            {
                jDescriptionLabel.setText(strDescription);
                descriptionComponent = jDescriptionLabel;
            } else
            {
                jDescriptionText.setText(strDescription);
                descriptionComponent = jDescriptionText;
            }
            IFxScope scope = _data.getScope();
            // The wizard-selects option is enabled only for a logged-in NaviScope. Otherwise it is
            // disabled and the manual option is preselected, so one button of the group starts
            // selected either way.
            if((scope instanceof NaviScope) && ((NaviScope)scope).isLoggedIn())
            {
                _optionWizardSelects.setText(_rscMgr.getString("WIZARD_AUTOSEL_OPTION_WIZARD_SELECTS_LOGGED_IN"));
                _optionWizardSelects.setEnabled(true);
                _optionWizardSelects.setSelected(true);
            } else
            {
                _optionWizardSelects.setText(_rscMgr.getString("WIZARD_AUTOSEL_OPTION_WIZARD_SELECTS"));
                _optionWizardSelects.setEnabled(false);
                _optionUserSelects.setSelected(true);
            }
            _optionUserSelects.setText(_rscMgr.getString("WIZARD_AUTOSEL_OPTION_USER_SELECTS"));
            // 1 is SwingConstants.TOP, which aligns the radio text with the top of the button.
            _optionWizardSelects.setVerticalTextPosition(1);
            _optionUserSelects.setVerticalTextPosition(1);
            _buttonGroup.add(_optionWizardSelects);
            _buttonGroup.add(_optionUserSelects);
            _optionWizardSelects.addActionListener(_optionListener);
            _optionUserSelects.addActionListener(_optionListener);
            JPanel optionsPanel = new JPanel(new GridBagLayout());
            GridBagConstraints cons = new GridBagConstraints();
            cons.gridx = 0;
            // gridy -1 is GridBagConstraints.RELATIVE, so each add lands below the previous one.
            // Anchor 17 is WEST and fill 1 is BOTH.
            cons.gridy = -1;
            cons.anchor = 17;
            cons.weightx = 0.0D;
            cons.weighty = 0.0D;
            cons.fill = 1;
            cons.insets = new Insets(10, 0, 0, 0);
            optionsPanel.add(_optionWizardSelects, cons);
            cons.insets = new Insets(5, 0, 0, 0);
            optionsPanel.add(_optionUserSelects, cons);
            // This empty label has weight 1 in both directions and absorbs spare space, keeping
            // the buttons packed at the top-left.
            JLabel jLabelFillerJPanel = new JLabel();
            cons.weightx = 1.0D;
            cons.weighty = 1.0D;
            cons.insets = new Insets(0, 0, 0, 0);
            cons.fill = 1;
            optionsPanel.add(jLabelFillerJPanel, cons);
            // Each part is nested in the North of a BorderLayout so it keeps its preferred height
            // instead of stretching. The stack runs description, then options, then the manual
            // panel.
            JPanel dummy2 = new JPanel(new BorderLayout());
            dummy2.add(_manualPanel, "North");
            JPanel dummy1 = new JPanel(new BorderLayout());
            dummy1.add(optionsPanel, "North");
            dummy1.add(dummy2, "Center");
            JPanel dummy0 = new JPanel(new BorderLayout());
            dummy0.add(descriptionComponent, "North");
            dummy0.add(dummy1, "Center");
            _selectionPanel = new JPanel(new BorderLayout());
            _selectionPanel.add(_jDescriptionText, "North");
            _selectionPanel.add(dummy0, "Center");
        }
        catch(Exception e)
        {
            JNfxLog.ERROR((new StringBuilder()).append("Exception occurred: ").append(e).toString(), "AutoSelStep.onInitSelectionPanel()");
        }
    }

    public void onInitManualPanel()
    {
        try
        {
            DownloadGuiHandler downloadGuiCenter = _data.getDownloadGuiHandler();
            _labelStorageSystem = new JLabel(downloadGuiCenter.getHwSelectionLabel());
            _selectStorageSystemComponent = new MyHwSelectionPanel();
            _labelSoftwareVersion = new JLabel(downloadGuiCenter.getSwSelectionLabel());
            _selectSoftwareVersionComponent = new MySwSelectionPanel();
            _strYes = _rscMgr.getString("YES_TEXT");
            _strNo = _rscMgr.getString("NO_TEXT");
            _labelCLARalertConfigured_Line1 = new JLabel(_rscMgr.getString("WIZARD_AUTOSEL_STEP_CLARALERT_QUESTION_LINE_1"));
            _labelCLARalertConfigured_Line2 = new JLabel(_rscMgr.getString("WIZARD_AUTOSEL_STEP_CLARALERT_QUESTION_LINE_2"));
            _learnMoreLabel = LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"), _contextSensitiveHelpFileName);
            // The leading empty string gives the combo an unanswered choice, but the default set
            // below is No, so the CLARalert check passes until the blank is chosen.
            String list[] = {
                "", _strYes, _strNo
            };
            for(int i = 0; i < list.length; i++)
            {
                _clarConfigComboBox.addItem(list[i]);
            }

            _clarConfigComboBox.setSelectedItem(_strNo);
            _clarConfigComboBox.addActionListener(_clarListener);
            JPanel dummy = new JPanel(new GridBagLayout());
            // The 10-pixel empty border above the etched frame separates it from the radio
            // buttons.
            dummy.setBorder(new CompoundBorder(new EmptyBorder(10, 0, 0, 0), new EtchedBorder()));
            int leftMargin = 10;
            int indentMargin = 20;
            GridBagConstraints cons = new GridBagConstraints();
            cons.anchor = 17;
            cons.weightx = 0.0D;
            cons.weighty = 0.0D;
            cons.fill = 1;
            cons.gridx = 0;
            cons.gridy = 0;
            cons.insets = new Insets(10, leftMargin, 0, 0);
            // fill is reset to 0 (NONE) before each add, so labels and selectors keep their
            // preferred size. Only the filler in column 2 stretches.
            cons.fill = 0;
            dummy.add(_labelStorageSystem, cons);
            cons.gridx = 1;
            cons.gridy = 0;
            cons.insets = new Insets(10, indentMargin, 0, 0);
            cons.fill = 0;
            dummy.add(_selectStorageSystemComponent, cons);
            cons.gridx = 0;
            cons.gridy = 1;
            cons.insets = new Insets(10, leftMargin, 11, 0);
            cons.fill = 0;
            dummy.add(_labelSoftwareVersion, cons);
            cons.gridx = 1;
            cons.gridy = 1;
            cons.insets = new Insets(10, indentMargin, 11, 10);
            cons.fill = 0;
            dummy.add(_selectSoftwareVersionComponent, cons);
            JLabel fillerLabel = new JLabel();
            // The filler in column 2 has weight 1 and pushes both rows to the left.
            cons.gridx = 2;
            cons.gridy = 0;
            cons.weightx = 1.0D;
            cons.weighty = 1.0D;
            cons.gridheight = 1;
            cons.insets = new Insets(0, 0, 0, 0);
            cons.fill = 1;
            dummy.add(fillerLabel, cons);
            JPanel holderPanel = new JPanel(new BorderLayout());
            holderPanel.setBorder(new EmptyBorder(0, 20, 0, 0));
            // WEST keeps the grid at its preferred width, indented 20 pixels by the holder's
            // border.
            holderPanel.add(dummy, "West");
            _manualPanel = holderPanel;
        }
        catch(Exception e)
        {
            JNfxLog.ERROR((new StringBuilder()).append("Exception occurred: ").append(e).toString(), "AutoSelStep.onInitManualPanel()");
        }
    }

    public void onInitLoginPanel()
    {
        try
        {
            _data.getDownloadGuiHandler();
            _mainCardLayout = new CardLayout();
            _mainPanel = new JPanel(_mainCardLayout);
            _myCatalogPanel = new MyCatalogPanel();
            JPanel jPanel = new JPanel(new BorderLayout());
            // A 20-pixel strut sits above the catalog panel. Placing the pair in the aligning
            // panel's North keeps it at the top.
            jPanel.add(Box.createVerticalStrut(20), "Center");
            jPanel.add(_myCatalogPanel, "South");
            JPanel aligningPanel = new JPanel(new BorderLayout());
            aligningPanel.add(jPanel, "North");
            _loginPanel = new JPanel(new BorderLayout());
            _loginPanel.add(aligningPanel, "Center");
        }
        catch(Exception e)
        {
            JNfxLog.ERROR((new StringBuilder()).append("Exception occurred: ").append(e).toString(), "AutoSelStep.onInitLoginPanel()");
        }
    }

    public void setResources(JNfxResourceManager rscMgr)
    {
        _rscMgr = new JNfxResourceManager("PlanningWizard");
    }

    public void updateDisplay()
    {
        // The first display builds the whole UI; later calls only refresh it.
        if(!_bInit)
        {
            _bInit = true;
            onInit();
        }
        DownloadGuiHandler downloadGuiCenter = _data.getDownloadGuiHandler();
        downloadGuiCenter.setCatalogPreloadedMode(true);
        boolean bCatalogLoadedExternally = false;
        // The status is read before the card switch so an already loaded catalog is not requested
        // again. guiLoadCatalog runs only when the catalog is not loaded, and its completion
        // arrives in MyCatalogPanel.onGetCatalogFinished.
        if(!_myCatalogPanel.getCatalogLoadedStatus())
        {
            bCatalogLoadedExternally = false;
        } else
        {
            bCatalogLoadedExternally = true;
        }
        _updateMainPanel();
        if(!bCatalogLoadedExternally)
        {
            _myCatalogPanel.guiLoadCatalog(downloadGuiCenter.getDataManager());
        }
        // With no catalog yet, this leaves Next disabled until the load finishes.
        _setEnabledStates();
    }

    private void _updateMainPanel()
    {
        // A loaded catalog shows the selection card, otherwise the login card is shown. revalidate
        // and repaint make the switch appear at once.
        if(_myCatalogPanel.getCatalogLoadedStatus())
            _mainCardLayout.show(_mainPanel, "SelectionPanel");
        else
            _mainCardLayout.show(_mainPanel, "LoginPanel");
        _mainPanel.revalidate();
        _mainPanel.repaint();
        // Lets the shared handler refresh its own display after the card change.
        _data.getDownloadGuiHandler().updateDisplay();
    }

    public void updateDataModel(boolean bSaveData)
    {
        // Nothing is written when bSaveData is false.
        if(bSaveData)
        {
            DownloadGuiHandler downloadGuiCenter = _data.getDownloadGuiHandler();
            // Manual mode stores the chosen model, release version, build, CLARalert answer and
            // distribution type. Wizard mode only sets the flag.
            if(_optionUserSelects.isSelected())
            {
                downloadGuiCenter.setWizardSelectsMode(false);
                HwModel hwModel = null;
                Object obj = _selectStorageSystemComponent.getHwModel();
                // _setEnabledStates keeps Next disabled until a HwModel is chosen, so this branch
                // normally has one. Without a model the selection is left unset and only logged.
                if(obj != null && (obj instanceof HwModel))
                {
                    hwModel = (HwModel)obj;
                    String contentVersion = _selectSoftwareVersionComponent.getSwVersion();
                    String agentRevision = _selectSoftwareVersionComponent.getSwBuild();
                    // This is true only for Yes; both the blank entry and No count as not
                    // configured. The cast holds because every combo item is a String.
                    boolean clarConfigured = ((String)_clarConfigComboBox.getSelectedItem()).equals(_strYes);
                    downloadGuiCenter.setSelection(hwModel.getModel(), contentVersion, agentRevision, clarConfigured);
                    downloadGuiCenter.setDistType(_selectSoftwareVersionComponent.getSwDist());
                } else
                {
                    JNfxLog.ERROR("No HwModel selected when clicking next", "AutoSelStep:updateDataModel()");
                }
            } else
            {
                downloadGuiCenter.setWizardSelectsMode(true);
            }
        }
    }

    private void _setEnabledStates()
    {
        boolean bNextEnabled = true;
        boolean bHwSelEnabled = true;
        boolean bSwSelEnabled = true;
        boolean bClarEnabled = true;
        boolean bLabelsEnabled = true;
        // Without a catalog Next stays off, although the manual controls may still be enabled.
        if(!_myCatalogPanel.getCatalogLoadedStatus())
        {
            bNextEnabled = false;
        }
        // The checks cascade, so each later control is enabled only once the earlier one has a
        // value. Example: with a model chosen and the version blank, the release selector is
        // enabled but the CLARalert combo and Next are not; once a version is chosen and the
        // default No is kept, all are enabled. Under wizard selection every manual control and
        // label is disabled.
        if(_optionUserSelects.isSelected())
        {
            Object obj = _selectStorageSystemComponent.getHwModel();
            String strContentVersionSelected = _selectSoftwareVersionComponent.getSwVersion();
            String strCLARalertConfigSelected = (String)_clarConfigComboBox.getSelectedItem();
            if(!(obj instanceof HwModel))
            {
                bNextEnabled = false;
                bSwSelEnabled = false;
                bClarEnabled = false;
            } else
            if(strContentVersionSelected == null || strContentVersionSelected.trim().equals(""))
            {
                bNextEnabled = false;
                bClarEnabled = false;
            } else
            if(strCLARalertConfigSelected == null || strCLARalertConfigSelected.equals(""))
            {
                bNextEnabled = false;
            }
        } else
        {
            bLabelsEnabled = false;
            bHwSelEnabled = false;
            bSwSelEnabled = false;
            bClarEnabled = false;
        }
        _labelStorageSystem.setEnabled(bLabelsEnabled);
        _labelSoftwareVersion.setEnabled(bLabelsEnabled);
        _labelCLARalertConfigured_Line1.setEnabled(bLabelsEnabled);
        _labelCLARalertConfigured_Line2.setEnabled(bLabelsEnabled);
        _learnMoreLabel.setEnabled(bLabelsEnabled);
        _selectStorageSystemComponent.setEnabled(bHwSelEnabled);
        _selectSoftwareVersionComponent.setEnabled(bSwSelEnabled);
        _clarConfigComboBox.setEnabled(bClarEnabled);
        _data.getWizardNavigator().setNextEnabled(bNextEnabled);
        // The "click next" prompt follows the Next button's state.
        _prompt.setVisible(bNextEnabled);
    }

    public String getNext(boolean bForward)
    {
        // The state machine picks the next step from these flags. "UseStorageSysInfo" is added
        // only when the wizard-selects option is chosen, whether going forward or back.
        ArrayList stateFlags = new ArrayList();
        if(_optionWizardSelects.isSelected())
        {
            stateFlags.add("UseStorageSysInfo");
        }
        return _data.getStateMachine().getNext(bForward, stateFlags);
    }

    public void setDataModel(JNfxWizardData data)
    {
        // The cast requires the wizard to pass a PlanningWizardData. Every other method reads
        // shared state through _data.
        _data = (PlanningWizardData)data;
    }

    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    /**
     * The catalog loader shown on the login card; its callbacks drive the switch to the selection
     * card.
     */
    class MyCatalogPanel extends GetCatalogPanel
    {

        MyCatalogPanel()
            throws Exception
        {
        }

        public void onGetCatalogPreTask()
        {
            // Cursor 3 is WAIT_CURSOR while the catalog loads; the finish callback restores 0,
            // DEFAULT_CURSOR.
            AutoSelStep.this.setCursor(Cursor.getPredefinedCursor(3));
        }

        public void onGetCatalogFinished()
        {
            AutoSelStep.this.setCursor(Cursor.getPredefinedCursor(0));
            com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager dataManager = _data.getDownloadGuiHandler().getDataManager();
            // On success the same catalog feeds both selectors, but only the model combo is filled
            // here. The release list fills when a model is picked.
            if(_myCatalogPanel.getCatalogLoadedStatus())
            {
                ICatalog catalog = dataManager.getCatalog();
                _selectStorageSystemComponent.setCatalog(catalog);
                _selectSoftwareVersionComponent.setCatalog(catalog);
                _selectStorageSystemComponent.populateHwModelCombo();
            } else
            {
                JNfxLog.ERROR("could not get catalog", "AutoSelStep.onGetCatalogFinished()");
            }
            // Cards and enablement are refreshed only if the step is on screen. Otherwise
            // updateDisplay does it when the step is next shown.
            if(AutoSelStep.this.isShowing())
            {
                _updateMainPanel();
                _setEnabledStates();
            }
        }
    }

    /**
     * Shows a wait cursor for the span of a login, the same way the catalog panel does for
     * loading.
     */
    class MyPowerlinkLoginComponent extends PowerlinkLoginComponent
    {

        MyPowerlinkLoginComponent(com.emc.navisphere.gui.plugins.siw.download.DataManager.DataManager dataManager, PowerlinkServices pls)
            throws Exception
        {
            super(dataManager, pls);
        }

        public void onLoginPreTask()
        {
            AutoSelStep.this.setCursor(Cursor.getPredefinedCursor(3));
        }

        public void onLoginFinished()
        {
            AutoSelStep.this.setCursor(Cursor.getPredefinedCursor(0));
        }
    }

    class MyHwSelectionPanel extends HwModelSelectionPanel
    {

        MyHwSelectionPanel()
            throws Exception
        {
        }

        public void onActionPerformed(ActionEvent ae)
        {
            // The release list is repopulated for the newly chosen model before states are
            // recomputed, so the version check sees the new list.
            Object obj = _selectStorageSystemComponent.getHwModel();
            _selectSoftwareVersionComponent.populate(obj);
            _setEnabledStates();
        }
    }

    class MySwSelectionPanel extends SwReleaseSelectionPanel
    {

        MySwSelectionPanel()
            throws Exception
        {
        }

        /**
         * Any release change reruns the enablement cascade.
         */
        public void onActionPerformed(ActionEvent ae)
        {
            _setEnabledStates();
        }
    }

}
