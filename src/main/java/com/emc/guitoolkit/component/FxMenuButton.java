package com.emc.guitoolkit.component;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.FxActionInformation;
import com.emc.guitoolkit.action.IFxActionSource;
import com.emc.guitoolkit.action.IFxExtendedActionSource;
import com.emc.guitoolkit.displaybuilders.IFxDisplayable;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.services.menumanager.FxDefaultMenuFactory;
import com.emc.services.menumanager.IFxMenuService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Action;
import javax.swing.Icon;

import org.w3c.dom.Node;

/**
 *  This class should be used to manage display of menus.
 * the menu can be either used as a defined list on menu keys 
 * This deoends on the seted data. This List of Menus contain FxMenu objects
 *  which can than be used for generating the menu on button click.
 */
public class FxMenuButton extends FxButton 
{
	private String _strMenuKey = null;
	private  ActionListener _handlerListener = null;
	private FxMenu _menu =null;	
	
	public FxMenuButton(Node buttonElement) throws Exception
	{
		super(buttonElement);
		_menu = createMenu(buttonElement);
		_strMenuKey = (FxXMLLoader.getAttributeValue(buttonElement, "menukey"));
		// A menu defined in the element and a menukey attribute are mutually exclusive; the same
		// rule is enforced by setMenu and setMenuKey.
		if( _strMenuKey!= null && _menu != null)
			 throw new Exception("Can't set menu items and menu ket at the same time");
	}
	
	/** Creates a new instance of FxMenuButton */
	public FxMenuButton(FxActionInformation actionInformation) 
	{
		super(actionInformation);
	}	
	
	/** Creates a new instance of FxMenuButton */
	public FxMenuButton(IFxDisplayable displayableObject) 
	{
		super(displayableObject, -1L);
	}	
	
	/** Creates a new instance of FxMenuButton */
	public FxMenuButton(IFxDisplayable displayableObject, long nDisplayType) 
	{
		super(displayableObject, nDisplayType);
	}	
	
	/** Creates a new instance of FxMenuButton */
	public FxMenuButton(String strText) 
	{
		super(strText);
	}	
	
	/** Creates a new instance of FxMenuButton */
	public FxMenuButton(Action action) 
	{
		super(action);
	}	
	
	/** Creates a new instance of FxMenuButton */
	public FxMenuButton(String strText, Icon icon) 
	{
		super(strText, icon);         
	}

	/**Return the Menu*/
	public FxMenu getMenu()
	{
		return _menu;
	}
	/**
	 *Set the FxMenu for the FxMenuButton
	 *@param FxMenu menu
	 */
	public void setMenu(FxMenu menu)
	{
		// Fails whenever a key is set, even when menu is null.
		if(_strMenuKey != null)
		{
			throw new IllegalArgumentException("Menu Key is not null. Can't use set menu key and menus at the same time. ");
		}
		_menu = menu;
	}
	
	private FxMenu createMenu(Node menuElement) throws Exception
	{
		FxMenu menu = null;
		if(menuElement!= null)
		{    
			menu = (FxMenu.getMenu(menuElement));				
		}
		return menu;
	}
	
	/**
	 *Set the Menu key  for the FxMenuButton
	 *@param menuKey The menu key
	 *
	 */
	public void setMenuKey(String menuKey)
	{ 
		// Fails whenever a menu is set, even when menuKey is null.
		if(_menu != null)
		{
			throw new IllegalArgumentException("Menu List is not null. Can't use set menu key and menus at the same time. ");
		}
		_strMenuKey = menuKey;
	}

	/**
	 *Initialize for the FxMenuButton
	 */
	public void initialize()
	{
		// Each call registers a new listener, so initialize must be paired with unInitialize or
		// the menu opens once per registration.
		_handlerListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent event)
			{
				displayMenu();
			}
		};
		addActionListener(_handlerListener);
		super.initialize();
	}
	
	/**
	 *Un Initialize for the FxMenuButton
	 *Remove ActionListner
	 */
	public void unInitialize()
	{
		if(_handlerListener != null)
		{
			removeActionListener(_handlerListener);
		}
		super.unInitialize();
	}
	
	/**
	 *Sets the source objects and passes them on to the menu.
	 *@param objects The objects on which the action is performed.
	 */
	public void setSourceObjects( IFxActionSource[] objects)
	{
		super.setSourceObjects( objects);
		if(_menu != null)
		{
		  _menu.setMenuSource(objects);
		}
	}
	private void displayMenu()
	{
		// The menu key wins over a defined menu; with neither, a click does nothing.
		if(_strMenuKey != null)
		{
			displayUsingMenuKey();
		}
		else if(_menu != null)
		{
			displayUsingDefinedMenus();
		}		
	}
	
	private void displayUsingDefinedMenus()
	{  
		// The popup works on a clone, so the stored menu stays unchanged by what the service does
		// with it.
		FxMenu menu =  (FxMenu)_menu.clone();
		
		FxDefaultMenuFactory factory = new FxDefaultMenuFactory();	
		
		// The temporary factory is registered only while the popup is handled and removed
		// afterwards; its key must match the key the action source returns.
		factory.addMenu("FX_MENU_TEMP_KEY", menu);
		IFxMenuService service = (IFxMenuService)(FxServiceFactory.getService("MenuService"));
		service.addFactory(factory);	
		service.handlePopUp(0, (getHeight()+0), new IFxActionSource[]{new IFxExtendedActionSource()
		{
			public String getKey()
			{
				return "FX_MENU_TEMP_KEY";
			}
			public Object getActionObject()
			{
				// Source objects are read when the menu asks for them, so later setSourceObjects
				// calls are reflected.
				return getSourceObjects();
			}
			}
			}, this);
		service.removeFactory(factory);
	}
	private void displayUsingMenuKey()
	{	
		IFxMenuService service = (IFxMenuService)(FxServiceFactory.getService("MenuService"));
		service.handlePopUp(0, (getHeight()+0), new IFxActionSource[]{new IFxExtendedActionSource()
		{
			public String getKey()
			{
				return _strMenuKey;
			}
			public Object getActionObject()
			{
				return getSourceObjects();
			}
			}
			}, this);
	}
	
}
