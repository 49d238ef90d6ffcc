/*
 * Computes 1-based page navigation from a record count and a page size, with defaults of 0
 * records, page 1 and 15 per page. getStartIndex and getEndIndex give 0-based record offsets
 * clamped to the range 0 to total minus 1. hasNextPage and hasPreviousPage are derived from those
 * offsets.
 */
package app.util2;

import java.io.Serializable;

import strings.StringDecoder;

public class Pagination implements Serializable {
    private Long numOfRecords;
    private Integer page;
    private Long pageSize;

    public Pagination() {
        this.numOfRecords = 0L;
        this.page = 1;
        this.pageSize = 15L;
    }

    public Pagination(Long numOfRecords) {
        this.numOfRecords = 0L;
        this.page = 1;
        this.pageSize = 15L;
        this.numOfRecords = numOfRecords;
    }

    public Pagination(Long numOfRecords, Integer page) {
        this.numOfRecords = 0L;
        this.page = 1;
        this.pageSize = 15L;
        this.numOfRecords = numOfRecords;
        this.page = page;
    }

    /**
     * Unlike the setters, the constructors store null arguments as given.
     */
    public Pagination(Long numOfRecords, Integer page, Long pageSize) {
        this.numOfRecords = 0L;
        this.page = 1;
        this.pageSize = 15L;
        this.numOfRecords = numOfRecords;
        this.page = page;
        this.pageSize = pageSize;
    }

    public int getFirstPage() {
        return 1;
    }

    public int getNextPage() {
        return this.page + 1;
    }

    public Long getTotalRecords() {
        return this.numOfRecords;
    }

    public Integer getPageNumber() {
        return this.page;
    }

    public Long getPageSize() {
        return this.pageSize;
    }

    public int getPreviousPage() {
        return this.page - 1;
    }

    /**
     * With page 3 and size 15, the offset is 30, which stays 30 for 40 records and is clamped to
     * 19 for 20 records. With 0 records the result is 0.
     */
    public long getStartIndex() {
        long offset = this.page - 1;
        long startIndex = getPageSize() * offset;
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (getTotalRecords() - 1 < startIndex) {
            startIndex = getTotalRecords() - 1;
        }
        return Math.max(startIndex, 0L);
    }

    /**
     * With 40 records, page 2 ends at index 29, which is less than 39, so a next page exists.
     */
    public boolean hasNextPage() {
        return getEndIndex() < this.numOfRecords - 1;
    }

    public boolean hasPreviousPage() {
        // True once the start index reaches pageSize, which never happens on page 1.
        return getStartIndex() + 1 > getPageSize().longValue();
    }

    public boolean hasMultiplePages() {
        return getTotalRecords().longValue() != 0 && getTotalRecords().longValue() > getPageSize().longValue();
    }

    public long getEndIndex() {
        // With page 3, size 15 and 40 records, this is min(44, 39) = 39.
        return Math.min(getStartIndex() + (getPageSize() - 1), getTotalRecords() - 1);
    }

    public void setTotalRecords(Long count) {
        this.numOfRecords = count;
    }

    /**
     * A null page is ignored and the current page is kept; setPageSize behaves the same way.
     */
    public void setPageNumber(Integer page) {
        if (page != null) {
            this.page = page;
        }
    }

    public void setPageSize(Long pageSize) {
        if (pageSize != null) {
            this.pageSize = pageSize;
        }
    }

    public long getTotalPages() {
        Long l = 1L;
        // l is 1 when the division is exact, so the count rounds up: 40/15 gives 3, 30/15 gives 2
        // and 0 records give 0.
        long totalPages = this.numOfRecords / this.pageSize;
        if (this.numOfRecords % this.pageSize != 0) {
            l = 0L;
        }
        return (totalPages - l) + 1;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("", "") + getTotalRecords() + StringDecoder.decode("", "") + getPageSize();
    }
}
