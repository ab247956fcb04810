/*
 * Converts the captured configuration XML into a spreadsheet by running an external cscript job,
 * then opens the result. process() checks the wizard data and the XML file, then calls
 * createExcelFile(). That method locates the conversion script in the repository, runs it with the
 * XML path, and waits for the exit code. getExcelFile() then finds the output beside the XML by
 * swapping its extension. The found file is stored in the wizard data before it is opened, so
 * later steps can read it from there.
 */
package com.emc.navisphere.service.SystemReports.tasks;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.threadservice.FxCoreNamedRunnable;
import com.emc.core.services.threadservice.IFxThreadService;
import com.emc.navisphere.service.SystemReports.util.MicrosoftExcel;
import com.emc.navisphere.service.SystemReports.util.progressItems.ProgressItemTask;
import com.emc.navisphere.service.SystemReports.wizard.SystemReportsWizardData;
import com.emc.navisphere.service.svccommon.smsRepository.SMSRepositoryUtility;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CreateExcelTask extends ProgressItemTask {

    /**
     * Tried in this order, so a .xls output is preferred over .xlsx when both exist.
     */
    private static final String[] EXCEL_EXTENSION = {".xls", ".xlsx"};

    public interface CreateExcelTaskErrors extends IProgressTaskBaseErrors {
        String getQuickError();
        String getExcelStartFailed();
        String getXMLToExcelScriptNotFound();
        String getConversionToExcelFailed();
    }
    
    public interface ExcelViewComponent {
        Component get(File file);
    }
    
    /**
     * Looked up in the repository location from SMSRepositoryUtility.getLocation(null, null); a
     * missing script gets its own error message.
     */
    public static final String SCRIPT_FILENAME = "ArrayConfigToXLS.js";
    /**
     * The launched command is cscript followed by the script path and the XML path, for example
     * cscript C:\repo\ArrayConfigToXLS.js C:\cfg\array.xml.
     */
    public static final String CSCRIPT_APPLICATION = "cscript";

    private WeakReference<SystemReportsWizardData> dataReference;
    private CreateExcelTaskErrors errors;
    private ExcelViewComponent componentCustomizer;
    
    public CreateExcelTask(String name, SystemReportsWizardData data, 
            CreateExcelTaskErrors errors, ExcelViewComponent componentCustomizer) {
        super(name);
        dataReference = new WeakReference<SystemReportsWizardData>(data);
        this.errors = errors;
        this.componentCustomizer = componentCustomizer;
    }

    public boolean process() {
        SystemReportsWizardData data = dataReference.get();
        if (data == null) {
            setErrorMessage(errors.getQuickError(), errors.getNoWizardData());
            return false;
        }
        
        File commonXMLFile = data.getCommonXMLFile();
        if (commonXMLFile == null) {
            setErrorMessage(errors.getQuickError(), errors.getNoCXMLFile());
            return false;
        }

        // When createExcelFile returns null because the script is missing, fails to start or exits
        // non-zero, it has already set the error message.
        File excelFile = createExcelFile(commonXMLFile);
        
        if (excelFile == null) {
            return false;
        }

    	// Stored before the viewer starts, so the file stays recorded in the wizard data even if
    	// opening it fails below.
    	data.setExcelFile(excelFile);
    	try {
			MicrosoftExcel.view(data.getExcelFile());
		}
		catch (IOException e) {
	        FxCoreLogManager.getCoreLogger(this).exception(e);
            setErrorMessage(errors.getQuickError(), errors.getExcelStartFailed());
            return false;
		}
        setMessage(data.getExcelFile().getAbsolutePath());
        setCustomComponent(componentCustomizer.get(excelFile));
        return true;
    }
    
    private File getScriptFile() {
        // Returns null rather than throwing when the script is absent, which lets the caller
        // choose the specific error.
        File path = new File(SMSRepositoryUtility.getLocation(null, null));
        File location = new File(path, SCRIPT_FILENAME);
        if (!location.exists()) {
            location = null;
        }
        return location;
    }
    
    private File createExcelFile(File commonXMLFile){
        File scriptPath = getScriptFile();
        String arrayConfigXML = commonXMLFile.getAbsolutePath();
        
        if (scriptPath == null) {
            setErrorMessage(errors.getQuickError(), errors.getXMLToExcelScriptNotFound());
            return null;
        }
        
        // Each argument is its own list element, so spaces in the script or XML path need no
        // quoting.
        List<String> cmd = new ArrayList<String>();
        cmd.add(CSCRIPT_APPLICATION);
        cmd.add(scriptPath.getAbsolutePath());
        cmd.add (arrayConfigXML);

        ProcessBuilder pb = new ProcessBuilder(cmd);
        Process process = null;
        try {
            process = pb.start();
            
            // Reads and discards every byte of one stream until end of stream; an IOException is
            // logged and ends the loop.
            class StreamConsumerThread extends FxCoreNamedRunnable {
                private final InputStream inStr;

                StreamConsumerThread(InputStream inStr) {
                    this.inStr = inStr;
                }

                @Override
                public void run() {
                    int bytein;
                    
                    try {
                        while ((bytein = inStr.read()) != -1) {
                            continue;
                        }
                    } catch (IOException ioe) {
                        FxCoreLogManager.getCoreLogger(this).exception(ioe);
                    }
                }
                
            };
            
            // handle errStr : read and drop input from the error stream to make sure it does not accumulate
            // that can lead to infinite blocking
            
            StreamConsumerThread errSt = new StreamConsumerThread(process.getErrorStream());
            // Standard output is drained the same way, since a full output pipe can stall the
            // child just as a full error pipe can.
            StreamConsumerThread outSt = new StreamConsumerThread(process.getInputStream());
            
            IFxThreadService threadService = (IFxThreadService)FxServiceFactory.getService("ThreadService");
            // Both drainers run through the thread service outside the event dispatch thread, so
            // they keep reading while this thread blocks in waitFor.
            threadService.runOutSideEDT(outSt);
            threadService.runOutSideEDT(errSt);

            int exitCode = process.waitFor();
            // Any non-zero exit code counts as a failed conversion, whether or not an output file
            // was written.
            if (exitCode != 0) {
                setErrorMessage(errors.getQuickError(), errors.getConversionToExcelFailed());
                return null;
            }
        }
        catch (InterruptedException ie) {
            // Interruption while waiting destroys the child process, so no conversion keeps
            // running after the step has failed.
            if (null != process) {
                process.destroy();
            }
            setErrorMessage(errors.getQuickError(), errors.getConversionToExcelFailed());
            FxCoreLogManager.getCoreLogger(this).exception(ie);
            return null;
        }
        catch (IOException ie) {
            // In the visible code, pb.start() is the call here that declares IOException, for
            // example when the command cannot be launched.
            setErrorMessage(errors.getQuickError(), errors.getConversionToExcelFailed());
            FxCoreLogManager.getCoreLogger(this).exception(ie);
            return null;
        }
        // A zero exit code with no output file found also yields null; in that case process()
        // returns false without setting a message.
        return getExcelFile(arrayConfigXML);
    }    

    private File getExcelFile(String fileName) {
        for (String extension : EXCEL_EXTENSION) {
            // Only a trailing ".xml" is replaced, and the match is case-sensitive:
            // C:\cfg\array.xml is tried as C:\cfg\array.xls and then as C:\cfg\array.xlsx.
            File excelFile = new File(fileName.replaceAll("\\.xml$", extension));
            if (excelFile.exists()) {
                return excelFile;
            }
        }
        
        return null;
    }
}
