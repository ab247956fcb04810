/*
 * List-menu panel built from an XML node, from a title and orderable views, or with no arguments,
 * whose preferred size stays fixed whatever callers request.
 */
package com.emc.navisphere.NSTlayout;

import com.emc.guitoolkit.listmenu.FxListMenuPanel;
import com.emc.guitoolkit.view.IFxOrderableView;

import java.awt.Dimension;
import java.util.List;

import org.w3c.dom.Node;

public class NSTsettingsPanel extends FxListMenuPanel
{
	public NSTsettingsPanel( Node panelNode ) throws Exception
	{
		super( panelNode );
	}

    public NSTsettingsPanel(String panelTitle, List<IFxOrderableView> panelViews)
    {
    	super( panelTitle, panelViews );
	}

    /**
     * Leaves all setup to the superclass's no-argument constructor.
     */
    public NSTsettingsPanel()
    {
    }

    // The requested size is ignored; the panel always asks for 100x100
    public void setPreferredSize(Dimension preferredSize)
    {
        super.setPreferredSize(new Dimension(100, 100));
    }
}
