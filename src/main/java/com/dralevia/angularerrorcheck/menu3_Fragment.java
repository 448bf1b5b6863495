/*
 * Supplies page three's fields by inflating its layout, leaving all calculation to SlideMenu.
 */
package com.dralevia.angularerrorcheck;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Page-three layout chosen when Unit_preference2 is 1. SlideMenu reads its fields by view id.
 */
public class menu3_Fragment extends Fragment {
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.menu3_layout, container, false);
	}
}
