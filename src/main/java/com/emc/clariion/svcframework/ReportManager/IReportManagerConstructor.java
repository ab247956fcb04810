package com.emc.clariion.svcframework.ReportManager;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.Reader;

/** Abstract Class for creating your report Manager.<BR>
 * 
 *   <BR>
 */
public interface IReportManagerConstructor
{

    /** Getter for the ReportManager.
     * 
     * @return ReportManager.
     */
    public ReportManager getReportManager();

    /** Getter for the XSL File Reader.
     * 
     * @param fileName (Without extension)
     * @return XSL Reader.
     * @throws FileNotFoundException
     */
    public Reader getXSLReader(String fileName) throws FileNotFoundException;

    /** Getter for a stream based XSL Reader.
     * 
     * @param fileName File name without extension.
     * @return InputSteam Reqder.
     * @throws FileNotFoundException
     */
    public InputStream getURLXSLReader(String fileName) throws FileNotFoundException;

    /** Adds a Report to the Managers Report list.
     * 
     * @param report
     */
    public void addReport(IReport report);

    /** Retrieves the Style Name from the List of Style Names.
     * 
     * @param key Name of the key to retrieve.
     * @return Associated XSL file name.
     */
    public String getStyleName(String key);
}
