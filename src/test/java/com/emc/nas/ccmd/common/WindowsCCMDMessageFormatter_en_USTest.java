/*
 * Checks that the en_US Windows message formatter puts a file_name value containing backslashes
 * into the brief message unchanged, using one message instance with a single parameter, formatted
 * for Locale.US.
 */
package com.emc.nas.ccmd.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;

public class WindowsCCMDMessageFormatter_en_USTest {

    @Test
    public void windowsPathKeepsItsBackslashesInTheMessage() {
        ArrayList<MessageParameterInterface> params = new ArrayList<MessageParameterInterface>();
        params.add(new MessageParameterImpl("file_name", "C:\\temp\\im.tar", 8, 0));
        MessageInstanceImpl inst = new MessageInstanceImpl(147649331207L);
        inst.setMessageParameterList(new MessageParameterList(params));
        // Each doubled backslash in the Java literal is one backslash in the text, so the expected
        // message reads C:\temp\im.tar.
        assertEquals("The install manager file C:\\temp\\im.tar does not exist.",
                WindowsCCMDMessageFormatter_en_US.getSingleton().getBriefMessage(inst, Locale.US));
    }
}
