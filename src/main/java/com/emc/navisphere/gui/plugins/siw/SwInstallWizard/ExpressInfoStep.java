/*
 * Builds the Express Install verification page of the software install wizard: a summary list with
 * one row per install handler, an optional CLARalert notice, a disruption warning, and an
 * auto-commit choice. The wizard supplies the data model, resources and navigator, and
 * updateDisplay rebuilds the whole page. That method asks each handler for its summary and lines
 * up the name and summary columns through a shared table model. It then starts a background worker
 * that checks CLARalert monitoring and package commit needs, keeping Next disabled until the
 * worker's done step fills in the text and checkbox state. updateDataModel writes the auto-commit
 * choice back to the data model when the wizard saves.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTable;
import com.emc.navisphere.gui.common.utilities.JNfxTable.JNfxTableModel;
import com.emc.navisphere.gui.common.utilities.JNfxVersionManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.siw.RulesEngine.RuleUtilities;
import com.emc.navisphere.gui.plugins.siw.common.CLARAlert;
import com.emc.navisphere.gui.plugins.siw.common.ui.BlendedTextArea;
import com.emc.navisphere.gui.plugins.siw.common.ui.LearnMoreLabel;
import com.emc.navisphere.gui.wrappers.JEV_NDUSoftwarePackage;
import com.emc.navisphere.gui.wrappers.JEV_Subsystem;
import com.emc.navisphere.gui.wrappers.JEV_SubsystemFactory;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.AbstractCellEditor;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

/**
 * This wizard step will control the Express Install handlers summary
 * 
 * Each handler will have an item, with a left side summary, and an optional
 * expand control on the right that will show more detailed information.
 */

public class ExpressInfoStep extends JNfxWizardStep {
	/**
	 * Set through setResources and used for every string and icon on the page; updateDisplay needs
	 * it to be set first.
	 */
	private JNfxResourceManager _rscMgr = null;
	/**
	 * Holds the wizard's shared state, set by setDataModel; jbInit and every display method read
	 * from it, so it must be set before them.
	 */
	private SwInstallWizardData _data = null;
	private WizardNavigator _wizardNavigator= null;
	
	/**
	 * Exists only on non-AX systems; updateDisplay creates it checked by default, and the
	 * background worker may later change that.
	 */
	private JCheckBox _commitPgkChkBox = null;
	/**
	 * Created hidden; the worker's done step shows it, and updateDisplay only adds it to the page
	 * when an SP reboot is required.
	 */
	private JPanel _commitPkgsOptionPanel = null;
	private JPanel _bottomPanel = null;
	/**
	 * Written by the background worker and read in its done step to decide whether the
	 * discovery-failed message is shown.
	 */
	private CLARAlert.CLARalertSetup _cSetup = null;
	/**
	 * First shows the discovery-in-progress text, then the template-update message or blank once
	 * the worker finishes.
	 */
	private JTextArea _claralertTemplateTextArea = BlendedTextArea.createBlendedTextArea(this);
	private JTextArea _claralertTextArea = BlendedTextArea.createBlendedTextArea(this);

	
	//
	// Colors to use for border, horizontal line, vertical line in items
	//
	private static final Color infoHeaderBorderColor = Color.gray;
	private static final Color infoHorizontalLineColor = Color.lightGray;
	private static final Color infoVerticalLineColor = Color.lightGray;

	//
	// Handler IDs
	//
	private String [] _handlerIDs = null;
	/**
	 * Handlers shown when the express install needs an SP reboot; the position of each entry also
	 * picks its flag in _initialExpand.
	 */
	private String [] _handlerIDsRequiresSPReboot = { 
			"FileSelectionStep",
			"RunNSTStep",
			"InstallRulesRunStep",
			"DmpPollRateQueryStep",
	};
	
	/**
	 * Shorter handler list used when no SP reboot is needed; only the first two _initialExpand
	 * flags apply to it.
	 */
	private String [] _handlerIDsRebootlessNDU = { 
			"FileSelectionStep",
			"InstallRulesRunStep",
	};

	/**
	 * Matched to handlers by position, so only the first listed handler starts with its detail
	 * panel open.
	 */
	private boolean [] _initialExpand = {
			true, false, false, false
	};
	private String _expressInfoVerificationHelpFileName = "SA_EXPRESS_INFO_VERIFICATION_HELP";
	private String _expressAutoCommitHelpFileName = "SA_AUTO_COMMIT_PKGS_EXPRESS_HELP";
	private JLabel _prompt = null; 

	
	//---------------------------------------------------------------------------
	//					Wizard Step Implementation Methods
	//---------------------------------------------------------------------------	
	
    protected void jbInit() {
    	// Works only after setDataModel, because the navigator comes from the data model.
    	_wizardNavigator = _data.getWizardNavigator();
    }
    
    public JNfxWizardData getDataModel() {
    	return _data;
    }

    public void setDataModel(JNfxWizardData data) {
    	// The cast means any data model passed in must be a SwInstallWizardData, or a
    	// ClassCastException is thrown.
    	_data = (SwInstallWizardData) data;
    }
    
    public void setResources(JNfxResourceManager resources) {
    	_rscMgr = resources;
    }
    
	/**
	 * Throws away the current content and builds it again, so each call creates fresh components
	 * and starts a new background check.
	 */
	public void updateDisplay() {
		String welcomeMessage = "";
		
		//
		// The welcome component
		//
		JLabel welcomeText = new JLabel();
		welcomeText.setBorder(new EmptyBorder(0, 0, 5, 0));
		
        // The multipart NDU welcome text appears only outside express install and when the
        // multipart flag is set; every other case gets the standard welcome.
        if(!_data.isInExpressInstall() && _data.bIsMultiPartNDU){
        	welcomeMessage = _rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_MULTIPART_NDU_WELCOME_MESSAGE");
        }else{
        	welcomeMessage = _rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_WELCOME_MESSAGE");
        }
        welcomeText.setText(welcomeMessage);

        // Built every time, but added to the bottom panel only when the install is disruptive.
        JLabel warningText = new JLabel(
        		_rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_DISRUPTIVE_WARNING"),
        		_rscMgr.getIcon("POST_INSTALL_TASKS_WARNING_ICON"),
				SwingConstants.LEADING);
        warningText.setVerticalTextPosition(SwingConstants.TOP);
        warningText.setBorder(new EmptyBorder(0, 0, 5, 0));
        
        JPanel disruptiveWarningText = new JPanel(new BorderLayout());
        disruptiveWarningText.add(warningText, BorderLayout.CENTER);
        
		JPanel welcomePanel = new JPanel(new BorderLayout());
		welcomePanel.add(welcomeText, BorderLayout.CENTER);

		JLabel learnMoreLabel = LearnMoreLabel.create(
				_rscMgr.getString("LEARN_MORE_TEXT"),
				_expressInfoVerificationHelpFileName
		);
		
		JPanel morePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		morePanel.add(new JLabel(_rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_MORE_INFORMATION")));
		morePanel.add(learnMoreLabel);
		
		//
		// The intro panel.
		//
		Box introPanel = Box.createVerticalBox();
		introPanel.setBorder(new EmptyBorder(0, 0, 10, 3));
		introPanel.add(welcomePanel);
		introPanel.add(morePanel);
		
		//
		// The summary panel.
		//
		Component summaryPanel = _createInfoSummaryPanel();
		
		// Wrapping the summary at NORTH keeps its rows at their preferred height at the top of the
		// scroll pane, instead of letting them stretch to fill the view.
		JPanel summaryPanelWrapper = new JPanel(new BorderLayout());
		summaryPanelWrapper.add(summaryPanel, BorderLayout.NORTH);
		
		JScrollPane scroller = new JScrollPane(summaryPanelWrapper);
		
		JLabel summaryText = new JLabel(_rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_SUMMARY"));
		summaryText.setFont(summaryText.getFont().deriveFont(Font.BOLD));
		summaryText.setBorder(
				new CompoundBorder(
				new LineBorder(infoHeaderBorderColor),
				new EmptyBorder(2, 5, 2, 2)
		));
		
		//
		// Bottom panel
		//
		JPanel claralertPanel = new JPanel(new BorderLayout());
		claralertPanel.add(_claralertTemplateTextArea , BorderLayout.NORTH);
		claralertPanel.add(_claralertTextArea , BorderLayout.CENTER);
    	claralertPanel.setBorder(new EmptyBorder(0, 0, 5, 0));
    	
    	// Kept hidden until the CLARalert and commit checks end, so the end prompt appears only
    	// once Next can be used.
    	_prompt = new JLabel(_rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_END_PROMPT"));
    	_prompt.setVisible(false);
		_bottomPanel = new JPanel(new BorderLayout());
		_bottomPanel.setBorder(new EmptyBorder(10, 0, 5, 0));
		_bottomPanel.add(claralertPanel, BorderLayout.NORTH);
		
		// When the install is disruptive and the system is AX, the later auto-commit label also
		// goes into the CENTER slot, and BorderLayout keeps only the last component added to a
		// region.
		if(_data.getDisruptive()){
			_bottomPanel.add(disruptiveWarningText, BorderLayout.CENTER);
		}
		
		_bottomPanel.add(_prompt, BorderLayout.SOUTH);
		
		//
		// Final panel
		//
		JPanel summaryBoxPanel = new JPanel(new BorderLayout());
		summaryBoxPanel.add(summaryText, BorderLayout.NORTH);
		summaryBoxPanel.add(scroller, BorderLayout.CENTER);
		
		// AX systems get a fixed auto-commit note and no checkbox; other systems get the checkbox
		// panel.
		if(_data.getSysAX()){
			JLabel autoCommitPkgText = new JLabel(
					_rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_AUTO_COMMIT_INFO"));
			_bottomPanel.add(autoCommitPkgText, BorderLayout.CENTER);
		}else{
			_commitPkgsOptionPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
			_commitPkgsOptionPanel.setBorder(new EmptyBorder(10, 3, 0, 0));
			
			_commitPgkChkBox = new JCheckBox(_rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_COMMIT_PKG_AUTO"));
			// Starts checked so auto-commit is the default even before the worker decides whether
			// the option applies.
			_commitPgkChkBox.setSelected(true);
			
			_commitPkgsOptionPanel.add(_commitPgkChkBox);
			_commitPkgsOptionPanel.add(LearnMoreLabel.create(_rscMgr.getString("LEARN_MORE_TEXT"), _expressAutoCommitHelpFileName));
			_commitPkgsOptionPanel.setVisible(false);
			
			//Show 'Commit Package' Check Box only when the express install requires SP Reboot
			if(_data.bExpressRequiresSPReboot){
				summaryBoxPanel.add(_commitPkgsOptionPanel,BorderLayout.SOUTH);
				}
		}
		
		JPanel displayPanel = new JPanel(new BorderLayout());
		displayPanel.setBorder(new EmptyBorder(0, 0, 5, 0));
		displayPanel.add(introPanel, BorderLayout.NORTH);
		displayPanel.add(summaryBoxPanel, BorderLayout.CENTER);
		displayPanel.add(_bottomPanel, BorderLayout.SOUTH);
		
		// Clearing first keeps repeated calls from stacking old and new pages.
		removeAll();
		setLayout(new BorderLayout());
		add(displayPanel, BorderLayout.CENTER);

		// Must run last, because it uses _prompt and _commitPgkChkBox, which the code above
		// creates.
		_updateCLARalertAndCommitText();		
	}

	/**
	 * Saves only when the wizard saves to a destination, and skips that if no data model was ever
	 * set.
	 */
	public void updateDataModel(boolean isSaveDestination) {
		boolean isAutoSelectPkgToCommit;
		
		if(isSaveDestination){
			if(_data == null)
				return;
			
			if(_data.getSysAX()){
				isAutoSelectPkgToCommit = true;
			}else{
				// For non-AX systems the saved value is whatever the checkbox holds when the step
				// is left, including any state the worker set.
				isAutoSelectPkgToCommit = _commitPgkChkBox.isSelected();
			}
			_data.setAutoCommitPkgs(isAutoSelectPkgToCommit);
		}
	}
	
	/**
	 * Gives every component in one model column the width of the widest one, so names and
	 * summaries line up across handler rows. For example, preferred widths 80, 120 and 95 all
	 * become 120. Cells that are not JComponents are skipped in both passes.
	 */
	private void _fixColumnWidth(JNfxTableModel model, int column) {
		int maxWidth = 0;
		for (int i = 0; i < model.getRowCount(); i++) {
			Object obj = model.getValueAt(i, column);
			if (obj instanceof JComponent) {
				Dimension size = ((JComponent)obj).getPreferredSize();
				if (size.width > maxWidth) {
					maxWidth = size.width;
				}
			}
		}

		// A second pass is needed because the maximum is only known after the first pass has seen
		// every row.
		for (int i = 0; i < model.getRowCount(); i++) {
			Object obj = model.getValueAt(i, column);
			if (obj instanceof JComponent) {
				JComponent com = (JComponent) obj;
				Dimension size = com.getPreferredSize();
				size.width = maxWidth;
				com.setPreferredSize(size);
			}
		}
	}
	//------------------------------------------------------------------------------------
	// 							Private Methods
	//------------------------------------------------------------------------------------

	/**
	 * Create a panel of Info summary components.
	 * 
	 * The information is obtained from the installation handlers
	 * specified in {@link #_handlerIDs}.
	 */
	private Component _createInfoSummaryPanel() {
		// The SP reboot flag picks which handler list is shown, and that choice also decides which
		// _initialExpand flags apply.
		_handlerIDs = (_data.bExpressRequiresSPReboot) ? _handlerIDsRequiresSPReboot:_handlerIDsRebootlessNDU;
		
		String sysId = _data.getSysId();
		// Each handler gets this planning info before it is asked whether it has a summary, since
		// its answers may depend on it.
		SWInstallPlanningInfo planningInfo = _data.getPlanningInfo(sysId);

		//
		// Panel holds all components
		//
		Box panel = Box.createVerticalBox();
		// Not shown on screen; it only gathers each row's name and summary components so
		// _fixColumnWidth can line up the columns.
		JNfxTableModel model = new JNfxTableModel();
		model.setHeader(2);
		
		//
		// For each handler specified, add the info
		//
		for (int i = 0; i < _handlerIDs.length; i++) {

			String id = _handlerIDs[i];
			
			//
			// Get the handler, and make sure it will give us information
			//
			IExpressInstallHandler handler = _data.getExpressInstallHandler(id);
			// A missing handler or one without a summary adds no row and no separator, but its
			// slot in _initialExpand is still used up.
			if (null != handler) {
				handler.setPlanningInfo(planningInfo);
				
				if (handler.hasInfoSummary()) {
					
					//
					// Create the summary component
					//
					Component c = _createInfoComponent(handler, model, _initialExpand[i]);
					panel.add(c);
					
					//
					// Add a separator
					//
					panel.add(new HorizontalLineComponent(infoHorizontalLineColor));
				}
			}
		}
		
		// Runs after every row has been added, because the column width comes from all of them.
		_fixColumnWidth(model,0);
		_fixColumnWidth(model,1);

		return panel;
	}
	
	/**
	 * Builds one row: an expand or placeholder button, the name, a vertical rule, the summary, and
	 * a right-aligned expand/collapse link, with the detailed component below it. The name and
	 * summary are also added to the shared model so the caller can line up widths.
	 */
	private JPanel _createInfoComponent(IExpressInstallHandler handler, JNfxTableModel model, boolean initExpand) {

		//
		// Raw information
		//
		final String infoName = handler.getInfoName();
		final String infoSummary = handler.getInfoSummary();
		final Component infoInlineSummaryComponent = handler.getInfoInlineSummaryComponent();
		final boolean hasInfoExpandedSummaryComponent = handler.hasInfoExpandedSummaryComponent();
		final Component infoExpandedSummaryComponent = handler.getInfoExpandedSummaryComponent();
		
		
		//
		// Formatted components
		//
		JLabel nameComponent = new JLabel(infoName); 
		JTextField summaryComponent = new JTextField(infoSummary);
		summaryComponent.setEditable(false);
		
		final JPanel summaryPanel = new JPanel(new BorderLayout());
		summaryPanel.add(nameComponent, BorderLayout.WEST);
				
		// An inline component from the handler takes the place of the read-only text field.
		Component summaryComp = 
			(infoInlineSummaryComponent != null) ?
					infoInlineSummaryComponent :
					summaryComponent;
		
		//
		// Other buttons
		//
		final String strExpand = _rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_EXPAND");
		final String strCollapse = _rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_COLLAPSE");
		final String strPlus = _rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_PLUS");
		final String strMinus = _rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_MINUS");
		
		JLabel temp;
		// Measuring both link texts lets the link keep the wider of the two widths, so the row
		// does not shift when it toggles. For example, 52 and 44 pixels give 52.
		temp = new JLabel(strCollapse);	Dimension s1 = temp.getPreferredSize();
		temp = new JLabel(strExpand);	Dimension s2 = temp.getPreferredSize();
		int width = (s1.width > s2.width) ? s1.width : s2.width;

		
		// The link is shown only when there is a detailed component; otherwise its text is cleared
		// but it still takes up its fixed width, so rows stay aligned.
		final JLabel clickToExpand = new JLabel();
		clickToExpand.setForeground(Color.blue.darker());
		clickToExpand.setText(initExpand ? strCollapse : strExpand);
		Dimension size = clickToExpand.getPreferredSize();
		size.width = width;
		clickToExpand.setPreferredSize(size);
		
		// Negative insets shrink the plus/minus buttons to a small square; plusButton is never
		// added and only supplies that size.
		Insets m = new Insets(-6,-11,-4,-11);
		JButton plusButton = new JButton(strPlus);
		plusButton.setMargin(m);

		final JButton expandButton = new JButton(initExpand ? strMinus : strPlus);
		expandButton.setOpaque(false);
		expandButton.setMargin(m);
		expandButton.setPreferredSize(plusButton.getPreferredSize());
		
		// Toggles the detailed component and keeps both the button sign and the link text in step
		// with its visibility. It is added only when such a component exists.
		expandButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				boolean newState = !infoExpandedSummaryComponent.isVisible();
				infoExpandedSummaryComponent.setVisible(newState);
				expandButton.setText(newState ? strMinus : strPlus);
				clickToExpand.setText(newState ? strCollapse : strExpand);
			}
		});
				
		// A placeholder with no listener, shown in rows with nothing to expand so their names line
		// up with expandable rows.
		JButton minusButton = new JButton(strMinus);
		minusButton.setOpaque(false);
		minusButton.setMargin(m);
		minusButton.setPreferredSize(plusButton.getPreferredSize());

		//
		// Add all components to horizontal summary
		//
		Box boxSum = Box.createHorizontalBox();
		
		if (hasInfoExpandedSummaryComponent) {
			boxSum.add(expandButton);
		}
		else {
			boxSum.add(minusButton);
		}
		
		boxSum.add(Box.createHorizontalStrut(3));
		boxSum.add(nameComponent);
		boxSum.add(Box.createHorizontalStrut(10));
		
		// A summary is always present here, because it falls back to the text field when no inline
		// component is given.
		if (null != summaryComp) {
			boxSum.add(new VerticalLineComponent(infoVerticalLineColor));
			boxSum.add(Box.createHorizontalStrut(3));
			boxSum.add(summaryComp);
		}
		
		//Add glue so the expand label is far to the right
		boxSum.add(Box.createHorizontalGlue());
		boxSum.add(Box.createHorizontalStrut(10));

		if (hasInfoExpandedSummaryComponent) {
			boxSum.add(clickToExpand);
		}
		else {
			clickToExpand.setText(null);
			boxSum.add(clickToExpand);
		}

		//
		// Add both components to model
		//
		model.addRow(new Object[] { nameComponent, summaryComp });
		
		//
		// Configure the horizontal summary panel
		//
		boxSum.setOpaque(false);
		boxSum.setBorder(new EmptyBorder(3, 5, 3, 10));

		// Clicking anywhere on the row toggles it the same way as the button, by calling doClick.
		if (hasInfoExpandedSummaryComponent) {
			boxSum.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					expandButton.doClick();
				}
			});
		}
		
		//
		// Place all components into vertical box
		//
		Box item = Box.createVerticalBox();
		item.add(boxSum, BorderLayout.NORTH);
		if (hasInfoExpandedSummaryComponent) {
			item.add(infoExpandedSummaryComponent, BorderLayout.CENTER);
			// The starting visibility comes from _initialExpand, matching the button and link text
			// chosen above.
			infoExpandedSummaryComponent.setVisible(initExpand);
		}
		
		JPanel itemPanel = new JPanel(new BorderLayout());
		itemPanel.add(item, BorderLayout.NORTH);

		return itemPanel;
	}
	
	/**
	 * Draws a one-pixel line across the top edge of its full width; used as the separator between
	 * handler rows.
	 */
	class HorizontalLineComponent extends JComponent {
		private Color color;
		HorizontalLineComponent(Color c) {
			color = c;
		}
		public void paintComponent(Graphics g) {
			g.setColor(color);
			g.drawLine(0, 0, getWidth(), 0);
		}
	}
	
	/**
	 * Draws a one-pixel line down the left edge of its full height, between a row's name and its
	 * summary.
	 */
	class VerticalLineComponent extends JComponent {
		private Color color;
		VerticalLineComponent(Color c) {
			color = c;
		}
		public void paintComponent(Graphics g) {
			g.setColor(color);
			g.drawLine(0, 0, 0, getHeight());
		}
	}
	
    /**
     * Static helper that shows a message box with the given title and message, for details that do
     * not fit in a row.
     */
    public static void showExpandedDetailsDialog(String message, String title) {
    	JNfxMessageBox.showMessage(title, message);
    }
    
    /**
     * If no SP reboot is needed, it clears the CLARalert text, unchecks auto-commit and shows the
     * prompt at once. Otherwise it hands the CLARalert and commit checks to a background worker.
     * If anything throws while setting up, it clears the text, enables Next and shows the prompt,
     * so the step never stays locked.
     */
    private void _updateCLARalertAndCommitText() {
    	try{
	    	//Without an SP reboot there is no CLARalert or auto commit information to show
	    	if(!_data.bExpressRequiresSPReboot){
	    		_setEmptyClalertText();
	    		_commitPgkChkBox.setSelected(false);
	    		_prompt.setVisible(true);
	    		return;
	    	}
			// Both the worker's CLARalert lookup and the quiet-mode check in its done step use
			// this subsystem.
			INaviObject subsys = _data.getSubsystems();
			final JEV_Subsystem subsystem = JEV_SubsystemFactory.Create(subsys, null);
			// The background part only gathers results into fields; the done part uses them to
			// update the components, so the UI changes happen after gathering ends.
			final FxCoreSwingWorker worker = new FxCoreSwingWorker(){
				private ActionListener _autoCommitListener = null;
				
				@Override
				public Object doInBackground() {
					// Next stays disabled until done runs, so the user cannot move on before the
					// commit choice is settled.
					_wizardNavigator.setNextEnabled(false);
					setWaitCursor(true);
					_gatherClaralertInformation();
					_gatherAutoCommitInformation();
					return null;
				}
				
				public void done() {
					_updateClarletComponents();
					_updateAutoCommitComponents();
					_wizardNavigator.setNextEnabled(true);
					_prompt.setVisible(true);
					setWaitCursor(false);
				}
				
				// Stores the setup result in _cSetup and the monitored flag in the data model;
				// _updateClarletComponents reads both.
				private void _gatherClaralertInformation() {
					_cSetup = CLARAlert.getCLARalertSetup(subsystem);
					boolean isSystemMonitored = CLARAlert.isSystemMonitored(subsystem, _cSetup);
					JNfxLog.LOGALWAYS("ESRS IP Client(CLARalert) monitor status: isMonitored=" + isSystemMonitored,
							"ExpressInfoStep._updateCLARalertAndCommitText");
					_data.setIsMonitoredByCLARalert(isSystemMonitored);
				}
				
				// The discovery error message comes first; if there is no error and the system is
				// not monitored, the main CLARalert text stays unchanged.
				private void _updateClarletComponents() {
					String templateText = "";
					
					// The template text is recomputed here and replaces the discovery-in-progress
					// message set before the worker started.
					if(_data.getRuleMgr().getRuleHelper().getRuleData().isTemplateUpdateRequired()){
						templateText = _rscMgr.getString("WIZARD_SUMMARY_STEP_TEMPLATE_MSG");
					}
					
					_claralertTemplateTextArea.setText(templateText);
					
					String text = "";
					if ((null != _cSetup) && CLARAlert.CLARalertSetup.ERROR == _cSetup) {
						String errorText = _rscMgr.getString("WIZARD_SUMMARY_STEP_CLARALERT_FAILED_TO_DISCOVER");
						_claralertTextArea.setText(errorText);
					} else if (_data.isMonitoredByCLARalert()) {
						// Systems that cannot use quiet mode get the disable-CLARalert message,
						// and the rest get the quiet-mode message.
						if (!CLARAlert.isQuietModeSupported(subsys))
							text = _rscMgr.getString("WIZARD_SUMMARY_STEP_DISABLE_CLARALERT_MSG");

						else
							text = _rscMgr.getString("WIZARD_SUMMARY_STEP_QUIET_MODE_MSG");
						
						_claralertTextArea.setText(text);
					}
				}

				// Uses the user's package selection, or the previously selected packages if that
				// is null or empty, to find the OE revision the auto-commit handler compares
				// against the current revision.
				private void _gatherAutoCommitInformation() {
					Vector pkgVec = _data.getRuleMgr().getRuleHelper().getUserSelectedPackageList();
					if(null == pkgVec || pkgVec.isEmpty()){
						InstallableChecker checker = new InstallableChecker(_data);
						pkgVec = checker.getPreviousSelectedPackages();
					}
					String selectedOeRevision = RuleUtilities.getSelectedOeRevision(pkgVec);
					_autoCommitListener = new SwInstallWizardHelper.AutoCommitHandler(_commitPgkChkBox, _data.getFlareRev(), selectedOeRevision);
				}
				
				// Decides the final checkbox state and whether its panel is visible, after first
				// attaching the auto-commit listener.
				private void _updateAutoCommitComponents() {
					// AX systems have no checkbox or option panel.
					if(_data.getSysAX())
						return;
					if(null!=_autoCommitListener)
						_commitPgkChkBox.addActionListener(_autoCommitListener);
					
					//With a pre-Rockies cimom the auto-commit option is always shown and selected
					if(!JNfxVersionManager.getInstance().IsCimomAtLeastRockiesVersion(_data.getSubsystems())){
						JNfxLog.DEBUG("Cimom version is pre-Rockies, show auto-commit checkbox regardless of" +
								"the selected packages","ExpressInfoStep._updateAutoCommitComponents()");
						_commitPgkChkBox.setSelected(true);
						_commitPkgsOptionPanel.setVisible(true);
						return;
					}
					
					// Read again here with the same fallback as the background step, because this
					// runs separately in the done step.
					Vector selectedPkgVec = _data.getRuleMgr().getRuleHelper().getUserSelectedPackageList();
					if(null == selectedPkgVec || selectedPkgVec.isEmpty()){
						InstallableChecker checker = new InstallableChecker(_data);
						selectedPkgVec = checker.getPreviousSelectedPackages();
					}
					boolean bShowCheckBox = false;
					// The option is shown as soon as any selected package needs a commit. A
					// package that fails to load is logged and skipped, so if every package fails
					// the option stays hidden and unchecked.
					if(selectedPkgVec != null && !selectedPkgVec.isEmpty()){
						for(INaviObject naviObj:(Vector<INaviObject>) selectedPkgVec){
							JEV_NDUSoftwarePackage pkg;
							try {
								pkg = new JEV_NDUSoftwarePackage(naviObj);
								if(pkg.IsCommitRequired()){						
									bShowCheckBox = true;
									break;
								}
							} catch (Exception e) {
								JNfxLog.ERROR("Exception occured: " + e,"ExpressInfoStep._updateAutoCommitComponents()");
							}
						}
					}else{
						// With no packages to inspect, the option is shown and checked.
						JNfxLog.WARNING("Selected package is empty as unexpected. Show the commmit checkbox by default." ,
								"ExpressInfoStep._updateAutoCommitComponents()");
						bShowCheckBox = true;
					}
					
					// Checked and visible always go together, so a hidden option never leaves
					// auto-commit turned on.
					_commitPgkChkBox.setSelected(bShowCheckBox);
					_commitPkgsOptionPanel.setVisible(bShowCheckBox);
				}
			};
			// Shown at once as a placeholder while the worker runs; the worker's done step
			// replaces it.
			_claralertTemplateTextArea.setText(_rscMgr.getString("WIZARD_SUMMARY_STEP_CLARALERT_AUTO_COMMIT_DISCOVERY"));
			worker.execute();
    	}catch (Exception e){
    		JNfxLog.ERROR("Exception occurred: " + e,"ExpressInfoStep._updateCLARalertAndCommitText()");
    		_setEmptyClalertText();
    		_wizardNavigator.setNextEnabled(true);
    		_prompt.setVisible(true);
    		setWaitCursor(false);
    	}
    }
    
    /**
     * Blanks both CLARalert text areas for paths where no CLARalert information is shown.
     */
    private void _setEmptyClalertText(){
		_claralertTemplateTextArea.setText("");
		_claralertTextArea.setText("");
    }
    
    //---------------------------------------------------------------------------
	//					Nested class Implementation Methods
	//---------------------------------------------------------------------------
   public static class ExpandedSummaryTablePanel extends JPanel{

		/**
		 * Neither index is used in this class's code; the link column comes from the constructor
		 * instead.
		 */
		int NAME_INDEX = 0;
		final static int DETAILS_INDEX = 1;
		JNfxTableModel tableModel;
		JNfxTable table;
		private JNfxResourceManager _rscMgr = null;

		/**
		 * Hook called with the table, cell value, row and column when a More button is pressed or
		 * a row is double-clicked; it does nothing here, so subclasses override it to show
		 * details.
		 */
		public void onMoreButton(JTable table, Object obj, int x, int y) {
		}
		
		/**
		 * Hook for the link column's tooltip; returning null means the renderer's panel shows no
		 * tooltip.
		 */
		public String getToolTipString(JTable table, Object obj, int x, int y) {
			return null;
		}


		/**
		 * Header-only form: no rows, with column 1 as the link column.
		 */
		public ExpandedSummaryTablePanel(String [] header) {
			this(header, (String [][])null);
		}
		
		public ExpandedSummaryTablePanel(String [] header, String [][] data) {
			this(header, data, DETAILS_INDEX);
		}
		
		/**
		 * The link column is made editable so a click in it starts the cell editor, whose real
		 * More button then calls onMoreButton.
		 */
		public ExpandedSummaryTablePanel(String [] header, String [][] data, int linkCol) {

			_rscMgr = new JNfxResourceManager("SWInstallationWizard");

			tableModel = new JNfxTableModel();
			tableModel.setHeader(header);
			tableModel.setColumnEditable(linkCol);
			
			if (data != null) {
				for (int i = 0; i < data.length; i++) {
					tableModel.addRow(data[i]);
				}
			}
			
			table = new JNfxTable();
			table.setModel(tableModel);
			table.setRowSelectionAllowed(false);
			table.setColumnSelectionAllowed(false);
			table.addMouseListener(new SummaryTableMouseListener());
			table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			
			// The renderer only draws the More button; the editor swaps in a working button when
			// the cell is clicked.
			TableColumn col = table.getColumnModel().getColumn(linkCol);		
			DetailsTableCellRenderer renderer = new DetailsTableCellRenderer();
			col.setCellRenderer(renderer);
			col.setCellEditor(new DetailsTableCellEditor(table));

			//
			// Figure out the row height
			//
			JButton button = renderer.button;
			// The row height is the renderer button's font line height plus its top and bottom
			// margins and border insets and the renderer's own border insets, with negatives
			// counted as zero. For example, a height of 15, the -1 margins counted as 0, button
			// border 3+3 and renderer border 1+1 give 23.
			int buttonHeight = button.getFontMetrics(button.getFont()).getHeight();
			
			int margin = 0;
			margin += Math.max(0, button.getMargin().bottom);
			margin += Math.max(0, button.getMargin().top);
			margin += Math.max(0, button.getBorder().getBorderInsets(button).bottom);
			margin += Math.max(0, button.getBorder().getBorderInsets(button).top);
			margin += Math.max(0, renderer.getBorder().getBorderInsets(renderer).bottom);
			margin += Math.max(0, renderer.getBorder().getBorderInsets(renderer).top);

			//
			// Set new row height
			//
			table.setRowHeight(buttonHeight + margin);
			table.setBackground(new Color(255, 255, 216));
			
			Box box = Box.createVerticalBox();
			box.setBorder(
					new CompoundBorder(new EmptyBorder(2, 22, 15, 10),
							new LineBorder(Color.gray, 1)));
			box.add(table.getTableHeader(), BorderLayout.NORTH);
			box.add(table, BorderLayout.SOUTH);

			
			JPanel panel = this;
			panel.setLayout(new BorderLayout());
			panel.add(box, BorderLayout.CENTER);
		}
		
		public JNfxTable getTable() {
			return table;
		}
		
		/**
		 * Puts a label and a working More button in a link-column cell while it is being edited,
		 * keeping the cell's value, row and column for the button's action.
		 */
		public class DetailsTableCellEditor extends AbstractCellEditor implements TableCellEditor {

			int row = -1;
			int column = -1;
			Object value;
			JTable table;
			JLabel notEditor = new JLabel();
			JButton button = new JButton();
			JLabel label = new JLabel();
			JPanel panel;
			
			DetailsTableCellEditor(JTable table) {
				label.setOpaque(false);
				label.setBorder(new EmptyBorder(0, 2, 0, 0));
				
				this.table = table;
				
				button.setText(_rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_MORE"));
				button.setOpaque(false);
				button.setMargin(new Insets(-1,0,-1,0));
				// Skips the hook when the cell has no value, but always stops editing so the cell
				// goes back to the renderer.
				button.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						if (value != null) {
							onMoreButton(DetailsTableCellEditor.this.table,value,row,column);
						}
						fireEditingStopped();
					}
				});
		
				panel = new JPanel(new BorderLayout());
				panel.setOpaque(false);
				panel.add(label,BorderLayout.CENTER);
				panel.add(button,BorderLayout.EAST);
			}
			/**
			 * Swing calls this before a click reaches the editor panel, so the value and position
			 * the button later uses are always those of the cell just clicked.
			 */
			public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
				this.table = table;
				this.value = value;
				this.row = row;
				this.column = column;
				label.setText(value == null ? "" : value.toString());
				return panel;
			}

			/**
			 * Editing never changes the value; the original cell value is returned as it was.
			 */
			public Object getCellEditorValue() {
				return this.value;
			}
		}

		/**
		 * Render Details table cell
		 */
		public class DetailsTableCellRenderer extends DefaultTableCellRenderer {
			/**
			 * The panel, label and button are created once and reused for every cell, as Swing
			 * renderers usually are.
			 */
			JPanel panel;
			JLabel label;
			JButton button;
			
			DetailsTableCellRenderer() {
				label = new JLabel();
				label.setOpaque(false);
				label.setBorder(new EmptyBorder(0, 2, 0, 0));
				
				button = new JButton();
				String str = _rscMgr.getString("WIZARD_EXPRESS_VERIFICATION_MORE");
				button.setText(str);
				button.setOpaque(false);
				button.setMargin(new Insets(-1,0,-1,0));// t,l,b,r
		
				panel = new JPanel(new BorderLayout());
				panel.setOpaque(false);
				panel.add(label,BorderLayout.CENTER);
				panel.add(button,BorderLayout.EAST);
			}

			public Component getTableCellRendererComponent(JTable table,
					Object obj,
					boolean isSelected,
					boolean isFoucsed,
					int row,
					int col) {

				// The tooltip is requested before a null value is changed to an empty string, so
				// the hook receives the raw cell value.
				String toolTipText = getToolTipString(table,obj,row,col);
				panel.setToolTipText(toolTipText);
				
				if (obj == null) {
					obj = "";
				}
				label.setText(obj.toString());
				return panel;
			}
		}
		
		/**
		 * A double-click anywhere on the table calls onMoreButton with a null value, the table's
		 * selected row and column 0.
		 */
		class SummaryTableMouseListener extends MouseAdapter {
			public void mouseClicked(MouseEvent e) {
				// Single clicks are ignored here, leaving them to the link column's editor.
				if (e.getClickCount() != 2) {
					return;
				}
				int row = table.getSelectedRow();
				onMoreButton(table,null,row,0);
			}
		}
	} 
	
}
