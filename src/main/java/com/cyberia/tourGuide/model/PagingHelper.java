package com.cyberia.tourGuide.model;

/**
 * Keeps the offset of the next page to ask for: 0 at first and after reset(), and after a page
 * arrives, the offset just past that page (its offset plus its limit).
 */
public class PagingHelper {
    private int offset;

    public void reset() {
        offset = 0;
    }

    /**
     * A page without pagination leaves the offset where it was.
     */
    public void update(Pagination pagination) {
        if (pagination != null) {
            // Example: offset 20 and limit 10 give 30. total is not checked, so the offset can
            // move past the last item.
            offset = pagination.offset + pagination.limit;
        }
    }

    public int getOffset() {
        return offset;
    }
}
