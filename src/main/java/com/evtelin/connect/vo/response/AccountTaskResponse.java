/*
 * Task info result: itemCode, name, title, loosely typed taskPools and a list of ScheduleVo
 * schedules, filled through setters only.
 */
package com.evtelin.connect.vo.response;

import java.util.List;
import java.util.Map;

/**
 * 任务信息 response
 */
public class AccountTaskResponse {
    private String itemCode;
    private String name;
    private String title;
    /**
     * Each pool is a raw Map<String, Object>, the shape from which ConnectMapUtil.getLong reads a
     * Long whether the value is a number or numeric text.
     */
    private List<Map<String, Object>> taskPools;
    private List<ScheduleVo> schedules;

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTaskPools(List<Map<String, Object>> taskPools) {
        this.taskPools = taskPools;
    }

    public void setSchedules(List<ScheduleVo> schedules) {
        this.schedules = schedules;
    }

    /**
     * 任务日程
     */
    public static class ScheduleVo {
    }
}
