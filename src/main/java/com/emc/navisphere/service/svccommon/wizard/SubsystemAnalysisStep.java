/*
 * Builds a wizard step whose panel stacks three regions in one GridBagLayout column: a read-only
 * text pane on top, a scrollable rule-list panel in the middle and a read-only text pane at the
 * bottom. Each region sits inside a borderless scroll pane, so overflowing text or rules scroll in
 * place. It also registers as a service-event listener.
 */
package com.emc.navisphere.service.svccommon.wizard;

import com.emc.navisphere.commapi.stateManagement.events.ISVCEventListener;
import com.emc.navisphere.commapi.stateManagement.events.SVCEvent;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardStep;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;

/*
 * A wizard step for the analysis of a subsystem.  The layout has a text pane at the top,
 * the rule list in the middle and a second text pane at the bottom.
 */
public class SubsystemAnalysisStep extends JNfxWizardStep implements ISVCEventListener
{
    /**
     * Components are added top, bottom, then middle; gridy alone decides the on-screen order (0,
     * 1, 2), so adding them in another order would not move them.
     */
    protected void jbInit() throws Exception
    {
        _jScrollPane1 = new JScrollPane();
        _textPaneTop = new JTextPane();
        _jScrollPane2 = new JScrollPane();
        _textPaneBottom = new JTextPane();
        _ruleListScrollPanel = new JScrollPane();
        _ruleListPanel = new JPanel();
        this.setLayout(new GridBagLayout());
        _jScrollPane1.setBorder(null);
        _textPaneTop.setBorder(null);
        _textPaneTop.setEditable(false);
        // Not editable and not opaque, so the text reads like a label drawn on the step's own
        // background.
        _textPaneTop.setOpaque(false);
        _jScrollPane1.setViewportView(_textPaneTop);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.fill = GridBagConstraints.BOTH;
        // Internal padding grows the minimum size: this pane is its minimum width plus 456 pixels
        // and its minimum height plus 36.
        gbc.ipadx = 456;
        gbc.ipady = 36;
        gbc.anchor = GridBagConstraints.NORTHWEST;
        gbc.weightx = 1.0;
        // Extra height is shared by weighty 0.3, 0.7 and 0.3, summing to 1.3. For example, 130
        // spare pixels become 30 for the top, 70 for the rule list and 30 for the bottom.
        gbc.weighty = 0.3;
        this.add(_jScrollPane1, gbc);
        _jScrollPane2.setBorder(null);
        _textPaneBottom.setEditable(false);
        _textPaneBottom.setOpaque(false);
        _jScrollPane2.setViewportView(_textPaneBottom);
        GridBagConstraints gbc1 = new GridBagConstraints();
        gbc1.gridx = 0;
        // Row 2 places this pane below the rule list in row 1, even though it is added first.
        gbc1.gridy = 2;
        gbc1.fill = GridBagConstraints.BOTH;
        gbc1.ipadx = 366;
        gbc1.ipady = 46;
        gbc1.anchor = GridBagConstraints.NORTHWEST;
        gbc1.weightx = 1.0;
        gbc1.weighty = 0.3;
        this.add(_jScrollPane2, gbc1);
        _ruleListScrollPanel.setBorder(null);
        _ruleListPanel.setLayout(new GridBagLayout());
        _ruleListScrollPanel.setViewportView(_ruleListPanel);
        GridBagConstraints gbc2 = new GridBagConstraints();
        gbc2.gridx = 0;
        gbc2.gridy = 1;
        // With no internal padding, the rule list's size comes from its contents plus its 0.7
        // share of spare height.
        gbc2.fill = GridBagConstraints.BOTH;

        gbc2.weightx = 1.0;
        gbc2.weighty = 0.7;
        this.add(_ruleListScrollPanel, gbc2);

    }


    public void updateDisplay()
    {

    }

    public void updateDataModel(boolean flag)
    {

    }

    public void eventOccurred(SVCEvent event)
    {

    }

    protected Runnable _analyzer = null;

    protected JPanel _ruleListPanel;
    protected JScrollPane _ruleListScrollPanel;
    protected JScrollPane _jScrollPane1;
    protected JTextPane _textPaneTop;

    protected JScrollPane _jScrollPane2;
    protected JTextPane _textPaneBottom;

    protected JLabel _ruleLabel;
    protected JLabel _ruleStatus;
}
