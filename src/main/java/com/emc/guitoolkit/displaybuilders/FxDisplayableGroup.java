package com.emc.guitoolkit.displaybuilders;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.table.FxTableFilter;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Node;

/**
 * This object represents was can be used to create a grouping of FXDisplayable objects
 * in a tree view or a combo box with a selectable entry. Think of this a thread group,
 * but for display objects.
 */
public class FxDisplayableGroup implements IFxDisplayable
{
	/**
	 * The display builder for this FX Displayable group.
	 */
	private IFxDisplayBuilder _builder = null;
	
	/**
	 * The list of IFxDisplayable objects contained in this FX Displayable group.
	 */
	private List<IFxDisplayable> _vDisplayObjects = new ArrayList<IFxDisplayable>();
	
	/**
	 * This constructor designed to configure a group of FXDisplayable objects
	 * to be in a list or combo box with an item that can be selected. Think of this a thread group,
	 * but for display objects.
	 * 
	 * @param strKey The resource bundle key to use for the group's display.
	 * @param strResourceBundle The resource bundle to use for the group's display.
	 * @param objects The FXDisplayable objects to include in this group.
	 */
	public FxDisplayableGroup(String strKey, String strResourceBundle, IFxDisplayable[] objects)
	{
		// tool tip (0x02) and text (0x04) come from the resource bundle
		_builder = new FxResourceDisplayBuilder(this, strResourceBundle, 6L, strKey);
		
		// Null elements of the array are kept here, unlike in addObject. A null array throws
		// NullPointerException.
		Collections.addAll(_vDisplayObjects, objects);
	}
	
	/**
	 * Constructor that creates a basic FXDisplayable group with only the text specified.
	 * 
	 * @param strText The text for the combo box item in the combo box.
	 */
	public FxDisplayableGroup(String strText)
	{
		_builder = new FxDefaultDisplayBuilder(strText);
	}
	
	/**
	 * This constructor designed to configure a group of FXDisplayable objects
	 * to be in a list or combo box with an item that can be selected. Think of this a thread group,
	 * but for display objects.
	 * 
	 * @param strKey The resource bundle key to use for the group's display.
	 * @param strResourceBundle The resource bundle to use for the group's display.
	 * @param objects The FXDisplayable objects to include in this group.
	 * @param lResourceMask The resource mask to be used of the group.
	 */
	public FxDisplayableGroup(String strKey, String strResourceBundle, IFxDisplayable[] objects,
			long lResourceMask)
	{
		// The mask decides which of icon (0x01), tool tip (0x02), text (0x04) and name (0x08) come
		// from the bundle.
		_builder = new FxResourceDisplayBuilder(this, strResourceBundle, lResourceMask, strKey);
		
		Collections.addAll(_vDisplayObjects, objects);
	}
	
	/**
	 * This constructor designed to configure a group of FXDisplayable objects
	 * to be in a list or combo box with an item that can be selected. Think of this a thread group,
	 * but for display objects.
	 * 
	 * @param displayBuilder The display Buidler to use for the display objects.
	 * @param objects The FXDisplayable objects to include in this group.
	 */
	public FxDisplayableGroup(IFxDisplayBuilder displayBuilder, IFxDisplayable[] objects)
	{
		// The builder is used as given; its object is not set to this group.
		_builder = displayBuilder;
		
		Collections.addAll(_vDisplayObjects, objects);
	}
	
	/**
	 * This constructor extracts a group of FXDisplayable objects from within an resource XML
	 * file. Think of this a thread group, but for display objects.
	 * 
	 * @param node The XML DOM node to use for building this display object.
	 * @throws Exception
	 */
	public FxDisplayableGroup(Node node) throws Exception
	{
		// The node constructor sets the builder's object to the resource_key attribute value,
		// hence the reset to this group below. It throws IllegalArgumentException when neither the
		// node nor any ancestor has a resource_bundle attribute.
		_builder = new FxResourceDisplayBuilder(node);
		
		// make sure the builder uses the group as its object for display
		((FxResourceDisplayBuilder) _builder).setObject(this);
		
		// get the filters for this item and its contained objects
		List vFilters = FxTableFilter.getTableFilters(node);
		
		// get the display buildable objects from the node
		List vTemp = FxXMLLoader.getObjects(node, "displayable", IFxDisplayable.class);
		
		// add any filters collected from the group
		vTemp.addAll(vFilters);
		
		// add everything to the group
		for (IFxDisplayable displayable : (List<IFxDisplayable>) vTemp)
		{
			// Filters were appended after the displayables, so they follow them in group order.
			// Null entries are dropped by addObject.
			addObject(displayable);
		}
	}
	
	@Override
	public IFxDisplayBuilder getDisplayBuilder()
	{
		return _builder;
	}
	
	/**
	 * Add an object to this FXDisplayableGroup.
	 * 
	 * @param object The FXDisplayable to add to this group.
	 */
	public void addObject(IFxDisplayable object)
	{
		if (object != null)
		{
			// Duplicates are allowed; the same object can be added more than once.
			_vDisplayObjects.add(object);
		}
	}
	
	/**
	 * Removes an FXDisplayable from this group.
	 * 
	 * @param object The FXDisplayable object to remove from this group.
	 * @return True if the object is found in the group and removed, otherwise false.
	 */
	public boolean removeObject(IFxDisplayable object)
	{
		boolean bResult = false;
		
		if (object != null)
		{
			// List.remove takes out only the first match by equals().
			bResult = _vDisplayObjects.remove(object);
		}
		
		return bResult;
	}
	
	/**
	 * Returns the list of display objects for this group.
	 * 
	 * @return The display objects for this group.
	 */
	public IFxDisplayable[] getObjects()
	{
		// Returns a new array in insertion order; changing the array does not change the group.
		IFxDisplayable[] aObjects = new IFxDisplayable[_vDisplayObjects.size()];
		_vDisplayObjects.toArray(aObjects);
		return aObjects;
	}
	
	/**
	 * Returns the list of display objects for this group.
	 * 
	 * @param cls The class of object to return in this array.
	 * @return The display objects for this group.
	 */
	public <T> T[] getObjects(Class<T> cls)
	{
		List<T> vList = new ArrayList<T>(_vDisplayObjects.size());
		
		if (cls != null)
		{
			for (int i = 0; i < _vDisplayObjects.size(); i++)
			{
				IFxDisplayable fxDisplayable = _vDisplayObjects.get(i);
				
				// isAssignableFrom also matches subclasses and implementers. Order follows the
				// group's list.
				if (cls.isAssignableFrom(fxDisplayable.getClass()))
				{
					vList.add(cls.cast(fxDisplayable));
				}
			}
		}
		
		T[] aObjects = (T[])Array.newInstance(cls, vList.size());
		vList.toArray(aObjects);
		return aObjects;
	}
	
	/**
	 * Returns an FXDisplayable object from this group.
	 * 
	 * @param nIndex The index of the object in this group.
	 * @return The FXDisplayable object from this group.
	 */
	public IFxDisplayable getObject(int nIndex)
	{
		// Throws IndexOutOfBoundsException when nIndex is negative or not below the member count.
		return _vDisplayObjects.get(nIndex);
	}

	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(Object o) 
	{
		int nCompareValue = 0;
		
		if (o != null)
		{
			if (o instanceof IFxDisplayable)
			{
				IFxDisplayable fxDisplay = (IFxDisplayable) o; 
				// Orders groups by their builders, which for FxDefaultDisplayBuilder and its
				// subclasses means by localized text. Null and non-displayable arguments compare
				// as 0.
				nCompareValue = getDisplayBuilder().compareTo(fxDisplay);
			}
		}
		
		return nCompareValue;
	}
	
	/**
	 * returns if the passed in object is in this container node
	 * 
	 * @param o The object to compare to this
	 * 
	 * @return true if object found in group
	 */
	public boolean containObject(IFxDisplayable o)
	{
		boolean bFound = false;
		
		// Membership uses equals() through List.contains. A null argument matches only if a null
		// member came in through a constructor array.
		if (_vDisplayObjects.contains(o))
		{
			bFound = true;
		}
		
		return bFound;
	}
}
