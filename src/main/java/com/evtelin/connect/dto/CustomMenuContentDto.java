/*
 * Query for one custom menu's content: a customCode, paging by page and limit, a CustomFilterDto
 * list, an order field and a SortEnum direction. Only customCode and filter have setters.
 */
package com.evtelin.connect.dto;

import com.evtelin.connect.enums.SortEnum;
import java.util.List;

/**
 * 自定义菜单查询
 */
public class CustomMenuContentDto {
    private String customCode;
    private Integer page;
    private Integer limit;
    private List<CustomFilterDto> filter;
    private String order;
    /**
     * SortEnum gives ASC 1 and DESC 2; ProductMenuContentFindRequestDto holds sort as such an
     * Integer and filter as a single String.
     */
    private SortEnum sort;

    public String getCustomCode() {
        return customCode;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getLimit() {
        return limit;
    }

    public List<CustomFilterDto> getFilter() {
        return filter;
    }

    public void setFilter(List<CustomFilterDto> filter) {
        this.filter = filter;
    }

    public String getOrder() {
        return order;
    }

    public SortEnum getSort() {
        return sort;
    }
}
