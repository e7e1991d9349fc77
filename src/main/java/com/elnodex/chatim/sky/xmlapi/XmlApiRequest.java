/*
 * Builds a Webex XML API request as text. toXML makes a serv:message root in the service namespace
 * and a header whose securityContext carries the user, password and site name. It then adds a body
 * parsed from the command's own XML and prints the whole document with WbxClientUtils.doc2string.
 */
package com.elnodex.chatim.sky.xmlapi;

import com.elnodex.chatim.sky.xmlapi.command.XmlApiCommand;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * One Webex XML API request message: the security context of the user and the command's body.
 */
public class XmlApiRequest {

    private static final String SERVICE_NS = "http://www.webex.com/schemas/2002/06/service";
    private static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";

    private String user;
    private String password;
    private String siteName;
    private XmlApiCommand command;

    public XmlApiRequest(String user, String password, String siteName, XmlApiCommand command) {
        this.user = user;
        this.password = password;
        this.siteName = siteName;
        this.command = command;
    }

    /**
     * Throws DocumentException when command.toXML() is not well-formed inside the body wrapper. An
     * empty command string gives an empty body.
     */
    public String toXML() throws DocumentException {
        Document doc = DocumentHelper.createDocument();
        Element message = doc.addElement("serv:message", SERVICE_NS);
        message.addNamespace("xsi", XSI_NS);
        Element securityContext = message.addElement("header").addElement("securityContext");
        securityContext.addElement("webExID").setText(user);
        securityContext.addElement("password").setText(password);
        securityContext.addElement("siteName").setText(siteName);
        // the command's bodyContent uses the xsi prefix, declared on the wrapper while it is parsed
        Element body = DocumentHelper.parseText("<body xmlns:xsi=\"" + XSI_NS + "\">"
                + command.toXML() + "</body>").getRootElement();
        // detach takes the body off its scratch document; dom4j refuses to add a node that still
        // has a parent.
        message.add(body.detach());
        return WbxClientUtils.doc2string(doc);
    }
}
