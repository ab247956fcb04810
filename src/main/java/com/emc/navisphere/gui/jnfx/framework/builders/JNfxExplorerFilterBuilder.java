/*
 * Loads the explorer tree's filters from an XML file. The constructor hands the file stream to the
 * XML loader with this object as the callback; loadXML then builds one filter per filter element
 * whose roles are allowed and stores them sorted.
 */
package com.emc.navisphere.gui.jnfx.framework.builders;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.xml.FxExternalXMLLoader;
import com.emc.core.xml.FxXMLLoader;
import com.emc.navisphere.commapi.util.RolesHelperUtil;
import com.emc.navisphere.gui.jnfx.explorer.filter.IExplorerFilter;
import com.emc.navisphere.logging.JNfxRunEnvironment;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Loads the filters used by the explorer tree.
 */
public class JNfxExplorerFilterBuilder implements FxExternalXMLLoader{
	protected static final String FILTER_KEY		= "filter";        // Filter element tag.
    protected static final String FILTER_CLASS_KEY = "class";
	protected static final String FILTER_FILE	= "ExplorerFilter.xml";
	protected static final String	ROLES_KEY		= "roles";

	protected IExplorerFilter[] _filters = null;

    public JNfxExplorerFilterBuilder() throws Exception{
        InputStream inputStream = JNfxRunEnvironment.getFileAsStream(FILTER_FILE);
        FxXMLLoader.readXML(inputStream, this);
    }

    public IExplorerFilter[] getFilters(){
        return _filters;
    }

    /**
	 * Called by the Document Parser to load the available filters.
	 */
	public void loadXML(Element element){
		// Elements are found at any depth in document order; a filter that fails to build is
		// logged and skipped without stopping the others.
		Vector<IExplorerFilter> listFilters = new Vector<IExplorerFilter>();
        NodeList nodeList = element.getElementsByTagName(FILTER_KEY);

		for (int i = 0; i < nodeList.getLength(); i++){
			Node node = nodeList.item(i);
			if (node != null){
				try {
					String roles = FxXMLLoader.getAttributeValue(node, ROLES_KEY);
					// The roles attribute is passed to the roles helper, and a filter is only
					// created when the helper reports the roles as allowed.
					if ((new RolesHelperUtil(roles)).rolesAllowed()) {
						IExplorerFilter filter = createFilter(node);
						if (filter != null) {
							listFilters.add(filter);
						}
					}
				} catch (Exception e) {
					FxCoreLogManager.getInstance().getCoreLogger(this.getClass().getName()).log(FxCoreLevel.ERROR,
																								"loadXML Error", e);
				}
			}

		} //end for loop

		_filters = new IExplorerFilter[listFilters.size()];
		listFilters.toArray(_filters);
		// Arrays.sort uses the filters' natural ordering, so filter classes must be mutually
		// comparable.
		Arrays.sort(_filters);
	}

	/**
	 * Instantiates the class named by the class attribute with its no-argument constructor and
	 * configures it from the node; a missing attribute or a class that is not an explorer filter
	 * gives null, while an unknown class makes Class.forName throw.
	 */
	protected IExplorerFilter createFilter(Node filterNode) throws Exception{
		IExplorerFilter filter = null;
		String className = FxXMLLoader.getAttributeValue(filterNode, "class");

		if (className != null) {
			Class klass = Class.forName(className);
			if (klass != null) {
				Object obj = klass.newInstance();
				if (obj instanceof IExplorerFilter) {
					filter = (IExplorerFilter) obj;

					filter.configure(filterNode);
				}
			}
		}
		return filter;
	}

}
