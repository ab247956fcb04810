/*
 * Checks that JNfxStatusbarXMLParser skips a Widget element that has no Position attribute and
 * still builds the next one. The XML names the nested Widget class twice, once without Position
 * and once with Position 1. After parse, exactly one instance must be kept, and its position must
 * be 1.
 */
package com.emc.navisphere.gui.jnfx.framework.statusbar;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Node;

public class JNfxStatusbarXMLParserTest {

    /**
     * Public and static so it can be created from its class name with no enclosing instance; init
     * only records location and position in the inherited fields that the assertion reads back.
     */
    public static class Widget extends JNfxAbstractStatusbarWidget {
        public void init(String location, int position) {
            _location = location;
            _position = position;
        }

        public void unInit() {
        }
    }

    @Test
    public void widgetWithoutPositionDoesNotStopTheOthers() throws Exception {
        String cls = Widget.class.getName();
        String xml = "<Statusbar><Widget ClassName=\"" + cls + "\" Location=\"Left\"/>"
                + "<Widget ClassName=\"" + cls + "\" Location=\"Left\" Position=\"1\"/></Statusbar>";
        Node dom = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
        JNfxStatusbarXMLParser parser = new JNfxStatusbarXMLParser();

        parser.parse(dom);

        assertEquals(1, parser.getWidgetInstanceArray().size());
        assertEquals(1, ((Widget) parser.getWidgetInstanceArray().get(0)).getWidgetPosition());
    }
}
