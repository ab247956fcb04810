/*
 * Shows a two-choice radio group that controls whether the linked filter table can be used. The
 * assign choice enables the table, while the no-assign choice disables it and clears its
 * selection. The table panel passed to the constructor is shared by the listener and by
 * initializeRadioButtons. Every click first notifies that table's change listener, and callers
 * read the choice through isAssignSelected.
 */
package com.emc.navisphere.gui.plugins.utilities;

import com.emc.navisphere.gui.common.base.JNfxPanel;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class AssignServerOptionalPanel extends JNfxPanel
    {
        private JNfxResourceManager _rscMgr = null;
        private FilterTablePanel _filterTablePanel = null;
        /**
         * Holds both radio buttons in one column of two rows, and the panel is docked on the west
         * side of the main layout.
         */
        JPanel _radioBtnPane = new JPanel();

        GridLayout _gridLayout2 = new GridLayout();

        JRadioButton _noAssignLUNsRB = new JRadioButton();

        JRadioButton _assignLUNsRB = new JRadioButton();

        ButtonGroup _serverButtonGroup = new ButtonGroup();

        protected BorderLayout _mainBoderLayout = new BorderLayout();

        public AssignServerOptionalPanel(FilterTablePanel filterTable)
            {
                _filterTablePanel = filterTable;
                init();
            }

        protected void init()
            {
                // Labels come from the "SelectServerPageWizards" resources, and setAssignRBText
                // and setNoAssignRBText can replace them later.
                _rscMgr = new JNfxResourceManager("SelectServerPageWizards");

                _radioBtnPane.setLayout(_gridLayout2);
                _gridLayout2.setColumns(1);
                _gridLayout2.setRows(2);
                _gridLayout2.setVgap(2);
                _noAssignLUNsRB
                        .setText(_rscMgr.getString("SELECT_SERVER_NO_ASSIGN_LUNS"));
                _assignLUNsRB.setText(_rscMgr.getString("SELECT_SERVER_ASSIGN_LUNS"));
                // The assign button is added first, so it takes the top row, and the ButtonGroup
                // keeps the two choices mutually exclusive.
                _radioBtnPane.add(_assignLUNsRB);
                _radioBtnPane.add(_noAssignLUNsRB);
                _serverButtonGroup.add(_assignLUNsRB);
                _serverButtonGroup.add(_noAssignLUNsRB);
                // Each button gets its own listener instance, and the listener tells the two apart
                // by the event source.
                _noAssignLUNsRB.addActionListener(new RBActionListener());
                _assignLUNsRB.addActionListener(new RBActionListener());

                setLayout(_mainBoderLayout);
                add(_radioBtnPane, BorderLayout.WEST);
            }

        /**
         * setSelected fires no ActionEvent, so this sets the table state directly and does not
         * notify the change listener. Until this is called neither button is selected, and
         * isAssignSelected returns false.
         */
        public void initializeRadioButtons(boolean isWin2kHP)
            {
                // set AssignLUNsRB selected and enable the table
                if (isWin2kHP)
                    {
                        _assignLUNsRB.setSelected(true);
                        _noAssignLUNsRB.setSelected(false);
                        _filterTablePanel.setTableEnabled(true);
                    }
                // otherwise select no assignment and disable the table
                else
                    {
                        _noAssignLUNsRB.setSelected(true);
                        _assignLUNsRB.setSelected(false);
                        _filterTablePanel.setTableEnabled(false);
                    }
            }

        public boolean isAssignSelected()
            {
                return _assignLUNsRB.isSelected();
            }

        public void setAssignRBText(String text)
            {
                _assignLUNsRB.setText(text);
            }

        public void setNoAssignRBText(String text)
            {
                _noAssignLUNsRB.setText(text);
            }

        private class RBActionListener implements ActionListener
            {
                @Override
                public void actionPerformed(ActionEvent event)
                    {
                        Object source = event.getSource();
                        // Runs before the table state changes, and it also runs when the user
                        // clicks the button that is already selected.
                        _filterTablePanel.getChangeListener().fireChange();
                        if (source == _noAssignLUNsRB)
                            {
                                // set table disabled state
                                _filterTablePanel.setTableEnabled(false);
                                // Drops rows picked while assign was chosen, so the disabled table
                                // keeps no leftover selection.
                                _filterTablePanel.clearSelection();
                            }
                        else
                            // set table enabled state
                            _filterTablePanel.setTableEnabled(true);
                    }
            }

    }
