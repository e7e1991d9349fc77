package com.elnodex.chatim.sky.xmlapi.command;

import com.elnodex.chatim.sky.xmlapi.WbxClientUtils;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Abstract class for form a webex api command
 * 
 */
public abstract class XmlApiCommand {

    /**
     * return the command request xml snippet
     * 
     * @return
     */
    public String toXML() {

        // The command body is built as its own document, with bodyContent as the root, then
        // spliced into the request as text.
        Document bodyDoc = DocumentHelper.createDocument();

        Element root = bodyDoc.addElement("bodyContent");

        assembleBodyContent(root);

        // The declaration is suppressed so that the output begins with the root tag.
        String requestBody = WbxClientUtils.doc2string(bodyDoc, true);

        // The xsi:type attribute is added by text replacement; the root shows up as <bodyContent/>
        // when assembleBodyContent adds no children.
        if (requestBody.startsWith("<bodyContent>")) {
            requestBody = requestBody.replaceFirst("<bodyContent>",
                    "<bodyContent xsi:type=\"java:" + getCommandType() + "\">");
        } else {
            requestBody = requestBody.replaceFirst("<bodyContent/>",
                    "<bodyContent xsi:type=\"java:" + getCommandType() + "\"/>");
        }

        return requestBody;
    }

    /**
     * return the command type of the current command object
     * 
     * @return
     */
    protected abstract String getCommandType();

    /**
     * fill the body of xml snippet by this method
     * 
     * @param bodyContentNode
     */
    protected abstract void assembleBodyContent(Element bodyContentNode);

}
