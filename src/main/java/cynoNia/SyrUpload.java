/*
 * Uploads a local file to a server in chunks, using one HTTP connection per chunk. run reads the
 * file through getByteArrayChunk, reading one chunk ahead. For each chunk it fills the payload
 * with the offset, size, content and a CRC32 checksum, tags the chunk's position through
 * calculateControl, and sends a body built for the configured method. processReply reads each
 * response and pulls out its Status element. The control "status" property ends true only when at
 * least one chunk was sent and every reply reported success.
 */
package cynoNia;

import com.emc.clariion.utility.Logger;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import org.apache.commons.codec.net.URLCodec;

public class SyrUpload extends SyrCommand {

	public SyrUpload(SyrProperties payload,SyrProperties control){
		super(payload,control);
		}
	
	@Override
	public void run(){
		// Status starts false, so an empty file, an early return or an exception all leave the
		// upload reported as failed.
		this.getControl().setProperty("status",Boolean.toString(false));
		RandomAccessFile input = null;
		try{
			initSaveCommunication();
			input = new RandomAccessFile(new File(this.getPayload().getPropertyString("localFile")),"r");
			// The first chunk is read before the loop; each later chunk is read inside the loop
			// before the current one is sent.
			ByteArrayConvertResult byteArrayConvertResult = this.getByteArrayChunk(input);
		HttpURLConnection conn;
		BufferedOutputStream wr;
		byte[] buffer;
		boolean isFirst;
		boolean isLast;
		long offset;
		byte[] byteArrayData;
		int byteSize;
		long checksum;	
		URLCodec codec = new URLCodec();
		boolean isSucess;
		int chunk = 0;
		CRC32 crc32Add;
		crc32Add = new CRC32();
		while(byteArrayConvertResult.hasMore()){
						conn = this.openHttpUrlConnection(this.getControl().getPropertyString("url"));
						if(conn == null){
							this.getControl().setProperty("status",Boolean.toString(false));
							return;
						}
						wr = this.getConOutputStream(conn);
						if(wr == null){
							Logger.report("Couldn't get output stream to server!");
							this.getControl().setProperty("status",Boolean.toString(false));
							return;
						}
						offset = byteArrayConvertResult.getOffset();
						byteArrayData = byteArrayConvertResult.getBytes();
						byteSize = byteArrayData.length;
						// Resetting makes the checksum cover only this chunk rather than a running
						// total of the file.
						crc32Add.reset();
						crc32Add.update(byteArrayData);
						checksum = crc32Add.getValue();
						this.getPayload().setProperty("offset",Long.toString(offset));
						this.getPayload().setProperty("size",Integer.toString(byteSize));
						this.getPayload().setProperty("Content",byteArrayData);
						this.getPayload().setProperty("checksum",Long.toString(checksum));
						//read ahead to know whether this chunk is the last one
						byteArrayConvertResult =this.getByteArrayChunk(input);
										
						// Only the chunk at offset 0 counts as first; isLast comes from the
						// read-ahead, so the last chunk is known before it is sent.
						isFirst= (offset==0);
						isLast=!(byteArrayConvertResult.hasMore());	
						this.calculateControl(isFirst,isLast);
						buffer = null;
						if (this.getControl().propertyEquals("method", "HTTPPost")) {
							buffer = this.httpPostBuffer();
						} else if (this.getControl().propertyEquals("method","Soap")){
							buffer = this.SoapBuffer();
						}
						wr.write(buffer);
						wr.flush();
						// The request body is written, flushed and closed before the reply is read
						// on the same connection.
						wr.close();						
						this.saveCommunication(buffer);
						isSucess = this.processReply(conn);
						conn.disconnect();
						chunk++;
						// A rejected chunk stops the upload at once, so no later chunk is sent.
						if(!isSucess){
							this.getControl().setProperty("status",Boolean.toString(false));
					 		return;
						}
						this.getControl().setProperty("status",Boolean.toString(true));
		}
		} catch (java.io.IOException e) {
			this.getControl().setProperty("status",Boolean.toString(false));
			Logger.report(e);
		} finally {
			if(input != null){
				try{
					input.close();
				} catch (java.io.IOException e) {
					Logger.report(e);
				}
			}
		}
	}
	private boolean processReply(URLConnection conn) {
		String data = this.getResponse(conn);
		String status;
		// getResponse returns an empty string when there is no stream or reading fails, so those
		// cases count as a rejected chunk.
		if( (data == null) || (data.length()==0))return false;
		status = this.extractXmlValue(data,"Status");
		// A missing Status element gives null, and Boolean.valueOf(null) is false; only a value
		// equal to "true", ignoring case, succeeds.
		return Boolean.valueOf(status).booleanValue();
	}
	public String getResponse(URLConnection conn){
	    ByteArrayOutputStream byteArrayOutputStream=null;
	    BufferedInputStream resultStream=null;
	    int dataRead;
		try {
			resultStream = this.getConInputStream(conn);
			if(resultStream!=null){
			    byteArrayOutputStream = new ByteArrayOutputStream();
		        // The reply is copied byte by byte into memory and decoded with the platform
		        // default charset.
		        while ((dataRead = resultStream.read()) != -1) {
		          byteArrayOutputStream.write(dataRead);
		        }
	      	    String buf = byteArrayOutputStream.toString();
			      byteArrayOutputStream.close();
			      resultStream.close();
			      return buf;	
			}
		} catch (IOException e) {
			Logger.report(e);
		}
	    return new String();
	}
	protected String extractXmlValue(String data,String s){
		return this.extractXmlValue(data,s,false);
	}
	protected String extractXmlValue(String data,String s,boolean _report){
		String group2=null;
		String exp;
		Pattern pat;
		Matcher mat;
		// For the reply <Status>true</Status> the group captures "true". The tag name goes into
		// the pattern as given, and DOTALL lets a match span line breaks.
		exp="\\s*<\\s*"+ s +".*"+"\\>"+"(.*)"+"\\<\\/"+s+"\\s*\\>\\s*";
		pat= Pattern.compile(exp,Pattern.DOTALL);
		mat = pat.matcher(data);
		if(mat.find()){
			group2 = mat.group(1);
			group2 = group2.trim();
		}
		if(_report){
			Logger.report("data: "+data);
			Logger.report(s+": " + group2);
		
		}
		return group2;
	}	
	
	/**
	 * Codes are first = 1, last = 2, a single-chunk file (first and last) = 3, and any middle
	 * chunk = 4.
	 */
	public void calculateControl(boolean isFirst,boolean isLast){
	int control = 0;
	if(isFirst)control++;
	if(isLast)control=control+2;
	//neither first nor last: a middle chunk
	if(control == 0)control = 4;
	this.getPayload().setProperty("control",Integer.toString(control));
	}
	
	public static SyrProperties getControlProperties(){
		return SyrCommand.initControlProperties("UploadFileWithChecksum");
	}
	public static SyrProperties getPayloadProperties(){
		SyrProperties syrProperties = new SyrProperties();
		// run opens localFile, and it overwrites offset, size, control, checksum and Content for
		// each chunk.
		syrProperties.add(new SyrField("localFile","unknown",false));
		syrProperties.add(new SyrField("sn","unknown"));
		syrProperties.add(new SyrField("FileName","unknown"));
		syrProperties.add(new SyrField("offset","unknown"));
		syrProperties.add(new SyrField("size","unknown"));
		syrProperties.add(new SyrField("control","unknown"));
		syrProperties.add(new SyrField("processing","write"));
		syrProperties.add(new SyrField("checksum","unknown"));
		syrProperties.add(new SyrField("Content",""));
		syrProperties.setExpandEnabled(false);
		return syrProperties;
	}
	
	
	
	
}
