package com.emc.navisphere.gui.jnfx.framework.menu;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.action.IFxActionHandler;
import com.emc.guitoolkit.component.FxButton;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;
import com.emc.guitoolkit.menu.FxMenuItem;

import org.w3c.dom.Node;

/*
	Menu item that can be created from a "MenuItem" XML node.
	The node supplies the action handler, the display text, the mnemonic
	and the "sortorder" attribute.
*/
public class JNfxMenuItem extends FxMenuItem
{
	public JNfxMenuItem()
	{
		
	}
	
	public JNfxMenuItem(IFxActionHandler actionHandler, IFxDisplayBuilder displayBuilder)
	{
		super(actionHandler, displayBuilder);
	}

	/**
	 * Unlike JNfxMenu, a display builder is always created here, even without a resource_key. A
	 * missing sortorder defaults to 0.
	 */
	public JNfxMenuItem(Node componentNode) throws Exception
	{
		this(createActionHandler(componentNode), new JNfxDisplayBuilder(componentNode));

		FxButton.setMnemonic(componentNode,this);
		setSortOrder(FxXMLLoader.getAttributeValueAsInt (componentNode, "sortorder", 0));
	}
}
