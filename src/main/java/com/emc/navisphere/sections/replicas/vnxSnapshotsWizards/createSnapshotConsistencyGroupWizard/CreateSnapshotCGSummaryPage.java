package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.createSnapshotConsistencyGroupWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;
import com.emc.navisphere.gui.plugins.managerwizards.WizardFileChooserHelper;
import com.emc.navisphere.gui.wrappers.JEV_MLU;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;

/**
 * Last step of the create-consistency-group wizard. It shows the choices as label/value text, can
 * save that text to a file, and starts the creation on Finish.
 */
public class CreateSnapshotCGSummaryPage extends JNfxWizardStep {

   private JNfxResourceManager _rscMgr = null;
   private IFxCoreLogger   _logger = null;
   private CreateSnapshotCGWizardHelper _wizardHelper = null;
   private WizardNavigator _nav = null;

   /**
    * ITEM container for all items.
    */
   private FxPanel _componentsPanel = null;
   /**
    * ITEM container for the summary text.
    */
   private FxPanel        _summaryPanel = null;
   private FxPanel        _instructionPanel = null;

   private BorderLayout   _borderLayout1 = null;
   private BorderLayout   _borderLayout2 = null;
   private BorderLayout   _borderLayout3 = null;
   private BorderLayout   _borderLayout4 = null;

   private FxTextArea      _instructionText = null;

   private FxTextArea      _summaryText = null;
   private FxScrollPane    _summaryScrollPane = null;
   private FxButton        _saveAsButton = null;

   private WizardFileChooserHelper _helper = null;


   private CreateSnapshotCGWizardData   _wizardData = null;

   private final static String NEW_LINE =
       System.getProperty("line.separator");
   private final static String COMMA = ", ";

  /**
   * Constructor
   */
   public CreateSnapshotCGSummaryPage() {
      if (_logger == null) {
         _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
      }
   }

   /**
    * Initializes all the components (GUI) on this
    * wizard panel page.
    */
   protected void jbInit() {
      _rscMgr = new JNfxResourceManager(
		"com.emc.navisphere.sections.replicas.resources.VNXCreateSnapshotCGWizard");
      _wizardHelper = CreateSnapshotCGWizardHelper.getInstance();
      // The data model is shared with the other steps. This page reads from it and also writes
      // "memberLUNIDs" into it.
      _wizardData = (CreateSnapshotCGWizardData) getDataModel();

      _initializeComponents();

      // The navigator is fetched once and then kept across later jbInit calls.
      if (_nav == null) {
         _nav = _wizardData.getWizardNavigator();
      }
      // Next is turned off on this page, and nothing here turns it back on.
      _nav.setNextEnabled(false);
   }

   /**
    * Initialize the Instruction Panel.
    */
   private void _initializeInstructionPanel() {
      _instructionText = new FxTextArea();

      // Initialize the instruction text for this wizard page.
      this._wizardHelper.initializeWizardPageInstructionText(
                                   _instructionText, this);
      // Create a new (empty) borderLayout and panel.
      _borderLayout1 = new BorderLayout();
      _instructionPanel = new FxPanel(_borderLayout1);
      _instructionPanel.add(_instructionText, BorderLayout.CENTER);
   }

   /**
    * Initializes all components that make up this dialog.
    */
   private void _initializeComponents() {

      // Create and initialize the Instruction Panel.
      this._initializeInstructionPanel();

      _helper = new WizardFileChooserHelper();

      // Create FxPanel objects.
      // Used for contents of scroll frame.
      _borderLayout2 = new BorderLayout();
      _borderLayout3 = new BorderLayout();
      _borderLayout4 = new BorderLayout();
      _componentsPanel = new FxPanel(_borderLayout2);
      _summaryPanel = new FxPanel(_borderLayout3);

      // Create a new FxTextArea to install in summaryScrollPane.
      _summaryText = new FxTextArea();
      _summaryText.setFont(getFont());
      // Not opaque, so the light gray of the summary panel shows through behind the text.
      _summaryText.setOpaque(false);
      _summaryText.setEditable(false);
      _summaryText.setLineWrap(true);
      _summaryText.setWrapStyleWord(true);
      _summaryPanel.setBackground(Color.lightGray);
      _summaryPanel.add(_summaryText, BorderLayout.CENTER);

      // Create a new FxScrollPane to use to display summary.
      _summaryScrollPane = new FxScrollPane();
      _summaryScrollPane.setBorder(
         BorderFactory.createLoweredBevelBorder());
      _summaryScrollPane.getViewport().add(_summaryPanel);
      _summaryScrollPane.setBackground(Color.lightGray);

      // Create a new button to use to save page to file.
      _saveAsButton = new FxButton();
      _saveAsButton.setText( _rscMgr.getString("SUMMARY_SAVE_AS"));
      _componentsPanel.add(_saveAsButton, BorderLayout.EAST);
      FileSelectionButtonListener listener =
                   new FileSelectionButtonListener();
      _saveAsButton.addActionListener(listener);

      // Setup the main Panel -- this JPanel.
      setLayout(_borderLayout4);
      add(_instructionPanel, BorderLayout.NORTH);
      add(_summaryScrollPane, BorderLayout.CENTER);
      add(_componentsPanel, BorderLayout.SOUTH);
   }

   /**
    * Callback for Save As... button.
    */
   private void _onSaveAsButton() {
      // Saves exactly the displayed text, including the empty lines between items.
      String text = this._summaryText.getText();
      _helper.onSaveAs(text, this);
   }

  /**
   * Rebuilds the summary display when moving forward onto this page.
   */
   public void updateDisplay() {
      // Only arriving going forward rebuilds the text and refreshes "memberLUNIDs". Arriving going
      // backward keeps the previous summary.
      if (this.isDirectionForward()) {
         // The choices the user made are summarized in a text area.
         _setSummaryText(_getSummaryText());
      }
   }

  /**
   * Nothing in the data model is changed on this page,
   * therefore there is no code here.
   */
   public void updateDataModel(boolean directionFlag) {
   }


  /**
   * 'getNext' returns the name of the next page to be displayed as
   * part of the wizard, as determined by the superclass.
   */
  public String getNext(boolean directionFlag) {

     // Ask the superclass for the next step.
    String nextPage = super.getNext(directionFlag);

    return nextPage;
  }

   /**
    * All done, go off and do the real work of
    * creating the consistency group.
    */
   public void onFinishTask() {

      // Reads "memberLUNIDs", which only _getSummaryText stores, so the summary must have been
      // built before Finish.
      _wizardData.createCG();

   }

   /**
    * _getSummaryText builds an array of label/value pairs
    * and returns the array to the caller.
    * As a side effect the IDs of the selected member LUNs are
    * stored in the wizard data under "memberLUNIDs".
    *
    * @return an array of label/value pairs.
    */
   private LabelValuePair[] _getSummaryText() {

      // Four pairs in display order: storage system, name, description, member LUNs.
      ArrayList pairList = new ArrayList(4);
      LabelValuePair storageSystemPair = new LabelValuePair();

      // storageSystem
      storageSystemPair.lbl.append(
            _rscMgr.getString("SUMMARY_STORAGE_SYSTEM"));
      // toString() needs a non-null storage system entry.
      storageSystemPair.val.append(
            _wizardData.getWizardData("storage system").toString());
      pairList.add(storageSystemPair);

      // name
      LabelValuePair namePair = new LabelValuePair();
      namePair.lbl.append(_rscMgr.getString("SUMMARY_CG_NAME"));
      // StringBuffer.append(Object) writes the text "null" when no name is stored.
      namePair.val.append(_wizardData.getWizardData("name"));
      pairList.add(namePair);

      // description
      LabelValuePair descriptionPair = new LabelValuePair();
      descriptionPair.lbl.append(_rscMgr.getString("SUMMARY_DESCRIPTION"));
      descriptionPair.val.append(
          _wizardData.getWizardData("description"));
      pairList.add(descriptionPair);

      // LUNs - if any were selected
      LabelValuePair lunPair = new LabelValuePair();
      lunPair.lbl.append(_rscMgr.getString("SUMMARY_NUM_LUNS"));
      Vector lunVector =
         (Vector)_wizardData.getWizardData("memberLUNs");

      // Build String representation of Vector of data.
      String[] lunIDs = null;
      StringBuffer lunDataBfr = new StringBuffer("");
      // A null vector and an empty vector both give a zero-length ID array, which createCG reports
      // as an empty group.
      if ((lunVector != null) && (!lunVector.isEmpty())) {
         lunIDs = new String[lunVector.size()];
         Enumeration lunElements = lunVector.elements();

         // The index check keeps writes inside lunIDs even if the enumeration yields more elements
         // than the size taken at allocation.
         for (int i = 0; ((lunElements.hasMoreElements()) &&
                          (i < lunIDs.length)); i++) {
            JEV_MLU lun = (JEV_MLU)lunElements.nextElement();
            // A LUN whose name or number cannot be read is logged and skipped. Its slot in lunIDs
            // stays null and its name is left out of the text.
            try {
               lunDataBfr.append(lun.Name() + COMMA);
               lunIDs[i] = String.valueOf(lun.LUNumber());
            } catch(Exception e) {
               _logger.exception(e,
                     "CreateSnapshotCGSummaryPage",
                     "_getSummaryText");
            }
         }
      } else {
         lunIDs = new String[0];
      }

      // Stored even when empty, so createCG finds an array once the summary has been built.
      _wizardData.putWizardData("memberLUNIDs", lunIDs);

      if (lunDataBfr.length() > 0) {
         // Removes the trailing separator: "LUN_1, LUN_2, " becomes "LUN_1, LUN_2". The trailing
         // ", " is always the last one, so names that contain ", " are not cut.
         int commaStart = lunDataBfr.lastIndexOf(COMMA);
         lunDataBfr = lunDataBfr.delete(commaStart, lunDataBfr.length());
      }

      lunPair.val.append(lunDataBfr);
      pairList.add(lunPair);

      // our return data
      LabelValuePair[] pairs = null;
      pairs = (LabelValuePair[])pairList.toArray(new LabelValuePair[0]);
      return pairs;
   }

   /**
    * _setSummaryText -- pop the passed in String
    * into the text area.
    * @param pairs array of label/value pairs.
    */
   private void _setSummaryText(LabelValuePair[] pairs) {
      // A null array leaves the previous text in place.
      if (pairs == null) {return;}

      StringBuffer buf = new StringBuffer(100);
      // The format gets the label as argument 0 and the value as argument 1.
      MessageFormat fmt = new MessageFormat(
         _rscMgr.getString("SUMMARY_ITEM_FORMAT"));
      Object[] msgArgs = null;
      for(int i=0;i<pairs.length;i++) {
         msgArgs = new Object[2];
         msgArgs[0] = pairs[i].lbl.toString();
         msgArgs[1] = pairs[i].val.toString();
         buf.append(fmt.format(msgArgs));
         // Each item is followed by one empty line, using the platform line separator.
         buf.append(NEW_LINE + NEW_LINE);
      }

      // Display the summary text.
      this._summaryText.setText(buf.toString());
      // Scrolls back to the top after the text is replaced.
      _summaryText.setCaretPosition(0);

   }

  /**
    * LabelValuePair is class to help with building the summary string
    * of a label - value - concatenation.  We keep both Strings.
    */
   private class LabelValuePair {
      /**
       * Both buffers are only appended to. The capacity of 10 is just the initial size and grows
       * as needed.
       */
      public StringBuffer lbl = new StringBuffer(10);
      public StringBuffer val = new StringBuffer(10);}

    /**
     * Listener for "Save As..." button.
     */
   private class FileSelectionButtonListener implements ActionListener {
      public void actionPerformed(ActionEvent e) {
        CreateSnapshotCGSummaryPage.this._onSaveAsButton();
      }
   }
} // end of class CreateSnapshotCGSummaryPage
