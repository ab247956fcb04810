/*
 * Runs as a job that adds generated issues to a CXML file. _runModule asks the file source for the
 * file, parses it into an issue resource and builds localized issue definitions from the
 * definition stream. An IssueProcessor then generates the issues, and they are written back into
 * the same CXML file. The definition stream is read once and closed, and the field is nulled to
 * mark it used. The generated list stays available through getIssues after the run.
 */
package com.emc.navisphere.service.Healthcheck.jobs;

import com.emc.navisphere.commapi.stateManagement.JobAdapter;
import com.emc.navisphere.commapi.stateManagement.JobException;
import com.emc.navisphere.cxml.CXMLParserException;
import com.emc.navisphere.cxml.CXMLParserFactory;
import com.emc.navisphere.cxml.ICXMLParser;
import com.emc.navisphere.cxml.ICXMLSource;
import com.emc.navisphere.cxml.ifx.DefaultIssueResource;
import com.emc.navisphere.cxml.ifx.IIssue;
import com.emc.navisphere.cxml.ifx.IIssueResource;
import com.emc.navisphere.cxml.ifx.IssueBuilderException;
import com.emc.navisphere.cxml.ifx.IssueProcessor;
import com.emc.navisphere.cxml.ifx.util.ILocalizedString;
import com.emc.navisphere.cxml.ifx.util.LocalizedIssueBuilder;
import com.emc.navisphere.cxml.sources.SourceFactory;
import com.emc.navisphere.service.SystemReports.util.IssuesToCXML;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Reads a CXML file and IFX definitions and applies the issues file and generates Issues.
 */
public class GenerateIssuesXML extends JobAdapter
{
    /**
     * The file is resolved through getFile only when the job runs, not when it is constructed.
     */
    public interface IFileSource
    {
        public File getFile();
    }

    private IFileSource _cxmlSource;
    private InputStream _issueDefinitionXMLList;
    private ILocalizedString _localization;
    private List< IIssue > _issues = null;
    
    /**
     * Only the CXML file source is checked for null; the definition stream and localization are
     * stored as given.
     */
    public GenerateIssuesXML( IFileSource cxmlSource, InputStream defSource, ILocalizedString localization )
    {
        if( cxmlSource == null )
        {
            throw new IllegalArgumentException( "File can not be null" );
        }
        
        _cxmlSource = cxmlSource;
        _issueDefinitionXMLList = defSource;
        _localization = localization;
    }

    
    /**
     * With a null file there is no source and no work is done, yet 2 is still returned and
     * getIssues stays null.
     */
    public int _runModule() throws Exception
    {            
        File cxmlFile = getCXMLFile();
        // parse cxml file
        ICXMLSource cxmlSource = _getCXMLSource( cxmlFile );

        if (cxmlSource != null )
        {
            IIssueResource resource;
            LocalizedIssueBuilder builder;
            try
            {
            resource = _getCXMLResource( cxmlSource );
            builder = new LocalizedIssueBuilder( _localization );
            {
                try
                {
                    builder.add(_issueDefinitionXMLList);
                }
                catch ( IssueBuilderException e )
                {
                    // Builder failures are wrapped in JobException so they leave the job as a job
                    // error.
                    throw new JobException(e);                    
                }
                try
                {
                    // Closing here follows a successful add. A failure before this point leaves
                    // the stream to the finally below.
                    _issueDefinitionXMLList.close();
                }
                catch ( IOException e )
                {
                    throw new JobException(e);
                }
                // Nulling the field stops the finally block from closing the stream a second time.
                _issueDefinitionXMLList = null;
            }
            }
            finally
            {
                // The stream is still open here only if resource parsing, builder creation, add or
                // close threw first.
                if ( _issueDefinitionXMLList != null )
                {
                    try
                    {
                        _issueDefinitionXMLList.close();
                    }
                    catch ( IOException e )
                    {
                        // the earlier failure is the one that propagates
                    }
                    _issueDefinitionXMLList = null;
                }
            }
            
            // The builder is used after the finally block, so it is only reached when every step
            // in the try finished.
            List issueDefs = builder.buildIssueDefinitionList();
            
            IssueProcessor processor = new IssueProcessor();
            
            
            _issues = processor.generateIssues( resource, builder, issueDefs );
            // The same file is passed as input and output, so the CXML file is rewritten in place
            // with the issues.
            new IssuesToCXML().insertIssues(_issues, cxmlFile, cxmlFile);       

        }
        
        return 2;
    }

    private ICXMLSource _getCXMLSource( File cxmlFile ) throws SecurityException, CXMLParserException
    {
        // A null file yields a null source, which makes _runModule skip all processing.
        if ( cxmlFile != null )
            return SourceFactory.getSource( cxmlFile.getAbsolutePath() );
        return null;
    }    
    
    private IIssueResource _getCXMLResource( ICXMLSource cxmlSource ) throws CXMLParserException
    {       
        //parse the CXML input
        CXMLParserFactory factory = new CXMLParserFactory();
        ICXMLParser parser = factory.getParser( cxmlSource );
        
        // create scheme resource from parser
        IIssueResource resource = new DefaultIssueResource( parser );
        return resource;
    }
    
    /**
     * @return the issues
     */
    public List<IIssue> getIssues()
    {
        // This stays null until a run with a non-null file has generated issues.
        return _issues;
    }    
    
    public File getCXMLFile()
    {
        return _cxmlSource.getFile();
    }     
}
