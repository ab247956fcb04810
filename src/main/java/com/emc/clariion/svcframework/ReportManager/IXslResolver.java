package com.emc.clariion.svcframework.ReportManager;

import java.net.URL;

import javax.xml.transform.URIResolver;

/** IResolver for looking up xsl specific resources.
 * 
 *   <BR>
 */
public interface IXslResolver
        extends URIResolver
{

    /**
     * Plain URL lookup beside URIResolver.resolve, which returns a transform Source instead.
     */
    public URL resolveUrl(String href, String baseLocation);
}
