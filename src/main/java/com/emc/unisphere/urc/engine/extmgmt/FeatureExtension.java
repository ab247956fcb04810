/*
 * Builds a feature extension from an XML stream by passing the stream and itself, as the XML
 * loader, to URCXMLLoader.readXML. The loadXML callback stores the root element's id, which getId
 * returns. A null stream throws NullPointerException, and any failure while reading is wrapped in
 * URCException.
 */
package com.emc.unisphere.urc.engine.extmgmt;

import com.emc.unisphere.urc.engine.URCException;
import com.emc.unisphere.urc.engine.logging.IURCLogger;
import com.emc.unisphere.urc.engine.logging.URCLoggerManager;
import com.emc.unisphere.urc.engine.xml.IExternalXMLLoader;
import com.emc.unisphere.urc.engine.xml.URCXMLLoader;

import java.io.InputStream;

import org.w3c.dom.Element;

public class FeatureExtension implements IExternalXMLLoader {
    private String _id = null;
    private IURCLogger _logger = URCLoggerManager
            .getUrcLogger(getClass().getName());

    public FeatureExtension(InputStream is) throws URCException {
        if (is == null) {
            throw new NullPointerException();
        }

        try {
            URCXMLLoader.readXML(is, this);
        } catch (Exception e) {
            throw new URCException(e);
        }
    }

    public String getId() {
        return _id;
    }

    @Override
    public void loadXML(Element root) {
        // A DOM Element returns an empty string, not null, when the id attribute is absent.
        _id = root.getAttribute("id");
        _logger.info("New feature extension is loaded, id = " + _id);
    }
}
