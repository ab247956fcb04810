/*
 * Turns JAXB request objects into XML, passes that XML to the simulator, and turns the XML reply
 * back into a Response. Package names for the JAXB contexts come from the request class name, by
 * text cutting. Any reply that begins with an error tag or holds a non-zero error id becomes a
 * CelerraException, as does any JAXBException. All parsing goes through one helper that turns off
 * DTDs and external entities.
 */
package com.emc.celerra.util;

import com.emc.celerra.jaxb.Response;
import com.emc.celerra.simulator.XMLResponseSimulator;

import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

/**
 * 
 * Utility class for all Celerra JAXB operations (marshall/unmarshall requests)
 */
public class CelerraJaxbUtils
{
    /**
     * objClassName must have a dot and end in "_request"; for "com.emc.celerra.jaxb.Foo_request",
     * the first cut gives "com.emc.celerra.jaxb". Without a dot, lastIndexOf returns -1 and
     * substring throws an unchecked StringIndexOutOfBoundsException, which is not caught here.
     */
    public static Response marshallRequestAndGetIResponse(Object reqObj, String objClassName) throws CelerraException
    {
        String apiName = objClassName.substring(0, objClassName.lastIndexOf("."));

        try
        {

            JAXBContext context = null;
            Writer sw = new StringWriter();

            context = JAXBContext.newInstance(apiName);
            Marshaller marshaller = context.createMarshaller();
            // Unformatted output keeps the whole request on one line of text.
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.FALSE);
            marshaller.marshal(reqObj, sw);

            System.out.println("marshallRequestAndGetResponseString request=" + sw.toString());
            XMLResponseSimulator simulatorObj = new XMLResponseSimulator("203.0.113.10", "root", "PASSWORD_PLACEHOLDER");       
            // The request string goes out through processRequestBySSH, and the string it returns
            // is what gets parsed below.
            String xmlResponse = simulatorObj.processRequestBySSH(sw.toString());
            System.out.println("marshallRequestAndGetResponseString response=" + xmlResponse);
            // A reply that starts with "<error>" is rejected before unmarshalling, with the
            // default display message and the reply text as the log message.
            if (xmlResponse.startsWith("<error>"))
            {
            	throw new CelerraException("Error: from simulator "+xmlResponse);
            }

            // For "com.emc.celerra.jaxb.Foo_request", this gives
            // "com.emc.celerra.jaxb.Foo_response".
            apiName = objClassName.substring(0, objClassName.lastIndexOf("_request")) + "_response";
            context = JAXBContext.newInstance(apiName);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            // The response is parsed as characters, so the decoding of non-ASCII text does not
            // depend on the host's encoding.
            Object resObj = unmarshalWithoutExternalEntities(unmarshaller, xmlResponse);

            // Throws ClassCastException if the parsed root is not a Response.
            Response ir = (Response) resObj;

            com.emc.celerra.jaxb.Error errorType = ir.getError();
            // A null error, or an id that reads "0" after trimming (for example " 0 "), is treated
            // as success.
            if (errorType != null
                && !(errorType.getId().trim().equals(CelerraConstants.ERROR_CODE_ZERO)))
            {
                DisplayMessage message = new DisplayMessage(errorType);
                throw new CelerraException(message);
            }

            return ir;
        }
        
        catch (JAXBException e)
        {
            // Only JAXBException is wrapped here; a CelerraException thrown inside the try is not
            // caught and passes out unchanged.
            throw new CelerraException(e, "Error: marshallRequestAndGetResponseString");
        }

    }


    /**
     * className is used as a JAXB context path, and the input must parse to a root Error, or the
     * cast throws ClassCastException.
     */
    public static com.emc.celerra.jaxb.Error getError(String input, String className) throws CelerraException
    {
        try
        {
            JAXBContext context = null;
            context = JAXBContext.newInstance(className);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            Object resObj = unmarshalWithoutExternalEntities(unmarshaller, input);
            com.emc.celerra.jaxb.Error err = (com.emc.celerra.jaxb.Error) resObj;
            return err;
        }
        catch (JAXBException e)
        {
            throw new CelerraException(e, "CelerraJaxbUtils:getErrorType");
        }
    }

    /**
     * Uses the package com.emc.celerra.jaxb as the context path.
     */
    public static com.emc.celerra.jaxb.Error getError(String input) throws CelerraException
    {
        return getError(input, "com.emc.celerra.jaxb");
    }

    /**
     * Marshal failures are only printed; the method then returns whatever text was written,
     * possibly the empty string.
     */
    public static String getJaxbObjectStr(Object obj, Class[] classes, boolean formatOutPut)
    {
        Writer sw = new StringWriter();
        try
        {
            JAXBContext context = JAXBContext.newInstance(classes);
            Marshaller marshaller = context.createMarshaller();
            marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, formatOutPut);
            marshaller.marshal(obj, sw);
        }
        catch (JAXBException e)
        {
            e.printStackTrace();
        }
        return sw.toString();
    }

    // Parses the XML text with DTDs and external entities disabled
    private static Object unmarshalWithoutExternalEntities(Unmarshaller unmarshaller, String xml) throws JAXBException
    {
        // Makes a new factory on each call. With SUPPORT_DTD false, a DOCTYPE is not processed,
        // and external entities are not resolved.
        XMLInputFactory factory = XMLInputFactory.newInstance();
        factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
        factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
        try
        {
            return unmarshaller.unmarshal(factory.createXMLStreamReader(new StringReader(xml)));
        }
        catch (XMLStreamException e)
        {
            // Wraps the stream error as a JAXBException, so callers' existing JAXBException
            // handlers also cover parse errors.
            throw new JAXBException(e);
        }
    }
}
