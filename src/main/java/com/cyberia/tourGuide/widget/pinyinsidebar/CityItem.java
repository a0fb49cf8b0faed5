package com.cyberia.tourGuide.widget.pinyinsidebar;

import com.cyberia.tourGuide.model.City;

/**
 * A row of the city chooser: a city under its first letter.
 */
public class CityItem {
    /**
     * The letter the city is filed under in the chooser.
     */
    private String sortLetters;
    private City city;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }
}
