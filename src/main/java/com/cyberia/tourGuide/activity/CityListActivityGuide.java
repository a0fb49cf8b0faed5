/*
 * Shows the cities of a server city list, each filed under the upper-cased first letter of its
 * code and sorted by that letter, with a side letter strip tied to the list. onCreate hands the
 * action bar, the strip and row clicks to listener objects built on this activity. It then shows
 * any city list cached as JSON in preferences, and only after that sends the GET request whose
 * listeners receive the answer. onCityListOK turns any city list into sorted rows.
 * onScenicSelected ends the screen with the chosen name as its result.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.adapter.CityListAdapter;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.CityDiscoverPop;
import com.cyberia.tourGuide.model.Scenic;
import com.cyberia.tourGuide.util.PreferenceUtils;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.pinyinsidebar.CityDiscoverItem;
import com.cyberia.tourGuide.widget.pinyinsidebar.PinyinSideBar;
import com.google.gson.Gson;
import com.kuloud.android.widget.recyclerview.ItemClickSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The city list: the server's cities under their first letter, with a letter strip; the chosen
 * name goes back as "citymode". The last list answered shows until the server answers again.
 */
public class CityListActivityGuide extends GuideBaseActivity {
    /**
     * The application context; onCreate reads the cached city list through it.
     */
    Context context;
    CityListAdapter cityAdapter;
    RecyclerView recyclerView;
    /**
     * Set only in onScenicSelected, just before the result is returned.
     */
    String selectedCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        context = getApplicationContext();
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftView().setOnClickListener(new CityListBackClickListener(this));
        actionBar.setTitleText(getString(R.string.home_select_city));
        ((PinyinSideBar) findViewById(R.id.side_bar)).setOnLetterSelectedListener(new CityListSideBarListener(this));

        cityAdapter = new CityListAdapter(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(cityAdapter);
        ItemClickSupport.addTo(recyclerView).setOnItemSubViewClickListener(new CityListItemClickListener(this));

        // The preference holds a whole city list as JSON; an empty or missing value skips the
        // parse, so the adapter gets no rows before the request goes out.
        String cached = PreferenceUtils.getString(context, "key_cities");
        if (!TextUtils.isEmpty(cached)) {
            // The cached list is shown before the request is sent, so the screen has rows while
            // the answer is still on its way.
            onCityListOK(new Gson().fromJson(cached, CityDiscoverPop.CityList.class));
        }
        // The answer is parsed as a CityList and handed to CityListResponseListener2; a failure
        // goes to CityListErrorListener instead.
        RequestManager.getInstance().addRequest(Request.Method.GET, ServerAPI.CityList.URL,
                CityDiscoverPop.CityList.class, null, new CityListResponseListener2(this),
                new CityListErrorListener(this), false, requestTag, false);
    }

    /**
     * Builds one row per city with a non-empty name and drops the rest. Example: codes Shanghai,
     * Qingdao and Beijing give the letters S, Q and B, so the rows come out Beijing, Qingdao,
     * Shanghai.
     */
    void onCityListOK(CityDiscoverPop.CityList list) {
        List<CityDiscoverItem> items = new ArrayList<CityDiscoverItem>();
        for (CityDiscoverPop city : list.getList()) {
            if (!TextUtils.isEmpty(city.getName())) {
                CityDiscoverItem item = new CityDiscoverItem();
                item.setPop(city);
                // The letter is the first of the city's code, its name in Latin letters.
                item.setLetter(TextUtils.isEmpty(city.code) ? "#" : city.code.substring(0, 1).toUpperCase(Locale.ENGLISH));
                items.add(item);
            }
        }
        // Collections.sort is stable, so cities that share a letter keep the order the server sent
        // them in; only the letter is compared, never the name.
        Collections.sort(items, new Comparator<CityDiscoverItem>() {
            @Override
            public int compare(CityDiscoverItem a, CityDiscoverItem b) {
                return a.getLetter().compareTo(b.getLetter());
            }
        });
        cityAdapter.setCities(items);
    }

    /**
     * Returns the scenic's name under the "citymode" extra with RESULT_OK and closes the screen;
     * the name is passed as it stands.
     */
    public void onScenicSelected(Scenic scenic) {
        selectedCity = scenic.name;
        Intent intent = new Intent();
        intent.putExtra("citymode", selectedCity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
