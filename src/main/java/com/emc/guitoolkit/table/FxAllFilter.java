package com.emc.guitoolkit.table;

import com.emc.core.xml.FxXMLLoader;
import com.emc.guitoolkit.displaybuilders.FxResourceDisplayBuilder;
import com.emc.guitoolkit.displaybuilders.IFxDisplayBuilder;

import org.w3c.dom.Node;

/**
 * FxAllFilter Class.
 */
public class FxAllFilter extends FxTableFilter {

    /** Constructor of FxAllFilter */
    public FxAllFilter() {
        // Defaults to key "ALL" with the table filter resource bundle.
        this("ALL", "com.emc.guitoolkit.table.resources.filter");
    }

    /**
     * Constructor of FxAllFilter.
     *
     * @param builder the builder to use with the contained filters
     */
    public FxAllFilter(IFxDisplayBuilder builder) {
        super(builder);
    }

    /**
     * Constructor of FxAllFilter.
     *
     * @param key the key of the element.
     */
    public FxAllFilter(final String key) {
        super(key);
    }

    /**
     * Constructor of FxAllFilter.
     *
     * @param key        the key of the element.
     * @param bundleName the name of the resource bundle.
     */
    public FxAllFilter(final String key, final String bundleName) {
        super(key, bundleName);
    }

    /**
     * Constructor of FxAllFilter.
     *
     * @param key        the key of the element.
     * @param bundleName the name of the resource bundle.
     * @param start      the start level of the element.
     */
    public FxAllFilter(final String key, final String bundleName, final long start) {
        super(key, bundleName, start);
    }

    /**
     * Constructor of FxAllFilter.
     *
     * @param node the node of the element.
     * @throws Exception if an error occurs.
     */
    public FxAllFilter(final Node node) throws Exception {
        super(node);
        final String resource = FxXMLLoader.getAttributeValue(node, "resource_key");
        // A builder is installed only when the node has no resource_key attribute; otherwise the
        // superclass setup from the node is kept.
        if (resource == null) {
            this.setBuilder(new FxResourceDisplayBuilder(this, "com.emc.guitoolkit.table.resources.filter", 4L, "ALL"));
        }
    }

    /**
     * Final so no subclass can change it: no value is ever reported as filtered.
     */
    @Override
    public final boolean isValueFiltered(Object value) {
        return false;
    }

    /**
     * Final and always false, whatever the constructor arguments.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

}
