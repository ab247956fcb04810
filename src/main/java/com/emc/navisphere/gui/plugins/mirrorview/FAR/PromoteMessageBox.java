package com.emc.navisphere.gui.plugins.mirrorview.FAR;

import com.emc.navisphere.gui.common.base.JNfxDialog;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.wrappers.JNavi_Error;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.border.EtchedBorder;

/**
 * Dialog that shows the reason text of a JNavi_Error and lets the user choose force promote,
 * local-only promote or cancel. The choice is read back through getResult() after the window
 * closes.
 */
public class PromoteMessageBox extends JNfxDialog {

    /** Resource manager holding the localized mirror property strings */
    JNfxResourceManager _rscMgr = null;

    /** Panel that contains the other components */
    JPanel jPanel1 = new JPanel();

    /** This holds the promote mirror image message text */
    JTextArea messageText = new JTextArea();

    /** Panel that holds the Force Promote, Local Only and Cancel buttons */
    JPanel jPanel2 = new JPanel();

    /** ScrollPane to display the message */
    JScrollPane messagePane = new JScrollPane(messageText);

    BorderLayout borderLayout1 = new BorderLayout();

    /** Cancel button */
    JButton CancelButton = new JButton();

    /* Local System */
    JButton localOnlyButton = new JButton();

    /* Force Recovery */
    JButton forcePromoteButton = new JButton();

    /** Empty border to keep the panel at a good width,height */
    Border border1;

    /** Etched border for Scrollpane */
    EtchedBorder border2;

    /* Result value for force promote */
    static int FORCE_PROMOTE = 0;

    /* Result value for local only promote */
    static int LOCAL_PROMOTE = 1;

    /* Result value for cancel */
    static int CANCEL_PROMOTE = 2;

    /**
     * Stays -1 until one of the three buttons is pressed, because only the button handlers assign
     * it. A caller that reads -1 knows the dialog closed without a button choice.
     */
    private int _result = -1;

    JNavi_Error _pError;

    JLabel iconLabel = new JLabel();

    JPanel jPanel3 = new JPanel();

    JLabel iconLabel1 = new JLabel();

    BorderLayout borderLayout2 = new BorderLayout();

    public PromoteMessageBox(JNavi_Error e)
    {
        super();
        _pError = e;
        try
        {
            // Build failures are only printed, so the caller still receives a dialog that may be
            // partly built.
            jbInit();
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }


    /**
     * Creates the sub-components
     */
    private void jbInit() throws Exception
    {
        _rscMgr = new JNfxResourceManager("MirrorProperties");

        border1 = BorderFactory.createEmptyBorder(10, 10, 10, 10);
        border2 = new EtchedBorder(EtchedBorder.LOWERED);
        jPanel1.setLayout(borderLayout1);

        CancelButton.setText(_rscMgr.getString("REMOTEMIRROR_PROMOTE_CANCEL"));
        CancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                CancelButton_actionPerformed(e);
            }
        });

        localOnlyButton.setText(_rscMgr.getString("REMOTEMIRROR_PROMOTE_LOCAL_ONLY"));
        localOnlyButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                localOnlyButton_actionPerformed(e);
            }
        });

        forcePromoteButton.setText(_rscMgr.getString("REMOTEMIRROR_PROMOTE_FORCE"));
        forcePromoteButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                forcePromoteButton_actionPerformed(e);
            }
        });

        jPanel1.setBorder(border1);

        messageText.setEditable(false);
        messageText.setWrapStyleWord(true);
        messageText.setLineWrap(true);
        // Uses the button font so the message matches the dialog's controls rather than the text
        // area's default font.
        messageText.setFont(CancelButton.getFont());

        borderLayout1.setHgap(10);
        jPanel3.setLayout(borderLayout2);

        // Word wrap plus no horizontal scrollbar keeps long error text inside the dialog width, so
        // only vertical scrolling is offered.
        messagePane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        messagePane.setBorder(border2);

        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(messagePane, BorderLayout.CENTER);
        jPanel3.add(iconLabel, BorderLayout.NORTH);
        jPanel1.add(jPanel3, BorderLayout.WEST);
        this.add(jPanel2, BorderLayout.SOUTH);
        jPanel2.add(forcePromoteButton, null);
        jPanel2.add(localOnlyButton, null);
        jPanel2.add(CancelButton, null);

        // With a null error the text area stays empty. Callers can still fill it through
        // getMessageArea().
        if (_pError != null)
        {
            messageText.setText(_pError.why());
            // Moves the caret to the start so the scroll pane shows the top of a long message
            // rather than its end.
            messageText.setCaretPosition(0);
        }
        this.setTitle(_rscMgr.getString("REMOTEMIRROR_PROMOTE_TITLE"));
        this.setPreferredSize(new Dimension(350, 150));

        // finally, set the icons
        JNfxResourceManager frameWork = new JNfxResourceManager("Framework");
        this.setTitleIcon(frameWork.getIcon("JNFX_ICON_WARNING_16"));

        ImageIcon img = frameWork.getIcon("JNFX_ICON_WARNING_32");
        iconLabel.setIcon(img);
    }

    /**
     * Event handler - this method gets called when Force Promote button is clicked
     */
    private void forcePromoteButton_actionPerformed(ActionEvent e)
    {
        // Each handler stores its result before closing, so getResult() already reflects the
        // pressed button once the window is gone.
        _result = FORCE_PROMOTE;
        closeWindow();
    }

    /**
     * Event handler - this method gets called when Local button is clicked
     */
    private void localOnlyButton_actionPerformed(ActionEvent e)
    {
        _result = LOCAL_PROMOTE;
        closeWindow();
    }
    

    /**
     * Event handler - this method gets called when Cancel button is clicked
     */
    private void CancelButton_actionPerformed(ActionEvent e)
    {
        _result = CANCEL_PROMOTE;
        closeWindow();
    }
    
    public JTextArea getMessageArea(){
        return messageText;
    }

    /**
     * Allows access to the result
     * @return the result
     */
    public int getResult()
    {
        return _result;
    }
}
