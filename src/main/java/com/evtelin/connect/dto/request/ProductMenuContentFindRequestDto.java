/*
 * Flat request form of a custom menu content query: productId and customCode, paging by page and
 * limit, then filter, order and sort, all set-only.
 */
package com.evtelin.connect.dto.request;

/**
 * 自定义菜单内容 request
 */
public class ProductMenuContentFindRequestDto {
    private String productId;
    private String customCode;
    private Integer page;
    private Integer limit;
    /**
     * A single String, whereas CustomMenuContentDto keeps a List<CustomFilterDto>.
     */
    private String filter;
    private String order;
    /**
     * Integer code, e.g. SortEnum.DESC gives 2.
     */
    private Integer sort;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setCustomCode(String customCode) {
        this.customCode = customCode;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
