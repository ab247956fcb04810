/*
 * A fixed-size Find dialog that collects a search string and options and passes them to an
 * IGenericSearch. The editable combo box keeps a history of entered strings and stores the last
 * committed one in currentSearchString. find() sends that string, with the current direction, case
 * and highlight-all settings, to the search object. The dialog is its own ActionListener for the
 * Find and Close buttons and the highlight-all checkbox. A nested mouse listener gives the combo
 * editor a Copy/Cut/Paste popup.
 */
package com.emc.clariion.svcframework.WindowManager;

import java.awt.Component;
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

/**
 * The SearchDialog class handles searching within a DisplayObject.
 * 
 */
public class SearchDialog 
    extends JDialog 
    implements ActionListener 
{ 
    private JLabel findLabel = new JLabel("Text to find:");
    private JComboBox comboBox = null;
    private JCheckBox showAllCB = new JCheckBox("Highlight all matches");
    private JCheckBox caseSensitive = new JCheckBox("Match case");    
    private ButtonGroup findDirectionRBGroup = new ButtonGroup();
    private JRadioButton findForwardRB = new JRadioButton("Forward");
    private JRadioButton findBackwardRB = new JRadioButton("Backward");
    
    private JButton findButton = new JButton ("Find");
    private JButton cancelButton = new JButton ("Close");
    /**
     * Every find request goes to this object; it must be non-null before find() runs, because
     * find() calls it directly.
     */
    private IGenericSearch search = null;
    /**
     * Holds the last value committed through the combo box listener, not the live editor text; it
     * starts empty, matching the blank first history entry.
     */
    private String currentSearchString = "";
    
    /**
     * Constructor for a search dialog.
     * 
     * @param searchObject
     * @param modal
     */
    public SearchDialog (JFrame parent, IGenericSearch searchObject, boolean modal)
    {
        super (parent, "Find", modal);
        search = searchObject;
        // The combo box must exist before makePanel runs, because makePanel adds the comboBox
        // field to the first row.
        comboBox = makeComboBox();
        getContentPane().add(makePanel());
        
        setLocationRelativeTo(parent);
        setResizable(false);
        pack();
        
        // The listener goes on the editor's text component rather than the combo box, so a
        // right-click in the typed text opens the edit popup.
        getComboBox().getEditor().getEditorComponent().addMouseListener(new PopupListener());
    }
    
    /**
     * Create the panel for the Find Dialog.
     * 
     * @return JPanel
     */
    private JPanel makePanel()
    {
        JPanel rval = new JPanel();
        
        JPanel panel1 = new JPanel();
        panel1.setLayout(new BoxLayout(panel1, BoxLayout.X_AXIS));
        panel1.add(Box.createRigidArea(new Dimension(5,0)));
        panel1.add(findLabel);
        panel1.add(Box.createRigidArea(new Dimension(5,0)));
        panel1.add(comboBox);
        panel1.add(Box.createRigidArea(new Dimension(5,0)));
        
        JPanel findDirectionPanel = new JPanel();
        findDirectionRBGroup.add (findForwardRB);
        findDirectionRBGroup.add (findBackwardRB);
        // Forward is the default; the button group makes the two choices exclusive, so
        // findForwardRB.isSelected() alone tells find() the direction.
        findForwardRB.setSelected (true);
        findForwardRB.setMnemonic ('o');
        findBackwardRB.setMnemonic ('b');
        findDirectionPanel.setLayout (new GridLayout (2,1,5,5));
        findDirectionPanel.setBorder (BorderFactory.createTitledBorder ("Search Direction"));
        findDirectionPanel.add (findForwardRB);
        findDirectionPanel.add (findBackwardRB);
        
        // Zero columns with one row lays the buttons side by side at equal width.
        JPanel buttonPanel = new JPanel (new GridLayout (1,0,5,5));
        findButton.addActionListener (this);
        findButton.setMnemonic ('f');
        cancelButton.addActionListener(this);
        buttonPanel.add(findButton);
        buttonPanel.add(cancelButton);
        
        JPanel findButtonPanel = new JPanel();
        findButtonPanel.setLayout (new BoxLayout (findButtonPanel, BoxLayout.LINE_AXIS));
        // The glue takes the spare width, pushing the Find and Close buttons to the right edge.
        findButtonPanel.add (Box.createHorizontalGlue());
        findButtonPanel.add (buttonPanel);
        
        rval.setLayout(new BoxLayout(rval, BoxLayout.PAGE_AXIS));
        rval.add(panel1);
        // Only this checkbox gets a listener, so the Find button label can follow it; the case
        // checkbox is read only when find() runs.
        showAllCB.addActionListener (this);
        showAllCB.setMnemonic ('a');
        rval.add(showAllCB);
        rval.add(caseSensitive);
        rval.add (findDirectionPanel);
        rval.add (findButtonPanel);
        
        return rval;
    }
    
    /**
     * Make the search combo box for the Search Dialog.
     * 
     * @return JComboBox
     */
    private JComboBox makeComboBox()
    {
        Vector searchStrings = new Vector(0);
        // Seeding the model with one empty entry makes it the initial selection at index 0.
        searchStrings.add(new String(""));
        DefaultComboBoxModel model = new DefaultComboBoxModel(searchStrings);
        JComboBox cbox = new JComboBox(model);
        cbox.setEditable(true);
        
        cbox.addActionListener(
                new ActionListener() 
                {
                    public void actionPerformed (ActionEvent e) 
                    {
                        JComboBox cb = (JComboBox)e.getSource();
                        String tfString = (String)cb.getSelectedItem();
                        currentSearchString = tfString;

                        int index = cb.getSelectedIndex();
                        DefaultComboBoxModel dmodel = (DefaultComboBoxModel)cb.getModel();
                        // Index -1 means the selected item equals no model entry, so it is newly
                        // typed text; it goes to the top, keeping the newest entries first.
                        // Example: entering "disk" twice inserts it only once, because the second
                        // lookup finds it at index 0.
                        if (index == -1)
                        {
                            dmodel.insertElementAt(tfString, 0);
                        }
                    }
                });
        return cbox;
    }
    
    /**
     * Perform a find action.
     *
     */
    public void find()
    {
        // The arguments follow IGenericSearch.find order: text, forward, matchCase, highlightAll.
        search.find(currentSearchString, findForwardRB.isSelected(), caseSensitive.isSelected(), showAllCB.isSelected());
    }
    
    /**
     * Get the search combo box.
     * 
     * @return JComboBox
     */
    public JComboBox getComboBox ()
    {
        return comboBox;
    }
    
    /**
     * Set the visibility of the Search Dialog.
     * 
     * @param visible
     */
    public void setVisible (boolean visible)
    {
        // Re-enables the combo box on every show or hide before handing off to JDialog.
        getComboBox().setEnabled (true);
        super.setVisible(visible);
    }
    
    /**
     * An action listener for the Search Dialog buttons.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        // Sources are compared with the three components registered in makePanel; any other source
        // is ignored.
        if (source.equals(findButton))
        {
            find();
        }
        else if (source.equals (cancelButton))
        {
            // Close hides the dialog rather than disposing it, so it can be shown again with its
            // history intact.
            setVisible(false);
        }
        else if (source.equals(showAllCB))
        {
            boolean selected = showAllCB.isSelected();
            if (selected)
            {
                // Only the label changes here; the highlight-all behaviour comes from
                // showAllCB.isSelected() inside find().
                findButton.setText("Find All");
            }
            else
            {
                findButton.setText("Find");
            }
        }
    }
    
    class PopupListener extends MouseAdapter 
    {
        private JPopupMenu searchPopup;
        
        public void mousePressed(MouseEvent e) 
        {
            // Both press and release are checked because platforms differ in which of the two
            // events is the popup trigger.
            maybeShowPopup(e);
        }

        public void mouseReleased(MouseEvent e) 
        {
            maybeShowPopup(e);
        }

        public void mouseClicked(MouseEvent e)
        {}

        private void maybeShowPopup(MouseEvent e) 
        {
            Component c = getComboBox().getEditor().getEditorComponent();
            if (e.isPopupTrigger()) 
            {
                // The menu is built on the first trigger and reused after that.
                if (searchPopup == null)
                {
                    // DefaultEditorKit text actions act on the focused text component, here the
                    // combo editor; setText replaces each action's default name.
                    JMenuItem miCopy = new JMenuItem(new DefaultEditorKit.CopyAction());
                    miCopy.setText("Copy");
                    JMenuItem miCut = new JMenuItem(new DefaultEditorKit.CutAction());
                    miCut.setText("Cut");
                    JMenuItem miPaste = new JMenuItem(new DefaultEditorKit.PasteAction());
                    miPaste.setText("Paste");

                    searchPopup = new JPopupMenu();
                    
                    searchPopup.add(miCopy);
                    searchPopup.add(miCut);
                    searchPopup.add(miPaste);
                }
                
                // The menu appears only for events from the combo editor, at the click point in
                // that component's coordinates.
                if (e.getSource() == c)
                {
                    searchPopup.show(e.getComponent(),e.getX(), e.getY());
                }

            }
        }
    }
}
