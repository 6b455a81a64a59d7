/*
 * Walks the points mall end to end against the backend that JobTestSupport starts for each test,
 * logged in as one mobile number whose balance the tests expect to start at 50. Screens open as
 * Android would, from the intent the previous screen started, and are driven by tapping visible
 * labels. The tests cover the goods list and rules dialog, and a goods detail with an exchange
 * that lowers the balance to 30. They also cover refusals for stock and for balance, a detail that
 * fails to load, a detail closed before its answer arrives, and the records and points log after
 * an exchange placed through the API.
 */
package com.selviro.brocast.module.mine.mall;

import static com.selviro.brocast.JobTestSupport.first;
import static com.selviro.brocast.JobTestSupport.idleUntil;
import static com.selviro.brocast.JobTestSupport.tap;
import static com.selviro.brocast.JobTestSupport.texts;
import static com.selviro.brocast.JobTestSupport.withText;
import static com.selviro.brocast.module.mine.MineScreens.openMine;
import static com.selviro.brocast.module.mine.MineScreens.pickRegion;
import static com.selviro.brocast.module.mine.MineScreens.rowTexts;
import static com.selviro.brocast.module.mine.MineScreens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.selviro.brocast.JobTestSupport;
import com.selviro.brocast.R;
import com.selviro.brocast.api.api.RetrofitService;
import com.selviro.brocast.api.bean.IntegrationRecordInfo;
import com.selviro.brocast.module.mine.mall.detail.IntegrationDetailActivity;
import com.selviro.brocast.module.mine.mall.exchange.IntegrationExchangeActivity;
import com.selviro.brocast.module.mine.mall.main.IntegrationActivity;
import com.selviro.brocast.utils.UIHelper;
import com.selviro.brocast.utils.UserInfoUtils;
import com.selviro.brocast.widget.EmptyLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegrationMallJobTest {

    @Rule
    public JobTestSupport app = new JobTestSupport();

    /** A list on the screen once it shows that many adapter rows (header and footer included). */
    private static RecyclerView list(Activity screen, final int count) throws Exception {
        // Each list screen checked here keeps its list under this id.
        final RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_news_list);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waiting on an exact count means a list that shows more rows than expected also
                // times out.
                return list.getAdapter().getItemCount() == count;
            }
        });
        return list;
    }

    private static void submit(final IntegrationExchangeActivity exchange, final String toast) throws Exception {
        tap(exchange.getWindow().getDecorView(), "确认兑换");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A null toast means success is expected, which the screen shows by finishing.
                return toast == null ? exchange.isFinishing() : toast.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void goodsRulesDetailAndAnExchangeThatLowersTheBalance() throws Exception {
        app.login("13800000002");
        Fragment mine = openMine();
        tap(mine.getView(), "积分商城");
        ActivityController<IntegrationActivity> shown = Robolectric.buildActivity(IntegrationActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup();
        Activity mall = shown.get();
        // Four adapter rows, with the header as row 0 showing the balance.
        RecyclerView goods = list(mall, 4);
        List<String> rows = rowTexts(goods);
        assertTrue(rows.get(0), rows.get(0).contains("50") && rows.get(0).contains("积分"));
        // Row 2 is the mask at 20 points; its price text carries two spaces before 积分.
        assertTrue(rows.get(2), rows.get(2).contains("医用口罩（50只）") && rows.get(2).contains("20  积分"));

        // the title bar names the mall and holds its rules button
        assertNotNull(withText(mall.findViewById(R.id.title_layout), "积分商城"));
        tap(mall.findViewById(R.id.title_layout), "积分规则");
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("发布文章得10积分");
            }
        });
        // Dismissed so the dialog does not stay over the taps that follow.
        ShadowDialog.getLatestDialog().dismiss();

        tap(rows(goods).get(2), "医用口罩（50只）");
        final Activity detail = JobTestSupport.next(mall);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The stock line shows once the detail has loaded, so the other texts are checked
                // only after it.
                return texts(detail.getWindow().getDecorView()).contains("库存：1");
            }
        });
        assertTrue(texts(detail.getWindow().getDecorView()).contains("医用口罩（50只）"));
        tap(detail.getWindow().getDecorView(), "立即兑换");
        IntegrationExchangeActivity exchange = (IntegrationExchangeActivity) JobTestSupport.next(detail);
        tap(exchange.getWindow().getDecorView(), "所在地区");
        // Region choice 1 is expected to show as 广东-广州.
        pickRegion(1);
        assertEquals("广东-广州", ((TextView) exchange.findViewById(R.id.tv_userinfo_place)).getText().toString());
        ((EditText) exchange.findViewById(R.id.edt_integration_detail_address)).setText("天河路1号");
        // With no toast given, the exchange must end with the screen finishing.
        submit(exchange, null);

        // 50 minus one mask at 20 leaves 30, both in the stored user info and on the server.
        assertEquals("30", UserInfoUtils.getMoneyCount());
        assertEquals("30", first(RetrofitService.getUserInfo()).getMoney_count());
        // Pausing and resuming the mall makes it reload, and its header must then show the new
        // balance.
        shown.pause().resume();
        assertTrue(rowTexts(goods).get(0).contains("30"));
    }

    @Test
    public void anExchangePastTheStockOrTheBalanceIsRefused() throws Exception {
        app.login("13800000002");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the exchange for goods 2 at 20 points directly, without going through the mall
        // screens.
        UIHelper.startIntegrationExchangeActivity(from, "2", "医用口罩（50只）", "20");
        IntegrationExchangeActivity exchange = (IntegrationExchangeActivity) JobTestSupport.next(from);
        // One tap on + makes the count 2, so the price shows 2 × 20 = 40 points, and the count
        // exceeds the stock of 1.
        tap(exchange.getWindow().getDecorView(), "+");
        assertEquals("40积分", ((TextView) exchange.findViewById(R.id.tv_integration_exchange_money)).getText().toString());
        submit(exchange, "库存不足");
        // A refusal keeps the screen open for another try.
        assertFalse(exchange.isFinishing());

        // 200 points against a balance of 50.
        UIHelper.startIntegrationExchangeActivity(from, "1", "电子血压计", "200");
        exchange = (IntegrationExchangeActivity) JobTestSupport.next(from);
        submit(exchange, "余额不足");
        assertFalse(exchange.isFinishing());
        // Neither refusal took any points.
        assertEquals("50", first(RetrofitService.getUserInfo()).getMoney_count());
    }

    @Test
    public void aGoodsDetailThatFailsToLoadEndsItsLoadingState() throws Exception {
        app.login("13800000002");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Goods 99 is unknown to the backend, which answers 不存在.
        UIHelper.startIntegrationDetailActivity(from, "99", "1");
        Activity detail = JobTestSupport.next(from);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "不存在".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the error the loading view must be hidden rather than left showing.
        assertEquals(EmptyLayout.STATUS_HIDE, ((EmptyLayout) detail.findViewById(R.id.empty_layout)).getEmptyStatus());
    }

    @Test
    public void aGoodsDetailLeftBeforeItLoadsIsNotFilledInAfterwards() throws Exception {
        app.login("13800000002");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startIntegrationDetailActivity(from, "2", "1");
        final Intent detail = shadowOf(from).getNextStartedActivity();
        List<Throwable> crashes = JobTestSupport.uncaughtDuring(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The screen is destroyed right after create, before its request can be answered.
                Robolectric.buildActivity(IntegrationDetailActivity.class, detail).create().destroy();
                // the answer comes back on the main looper after the screen is gone
                JobTestSupport.idleFor(1000);
                return null;
            }
        });
        assertTrue(crashes.toString(), crashes.isEmpty());
    }

    @Test
    public void recordsOneRecordAndThePointsLog() throws Exception {
        app.login("13800000002");
        // An order for one mask (goods 2) placed straight through the API; province 3 and city 76
        // are expected to show as 广东-广州 on the record.
        Map<String, Object> order = new HashMap<>();
        order.put("gid", "2");
        order.put("exchange_count", 1);
        order.put("province", "3");
        order.put("city", "76");
        order.put("address", "天河路1号");
        order.put("msg", "工作日送达");
        first(RetrofitService.getExchange(order));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        UIHelper.startIntegrationRecordActivity(from);
        Activity records = JobTestSupport.next(from);
        // Two adapter rows for the one record, header or footer included.
        RecyclerView list = list(records, 2);
        assertTrue(rowTexts(list).get(0), rowTexts(list).get(0).contains("医用口罩（50只）"));
        tap(rows(list).get(0), "医用口罩（50只）");
        final Activity record = JobTestSupport.next(records);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(record.getWindow().getDecorView()).contains("天河路1号");
            }
        });
        assertTrue(texts(record.getWindow().getDecorView()).toString(),
                texts(record.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("1", "20积分", "广东-广州", "工作日送达")));

        UIHelper.startIntegrationRuleActivity(from);
        // Four rows in the points log: row 1 holds the 20-point deduction, and row 2 the
        // registration reward.
        RecyclerView log = list(JobTestSupport.next(from), 4);
        assertTrue(rowTexts(log).get(1), rowTexts(log).get(1).contains("-20"));
        assertTrue(rowTexts(log).get(2), rowTexts(log).get(2).contains("注册奖励"));
    }
}
