/*
 * Shows a grid of category buttons, each of which opens a game list screen with an integer "CAT"
 * extra, and puts an IronSource interstitial ad in front of that navigation. startActivity(int)
 * first calls showInterstitial(). If no ad was ready it navigates at once; otherwise it registers
 * a listener whose close callback does the same navigation. The VIP card is shown or hidden from
 * the static HomeActversion2.HUM flag, read once in onCreate. An options menu offers home, share,
 * privacy, about and a rating prompt, and the back key passes through an ad when Splashingv2.ADS
 * is set.
 */
package com.zenvidex.mame4droid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.varunest.sparkbutton.SparkButton;

import guy4444.smartrate.SmartRate;

public class Categories extends AppCompatActivity {

    /**
     * Each button is tied to a fixed index in onCreate: action 0, fight 1, racing 2, adventure 3,
     * puzzle 4, sport 5 and VIP 6.
     */
    SparkButton btnAction,btnRacing,btnAdventure,btnFight,btnPuzzle,btnSport,btnVip;
    SharedPreferences prefs;
    CardView cardVip;
    public static int pointReward = 0;

    SharedPreferences.Editor editor;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Context ctx = getApplicationContext();
        prefs = ctx.getSharedPreferences("MyPref", MODE_PRIVATE);
        editor = prefs.edit();

        // The layout has to be set before the findViewById calls below; otherwise they return null
        // and the first setOnClickListener throws.
        setContentView(R.layout.categoriesvtwo);

        cardVip = findViewById(R.id.cardVip);

        btnAction = findViewById(R.id.btnAction);
        btnFight = findViewById(R.id.btnFight);
        btnRacing = findViewById(R.id.btnRacing);
        btnAdventure = findViewById(R.id.btnAdventure);
        btnPuzzle = findViewById(R.id.btnPuzzle);
        btnSport = findViewById(R.id.btnSport);
        btnVip = findViewById(R.id.btnVip);

        // Clicks go through the int overload of startActivity defined below, not the framework
        // one, so every category tap may show an ad first.
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(0);
            }
        });
        btnFight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(1);
            }
        });
        btnRacing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(2);
            }
        });
        btnAdventure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(3);
            }
        });
        btnPuzzle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(4);
            }
        });
        btnSport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(5);
            }
        });

        // HUM is read only here, so the VIP card keeps this visibility until the activity is
        // recreated. INVISIBLE still reserves the card's space in the layout, and the VIP button
        // gets its listener either way.
        if(HomeActversion2.HUM){
            cardVip.setVisibility(View.VISIBLE );
        }else{
            cardVip.setVisibility(View.INVISIBLE);
        }
        btnVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(6);
            }
        });




    }

    /**
     * Maps a category index to a screen. 0 to 6 open Mainingversion2 with "CAT" set to that index,
     * 7 opens HomeActversion2, 8 opens DownloadedListversion2, and any other value opens nothing.
     * The ad check runs first for every value, so even an unmatched index can show an ad.
     */
    public void startActivity(int x){
        // When no ad was loaded, showInterstitial() has already requested one and returned false,
        // so navigation happens right away. When it returns true an ad is on screen, and
        // navigation waits for the close callback in the listener below.
        if(!showInterstitial() )
        {

            if (x==0) {
                Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                intent.putExtra("CAT",x);
                startActivity(intent);
            } else if (x==1) {
                Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                intent.putExtra("CAT",x);
                startActivity(intent);

            } else if (x==2) {
                Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                intent.putExtra("CAT",x);
                startActivity(intent);

            } else if (x==3) {
                Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                intent.putExtra("CAT",x);
                startActivity(intent);

            } else if (x==4) {
                Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                intent.putExtra("CAT",x);
                startActivity(intent);

            } else if (x==5) {
                Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                intent.putExtra("CAT",x);
                startActivity(intent);

            } else if (x==6) {
                Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                intent.putExtra("CAT",x);
                startActivity(intent);

            }
            else if (x==7) {
                Intent intent = new Intent(getApplicationContext(), HomeActversion2.class);
                intent.putExtra("CAT",x);
                startActivity(intent);

            }


            else if (x==8) {
                Intent intent = new Intent(getApplicationContext(), DownloadedListversion2.class);
                intent.putExtra("CAT",x);
                startActivity(intent);

            }

        }else{
            // The anonymous listener captures x, so closing the ad opens the same screen that the
            // tapped button asked for.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdLoadFailed(IronSourceError error) {
                    // A failed load requests another at once, which gives a later tap a chance of
                    // finding an ad ready.
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdReady() {

                }

                @Override
                public void onInterstitialAdOpened() {

                }

                @Override
                public void onInterstitialAdClosed() {
                    // This mirrors the immediate branch above, so any change to the
                    // index-to-screen mapping has to be made in both places.
                    if (x==0) {
                        Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                        intent.putExtra("CAT",x);
                        startActivity(intent);
                    } else if (x==1) {
                        Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                        intent.putExtra("CAT",x);
                        startActivity(intent);

                    } else if (x==2) {
                        Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                        intent.putExtra("CAT",x);
                        startActivity(intent);

                    } else if (x==3) {
                        Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                        intent.putExtra("CAT",x);
                        startActivity(intent);

                    } else if (x==4) {
                        Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                        intent.putExtra("CAT",x);
                        startActivity(intent);

                    } else if (x==5) {
                        Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                        intent.putExtra("CAT",x);
                        startActivity(intent);

                    } else if (x==6) {
                        Intent intent = new Intent(getApplicationContext(), Mainingversion2.class);
                        intent.putExtra("CAT",x);
                        startActivity(intent);

                    }
                    else if (x==7) {
                        Intent intent = new Intent(getApplicationContext(), HomeActversion2.class);
                        intent.putExtra("CAT",x);
                        startActivity(intent);

                    }
                    else if (x==8) {
                        Intent intent = new Intent(getApplicationContext(), DownloadedListversion2.class);
                        intent.putExtra("CAT",x);
                        startActivity(intent);

                    }

                }

                @Override
                public void onInterstitialAdShowSucceeded() {

                }

                @Override
                public void onInterstitialAdShowFailed(IronSourceError error) {
                    // On a failed show this listener only asks for a new ad; it opens no screen
                    // itself.
                    IronSource.loadInterstitial();
                }

                @Override
                public void onInterstitialAdClicked() {

                }
            });
            if(IronSource.isInterstitialReady())
            {
                IronSource.showInterstitial();
            }
        }
    }

    /**
     * Shows an interstitial if one is loaded and returns true. Otherwise it starts a load for a
     * later call and returns false. Callers use the result to choose between navigating now and
     * waiting for the ad's close callback.
     */
    public boolean showInterstitial() {

        boolean adShowed = true;
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial();

            adShowed = true;
        } else {
            adShowed = false;
            IronSource.loadInterstitial();
        }

        return adShowed;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main, menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled menu id returns true to mark the selection as consumed; any other id is
        // left to the superclass.
        switch (item.getItemId()) {

            case R.id.home:
                Intent home = new Intent(getApplicationContext(), HomeActversion2.class);
                startActivity(home);
                return true;

            case R.id.share:
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text is this app's store page address, built from the runtime package
                // name so that it matches the installed package.
                String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSubject = "N64 !";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sendIntent, "Share "));
                return true;

            case R.id.menu_privacy:
                Intent privacy = new Intent(this, Privacy.class);
                startActivity(privacy);
                return true;

            case R.id.menu_about:
                Intent about = new Intent(this, Aboutversion2.class);
                startActivity(about);
                return true;

            case R.id.menu_rate_app:
                // SmartRate shows its rating dialog in the given accent colour and white, then
                // hands the chosen star count to the callback.
                SmartRate.Rate(this, Color.parseColor("#E44643"), Color.WHITE, new SmartRate.CallBack_UserRating() {
                    @Override
                    public void userRating(int rating) {
                        // A rating of 4 or more opens the store page before finishing; anything
                        // lower only finishes this activity. For example, a 4 takes this branch
                        // and a 3 goes straight to finish().
                        if (rating >= 4) {
                            String link = "market://details?id=" + getPackageName();
                            try {
                                // The market scheme needs an app that can handle it. Without one,
                                // startActivity throws ActivityNotFoundException and the catch
                                // retries with a web address instead.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                                finish();
                            } catch (ActivityNotFoundException e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                                finish();
                            }
                            return;
                        } else {
                            finish();
                        }
                    }
                });
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }


    @Override
    public void onBackPressed() {

        // ADS decides whether the back key may show an ad before leaving. In each branch this
        // activity finishes only after it has started the next screen.
        if (Splashingv2.ADS) {

            if (!showInterstitial()) {
                Intent home = new Intent(getApplicationContext(), HomeActversion2.class);
                startActivity(home);
                finish();
            } else {
                // Here finish() is called only from onInterstitialAdClosed, so while the ad is
                // showing this screen stays open beneath it.
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError error) {
                        IronSource.loadInterstitial();
                    }

                    @Override
                    public void onInterstitialAdReady() {

                    }

                    @Override
                    public void onInterstitialAdOpened() {

                    }

                    @Override
                    public void onInterstitialAdClosed() {

                        // A new load is requested before leaving so that another interstitial can
                        // be ready for the next ad check.
                        IronSource.loadInterstitial();
                        Intent home = new Intent(getApplicationContext(), HomeActversion2.class);
                        startActivity(home);
                        finish();
                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {

                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError error) {
                        IronSource.loadInterstitial();
                    }

                    @Override
                    public void onInterstitialAdClicked() {

                    }
                });
                if (IronSource.isInterstitialReady()) {
                    IronSource.showInterstitial();
                }
            }
        } else {
            // With ads turned off, back opens Mainingversion2 rather than HomeActversion2.
            Intent home = new Intent(getApplicationContext(), Mainingversion2.class);
            startActivity(home);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad SDK is told about each resume of this activity, paired with the pause call below.
        IronSource.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        IronSource.onPause(this);
    }
}
