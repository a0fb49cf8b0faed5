package com.cyberia.tourGuide.widget.pinyinsidebar;

import com.cyberia.tourGuide.model.CityDiscoverPop;

/**
 * A row of the city index: a city under its first letter, or a letter-only row (no city).
 */
public class CityDiscoverItem {
    private String letter;
    private CityDiscoverPop pop;

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Returns the same value as getLetter, so these rows sort by their letter like CityItem rows.
     */
    public String getSortLetters() {
        return getLetter();
    }

    public CityDiscoverPop getPop() {
        return pop;
    }

    public void setPop(CityDiscoverPop pop) {
        this.pop = pop;
    }

    /**
     * Returns the same value as getPop.
     */
    public CityDiscoverPop getCity() {
        return getPop();
    }
}
