package com.emc.celerra.gui.plugins.cut.celerraDownloadWizard.model;

import static org.junit.Assert.*;

import org.junit.Test;

/** Download entries built from catalog size text. */
public class UrlInfoTest {
    @Test
    public void plainByteCountIsReadAsBytes() {
        assertEquals(300f, new UrlInfo("file.tar", "file", "300").getSizeInFloat(), 0f);
    }
}
