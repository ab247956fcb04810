package com.emc.clariion.framework.ReportManager;

import java.net.URL;

import javax.xml.transform.URIResolver;

/**
 * This extends the standard XSLT URIResolver, so a Transformer can resolve imported or included
 * stylesheets through it. resolveUrl adds a plain URL form.
 */
public interface IXslResolver extends URIResolver {

    /**
     * resolveURL will take in <code>base</code> and <code>resolved</code>
     * to create a valied URL.
     * 
     * @param base
     *            - the base string. This value may be null. This value
     *            should be comming from this interface or the com.emc.clariion.framework.ReportManager
     *            system. It represents the base directory for a resource.
     * @param resolved
     *            - the resolved name. This is the second part in found
     *            resource location.
     * @return the URL listing to the resource.
     */
    public URL resolveUrl( String base, String resolved );
}
