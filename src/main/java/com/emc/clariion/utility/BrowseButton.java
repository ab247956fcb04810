/*
 * A button that picks a path through a file chooser and writes it into a text field. The
 * constructor sets the chooser to directories only, without the accept-all filter, starting at the
 * field's text. setFileSelectionMode and setFilters can change this before use. Each click shows a
 * wait cursor on the parent and re-seeds the chooser from the field. It then shows the open
 * dialog, and on approval stores the absolute path and fires the field's action event.
 */
package com.emc.clariion.utility;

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

/**
 * Dir Browse button commonly used
 * at CAP
  */
  public class BrowseButton extends JButton implements ActionListener {
    /**
     * Field initializers run before the constructor body, so icon is already loaded when setIcon
     * uses it.
     */
    Icon icon = new ImageIcon(getClass().getClassLoader().getResource("cap/images/browse.gif"));
    Container parent;
    JTextField text;
    JFileChooser browser;
    /**
   * Creates the button
   * @param parent
   * @param text
   * @param title
   */
  public BrowseButton(Container parent, JTextField text, String title) {
    setIcon(icon);
    this.text = text;
    this.parent = parent;
    addActionListener(this);
    // The field text at construction gives the starting directory; each click may re-seed it.
    browser = new JFileChooser(new File(text.getText()));
    browser.setDialogTitle(title);
    browser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    // With the accept-all filter removed, only filters added through setFilters are offered.
    browser.setAcceptAllFileFilterUsed(false);
  }
  /**
   * Sets the files selection mode
   * @param mode
   */
  public void setFileSelectionMode(int mode){
    browser.setFileSelectionMode(mode);
  }
  /**
   * Sets the file filters
   * @param filters
   */
  public void setFilters(BrowserFilter[] filters){
    for(int i=0;i<filters.length;i++){
      browser.addChoosableFileFilter(filters[i]);
    }
  }
  /**
   * Action performed by the button
   * @param e
   */
  public void actionPerformed(ActionEvent e) {
    parent.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

    // Empty text or a path that does not exist leaves the chooser at its previous directory.
    if (text.getText().length() > 0) {
      File file = new File(text.getText());
      if (file.exists()) {
        browser.setCurrentDirectory( file );
      }
    }

    int result = browser.showOpenDialog( parent );
    if ( result == JFileChooser.APPROVE_OPTION) {
      File temp = browser.getSelectedFile();
      text.setText( temp.getAbsolutePath() );
      // Notifies the field's action listeners as though the user had pressed Enter.
      text.postActionEvent();
    }

    // Runs after both approval and cancel.
    parent.setCursor(Cursor.getDefaultCursor());
  }
}
