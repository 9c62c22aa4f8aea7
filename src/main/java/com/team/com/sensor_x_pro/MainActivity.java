/*
 * Hosts the app's seven tabbed pages and two store links. onCreate() connects a ViewPager to
 * SectionsPagerAdapter and a TabLayout to the pager, gives each tab its icon, asks for two
 * permissions when they are not granted, and makes the floating button open a store page.
 * getItem(), getPageTitle(), getCount() and the icon loops in onCreate() all cover positions 0 to
 * 6. A page that is added or moved must therefore change in all four places. The options menu item
 * opens the second store page.
 */
package com.team.com.sensor_x_pro;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.team.asusx.sensor_x_pro.R;

public class MainActivity extends AppCompatActivity {



    private ViewPager viewPager;
    private SectionsPagerAdapter sectionsPagerAdapter;

    @Override
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.container);
        viewPager.setAdapter(sectionsPagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager() creates one tab per adapter page, labelled with its page title, so
        // getTabAt() below finds tabs only after this call. With fewer than seven pages it would
        // return null.
        tabLayout.setupWithViewPager(viewPager);

        // Each loop runs exactly once, for the single index its bounds allow, so together they set
        // the icons of tabs 0 to 6 in page order.
        for (int i = 0; i < 1; i++) {
            tabLayout.getTabAt(i).setIcon(R.drawable.magnet);

        }
        for (int i = 1; i < 2; i++) {
            tabLayout.getTabAt(i).setIcon(R.drawable.heart);

        }
        for (int i = 2; i < 3; i++) {
            tabLayout.getTabAt(i).setIcon(R.drawable.chip);

        }
        for (int i = 3; i < 4; i++) {
            tabLayout.getTabAt(i).setIcon(R.drawable.screen);

        }
        for (int i = 4; i < 5; i++) {
            tabLayout.getTabAt(i).setIcon(R.drawable.battery);

        }

        for (int i = 5; i < 6; i++) {
            tabLayout.getTabAt(i).setIcon(R.drawable.share);

        }
        for (int i = 6; i < 7; i++) {
            tabLayout.getTabAt(i).setIcon(R.drawable.guide);

        }


        // Both requests use request code 1. checkSelfPermission() is tested first so that a
        // request is made only for a permission not yet granted.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_PHONE_STATE},
                    1);
        }

        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.INTERNET)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.INTERNET},
                    1);
        }



        // ------fab opens the store page to rate the app -----//
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // startActivity() throws when no app can handle the link, and the catch turns
                    // that into a toast instead of a crash. The rating toast shows only if the
                    // start succeeded.
                    Intent intent = new Intent (Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=com.asus.sensor_x"));
                    startActivity(intent);
                    Toast.makeText(MainActivity.this,"PLEASE RATE THE APPLICATION ", Toast.LENGTH_LONG).show();


                }catch (Exception e)
                {
                    Toast.makeText(MainActivity.this,"EXCEPTION CAUGHT PLEASE RESTART", Toast.LENGTH_LONG).show();

                }
            }
        });



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // go to market to buy ad free version.
            Toast.makeText(MainActivity.this,"Buy AD FREE Version here ", Toast.LENGTH_LONG).show();
            Intent intent = new Intent (Intent.ACTION_VIEW , Uri.parse("https://play.google.com/store/apps/details?id=com.team.asusx.sensor_x_pro"));
            startActivity(intent);
        }

        // The result of super.onOptionsItemSelected() is returned even for the settings item, so
        // that click is not reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

    //-------------- pager adaper to display fragments----------//
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps each created fragment in the FragmentManager, so getItem()
         * runs only the first time a position is needed, not on every swipe.
         */
        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Creates the fragment for the given page.
        @Override
        public Fragment getItem(int position) {
            // Positions map to pages in tab order. DeveloperInfoFragment gets position + 1, so its
            // section number is 7. The null default is not reached while getCount() returns 7.
            switch (position) {
                case 0:
                    return AllSensorFragment.newInstance();
                case 1:
                    return SensorListFragment.newInstance();
                case 2:
                    return SimInfoFragment.newInstance();
                case 3:
                    return DisplaySensorFragment.newInstance();
                case 4:
                    return BatteryInfo.newInstance();
                case 5:
                    return ShareFragment.newInstance();
                case 6:

                    return DeveloperInfoFragment.newInstance(position + 1);
                default:
                    return null;

            }
        }

        @Override
        public int getCount() {
            // Show 7 total pages.
            return 7;
        }

        // Title of the given page.
        @Override
        public CharSequence getPageTitle(int position) {
            // These titles become the tab labels through setupWithViewPager(). Positions outside 0
            // to 6 fall out of the switch and return null.
            switch (position) {
                case 0:
                    return "Sensors";
                case 1:
                    return "MORE SENSORS";
                case 2:
                    return "SIM INFO";
                case 3:
                    return "Screen";
                case 4:
                    return "battery Info";
                case 5:
                    return "Share";
                case 6:
                    return "Guide";
            }
            return null;
        }
    }

    /**
     * Guide , shows info regarding the developers
     */
    //------------ FRAGMENT --6 -----------//
    public static class DeveloperInfoFragment extends Fragment {

        /**
         * Puts the section number in the argument Bundle, which the framework keeps when it
         * recreates the fragment, unlike a plain field.
         */
        public static MainActivity.DeveloperInfoFragment newInstance(int sectionNumber) {
            MainActivity.DeveloperInfoFragment fragment = new MainActivity.DeveloperInfoFragment();
            Bundle args = new Bundle();
            args.putInt("section_number", sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflates the guide layout without attaching it, because the fragment framework adds
            // the view to container itself.
            View rootView = inflater.inflate(R.layout.developer_info, container, false);
            TextView textView = (TextView) rootView.findViewById(R.id.textView25);

            return rootView;
        }
    }
}
