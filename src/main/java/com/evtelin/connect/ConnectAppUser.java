/*
 * Static entry points for account calls: each queues a task on AsyncExecutor, and the task looks
 * up the service for the current serve type through ConnectInitHandle and passes it the arguments
 * and the caller's callback. Because the lookup runs inside the task, the service is chosen when
 * the task runs, not when the method is called. Results and failures arrive through the callback,
 * never as return values. The two attribution calls and the dto-less attributionRough also run
 * their service call inside RetainExecutor.executeRetain.
 */
package com.evtelin.connect;

import com.evtelin.connect.core.AsyncExecutor;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.core.ConnectInitHandle;
import com.evtelin.connect.core.RetainExecutor;
import com.evtelin.connect.dto.AccountAssetsWithdrawalDto;
import com.evtelin.connect.dto.AccountBindAliPayDto;
import com.evtelin.connect.dto.AccountBindWeChatDto;
import com.evtelin.connect.dto.AccountPayOrderCheckDto;
import com.evtelin.connect.dto.AccountPayOrderCreateDto;
import com.evtelin.connect.dto.AccountWithdrawalLog;
import com.evtelin.connect.dto.AttributionDto;
import com.evtelin.connect.dto.AttributionRoughDto;
import com.evtelin.connect.dto.LlmConversationReasoningDto;
import com.evtelin.connect.dto.ReportConversionEventDto;
import com.evtelin.connect.dto.ReportEcpmDto;
import com.evtelin.connect.dto.ScheduleReportDto;
import com.evtelin.connect.dto.TaskScheduleRewardDto;
import com.evtelin.connect.service.ConnectAppUserService;
import com.evtelin.connect.vo.response.AccountAssetsResponse;
import com.evtelin.connect.vo.response.AccountInfoResponse;
import com.evtelin.connect.vo.response.AccountPayGearPositionResponse;
import com.evtelin.connect.vo.response.AccountPayOrderCheckResponse;
import com.evtelin.connect.vo.response.AccountPayOrderCreateResponse;
import com.evtelin.connect.vo.response.AccountTaskResponse;
import com.evtelin.connect.vo.response.AccountWithdrawResponse;
import com.evtelin.connect.vo.response.AccountWithdrawalLogResponse;
import com.evtelin.connect.vo.response.AttributionAccurateResponse;
import com.evtelin.connect.vo.response.AttributionRoughResponse;
import com.evtelin.connect.vo.response.LlmConversationReasoningResponse;
import com.evtelin.connect.vo.response.TaskScheduleRewardResponse;

import java.util.List;
import java.util.Map;

/**
 * 用户账户接口入口: 按启动时的服务调用, 异步执行, 主线程回调
 */
public class ConnectAppUser {

    /**
     * Not cached: every call asks ConnectInitHandle again, so a change of serve type reaches later
     * calls.
     */
    private static ConnectAppUserService service() {
        return ConnectInitHandle.serveAppUserHandle.get(ConnectInitHandle.getServeEnum());
    }

    /**
     * 账户信息
     */
    public static void accountInfo(Callback<AccountInfoResponse> callback) {
        AsyncExecutor.executeAsync(() -> service().accountInfo(callback));
    }

    /**
     * Takes only a callback; as with every Void callback here, ok carries no data and just marks
     * success.
     */
    public static void accountAuthClean(Callback<Void> callback) {
        AsyncExecutor.executeAsync(() -> service().accountAuthClean(callback));
    }

    /**
     * 账户退出
     */
    public static void accountLogout(Callback<Void> callback) {
        AsyncExecutor.executeAsync(() -> service().accountLogout(callback));
    }

    /**
     * 绑定支付宝
     */
    public static void bindAlipay(AccountBindAliPayDto dto, Callback<Void> callback) {
        AsyncExecutor.executeAsync(() -> service().bindAlipay(dto, callback));
    }

    /**
     * 绑定微信
     */
    public static void bindWeChat(AccountBindWeChatDto dto, Callback<AccountInfoResponse> callback) {
        // Unlike bindAlipay, the WeChat binding answers with an AccountInfoResponse rather than
        // Void.
        AsyncExecutor.executeAsync(() -> service().bindWeChat(dto, callback));
    }

    /**
     * 任务日程上报
     */
    public static void taskScheduleReport(ScheduleReportDto dto, Callback<Void> callback) {
        // Void answer; taskScheduleReward is the separate call that answers with rewards.
        AsyncExecutor.executeAsync(() -> service().taskScheduleReport(dto, callback));
    }

    /**
     * 任务日程领取奖励
     */
    public static void taskScheduleReward(TaskScheduleRewardDto dto, Callback<List<TaskScheduleRewardResponse>> callback) {
        // The answer is a list of TaskScheduleRewardResponse, so one claim can yield several
        // entries.
        AsyncExecutor.executeAsync(() -> service().taskScheduleReward(dto, callback));
    }

    /**
     * 任务信息
     */
    public static void accountTaskInfo(String productId, Callback<List<AccountTaskResponse>> callback) {
        // This and the following productId calls pass the ID through unchanged; the service
        // decides which product's data comes back.
        AsyncExecutor.executeAsync(() -> service().accountTaskInfo(productId, callback));
    }

    /**
     * 账户资产
     */
    public static void accountAssetsInfo(String productId, Callback<List<AccountAssetsResponse>> callback) {
        AsyncExecutor.executeAsync(() -> service().accountAssetsInfo(productId, callback));
    }

    /**
     * 可提现资产
     */
    public static void accountWithdraw(String productId, Callback<List<AccountWithdrawResponse>> callback) {
        AsyncExecutor.executeAsync(() -> service().accountWithdraw(productId, callback));
    }

    /**
     * 账户资产提现
     */
    public static void accountAssetsWithdrawal(AccountAssetsWithdrawalDto dto, Callback<Void> callback) {
        // Void answer: the outcome shows only as ok or a warn or error call; accountWithdrawalLog
        // lists past withdrawals.
        AsyncExecutor.executeAsync(() -> service().accountAssetsWithdrawal(dto, callback));
    }

    /**
     * 账户资产提现记录
     */
    public static void accountWithdrawalLog(AccountWithdrawalLog dto, Callback<List<AccountWithdrawalLogResponse>> callback) {
        // The filter's lists of codes and states narrow the log; the answer is a list of entries.
        AsyncExecutor.executeAsync(() -> service().accountWithdrawalLog(dto, callback));
    }

    /**
     * 账户资产清零
     */
    public static void accountAssetsReset(String productId, Callback<Void> callback) {
        AsyncExecutor.executeAsync(() -> service().accountAssetsReset(productId, callback));
    }

    /**
     * 支付档位信息
     */
    public static void accountPayGearPosition(String productId, Callback<List<AccountPayGearPositionResponse>> callback) {
        AsyncExecutor.executeAsync(() -> service().accountPayGearPosition(productId, callback));
    }

    /**
     * 支付创建订单
     */
    public static void accountPayOrderCreate(AccountPayOrderCreateDto dto, Callback<AccountPayOrderCreateResponse> callback) {
        // Create answers with an AccountPayOrderCreateResponse; accountPayOrderCheck takes an
        // orderNo in its dto to check an order.
        AsyncExecutor.executeAsync(() -> service().accountPayOrderCreate(dto, callback));
    }

    /**
     * 支付订单检测
     */
    public static void accountPayOrderCheck(AccountPayOrderCheckDto dto, Callback<AccountPayOrderCheckResponse> callback) {
        AsyncExecutor.executeAsync(() -> service().accountPayOrderCheck(dto, callback));
    }

    /**
     * 大模型对话推理
     */
    public static void llmConversationReasoning(LlmConversationReasoningDto dto, Callback<LlmConversationReasoningResponse> callback) {
        // Plain async; the model's answer arrives as one response object in ok.
        AsyncExecutor.executeAsync(() -> service().llmConversationReasoning(dto, callback));
    }

    /**
     * 账户模糊归因
     */
    public static void attributionRough(AttributionRoughDto dto, Callback<AttributionRoughResponse> callback) {
        // Double wrapping: inside the background task, RetainExecutor.executeRetain runs the
        // service call, so its retain step also happens off the caller's thread.
        AsyncExecutor.executeAsync(() -> RetainExecutor.executeRetain(() -> service().attributionRough(dto, callback)));
    }

    /**
     * 账户精准归因
     */
    public static void attributionAccurate(AttributionDto dto, Callback<AttributionAccurateResponse> callback) {
        // Same wrapping as attributionRough; the dto supplies imei, mac, oaid and openId.
        AsyncExecutor.executeAsync(() -> RetainExecutor.executeRetain(() -> service().attributionAccurate(dto, callback)));
    }

    /**
     * 转化事件上报
     */
    public static void reportConversionEvent(ReportConversionEventDto dto, Callback<Void> callback) {
        // Plain async, without executeRetain, like reportRetain and reportEcpm below.
        AsyncExecutor.executeAsync(() -> service().reportConversionEvent(dto, callback));
    }

    public static void reportRetain(Callback<Void> callback) {
        AsyncExecutor.executeAsync(() -> service().reportRetain(callback));
    }

    public static void reportEcpm(ReportEcpmDto dto, Callback<Void> callback) {
        AsyncExecutor.executeAsync(() -> service().reportEcpm(dto, callback));
    }

    /**
     * 账户模糊归因
     *
     * 无第三方sdk粗归因
     */
    public static void attributionRough(Callback<AttributionRoughResponse> callback) {
        // Same executeRetain wrapping as the dto overload; the service gets only the callback.
        AsyncExecutor.executeAsync(() -> RetainExecutor.executeRetain(() -> service().attributionRough(callback)));
    }

    /**
     * 账户信息上报
     */
    public static void accountAttrReport(Map<String, Object> dto, Callback<Void> callback) {
        // The map goes to the service as given, so its keys and value types are the caller's
        // choice; accountAttrInfo answers with the same Map<String, Object> type.
        AsyncExecutor.executeAsync(() -> service().accountAttrReport(dto, callback));
    }

    /**
     * 账户信息获取
     */
    public static void accountAttrInfo(Callback<Map<String, Object>> callback) {
        // Answers with an untyped map, so the reader must cast each value.
        AsyncExecutor.executeAsync(() -> service().accountAttrInfo(callback));
    }
}
