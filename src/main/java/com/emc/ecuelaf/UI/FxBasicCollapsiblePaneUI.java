package com.emc.ecuelaf.UI;

import com.emc.guitoolkit.viewblock.FxBasicCollapsiblePaneTitlePane;
import com.jidesoft.pane.CollapsiblePane;
import com.jidesoft.plaf.basic.BasicCollapsiblePaneUI;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class FxBasicCollapsiblePaneUI extends BasicCollapsiblePaneUI {

    /**
     * Constructs the BasicCollapsiblePaneUI instance.
     *
     * @param c the CollapsiblePane instance
     */
    public FxBasicCollapsiblePaneUI(CollapsiblePane c) {
        super(c);
    }

    /**
     * Create the title pane of the CollapsiblePane.
     *
     * @param cp the CollapsiblePane which uses the title pane
     * @return the title pane JComponent
     */
    protected JComponent createTitlePane(CollapsiblePane cp) {
        // This override supplies the title pane used by every pane created through this UI.
        return new FxBasicCollapsiblePaneTitlePane(cp);
    }

    /**
     * Create an instance of the UI delegate for the specified component.
     *
     * @param c the component that will use the UI delegate
     * @return the UI delegate
     */
    public static ComponentUI createUI(JComponent c) {
        // The component must be a CollapsiblePane. Any other component causes the cast to fail.
        // This class is registered under the CollapsiblePaneUI key in ECUESynthLookAndFeel.
        return new FxBasicCollapsiblePaneUI((CollapsiblePane) c);
    }

}
