package cynoNia;

import com.emc.clariion.utility.Logger;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/**
 * Table filled from a comma-separated file whose first line is the header and every later line a
 * row; clicking a header records that column's model index.
 */
public class MyTable extends JTable {
	
  //Instance Variables
  //Standard variables for building a table. Both Vectors
  private File csvFile;
  private Vector columnNames = new Vector(); //vector of column names
  private Vector rowData = new Vector();     //vector of row data, expectation is it's vector of vectors.  
  
  private DefaultTableModel model;          //table model
  
  private MouseListener mouseListener;
  
  private int selectedColumn = -1;
  
  //Constructors
  public MyTable(){
    super();
    model = new DefaultTableModel();
  }
  
  public MyTable(File file){
    //Initialize referenced file and call super
    this();
    csvFile = file;  //Reference data source
    //Process the File
    processFile();
    // Built only after processFile, which replaces columnNames and fills rowData; a model made
    // earlier would show nothing.
    model = new DefaultTableModel(rowData,columnNames);
    this.setModel(model);
    
    //Mouse Event Handlers
    this.getTableHeader().removeMouseListener(mouseListener);
    this.getTableHeader().addMouseListener(new MouseHandler());
  }
  
  //Methods
  
  public int getSelectedColumn(){
    return selectedColumn;
  }
  
  public String[] getColumnNames(){
    String[] colNames = new String[columnNames.size()];
    columnNames.toArray(colNames);
    return colNames;
  }
  
  /*
   * Method: processFile
   * Depends upon a Logger to report errors
   */
  private void processFile(){
    InputStream stream = null;
    try {
      stream = new FileInputStream(csvFile);
      //We need to consider the encoding
      BufferedReader in  = new BufferedReader(new InputStreamReader(stream,"8859_1"));
      String line = in.readLine();
      //Process first line - We assume it is a Header
      columnNames = processLine(line);
      //Process other lines
      while((line=in.readLine())!=null){
        rowData.add(processLine(line));
      }
    }
    catch(Exception ex){
      // A failed read is only reported; the table keeps whatever rows were read before the
      // failure.
      Logger.report(ex);
    }
    finally {
      if(stream!=null){
        try { stream.close(); } catch(Exception ex){ Logger.report(ex); }
      }
    }
  }
  
  private Vector processLine(String line){
    // Plain split with no quote handling: "a,\"b,c\"" gives three cells, and trailing empty fields
    // are dropped, so "a,b,," gives two.
    String [] h = line.split(",");
    Vector list = new Vector();
    for(int i=0;i<h.length;i++) list.add(h[i]);
    return list;
    
  }
  
  
  private class MouseHandler extends MouseAdapter {
    public void mouseClicked(MouseEvent evt){
      JTableHeader h = (JTableHeader)evt.getSource();
      TableColumnModel columnModel = h.getColumnModel();
      int viewColumn = columnModel.getColumnIndexAtX(evt.getX());
      // Converted to the model index so it still matches columnNames after the user drags columns
      // around.
      int column = viewColumn==-1 ? -1 : columnModel.getColumn(viewColumn).getModelIndex();
      if(column!=-1){
        String colTitle = (String)columnNames.get(column);
        if(colTitle!=null){
          selectedColumn = column;
          Logger.report("Selected "+colTitle+" as array identifier");
          
        }
      }else{
        selectedColumn = column;
      }
    }
  }
  
}
//End of File
