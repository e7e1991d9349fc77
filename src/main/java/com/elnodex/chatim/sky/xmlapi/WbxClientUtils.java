/*
 * Static helpers for the XML client. They turn a dom4j Document into a compact UTF-8 string,
 * create the API's date format and build a per-site URL from the site name.
 */
package com.elnodex.chatim.sky.xmlapi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

import org.dom4j.Document;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.XMLWriter;

public class WbxClientUtils {

    public static String doc2string(Document doc) {
        return doc2string(doc, false);
    }

    /**
     * Writes into an in-memory buffer and decodes it as UTF-8. With ommitDeclaration true the
     * <?xml ...?> header is left out, so the result can be embedded as a fragment. On IOException
     * the empty string is returned.
     */
    public static String doc2string(Document doc, boolean ommitDeclaration) {
        String returnString = "";
        try {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // An empty indent and no newlines put the whole document on one line.
            OutputFormat xmlFormat = new OutputFormat("", false, "UTF-8");
            xmlFormat.setSuppressDeclaration(ommitDeclaration);
            XMLWriter xmlWriter = new XMLWriter(outputStream, xmlFormat);
            xmlWriter.write(doc);
            returnString = outputStream.toString("UTF-8");
        } catch (IOException e) {
        }
        return returnString;
    }

    /**
     * Each call returns a new instance, so callers never share one SimpleDateFormat, a class that
     * is not thread-safe.
     */
    public static SimpleDateFormat getWebExXmlApiDateFormat() {
        return new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
    }

    public static String getWebExUrlApiEndPoint(String siteName) {
        return "https://" + siteName + ".webex.com.cn/" + siteName;
    }

}
