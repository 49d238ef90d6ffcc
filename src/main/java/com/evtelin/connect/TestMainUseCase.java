/*
 * Drives a series of SDK requests through ConnectAppUser and ConnectProduct and writes each
 * outcome to the Android info log. Each test method fills a request object where one is needed,
 * passes it with an anonymous Callback, and the callback logs an error or warn code and message,
 * or on ok serializes the payload with a new Gson instance. run(context) configures
 * ConnectApplication for ServeEnum.AD in dev mode, asks GenerateSecretUtil for the security key,
 * and then starts only testAttribution. Two calls chain on success: testRough's ok starts
 * testReportEcpm, and taskScheduleReport's ok starts testTask. The class holds no fields, so any
 * state between calls lives in the SDK that run configures before its first request.
 */
package com.evtelin.connect;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.dto.AccountAssetsWithdrawalDto;
import com.evtelin.connect.dto.AccountBindAliPayDto;
import com.evtelin.connect.dto.AccountBindWeChatDto;
import com.evtelin.connect.dto.AccountPayOrderCheckDto;
import com.evtelin.connect.dto.AccountPayOrderCreateDto;
import com.evtelin.connect.dto.AttributionDto;
import com.evtelin.connect.dto.CustomAssetDto;
import com.evtelin.connect.dto.CustomFilterDto;
import com.evtelin.connect.dto.CustomMenuContentDto;
import com.evtelin.connect.dto.LlmConversationReasoningDto;
import com.evtelin.connect.dto.ReportConversionEventDto;
import com.evtelin.connect.dto.ReportEcpmDto;
import com.evtelin.connect.dto.ScheduleReportDto;
import com.evtelin.connect.dto.TaskScheduleRewardDto;
import com.evtelin.connect.enums.BehaviorTypeEnum;
import com.evtelin.connect.enums.MerchantEnum;
import com.evtelin.connect.enums.ServeEnum;
import com.evtelin.connect.enums.WithdrawalModeEnum;
import com.evtelin.connect.util.GenerateSecretUtil;
import com.evtelin.connect.vo.response.AccountAssetsResponse;
import com.evtelin.connect.vo.response.AccountInfoResponse;
import com.evtelin.connect.vo.response.AccountPayGearPositionResponse;
import com.evtelin.connect.vo.response.AccountPayOrderCheckResponse;
import com.evtelin.connect.vo.response.AccountPayOrderCreateResponse;
import com.evtelin.connect.vo.response.AccountTaskResponse;
import com.evtelin.connect.vo.response.AccountWithdrawResponse;
import com.evtelin.connect.vo.response.AttributionAccurateResponse;
import com.evtelin.connect.vo.response.AttributionRoughResponse;
import com.evtelin.connect.vo.response.LlmConversationReasoningResponse;
import com.evtelin.connect.vo.response.ProductAdCodeResponse;
import com.evtelin.connect.vo.response.ProductAssetResponse;
import com.evtelin.connect.vo.response.ProductCloudResponse;
import com.evtelin.connect.vo.response.ProductMerchantResponse;
import com.evtelin.connect.vo.response.ProductProtocolResponse;
import com.evtelin.connect.vo.response.TaskScheduleRewardResponse;

import format.ExceptionFormat;

import StringKeys.StringDecoder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 测试入口
 */
public class TestMainUseCase {

    /**
     * 日志输出
     * @param format 占位符格式化字符串
     * @param args 占位符填充内容
     */
    private void log(String format, Object... args) {
        // Each argument is applied in turn with String.replace, which swaps every occurrence of
        // the placeholder P, not just the first one. So format "a P b P" with args 1 and 2 becomes
        // "a 1 b 1", because the second pass finds no P left. With no arguments the format is
        // logged unchanged. A null argument becomes the text "null" through String.valueOf.
        for (Object arg : args) {
            format = format.replace(StringDecoder.decode("", ""), String.valueOf(arg));
        }
        // Writes at info level under a fixed decoded tag, so every test result shares one logcat
        // tag and can be filtered together.
        Log.i(StringDecoder.decode("", ""), format);
    }

    /**
     * 测试账户属性查询
     */
    private void testAccountAttrInfo() {
        log(StringDecoder.decode("", ""));
        // The attribute query returns an untyped Map, so ok has no fields to check and logs the
        // whole map as JSON.
        ConnectAppUser.accountAttrInfo(new Callback<Map<String, Object>>() {
            // Callback is handled through three overrides. error and warn both receive an Integer
            // code and a message and differ here only in the header line they log first. ok
            // receives the typed payload. The same three-method pattern repeats in every test
            // below.
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Map<String, Object> data) {
                log(StringDecoder.decode("", ""));
                // Gson turns the map into a JSON object. A null map would be written as the text
                // "null" rather than failing.
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }
    /**
     * 测试账户属性上报
     */
    private void testAccountAttrReport() {
        // ext is a raw String-to-Object map, so the values can mix types: the first entry holds a
        // Boolean and the loop entries hold Strings.
        HashMap<String, Object> ext = new HashMap<>();
        // The key is whatever the nested helper calls return, and ext itself is passed into them.
        // That key is mapped to Boolean.TRUE before the loop fills the rest of the map.
        ext.put(com.baidu.mobads.sdk.api.a_2.a(12, ext, androidx.constraintlayout.motion.widget.a_2.a("", "",
                ext, StringDecoder.decode("", ""), "", ""), "", ""), Boolean.TRUE);
        // Runs for i from 0 through 39. Each pass builds a key from i with a fresh StringBuilder.
        // Because ext is a HashMap, any repeated key overwrites the earlier value. The map
        // therefore holds at most 41 entries, and fewer if keys collide. A loop key equal to the
        // first key would replace TRUE with a String.
        for (int i = 0; i < 40; i++) {
            ext.put(ExceptionFormat.buildKey("", "", new StringBuilder(), i), StringDecoder.decode("", ""));
        }
        // The whole ext map goes in one report call. The callback type is Void, so success carries
        // no data.
        ConnectAppUser.accountAttrReport(ext, new Callback<Void>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", "RDiliff4e0M=\n"));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Void data) {
                log(StringDecoder.decode("", ""));
                // data is always null for a Void callback. The varargs call wraps it as a
                // one-element array, and log prints it as "null".
                log(StringDecoder.decode("", ""), data);
            }
        });
    }

    private void testAccountPayOrderCheck() {
        // The check needs only an order number. The response type carries the order state the
        // server reports back for it.
        AccountPayOrderCheckDto accountPayOrderCheckDto = new AccountPayOrderCheckDto();
        accountPayOrderCheckDto.setOrderNo(StringDecoder.decode("", ""));
        ConnectAppUser.accountPayOrderCheck(accountPayOrderCheckDto, new Callback<AccountPayOrderCheckResponse>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(AccountPayOrderCheckResponse data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testAccountPayOrderCreate() {
        AccountPayOrderCreateDto accountPayOrderCreateDto = new AccountPayOrderCreateDto();
        // The merchant constant together with the payment code make up the whole create request.
        // The response is logged as JSON so the returned order details can be read in logcat.
        accountPayOrderCreateDto.setMerchant(MerchantEnum.ALIPAY);
        accountPayOrderCreateDto.setPaymentCode(StringDecoder.decode("", ""));
        ConnectAppUser.accountPayOrderCreate(accountPayOrderCreateDto, new Callback<AccountPayOrderCreateResponse>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(AccountPayOrderCreateResponse data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testAccountPaymentLevel() {
        log(StringDecoder.decode("", ""));
        // The gear-position query takes null as its first argument here. The ok payload is a list,
        // and Gson writes it as a JSON array; an empty list logs as "[]".
        ConnectAppUser.accountPayGearPosition(null, new Callback<List<AccountPayGearPositionResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<AccountPayGearPositionResponse> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testAttribution() {
        log(StringDecoder.decode("", ""));
        // The accurate attribution request carries device identifiers. Only mac and oaid are
        // filled from decoded text, while imei is set directly.
        AttributionDto attributionDto = new AttributionDto();
        attributionDto.setImei("");
        attributionDto.setMac(StringDecoder.decode("", ""));
        attributionDto.setOaid(StringDecoder.decode("", ""));
        // Accurate attribution replies with an AttributionAccurateResponse, which ok serializes
        // whole for inspection.
        ConnectAppUser.attributionAccurate(attributionDto, new Callback<AttributionAccurateResponse>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(AttributionAccurateResponse data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testLlmConversationReasoning() {
        // The content starts from one decoded template and then goes through eight replace calls
        // in a fixed order. Each call swaps every occurrence of one decoded token for another.
        // Order matters: a later replace can match text that an earlier one inserted, so
        // reordering the chain can change the final prompt.
        String content = StringDecoder.decode("", "")
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        LlmConversationReasoningDto llmConversationReasoningDto = new LlmConversationReasoningDto();
        llmConversationReasoningDto.setContent(content);
        // The llm code selects which model entry handles the content on the server side. It is set
        // after the content, but neither setter depends on the other.
        llmConversationReasoningDto.setLlmCode(StringDecoder.decode("", ""));
        ConnectAppUser.llmConversationReasoning(llmConversationReasoningDto, new Callback<LlmConversationReasoningResponse>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(LlmConversationReasoningResponse data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testProductAdCodes() {
        log(StringDecoder.decode("", ""));
        // The ConnectProduct getters take only a callback, with no request object. Each returns a
        // list that ok logs as a JSON array.
        ConnectProduct.getAdCode(new Callback<List<ProductAdCodeResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<ProductAdCodeResponse> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testProductAssets() {
        log(StringDecoder.decode("", ""));
        // Same shape as the ad-code query, but the payload is a list of ProductAssetResponse
        // entries.
        ConnectProduct.getAssets(new Callback<List<ProductAssetResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<ProductAssetResponse> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testProductClouds() {
        log(StringDecoder.decode("", ""));
        // Lists the product's cloud entries. Failure is reported through error or warn with a code
        // and message, like the other calls.
        ConnectProduct.getClouds(new Callback<List<ProductCloudResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<ProductCloudResponse> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testProductMerchant() {
        log(StringDecoder.decode("", ""));
        // Returns the merchants configured for the product as a list, logged whole on success.
        ConnectProduct.getMerchants(new Callback<List<ProductMerchantResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<ProductMerchantResponse> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testProductProtocols() {
        log(StringDecoder.decode("", ""));
        // Fetches the product's protocol entries. Nothing is done with them beyond logging.
        ConnectProduct.getProtocols(new Callback<List<ProductProtocolResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<ProductProtocolResponse> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    private void testReportEcpm() {
        ReportEcpmDto reportEcpmDto = new ReportEcpmDto();
        reportEcpmDto.setCodeLoc(StringDecoder.decode("", ""));
        // new BigDecimal(String) throws NumberFormatException if the decoded text is not a valid
        // decimal, such as an empty string. In that case the method stops before reportEcpm is
        // ever called.
        reportEcpmDto.setEcpm(new BigDecimal(StringDecoder.decode("", "")));
        ConnectAppUser.reportEcpm(reportEcpmDto, new Callback<Void>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Void data) {
                // A Void success has no payload, so ok logs only its header line.
                log(StringDecoder.decode("", ""));
            }
        });
    }

    private void testRough() {
        log(StringDecoder.decode("", ""));
        // The rough attribution request needs no arguments, unlike the accurate variant, which
        // takes device identifiers.
        ConnectAppUser.attributionRough(new Callback<AttributionRoughResponse>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(AttributionRoughResponse data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
                // The eCPM report is sent only after rough attribution succeeds. An error or warn
                // ends the chain without reporting.
                testReportEcpm();
            }
        });
    }

    public void accountAssetsWithdrawal() {
        AccountAssetsWithdrawalDto accountAssetsWithdrawalDto = new AccountAssetsWithdrawalDto();
        // The withdrawal mode constant and the withdraw code are the only fields set. Success
        // returns Void, so ok logs just a header.
        accountAssetsWithdrawalDto.setMode(WithdrawalModeEnum.ALIPAY);
        accountAssetsWithdrawalDto.setWithdrawCode(StringDecoder.decode("", ""));
        ConnectAppUser.accountAssetsWithdrawal(accountAssetsWithdrawalDto, new Callback<Void>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Void data) {
                log(StringDecoder.decode("", ""));
            }
        });
    }

    public void accountWithdraw() {
        TaskScheduleRewardDto accountWithdrawDto = new TaskScheduleRewardDto();
        accountWithdrawDto.setItemCode(StringDecoder.decode("", ""));
        accountWithdrawDto.setTaskPoolIn(0);
        accountWithdrawDto.setEcpm(new BigDecimal(1000));
        // The ok handler walks each response and then each of its deductions, printing asset codes
        // to standard output rather than the tagged log.
        ConnectAppUser.accountWithdraw("", new Callback<List<AccountWithdrawResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<AccountWithdrawResponse> data) {
                // data must be non-null, and every response's getDeductions() must return a
                // non-null list. Otherwise the for-each loops throw NullPointerException before
                // the JSON log lines run. An empty deduction list just prints "[]".
                for (AccountWithdrawResponse response : data) {
                    List<AccountWithdrawResponse.DeductionVo> deductions = response.getDeductions();
                    for (AccountWithdrawResponse.DeductionVo deduction : deductions) {
                        String assetCode = deduction.getAssetCode();
                        System.out.println(assetCode);

                    }
                    System.out.println(deductions);
                }


                // The tagged log lines come after the console printing, so in logcat they appear
                // after the System.out output for the same response.
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    public void bindAlipay() {
        AccountBindAliPayDto accountBindAliPayDto = new AccountBindAliPayDto();
        // Binding needs only an authorization code. Success carries no data, so the JSON line
        // below logs "null".
        accountBindAliPayDto.setCode(StringDecoder.decode("", ""));
        ConnectAppUser.bindAlipay(accountBindAliPayDto, new Callback<Void>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Void data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    public void bindWeChat() {
        AccountBindWeChatDto accountBindWeChatDto = new AccountBindWeChatDto();
        accountBindWeChatDto.setCode(StringDecoder.decode("", ""));
        // Unlike the other bind call, this one returns an AccountInfoResponse on success, which is
        // logged whole.
        ConnectAppUser.bindWeChat(accountBindWeChatDto, new Callback<AccountInfoResponse>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(AccountInfoResponse data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    public void getCustomMenuContentTest() {
        // 自定义菜单查询数据
        CustomMenuContentDto customMenuContentDto = new CustomMenuContentDto();
        // The custom code picks which custom menu is queried, and the filter list narrows its
        // content.
        customMenuContentDto.setCustomCode(StringDecoder.decode("", ""));
        ArrayList<CustomFilterDto> list = new ArrayList<>();
        // The setters chain because each returns the filter, so field, symbol and value are set on
        // one object. The list holds exactly this one filter.
        list.add(new CustomFilterDto().setField(StringDecoder.decode("", "")).setSymbol(StringDecoder.decode("", ""))
                .setValue(StringDecoder.decode("", "")));
        customMenuContentDto.setFilter(list);
        // The content comes back as an untyped Map, since its shape depends on the custom menu
        // selected.
        ConnectProduct.getCustomMenuContent(customMenuContentDto, new Callback<Map<String, Object>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Map<String, Object> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    public void reportConversionEvent() {
        ReportConversionEventDto reportConversionEventDto = new ReportConversionEventDto();
        // Only the behavior type is set on the event, using the ACT constant. No other fields are
        // filled before reporting.
        reportConversionEventDto.setBehaviorType(BehaviorTypeEnum.ACT);
        ConnectAppUser.reportConversionEvent(reportConversionEventDto, new Callback<Void>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Void data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    /**
     * 启动测试程序
     *
     * @param context 上下文
     */
    public void run(Context context) {
        // starter(context) returns a builder. setApp binds the AD service to a decoded app
        // identifier, and isDev switches the configuration to development mode. This configuration
        // is done here before any request is sent.
        ConnectApplication.starter(context)
                .setApp(ServeEnum.AD, StringDecoder.decode("", ""))
                .isDev();

        // The returned key is discarded. The call is made only for whatever it sets up inside
        // GenerateSecretUtil.
        GenerateSecretUtil.getSecurityKey();

        System.out.println();
        // run starts only accurate attribution. Every other test method has to be called
        // separately, after run has configured the starter.
        testAttribution();
    }

    /**
     * 任务进度上报
     */
    public void taskScheduleReport() {
        // The report identifies progress by a data id and an item code. Both are required to match
        // the later testTask query, which reads the same task state back.
        ScheduleReportDto scheduleReport = new ScheduleReportDto();
        scheduleReport.setDataId(StringDecoder.decode("", ""));
        scheduleReport.setItemCode(StringDecoder.decode("", ""));
        ConnectAppUser.taskScheduleReport(scheduleReport, new Callback<Void>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Void data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
                // The task list is queried only after progress is reported successfully, so the
                // logged tasks reflect that report. An error or warn skips this follow-up.
                testTask();
            }
        });
    }

    /**
     * 任务进度奖励
     */
    public void taskScheduleReward() {
        // The expected rewards list holds exactly one asset: its code plus a reward amount parsed
        // with new BigDecimal. Invalid decoded text throws NumberFormatException before the
        // request is built.
        ArrayList<CustomAssetDto> assetList = new ArrayList<>();
        CustomAssetDto customAssetDto = new CustomAssetDto();
        customAssetDto.setCode(StringDecoder.decode("", ""));
        customAssetDto.setReward(new BigDecimal(StringDecoder.decode("", "")));
        assetList.add(customAssetDto);
        TaskScheduleRewardDto accountScheduleReward = new TaskScheduleRewardDto();
        accountScheduleReward.setItemCode(StringDecoder.decode("", ""));
        // taskPoolIn is 0 and ecpm is a fixed 1000. The expected rewards are attached last, once
        // the list is complete.
        accountScheduleReward.setTaskPoolIn(0);
        accountScheduleReward.setEcpm(new BigDecimal(1000));
        accountScheduleReward.setExpectRewards(assetList);
        // The server answers with a list of TaskScheduleRewardResponse entries, which ok logs as a
        // JSON array.
        ConnectAppUser.taskScheduleReward(accountScheduleReward, new Callback<List<TaskScheduleRewardResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<TaskScheduleRewardResponse> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    /**
     * 资产信息
     */
    public void accountAsset() {
        // The asset query returns a list of AccountAssetsResponse entries. An empty list logs as
        // "[]".
        ConnectAppUser.accountAssetsInfo("", new Callback<List<AccountAssetsResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<AccountAssetsResponse> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    /**
     * 用户信息
     */
    public void accountInfo() {
        // Takes only a callback. On ok the full AccountInfoResponse is serialized, including any
        // null fields Gson chooses to omit.
        ConnectAppUser.accountInfo(new Callback<AccountInfoResponse>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(AccountInfoResponse data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    /**
     * 退出登录
     */
    public void accountLogout() {
        // Logout returns Void, so a successful call logs a header and "null".
        ConnectAppUser.accountLogout(new Callback<Void>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Void data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    /**
     * 清空微信授权
     */
    public void accountWeChatAuthClear() {
        // This clears authorization through ConnectAppUser.accountAuthClean. The result is Void,
        // logged the same way as logout.
        ConnectAppUser.accountAuthClean(new Callback<Void>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(Void data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

    public void testTask() {
        // The task query is keyed by one decoded identifier. It runs on its own or as the
        // follow-up from taskScheduleReport's ok.
        ConnectAppUser.accountTaskInfo(StringDecoder.decode("", ""), new Callback<List<AccountTaskResponse>>() {
            @Override
            public void error(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void warn(Integer code, String msg) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), code);
                log(StringDecoder.decode("", ""), msg);
            }

            @Override
            public void ok(List<AccountTaskResponse> data) {
                log(StringDecoder.decode("", ""));
                log(StringDecoder.decode("", ""), new Gson().toJson(data));
            }
        });
    }

}
