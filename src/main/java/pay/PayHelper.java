/*
 * Sends four GET requests for an attributed user: pay gear positions, order creation, order check
 * and model reasoning. Each builds its parameters on userParams, which puts the app id as
 * productId and the attribution's appUserId, and then runs through request. request performs the
 * call on the calling thread and posts its outcome to reader.handler. A WarningException gives
 * warn, any other RuntimeException gives error with SERVICE_ERROR_STATUS, and success gives ok.
 */
package pay;

import com.evtelin.connect.cache.ReadData;
import com.evtelin.connect.cache.data.business.AttributionData;
import com.evtelin.connect.core.Callback;
import com.evtelin.connect.core.Constant;
import com.evtelin.connect.dto.AccountPayOrderCheckDto;
import com.evtelin.connect.dto.AccountPayOrderCreateDto;
import com.evtelin.connect.dto.LlmConversationReasoningDto;
import com.evtelin.connect.enums.ConnectApiEnum;
import com.evtelin.connect.exc.WarningException;
import com.evtelin.connect.util.ConnectHttpUtil;
import com.evtelin.connect.vo.response.AccountPayGearPositionResponse;
import com.evtelin.connect.vo.response.AccountPayOrderCheckResponse;
import com.evtelin.connect.vo.response.AccountPayOrderCreateResponse;
import com.evtelin.connect.vo.response.LlmConversationReasoningResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * 支付档位、支付订单与大模型推理: 需已归因的用户
 */
public class PayHelper {

    public static void accountPayGearPosition(ReadData reader, String productId, Callback<List<AccountPayGearPositionResponse>> callback) {
        request(reader, callback, () -> {
            Map<String, Object> params = userParams(reader);
            // A given productId replaces the app id that userParams put under the same key; null
            // keeps the app id.
            if (productId != null) {
                params.put("productId", productId);
            }
            List<AccountPayGearPositionResponse> list = ConnectHttpUtil.sendGetResponseList(ConnectApiEnum.WZ_USER_PAY_GEAR_POSITION_API, params, AccountPayGearPositionResponse.class);
            // Only this list endpoint turns a null response into an empty list; the other three
            // post whatever the call returns, null included.
            return list == null ? new ArrayList<>() : list;
        });
    }

    public static void accountPayOrderCreate(ReadData reader, AccountPayOrderCreateDto dto, Callback<AccountPayOrderCreateResponse> callback) {
        request(reader, callback, () -> {
            Map<String, Object> params = userParams(reader);
            // A null merchant is stored as a null value under "merchant"; TreeMap accepts null
            // values.
            params.put("merchant", dto.getMerchant() == null ? null : dto.getMerchant().getCode());
            params.put("paymentCode", dto.getPaymentCode());
            return ConnectHttpUtil.sendGetResponseObject(ConnectApiEnum.WZ_USER_PAY_ORDER_CREATE_API, params, AccountPayOrderCreateResponse.class);
        });
    }

    public static void accountPayOrderCheck(ReadData reader, AccountPayOrderCheckDto dto, Callback<AccountPayOrderCheckResponse> callback) {
        request(reader, callback, () -> {
            Map<String, Object> params = userParams(reader);
            params.put("orderNo", dto.getOrderNo());
            return ConnectHttpUtil.sendGetResponseObject(ConnectApiEnum.WZ_USER_PAY_ORDER_CHECK_API, params, AccountPayOrderCheckResponse.class);
        });
    }

    public static void llmConversationReasoning(ReadData reader, LlmConversationReasoningDto dto, Callback<LlmConversationReasoningResponse> callback) {
        request(reader, callback, () -> {
            Map<String, Object> params = userParams(reader);
            params.put("llmCode", dto.getLlmCode());
            params.put("content", dto.getContent());
            return ConnectHttpUtil.sendGetResponseObject(ConnectApiEnum.WZ_USER_LLM_CONVERSATION_REASONING_API, params, LlmConversationReasoningResponse.class);
        });
    }

    private static Map<String, Object> userParams(ReadData reader) {
        AttributionData attr = reader.getAttributionInfo();
        if (attr == null) {
            // No request is sent without attribution: this WarningException reaches the callback's
            // warn with this message.
            throw new WarningException("attribution missing");
        }
        // TreeMap keeps keys sorted, so for order creation the parameters run appUserId, merchant,
        // paymentCode, productId.
        Map<String, Object> params = new TreeMap<>();
        params.put("productId", reader.getProductParam().getAppId());
        params.put("appUserId", attr.getAppUserId());
        return params;
    }

    private static <T> void request(ReadData reader, Callback<T> callback, Supplier<T> call) {
        T result;
        try {
            // call.get runs here synchronously, so the network request blocks whichever thread
            // called the public method.
            result = call.get();
        } catch (WarningException e) {
            reader.handler.post(() -> callback.warn(e.getStatus(), e.getMessage()));
            return;
        } catch (RuntimeException e) {
            reader.handler.post(() -> callback.error(Constant.SERVICE_ERROR_STATUS, e.getMessage()));
            return;
        }
        reader.handler.post(() -> callback.ok(result));
    }
}
