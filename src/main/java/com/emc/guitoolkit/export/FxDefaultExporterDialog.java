package com.emc.guitoolkit.export;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.component.FxOptionPane;
import com.emc.services.hourglassservice.FxHourGlassService;
import com.emc.utilities.i18n.FxResourceBundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.filechooser.FileFilter;

public class FxDefaultExporterDialog
{
    ///////////////////////////////////////////////////////////////////
    //
    //                      Constructors
    //
    ///////////////////////////////////////////////////////////////////

    public FxDefaultExporterDialog(String defaultFileName, IFxExporterDataSource source)
    {
        _defaultFileName = defaultFileName;
        _dataSrc = source;
        _initialize();
    }

    private void _initialize()
    {
        //
        // get all exporters.
        //
        IFxExporter[]	exporters = _dataSrc.getExporters();

        // 
        // get the default directory witch shows up for the first dialog.
        // 
        IFxRuntimePropertiesService svc = (IFxRuntimePropertiesService)FxServiceFactory.getInstance().getService("RuntimePropertiesService");
        // Null when no directory has been saved yet, which makes the chooser start in its default
        // directory.
        String defaultDir = svc.getRuntimeProperty(FX_EXPORT_DIR_KEY, null);
   
        //
        // Setup Labels in FileChooser
        //
        UIManager.put("FileChooser.lookInLabelText", _bundle.getString("STR_FILECHOOSER_LOOK_IN_LABEL_TEXT"));
        UIManager.put("FileChooser.saveInLabelText", _bundle.getString("STR_FILECHOOSER_SAVE_IN_LABEL_TEXT"));
        UIManager.put("FileChooser.fileNameLabelText", _bundle.getString("STR_FILECHOOSER_FILE_NAME_LABEL_TEXT"));
        UIManager.put("FileChooser.filesOfTypeLabelText", _bundle.getString("STR_FILECHOOSER_FILE_TYPE_LABEL_TEXT"));
        UIManager.put("FileChooser.cancelButtonText", _bundle.getString("STR_FILECHOOSER_CANCEL_BUTTON_TEXT"));


        // add supported exporters.        
        if (defaultDir == null)
        	_fileChooser = new JFileChooser();
        else 
        	_fileChooser = new JFileChooser(defaultDir);
        
        FxFileFilter lastFF = null;
        
        if (exporters != null)
        {
            for (int i = 0; i < exporters.length; i++)            
            {            	
                // One filter per exporter, keyed by the exporter's format as the extension.
                lastFF = new FxFileFilter(exporters[i].getFormat());
                lastFF.setDescription(exporters[i].getDescription());                
                _fileChooser.addChoosableFileFilter(lastFF);
            }
            
            //
            // set the default selection to last one
            //
            if (lastFF != null)
            	_fileChooser.setFileFilter(lastFF);
        }
                
        _fileChooser.setAccessory(_createAccessory());

        //
        //set file name in dialog, too
        //
        if (_defaultFileName == null) _defaultFileName = "";
        // A null name becomes an empty file, so the name field starts blank.
        _fileChooser.setSelectedFile(new File(_defaultFileName));
        
        _fileChooser.setApproveButtonText(_bundle.getString("STR_EXPORT"));
        
        //
        // only files are selectable
        //
        _fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);        
        _fileChooser.setMultiSelectionEnabled(false);      
        // With the accept-all filter off, the selected filter always comes from an exporter, and
        // show() finds that exporter by its description.
        _fileChooser.setAcceptAllFileFilterUsed(false);      
    }

    /**
     * Subclasses can return an options panel; null means the chooser has no accessory.
     */
    protected JComponent _createAccessory() {
    	return null;    	    	
    }

    public JFileChooser getFileChooser() {
    	return this._fileChooser;
    }

    /**
     * Hook for subclasses to copy accessory options onto the chosen exporter. A ClassCastException
     * thrown here makes show() return without exporting.
     */
    protected void setOptionsOnExporter(IFxExporter exporter) 
    {
    	
    }

    /**
     * Re-opens the chooser until the user cancels or picks a valid, writable name, then runs the
     * exporter whose description matches the selected filter.
     */
    public void show()
    {
        JComponent owner = null;
        // A dialog parent is used only when the data source is itself a component.
        if (_dataSrc instanceof JComponent)
            owner = (JComponent)_dataSrc;
        
        int result;
        int retOption;
               
        boolean validate = true;       
        
        while(validate)
        {	
            if (owner != null && owner.getRootPane() != null)
            {
            	result = _fileChooser.showDialog(owner.getRootPane(), _bundle.getString("STR_EXPORT_DIALOG_TITLE"));
            }
            else
            {
            	result = _fileChooser.showDialog(owner, _bundle.getString("STR_EXPORT_DIALOG_TITLE"));            
            }
            
            //
            // Save user's directory selection.
            //
            saveExportDirecotry();
            
			if (result != JFileChooser.APPROVE_OPTION)
				return; // cancelled or whatever
			
			// 
			// Initialize selected file
			// 
			File selectedFile = _fileChooser.getSelectedFile();

			// 
			// Get file format
			// 
			String format = getFormat();

			// 
			// If selected file has extension, then return it. otherwise add extension
			// 
			String path = selectedFile.getAbsolutePath();
			// Example: with format "csv", "C:\out\report" becomes "C:\out\report.csv".
			if (!path.endsWith("." + format)) 
			{
				path += ("." + format); 
			}

			// 
			// instantiate a new file object witch is with extension name
			// 
			_fileChooser.setSelectedFile(new File(path));			

			File file = _fileChooser.getSelectedFile();

	        //
	        // Show exist warning message to user
	        //            	
	        if (file.exists()) 
	        {	        	
	        	retOption = FxOptionPane.showConfirmDialog(_bundle.getString("STR_OVERWRITE_EXISTING_FILE"),
                                                   _bundle.getString("STR_CONFIRM_OVERWRITE"),
                                                   JOptionPane.OK_CANCEL_OPTION,
                                                   JOptionPane.QUESTION_MESSAGE);
	        	
	        	// Only OK goes on to overwrite the file. Any other answer opens the chooser again.
	        	if (retOption != JOptionPane.OK_OPTION) {	       
	        		continue;
	        	}
	        	 
	        	// check if writable
	        	if (file.canWrite() == false)
	        	{
	        		FxOptionPane.showMessageDialog(null, _bundle.getString("STR_ERROR_FILE_NOT_WRITTABLE"));
	        		continue;
	            }
			}

		    //
		    // Strip possible extension name if already typed or don't do anything otherwise
		    //               	        	
	        String fileName = file.getName();			
	        			
            if (fileName.endsWith(format))
			{
		        // Removes the format and its dot: "report.csv" (10 chars) minus 3 minus 1 gives
		        // "report". Math.max keeps a name equal to the format, such as "csv", from going
		        // negative (3-3-1 = -1) and yields "".
		        fileName = fileName.substring(0, Math.max(0, fileName.length() - format.length() - 1));
			} 
                         
            //
            // Make sure the name doesnt contain chars restricted by the OS
            //
           
            char[] illegalChars = RestrictedCharsHelper.getRestrictedCharsInFileName(fileName); 
            // Only the base name is checked, not the directory part of the path.
            if (illegalChars != null)
            {
        		FxOptionPane.showMessageDialog(null, _bundle.getString("STR_ILLEGAL_FILE_NAME"));
        		continue;
            } 
            
            // From here on _defaultFileName holds the full path, and the export target is built
            // from it.
            _defaultFileName = file.getAbsolutePath();

            //
            // Make sure that _defaultFileName is not null and not empty
            //
            if (_defaultFileName == null || _defaultFileName.length() == 0)
            {
        		FxOptionPane.showMessageDialog(null, _bundle.getString("STR_ERROR_FILE_NAME_MISSING"));
        		continue;
            }

            // 
            // when there is no error, break the loop
            // 
            validate = false;
		}

        //
        // Start task here. Start hour glass
        FxHourGlassService.setWaitCursor(true);

        FileFilter ff = _fileChooser.getFileFilter();
        
        //
        // get selected exporter
        //
        IFxExporter[] exporters = _dataSrc.getExporters();

        for (int i = 0; i < exporters.length; i++)
        {
            // Exporters are picked by description, so descriptions must be unique. The first match
            // wins.
            if (exporters[i].getDescription().equals(ff.getDescription()))
            {
                final IFxExporter exporter = exporters[i];
                final File file = new File(_defaultFileName);
                final IFxExporterDataSource ds = _dataSrc;

                try
                {
                    // set options on exporter
                	setOptionsOnExporter(exporter);
                }
                catch (ClassCastException e)
                {
                    //
                    // options component did not match the exporter
                    //                    
                    FxOptionPane.showMessageDialog(null, "exporter dialog and exporters don't match.");
                    FxHourGlassService.setWaitCursor(false);
                    return;
                }

                //
                // Start thread to execute export
                //
                (new Thread(new Runnable()
                {
                    public void run()
                    {
                        boolean result = false;
                        boolean supressSuccess = false;

                        try
                        {
                            exporter.setTarget(file);
                            exporter.setDataSource(ds);
                            result = exporter.export();
                        }
                        catch (FileNotFoundException e)
                        {
                            // Stops the generic failure message from showing after the specific
                            // one. The finally block still runs despite the return.
                            supressSuccess = true;
                            _logger.log(FxCoreLevel.ERROR, "export:", e.toString());
                            FxOptionPane.showMessageDialog(null, _bundle.getString("STR_ERROR_FILE_BEING_USED_BY_OTHERS"));
                            return;
                        }
                        catch (IOException e)
                        {
                            supressSuccess = true;                            
                            _logger.log(FxCoreLevel.ERROR, "export:", e.toString());
                            FxOptionPane.showMessageDialog(null, _bundle.getString("STR_ERROR_FILE_IO_ERROR"));
                            return;
                        }
                        catch (Exception e) // Runtime exceptions...
                        {
                            // result stays false here, so the finally block shows the failure
                            // message.
                            _logger.log(FxCoreLevel.ERROR, "export: RunTimeException", e);
                        }
                        finally
                        {
                            if (result == true)
                            {
                                FxOptionPane.showMessageDialog(null, _bundle.getString("STR_SUCCESS"));
                            }
                            else if (supressSuccess == false) 
                            {
                                FxOptionPane.showMessageDialog(null, _bundle.getString("STR_FAILURE"));
                            }
                            
                            FxHourGlassService.setWaitCursor(false);
                        }
                    }
                })).start();
                
                // Only one exporter runs per dialog.
                return; // terminate the search since the job is done
            }
        }
        FxHourGlassService.setWaitCursor(false);
    }

    private void saveExportDirecotry()
    { 	
    	//
    	// save export directory
    	// 
        File parentFile = _fileChooser.getCurrentDirectory();
        
        IFxRuntimePropertiesService svc = (IFxRuntimePropertiesService) (FxServiceFactory.getInstance().getService("RuntimePropertiesService"));
        svc.setRuntimeProperty(FX_EXPORT_DIR_KEY, parentFile.getAbsolutePath());
    }
   
    private String getFormat() 
    {
    	// 
    	// get selected filter
    	// 
        FileFilter ff = _fileChooser.getFileFilter();           

        // 
        // get format of selected filter
        // 
        IFxExporter[] exporters = _dataSrc.getExporters();        
        for (int i = 0; i < exporters.length; i++)
        {
            if (exporters[i].getDescription().equals(ff.getDescription()))
            {
                return exporters[i].getFormat();                
            }
        }
        
    	return null;
    }
    
    private static class RestrictedCharsHelper 
    {
    	/**
    	 * getRestrictedCharsInFileName checks file names against these characters.
    	 */
    	public static final char[] restrictedCharsWindows = {'*', '\"', '/', '\\', '[', ']', ':', ';', '|', '=', ','}; 
    	public static final char[] restrictedCharsMACOS = {':'};
    	
    	
    	/**
    	 * return an array with chars which are restricted by the OS
    	 * <br>
    	 * @param fileName to be checked
    	 * @return the restricted chars if one of them is found, or null if nothing found.
    	 */
    	public static char[] getRestrictedCharsInFileName(String fileName)
    	{
    		// Returns the full list for the OS, not just the characters that were found. On an OS
    		// with no list, every name passes.
    		char[] restrictedChars = RestrictedCharsHelper.getRestrictedChars();
    		
    		if (restrictedChars == null)
    		{
    			return null;
    		}
    		
    		for (char currentChar : restrictedChars)
    		{
    			if (fileName.indexOf(currentChar) != -1) 
    			{
    				return restrictedChars;
    			}
    		}
    		
    		return null;
    	}
    	/**
    	 * return an array with chars which are restricted by the OS
    	 * <br> and NULL if no restricted chars in the configured OS
    	 * @return 
    	 */
    	public static char[] getRestrictedChars()
    	{
    		// currently only MAC and Windows are supported 
    		String currentOS = System.getProperty("os.name");
   			char[] restrictedChars = null; 
    	    			
			// Matched by prefix of the os.name system property.
			if (currentOS.startsWith("Windows"))
			{
				 restrictedChars = RestrictedCharsHelper.restrictedCharsWindows;
			}
			else if (currentOS.startsWith("Mac"))
			{
				 restrictedChars = RestrictedCharsHelper.restrictedCharsMACOS;
			}
    	        			    	        		
			return restrictedChars;
    		 
    	}    	
    	
       	/**
    	 * return restricted chars under this machine's OS as a String
    	 * @return String of restricted Chars or an empty String if no restricted chars
    	 */
     	public static String getRestrictedCharsAsString()
    	{    		
    		char[] restrictedChars = RestrictedCharsHelper.getRestrictedChars();
    		StringBuffer restrictedCharsStr = new StringBuffer("");
    		  		
    		if (restrictedChars != null)
    		{
    			for (int i=0; i < restrictedChars.length; i++)
    			{
    				restrictedCharsStr.append(restrictedChars[i]);
    			}
    		}
    		return restrictedCharsStr.toString();
    	}
    }
 


    ///////////////////////////////////////////////////////////////////
    //
    //                      Member Fields
    //
    ///////////////////////////////////////////////////////////////////
   
    // runtime property holding the last used export directory
    private static final String FX_EXPORT_DIR_KEY = "exportDir";

    private JFileChooser 					_fileChooser    	= null;
    protected JComponent 					_accessory      	= null;
    private   String         				_defaultFileName 	= null;
    private   IFxExporterDataSource  		_dataSrc        	= null;
    /**
     * Message keys used above (STR_EXPORT, STR_SUCCESS and others) are resolved from this bundle.
     */
    private   final FxResourceBundle 		_bundle         	= FxResourceBundle.getBundle("com.emc.guitoolkit.export.resources.export");
    private 	final IFxCoreLogger      	_logger             = FxCoreLogManager.getCoreLogger(getClass().getName());
}
