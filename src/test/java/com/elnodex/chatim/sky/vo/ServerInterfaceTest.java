/*
 * Tests each IM ServerInterface call against a BackendStub that is started before each test and
 * closed after it, so every test begins on a newly started stub. Calls blocks until each callback
 * arrives and fails the test on a RetrofitError, so a refused request shows only as a non-zero
 * code.
 */
package com.elnodex.chatim.sky.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.elnodex.chatim.AppTestRunner;
import com.elnodex.chatim.sky.retrofit.ServerInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import retrofit.mime.TypedFile;
import retrofit.mime.TypedString;
import stubs.BackendStub;

@RunWith(AppTestRunner.class)
public class ServerInterfaceTest {
    private BackendStub backend;
    /**
     * The endpoint depends only on the app's environment; requests reach the stub through the
     * JVM's proxy port.
     */
    private final ServerInterface im = Calls.imService();

    @Before
    public void startBackend() throws Exception {
        backend = BackendStub.start(Calls.BACKEND_PORT);
    }

    @After
    public void stopBackend() {
        backend.close();
    }

    @Test
    public void logsInAndLogsIntoTheChatAccount() throws Exception {
        Calls<LoginResponse> wrong = new Calls<>();
        im.login("alice", "bob-pw", wrong);
        // A wrong password still arrives through success, with a non-zero code, which await
        // returns instead of throwing.
        assertNotEquals(0, Calls.code(wrong.await()));
        Calls<LoginResponse> login = new Calls<>();
        im.login("alice", "alice-pw", login);
        assertFalse(login.await().getResult().isEmpty());
        Calls<LoginEasemobResponse> chat = new Calls<>();
        im.loginEasemob("alice", "alice-pw", "android", chat);
        // The chat account's password is expected to be hx-alice-pw for alice.
        assertEquals("hx-alice-pw", chat.await().getResult().getPassword());
    }

    @Test
    public void makesStartLinksFromTheStoredWebexAccountAndJoinLinks() throws Exception {
        Calls<ExInfoResponse> put = new Calls<>();
        ExInfo exInfo = new ExInfo();
        exInfo.setWebexAccount(new WebexAccount("bob", "wbx-bob-pw", "demo", "2345678901"));
        im.putUserExInfo("bob", exInfo, put);
        // Awaiting the put makes sure the Webex account is stored before anything reads it back or
        // asks for a start link.
        put.await();
        Calls<ExInfoResponse> read = new Calls<>();
        im.getUserExInfo("bob", read);
        assertEquals(0, Calls.code(read.await()));

        Calls<MeetingLinkResponse> start = new Calls<>();
        im.getMeetingStartLink(new StartLinkPara("1002", false), start);
        // The start link for uid 1002 is expected to carry mk 2345678901, the meeting number of
        // the Webex account just stored.
        assertEquals("2345678901", start.await().getResult().getMk());
        Calls<MeetingLinkResponse> join = new Calls<>();
        im.getMeetingJoinLink(new JoinLinkPara("demo", "555"), join);
        // A join link for site demo and key 555 must end with MK=555.
        assertTrue(join.await().getResult().getUrl().endsWith("MK=555"));
        Calls<MeetingLinkResponse> noAccount = new Calls<>();
        im.getMeetingStartLink(new StartLinkPara("1003", false), noAccount);
        // Uid 1003 has no stored Webex account, so the start link is refused with a non-zero code.
        assertNotEquals(0, Calls.code(noAccount.await()));
    }

    @Test
    public void readsAndUpdatesAccountAndDetail() throws Exception {
        Calls<HxUserResponse> account = new Calls<>();
        im.getHxUser("bob", account);
        assertEquals("bob", account.await().getResult().getUsername());
        SkyUser renamed = new SkyUser();
        renamed.setUid("1002");
        renamed.setNickName("Bobby");
        Calls<SkyUserResponse> update = new Calls<>();
        im.updateUser("bob", renamed, update);
        // Both calls run asynchronously, so awaiting the update is what orders it before the
        // detail read that must see Bobby.
        update.await();
        Calls<SkyUserResponse> detail = new Calls<>();
        im.getSkyUser("bob", detail);
        assertEquals("Bobby", detail.await().getResult().getNickName());
    }

    @Test
    public void searchesNameAndNickNameByPage() throws Exception {
        Map<String, String> params = new HashMap<>();
        // The upper-case query LI is expected to find Bob Li, so the match ignores case. With
        // limit 1 and offset 1, the page holds only the second match.
        params.put("query", "LI");
        params.put("limit", "1");
        params.put("offset", "1");
        Calls<ListUserResponse> search = new Calls<>();
        im.listUser(params, search);
        QueryUser[] page = search.await().getResult().getList();
        assertEquals(1, page.length);
        assertEquals("Bob Li", page[0].getNickName());
    }

    @Test
    public void uploadsAFile() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "hello".getBytes());
        Calls<UploadFile> upload = new Calls<>();
        im.upload(new TypedFile("text/plain", file), "carol", upload);
        // The file holds hello, which is 5 bytes, the size the stub reports for the stored file.
        assertEquals(5, upload.await().getSize());
    }

    @Test
    public void addsAndDeletesAFriendOnce() throws Exception {
        Calls<RestResponse> add = new Calls<>();
        im.addFriend("carol", "alice", new TypedString("{}"), add);
        assertEquals(0, Calls.code(add.await()));
        Calls<RestResponse> twice = new Calls<>();
        im.addFriend("carol", "alice", new TypedString("{}"), twice);
        // Adding the same pair a second time is refused with a non-zero code.
        assertNotEquals(0, Calls.code(twice.await()));
        Calls<RestResponse> delete = new Calls<>();
        im.deleteFriend("carol", "alice", delete);
        assertEquals(0, Calls.code(delete.await()));
        Calls<RestResponse> absent = new Calls<>();
        im.deleteFriend("carol", "alice", absent);
        // Deleting a friend who is already gone is refused too, so each operation succeeds once
        // per pair.
        assertNotEquals(0, Calls.code(absent.await()));
    }
}
