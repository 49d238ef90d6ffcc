/*
 * Builds analytics events and sends them. trackPayment and trackRegistration copy their arguments
 * into a JSONObject under fixed keys and wrap it in an AnalyticsEvent with a fixed name.
 * trackEvent passes the caller's name and parameters through unchanged. On every path, extra is
 * set to null before params is attached and send is called, and nothing is kept between calls.
 */
package analytics

import org.json.JSONException
import org.json.JSONObject
import strings.StringDecoder
import tracking.sdk.core.event.model.AnalyticsEvent

/**
 * 事件上报工具类
 */
object EventReporter {
    /**
     * 上报支付事件
     * 
     * @param contentType 内容类型
     * @param contentName 内容名称
     * @param contentId 内容ID
     * @param contentNumber 内容数量
     * @param paymentChannel 支付渠道
     * @param currency 货币
     * @param isSuccess 是否成功
     * @param currencyAmount 货币金额
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun trackPayment(
        contentType: String,
        contentName: String,
        contentId: String,
        contentNumber: Int,
        paymentChannel: String,
        currency: String,
        isSuccess: Boolean,
        currencyAmount: Int
    ) {
        // Every put may throw JSONException, which is declared rather than caught, so a failure
        // while filling the parameters means no event is sent.
        val eventParams = JSONObject()
        eventParams.put(StringDecoder.decode("", ""), contentType)
        eventParams.put(StringDecoder.decode("", ""), contentName)
        eventParams.put(StringDecoder.decode("", ""), contentId)
        eventParams.put(StringDecoder.decode("", ""), contentNumber)
        eventParams.put(StringDecoder.decode("", ""), paymentChannel)
        eventParams.put(StringDecoder.decode("", ""), currency)
        // The success flag is stored as one of two fixed string values, whereas trackRegistration
        // stores its isSuccess argument as a plain boolean.
        eventParams.put(
            StringDecoder.decode("", ""), 
            if (isSuccess) StringDecoder.decode("", "") else StringDecoder.decode("", "")
        )
        eventParams.put(StringDecoder.decode("", ""), currencyAmount)
        
        // The event name given to the constructor and the label passed to send are separate
        // values; both are fixed for this event type.
        val analyticsEvent = AnalyticsEvent(StringDecoder.decode("", ""))
        analyticsEvent.extra = null
        analyticsEvent.params = eventParams
        analyticsEvent.send(StringDecoder.decode("", ""))
    }
    
    /**
     * 上报注册事件
     * 
     * @param registerMethod 注册方式
     * @param isSuccess 是否成功
     */
    @Throws(JSONException::class)
    @JvmStatic
    fun trackRegistration(registerMethod: String, isSuccess: Boolean) {
        val eventParams = JSONObject()
        eventParams.put(StringDecoder.decode("", ""), registerMethod)
        eventParams.put(StringDecoder.decode("", ""), isSuccess)
        
        val analyticsEvent = AnalyticsEvent(StringDecoder.decode("", ""))
        analyticsEvent.extra = null
        analyticsEvent.params = eventParams
        analyticsEvent.send(StringDecoder.decode("", ""))
    }
    
    /**
     * 自定义事件上报
     * 
     * @param eventName 事件名称
     * @param extraParams 事件参数
     */
    @JvmStatic
    fun trackEvent(eventName: String, extraParams: JSONObject) {
        val analyticsEvent = AnalyticsEvent(eventName)
        analyticsEvent.extra = null
        analyticsEvent.params = extraParams
        // The send label is a fixed prefix followed by eventName, so each custom name gets its own
        // label. extraParams is used as the event's params without any keys added.
        analyticsEvent.send(StringDecoder.decode("", "") + eventName)
    }
}
