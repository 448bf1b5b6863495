/*
 * Shows the three section titles as a plain white list and passes the tapped position to the
 * hosting activity. The activity calls setUp once its views exist. Until then the drawer fields
 * stay null, so selecting only notifies and does not close anything.
 */
package com.dralevia.angularerrorcheck;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The drawer's list of the three sections. Choosing one tells the activity, which shows that page.
 */
public class NavigationDrawerFragment extends Fragment {
	/**
	 * Implemented by the activity this fragment is attached to.
	 */
	public interface NavigationDrawerCallbacks {
		/**
		 * The position is the list index: 0, 1 or 2 in the order of title_section1 to
		 * title_section3.
		 */
		void onNavigationDrawerItemSelected(int position);
	}

	/**
	 * Both fields are null until setUp runs, and isDrawerOpen and selectItem test for that.
	 */
	private DrawerLayout mDrawerLayout;
	private View mFragmentContainerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Page one stands in the container from the start.
		selectItem(0);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		list.setBackgroundColor(Color.WHITE);
		// The adapter's order fixes which position each title sends.
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new String[]{
				getString(R.string.title_section1), getString(R.string.title_section2), getString(R.string.title_section3)}));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectItem(position);
			}
		});
		return list;
	}

	/**
	 * Needs the activity's layout in place, because it looks up the drawer's own view by id.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout) {
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;
	}

	public boolean isDrawerOpen() {
		return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	/**
	 * The cast throws ClassCastException if the host activity does not implement
	 * NavigationDrawerCallbacks.
	 */
	private void selectItem(int position) {
		if (mDrawerLayout != null) {
			mDrawerLayout.closeDrawer(mFragmentContainerView);
		}
		((NavigationDrawerCallbacks) getActivity()).onNavigationDrawerItemSelected(position);
	}
}
