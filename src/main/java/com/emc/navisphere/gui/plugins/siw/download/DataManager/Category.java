package com.emc.navisphere.gui.plugins.siw.download.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups catalog files under a name, with its own tree node labelled by that name.
 */
class Category
{
	/**
	 * This Category type should be used by catalog plugins if they are
	 * populated off-line, at startup.
	 */
	public static final String TYPE_STATIC = "static";

	/**
	 * This Category type should be used by catalog plugins that are populated
	 * based on the information gleaned from the HwModel. Usually a Filter.
	 */
	public static final String TYPE_DYNAMIC = "dynamic";

	/* Stand-alone files that don't need to be added to a Category 
	*/
	public boolean _standalone;

	/**
	 * isStandalone and setStandalone use _standalone, a public field that code can also change
	 * directly.
	 */
	private String _name;

	private List<CatalogFile> _files;

	private String _type;

	private CatalogNode _node;

	public Category(String name, String type, boolean isStandAlone)
	{
		_name = name;
		_files = new ArrayList<CatalogFile>();
		_type = type;
		// The node is made once from the name. Added files and later setType calls do not touch
		// it.
		_node = new CatalogNode(name);
		_standalone = isStandAlone;
	}

	public String getCategoryName()
	{
		return _name;
	}

	public List<CatalogFile> getCategoryFiles()
	{
		// Returns the live list, so caller additions go straight into this category.
		return _files;
	}

	public void addCategoryFile(CatalogFile file)
	{
		_files.add(file);
	}

	public CatalogNode getCatalogNode()
	{
		return _node;
	}

	public List<CatalogFile> getCategoryFilesByFilter(Filter f)
	{
		// TODO: Add matching Filter logic here.
		return null;
	}

	public void setType(String type)
	{
		_type = type;
	}

	public String getType()
	{
		return _type;
	}

	/**
	 * @return whether the category holds stand-alone files
	 */
	public boolean isStandalone()
	{
		return _standalone;
	}

	/**
	 * @param standalone whether the category holds stand-alone files
	 */
	public void setStandalone(boolean standalone)
	{
		_standalone = standalone;
	}
}
