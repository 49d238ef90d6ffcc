package com.evtelin.connect.vo.response;

/**
 * 任务日程奖励 response
 */
public class TaskScheduleRewardResponse {
}
