/*
 * Wizard step that shows a read-only summary of the chosen host, initiator type, failover mode,
 * array communication path and storage system names, then asks the user to confirm. updateDisplay
 * rebuilds the text from FailoverWizardData, and updateDataModel sets _validData from the
 * confirmation dialog. getNext turns a false flag into an "invalid" comment for the state machine.
 */
package com.emc.navisphere.gui.plugins.manager.misc.FailoverWizard;

import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.gui.common.utilities.JNfxMessageBox;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class SummaryStep
        extends   JNfxWizardStep
{
    BorderLayout  borderLayout1 = new BorderLayout();
    JTextArea     jDescription = new JTextArea();
    JScrollPane   jScrollPane1 = new JScrollPane();
    JTextArea     jSummaryText = new JTextArea();
    JNfxResourceManager   _rscMgr = new JNfxResourceManager("FailoverWizard");

    /**
     * The description sits above and the summary fills the centre inside a scroll pane, so long
     * subsystem lists can scroll.
     */
    protected void jbInit()
    {
        jDescription.setWrapStyleWord(true);
        jDescription.setLineWrap(true);
        jDescription.setText(getDescription());
        jDescription.setEditable(false);
        jDescription.setOpaque(false);
        setLayout(borderLayout1);
        jSummaryText.setEditable(false);
        jSummaryText.setOpaque(false);
        jSummaryText.setLineWrap(true);
        jSummaryText.setWrapStyleWord(true);
        borderLayout1.setVgap(10);
        add(jDescription, BorderLayout.NORTH);
        add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jSummaryText, null);
    }

    public void updateDisplay()
    {
        jSummaryText.setText(getSummaryText());
    }

    /**
     * Acts only when validateData is set: a dialog result of 16 marks the step valid and any other
     * result invalid. Otherwise _validData is left unchanged.
     */
    public void updateDataModel(boolean validateData)
    {
       FailoverWizardData dataModel = (FailoverWizardData)getDataModel();

       if(validateData)
       {
          String title = dataModel.getResources().getString("WIZARD_TITLE_STR");
          int result = JNfxMessageBox.showConfirmationMessage(dataModel.getResources().getString("FAILOVER_WIZARD_MSG_WARNING"), title);
          if (result == 16)
          {
             _validData = true;
          }
          else
          {
             _validData = false;
          }
       }
    }

    /**
     * Builds the header followed by one "label value" line per setting and a storage systems
     * heading. For example, two subsystems add two lines, each a tab followed by that subsystem's
     * Name property.
     */
    public String getSummaryText ()
    {
        FailoverWizardData dataModel = (FailoverWizardData)getDataModel();
        String aSummaryBuf = _rscMgr.getString( "CONFIG_SUMMARY_HEADER" );
        String aStr = new String();
        aSummaryBuf += _rscMgr.getString ("FAILOVER_WIZARD_STR_HOST") + " " +
            dataModel.getHostName() + "\n" +
         _rscMgr.getString ("FAILOVER_WIZARD_STR_INITIATORTYPE") + " " +
            dataModel.getInitiatorTypeString() + "\n" +
         _rscMgr.getString ("FAILOVER_WIZARD_STR_FAILOVERMODE") + " " +
            dataModel.getFailoverMode() + "\n" +
         _rscMgr.getString ("FAILOVER_WIZARD_STR_ARRAYCOMMPATH") + " " +
            dataModel.getArrayCommPathString()+ "\n" +
         _rscMgr.getString ("FAILOVER_WIZARD_STR_STORAGESYSTEMS") + "\n";

         try
         {
            INaviObject[] aSubsystems = dataModel.getSubsystems();
            // If reading a Name throws, listing stops there and the partial text is still
            // returned.
            for (int i = 0; i < aSubsystems.length; i++)
            {
               aSummaryBuf += "\t";
               aStr = aSubsystems[i].getPropertyByName("Name").getValue().getAsString();
               aSummaryBuf += aStr;
               aSummaryBuf += "\n";
            }
         }
         catch (Exception ex)
         {
            ex.printStackTrace();
         }
        return aSummaryBuf;
    }

   /**
    * Uses up _validData: a false flag is reset to true and passed on as one "invalid" comment. A
    * NullPointerException, such as a missing state machine, returns null.
    */
   public String getNext(boolean forward)
   {
      FailoverWizardData dataModel =
         (FailoverWizardData)getDataModel();

      ArrayList comments = new ArrayList();
      comments.clear();
      String nextState = "";

      try
      {
         if (!_validData)
         {
            _validData = true;
            comments.add("invalid");
         }

         nextState = dataModel.getStateMachine().getNext(forward, comments);

      }
      catch (NullPointerException ex)
      {
         System.out.println("EmTypeStep: Error occurred in getNext()" + ex.getMessage());
         return null;
      }

      return nextState;
   }
}
