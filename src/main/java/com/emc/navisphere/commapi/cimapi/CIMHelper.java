package com.emc.navisphere.commapi.cimapi;

import java.io.BufferedReader;
import java.io.IOException;

public class CIMHelper
{
    private CIMHelper()
    {}

    public static String readResponseString(BufferedReader reader) throws IOException
    {
        StringBuffer response = new StringBuffer(1000);
        char charBuffer[] = new char[4096];
        int charactersRead = 0;
        int totalCharacters = 0;

        try
        {
            // Reads to end of stream; an IOException is passed on, so a partial response is never
            // returned as complete.
            while ((charactersRead = reader.read(charBuffer, 0, charBuffer.length)) 
	    	!= -1)
            {
                response.append(charBuffer, 0, charactersRead);
                totalCharacters = totalCharacters + charactersRead;
            }
        }
        catch (IOException ioE)
        {
            throw ioE;
        }

        return response.toString();
    }
}
