/*
 * Checks that an initial text within the field's limit appears unchanged.
 */
package com.emc.navisphere.service.registration.common;

import static org.junit.Assert.assertEquals;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The registration wizard's limited text field.
 */
public class SVCTextFieldTest {

    @Test
    public void initialTextWithinTheLimitIsShown() throws Exception {
        final String[] shown = new String[1];
        // The field is built and read on the event thread; the array carries the text out.
        SwingUtilities.invokeAndWait(() -> shown[0] = new SVCTextField("APM00123456789", 20, 64).getText());
        assertEquals("APM00123456789", shown[0]);
    }
}
