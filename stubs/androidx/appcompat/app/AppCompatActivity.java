// Stand-in for AppCompat's AppCompatActivity, on the framework's Activity: the toolbar becomes the
// framework action bar, and dialog fragments are shown on the framework's fragment manager.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * The framework FragmentManager here; AppCompat returns androidx's.
     */
    public FragmentManager getSupportFragmentManager() {
        return getFragmentManager();
    }
}
