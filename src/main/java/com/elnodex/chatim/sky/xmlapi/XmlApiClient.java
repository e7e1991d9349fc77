/*
 * Sends one XML API command over HTTPS and returns the parsed reply. Each client holds a user,
 * password and site name. issueCommand wraps the command together with these credentials in an
 * XmlApiRequest and POSTs the resulting XML to the site's XMLService endpoint. It then reads the
 * body as a string and hands it to XmlApiCommandResult, which checks the header and exposes the
 * body.
 */
package com.elnodex.chatim.sky.xmlapi;

import android.util.Log;

import com.elnodex.chatim.sky.xmlapi.command.XmlApiCommand;
import com.elnodex.chatim.sky.xmlapi.command.XmlApiCommandResult;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;

public class XmlApiClient {

    /**
     * Declares UTF-8, matching the charset used to encode the request entity below.
     */
    private static final String XML_CONTENT_TYPE = "application/xml; charset=UTF-8";

    private static final String TAG = XmlApiClient.class.getSimpleName();

    private String user;

    private String password;

    private String siteName;

    public XmlApiClient(String user, String password, String siteName) {
        this.user = user;
        this.password = password;
        this.siteName = siteName;
    }

    /**
     * Copies the user name, password and site out of the config once. Later changes to the config
     * do not reach this client.
     */
    public XmlApiClient(WebexConfig config) {
        this(config.getUserName(), config.getPassword(), config.getSite());
    }

    private String buildEndPoint() {
        return "https://" + siteName + ".webex.com.cn/WBXService/XMLService";
    }

    /**
     * Returns null if building, sending, reading or parsing fails, because any exception is
     * caught. A non-null result can still carry FAILURE, so callers should check isSuccess.
     */
    public XmlApiCommandResult issueCommand(XmlApiCommand command) {
        XmlApiCommandResult commandResult = null;
        HttpClient client = null;
        try {
            HttpPost postMethod = new HttpPost(buildEndPoint());
            postMethod.setHeader("Content-Type",XML_CONTENT_TYPE);
            XmlApiRequest request = new XmlApiRequest(user, password, siteName, command);
            String xml = request.toXML();
            // Encoding the body as UTF-8 keeps the bytes consistent with the charset named in the
            // Content-Type header.
            StringEntity se = new StringEntity(xml,"UTF-8");
            postMethod.setEntity(se);
            HttpParams httpParameters = new BasicHttpParams();
            // A new client is built for each call and shut down after it, so no connection state
            // carries over between commands.
            client = new DefaultHttpClient(httpParameters);
            HttpResponse httpResp = client.execute(postMethod);
            // When the response declares no charset, EntityUtils.toString decodes with ISO-8859-1.
            String xmlApiResponse = EntityUtils.toString(httpResp.getEntity());
            commandResult = new XmlApiCommandResult(xmlApiResponse);
            // parseResponse throws DocumentException on malformed XML. The catch below turns that
            // into a null return.
            commandResult.parseResponse();
            Log.d(TAG, "czqresult xmlResponse is {}"+(xmlApiResponse));

        } catch (Exception e) {
            e.printStackTrace();
            commandResult = null;
        } finally {
            // The client is still null if an exception happens before it is created, for example
            // while the request XML is built.
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return commandResult;
    }
}
