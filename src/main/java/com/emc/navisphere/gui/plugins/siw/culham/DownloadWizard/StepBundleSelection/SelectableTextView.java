/*
 * Reusable cell view: a checkbox on the left and a label filling the rest. Listeners go on the
 * checkbox, and loading a SelectableText copies its text and flag into the two parts.
 */
package com.emc.navisphere.gui.plugins.siw.culham.DownloadWizard.StepBundleSelection;

import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;

import java.awt.BorderLayout;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;

public class SelectableTextView extends FxPanel {

    private JCheckBox _checkBox;
    private FxLabel _label;

    public SelectableTextView() {
        setLayout(new BorderLayout());

        _checkBox = new JCheckBox();
        _label = new FxLabel();

        add(_checkBox, BorderLayout.WEST);
        // With no constraint, BorderLayout puts the label in the center.
        add(_label);
    }

    public void setSelectableText(SelectableText selectableText ) {
        _label.setText(selectableText.getText());
        // Changing the checkbox state fires its item listeners, so loading a value can trigger the
        // editor's handler.
        _checkBox.setSelected(selectableText.getIsSelected());
    }

    public void addCheckBoxItemListener(ItemListener listener) {
        _checkBox.addItemListener(listener);
    }
}
