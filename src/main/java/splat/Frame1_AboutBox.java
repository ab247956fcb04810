/*
 * Builds the About dialog as two stacked text rows above an OK button, with the dialog itself as
 * the button's listener, so closing happens in actionPerformed.
 */
package splat;

import com.emc.clariion.utility.ProcessJarFile;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Help/About dialog of the log viewer: program name and the product version read from the jar
 * manifest. OK closes it.
 */
public class Frame1_AboutBox extends JDialog implements ActionListener
{
    private JButton okButton = new JButton("OK");

    public Frame1_AboutBox(Frame parent)
    {
        super(parent, "About " + Frame1.APPL);

        // Zero rows and one column make the layout stack the labels one per row, however many are
        // added.
        JPanel text = new JPanel(new GridLayout(0, 1));
        text.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
        text.add(new JLabel(Frame1.APPL + " - log viewer for SP event logs"));
        text.add(new JLabel(ProcessJarFile.instance().getTitleVersionFromManifest()));

        JPanel buttons = new JPanel();
        okButton.addActionListener(this);
        buttons.add(okButton);

        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setResizable(false);
    }

    public void actionPerformed(ActionEvent e)
    {
        // The source is checked because the dialog is the listener; only OK is registered here,
        // and any other source is ignored.
        if (e.getSource() == okButton)
            dispose();
    }
}
