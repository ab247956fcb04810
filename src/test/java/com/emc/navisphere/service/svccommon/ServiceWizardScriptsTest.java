/*
 * Tests that load each wizard script through WizardBuilder, check that every step's class
 * resolves, and then drive a JNfxStateMachine with token lists, asserting the step name each move
 * returns. The machine and next helpers are shared by all wizard tests. A machine keeps its own
 * position, so calls to next on it must replay the walk in order. To try another branch from the
 * start, a test builds a fresh machine from the same script.
 */
package com.emc.navisphere.service.svccommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.emc.core.servicemgr.BareServiceManager;
import com.emc.guitoolkit.section.FxSection;
import com.emc.guitoolkit.section.IFxSection;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxStateMachine;
import com.emc.navisphere.gui.common.utilities.JNfxWizard.JNfxWizardData;
import com.emc.navisphere.gui.jnfx.framework.builders.WizardBuilder;
import com.emc.navisphere.service.daeinstallationutility.DAESettings;
import com.emc.navisphere.service.svccommon.rules.SVCRuleAdapter;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Service Tasks section and the service wizards' scripts and rule files, read through the
 * program's own loaders: the section loads with its task links, each wizard script names step
 * classes that exist, and the program's state machine walks the steps in the order the steps'
 * tokens choose.
 */
public class ServiceWizardScriptsTest {

    /**
     * Parses the script and fails if the document is null, using the path as the message. It then
     * checks that each step element's class attribute loads, and returns a machine that starts at
     * the beginning of this document.
     */
    private static JNfxStateMachine machine(String script) {
        // Called before any loader is used, as every test in this class does.
        BareServiceManager.ensure();
        final Document doc = WizardBuilder.getInstance().getWizardXmlDoc(script);
        assertNotNull(script, doc);
        NodeList steps = doc.getElementsByTagName("step");
        // The check covers all step elements in the document, including steps that no walk below
        // reaches.
        for (int i = 0; i < steps.getLength(); i++) {
            String cls = ((Element) steps.item(i)).getAttribute("class");
            try {
                Class.forName(cls);
            } catch (ClassNotFoundException e) {
                // Turns the checked exception into a test failure that names both the script and
                // the class, so a failing run shows which file is at fault.
                throw new AssertionError(script + " names a missing step class " + cls);
            }
        }
        // The anonymous subclass sets the inherited _doc field in an instance initializer, which
        // hands the parsed document to the data object. This is why doc is final.
        JNfxWizardData data = new JNfxWizardData() {
            {
                _doc = doc;
            }
        };
        return new JNfxStateMachine(data);
    }

    /**
     * Copies the varargs tokens into a new ArrayList and returns the name of the step the machine
     * moves to, or null once no further step exists, as the end of the DAE walk shows. With no
     * tokens, an empty list is passed.
     */
    private static String next(JNfxStateMachine m, String... tokens) {
        return m.getNext(true, new ArrayList<String>(Arrays.asList(tokens)));
    }

    @Test
    public void serviceTasksSectionLoads() throws Exception {
        BareServiceManager.ensure();
        IFxSection[] sections = FxSection.loadSections("NSTlayout/NSTLoggedIn.xml");
        // Checks that Service Tasks is the last section the logged-in layout yields. An empty
        // result would throw an index exception rather than fail the assertion.
        assertEquals("SERVICE_TASKS", sections[sections.length - 1].getKey());
        for (String cls : new String[] {"com.emc.navisphere.service.svccommon.frumon.FrumonAction",
                "com.emc.navisphere.service.daeinstallationutility.utils.ServiceUtilDAEActions",
                "com.emc.navisphere.service.registration.RegUtilActions",
                "com.emc.navisphere.gui.plugins.siw.SiwActions"}) {
            // A missing action class throws ClassNotFoundException, which fails the test through
            // its throws clause.
            Class.forName(cls);
        }
    }

    @Test
    public void daeWizardWalksToSummary() {
        JNfxStateMachine m = machine("/wizards/daeinstallation/daeInstWiz.xml");
        // The token names the outcome of the current step. From the start, "connectionStep" leads
        // to installationStepsStep.
        assertEquals("installationStepsStep", next(m, "connectionStep"));
        assertEquals("analysisStep", next(m));
        assertEquals("inventoryStep", next(m, "ArrayOK"));
        assertEquals("enclosureTypeStep", next(m));
        assertEquals("selectionStep", next(m, "UserDAETypeSupported"));
        // These two moves are taken without checking their names; they only advance the machine to
        // the point where cablingAStep follows.
        next(m);
        next(m);
        assertEquals("cablingAStep", next(m));
        // "NotConnected" keeps the machine on cablingAStep, so a cabling step can repeat until
        // both links report connected.
        assertEquals("cablingAStep", next(m, "NotConnected"));
        assertEquals("cablingBStep", next(m, "AConnectedBNotConnected"));
        assertEquals("completionStep", next(m, "BothSPSConnected"));
        assertEquals("postInstallCheckStep", next(m));
        assertEquals("summaryStep", next(m));
        // After summaryStep no step remains, so getNext returns null.
        assertNull(next(m));

        // Built fresh so that the failure branch starts from the beginning. The first two moves
        // replay the path to analysisStep, and there "GeneralFaultStep" takes the walk to
        // generalErrorStep instead of inventoryStep.
        JNfxStateMachine failed = machine("/wizards/daeinstallation/daeInstWiz.xml");
        next(failed, "connectionStep");
        next(failed);
        assertEquals("generalErrorStep", next(failed, "GeneralFaultStep"));
    }

    @Test
    public void daeRulesLoadFromTheirFiles() {
        BareServiceManager.ensure();
        ArrayList<String> names = new ArrayList<String>();
        // Rule names are collected in the order getRules returns them, so the string comparison
        // below checks both the rules and their order.
        for (SVCRuleAdapter rule : new DAESettings("DAEInstallationRules.xml", null).getRules()) {
            names.add(rule.getDisplayNameKey());
        }
        // The expected value uses the list's toString form: brackets, with elements separated by a
        // comma and a space.
        assertEquals("[DRU_RULE_NAME_SP_MANAGED, DRU_RULE_NAME_SUBSYS_FAULTS, DRU_RULE_NAME_DISK_TRANSITIONS,"
                + " DAE_RULE_NAME_INVENTORY]", names.toString());
        DAESettings post = new DAESettings("DAEPostInstallCheckRules.xml", null);
        assertEquals(2, post.getRules().size());
        // The installation rule file gives 720 seconds, which is twelve minutes.
        assertEquals(720, new DAESettings("DAEInstallationRules.xml", null).getInstallationSecondsUntilStop());
    }

    @Test
    public void registrationWizardRefusesInvalidInputAndReachesSave() {
        JNfxStateMachine m = machine("/wizards/Registration/RegUtilityWiz.xml");
        assertEquals("customerContactStep", next(m, "customerContact"));
        // An "invalid" outcome leaves the machine on customerContactStep.
        assertEquals("customerContactStep", next(m, "invalid"));
        // The same token leads to different steps depending on where the machine stands. "Config
        // Information" moves from customerContactStep to siteContactStep here, and from
        // siteContactStep to configInformationStep on the next call.
        assertEquals("siteContactStep", next(m, "Config Information"));
        assertEquals("configInformationStep", next(m, "Config Information"));
        assertEquals("performedByStep", next(m, "Activity Performed By"));
        assertEquals("summaryStep", next(m, "Registration Summary"));
        assertEquals("selectTransportStep", next(m, "Select Transport"));
        assertEquals("saveStep", next(m, "Save Registration"));
        assertEquals("saveSuccessStep", next(m, "Success"));

        JNfxStateMachine send = machine("/wizards/Registration/RegUtilityWiz_2.xml");
        assertEquals("browseFileStep", next(send));
        assertEquals("successStep", next(send, "Success Operation"));
        // chained from a finished job: no welcome page, the performed-by page comes first
        JNfxStateMachine chained = machine("/wizards/Registration/RegUtilityWiz_1.xml");
        assertEquals("summaryStep", next(chained, "Registration Summary"));
        // This script is only parsed and its step classes checked; no walk is asserted.
        machine("/wizards/Registration/RegUtilityWiz_3.xml");
    }

    @Test
    public void softwareInstallWizardWalksToStatus() {
        JNfxStateMachine m = machine("/wizards/siw/SWInstallWizard.xml");
        assertEquals("FileSelectionStep", next(m, "CustomInstall"));
        assertEquals("OneSPWarningStep", next(m, "RequiresSPReboot"));
        assertEquals("InstallRulesRunStep", next(m));
        // "repeat" reruns InstallRulesRunStep in place.
        assertEquals("InstallRulesRunStep", next(m, "repeat"));
        // Both tokens are passed in one move; the step that follows depends on the pair.
        assertEquals("ProcUtilizationCheckStep", next(m, "PUCheck", "DoNotSkipDMPPollRateQuery"));
        assertEquals("DmpPollRateQueryStep", next(m, "OK"));
        assertEquals("SummaryStep", next(m));
        assertEquals("SMSStep", next(m));
        assertEquals("PostInstallTasksRunStep", next(m, "ShowPostInstallTasks"));
        assertEquals("FinishStep", next(m));
    }
    @Test
    public void uninstallHotFixPlanningAndConversionScriptsWalk() {
        JNfxStateMachine uninstall = machine("/wizards/siw/SWUninstallWizard.xml");
        assertEquals("SoftwareSelectionStep", next(uninstall));
        assertEquals("SummaryStep", next(uninstall));
        assertEquals("SMSStep", next(uninstall));

        JNfxStateMachine planning = machine("/wizards/siw/PlanningWizard.xml");
        assertEquals("AutoSelStep", next(planning));
        assertEquals("StorageSysInfoStep", next(planning, "UseStorageSysInfo"));
        assertEquals("SelectionStep", next(planning));
        assertEquals("AutoListStep", next(planning));
        assertEquals("DownloadStep", next(planning, "NotEmpty"));
        // A separate machine tests the "VerifyOnly" branch from the start of the same script.
        JNfxStateMachine verify = machine("/wizards/siw/PlanningWizard.xml");
        assertEquals("VerifyFileSelectionStep", next(verify, "VerifyOnly"));
        assertEquals("VerifyRunNSTStep", next(verify));

        // These two scripts are only checked for loading and for valid step classes.
        machine("/wizards/siw/PlanningWizardDownloadOnly.xml");
        machine("/wizards/siw/PlanningWizardInterface.xml");
        JNfxStateMachine hotFix = machine("/wizards/siw/HotFixWizard.xml");
        assertEquals("HotFixAutoListStep", next(hotFix, "DownloadAndInstall"));
        assertEquals("DownloadStep", next(hotFix));
        assertEquals("HFStorageSysInfo", next(hotFix));
        assertEquals("HotFixTransfer", next(hotFix));
        // Each HotFixWizard machine takes a different first token, so the three walks cover the
        // download-and-install, download-only and install-only branches.
        JNfxStateMachine download = machine("/wizards/siw/HotFixWizard.xml");
        assertEquals("AutoSelStep", next(download, "DownloadOnly"));
        assertEquals("HFStorageSysInfo", next(download, "UseStorageSysInfo"));
        assertEquals("HotFixAutoListStep", next(download));
        assertEquals("DownloadStep", next(download));
        assertEquals("DownloadCompleteStep", next(download));
        JNfxStateMachine localFix = machine("/wizards/siw/HotFixWizard.xml");
        assertEquals("HFStorageSysInfo", next(localFix, "InstallOnly"));
        assertEquals("HotFixSelection", next(localFix));

        JNfxStateMachine convert = machine("/wizards/serviceability/DiskConvertWizard.xml");
        assertEquals("DiskConvertFirmwarePackageSelection", next(convert, "selectLocalPackage"));
        assertEquals("DiskConvertPrepareStep", next(convert));
        assertEquals("DiskConversionFwSelectionStep", next(convert));
        assertEquals("DiskConvertRulesStep", next(convert));
        assertEquals("DiskConvertStatusStep", next(convert));
        // From the status step, "rollbacktofwselection" returns the walk to the earlier firmware
        // selection step.
        assertEquals("DiskConversionFwSelectionStep", next(convert, "rollbacktofwselection"));
    }
    @Test
    public void ioModuleScriptsWalk() {
        JNfxStateMachine install = machine("/wizards/flexportswizards/FlexportsInstallationWizard.xml");
        assertEquals("CurrentConfigPage", next(install));
        assertEquals("SelectHardwarePage", next(install));
        // The selection page is reached only with the "ConfigureIOModules" token.
        assertEquals("SelectIOModulesPage", next(install, "ConfigureIOModules"));
        assertEquals("InstallHardwarePage", next(install, "HardwareInstallPage"));
        assertEquals("VerifyHardwarePage", next(install));
        assertEquals("RebootWaitPage", next(install, "rebootWait"));
        assertEquals("FlexportsResultsPage", next(install));

        JNfxStateMachine replace = machine("/wizards/flexportswizards/FlexportsReplacementWizard.xml");
        assertEquals("ReplaceSelectFaultedHardwarePage", next(replace));
        // "ReplaceSPBOnly" moves from the faulted-hardware selection to the replacement warning
        // page.
        assertEquals("ReplaceHardwareWarningPage", next(replace, "ReplaceSPBOnly"));
    }
}
