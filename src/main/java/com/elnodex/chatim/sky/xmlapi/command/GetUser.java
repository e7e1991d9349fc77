/*
 * Command that asks for one user's details. It names the GetUser binding type and puts the given
 * id in a single webExId child.
 */
package com.elnodex.chatim.sky.xmlapi.command;

import org.dom4j.Element;

public class GetUser extends XmlApiCommand {

    private String webexId;

    public GetUser(String webexId) {
        this.webexId = webexId;
    }

    protected String getCommandType() {
        return "com.webex.service.binding.user.GetUser";
    }

    /**
     * Produces <bodyContent><webExId>id</webExId></bodyContent>. The base class's toXML then adds
     * the xsi:type attribute to the root element.
     */
    protected void assembleBodyContent(Element bodyContentNode) {
        Element webExIdNode = bodyContentNode.addElement("webExId");
        webExIdNode.setText(webexId);
    }

}
