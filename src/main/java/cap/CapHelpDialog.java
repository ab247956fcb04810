/*
 * Shows HTML help pages in a non-editable editor pane inside a scrolling dialog. display loads a
 * local file as a URL and shows the dialog, and activated hyperlinks load into the same pane, so
 * following a link replaces the current page.
 */
package cap;

import com.emc.clariion.utility.Logger;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class CapHelpDialog extends JDialog implements HyperlinkListener {
    JFrame owner;
    JEditorPane displayPane = new JEditorPane("text/html", "");

    public CapHelpDialog(JFrame owner) {
        super(owner);
        displayPane.setEditable(false);
        displayPane.addHyperlinkListener(this);
        this.setTitle("Clarrion Array Properties Help:" + CAP_AboutFrame.getCapVersion());
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

        JScrollPane scrollPane = new JScrollPane(displayPane);
        getContentPane().add(scrollPane);
        this.pack();
        // Overrides the packed size with a fixed 640 by 480 before centring on the owner.
        this.setSize(640, 480);
        this.setLocationRelativeTo(owner);
    }

    public void display(File file) {
        // A null file is ignored; a missing file is logged and the dialog stays hidden.
        if (file == null) return;

        if (!file.exists()) {
            Logger.report(file.getAbsolutePath() + " does not exist!!!");
            return;
        }

        URL url = null;
        try {
            url = file.toURI().toURL();
        } catch (MalformedURLException ex) {
            Logger.report(ex);
        }

        // If no URL could be built, the pane keeps its previous page and the dialog is still
        // shown.
        try {
            if (url != null) {
                displayPane.setPage(url);
            }
        } catch (IOException ex1) {
            Logger.report(ex1);
        }

        this.setVisible(true);
    }

    /**
     * Only hides the dialog; the close box disposes it because of DISPOSE_ON_CLOSE.
     */
    public void close() {
        this.setVisible(false);
        return;
    }

    /**
     * Notification of a change relative to a
     * hyperlink.
     */
    public void hyperlinkUpdate(HyperlinkEvent evt) {
        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            JEditorPane pane = (JEditorPane) evt.getSource();
            try {
                pane.setPage(evt.getURL());
            } catch (IOException e) {
                Logger.report(e);
            }
        }
    }

}
