/*
 * Calls the app's day-upload and login requests against the server that AppTestSupport provides
 * and checks what reaches the listener. call wraps each request in a Result latch and keeps
 * running the main looper while it waits, so it returns whether the callback arrives on the main
 * thread or on another one.
 */
package com.dorlebex.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brilanex.project.AppTestSupport;
import com.dorlebex.code.util.StringUtils;
import com.dorlebex.http.utils.HttpBaseUtils;
import com.dorlebex.http.utils.daily.UploadUtil;
import com.dorlebex.http.utils.daily.entity.UploadDayEntity;
import com.dorlebex.http.utils.daily.entity.UploadDayReturn;
import com.dorlebex.http.utils.user.UserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The app's server calls (com.dorlebex.http) against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpApiTest extends AppTestSupport {
    @Test
    public void dayUploadAnswersTheIdsWrittenBack() {
        List<UploadDayEntity> days = new ArrayList<>();
        days.add(day("2026-01-01", 4000));
        days.add(day("2026-01-02", 6000));
        Result first = call(l -> new UploadUtil().postSetDay(days, l));
        assertTrue(first.success);
        List<UploadDayEntity> ids = ((UploadDayReturn) first.bean).getData();
        assertEquals(2, ids.size());
        assertEquals("2026-01-02", ids.get(1).getDate());
        assertNotEquals(0, ids.get(1).getId());
        assertNotEquals(ids.get(0).getId(), ids.get(1).getId());

        // the same day sent again keeps its id
        List<UploadDayEntity> again = new ArrayList<>();
        // Same user, device and date as the second day above with new steps; the server is
        // expected to answer with that day's existing id.
        again.add(day("2026-01-02", 6500));
        Result second = call(l -> new UploadUtil().postSetDay(again, l));
        assertEquals(ids.get(1).getId(), ((UploadDayReturn) second.bean).getData().get(0).getId());
    }

    @Test
    public void serverDownEndsInTheFailureCallback() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The finally block brings the server back up so a failing assert here does not leave
        // later calls without a server.
        server.setDown(true);
        try {
            // The password is sent as its MD5 text.
            Result down = call(l -> new UserUtils().postLogin("ann@mail.test", StringUtils.Md5("secret1"), context, l));
            assertFalse(down.success);
            assertNull(down.bean);
        } finally {
            server.setDown(false);
        }
    }

    /**
     * Every day uses user 77 and device 1, so uploaded days differ only by date and steps.
     */
    private static UploadDayEntity day(String date, int steps) {
        UploadDayEntity day = new UploadDayEntity();
        day.setUserId(77);
        day.setDeviceId(1);
        day.setDate(date);
        day.setSteps(steps);
        return day;
    }

    interface Request {
        void send(HttpBaseUtils.OnResponseListenerBase listener);
    }

    static class Result implements HttpBaseUtils.OnResponseListenerBase {
        final CountDownLatch done = new CountDownLatch(1);
        /**
         * Volatile because the callback may run on a thread other than the test's; success stays
         * false when onFail fires.
         */
        volatile boolean success;
        volatile Object bean;

        @Override
        public <T> void onSuccess(T bean) {
            this.success = true;
            this.bean = bean;
            done.countDown();
        }

        @Override
        public <T> void onFail(T bean) {
            this.bean = bean;
            done.countDown();
        }
    }

    /** Sends a request and waits for its callback (running the main looper in case it posts there). */
    private static Result call(Request request) {
        Result result = new Result();
        request.send(result);
        try {
            // At most 1000 rounds of a 10 ms wait, about ten seconds, each first running tasks
            // already posted to the main looper.
            for (int i = 0; i < 1000 && result.done.getCount() > 0; i++) {
                ShadowLooper.idleMainLooper();
                result.done.await(10, TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Fails with "no callback" when neither listener method ran in time.
        assertEquals("no callback", 0, result.done.getCount());
        return result;
    }
}
