/*
 * Writes table data to a file as CSV. prepareToWrite opens a UTF-8 buffered writer on the File
 * target into the shared _out field, and may write a byte-order mark first. write then gets the
 * rows from buildTableDataOnView, using the header and selected-rows flags. It turns each row into
 * one CSV line through exportRow and formatToCSV and writes the lines to _out. close releases
 * _out, so write only works after prepareToWrite and before close.
 */
package com.emc.guitoolkit.table.export;

import com.emc.core.logging.FxCoreLevel;
import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.servicemgr.FxServiceFactory;
import com.emc.core.services.runtimepropertiesservice.IFxRuntimePropertiesService;
import com.emc.guitoolkit.export.IFxExporterDataSource;
import com.emc.guitoolkit.table.FxDefaultTable;
import com.emc.utilities.i18n.FxResourceBundle;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * This exporter is for creating a CSV format report.
 *The encoding scheme is UTF-8.
 * <p>
 */
public class FxTableCSVExporter extends FxTableAbstractExporter {

	private static final char DOUBLE_QUOTE_CHAR = '\"';
	/**
	 * Replacement for each double quote inside a field, following the CSV rule that an embedded
	 * quote is doubled.
	 */
	private static final String DOUBLE_QUOTE_STR = "\"\"";
	
	private static final char COMMA = ',';
	
	// Line Separator
	private final	String EOF = System.getProperty("line.separator");
	
	// Buffered write
	private BufferedWriter _out = null;
	
	// For internationaliation
	private FxResourceBundle _bundle = FxResourceBundle.getBundle("com.emc.guitoolkit.table.export.resources.export");

	/**
	 * Only a null or FxDefaultTable data source is accepted; any other type throws after the
	 * superclass constructor has already run.
	 */
	public FxTableCSVExporter(File target, IFxExporterDataSource dataSrc) throws Exception {
		
		super(target, dataSrc);
		
		if (dataSrc == null || dataSrc instanceof FxDefaultTable) {
		   return;
		} else {
			throw new Exception("Data source type is incorrect.");
		}
	}
	
	public FxTableCSVExporter(IFxExporterDataSource dataSrc) throws Exception {
		super(dataSrc);
	}

	public FxTableCSVExporter() {
		super();
	}

	/**
	 * Returns null for null or empty content, which formatToCSV turns into an empty field;
	 * otherwise each replacedChar is swapped for replacedStr, e.g. a"b becomes a""b.
	 */
	private StringBuffer encode(String content, String replacedStr, char replacedChar){
		if(null == content || 0 >= content.length()){
			return null;
		} else {

			StringBuffer buffer = new StringBuffer();
			for(int i = 0 ; i < content.length() ; i++){
				if(content.charAt(i) == replacedChar){
					buffer.append(replacedStr);
				}else{
					buffer.append(content.charAt(i));
				}
			}	
			return buffer;
		}
	}

	
	/**
	 * Joins the escaped fields with commas and ends the line with the platform line separator,
	 * e.g. ["a", "b,c"] gives a,"b,c" plus the separator; an empty row gives an empty string with
	 * no separator.
	 */
	public String exportRow(ArrayList<String> row) {
		
		int columnCount = row.size();		
		StringBuffer buffer = new StringBuffer();
		String tmpStr = null;
		
	
		// regular columns
		for (int i = 0; i < columnCount; i++) {
			tmpStr = formatToCSV(row.get(i));
			if(i == columnCount-1){
				buffer.append(tmpStr);
				buffer.append(EOF);
			}else{
				buffer.append(tmpStr);
				//Add a comma as the separator between two fields.
				buffer.append(COMMA);
			}
		}
		
		return buffer.toString();
	}	
	
	
	
	
	
	// Escapes a single field for CSV output
	private String formatToCSV(String val) {
		
		// A null cell becomes an empty field, the same as an empty string.
		if(null == val){
			return "";
		}
		
		StringBuffer buffer = null;
		boolean addQuoteAtTwoEnds = false;
		
		 // The quoting decision is made on the raw value, before quotes are doubled.
		 addQuoteAtTwoEnds = needQuoteAtTwoEnds(val);
		
		// Example: say "hi" becomes say ""hi"", and the wrapping below then gives "say ""hi""".
		if (val.indexOf(DOUBLE_QUOTE_CHAR) != -1) {
			//Need replace any double quotation mark with double double quotation marks.
			buffer = encode(val, DOUBLE_QUOTE_STR, DOUBLE_QUOTE_CHAR);
		} else {
			//Doesn't contain any double quotation mark; simply add to the values.
			buffer = new StringBuffer(val);
		}
		
		if(null != buffer){  
			if(addQuoteAtTwoEnds) {
				buffer.insert(0, DOUBLE_QUOTE_CHAR);
				buffer.append(DOUBLE_QUOTE_CHAR);
			} 
			
			return buffer.toString();
		} else {	
			return "";		
		}
		

	}
	
	@Override
	public String getDescription() {
		return _bundle.getString("CSV_DESCRIPTION");
	}

	@Override
	public String getFormat() {
		return _bundle.getString("CSV_FORMAT");
	}

	/**
	 * A field needs enclosing quotes when it holds the platform separator, a lone LF or CR, a
	 * comma or a double quote; the separate LF and CR checks catch line endings from other
	 * platforms.
	 */
	private boolean needQuoteAtTwoEnds(String line){
		// There is a line separator inside a single field.
		if(line.indexOf(EOF) != -1 || line.indexOf('\n') != -1 || line.indexOf('\r') != -1){
			return true;
		}
		// There is a comma inside a single field.
		if(line.indexOf(COMMA) != -1){
			return true;
		}
		// Double Quotation mark inside a single field.
		if(line.indexOf(DOUBLE_QUOTE_CHAR) != -1){
			return true;
		}		
		
		return false;		
	}	

	@Override
	protected void prepareToWrite() throws Exception {
		Object target = getTarget();
		
		if (target != null) {
			// getFileWriter opens the file only when _out is null; otherwise the open writer is
			// reused.
			this._out = this.getFileWriter((File)target, "UTF-8");
			IFxRuntimePropertiesService runtimeProperties =
                (IFxRuntimePropertiesService) FxServiceFactory.getService("RuntimePropertiesService");

            // When the property is unset, it defaults to true. U+FEFF written through the UTF-8
            // writer becomes the byte-order mark at the start of the file.
            if (runtimeProperties.getRuntimeProperty("EXPORT_ENCODING_WITH_BOM",
                    true)) {
                this._out.write( 0xFEFF);
            }
		} else {
			// Releases any writer still open from an earlier run before reporting the missing
			// target.
			this.close();
			throw new Exception("No Export Target Defined");
		}
	}



	@Override
	protected boolean write() throws Exception {
		if (this._dataSrc == null) {
			this.close();
			throw new Exception("Data Source hasn't been set yet");
		}

		// _out is null when prepareToWrite has not run or close has already been called.
		if(this._out == null){
			throw new Exception("No buffered writer is defined.");
		}
		
		// The data source must be a FxDefaultTable object.
		FxDefaultTable table = (FxDefaultTable) this._dataSrc;
	
		// Get table data on view
		try{
		    // The result is null when only selected rows are wanted and none are selected; then
		    // nothing is written, yet write still flushes and returns true.
		    ArrayList<ArrayList<String>> tableData = buildTableDataOnView(table, this.isIncludeHeaders(), this.isSelectedRowsOnly());

            if (tableData != null) {			
		        for (int rowIndex = 0; rowIndex < tableData.size(); rowIndex++) {
			        ArrayList<String> rowData = tableData.get(rowIndex);
			        String row = exportRow(rowData);
			        String tmpStr = (row == null) ? "null" : row;
			        
				    this._out.write(tmpStr);
				}
     		}
			
			// Flushing pushes the buffered text to the file but leaves the writer open until
			// close.
			this._out.flush();
			
		}catch (IOException ex){
			// If IO exception occurs, close out stream!!!!
			this.close();
			throw ex;
		}
		
		return true;

	}

	@Override
	protected void close() {
		// Close errors are swallowed. _out is reset to null so repeated calls do nothing and a
		// later prepareToWrite opens a new writer.
		if (this._out != null) {
			try {
				this._out.close();
			} catch (Exception ex) {

			}
		
			this._out = null;
		}

	}
	
	private FileOutputStream createFileOutputStream(File file) throws FileNotFoundException{
		
		FileOutputStream fos = null;
		
		try{
			fos = new FileOutputStream(file);
		}catch (FileNotFoundException fnfe){
			// Logs the failure and rethrows it so that prepareToWrite fails.
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "FileOutputStream failed to be created. ");
			throw fnfe;
		}
		
		return fos;
	}
	
	private OutputStreamWriter createOutputStreamWriter(FileOutputStream fos, String charset) throws Exception{
		OutputStreamWriter osw = null;
		
		try{
			osw = new OutputStreamWriter(fos, charset);
		}catch (Exception ex){
			FxCoreLogManager.getCoreLogger(this).log(FxCoreLevel.ERROR, "OutputStreamWriter failed to be created.");
			throw ex;
		}
		
		return osw;
	}
	
	private BufferedWriter createWriter(OutputStreamWriter osw){
		BufferedWriter        writer = new BufferedWriter(osw);
		
		return writer;
	}
	
	//Get the buffered writer for this target file.
	private BufferedWriter getFileWriter(File target, String encoding) throws Exception {
		FileOutputStream      fos     = null;
		OutputStreamWriter    osw     = null;
		
	
		if(this._out == null) {
				
			fos = this.createFileOutputStream(target);
			if(fos != null){
				try{
					// If the writer cannot be built, for example with an unsupported charset, the
					// stream is closed before rethrowing so the file handle is not leaked.
					osw = this.createOutputStreamWriter(fos, encoding);
				} catch(Exception ex){
					try{
						fos.close();
					}catch(Exception e){
						//Ignore this exception.
					}
					
					throw ex;
				} 
				
				if(osw != null){
					this._out = this.createWriter(osw);
				}				
			} 
		}
		
		return this._out;
	}
}
