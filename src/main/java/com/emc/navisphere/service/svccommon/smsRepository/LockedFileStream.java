package com.emc.navisphere.service.svccommon.smsRepository;

import com.emc.core.logging.FxCoreLogManager;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Wraps one file as a RandomAccessFile, its channel and descriptor, plus an exclusive lock
 * attempt. Call open before read, write, size or the stream getters. close releases everything,
 * and open may be called again afterwards.
 */
public class LockedFileStream
{
  public static final int FILE_OPEN_RETRY_COUNT = 5;
  public static final int FILE_OPEN_RETRY_WAIT  = 300;

  /**
   * isInvalid is only a default. _open rejects it, so a stream built with it never opens.
   */
  public enum Mode
  { 
     isInvalid,
     isReadable,
     isWritable
  };
  
  private File _streamFile = null;
  private FileLock _lock = null;
  private FileChannel _fc = null;
  private FileDescriptor      _fd = null;
  private Mode  _mode = Mode.isInvalid;
  private RandomAccessFile  _op = null;
   
  /**
   *  Constructs a LockedFileStream class 
   *  
   *
   */
  
  
  public LockedFileStream ( File fileIn, LockedFileStream.Mode mode )
  {
	  this._streamFile = fileIn;
	  _mode = mode;	  
  }
  
  public LockedFileStream( String fileNameIn, LockedFileStream.Mode iomode ) 
                                                 throws NullPointerException
  {
      this( new File( fileNameIn), iomode );    
  }

  /**
   * Closes the stream.
   * 
   *
   */
  public void close()
  {
       
       try
       {
          // A lock may already be invalid if its channel was closed elsewhere, so release is
          // attempted only while it is valid.
          if (_lock != null && _lock.isValid())
          {
              _lock.release();
              
          }
      	} 
      	catch (Exception e)
      	{
            // a failed release is ignored, the channel is closed below
      	}
      	finally
      	{
      		// The channel and the file are closed in separate try blocks, so a failure closing one
      		// still lets the other close.
      		try
      		{
      			if (_fc != null && _fc.isOpen())
      			{
      				_fc.close();
      			}
      		} 
      		catch (IOException e)
      		{
      	        FxCoreLogManager.getCoreLogger(getClass()).error(e.getMessage());
      		}
      		try
            {
      			if (_op != null)
      			{
     			    _op.close();
      			}
            } 
            catch (IOException e)
            {
                    
                FxCoreLogManager.getCoreLogger(getClass()).error(e.getMessage());    
            	    
            }
          }
       // Clearing the fields makes getFD return null and the stream getters throw after close. A
       // second close finds nothing to do.
       this._lock = null;
       this._fc = null;
       this._fd = null;
       this._op = null;
  }
  
  /**
   *  Remove the file from the system
   *  
   */

  public void delete() 
  {
	  // Closing first releases the lock and handles before the file is deleted.
	  this.close();
      if(_streamFile != null)
      {
          _streamFile.delete();
      }
      
  }  
  
  public boolean exists()
  {
      // Works before open, because it needs only the path.
      return _streamFile.exists();      
  }
  
  public FileDescriptor getFD()
  {
      return _fd;
  }
  
  
  /**
   * Returns an Input stream for reading data from this open file.
   * If the file is not open for reading, an execption is thrown.
   * If an error occurs, an exception is thrown.
   * If sucessful, the stream is returned.  
   * <br>
   * Note: the stream must be closed using the <code>InputStream
   * </code> class properties WHEN COMPLETED, BEFORE THIS 
   * OBJECT is closed.   
   * <br>
   *   
   * @return <code>FileInputStream</code>  
   * @throws Exception
   */ 
  public InputStream getIStream() throws Exception
  {
      InputStream s = null;
      if(  _mode == Mode.isReadable && _fd != null)
      {  
          s = new  FileInputStream( _fd );
      }
      else
      {
          throw new SMSException("Invalid open mode specified for this operation");
      }
      
      return s;      
  }
    
  /**
   * Returns an Output stream for writing data to this open file.
   * If the file is not open for writing, an execption is thrown.
   * If an error occurs, an exception is thrown.
   * If sucessful, the stream is returned.  
   * <br>
   * Note: the stream must be closed using the <code>OutputStream
   * </code> class properties WHEN COMPLETED, BEFORE THIS 
   * OBJECT is closed.   
   * <br>
   *   
   * @return <code>FileOutputStream</code>  
   * @throws Exception
   */
  
  
  public FileOutputStream getOStream() throws  Exception
  {
      FileOutputStream s = null;
      if(  _mode == Mode.isWritable && _fd != null)
      {  
          s = new  FileOutputStream( _fd );
      }
      else
      {
          throw new SMSException("Invalid open mode specified for this operation");
      }
      
      return s;      
  }   
  
  /**
   * Open the specified file, trying only once (does NOT try to overwirte,
   * delete, repair or any other such fix).
   *  
   * @throws SMSException 
   */
  public void open () throws SMSException
  {
     // With a count of 0 the first failure already satisfies retry >= nRetryCount, so exactly one
     // attempt is made. open(1) behaves the same.
     this.open(0);
  }
    
  /**
   * Open the specified file, but try RetryCount times (at .3 second
   * intervals) before throwing an exception to the caller               
   *  
   * @throws SMSException
   * @param nRetryCount
    */ 
  public void open ( int nRetryCount ) throws SMSException
  {
      String pReason = "";
      boolean bProblem = true;
      // nRetryCount is the total number of attempts. E.g. open(5) tries up to 5 times with 4
      // sleeps of 300 ms between them, about 1.2 s in all.
      int retry = 0;
      while(bProblem)
      {
          try
          {
              this._open();
              return;
          }
          catch  (Exception e) 
          {
        	  bProblem = true;              
        	  // Each failed attempt is closed, so the next _open starts with no leftover lock or
        	  // handles.
        	  this.close();
              retry++;
              if( retry < nRetryCount)
              {
                  try 
                  { 
                      Thread.sleep( 300 );                     
                  } 
                  catch (InterruptedException e2) 
                  {
                      Thread.currentThread().interrupt();
                      // An interrupt stops further attempts, and the exception message reports it.
                      bProblem = false;
                      pReason = "open interrupted, ignoring retry attempts";
                  }
              }
              else 
              {
                  bProblem = false;
                  pReason = "file " + _streamFile.getName() + 
                  " in use, retry attempts exceeded";
              }
          }           
      }       
      throw new SMSException(pReason);
        
  }
  

  /**
   * Read data from the file into a buffer
   * @param buf ByteBuffer
   * @return int - total bytes read
   * @throws IOException
   */
  public int read( ByteBuffer buf ) throws IOException
  {
      int iRead = -1;
      if( _mode == Mode.isReadable )
      {
          try
          {
              // Advances the channel position. Returns -1 at end of file. Before open the channel
              // is null, and that surfaces as "read fail".
              iRead = _fc.read(buf);
          }
          catch (Exception e)
          {
              throw new IOException( "read fail on " + _streamFile.getName() );
          }   
      }
      else
      {
          throw new IOException("Invalid open mode specified for this operation");          
      }
      return iRead;
  }
  
  /**
   * Find the size of the file
   * @returns long - file size
   */
  public long size() throws IOException
  {
      long length = -1;
      if( _fc != null )
      {
          // Needs an open channel but works in either mode.
          length =  _fc.size();
      }            
      else
      {
          throw new IOException("Invalid open mode specified for this operation");
      }
      return length;
  }
  
  /**
   * 
   * @param stream LockedFileStream
   * @throws IOException
   */
  public void transferTo( LockedFileStream stream ) throws IOException
  {
      if(_mode     == Mode.isReadable &&
    		  stream._mode == Mode.isWritable)
      {
          // Copies the whole file from offset 0, independent of this channel's current position.
          // The target's position advances.
          _fc.transferTo( 0, _fc.size(), stream._fc );          
      }
      else
      {
          throw new IOException("Invalid open mode specified for this operation");          
      }
  }
  
  
  /**
   * Write data from a buffer into this file 
   * @param buf ByteBuffer
   * @return int - total bytes written
   * @throws IOException
   */
  public int write( ByteBuffer buf ) throws IOException
  {
      int iWrite = -1;
      if( this._mode == Mode.isWritable)
      {
          try
          {
              // Precondition: buf is in fill state, as after put(). A buffer that was already
              // flipped would be flipped again, its limit would become 0, and nothing would be
              // written.
              buf.flip();
              iWrite = _fc.write(buf);
          }
          catch (Exception e)
          {
              throw new IOException( "write fail on " + this._streamFile.getName() );
          }   
      }
      else
      {
          throw new IOException("Invalid open mode specified for this operation");          
      }
      return iWrite;
  }

  /**
   * Write the data in a string to this File 
   * @param str String
   * @return int - total bytes written
   * @throws IOException
   */
  public int write( String str ) throws IOException
  {
      int iWrite = -1;
      if( this._mode == Mode.isWritable)
      {
          try
          {
              // the buffer is left filled; write(ByteBuffer) flips it
              byte[] bytes = str.getBytes();
              // getBytes uses the platform default charset, so the byte count can differ from
              // str.length().
              ByteBuffer buf = ByteBuffer.allocate( bytes.length );
              buf.put( bytes );
              iWrite = write( buf );
          }
          catch (Exception e)
          {
              throw new IOException( "write fail on " + this._streamFile.getName() );
          }   
      }
      else
      {
          throw new IOException("Invalid open mode specified for this operation");          
      }
      return iWrite;
  }    
  
  /**
   * Open the file and get a channel by the specified mode.
   *  
   * @throws Exception
   */

  private void _open () throws  Exception
  {
	
      // A bare file name with no directory part has no parent and is refused here. A missing
      // parent directory is created.
      File directoryFile = this._streamFile.getParentFile();
      
  	  if( directoryFile == null || !(directoryFile.exists() || directoryFile.mkdirs()) )
  	  {
  		  throw new SMSException("File cannot be created at specified location.");
  	  }

      switch( _mode )
      {
      case isReadable:
      case isWritable:
          try
          {
        	  // Both modes open read-write with "rws", which creates the file if absent and writes
        	  // content and metadata through on every write.
        	  this._op = new RandomAccessFile(_streamFile, "rws");
              _fc = this._op.getChannel();
              _fd = this._op.getFD();
              if( _fc.isOpen() )
              {
                  // tryLock returns null, without throwing, when another process holds the lock:
                  // a writer then fails below and retries, while a reader goes on without the lock
                  // (the files it reads are replaced whole, and a failed catalog read would start
                  // an empty catalog). A lock already held in this JVM throws, which leads to the
                  // exception below and a retry.
                  _lock = _fc.tryLock(); 
                  if( _lock != null || _mode == Mode.isReadable )
                  {
                      return;
                  }
              }
              
          } 
	      catch (Exception e)
	      {
	          FxCoreLogManager.getCoreLogger(getClass()).error(e.getMessage());
	      }
              
          break;
      default:
      	break;
      }
  
      // Reached for isInvalid or after any failure above. open treats it like any other failure
      // and retries.
      throw new SMSException("Invalid open mode specified");      
  }
  
  


}
