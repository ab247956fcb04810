/*
 * Shows a fixed notice in a read-only, bold monospaced text area inside a scrolling window, and
 * when the user closes the window it switches the supplied done flag on.
 */
package splat;

import com.emc.clariion.utility.EnableWithStateChange;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.text.DefaultStyledDocument;

public class Splash extends JFrame {

  /**
   * Each element is shown as its own line of the notice.
   */
  private static String[] message = {
    " ",
    " WARNING:  SPLAT is not a supported component of the EMC midrange product family. ",
    " Hopefully, you will find this tool useful in reviewing and analyzing Clariion log files. ",
    " This tool is provided as is. Bug reports and enhancement requests are appreciated ",
    " and will be concidered for implementation on an \'as time allows\' basis. ",
    " ",
    " Please submit enhancement requests or bug reports to tool.feedback@example.com. ",
    " "
  };

  private DefaultStyledDocument document = new DefaultStyledDocument();
  private JTextPane textPane;
  private JPanel panel = new JPanel(new GridBagLayout());

  private EnableWithStateChange done;

  public Splash(EnableWithStateChange done) {

    super("SPLAT");

    this.done = done;

    int width = -1;
    // The longest message line, in characters, becomes the text area's column count, and with
    // message.length rows the area is sized to hold the whole text.
    for (int i = 0; i < message.length; i++) {
      if (message[i].length() > width)
        width = message[i].length();
    }

    JTextArea textArea = new JTextArea(message.length, width);
    textArea.setLineWrap(true);
    textArea.setEditable(false);

    for (int i = 0; i < message.length; i++) {
      textArea.append(message[i] + "\n");
    }

    textArea.setSize(message.length, width);
    textArea.setFont(new Font("Courier New", Font.BOLD, 12));
    JScrollPane scrollPane = new JScrollPane(textArea,
        JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
        JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

    GridBagConstraints c = new GridBagConstraints();
    // The scroll pane takes the whole row and, with both weights at 1.0, grows in both directions
    // as the window is resized.
    c.gridwidth = GridBagConstraints.REMAINDER; // end row
    c.fill = GridBagConstraints.HORIZONTAL;
    c.fill = GridBagConstraints.BOTH;
    c.weightx = 1.0;
    c.weighty = 1.0;
    panel.add(scrollPane, c);

    panel.setOpaque(true);
    this.setContentPane(panel);
    this.pack();
    this.setVisible(true);
  }

  @Override
  protected void processWindowEvent(WindowEvent e) {
	  // The frame handles the event first; only a closing event then enables done.
	  super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      done.setEnable(true);
    }
  }
}
