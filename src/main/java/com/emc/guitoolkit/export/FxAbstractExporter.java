package com.emc.guitoolkit.export;

import com.emc.core.xml.FxXMLLoader;

import java.util.List;

import org.w3c.dom.Node;

abstract public class FxAbstractExporter implements IFxExporter
{
	///////////////////////////////////////////////////////////////////
    //
    //                          Constructors
    //
    ///////////////////////////////////////////////////////////////////

    public FxAbstractExporter(Object file, IFxExporterDataSource dataSource) throws Exception
    {       
        // The target is assigned before the data source is checked, so a null data source throws
        // after _target is set.
        if (file == null) throw new Exception("file not existed");
        _target = file;	    
	          
        if (dataSource == null) throw new Exception("data source can't be null");   
        _dataSrc = dataSource;
    }

    /**
     * Leaves _target null until setTarget is called, which export implementations then rely on.
     */
    public FxAbstractExporter(IFxExporterDataSource dataSource) throws Exception
    {       
        if (dataSource == null) throw new Exception("data source can't be null");   
        _dataSrc = dataSource;
    }

    /**
     * Builds one exporter for each "exporter" element under xmlSpec, typed as IFxExporter.
     */
    static public List<IFxExporter> getExporters(Node xmlSpec) throws Exception
    {
        return FxXMLLoader.getObjects(xmlSpec, "exporter", IFxExporter.class);
    }

    //Default constructor for XMLLoader
    public FxAbstractExporter() {}

    ///////////////////////////////////////////////////////////////////
    //
    //                  IFxExporter interface
    //
    ///////////////////////////////////////////////////////////////////

    /**
     * Sets the target to export to
     * 
     * @param target - Object depending on implementation
     */
    public void setTarget(Object target)
    {
        _target = target;
    }
    
    public Object getTarget()
    {
        return _target;
    }

    /**
     * Takes any Object, so the constructors' non-null rule is not enforced here.
     */
    public void setDataSource(Object dataSource)
    {
        _dataSrc = dataSource;
    }

    public Object getDataSource()
    {
        return _dataSrc;
    }

	/**
	 * This method uses 1 (one) source & 1 (one) target to write data out.
	 * @return true if succeed
	 * exception will be thrown only when the module fails.
	 */
	public boolean export() throws Exception
	{
		// Fixed order: prepare, write, close. If prepareToWrite throws, the later steps are not
		// run; close runs even when write throws. The exception reaches the caller.
		prepareToWrite();
		boolean ok;
		try {
			ok = write();
		} finally {
			close();
		}
		
		// The boolean from write() is the result of the export.
		return ok;
	}

	public abstract String getFormat();

	public abstract String getDescription();


    /**
     * Two exporters match when both format and description agree, ignoring case.
     */
    public boolean equals(IFxExporter obj)
    {
        return (this.getFormat().equalsIgnoreCase(obj.getFormat())
                & this.getDescription().equalsIgnoreCase(obj.getDescription()));
    }

	//////////////////////////////////////////////////////////////////////////
	// 
	//						abstract methods
	//
	//////////////////////////////////////////////////////////////////////////

    abstract protected void prepareToWrite() throws Exception;

    abstract protected boolean write() throws Exception;
    
    abstract protected void close() throws Exception;

	//////////////////////////////////////////////////////////////////////////
	// 
	//						Member Fields
	//
	//////////////////////////////////////////////////////////////////////////

	/**
	 * The input to the file writing module.
	 * Set by setDataSource(Object).
	 */
    protected Object _dataSrc = null;
	
	/**
	 * The output to the file writing module.
	 * It can be various things depending on implementation
	 */
    protected Object _target = null;

}
