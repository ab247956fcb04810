package com.emc.navisphere.commapi.cimapi.batchrequest;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;

import com.emc.navisphere.commapi.cimapi.CIMMultiRequest;
import com.emc.navisphere.commapi.interfaces.INaviInstanceName;

/**
 * A query with a less-than comparison and an ampersand, both ordinary in CQL, goes out as
 * well-formed request markup that carries the query text unchanged.
 */
public class QueryRequestTest {
    @Test
    public void queryWithComparisonIsSentIntact() throws Exception {
        INaviInstanceName name = (INaviInstanceName) Proxy.newProxyInstance(
                INaviInstanceName.class.getClassLoader(), new Class[] {INaviInstanceName.class},
                (proxy, method, args) -> null);
        String query = "SELECT Name FROM EV_LUN WHERE Capacity < 10 AND Name = 'A&B'";
        String xml = CIMMultiRequest.finishRequest(new QueryRequest(name, query).getXML());
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes("UTF-8")));
        assertEquals(query, doc.getElementsByTagName("VALUE").item(1).getTextContent());
    }
}
