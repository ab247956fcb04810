/*
 * Extends the JIDE basic collapsible pane title pane to give its title label a name derived from
 * the pane and to take the collapse tooltip from a localized resource bundle.
 */
package com.emc.guitoolkit.viewblock;

import com.emc.utilities.i18n.FxResourceBundle;
import com.jidesoft.pane.CollapsiblePane;
import com.jidesoft.plaf.basic.BasicCollapsiblePaneTitlePane;

import javax.swing.JLabel;

/**
 * This class is here to override methods so we can generate tooltip text and display it
 */
public class FxBasicCollapsiblePaneTitlePane extends BasicCollapsiblePaneTitlePane
{

    private FxResourceBundle _bundle = null;

    public FxBasicCollapsiblePaneTitlePane(CollapsiblePane pane)
    {
        super(pane);
    }

    @Override
    protected JLabel createDefaultTitleLabel()
    {
        JLabel label = super.createDefaultTitleLabel();
        if (_pane != null)
        {
            // A pane named "Foo" yields a title label named "Foo_titleLbl".
            label.setName(_pane.getName() + "_titleLbl");
        }

        return label;
    }

    @Override
    protected void installDefaults()
    {
        super.installDefaults();
        // The bundle is loaded on the first installDefaults call and reused if defaults are
        // installed again.
        if (_bundle == null)
        {
            _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.viewblock.resources.collapsiblepane");
        }
        _collapseToolTip = _bundle.getString("COLLAPSE_TOOLTIP_TEXT");
    }

}
