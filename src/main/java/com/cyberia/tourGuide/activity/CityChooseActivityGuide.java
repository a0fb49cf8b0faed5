/*
 * Shows a searchable, letter-grouped list of cities fetched from the server and returns the picked
 * city's location to the caller. onCreate wires the views, attaches an empty adapter and starts
 * the city request. onCityListLoaded turns the reply into CityItems, sorts them by letter and
 * calls filter, which copies the matching items from cityItems into the adapter's own list.
 * cityItems always holds every loaded city while the adapter holds only the visible ones, so
 * filtering never loses data. onCitySelected ends the screen with the result.
 */
package com.cyberia.tourGuide.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.app.ServerAPI;
import com.cyberia.tourGuide.data.RequestManager;
import com.cyberia.tourGuide.model.City;
import com.cyberia.tourGuide.widget.ActionBar;
import com.cyberia.tourGuide.widget.pinyinsidebar.CityItem;
import com.cyberia.tourGuide.widget.pinyinsidebar.PinyinSideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The city chooser: the server's cities by first letter, a filter and a letter strip. The chosen
 * city's location goes back as "extra_coordinates".
 */
public class CityChooseActivityGuide extends GuideBaseActivity {
    CityAdapter cityAdapter;
    ListView cityListView;
    /**
     * Full sorted list from the last reply; filter reads it and never changes it.
     */
    private final List<CityItem> cityItems = new ArrayList<CityItem>();
    /**
     * Kept so that a reply arriving after the user has typed is filtered with the same text at
     * once.
     */
    private String filterText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_chooser);
        ActionBar actionBar = (ActionBar) findViewById(R.id.action_bar);
        actionBar.getLeftView().setImageResource(R.drawable.ic_action_bar_back_selecter);
        actionBar.getLeftView().setOnClickListener(new CityChooseBackClickListener(this));
        actionBar.setTitleText(getString(R.string.home_select_city));
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new CityFilterTextWatcher(this));
        ((PinyinSideBar) findViewById(R.id.side_bar)).setOnLetterSelectedListener(new CityChooseSideBarListener(this));

        cityAdapter = new CityAdapter(this);
        cityListView = (ListView) findViewById(R.id.city_list);
        // The adapter is attached while still empty, so the list shows no rows until the reply is
        // loaded.
        cityListView.setAdapter(cityAdapter);
        cityListView.setOnItemClickListener(new CityChooseItemClickListener(this));

        RequestManager.getInstance().addRequest(Request.Method.GET, ServerAPI.CityList.URL, City.CityList.class, null,
                new CityChooseResponseListener(this), new CityChooseErrorListener(this), true, requestTag, false);
    }

    void onCityListLoaded(City.CityList list) {
        // Clearing first keeps a second reply from doubling the list.
        cityItems.clear();
        for (City city : list.list) {
            CityItem item = new CityItem();
            item.setCity(city);
            item.setSortLetters(sortLetter(city));
            cityItems.add(item);
        }
        Collections.sort(cityItems, new Comparator<CityItem>() {
            @Override
            public int compare(CityItem a, CityItem b) {
                // "#" (no letter) goes after Z, as on the letter strip.
                boolean noLetterA = "#".equals(a.getSortLetters());
                boolean noLetterB = "#".equals(b.getSortLetters());
                // Collections.sort is stable, so cities under one letter keep the server's order.
                // Example: "#" against "B" gives 1, so "#" sorts after it; "B" against "C"
                // compares the strings and gives a negative value.
                return noLetterA != noLetterB ? (noLetterA ? 1 : -1) : a.getSortLetters().compareTo(b.getSortLetters());
            }
        });
        filter(filterText);
    }

    /** The letter of a city is the first of its code (its name in Latin letters), "#" without one. */
    private static String sortLetter(City city) {
        String letter = city.code == null || city.code.length() == 0 ? "#"
                : city.code.substring(0, 1).toUpperCase(Locale.ENGLISH);
        // Example: code "beijing" gives "B"; code "3d" gives "3", which is outside A–Z, so it
        // becomes "#"; a null or empty code gives "#" at once.
        return letter.charAt(0) >= 'A' && letter.charAt(0) <= 'Z' ? letter : "#";
    }

    /** Shows the cities whose name contains the text or whose code starts with it. */
    void filter(String text) {
        filterText = text.trim();
        // The name test is case-sensitive on the trimmed text, while the code test lowercases both
        // sides, so "BEI" matches code "beijing" as a prefix. Empty text is contained in every
        // non-null name and prefixes every code, so every city with a name or code shows.
        String lower = filterText.toLowerCase(Locale.ENGLISH);
        cityAdapter.items.clear();
        for (CityItem item : cityItems) {
            City city = item.getCity();
            if ((city.name != null && city.name.contains(filterText))
                    || (city.code != null && city.code.toLowerCase(Locale.ENGLISH).startsWith(lower))) {
                cityAdapter.items.add(item);
            }
        }
        // Needed after refilling items, or the ListView keeps drawing the old rows.
        cityAdapter.notifyDataSetChanged();
    }

    void onCitySelected(City city) {
        Intent data = new Intent();
        // RESULT_OK and the data are set before finish, so the caller receives them.
        data.putExtra("extra_coordinates", city.location);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    static class CityAdapter extends BaseAdapter {
        final CityChooseActivityGuide activity;
        final List<CityItem> items = new ArrayList<CityItem>();

        CityAdapter(CityChooseActivityGuide activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /** The first row under the letter, -1 when no city has it. */
        int getPositionForSection(int section) {
            for (int i = 0; i < items.size(); i++) {
                // Compares the row's first letter as a char with section, so 'B' finds the first B
                // row. It searches the filtered list, so a letter present in cityItems can still
                // give -1 while a filter hides it.
                if (items.get(i).getSortLetters().charAt(0) == section) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView
                    : LayoutInflater.from(activity).inflate(R.layout.pinyin_sidebar_item, parent, false);
            CityItem item = items.get(position);
            TextView letterView = (TextView) view.findViewById(R.id.letter);
            TextView nameView = (TextView) view.findViewById(R.id.name);
            // The letter heads only the first city under it (the list is sorted by letter).
            boolean first = position == 0
                    || items.get(position - 1).getSortLetters().charAt(0) != item.getSortLetters().charAt(0);
            letterView.setVisibility(first ? View.VISIBLE : View.GONE);
            letterView.setText(item.getSortLetters());
            nameView.setText(item.getCity().name);
            // A new listener on every bind, so a recycled row hands over the city it now shows,
            // not the one it first showed.
            nameView.setOnClickListener(new CityChoiceClickListener(this, item.getCity()));
            return view;
        }
    }
}
