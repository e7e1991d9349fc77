/*
 * Response envelope for a paged user query. Its result echoes the limit, offset and query text
 * alongside an array of QueryUser entries.
 */
package com.elnodex.chatim.sky.vo;

public class ListUserResponse extends RestResponse{
    ListUserResult result;

    public ListUserResult getResult() {
        return result;
    }

    public void setResult(ListUserResult result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "LoginResponse [result=" + result + ", code=" + code
                + ", message=" + message + "]";
    }

    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    public static class ListUserResult {
        int limit;
        int offset;
        String query;
        QueryUser[] list;

        public int getLimit() {
            return limit;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getOffset() {
            return offset;
        }

        public void setOffset(int offset) {
            this.offset = offset;
        }

        public String getQuery() {
            return query;
        }

        public void setQuery(String query) {
            this.query = query;
        }

        public QueryUser[] getList() {
            return list;
        }

        public void setList(QueryUser[] list) {
            this.list = list;
        }

        /**
         * The list array prints as its default type-and-hash string, not its elements.
         */
        @Override
        public String toString() {
            return "ListUserResult [limit=" + limit + ", offset=" + offset
                    + ", query=" + query + ", list=" + list + "]";
        }
    }
}
