package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.AI.photoEditor.removeBg.R;
import com.AI.photoEditor.removeBg.constants.Config;

/**
 * Base of the app's screens: the theme chosen on Home, and the layout's toolbar as action bar.
 * The screens call the two hooks under several names.
 */
public class BaseActivity extends AppCompatActivity {

    /** Called before super.onCreate, so the views are inflated with the chosen theme. */
    public final void applyTheme() {
        Config.isDark = getSharedPreferences("push", MODE_PRIVATE).getBoolean("dark", false);
        setTheme(Config.isDark ? R.style.ThemeAppDark2 : R.style.ThemeApp2);
    }

    /** Called after setContentView. The screens handle android.R.id.home themselves. */
    public final void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    public final void preCreate() {
        applyTheme();
    }

    public final void prepareWindow() {
        applyTheme();
    }

    public final void beforeCreate() {
        applyTheme();
    }

    public final void applyWindowSettings() {
        applyTheme();
    }

    public final void applyWindowStyle() {
        applyTheme();
    }

    public final void onActivityCreateSetTheme() {
        applyTheme();
    }

    public final void onPreCreate() {
        applyTheme();
    }

    public final void setupWindow() {
        applyTheme();
    }

    public final void prepareActivity() {
        applyTheme();
    }

    public final void D() {
        applyTheme();
    }

    public final void postCreate() {
        setupToolbar();
    }

    public final void afterContentSet() {
        setupToolbar();
    }

    public final void setStatusBar() {
        setupToolbar();
    }

    public final void setupActionBar() {
        setupToolbar();
    }

    public final void loadActionBar() {
        setupToolbar();
    }

    public final void setupSystemBars() {
        setupToolbar();
    }

    public final void initViews() {
        setupToolbar();
    }

    public final void C() {
        setupToolbar();
    }
}
