package com.emc.guitoolkit.table;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxMenuButton;
import com.emc.guitoolkit.displaybuilders.FxButtonResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.menu.FxMenu;
import com.emc.guitoolkit.menu.FxMenuItem;
import com.emc.guitoolkit.viewblock.FxResetHandler;
import com.emc.guitoolkit.viewblock.FxViewBlockMenuHandler;

import org.w3c.dom.Node;

/**
 * @exclude
 * The Default ViewBlockToolButton implementation supporting localization,
 * reset, and column chooser.
 */
public class FxDefaultViewBlockToolButton extends FxMenuButton 
{
    private boolean _bDetailBar = false;


	/**
	 * Constructor
	 * 
	 * @param modelNode
     *            The XML node
	 */
	public FxDefaultViewBlockToolButton(Node modelNode) throws Exception
	{
		super(modelNode);
        boolean isDetailBar = FxXMLLoader.getAttributeValueAsBoolean(modelNode, "detailbar", false);
		setIsDetail(isDetailBar);
		// Defaults to "Tool" when the attribute is absent, the same as the other constructors.
		setName(FxXMLLoader.getAttributeValueAsString(modelNode, "UIDName", "Tool"));
	}

    /**
     * Constructor
     * 
     */
    public FxDefaultViewBlockToolButton()
    {
        super("");
        setIsDetail(false);
        setName("Tool");
    }

    /**
     * Constructor
     * 
     * @param isDetailBar
     *            Whether or not the tool button will be on a detail bar
     */
    public FxDefaultViewBlockToolButton(boolean isDetailBar)
    {
        super("");
        setIsDetail(isDetailBar);
        setName("Tool");
    }

    public void setIsDetail(boolean isDetailBar)
    {
        // The flag must be set before the builder is made, because the resource bundle is chosen
        // from it.
        this._bDetailBar = isDetailBar;
        // The key is the same for both bars; only the bundle differs, so toggling the flag
        // rebuilds the button text and icon from the other bundle.
        FxButtonResourceDisplayBuilder builder = new FxButtonResourceDisplayBuilder("FX_TOOL_DD",
                getViewBlockResourceBundle());
        applyDisplayableObject(builder, -1);
    }

    public boolean getIsDetailBar()
    {
        return this._bDetailBar;
    }

    /**
     * Gets the resource bundle to look up the resources for the button. The bundle changes depending on
     * whether this button is in a title bar or a detail bar.
     * 
     * @return The title bar or detail bar resource bundle
     */
    private String getViewBlockResourceBundle()
    {
        if (getIsDetailBar())
        {
            return "com.emc.guitoolkit.viewblock.resources.detailstitlebar";
        }
        else
        {
            return "com.emc.guitoolkit.viewblock.resources.titlebar";
        }
    }

	/**
     * @exclude
     */
	@Override
	public void initialize()
	{
        // A new menu is built on every initialize before the superclass initializes, so an
        // uninitialize followed by an initialize gets fresh items.
        this.setMenu(this.getRootMenu());
        super.initialize();
    }

    protected FxMenu getRootMenu()
	{
	    FxMenu rootMenu = new FxMenu();
	    
	    // Column Chooser
		FxResourceDisplayBuilder builder = new FxResourceDisplayBuilder("FX_COLUMN_CHOOSER", "com.emc.guitoolkit.table.resources.table");
		// The column chooser text comes from the table bundle. The reset text always comes from
		// the title bar bundle, whether or not this is a detail bar.
		rootMenu.add(new FxMenuItem(new FxViewBlockMenuHandler("ColumnChooser"), builder));

	    // Restore Defaults
	    builder = new FxResourceDisplayBuilder("FX_RESET", "com.emc.guitoolkit.viewblock.resources.titlebar");
		rootMenu.add(new FxMenuItem(new FxResetHandler(), builder));

	    return rootMenu;
	}

    @Override
	public void unInitialize()
	{
        // The menu is dropped before the superclass uninitializes, and initialize builds it again.
        this.setMenu(null);
        super.unInitialize();
    }
}
