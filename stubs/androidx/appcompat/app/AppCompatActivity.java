// Stand-in for AppCompat's AppCompatActivity, on the framework's Activity: the toolbar becomes the
// framework action bar, and B() gives the fragment manager that dialog fragments are shown on.
package androidx.appcompat.app;

import android.app.Activity;
import android.app.FragmentManager;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public FragmentManager B() {
        return getFragmentManager();
    }
}
