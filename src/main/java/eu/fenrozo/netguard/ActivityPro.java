/*
 * Shows the shared five-item tab bar with Pro (fourth icon) tinted; leaving by another tab
 * finishes it.
 */
package eu.fenrozo.netguard;

import android.os.Bundle;

public class ActivityPro extends TabBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tabs);
        bindTabViews(Tab.PRO);
    }
}
