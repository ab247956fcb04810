package com.emc.unisphere.urc.engine.report.object;

import java.io.File;

import javax.xml.transform.Source;
import javax.xml.transform.URIResolver;
import javax.xml.transform.stream.StreamSource;

/**
 * Need this to handle <xsl:import> in conjunction with TransformerFactory.setURIResolver
 */
public class XSLImportURIResolver
implements URIResolver
{   
    public XSLImportURIResolver(File xslFolder)
    {
        _folder = xslFolder;
    }

    /**
     * We scope for only files to resolve, so we just return a StreamSource
     * for the file relative to the XSL folder
     */
    @Override
    public Source resolve(String href, String base)
    {
        // href is always taken relative to the XSL folder and base is ignored, so imports nested
        // inside imports resolve against the same folder.
        File f = new File(_folder, href);
        return new StreamSource(f);
     }

    private File _folder;
}
