/*
 * Shows the first page of the expand-storage wizard and picks the step that follows it, both based
 * on the caller ID held in the shared ExpandStorageWizardData. The page is a read-only text block
 * with word wrap. The step writes nothing to the data model, and Next is always enabled.
 */
package com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;
import com.emc.navisphere.gui.plugins.mappedraid.MappedRAIDUtility;

import java.awt.BorderLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTextArea;

public class IntroStep extends JNfxWizardStep {
    
    private JLabel label1 = new JLabel();
    
    public IntroStep() {
    }
    
    protected void jbInit() {
        this.setLayout(new BorderLayout());
        // getDataModel must return an ExpandStorageWizardData, or this cast throws
        // ClassCastException.
        ExpandStorageWizardData dataModel =
                (ExpandStorageWizardData)getDataModel();
        JTextArea intro = null;
        // caller 0 is the context menu, caller 1 is the taskbar
        if(dataModel.getCallerID() == 0) {
            intro = new JTextArea(getDescription());
        } else if(dataModel.getCallerID() == 1) {
            intro = new JTextArea(dataModel.getResources().getString("MAPPED_RAID_TB_INTRO_DESCRIPTION"));
        } else {
            // Any caller ID other than 0 or 1 falls back to this text.
            intro = new JTextArea(dataModel.getResources().getString("MAPPED_RAID_RMB_ALU_INTRO_DESCRIPTION"));
        }
        intro.setFont(this.getFont());
        // The order is top, left, bottom, right, so the text sits 30 pixels below the top and 20
        // pixels in from the left.
        Insets insets = new Insets(30,20,5,5);
        intro.setMargin(insets);
        intro.setOpaque(false);
        intro.setEditable(false);
        intro.setLineWrap(true);
        intro.setWrapStyleWord(true);
        this.add(intro);
    }
    
    public void updateDisplay() {
    }
    
    public void updateDataModel(boolean isMovingLeft) {
    }
    
    @Override
    public String getNext(boolean back) {
        String nextStep = null;
        try {
            ArrayList stepIds = new ArrayList(1);
            ExpandStorageWizardData dataModel = (ExpandStorageWizardData)getDataModel();
            // For any caller ID other than 0 or 1, stepIds stays empty and the state machine gets
            // an empty list.
            if (dataModel.getCallerID() == 1) {
                // called from taskbar
                stepIds.add ("ExpandFromTaskbar");
            } else if (dataModel.getCallerID() == 0) {
                // called from base LUN context menu
                stepIds.add ("ExpandFromALU");
            }
            
            nextStep = dataModel.getStateMachine().getNext(back, stepIds);
            
        } catch (NullPointerException e) {
            // After this NullPointerException, nextStep is still null, so null is returned.
            MappedRAIDUtility.handleException(e, "IntroStep.getNext()");
        }
        
        return nextStep;
        
    }
    
    public boolean shouldNextBeEnabled() {
        return true;
    }
}
