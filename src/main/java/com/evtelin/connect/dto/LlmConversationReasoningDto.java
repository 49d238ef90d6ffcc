/*
 * Carries a reasoning request's content text and an llmCode, both plain Strings with getters and
 * setters.
 */
package com.evtelin.connect.dto;

/**
 * 大模型对话推理
 */
public class LlmConversationReasoningDto {
    private String content;
    private String llmCode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLlmCode() {
        return llmCode;
    }

    public void setLlmCode(String llmCode) {
        this.llmCode = llmCode;
    }
}
