package com.emc.services.enterprisesectionservice.Alerts;

import com.emc.guitoolkit.export.FxAbstractExporter;
import com.emc.guitoolkit.export.IFxExporterDataSource;
import com.emc.utilities.i18n.FxResourceBundle;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes the detail dialog entries as plain text, one line per row, with the label and the value
 * run together.
 */
public class FxAlertsDetailsExporter extends FxAbstractExporter 
{
	private PrintWriter _out = null;
	
	private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.services.enterprisesectionservice.resources.enterprisesection");
	
	/**
	 * Construct an exporter with a source object that implements IFxExporterDataSource and an
	 * export target.
	 * 
	 * @param target    Sink
	 * @param dataSrc   Data source of the export
	 */
	public FxAlertsDetailsExporter(Object target, IFxExporterDataSource dataSrc) throws Exception 
	{
		super(target,  dataSrc);
	}
	
	public FxAlertsDetailsExporter(IFxExporterDataSource dataSrc) throws Exception 
	{
		super(dataSrc);
	}
	
	/**
	 * Flushes and closes the print writer, if one was opened.
	 */
	protected void close() {
		if (_out != null) {
			_out.flush();
			_out.close();
		}
	}

	/**
	 * Gets the description of the export file type.
	 * 
	 * @return the localized description followed by "(*.txt)".
	 */
	@Override
	public String getDescription() 
	{
		return _bundle.getString("ALERTS_DETAILS_EXPORT_FILE_DESC_TEXT") + "(*.txt)";
	}

	/**
	 * Gets the format of the target. Typically it is extension of the file
	 * name.
	 * 
	 * @return the target format, "txt".
	 */
	@Override
	public String getFormat() 
	{
		return "txt";
	}
	
	/**
	 * Make sure the sink, PrintWriter, is valid. 
	 * 
	 * @throws Exception -
	 *             if no target has been defined
	 * 
	 */
	@Override
	protected void prepareToWrite() throws Exception 
	{
		Object sink = getTarget();
		
		if (sink != null) 
		{			
			// The target must be a File; any other type fails the cast. FileWriter replaces an
			// existing file and uses the platform default charset.
			File fileTarget = (File)sink;				
			_out = new PrintWriter(new BufferedWriter(new FileWriter(fileTarget)));
		} 
		else 
		{
			throw new Exception("No Export Target Defined");
		}
	}

	/**
	 * This is the main method for creating the data. It is passed an
	 * IFxExporterDataSource.
	 * 
	 * @throws Exception -
	 *             if data source is not defined, or no target printer has been
	 *             defined
	 */
	@Override
	protected boolean write() throws Exception 
	{
		if (_dataSrc == null) 
		{
			throw new Exception("Data Source hasn't been set yet");
		}

		if (_out == null) 
		{
			throw new Exception("No printer writer is defined.");
		}

		// Only a FxAlertsDetailsDlg source produces lines; any other source writes nothing and
		// still returns true.
		if ((_dataSrc != null) && (_dataSrc instanceof FxAlertsDetailsDlg))
		{
			FxAlertsDetailsDlg fxAlertDetailsDlg = (FxAlertsDetailsDlg) _dataSrc;

			Object entries = fxAlertDetailsDlg.getEntries();

			if ( (entries != null) && (entries instanceof Object[][]) )
			{
				Object[][] dataEntries = (Object[][]) entries;

				for (int i = 0; i < dataEntries.length; i++) 
				{
					// Null cells are skipped. For example, "Domain : " and "corp" give "Domain :
					// corp", and a null value leaves just "Domain : ".
					StringBuffer lineStr = new StringBuffer();
					if (dataEntries[i][0] != null) {
						lineStr.append(dataEntries[i][0].toString());
					}
					if (dataEntries[i][1] != null) {
						lineStr.append(dataEntries[i][1].toString());
					}					
					_out.print(lineStr);
					_out.println();
				}					
			}
		}				  
	    return true;
	}
}
