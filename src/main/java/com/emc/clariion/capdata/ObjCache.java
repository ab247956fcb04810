/*
 * Keeps a flat list of Obj records tagged under a CachedType attribute with a caller-given type.
 * Records are looked up by type alone or by type plus further attributes. Every create overload
 * funnels into the three-argument form, which appends the new Obj and returns it. Lookups scan the
 * list in insertion order.
 */
package com.emc.clariion.capdata;

import com.emc.navisphere.service.svcframework.utility.Attribute;
import com.emc.clariion.utility.Obj;

import java.util.ArrayList;

// general object container--collections of objects
// for a particular version / style (legacy, ICO)
// can be stored when detected, and used later
// on other versions for correlation
public class ObjCache
{

	static final String CACHEDTYPE="CachedType";
	ArrayList<Obj> objs=new ArrayList<Obj>();

	public Obj createCachedObj(
		String type,
		ArrayList attributes,
		Object object)
	{
		Obj obj;

		// The lookups below filter on the CACHEDTYPE attribute holding this type value.
		obj=new Obj(CACHEDTYPE,type, attributes);
		if (object != null)
			obj.addObject(object);
		// There is no duplicate check, so when several records match, findObj returns the
		// earliest.
		objs.add(obj);
		
		return obj;

	}// createCachedObj

	public Obj createCachedObj(String type, ArrayList attributes)
	{
		return createCachedObj(type,attributes,null);
	}

	public Obj createCachedObj(String type)
	{
		return createCachedObj(type,new ArrayList(),null);
	}

	public Obj createCachedObj(String type, Object object)
	{
		return createCachedObj(type,new ArrayList(),object);
	}

	public ArrayList<Obj> findCachedObjs(String type)
	{
		// Returns a new list, which is empty when nothing matches.
		ArrayList<Obj> matched=new ArrayList<Obj>();
		Obj obj;

		for (int i=0;i<objs.size();i++)
		{
			obj=objs.get(i);
			if (obj.containsAttribute(CACHEDTYPE,type) == true)
				matched.add(obj);
		}// for
		
		return matched;
	}

	public Obj findObj(String type, ArrayList attrs)
	{
		ArrayList<Attribute> idCopy;
		Obj obj;

		// The shallow copy leaves the caller's list unchanged while the type tag is put first; the
		// first Obj whose matchAttributes accepts the whole list is returned.
		idCopy = (ArrayList<Attribute>) attrs.clone();
		idCopy.add(0, new Attribute(CACHEDTYPE,type));

		for (int i = 0; i < objs.size(); ++i)
		{
			obj = objs.get(i);

			if (obj.matchAttributes(idCopy))
			{
				return obj;
			}// if
		}// for

		return null;
	}// findObj

	public boolean containsObj(String type, ArrayList attrs)
	{
		Obj obj = findObj(type, attrs);
		return (obj != null);

	}// containsObj

}
