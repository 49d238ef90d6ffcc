package com.evtelin.connect.vo.response;

/**
 * 大模型对话推理 response
 */
public class LlmConversationReasoningResponse {
}
