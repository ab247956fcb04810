package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This class builds the waiting message panel shown while information is being gathered.
 */
@SuppressWarnings("serial")
public class WaitingMessagePanel extends JPanel
{
    //private data
	private static JNfxResourceManager commRscMgr = new JNfxResourceManager("SIWCommon");
    
    /**
     * Placing the label at NORTH keeps the message at the top left. The rest of the panel stays
     * empty.
     */
    public WaitingMessagePanel(String message)
    {
        //display the message left aligned at the top
        setLayout(new BorderLayout());

        JLabel text = new JLabel(message);
        text.setHorizontalAlignment(SwingConstants.LEFT);
        add(text, BorderLayout.NORTH);
    }
    
	public WaitingMessagePanel() {
		// The default text comes from one static resource manager shared by all instances.
		this(commRscMgr.getString("GATHERING_INFORMATION"));
	}
}
