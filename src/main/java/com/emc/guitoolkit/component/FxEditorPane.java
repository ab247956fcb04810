/*
 * A JEditorPane subclass whose four constructors pass their arguments unchanged to the matching
 * JEditorPane constructors, adding no state or behaviour of their own.
 */
package com.emc.guitoolkit.component;

import java.io.IOException;
import java.net.URL;

import javax.swing.JEditorPane;

public class FxEditorPane extends JEditorPane {
    public FxEditorPane() {
        super();
    }

    public FxEditorPane(final String argUrl) throws IOException {
        super(argUrl);
    }

    public FxEditorPane(final String argArg1, final String argArg2) {
        super(argArg1, argArg2);
    }

    public FxEditorPane(final URL argInitialPage) throws IOException {
        super(argInitialPage);
    }
}
