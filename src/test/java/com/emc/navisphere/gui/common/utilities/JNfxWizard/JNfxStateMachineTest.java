/*
 * Drives the wizard state machine over a fixed script, feeding user input tokens to getNext and
 * checking which step id comes back each time. A helper builds the machine from the parsed script
 * through a JNfxWizardData whose document field is set directly. The tests show that inputs given
 * together are taken in order, with every step of one decision run before the next decision's.
 * They also show that a rollback naming a step not in history stays on the current step and keeps
 * the pending inputs.
 */
package com.emc.navisphere.gui.common.utilities.JNfxWizard;

import static org.junit.Assert.assertEquals;

import com.emc.core.servicemgr.BareServiceManager;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

/**
 * The wizard state machine on a small script: a step whose inputs choose two decisions, the
 * first of which holds two steps.
 */
public class JNfxStateMachineTest {

    /**
     * Decision a of start holds a1 and a2, and decision b holds b1; a1 has a back decision whose
     * rollbackTo value, none, is no step id.
     */
    private static final String SCRIPT = "<wizard>"
            + "<step id=\"start\">"
            + "<decision userInput=\"a\"><step id=\"a1\"><decision userInput=\"back\" rollbackTo=\"none\"/></step>"
            + "<step id=\"a2\"/></decision>"
            + "<decision userInput=\"b\"><step id=\"b1\"/></decision>"
            + "</step>"
            + "<step id=\"summary\"/>"
            + "</wizard>";

    private static JNfxStateMachine machine() throws Exception {
        BareServiceManager.ensure();
        final Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(SCRIPT.getBytes("UTF-8")));
        // Anonymous subclass with an instance initializer, so _doc is assigned directly from the
        // subclass.
        JNfxWizardData data = new JNfxWizardData() {
            {
                _doc = doc;
            }
        };
        return new JNfxStateMachine(data);
    }

    private static String next(JNfxStateMachine m, String... tokens) {
        // A modifiable ArrayList is passed rather than the fixed-size Arrays.asList view.
        return m.getNext(true, new ArrayList<String>(Arrays.asList(tokens)));
    }

    @Test
    public void secondInputsStepsFollowAllStepsOfTheFirst() throws Exception {
        JNfxStateMachine m = machine();
        // Inputs a and b arrive together; a is handled first, giving a1.
        assertEquals("a1", next(m, "a", "b"));
        assertEquals("a2", next(m));
        assertEquals("b1", next(m));
        // After b1 the machine leaves start for the next top-level step.
        assertEquals("summary", next(m));
    }

    @Test
    public void rollbackToAStepNotInHistoryKeepsPendingInputs() throws Exception {
        JNfxStateMachine m = machine();
        assertEquals("a1", next(m, "a", "b"));
        // rollbackTo none matches no step in history, so a1 is returned again.
        assertEquals("a1", next(m, "back"));
        // Input b is still pending after the rollback, so the order continues with a2 and then b1.
        assertEquals("a2", next(m));
        assertEquals("b1", next(m));
    }
}
