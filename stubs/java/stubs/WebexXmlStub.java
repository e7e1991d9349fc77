package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the Webex XML service (<site>.webex.com.cn/WBXService/XMLService), which can't be
 * had here: an https server on 127.0.0.1:443 with the self-signed certificate for *.webex.com.cn
 * in stubs/webex.p12 (stubs/hosts names the test sites). Its users come from
 * stubs/webex-users.txt. It checks the request's security context and answers GetUser with the
 * asked user's personal room access code.
 */
public class WebexXmlStub implements AutoCloseable {
    public static final String USERS_FILE = "stubs/webex-users.txt";
    public static final String KEYSTORE = "stubs/webex.p12";
    public static final char[] KEYSTORE_PASSWORD = "changeit".toCharArray();
    private static final String NAMESPACES = " xmlns:serv=\"http://www.webex.com/schemas/2002/06/service\""
            + " xmlns:use=\"http://www.webex.com/schemas/2002/06/service/user\""
            + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"";

    private final HttpsServer server;
    /** site, webExId, password, access code */
    private final List<String[]> users = new ArrayList<>();

    private WebexXmlStub() throws Exception {
        for (String line : Files.readAllLines(Paths.get(USERS_FILE))) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                users.add(line.trim().split("\\s+"));
            }
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(KEYSTORE)) {
            keyStore.load(in, KEYSTORE_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(keyStore, KEYSTORE_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(keys.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/WBXService/XMLService", this::handle);
        server.start();
    }

    public static WebexXmlStub start() throws Exception {
        return new WebexXmlStub();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            // the body is read in the charset that its Content-Type header names
            String xml = new String(exchange.getRequestBody().readAllBytes(), BackendStub.charset(exchange));
            Document request = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            String[] host = find(text(request, "siteName"), text(request, "webExID"));
            String[] asked = find(text(request, "siteName"), text(request, "webExId"));
            if (host == null || !host[2].equals(text(request, "password"))) {
                answer = failure("Incorrect user or password", "030002");
            } else if (asked == null) {
                answer = failure("Corresponding User not found", "030001");
            } else {
                // Every request that passes both checks is answered as GetUser, whatever its
                // bodyContent type; the Webex XML service instead picks its reply by the request
                // type the body names.
                answer = "<serv:header><serv:response><serv:result>SUCCESS</serv:result></serv:response></serv:header>"
                        + "<serv:body><serv:bodyContent xsi:type=\"use:getUserResponse\">"
                        + "<use:webExId>" + asked[1] + "</use:webExId><use:personalMeetingRoom><use:accessCode>"
                        + asked[3] + "</use:accessCode></use:personalMeetingRoom></serv:bodyContent></serv:body>";
            }
        } catch (Exception e) {
            answer = failure("Invalid request: " + e.getMessage(), "000015");
        }
        byte[] out = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><serv:message" + NAMESPACES + ">" + answer
                + "</serv:message>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private String[] find(String site, String webExId) {
        for (String[] user : users) {
            if (user[0].equals(site) && user[1].equals(webExId)) {
                return user;
            }
        }
        return null;
    }

    private static String text(Document request, String element) {
        NodeList nodes = request.getElementsByTagName(element);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent();
    }

    private static String failure(String reason, String exceptionId) {
        return "<serv:header><serv:response><serv:result>FAILURE</serv:result><serv:reason>"
                + reason.replace("&", "&amp;").replace("<", "&lt;")
                + "</serv:reason><serv:exceptionID>" + exceptionId
                + "</serv:exceptionID></serv:response></serv:header><serv:body><serv:bodyContent/></serv:body>";
    }
}
