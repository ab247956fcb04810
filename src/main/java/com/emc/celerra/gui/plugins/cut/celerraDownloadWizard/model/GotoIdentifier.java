/*
 * Carries a goto version identifier string and six independent boolean flags, each set on its own
 * and false until set; nothing here checks that the flags agree with one another. toString is the
 * only derived member and prints every field on one line.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

public class GotoIdentifier
{
    /**
     * Null until set; toString then prints gotoVersionIdentifier = null.
     */
    private String gotoVersionIdentifier;
    
    /**
     * Each of the six flags is a primitive boolean, so it reads false until its setter is called.
     */
    private boolean latestIF;
    
    private boolean latestOOF;
    
    private boolean noCommonGV;

    private boolean flareSupported;
    
    private boolean celerraModelSupported;
    
    private boolean nasReleaseNotSupported;

    public String getGotoVersionIdentifier()
    {
        return gotoVersionIdentifier;
    }

    public void setGotoVersionIdentifier(String gotoVersionIdentifier)
    {
        this.gotoVersionIdentifier = gotoVersionIdentifier;
    }

    public boolean isLatestIF()
    {
        return latestIF;
    }

    public void setLatestIF(boolean latestIF)
    {
        this.latestIF = latestIF;
    }

    public boolean isLatestOOF()
    {
        return latestOOF;
    }

    public void setLatestOOF(boolean latestOOF)
    {
        this.latestOOF = latestOOF;
    }

    public boolean isNoCommonGV()
    {
        return noCommonGV;
    }

    public void setNoCommonGV(boolean noCommonGV)
    {
        this.noCommonGV = noCommonGV;
    }

    public boolean isFlareSupported()
    {
        return flareSupported;
    }

    public void setFlareSupported(boolean flareSupported)
    {
        this.flareSupported = flareSupported;
    }

    public boolean isCelerraModelSupported()
    {
        return celerraModelSupported;
    }

    public void setCelerraModelSupported(boolean celerraModelSupported)
    {
        this.celerraModelSupported = celerraModelSupported;
    }

    public boolean isNasReleaseNotSupported()
    {
        return nasReleaseNotSupported;
    }

    public void setNasReleaseNotSupported(boolean nasReleaseNotSupported)
    {
        this.nasReleaseNotSupported = nasReleaseNotSupported;
    }

    @Override
    public String toString()
    {
        // Produces one line with each field as name = value, joined by " ," so an unset object
        // prints gotoVersionIdentifier = null ,latestIF = false and so on through
        // nasReleaseNotSupported = false.
        StringBuilder builder = new StringBuilder();
        builder.append("gotoVersionIdentifier = " + this.gotoVersionIdentifier);
        builder.append(" ,latestIF = "+this.latestIF);
        builder.append(" ,latestOOF = "+this.latestOOF);
        builder.append(" ,noCommonGV = "+this.noCommonGV);
        builder.append(" ,flareSupported = "+this.flareSupported);
        builder.append(" ,celerraModelSupported = "+this.celerraModelSupported);
        builder.append(" ,nasReleaseNotSupported = "+this.nasReleaseNotSupported);
        return builder.toString();
    }

    
}
