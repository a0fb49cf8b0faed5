/*
 * Contract for a helper that creates route row holders and binds a GuiderRouteModel to one;
 * HomeRouteItemHelper implements the nested Helper.
 */
package com.cyberia.tourGuide.adapter;

import com.cyberia.tourGuide.model.GuiderRouteModel;

/**
 * @className IHomeRouteItemHelper
 * @classDescription 旅游路线
 */
public interface IHomeRouteItemHelper {
    public interface Helper {
        public void binderItemViewHolder(HomeRouteViewHolder homeRouteViewHolder, GuiderRouteModel routeModel);

        public HomeRouteViewHolder createRouteItemViewHolder();
    }
}
