/*
 * Builds a wizard step shown before a BZR check, holding two cards: instructions with a skip
 * option, or a warning that asks the user to confirm a manual fix. Which card appears depends on
 * whether the shared SwInstallWizardData reports the NDU operation as confirmed. The step turns
 * the navigator's Next button on or off, and on navigation passes a list of state names to the
 * data's state machine, which picks the following step. setResources and setDataModel must run
 * before jbInit, because jbInit reads the static resource manager and gets the navigator from the
 * data model.
 */
package com.emc.navisphere.gui.plugins.siw.SwInstallWizard;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.WizardNavigator;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class BzrCheckIntroStep extends JNfxWizardStep
{

    private static IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(SummaryStep.class.getName());
    /**
     * Static, so every instance shares the manager last passed to setResources.
     */
    private static JNfxResourceManager _rscMgr = null;

    private SwInstallWizardData _data = null;
    private WizardNavigator _wizardNavigator = null;

    /**
     * The cards are added under the keys "instruction" and "manualCheck", and updateDisplay
     * switches between them by those keys.
     */
    private CardLayout _contentCard = new CardLayout();
    private JPanel _contentPanel =  new JPanel(_contentCard);

    private JPanel _instructionPanel =  new JPanel();
    private JLabel _instructionText = new JLabel();
    private JPanel _bottomPanel = new JPanel();
    private JLabel _nextMsg = new JLabel();
    private JCheckBox _skipBZR = new JCheckBox();

    private JPanel _warningPanel =  new JPanel();
    private JLabel _warningText = new JLabel();
    private JCheckBox _manualFix = new JCheckBox();

    public BzrCheckIntroStep() {}

    protected void jbInit() throws Exception {

        setLayout(new BorderLayout());
        add(_contentPanel, BorderLayout.CENTER);

        /*
         * Instruction panel
         */
        _instructionPanel.setLayout(new BorderLayout());

        _instructionText.setIcon(_rscMgr.getIcon("WIZARD_WARNING_ICON_STR"));
        _instructionText.setText(_rscMgr.getString("WIZARD_BZR_CHECK_STEP_DESCRIPTION"));
        _nextMsg.setText(_rscMgr.getString("BZR_CHECK_NEXT_TO_START"));
        _skipBZR.setText(_rscMgr.getString("WIZARD_BZR_CHECK_STEP_SKIP_MSG"));
        // This listener only swaps the hint under the checkbox; getNext reads the checkbox again
        // when the user moves on.
        _skipBZR.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (_skipBZR.isSelected()) {
                    _nextMsg.setText(_rscMgr.getString("BZR_CHECK_NEXT_TO_CONTINUE"));
                } else {
                    _nextMsg.setText(_rscMgr.getString("BZR_CHECK_NEXT_TO_START"));
                }
            }
        });

        _instructionPanel.add(_instructionText, BorderLayout.NORTH);
        _bottomPanel.setLayout(new BorderLayout());
        _bottomPanel.add(_skipBZR, BorderLayout.NORTH);
        _bottomPanel.add(_nextMsg, BorderLayout.SOUTH);
        _instructionPanel.add(_bottomPanel, BorderLayout.SOUTH);

        _contentPanel.add(_instructionPanel, "instruction");

        /*
         * Warning panel
         */
        _warningPanel.setLayout(new BorderLayout());
        _warningText.setIcon(_rscMgr.getIcon("WIZARD_WARNING_ICON_STR"));
        _warningText.setText(_rscMgr.getString("WIZARD_BZR_CHECK_STEP_MANUAL"));
        _manualFix.setText(_rscMgr.getString("WIZARD_BZR_CHECK_STEP_MANUAL_FIX"));
        _manualFix.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent ae) {
              // While the warning card shows, Next stays disabled until the user ticks that the
              // manual fix is done.
              _wizardNavigator.setNextEnabled(_manualFix.isSelected());
            }
        });


        _warningPanel.add(_warningText, BorderLayout.NORTH);
        _warningPanel.add(_manualFix, BorderLayout.SOUTH);

        _contentPanel.add(_warningPanel, "manualCheck");

        // This is assigned last in jbInit; the listeners above use it only on later clicks, after
        // init has finished.
        _wizardNavigator = _data.getWizardNavigator();
    }

    public void updateDataModel(boolean goingBack)
    {
    }

    public void updateDisplay()
    {

        // When the operation is confirmed, the instructions show and Next is always enabled.
        // Otherwise the warning card shows and Next follows the checkbox, so a tick from an
        // earlier visit still counts.
        if(_data.getNduOperationConfirmed()) {
            _contentCard.show(_contentPanel, "instruction");
            _wizardNavigator.setNextEnabled(true);
        } else
        {
            _contentCard.show(_contentPanel, "manualCheck");
            _wizardNavigator.setNextEnabled(_manualFix.isSelected());
        }
    }

    public JNfxWizardData getDataModel()
    {
        return _data;
    }

    public void setDataModel(JNfxWizardData dataModel)
    {
        _data = (SwInstallWizardData)dataModel;
    }

    public String getNext(boolean isForward)
    {
        ArrayList currStates = new ArrayList();

        // Add stepType to appropriate list
        if(_data.isInExpressInstall())
        {
            // For example, an express install that is confirmed with skip unticked gives
            // ["InstallBZRChecker"]; ticking skip, or an unconfirmed operation, gives
            // ["ContinueExpressInstall"].
            if(_data.getNduOperationConfirmed()  && !_skipBZR.isSelected())
                currStates.add("InstallBZRChecker");
            else
                currStates.add("ContinueExpressInstall");
        }
        else
        {
            // Outside express install the list holds that one entry or is left empty, and the
            // state machine decides the next step from whatever states it gets.
            if (_data.getNduOperationConfirmed() && !_skipBZR.isSelected())
            {
                currStates.add("InstallBZRChecker");
            }
        }

        // isForward is passed through unchanged, so the same state list serves both Back and Next.
        return _data.getStateMachine().getNext( isForward, currStates );
    }

    public void setResources(JNfxResourceManager rscManager) {
        _rscMgr = rscManager;
    }
}
