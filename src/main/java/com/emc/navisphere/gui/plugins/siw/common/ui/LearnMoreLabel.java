package com.emc.navisphere.gui.plugins.siw.common.ui;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.plugins.siw.common.SIWUtility;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * This label displays the text like a regular label and underlined. If clicked,
 * the learnMore method of the installed learnMoreAction is called.
 */
public class LearnMoreLabel extends JLabel {

	/**
	 * Set only while the label is enabled. It adds a second underline row when painted.
	 */
	boolean isMouseOver = false;
	private LearnMoreAction lmAction;
	private static JNfxResourceManager _rscMgr = new JNfxResourceManager("SIWCommon");
	
	/**
	 * Clicking opens the context-sensitive help for helpTopic.
	 */
	static public JLabel create(final String text, String helpTopic) {
	    return new LearnMoreLabel(text, helpTopic);
	}
	
	/**
	 * @param text displayed in the label
	 * @param learnMoreAction action to perform when learn more is clicked
	 * @return the new LearnMoreLabel.
	 */	
	static public JLabel create(final String text, LearnMoreAction learnMoreAction) {
		return new LearnMoreLabel(text, learnMoreAction);
	}
	
    /**
     * A convenience method to create a JPanel with title and a LearnMore link
     * @param title
     * @param linkText
     * @return the JPanel instance
     */		
	static public JPanel createLearnMoreWithDesc(String title, String linkText, final String helpTopicId) {
	    // Title on top; the link sits at the start of the line below.
	    JPanel panel = new JPanel(new BorderLayout());
	    panel.add(new JLabel(title), BorderLayout.NORTH); 
        panel.add(create(linkText, helpTopicId), BorderLayout.BEFORE_LINE_BEGINS);
        
	    return panel;
	}
	
	/**
     * A convenience method to create a JPanel with title and a LearnMore link
     * @param title
     * @param helpTopicId
     * @return the JPanel instance
     */		
	static public JPanel createLearnMoreWithDesc(String title, String helpTopicId) {
	    // Link text comes from the LEARN_MORE_TEXT resource.
	    return createLearnMoreWithDesc(title, _rscMgr.getString("LEARN_MORE_TEXT"), helpTopicId);
	}
	
	
	/**
	 * Constructor
	 * @param text displayed in the label
	 * @param learnMoreAction action to perform when learn more is clicked
	 */	
	private LearnMoreLabel(String text, LearnMoreAction learnMoreAction) {
		this(text);
		this.lmAction = learnMoreAction;
	}
	
	private LearnMoreLabel(String text, final String helpTopicId) {
	    this(text);
	    this.lmAction = new LearnMoreAction() {
            @Override
            public void learnMore() {
                SIWUtility.launchContextSensitiveHelp(helpTopicId);
            }
	    };
	}

	/**
	 * Constructor
	 * @param text
	 */	
	private LearnMoreLabel(String text) {
		super(text);
		setForeground(Color.blue);
		addKeyListener(new KeyAdapter() {
		    // Any key press launches the action, not only Enter. Keys reach the label only while
		    // it has focus.
		    public void keyPressed(KeyEvent e) {
		        _launch();
		    }
		});
		
		addMouseListener(new MouseAdapter() {
			public void mouseEntered(MouseEvent e) {
				// Inside the adapter, "this" is the adapter, so _this() reaches the label.
				if(_this().isEnabled()){
					isMouseOver = true;
					setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					repaint();
				}
			}
			
			// Always resets, so hover state cannot stick after the label is disabled.
			public void mouseExited(MouseEvent e) {
				isMouseOver = false;
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				repaint();
			}

			public void mouseReleased(MouseEvent e) {
				if(_this().isEnabled()){
					_launch();
				}
			}
		});
	}
	
	private LearnMoreLabel _this() {
		return this;
	}
	
	private void _launch() {
	    lmAction.learnMore();
	}

	// Persist the link looks if disabled
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Dimension size = getSize();

		if (!isEnabled()) {
			g.setColor(Color.lightGray);
		}

		// Underline sits two pixels above the bottom. Hover adds the bottom row, making it two
		// pixels thick.
		g.drawLine(0, size.height - 2, size.width, size.height - 2);

		if (isMouseOver) {
			g.drawLine(0, size.height - 1, size.width - 1, size.height - 1);
		}
	}
	
	public static interface LearnMoreAction {
		public void learnMore();
	}
	
}
