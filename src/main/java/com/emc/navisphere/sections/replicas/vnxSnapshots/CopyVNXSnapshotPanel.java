package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.services.threadservice.FxCoreSwingWorker;
import com.emc.guitoolkit.action.FxDefaultActionHandler;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.component.FxLink;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.navisphere.commapi.cimapi.CIMAPI;
import com.emc.navisphere.commapi.cimapi.batchrequest.AssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.BatchAssociatorRequest;
import com.emc.navisphere.commapi.cimapi.batchrequest.IRequest;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.wrappers.JEMC_UEM_SnapFactory;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * The CopyVNXSnapshotDialog contains the panel that handles the options for
 * copying snapshots.
 */
@SuppressWarnings("serial")
public class CopyVNXSnapshotPanel extends FxPanel {

	/**
	 * Both combos hold the numbers as strings, so every getter and comparison here works on text.
	 */
	private JComboBox _numOfCopies, _startingNum;
	private String _orgStartingNum = "", _orgNumOfCopies = "";
	private StringBuffer _confirmBuffer;
	private boolean _isPageDirty = false;
	/**
	 * Stays false until the worker has filled _numOfCopies on the event thread. Until then
	 * _isPageDirty() skips that combo, so placeholder contents are never compared with
	 * _orgNumOfCopies.
	 */
	private boolean _isNumOfCopiesInitDone = false;

	private JLabel _noteLabel1;
	private FxLink _copyLink;
	private FxPanel _removablePanel;
	private FxPanel _panel;
	private JTextField _nameTextField;
	private CopyVNXSnapshotDialog _copyDialog;
	private boolean _isMultiCopies = false;
	/**
	 * Upper bound of the number-of-copies combo. It stays 0 if the lookup fails or the source is
	 * neither a snapshot nor a snapset, and then the combo gets no items.
	 */
	private int _availableCopies = 0;

	private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.navisphere.sections.replicas.resources.VNXSnapshot");
	private IFxCoreLogger _logger;

	/**
	 * Minimum the user could ask.
	 */
	private static int MIN_NUMBER_OF_COPIES = 2;
	/**
	 * Max the user can hard code.
	 */
	private static int MAX_NUMBER_OF_COPIES = 256;
	/**
	 * Min Starting number can be 1.
	 */
	private static int MIN_STARTING_NUMBER = 1;
	/**
	 * Max Starting number can be 256.
	 */
	private static int MAX_STARTING_NUMBER = 256;
	/**
	 * Max length when the name is truncated.
	 */
	private static int MAX_TRUNCATED_LENGTH = 10;
	/**
	 * Preferred length for the char displaying text box.
	 */
	private static int PREFERRED_TEXT_FIELD_LENGTH = 45;
	/**
	 * Preferred Combo width.
	 */
	private static int PREFERRED_COMBO_BOX_WIDTH = 100;
	/**
	 * Preferred Combo height.
	 */
	private static int PREFERRED_COMBO_BOX_HEIGHT = 20;
	/**
	 * Preferred panel width.
	 */
	private static int PREFERRED_PANEL_WIDTH = 480;
	/**
	 * Preferred panel height.
	 */
	private static int PREFERRED_PANEL_HEIGHT = 300;

	/**
	 * Under score constant.
	 */
	private static final String UNDER_SCORE = "_";
	/**
	 * Comma constant.
	 */
	private static final String COMMA = ",";
	/**
	 * Truncation constant.
	 */
	private static final String TRUNCATE = "...";
	/**
	 * Space char constant.
	 */
	private static final String SPACE = " ";

	/**
	 * Copy Panel constructor
	 * 
	 * @param dialog
	 */
	public CopyVNXSnapshotPanel(CopyVNXSnapshotDialog dialog) {

		//Retreive the logger
		FxCoreLogManager.getInstance();
		_logger = FxCoreLogManager
		.getCoreLogger(this.getClass().getName());

		_copyDialog = dialog;

		// Init failures are only logged, so the panel can be left partly built.
		try { 
			_init();
		}catch (Exception e) {
			_logger.exception(e);
		}
	}

	/**
	 * initialize the panel
	 * 
	 * @throws Exception
	 */
	private void _init() throws Exception {

		_panel = new FxPanel();
		_panel.setLayout(new BorderLayout());

		FxPanel namePanel = new FxPanel();
		FxPanel copyLinkPanel = new FxPanel();
		FxPanel copiesGrid = new FxPanel();
		FxPanel noteLabelPanel = new FxPanel();
		_noteLabel1 = new JLabel();

		_nameTextField = new JTextField(PREFERRED_TEXT_FIELD_LENGTH);
		_nameTextField.addKeyListener(new NameKeyListener());

		//Name Panel
		namePanel.setLayout(new BorderLayout());
		FxPanel nameLabelPanel = new FxPanel(new FlowLayout(FlowLayout.TRAILING));
		nameLabelPanel.add(new JLabel(_bundle
				.getString("COPY_VNXSNAPSHOT_DIALOG_NAME")));
		FxPanel nameFieldPanel= new FxPanel(new FlowLayout(FlowLayout.LEADING));
		nameFieldPanel.add(_nameTextField);
		namePanel.add(nameLabelPanel, BorderLayout.WEST);
		namePanel.add(nameFieldPanel, BorderLayout.CENTER);

		//copyLinkPanel
		_copyLink = new FxLink();
		_copyLink.setActionHandler(new CreateCopyActionHandler());
		_copyLink.initialize();

		_copyLink.setText(_bundle
				.getString("COPY_VNXSNAPSHOT_DIALOG_MULTIPLE_COPIES"));
		copyLinkPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		copyLinkPanel.add(_copyLink);

		//Copies Grid Panel

		copiesGrid.setLayout(new GridLayout(2, 2, 0, 0));
		FxPanel numOfCopiesLabelPanel = new FxPanel(new FlowLayout(FlowLayout.TRAILING));
		numOfCopiesLabelPanel.add(new JLabel(_bundle
				.getString("COPY_VNXSNAPSHOT_DIALOG_NUMBER_OF_COPIES")));
		FxPanel startingNumLabelPanel = new FxPanel(new FlowLayout(FlowLayout.TRAILING));
		startingNumLabelPanel.add(new JLabel(_bundle
				.getString("COPY_VNXSNAPSHOT_DIALOG_STARTING_NUMBER")));
		FxPanel numOfCopiesComboPanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));
		FxPanel startingNumComboPanel = new FxPanel(new FlowLayout(FlowLayout.LEADING));

		_numOfCopies = new JComboBox();

		_numOfCopies.setPreferredSize(new Dimension(PREFERRED_COMBO_BOX_WIDTH,
				PREFERRED_COMBO_BOX_HEIGHT));

		//Fill the combo box in thread
		setNumberOfCopies();

		numOfCopiesComboPanel.add(_numOfCopies);

		_startingNum = new JComboBox();
		_startingNum.setPreferredSize(new Dimension(PREFERRED_COMBO_BOX_WIDTH,
				PREFERRED_COMBO_BOX_HEIGHT));

		// The listeners are registered only after the items are added and the baseline is
		// recorded, so filling the combo never counts as a user change.

		for (int i = MIN_STARTING_NUMBER; i <= MAX_STARTING_NUMBER; i++) {
			Integer value = new Integer(i);
			_startingNum.addItem(value.toString());
		}
		_startingNum.setSelectedIndex(0);
		// Baseline the dirty check compares against. It must be taken after the combo is filled
		// and the default is selected.
		_orgStartingNum = _startingNum.getSelectedItem().toString();
		_startingNum.addItemListener(new StartNumItemListener());
		_numOfCopies.addItemListener(new NumOfCopiesItemListener());

		startingNumComboPanel.add(_startingNum);

		copiesGrid.add(numOfCopiesLabelPanel);
		copiesGrid.add(numOfCopiesComboPanel);
		copiesGrid.add(startingNumLabelPanel);
		copiesGrid.add(startingNumComboPanel);

		noteLabelPanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		noteLabelPanel.add(_noteLabel1);

		FxPanel notePanel = new FxPanel();
		notePanel.setLayout(new FlowLayout(FlowLayout.LEADING));
		notePanel.add(noteLabelPanel);

		//Removable panel
		_removablePanel = new FxPanel();
		_removablePanel.setLayout(new BorderLayout());
		_removablePanel.add(copiesGrid, BorderLayout.CENTER);
		_removablePanel.add(notePanel, BorderLayout.SOUTH);

		FxPanel northPanel = new FxPanel(new GridLayout(2, 1, 0, 20));
		northPanel.add(namePanel);
		northPanel.add(copyLinkPanel);

		//Panel
		_panel.add(northPanel, BorderLayout.NORTH);
		_panel.add(_removablePanel, BorderLayout.CENTER);

		// Hidden until the link switches to multiple copies.
		_removablePanel.setVisible(false);

		this.setPreferredSize(new Dimension(PREFERRED_PANEL_WIDTH, PREFERRED_PANEL_HEIGHT));
		this.setLayout(new BorderLayout());
		this.add(_panel, BorderLayout.NORTH);
	}

	/**
	 * Set the Number Of Copies combo items.
	 */
	public void setNumberOfCopies() {
		// doInBackground queries the array off the event thread. done() runs on the event thread
		// after it, so _availableCopies is read only after it has been written.
		FxCoreSwingWorker worker = new FxCoreSwingWorker() {
			public Object doInBackground() {

				try {
					_handleNumberOfCopies();	
				} catch(Exception e){
					FxCoreLogManager.getCoreLogger("CopyVNXSnapshotPanel").exception(e);
				}
				return null;
			}

			/* this method will run in EDT. 
			Good place to access/update GUI components */
			public void done() {
				// Refills from scratch, so calling this again gives no duplicate entries.
				_isNumOfCopiesInitDone = false;
				_numOfCopies.removeAllItems();
				// Items run from MIN_NUMBER_OF_COPIES to _availableCopies. For example, 256 - 10
				// existing snaps = 246 gives "2".."246". When _availableCopies is below 2, no
				// items are added.
				for (int i = MIN_NUMBER_OF_COPIES; i <= _availableCopies; i++) {

					Integer value = new Integer(i);
					_numOfCopies.addItem(value.toString());
				}			
				if (_numOfCopies.getItemCount() > 0) {
					_numOfCopies.setSelectedIndex(0);
					// The baseline is taken only after the refill, so the refill itself never counts
					// as a user change.
					_orgNumOfCopies = _numOfCopies.getSelectedItem().toString();
					_isNumOfCopiesInitDone = true;
				}
			}
			
		};
		worker.execute();

	}

	/**
	 * Helper function to determine the available number of copies.
	 */
	private void _handleNumberOfCopies() {

		try {
			//LUN total snapshot count
			String[] propertyNames = { "SnapCount" };

			int snapCount = 0;

			INaviObject sourceObject = _copyDialog.getNaviObject();

			//Selection is snapshot itself
			if (sourceObject.classIsA("EMC_UEM_Snap")) {  
				JEV_MLU mlus[] = JEMC_UEM_SnapFactory.Create(sourceObject).EMC_UEM_BaseLUToSnapAssoc(propertyNames);	
				if (mlus != null && mlus.length > 0) {
					JEV_MLU mlu = mlus[0];

					// Only the first associated LUN is used.
					snapCount = (int)(mlu.SnapCount());
					_availableCopies = MAX_NUMBER_OF_COPIES - snapCount;				
				}
			}

			//SnapSet Object
			if (sourceObject.classIsA("EMC_UEM_SnapSet")) { 

				//Get the Snapshots in the current SnapSet
				INaviObject[] snapshots = CIMAPI.NaviValuesToNaviObjects(sourceObject.associators("EMC_UEM_SnapSnapSetAssocLeaf", "EMC_UEM_Snap", propertyNames));
				// An empty snapset leaves _availableCopies unchanged.
				if (snapshots != null && snapshots.length > 0) {

					//Store the snapshot with higest snapcount for _availableCopies calculation
					int maxsnapCount = 0;

					//Batch Associator for the snapshots
					BatchAssociatorRequest batAssoc = new BatchAssociatorRequest();

					// All lookups go in one batch request instead of one round trip per snapshot.
					for (INaviObject snapobj : snapshots) {
						batAssoc.addRequest(new AssociatorRequest(snapobj.getInstanceName(),
								"EMC_UEM_BaseLUToSnapAssoc", "EV_MLU", propertyNames));
					}					
					batAssoc.send();					
					IRequest[] responses = batAssoc.getRequests();
					for ( int i = 0; i < responses.length; i++ ) {
						IRequest r = responses[i];								
						INaviObject[] objs = r.getResponseObjects();
						// Snapshots with no associated LUN do not count toward the maximum.
						if(objs != null && objs.length > 0)  {
							//Get the snapcount for the MLU								
							String matchingProperty = "SnapCount";

							snapCount = (int) objs[0].getPropertyByName(
									matchingProperty).getValue().getAsUInt();

							//Get Max count
							if( snapCount > maxsnapCount ) {
								maxsnapCount = snapCount;
							}
						}
					}
					// Example: member base LUNs with 3 and 7 snaps give 256 - 7 = 249.
					_availableCopies = MAX_NUMBER_OF_COPIES - maxsnapCount;							
				}			
			}
		} catch (Exception e) {
			FxCoreLogManager.getCoreLogger("CopyVNXSnapshotPanel:_handleNumberOfCopies").exception(e);
		}
	}

	/**
	 * This method will return the name of the snapshot, entered in the text
	 * field.
	 * @return
	 */
	public String getInputSnapshotName() {
		// Trimmed, so a name of only spaces comes back empty.
		return _nameTextField.getText().trim();
	}	

	/**
	 * This method is responsible for initializing the name text field.
	 * @param sName
	 */
	public void setInputSnapshotName(String sName) {
		_nameTextField.setText(sName);
	}

	/**
	 * This method will return number of copies among the items in the combo
	 * box.
	 * @return
	 */
	public String getNumberOfCopies() {
		return _numOfCopies.getSelectedItem().toString().trim();
	}

	/**
	 * This method will return the starting number selected in the combo
	 * box.
	 * @return
	 */
	public String getStartingNumber() {
		return _startingNum.getSelectedItem().toString().trim();
	}

	/**
	 * Returns if the copies required is multiple or not.
	 * @return
	 */
	public boolean isMultiCopies() {
		return _isMultiCopies;
	}

	/**
	 * This method will display example names of the snapshot copies that
	 * will be created, based on the name and the starting number.
	 */
	private void _handleExampleNote() {

		// Shows the first two names of the series. Names longer than 10 characters keep only their
		// last 10, prefixed by "...". Example: "snapshotABCDEF" starting at 5 shows
		// "...shotABCDEF_5, ...shotABCDEF_6". An empty name clears the note.
		boolean bTruncated = false;
		int numIndex = 0;
		_noteLabel1.setText("");
		String origName = _nameTextField.getText().trim();		
		if (origName.length() != 0) {

			//get the Starting number
			String startingNum = _startingNum.getSelectedItem()
					.toString();

			//The second value displayed is the successor of the Starting number
			Integer nextStartingNumInt = new Integer(startingNum);
			// The second example is the starting number plus one, taken from the combo text.
			numIndex = nextStartingNumInt.intValue() + 1;
			String nextStartingNumStr = new Integer(numIndex).toString();

			StringBuffer buffer = new StringBuffer();
			buffer.append(_bundle.getString("COPY_VNXSNAPSHOT_DIALOG_COPIES_NAMED"));
			int nameCurStringLength = origName.length();
			if (nameCurStringLength > MAX_TRUNCATED_LENGTH) {
				origName = origName.substring(nameCurStringLength - MAX_TRUNCATED_LENGTH);
				bTruncated = true;
			}

			if (bTruncated) {
				buffer.append(TRUNCATE);		
			}
			buffer.append(origName);
			buffer.append(UNDER_SCORE);
			buffer.append(startingNum);
			buffer.append(COMMA);
			buffer.append(SPACE);

			if (bTruncated) {
				buffer.append(TRUNCATE);		
			}
			buffer.append(origName);
			buffer.append(UNDER_SCORE);
			buffer.append(nextStartingNumStr);

			_noteLabel1.setText(buffer.toString());
		}
	}

	/**
	 * This method will verify whether there is any information on the page that
	 * will require to be confirmed by user.
	 * @return
	 */
	private boolean _isPageDirty() {

		// Rebuilds _confirmBuffer on every call, so it lists only the current differences. Any
		// non-empty name counts as a change. Each combo counts only when it differs from its
		// baseline string.
		boolean isDirty = false;
		String lineSeparator = System.getProperty("line.separator");

		_confirmBuffer = new StringBuffer();
		String name = _nameTextField.getText().trim();

		if (name.length() != 0) {
			isDirty = true;
			_confirmBuffer.append(_bundle.getFormattedString(
					"COPY_VNXSNAPSHOT_DIALOG_NAME_CONFIRM", name));
			_confirmBuffer.append(lineSeparator);
		}

		//Starting Num Combo
		String startingNumber = _startingNum.getSelectedItem().toString();
		if(!_orgStartingNum.equals(startingNumber)){
			isDirty = true;
			_confirmBuffer.append(_bundle.getFormattedString(
					"COPY_VNXSNAPSHOT_DIALOG_STARTING_NUM_CONFIRM", startingNumber));
			_confirmBuffer.append(lineSeparator);
		}
		
		//Number of Copies combo
		if (_isNumOfCopiesInitDone && _numOfCopies !=null) {
			String numOfCopies = _numOfCopies.getSelectedItem().toString();
			if(!_orgNumOfCopies.equals(numOfCopies)){
				isDirty = true;
				_confirmBuffer.append(_bundle.getFormattedString(
						"COPY_VNXSNAPSHOT_DIALOG_NUM_OF_COPIES_CONFIRM", numOfCopies));
				_confirmBuffer.append(lineSeparator);
			}
		}

		return isDirty;
	}


	/**
	 * This method returns the string for the confirmation dialog.
	 * @return
	 */
	public String getConfirmationString() {
		// Text from the most recent _isPageDirty() call.
		return _confirmBuffer.toString();
	}

	/**
	 * This method set the page dirty status to the input.
	 * @param isDirty
	 */
	public void setIsPageDirty(boolean isDirty) {

		_isPageDirty = isDirty;
		// Button 4 is the Apply button
		_copyDialog.getButtonPanel().getButton(4).setEnabled(isDirty);
	}

	/**
	 * Returns the PageDirty boolean value.
	 * @return
	 */
	public boolean getIsPageDirty() {
		return _isPageDirty;
	}

	//----------------------------------------------------------------------

	/**
	 *  Inner class for the Link
	 */	
	private class CreateCopyActionHandler extends FxDefaultActionHandler {

		public void performAction(IFxActionSource[] params) {

			// The link text doubles as the mode state and is compared with the localized
			// single-copy string. _isMultiCopies must be kept in step with it.
			if (_copyLink.getText().equalsIgnoreCase(
					_bundle.getString("COPY_VNXSNAPSHOT_DIALOG_SINGLE_COPY"))) {
				_copyLink.setText(_bundle.getString("COPY_VNXSNAPSHOT_DIALOG_MULTIPLE_COPIES"));
				_removablePanel.setVisible(false);
				_isMultiCopies = false;
			} else {
				_copyLink.setText(_bundle.getString("COPY_VNXSNAPSHOT_DIALOG_SINGLE_COPY"));
				_removablePanel.setVisible(true);
				// The note is refreshed whenever the panel is shown, so it matches the name and
				// starting number entered so far.
				_handleExampleNote();
				_isMultiCopies = true;
			}
		}

	}

	/**
	 * Inner class for processing key events on Name field.
	 */
	private class NameKeyListener implements KeyListener {

		public void keyPressed(KeyEvent e) {

		}

		public void keyReleased(KeyEvent e) {
			_handleExampleNote();
			// The note is updated first, then the dirty state is re-evaluated and Apply is enabled
			// to match.
			setIsPageDirty(_isPageDirty());
		}

		public void keyTyped(KeyEvent e) {
		}

	}

	/**
	 * Inner class for processing events on Number of copies field. Lets
	 * dialog know that user has made a selection from combobox
	 */
	private class NumOfCopiesItemListener implements ItemListener {

		public void itemStateChanged(ItemEvent e) {
			setIsPageDirty(_isPageDirty());
		}

	}

	/**
	 * Inner class for processing events on start_number field.
	 * Updates the example note label.
	 */
	private class StartNumItemListener implements ItemListener {

		public void itemStateChanged(ItemEvent e) {
			// A selection change fires both DESELECTED and SELECTED. Only the latter rebuilds the
			// note, but the dirty check runs for both.
			if (e.getStateChange() == ItemEvent.SELECTED) {
				_handleExampleNote();
			}
			setIsPageDirty(_isPageDirty());
		}
	}

}
