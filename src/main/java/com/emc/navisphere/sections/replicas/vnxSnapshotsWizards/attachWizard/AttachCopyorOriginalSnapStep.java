package com.emc.navisphere.sections.replicas.vnxSnapshotsWizards.attachWizard;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxTextArea;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import javax.swing.border.Border;

/**
 * Wizard step for choosing between attaching the original snapshot or a copy. Both radio buttons
 * share one group, and copy is the default.
 */
public class AttachCopyorOriginalSnapStep extends JNfxWizardStep
{
   private JRadioButton _originalSnapRB = new JRadioButton();
   private JRadioButton _copyRB = new JRadioButton();
   private ButtonGroup _selectSnapshot = new ButtonGroup();

   private FxPanel _radioBtnPanel = new FxPanel();
   private BorderLayout _borderLayout1 = new BorderLayout();
   private BorderLayout _borderLayout2 = new BorderLayout();
   private BorderLayout _borderLayout3 = new BorderLayout();
   private BorderLayout _borderLayout4 = new BorderLayout();

   private FxPanel _instructionPanel = new FxPanel();
   private FxTextArea _instructionText = new FxTextArea();
   private FxPanel _textPanel = new FxPanel(); // panel containing the instruction text
   private FxPanel _outterPanel = new FxPanel(); // panel containing the radio button panel

   private Border _border1;
   private Border _border2;

   private JNfxResourceManager _rscMgr = null;
   private WizardNavigator _nav = null;
   /**
    * When true, updateDisplay keeps the previous selection and getNext passes "invalid" to the
    * state machine.
    */
   private boolean _isInvalidInput = false;

   public AttachCopyorOriginalSnapStep()
   {
   }

   /**
    * Builds the layout with the instruction text on top and the radio buttons below. It ends by
    * selecting the copy option.
    */
   protected void jbInit()
      throws Exception
   {
      _rscMgr = getResources();
      setLayout(_borderLayout1);

      // instruction text
      _border1 = BorderFactory.createEmptyBorder(5, 0, 5, 0); // margin space for
                                                           // _instructionText
      _instructionText.setBorder(_border1);
      // The text area is styled like a read-only label: step font, transparent, wrapped at word
      // boundaries.
      _instructionText.setFont(this.getFont());
      _instructionText.setOpaque(false);
      _instructionText.setEditable(false);
      _instructionText.setLineWrap(true);
      _instructionText.setWrapStyleWord(true);
      _instructionText.setText(getDescription());
      _textPanel.setLayout(_borderLayout3);
      _textPanel.add(_instructionText, BorderLayout.NORTH);

      // radio buttons
      _originalSnapRB.setText(_rscMgr.getString("ATTACH_ORIGINAL_SNAPSHOT_LABEL"));
      _copyRB.setText(_rscMgr.getString("ATTACH_COPY_LABEL"));

      // Grouping makes the two buttons mutually exclusive.
      _selectSnapshot.add(_originalSnapRB);
      _selectSnapshot.add(_copyRB);

      // define button panel
      _border2 = BorderFactory.createEmptyBorder(10, 0, 10, 0);
      _radioBtnPanel.setLayout(_borderLayout2);
      _radioBtnPanel.add(_originalSnapRB, BorderLayout.NORTH);
      _radioBtnPanel.add(_copyRB, BorderLayout.CENTER);
      FxLabel empty = new FxLabel("  "); // blank line below the buttons
      _radioBtnPanel.add(empty, BorderLayout.SOUTH);

      // pile up all the panels
      _outterPanel.setBorder(_border2);
      _outterPanel.setLayout(_borderLayout4);
      _outterPanel.add(_radioBtnPanel, BorderLayout.NORTH);
      add(_textPanel, BorderLayout.NORTH);
      add(_outterPanel, BorderLayout.CENTER);

      // The default selection is applied after the buttons are grouped.
      _initialize();
   }

   /**
    * Task done:
    *       populate data model with the user input
    * @param forward Whether navigating forward or not
    *
    */
public void updateDataModel(boolean forward)
   {
      final WizardData data = getDataModel();
      // Both flags are stored so later steps can read either key. With one grouped button always
      // selected, the two values are opposites.
      data.putWizardData("attachCopy", new Boolean(_copyRB.isSelected()));
      data.putWizardData("attachOriginal", new Boolean(_originalSnapRB.isSelected()));
   }

   /**
    * Task done:
    *       refresh the display; the selection is reset when navigating forward
    *       with valid input
    */
public void updateDisplay()
   {
      // The navigator is fetched on the first display only and reused afterwards.
      if (_nav == null)
      {
         _nav = this.getDataModel().getWizardNavigator();
      }

      final WizardData data = getDataModel();

      // Going forward resets the choice to copy unless the input was invalid. Going back keeps the
      // user's choice.
      if (isDirectionForward())
      {
         if (_isInvalidInput)
         {
            // the input from previous step should be shown again
            return;
         }
         _initialize();
      }

      _nav.setNextEnabled(true);
   }

   /**
    * Get the next step in the wizard based on the given direction and wizard status
    *
    * @param forward - The navigation direction
    * @return  The state for the next enabled step
    */
   @Override
   public String getNext(boolean forward)
   {
      try
      {
         // Condition list for the state machine; it stays empty when the input is valid.
         final ArrayList list = new ArrayList(1);
         if (true == _isInvalidInput)
         {
            list.add("invalid");
         }
         return (getDataModel().getStateMachine().getNext(forward, list));
      }
      catch (Exception ex)
      {
            FxCoreLogManager.getInstance();
            IFxCoreLogger logger = FxCoreLogManager.getCoreLogger(this.
                getClass().
                getName());
            logger.log(FxCoreLevel.ERROR, "error getting the next step", ex);
            // Returns null on failure, after logging the exception.
            return null;

      }
   }

   /**
    * Copy is the default choice.
    */
   private void _initialize()
   {
      _copyRB.setSelected(true);
   }
}
