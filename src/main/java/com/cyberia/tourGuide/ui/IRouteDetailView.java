/*
 * Operations for a route detail screen: set price and like count, then show a Volley error or the
 * success page.
 */
package com.cyberia.tourGuide.ui;

import com.android.volley.VolleyError;

public interface IRouteDetailView {

    void setPrice(String price);

    void setLikeCount(int like);

    void showError(VolleyError error);

    void showSuccessPage();
}
