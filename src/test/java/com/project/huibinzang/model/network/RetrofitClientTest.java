/*
 * Runs the Retrofit services against the local Backend server. Before each test, Backend.start
 * seeds the records and the returned base URL goes into the huibinzang.baseUrl system property.
 * Each test then builds a service with RetrofitClient.createService, blocks for its first value,
 * and checks either the decoded beans or the request that Backend kept.
 */
package com.project.huibinzang.model.network;

import com.project.huibinzang.model.api.CelebrityApi;
import com.project.huibinzang.model.api.CommonApi;
import com.project.huibinzang.model.bean.celebrity.CelebrityNewsBean;
import com.project.huibinzang.model.bean.common.ArrayCountResp;
import com.project.huibinzang.model.bean.common.LoginBean;
import com.project.huibinzang.util.SharedPreUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import backend.Backend;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RetrofitClientTest {

    @Before
    public void startBackend() throws IOException {
        // The front-page record holds its list under resultData, so Backend can page that list by
        // start and end. The login record is a bare string that Backend wraps as respData.
        // Backend.start also empties the kept requests, so each test sees only its own.
        System.setProperty("huibinzang.baseUrl", Backend.start("{"
                + "\"content/app/get/front/page/list\": {\"currentDate\": \"2020-06-01\", \"resultData\": ["
                + "{\"frontPageId\": \"7\", \"frontPageTitle\": \"行业新规\", \"source\": \"协会\"},"
                + "{\"frontPageId\": \"8\", \"frontPageTitle\": \"展会开幕\", \"source\": \"展会\"}]},"
                + "\"auth/check/login\": \"token-1\"}"));
    }

    @Test
    public void serviceReadsSeededRecordsAsBeans() {
        ArrayCountResp<CelebrityNewsBean> resp = RetrofitClient.createService(CelebrityApi.class)
                .getFrontPageNews(1, 10).blockingFirst();

        ArrayCountResp<CelebrityNewsBean>.RespData<CelebrityNewsBean> data = resp.getRespData();
        // The seeded record has no dataCode, so this 1 is the default that Backend's envelope
        // adds.
        assertEquals(1, resp.getDataCode());
        assertEquals("2020-06-01", data.getCurrentDate());
        assertEquals(2, data.getResultData().size());
        assertEquals("8", data.getResultData().get(1).getFrontPageId());
        assertEquals("展会开幕", data.getResultData().get(1).getFrontPageTitle());
    }

    @Test
    public void postedFormFieldsReachBackend() {
        LoginBean login = RetrofitClient.createService(CommonApi.class)
                .login("13800000000", "secret").blockingFirst();

        // Index 0 is the login POST, because the start in @Before cleared all earlier requests.
        Backend.Request request = Backend.requests().get(0);
        assertEquals("token-1", login.getRespData());
        assertEquals("POST", request.method);
        assertEquals("auth/check/login", request.path);
        // Backend fills fields only from form-encoded bodies or from multipart parts without a
        // file name, so the login call must send one of those.
        assertEquals("13800000000", request.field("username"));
        assertEquals("secret", request.field("password"));
    }

    @Test
    public void storedLoginTokenGoesOutAsBearerAuthorization() {
        // The token is stored before the service is built, and the expected header prefix is the
        // lowercase "bearer ".
        SharedPreUtils.getInstance().saveValue("loginToken", "token-2");

        RetrofitClient.createService(CelebrityApi.class).getFrontPageNews(1, 10).blockingFirst();

        assertEquals("bearer token-2", Backend.requests().get(0).headers.get("Authorization").get(0));
    }
}
