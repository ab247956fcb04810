package com.emc.navisphere.commapi.cimapi;

import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
 * Class for creating the CIM multi-request messages that are sent
 * to the CIMOM.
 */
public class CIMMultiRequest extends CIMRequest {

    /**
     * 
     * @param methodCall The CIMOperation
     * @param isIntrinsic Whether it is Intrinsic or Extrensic.
     * @param args The arguments for the CIMOperation.
     * @param nameSpace The name space of the request.
     */
    public CIMMultiRequest(String methodCall, boolean isIntrinsic, String[] args, String nameSpace) {
        super(methodCall, isIntrinsic, args, nameSpace, false, false, false);
    }


    /**
     * @param partXMLText The <code>MULTIREQ</code> text fragment to
     *                    put in <code>MULTIREQ</code> tags
     *
     * @return XLM text for messages
     */
    public static String finishRequest(String partXMLText) {
        String text =
            "<?xml version=\"1.0\" ?>\n" +
            "<CIM CIMVERSION=\"2.0\" DTDVERSION=\"2.0\" >\n" +
            "<MESSAGE ID=\"877\" PROTOCOLVERSION=\"1.0\" >\n" +
            "<MULTIREQ>\n" +
            "{0} </MULTIREQ>\n" +
            "</MESSAGE>\n" +
            "</CIM>\n";

        // MessageFormat treats single quotes and braces in the template as syntax, so the template
        // must stay free of them; the fragment itself is inserted as is.
        return MessageFormat.format(text, new String[] {partXMLText});
    }


    
    /**
     * Returns the <code>SIMPLEREQ</code> XML text for this request.
     *
     * @return Request text
     */
    public String getRequestText() {
    	
        StringBuffer requestBuf = new StringBuffer(30);
        
        //Append element begin tag
        requestBuf.append("<SIMPLEREQ>\n");
        
        // The intrinsic flag picks the element name, and the closing tag below must use the same
        // choice.
        if (this._isIntrinsic) {
            requestBuf.append("<IMETHODCALL");
        }
        else {
            requestBuf.append("<METHODCALL");
        }
        
        // Build the method call body
        requestBuf.append(" NAME=\"");
        requestBuf.append(this._getMethodName());
        requestBuf.append("\" >\n");
        requestBuf.append("<LOCALNAMESPACEPATH>\n");
        
        // A null or empty namespace defaults to "root".
        if (this._nameSpace == null || this._nameSpace.length() == 0) {
            requestBuf.append("<NAMESPACE NAME=\"root\" />\n");
        }
        else {
            // Each "/"-separated piece becomes its own NAMESPACE element, so "root/x" yields two;
            // empty pieces from "//" are skipped.
            StringTokenizer tokenizer = new StringTokenizer(this._nameSpace, "/");
            String namePiece = null;
        
            while (tokenizer.hasMoreElements()) 
            {
                namePiece = tokenizer.nextToken();
                requestBuf.append("<NAMESPACE NAME=\"");
                requestBuf.append(namePiece);
                requestBuf.append("\" />\n");
            }
            
            namePiece = null;
        }
        
        requestBuf.append("</LOCALNAMESPACEPATH>\n");

        // Put each of the elements from the _parameters list
        int size = _parameters.length;
        for (int i = 0; i <  size; i++) {
            // Parameters are appended verbatim and must already be well-formed XML.
            requestBuf.append(this._parameters[i]);
       }

        if (this._isIntrinsic) {
            requestBuf.append("</IMETHODCALL>\n");
        }
        else {
            requestBuf.append("</METHODCALL>\n");
        }

        //Append element  end tag
        requestBuf.append("</SIMPLEREQ>\n");
        
        String retVal= requestBuf.toString();

        requestBuf=null;
        
        return retVal;
    
    }
}


// END CLASS DEFINITION CIMMultiRequest
