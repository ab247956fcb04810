/*
 * Builds a wizard step that asks the user to choose a full or an incremental session with two
 * radio buttons in one group. Next is enabled only once a choice exists: updateDisplay checks the
 * group, and any radio click also turns Next on. updateDataModel writes the choice into the wizard
 * data. On its first run it sets both the last and the current type; after that it sets only the
 * current type, so a change can be seen by comparing the two. The radio listener separately flags
 * a type change on every click after the first, and getNext forwards the step's invalid flag to
 * the state machine.
 */
package com.emc.navisphere.gui.plugins.sancopy.createsessionwizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.logging.JNfxLog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.border.TitledBorder;

public class SessionTypeStep extends JNfxWizardStep {
    public JNfxResourceManager _rscMgr;
    JPanel jPanel1 = new JPanel();
    TitledBorder titledBorder1;
    JPanel jPanel2 = new JPanel();
    JTextArea jTextArea1 = new JTextArea();
    JRadioButton jRadioButtonSessionTypeIncremental = new JRadioButton();
    /**
     * Holds the chosen type. It starts false (full) and keeps its previous value when neither
     * button is selected.
     */
    private boolean _bIsIncremental = false;
    /**
     * True until the first radio click, so the initial choice is not counted as a change.
     */
    private boolean _bFirstTime = true;
    /**
     * Set once by the first updateDataModel call, after which only the current type is updated.
     */
    private boolean _bInitialTypeStored = false;
    private boolean _isInvalidInput = false;
    
    BorderLayout borderLayout2 = new BorderLayout();
    GridLayout gridLayout1 = new GridLayout();
    JRadioButton jRadioButtonSessionTypeFull = new JRadioButton();
    BorderLayout borderLayout1 = new BorderLayout();
    private ButtonGroup _btnGrpChooseSessionType = new ButtonGroup();

    public SessionTypeStep() {
        try {
            // Any exception is logged and the step is left as far as jbInit got.
            jbInit();
        }
        catch (Exception e) {
            JNfxLog.ERROR("Exception occurred in constructor: "+e.getMessage(),"SessionTypeStep()");
        }
    }

    protected void jbInit() throws Exception {
        _rscMgr = new JNfxResourceManager("DataMover");

        titledBorder1 = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(134, 134, 134)),"Session Type");
        jPanel1.setLayout(gridLayout1);
        this.setLayout(borderLayout1);
        jPanel2.setLayout(borderLayout2);
        jTextArea1.setBackground(Color.lightGray);
        jTextArea1.setFont(new Font("Dialog", Font.BOLD, 12));
        jTextArea1.setBorder(null);
        jTextArea1.setText(_rscMgr.getString("DM_SELECTSESSIONTYPE_STEP_INSTRUCTION"));
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        jTextArea1.setEditable(false);
        this.setFont(new Font("Dialog", Font.BOLD, 12));
        jRadioButtonSessionTypeIncremental.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_INCR"));
        jRadioButtonSessionTypeFull.setText(_rscMgr.getString("DM_SESSION_PROPERTIES_STR_SESSION_TYPE_FULL"));

        // The group makes the two buttons mutually exclusive. Its getSelection stays null until
        // one is clicked, which updateDisplay uses.
        _btnGrpChooseSessionType.add(jRadioButtonSessionTypeIncremental);
        _btnGrpChooseSessionType.add(jRadioButtonSessionTypeFull);

        SessionTypeStep.ButtonListener rbListener = new SessionTypeStep.ButtonListener();
        jRadioButtonSessionTypeIncremental.addActionListener(rbListener);
        jRadioButtonSessionTypeFull.addActionListener(rbListener);

        // A single column stacks the buttons, with full above incremental in the order they are
        // added.
        gridLayout1.setColumns(1);
        gridLayout1.setHgap(5);
        gridLayout1.setVgap(5);
        this.add(jPanel2,  BorderLayout.NORTH);
        jPanel2.add(jTextArea1, BorderLayout.CENTER);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jRadioButtonSessionTypeFull, null);
        jPanel1.add(jRadioButtonSessionTypeIncremental, null);
        
    }

    public void updateDisplay()
    {
    	DmWizardData data;
    	String stepName;
    	
        data = (DmWizardData)getDataModel();
        stepName = data.getResources().getString("WIZARD_TEMPLATE_NAME");

        // Next stays disabled until a type has been chosen.
        if (_btnGrpChooseSessionType.getSelection() != null)
        	data.getWizardNavigator().setNextEnabled(true);
        else
        	data.getWizardNavigator().setNextEnabled(false);
    }

    public void updateDataModel(boolean bEnabled)
    {
        DmWizardData dataModel;
        _isInvalidInput = false;

        dataModel = ((DmWizardData)getDataModel());

        // If neither button is selected, the previous value is written again.
        if (jRadioButtonSessionTypeIncremental.isSelected())
            _bIsIncremental = true;
        else if(jRadioButtonSessionTypeFull.isSelected())
            _bIsIncremental = false;

        // The plugin needs to know if a session is incremental
        dataModel.setIsIncremental(_bIsIncremental);

        // Track the initial and the current session type so a change of type can be detected.
        if(!_bInitialTypeStored)
        {
            // keep track of what the type was initially, so we know if user has changed it
            dataModel._bLastTypeIncremental = _bIsIncremental;
            // Runs only on the first update of the data model from this step.
            dataModel._bCurrentTypeIncremental = _bIsIncremental;
            _bInitialTypeStored = true;
        }
        else
        {
            // Example: picking Full first stores last=false and current=false; switching to
            // Incremental later sets current=true while last stays false.
            dataModel._bCurrentTypeIncremental = _bIsIncremental;
        }
    }

    public String getNext( boolean bBack )
    {

        String stepName = null;
        ArrayList args = new ArrayList(1);

        try
        {
            // The flag is set false on every updateDataModel call, so in practice an empty
            // argument list is sent.
            if(true == _isInvalidInput)
                args.add("invalid");
            stepName = getDataModel().getStateMachine().getNext(bBack, args);
        }
        catch (NullPointerException be)
        {
            JNfxLog.ERROR("Null Pointer Exception occurred: "+be.getMessage(),"SessionTypeStep.getNext()");
            return null;
        }

        return( stepName );
    }

   private class ButtonListener implements ActionListener
   {
      public void actionPerformed (ActionEvent e)
      {
          // update the wizard enabled next button based on radio button selections
          DmWizardData data = (DmWizardData)getDataModel();
          data.getWizardNavigator().setNextEnabled(true);

          // Every click after the first sets the type-changed flag; nothing in this class clears
          // it.
          if(_bFirstTime == false)
          {
              // Set the indicator that the user has changed the session type
              data.setTypeChanged(true);
          }
          else
          {
              _bFirstTime  = false;
          }
      }
   }
}
