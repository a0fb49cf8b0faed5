/*
 * Binds the six view fields of InputMapPointInfoActivity: the action bar, three tab buttons, and
 * the name and description inputs. inject finds each required id in source and casts it to the
 * field type through castView, so a missing id or a view of another type fails during injection.
 * reset sets the same six fields to null.
 */
package com.cyberia.tourGuide.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyberia.tourGuide.R;
import com.cyberia.tourGuide.widget.ActionBar;

@SuppressWarnings({"ConstantConditions", "unchecked"})
public class InputMapPointInfoActivity$$ViewInjector<T extends com.cyberia.tourGuide.activity.InputMapPointInfoActivity>
		implements ButterKnife.Injector<T> {
	// Runs when the activity's initViews calls ButterKnife.inject(this) after setContentView, so
	// every id must be present in that layout.
	@Override
	public void inject(final ButterKnife.Finder finder, T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.action_bar,
				"field 'mActionBar'");
		target.mActionBar = (ActionBar) finder.castView(view, R.id.action_bar,
				"field 'mActionBar'");
		view = finder.findRequiredView(source, R.id.history,
				"field 'history'");
		target.history = (Button) finder.castView(view,
				R.id.history, "field 'history'");
		view = finder.findRequiredView(source, R.id.food,
				"field 'food'");
		target.food = (Button) finder.castView(view, R.id.food,
				"field 'food'");
		view = finder.findRequiredView(source, R.id.art, "field 'art'");
		target.art = (Button) finder.castView(view, R.id.art, "field 'art'");
		view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (EditText) finder
				.castView(view, R.id.name, "field 'name'");
		view = finder.findRequiredView(source, R.id.desc, "field 'desc'");
		target.desc = (EditText) finder.castView(view, R.id.desc, "field 'desc'");
	}

	@Override
	public void reset(T target) {
		target.mActionBar = null;
		target.history = null;
		target.food = null;
		target.art = null;
		target.name = null;
		target.desc = null;
	}
}
