/*
 * Tests the points calls of ECRetrofitClient's interface against the backend stub. A sign-in
 * without a token is refused, and logging in through the IM service yields the token stored in
 * global preferences. The first sign-in of the day then adds BackendStub.POINTS_PER_SIGN_IN and a
 * second adds nothing. The month's record lists today and totals exactly those points.
 */
package com.elnodex.chatim.sky.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.elnodex.chatim.AppTestRunner;
import com.elnodex.chatim.proxy.ECRetrofitClient;
import com.elnodex.chatim.sky.retrofit.ECServerInterface;
import com.elnodex.chatim.sky.util.DataUtil;
import com.elnodex.chatim.sky.vo.ec.SignInData;
import com.elnodex.chatim.sky.vo.ec.SignInResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Arrays;

import retrofit.mime.TypedString;
import stubs.BackendStub;

@RunWith(AppTestRunner.class)
public class PointsSignInTest {

    @Test
    public void signsInForTodayWithTheSignedInUsersToken() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ECServerInterface points = ECRetrofitClient.getServerInterface();
        try (BackendStub backend = BackendStub.start(Calls.BACKEND_PORT)) {
            Calls<SignInResponse> withoutToken = new Calls<>();
            // No SKY_TOKEN is stored yet, so the stub answers with a non-zero code and not a
            // Retrofit failure.
            points.signIn(new TypedString("{}"), withoutToken);
            assertNotEquals(0, Calls.code(withoutToken.await()));

            Calls<LoginResponse> login = new Calls<>();
            Calls.imService().login("alice", "alice-pw", login);
            // The same points instance is used before and after this write, so the token must be
            // read from global preferences at each call.
            DataUtil.writeToGlobalPreferences(app, DataUtil.SKY_TOKEN, login.await().getResult());

            Calls<SignInResponse> signIn = new Calls<>();
            points.signIn(new TypedString("{}"), signIn);
            // Signing in twice on one day adds points only once: the first call gives
            // POINTS_PER_SIGN_IN and the second gives 0.
            assertEquals(BackendStub.POINTS_PER_SIGN_IN, signIn.await().getResult().getAdded());
            Calls<SignInResponse> again = new Calls<>();
            points.signIn(new TypedString("{}"), again);
            assertEquals(0, again.await().getResult().getAdded());

            Calls<SignInResponse> month = new Calls<>();
            // YearMonth and LocalDate print in ISO form, yyyy-MM and yyyy-MM-dd, so the month
            // query and today's entry match in that form.
            points.getSignInData(YearMonth.now().toString(), month);
            SignInData record = month.await().getResult();
            assertTrue(Arrays.asList(record.getCheckinedTimesOfMonth()).contains(LocalDate.now().toString()));
            assertEquals(BackendStub.POINTS_PER_SIGN_IN, record.getTotal());
        }
    }
}
