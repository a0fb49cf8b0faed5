/*
 * Table that turns a BannerPagerAdapter.Scene into a fixed small int for switch statements, filled
 * once when the class is first loaded.
 */
package com.cyberia.tourGuide.adapter;

/**
 * Maps each banner scene to its switch case index.
 */
class SceneSwitchMap {
    /**
     * Indexed by each Scene's ordinal and sized to the number of Scene values; slots for scenes
     * not listed below stay 0, which no listed scene uses since they get 1 to 7.
     */
    static final int[] $SwitchMap$com$cyberia$tourGuide$adapter$BannerPagerAdapter$Scene = new int[BannerPagerAdapter.Scene.values().length];

    static {
        // Each entry is set in its own try, so a Scene constant that cannot be resolved at run
        // time leaves its slot at 0 instead of stopping class initialization and the other
        // entries.
        try {
            $SwitchMap$com$cyberia$tourGuide$adapter$BannerPagerAdapter$Scene[BannerPagerAdapter.Scene.SCNEIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyberia$tourGuide$adapter$BannerPagerAdapter$Scene[BannerPagerAdapter.Scene.DISCOVERY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyberia$tourGuide$adapter$BannerPagerAdapter$Scene[BannerPagerAdapter.Scene.HOME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyberia$tourGuide$adapter$BannerPagerAdapter$Scene[BannerPagerAdapter.Scene.DISCOVERYBANNER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyberia$tourGuide$adapter$BannerPagerAdapter$Scene[BannerPagerAdapter.Scene.DESTINATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyberia$tourGuide$adapter$BannerPagerAdapter$Scene[BannerPagerAdapter.Scene.VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyberia$tourGuide$adapter$BannerPagerAdapter$Scene[BannerPagerAdapter.Scene.GUIDER_DETAIL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
