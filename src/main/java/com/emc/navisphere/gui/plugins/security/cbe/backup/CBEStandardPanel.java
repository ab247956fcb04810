package com.emc.navisphere.gui.plugins.security.cbe.backup;

import com.emc.navisphere.gui.plugins.security.cbe.CBEUtilities;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * Standard panel for the CBE Backup/Restore support for displaying a logo.
 * The panel contains an image logo, display text, and an optional button.
 */
public class CBEStandardPanel extends JPanel
{

	private static final long serialVersionUID = 897293254276130339L;
	private ImageIcon _icon = null;			// image icon to be displayed
	private String _textStr = null;			// text to be displayed
	private String _buttonStr = null;		// button name to be displayed, can be null
	/**
	 * This single button instance is reused. A listener can be attached before or after initGUI,
	 * and buildButton only sets its text.
	 */
	private JButton _button = new JButton();// button object, shown only when a button name is set
	private ActionListener _buttonActionListener;
	private boolean _standAlone = true;		// standalone mode flag
	private String _undefined = CBEUtilities.getResourceBundle().getString("UNDEFINED");
	private JTextArea _textArea;

	/**
	 * Gets the standalone mode flag.
	 * 
	 * @return the standalone mode flag.
	 */
	public boolean isStandAlone()
	{
		return _standAlone;
	}

	/**
	 * Sets the standalone mode flag.
	 * 
	 * @param standAlone - the standalone mode flag.
	 */
	public void setStandAlone(boolean standAlone)
	{
		_standAlone = standAlone;
	}

	/**
	 * Default constructor that sets no action listener.
	 */
	public CBEStandardPanel()
	{
		// do nothing
	}

	/**
	 * Constructor that passes in the final core components of the panel
	 * components and the action listener for the button.
	 * 
	 * @param icon - icon to be displayed.
	 * @param text - text to be displayed.
	 * @param buttonText - button text to be displayed.
	 * @param listener - button action listener.
	 */
	public CBEStandardPanel(ImageIcon icon,
							String text,
							String buttonText,
							ActionListener listener)
	{
		// Icon, text and button string must be set before initGUI, because the build methods read
		// them only once.
		setIcon(icon);
		setTextStr(text);
		setButtonStr(buttonText);
		// The listener is attached after the GUI is built. This order is not required, because
		// _button exists from field initialisation.
		initGUI();
		setButtonActionListener(listener);
	}

	/**
	 * Initialize the panel's GUI and add the 3 separate panels, icon, text, button,
	 * to the panel using a BoxLayout.
	 */
	protected void initGUI()
	{
		// The order of adding fixes the vertical order on screen: icon, then text, then button.
		// Calling this twice adds a second set.
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.add(buildIconPanel());
		this.add(buildTextPanel());
		this.add(buildButtonPanel());
	}

	/**
	 * Gets the current panel. If this is null, a new CBEStandardPanel is constructed.
	 * 
	 * @return the current panel.
	 */
	public CBEStandardPanel getThisPanel()
	{
		if (null == this)
		{
			return new CBEStandardPanel();
		}
		return this;
	}

	/**
	 * Swap out the current panel with the given replacement panel.
	 * 
	 * @param newPanel - the replacement panel for this panel.
	 */
	public void swapWith(CBEStandardPanel newPanel)
	{
		// If this panel has no parent, the remove and add go to a detached JPanel and nothing on
		// screen changes.
		JPanel parent = getParentPanel();
		parent.remove(this);
		// The parent is expected to use BorderLayout, because the replacement goes in at NORTH.
		parent.add(newPanel, BorderLayout.NORTH);
		newPanel.refresh();
	}

	/**
	 * Gets the parent container panel.
	 * 
	 * @return the parent container panel.
	 */
	public JPanel getParentPanel()
	{
		// This never returns null. With no parent it returns a new empty JPanel, and a parent that
		// is not a JPanel throws ClassCastException.
		JPanel parent = new JPanel();
		if (null != getParent())
		{
			parent = (JPanel) this.getParent();
		}
		return parent;
	}

	/**
	 * Repaint and revalidate the parent panel.
	 */
	public void refresh()
	{
		if (null != getParentPanel())
		{
			getParentPanel().revalidate();
			getParentPanel().repaint();
		}
	}

	/**
	 * Gets the icon displayed for the panel.
	 * 
	 * @return panel icon to be displayed.
	 */
	public ImageIcon getIcon()
	{
		return _icon;
	}

	/**
	 * Sets the icon displayed for the panel.
	 * 
	 * @param icon - the icon to be displayed.
	 */
	public void setIcon(ImageIcon icon)
	{
		_icon = icon;
	}

	/**
	 * Gets the text string to be displayed for the panel.
	 * 
	 * @return text string to be displayed.
	 */
	public String getTextStr()
	{
		// A null text is replaced by the UNDEFINED resource string and stored, so later calls
		// return that string.
		String textStr = _undefined;
		if (null == _textStr)
		{
			_textStr = textStr;
		}
		return _textStr;
	}

	/**
	 * Sets the text string to be displayed for the panel.
	 * 
	 * @param text - text string to be displayed.
	 */
	public void setTextStr(String text)
	{
		// Before initGUI the text is only stored. Afterwards the visible text area is updated as
		// well.
		_textStr = text;
		if (null != _textArea)
		{
			_textArea.setText(_textStr);
		}
	}

	/**
	 * Append a string to the current text and redisplay.
	 * 
	 * @param text - a String to be appened to the current text display string.
	 */
	public void appenTexStr(String text)
	{
		// The combined text is taken at call time and is stored in _textStr. This requires
		// initGUI to have built _textArea.
		final String finalText = getTextStr() + "\n" + text;
		_textStr = finalText;
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				_textArea.setText(finalText);
			}
		});
	}

	/**
	 * Gets the text string for the button.
	 * 
	 * @return text string for the button.
	 */
	public String getButtonStr()
	{
		return _buttonStr;
	}

	/**
	 * Sets the text string for the button.
	 * 
	 * @param buttonText - text string for the button.
	 */
	public void setButtonStr(String buttonText)
	{
		_buttonStr = buttonText;
	}

	/**
	 * Sets the action listener for the button, if any.
	 * 
	 * @param listener - button action listener.
	 */
	public void setButtonActionListener(ActionListener listener)
	{
		// Listeners accumulate, so each non-null call adds one more listener to the button. Null
		// is ignored.
		_buttonActionListener = listener;
		if (null != _buttonActionListener)
		{
			_button.addActionListener(_buttonActionListener);
		}
	}

	/**
	 * Build the text panel displaying the panel's text string.
	 * The text is stored in a JTextArea.
	 * 
	 * @return text panel JPanel.
	 */
	private JPanel buildTextPanel()
	{
		JPanel main = new JPanel();
		main.setLayout(new BorderLayout());
		main.add(buildTextArea(), BorderLayout.CENTER);
		return main;
	}

	/**
	 * Build the text area component to be used in the text panel.
	 * 
	 * @return text area component.
	 */
	private JTextArea buildTextArea()
	{
		_textArea = new JTextArea();
		// The empty border gives insets of top 20, left 20, bottom 5, right 20.
		_textArea.setBorder(BorderFactory.createEmptyBorder(20, 20, 5, 20));
		// The text area copies the panel's font and is non-opaque, non-editable and non-focusable,
		// so it reads as a label that wraps at word boundaries.
		_textArea.setFont(getFont());
		_textArea.setOpaque(false);
		_textArea.setEditable(false);
		_textArea.setFocusable(false);
		_textArea.setLineWrap(true);
		_textArea.setWrapStyleWord(true);
		_textArea.setAlignmentX(LEFT_ALIGNMENT);
		_textArea.setText(getTextStr());
		return _textArea;
	}

	/**
	 * Build the panel containing the icon graphic, if any.
	 * 
	 * @return panel containing the icon.
	 */
	private JPanel buildIconPanel()
	{
		JPanel main = new JPanel();
		if (null != getIcon())
		{
			main.add(new JLabel(getIcon()));
		}
		return main;
	}

	/**
	 * Build the panel containing the button, if any.
	 * 
	 * @return panel containing the button.
	 */
	protected JPanel buildButtonPanel()
	{
		JPanel main = new JPanel();
		// Without a button string, an empty panel is still added, so the layout keeps three rows.
		if (null != getButtonStr())
		{
			main.add(buildButton());
		}
		return main;
	}

	/**
	 * Build the button component, if any.
	 * 
	 * @return the button component to be added.
	 */
	private JButton buildButton()
	{
		_button.setText(getButtonStr());
		_button.setAlignmentX(CENTER_ALIGNMENT);
		return _button;
	}

}
