/*
 * Runs an angular error calculator whose navigation drawer switches between three screens, each
 * with one fragment for unit value 1 and one for 1000. Screen one turns an angle in degrees,
 * minutes and seconds plus a distance into an error using one of three trig formulas. Screen two
 * inverts this, turning an error and a distance into an angle split into degrees, minutes and
 * seconds. Screen three divides the fourth field's value by the chosen formula's trig term of the
 * angle. Every calculation first reloads its settings from the default SharedPreferences, and all
 * values pass between methods through shared fields. onResume reruns the current screen's
 * calculation, using SlidePos to find it, so results follow any changed settings.
 */
package com.dralevia.angularerrorcheck;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Implements the drawer callback so the drawer fragment can report selections to
 * onNavigationDrawerItemSelected.
 */
public class SlideMenu extends ActionBarActivity implements NavigationDrawerFragment.NavigationDrawerCallbacks {
	/**
	 * Fragment managing the behaviors, interactions and presentation of the navigation drawer.
	 */
	private NavigationDrawerFragment mNavigationDrawerFragment;

	/**
	 * Used to store the last screen title. For use in {@link #restoreActionBar()}.
	 */
	private CharSequence mTitle;

	/**
	 * Scratch text reused for every preference value and field read; it holds only the latest one.
	 */
	String txt;
	Boolean DegreesZero = false;
	/**
	 * Round, Round2 and Round3 are decimal places for screen one's result, screen three's result
	 * and screen two's seconds. RoundType is passed to BigDecimal.setScale as a rounding mode; its
	 * default 4 is ROUND_HALF_UP. Unit and Unit2 scale results and pick the fragment, with 1 and
	 * 1000 handled.
	 */
	int Round, Round2, Round3, RoundType, Trig, Unit, Unit2;
	Boolean DMS = false;
	/**
	 * SlidePos lets onResume know which screen to recompute; Unitch and Unitch2 hold the units
	 * seen at the last onResume, so a unit change made in settings can trigger a fragment swap.
	 */
	int SlidePos = 0, Unitch = 1, Unitch2 = 1;
	/**
	 * Ang holds radians on screens one and three but degrees on screen two.
	 */
	double D = 0, M = 0, S = 0, Ang, Error, Dist = 0;
	BigDecimal ErrorRound, ErrorRound2, DB, MB, SB, BG60 = new BigDecimal("60.0"), BG3600 = new BigDecimal("3600.0");
	/**
	 * Whole minutes divided by 60 often have no finite decimal, as with 1/60, and
	 * BigDecimal.divide without a context would throw ArithmeticException.
	 */
	MathContext mc = new MathContext(100);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_slide_menu);
		//Load instance of drawer fragment
		
		mNavigationDrawerFragment = (NavigationDrawerFragment)
				getSupportFragmentManager().findFragmentById(R.id.navigation_drawer);
		// Default title until a PlaceholderFragment reports its section.
		mTitle = getTitle();
		
		// Set up the drawer.
		mNavigationDrawerFragment.setUp(
				R.id.navigation_drawer,
				(DrawerLayout) findViewById(R.id.drawer_layout));
	}
	
	@Override
	public void onNavigationDrawerItemSelected(int position) {
		Fragment objFragment = null;
		// Stored so onResume recomputes the screen the user is on.
		SlidePos = position;
		switch (position){
		case 0: //Go to menu fragment one
			// Only screen one reloads its unit here; screens two and three use Unit2 as last
			// loaded.
			Change_units();
			// Unit 1 picks the base fragment and 1000 the one ending in mm.
			switch (Unit)
			{
			case 1:
				objFragment = new menu1_Fragment(); break;
			case 1000:
				objFragment = new menu1_Fragmentmm(); break;
			}
			break;
		case 1: //Go to menu fragment two		
			switch (Unit2)
			{
			case 1:
				objFragment = new menu2_Fragment(); break;
			case 1000:
				objFragment = new menu2_Fragmentmm(); break;
			}					
			break;
		case 2: //Go to menu fragment three
			switch (Unit2)
			{
			case 1:
				objFragment = new menu3_Fragment(); break;
			case 1000:
				objFragment = new menu3_Fragmentmm(); break;
			}
			break;
		}
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Replace keeps one screen in the container at a time.
		fragmentManager.beginTransaction().replace(R.id.container, objFragment).commit();
	}

	/**
	 * Called from PlaceholderFragment.onAttach; numbers outside 1 to 3 leave mTitle unchanged.
	 */
	public void onSectionAttached(int number) {
		switch (number) {
			case 1:
				mTitle = getString(R.string.title_section1);
				break;
			case 2:
				mTitle = getString(R.string.title_section2);
				break;
			case 3:
				mTitle = getString(R.string.title_section3);
				break;
		}
	}

	/**
	 * Called from onCreateOptionsMenu only while the drawer is closed.
	 */
	public void restoreActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
		actionBar.setDisplayShowTitleEnabled(true);
		actionBar.setTitle(mTitle);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (!mNavigationDrawerFragment.isDrawerOpen()) {
			// Only show items in the action bar relevant to this screen
			// if the drawer is not showing. Otherwise, let the drawer
			// decide what to show in the action bar.
			getMenuInflater().inflate(R.menu.slide_menu, menu);
			restoreActionBar();
			return true;
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Settings opens the preferences screen; other items go to the superclass.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			Intent intent=new Intent();
			// The target is named by a string, so a renamed class is not caught at compile time,
			// and the name must belong to an activity this app registers.
			intent.setClassName(this, "com.dralevia.angularerrorcheck.MyPreferencesFragment");
			startActivity(intent);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	/**
	 * Each Change_ method parses a stored string with Integer.valueOf, so a stored value that is
	 * not an integer throws NumberFormatException.
	 */
	public void Change_DMS(){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		DMS = settings.getBoolean("DMS_preference", true);
		txt = settings.getString("Trig_preference1","1"); Trig = Integer.valueOf(txt);
	}

	/**
	 * Defaults: 3 places for screen one, 3 for screen three, 2 for screen two's seconds.
	 */
	public void Change_Round(){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		txt = settings.getString("Round_preference", "3"); Round = Integer.valueOf(txt);
		txt = settings.getString("Round_preference2", "3"); Round2 = Integer.valueOf(txt);
		txt = settings.getString("Round_preference3", "2"); Round3 = Integer.valueOf(txt);
	}	

	public void Change_RoundType(){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		txt = settings.getString("RoundType_preference","4"); RoundType = Integer.valueOf(txt);
	}

	/**
	 * Unit serves screen one and Unit2 serves screens two and three.
	 */
	public void Change_units(){
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		txt = settings.getString("Unit_preference","1"); Unit = Integer.valueOf(txt);
		txt = settings.getString("Unit_preference2","1"); Unit2 = Integer.valueOf(txt);
	}

	/**
	 * Runs on first display and on return from the settings screen, recomputing without a
	 * Calculate press.
	 */
	@Override
	public void onResume() {
		super.onResume();  // Always call the superclass method first
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
		// Looked up in the activity's view tree, so these resolve to the fields of whichever
		// screen is shown.
		EditText et = (EditText) findViewById(R.id.editText);
		EditText et2 = (EditText) findViewById(R.id.editText2);
		EditText et3 = (EditText) findViewById(R.id.editText3);
		EditText et4 = (EditText) findViewById(R.id.editText4);
		EditText et5 = (EditText) findViewById(R.id.editText5);	
		switch (SlidePos){
		case 0: //Edit text boxes for menu fragment one
			// Read before Change_units so it can be compared with the value from the last resume.
			txt = settings.getString("Unit_preference","1"); Unit = Integer.valueOf(txt);
			if (Unitch != Unit)
			{
				onNavigationDrawerItemSelected(SlidePos);
			}
			Change_units();
			Change_Round();
			Change_RoundType();
			Change_DMS();
			// An empty field, or a lone sign or point, counts as 0. Other non-numeric text makes
			// Double.valueOf throw NumberFormatException.
			txt = et.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			D = Double.valueOf(txt);
			txt = et2.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			M = Double.valueOf(txt);
			txt = et3.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			S = Double.valueOf(txt);
			txt = et4.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			Dist = Double.valueOf(txt);
			// Degrees + minutes/60 + seconds/3600, then radians; 1°30'0" gives 1.5°, about 0.02618
			// rad.
			Ang = ((D+M/60+S/3600)*Math.PI/180);
			// Example with Trig 2: 1°, distance 100 and Unit 1 give 100*tan(0.0174533)=1.74551,
			// which scale 3 half-up shows as 1.746. Unit 1000 multiplies the result by 1000.
			if (Trig == 1){Error=2*Dist*Math.tan(Ang*.5)*Unit;}
			else if (Trig == 2){Error=Dist*Math.tan(Ang)*Unit;}
			else if (Trig == 3){Error=Dist*Math.sin(Ang)*Unit;}
			ErrorRound = BigDecimal.valueOf(Error); ErrorRound2 = ErrorRound.setScale(Round,RoundType);
			txt = String.valueOf(ErrorRound2);
			if (D == 0 & M == 0 & S == 0){txt = "";}
			et5.setText(txt);
			// With the DMS check on, minutes or seconds of 60 or more are rejected rather than
			// carried into the next unit.
			if (DMS == true)
			{
				if (M >= 60 || S >= 60)
				{
					et5.setText("");  alertbox("Error", "Invalid DMS Input");
				}
			}
			// Precedence groups this as (all three zero) || Dist == 0.
			if (D == 0 & M == 0 & S == 0 || Dist == 0)
			{
				et5.setText("");
			}
			break;
		case 1: //Edit text boxes for menu fragment two
			txt = settings.getString("Unit_preference2","1"); Unit2 = Integer.valueOf(txt);
			if (Unitch2 != Unit2)
			{
				onNavigationDrawerItemSelected(SlidePos);
			}
			Change_units();
			Change_Round();
			Change_RoundType();
			Change_DMS();
			// The fifth field is read as the distance and the fourth as the error, the reverse of
			// screen one's input roles.
			txt = et5.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			Dist = Double.valueOf(txt);
			txt = et4.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			Error = Double.valueOf(txt);	
			if (Dist != 0)
			{
				// Gives the angle in degrees. For example, Error=1.7455, Dist=100 and Trig 2 give
				// 1.0°. For Trig 3, a ratio above 1 makes asin return NaN, and the input is rejected.
				if (Trig == 1){Ang=2*Math.atan((Error/Unit2)/(2*Dist))*180/Math.PI;}
				else if (Trig == 2){Ang=Math.atan((Error/Unit2)/Dist)*180/Math.PI;}
				else if (Trig == 3){Ang=Math.asin((Error/Unit2)/Dist)*180/Math.PI;}
			}
			else
			{
				Ang = 0;
			}
			if (Double.isNaN(Ang)){et.setText(""); et2.setText(""); et3.setText(""); alertbox("Error", "Error exceeds distance"); break;}
			// Splits degrees into DMS. For 1.5125: DB is 1, 0.5125*60=30.75 truncates to 30, and
			// (0.5125-0.5)*3600 gives 45, shown at scale 2 as 45.00. ROUND_DOWN truncates toward
			// zero, so a negative angle gives negative parts.
			ErrorRound = BigDecimal.valueOf(Ang); DB = ErrorRound.setScale(0,BigDecimal.ROUND_DOWN);
			MB = ErrorRound.subtract(DB); SB = MB;
			MB = MB.multiply(BG60); MB = MB.setScale(0,BigDecimal.ROUND_DOWN); ErrorRound = MB.divide(BG60,mc);
			ErrorRound2 = SB.subtract(ErrorRound); SB = ErrorRound2.multiply(BG3600);
			SB = SB.setScale(Round3,RoundType);
			// DB has scale 0, so a zero degree part prints exactly as "0".
			txt = String.valueOf(DB); 
			// DegreesZero carries "degrees were zero" to the minutes step, so minutes are blanked only
			// when both are zero. It is reset right after so the next call starts false.
			if (txt.equals("0")){txt = ""; DegreesZero = true;}
			et.setText(txt);
			txt = String.valueOf(MB);
			if (txt.equals("0") && DegreesZero == true){txt = "";}DegreesZero = false;
			et2.setText(txt);
			txt = String.valueOf(SB);
			et3.setText(txt);
			// A zero error or distance blanks the whole angle output.
			if (Error == 0 || Dist == 0)
			{
				et.setText(""); et2.setText(""); et3.setText("");
			}
			break;
		case 2: //Edit text boxes for menu fragment three
			txt = settings.getString("Unit_preference2","1"); Unit2 = Integer.valueOf(txt);
			if (Unitch2 != Unit2)
			{
				onNavigationDrawerItemSelected(SlidePos);
			}
			Change_units();
			Change_Round();
			Change_RoundType();
			Change_DMS();
			txt = et.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			D = Double.valueOf(txt);
			txt = et2.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			M = Double.valueOf(txt);
			txt = et3.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			S = Double.valueOf(txt);
			txt = et4.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
			Dist = Double.valueOf(txt);
			Ang = ((D+M/60+S/3600)*Math.PI/180);
			// Skipped for a zero angle, whose tan or sin would be a zero divisor; the check below
			// blanks the output when D, M and S are all zero.
			if (Ang != 0)
			{
				// Example with Trig 2: 1° and a fourth field of 1.7455 with Unit2 1 give
				// 1.7455/0.0174551, about 99.9996, shown with 3 places as 100.000.
				if (Trig == 1){Error=Dist/Unit2/(2*Math.tan(Ang*.5));}
				else if (Trig == 2){Error=Dist/Unit2/Math.tan(Ang);}
				else if (Trig == 3){Error=Dist/Unit2/Math.sin(Ang);}
			}
			ErrorRound = BigDecimal.valueOf(Error); ErrorRound = ErrorRound.setScale(Round2,RoundType);
			txt = String.valueOf(ErrorRound);
			et5.setText(txt);
			if (DMS == true)
			{
				if (M >= 60 || S >= 60)
				{
					et5.setText("");  alertbox("Error", "Invalid DMS Input");
				}
			}
			if (D == 0 & M == 0 & S == 0 || Dist == 0)
			{
				et5.setText("");
			}
			break;
		}  
		// Recorded after the comparisons above, so the next resume reacts only to later changes.
		Unitch = Unit; Unitch2 = Unit2;
	}	

	/**
	 * Shows a cancelable dialog whose OK button has an empty listener; pressing it just closes the
	 * dialog.
	 */
	public void alertbox(String title, String mymessage)
	{
		new AlertDialog.Builder(this)
		.setMessage(mymessage)
		.setTitle(title)
		.setCancelable(true)
		.setNeutralButton(android.R.string.ok,
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton){}
		})
		.show();
	}
	/**
	 * Button version of screen one's resume step; it also hides the soft keyboard once the angle
	 * and distance are not zero.
	 */
	public void Calculate1(){
		Change_units();
		Change_Round();
		Change_RoundType();
		Change_DMS();
		EditText et = (EditText) findViewById(R.id.editText);
		txt = et.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
		D = Double.valueOf(txt);
		EditText et2 = (EditText)findViewById(R.id.editText2);
		txt = et2.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
		M = Double.valueOf(txt);
		EditText et3 = (EditText)findViewById(R.id.editText3);
		txt = et3.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
		S = Double.valueOf(txt);
		EditText et4 = (EditText)findViewById(R.id.editText4);
		txt = et4.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
		Dist = Double.valueOf(txt);
		Ang = ((D+M/60+S/3600)*Math.PI/180);
		if (Trig == 1){Error=2*Dist*Math.tan(Ang*.5)*Unit;}
		else if (Trig == 2){Error=Dist*Math.tan(Ang)*Unit;}
		else if (Trig == 3){Error=Dist*Math.sin(Ang)*Unit;}
		ErrorRound = BigDecimal.valueOf(Error); ErrorRound = ErrorRound.setScale(Round,RoundType);
		EditText et5 = (EditText)findViewById(R.id.editText5);
		txt = String.valueOf(ErrorRound);
		et5.setText(txt);
		if (DMS == true)
		{
			if (M >= 60 || S >= 60)
			{
				et5.setText("");  alertbox("Error", "Invalid DMS Input");
			}
		}
		if (D == 0 & M == 0 & S == 0 || Dist == 0)
		{
			et5.setText("");
		}
		else
		{
			InputMethodManager im = (InputMethodManager)getApplicationContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * Empties all five fields; Clear2 and Clear3 do the same.
	 */
	public void Clear1(){
		EditText et = (EditText) findViewById(R.id.editText);
		EditText et2 = (EditText) findViewById(R.id.editText2);
		EditText et3 = (EditText) findViewById(R.id.editText3);
		EditText et4 = (EditText) findViewById(R.id.editText4);
		EditText et5 = (EditText) findViewById(R.id.editText5);
		et.setText("");
		et2.setText("");
		et3.setText("");
		et4.setText("");
		et5.setText("");		
	}
	/**
	 * The View parameter matches the signature Android requires for click handlers named in layout
	 * XML.
	 */
	public void Calculate1(View view){
		Calculate1();
	}
	public void Clear1(View view){
		Clear1();
	}
	public void Calculate2(View view){
		Calculate2();
	}
	public void Clear2(View view){
		Clear2();
	}
	public void Calculate3(View view){
		Calculate3();
	}
	public void Clear3(View view){
		Clear3();
	}
	public void Clear3(){
		EditText et = (EditText) findViewById(R.id.editText);
		EditText et2 = (EditText) findViewById(R.id.editText2);
		EditText et3 = (EditText) findViewById(R.id.editText3);
		EditText et4 = (EditText) findViewById(R.id.editText4);
		EditText et5 = (EditText) findViewById(R.id.editText5);
		et.setText("");
		et2.setText("");
		et3.setText("");
		et4.setText("");
		et5.setText("");		
	}
	/**
	 * Button version of screen three's resume step, also hiding the keyboard when the output is
	 * not blanked.
	 */
	public void Calculate3(){
		Change_units();
		Change_Round();
		Change_RoundType();
		Change_DMS();
		EditText et = (EditText) findViewById(R.id.editText);
		EditText et2 = (EditText) findViewById(R.id.editText2);
		EditText et3 = (EditText) findViewById(R.id.editText3);
		EditText et4 = (EditText) findViewById(R.id.editText4);
		EditText et5 = (EditText) findViewById(R.id.editText5);
		txt = et.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
		D = Double.valueOf(txt);
		txt = et2.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
		M = Double.valueOf(txt);
		txt = et3.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
		S = Double.valueOf(txt);
		txt = et4.getText().toString(); if (txt.matches("-?\\.?")){txt = "0";}
		Dist = Double.valueOf(txt);
		Ang = ((D+M/60+S/3600)*Math.PI/180);
		if (Ang != 0)
		{
			if (Trig == 1){Error=Dist/Unit2/(2*Math.tan(Ang*.5));}
			else if (Trig == 2){Error=Dist/Unit2/Math.tan(Ang);}
			else if (Trig == 3){Error=Dist/Unit2/Math.sin(Ang);}
		}
		ErrorRound = BigDecimal.valueOf(Error); ErrorRound = ErrorRound.setScale(Round2,RoundType);
		txt = String.valueOf(ErrorRound);
		et5.setText(txt);
		if (DMS == true)
		{
			if (M >= 60 || S >= 60)
			{
				et5.setText("");  alertbox("Error", "Invalid DMS Input");
			}
		}
		if (D == 0 & M == 0 & S == 0 || Dist == 0)
		{
			et5.setText("");
		}
		else
		{
			InputMethodManager im = (InputMethodManager)getApplicationContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	public void Clear2(){
		EditText et = (EditText) findViewById(R.id.editText);
		EditText et2 = (EditText) findViewById(R.id.editText2);
		EditText et3 = (EditText) findViewById(R.id.editText3);
		EditText et4 = (EditText) findViewById(R.id.editText4);
		EditText et5 = (EditText) findViewById(R.id.editText5);
		et.setText("");
		et2.setText("");
		et3.setText("");
		et4.setText("");
		et5.setText("");	
	}
	/**
	 * Button version of screen two's resume step. It does not call Change_DMS, so Trig holds the
	 * value from the last call, such as in onResume.
	 */
	public void Calculate2(){
		Change_units();
		Change_Round();
		Change_RoundType();
		EditText et = (EditText) findViewById(R.id.editText);
		EditText et2 = (EditText) findViewById(R.id.editText2);
		EditText et3 = (EditText) findViewById(R.id.editText3);
		EditText et4 = (EditText) findViewById(R.id.editText4);
		EditText et5 = (EditText) findViewById(R.id.editText5);
		txt = et5.getText().toString();  if (txt.matches("-?\\.?")){txt = "0";}  
		Dist = Double.valueOf(txt);
		txt = et4.getText().toString();  if (txt.matches("-?\\.?")){txt = "0";}  
		Error =  Double.valueOf(txt);
		if (Dist != 0)
		{
			if (Trig == 1){Ang=2*Math.atan((Error/Unit2)/(2*Dist))*180/Math.PI;}
			else if (Trig == 2){Ang=Math.atan((Error/Unit2)/Dist)*180/Math.PI;}
			else if (Trig == 3){Ang=Math.asin((Error/Unit2)/Dist)*180/Math.PI;}
		}
		else
		{
			Ang = 0;
		}
		// The early return skips the DMS split after the alert.
		if (Double.isNaN(Ang)){et.setText(""); et2.setText(""); et3.setText(""); alertbox("Error", "Error exceeds distance"); return;}
		ErrorRound = BigDecimal.valueOf(Ang); DB = ErrorRound.setScale(0,BigDecimal.ROUND_DOWN);
		MB = ErrorRound.subtract(DB); SB = MB;
		MB = MB.multiply(BG60); MB = MB.setScale(0,BigDecimal.ROUND_DOWN); ErrorRound = MB.divide(BG60,mc);
		ErrorRound2 = SB.subtract(ErrorRound); SB = ErrorRound2.multiply(BG3600);
		SB = SB.setScale(Round3,RoundType);
		txt = String.valueOf(DB); 
		if (txt.equals("0")){txt = ""; DegreesZero = true;}
		et.setText(txt);
		txt = String.valueOf(MB);
		if (txt.equals("0") && DegreesZero == true){txt = "";}DegreesZero = false;
		et2.setText(txt);
		txt = String.valueOf(SB); 
		et3.setText(txt);
		if (Error == 0 || Dist == 0)
		{
			et.setText(""); et2.setText(""); et3.setText("");
		}
		else
		{
			InputMethodManager im = (InputMethodManager)getApplicationContext().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			im.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * Fragment that tells SlideMenu its section number when attached, so the action bar title
	 * follows it.
	 */
	public static class PlaceholderFragment extends Fragment {
		private static final String ARG_SECTION_NUMBER = "section_number";

		/**
		 * The number goes into the arguments bundle, which the framework keeps when it recreates
		 * the fragment.
		 */
		public static PlaceholderFragment newInstance(int sectionNumber) {
			PlaceholderFragment fragment = new PlaceholderFragment();
			Bundle args = new Bundle();
			args.putInt(ARG_SECTION_NUMBER, sectionNumber);
			fragment.setArguments(args);
			return fragment;
		}

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_slide_menu, container, false);
			return rootView;
		}

		/**
		 * The cast means this fragment works only inside a SlideMenu, and getArguments is null
		 * unless it was built with newInstance.
		 */
		@Override
		public void onAttach(Activity activity) {
			super.onAttach(activity);
			((SlideMenu) activity).onSectionAttached(
					getArguments().getInt(ARG_SECTION_NUMBER));
		}
	}
}
