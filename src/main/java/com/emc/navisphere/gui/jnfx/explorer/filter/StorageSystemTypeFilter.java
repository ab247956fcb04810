package com.emc.navisphere.gui.jnfx.explorer.filter;

import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;
import com.emc.navisphere.commapi.interfaces.INaviObject;
import com.emc.navisphere.commapi.services.objectPoolManager.ObjectPool;
import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.jnfx.framework.HostNodeBuilder;
import com.emc.navisphere.gui.plugins.utilities.SubsystemInfo;

import java.util.ArrayList;
import java.util.Collection;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * An implementation of a <code>DefaultExplorerFilter</code> that filters
 * storage systems and servers by storage system type. <br>
 * <br><b>Special:</b> due to the fact that listed servers can have both
 * accessible and unsupported subsystems, the presence of at least one subsystem
 * of a matching type will cause a server to be listed.
 */
public class StorageSystemTypeFilter extends DefaultExplorerFilter
{
	/**
	 * Each option carries a comma-separated list of subsystem type strings from its XML value
	 * attribute.
	 */
	public class StorageSystemOption extends DefaultFilterOption
	{
		String[] _strValues = null;
		
		public StorageSystemOption( String sName, String sValues, JNfxResourceManager mgr)
		{
			super(sName, mgr);
			if(sValues != null)
			{
				// For example, "A, B" becomes "A" and " B". Whitespace is trimmed and case is
				// ignored when comparing. A null value matches no type.
				_strValues = sValues.split(",");
			}
		}
		
		public boolean pass( INaviInstanceName ins)
		{
			boolean pass = true;
			
			// A null instance passes. Any class other than server or subsystem fails.
			if(ins != null)
			{
				pass = false;
				if(ins.classIsA("EV_Server"))
				{
					//if the server has at least one subsystem of a matching
					//type then show it
					INaviObject[] subsystems = HostNodeBuilder.loadObjectsFromServer(ins, "EV_HasConnectedSubsystem", "EV_Subsystem", new String[] {});
					// A server with no connected subsystems is hidden.
					for(int i=0; i < subsystems.length; ++i)
					{
						if(subsystemPass(subsystems[i]))
						{
							pass = true;
							break;
						}					
					}//end until subsystem matches, check all
				}
				else if(ins.classIsA("EV_Subsystem"))
				{
					pass = subsystemPass(ObjectPool.getInstance().getObject(ins));
				}
			}//end if ins is not null
			return pass;
			
		}//end check(INaviinstanceName)()
		
		protected boolean subsystemPass(INaviObject obj)
		{
			boolean pass= false;
			
			if(obj != null)	
			{
				// These two option names match on subsystem state instead of type, so their value
				// list is not used.
				if(getName().equals("STORAGE_SYSTEM_TYPE_UNSUPPORTED"))
				{
					// 12: unsupported subsystem state
					pass = getState(obj) == 12;
				}
				else if(getName().equals("STORAGE_SYSTEM_TYPE_INACCESSIBLE"))
				{
					// 10: inaccessible state
					pass = getState(obj) == 10;
				}
				else
				{	
					String sType = SubsystemInfo.getSubsysTypeString(obj);
					if(sType != null && _strValues != null)
					{
						for(int i=0; i < _strValues.length; ++i)
						{
							if(sType.trim().equalsIgnoreCase(_strValues[i].trim()))
							{
								pass = true;
								break;
							}
						}
					}
				}
			}
			return pass;
		}//end subsystemPass(INaviObject)()
	}//end inner class StorageSystemOption		
	
	/* (non-Javadoc)
	 * @see com.emc.navisphere.gui.jnfx.explorer.filter.DefaultExplorerFilter#loadOptions(org.w3c.dom.Node)
	 */
	@Override
	protected Collection<IFilterOption> loadOptions(Node filterNode)
	{
		Collection<IFilterOption> vOptions = new ArrayList<IFilterOption>();
		if(filterNode != null)
		{
			NodeList options = filterNode.getChildNodes();
			for(int i=0; i < options.getLength(); ++i)
			{
				Node child = options.item(i);
				// Only direct children named filter_option become options, and whitespace and
				// other nodes are skipped. The label is both the option name and its localization
				// key.
				if(child.getNodeName().equals("filter_option"))
				{
					String sName = FxXMLLoader.getAttributeValue(child, "label");
					String sValues = FxXMLLoader.getAttributeValue(child, "value");
					vOptions.add(new StorageSystemOption(sName, sValues, _resourceMgr));
				}
			}
		}
		return vOptions;
	}

	@Override
	public boolean pass(Object treeObject)
	{
		boolean pass = true;
		INaviInstanceName ins = getInstanceName(treeObject);
		if(_currentOption != null)
		{
			if(ins != null)
			{	
				if(ins.classIsA("EV_Subsystem") || ins.classIsA("EV_Server"))
				{
					// Every option loaded here is a StorageSystemOption. An option of another type
					// added through optionAdded would fail this cast.
					pass = ((StorageSystemOption)_currentOption).pass(ins);
				}
			}//end if we found an instance name
		}//end if current option isn't null		
		return pass;
	}
}
