/*
 * Settings screen that fills itself from the preferences XML resource, so its values persist
 * without further code.
 */
package com.dralevia.angularerrorcheck;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen, started by SlideMenu by class name. Its preferences go to the default
 * SharedPreferences, where SlideMenu reads them.
 */
public class MyPreferencesFragment extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Builds the preference list from R.xml.preferences, which holds the keys SlideMenuTest
		// finds with findPreference, such as Trig_preference1 and Round_preference.
		addPreferencesFromResource(R.xml.preferences);
	}
}
