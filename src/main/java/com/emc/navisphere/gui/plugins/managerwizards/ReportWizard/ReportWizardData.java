package com.emc.navisphere.gui.plugins.managerwizards.ReportWizard;

import com.emc.navisphere.gui.common.utilities.JNfxResourceManager;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.gui.plugins.managerwizards.ReportSettings;
import com.emc.navisphere.gui.plugins.managerwizards.WizardUtilities;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryLocation;

import java.io.File;

/**
 * ReportWizardData carries the data used by the pages of the Report Wizard: the selected
 * reports, the output choices and the files written.
 */
public class ReportWizardData extends JNfxWizardData
{
    /** Vector of the report names of the non-sectioned report tree. */
    public static final String KEY_REPORT_LIST = "report list";
    /** Vector of the names of the checked reports (or report sections). */
    public static final String KEY_SELECTED_REPORTS = "selected reports";
    /** Boolean: open the reports in the browser when done. */
    public static final String KEY_LAUNCH_BROWSER = "launch browser";
    /** Boolean: save the reports as CSV from the browser. */
    public static final String KEY_SAVE_AS_CSV = "save as csv";
    /** String: directory the reports are written to. */
    public static final String KEY_REPORTS_DIR = "reports dir";
    /** Vector of the paths of the files written. */
    public static final String KEY_OUTPUT_FILE_PATH = "output file path";
    /** Boolean: every selected report was generated. */
    public static final String KEY_CHECK_SUCCESSFUL_REPORT = "check successful report";

    public ReportWizardData()
    {
        _doc = WizardBuilder.getInstance().getWizardXmlDoc("/wizards/managerwizards/ReportWizard.xml");

        _rscMgr = new JNfxResourceManager("ReportWizard");
        putWizardData(WizardUtilities.KEY_WIZARD_NAME, "ReportWizard");
        // The report sections come from ReportInfo.xml (ReportSettings).
        putWizardData(WizardUtilities.KEY_IS_R32_REPORTS_REQUIRED, Boolean.TRUE);
        // The summary page maps the selected labels back to their sections through this list.
        putWizardData(WizardUtilities.KEY_REPORT_INFO, ReportSettings.getInstance().getReportSectionList());
        // The results page opens the report through the repository's ArrayConfig.html (ViewConfigXmlFile).
        putWizardData(WizardUtilities.KEY_CONFIGFILE_PATH,
                new File(SMSRepositoryLocation.getBaseLocation()).getAbsolutePath().replaceFirst("^/", ""));
        //store the storage systems so the select storage system page can offer them
        WizardUtilities.getStorageSystem(this, true);
    }
}
