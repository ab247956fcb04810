package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.fileselectionwarning;

/**
 * One warning shown on the file selection warning step: a short title and its details.
 */
public class WarningItem {
    private String _title;
    private String _detail;

    public WarningItem(String title, String detail) {
        _title = title;
        _detail = detail;
    }

    public String getTitle() {
        return _title;
    }

    public String getDetail() {
        return _detail;
    }
}
