/* Stand-in for com.baidu.mapapi.search.core.SearchResult (Baidu search SDK, not available): the outcome of a search. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        /** no route between the points given (a point outside the covered area, or the 0,0 of no position) */
        RESULT_NOT_FOUND
    }
}
