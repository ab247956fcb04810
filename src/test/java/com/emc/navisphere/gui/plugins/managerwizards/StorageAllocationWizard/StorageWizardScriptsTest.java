package com.emc.navisphere.gui.plugins.managerwizards.StorageAllocationWizard;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.emc.navisphere.gui.common.utilities.JNfxWizard.StateMachine;
import com.emc.navisphere.gui.plugins.mappedraid.expandstoragewizard.ExpandStorageWizardData;

/**
 * The wizards' state machine walks the storage wizard scripts in the order their steps' inputs
 * choose: a rejected step is shown again, a pool on a thin system asks for the LUN features, LUN
 * attributes that allow a folder ask for it; the expand storage wizard started from the task bar
 * asks for the host and its LUN first and, for a LUN that is not yet a meta LUN, for its settings.
 */
public class StorageWizardScriptsTest {

    private static ArrayList<String> in(String... values) {
        return new ArrayList<String>(Arrays.asList(values));
    }

    @Test
    public void createLunWizardSteps() {
        StateMachine steps = new StorageAllocationWizardData().getStateMachine();
        assertEquals("selectServer", steps.getNext(true, in()));
        assertEquals("selectServer", steps.getNext(true, in("invalid")));
        assertEquals("selectStorageSystem", steps.getNext(true, in()));
        assertEquals("selectStoragePool", steps.getNext(true, in()));
        assertEquals("selectLUNFeatures", steps.getNext(true, in("Thin")));
        assertEquals("lunAttributes", steps.getNext(true, in()));
        assertEquals("selectFolder", steps.getNext(true, in("allowFolderSelection")));
        assertEquals("summary", steps.getNext(true, in()));
        assertEquals("results", steps.getNext(true, in()));
        assertEquals("summary", steps.getPrevious(true));
    }

    @Test
    public void expandStorageWizardSteps() {
        StateMachine steps = new ExpandStorageWizardData().getStateMachine();
        assertEquals("selectHost", steps.getNext(true, in("ExpandFromTaskbar")));
        assertEquals("selectLUToExpand", steps.getNext(true, in()));
        assertEquals("selectExpandFormat", steps.getNext(true, in()));
        assertEquals("selectUnusedLUNs", steps.getNext(true, in("Stripe")));
        assertEquals("selectCapacity", steps.getNext(true, in()));
        assertEquals("selectALUSettings", steps.getNext(true, in("isNotMetaLUN")));
        assertEquals("summary", steps.getNext(true, in()));
    }
}
