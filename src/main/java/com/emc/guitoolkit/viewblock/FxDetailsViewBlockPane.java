package com.emc.guitoolkit.viewblock;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.view.IFxLoader;
import com.emc.guitoolkit.view.IFxView;

import org.w3c.dom.Node;

/**
 * FxDetailsViewBlockPane
 */
public class FxDetailsViewBlockPane extends FxViewBlockPane implements IFxView, IFxLoader
{
    /**
     * Default constructor
     */
    public FxDetailsViewBlockPane()
    {
    }

    /**
     * Constructor
     * 
     * @param name
     *            name
     * @param contentComponent
     *            content component
     */
    public FxDetailsViewBlockPane(final String name, final IFxView contentComponent)
    {
        super(name, contentComponent);
    }

    /**
     * Constructor using the ViewBlockPane definition from an XML file
     * 
     * @param detailsviewblockElement
     *            viewblockElement
     * @throws Exception
     *             passthrough
     */
    public FxDetailsViewBlockPane(Node detailsviewblockElement) throws Exception
    {
        super(detailsviewblockElement);
        // Defaults to false when the attribute is missing.
        setShowLastRefresh(FxXMLLoader.getAttributeValueAsBoolean(detailsviewblockElement, "showLastRefresh", false));
    }

    @Override
    public void setName(final String name)
    {
        // Every name gets the "Details" prefix, so "Grid" becomes "DetailsGrid" and a null or
        // empty name becomes "Details". Passing an already prefixed name prefixes it again:
        // "DetailsGrid" becomes "DetailsDetailsGrid".
        String detailsviewName = "Details";
        if (name != null && name.length() > 0)
        {
            detailsviewName += name;
        }
        super.setName(detailsviewName);
    }

    /**
     * get a FxViewBlockPane instance from xml element
     * 
     * @param viewblockElement
     * @return
     * @throws Exception
     */
    public static FxDetailsViewBlockPane getViewBlockPane(final Node viewblockElement) throws Exception
    {
        //Create an instance of this view using the Factory to return the correct instance
        FxDetailsViewBlockPane instance = FxXMLLoader.getObject(viewblockElement, "detailsviewblock", FxDetailsViewBlockPane.class,
            FxDetailsViewBlockPane.class);

        // Returns whatever FxXMLLoader.getObject built, cast to this class.
        return instance;
    }
    
    @Override
    public void initialize()
    {
        final String BUNDLE_STRING = "com.emc.guitoolkit.viewblock.resources.detailstitlebar";
        // Set before super.initialize(), so that anything it does with the title bar bundle sees
        // the details bundle.
        setTitleBarPropertiesBundleString(BUNDLE_STRING);
    	super.initialize();
    }
}
