/*
 * Eagerly created singleton that looks up a user's personal meeting room access code. It builds a
 * client from the config and issues a GetUser command for the config's user name. It then reads
 * the accessCode under personalMeetingRoom from the parsed reply.
 */
package com.elnodex.chatim.sky.xmlapi;

import com.elnodex.chatim.sky.xmlapi.command.GetUser;
import com.elnodex.chatim.sky.xmlapi.command.XmlApiCommandResult;

import org.dom4j.Node;

public class XmlApiManager {

    private static XmlApiManager instance = new XmlApiManager();

    private XmlApiManager() {

    }

    public String getUserMeetingKey(WebexConfig config) {
        XmlApiClient client = new XmlApiClient(config);
        GetUser getUserCmd = new GetUser(config.getUserName());
        XmlApiCommandResult commandResult = client.issueCommand(getUserCmd);
        // getBodyNode is set only when the reply header says SUCCESS. The leading // makes dom4j
        // search the whole response document, not just the body subtree.
        Node node = commandResult.getBodyNode()
                .selectSingleNode("//use:personalMeetingRoom/use:accessCode");
        return node.getText();
    }

    public static XmlApiManager getInstance() {
        return instance;
    }

}
