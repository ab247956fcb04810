package com.emc.clariion.utility;

import com.emc.navisphere.service.svcframework.utility.Attribute;

import java.util.ArrayList;

/**
 * A generic object which allow nodes to be represented with a set of attributes.
 */
public class Obj
{
	public final static String OBJ_TYPE = "Type";

	/**
	 * an arraylist of attributes.
	 */
	private ArrayList _attributes = new ArrayList();
	/**
	 * an array list of children.
	 */
	private ArrayList _objects = new ArrayList();

	/**
	 * Default constructor
	 */
	public Obj()
	{
	}

	/**
	 * constructor which takes a name and a value
	 * @param name
	 * @param value
	 * @param attributes
	 */
	public Obj(String name, String value, ArrayList attributes)
	{
		// The caller's list is used directly, not copied, so changes show through both ways. It
		// must be assigned before findAttribute runs below.
		_attributes = attributes;
		//remove any other nametype attribute first
		Attribute attrib = findAttribute(name);
		// Only the first attribute with this name is removed. The new one goes in at index 0, so
		// findAttribute finds it ahead of any duplicates.
		if (attrib != null)
		{
			_attributes.remove(attrib);
		}

		//add the new one
		_attributes.add(0, new Attribute(name, value));
	}

	public Obj(String name, String value)
	{
		this(name, value, new ArrayList());
	}

	/**
	 * Constructor for the Bean.
	 */
	public Obj(String type)
	{
		this(OBJ_TYPE, type, new ArrayList());
	}

	/**
	 * Constructor for the bean.
	 */
	public Obj(String type, Object obj)
	{
		this(OBJ_TYPE, type, new ArrayList());
		_objects.add(obj);
	}

	public Obj(String name, String value, Object obj)
	{
		this(name, value, new ArrayList());
		_objects.add(obj);
	}

	/**
	 * Shallow-copies the attribute and child object lists.
	 */
	public Object clone()
	{
		// Attribute and child instances are shared with this object; only the lists themselves are
		// new.
		Obj obj = new Obj();
		obj.setAttributes((ArrayList) this.getAttributes().clone());
		obj.setObjects((ArrayList) this.getObjects().clone());

		return obj;
	}

	/**
	 * Equalish method.
	 */
	public boolean equals(Object obj)
	{
		// Compares both lists element by element in order, so the same attributes in a different
		// order are not equal.
		if (!(obj instanceof Obj))
			return false;

		Obj doppleganger = (Obj) obj;

		return doppleganger.getAttributes().equals(this.getAttributes())
			&& doppleganger.getObjects().equals(this.getObjects());
	}

	/**
	 * gets a reference to the attribute arraylist
	 * @return
	 */
	public ArrayList getAttributes()
	{
		return _attributes;
	}

	/**
	 * sets the attribute array list to the value passed. Failure to provide a
	 * valid arraylist implies that an empty arraylist is created
	 */
	public void setAttributes(ArrayList value)
	{
		if (value != null)
		{
			_attributes = value;
		}
		else
		{
			_attributes = new ArrayList();
		}
	}

	/**
	 * Set an attribute->value in the attribute list. If a name->value pair currently
	 * exist for the attribute, it is removed first, then added to the end of the
	 * attribute list.
	 */
	public void setAttribute(String name, String value)
	{
		// Only the first match is replaced; the new pair moves to the end. updateAttribute behaves
		// the same way.
		Attribute attrib = findAttribute(name);
		if (attrib != null)
		{
			this.getAttributes().remove(attrib);
		}

		this.addAttribute(name, value);
	}

	/**
	 * Adds an attribute
	 */
	public void add(Attribute attribute)
	{
		_attributes.add(attribute);
	}

	public void addAttribute(String name, String value)
	{
		_attributes.add(new Attribute(name, value));
	}

	public void removeAttribute(String name)
	{
		// Removes every match. The i-- re-checks the slot that the following element shifted into.
		for (int i = 0; i < _attributes.size(); i++)
		{
			if (((Attribute) _attributes.get(i)).getName().equals(name))
			{
				_attributes.remove(i);
				i--;
			}
		}
	}

	/**
	 * Update attribute in the attribute list. If a name exist for the attribute,
	 * it is removed first, then added to the end of the  attribute list.
	 */
	public void updateAttribute(String name, String value)
	{
		Attribute attrib = findAttribute(name);
		if (attrib != null)
		{
			this.getAttributes().remove(attrib);
		}

		this.addAttribute(name, value);
	}

	/**
	 * gets a specific object from the list has a type with the value of
	 * the string passed
	 * @param string the string value that the type must match
	 * @return the object requested, null if not found
	 */
	public Obj getObject(String string)
	{
		for (int i = 0; i < _objects.size(); i++)
		{
			// Every child must be an Obj here, or the cast throws. addObject accepts any Object.
			Obj obj = (Obj) _objects.get(i);
			if (obj.isType(string))
			{
				return obj;
			}
		}

		return null;
	}

	public Obj getObject(ArrayList searchList)
	{
		for (int j = 0; j < _objects.size(); j++)
		{
			Obj obj = (Obj) _objects.get(j);
			// An empty searchList matches the first child.
			if (obj.matchAttributes(searchList))
			{
				return obj;
			}

		}

		return null;
	}

	/**
	 * returns the arraylist of child objects
	 */
	public ArrayList getObjects()
	{
		return _objects;
	}

	/**
	 * sets the objects arraylist to a new value
	 * @param objects
	 */
	public void setObjects(ArrayList objects)
	{
		if (objects != null)
		{
			_objects = objects;
		}
		else
		{
			_objects = new ArrayList();
		}

	}

	/**
	 * add an object to the internal arraylist of children.
	 * @param object
	 */
	public void addObject(Object object)
	{
		_objects.add(object);
	}

	public void removeObject(Object object)
	{
		// indexOf uses equals, so this removes the first equal child, which need not be the same
		// instance.
		int index = _objects.indexOf(object);
		if (index > -1)
			_objects.remove(index);
	}

	/**
	 * compares the current objects type to the string
	 * @param string
	 * @return true if the strings match, false if not
	 */
	public boolean isType(String string)
	{
		// Only the first "Type" attribute is checked; a later duplicate never counts.
		return (findAttribute(OBJ_TYPE, string) != null);
	}

	/**
	 * All given attributes must match, comparing only the first attribute of each name. An empty
	 * list returns true.
	 */
	public boolean matchAttributes(ArrayList matchAtrributes)
	{
		for (int i = 0; i < matchAtrributes.size(); i++)
		{
			Attribute matchAttr = (Attribute) matchAtrributes.get(i);
			Attribute attr = findAttribute(matchAttr.getName());

			if (attr == null || !attr.getValue().equals(matchAttr.getValue()))
				return false;
		}

		return true;
	}

	/**
	 * Check if the Object has an attribute matching given name and value.
	 */
	public boolean containsAttribute(String name, String value)
	{
		return findAttribute(name, value) != null;
	}


	/**
	 * Locates an Attribute in the Object.
	 */
	public Attribute findAttribute(String name)
	{
		int size = _attributes.size();
		Attribute attrib;

		for (int i = 0; i < size; i++)
		{
			attrib = (Attribute) _attributes.get(i);
			// The match is exact and case-sensitive, and the first attribute found wins. A null
			// name never matches.
			if (attrib.getName().equals(name))
				return attrib;
		}

		return null;
	}

	/**
	 * Locates an Attribute in the Object that matches both name/value.
	 */
	public Attribute findAttribute(String name, String value)
	{
		Attribute attrib = findAttribute(name);

		if (attrib != null && attrib.getValue().equals(value))
			return attrib;

		return null;
	}

	/**
	 * Returns the value of the named attribute, or null if it is not present.
	 */
	public String findAttributeValue(String name)
	{
		Attribute attrib = findAttribute(name);

		if (attrib != null)
			return attrib.getValue();

		return null;
	}

	/**
	 * Find a one of many values returning the first one that it finds.
	 */
	public String findAttributeValue(String[] names)
	{
		// The array order sets the priority: an earlier name wins even if a later one is also
		// present.
		int size = names.length;
		String value = null;

		for (int i = 0; i < size; i++)
		{
			value = findAttributeValue(names[i]);
			if (value != null)
				return value;
		}

		return null;
	}
}
