/* Stand-in for com.baidu.mapapi.search.core.SearchResult (Baidu search SDK, not available): the outcome of a search. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR,
        /** no route between the points given (a point missing or outside the covered area, or no city for transit) */
        RESULT_NOT_FOUND,
        /** the start and the end are the same place */
        ST_EN_TOO_NEAR
    }
}
