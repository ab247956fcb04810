/*
 * Builds a Find dialog that collects a search string, a direction, and match-case and
 * highlight-all options, then hands them to the IGenericSearch given at construction. The editable
 * combo's action listener copies the committed text into currentSearchString and keeps a history
 * of entries. find() reads that string and the option widgets and calls search.find. The dialog's
 * own actionPerformed handles Find, Close and the highlight-all checkbox. A popup listener on the
 * combo's text editor offers copy, cut and paste.
 */
package com.emc.clariion.framework.WindowManager;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;
import javax.swing.text.DefaultEditorKit;

public class SearchDialog extends JDialog implements ActionListener {
    private JLabel          findLabel = new JLabel("Text to find:");
    private JComboBox       comboBox = null;

    private JCheckBox       showAllCB = new JCheckBox("Highlight all matches");
    private JCheckBox       caseSensitive = new JCheckBox("Match case");
    private ButtonGroup     findDirectionRBGroup = new ButtonGroup();
    private JRadioButton    findForwardRB = new JRadioButton("Forward");
    private JRadioButton    findBackwardRB =new JRadioButton("Backward");
    private JButton         findButton = new JButton("Find");
    private JButton         cancelButton= new JButton("Close");
    private IGenericSearch  search = null;
    /**
     * Set only by the combo's action listener, so find() uses the last text the combo reported,
     * not the editor's live contents.
     */
    private String currentSearchString = "";
    /**
     * @param owner
     * @param search
     * @param isModal
     */
    public SearchDialog(JFrame owner, IGenericSearch search, boolean isModal) {
        super(owner, "Find", isModal);
        this.search = search;
        // The combo must exist before makePanel runs, because makePanel adds it to the layout.
        comboBox = makeComboBox();
        getContentPane().add(makePanel());
		setLocationRelativeTo(owner);
		setResizable(false);
        pack();
        // The listener goes on the editor component rather than the combo itself, because mouse
        // presses in the editable text area are delivered to that component.
        getComboBox().getEditor().getEditorComponent().addMouseListener( new PopupListener() );
    }
    /**
     * Stacks the rows vertically: label and combo separated by 5-pixel gaps, the two checkboxes,
     * the titled direction group, then the button row pushed right by horizontal glue.
     */
    private JPanel makePanel() {
        JPanel mainPanel = new JPanel() ;;
        JPanel findComboPanel = new JPanel();
        findComboPanel.setLayout( new BoxLayout( findComboPanel, BoxLayout.X_AXIS));
        findComboPanel.add( Box.createRigidArea( new Dimension( 5, 0 )));
        findComboPanel.add(findLabel);
        findComboPanel.add( Box.createRigidArea( new Dimension( 5, 0 )));
        findComboPanel.add(comboBox);
        findComboPanel.add( Box.createRigidArea( new Dimension( 5, 0 )));

        JPanel  directionPanel = new JPanel();
        // The ButtonGroup makes the two direction buttons exclusive, and Forward starts selected,
        // so find() passes true for forward until Backward is chosen.
        findDirectionRBGroup.add(findForwardRB);
        findDirectionRBGroup.add(findBackwardRB);
        findForwardRB.setSelected(true)  ;
        findForwardRB.setMnemonic('o');
        findBackwardRB.setMnemonic('b');
        directionPanel.setLayout(new GridLayout( 2, 1, 5, 5 ));
        directionPanel.setBorder( BorderFactory.createTitledBorder("Search Direction"));
        directionPanel.add(findForwardRB);
        directionPanel.add(findBackwardRB);

        // GridLayout(1, 0) means one row with as many columns as needed, so Find and Close get
        // equal widths.
        JPanel  buttonPanel = new JPanel( new GridLayout( 1, 0, 5, 5));
        findButton.addActionListener(this);
        findButton.setMnemonic('f');
        cancelButton.addActionListener(this);
        buttonPanel.add(findButton);
        buttonPanel.add(cancelButton);

        JPanel bottomBarPanel = new JPanel();
        bottomBarPanel.setLayout( new BoxLayout( bottomBarPanel,    BoxLayout.X_AXIS ));
        bottomBarPanel.add( Box.createHorizontalGlue());
        bottomBarPanel.add( buttonPanel);

        mainPanel.setLayout(new BoxLayout(mainPanel,    BoxLayout.Y_AXIS ));
        mainPanel.add(findComboPanel);
        // Only the highlight-all box is wired to this dialog, so toggling it can relabel the Find
        // button; match-case is only read when find() runs.
        showAllCB.addActionListener(this);
        showAllCB.setMnemonic('a');
        mainPanel.add(showAllCB);
        mainPanel.add(caseSensitive);
        mainPanel.add(directionPanel);
        mainPanel.add(bottomBarPanel);
        return mainPanel;
    }
    @SuppressWarnings("unchecked")
	private JComboBox makeComboBox() {
        Vector list = new Vector(0);
        list.add( new String(""));
        DefaultComboBoxModel model = new DefaultComboBoxModel(list);
        JComboBox combo = new JComboBox(model);
        combo.setEditable( true );

        //Action Listener just gets the current search string
        //this is used for both find and find all operations.
        combo.addActionListener( new ActionListener() {
           public void actionPerformed(ActionEvent e) {
                JComboBox cb = ((JComboBox)e.getSource());
                String string = (String)cb.getSelectedItem();
                currentSearchString = string;
                int index = cb.getSelectedIndex();
                DefaultComboBoxModel model = (DefaultComboBoxModel) cb.getModel();
                // A selected index of -1 means the typed text is not in the list, so it is
                // inserted at the top; for example, entering "lun" gives ["lun", ""], and entering
                // "lun" again selects index 0 and adds no duplicate.
                if (index == -1) {
                    // 'String' is not listed: Add it.
                    model.insertElementAt(string, 0);
                }
           }
        } );
        return combo;
    }
    public void find() {
        // Arguments in order: text, forward flag, case flag, highlight-all flag.
        search.find( currentSearchString,
                     findForwardRB.isSelected(),
                     caseSensitive.isSelected(),
                     showAllCB.isSelected() );
    }
    /**
     *
     * @return comboBox
     */
    public JComboBox getComboBox() {
        return comboBox;
    }
    /* (non-Javadoc)
     * @see java.awt.Component#setVisible(boolean)
     */
    public void setVisible(boolean b) {
        // Re-enabled on every show or hide, so any disabling done elsewhere lasts only until the
        // next call.
        comboBox.setEnabled(true);
        super.setVisible(b);
    }
    /* (non-Javadoc)
     * Implements ActionListener
     */
    public void actionPerformed(ActionEvent e) {
        // Dispatches on which component fired; Close only hides the dialog, so its history and
        // option settings survive until it is shown again.
        Object source = e.getSource();
        if( source.equals(findButton)) {
            find();
        } else if( source.equals(cancelButton)) {
            setVisible(false);
        } else if( source.equals(showAllCB)) {
            // Only the label changes; Find All still runs the same find() call, with the
            // highlight-all flag set to true.
            if( showAllCB.isSelected()) {
                findButton.setText("Find All");
            } else {
                findButton.setText("Find");
            }

        }

    }
    class PopupListener extends MouseAdapter {
        private JPopupMenu searchPopup;
        /**
         * The popup trigger is checked on both press and release because platforms differ in which
         * of the two events is the trigger.
         */
        public void mousePressed(MouseEvent e) {
            maybeShowPopup(e);
        }
        public void mouseReleased(MouseEvent e) {
            maybeShowPopup(e);
        }

        public void mouseClicked(MouseEvent e) {
            //do nothing
        }
        private void maybeShowPopup(MouseEvent e) {
            Object s = getComboBox().getEditor().getEditorComponent();
            if (e.isPopupTrigger()) {
                // Built once on first trigger and reused afterwards; the DefaultEditorKit actions
                // work on the focused text component.
                if( searchPopup == null ) {
                    // Create the copy item.
                    JMenuItem copyMenuItem = new JMenuItem(new DefaultEditorKit.CopyAction());
                    copyMenuItem.setText("Copy"); //$NON-NLS-1$

                    // Create the cut item.
                    JMenuItem cutMenuItem = new JMenuItem(new DefaultEditorKit.CutAction());
                    cutMenuItem.setText("Cut"); //$NON-NLS-1$

                    // Create the paste item.
                    JMenuItem pasteMenuItem = new JMenuItem(new DefaultEditorKit.PasteAction());
                    pasteMenuItem.setText("Paste"); //$NON-NLS-1$

                    searchPopup = new JPopupMenu();
                    searchPopup.add(copyMenuItem);
                    searchPopup.add(cutMenuItem);
                    searchPopup.add(pasteMenuItem);
                }
                Object source = e.getSource();
                if( source == s ) {
                    // Shown at the click point relative to the component that was clicked.
                    searchPopup.show(e.getComponent(),  e.getX(), e.getY());
                } //end if
            } //end if
        }
    }
}
