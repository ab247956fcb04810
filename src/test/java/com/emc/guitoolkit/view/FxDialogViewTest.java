package com.emc.guitoolkit.view;

import static org.junit.Assert.assertEquals;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.FxRuntimePropertiesService;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;

/**
 * A dialog built from its XML shows the buttons that its buttons attribute names.
 */
public class FxDialogViewTest {
    @Test
    public void buttonsListedWithSpacesAfterCommasAreAllShown() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("fxhome").toString());
        BareServiceManager.ensure();
        // the help button asks it whether to show help ids in tool tips
        FxServiceFactory.getInstance().addService(new FxRuntimePropertiesService());
        Element node = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream("<dialog buttons=\"ok, cancel, help\"/>".getBytes("UTF-8")))
                .getDocumentElement();
        FxDialogView view = new FxDialogView(node);
        // OK 1, Cancel 2, Help 8
        assertEquals(11, view.getButtonPanel()._nCustomButtonMask);
    }
}
