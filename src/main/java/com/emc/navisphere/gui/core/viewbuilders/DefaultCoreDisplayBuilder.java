package com.emc.navisphere.gui.core.viewbuilders;

import java.util.Collection;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * This class is used as the default ViewBuilder if one is not provided.
 * This implementation provides basic functionality and indication of the POJO's data.
 */
public class DefaultCoreDisplayBuilder
    implements ICoreDisplayBuilder, Comparable
{
	/**
	 * The icon is read once from the look and feel current at class load.
	 */
	protected static final Icon DEFAULT_ICON =
			UIManager.getIcon("Tree.closedIcon");

	/**
	 * Vector allows duplicates, so a listener added twice is notified twice, and remove drops only
	 * one occurrence.
	 */
	protected Collection _changeListeners = new Vector();

	protected String _strLabel = null;

	protected Icon _icon = null;

	protected Object _object = null;

	/**
	 * This method configures the POJO
	 *
	 * @param object the data for this node
	 *
	 * @exception Exception
	 */
	public void configure(Object object )
	throws Exception
	{
		// A null object leaves any earlier object in place.
		if( object != null )
		{
			_object = object;
		}
	}

	/**
	 * This method cleans up the obejct so it can be garbage collected
	 */
	public void cleanup()
	{
		_changeListeners.clear();
	}

	/**
     * This method returns the POJO data associated with this node.
     *
     * @return the POJO
     */
	public Object getObject()
	{
		return _object;
	}

	///////////////////////////////////////////////////
	// ICoreDisplayBuilder Implementation
	///////////////////////////////////////////////////

	/**
     * This method returns an icon associated with this object
     *
     * @return the icon
     */
	public Icon getIcon()
	{
		if( _icon == null )
		{
			_icon = DEFAULT_ICON;
		}
		return _icon;
	}

	/**
     * This method returns a label that identifies this object
     *
     * @return the label
     */
	public String getLabel()
	{
		// The label is cached on first use, so later changes to the object's toString are not
		// shown. It stays null while no object is set.
		if( _strLabel == null && getObject() != null )
		{
			_strLabel = getObject().toString();
		}

		return _strLabel;
	}


	public String getToolTip()
	{
		return getLabel();
	}


	/**************************************************************
	 * Change Adapter implementaion
	 **************************************************************/

	/**
	 * This method informs all of the registered change listeners
	 * that something about the POJO changed, using the default flag value 2.
	 */
	protected void informChangeListeners()
	{
		informChangeListeners(2L);
	}

	/**
	 * This method informs all the listeners that the POJO changed
	 *
	 * @param nFlags How the display builder is changed
	 */
	public void informChangeListeners(long nFlags )
	{
		// Listeners are notified from a copy, so one may add or remove listeners during
		// notification.
		Object[] array = _changeListeners.toArray();

		for (int i=0; i<array.length; i++)
		{
			ICoreDisplayBuilderChangeListener listener = (ICoreDisplayBuilderChangeListener)array[i];
			// Nothing is sent before an object has been configured.
			if( listener != null && _object != null )
			{
				listener.displayObjectChanged( _object, nFlags );
			}
		}
	}

	/**
	 * This method register the passed in change listener with the
	 * node
	 *
	 * @param listener a change listener
	 */
	public void addChangeListener( ICoreDisplayBuilderChangeListener listener )
	{
		if( listener != null )
		{
			_changeListeners.add( listener );
		}
	}

	/**
	 * This method unregisters the passed in change listener from the
	 * node.
	 *
	 * @param listener a change listener
	 */
	public void removeChangeListener( ICoreDisplayBuilderChangeListener listener )
	{
		if( listener != null )
		{
			_changeListeners.remove( listener );
		}
	}

	/**
	 * @return  always null, the default builder has no menu manager
	 */
	public ICoreMenuManager getMenuManager() {
		return null;
	}

	public String toString() {
		return "DisplayName: " + getLabel();
	}

	/**
	 * Compares the labels of this and the given display builder.
	 */
	public int compareTo(Object o) {
		// Returns 0 for null or non-builder arguments. Otherwise builders are ordered by label,
		// case sensitive, with a null label ordered first.
		int nResult = 0;
		if (o != null && o instanceof ICoreDisplayBuilder) {
			ICoreDisplayBuilder other = (ICoreDisplayBuilder) o;
			String strLabel = getLabel();
			String strOther = other.getLabel();
			if (strLabel == null || strOther == null) {
				nResult = (strLabel == null) ? ((strOther == null) ? 0 : -1) : 1;
			} else {
				nResult = strLabel.compareTo(strOther);
			}
		}
		return nResult;
	}

}
