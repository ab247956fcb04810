package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

import com.emc.celerra.jaxb.Locale;

public class LangPackUrlInfo extends UrlInfo
{
    /**
     * Copies made through the inherited clone share this Locale object until a locale id is set.
     */
    private Locale locale = new Locale();
    
    public String getLocaleId()
    {
        return locale.getId();
    }
    
    public void setLocaleId(String id)
    {
        Locale copy = new Locale();
        copy.setId(id);
        locale = copy;
    }

}
