/*
 * A button with a browse icon that opens a directory chooser starting at the path typed in a text
 * field. When the user approves a choice, the chosen absolute path is written back into the field.
 * The field's action event is then fired so its listeners see the new path. The chooser is built
 * once in the constructor, so a selection mode or filters set later apply to every later opening.
 */
package com.emc.navisphere.service.svcframework.utility;

import com.emc.clariion.svcframework.ObjectBroker.BrowserFilter;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

public class BrowseButton extends JButton implements ActionListener {

    Icon icon = new ImageIcon(getClass().getClassLoader().getResource("cap/images/browse.gif"));
    JTextField text;
    Container parent;
    JFileChooser browser;

    public BrowseButton(Container parent, JTextField text,String m_title) {
        super();
        setIcon(icon);
        this.text = text;
        this.parent = parent;
        addActionListener(this);
        // The starting directory comes from the field text at construction time; each click then
        // re-seeds it from the current text.
        browser = new JFileChooser(new File(text.getText()));
        browser.setDialogTitle(m_title);
        browser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);        
        // With the all-files filter turned off, only filters added through setFilters are offered
        // in the chooser.
        browser.setAcceptAllFileFilterUsed(false);

    }
    public void setFileSelectionMode(int mode) { browser.setFileSelectionMode(mode); }
    public void setFilters(BrowserFilter [] filters) {
        for (int i = 0; i < filters.length; i++)
            browser.addChoosableFileFilter(filters[i]);            
    }
    @Override
public void actionPerformed(ActionEvent ev) {
        // Show a wait cursor while the chooser is prepared.
        parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        // Empty text, or a path that does not exist, leaves the chooser in the directory it last
        // showed.
        if (text.getText().length() > 0) {
            File f = new File(text.getText());
            if (f.exists())
                browser.setCurrentDirectory(f);
        }
        int result = browser.showOpenDialog(parent);
        if (result == JFileChooser.APPROVE_OPTION) {
            File path = browser.getSelectedFile();
            text.setText(path.getAbsolutePath());
            // postActionEvent notifies the field's action listeners as if Enter had been pressed
            // in the field.
            text.postActionEvent();
        }
        // Reached after the dialog closes, whether it was approved or canceled, so the wait cursor
        // never stays set.
        parent.setCursor(Cursor.getDefaultCursor());
    }
}
