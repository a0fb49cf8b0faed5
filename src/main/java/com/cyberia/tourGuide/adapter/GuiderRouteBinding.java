/*
 * Contract for route row binders: createViewHolder builds a holder, and bindViewHolder then fills
 * it from one GuiderRouteModel.
 */
package com.cyberia.tourGuide.adapter;

import com.cyberia.tourGuide.model.GuiderRouteModel;

public interface GuiderRouteBinding {

    interface RouteBinder{
        BaseGuiderRouteViewHolder createViewHolder();
        void bindViewHolder(BaseGuiderRouteViewHolder holder, GuiderRouteModel model);
    }
}
