package com.emc.navisphere.gui.plugins.siw.SwInstallWizard.filetransferhistory;

/**
 * Wraps the XPath, date parsing, parser configuration and I/O failures raised while the transfer
 * history file is read or written.
 */
@SuppressWarnings("serial")
public class FileTransferHistoryException extends Exception
{
   /**
    * Constructs an instance of <code>FileTransferHistoryException</code> with the specified detail message.
    * @param msg the detail message.
    */
   public FileTransferHistoryException(String msg)
   {
      super(msg);
   }

   public FileTransferHistoryException(String msg, Throwable cause)
   {
      super(msg, cause);
   }

   /**
    * Constructs an instance of <code>FileTransferHistoryException</code> with
    * the specified <code>Throwable</code> cause.
    * @param cause the cause.
    */
   public FileTransferHistoryException(Throwable cause)
   {
      super(cause);
   }
}
