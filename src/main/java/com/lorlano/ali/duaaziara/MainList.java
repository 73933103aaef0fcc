/*
 * Shows a fullscreen list of fixed Arabic titles in a custom font and opens Read for a tapped
 * entry, passing its list position as "v" and its title as "str". A tap on an entry or on the
 * about button first tries to show a held interstitial ad. The tap stores its target in
 * pendingAction (with pos and name for an entry), and the ad's callbacks open that target once the
 * ad is dismissed or fails to show; with no ad held, the target opens at once. An ad is requested
 * after SDK initialization and again after each dismissal or failed show, so mInterstitialAd is
 * the state the tap handlers and the ad callbacks share. Other handlers share the app's link or
 * open its store page.
 */
package com.lorlano.ali.duaaziara;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class MainList extends AppCompatActivity {
    /**
     * Set only in onAdLoaded and cleared when the ad shows, fails to show or fails to load; the
     * tap handlers read it to choose between showing the ad and navigating directly.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Loaded once in onCreate and shared by the header and every row the adapter builds.
     */
    Typeface myTypeface;
    ListView listview;
    TextView title;
    /**
     * Title of the last tapped entry, kept in a field because the ad callbacks open Read after the
     * click handler has returned and still need it.
     */
    String name;
    /**
     * List position of the last tapped entry, sent to Read as "v" either directly or from an ad
     * callback.
     */
    int pos;
    // 1: open the selected item after the ad, 2: open About after the ad
    int pendingAction = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_list);

        // Ad loading waits for SDK initialization: this listener makes the first
        // loadInterstitialAd call, so until it runs and a load succeeds mInterstitialAd is null
        // and every tap navigates directly.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                loadInterstitialAd();

            }
        });
        // Full screen without the action bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();

        listview  = findViewById(R.id.list_view);
        title  = findViewById(R.id.tit);
        // Created once from the app's assets so the rows do not each load the font file.
        myTypeface = Typeface.createFromAsset(getAssets(), "fonts/flat.ttf");
        title.setTypeface(myTypeface);
        title.setText("جامع الادعية والزيارات");


        // Declared final so the anonymous click listener can read it. Its order fixes the number
        // sent as "v": the first title sends 0 and the last of the 47 sends 46, so inserting or
        // moving an entry changes the number sent for every title after it.
        final ArrayList<ListItem> Items = new ArrayList<ListItem>();
        Items.add(new ListItem("دعاء التوسل"));
        Items.add(new ListItem("دعاء الصباح"));
        Items.add(new ListItem("دعاء الفرج"));
        Items.add(new ListItem("دعاء كميل"));
        Items.add(new ListItem("دعاء العهد"));
        Items.add(new ListItem("دعاء الندبة"));
        Items.add(new ListItem("دعاء اهل الثغور"));
        Items.add(new ListItem("دعاء الامام الحسين في عرفة"));
        Items.add(new ListItem("حديث الكساء"));
        Items.add(new ListItem("دعاء السمات"));
        Items.add(new ListItem("دعاء المشلول"));
        Items.add(new ListItem("دعاء مكارم الاخلاق"));
        Items.add(new ListItem("دعاء الافتتاح"));
        Items.add(new ListItem("دعاء البهاء"));
        Items.add(new ListItem("دعاء ابو حمزة الثمالي"));
        Items.add(new ListItem("دعاء الجوشن الصغير"));
        Items.add(new ListItem("دعاء الجوشن الكبير"));
        Items.add(new ListItem("دعاء المجير"));
        Items.add(new ListItem("دعاء يا عدتي"));
        Items.add(new ListItem("دعاء ام داوود"));
        Items.add(new ListItem("دعاء العشرات"));
        Items.add(new ListItem("دعاء يوم السبت"));
        Items.add(new ListItem("دعاء يوم الاحد"));
        Items.add(new ListItem("دعاء يوم الاثنين"));
        Items.add(new ListItem("دعاء يوم الثلاثاء"));
        Items.add(new ListItem("دعاء يوم الاربعاء"));
        Items.add(new ListItem("دعاء يوم الخميس"));
        Items.add(new ListItem("دعاء يوم الجمعة"));

        Items.add(new ListItem("زيارة عاشوراء"));
        Items.add(new ListItem("زيارة ام البنين (ع)"));
        Items.add(new ListItem("زيارة ابا الفضل العباس"));
        Items.add(new ListItem("زيارة وارث"));
        Items.add(new ListItem("زيارة امين الله"));
        Items.add(new ListItem("زيارة النبي محمد (ص)"));
        Items.add(new ListItem("زيارة الامام علي (ع)"));
        Items.add(new ListItem("زيارة الامام الحسن والحسين (ع)"));

        Items.add(new ListItem("زيارة أئمة البقيع (ع)"));
        Items.add(new ListItem("زيارة الائمة الكاظم والرضا(ع)"));
        Items.add(new ListItem("زيارة الامام العسكري (ع)"));
        Items.add(new ListItem("زيارة الحجة المنتظر (عج)"));
        Items.add(new ListItem("\u062f\u064f\u0639\u0627\u0621\u064f \u0627\u0644\u0652\u0639\u064e\u062f\u064a\u0644\u0629"));
        Items.add(new ListItem("\u062f\u064f\u0639\u0627\u0621 \u0627\u0644\u0642\u0627\u0645\u0648\u0633"));
        Items.add(new ListItem("\u0632\u0650\u064a\u0627\u0631\u064e\u0629 \u0627\u0644\u0646\u0651\u064e\u0628\u064a \u0635\u064e\u0644\u0651\u0649 \u0627\u0644\u0644\u0647\u064f \u0639\u064e\u0644\u064e\u064a\u0652\u0647 \u0648\u064e\u0622\u0644\u0650\u0647\u0650 \u0645\u0650\u0646\u064e \u0627\u0644\u0652\u0628\u064f\u0639\u062f"));
        Items.add(new ListItem("\u0627\u0644\u0632\u0651\u064a\u0627\u0631\u0627\u062a \u0627\u0644\u0645\u0637\u0644\u0642\u0629 \u0644\u0644\u062d\u0633\u064a\u0646 (\u0639)"));
        Items.add(new ListItem("المناجاة المنظومة"));
        Items.add(new ListItem("زيارة ابراهيم ابن رسول الله(ص)"));
        Items.add(new ListItem("\u0632\u064a\u0627\u0631\u0629 \u0641\u0627\u0637\u0650\u0645\u0629 \u0628\u0650\u0646\u062a \u0627\u064e\u0633\u062f \u0648\u0627\u0644\u0650\u062f\u0629 \u0627\u064e\u0645\u064a\u0631 \u0627\u0644\u0645\u0624\u0645\u0646\u064a\u0646 (\u0639)"));

        // The adapter keeps this same list instance, not a copy, so its rows and the click
        // listener's lookups by position always agree.
        MyCustomAdapter adapter = new MyCustomAdapter(Items);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                // Stored before any ad is shown because the dismissal and failure callbacks run
                // after this method has returned and read these fields.
                pos = position;
                name = Items.get(position).Name;
                pendingAction = 1;
                // With an ad held, navigation is left to its callbacks; showing it also clears
                // mInterstitialAd through onAdShowedFullScreenContent.
                if(mInterstitialAd != null){
                    mInterstitialAd.show(MainList.this);

                }
                else {
                    Intent i = new Intent(MainList.this, Read.class);
                    i.putExtra("v", pos);
                    i.putExtra("str", name);
                    startActivity(i);

                }
            }
        });
    }
    /**
     * Takes a View so it fits a click-handler signature. Sends a subject and a text with the app's
     * store link through a chooser; any exception is caught and nothing is reported, so the screen
     * stays as it was.
     */
    public void share2(View view)
    {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "جامع الادعية والزيارات");
            intent.putExtra(Intent.EXTRA_TEXT,
                    "\n يمكنك تثبيت التطبيق بالضغط على الرابط .. لطفا لا تنسى تقييم التطبيق \n\n" +
                            "https://play.google.com/store/apps/details?id=com.example.duaaziara \n\n");
            startActivity(Intent.createChooser(intent, "اختر التطبيق للمشاركة:"));
        } catch (Exception e) {
            e.toString();
        }
    }
    /**
     * Opens the store page for the running package through the market scheme; if no app handles
     * that scheme, the ActivityNotFoundException leads to the same page opened as a web address.
     */
    public void rate2(View view)
    {
        final String appName = getPackageName();//your application package name i.e play store application url
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + appName)));

        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id="
                            + appName)));
        }

    }
    /**
     * Same deferral as an entry tap: pendingAction 2 tells the ad callbacks to open About, and
     * without a held ad About opens at once.
     */
    public void about2(View view)
    {
        pendingAction = 2;
        if(mInterstitialAd != null){
            mInterstitialAd.show(MainList.this);

        }
        else {
            Intent i = new Intent(MainList.this, About.class);
            startActivity(i);

        }

    }




    /**
     * Inner class so it can use the activity's layout inflater and shared typeface. getItem
     * returns the title string, and getItemId is simply the position.
     */
    class MyCustomAdapter extends BaseAdapter {

        ArrayList<ListItem> Items = new ArrayList<ListItem>();

        MyCustomAdapter(ArrayList<ListItem> rowItem) {

            this.Items = rowItem;
        }

        public int getCount() {

            return Items.size();
        }

        public String getItem(int position) {

            return Items.get(position).Name;
        }

        public long getItemId(int position) {

            return position;
        }

        /**
         * Each call inflates a new row from the row layout, then sets the shared typeface and the
         * title at this position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            View row;
            row = getLayoutInflater().inflate(R.layout.row, null);
            TextView name = row.findViewById(R.id.text_list);
            name.setTypeface(myTypeface);
            name.setText(Items.get(position).Name);

            return row;
        }
    }

    /**
     * Runs after SDK initialization and again after each dismissal or failed show, so at most one
     * ad is held at a time.
     */
    public void loadInterstitialAd(){

        AdRequest adRequest = new AdRequest.Builder().build();

        // Asynchronous: this returns at once and the result arrives later in one of the two
        // callbacks below.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Attached to each newly loaded ad before any tap can show it, so the
                        // deferred navigation below is always wired up.
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            // Runs after the user closes the ad. mInterstitialAd was already
                            // cleared in onAdShowedFullScreenContent, so this only opens the
                            // recorded target (1 opens Read with the stored entry, 2 opens About)
                            // and asks for the next ad.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                if(pendingAction == 1) {
                                    Intent i = new Intent(MainList.this, Read.class);
                                    i.putExtra("v", pos);
                                    i.putExtra("str", name);
                                    startActivity(i);
                                }
                                if(pendingAction == 2) {
                                    Intent i = new Intent(MainList.this, About.class);
                                    startActivity(i);
                                }
                                // Requests the next ad; until it loads, taps navigate directly.
                                loadInterstitialAd();
                            }

                            // Opens the recorded target anyway, so a failed show never swallows
                            // the tap.
                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Called when fullscreen content fails to show.
                                if(pendingAction == 1) {
                                    Intent i = new Intent(MainList.this, Read.class);
                                    i.putExtra("v", pos);
                                    i.putExtra("str", name);
                                    startActivity(i);
                                }
                                if(pendingAction == 2) {
                                    Intent i = new Intent(MainList.this, About.class);
                                    startActivity(i);
                                }
                                // The ad is spent: drop it and ask for the next one.
                                mInterstitialAd = null;
                                loadInterstitialAd();
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    // No new request is made here, and later loads come only from callbacks of a
                    // shown ad, so after this failure taps navigate without ads until the activity
                    // is created again.
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }
}
