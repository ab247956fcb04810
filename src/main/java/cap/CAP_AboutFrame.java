package cap;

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
 * Help/About dialog of CAP: product title and version from the jar manifest and the Cap XML
 * version. ProcessJarFile finds the program's jar by this class's file, cap/CAP_AboutFrame.class.
 */
public class CAP_AboutFrame extends JDialog implements ActionListener
{
    /**
     * Version of the Cap XML layout written into each Cap XML as xmlVersion.
     */
    private static final String CAP_XML_VERSION = "1";

    private JButton okButton = new JButton("OK");

    public CAP_AboutFrame(Frame parent)
    {
        super(parent, "About CAP");

        JPanel text = new JPanel(new GridLayout(0, 1));
        text.setBorder(BorderFactory.createEmptyBorder(10, 20, 10, 20));
        text.add(new JLabel(getCapVersion()));
        text.add(new JLabel("Cap XML version " + getCapXmlVersion()));

        JPanel buttons = new JPanel();
        okButton.addActionListener(this);
        buttons.add(okButton);

        getContentPane().add(text, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setResizable(false);
    }

    /**
     * Title and version from the manifest, e.g. "CAP2 V2.31.0"; "CAP2 Unknown version" when not
     * run from a jar.
     */
    public static String getCapVersion()
    {
        return ProcessJarFile.instance().getTitleVersionFromManifest();
    }

    public static String getCapXmlVersion()
    {
        return CAP_XML_VERSION;
    }

    public void actionPerformed(ActionEvent e)
    {
        if (e.getSource() == okButton)
            dispose();
    }
}
