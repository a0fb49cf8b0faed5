package com.cyberia.tourGuide.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagingHelperTest {

    @Test
    public void eachPageMovesTheOffsetPastItAndAPullFromTheTopStartsOver() {
        PagingHelper paging = new PagingHelper();
        assertEquals(0, paging.getOffset());

        paging.update(new Pagination(10, 0, 25));
        assertEquals(10, paging.getOffset());
        paging.update(new Pagination(10, 10, 25));
        assertEquals(20, paging.getOffset());

        paging.reset();
        assertEquals(0, paging.getOffset());
    }

    @Test
    public void aPageWithoutPaginationLeavesTheOffset() {
        PagingHelper paging = new PagingHelper();
        paging.update(new Pagination(10, 0, 25));
        paging.update(null);
        assertEquals(10, paging.getOffset());
    }
}
