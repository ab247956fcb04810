/*
 * Shows a "default owner" label beside three radio buttons (automatic, SP A, SP B), laid out once
 * in the constructor. The buttons share a ButtonGroup so at most one is selected, and automatic is
 * preselected. getSelectedDefaultOwner() turns the selection into an integer code for the caller.
 */
package com.emc.navisphere.sections.provision.unifiedprovisioning;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.navisphere.common.commonwidgets.CommonWidget;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Shared widget to select a Default Owner of a LUN.
 */
public class DefaultOwnerWidget extends CommonWidget
{
    /**
     * The group makes the three radio buttons mutually exclusive; selecting one clears the others.
     */
    private ButtonGroup _ownerButtonGroup = new ButtonGroup();
    private JRadioButton _autoRadioButton = new JRadioButton();
    private JRadioButton _SPARadioButton = new JRadioButton();
    private JRadioButton _SPBRadioButton = new JRadioButton();
    private FxLabel _ownerLabel = null;

    // Localized message bundle
    protected static FxResourceBundle _bundle = null;
    /**
     * Bundle path loaded into the static _bundle, which every construction reloads and all
     * instances share.
     */
    private static String DefaultOwnerBundle =
            "com.emc.navisphere.sections.provision.resources.DefaultOwner";

    protected IFxCoreLogger _logger = null;

    // Panel used to hold everything
    private JPanel _defaultOwnerOptionsPanel;
    private JPanel _defaultOwnerLabelPanel;

    public DefaultOwnerWidget()
    {
        _bundle = FxResourceBundle.getBundle(DefaultOwnerBundle);
        _logger = FxCoreLogManager.getCoreLogger(this.getClass().getName());

        _layoutComponents();
    }

    private void _layoutComponents()
    {
        // Setup the Panel for the widget
        this.setLayout(new BorderLayout());

        _autoRadioButton.setText(_bundle.getString("AUTO_OPTION"));
        _SPARadioButton.setText(_bundle.getString("SPA_OPTION"));
        _SPBRadioButton.setText(_bundle.getString("SPB_OPTION"));

        // Tooltips go through getFormattedString with an empty argument array rather than
        // getString.
        _autoRadioButton.setToolTipText(_bundle.getFormattedString("AUTO_OPTION_TOOLTIP",
                new Object[] {}));
        _SPARadioButton.setToolTipText(_bundle.getFormattedString("SPA_OPTION_TOOLTIP",
                new Object[] {}));
        _SPBRadioButton.setToolTipText(_bundle.getFormattedString("SPB_OPTION_TOOLTIP",
                new Object[] {}));

        // Select the AUTO button by default
        _autoRadioButton.setSelected(true);

        _ownerButtonGroup.add(_autoRadioButton);
        _ownerButtonGroup.add(_SPARadioButton);
        _ownerButtonGroup.add(_SPBRadioButton);

        // Create a Label with Default Owner text
        _ownerLabel = new FxLabel(_bundle.getString("DEFAULT_OWNER"));
        // Placing the label in NORTH of its own BorderLayout panel keeps it at the top of the left
        // column instead of centred beside the buttons.
        _ownerLabel.setAlignmentY(Component.TOP_ALIGNMENT);
        _defaultOwnerLabelPanel = new JPanel(new BorderLayout());
        _defaultOwnerLabelPanel.add(_ownerLabel, BorderLayout.NORTH);

        // add the widgets to the panel
        _defaultOwnerOptionsPanel = new JPanel(new GridBagLayout());
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        constraints.weightx = 0;
        constraints.weighty = 0;
        // These insets and the LINE_START anchor carry over to every button added below, since one
        // constraints object is reused.
        constraints.insets = new java.awt.Insets(3, 5, 2, 5);

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        _defaultOwnerOptionsPanel.add(_autoRadioButton, constraints);

        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        _defaultOwnerOptionsPanel.add(_SPARadioButton, constraints);

        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.fill = GridBagConstraints.NONE;
        _defaultOwnerOptionsPanel.add(_SPBRadioButton, constraints);

        // The empty label at column 1, row 4 has all the weight, so it soaks up extra space and
        // holds the buttons at the top-left; row 3 is left empty.
        constraints.gridx = 1;
        constraints.gridy = 4;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.BOTH;
        _defaultOwnerOptionsPanel.add(new JLabel(""),
                constraints);

        // Now add the panels
        this.add(_defaultOwnerLabelPanel, BorderLayout.WEST);
        this.add(_defaultOwnerOptionsPanel, BorderLayout.CENTER);
    }

    /**
     * Returns the value of the radio button that is selected.
     *
     * @return 3 for "Auto", 1 for "SP A" and 2 for "SP B".
     */
    public int getSelectedDefaultOwner()
    {
        // SP A is tested first, then SP B; anything else, including automatic, yields 3.
        if (_SPARadioButton.isSelected())
        {
            return 1;
        }
        else if (_SPBRadioButton.isSelected())
        {
            return 2;
        }
        else
        {
            return 3;
        }
    }
}
