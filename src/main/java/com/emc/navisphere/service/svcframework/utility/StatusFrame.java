/*
 * Opens a status window that holds a StatusPane, sized 600 by 500, clamped to the screen and shown
 * at once; closing it exits the JVM. When registered as a focus listener, it records the focused
 * list or text field, and its report methods append lines to the pane's model.
 */
package com.emc.navisphere.service.svcframework.utility;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class StatusFrame extends JFrame implements FocusListener {
  private JPanel contentPane;
  private StatusPane statusPanel;
  private JComponent focus;

  public StatusFrame(String name) throws HeadlessException {
    super();
    
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    this.setSize(new Dimension(600, 500));
    this.setTitle(name);

    contentPane = (JPanel) this.getContentPane();
    
    statusPanel = new StatusPane();
    contentPane.add(statusPanel);

    validate();

    //Fit the window to the screen and place it toward the upper left
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = getSize();
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    // Placed a fifth of the spare space in from the top left; for example, a 600 by 500 frame on a
    // 1280 by 1024 screen lands at 136, 104.
    setLocation((screenSize.width - frameSize.width) / 5,
                (screenSize.height - frameSize.height) / 5);

    setVisible(true);
  }

  public StatusPane getStatusPanel() {
    return statusPanel;
  }
  
  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Closing the window ends the whole JVM with status 0.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      System.exit(0);
    }
  }


  public void focusGained(FocusEvent e) {
    Object source = e.getSource();
    // Only JList and JTextField sources are kept; any other source, or a focus loss, clears the
    // field.
    if (source instanceof JList || source instanceof JTextField) {
      focus = (JComponent) source;
    }
    else {
      focus = null;
    }
  }
  public void focusLost(FocusEvent e) {
    focus = null;
  }

  public void report(String s) {
    statusPanel.getModel().addElement(s);
  }
  
  /**
   * Only the stack frames are appended, each prefixed with a tab and "at", and the exception text
   * itself is not added. Unlike StatusPane.report, this changes the model on the calling thread.
   */
  public void report(Exception e) {
    StackTraceElement[] e1 = e.getStackTrace();
    for (int i=0; i<e1.length; i++) {
      statusPanel.getModel().addElement("\tat " + e1[i]);
    }
  }
}
