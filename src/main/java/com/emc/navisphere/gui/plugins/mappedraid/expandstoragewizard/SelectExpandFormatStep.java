/*
 * A wizard step that shows stripe versus concatenate expansion and records which one is chosen.
 * jbInit builds a styled description, a grid of pros and cons, and two radio buttons in one group,
 * with stripe selected by default. updateDisplay sets the buttons from the data model's expand
 * type, and may disable stripe for some subsystems. On forward, updateDataModel checks the choice,
 * writes the expand type and overwrite flags, and sets _isValidData. getNext then reads
 * _isValidData, so it depends on updateDataModel having run first.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDALUComponentWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDALUWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDFeatureWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDLUBaseWrapper;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.text.MessageFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.border.TitledBorder;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.text.StyledDocument;

/**
 * This is the expand types which is same as the LUN type.
 */
public class SelectExpandFormatStep extends JNfxWizardStep {
	/**
	 * Holds the styled text pane at the top, the pros and cons table in the centre and mainLabel
	 * at the bottom.
	 */
	JPanel mainTextPanel = new JPanel();

	BorderLayout borderLayout1 = new BorderLayout();

	BorderLayout mainTextBorderLayout = new BorderLayout();

	JPanel radioBtnPanel = new JPanel();

	JPanel radioBtnInnerPanel = new JPanel();

	GridLayout radioBtnGridLayout = new GridLayout();

	BorderLayout radioBtnBorderLayout = new BorderLayout();

	/**
	 * Maps to expand type 0 in both updateDisplay and updateDataModel. jbInit selects it by
	 * default.
	 */
	JRadioButton stripeExpandRB = new JRadioButton();

	/**
	 * Maps to expand type 1.
	 */
	JRadioButton concatExpandRB = new JRadioButton();

	/**
	 * Grouping the two buttons means selecting one deselects the other.
	 */
	ButtonGroup _expandTypeBtnGroup = new ButtonGroup();

	JLabel mainLabel = new JLabel();

	JTextPane mainTextPane = new JTextPane();

	/**
	 * Created in jbInit and shared by every label and text area in the pros and cons table. It
	 * must exist before _addProsAndConsToTable runs.
	 */
	TitledBorder _border2;

	// UI components needed for pros and cons table
	JPanel _expansionProConPanel = new JPanel();

	BorderLayout _borderProConLayout = new BorderLayout();

	JPanel _expansionProConTitlePanel = new JPanel();

	/**
	 * Title row of three cells: the blank spacer, then the pros heading, then the cons heading.
	 */
	GridLayout _gridProConTitleLayout = new GridLayout(1, 3);

	JPanel _expansionProConInfoPanel = new JPanel();

	BorderLayout _borderProConInfoLayout = new BorderLayout();

	JPanel _expansionProConLabelPanel = new JPanel();

	/**
	 * Row labels: striping on top, concatenation below.
	 */
	GridLayout _gridProConLabelLayout = new GridLayout(2, 1);

	JPanel _expansionProConDataPanel = new JPanel();

	/**
	 * Two by two cells: each row holds the pro text and the con text for one expansion type, in
	 * the same order as the row labels.
	 */
	GridLayout _gridProConDataLayout = new GridLayout(2, 2);

	// dont put text in this label, used just for laying out things.
	JLabel _spacer = new JLabel();

	JLabel _proTitle = new JLabel();

	JLabel _conTitle = new JLabel();

	/**
	 * Shows the STRIPING row label, and the two text areas that follow hold the striping pro and
	 * con.
	 */
	JLabel _asyncLabel = new JLabel();

	JTextArea _asyncPro = new JTextArea();

	JTextArea _asyncCon = new JTextArea();

	/**
	 * Shows the CONCATENATION row label, and the two text areas that follow hold the concatenation
	 * pro and con.
	 */
	JLabel _syncLabel = new JLabel();

	JTextArea _syncPro = new JTextArea();

	JTextArea _syncCon = new JTextArea();

	private SubsystemInfo _subInfoHelper = new SubsystemInfo();

	// rsc manager
	JNfxResourceManager rscMgr = null;
	
	/**
	 * Set back to true at the start of every updateDataModel call and cleared by any failed check
	 * or refused prompt. getNext reads it to choose what to send to the state machine.
	 */
	boolean	_isValidData = true;

	private static long MAX_GB = 1024;
	/**
	 * MAX_GB is a long, so the product is computed in long without overflow: 1024*1024*1024*1024 /
	 * 512 - 1 = 2147483647.
	 */
	private static long BASE_MAX_STRIPE_EXPAND_CAPACITY = ((MAX_GB * 1024 * 1024 * 1024) / 512) - 1;

	public SelectExpandFormatStep() throws Exception {
	}

	/**
	 * Any exception while building the UI goes to handleException, which can leave the step partly
	 * built.
	 */
	protected void jbInit() throws Exception {
		try {
			rscMgr = new JNfxResourceManager("MappedRAID");
			_border2 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,
			    new Color(148, 145, 140)), "");
			setLayout(borderLayout1);
			mainTextPane.setFont(getFont());
			mainTextPane.setOpaque(false);
			mainTextPane.setEditable(false);
			StyledDocument doc = mainTextPane.getStyledDocument();
			// Initialize some styles.
			Style
			    def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);
			// Regular and bold both inherit from def, so the SansSerif family set on def on the
			// next line also reaches them.
			Style regular = doc.addStyle("regular", def);
			StyleConstants.setFontFamily(def, "SansSerif");
			Style bold = doc.addStyle("bold", regular);
			StyleConstants.setBold(bold, true);
			// Each insert appends at the current end of the document. The result is the stripe
			// header in bold, its description in regular, then the same pair for concatenate.
			doc.insertString(doc.getLength(), this.rscMgr
			    .getString("MAPPED_RAID_SELECT_EXPAND_FORMAT_STRIPE_HEADER"), bold);
			doc.insertString(doc.getLength(), this.rscMgr
			    .getString("MAPPED_RAID_SELECT_EXPAND_FORMAT_STRIPE_DESCRIPTION"),
			    regular);
			doc.insertString(doc.getLength(), this.rscMgr
			    .getString("MAPPED_RAID_SELECT_EXPAND_FORMAT_CONCAT_HEADER"), bold);
			doc.insertString(doc.getLength(), this.rscMgr
			    .getString("MAPPED_RAID_SELECT_EXPAND_FORMAT_CONCAT_DESCRIPTION"),
			    regular);
			mainLabel.setText(getDescription());
			// Called here because it needs rscMgr and _border2, which are both assigned earlier in
			// this method.
			_addProsAndConsToTable();
			mainTextPanel.setLayout(mainTextBorderLayout);
			mainTextPanel.add(mainTextPane, BorderLayout.NORTH);
			mainTextPanel.add(_expansionProConPanel, BorderLayout.CENTER);
			mainTextPanel.add(mainLabel, BorderLayout.SOUTH);
			// The grid has three rows but only two buttons are added, so the third row stays
			// empty.
			radioBtnGridLayout.setRows(3);
			radioBtnGridLayout.setColumns(1);
			radioBtnInnerPanel.setLayout(radioBtnGridLayout);
			radioBtnPanel.setLayout(radioBtnBorderLayout);
			stripeExpandRB.setText(this.rscMgr.getString("MAPPED_RAID_STRIPE_EXPANSION"));
			// The mnemonic is the first character of the resource string. An empty string would
			// throw here, and that exception would be caught below.
			stripeExpandRB.setMnemonic(this.rscMgr.getString("MAPPED_RAID_MNEMONIC_1")
			    .toCharArray()[0]);
			concatExpandRB.setText(this.rscMgr.getString("MAPPED_RAID_CONCATENATE_EXPANSION"));
			concatExpandRB.setMnemonic(this.rscMgr.getString("MAPPED_RAID_MNEMONIC_2")
			    .toCharArray()[0]);
			radioBtnPanel.add(radioBtnInnerPanel, BorderLayout.NORTH);
			radioBtnInnerPanel.add(stripeExpandRB, null);
			radioBtnInnerPanel.add(concatExpandRB, null);
			_expandTypeBtnGroup.add(stripeExpandRB);
			_expandTypeBtnGroup.add(concatExpandRB);
			stripeExpandRB.setSelected(true);
			concatExpandRB.setSelected(false);
			add(mainTextPanel, BorderLayout.CENTER);
			add(radioBtnPanel, BorderLayout.SOUTH);
		} catch (Exception ex) {
			MappedRAIDUtility.handleException(ex, "SelectExpandFormatStep.jbInit()");
		}
	}

	/**
	 * responsible for adding all the pros and cons to various labels and placing
	 * them in the panel
	 */

	public void _addProsAndConsToTable() {
		_expansionProConPanel.setLayout(_borderProConLayout);
		_expansionProConInfoPanel.setLayout(_borderProConInfoLayout);
		_expansionProConDataPanel.setLayout(_gridProConDataLayout);
		_expansionProConLabelPanel.setLayout(_gridProConLabelLayout);
		_expansionProConTitlePanel.setLayout(_gridProConTitleLayout);
		// All four text areas get the same setup: they wrap at word boundaries, are read-only and
		// take the control background, so they read like multi-line labels.
		_asyncPro.setWrapStyleWord(true);
		_asyncPro.setLineWrap(true);
		_asyncPro.setFont(_spacer.getFont());
		_asyncPro.setEditable(false);
		_asyncPro.setBackground(SystemColor.control);
		_asyncCon.setWrapStyleWord(true);
		_asyncCon.setLineWrap(true);
		_asyncCon.setFont(_spacer.getFont());
		_asyncCon.setEditable(false);
		_asyncCon.setBackground(SystemColor.control);
		_syncPro.setWrapStyleWord(true);
		_syncPro.setLineWrap(true);
		_syncPro.setFont(_spacer.getFont());
		_syncPro.setEditable(false);
		_syncPro.setBackground(SystemColor.control);
		_syncCon.setWrapStyleWord(true);
		_syncCon.setLineWrap(true);
		_syncCon.setFont(_spacer.getFont());
		_syncCon.setEditable(false);
		_syncCon.setBackground(SystemColor.control);
		_proTitle.setText(rscMgr.getString("PROS")); // $NON-NLS-1$
		_conTitle.setText(rscMgr.getString("CONS")); // $NON-NLS-1$
		_asyncLabel.setText(rscMgr.getString("STRIPING")); // $NON-NLS-1$
		_asyncLabel.setBorder(_border2);
		_asyncPro.setText(rscMgr.getString("STRIPING_PRO")); // $NON-NLS-1$
		_asyncPro.setBorder(_border2);
		_asyncCon.setText(rscMgr.getString("STRIPING_CON")); // $NON-NLS-1$
		_asyncCon.setBorder(_border2);
		_syncLabel.setText(rscMgr.getString("CONCATENATION")); // $NON-NLS-1$
		_syncLabel.setBorder(_border2);
		_syncPro.setText(rscMgr.getString("CONCATENATION_PRO")); // $NON-NLS-1$
		_syncPro.setBorder(_border2);
		_syncCon.setText(rscMgr.getString("CONCATENATION_CON")); // $NON-NLS-1$
		_syncCon.setBorder(_border2);
		// GridLayout fills each row from left to right, so the order of these adds decides the
		// cell positions. The data grid gets striping pro then con, then concatenation pro then
		// con.
		_expansionProConTitlePanel.add(_spacer);
		_expansionProConTitlePanel.add(_proTitle);
		_expansionProConTitlePanel.add(_conTitle);
		_expansionProConLabelPanel.add(_asyncLabel);
		_expansionProConDataPanel.add(_asyncPro);
		_expansionProConDataPanel.add(_asyncCon);
		_expansionProConLabelPanel.add(_syncLabel);
		_expansionProConDataPanel.add(_syncPro);
		_expansionProConDataPanel.add(_syncCon);
		_expansionProConInfoPanel.add(_expansionProConLabelPanel, BorderLayout.WEST);
		_expansionProConInfoPanel.add(_expansionProConDataPanel, BorderLayout.CENTER);
		_expansionProConPanel.add(_expansionProConTitlePanel, BorderLayout.NORTH);
		_expansionProConPanel.add(_expansionProConInfoPanel, BorderLayout.CENTER);
	}

	/**
	 * An expand type of 0 selects stripe and 1 selects concat. Any other value, such as the -1
	 * that updateDataModel writes first, counts as no previous choice. In that case, if stripe
	 * expansion is not allowed, stripe is disabled and concat is selected.
	 */
	public void updateDisplay() {
		stripeExpandRB.setSelected(false);
		concatExpandRB.setSelected(false);

		try {
			int expandType = ((ExpandStorageWizardData) getDataModel()).getExpandType();
			if (expandType == 0) {
				stripeExpandRB.setSelected(true);
			} else if (expandType == 1) {
				concatExpandRB.setSelected(true);
			} else // no previous selection
			{
				if (!this._subsystemTypeIsStripeExpansionAllowed()) {
					stripeExpandRB.setEnabled(false);
					concatExpandRB.setSelected(true);
				}
			}
		} catch (Exception ex) {
			MappedRAIDUtility.handleException(ex, "SelectExpandFormatStep.updateDisplay()");
		}
	}

	/**
	 * Each call first resets the expand type to -1 and clears both overwrite flags, so an early
	 * return leaves no stale choice behind. A back move also leaves -1, so the next updateDisplay
	 * takes its no-previous-choice branch.
	 */
	public void updateDataModel(boolean forward) {
		ExpandStorageWizardData dataModel = (ExpandStorageWizardData) getDataModel();
		JNfxResourceManager resources = dataModel.getResources();
		MappedRAIDFeatureWrapper mappedRAIDFeature = dataModel.getMappedRAIDFeature();
		MappedRAIDLUBaseWrapper baseLU = dataModel.getBaseLU();
		// initalize all values
		dataModel.setExpandType(-1);
		dataModel.setOverwrite(false);
		dataModel.setUserSelectedOverwrite(false);
		_isValidData = true;
		String title = resources.getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");
		boolean luClean = false;
		if (true == forward) {
			if (stripeExpandRB.isSelected()) {
				// The size limit applies only when getBlockLargeLUNs is true. A striping size
				// above 2147483647 is refused before any expand type is stored.
				if (dataModel.getBlockLargeLUNs()
				    && (baseLU.getSizeOfLUNForStriping() > BASE_MAX_STRIPE_EXPAND_CAPACITY)) {
					JNfxMessageBox.showErrorMessage(dataModel.getResources().getString(
					    "MAPPED_RAID_CANNOT_EXCEED_MAX_STRIPE_EXPAND_SIZE"), title);
					_isValidData = false;
					return;
				}
				dataModel.setExpandType(0);
				// For operation 2, overwrite stays false and only the last component's LUN count
				// is checked. For other operations, the base LU's clean state and storage group
				// status are queried.
				if (dataModel.getExpandOperation() == 2) {
					dataModel.setOverwrite(false);
					if (!_canAddLUNsToComponent(baseLU)) {
						_isValidData = false;
						return;
					}
				} else
				{
					try {
						luClean = mappedRAIDFeature.isLUClean(baseLU.getObject());
						int lunInStorageGroup = MappedRAIDUtility
						    .isLUNInStorageGroup(baseLU.getObject());
						if (luClean == false) {
							// if LUN is not clean, then the user needs to confirm preservation
							String message = null;
							// A status of 1 selects the storage group message, 2 or 3 selects the
							// other message, and any other value shows no prompt. When a prompt is
							// shown, userSelectedOverwrite is set whatever the answer, and
							// overwrite is set only for a return value of 64.
							if (lunInStorageGroup == 1) {
								message = dataModel.getResources().getString(
								    "MAPPED_RAID_PRESERVE_DATA_SG_MSG");
							} else if (lunInStorageGroup == 2 || lunInStorageGroup == 3) {
								message = dataModel.getResources().getString(
								    "MAPPED_RAID_PRESERVE_DATA_NON_SG_MSG");
							}
							if (message != null) {
								int returnVal = JNfxMessageBox.showConfirmationMessage2(message, title);
								if (returnVal == 64) {
									dataModel.setOverwrite(true);
								}
								dataModel.setUserSelectedOverwrite(true);
							}
						} // if
					} catch (Exception ex) {
						// When the query fails, the base LU is treated as missing: the data is
						// marked invalid and an error is shown.
						_isValidData = false;
						MappedRAIDUtility.handleException(ex, "SelectExpandFormatStep.updateDataModel");
						dataModel.setOverwrite(false);
						JNfxMessageBox.showErrorMessage(dataModel.getResources().getString(
						    "BASE_LUN_NOT_EXIST"), title);
					}
				}
				// Reached on both stripe paths when overwrite is not set and the LU is not known
				// to be clean. On operation 2, luClean is still false here, so this warning always
				// appears when the data is still valid. A return of 64 or -1 marks the step
				// invalid.
				if (!dataModel.getOverwrite() && !luClean) {
					if (_isValidData) // otherwise no point in showing this message
					{
						int returnVal = JNfxMessageBox.showConfirmationMessage(dataModel
						    .getResources().getString("MAPPED_RAID_EXPAND_FORMAT_WARNING"), title);
						if ((returnVal == 64) || (returnVal == -1))
							_isValidData = false;
					}
				}
			} else if (concatExpandRB.isSelected()) {
				dataModel.setExpandType(1);
				if (dataModel.getExpandOperation() == 2) {
					// check if we have exceeded or are at max.
					MappedRAIDALUWrapper alu = new MappedRAIDALUWrapper(baseLU.getObject());
					// A count at or above the limit is refused. For example, with a limit of 4, an
					// ALU that already has 4 components cannot take a concatenated component.
					if (alu.getNumberOfComponents() >= mappedRAIDFeature.getMaxComponentsPerALU()) {
						JNfxMessageBox.showErrorMessage(MessageFormat.format(resources.getString(
						    "MAPPED_RAID_CANNOT_EXCEED_MAX_NUM_COMPONENTS"), new Object[] { new Integer(
						    mappedRAIDFeature.getMaxComponentsPerALU()) }), title);
						_isValidData = false;
						return;
					}
				}
			}
		} else // back
		{
			// On a back move where stripe is allowed, the selection is set back to stripe.
			if (this._subsystemTypeIsStripeExpansionAllowed() && concatExpandRB.isSelected()) {
				// stripe expansion is allowed, so switch the selection back to stripes
				concatExpandRB.setSelected(false);
				stripeExpandRB.setSelected(true);
			}
		}
	}

	/**
	 * This method checks if we can add more LUNs to the existing components.
	 * 
	 * @param wrap the base LU wrapper of the ALU to which the LUNs have to be added.
	 * @return true or false for whether we can or can't add LUNs.
	 */
	private boolean _canAddLUNsToComponent(MappedRAIDLUBaseWrapper wrap) {
		// Returns true only when the ALU's last component holds fewer LUNs than the feature
		// allows. A full component shows an error and returns false. A missing component or an
		// exception also returns false, but with no limit message.
		boolean canAdd = false;
		MappedRAIDALUComponentWrapper component;
		try {
			MappedRAIDALUWrapper alu = new MappedRAIDALUWrapper(wrap.getObject());
			component = alu.getLastComponent();
			ExpandStorageWizardData dataModel = (ExpandStorageWizardData) getDataModel();
			MappedRAIDFeatureWrapper mappedRAIDFeature = dataModel.getMappedRAIDFeature();
			String title = dataModel.getResources().getString("MAPPED_RAID_EXPAND_WIZARD_TITLE");
			// A missing last component returns false without a message. The caller then stops on
			// this step.
			if (component == null) {
				return canAdd;
			}
			if (component.getNumLUNs() < mappedRAIDFeature.getMaxLUNsPerComponent()) {
				// can skip to next page
				return true;
			} else {
				JNfxMessageBox.showErrorMessage(MessageFormat.format(dataModel.getResources()
				    .getString("MAPPED_RAID_CANNOT_EXCEED_MAX_LUNS_PER_COMPONENT"),
				    new Object[] { new Integer(mappedRAIDFeature.getMaxLUNsPerComponent()) }), title);
				return false;
			}
		} catch (Exception ex) {
			MappedRAIDUtility.handleException(ex, "SelectExpandFormatStep._canAddLUNsToComponent()");
			return canAdd;
		}
	}

	/**
	 * Sends the state machine a one-element list: the invalid marker if the last updateDataModel
	 * failed, otherwise the expand type as an XML string. A NullPointerException is reported and
	 * turned into a null result.
	 */
	@Override
	public String getNext(boolean forward) {
		try {
			ExpandStorageWizardData dataModel = (ExpandStorageWizardData) getDataModel();
			ArrayList values = new ArrayList();
			if (!_isValidData)
				values.add(MappedRAIDUtility.INVALID_STRING);
			else
				values.add(dataModel.getExpandTypeAsStringForXML());
			return dataModel.getStateMachine().getNext(forward, values);
		} catch (NullPointerException ex) {
			MappedRAIDUtility.handleException(ex, "SelectExpandFormatStep.getNext()");
			return null;
		}
	}
	/**
	 * Returns false for subsystems that isPiranhaSubsys reports and true for all others. Both
	 * updateDisplay and the back path of updateDataModel use it.
	 */
	private boolean _subsystemTypeIsStripeExpansionAllowed()
	{
		ExpandStorageWizardData dataModel = (ExpandStorageWizardData) getDataModel();
		if (_subInfoHelper.isPiranhaSubsys(dataModel.getSubsystem()))
		{
			//piranha not supported for stripe expansion, so pick concat.
			return false;
		}
		return true;
	}
}
