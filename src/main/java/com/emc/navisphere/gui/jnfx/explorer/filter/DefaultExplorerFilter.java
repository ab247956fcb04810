package com.emc.navisphere.gui.jnfx.explorer.filter;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.core.utilities.ExtendedUserObject;
import com.emc.navisphere.gui.core.utilities.ICoreDisplayable;
import com.emc.navisphere.gui.core.viewbuilders.ICoreDisplayBuilder;
import com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.INaviDisplayBuilder;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * This is an abstract implementation of an IExplorerFilter.  Most subclasses
 * of IExplorerFilter should probably extend this class.  
 */
public abstract class DefaultExplorerFilter implements IExplorerFilter
{
	/** Unique ID for this filter. */
	protected String _strFilterName = null;
	/** Localized version of the filter name. */
	protected String _strLocalizedName = null;
	/** Option currently selected for this filter. */
	protected IFilterOption _currentOption = null;
	/** All of the options allowed when using this filter. */
	protected Collection<IFilterOption> _vOptions = null;
	/** Option change listeners. */
	protected Vector<IFilterOptionChangeListener> _vChangeListeners = null;
	/** Resource manager used to get localized filter names. */
	protected JNfxResourceManager _resourceMgr = null;
	
		
	/**
	 * Empties the collections but keeps them, so later calls that use them still find them
	 * non-null.
	 */
	@Override
    public void unInitialize()
	{
		if(_vOptions != null)
		{
			_vOptions.clear();
		}
		
		if(_vChangeListeners != null)
		{
			_vChangeListeners.clear();
		}
	}
	
	/**
	 * Must run before add/removeOptionChangeListener, setOption and optionAdded/optionRemoved,
	 * which use the collections it creates. Running it again replaces the listener list and drops
	 * listeners registered earlier.
	 */
	@Override
    public synchronized void configure(Node filterNode)
	{
		_vChangeListeners = new Vector<IFilterOptionChangeListener>();
		_strFilterName = FxXMLLoader.getAttributeValue(filterNode, "label");
		String resFile = FxXMLLoader.getAttributeValue(filterNode, "resourcefile");
		if(resFile != null)
		{
			// This has to be set before loadOptions is called below, because subclasses pass
			// _resourceMgr to their options for localization.
			_resourceMgr = new JNfxResourceManager(resFile);
			_strLocalizedName = _resourceMgr.getString(_strFilterName);
		}
		else
		{
			// Without a resource file, the filter's localized name is empty and, on a first
			// configure, _resourceMgr stays null. Options then show their raw names.
			_strLocalizedName = "";
		}
		// A null result keeps the previous _vOptions, which is null on a first configure.
		Collection<IFilterOption> vOptions = loadOptions(filterNode);
		if(vOptions != null)
		{
			// Copies the options, so later optionAdded/optionRemoved calls do not change the
			// collection the subclass returned.
			_vOptions = new Vector<IFilterOption>();
			_vOptions.addAll(vOptions);
		}
	}
	
	@Override
    public String getLocalizedName()
	{
		return _strLocalizedName;
	}
	
	@Override
    public String toString()
	{
		return getLocalizedName();
	}
	
	@Override
    public void setOption(IFilterOption option)
	{					
		// Ignores null and options this filter does not hold, leaving the selection unchanged.
		// Membership uses equals, and DefaultFilterOption does not override it, so only instances
		// taken from getOptions are accepted.
		if(option != null && _vOptions.contains(option))
		{
			_currentOption = option;			
		}
	}
	
	@Override
    public IFilterOption[] getOptions()
	{
		// Returns null rather than an empty array when no options were loaded.
		IFilterOption[] options = null;
		if(_vOptions != null)
		{
			options = new IFilterOption[_vOptions.size()];
			_vOptions.toArray(options);
		}
		return options;
	}
	
	@Override
    public String getFilterName()
	{
		return _strFilterName;
	}
	
	/**
	 * Called by <i>configure</i> when the filter options are read in from the xml file.
	 * @param filterNode the XML node for this filter.
	 * @return a list of filter options.
	 */
	protected abstract Collection<IFilterOption> loadOptions( Node filterNode);
	
	@Override
    public IFilterOption getSelectedOption()
	{
		return _currentOption;
	}
	
	@Override
    public void addOptionChangeListener( IFilterOptionChangeListener listener)
	{
		// Null listeners and duplicates are ignored, so each listener is notified once per event.
		if(listener != null)
		{
			if(!_vChangeListeners.contains(listener))
			{
				_vChangeListeners.add(listener);
			}
		}
	}
	
	@Override
    public void removeOptionChangeListener( IFilterOptionChangeListener listener)
	{
		if(listener != null)
		{
			_vChangeListeners.remove(listener);
		}
	}
	
	/**
	 * Used by sub-classes to add options after this filter has been initialized.
	 * <br><b>Note:</b> This will also fire off <i>optionAdded</i> events to any
	 * interested listeners in _vChangeListeners.
	 * @param option The option to add.
	 */
	protected void optionAdded(IFilterOption option)
	{
		// Keeps option names unique. An option is rejected if it is already held or if another
		// option has the same name, and listeners are notified only when it is actually added.
		if(option != null)
		{
			if(!_vOptions.contains(option))
			{
				if(getOptionByName(option.getName()) == null)
				{
					_vOptions.add(option);
					
					for(IFilterOptionChangeListener listener : _vChangeListeners)
					{
						listener.optionAdded(option);
					}
				}
			}
		}
	}
	
	/**
	 * Used by sub-classes to remove options after this filter has been initialized.
	 * <br><b>Note:</b> This will also fire off <i>optionRemoved</i> events to any
	 * interested listeners in _vChangeListeners.
	 * @param option The option to remove.
	 */
	protected void optionRemoved(IFilterOption option)
	{
		if(option != null)
		{
			// Listeners are notified only when an option that was held is removed.
			if(_vOptions.contains(option))
			{
				_vOptions.remove(option);
				
				for(IFilterOptionChangeListener listener : _vChangeListeners)
				{
					listener.optionRemoved(option);
				}
			}
		}
	}
	
	/**
	 * Gets an option from this filter by name.  
	 * @param optionName The name of the option to return.
	 * @return An <code>IFilterOption</code> which has the same name (a 
	 * <code>String.equals</code> on the name) or <code>null</code> if nothing
	 * is found.
	 */
	public IFilterOption getOptionByName(String optionName)
	{
		return getOptionByName(optionName, _vOptions);
	}
	
	/**
	 * A searching utility.  Gets an option from the specified filter options 
	 * by name.  
	 * @param optionName The name of the option to return.
	 * @param vOptions the options to search
	 * @return An <code>IFilterOption</code> which has the same name (a 
	 * <code>String.equals</code> on the name) or <code>null</code> if nothing
	 * is found.
	 */
	public IFilterOption getOptionByName(String optionName, Collection<IFilterOption> vOptions)
	{
		IFilterOption option = null;
		
		// A null name returns null without scanning. A non-null name needs vOptions to be
		// non-null.
		if(optionName != null)
		{
			for(IFilterOption filterOption : vOptions)
			{
				if(optionName.equals(filterOption.getName()))
				{
					option = filterOption;
					break;
				}
			}
		}
		return option;				
	}
	
	/**
	 * A utility method for subclasses to use to extract an <code>INaviInstanceName</code> 
	 * name from a discrete element in the tree.
	 * @param treeObject the object to inspect
	 * @return The <code>INaviInstanceName</code> that sourced the object in the tree
	 * or <code>null</code> if none could be found 
	 */
	public static INaviInstanceName getInstanceName(Object treeObject)
	{
		// Follows displayable, then its tree node's user object, then the ExtendedUserObject's
		// wrapped object. Any other shape yields null.
		INaviInstanceName iName = null;
		if(treeObject != null)
		{
			if(treeObject instanceof ICoreDisplayable)
			{
				ICoreDisplayable disp = (ICoreDisplayable)treeObject;
				if(disp != null)
				{
					//get the userObject
					Object userObject = disp.getCoreTreeNode().getUserObject();
					if(userObject instanceof ExtendedUserObject)
					{
						Object obj = ((ExtendedUserObject) userObject).getObject();
						if(obj != null)
						{
							if(obj instanceof INaviInstanceName)
							{
								iName = (INaviInstanceName)obj;
								
							}
						}
					}
				}//end if ICoreDisplayable is found
			}
		}
		return iName;
	}
	
	/**
	 * A utility method for subclasses to use to resolve an object's state.  
	 * @param treeObject the object to inspect
	 * @return The state of the specified <code>treeObject</code>.
	 * @see com.emc.navisphere.gui.jnfx.framework.corejnfx.tree.defaultnodedisplaybuilders.INaviDisplayBuilder
	 */
	public static int getState(Object treeObject)
	{
		// Objects that are not displayables, or have no INaviDisplayBuilder, report state 0.
		int state = 0;
		if(treeObject != null)
		{
			if(treeObject instanceof ICoreDisplayable)
			{
				ICoreDisplayable disp = (ICoreDisplayable)treeObject;
				if(disp != null)
				{
					//get the display builder
					ICoreDisplayBuilder builder = disp.getDisplayBuilder();
					if(builder != null)
					{						
						if(builder instanceof INaviDisplayBuilder)
						{
							INaviDisplayBuilder naviBuilder = (INaviDisplayBuilder)builder;
							state = naviBuilder.getState();							
						}
					}
				}//end if ICoreDisplayable is found
			}
		}
		return state;
	}
	
	/** By default, compares the filter names.
	 * @see Comparable */
	public int compareTo( IExplorerFilter filter)
	{
		int result = 0;
		
		// A null filter compares as equal.
		if (filter != null)
		{
			result = getFilterName().compareTo(filter.getFilterName());
		}
		
		return result;
	}

}
