/*
 * Shows the status screen: a toolbar and a ViewPager with a "Videos" tab and a "Save" tab, each
 * backed by its own fragment and linked to a TabLayout. TabPagerAdapter keeps the fragments and
 * their titles in two lists filled in the same order, and the tab strip reads its labels from
 * those titles.
 */
package com.garrolia.vidsplayer.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garrolia.vidsplayer.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavigationClickListener;
import unnamed.SavedFragment;
import unnamed.VideosFragment;

public class WhatsappActivity extends AppCompatActivity {

    /**
     * Static and public, so it holds the same relative status path for every user of this class.
     */
    public static String statusFolder = "/WhatsApp/Media/.Statuses";
    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.status_home);
        // The VM policy is replaced with one that only logs detected violations.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectAll()
                .penaltyLog()
                .build());
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("WhatsApp Status-photo video");

        //To display action bar with home back button
        actionBar.setDisplayHomeAsUpEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,R.color.tabColor));
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.tabColor));
        }

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        toolbar.setTitleTextColor(Color.WHITE);

        viewPager = findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, because the TabLayout builds its tabs
        // from the adapter's page titles at that point.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

    }

    // set up tab and fragment

    private void setupViewPager(ViewPager viewPager) {
        // Tabs appear in the order fragments are added: Videos first, then Save.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new VideosFragment(), "Videos");
        adapter.addFragment(new SavedFragment(), "Save");
        viewPager.setAdapter(adapter);
    }



    /**
     * Serves pages from the fragments list by position; getCount is the list size, so each page
     * index is also a valid index into titles.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        /**
         * Appending to both lists together keeps a fragment and its title at the same index, which
         * getItem and getPageTitle rely on.
         */
        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

    }
}
