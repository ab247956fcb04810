/*
 * Final step of the DAE installation wizard: it shows the summary text collected by earlier steps,
 * lets the user save it to a file, and offers either Next or only Finish, depending on whether an
 * error was recorded. jbInit lays out the fixed components. updateDisplay fills the text pane and
 * then sets up the service-provider text and the buttons through _showARUInfoUI. getNext, when
 * moving forward, passes the installation result to ARU and closes the wizard window. The button
 * helpers and getNext use _data, which getWizardData sets when updateDisplay runs.
 */
package com.emc.navisphere.service.daeinstallationutility.daeinstallationwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.service.daeinstallationutility.DAEInstallationUtility;
import com.emc.navisphere.service.svccommon.settings.RegCustomdata;
import com.emc.navisphere.service.svccommon.utils.SVCUtil;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

/**
 * <p>
 * Description: Final wizard step of the DAE Installation Utility that shows
 * the collected summary.
 * </p>
 */

public class DAESummaryStep extends JNfxWizardStep
{
   private JLabel       _introSummaryLabel;

   private JScrollPane  _jScrollPane;
   private JSeparator   _jSeparator;
   private JLabel       _summaryLabel;
   private JTextPane    _summaryTextPane;
   private JButton      _saveButton;

   private DAEInstallationWizardData _data;
   private JNfxResourceManager       _rscMgr;
   /**
    * Created in jbInit but added to the panel only when no error occurred.
    */
   private JTextArea   _warningMsgTextArea = null;

   protected void jbInit() throws Exception
   {
      _rscMgr = DAEInstallationUtility.getResources();

      _summaryLabel = new JLabel();
      _jSeparator = new JSeparator();
      _jScrollPane = new JScrollPane();
      _summaryTextPane = new JTextPane();
      _introSummaryLabel = new JLabel();
      _saveButton = new JButton(
            DAEInstallationUtility.getResources().getString("WIZARD_SAVE"));

      // Rows: title label 0, separator 1, intro label 2, scrolling text 3, save button 4.
      this.setLayout(new GridBagLayout());

      // _summaryLabel
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.anchor = GridBagConstraints.NORTHWEST;
      constraints.weightx = 1.0;
      constraints.insets = new Insets(0, 0, 7, 0);
      this.add(_summaryLabel, constraints);

      // _jSeparator
      constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 1;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.weightx = 1.0;
      constraints.insets = new Insets(7, 0, 7, 0);
      this.add(_jSeparator, constraints);

      // _jScrollPane
      _summaryTextPane.setOpaque(false);
      _jScrollPane.setViewportView(_summaryTextPane);
      constraints = new GridBagConstraints();
      constraints.gridx = 0;
      // Only the scroll pane has a vertical weight, so it takes all extra height.
      constraints.gridy = 3;
      constraints.fill = GridBagConstraints.BOTH;
      constraints.weightx = 1.0;
      constraints.weighty = 1.0;
      constraints.insets = new Insets(0, 5, 0, 0);
      this.add(_jScrollPane, constraints);

      // _introSummaryLabel
      _introSummaryLabel.setText(DAEInstallationUtility.getResources()
            .getString("SUMMARY_INTRO"));
      _introSummaryLabel.setOpaque(false);
      constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 2;
      constraints.fill = GridBagConstraints.HORIZONTAL;
      constraints.anchor = GridBagConstraints.WEST;
      constraints.weightx = 1.0;
      constraints.insets = new Insets(0, 5, 7, 0);
      this.add(_introSummaryLabel, constraints);

      // save button
      _saveButton.setText(DAEInstallationUtility.getResources().getString(
            "WIZARD_SAVE"));
      constraints = new GridBagConstraints();
      constraints.gridx = 0;
      constraints.gridy = 4;
      constraints.anchor = GridBagConstraints.WEST;
      constraints.insets = new Insets(9, 0, 0, 0);
      this.add(_saveButton, constraints);

      _warningMsgTextArea = new JTextArea();

      // The save button writes whatever text the pane holds at the time of the click.
      _saveButton.addActionListener(new ActionListener()
      {
         public void actionPerformed(ActionEvent e)
         {
            _saveActionPerformed();
         }
      });

   }

   public String getNext(boolean isNext)
   {
      boolean finished = isNext;

      // Only a forward move reports to ARU and closes the window; the method returns null in every
      // case.
      if (finished)
      {

         // Keys and values pair by position: activity type DAE_INSTALLATION, status Success and
         // the scope's unique ID. This needs _data, which updateDisplay has set.
         SVCUtil.chainToARU(new String[] {
               "activityType",
               "activityStatus",
               "SCOPE" },
               new String[] {
                     "DAE_INSTALLATION",
                     "Success",
                     _data.getScope().getScopeUniqueID() }
         );

         _wizard.closeWindow();
      }
      return null;
   }

   /**
    * This step stores nothing in the data model.
    */
   public void updateDataModel(boolean isNext)
   {
   }

   public void updateDisplay()
   {
      // getWizardData must run here first because the later button helpers use _data directly.
      Object[] summary = getWizardData().getSummaryArray();
      StyledDocument doc = _summaryTextPane.getStyledDocument();

      // add the text in the collection
      try
      {
         if (summary != null)
         {
            for (int i = 0; i < summary.length; i++)
            {
               // Each entry is appended at the current end of the document in the "Courier" style,
               // so entries keep the order in which they were added.
               doc.insertString(doc.getLength(), (String)summary[i],
                                        doc.getStyle("Courier"));
            }
         }
      }
      catch (Exception e)
      {
         // A failed insert is only reported on standard error, and the pane keeps the entries
         // inserted before it.
         System.err.println("Couldn't insert initial text into text pane.");
      }
      _summaryTextPane.setEditable(false);
      // place the cursor at the beginning
      _summaryTextPane.setCaretPosition(0);

      // show the ARU information and set the navigation buttons
      _showARUInfoUI();

   }

   private DAEInstallationWizardData getWizardData()
   {
      if (_data == null)
         _data = (DAEInstallationWizardData)getDataModel();

      return _data;
   }

   private void _enableNextButton(boolean enabled)
   {
      _data.getWizardNavigator().setNextEnabled(enabled);
   }

   private void _enableCancelButton(boolean enabled)
   {
      _data.getWizardNavigator().setCancelEnabled(enabled);
   }

   private void _enableFinishButton(boolean enabled)
   {
      _data.getWizardNavigator().setFinishEnabled(enabled);
   }

   private void _enablePreviousButton(boolean enabled)
   {
      _data.getWizardNavigator().setBackEnabled(enabled);
   }

   /**
    * main only constructs the step.
    */
   public static void main(String[] args)
   {
      new DAESummaryStep();

   }

   private void _showARUInfoUI ()
   {
 
      String introStr = "";
      // The analysis step sets this flag when its engine reports an error.
      boolean errorOccurred = getWizardData().getErrorOccurred();
 
      if ( !errorOccurred ) {
      
      introStr = DAEInstallationUtility.getResources().getString(
            "SUMMARY_INTRO");
      
      _warningMsgTextArea.setEditable(false);
      _warningMsgTextArea.setOpaque(false);
      _warningMsgTextArea.setLineWrap(true);
      _warningMsgTextArea.setWrapStyleWord ( true );
      _warningMsgTextArea.setOpaque(false);
 
      // The service provider name from RegCustomdata fills the message pattern.
      Object[] msgArgs = {
            RegCustomdata.getInstance().getServiceProviderName()
         };
         
      String str = DAEInstallationUtility.getResources().
                   getString("WIZARD_RUN_ARU_TEXT");
 
      MessageFormat mf = new MessageFormat( str ); 
      str = mf.format(msgArgs);
      _warningMsgTextArea.setText(str);
      
      // add the warning text area to the panel
      GridBagConstraints c = new GridBagConstraints();
      c.gridx = 0;
      c.anchor = GridBagConstraints.SOUTH;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.insets = new Insets(5, 5, 5, 5);
      this.add(_warningMsgTextArea, c);
      
      // Without an error, Next, which triggers the ARU chain in getNext, and Cancel are enabled,
      // and Finish is disabled.
      _enableNextButton(true);
      _enableCancelButton(true);
      _enableFinishButton(false);
       }
       else {
           // After an error only Finish is enabled, and the ARU text area is not added.
           introStr = DAEInstallationUtility.getResources().getString(
            "SUMMARY_INTRO_CLICK_FINISH");
           _enableNextButton(false);
           _enableCancelButton(false);
           _enableFinishButton(true);

       }

      // Back stays disabled in both cases.
      _enablePreviousButton(false);
      _data.getWizardNavigator().requestNextFocus();
 
      _introSummaryLabel.setText(introStr);
 
   }

   private void _saveActionPerformed()
   {
      // The step itself is passed as the parent for the save.
      DAEInstallationUtility utility = new DAEInstallationUtility();
      utility.saveTextToFile(this,_summaryTextPane.getText());
   }

}

// END CLASS OBJECT DAESummaryStep
