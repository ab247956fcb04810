/*
 * Panel for entering a name, shown together with the primary LUN's name as a read-only label.
 * Releasing a key while the field holds non-blank text enables the parent panel's Apply button and
 * marks the page dirty. validate checks the trimmed name and returns any error message through the
 * first slot of the caller's array. A name must be non-empty, use only printable ASCII and be no
 * longer than maxNameLength.
 */
package com.emc.navisphere.sections.replicas.vnxSnapshots;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.guitoolkit.component.FxLabel;
import com.emc.guitoolkit.component.FxPanel;
import com.emc.guitoolkit.component.FxScrollPane;
import com.emc.guitoolkit.component.FxTextField;
import com.emc.navisphere.common.commonwidgets.CommonWidget;
import com.emc.navisphere.gui.wrappers.JEV_MLU;
import com.emc.utilities.i18n.FxResourceBundle;

import java.awt.BorderLayout;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class NameLabelWidget extends CommonWidget 
{
	
	protected FxLabel nameLabel = null;

	private FxLabel _primaryLUNLabelStr = null;
	
	private FxLabel _primaryLUNLabelVal = null;

	protected FxTextField nameTextField = null;

	private FxPanel _labelPanel;
	private FxPanel _textAreaPanel;
	
	private FxScrollPane _nameTextFieldScrollPane = null; 

	protected IFxCoreLogger logger = null;

	/**
	 * The defaults are 1 and 64, and they change only through setNameLengthBounds.
	 */
	protected int minNameLength = 1;
	protected int maxNameLength = 64;
	
	private FxResourceBundle _bundle = null;
	private static String widgetsBundle = "com.emc.navisphere.sections.replicas.resources.NameLabel";
	
	private JEV_MLU _parentLUN =  null;
	private CreateVNXSnapshotMountPointPanel _parentPanel = null;
	
	public NameLabelWidget (JEV_MLU primaryLun)
	{
		// With no parent panel, key releases do not enable any Apply button.
		this(primaryLun, null);
	}

	public NameLabelWidget (JEV_MLU primaryLun, CreateVNXSnapshotMountPointPanel parentPanel)
	{
		// The bundle and logger must be set before _createComponents, which reads label text from
		// the bundle and logs a failed Name() lookup.
		_bundle = FxResourceBundle.getBundle(widgetsBundle);
		_parentLUN = primaryLun;
		_parentPanel = parentPanel;
		logger = FxCoreLogManager.getCoreLogger(this.getClass().getName() );
		_createComponents ();
		_layoutComponents ();
	}
	
	private void _createComponents ()
	{
		_labelPanel = new FxPanel();
		_textAreaPanel = new FxPanel();
		
		nameLabel = new FxLabel (_bundle.getString("NAME"));
		_primaryLUNLabelStr = new FxLabel (_bundle.getString("PRIMARY_LUN"));
		
		// The field is sized to 40 columns.
		nameTextField = new FxTextField(40);
		nameTextField.addKeyListener ( new NameKeyListener() );
		nameTextField.setToolTipText (_bundle.getFormattedString("NAME_TOOLTIP", new Object[0]));
		
		String primaryLunName = "";
		// If Name() throws, the exception is logged and the value label shows an empty string.
		try
		{
			primaryLunName = _parentLUN.Name();
		}
		catch (Exception e)
		{
			logger.exception(e);
		}
		
		_primaryLUNLabelVal = new FxLabel(primaryLunName);
		_primaryLUNLabelVal.setToolTipText(_bundle.getFormattedString("PRIMARY_LUN_TOOLTIP", new Object[0]));
	}
	
	private void _layoutComponents ()
	{
		this.setLayout (new BorderLayout());
		
		// Both scroll bars are disabled, so the pane only wraps the field.
		_nameTextFieldScrollPane = new FxScrollPane (this.nameTextField);
		_nameTextFieldScrollPane.setHorizontalScrollBarPolicy (FxScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		_nameTextFieldScrollPane.setVerticalScrollBarPolicy (FxScrollPane.VERTICAL_SCROLLBAR_NEVER);
		
		_labelPanel.setLayout(new BorderLayout());
	    
		// A 3-pixel vertical gap separates the field from the LUN value below it.
		_textAreaPanel.setLayout(new BorderLayout(0,3));
		
		// Captions go north and south on the left so they line up with the field and the value
		// placed north and south on the right.
		_labelPanel.add (nameLabel, BorderLayout.NORTH);
		_labelPanel.add (_primaryLUNLabelStr, BorderLayout.SOUTH);
		
		_textAreaPanel.add (_nameTextFieldScrollPane, BorderLayout.NORTH);
		_textAreaPanel.add (_primaryLUNLabelVal, BorderLayout.SOUTH);
	    
		add (_labelPanel, BorderLayout.WEST);
		add (_textAreaPanel, BorderLayout.CENTER);
	}

	/**
	 * @param min
	 *            The minimum name length to set.
	 * @param max
	 *            The maximum name length to set.
	 */
	public void setNameLengthBounds(int min, int max) throws Exception 
	{
		// Rejects non-positive bounds and min >= max. For example, (5, 5) throws and leaves the
		// current bounds unchanged.
		if (min <= 0 || max <= 0 || min >= max)
			throw new Exception(
		"Minimum and maximum length if names should be greater than 0 and maximum length should be greater than minimum length");
	
		this.minNameLength = min;
		this.maxNameLength = max;
	}
	

	protected String getNameText () 
	{
		// The text is trimmed, so leading and trailing spaces count neither toward emptiness nor
		// toward length.
		return nameTextField.getText().trim();
	}


	public boolean validate(String[] errMsg) 
	{
		// The caller must pass an array with at least one slot. A null array is logged and fails
		// with no message.
		if (errMsg == null) 
		{
			logger.error("null error Message string in NameDescriptionLabel.validate()");
			return false;
		}

		// The slot is overwritten with null when the name is valid.
		errMsg[0] = _validateName();
		
		if (errMsg[0] != null && errMsg[0].length() > 0)
			return false;
			
		return true;
	}

	/**
	 * Verifies if name is a valid name
	 * @return the error message, or null if name is a valid name
	 */
	protected String _validateName() 
	{
		String name = getNameText();
	

		// Text that trims to empty gets the all-whitespace message.
		if (name == null || name.length() == 0)
			return _bundle.getString("NAME_ERR_ALL_WHITESPACE");
		
		if (_containsNonPrintableCharacter(name))
		{
			return _bundle.getString("NAME_ERR_NONPRINTABLECHAR");
		}

		else if (name.length() > maxNameLength)
		{
			// The maximum length is passed as a string argument to the formatted message.
			Integer len = new Integer(maxNameLength);
			return _bundle.getFormattedString("NAME_ERR_EXCEEDS_LENGTH",new Object[] { len.toString() });
		}

		return null;
	}

	
	protected boolean _containsNonPrintableCharacter(String name) 
	{
		char[] characters = name.toCharArray();
		for (int i = 0; i < characters.length; i++) 
		{
			// Only characters from space through '~' are allowed, so a tab or 'é' makes the name
			// invalid.
			if (characters[i] < ' ' || characters[i] > '~') 
			{
				return true;
			}
		}
		return false;
	}
	
	private class NameKeyListener implements KeyListener 
	{

		public void keyTyped(KeyEvent e) 
		{
		}

		public void keyPressed(KeyEvent e) 
		{
		}
		
		public void keyReleased(KeyEvent e) 
		{
			// Only non-blank text enables Apply. Clearing the field does not disable it again.
			if (nameTextField.getText().trim().length() > 0) 
			{
				if (_parentPanel != null)
				{
					_parentPanel.enableApplyButton(true);
					_parentPanel.setIsPageDirty(true);
				}
			}
		}
	}
}
