/*
 * Groups the download links for one release: five single UrlInfo links and a list of language-pack
 * links, used as the gotoVersionInfo of both NasRelease and NasVersion. toString joins all of them
 * into multi-line text.
 */
package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

import java.util.ArrayList;

public class GotoVersionInfo
{
    /**
     * The five single links start as null and stay null until their setters run; toString then
     * prints the word null for each missing one.
     */
    private UrlInfo outOfFamilyPackageURL;
    
	private UrlInfo inFamilyPackageURL;
	
	private UrlInfo documentationURL;
	
	private UrlInfo appsAndToolsURL;
	
	private UrlInfo releaseNotesURL;

    /**
     * Starts as an empty list rather than null, so getLanguagePacks can be iterated on a fresh
     * object; setLanguagePacks replaces the reference instead of copying into it.
     */
    private ArrayList<LangPackUrlInfo> languagePacks = new ArrayList<LangPackUrlInfo>();
    
    public UrlInfo getOutOfFamilyPackageURL()
    {
        return outOfFamilyPackageURL;
    }

    public void setOutOfFamilyPackageURL(UrlInfo outOfFamilyPackageURL)
    {
        this.outOfFamilyPackageURL = outOfFamilyPackageURL;
    }
    
    public UrlInfo getInFamilyPackageURL()
    {
        return inFamilyPackageURL;
    }

    public void setInFamilyPackageURL(UrlInfo inFamilyPackageURL)
    {
        this.inFamilyPackageURL = inFamilyPackageURL;
    }

    public UrlInfo getDocumentationURL()
    {
        return documentationURL;
    }

    public void setDocumentationURL(UrlInfo documentationURL)
    {
        this.documentationURL = documentationURL;
    }

    public UrlInfo getAppsAndToolsURL()
    {
        return appsAndToolsURL;
    }

    public void setAppsAndToolsURL(UrlInfo appsAndToolsURL)
    {
        this.appsAndToolsURL = appsAndToolsURL;
    }

    public UrlInfo getReleaseNotesURL()
    {
        return releaseNotesURL;
    }

    public void setReleaseNotesURL(UrlInfo releaseNotesURL)
    {
        this.releaseNotesURL = releaseNotesURL;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("outOfFamilyPackageURL = "+getOutOfFamilyPackageURL() +"\n");
        builder.append("inFamilyPackageURL = " + getInFamilyPackageURL() + "\n");
        builder.append("documentationURL = "+getDocumentationURL() + "\n");
        builder.append("appsAndToolsURL = "+getAppsAndToolsURL() + "\n");
        builder.append("releaseNotesURL = "+getReleaseNotesURL() + "\n");
        // ArrayList.toString puts the entries in brackets; each LangPackUrlInfo prints through the
        // inherited UrlInfo.toString, so its locale id does not appear. A null list set through
        // setLanguagePacks makes this line throw NullPointerException.
        builder.append("LanguagePackURL = "+getLanguagePacks().toString());
        return builder.toString();
    }

    public ArrayList<LangPackUrlInfo> getLanguagePacks()
    {
        return languagePacks;
    }

    public void setLanguagePacks(ArrayList<LangPackUrlInfo> languagePacks)
    {
        this.languagePacks = languagePacks;
    }

}
