/*
 * Provides a five-item tab bar that activities share by extending this class. A subclass sets a
 * layout holding the item views, then calls bindTabViews with its own tab. That call records the
 * tab, tints the icons to mark it, and attaches one click listener to all five items. A click
 * starts the matching activity, and any screen other than the main one finishes itself as it
 * leaves. onCreate only swaps in a fade transition.
 */
package eu.fenrozo.netguard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public abstract class TabBaseActivity extends AppCompatActivity {
    /**
     * Tab order maps to the item views in bindTabViews: JOURNAL is item1, SETTINGS item2, MAIN
     * item3, PRO item4, ABOUT item5.
     */
    enum Tab { JOURNAL, SETTINGS, MAIN, PRO, ABOUT }

    private static final int CHOSEN_COLOR = Color.parseColor("#4BA0B5");
    private static final int UNCHOSEN_COLOR = Color.parseColor("#bdc3c7");
    protected ImageView item1im;
    protected ImageView item2im;
    /**
     * Stays MAIN until bindTabViews sets it; MAIN is the only tab whose screen is never finished
     * by the click handler.
     */
    private Tab currentItem = Tab.MAIN;
    protected ImageView item3im;
    protected ImageView item4im;
    protected ImageView item5im;

    /**
     * Call this after the layout is set, since every findViewById here needs the item views to
     * exist; if they are missing, the onItem methods dereference null.
     */
    protected void bindTabViews(Tab tab){
        currentItem = tab;
        item1im = findViewById(R.id.item1im);
        item2im = findViewById(R.id.item2im);
        item3im = findViewById(R.id.item3im);
        item4im = findViewById(R.id.item4im);
        item5im = findViewById(R.id.item5im);

        // Tints the icons for the given tab; for example, PRO runs onItem4, so item4im gets the
        // chosen colour and items 1, 2 and 5 get the unchosen one.
        switch (tab) {
            case JOURNAL: onItem1();break;
            case SETTINGS: onItem2();break;
            case MAIN: onItem3();break;
            case PRO: onItem4();break;
            case ABOUT: onItem5();break;
        }

        // A single listener serves all five items and dispatches on the clicked view id; clicking
        // the tab already shown does nothing.
        View.OnClickListener click = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.item1:
                        if (currentItem != Tab.JOURNAL) {
                            // The journal opens only when Util.canFilter allows it, otherwise a
                            // toast is shown; it goes to ActivityLog if the "log" item is
                            // purchased and to ActivityPro if not.
                            if (Util.canFilter(TabBaseActivity.this)) {
                                if (IAB.isPurchased("log", TabBaseActivity.this))
                                    startActivity(new Intent(TabBaseActivity.this, ActivityLog.class));
                                else
                                    startActivity(new Intent(TabBaseActivity.this, ActivityPro.class));
                                // A tab screen closes itself as it opens the next one, while the
                                // main screen stays open beneath it.
                                if (currentItem != Tab.MAIN) finish();
                            } else
                                Toast.makeText(TabBaseActivity.this, R.string.msg_unavailable, Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case R.id.item2:
                        if (currentItem != Tab.SETTINGS) {
                            startActivity(new Intent(getBaseContext(), ActivitySettings.class));
                            if (currentItem != Tab.MAIN) finish();
                        }
                        break;
                    case R.id.item3:
                        // The main tab starts nothing; leaving a non-main screen by finishing it
                        // uncovers whatever activity lies under it.
                        if (currentItem != Tab.MAIN) finish();
                        break;
                    case R.id.item4:
                        if (currentItem != Tab.PRO){
                            startActivity(new Intent(TabBaseActivity.this, ActivityPro.class));
                            if (currentItem != Tab.MAIN) finish();
                        }
                        break;
                    case R.id.item5:
                        if (currentItem != Tab.ABOUT) {
                            startActivity(new Intent(getBaseContext(), ActivityAbout.class));
                            if (currentItem != Tab.MAIN) finish();
                        }
                        break;
                }
            }
        };
        // The clickable containers item1 to item5 carry the listener, separate from the itemNim
        // icons that get tinted.
        findViewById(R.id.item1).setOnClickListener(click);
        findViewById(R.id.item2).setOnClickListener(click);
        findViewById(R.id.item3).setOnClickListener(click);
        findViewById(R.id.item4).setOnClickListener(click);
        findViewById(R.id.item5).setOnClickListener(click);
    }

    private void onItem1(){
        item1im.setColorFilter(CHOSEN_COLOR);
        item2im.setColorFilter(UNCHOSEN_COLOR);
        item4im.setColorFilter(UNCHOSEN_COLOR);
        item5im.setColorFilter(UNCHOSEN_COLOR);
    }

    private void onItem2(){
        item1im.setColorFilter(UNCHOSEN_COLOR);
        item2im.setColorFilter(CHOSEN_COLOR);
        item4im.setColorFilter(UNCHOSEN_COLOR);
        item5im.setColorFilter(UNCHOSEN_COLOR);
    }

    /**
     * For MAIN, all four tinted icons are set to unchosen; item3im keeps the tint from the layout
     * in every onItem method.
     */
    private void onItem3(){
        item1im.setColorFilter(UNCHOSEN_COLOR);
        item2im.setColorFilter(UNCHOSEN_COLOR);
        item4im.setColorFilter(UNCHOSEN_COLOR);
        item5im.setColorFilter(UNCHOSEN_COLOR);
    }

    private void onItem4(){
        item1im.setColorFilter(UNCHOSEN_COLOR);
        item2im.setColorFilter(UNCHOSEN_COLOR);
        item4im.setColorFilter(CHOSEN_COLOR);
        item5im.setColorFilter(UNCHOSEN_COLOR);
    }

    private void onItem5(){
        item1im.setColorFilter(UNCHOSEN_COLOR);
        item2im.setColorFilter(UNCHOSEN_COLOR);
        item4im.setColorFilter(UNCHOSEN_COLOR);
        item5im.setColorFilter(CHOSEN_COLOR);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default open animation of each tab screen with a fade.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}
