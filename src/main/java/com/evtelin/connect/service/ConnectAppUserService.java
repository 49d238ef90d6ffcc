/*
 * Declares the asynchronous account-side operations of the connect client: account info, logout
 * and auth clearing, binding payout accounts, task schedule reports and rewards, assets and
 * withdrawals, payment tiers and orders, model conversation, attribution, and event or attribute
 * reporting. Every method returns void and takes a Callback as its last parameter, so results and
 * failures reach the caller through that callback instead of a return value. Product-scoped
 * queries take a productId string or a DTO carrying the request fields. The no-argument calls,
 * such as accountInfo and reportRetain, take none of their input from the caller.
 */
package com.evtelin.connect.service;

import com.evtelin.connect.core.Callback;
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

import StringKeys.StringDecoder;

import java.util.List;
import java.util.Map;

/**
 * Success-only operations use Callback<Void>, while data-returning ones fix the payload type in
 * the callback's generic argument, often a List of response beans.
 */
public interface ConnectAppUserService {

    /**
     * As an interface field this is implicitly public static final, so StringDecoder.decode runs
     * once when the interface is initialized and every implementation sees the same value.
     */
    String ILLEGAL_SCHEME = StringDecoder.decode("",
            "");

    /**
     * 账户信息
     */
    void accountInfo(Callback<AccountInfoResponse> callback);

    /**
     * Completes through a Callback<Void>, so the caller learns only whether the operation
     * succeeded, warned or failed.
     */
    void accountAuthClean(Callback<Void> callback);

    /**
     * 账户退出
     */
    void accountLogout(Callback<Void> callback);

    /**
     * 绑定支付宝
     */
    void bindAlipay(AccountBindAliPayDto dto, Callback<Void> callback);

    /**
     * 绑定微信
     */
    void bindWeChat(AccountBindWeChatDto dto, Callback<AccountInfoResponse> callback);

    /**
     * 任务日程上报
     */
    void taskScheduleReport(ScheduleReportDto dto, Callback<Void> callback);

    /**
     * 任务日程领取奖励
     */
    void taskScheduleReward(TaskScheduleRewardDto dto, Callback<List<TaskScheduleRewardResponse>> callback);

    /**
     * 任务信息
     */
    void accountTaskInfo(String productId, Callback<List<AccountTaskResponse>> callback);

    /**
     * 账户资产
     */
    void accountAssetsInfo(String productId, Callback<List<AccountAssetsResponse>> callback);

    /**
     * 可提现资产
     */
    void accountWithdraw(String productId, Callback<List<AccountWithdrawResponse>> callback);

    /**
     * 账户资产提现
     */
    void accountAssetsWithdrawal(AccountAssetsWithdrawalDto dto, Callback<Void> callback);

    /**
     * 账户资产提现记录
     */
    void accountWithdrawalLog(AccountWithdrawalLog dto, Callback<List<AccountWithdrawalLogResponse>> callback);

    /**
     * 账户资产清零
     */
    void accountAssetsReset(String productId, Callback<Void> callback);

    /**
     * 支付档位信息
     */
    void accountPayGearPosition(String productId, Callback<List<AccountPayGearPositionResponse>> callback);

    /**
     * 支付创建订单
     */
    void accountPayOrderCreate(AccountPayOrderCreateDto dto, Callback<AccountPayOrderCreateResponse> callback);

    /**
     * 支付订单检测
     */
    void accountPayOrderCheck(AccountPayOrderCheckDto dto, Callback<AccountPayOrderCheckResponse> callback);

    /**
     * 大模型对话推理
     */
    void llmConversationReasoning(LlmConversationReasoningDto dto, Callback<LlmConversationReasoningResponse> callback);

    /**
     * 账户模糊归因
     */
    void attributionRough(AttributionRoughDto dto, Callback<AttributionRoughResponse> callback);

    /**
     * 账户精准归因
     */
    void attributionAccurate(AttributionDto dto, Callback<AttributionAccurateResponse> callback);

    /**
     * 转化事件上报
     */
    void reportConversionEvent(ReportConversionEventDto dto, Callback<Void> callback);

    /**
     * Takes no payload at all; whatever is reported comes from the implementation's own state, and
     * only the outcome is returned.
     */
    void reportRetain(Callback<Void> callback);

    /**
     * The event data comes only from the ReportEcpmDto, and the outcome is reported through a
     * Callback<Void>.
     */
    void reportEcpm(ReportEcpmDto dto, Callback<Void> callback);

    /**
     * 账户模糊归因
     *
     * 无第三方sdk粗归因
     */
    void attributionRough(Callback<AttributionRoughResponse> callback);

    /**
     * 账户信息上报
     */
    void accountAttrReport(Map<String, Object> dto, Callback<Void> callback);

    /**
     * 账户信息获取
     */
    void accountAttrInfo(Callback<Map<String, Object>> callback);

}
