/*
 * Implements the app-user service by sending HTTP GET requests to a remote API and reporting each
 * outcome through a Callback that is posted on the inherited handler. Most account methods first
 * get the AccountInfoData through getAccountInfoData. When that data is missing, it is fetched
 * from the user-info API, and that fetch needs the AttributionData that attributionAccurate or
 * attributionRough store in CacheLocal. Attribution-gated methods read AttributionData directly
 * and throw a WarningException when it is null. Every method outside the PayHelper delegates maps
 * a WarningException to callback.warn and any other RuntimeException to callback.error, and it
 * posts ok only after its try block finishes.
 */
package com.evtelin.connect.service.impl.wz;

import com.google.gson.reflect.TypeToken;
import com.evtelin.connect.cache.CacheLocal;
import com.evtelin.connect.cache.ReadData;
import com.evtelin.connect.cache.data.business.AccountInfoData;
import com.evtelin.connect.cache.data.business.AttributionData;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.core.Constant;
import com.evtelin.connect.db.SharedLocal;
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
import com.evtelin.connect.dto.request.AccountAssetsRequestDto;
import com.evtelin.connect.dto.request.AccountAssetsResetRequestDto;
import com.evtelin.connect.dto.request.AccountAssetsWithdrawalRequestDto;
import com.evtelin.connect.dto.request.AccountAttrFindRequestDto;
import com.evtelin.connect.dto.request.AccountAttrReportRequestDto;
import com.evtelin.connect.dto.request.AccountAuthWeChatClearRequestDto;
import com.evtelin.connect.dto.request.AccountBindAliPayRequestDto;
import com.evtelin.connect.dto.request.AccountBindWeChatRequestDto;
import com.evtelin.connect.dto.request.AccountInfoRequestDto;
import com.evtelin.connect.dto.request.AccountLogoutRequestDto;
import com.evtelin.connect.dto.request.AccountWithdrawRequestDto;
import com.evtelin.connect.dto.request.AccountWithdrawalLogRequestDto;
import com.evtelin.connect.dto.request.AttributionAccurateRequestDto;
import com.evtelin.connect.dto.request.AttributionRoughRequestDto;
import com.evtelin.connect.dto.request.ProductTaskRequestDto;
import com.evtelin.connect.dto.request.ReportConversionRequestDto;
import com.evtelin.connect.dto.request.ReportEcpmRequestDto;
import com.evtelin.connect.dto.request.ReportRetainRequestDto;
import com.evtelin.connect.dto.request.ScheduleReportRequestDto;
import com.evtelin.connect.dto.request.TaskScheduleRewardRequestDto;
import com.evtelin.connect.enums.BusinessTypeEnum;
import com.evtelin.connect.enums.ConnectApiEnum;
import com.evtelin.connect.exc.WarningException;
import com.evtelin.connect.register.AttributionAccurateBeforeRegister;
import com.evtelin.connect.service.ConnectAppUserService;
import com.evtelin.connect.util.CommonDeviceUtil;
import com.evtelin.connect.util.CommonPackageUtil;
import com.evtelin.connect.util.ConnectBeanUtil;
import com.evtelin.connect.util.ConnectHttpUtil;
import com.evtelin.connect.util.ConnectJsonUtil;
import com.evtelin.connect.util.ConnectLogUtil;
import com.evtelin.connect.vo.DeviceData;
import com.evtelin.connect.vo.PackageData;
import com.evtelin.connect.vo.response.AccountAssetsResponse;
import com.evtelin.connect.vo.response.AccountInfoResponse;
import com.evtelin.connect.vo.response.AccountTaskResponse;
import com.evtelin.connect.vo.response.AccountWithdrawResponse;
import com.evtelin.connect.vo.response.AccountWithdrawalLogResponse;
import com.evtelin.connect.vo.response.AttributionAccurateResponse;
import com.evtelin.connect.vo.response.AttributionRoughResponse;
import com.evtelin.connect.vo.response.TaskScheduleRewardResponse;

import pay.PayHelper;

import StringKeys.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用户账户服务实现
 */
public class WzConnectAppUserServiceImpl extends ReadData implements ConnectAppUserService {

    // region base operation

    private AccountInfoData getAccountInfoData() {
        // Uses the inherited getAccountInfo first and makes a remote request only when that
        // returns null. Callers cannot tell which path served them, because both paths return an
        // AccountInfoData, and any exception from the fallback propagates unchanged.
        AccountInfoData data = getAccountInfo();
        if (data == null) {
            return getAccountInfoDataAndUpdateCache();
        }
        return data;
    }

    /**
     * Attribution is a precondition because the app user id sent to the user-info API comes from
     * AttributionData. Without it the method logs and throws a WarningException, which every
     * caller in this class turns into callback.warn rather than callback.error.
     */
    private AccountInfoData getAccountInfoDataAndUpdateCache() {
        AttributionData attr = getAttributionInfo();
        if (attr == null) {
            ConnectLogUtil.output(StringDecoder.decode("", ""));
            throw new WarningException(StringDecoder.decode("", ""));
        }
        // The request pairs the attributed app user id with the product's app id from the
        // inherited getProductParam. The reply is read as a single AccountInfoResponse object.
        AccountInfoRequestDto dto = new AccountInfoRequestDto();
        dto.setAppUserId(attr.getAppUserId());
        dto.setProductId(getProductParam().getAppId());
        AccountInfoResponse response = ConnectHttpUtil.sendGetResponseObject(ConnectApiEnum.WZ_USER_INFO_API, dto, AccountInfoResponse.class);

        // The response is copied into the cache type and stored with CacheLocal.setBean before
        // being returned. If the HTTP call throws, these lines are skipped and nothing is stored.
        AccountInfoData accountInfo = ConnectBeanUtil.copy(response, AccountInfoData.class);
        CacheLocal.setBean(AccountInfoData.class, accountInfo);
        return accountInfo;
    }

    // endregion base operation


    // region api

    @Override
    public void accountAssetsInfo(String assetCode, Callback<List<AccountAssetsResponse>> callback) {
        // Stays null unless parsing succeeds. The ok branch at the end replaces null with an empty
        // list, so this method never hands null to callback.ok.
        List<AccountAssetsResponse> result = null;

        try {
            AccountInfoData account = getAccountInfoData();

            AccountAssetsRequestDto dto = new AccountAssetsRequestDto();
            dto.setProductId(getProductParam().getAppId());
            dto.setAppUserId(account.getAppUserId());
            dto.setAccountWzId(account.getAccountWzId());
            // The asset list is requested with the account's app user id and accountWzId, plus the
            // product id. Any filtering by asset code happens afterwards, on the client.
            List<AccountAssetsResponse> response = ConnectHttpUtil.sendGetResponseList(ConnectApiEnum.WZ_USER_ASSETS_API, dto, AccountAssetsResponse.class);

            // Serialising the response and parsing it back with a TypeToken builds a new List of
            // AccountAssetsResponse through ConnectJsonUtil.gson. The filter below then works on
            // that new list.
            String json = ConnectJsonUtil.toJson(response);
            result = ConnectJsonUtil.gson.fromJson(json, new TypeToken<List<AccountAssetsResponse>>() {
            }.getType());
            // A null or blank assetCode keeps the whole list. Otherwise only entries whose asset
            // code equals assetCode exactly are kept. For example, codes [A, B, A] filtered by "A"
            // give two entries, while " A" with a leading space matches none, because trim is used
            // only for the blank test.
            if (assetCode != null && !assetCode.trim().isEmpty()) {
                List<AccountAssetsResponse> newResult = new ArrayList<>();
                for (AccountAssetsResponse curr : result) {
                    if (assetCode.equals(curr.getAssetCode())) {
                        newResult.add(curr);
                    }
                }
                result = newResult;
            }
        } catch (WarningException e) {
            // Warnings keep the status carried by the exception, while the branch below always
            // reports Constant.SERVICE_ERROR_STATUS. Both branches return, so ok is not posted
            // after a failure, and all callbacks go through the inherited handler rather than
            // running on the calling thread.
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        // Copied into an effectively final local because result is reassigned inside the try block
        // and cannot be captured by the lambda.
        List<AccountAssetsResponse> finalResult = result;
        handler.post(() -> callback.ok(finalResult == null ? new ArrayList<>() : finalResult));
    }

    /**
     * Sends a reset for one asset code of the current account, passing assetCode on as given, even
     * when null. The reply body is not read; ok(null) is posted only if sendGet returns without
     * throwing.
     */
    @Override
    public void accountAssetsReset(String assetCode, Callback<Void> callback) {
        try {
            AccountInfoData account = getAccountInfoData();

            AccountAssetsResetRequestDto dto = new AccountAssetsResetRequestDto();
            dto.setProductId(getProductParam().getAppId());
            dto.setAppUserId(account.getAppUserId());
            dto.setAccountWzId(account.getAccountWzId());
            dto.setAssetCode(assetCode);
            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_ASSETS_RESET, dto);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(null));
    }

    /**
     * Copies mode, withdraw code and amount from the caller's dto onto a request that carries the
     * account identity. Mode is sent as the string form of its enum code, so a code of 1 becomes
     * "1". A null dto or mode throws inside the try block and reaches the caller as
     * callback.error.
     */
    @Override
    public void accountAssetsWithdrawal(AccountAssetsWithdrawalDto dto, Callback<Void> callback) {
        try {
            AccountInfoData account = getAccountInfoData();

            AccountAssetsWithdrawalRequestDto sDto = new AccountAssetsWithdrawalRequestDto();
            sDto.setProductId(getProductParam().getAppId());
            sDto.setAppUserId(account.getAppUserId());
            sDto.setAccountWzId(account.getAccountWzId());

            sDto.setMode(String.valueOf(dto.getMode().getCode()));
            sDto.setWithdrawCode(dto.getWithdrawCode());
            sDto.setAmount(dto.getAmount());

            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_WITHDRAWAL_API, sDto);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(null));
    }

    /**
     * Needs both the attribution, for the app user id, and the account, for accountWzId. The
     * attribution check comes first, so a missing attribution produces the warning directly rather
     * than through the account lookup.
     */
    @Override
    public void accountAttrInfo(Callback<Map<String, Object>> callback) {
        Map<String, Object> result = null;
        try {
            AttributionData attr = getAttributionInfo();
            if (attr == null) {
                ConnectLogUtil.output(StringDecoder.decode("", ""));
                throw new WarningException(StringDecoder.decode("", ""));
            }

            AccountAttrFindRequestDto dto = new AccountAttrFindRequestDto();
            dto.setProductId(getProductParam().getAppId());
            dto.setAppUserId(attr.getAppUserId());
            dto.setAccountWzId(getAccountInfoData().getAccountWzId());

            // The raw body is parsed into a generic map rather than a typed response, so the keys
            // handed to the caller are whatever the server returns.
            final String json = ConnectHttpUtil.sendGetResponseString(ConnectApiEnum.WZ_USER_ATTR_GET, dto);
            result = ConnectJsonUtil.toMap(json);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        Map<String, Object> finalResult = result;
        handler.post(() -> callback.ok(finalResult));
    }

    /**
     * Reports a caller-supplied attribute map for the current account after checking its size. The
     * attribution and the account are resolved in the same order as in accountAttrInfo.
     */
    @Override
    public void accountAttrReport(Map<String, Object> attr, Callback<Void> callback) {
        try {
            AttributionData info = getAttributionInfo();
            if (info == null) {
                ConnectLogUtil.output(StringDecoder.decode("", ""));
                throw new WarningException(StringDecoder.decode("", ""));
            }

            AccountAttrReportRequestDto dto = new AccountAttrReportRequestDto();
            dto.setProductId(getProductParam().getAppId());
            dto.setAppUserId(info.getAppUserId());
            dto.setAccountWzId(getAccountInfoData().getAccountWzId());
            // A null map is replaced by a fixed decoded string rather than being serialised. A
            // non-null map is sent as its JSON text.
            dto.setContent(attr == null ? StringDecoder.decode("", "") : ConnectJsonUtil.toJson(attr));
            if (dto.getContent() != null) {
                // The 2048 limit applies to the URL-encoded length, not the raw length. For
                // example, 300 Chinese characters take three UTF-8 bytes each and each byte
                // becomes a three-character %XX triple, giving 2700 characters, which is over the
                // limit even though the raw text is only 300 long.
                String temp = URLEncoder.encode(dto.getContent(), StandardCharsets.UTF_8.toString());
                if (temp.length() > 2048) {
                    // Oversized content is treated as a client error: the warning carries
                    // Constant.CLIENT_ERROR_STATUS, and no request is sent.
                    throw new WarningException(Constant.CLIENT_ERROR_STATUS, StringDecoder.decode("", ""));
                }
            }

            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_ATTR_REPORT, dto);
        } catch (UnsupportedEncodingException e) {
            // The charset-name overload of URLEncoder.encode declares this checked exception, so
            // it must be handled here. It is reported as a client warning, not as a service error.
            handler.post(() -> callback.warn(Constant.CLIENT_ERROR_STATUS, StringDecoder.decode("", "")));
            return;
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        handler.post(() -> callback.ok(null));
    }

    /**
     * Asks the server to clear the account's authorisation, then drops the cached AccountInfoData
     * bean.
     */
    @Override
    public void accountAuthClean(Callback<Void> callback) {
        try {
            AccountInfoData account = getAccountInfoData();

            AccountAuthWeChatClearRequestDto dto = new AccountAuthWeChatClearRequestDto();
            dto.setProductId(getProductParam().getAppId());
            dto.setAppUserId(account.getAppUserId());
            dto.setAccountWzId(account.getAccountWzId());
            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_AUTH_CLEAN, dto);

            // The clear runs only after sendGet returns normally, so a failed request leaves the
            // cached account in place.
            CacheLocal.clearBean(AccountInfoData.class);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(null));
    }

    /**
     * Exposes the same account lookup the other methods use, converted to the public response
     * type.
     */
    @Override
    public void accountInfo(Callback<AccountInfoResponse> callback) {
        AccountInfoData response;
        try {
            response = getAccountInfoData();
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        // The conversion to AccountInfoResponse happens inside the posted task, when the handler
        // runs it, rather than inside the try block above.
        handler.post(() -> callback.ok(ConnectBeanUtil.copy(response, AccountInfoResponse.class)));
    }

    /**
     * Logs the account out on the server and then removes the cached AccountInfoData bean. As in
     * accountAuthClean, the cache is touched only when the request succeeds.
     */
    @Override
    public void accountLogout(Callback<Void> callback) {
        try {
            AccountInfoData account = getAccountInfoData();

            AccountLogoutRequestDto dto = new AccountLogoutRequestDto();
            dto.setProductId(getProductParam().getAppId());
            dto.setAppUserId(account.getAppUserId());
            dto.setAccountWzId(account.getAccountWzId());
            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_LOGOUT, dto);

            CacheLocal.clearBean(AccountInfoData.class);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(null));
    }

    @Override
    public void accountTaskInfo(String itemCode, Callback<List<AccountTaskResponse>> callback) {
        // Starts empty and is only appended to, so a null or empty server reply still produces ok
        // with an empty list.
        List<AccountTaskResponse> result = new ArrayList<>();
        try {
            AccountInfoData account = getAccountInfoData();

            ProductTaskRequestDto dto = new ProductTaskRequestDto();
            dto.setProductId(getProductParam().getAppId());
            dto.setAppUserId(account.getAppUserId());
            dto.setAccountWzId(getAccountInfo().getAccountWzId());
            dto.setItemCode(itemCode);
            // The body is parsed as a list of maps, and each entry is rebuilt by hand into an
            // AccountTaskResponse rather than being mapped directly.
            final String json = ConnectHttpUtil.sendGetResponseString(ConnectApiEnum.WZ_USER_TASK_INFO_API, dto);
            final List<Map<String, Object>> listMap = ConnectJsonUtil.toListMap(json);
            if (listMap != null) {
                for (Map<String, Object> curr : listMap) {
                    // ConnectJsonUtil.numberHandle is applied to each top-level entry here and to
                    // each task-pool entry below, before any of their values are read.
                    ConnectJsonUtil.numberHandle(curr);
                    String taskPoolsStr = null;
                    List<Map<String, Object>> afterTaskPoolsBean = new ArrayList<>();
                    // A present task-pool value is serialised back to JSON and parsed again as a
                    // list of maps. When the key is absent or its value is null, the entry keeps
                    // the empty list created above.
                    if (curr.get(StringDecoder.decode("", "")) != null) {
                        taskPoolsStr = ConnectJsonUtil.toJson(curr.get(StringDecoder.decode("", "")));
                    }
                    if (taskPoolsStr != null) {
                        afterTaskPoolsBean = ConnectJsonUtil.toListMap(taskPoolsStr);
                        // Two keys are removed from each pool entry before it is attached, so they
                        // do not appear in the response.
                        for (Map<String, Object> temp : afterTaskPoolsBean) {
                            temp.remove(StringDecoder.decode("", ""));
                            temp.remove(StringDecoder.decode("", ""));
                            ConnectJsonUtil.numberHandle(temp);
                        }
                    }
                    String scheduleStr = null;
                    if (curr.get(StringDecoder.decode("", "")) != null) {
                        scheduleStr = ConnectJsonUtil.toJson(curr.get(StringDecoder.decode("", "")));
                    }

                    List<AccountTaskResponse.ScheduleVo> afterScheduleBean = new ArrayList<>();
                    // Schedules are parsed only when the serialised value is non-blank and differs
                    // from one decoded string. Otherwise the entry gets an empty schedule list
                    // instead of null.
                    if (scheduleStr != null && !scheduleStr.trim().isEmpty() && !scheduleStr.equals(StringDecoder.decode("", ""))) {
                        // Parsed into ScheduleVo objects, then serialised and parsed again with a
                        // TypeToken, so the stored list is the one built by ConnectJsonUtil.gson.
                        List<AccountTaskResponse.ScheduleVo> temp = ConnectJsonUtil.toList(scheduleStr, AccountTaskResponse.ScheduleVo.class);

                        String afterScheduleBeanStr = ConnectJsonUtil.toJson(temp);
                        afterScheduleBean = ConnectJsonUtil.gson.fromJson(afterScheduleBeanStr, new TypeToken<List<AccountTaskResponse.ScheduleVo>>() {
                        }.getType());
                    }

                    final AccountTaskResponse resTemp = new AccountTaskResponse();
                    // Each text field is null when its key is missing or mapped to null, and
                    // otherwise is String.valueOf of the raw value. A numeric value therefore
                    // arrives as its text form.
                    resTemp.setItemCode(curr.get(StringDecoder.decode("", "")) == null ? null : String.valueOf(curr.get(StringDecoder.decode("", ""))));
                    resTemp.setName(curr.get(StringDecoder.decode("", "")) == null ? null : String.valueOf(curr.get(StringDecoder.decode("", ""))));
                    resTemp.setTitle(curr.get(StringDecoder.decode("", "")) == null ? null : String.valueOf(curr.get(StringDecoder.decode("", ""))));
                    resTemp.setTaskPools(afterTaskPoolsBean);
                    resTemp.setSchedules(afterScheduleBean);
                    result.add(resTemp);
                }
            }
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(result));
    }

    /**
     * Lists the withdrawal options for the current account. The assetCode argument is sent as the
     * withdraw code, and no client-side filtering happens, unlike accountAssetsInfo.
     */
    @Override
    public void accountWithdraw(String assetCode, Callback<List<AccountWithdrawResponse>> callback) {
        List<AccountWithdrawResponse> result = null;
        try {
            AccountInfoData administration = getAccountInfoData();

            AccountWithdrawRequestDto dto = new AccountWithdrawRequestDto();
            dto.setProductId(getProductParam().getAppId());
            dto.setAppUserId(administration.getAppUserId());
            dto.setAccountWzId(administration.getAccountWzId());
            dto.setWithdrawCode(assetCode);
            List<AccountWithdrawResponse> response = ConnectHttpUtil.sendGetResponseList(ConnectApiEnum.WZ_USER_WITHDRAW_API, dto, AccountWithdrawResponse.class);

            String json = ConnectJsonUtil.toJson(response);
            result = ConnectJsonUtil.gson.fromJson(json, new TypeToken<List<AccountWithdrawResponse>>() {
            }.getType());
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        List<AccountWithdrawResponse> finalResult = result;
        // As in the other list methods, a null parse result becomes an empty list before it is
        // posted.
        handler.post(() -> callback.ok(finalResult == null ? new ArrayList<>() : finalResult));
    }

    /**
     * Fetches the withdrawal log, optionally narrowed by code and state taken from the caller's
     * log object. A null log throws inside the try block and reaches the caller as callback.error.
     */
    @Override
    public void accountWithdrawalLog(AccountWithdrawalLog log, Callback<List<AccountWithdrawalLogResponse>> callback) {
        List<AccountWithdrawalLogResponse> result = null;
        try {
            AccountInfoData account = getAccountInfoData();
            AccountWithdrawalLogRequestDto dto = new AccountWithdrawalLogRequestDto();
            dto.setProductId(getProductParam().getAppId());
            dto.setAppUserId(account.getAppUserId());
            dto.setAccountWzId(account.getAccountWzId());
            // Each filter is set only when it is present and non-empty, and it is sent as a JSON
            // string. A null or empty value leaves the request field unset.
            if (log.getWithdrawalCode() != null) {
                if (!log.getWithdrawalCode().isEmpty()) {
                    dto.setWithdrawalCode(ConnectJsonUtil.toJson(log.getWithdrawalCode()));
                }
            }
            if (log.getWithdrawalState() != null) {
                if (!log.getWithdrawalState().isEmpty()) {
                    dto.setWithdrawalState(ConnectJsonUtil.toJson(log.getWithdrawalState()));
                }
            }
            final List<AccountWithdrawalLogResponse> response = ConnectHttpUtil.sendGetResponseList(ConnectApiEnum.WZ_USER_WITHDRAW_LOG_API, dto, AccountWithdrawalLogResponse.class);

            String json = ConnectJsonUtil.toJson(response);
            result = ConnectJsonUtil.gson.fromJson(json, new TypeToken<List<AccountWithdrawalLogResponse>>() {
            }.getType());
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        List<AccountWithdrawalLogResponse> finalResult = result;
        handler.post(() -> callback.ok(finalResult == null ? new ArrayList<>() : finalResult));
    }

    @Override
    public void attributionAccurate(AttributionDto dto, Callback<AttributionAccurateResponse> callback) {
        AttributionAccurateResponse result = null;
        try {
            // Runs before the request is built. The way code set further down is read from this
            // class's static attributionWayEnum field.
            AttributionAccurateBeforeRegister.run();

            AttributionAccurateRequestDto sDto = new AttributionAccurateRequestDto();
            sDto.setProductId(getProductParam().getAppId());
            sDto.setOaid(dto.getOaid());
            sDto.setImei(dto.getImei());
            sDto.setMac(dto.getMac());
            sDto.setOpenId(dto.getOpenId());
            // The mark id is read from SharedLocal under a decoded key, and the device identifiers
            // from the caller's dto are copied as given.
            sDto.setMarkId(SharedLocal.getStr(StringDecoder.decode("", "")));
            sDto.setWay(AttributionAccurateBeforeRegister.attributionWayEnum.getCode());
            // Package data supplies the app version and channel. Device data supplies the device
            // id, brand, OS code, system version, model, several OS flags and ipv6, with the OS
            // enum sent as the string form of its code.
            PackageData packageData = CommonPackageUtil.getPackageData();
            sDto.setAppVersion(packageData.getVersion());
            sDto.setChannelCode(packageData.getChannel());
            DeviceData deviceData = CommonDeviceUtil.getDeviceData();
            sDto.setDeviceId(deviceData.getDeviceId());
            sDto.setBrand(deviceData.getBrand());
            sDto.setOs(String.valueOf(deviceData.getOsEnum().getCode()));
            sDto.setSysVersion(deviceData.getVersion());
            sDto.setDeviceType(deviceData.getModel());
            sDto.setOsVn(deviceData.getOsVn());
            sDto.setOsUsb(deviceData.getOsUsb());
            sDto.setOsDev(deviceData.getOsDev());
            sDto.setIpv6(deviceData.getIpv6());

            // The reply goes to the caller unchanged and is also copied into AttributionData for
            // CacheLocal.
            AttributionAccurateResponse response = ConnectHttpUtil.sendGetResponseObject(ConnectApiEnum.WZ_USER_ATTRIBUTION_API, sDto, AttributionAccurateResponse.class);
            result = response;

            AttributionData attribution = ConnectBeanUtil.copy(response, AttributionData.class);
            CacheLocal.setBean(AttributionData.class, attribution);
            // The device id from this request is persisted after the cache write, so a failed
            // request leaves both stores unchanged.
            SharedLocal.putStr(StringDecoder.decode("", ""), sDto.getDeviceId());
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        AttributionAccurateResponse finalResult = result;
        handler.post(() -> callback.ok(finalResult));
    }

    @Override
    public void attributionRough(Callback<AttributionRoughResponse> callback) {
        // Delegates with a null dto, which the full overload accepts by leaving oaid unset.
        attributionRough(null, callback);
    }

    /**
     * Needs only the attribution, not the account: the request carries the app user id and product
     * id, but no accountWzId.
     */
    @Override
    public void bindAlipay(AccountBindAliPayDto dto, Callback<Void> callback) {
        try {
            AttributionData attr = getAttributionInfo();
            if (attr == null) {
                ConnectLogUtil.output(StringDecoder.decode("", ""));
                throw new WarningException(StringDecoder.decode("", ""));
            }

            // The caller's dto is copied into the request first. The two setters that follow
            // overwrite whatever those fields held after the copy.
            AccountBindAliPayRequestDto sDto = ConnectBeanUtil.copy(dto, AccountBindAliPayRequestDto.class);
            sDto.setAppUserId(attr.getAppUserId());
            sDto.setProductId(getProductParam().getAppId());

            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_BIND_ALI_PAY, sDto);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(null));
    }

    /**
     * The bind call returns the updated account.
     */
    @Override
    public void bindWeChat(AccountBindWeChatDto dto, Callback<AccountInfoResponse> callback) {
        AccountInfoResponse result = null;
        try {
            AttributionData attr = getAttributionInfo();
            if (attr == null) {
                ConnectLogUtil.output(StringDecoder.decode("", ""));
                throw new WarningException(StringDecoder.decode("", ""));
            }

            AccountBindWeChatRequestDto sDto = ConnectBeanUtil.copy(dto, AccountBindWeChatRequestDto.class);
            sDto.setAppUserId(attr.getAppUserId());
            sDto.setProductId(getProductParam().getAppId());

            // The reply is handed to the caller unchanged and is also stored as AccountInfoData
            // with CacheLocal.setBean. Later getAccountInfoData calls can therefore return this
            // bound account instead of making a separate user-info request.
            AccountInfoResponse response = ConnectHttpUtil.sendGetResponseObject(ConnectApiEnum.WZ_USER_BIND_WE_CHAT, sDto, AccountInfoResponse.class);
            result = response;

            AccountInfoData accountInfo = ConnectBeanUtil.copy(response, AccountInfoData.class);
            CacheLocal.setBean(AccountInfoData.class, accountInfo);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        AccountInfoResponse finalResult = result;
        handler.post(() -> callback.ok(finalResult));
    }

    @Override
    public void reportConversionEvent(ReportConversionEventDto dto, Callback<Void> callback) {
        try {
            AttributionData attr = getAttributionInfo();
            if (attr == null) {
                ConnectLogUtil.output(StringDecoder.decode("", ""));
                throw new WarningException(StringDecoder.decode("", ""));
            }
            // The behavior type is mandatory because its enum code is sent. A null type is
            // rejected as a warning before any request is made.
            if (dto.getBehaviorType() == null) {
                ConnectLogUtil.output(StringDecoder.decode("", ""));
                throw new WarningException(StringDecoder.decode("", ""));
            }

            ReportConversionRequestDto sDto = new ReportConversionRequestDto();
            sDto.setProductId(getProductParam().getAppId());
            sDto.setAppUserId(attr.getAppUserId());
            sDto.setBehaviorType(dto.getBehaviorType().getCode());
            // The payment amount and reading duration are passed through unchanged, including null
            // values.
            sDto.setPaymentAmount(dto.getPaymentAmount());
            sDto.setReadingDuration(dto.getReadingDuration());

            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_REPORT_EVENT_API, sDto);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(null));
    }

    @Override
    public void reportEcpm(ReportEcpmDto dto, Callback<Void> callback) {
        try {

            AttributionData attr = getAttributionInfo();
            if (attr == null) {
                ConnectLogUtil.output(StringDecoder.decode("", ""));
                throw new WarningException(StringDecoder.decode("", ""));
            }

            // Copies all matching fields from the caller's dto, then sets the product id and
            // attributed app user id on top.
            ReportEcpmRequestDto sDto = ConnectBeanUtil.copy(dto, ReportEcpmRequestDto.class);
            sDto.setProductId(getProductParam().getAppId());
            sDto.setAppUserId(attr.getAppUserId());

            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_REPORT_ECPM_API, sDto);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(null));
    }

    @Override
    public void reportRetain(Callback<Void> callback) {
        try {

            // Only the attribution is needed: the request carries nothing but the product id and
            // app user id.
            AttributionData attr = getAttributionInfo();
            if (attr == null) {
                ConnectLogUtil.output(StringDecoder.decode("", ""));
                throw new WarningException(StringDecoder.decode("", ""));
            }

            ReportRetainRequestDto sDto = new ReportRetainRequestDto();
            sDto.setProductId(getProductParam().getAppId());
            sDto.setAppUserId(attr.getAppUserId());

            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_REPORT_RETAIN_API, sDto);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(null));
    }

    @Override
    public void taskScheduleReport(ScheduleReportDto dto, Callback<Void> callback) {
        try {
            AccountInfoData account = getAccountInfoData();

            ScheduleReportRequestDto sDto = new ScheduleReportRequestDto();
            sDto.setProductId(getProductParam().getAppId());
            sDto.setAppUserId(account.getAppUserId());
            sDto.setAccountWzId(account.getAccountWzId());
            sDto.setItemCode(dto.getItemCode());
            sDto.setDataId(dto.getDataId());
            // A missing business type defaults to BusinessTypeEnum.COMPLETED. Either way the enum
            // code is sent as a string, so a code of 2 becomes "2".
            sDto.setBusinessType(String.valueOf(dto.getBusinessType() == null ? BusinessTypeEnum.COMPLETED.getCode() : dto.getBusinessType().getCode()));
            sDto.setEcpm(dto.getEcpm());
            ConnectHttpUtil.sendGet(ConnectApiEnum.WZ_USER_TASK_REPORT_API, sDto);
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        handler.post(() -> callback.ok(null));
    }

    @Override
    public void taskScheduleReward(TaskScheduleRewardDto dto, Callback<List<TaskScheduleRewardResponse>> callback) {
        List<TaskScheduleRewardResponse> result = null;
        try {
            AccountInfoData account = getAccountInfoData();
            TaskScheduleRewardRequestDto sDto = new TaskScheduleRewardRequestDto();
            sDto.setProductId(getProductParam().getAppId());
            sDto.setAppUserId(account.getAppUserId());
            sDto.setAccountWzId(account.getAccountWzId());
            sDto.setItemCode(dto.getItemCode());
            // taskPoolIn is sent in its String.valueOf form, so 3 becomes "3". The expected
            // rewards are serialised together into one JSON string.
            sDto.setTaskPoolIn(String.valueOf(dto.getTaskPoolIn()));
            sDto.setEcpm(dto.getEcpm());
            sDto.setExpectReward(ConnectJsonUtil.toJson(dto.getExpectRewards()));
            final List<TaskScheduleRewardResponse> response = ConnectHttpUtil.sendGetResponseList(ConnectApiEnum.WZ_USER_SCHEDULE_REWARD_GIFT_GIVING_API, sDto, TaskScheduleRewardResponse.class);

            // Like the other list replies, this one is rebuilt through a JSON round trip with a
            // TypeToken before being posted.
            String json = ConnectJsonUtil.toJson(response);
            result = ConnectJsonUtil.gson.fromJson(json, new TypeToken<List<TaskScheduleRewardResponse>>() {
            }.getType());
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }

        List<TaskScheduleRewardResponse> finalResult = result;
        handler.post(() -> callback.ok(finalResult));
    }

    @Override
    public void attributionRough(AttributionRoughDto dto, Callback<AttributionRoughResponse> callback) {
        AttributionRoughResponse result = null;
        try {
            PackageData packageData = CommonPackageUtil.getPackageData();

            AttributionRoughRequestDto sDto = new AttributionRoughRequestDto();
            sDto.setProductId(getProductParam().getAppId());
            sDto.setAppVersion(packageData.getVersion());
            sDto.setChannelCode(packageData.getChannel());
            // oaid is optional. With a null dto the field stays unset, which is how the
            // no-argument overload calls this method.
            if (dto != null) sDto.setOaid(dto.getOaid());
            // ipv6 comes from CommonDeviceUtil.getIpv6. Unlike attributionAccurate, no other
            // device details are sent, and no before-register hook runs.
            sDto.setIpv6(CommonDeviceUtil.getIpv6());

            AttributionRoughResponse response = ConnectHttpUtil.sendGetResponseObject(ConnectApiEnum.WZ_USER_ATTRIBUTION_ROUGH_API, sDto, AttributionRoughResponse.class);
            result = response;

            // The reply is cached as AttributionData, and its mark id is then written to
            // SharedLocal. A response without a mark id stores whatever getMarkId returns.
            AttributionData attribution = ConnectBeanUtil.copy(response, AttributionData.class);
            CacheLocal.setBean(AttributionData.class, attribution);
            SharedLocal.putStr(StringDecoder.decode("", ""), response.getMarkId());
        } catch (WarningException e) {
            handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        AttributionRoughResponse finalResult = result;
        handler.post(() -> callback.ok(finalResult));
    }
    @Override
    public void accountPayGearPosition(String productId, Callback callback) {
        // This and the next three methods pass this service and their arguments unchanged to
        // PayHelper and have no try block. PayHelper decides how the callback is used, and any
        // exception it throws propagates to the caller directly.
        PayHelper.accountPayGearPosition(this, productId, callback);
    }

    @Override
    public void accountPayOrderCheck(AccountPayOrderCheckDto dto, Callback callback) {
        PayHelper.accountPayOrderCheck(this, dto, callback);
    }

    @Override
    public void accountPayOrderCreate(AccountPayOrderCreateDto dto, Callback callback) {
        PayHelper.accountPayOrderCreate(this, dto, callback);
    }

    @Override
    public void llmConversationReasoning(LlmConversationReasoningDto dto, Callback callback) {
        PayHelper.llmConversationReasoning(this, dto, callback);
    }

    // endregion api

}
