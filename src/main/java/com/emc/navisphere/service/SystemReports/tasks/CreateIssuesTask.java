/*
 * Builds a list of issues from the captured configuration XML and writes them back into that same
 * file. process() opens a parser on the XML and loads issue definitions from the wizard's
 * definitions stream. The builder that loads them localizes text through the wizard resources.
 * process() then runs the issue processor over the parsed resource and inserts the resulting
 * issues into the file. While the processor runs, this task observes its progress object and maps
 * each step onto the percentage shown in the progress display. The observer is removed once
 * generation finishes.
 */
package com.emc.navisphere.service.SystemReports.tasks;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.CXMLParserFactory;
import com.emc.navisphere.cxml.ICXMLParser;
import com.emc.navisphere.cxml.ifx.DefaultIssueResource;
import com.emc.navisphere.cxml.ifx.IExceptionHandler;
import com.emc.navisphere.cxml.ifx.IIssue;
import com.emc.navisphere.cxml.ifx.IIssueResource;
import com.emc.navisphere.cxml.ifx.IssueBuilderException;
import com.emc.navisphere.cxml.ifx.IssueProcessor;
import com.emc.navisphere.cxml.ifx.IssueProcessorProgress;
import com.emc.navisphere.cxml.ifx.util.ILocalizedString;
import com.emc.navisphere.cxml.ifx.util.LocalizedIssueBuilder;
import com.emc.navisphere.service.SystemReports.util.IssuesToCXML;
import com.emc.navisphere.service.SystemReports.util.progressItems.ProgressItemTask;
import com.emc.navisphere.service.SystemReports.wizard.SystemReportsWizardData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Do the progress task for the Issues report generation.
 *
 */
public class CreateIssuesTask extends ProgressItemTask implements Observer {

    public interface CreateIssuesTaskErrors extends IProgressTaskBaseErrors {
        String getFailedToParserIssueDefinitions();
        String getParserCreationFailed();
    }
    
    /**
     * Held weakly so the task does not keep the wizard alive; both process() and the localizer
     * re-read it.
     */
    private WeakReference<SystemReportsWizardData> _dataReference;
    private CreateIssuesTaskErrors _errors;
    
    /**
     * Constructor
     * 
     * @param name  label to use in the progress display
     * @param data  data shared between different wizard pages
     * @param errors    errors object with the string that are displayed
     *                  if there is an error. 
     */
    public CreateIssuesTask(String name, SystemReportsWizardData data, 
            CreateIssuesTaskErrors errors) {
        super(name);
        _dataReference = new WeakReference<SystemReportsWizardData>(data);
        _errors = errors;
    }

    /**
     * Main worker method that is called by parent to do the work.
     */
    public boolean process() {
        SystemReportsWizardData data = _dataReference.get();
        if (data == null) {
            setErrorMessage(_errors.getQuickError(), _errors.getNoWizardData());
            return false;
        }
        
        File commonXMLFile = data.getCommonXMLFile();
        if (commonXMLFile == null) {
            setErrorMessage(_errors.getQuickError(), _errors.getNoCXMLFile());
            return false;
        }
        
        // Parser failures of any kind are only logged here; the null check below turns them into
        // the parser-creation error.
        ICXMLParser parser = null;
        try {
            CXMLParserFactory factory = new CXMLParserFactory();
            parser = factory.getParser(commonXMLFile.getAbsolutePath());
        }
        catch(CXMLParserException cpe) {
            FxCoreLogManager.getCoreLogger(this)
                .exception("CXMLParserException while creating ICXMLParser", cpe);
        }
        catch(Exception e) {
            FxCoreLogManager.getCoreLogger(this)
                .exception("Exception while creating ICXMLParser", e);
        }
        
        if (parser == null) {
            setErrorMessage(_errors.getQuickError(), _errors.getParserCreationFailed());
            return false;
        }
        
        IIssueResource resource = new DefaultIssueResource(parser);
        
        // Fetches the wizard data again on every lookup instead of capturing it, and falls back to
        // returning the key itself once the data has been cleared.
        ILocalizedString localized = new ILocalizedString() {
            public String getString(String key) {
                SystemReportsWizardData data = _dataReference.get();
                if (data == null) {
                    return key;
                }
                
                return data.getResources().getString(key);
            }            
        };
        
        LocalizedIssueBuilder builder = new LocalizedIssueBuilder(localized);
        
        // From here this method owns the stream; the finally block below closes it whether loading
        // succeeds or fails.
        InputStream stream = data.getIssuesDefinitionFile();
        if (stream == null) {
            setErrorMessage(_errors.getQuickError(),  _errors.getFailedToParserIssueDefinitions());
            return false;
        }
        
        try {
            builder.add(stream);
        }
        catch (Exception e) {
            FxCoreLogManager.getCoreLogger(this).exception(e);
            setErrorMessage(_errors.getQuickError(), _errors.getFailedToParserIssueDefinitions());
            return false;
        }
        
        finally {
            try {
                stream.close();
            }
            catch (IOException e) {
                FxCoreLogManager.getCoreLogger(this).exception(e);
            }
        }

        // Raw list passed unchanged to generateIssues together with the builder that produced it.
        List definitions = null;
        try {
            definitions = builder.buildIssueDefinitionList();
        }
        catch (IssueBuilderException e) {
            FxCoreLogManager.getCoreLogger(this).exception(e);
            setErrorMessage(_errors.getQuickError(),  _errors.getFailedToParserIssueDefinitions());
            return false;
        }
        
        // Exceptions the processor hands to this handler are only logged, so they do not fail the
        // step.
        IExceptionHandler exceptionHandler = new IExceptionHandler() {
            public void exception(Exception e) {
                FxCoreLogManager.getCoreLogger(this).exception(e);
            }
            
        };
        IssueProcessor processor = new IssueProcessor(exceptionHandler);
        IssueProcessorProgress progress = processor.getProgressObservable();
        // Registering before generateIssues lets update() receive steps during the run; removing
        // it afterwards stops later notifications from reaching this task.
        progress.addObserver(this);
        
        List<IIssue> issues = processor.generateIssues(resource, builder, definitions);
        
        progress.deleteObserver(this);
        // Set directly so the display reads complete regardless of the last step the processor
        // reported.
        setPercentComplete(100);
        
        return addIssuesReport(issues, commonXMLFile);
    }

    
    /**
     * Progress display
     */
    @Override
    public void update(Observable os, Object obj) {
        // The cast relies on this task observing nothing but the processor progress registered in
        // process().
        IssueProcessorProgress progress = (IssueProcessorProgress)os;
        
        // Float division avoids integer truncation: step 3 of 40 gives 7.5, shown as 7. Step 0 of
        // 40 gives 0, which is raised to 1 so the bar moves from the first notification.
        float percent = (float)progress.getCurrentStep() / progress.getMaxSteps() * 100F;
        if (percent < 1) {
            percent = 1;
        }
        
        setPercentComplete((int)percent);
    }
    
    /**
     * Add an <issues> report to the cxml file
     * 
     * @param issues The list of the issues
     * @param commonXMLFile The file where the issues section need to be added
     * 
     * @return true if the issues have been added to the file
     */
    private boolean addIssuesReport(List<IIssue> issues, File commonXMLFile) {
        // Input and output are the same file, so the issues section is written into the capture
        // itself. An IOException supplies its own localized message as the error detail.
        IssuesToCXML cxmlInsert = new IssuesToCXML();
        try {
            cxmlInsert.insertIssues(issues, commonXMLFile, commonXMLFile);
            return true;
        }
        catch (IOException e) {
            FxCoreLogManager.getCoreLogger(this).exception(e);
            setErrorMessage(_errors.getQuickError(), e.getLocalizedMessage());
        }
        return false;
    }
}
