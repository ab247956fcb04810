package com.emc.navisphere.common.table;

import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.component.FxTabbedPane;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.services.navigationservice.FxNavigationInformation;
import com.emc.services.navigationservice.IFxNavigationService;

import java.util.List;

import org.w3c.dom.Node;

/**
 * Tabbed pane that, on initialize, selects the tab whose key matches the
 * last element of the current navigation item.
 */
public class NaviTabbedPane extends FxTabbedPane {

    private List<IFxSection> _tabs; // the tabs defined in the xml file
    private boolean _isCallFromParentInitialize = false;

    /**
     * Constructor with xml node as xml configuration.
     * @param xmlNode <code>Node</code> which constains xml configuration
     * @throws Exception an exception if parsering fail
     */
    public NaviTabbedPane(Node xmlNode) throws Exception {
        super(xmlNode);
        _tabs =
            FxXMLLoader.getObjects(xmlNode, "tab", IFxSection.class, FxSection.class);
    }

    public void initialize() {
        // Set before super.initialize() so that any setSelectedIndex call the parent makes while
        // initializing is ignored. The tab chosen below then decides the selection.
        _isCallFromParentInitialize = true;
        super.initialize();
        
        // select the tab specified in the navigation object.
        int activeIndex = 0;
        IFxNavigationService navService =
                (IFxNavigationService)FxServiceFactory.getService("NavigationService");
        if (navService!= null) {
            FxNavigationInformation navInfo =  navService.getCurrentItem();
            if (navInfo != null) {
                // Only the last navigation element is compared with tab keys. If no tab matches,
                // or there is no service or current item, the first tab (index 0) is selected.
                String activeKey = (String)navInfo.elementAt(navInfo.size() - 1);
                for (int i = 0; i < _tabs.size(); i++) {
                    IFxSection tab = _tabs.get(i);
                    if (tab!= null && tab.getKey() != null &&
                        tab.getKey().equals(activeKey) ) {
                        activeIndex = i;
                        break;
                    }
                }
            }
        }
        // Cleared before the call below, because this class's setSelectedIndex would otherwise
        // discard it.
        _isCallFromParentInitialize = false;
        setSelectedIndex(activeIndex);
    }

	/**
	 * Ignores selection requests made while the parent is initializing.
	 */
	public void setSelectedIndex(int arg0) {
		if (!_isCallFromParentInitialize) {
			super.setSelectedIndex(arg0);
		}
	}

}
