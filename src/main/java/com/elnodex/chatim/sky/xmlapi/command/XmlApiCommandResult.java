/*
 * Parses the raw XML reply into a result status, an optional exception ID and, on success, the
 * body node. The constructor only stores the text. parseResponse must be called before any getter
 * returns data, and it reads the header first because the body is selected only when the status is
 * SUCCESS.
 */
package com.elnodex.chatim.sky.xmlapi.command;

import java.io.StringReader;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class XmlApiCommandResult {

    public static final String SUCCESS = "SUCCESS";

    public static final String FAILURE = "FAILURE";

    public Node getBodyNode() {
        return bodyNode;
    }

    private String exceptionId;
    private String xmlApiResponse;

    private String result;
    /**
     * Stays null unless parseResponse saw a SUCCESS header.
     */
    private Node bodyNode;

    public XmlApiCommandResult(String xmlApiResponse) {
        this.xmlApiResponse = xmlApiResponse;
    }

    /**
     * Throws DocumentException when the text is not well-formed XML. In that case result,
     * exceptionId and bodyNode keep their earlier values.
     */
    public void parseResponse() throws DocumentException {
        SAXReader reader = new SAXReader();
        // external entities resolve to nothing
        reader.setEntityResolver(new EntityResolver() {
            @Override
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        Document doc = reader.read(new StringReader(xmlApiResponse));
        // The serv: prefix is resolved from the namespace declarations in the response document
        // itself.
        Node headerNode = doc.selectSingleNode("/serv:message/serv:header");
        parseHeader(headerNode);
        if (SUCCESS.equals(result)) {
            bodyNode = doc.selectSingleNode("/serv:message/serv:body/serv:bodyContent");
        }
    }

    protected void parseHeader(Node headerNode) {
        Node responseNode = headerNode.selectSingleNode("serv:response");
        // The match is exact and case-sensitive, so "SUCCESS" yields SUCCESS, while "success", an
        // empty string or anything else yields FAILURE.
        result = SUCCESS.equals(responseNode.selectSingleNode("serv:result").getText()) ? SUCCESS
                : FAILURE;
        if (FAILURE.equals(result)) {
            // exceptionID is optional. If it is absent, exceptionId stays null even on failure.
            Node exceptionIdNode = responseNode.selectSingleNode("serv:exceptionID");
            if (exceptionIdNode != null) {
                exceptionId = exceptionIdNode.getText();
            }
        }
    }

    /**
     * Returns null until parseResponse has run successfully.
     */
    public String getResult() {
        return result;
    }

    public String getExceptionId() {
        return exceptionId;
    }

    public boolean isSuccess() {
        return SUCCESS.equals(result);
    }

}
