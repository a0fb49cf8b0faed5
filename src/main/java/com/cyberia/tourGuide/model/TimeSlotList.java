package com.cyberia.tourGuide.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A PageResult page of TimeSlot items, where each slot has an id, a time string, a list of
 * NameItem entries and a selection flag.
 */
public class TimeSlotList
    extends PageResult<TimeSlotList.TimeSlot>
{

    public TimeSlotList()
    {
    }

    /**
     * Inner, non-static class, so every TimeSlot and NameItem needs an enclosing TimeSlotList
     * instance to be created.
     */
    public class TimeSlot
    {

        public int id;
        public List<NameItem> name_list;
        public String time;
        private boolean isSelected;

        public boolean isSelected()
        {
            return isSelected;
        }

        public void setSelected(boolean selected)
        {
            isSelected = selected;
        }

        /**
         * Starts with an empty name list and the flag cleared, so callers can add names and read
         * isSelected without null checks.
         */
        public TimeSlot()
        {
            name_list = new ArrayList<>();
            isSelected = false;
        }
    }


    public class NameItem
    {

        public int id;
        public String name;

    }
}
